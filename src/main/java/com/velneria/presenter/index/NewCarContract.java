/*
 * Pairs an empty View interface with a Presenter that adds three GPS methods to BasePresenter.
 */
package com.velneria.presenter.index;

import com.velneria.presenter.BasePresenter;

public interface NewCarContract {
    interface View {

    }

    interface Presenter extends BasePresenter {
        void realGps();

        void stopBtchGps();

        void batchGps();
    }
}
