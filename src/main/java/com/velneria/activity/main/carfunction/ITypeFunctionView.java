package com.velneria.activity.main.carfunction;

import android.view.View;

/**
 * A view built once in loadView and updated in refresh. destory must be called to release its
 * listeners.
 */
public interface ITypeFunctionView {
    View loadView();
    void refresh();
    void destory();
}
