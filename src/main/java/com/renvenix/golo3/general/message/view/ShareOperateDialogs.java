/*
 * A dialog whose only content is a ListView of the given strings, shown through
 * ShareDialogAdapter. Item taps go straight to the listener the caller passes in, and the width is
 * set from the screen width the caller supplies.
 */
package com.renvenix.golo3.general.message.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.message.adapter.ShareDialogAdapter;

public class ShareOperateDialogs extends Dialog {
	private AdapterView.OnItemClickListener mListener;
	private ListView listview;
	private ShareDialogAdapter adapter;
	private String[] tmpOoo;

	public ShareOperateDialogs(Context context,
			AdapterView.OnItemClickListener listerner, String[] tmpOoo,
			int screenWidth) {
		// Can be dismissed by the back key or by a touch outside the dialog.
		super(context, R.style.shareOperateDialog);
		this.mListener = listerner;
		this.tmpOoo = tmpOoo;
		// 给Dialog加上对应的布局
		listview = (ListView) LayoutInflater.from(getContext()).inflate(
				R.layout.aamsg_operate_dialogs_listview, null);
		adapter = new ShareDialogAdapter(getContext(), this.tmpOoo);
		listview.setAdapter(adapter);
		setContentView(listview);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		getWindow().setBackgroundDrawableResource(R.color.color_black);
		WindowManager.LayoutParams p = this.getWindow().getAttributes(); // 获取对话框当前的参数值

		// 控制dialog的宽度
		p.width = (int) (screenWidth * 8 / 10);
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.getWindow().setAttributes(p); // 设置生效

		// The caller's listener gets every item tap; this class does not dismiss itself on a tap.
		listview.setOnItemClickListener(listerner);
	}

	public boolean isShown() {
		return isShowing();
	}

}
