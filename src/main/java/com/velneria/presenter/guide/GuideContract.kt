/*
 * Declares the view and presenter contract for a guide screen that records guide state.
 */
package com.velneria.presenter.guide

import com.velneria.presenter.BasePresenter

interface GuideContract {

    interface View {
        fun showView()
        fun skipMain()
    }

    interface Presenter: BasePresenter {
        fun saveGuideState()
        fun initGuideState()
    }

}
