/*
 * Requests the trip ranking list and sends rank likes, publishing each result as an event. For the
 * list, a successful response is checked for emptiness, the signed-in user's own entry is searched
 * for and sent through TripCacheManager as GET_MY_RANK, and the full response is then fired as
 * GET_RANK_INFO on this logic whether or not it succeeded.
 */
package com.renvenix.golo3.business.logic.trip

import android.content.Context
import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.google.gson.JsonObject

class GodStickLogic(context: Context) : BaseLogic(context) {
    /**
     * Event ids passed with each fired result.
     */
    companion object {
        const val GET_RANK_INFO = 1
        const val GET_MY_RANK = 3
        const val PRAISE = 4
    }

    fun getGodStickList(map: Map<String, String>?) {
        get(
            "car_rank.get_trip_rank", map, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RankInfo>?>> {
                override fun onResponse(response: ServerBean<List<RankInfo>?>) {
                    if (response.isSuc) {
                        val list = response.data
                        if (list.isNullOrEmpty()) {
                            // The fired response then carries code -9996 in place of the server's
                            // code.
                            response.code = -9996
                        } else {
                            val userInfo = UserInfoManager.getInstance().userInfoAndCheck
                            if (userInfo != null) {
                                var myRank: RankInfo? = null
                                val userId = userInfo.user_id
                                // Only the first entry with the user's id is taken; if none
                                // matches, myRank stays null and null is still fired as
                                // GET_MY_RANK.
                                for (rankInfo in list) {
                                    if (userId == rankInfo.user_id) {
                                        myRank = rankInfo
                                        // Whenever the user is found, the map must hold a numeric
                                        // rank_type, or this line throws.
                                        rankInfo.setDataType(map?.get("rank_type")!!.toInt())
                                        break
                                    }
                                }
                                TripCacheManager.getInstance().fireEvent(GET_MY_RANK, myRank)
                            }
                        }
                    }
                    fireEvent(GET_RANK_INFO, response)
                }
            }
        )
    }

    fun praise(map: Map<String, String>?) {
        post(
            "like.rank_like", map, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
                // The response is forwarded unchanged, null included.
                override fun onResponse(response: ServerBean<JsonObject>?) {
                    fireEvent(PRAISE, response)
                }

            }
        )
    }


}
