/*
 * Each method sends one request through the inherited get or post helper and passes the typed
 * ServerBean reply to fireEvent under an integer event code. Callers supply a string map of
 * request parameters and get results only through those events, never as return values. Being a
 * singleton built on the application context, every screen shares this one event source. Each
 * callback overrides only onResponse, so nothing here reacts to any other outcome of a request.
 */
package com.renvenix.golo3.business.logic.homepage

import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.google.gson.JsonObject

object RecommendLogic : BaseLogic(ApplicationConfig.context) {
    /**
     * The event codes are chained so each is one more than the one before it: FAQ is 1, KEY 2,
     * MECHANIC_TOP10 6 and GET_RECOMMEND_STATUS 13. Inserting a code in the middle renumbers every
     * later one, so listeners should compare against these names rather than literal numbers.
     */
    const val FAQ = 1
    const val KEY = FAQ + 1
    const val CONSUMPTION_TOP10 = KEY + 1
    const val MALFUNCTION_TOP10 = CONSUMPTION_TOP10 + 1
    const val GARAGE_TOP10 = MALFUNCTION_TOP10 + 1
    const val MECHANIC_TOP10 = GARAGE_TOP10 + 1
    const val SUBSCRIBE_DETAIL = MECHANIC_TOP10 + 1
    const val SUBSCRIBE_LIST = SUBSCRIBE_DETAIL + 1
    const val ARTICLE = SUBSCRIBE_LIST + 1
    const val DIAN_ZAN = ARTICLE + 1
    const val ARTICLE_KEY = DIAN_ZAN + 1
    const val RECOMMEND_STATUS = ARTICLE_KEY + 1
    const val GET_RECOMMEND_STATUS = RECOMMEND_STATUS + 1

    fun getFAQ(params: MutableMap<String, String>) {
        get("golo.ai_answer", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MutableList<FAQEntity>>> {
                    override fun onResponse(result: ServerBean<MutableList<FAQEntity>>) {
                        fireEvent(FAQ, result)
                    }
                })
    }

    /**
     * Calls the search endpoint but fires under the same FAQ code as getFAQ, so a listener cannot
     * tell keyword results from default answers by the code alone.
     */
    fun getFAQByKeyword(params: MutableMap<String, String>) {
        get("golo.ai_search", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MutableList<FAQEntity>>> {
                    override fun onResponse(result: ServerBean<MutableList<FAQEntity>>) {
                        fireEvent(FAQ, result)
                    }
                })
    }

    fun setKey(keyword: String) {
        // Makes no request; it fires KEY with the keyword after a 200 ms delay on the shared
        // handler. If ApplicationConfig.handler is null, the safe call skips posting and no event
        // is fired.
        ApplicationConfig.handler?.postDelayed({ fireEvent(KEY, keyword) }, 200)
    }

    /**
     * Unlike the other ranking calls, this endpoint name has no golo. prefix, and the reply
     * decodes as a bare list rather than a paged response type.
     */
    fun getConsumptionTop10(params: MutableMap<String, String>) {
        get("oil_avg_rank_last_month", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MutableList<ConsumptionEntity>>> {
                    override fun onResponse(result: ServerBean<MutableList<ConsumptionEntity>>) {
                        fireEvent(CONSUMPTION_TOP10, result)
                    }
                })
    }

    /**
     * Malfunction, garage and mechanic rankings each decode into their own Response type, such as
     * MechanicTopEntityResponse with values and paging fields, instead of a plain list.
     */
    fun getMalfunctionTop10(params: MutableMap<String, String>) {
        get("golo.fault_rank", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MalfunctionEntityResponse>> {
                    override fun onResponse(result: ServerBean<MalfunctionEntityResponse>) {
                        fireEvent(MALFUNCTION_TOP10, result)
                    }
                })
    }

    fun getGarageTop10(params: MutableMap<String, String>) {
        get("golo.repair_shop_rank", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<GarageTopEntityResponse>> {
                    override fun onResponse(result: ServerBean<GarageTopEntityResponse>) {
                        fireEvent(GARAGE_TOP10, result)
                    }
                })
    }

    fun getMechanicTop10(params: MutableMap<String, String>) {
        get("golo.technician_rank", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MechanicTopEntityResponse>> {
                    override fun onResponse(result: ServerBean<MechanicTopEntityResponse>) {
                        fireEvent(MECHANIC_TOP10, result)
                    }
                })
    }

    /**
     * Despite its name, this fetches from the rank_faults endpoint, and SUBSCRIBE_DETAIL listeners
     * receive the SubscribeDetailEntityResponse type.
     */
    fun getSubscribeDetail(params: MutableMap<String, String>) {
        get("golo.rank_faults", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<SubscribeDetailEntityResponse>> {
                    override fun onResponse(result: ServerBean<SubscribeDetailEntityResponse>) {
                        fireEvent(SUBSCRIBE_DETAIL, result)
                    }
                })
    }

    fun getSubscribeList(params: MutableMap<String, String>) {
        get("golo.subscribed_list", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MutableList<SubscribeEntity>>> {
                    override fun onResponse(result: ServerBean<MutableList<SubscribeEntity>>) {
                        fireEvent(SUBSCRIBE_LIST, result)
                    }
                })
    }

    /**
     * This uses POST and the same endpoint as getRecommendListWithKey. The two differ only in
     * firing ARTICLE or ARTICLE_KEY, so listeners can keep keyword results apart from the main
     * list.
     */
    fun getRecommendList(params: MutableMap<String, String>) {
        post("golo.get_articles", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ArticleList>> {
                    override fun onResponse(result: ServerBean<ArticleList>) {
                        fireEvent(ARTICLE, result)
                    }
                })
    }

    fun dianZan(params: MutableMap<String, String>) {
        post("golo.vote_article", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
                    override fun onResponse(result: ServerBean<String>) {
                        // Passes the request params along with the reply, so the listener can tell
                        // which article this vote result belongs to.
                        fireEvent(DIAN_ZAN, result, params)
                    }
                })
    }

    fun getRecommendListWithKey(params: MutableMap<String, String>) {
        post("golo.get_articles", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ArticleList>> {
                    override fun onResponse(result: ServerBean<ArticleList>) {
                        fireEvent(ARTICLE_KEY, result)
                    }
                })
    }

    fun switchRecommend(params: MutableMap<String, String>) {
        post("golo.set_recommend_status", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
                    override fun onResponse(result: ServerBean<String>) {
                        // As with dianZan, the params go with the reply so the listener knows
                        // which status was requested when it handles the result.
                        fireEvent(RECOMMEND_STATUS, result, params)
                    }
                })
    }

    /**
     * This takes no arguments and sends null as the parameter map. The reply stays a raw
     * JsonObject that the listener must read itself.
     */
    fun getSwitchRecommend() {
        get("golo.get_recommend_status", null,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
                    override fun onResponse(result: ServerBean<JsonObject>) {
                        fireEvent(GET_RECOMMEND_STATUS, result)
                    }
                })
    }
}
