/*
 * Screen, resource and small UI helpers share display data captured once from ApplicationConfig.
 * On first access, the init block reads the window manager, density and scaled density. Size
 * queries and dp/sp conversions then read those cached values, while resource, asset, clipboard
 * and keyboard helpers read the context on each call. ApplicationConfig's context and appInfo must
 * therefore be set before anything here is touched. QR saving chains a storage permission request
 * into a file save and reports the result by toast.
 */
package com.renvenix.golo3.general.tools

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.renvenix.golo3.general.R
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

object WindowUtils {
    private val wm: WindowManager
    private val scale: Float?
    private val fontScale: Float?
    private const val ID = "id"

    var dm: DisplayMetrics = DisplayMetrics()

    /**
     * Runs once, on first use of the object; a null context makes the cast to WindowManager throw,
     * and a null appInfo leaves scale and fontScale null, so the later conversions throw at their
     * !! calls.
     */
    init {
        wm = ApplicationConfig.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        scale = ApplicationConfig.appInfo?.resources?.displayMetrics?.density
        fontScale = ApplicationConfig.appInfo?.resources?.displayMetrics?.scaledDensity
        // Within this object dm is filled only here, so the sizes read later reflect the display
        // as it was at init.
        wm.defaultDisplay.getMetrics(dm)
    }

    fun getLocationOnScreen(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }

    fun getLocationOnWindow(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location
    }

    /**
     * @return [width, height]
     */
    @JvmStatic
    fun getScreenWidthAndHeight(): IntArray {
        // Both values come from the cached dm, not from the current window.
        return intArrayOf(dm.widthPixels, dm.heightPixels)
    }

    /**
     * @return [width, height]
     */
    @JvmStatic
    fun getDisplayWidthAndHeight(activity: Activity): IntArray {
        val outRect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(outRect)
        // The top of the visible frame is the height taken above the app's content, so the
        // returned height subtracts it: 1920 screen pixels with a top of 72 gives 1848.
        val y = outRect.top
        return getScreenWidthAndHeight().let {
            intArrayOf(it[0], dm.heightPixels - y)
        }
    }

    /**
     * 获取标题栏宽高，包括状态栏。
     *
     * @return [width, height]
     */
    fun getTitleWidthAndHeight(activity: Activity): IntArray {
        val outRect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(outRect)
        val y = outRect.top

        // The width is the full screen width, and the height is only the space above the visible
        // frame.
        return intArrayOf(getScreenWidthAndHeight()[0], y)
    }

    /**
     * @return [width, height]
     */
    @JvmStatic
    fun getViewWidhAndHeight(v: View): IntArray {
        // UNSPECIFIED in both directions lets the view report its desired size regardless of any
        // parent limits, so this works before layout has run.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val w = v.measuredWidth
        val h = v.measuredHeight
        return intArrayOf(w, h)
    }

    @JvmStatic
    fun getDip(resDip: Int): Float {
        // Returns the dimension already converted to pixels as a float; a null appInfo makes the
        // !! throw.
        return ApplicationConfig.appInfo?.resources?.getDimension(resDip)!!
    }

    @JvmStatic
    fun getSp(resSp: Int): Float {
        // getDimensionPixelSize rounds the converted size to whole pixels before it becomes a
        // float.
        return ApplicationConfig.appInfo?.resources?.getDimensionPixelSize(resSp)!!.toFloat()
    }

    @JvmStatic
    fun getStr(resId: Int): String {
        return ApplicationConfig.context?.getString(resId)!!
    }

    @JvmStatic
    fun getStr(resId: Int, vararg args: Any): String {
        val strRes = getStr(resId)
        // The arguments are placed into the resource string by String.format with the default
        // locale.
        return String.format(strRes, *args)
    }

    @JvmStatic
    fun getColor(resColor: Int): Int {
        return ContextCompat.getColor(ApplicationConfig.context!!, resColor)
    }

    @JvmStatic
    fun dip2px(dpValue: Float): Int {
        // Adding 0.5f before truncating rounds positive results to the nearest pixel: 10dp at
        // scale 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * scale!! + 0.5f).toInt()
    }


    fun px2dip(pxValue: Float): Int {
        return (pxValue / scale!! + 0.5f).toInt()
    }

    @JvmStatic
    fun px2sp(pxValue: Float): Int {
        // Same rounding with scaledDensity: 42px at fontScale 3 gives 14 + 0.5 = 14.5, truncated
        // to 14.
        return (pxValue / fontScale!! + 0.5f).toInt()
    }

    @JvmStatic
    fun sp2px(spValue: Float): Int {
        return (spValue * fontScale!! + 0.5f).toInt()
    }

