/*
 * Holds compile-time credentials and the channel name for UMeng and for the Meizu, Xiaomi and OPPO
 * vendor push services; PushHelper reads APP_KEY, CHANNEL and MESSAGE_SECRET when configuring
 * UMConfigure.
 */
package com.renvenix.golo3.umeng.helper

object PushConstants {

  // UMeng 参数
  const val APP_KEY = "YOUR_UMENG_APP_KEY"
  const val APP_MASTER_SECRET = "YOUR_UMENG_APP_MASTER_SECRET"
  const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
  const val CHANNEL = "Umeng"

  // 魅族推送 参数
  const val MEI_ZU_ID = "YOUR_MEIZU_APP_ID"
  const val MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY"

  // 小米推送 参数
  const val MI_ID = "YOUR_XIAOMI_APP_ID"
  const val MI_KEY = "YOUR_XIAOMI_APP_KEY"

  // OPPO 推送 参数
  const val OPPO_KEY = "YOUR_OPPO_APP_KEY"
  const val OPPO_SECRET = "YOUR_OPPO_APP_SECRET"

}
