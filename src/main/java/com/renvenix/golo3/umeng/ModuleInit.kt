/*
 * Wires the UMeng SDK into the module lifecycle. init always pre-initialises through PushHelper,
 * and in the main process runs the full PushHelper.init as a task on the "umeng_init" pool.
 * destroy cancels that pool's tasks and passes the current login id to PushHelper.deleteAlias.
 */
package com.renvenix.golo3.umeng

import android.content.Context
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.ThreadPoolManager
import com.renvenix.golo3.umeng.helper.PushHelper
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils

object ModuleInit {

  @JvmStatic
  fun initPre(context: Context?) {
    L.i("umeng.ModuleInit", "initPre")
  }

  @JvmStatic
  fun init(context: Context?) {
    L.i("umeng.ModuleInit","init")
    UMConfigure.setLogEnabled(false)
    val isMainProcess = UMUtils.isMainProgress(context)
    // Runs before the main-process check acts, so UMConfigure.preInit always precedes
    // UMConfigure.init.
    PushHelper.preInit(context)
    if (isMainProcess) {
      ThreadPoolManager.getInstance("umeng_init").startTaskThread {
        PushHelper.init(context?.applicationContext)
      }
    }
  }

  @JvmStatic
  fun destroy() {
    L.i("umeng.ModuleInit","destroy")
    ThreadPoolManager.getInstance("umeng_init").cancelTaskThreads("umeng_init", true)
    PushHelper.deleteAlias(BaseGoloInterface.login_id)
  }
}
