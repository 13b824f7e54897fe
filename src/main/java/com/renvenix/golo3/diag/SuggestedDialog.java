/*
 * Shows a configurable prompt dialog, 90% of screen width, with an optional title, content text,
 * image, edit box, checkbox, FAQ link and either a single-button or a two-button row. onCreate
 * inflates the layout and caches the views, and the public setters dereference those cached views,
 * so callers must let the dialog be created (for example by showing it) before configuring it.
 * Each of the four buttons cancels the dialog first and then reports to the DialogListener. Both
 * submit buttons pass the id last given to setSubmitButton.
 */
package com.renvenix.golo3.diag;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.tools.WindowUtils;

public class SuggestedDialog extends Dialog {

    private TextView contentTextView, titleTextView, divider;
    private EditText editText;
    private CheckBox checkBox;
    private ImageView closeBtn, descImage;
    private Button submitBtn, cancelBtn;
    /**
     * Receiver of button events; when null, the buttons only cancel the dialog.
     */
    private DialogListener listener;
    private TextView titleTextViewWrap, frequentlyAskedQuestions;
    private LinearLayout single_btn_layout, muti_btn_layout;
    /**
     * Value handed to onSumit by both submit buttons; it stays 0 until setSubmitButton is called.
     */
    private int id;

    public SuggestedDialog(Context context, int theme,
                           DialogListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        // Outside touches are ignored, so the dialog ends through its buttons, each of which also
        // notifies the listener.
        this.setCanceledOnTouchOutside(false);
    }

    public SuggestedDialog(Context context, DialogListener listener) {
        this(context, 0, listener);

    }

    /**
     * Callbacks fired after the dialog has been cancelled: onClose for the close icon, onSumit
     * with the stored id for either submit button, and onCancel for the cancel button.
     */
    public interface DialogListener {
        public void onClose();

        public void onSumit(int id);

        public void onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.suggested_dialog_layout);
        contentTextView = (TextView) this.findViewById(R.id.suggested_text_content);
        titleTextView = (TextView) this.findViewById(R.id.suggested_dialog_title);
        submitBtn = (Button) this.findViewById(R.id.suggested_dialog_submit_btn);
        cancelBtn = (Button) this.findViewById(R.id.suggested_dialog_cancel_btn);
        titleTextViewWrap = (TextView) this.findViewById(R.id.suggested_dialog_title_wrap);
        frequentlyAskedQuestions = (TextView) this.findViewById(R.id.frequently_asked_questions);
        divider = (TextView) this.findViewById(R.id.divider);
        closeBtn = (ImageView) this.findViewById(R.id.suggested_dialog_img_close);
        descImage = (ImageView) this.findViewById(R.id.suggested_dialog_image);

