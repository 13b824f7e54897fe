/*
 * Lifecycle hook shared by presenters for releasing listeners and resources.
 */
package com.velneria.presenter;

public interface BasePresenter {

    void onDestroy();

}
