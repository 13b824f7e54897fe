/*
 * Top-level helpers shared across screens: view styling, time and unit formatting, building
 * remote-control commands, requesting a token, tap gestures, VIN checks and URL assembly. The
 * command path starts with createCarControlMobileCode or getMobileCode, which supply a
 * 15-character code. getOrderContent then hex-encodes that code, mixes it with the timestamp,
 * random hex and the id, encrypts the bytes through CarControlAuth.encrypt and adds a length and a
 * fixed field in front. getRentToken posts a signed request and passes the token found by
 * extractToken to its callback. The three last* variables are process-wide state used by the
 * handle*Data functions, so repeats are suppressed across all callers, not per caller.
 */
package com.velneria.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.content.pm.PackageManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.car.vehicle.utils.CarControlAuth
import com.renvenix.golo3.general.http.MD5Util
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.tools.ErrorLogUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.TelephoneUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.dialog.BaseDialog
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.Response
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import org.json.JSONException
import org.json.JSONObject

/**
 * Last value passed through by handleIntData. It is null until the first call, so the first value
 * always goes through. The same kind of shared state backs the String and Char variants.
 */
var lastIntValue: Int? = null

var lastStringValue: String? = null

var lastCharValue: Char? = null

/**
 * The tint cycles on value % 3, so 7 gives 1 and the second tint. A negative value yields -1 or -2
 * in Kotlin, which matches no branch, so the background is left as it was.
 */
fun setBackgroundColorBasedOnValue(value: Int, linearLayout: LinearLayout) {
    Logger.d("setBackgroundColorBasedOnValue: $value")
    // 根据值来设置背景色
    when (value % 3) {
        0 -> linearLayout.setBackgroundColor(Color.parseColor("#ebeaff"))
        1 -> linearLayout.setBackgroundColor(Color.parseColor("#e3fbfb"))
        2 -> linearLayout.setBackgroundColor(Color.parseColor("#eaf7ff"))
    }

}

fun formatTimestamp(timestamp: Long): String {
    // 秒级时间戳转换为毫秒
    val millis = if (timestamp < 1000000000000L) timestamp * 1000 else timestamp
    val date = Date(millis)
    // The result uses the device's default time zone and locale.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return format.format(date)
}

/**
 * Returns the stored code, creating and saving one on first use so later calls return the same
 * value. A stored code longer than 15 characters is cut and saved again. A shorter one is returned
 * as it is. A new code is the first 15 hex digits of a random UUID with its dashes removed.
 */
fun createCarControlMobileCode(context: Context): String {
    val sharedPreferences = context.getSharedPreferences("com.renvenix.goloMate", Context.MODE_PRIVATE)
    var mobileCode = sharedPreferences.getString("com.renvenix.goloMate.car.control", null)
    // 已保存的码超过15位时截断并重新保存
    if (mobileCode != null && mobileCode.length > 15) {
        mobileCode = mobileCode.substring(0, 15)
        sharedPreferences.edit().putString("com.renvenix.goloMate.car.control", mobileCode).apply()
    }
    if (mobileCode != null) {
        return mobileCode
    }
    val newCode = UUID.randomUUID().toString().replace("-", "").take(15)
    sharedPreferences.edit().putString("com.renvenix.goloMate.car.control", newCode).apply()
    return newCode
}

/**
 * The id is left-padded with zeros to at least 4 hex digits, so "1a" becomes "001a", and longer
 * ids are kept. The plaintext is random1(2) + hexTime + random2(4) + mobileCode + random3(6) +
 * hexId + random4(8), read as hex bytes. The output is a 4-digit hex length, then "0001", then the
 * ciphertext in hex. For example, 20 encrypted bytes give "0018" + "0001" + 40 hex digits.
 */
