/*
 * Click listener that sends a like or unlike for one article to activity.recommendLogic.dianZan as
 * an article_id and status map, after the debounce and login checks.
 */
package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.business.logic.homepage.ArticleEntity
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.utils.GoloIntentManager
import com.orhanobut.logger.Logger
import com.velneria.utils.MapBuilder

class VoteClickListener(
    private val intervalTime: Long,
    private val thisOnSingleClick: View,
    private val activity: FilterActivity,
    private val entity: ArticleEntity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (Utils.isTooWorryClick(intervalTime)) {
            return
        }
        // A true result from startLoginActivity cancels the vote.
        if (GoloIntentManager.startLoginActivity(activity.context)) {
            return
        }
        // Status is the opposite of isPraise: an article not yet praised sends "1", and a praised
        // one sends "0".
        val status = if (!entity.isPraise) "1" else "0"
        val map: MutableMap<String, String> = MapBuilder.create()
            .put("article_id", entity.id.toString())
            .put("status", status)
            .build()
        Logger.d("vote_article xxmap:{$map}")
        activity.recommendLogic.dianZan(map)
    }

}
