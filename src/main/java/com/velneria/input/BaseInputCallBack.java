/*
 * Default InputCallBack that subclasses extend to add a format check or a custom save.
 */
package com.velneria.input;

import android.content.Context;

import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;

public class BaseInputCallBack implements InputCallBack, Serializable {
    private static final long serialVersionUID = -1799352173277881484L;


    /**
     * 是否为空
     */
    protected boolean isEmpty(String content) {
        return StringUtils.isEmpty1(content);
    }


    @Override
    public boolean isFormatCorrect(String content) {
        // Rejects every input by default, so a builder given a plain BaseInputCallBack fails every
        // content check.
        return false;
    }

    @Override
    public void save(Context context, String content, Runnable callback) {
        // Saves nothing itself: it only runs the callback, synchronously, and tolerates a null
        // one.
        if (callback!=null) {
            callback.run();
        }
    }

    @Override
    public void saveScan(Context context, String content, ScanCallBack callBack) {

    }
}