    @JvmStatic
    fun getDra(draId: Int): Drawable? {
        return ContextCompat.getDrawable(ApplicationConfig.context!!, draId)
    }

    @Deprecated("")
    private fun getResId(type: String?, imgName: String?): Int {
        // -1 marks an empty type or name; getIdentifier itself returns 0 when no resource matches.
        var id: Int = -1
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(imgName)) {
            id = ApplicationConfig.appInfo?.resources!!.getIdentifier(
                imgName, type,
                ApplicationConfig.context!!.packageName
            )
        }
        return id
    }

    /**
     * 将color转成字符串
     */
    @JvmStatic
    fun color2Str(color: Int): String {
        // Builds #AARRGGBB in lowercase hex, padding each channel to two digits, so opaque red
        // 0xFFFF0000 becomes "#ffff0000".
        val sb = StringBuffer()
        sb.append("#")
        // 拼接透明度
        var tmp = Integer.toHexString(Color.alpha(color))
        if (tmp.length < 2) {
            tmp = "0$tmp"
        }
        sb.append(tmp)

        // 拼接R
        tmp = Integer.toHexString(Color.red(color))
        if (tmp.length < 2) {
            tmp = "0$tmp"
        }
        sb.append(tmp)

        // 拼接G
        tmp = Integer.toHexString(Color.green(color))
        if (tmp.length < 2) {
            tmp = "0$tmp"
        }
        sb.append(tmp)

        // 拼接B
        tmp = Integer.toHexString(Color.blue(color))
        if (tmp.length < 2) {
            tmp = "0$tmp"
        }
        sb.append(tmp)

        return sb.toString()
    }

    @Deprecated("")
    @JvmStatic
    fun getIDResId(imgName: String): Int {
        // Resolves a resource of type "id" by name in the app's own package.
        return getResId(ID, imgName)
    }

    private fun readAssetsBytes(context: Context, fileName: String?): ByteArray? {
        if (TextUtils.isEmpty(fileName)) {
            return null
        }
        var `in`: InputStream? = null
        try {
            `in` = context.assets.open(fileName!!)
            // 获取文件的字节数
            val lenght = `in`!!.available()
            // 创建byte数组
            val buffer = ByteArray(lenght)
            // 将文件中的数据读到byte数组中
            `in`.read(buffer)
            return buffer
        } catch (e: Exception) {
            // Any failure is only printed, and control falls through to the null return.
            e.printStackTrace()
        } finally {
            try {
                // Closes the stream on every path, whether the read succeeded or threw.
                `in`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return null
    }

    @JvmStatic
    fun readAssetsFile(context: Context, fileName: String?): String? {
        // An empty or null name, or any read failure, yields null here.
        val bytes = readAssetsBytes(context, fileName) ?: return null
        try {
            return String(bytes, StandardCharsets.UTF_8)
        } catch (e: java.lang.Exception) {
        }
        return null
    }

    @JvmStatic
    fun getTypeFace(context: Context): Typeface {
        // Creates a new Typeface from the bundled asset on each call.
        return Typeface.createFromAsset(context.assets, "fonts/AGENCYB.ttf")
    }

    @JvmStatic
    fun saveQR(context: Context, qR: View?) {
        // The context must be an Activity, otherwise the cast throws; the save runs only after the
        // user grants storage permission.
        PermissionUtils.reqStoragePermission(context as Activity, object :PermissionUtils.RequestPermissionCallBack{
            override fun agree() {
                // qR is dereferenced only when permission is granted, so a null view throws at
                // that point.
                FileTool.saveQrImg(context, qR!!, object :BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<File>>{
                    override fun onResponse(response: ServerBean<File>) {
                        // On success, the saved file's absolute path is formatted into the tip
                        // string; on failure, the response's own message is shown.
                        if(response.isSuc){
                            response.data?.run {
                                val msg = context.getString(R.string.pre_save_qr_tip)
                                Utils.showToast(context, String.format(msg, absolutePath))
                            }
                        }else{
                            Utils.showToast(context, response.showMsg())
                        }
                    }
                })
            }

            override fun rejection() {
                Utils.showToast(context, R.string.request_storage_permission)
            }

        })

    }

    @JvmStatic
    fun copy2PrimaryClip(context: Context, label:String?, text:String?) {
        val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val primaryClip = ClipData.newPlainText(label, text)
        // Replaces whatever the clipboard held with plain text under the given label.
        systemService.setPrimaryClip(primaryClip)
    }

    /**
     * 弹出软键盘并让view获得焦点
     */
    @JvmStatic
    fun openKeyBroad(context: Context, view: View) {
        // Focus is requested first because the input method shows the keyboard for the focused
        // view; SHOW_IMPLICIT marks the request as not explicitly made by the user.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

}