fun getOrderContent(hex_id: String, timestamp: String, mobile_code: String): String {
    val encrypt = StringBuilder()
    val hexIdBuilder = StringBuilder(hex_id)
    while (hexIdBuilder.length < 4) {
        hexIdBuilder.insert(0, "0")
    }
    val hexId = hexIdBuilder.toString()
    Logger.d("hex_id:$hexId")
    ErrorLogUtils.log("远程控制", "VehicleControlActivity", "getOrderContent hex_id：$hexId", "ing")
    ErrorLogUtils.log("远程控制", "VehicleControlActivity", "getOrderContent mobileCode:$mobile_code", "ing")
    val mobileCode = stringToAsciiHex(mobile_code)
    ErrorLogUtils.log("远程控制", "VehicleControlActivity", "getOrderContent mobileCode1：$mobileCode", "ing")
    // The timestamp is parsed as a decimal Long, so non-numeric text throws NumberFormatException.
    // It is written as lower-case hex with no padding.
    val hexTime = java.lang.Long.toHexString(timestamp.toLong())
    ErrorLogUtils.log("远程控制", "VehicleControlActivity", "getOrderContent hexTime：$hexTime", "ing")
    // 随机填充段
    val random1 = UUID.randomUUID().toString().replace(Regex("-"), "").substring(0, 2)
    val random2 = UUID.randomUUID().toString().replace(Regex("-"), "").substring(0, 4)
    val random3 = UUID.randomUUID().toString().replace(Regex("-"), "").substring(0, 6)
    val random4 = UUID.randomUUID().toString().replace(Regex("-"), "").substring(0, 8)
    val returnArray = CarControlAuth.encrypt(
        hexStringToBytes(random1 + hexTime + random2 + mobileCode + random3 + hexId + random4)
    )
    // The 4 added equals the two 2-byte fields placed before the ciphertext: the length field
    // itself and "0001".
    val lengthBuilder = StringBuilder(Integer.toHexString(returnArray.size + 4))
    while (lengthBuilder.length < 4) {
        lengthBuilder.insert(0, "0")
    }
    for (b in returnArray) {
        encrypt.append(byteToHexString(b))
    }
    // The prefix is inserted at index 0 only after the body is complete, because the length
    // depends on the encrypted size.
    encrypt.insert(0, lengthBuilder.toString() + "0001")
    Log.e("ynb", "车辆控制加密后完整----encrypt----$encrypt")
    return encrypt.toString()
}

/**
 * Each character is written as its code in hex with no padding. Printable ASCII gives two digits,
 * so '0' becomes "30". A code below 0x10 gives a single digit.
 */
private fun stringToAsciiHex(value: String): String {
    val sbu = StringBuilder()
    for (c in value.toCharArray()) {
        sbu.append(Integer.toHexString(c.code))
    }
    return sbu.toString()
}

/**
 * Masking with 0xff makes negative bytes print as unsigned, so -1 becomes "ff" and 10 becomes
 * "0a".
 */
private fun byteToHexString(src: Byte): String {
    val stringBuilder = StringBuilder()
    val hv = Integer.toHexString(src.toInt() and 0xff)
    if (hv.length < 2) {
        stringBuilder.append(0)
    }
    return stringBuilder.append(hv).toString()
}

/**
 * The string is read in pairs of digits, high nibble first, so "1A2B" becomes [0x1A, 0x2B].
 * Upper-casing lets lower-case UUID and hex input match the table in charToByte. A trailing odd
 * digit is dropped by length / 2.
 */
private fun hexStringToBytes(hexString: String): ByteArray {
    if (StringUtils.isEmpty(hexString)) {
        return ByteArray(0)
    }
    val upperHex = hexString.uppercase(Locale.getDefault())
    val length = upperHex.length / 2
    val hexChars = upperHex.toCharArray()
    val bytes = ByteArray(length)
    for (i in 0 until length) {
        val pos = i * 2
        bytes[i] = (charToByte(hexChars[pos + 1]).toInt() or (charToByte(hexChars[pos]).toInt() shl 4)).toByte()
    }
    return bytes
}

private fun charToByte(c: Char): Byte {
    return "0123456789ABCDEF".indexOf(c).toByte()
}

/**
 * The Android ID is padded on the right with '0' or cut, so the result is exactly 15 characters.
 * For example, "abc" becomes "abc000000000000".
 */
