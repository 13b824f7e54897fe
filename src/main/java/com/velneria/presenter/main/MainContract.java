/*
 * Pairs the main screen view, which shows an advert and refreshes its list, with a presenter that
 * fetches adverts.
 */
package com.velneria.presenter.main;

import com.renvenix.golo3.business.logic.advert.AdvertEntity;
import com.velneria.presenter.BasePresenter;
import com.velneria.presenter.BasePresenterView;

public interface MainContract {


    interface View extends BasePresenterView<Presenter>{


        void refreshAdvert(AdvertEntity advert);

        void refreshAdapter();

    }

    interface Presenter extends BasePresenter{

        void getAdvert();

        @Override
        void onDestroy();


    }


}
