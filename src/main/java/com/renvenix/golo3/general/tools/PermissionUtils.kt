/*
 * Checks and requests Android runtime permissions for location, Bluetooth scanning, camera,
 * storage and contacts, and shows fixed dialogs that send the user to settings pages. Each req*
 * method first calls its matching is* check and calls agree() at once when everything is already
 * held; otherwise it asks XXPermissions and maps the outcome to agree() or rejection() on the
 * RequestPermissionCallBack. Location is the only request that goes through a pre-prompt dialog,
 * kept in the shared diag field. It also uses a persisted "isLocationPermission" flag in the
 * "permission" SPUtils store, which applyLocation writes and reqLocationPermission reads.
 * showPermissionInstruction is a separate gate that only decides whether to explain before a
 * caller-supplied action runs.
 */
package com.renvenix.golo3.general.tools

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renvenix.golo3.general.R
import com.renvenix.golo3.general.six.utils.showPermissionUsageExplanation
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger

object PermissionUtils {

    /**
     * One dialog is shared by every call. It is rebuilt on each call that reaches it, so its button
     * uses the Activity and callback of the latest caller.
     */
    lateinit var diag: Dialog

    /**
     * Result sink for the req* methods: agree() when every requested permission is held or
     * granted, rejection() for a refusal or a recorded location denial.
     */
    interface RequestPermissionCallBack {
        fun agree()
        fun rejection()
    }

    @JvmStatic
    fun isLocationPermission(context: Activity): Boolean {
        val permissionLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val permissionLocationCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the OR equals 0 only when both
        // are granted. Example: fine granted (0) and coarse denied (-1) give 0 or -1 = -1, which
        // returns false.
        return (permissionLocation or permissionLocationCoarse) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isBlePermission(context: Activity): Boolean {
        val permissionLocation: Int
        val permissionLocationCoarse: Int
        // From Android 12 (S), scanning and connecting use the Bluetooth runtime permissions.
        // Before that, scanning is gated by location, so the older branch checks the same pair as
        // isLocationPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
            permissionLocationCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            permissionLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            permissionLocationCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // Same OR rule as above: both permissions of the chosen pair must be granted.
        return (permissionLocation or permissionLocationCoarse) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 位置信息权限
     */
    @JvmStatic
    fun reqLocationPermission(
        context: Activity,
        callBack: RequestPermissionCallBack
    ) {
        // Already held, so success is reported without any dialog or request.
        if (isLocationPermission(context)) {
            callBack.agree()
            return
        }

        // A pre-prompt from an earlier call is still on screen, so this call returns without
        // calling either callback. Only the callback captured by the showing dialog will be
        // answered.
        if (this::diag.isInitialized && diag.isShowing) {
            return
        }
        run {
            // Rebuilt on every call that gets this far, even when the stored flag below means it
            // will not be shown.
            diag =
                TipDialog1.Builder(context)
                    .content("为了提供基于地理位置的服务，我们将会申请您的地理位置权限")
                    .buttonText(R.string.pre_cancel, R.string.pre_agree)
                    .buttonClick { dial, which, view ->
                        if (which == 1) {
                            // The which == 1 branch shows the usage explanation first and then
                            // starts the system request. Its result reaches the caller only
                            // through applyLocation.
                            showPermissionUsageExplanation(
                                context,
                                "为了提供基于地理位置的服务，我们将会申请您的地理位置权限"

                            )
                            applyLocation(context, callBack)
                        }
                        // Dismissed for either button. The other button reaches here without
                        // calling agree() or rejection().
                        dial.dismiss()
                    }
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build()
        }
        // Once the user has denied location, the explanation dialog is not shown again
        val isLocationPermission =
            SPUtils.getInstance("permission").get("isLocationPermission", false)!!
        // When the flag is set no dialog is shown and rejection() is reported right away.
        if (isLocationPermission) {
            callBack.rejection()
            return
        }
        // Shown only when no earlier denial is recorded. The result arrives later through the
        // button handler.
        diag.show()

    }

    fun applyLocation(
        context: Activity,
        callBack: RequestPermissionCallBack,
    ) {
        XXPermissions.with(context)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .request(object : OnPermissionCallback {

                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    // allGranted is false when only part of the pair was granted, for example
                    // coarse without fine. That counts as rejection but does not set the stored
                    // flag.
                    if (allGranted) {
                        callBack.agree()
                    } else {
                        callBack.rejection()
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    Logger.d("xxonDenied")
                    // Persists the denial, so later reqLocationPermission calls skip the dialog
                    // and reject at once. Nothing in this object sets the flag back to false.
                    SPUtils.getInstance("permission").save("isLocationPermission", true)
                    callBack.rejection()
                }
            })
    }

    //扫描蓝牙需要获取位置相关的权限
    val rejectionPrompt: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            "扫描蓝牙需要获取位置相关的权限"
        } else {
            "扫描蓝牙需要获取位置相关的权限"
        }

    //1、请确保已经同意蓝牙权限；
    val rejectionPromptAgain: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            "1、请确保已经同意蓝牙权限；"
        } else {
            "1、请确保已经同意位置权限；"
        }


