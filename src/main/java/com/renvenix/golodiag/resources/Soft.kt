package com.renvenix.golodiag.resources

import java.io.Serializable

/**
 * Desc  下载诊断软件响应的 软件信息
 */
data class Soft(
  val name: String = "",//软件id
  val ver: String = "",//当前版本
  var size: Long = 0,
  val autoCode: String = "",//当前序列号
  val versionDetailId: String = "",//当前下载的版本ID
  val token: String = "",
  val cc: String = "",
) : Serializable
