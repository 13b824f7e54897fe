/*
 * A dock whose dock method has an empty body, so calling it opens nothing.
 */
package com.velneria.dock;

import android.content.Context;

public class NaviDock extends BaseDock {

    public NaviDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
    }
}
