/*
 * Builds a confirmation dialog from a fixed layout that the back key and outside taps cannot
 * close. It exposes its two buttons and message view so callers set the text and click handlers.
 * The window is widened to the full screen width when the dialog is built.
 */
package com.renvenix.golo3.business.logic.im.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.renvenix.golo3.business.R;

public class ConfirmDialog extends Dialog {

	private Button cancel;
	private Button ok;
	private TextView message;
	
	public ConfirmDialog(Context context) {
		super(context,R.style.dialog_normal);
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_confirm, null);
		cancel =  view.findViewById(R.id.confirm_cancel);
		ok =  view.findViewById(R.id.confirm_ok);
		message  = view.findViewById(R.id.confirm_message);
		setContentView(view);
		// With both turned off, the dialog is left open until caller code dismisses it, for
		// example from a handler on one of the buttons.
		setCanceledOnTouchOutside(false);
		setCancelable(false);

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(displayMetrics);

		// Width becomes the display's pixel width, for example 1080 on a 1080x1920 screen; the
		// edited attributes take effect only once passed back through setAttributes.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = displayMetrics.widthPixels;
		getWindow().setAttributes(params);
	}
	
	public Button getCancelButton(){
		return cancel;
	}
	
	public Button getOkButton(){
		return ok;
	}
	
	public TextView getMessage(){
		return message;
	}

}
