/*
 * Contract for a load-failure view: the view to show and its message.
 */
package com.renvenix.golo3.general.view.load;

import android.view.View;

public interface ILoadFailView {
    View getView();
    String getMsg();
}
