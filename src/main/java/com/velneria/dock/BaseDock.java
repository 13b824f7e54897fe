/*
 * Shared base for the dock actions: holds the Context that subclasses launch screens from, and
 * gives empty defaults for dock and onMessageReceive.
 */
package com.velneria.dock;

import android.content.Context;

import com.renvenix.golo3.general.tools.PropertyListener;

public abstract class BaseDock implements IDock, PropertyListener {
    protected Context context;

    public BaseDock(Context context) {
        this.context = context;
    }

    @Override
    public void dock() {

    }

    @Override
    public void onMessageReceive(Object event, int code, Object... values) {

    }
}