fun getMobileCode(context: Context): String {
    val mobileCode = StringBuilder(TelephoneUtils.getAndroidId(context))
    val compareLength = 15
    var length = mobileCode.length
    // 不足15位补0，超过15位截断
    if (length < compareLength) {
        while (length < compareLength) {
            mobileCode.append("0")
            length++
        }
        return mobileCode.toString()
    }
    if (length > compareLength) {
        return mobileCode.substring(0, compareLength)
    }
    return mobileCode.toString()
}

/**
 * The value is divided by 100 and printed as a Double, so "1234" becomes "12.34" and "100" becomes
 * "1.0". Non-numeric input is returned unchanged.
 */
fun convertUnit(value: String): String {
    var result = value
    try {
        result = "" + value.toDouble() / 100
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * The format uses the default locale, so the decimal separator may be a comma. For example, 1540
 * meters gives "1.5".
 */
fun metersToKilometers(meters: Double): String {
    return String.format("%.1f", meters / 1000)
}

/**
 * Exactly one callback runs. onNull gets the zero-based indices of null entries, so [a, null, b,
 * null] gives [1, 3]. An empty array goes to onAllNotNull.
 */
fun rTheseNull(variables: Array<Any?>, onNull: (List<Int>) -> Unit, onAllNotNull: () -> Unit) {
    // 收集为空的参数下标
    val nullIndices = ArrayList<Int>()
    for ((index, variable) in variables.withIndex()) {
        if (variable == null) {
            nullIndices.add(index)
        }
    }
    if (nullIndices.isNotEmpty()) {
        onNull(nullIndices)
    } else {
        onAllNotNull()
    }
}

/**
 * The dialog cannot be dismissed by back or by an outside touch. The click handler ignores which
 * button was pressed and only dismisses.
 */
fun connectDevTipx(context: Context) {
    TipDialog1.Builder(context)
        .content(R.string.connect_dev_tip)
        .buttonText(R.string.pre_cancel, R.string.confirm)
        .buttonClick { dial: BaseDialog, _, _ -> dial.dismiss() }
        .cancelable(false)
        .canceledOnTouchOutside(false)
        .build().show()
}

/**
 * Pixel width is divided by density, so 1080 px at density 3.0 gives 360 dp.
 */
fun getScreenWidthInDp(context: Context): Float {
    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    return displayMetrics.widthPixels / displayMetrics.density
}

/**
 * The input is always taken as seconds, unlike formatTimestamp. Months count as 30 days and years
 * as 360 days. The largest unit reaching 1 wins and is truncated: 45 days gives "1月前" and 400 days
 * gives "1年前". A future timestamp makes the difference negative, so "刚刚" is returned.
 */
fun daysBetweenTimestampAndNow(timestamp: Long): String {
    // 获取当前时间的 Calendar 实例
    val currentCalendar = Calendar.getInstance()

    // 将时间戳转换为毫秒
    val timestampInMillis = timestamp * 1000

    // 创建一个 Calendar 实例并设置为时间戳的时间
    val timestampCalendar = Calendar.getInstance()
    timestampCalendar.timeInMillis = timestampInMillis

    // 计算时间差
    val currentTimeInMillis = currentCalendar.timeInMillis
    val timestampTimeInMillis = timestampCalendar.timeInMillis
    val millisDifference = currentTimeInMillis - timestampTimeInMillis

    val daysDifference = millisDifference / (1000.0 * 60 * 60 * 24)
    val hoursDifference = millisDifference / (1000.0 * 60 * 60)
    val minutesDifference = millisDifference / (1000.0 * 60)
    val yearsDifference = millisDifference / (1000.0 * 60 * 60 * 24 * 30 * 12)
    val monthsDifference = millisDifference / (1000.0 * 60 * 60 * 24 * 30)

    return when {
        yearsDifference >= 1 -> "${yearsDifference.toInt()}年前"
        monthsDifference >= 1 -> "${monthsDifference.toInt()}月前"
        daysDifference >= 1 -> "${daysDifference.toInt()}天前"
        hoursDifference >= 1 -> "${hoursDifference.toInt()}小时前"
        minutesDifference >= 1 -> "${minutesDifference.toInt()}分钟前"
        else -> "刚刚"
    }
}

/**
 * Each call adds another decoration, so calling it twice draws two dividers. The !! throws if the
 * drawable cannot be loaded.
 */
fun setRvLine(context: Context, rv: RecyclerView) {
    val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    val drawable = ContextCompat.getDrawable(context, R.drawable.mdivider)
    dividerItemDecoration.setDrawable(drawable!!)
    rv.addItemDecoration(dividerItemDecoration)
}

/**
 * Same as setRvLine but with the mdividerx drawable.
 */
fun setRvLineX(context: Context, rv: RecyclerView) {
    val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    val drawable = ContextCompat.getDrawable(context, R.drawable.mdividerx)
    dividerItemDecoration.setDrawable(drawable!!)
    rv.addItemDecoration(dividerItemDecoration)
}

fun hideKeyboard(context: Context, editText: EditText) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(editText.windowToken, 0)
}

/**
 * Sums the lengths of three arrays. A missing key, or a key that is not an array, counts as 0.
 * Malformed JSON also gives 0. For example, {"brands":[1,2],"tags":[3]} gives 3.
 */
fun getTotalElements(jsonString: String?): Int {
    // 检查 JSON 字符串是否为空
    if (jsonString.isNullOrEmpty()) {
        return 0
    }

    return try {
        val jsonObject = JSONObject(jsonString)
        // 获取各个数组的长度，如果数组不存在，则默认为 0
        val brandsCount = jsonObject.optJSONArray("brands")?.length() ?: 0
        val modelsCount = jsonObject.optJSONArray("models")?.length() ?: 0
        val tagsCount = jsonObject.optJSONArray("tags")?.length() ?: 0
        // 返回所有数组元素的总数
        brandsCount + modelsCount + tagsCount
    } catch (e: JSONException) {
        // 返回 0 表示出现异常
        0
    }
}

/**
 * Deletes every digit and colon, so "12:30 PM" becomes " PM".
 */
fun removeInt(str: String): String {
    return str.replace(Regex("[0-9:]+"), "")
}

/**
 * A null appInfo, or one that is not official, selects the test endpoint. The same millisecond
 * timestamp string goes into both the MD5 sign and the timestamp header. The body is
 * {"mobileAccount": mobile} for a logged-in user and an empty string otherwise. The request runs
 * asynchronously, and getToken is called only when a token is found. Errors and missing tokens are
 * only logged.
 */
fun getRentToken(getToken: (String) -> Unit) {
    // 拼接URL
    Logger.d("xxgetRentToken")
    val appInfo = ApplicationConfig.appInfo
    val baseUrl =
        if (appInfo != null && appInfo.isOfficial) "https://rent.example/api/ownercar/vehicle/loginUser.do" else "https://rent.example/test/api/ownercar/vehicle/loginUser.do"
    val formatUrl = String.format("%s", baseUrl)
    Logger.d("xxformatUrl:$formatUrl")
    val timestamp = System.currentTimeMillis().toString()

    val sign =
        MD5Util.MD5(String.format("<PARTNER_CODE><PARTNER_KEY>%s", timestamp))


    val headers = HttpHeaders()
    headers.put("Accept", "application/json")
    headers.put("Content-Type", "application/json")
    headers.put("partner", "<PARTNER_CODE>")
    headers.put("sign", sign)
    headers.put("timestamp", timestamp)

    // 使用Gson构建JSON对象
    val jsonBody = if (UserInfoManager.getInstance().userInfo != null) {
        val userInfo = UserInfoManager.getInstance().userInfo
        val mobile = userInfo.mobile
        val data = mapOf(
            "mobileAccount" to mobile
        )
        Gson().toJson(data).toString()
    } else {
        ""
    }

    // 发送 POST 请求
    OkGo.post<String>(formatUrl)
        .headers(headers)
        .upJson(jsonBody)
        .execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                // Any parse failure, including a body that is not a JSON object, becomes null
                // here.
                val token = try { extractToken(response.body()) } catch (e: Exception) { null }
                if (token != null) getToken(token) else Logger.d("xxRentToken: no token in body")
            }

            override fun onError(response: Response<String>) {
                Logger.d("xxRentToken: error:${response.message()}")
            }
        })
    Logger.d("jsonBody:$jsonBody")
}

