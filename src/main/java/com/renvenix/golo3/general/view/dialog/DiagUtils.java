/*
 * Opens and closes the soft keyboard for a given view through the system InputMethodManager.
 */
package com.renvenix.golo3.general.view.dialog;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 *
 */
public final class DiagUtils {

    private DiagUtils(){

    }

    //显示软键盘
    public static void showKeyboard(View view, Context context){
        // Delays by 200 ms and requests focus first, since showSoftInput only acts on a view that
        // holds focus in its window.
        view.postDelayed(() -> {
            view.requestFocus();
            //显示软键盘
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputMethodManager!=null){
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    //隐藏软键盘
    public static void hideKeyboard(View view, Context context){
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager!=null){
            // A view without a window token has no window to hide the keyboard from, so the call
            // is skipped.
            IBinder binder = view.getWindowToken();
            if(binder!=null){
                inputMethodManager.hideSoftInputFromWindow(binder,InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