        editText = (EditText) this.findViewById(R.id.suggested_dialog_edit);
        checkBox = (CheckBox) this.findViewById(R.id.suggested_dialog_checkbox);
        // Every handler cancels before calling back, so the dialog is already closing when the
        // listener runs; the cached views still hold the entered text and checkbox state for
        // getEditViewText and getCheckBoxStatus.
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SuggestedDialog.this.cancel();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestedDialog.this.cancel();
                if (listener != null) {
                    listener.onSumit(id);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestedDialog.this.cancel();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        single_btn_layout = (LinearLayout) findViewById(R.id.single_btn_layout);
        muti_btn_layout = (LinearLayout) findViewById(R.id.muti_btn_layout);
        // The single-button row has its own submit button, which reports the same id as the
        // two-button submit.
        findViewById(R.id.single_suggested_dialog_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestedDialog.this.cancel();
                if (listener != null) {
                    listener.onSumit(id);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Width is nine tenths of the screen width in integer math, e.g. 1080 px gives 1080*9/10 =
        // 972, and height follows the content. This runs on every start, so it applies each time
        // the dialog is shown.
        int screenWithAndHeight[] = WindowUtils.getScreenWidthAndHeight();
        int width = screenWithAndHeight[0] * 9 / 10;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Sets the submit label from a string resource and also the id later passed to onSumit.
     */
    public void setSubmitButton(int res, int id) {
        submitBtn.setText(res);
        this.id = id;
    }

    public void setCancelButton(int res) {
        cancelBtn.setText(res);
    }

    public void setCancelButtonBackground(int res) {
        cancelBtn.setBackgroundResource(res);
    }

    public void setTitle(String s) {
        titleTextView.setText(s);
    }

    /**
     * Swaps the plain title for the wrapping title view: the plain one is hidden and the text goes
     * to titleTextViewWrap.
     */
    public void setTitleWrap(String s) {
        titleTextView.setVisibility(View.GONE);
        titleTextViewWrap.setVisibility(View.VISIBLE);
        titleTextViewWrap.setText(s);
    }

    public void setSubmitButton(String s, int id) {
        submitBtn.setText(s);
        this.id = id;
    }

    public void setCancelButton(String s) {
        cancelBtn.setText(s);
    }

    @Override
    public void setTitle(int res) {
        titleTextView.setText(res);
    }

    public void setTitleWrap(int res) {
        titleTextView.setVisibility(View.GONE);
        titleTextViewWrap.setVisibility(View.VISIBLE);
        titleTextViewWrap.setText(res);
    }

    /**
     * Makes the image visible and uses the resource as its background, not its source.
     */
    public void setImage(int res) {
        descImage.setVisibility(View.VISIBLE);
        descImage.setBackgroundResource(res);
    }

    public void setClose() {
        this.closeBtn.setVisibility(View.VISIBLE);
    }

    public void setTitleMiss() {
        titleTextView.setVisibility(View.GONE);
    }

    public void setContent(String s) {
        contentTextView.setVisibility(View.VISIBLE);
        contentTextView.setText(s);
    }

    /**
     * Takes a View visibility constant such as View.GONE, not a resource id.
     */
    public void setCancelBtnVisible(int res) {
        cancelBtn.setVisibility(res);
    }

    /**
     * Reports false when the checkbox view is missing.
     */
    public boolean getCheckBoxStatus() {
        if (checkBox != null) {
            return checkBox.isChecked();
        }
        return false;
    }

    public void setCheckBoxStatus(boolean check) {
        if (checkBox != null) {
            checkBox.setChecked(check);
        }
    }

    /**
     * Also enables or disables the checkbox, with black text when enabled and gray when disabled.
     */
    public void setCheckBoxButton(int res, boolean enabled) {
        if (checkBox != null) {
            checkBox.setButtonDrawable(res);
            checkBox.setEnabled(enabled);
            if (enabled) {
                checkBox.setTextColor(Color.BLACK);
            } else {
                checkBox.setTextColor(Color.GRAY);
            }
        }
    }

    /**
     * Setting the label also makes the checkbox visible.
     */
    public void setCheckBoxView(String content) {
        checkBox.setText(content);
        checkBox.setVisibility(View.VISIBLE);
    }

    public void setCheckBoxView(int res) {
        checkBox.setText(res);
        checkBox.setVisibility(View.VISIBLE);
    }

    public void setEditViewVis(int ist) {

        editText.setVisibility(ist);

    }

    public String getEditViewText() {

        return editText != null ? editText.getText().toString() : "";

    }

    /**
     * Giving a hint also reveals the edit box; nothing happens when the view is missing.
     */
    public void setEditViewHint(String content) {
        if (editText != null) {
            editText.setHint(content);
            editText.setVisibility(View.VISIBLE);
        }

    }

    public void setEditViewHint(int res) {
        if (editText != null) {
            editText.setHint(res);
            editText.setVisibility(View.VISIBLE);
        }

    }

    public void setEditViewLines(int lines) {
        editText.setLines(lines);
    }

    /**
     * Exactly one button row is visible afterwards: true shows the single-submit row, false the
     * submit-and-cancel row.
     */
    public void showSingleBtn(boolean yes) {
        if (yes) {
            single_btn_layout.setVisibility(View.VISIBLE);
            muti_btn_layout.setVisibility(View.GONE);
        } else {
            muti_btn_layout.setVisibility(View.VISIBLE);
            single_btn_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Reveals the divider and the FAQ text and routes FAQ taps to the given listener; that
     * listener does not cancel the dialog.
     */
    public void setFAQ(View.OnClickListener listener) {
        divider.setVisibility(View.VISIBLE);
        frequentlyAskedQuestions.setVisibility(View.VISIBLE);
        frequentlyAskedQuestions.setOnClickListener(listener);
    }
}