/**
 * Expects {"data":{"token":...}} and returns null when data or token is absent. It throws when the
 * body is not a JSON object.
 */
fun extractToken(jsonString: String): String? {
    val jsonObject = JsonParser.parseString(jsonString).asJsonObject
    return jsonObject.getAsJsonObject("data")?.get("token")?.asString
}

// 设置 RecyclerView 是否可以滚动的函数
fun setRvScrollEnable(rv: RecyclerView, enable: Boolean) {
    // While disabled, returning true on ACTION_MOVE consumes drags so the list never scrolls, and
    // other events pass through. This replaces any touch listener already set on rv.
    rv.setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_MOVE -> !enable // 如果为true，则不禁止滑动
            else -> false // 其他情况，默认不拦截触摸事件
        }
    }
}

fun calculatePositiveDifference(a: Int, b: Int): Int {
    return abs(a - b)
}


/**
 * A single tap is reported after a 600 ms delay. GestureDetector also fires onSingleTapUp for the
 * first tap of a double tap, so onDoubleTap cancels that pending post. The handler is created per
 * call, so clearing it affects only this view's pending callbacks.
 */
fun setGestureListener(view: View, gestureCallback: GestureCallback) {
    val handler = Handler(Looper.getMainLooper())

    val gestureDetector =
        GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
            private var lastTapTime: Long = 0

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // 处理单击事件
                if (System.currentTimeMillis() - lastTapTime < 300) {
                    // If a second tap is detected within 300 milliseconds, do nothing
                    return true
                }
                // Delay single tap callback to allow time for potential double tap
                handler.postDelayed({ gestureCallback.onClick(view) }, 300 + 300L) // Double tap timeout
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // 处理双击事件
                gestureCallback.onDoubleClick(view)
                handler.removeCallbacksAndMessages(null) // Cancel single tap callback
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                // 处理长按事件
                gestureCallback.onLongPress(view)
            }
        })

    // Returning true consumes every touch, so click listeners set on the view itself no longer
    // fire.
    view.setOnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
        true
    }
}

