/*
 * Copies every file in the assets folder libs into /data/data/<package name> on a pool thread. A
 * private routine loads each .so file found in that directory with System.load. init lists the
 * assets, hands each name to copySingle, then posts an empty runnable to the shared handler.
 * copySingle skips targets that already exist with content, so repeated starts do not rewrite
 * them.
 */
package com.renvenix.golo3.general.tools

import android.content.Context
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.L
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object SoFileTool {
	
	@JvmStatic
	fun init(context: Context?) {
		ThreadPoolManager.getInstance("SoFile").startTaskThread {
			try {
				// The context must not be null, since it is dereferenced with !! inside the task.
				val assets = context!!.assets.list("libs")!!
				if (assets.isNotEmpty()) {
					for (asset in assets) {
						copySingle(context, asset)
					}
					ApplicationConfig.handler?.post {}
				}
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}
	}
	
	@JvmStatic
	private fun copySingle(context: Context, filename: String) {
		try {
			val open = context.assets.open("libs" + File.separator + filename)
			val format = StringBuffer().append(File.separator).append("data").append(File.separator).append("data").append(File.separator).append(ApplicationConfig.appInfo!!.packageName).append(File.separator).append(filename)
			L.i(javaClass.simpleName, "so.path.copy=$format")
			val file = File(format.toString())
			// A zero-length file, such as one left by an interrupted copy, is written again.
			if (!file.exists() || file.length() == 0L) {
				val fos = FileOutputStream(file)
				// The asset is read in 1024-byte chunks into memory, then written to the file in
				// one call.
				val baos = ByteArrayOutputStream()
				val buffer = ByteArray(1024)
				var temp: Int
				while ((open.read(buffer).also { temp = it }) != -1) {
					baos.write(buffer, 0, temp)
				}
				fos.write(baos.toByteArray())
				baos.close()
				fos.close()
				open.close()
			}
		} catch (e: Exception) {
			// A failure on one file is printed and the loop in init moves on to the next asset.
			e.printStackTrace()
		}
	}
	
	@JvmStatic
	private fun load() {
		val soLoadPath = StringBuffer().append(File.separator).append("data").append(File.separator).append("data").append(File.separator).append(ApplicationConfig.appInfo!!.packageName)
		// listFiles gives null when the directory is missing, and !! then throws.
		val files = File(soLoadPath.toString()).listFiles()!!
		if (files.isNotEmpty()) {
			for (file in files) {
				if (file.isFile && file.name.endsWith(".so")) {
					L.i(SoFileTool::class.simpleName, "so.path.load=$file")
					try {
						System.load(file.absolutePath)
						L.i(SoFileTool::class.simpleName, "so.load.suc")
					} catch (e: Exception) {
						L.i(SoFileTool::class.simpleName, "so.load.exception=$e")
					}
				}
			}
		}
	}
}
