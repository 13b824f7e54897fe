/*
 * Resolves an action name to a service URL through three tiers: the in-memory map in the companion
 * object, which every instance shares, then the local table behind InterfaceTable, then a remote
 * config_service.urls request. getUrl covers the first two tiers. The request methods call getUrl
 * and fetch on a miss. They pass the response to resultHandler, which refreshes both the map and
 * the table, and then call getUrl again. The stored version and area are kept under CONFIG_NO and
 * CONFIG_AREA and sent as request parameters with each fetch.
 */
package com.renvenix.golo3.general.six.config

import com.renvenix.golo3.general.six.db.InterfaceTable
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.ThreadPoolManager
import java.util.Collections

class ConfigLogic {
    private val mHelper: InterfaceTable = InterfaceTable()

    /**
     * A map entry is returned only when it is non-empty. An absent or empty entry falls through to
     * the table, and the table's answer, null included, is written back into the map, so a stored
     * empty value is read from the table again on every call.
     */
    fun getUrl(action: String): String? {
        if (configsMap.containsKey(action)) {
            val url = configsMap[action]
            if (!StringUtils.isEmpty(url)) {
                return url!!
            }
        }
        // The config service's own address cannot come from the list it serves, so it is built
        // from the current application path; appInfo must already be set or the !! throws.
        if (action == "config_service.urls") {
            return ApplicationConfig.appInfo!!.curPath.toString() + "/?action=config_service.urls"
        }
        configsMap[action] = mHelper.searchValue4Key(action)
        return configsMap[action]
    }


    /**
     * Every path answers through callBack: NOT_FOUND_URL for an empty action, the URL when getUrl
     * finds one, otherwise the outcome of a remote fetch.
     */
    fun requestSyncConfigUrls(action: String, callBack: BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>) {
        val callServerBean = ServerBean<String>()
        if (StringUtils.isEmpty(action)) {
            callServerBean.code = (ServerReturnCode.NOT_FOUND_URL)
            callServerBean.msg = ("this action is null")
            callBack.onResponse(callServerBean)
            return
        }
        val url = getUrl(action)
        if (!StringUtils.isEmpty(url)) {
            callServerBean.code = (ServerReturnCode.SUCCESSFUL)
            callServerBean.data = (url)
            callBack.onResponse(callServerBean)
            return
        } else {
            // Version and area default to "0.0.0" and "1" when nothing has been stored yet.
            val configNo = getUrl(CONFIG_NO) ?: "0.0.0"
            val configArea = getUrl(CONFIG_AREA) ?: "1"
            val params: MutableMap<String, String> = LinkedHashMap()
            params[CONFIG_NO] = configNo
            params[CONFIG_AREA] = configArea
            params["app_id"] = "YOUR_APP_ID"
            GoloInterface(ApplicationConfig.context).getSync("config_service.urls", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ConfigEntity>> {
                override fun onResponse(serverBean: ServerBean<ConfigEntity>) {
                    // resultHandler runs before the second lookup so the new entries are already
                    // in the map; on failure the server's own code and message are passed on.
                    if (serverBean.isSuc) {
                        resultHandler(serverBean.data)
                        val url = getUrl(action)
                        if (StringUtils.isEmpty(url)) {
                            callServerBean.code = (ServerReturnCode.NOT_FOUND_URL)
                            callServerBean.msg = ("There is no service matching the current api")
                        } else {
                            callServerBean.code = (ServerReturnCode.SUCCESSFUL)
                            callServerBean.data = (url)
                        }
                    } else {
                        callServerBean.code = (serverBean.code)
                        callServerBean.msg = (serverBean.msg)
                    }
                    callBack.onResponse(callServerBean)
                }
            })
        }
    }

