/*
 * Contract for a loading view: supplies the view that LoadViewManager adds to its parent.
 */
package com.renvenix.golo3.general.view.load;

import android.view.View;

public interface ILoadView {
    View getView();
}
