/*
 * Configures the message tab's title and icons and creates MessageFragment with the given bundle
 * for the main screen.
 */
package com.velneria.activity.main

import android.os.Bundle
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity

/**
 * @Description : 消息.
 *
 */
class MessageHandler(superActivity: BaseActivity) : MainBaseHandler(superActivity) {
    init {
        title = R.string.tab_message
        selectDrawable = R.drawable.mtab4
        normalDrawable = R.drawable.mtab4x
    }

    override fun getFragment(bundle: Bundle?): BaseFragment? {
        return try {
            // Any exception from newInstance is swallowed, and the handler then returns no
            // fragment.
            BaseFragment.newInstance(bundle, MessageFragment::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
