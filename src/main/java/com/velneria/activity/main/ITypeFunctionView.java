package com.velneria.activity.main;

import android.view.View;

/**
 * A view that builds its content once in loadView and updates it in refresh.
 */
public interface ITypeFunctionView {

    View loadView();

    void refresh();
}
