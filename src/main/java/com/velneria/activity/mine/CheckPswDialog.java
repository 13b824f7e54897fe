/*
 * Dialog with a password field and OK/Cancel buttons that sizes itself to most of the screen
 * width. It strips CJK ideographs from the field as the user types and forwards button clicks by
 * view id to a listener set by the caller. The caller reads the entered text through getPawString,
 * which works only once onCreate has run and the field exists.
 */
package com.velneria.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.renvenix.golo3.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CheckPswDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Button mBtnOk;//确定按钮
    private Button mBtnCancel;//取消按钮
    private MyDialogClickListener mListener;//监听事件
    private EditText paw;

    public interface MyDialogClickListener {
        void onBtnClick(int id);
    }

    /**
     * The context is later cast to Activity to read the display, so it must be an Activity.
     */
    public CheckPswDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.check_psw);

        //获取当前Activity所在的窗体
        Window dialogWindow = this.getWindow();
        //设置Dialog的宽高
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        // Integer math gives 90% of the screen width, e.g. 1080 px becomes 972; the height wraps
        // the content.
        int width = d.getWidth() * 9 / 10;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = height;

        dialogWindow.setAttributes(lp);

        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);

        initListener();
        paw = (EditText) findViewById(R.id.paw);
        paw.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String editable = paw.getText().toString();
                // setText re-enters this watcher. On that pass the filtered text equals the input,
                // so the equals check ends the recursion. For example, "ab中c" becomes "abc".
                String str = stringFilter(editable);
                if (!editable.equals(str)) {
                    paw.setText(str);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * 点击事件接口
     */
    public void setListener(MyDialogClickListener mListener) {
        this.mListener = mListener;
    }

    public String getPawString() {
        return paw.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The dialog does not dismiss itself; the listener decides what each id means. With no
            // listener set, clicks do nothing.
            mListener.onBtnClick(v.getId());
        }
    }

    /**
     * 初始化点击事件监听
     */
    private void initListener() {

        mBtnOk.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    /**
     * 过滤中文汉字
     *
     * @param str 需要过滤的字符串
     * @return 滤出了汉字的字符串
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Every character in the range U+4E00 to U+9FA5 is removed and all other characters are
        // kept. The pattern is compiled again on each call.
        String regEx = "[\\u4E00-\\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }
}
