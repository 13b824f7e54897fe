/*
 * Process-wide cache of per-car service URLs, keyed first by mine_car_id and then by a service key
 * such as URL_TRAILER. getUrl only reads what is already cached. getServicesUrl runs on a pool
 * thread, answers from the cache when it can, and otherwise fetches the car's whole map with
 * car_info.get_zhongbao_url and stores it on success. Either way the caller receives a single URL,
 * or null, through UrlCallBack on that worker thread.
 */
package com.renvenix.golo3.business.logic

import androidx.collection.ArrayMap

import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.ThreadPoolManager

object ZhongBaoUrlLogic {
    /**
     * Holds one server-supplied map per car; entries are added only after a successful fetch and
     * are never removed.
     */
    private var urls = ArrayMap<String, Map<String,String>>()
    /**
     * Service keys used to pick one URL out of a car's map.
     */
    const val URL_ONLINE_YEAR_EXAMINATE_SELF = "online_year_examinate_self"
    const val URL_ONLINE_YEAR_EXAMINATE_DOOR = "online_year_examinate_door"
    const val URL_NOT_ONLINE_YEAR_EXAMINATE = "not_online_year_examinate"
    const val URL_TRAILER = "trailer"
    const val URL_ELECTRIFY = "electrify"
    const val URL_TIRE_CHANGE = "tire_change"
    const val URL_INTEREST = "mine_interest"
    fun getUrl(mine_car_id:String?,service_key: String?): String? {
        // Returns null when no car has been cached yet, when this car is unknown, or when its map
        // is empty.
        if(urls.isEmpty()) return null
        val map=urls[mine_car_id]
        if(map==null||map.isEmpty()) return null
        return map[service_key]
    }

    fun getServicesUrl(mine_car_id: String?, urlKey: String?, urlCallBack: UrlCallBack?) {
        ThreadPoolManager.getInstance("getServiceUrl")
                .startTaskThread {
                    // The class lock is held across the getSync request, so concurrent calls run
                    // one at a time.
                    synchronized(ZhongBaoUrlLogic::class.java) {
                        if (urls.containsKey(mine_car_id)) {
                            urlCallBack?.callBack(urls[mine_car_id]?.get(urlKey))
                        } else {
                            val params = ArrayMap<String, String?>()
                            params.put("mine_car_id", mine_car_id)
                            @Suppress("UNCHECKED_CAST")
                            BaseLogic().getSync("car_info.get_zhongbao_url", params as Map<String, String>, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Map<String, String>>> {
                                override fun onResponse(result: ServerBean<Map<String, String>>) {
                                    if (result.isSuc) {
                                        // A null mine_car_id makes the !! throw here once a
                                        // successful result arrives.
                                        urls[mine_car_id!!] = result.data
                                    }
                                    // Runs on failure too; an uncached car or a missing key gives
                                    // the callback null.
                                    urlCallBack?.callBack(urls[mine_car_id]?.get(urlKey))
                                }

                            })
                        }
                    }

                }
    }

    interface UrlCallBack{
        fun callBack(url: String?)
    }
}