/**
 * Every byte becomes two lower-case hex digits. Negative bytes are formatted as unsigned, so -1
 * becomes "ff".
 */
fun ByteArray.toHexString(): String {
    return joinToString("") { "%02x".format(it) }
}

/**
 * 汉字和大写字母占两个字符的宽度
 */
fun String.getStringWidth(): Int {
    // Every character not listed counts as 1, so "Ab1中" gives 2 + 1 + 1 + 2 = 6.
    var width = 0
    for (char in this) {
        when {
            char in '\u4e00'..'\u9fa5' || char in 'A'..'Z' -> width += 2
            char == ' ' || char in '0'..'9' || char in 'a'..'z' -> width += 1
            else -> width += 1
        }
    }
    return width
}

/**
 * textSize is in pixels, and the measured width uses Paint's default typeface before it is
 * converted to dp.
 */
fun getTextWidthInDp(context: Context, text: String, textSize: Float): Float {
    val paint = Paint()
    paint.textSize = textSize
    val widthInPixels = paint.measureText(text)
    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    return widthInPixels / displayMetrics.density
}

// 只有值发生变化时才处理
fun handleIntData(data: Int, process: (Int) -> Unit) {
    // The value is recorded only after process returns, so if process throws, the same value is
    // handled again on the next call.
    if (data != lastIntValue) {
        process(data)
        lastIntValue = data
    }
}

fun handleStringData(data: String, process: (String) -> Unit) {
    if (data != lastStringValue) {
        process(data)
        lastStringValue = data
    }
}

fun handleCharData(data: Char, process: (Char) -> Unit) {
    if (data != lastCharValue) {
        process(data)
        lastCharValue = data
    }
}

/**
 * Returns true as soon as any listed package is found. A missing package raises
 * NameNotFoundException, and the loop moves on to the next one.
 */
