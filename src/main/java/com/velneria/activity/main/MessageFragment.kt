/*
 * Web tab at route messageIndex that asks the page to refresh its message categories whenever a
 * push message arrives or the tab's UI is refreshed. It subscribes to TpushObservable in onAttach
 * and unsubscribes in onDestroy.
 */
package com.velneria.activity.main

import android.content.Context
import com.renvenix.golo3.push.TpushObservable

class MessageFragment : LaunchFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        TpushObservable.addListener(this, TpushObservable.RECEIVE_MSG)
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        // Only events from TpushObservable are acted on, and only RECEIVE_MSG among them.
        if (sender is TpushObservable) {
            when (eventID) {
                TpushObservable.RECEIVE_MSG -> loadNewMsg()
                else -> {

                }
            }
        }
    }

    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        loadNewMsg()
    }

    override val path: String
        get() = "messageIndex"

    override fun isLocation(): Boolean {
        return false
    }



    private fun loadNewMsg() {
        // Runs only while the fragment is visible and the index page is loaded. A null isIndexUrl
        // counts as not loaded.
        if (isVisible() && isIndexUrl == true) {
            baseWebView.loadJs(
                "cicpwebview.callback",
                "'updateMessageCategory',"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TpushObservable.removeListener(this)
    }
}
