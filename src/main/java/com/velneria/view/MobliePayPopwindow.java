/*
 * A popup window anchored to the bottom of the screen shows an amount to pay and three tappable
 * areas: a close icon and two payment rows. Each tap is passed to the registered callback as index
 * 0, 1 or 2. showPopupWindow toggles the popup; when it opens it, it also styles the price and
 * dims the host activity's window. The dismiss listener later restores full opacity. The callback
 * must be set through setMobliePayCallBack before any tap.
 */
package com.velneria.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenix.golo3.R;

public class MobliePayPopwindow extends PopupWindow {
	private View conentView;
	private ImageView iv_pop_close;
	private LinearLayout ll_pay_weixin, ll_pay_alipay;
	private TextView txt_pay_price;
	/**
	 * Holds the host window's attributes, captured when the popup is shown; the dismiss listener
	 * reuses this object to undo the dimming.
	 */
	private WindowManager.LayoutParams lp;

	public MobliePayPopwindow(final Activity context) {
		// 设置View
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.popup_mobile_layout, null);
		iv_pop_close = (ImageView) conentView.findViewById(R.id.iv_pop_close);
		ll_pay_weixin = (LinearLayout) conentView
				.findViewById(R.id.ll_pay_weixin);
		ll_pay_alipay = (LinearLayout) conentView
				.findViewById(R.id.ll_pay_alipay);
		txt_pay_price = (TextView) conentView.findViewById(R.id.txt_pay_price);
		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		// 设置弹出窗体的宽和高
		this.setContentView(conentView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setOutsideTouchable(false);
		// 刷新状态
		this.update();
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0);
		// 设置动画
		this.setAnimationStyle(R.style.AnimBottom);

		// Restores the window by writing alpha 1 into the attributes that showPopupWindow saved,
		// so it relies on the popup having been opened through that method.
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				lp.alpha = 1f;
				context.getWindow().setAttributes(lp);
			}
		});

		iv_pop_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping close only notifies the callback with 0; the popup stays open unless the
				// callback calls closePopupWindow.
				mOnMobilePayItemClickCallback.OnMobilePayItemClick(0);
			}
		});

		ll_pay_weixin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mOnMobilePayItemClickCallback.OnMobilePayItemClick(1);
			}
		});

		ll_pay_alipay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mOnMobilePayItemClickCallback.OnMobilePayItemClick(2);
			}
		});
	}

	/**
	 * 显示popupWindow
	 * 
	 * @param parent
	 */
	public void showPopupWindow(Activity context, View parent, String payPrice) {
		// Toggles the popup: if it is hidden it opens, and if it is already showing the same call
		// dismisses it.
		if (!this.isShowing()) {
			// 在底部显示popupwindow
			this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			String payAllText = "需付款: ￥" + payPrice;
			txt_pay_price.setText(payAllText);

			SpannableString spannable = new SpannableString(
					txt_pay_price.getText().toString());
			// The prefix before the amount is six characters long, so index 6 separates the label
			// from the amount. For example, a price of "12.50" gives an 11-character text: 0–6 is
			// grey, and 6–11 is orange, bold and double size.
			spannable.setSpan(new ForegroundColorSpan(
					Color.parseColor("#3B3B3B")), 0, 6,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new ForegroundColorSpan(
					Color.parseColor("#FF6C00")), 6, txt_pay_price.getText()
					.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new StyleSpan(Typeface.BOLD), 6, txt_pay_price
					.getText().toString().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new RelativeSizeSpan(2), 6, txt_pay_price
					.getText().toString().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			txt_pay_price.setText(spannable);

			// Dims the activity behind the popup to half opacity.
			lp = context.getWindow().getAttributes();
			lp.alpha = 0.5f;
			context.getWindow().setAttributes(lp);
		} else {
			this.dismiss();
		}
	}

	/**
	 * Unlike showPopupWindow, this never opens the popup; it only closes it when it is showing.
	 */
	public void closePopupWindow() {
		if (this.isShowing()) {
			this.dismiss();
		}
	}

	private OnMobilePayItemClickCallback mOnMobilePayItemClickCallback;

	/**
	 * The index is 0 for close, 1 for the weixin row and 2 for the alipay row.
	 */
	public interface OnMobilePayItemClickCallback {
		public void OnMobilePayItemClick(int index);
	}

	public void setMobliePayCallBack(
			OnMobilePayItemClickCallback mOnMobilePayItemClickCallback) {
		this.mOnMobilePayItemClickCallback = mOnMobilePayItemClickCallback;
	}
}
