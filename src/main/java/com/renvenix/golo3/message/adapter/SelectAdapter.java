/*
 * Backs the chat panel's action grid. The constructor takes the entry list from SelectProvider and
 * trims it by mode, or, for modes it does not list, by whether shop_id is found in the shop table;
 * each cell then shows an entry's image and name and, when tapped, sends the entry's "what" code
 * to the GoloHandler.
 */
package com.renvenix.golo3.message.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.im.message.event.GoloHandler;
import com.renvenix.golo3.db.DaoMaster;
import com.velneria.MainApplication;

import java.util.ArrayList;
import java.util.Map;

public class SelectAdapter extends BaseAdapter {

	/**
	 * Each map holds resource ids under "image" and "name" and a message code under "what".
	 */
	private ArrayList<Map<String, Integer>> data;
	private Context context;
    private GoloHandler handler;


	public SelectAdapter(GoloHandler handler,String shop_id,int mode) {
	    this.handler=handler;
        context= MainApplication.context;
		data=SelectProvider.getModeList();
		// 按模式裁剪菜单项（按下标从大到小删除）
		if(10==mode){
            // 保留全部选项
		}else if(1==mode){
			// Mode 1 keeps only the entry at index 8, copied into a new list.
			ArrayList<Map<String, Integer>>dataTem=new ArrayList<>();
			dataTem.add(data.get(8));
			data=dataTem;
		}else if(2==mode){
			// Removals go from the highest index down because each removal shifts later entries
			// left; removing 2 first would make index 9 point at what was entry 10.
			data.remove(9);data.remove(8);data.remove(7);data.remove(6);data.remove(4);data.remove(3);data.remove(2);
		}else if(3==mode){
			data.remove(9);data.remove(8);data.remove(7);data.remove(6);data.remove(4);data.remove(3);
		}else if(4==mode){
			data.remove(9);data.remove(8);data.remove(7);data.remove(4);data.remove(3);
		}else if(5==mode){
			data.remove(8);data.remove(7);data.remove(6);data.remove(4);data.remove(3);
		}else if(6==mode){
			data.remove(7);	data.remove(3);
        }else if(11==mode) {
            data.remove(8); data.remove(6); data.remove(4); data.remove(3);data.remove(2);
        }else {
			if(DaoMaster.getInstance().getSession().getShopsDao().queryBaseShopEntityById(shop_id)!=null){
			    //存在于客户列表中
                if(data.size() > 9){
                    data.remove(9);
                }
                data.remove(8);
                data.remove(7);
                data.remove(3);
                data.remove(2);
			}else {
                data.remove(9);
                data.remove(8);
                data.remove(7);
				data.remove(6);
				data.remove(4);
				data.remove(3);
			}
		}
	}

	@Override
	public int getCount() {
		Log.i("getdata.size2", data.size() + "");
		return data.size();
	}

	//根据位置返回相应的数据
	public Map<String, Integer> getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only a null convertView is inflated; a recycled one is reused, and its image, text
			// and click listener are set again for every position.
			convertView = LayoutInflater.from(context).inflate(R.layout.aamsg_grid_view_item_select, null);
		}
		
		ImageView image = (ImageView)convertView.findViewById(R.id.mode_select_image);
		TextView name = (TextView)convertView.findViewById(R.id.mode_select_name);
		image.setImageResource(getItem(position).get("image"));
		// The Integer unboxes to setText(int), so the value is read as a string resource id.
		name.setText(getItem(position).get("name"));
		
		convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

                    int what = getItem(position).get("what");
                    // Enqueues a Message carrying only this code on the handler's queue.
                    handler.obtainMessage(what).sendToTarget();

				}
			});
		return convertView;
	}

}
