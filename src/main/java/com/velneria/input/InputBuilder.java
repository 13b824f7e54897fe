/*
 * Collects settings for a text field through chained setters and applies them to an EditText in
 * handlerEdit. That method sets the background, hint, caps display, input filters, key listener,
 * input type and initial text, in that order. Validation and saving go to the InputCallBack given
 * to checkCallBack. With none set, checkContent accepts everything and save runs the runnable
 * directly.
 */
package com.velneria.input;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

public class InputBuilder implements Serializable {

    private static final long serialVersionUID = -4481383598457709526L;
    /**
     * 输入框内容
     */
    public String text = "";
    private String hint = "";
    private InputCallBack checkCallBack;
    private int inputType;
    /**
     * 最大长度
     */
    private int length = -1;
    /**
     * 允许输入汉字
     */
    public boolean isChinese = true;
    /**
     * 是否有背景
     */
    public boolean hasBackground = false;
    /**
     * 是否大写
     */
    public boolean isUpCase;

    private char[] inputChars;

    public String tag;

    public InputBuilder text(String text) {
        this.text = text;
        return this;
    }

    public InputBuilder hint(String hint) {
        this.hint = hint;
        return this;
    }

    public InputBuilder isUpCase(boolean isUpCase) {
        this.isUpCase = isUpCase;
        return this;
    }

    public InputBuilder length(int len) {
        if (len <= 0) {
            throw new IllegalArgumentException("length not <= 0");
        }
        this.length = len;
        return this;
    }

    public InputBuilder inputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public InputBuilder inputChars(char[] chars){
        this.inputChars = chars;
        return this;
    }

    public InputBuilder tag(String tag){
        this.tag = tag;
        return this;
    }

    public InputBuilder checkCallBack(InputCallBack callBack) {
        this.checkCallBack = callBack;
        return this;
    }

    public InputBuilder isChinese(boolean isChinese) {
        this.isChinese = isChinese;
        return this;
    }

    public InputBuilder hasBackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
        return this;
    }

    public void handlerEdit(EditText editText, String content) {
        if (!hasBackground) {
            // Without the hasBackground flag, which defaults to false, the EditText's background
            // is removed.
            editText.setBackground(null);
        }

        if (!StringUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }

        if (isUpCase) {
            // A TransformationMethod alters only what is displayed, so the stored text keeps its
            // own case.
            editText.setTransformationMethod(new AllCapTransformationMethod());
        }

        InputFilter filter = (source, start, end, dest, dstart, dend) -> inputMatch(source);

        // With a limit set, the character filter runs before LengthFilter; otherwise it is the
        // only filter.
        if (length != -1)
            editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(length)});
        else
            editText.setFilters(new InputFilter[]{filter});

        if (inputChars!=null && inputChars.length>0){
            editText.setKeyListener(new InputKey(inputChars));
        }

        // 0 leaves the EditText's current input type in place.
        if (inputType!=0){
            editText.setInputType(inputType);

        }


        if (!StringUtils.isEmpty(content)) {
            // setText runs after setFilters, so the initial content also passes through the
            // filters; the cursor is then placed at the end.
            editText.setText(content);
            editText.setSelection(content.length());
        }
    }

    private String inputMatch(CharSequence source) {

        // Pattern.matches needs the whole source to match, so only a source that is exactly one
        // newline is dropped; returning "" discards the insertion.
        if (Pattern.matches("\n", source))
            return "";

        if (!isChinese) {
            String speChat = String.valueOf(source);
            String regex = "\\u4E00-\\u9FA5";
            // split("") yields one string per character, and a single character in U+4E00 to
            // U+9FA5 rejects the whole inserted source: pasting "ab中" inserts nothing.
            String[] split = speChat.split("");
            for (String str : split) {
                if (str.matches("[" + regex + "]+"))
                    return "";
            }
        }
        // null tells the filter framework to keep the source unchanged.
        return null;
    }

    public void handlerEdit(EditText editText) {
        handlerEdit(editText,text);
    }

    public boolean checkContent(String content) {
        if (checkCallBack != null) {
            return checkCallBack.isFormatCorrect(content);
        }
        return true;
    }

    public void save(Context context, String content, Runnable runnable){
        if (checkCallBack!=null) {
            checkCallBack.save(context,content,runnable);
        }else {
            // With no callback set, the runnable is run directly, so it must be non-null.
            runnable.run();
        }
    }

    public void saveScan(Context context, String content, InputCallBack.ScanCallBack callBack){
        // With no callback set, nothing happens and the scan callback is never called.
        if (checkCallBack!=null) {
            checkCallBack.saveScan(context,content,callBack);
        }
    }
}
