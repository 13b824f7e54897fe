/*
 * Wraps InputMethodManager to open the keyboard for an EditText and to close it for a BaseDialog's
 * window.
 */
package com.renvenix.golo3.view.dialog;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

public final class DiagUtils {
    public static void showKeyboard(@NonNull final EditText et, @NonNull final Context context) {
        // Posted to the view's message queue so focusing and the keyboard request run after
        // pending UI work.
        et.post(() -> {
            et.requestFocus();
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
    public static void hideKeyboard(@NonNull final BaseDialog dialog, @NonNull final Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the focused view's token, falling back to the root from getView(); nothing is
            // hidden when no token exists, as before the view is attached.
            View view = dialog.getCurrentFocus();
            IBinder ibinder;
            if(view!=null){
                ibinder= view.getWindowToken();
            }else {
                ibinder = dialog.getView().getWindowToken();
            }
            if(ibinder!=null){
                imm.hideSoftInputFromWindow(ibinder, 0);
            }
        }
    }
}
