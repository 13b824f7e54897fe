/*
 * Click listener that opens a ShareDiag for one article. The dialog uses the article's href as its
 * URL and its title, with a fixed article string as content and the launch drawable as image.
 */
package com.velneria.activity.main

import android.graphics.BitmapFactory
import android.view.View
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.homepage.ArticleEntity
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.utils.GoloIntentManager
import com.velneria.view.ShareDiag

class ShareClickListener(
    private val intervalTime: Long,
    private val thisOnSingleClick: View,
    private val activity: FilterActivity,
    private val entity: ArticleEntity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (Utils.isTooWorryClick(intervalTime)) {
            return
        }
        // A true result from GoloIntentManager.startLoginActivity ends the click without showing
        // the dialog.
        if (GoloIntentManager.startLoginActivity(activity.context)) {
            return
        }
        // The bitmap is decoded from resources again on each click.
        ShareDiag.Builder(activity)
            .url(entity.href)
            .title(entity.title)
            .content(activity.getString(R.string.golo_article))
            .bitmap(BitmapFactory.decodeResource(activity.resources, R.drawable.golo_launch))
            .build()
            .show()
    }

}
