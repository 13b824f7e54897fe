/*
 * Builds a vertical list of payment-channel rows inside the inflated pay_btn_lyt container and
 * reports taps to an OnPayChannelListener. Callers first turn channel codes into PayWay objects
 * with generatePayWayData, then pass that list to initPayData, which creates one tappable TextView
 * per entry with dividers between them. The balance given to generatePayWayData is kept in
 * balances and later shown on the channel-200 row, so the two calls must run in that order. The
 * static getPayWayStr maps a channel code to its label without needing an instance.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.o2o.model.PayWay;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;

/**
 * Handles taps from the rows built here (onClick) and from an AdapterView whose rows carry a
 * PayWayHolder tag (onItemClick).
 */
public class PayWayView extends LinearLayout implements AdapterView.OnItemClickListener,View.OnClickListener {
	private Context                   context;
	public interface OnPayChannelListener {
		public void onPayChannelClick(PayWay payWay);
	}
	private OnPayChannelListener      listener;
	private LinearLayout payItemLyt;
	/**
	 * Balance shown on the channel-200 row; written only by the three-argument generatePayWayData.
	 */
	private float balances = 0.00f;

	public PayWayView(Context context) {
		this(context,null);
	}
	
	public PayWayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setOrientation(LinearLayout.VERTICAL);
		// Inflated with attachToRoot false and then added by hand, so this LinearLayout wraps the
		// layout's root as its only child.
		View view = LayoutInflater.from(context).inflate(R.layout.pay_way_view_layout,this,false);
		payItemLyt =  (LinearLayout)view.findViewById(R.id.pay_btn_lyt);
		addView(view);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A row without a holder, or a holder without a PayWay, shows the unknown-pay-way toast
		// instead of calling the listener.
		PayWayHolder holder = (PayWayHolder) view.getTag();
		PayWay payway = null;
		if (holder != null) {
			payway = holder.payway;
		}
		if (payway != null) {
			if (listener != null) {
				listener.onPayChannelClick(payway);
			}
		} else {
			Utils.showToast(context, R.string.unknown_pay_way);
		}
	}
	
	public void setOnPayChnnelListener(OnPayChannelListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Adds one row per entry and a 1px divider after every entry but the last. For example, three
	 * channels give row, line, row, line, row.
	 */
	public void initPayData(ArrayList<PayWay> paylist){
		LinearLayout.LayoutParams divider = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,1);
		for(int i = 0 ; i < paylist.size(); i++ ){
			createViewItem(paylist.get(i));
			if(i != paylist.size() -1 ){
				View line = new View(context);
				line.setPadding(WindowUtils.dip2px(10), 0, 0, 0);
				line.setBackgroundColor(WindowUtils.getColor(com.renvenix.golo3.general.R.color.divider));
				payItemLyt.addView(line,divider);
				
			}
		}
	}
	
 

	/**
	 * BaseAdapter variant that uses the PayWayHolder pattern, so each recycled row keeps its
	 * TextView lookup and gets its PayWay replaced.
	 */
	private final class PayWayAdapter extends BaseAdapter {
		public ArrayList<PayWay> list = new ArrayList<PayWay>();
		
		public void setData(ArrayList<PayWay> list) {
			this.list = list;
		}
		
		@Override
		public int getCount() {
			// A null or empty list both report zero rows.
			if (list != null && list.size() > 0) {
				return list.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			if (list != null) {
				return list.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PayWayHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.o2o_pay_way_item, parent, false);
				holder = new PayWayHolder();
				holder.button = (TextView) convertView.findViewById(R.id.o2o_pay_btn);
				convertView.setTag(holder);
			} else {
				// A recycled view already carries its holder from the inflate branch, so
				// findViewById is not repeated.
				holder = (PayWayHolder) convertView.getTag();
			}
			PayWay payway = list.get(position);
			// Stored on the holder so onItemClick can read the PayWay back from the tapped view's
			// tag.
			holder.payway = payway;
			if (payway != null) {
				Drawable drawable = getResources().getDrawable(payway.picId);
				if (drawable != null) {
					// A compound drawable is only shown once it has bounds, so its natural size is
					// set here.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					holder.button.setCompoundDrawables(drawable, null, null, null);
				}
				holder.button.setText(payway.payName);
			}
			return convertView;
		}
	}
	
	public static class PayWayHolder {
		public PayWay payway;
		public TextView button;
	}
	
	private void createViewItem(PayWay payWay) {
		// Null entries are skipped without adding a row.
		if(payWay == null)return;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, WindowUtils.dip2px(50));
		TextView  textView = new TextView(context);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		Drawable drawable = WindowUtils.getDra(payWay.picId);
		// The icon is drawn 48dp wide whatever its own width, so labels line up across rows. The
		// height stays the icon's minimum height.
		drawable.setBounds(0, 0, WindowUtils.dip2px(48),
				drawable.getMinimumHeight());
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		// 余额支付 金额显示特殊颜色
		if(payWay.channel == 200){
			String amount = StringUtils.getFormatPriceMoney(String.valueOf(balances));
			SpannableText textSpan = new SpannableText(String.format(context.getString(R.string.pay_by_acount_ye),amount));
			textSpan.getColorSpannable(WindowUtils.getColor(com.renvenix.golo3.general.R.color.six_orange_normal), amount);
			textView.setText(textSpan.builder());
		}else {
			textView.setText(payWay.getPayName());
		}
		textView.setCompoundDrawables(drawable,
				null, null, null);
		textView.setCompoundDrawablePadding(WindowUtils.dip2px(20));
		textView.setOnClickListener(this);
		textView.setBackgroundResource(R.drawable.busi_list_item_selector);
		textView.setPadding(WindowUtils.dip2px(10), 0, 0, 0);
		// The PayWay is kept as the view tag, which is how onClick finds the channel later.
		textView.setTag(payWay);
		payItemLyt.addView(textView, params);
	}

	@Override
	public void onClick(View v) {
		PayWay Paytag = null ;
		if(v.getTag() == null){
			
		}else {
			Paytag = (PayWay)v.getTag();
		}
		// Rows without a tag, or taps before a listener is set, are ignored silently.
		if (Paytag != null && listener != null) {
			listener.onPayChannelClick(Paytag);
		}
	}
	
	/**
	 * Returns a fixed list with channels 1 and 2, each given its label string and icon resource.
	 */
	public ArrayList<PayWay> generatePayWayData() {
		ArrayList<PayWay> list = new ArrayList<PayWay>();
		PayWay payway = new PayWay();
		payway.channel = 1;
		payway.picId = R.drawable.order_pay_alipay_btn;
		payway.payName = getResources().getString(R.string.order_payed_by_alipay);
		list.add(payway);
		PayWay payway2 = new PayWay();
		payway2.channel = 2;
		payway2.picId = R.drawable.order_pay_union_btn;
		payway2.payName = getResources().getString(R.string.order_payed_by_unionpay);
		list.add(payway2);
		return list;
	}
	
	/**
	 * Converts codes in the given order into PayWay entries. Unknown codes are dropped and
	 * repeated codes give repeated entries. Amount is also saved into balances for the channel-200
	 * row label.
	 */
	public ArrayList<PayWay> generatePayWayData(int[] channel, float minAmount, float Amount) {
		balances  = Amount;
		ArrayList<PayWay> list = new ArrayList<PayWay>();
		for (int i : channel) {
			PayWay payway = new PayWay();
			switch (i) {
			case 1:
				payway.channel = 1;
				payway.picId = R.drawable.order_pay_alipay_btn;
				payway.payName = getResources().getString(R.string.order_payed_by_alipay);
				list.add(payway);
				break;
			case 2:
				payway.channel = 2;
				payway.picId = R.drawable.order_pay_union_btn;
				payway.payName = getResources().getString(R.string.order_payed_by_unionpay);
				list.add(payway);
				break;
			case 3:
				payway.channel = 3;
				payway.picId = R.drawable.order_pay_web_btn;
				payway.payName = getResources().getString(R.string.web_pay_str);
				list.add(payway);
				break;
			case 7:
				payway.channel = 7;
				payway.picId = R.drawable.wx_pay_ico;
				payway.payName = getResources().getString(R.string.weixin_pay_str);
				list.add(payway);
				break;
			case 6:
				payway.channel = 6;
				payway.picId = R.drawable.quick_py;
				payway.payName = getResources().getString(R.string.pay_by_quick);
				list.add(payway);
				break;
			case 200:
				payway.channel = 200;
				payway.picId = R.drawable.my_amount;
				payway.payName = String.format(context.getString(R.string.pay_by_acount_ye),StringUtils.getFormatPriceMoney(String.valueOf(balances)));
                //是否能够点击
				if(Amount > 0){
					payway.isClickable = Amount >= minAmount;
				}else{
					payway.isClickable = false;
				}
				list.add(payway);
				
				break;
			}
		}
		return list;
	}
	
	public void notifyPayWayItem(int index, PayWay amountPay){
	}

	/**
	 * Codes outside the cases fall back to the same label as code 0. Code 200 uses the plain
	 * balance label, without the amount that the list entry includes.
	 */
	public static String getPayWayStr(Context context, int payChannel){
		switch (payChannel) {
			case 0:
				return context.getString(R.string.pay_way_on_line);
			case 5:
				return context.getString(R.string.pay_off_line);
			case 4:
				return context.getString(R.string.pay_pal_way);
			case 1:
				return context.getString(R.string.order_payed_by_alipay);
			case 2:
				return context.getString(R.string.order_payed_by_unionpay);
			case 3:
				return context.getString(R.string.web_pay_str);
			case 6:
				return context.getString(R.string.pay_by_quick);
			case 200:
				return context.getString(R.string.pay_by_acount);
			case 7:
				return context.getString(R.string.weixin_pay_str);
			default:
				return context.getString(R.string.pay_way_on_line);
		}
	}
}
