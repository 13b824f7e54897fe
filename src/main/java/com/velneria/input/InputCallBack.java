/*
 * Contract for an InputBuilder's content check, save step and scan save; ScanCallBack receives a
 * scan result string.
 */
package com.velneria.input;

import android.content.Context;

public interface InputCallBack {



    boolean isFormatCorrect(String content);

    void save(Context context, String content, Runnable callback);

    void saveScan(Context context, String content, ScanCallBack callBack);

    interface ScanCallBack{
        void scanResult(String content);
    }

}
