/*
 * Sets up the UMeng SDK in two stages. preInit registers the app key and channel. init then
 * completes configuration with the message secret, sets automatic page collection and runs
 * pushSetting. Outside the main process, preInit calls init itself; in the main process,
 * ModuleInit schedules init on a background task.
 */
package com.renvenix.golo3.umeng.helper

import android.content.Context
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.umeng.helper.PushConstants.APP_KEY
import com.renvenix.golo3.umeng.helper.PushConstants.CHANNEL
import com.renvenix.golo3.umeng.helper.PushConstants.MESSAGE_SECRET
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils

/**
 * Desc 推送
 */
object PushHelper {

  const val TAG = "PushHelper"

  /**
   * 友盟预初始化，非主进程时直接初始化
   */
  fun preInit(context: Context?) {
    UMConfigure.preInit(context, APP_KEY, CHANNEL);
    // Non-main processes get no separate init call from ModuleInit, so they finish initialisation
    // here.
    if (! UMUtils.isMainProgress(context)) {
      init(context)
    }
  }

  fun init(context: Context?) {
    L.i(TAG, "init")
    UMConfigure.init(
      context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE,
      MESSAGE_SECRET
    )
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
    pushSetting(context)
  }

  /**
   * 注册推送设备
   */
  private fun registerDevicePush(context: Context?) {
    L.i(TAG, "registerDevicePush")
  }

  private fun pushSetting(context: Context?) {
    L.i(TAG, "pushSetting")
  }

  /**
   * 设置别名
   */
  fun setAlias(id: String?) {
  }

  /**
   * 删除别名
   */
  fun deleteAlias(id: String?) {
  }

  /**
   * 添加别名
   */
  fun addAlias(id: String?) {
  }


}