    fun requestConfigUrls(action: String, callBack: BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>) {
        val bean = ServerBean<String>()
        if (StringUtils.isEmpty(action)) {
            bean.code = ServerReturnCode.NOT_FOUND_URL
            bean.msg = ("this action is null")
            callBack.onResponse(bean)
            return
        }
        // The check and the fetch run on a pool thread inside the companion lock, so across all
        // instances only one thread at a time runs this block.
        ThreadPoolManager.getInstance("ConfigLogic").startTaskThread(Runnable {
            synchronized(sync) {
                val url = getUrl(action)
                if (StringUtils.isEmpty(url)) {
                    val configNo = getUrl(CONFIG_NO) ?: "0.0.0"
                    val configArea = getUrl(CONFIG_AREA) ?: "1"
                    val params: MutableMap<String, String> = LinkedHashMap()
                    params[CONFIG_NO] = configNo
                    params[CONFIG_AREA] = configArea
                    params["app_id"] = "YOUR_APP_ID"
                    GoloInterface(ApplicationConfig.context).getSync("config_service.urls", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ConfigEntity>> {
                        override fun onResponse(serverBean: ServerBean<ConfigEntity>) {
                            if (serverBean.isSuc) {
                                resultHandler(serverBean.data)
                                val url = getUrl(action)
                                if (StringUtils.isEmpty(url)) {
                                    bean.code = ServerReturnCode.NOT_FOUND_URL
                                    bean.msg = "There is no service matching the current api"
                                } else {
                                    bean.code = ServerReturnCode.SUCCESSFUL
                                    bean.data = url
                                }
                            } else {
                                bean.code = (serverBean.code)
                                bean.msg = (serverBean.msg)
                            }
                            callBack.onResponse(bean)
                        }
                    })
                } else {
                    bean.code = ServerReturnCode.SUCCESSFUL
                    bean.data = url
                    callBack.onResponse(bean)
                }
            }


        })
    }

    /**
     * Fetches even when the map is filled, with a default version of "0". The response data goes
     * to resultHandler whether or not the call succeeded, and callBack runs after every response.
     */
    fun requestConfigUrls(callBack: Runnable?) {
        val configNo = getUrl(CONFIG_NO) ?: "0"
        val configArea = getUrl(CONFIG_AREA) ?: "1"
        val params: MutableMap<String, String> = LinkedHashMap()
        params[CONFIG_NO] = configNo
        params[CONFIG_AREA] = configArea
        params["app_id"] = "YOUR_APP_ID"
        GoloInterface(ApplicationConfig.context).get("config_service.urls", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ConfigEntity>> {
            override fun onResponse(serverBean: ServerBean<ConfigEntity>) {
                resultHandler(serverBean.data)
                if (callBack != null) {
                    callBack.run()
                }
            }
        })
    }

    /**
     * Keys used both as request parameter names and as entries in the map and the table.
     */
    val CONFIG_NO = "config_no"
    val CONFIG_AREA = "config_area"
    /**
     * Does nothing for a null result or a null or empty list. Example: urls [a→x], version 3, area
     * 2 leave the map holding a→x, config_no→"3" and config_area→"2". The table is replaced by
     * those three rows, because the version and area pairs are appended to result.urls itself. A
     * table failure is only printed, so the map keeps its new values.
     */
    fun resultHandler(result: ConfigEntity?) {
        if (result == null) return
        val al = result.urls
        if (al != null) {
            val s = al.size
            if (s > 0) {
                for (i in 0 until s) {
                    configsMap[al[i].key!!] = al[i].value
                }
                val sv = result.version.toString() + ""
                val area = result.area.toString() + ""
                configsMap[CONFIG_NO] = sv
                configsMap[CONFIG_AREA] = area
                al.add(ConfigEntity.Url(CONFIG_NO, sv))
                al.add(ConfigEntity.Url(CONFIG_AREA, area))
                try {
                    mHelper.clearTable()
                    mHelper.insertArray(al)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Empties table and map together, so a later getUrl finds nothing and the request methods go
     * to the server.
     */
    fun clearTable() {
        mHelper.clearTable()
        configsMap.clear()
    }


    companion object {
        /**
         * An empty array used only as the lock in requestConfigUrls; configsMap is a synchronized
         * map shared by all instances.
         */
        private val sync = ByteArray(0)
        private var configsMap: MutableMap<String, String?> = Collections.synchronizedMap(mutableMapOf<String, String?>())
    }
}
