/*
 * Shows a list of strings in a dialog, and tapping a row reports that row's index to a listener
 * and then closes the dialog. onCreate inflates the layout, and initView sizes the window and
 * attaches the inner adapter. The adapter reads the dialog's array field directly, so setArray
 * only swaps the reference and asks the adapter to refresh. Because the adapter is built in
 * onCreate, setArray needs the dialog to have been created (for example by show()) before it is
 * called.
 */
package com.renvenix.golo3.vin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.golo3.R;

/**
 * @Desc  单选弹窗
 */
public class RadioDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {


    private Context mContext;
    private ListView radio_listview;
    RadioListViewAdapter mAdapter;
    private RadioDialogItemCheckListener mListener;
    /**
     * Starts empty rather than null, so the list has zero rows until setArray supplies data.
     */
    private String[] array = {};


    // 构造
    public RadioDialog(Context context) {
        // Both constructors store mContext. initView casts it to Activity to read the display
        // width, so the context passed here must be an Activity.
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    public RadioDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    // 创建时加载布局并初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radiobutton_dialog);
        initView();
    }

    /**
     * 设置注册监听器
     *
     * @param listener
     */
    public void setListener(RadioDialogItemCheckListener listener) {
        mListener = listener;
    }

    /**
     * 初始化View
     */
    private void initView() {

        // Multiplies before dividing so integer truncation happens once, e.g. a 1080-pixel-wide
        // display gives 1080*9/10 = 972.
        int dwidth = ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getWidth() * 9 / 10;
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = dwidth;             //宽度为屏幕宽度的90%
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);     //设置生效

        // 初始化布局
        radio_listview = findViewById(R.id.radio_listview);
        mAdapter = new RadioListViewAdapter(mContext);
        radio_listview.setAdapter(mAdapter);
        radio_listview.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 设置列表数据
     *
     * @param array
     */
    public void setArray(String[] array) {
        // The adapter holds no copy; it reads this field on every getCount and getView.
        this.array = array;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 点击item
     */

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set the tap is only consumed, and the dialog still dismisses.
        if (mListener != null) {
            mListener.onItemCheck(position);
        }
        dismiss();
    }


    class RadioListViewAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;

        public RadioListViewAdapter(Context c) {
            mContext = c;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // A null array passed to setArray yields an empty list instead of a crash.
            return array == null ? 0 : array.length;
        }

        @Override
        public Object getItem(int position) {
            return array == null ? null : array[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers must rely on the position passed to onItemClick.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            View view = convertView;

            if (convertView == null) {
                holder = new ViewHolder();

                // Inflates with no parent, so the item root's layout params are not resolved
                // against the ListView.
                view = mInflater.inflate(R.layout.item_radio, null);
                holder.radio_text = view.findViewById(R.id.radio_text);

                view.setTag(holder);
            } else {
                // Recycled rows carry their holder in the tag, which skips a repeat findViewById.
                holder = (ViewHolder) view.getTag();
            }

            String aph = array[position];

            holder.radio_text.setText(aph);

            return view;
        }


        class ViewHolder {
            private TextView radio_text;
        }

    }

    /**
     * Receives the position of the tapped row, which is an index into the array last given to
     * setArray.
     */
    public interface RadioDialogItemCheckListener {
        void onItemCheck(int indexCheck);
    }

}
