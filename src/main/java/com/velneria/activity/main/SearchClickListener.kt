/*
 * Click listener that starts a fresh search in FilterActivity from the text typed in et2, after
 * the Utils.isTooWorryClick debounce.
 */
package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.general.tools.Utils
import com.velneria.utils.hideKeyboard

class SearchClickListener(
    private val intervalTime: Long,
    private val thisOnSingleClick: View,
    private val activity: FilterActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (Utils.isTooWorryClick(intervalTime)) {
            return
        }
        activity.mBinding.et2.clearFocus()
        activity.mBinding.llNoData.visibility = View.GONE
        // Paging is reset to 1 and the list is cleared and refreshed before request() runs for the
        // new key.
        activity.page = 1
        activity.searchKey = activity.mBinding.et2.text.toString()
        activity.clearAdapter()
        activity.fastAdapter.notifyAdapterDataSetChanged()
        activity.request()
        hideKeyboard(activity, activity.mBinding.et2)
    }

}