    /**
     * 蓝牙权限
     */
    @JvmStatic
    fun reqBlePermission(
        context: Activity,
        callBack: RequestPermissionCallBack
    ) {
        // Already held for the running SDK, so success is reported with no request.
        if (isBlePermission(context)) {
            callBack.agree()
            return
        }
        // Requests the same pair that isBlePermission checks for the running SDK, so a full grant
        // here makes the next check pass.
        val permissionArray: Array<String>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionArray =
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            permissionArray = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
        XXPermissions.with(context)
            .permission(permissionArray)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: List<String?>,
                    allGranted: Boolean
                ) {
                    if (allGranted) {
                        callBack.agree()
                    } else {
                        callBack.rejection()
                    }
                }

                override fun onDenied(
                    permissions: List<String?>,
                    doNotAskAgain: Boolean
                ) {
                    // Unlike location, a denial is not persisted, so every call asks the system
                    // again.
                    callBack.rejection()
                }
            })
    }


    /**
     * 相机权限
     */
    @JvmStatic
    fun isCameraPermission(context: Activity): Boolean {
        // Single permission, compared directly with PERMISSION_GRANTED.
        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        return permission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 相机权限
     */
    @JvmStatic
    fun reqCameraPermission(
        context: Activity,
        callBack: RequestPermissionCallBack
    ) {
        // Unlike location, there is no pre-prompt dialog and no stored flag. The request goes
        // straight to XXPermissions.
        if (isCameraPermission(context)) {
            callBack.agree()
            return
        }
        XXPermissions.with(context)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: List<String?>,
                    allGranted: Boolean
                ) {
                    if (allGranted) {
                        callBack.agree()
                    } else {
                        callBack.rejection()
                    }
                }

                override fun onDenied(
                    permissions: List<String?>,
                    doNotAskAgain: Boolean
                ) {
                    callBack.rejection()
                }
            })
    }

    /**
     * 存储权限
     */
    @JvmStatic
    fun isStoragePermission(context: Activity): Boolean {
        // From Android 11 (R), storage counts as held only with all-files access for the volume of
        // the primary external storage directory. The read/write pair is not consulted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val permissionRead = Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
            return permissionRead
        } else {
            val permissionWrite =
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val permissionRead =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            // Below R, both legacy permissions must be granted (OR of the two results equals 0).
            return (permissionWrite or permissionRead) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 存储权限
     */
    @JvmStatic
    fun reqStoragePermission(
        context: Activity,
        callBack: RequestPermissionCallBack
    ) {
        if (isStoragePermission(context)) {
            callBack.agree()
            return
        }
        // This branch matches isStoragePermission, so on R and later only MANAGE_EXTERNAL_STORAGE
        // is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            XXPermissions.with(context)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: List<String?>,
                        allGranted: Boolean
                    ) {
                        if (allGranted) {
                            callBack.agree()
                        } else {
                            callBack.rejection()
                        }
                    }

                    override fun onDenied(
                        permissions: List<String?>,
                        doNotAskAgain: Boolean
                    ) {
                        callBack.rejection()
                    }
                })
        } else {
            // Below R, both legacy storage permissions are requested together, and allGranted is
            // false if either one is refused.
            XXPermissions.with(context)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: List<String?>,
                        allGranted: Boolean
                    ) {
                        if (allGranted) {
                            callBack.agree()
                        } else {
                            callBack.rejection()
                        }
                    }

                    override fun onDenied(
                        permissions: List<String?>,
                        doNotAskAgain: Boolean
                    ) {
                        callBack.rejection()
                    }
                })
        }
    }

    @JvmStatic
    fun isReadContactsPermission(context: Activity): Boolean {
        // Single permission, compared directly with PERMISSION_GRANTED.
        val checkSelfPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
        return checkSelfPermission == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun reqReadContactsPermission(
        context: Activity,
        callBack: RequestPermissionCallBack
    ) {
        // Already held, so agree() runs without a request. Denials are not persisted here either.
        if (isReadContactsPermission(context)) {
            callBack.agree()
            return
        }
        XXPermissions.with(context)
            .permission(Manifest.permission.READ_CONTACTS)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: List<String?>,
                    allGranted: Boolean
                ) {
                    if (allGranted) {
                        callBack.agree()
                    } else {
                        callBack.rejection()
                    }
                }

                override fun onDenied(
                    permissions: List<String?>,
                    doNotAskAgain: Boolean
                ) {
                    callBack.rejection()
                }
            })
    }

    @JvmStatic
    fun openSetting(
        fragment: Fragment,
        content: String = fragment.getString(R.string.request_location_permission),
        request_code: Int, cancel: Runnable?
    ) {
        TipDialog1.Builder(fragment.requireContext())
            .content(content)
            .buttonText(R.string.pre_cancel, R.string.pre_setting)
            .buttonClick { diag, which, v ->
                diag.dismiss()
                // The dialog is already dismissed before this branch, so neither path needs to
                // close it. A null cancel makes the other button a plain close.
                if (which == 1) {
                    IntentUtils.startSetting(fragment, request_code)
                } else {
                    cancel?.run()
                }
            }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .build()
            .show()
    }

    /**
     * Activity overload of the Fragment version above, with the same buttons and branch; settings
     * are started from the Activity.
     */
    @JvmStatic
    fun openSetting(
        context: Activity,
        content: String = context.getString(R.string.request_location_permission),
        request_code: Int, cancel: Runnable?
    ) {
        TipDialog1.Builder(context)
            .content(content)
            .buttonText(R.string.pre_cancel, R.string.pre_setting)
            .buttonClick { diag, which, v ->
                diag.dismiss()
                if (which == 1) {
                    IntentUtils.startSetting(context, request_code)
                } else {
                    cancel?.run()
                }
            }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .build()
            .show()
    }

    /**
     * Same dialog pattern with the location-service text and button. which == 1 hands the fragment
     * and request_code to IntentUtils.startLocation.
     */
    @JvmStatic
    fun openLocation(
        fragment: Fragment,
        content: String = fragment.getString(R.string.pre_open_location_service),
        request_code: Int, cancel: Runnable?
    ) {
        TipDialog1.Builder(fragment.requireContext())
            .content(content)
            .buttonText(R.string.pre_cancel, R.string.pre_open_location)
            .buttonClick { diag, which, v ->
                diag.dismiss()
                if (which == 1) {
                    IntentUtils.startLocation(fragment, request_code)
                } else {
                    cancel?.run()
                }
            }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .build()
            .show()
    }

    /**
     * Activity overload of openLocation. The default text is read from the Activity's resources.
     */
    @JvmStatic
    fun openLocation(
        context: Activity,
        content: String = context.getString(R.string.pre_open_location_service),
        request_code: Int, cancel: Runnable?
    ) {
        TipDialog1.Builder(context)
            .content(content)
            .buttonText(R.string.pre_cancel, R.string.pre_open_location)
            .buttonClick { diag, which, v ->
                diag.dismiss()
                if (which == 1) {
                    IntentUtils.startLocation(context, request_code)
                } else {
                    cancel?.run()
                }
            }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .build()
            .show()
    }

    /**
     * Same dialog pattern with the Bluetooth-denied text. which == 1 hands the fragment and
     * request_code to IntentUtils.startBlue.
     */
    @JvmStatic
    fun openBlue(
        fragment: Fragment,
        content: String = fragment.getString(R.string.pre_blue_access_denied),
        request_code: Int, cancel: Runnable?
    ) {
        TipDialog1.Builder(fragment.requireContext())
            .content(content)
            .buttonText(R.string.pre_cancel, R.string.pre_open_blue)
            .buttonClick { diag, which, v ->
                diag.dismiss()
                if (which == 1) {
                    IntentUtils.startBlue(fragment, request_code)
                } else {
                    cancel?.run()
                }
            }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .build()
            .show()
    }

    /**
     * Activity overload of openBlue, with the same branch rules and non-cancelable behaviour.
     */
    @JvmStatic
    fun openBlue(
        context: Activity,
        content: String = context.getString(R.string.pre_blue_access_denied),
        request_code: Int, cancel: Runnable?
    ) {
        TipDialog1.Builder(context)
            .content(content)
            .buttonText(R.string.pre_cancel, R.string.pre_open_blue)
            .buttonClick { diag, which, v ->
                diag.dismiss()
                if (which == 1) {
                    IntentUtils.startBlue(context, request_code)
                } else {
                    cancel?.run()
                }
            }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .build()
            .show()
    }

    /**
     * Selects which checks showPermissionInstruction runs. PIC_SELECTOR needs both camera and
     * storage.
     */
    enum class PermissionType {
        PIC_SELECTOR,
        LOCATION,
        BLE,
    }

    /**
     * Pre-prompt gate before a feature. When any needed permission is missing, it shows tipStr
     * with cancel and agree; otherwise confirmCallback runs at once with no dialog. It requests
     * nothing itself, so confirmCallback is where the caller starts any request.
     */
    @JvmStatic
    fun showPermissionInstruction(
        context: Context,
        tipStr: String,
        type: PermissionType,
        cancelCallback: () -> Unit = { },
        confirmCallback: () -> Unit
    ) {
        // 判断该功能是否有缺失的权限
        val showDialog = when (type) {
            PermissionType.PIC_SELECTOR -> {
                // context must be an Activity for every listed type, because the checks take one
                // and the cast throws ClassCastException otherwise. Example: camera granted and
                // storage missing give !(true && false) = true, so the dialog shows.
                !(isCameraPermission(context as Activity) && isStoragePermission(context))
            }
            PermissionType.LOCATION -> {
                !isLocationPermission(context as Activity)
            }
            PermissionType.BLE -> {
                !isBlePermission(context as Activity)
            }
            else -> false
        }
        if (showDialog) {
            TipDialog1.Builder(context)
                .content(tipStr)
                .buttonText(R.string.pre_cancel, R.string.pre_agree)
                .buttonClick { diag, which, view ->
                    if (which == 1) {
                        // The explanation is shown first and confirmCallback runs after it, both
                        // before the dialog is dismissed below.
                        showPermissionUsageExplanation(
                            context as Activity,
                            tipStr
                        )
                        confirmCallback.invoke()
                    } else {
                        cancelCallback.invoke()
                    }
                    diag.dismiss()
                }
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build()
                .show()
        } else {
            // Nothing is missing, so both the dialog and the usage explanation are skipped.
            confirmCallback.invoke()
        }
    }

}
