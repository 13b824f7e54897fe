/*
 * Loads and updates the user's common settings through the CommonInfoManager singleton. init runs
 * on a named pool thread and calls user.get_common repeatedly until a call succeeds or no login id
 * remains. setCommonSet posts changed values asynchronously and merges the same params into the
 * manager's cache only after the server accepts them. Listeners registered on this logic learn the
 * outcome of setCommonSet through the SET_COMMON event; init fires no event.
 */
package com.renvenix.golo3.business.interfaces.im.mine.interfaces

import android.content.Context

import com.renvenix.golo3.business.interfaces.im.mine.model.CommonInfo
import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.business.logic.im.mine.logic.CommonInfoManager
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.Singlton
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.ThreadPoolManager

class CommonLogic(context: Context?) : BaseLogic(context) {

    /**
     * 获取通用设置
     */
    fun init() {
        ThreadPoolManager.getInstance("common_init")
                .startTaskThread {//请求失败后 一直阻塞重试 直到请求成功或未登录为止

                    // The loop checks done right after getSync returns, so it relies on the
                    // callback having already run by then.
                    var done = false
                    while (!done) {
                        getSync("user.get_common", null, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<CommonInfo>> {
                            override fun onResponse(result: ServerBean<CommonInfo>) {
                                if (result.isSuc) {//逻辑层更新infomanager
                                    val service = Singlton.getInstance(CommonInfoManager::class.java)
                                    service.setCommonInfos(result.data)
                                }
                                // A failed response leaves done false, which makes the retry
                                // branch below run.
                                done = result.isSuc
                            }
                        })

                        if (!done) {
                            // Stops retrying once the user has logged out (login_id empty), even
                            // though no settings were loaded.
                            if (StringUtils.isEmpty(GoloInterface.login_id)) {
                                done = true
                            } else {
                                try {
                                    // Waits two seconds between attempts; an interrupted sleep is
                                    // only printed and the loop goes on to the next attempt.
                                    Thread.sleep(2000L)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }
                    }

                }
    }

    //增改设置
    fun setCommonSet(params: Map<String, String>?) {
        post("user.set_conf", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
            override fun onResponse(result: ServerBean<String>) {

                //成功后更新缓存
                if (result.isSuc) {

                    val service = Singlton.getInstance(CommonInfoManager::class.java)//逻辑层更新infomanager
                    // Merges the submitted params rather than re-fetching, so the cache matches
                    // what was sent.
                    service.update(params)
                }

                // Fired on failure as well as success, so listeners must check result.isSuc
                // themselves.
                fireEvent(SET_COMMON, result)
            }
        })
    }

    companion object {
        const val SET_COMMON = 0x01
    }

}