fun isThereMapApp(context: Context): Boolean {
    val packageManager = context.packageManager
    val mapPackageNames = listOf(
        "com.baidu.BaiduMap", // 百度地图
        "com.autonavi.minimap", // 高德地图
    )
    for (name in mapPackageNames) {
        try {
            // 获取该包名的应用信息
            packageManager.getPackageInfo(name, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            // 出现异常说明应用未安装
        }
    }
    return false
}

/**
 * Rejects null, a length other than 17, and I, O or Q. Any character outside the map, including
 * lower-case letters, also fails. Each mapped value is multiplied by its position weight, and
 * index 8 (the check position) is skipped. A remainder of 10 expects 'X', so a sum of 351 gives
 * 351 % 11 = 10, which means 'X', and a sum of 100 expects '1'.
 */
fun isValidVin(vin: String?): Boolean {
    if (vin == null || vin.length != 17 || vin.contains("I") || vin.contains("O") || vin.contains("Q")) {
        return false
    }

    val positionWeights = intArrayOf(8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2)
    val charMap = mapOf(
        'A' to 1, 'B' to 2, 'C' to 3, 'D' to 4, 'E' to 5, 'F' to 6, 'G' to 7, 'H' to 8,
        'J' to 1, 'K' to 2, 'L' to 3, 'M' to 4, 'N' to 5, 'P' to 7, 'R' to 9, 'S' to 2,
        'T' to 3, 'U' to 4, 'V' to 5, 'W' to 6, 'X' to 7, 'Y' to 8, 'Z' to 9,
        '0' to 0, '1' to 1, '2' to 2, '3' to 3, '4' to 4, '5' to 5, '6' to 6, '7' to 7, '8' to 8, '9' to 9
    )

    var sum = 0
    for ((i, char) in vin.withIndex()) {
        if (!charMap.containsKey(char)) {
            return false
        }
        val value = charMap[char] ?: 0
        if (i != 8) {
            sum += value * positionWeights[i]
        }
    }

    val checkDigit = if (sum % 11 == 10) 'X' else (sum % 11 + '0'.code).toChar()

    return vin[8] == checkDigit
}

/**
 * Replaces any existing fragment and appends each pair as an encoded query parameter, so spaces
 * become %20. Parameter order follows ArrayMap iteration order.
 */
fun composeUrl(baseUrl:String,fragment:String,params:ArrayMap<String, String>?):String{
    val uriBuilder = Uri.parse(baseUrl).buildUpon()
    uriBuilder.fragment(fragment)
    // 添加需要追加的多个参数
    if (params != null) {
        for ((key, value) in params) {
            uriBuilder.appendQueryParameter(key, value)
        }
    }
    return uriBuilder.build().toString()
}

/**
 * Pairs are appended raw, with no encoding and no '?' added. For example, "a?" with {k: v} gives
 * "a?k=v&", keeping the trailing '&'.
 */
fun composeUrlTemp(baseUrl:String,params:ArrayMap<String, String>?):String{
    val uriBuilder = Uri.parse(baseUrl).buildUpon()
    // 添加需要追加的多个参数
    val sbUrl = StringBuffer()
    sbUrl.append(baseUrl)
    if (params != null) {
        for ((key, value) in params) {
            sbUrl.append("$key=$value&")
        }
    }
    return sbUrl.toString()
}

/**
 * Builds a vertical layout with RelativeLayout parameters, holding one text view with a fixed
 * multi-line notice. Padding is applied only on the left and top. The size from WindowUtils.getSp
 * is set in raw pixels.
 */
fun getMapInfoLinearlayout(context: Context):LinearLayout{
    //线性布局
    val linearLayout = LinearLayout(context)
    linearLayout.orientation = LinearLayout.VERTICAL
    linearLayout.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    val padding = WindowUtils.getDip(com.chad.library.R.dimen.dp_10).toInt()
    linearLayout.setPadding(padding, padding, 0, 0)


    val sp = WindowUtils.getSp(com.chad.library.R.dimen.sp_12)
    //文字
    val textView = TextView(context)
    var string = "审图号：GS(2022)460号\n测绘资质：甲测资字11111342\n地图服务由北京百度网讯科技有限公司提供"
    textView.text = string
    textView.setTextColor(ColorUtils.getColor(R.color.black_0b0b0d))
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp.toFloat())
    textView.setBackgroundColor(ColorUtils.getColor(R.color.color_transparent))

    //拼装
    linearLayout.addView(textView)

    return linearLayout
}
