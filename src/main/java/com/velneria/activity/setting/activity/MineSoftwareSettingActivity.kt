/*
 * Builds the software settings screen as a vertical list of BaseView rows, each with an integer
 * id, and routes taps on those ids to other screens, dialogs or actions. onCreate inflates and
 * fills the list through init, then registers with AppUpdate, whose NEW_MSG result comes back
 * through onMessageReceive to show or clear a red dot on the About row. onResume relabels the
 * phone-binding row from the current user info. Changing a bound phone first passes a password
 * dialog, whose server check runs a Runnable on success. The feedback row either downloads the
 * diagnostic app or starts its FeedbackActivity with the current serial number.
 */
package com.velneria.activity.setting.activity

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.golo.diagnostic.logic.DiagnosticResourcesManager1
import com.renvenix.golo.diagnostic.logic.DiagnosticResourcesManager2
import com.renvenix.golo.diagnostic.logic.UpdateInfo1
import com.renvenix.golo.diagnostic.logic.UpdateManager1
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Device
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.PersonalInformationLogic
import com.renvenix.golo3.business.interfaces.im.mine.model.UpdateInfo
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.ThreadPoolManager
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.GoloProgressDialog
import com.renvenix.golo3.general.view.dialog.TipDialog
import com.renvenix.golo3.push.Tpush
import com.velneria.MainApplication
import com.velneria.activity.main.GoloMainActivity
import com.velneria.activity.map.OfflineMapActivity
import com.velneria.activity.message.MessageSettingActivity
import com.velneria.activity.mine.ChangePhoneNumber
import com.velneria.activity.mine.SetNewPawActivity
import com.velneria.utils.AppUpdate
import com.velneria.view.BaseView
import com.velneria.view.BaseViewUtils

class MineSoftwareSettingActivity : BaseActivity() {

    /**
     * Kept so findPassword can drop any earlier password dialog and modifyPassWordOperate can
     * dismiss it after a successful check.
     */
    private var dialog: MaterialDialog.Builder? = null
    private lateinit var appUpdate: AppUpdate
    private var personalInterface: PersonalInformationLogic? = null

    /**
     * Created in init before the early return, so onResume and the update callback can always
     * search it, even when it holds no rows.
     */
    private lateinit var baseViews: MutableList<BaseView>
    /**
     * Package of the separate diagnostic app; isInstall checks for it and startFeedback targets an
     * activity inside it.
     */
    private val DIAG_PACKAGE_NAME = "com.renvenix.golocommondiag"

    /**
     * Set in init only when a current car exists, and read by the ID9 row, which is added only in
     * that same case.
     */
    internal lateinit var sn: String
    internal lateinit var mAutoCode: String

    /**
     * Row ids matched by the click handler in init; ID6 has a branch there but no row is built
     * with it.
     */
    companion object {
        private const val ID1 = 1
        private const val ID2 = 2
        private const val ID3 = 3
        private const val ID4 = 4
        private const val ID5 = 5
        private const val ID6 = 6
        private const val ID7 = 7
        private const val ID8 = 8
        private const val ID9 = 9
        private const val ID10 = 10
        private const val ID11 = 11

        /**
         * Filled from a string resource in every onCreate, so it is null until this screen has
         * been created once.
         */
        var SHARE_CONTENT: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_008875))
        SHARE_CONTENT = getString(R.string.software_share_friend_title_string)
        // init must run before the update check starts, because the check's result is applied to
        // rows in baseViews.
        init()
        appUpdate = AppUpdate().apply {
            // Registers for NEW_MSG before checkUpdate so the result reaches onMessageReceive;
            // onDestroy removes this listener.
            addListener(this@MineSoftwareSettingActivity, AppUpdate.NEW_MSG)
            checkUpdate(this@MineSoftwareSettingActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the label reflects a binding made in
        // ChangePhoneNumber.
        refreshBindMobileView()
    }

    /**
     * 刷新手机绑定的标题
     */
    private fun refreshBindMobileView() {
        // Does nothing if the ID3 row is absent, as when init returned early with no user info.
        BaseViewUtils.getBaseView(baseViews, ID3)?.let {
            val userInfo = UserInfoManager.getInstance().userInfoAndCheck ?: return
            // A value of "0" means unbound, matching the ID1 and ID3 click branches, which use the
            // same test.
            if (userInfo.is_bind_mobile == "0") {
                it.left(R.string.bind_phone_num)
            } else {
                it.left(R.string.change_phone_number)
            }
        }
    }

    /**
     * Shows an 8dp red oval on the right of the About row when update info is present; otherwise
     * resets that spot to empty text.
     */
    private fun refreshNewVersion(appUpdateInfo: UpdateInfo?) {
        BaseViewUtils.getBaseView(baseViews, ID8)?.let {
            if (appUpdateInfo != null) {
                val dimension = resources.getDimension(R.dimen.dp_8).toInt()
                // Returns only when the dot was applied; a null result from middle falls through
                // and clears the spot.
                if (it.middle(intArrayOf(dimension, dimension)).middle(DrawableUtils.getOvalDrawable(WindowUtils.getColor(R.color.color_ff0000)), BaseView.MyGravity.RIGHT) != null) {
                    return
                }
            }
            it.middle("", BaseView.MyGravity.RIGHT)
        }
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is AppUpdate && eventID == AppUpdate.NEW_MSG) {
            // Unchecked cast: AppUpdate is expected to send a ServerBean of UpdateInfo as the
            // first argument, and a null data value clears the dot.
            val serverBean = args[0] as ServerBean<UpdateInfo>
            refreshNewVersion(serverBean.getData())
        }
    }

    private fun init() {
        // The header is set up before the user check, so a logged-out user still gets a titled
        // screen, just with no rows.
        val binding = DataBindingUtil.inflate<BaseItemsLayoutBinding>(inflater, R.layout.base_items_layout, null, false)
        initView(R.drawable.six_back, R.string.im_software_setting, binding.root)
        baseViews = mutableListOf()
        if (UserInfoManager.getInstance().userInfoAndCheck == null) {
            return
        }

        baseViews.add(BaseView(context).left(R.string.private_settings).id(ID10).right(R.drawable.icon_enter))
        baseViews.add(BaseView(context).left(R.string.pre_reset_psw).id(ID1).right(R.drawable.icon_enter))
        baseViews.add(BaseView(context).left(R.string.message_setting).id(ID4).right(R.drawable.icon_enter))
        baseViews.add(BaseView(context).left(R.string.bind_phone_num).id(ID3).right(R.drawable.icon_enter))
        baseViews.add(BaseView(context).left(R.string.change_car_control_password).id(ID2).right(R.drawable.icon_enter))
        baseViews.add(BaseView(context).left(R.string.aboutsoftware).id(ID8).right(R.drawable.icon_enter))

        // Serial number and auto code are forced non-null here; the dashcam row appears only when
        // the cached device for that serial has type GL_DASHCAM.
        val carCord = VehicleLogic.getInstance().currentCarCord
        carCord?.let {
            sn = it.serial_no!!
            mAutoCode = it.auto_code!!
            VehicleLogic.getInstance().getDevice(it.serial_no!!)?.let {
                if ("GL_DASHCAM" == it.device_type) {
                    baseViews.add(BaseView(context).left(R.string.d_resource).id(ID9).right(R.drawable.icon_enter))
                }
            }
        }

        // Account cancellation starts a second group, set apart by a 10dp top margin in the six_bg
        // color.
        baseViews.add(BaseView(context).left(R.string.pre_cancellation_account).id(ID5).right(R.drawable.icon_enter).marginTop(WindowUtils.getDip(com.chad.library.R.dimen.dp_10).toInt(), WindowUtils.getColor(R.color.six_bg)))

        baseViews.add(BaseView(context).left(R.string.logout).id(ID7).right(R.drawable.icon_enter))
        VehicleLogic.getInstance().currentCarCord?.let {
            // Feedback row exists only with a current car, which the ID11 branch reads again at
            // tap time.
            baseViews.add(BaseView(context).left(R.string.diagnose_feedback).id(ID11).marginTop(WindowUtils.getDip(com.chad.library.R.dimen.dp_10).toInt(), WindowUtils.getColor(R.color.six_bg)))
        }

        // addItems attaches each row to itemLayout; the lambda receives the tapped row and
        // dispatches on its id.
        BaseViewUtils.addItems(context, baseViews, binding.itemLayout) { baseView ->
            when (baseView.id) {
                ID1 -> {
                    val userInfo = UserInfoManager.getInstance().userInfoAndCheck ?: return@addItems
                    // Resetting the password requires a bound phone; otherwise only a toast
                    // appears.
                    if (userInfo.is_bind_mobile == "0") {
                        showToast("请先绑定手机号码")
                    } else {
                        showActivity(SetNewPawActivity::class.java)
                    }
                }
                ID2 -> showActivity(CarControlMainActivity::class.java)
                ID3 -> {
                    val userInfo = UserInfoManager.getInstance().userInfoAndCheck ?: return@addItems
                    // Unbound users go straight to binding; bound users must confirm their
                    // password before changing the number.
                    if (userInfo.is_bind_mobile == "0") {
                        showActivity(ChangePhoneNumber::class.java)
                    } else {
                        findPassword(Runnable { showActivity(ChangePhoneNumber::class.java) })
                    }
                }
                ID4 -> showActivity(MessageSettingActivity::class.java)
                ID5 -> cancellation()
                ID6 -> showActivity(OfflineMapActivity::class.java)
                ID7 -> exit()
                ID8 -> showActivity(AboutActivity::class.java)
                // The dashcam resource action starts only after storage permission is granted;
                // refusal does nothing.
                ID9 -> PermissionUtils.reqStoragePermission(this@MineSoftwareSettingActivity, object : PermissionUtils.RequestPermissionCallBack {
                    override fun agree() {
                        showProgressDialog(com.chad.library.R.string.loading, null)
                        DiagnosticResourcesManager1.noWork(this@MineSoftwareSettingActivity, sn, mAutoCode)
                    }

                    override fun rejection() {

                    }
                })
                ID10 -> showActivity(PrivateActivity::class.java)
                ID11 ->{
                    GoloProgressDialog.showProgressDialog(context, com.chad.library.R.string.loading, null)
                    // When the diagnostic app is missing, its update info is requested and the
                    // download started instead of opening feedback.
                    if (!isInstall(context, DIAG_PACKAGE_NAME)){
                        // Fallback sent as the current version when the package lookup throws.
                        var versionName = "0.0.0"
                        try {
                            versionName = "${context.packageManager.getPackageInfo("com.renvenix.golocommondiag", 0).versionName}"
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }

                        DiagnosticResourcesManager2.checkUpdate(context, versionName, "zh", "16621","0", object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<UpdateInfo1>> {
                            override fun onResponse(result: ServerBean<UpdateInfo1>) {
                                // The response is posted to the main handler before touching UI;
                                // the download starts only on success with non-null data.
                                ApplicationConfig.handler?.post {
                                    if (result.isSuc) {
                                        val data = result.getData()
                                        if (data != null) {
                                            data.isMasterDiag = true
                                            UpdateManager1(context, data).startDownload()
                                            GoloProgressDialog.dismissProgressDialog()
                                        }
                                    }
                                }
                            }
                        })
                        // Ends this tap here; feedback can open only on a later tap.
                        return@addItems
                    }
                    try {
                        val serialNo = VehicleLogic.getInstance().currentCarCord.serial_no
                        if (!serialNo.isNullOrEmpty()) {
                            val device = VehicleLogic.getInstance().getDevice(serialNo)
                            // Uses the cached device when present, otherwise queries the server by
                            // serial number and opens feedback from that response.
                            device?.let {
                                startFeedback(serialNo,it)
                            } ?: VehicleLogic.getInstance().queryDevice(ArrayMap<String, String>().also { it.put("serial_no",serialNo) }, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Device>> {
                                        override fun onResponse(result: ServerBean<Device>) {
                                            ApplicationConfig.handler?.post {
                                                val queried = result.data
                                                if (queried != null) {
                                                    startFeedback(serialNo, queried)
                                                } else {
                                                    GoloProgressDialog.dismissProgressDialog()
                                                    Utils.showToast(context, "打开反馈界面出现问题")
                                                }
                                            }
                                        }

                                    })
                        }else{
                            ToastUtils.showLong("请先绑定设备")
                            GoloProgressDialog.dismissProgressDialog()
                        }
                    } catch (e: ActivityNotFoundException) {
                        GoloProgressDialog.dismissProgressDialog()
                        Utils.showToast(context, "打开反馈界面出现问题")
                    }
                }
            }
        }
        refreshBindMobileView()

        // Created after the rows so the password check can use it; it stays null when init
        // returned early.
        personalInterface = PersonalInformationLogic(this)
    }
    /*
    * 打开反馈界面
    * */
    fun startFeedback(serialNo : String,device : Device?) {
        // Uses substring tests on the literals, so type "golo_4AP" gives 9 and an unmatched type
        // such as "golo_3" gives 7.
        val diagnoseType: Int = if ("GL_DASHCAM".contains(device?.device_type!!) || "golo_4A_Plus".contains(device.device_type!!) || "golo_4AP".contains(device.device_type!!))9 else 7
        val intent = Intent()
        // Explicit component in the diagnostic package; NEW_TASK lets it start as a separate task.
        intent.component =  ComponentName(DIAG_PACKAGE_NAME, "com.renvenix.x431pro.activity.setting.FeedbackActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val data = Bundle()
        data.putInt("DiagnoseType", diagnoseType)
        data.putString("serial_num", serialNo)
        // Passes the current login token and user id so the feedback screen acts for the same
        // account.
        data.putString("token", GoloInterface.login_token)
        data.putString("user_id", GoloInterface.login_id)
        data.putString("app_id","YOUR_APP_ID")
        intent.putExtras(data)
        startActivity(intent)
        GoloProgressDialog.dismissProgressDialog()
    }
    /**
     * getPackageInfo throws NameNotFoundException for an absent package, leaving the result false.
     */
    fun isInstall(context: Context, packageName: String?): Boolean {
        var result = false
        try {
            if (context.packageManager.getPackageInfo(packageName!!, 0) != null) result = true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result

    }

    private fun exit() {
        showProgressDialog(R.string.pre_logot, null)
        // Token removal and application exit run on a pool thread; navigation waits for them by
        // running afterwards on the UI thread.
        ThreadPoolManager.getInstance("exit").startTaskThread {
            Tpush.deleteToken()
            MainApplication.exit()
            runOnUiThread {
                dismissProgressDialog()

                // Clears the back stack except GoloMainActivity before opening the login screen by
                // URI.
                ActivityStackUtils.finishOtherActivity(GoloMainActivity::class.java)

                IntentUtils.startIntent(this, UriConstants.appLogin)
            }
        }
    }


    /**
     * 注销账号
     */
    private fun cancellation() {

        val contentView = TextView(this)

        contentView.setTextColor(WindowUtils.getColor(R.color.color_333333))
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WindowUtils.getSp(com.chad.library.R.dimen.sp_14))
        contentView.gravity = Gravity.CENTER
        contentView.setText(R.string.pre_cancellation_tip)

        // Button 0 confirms cancellation; either button closes the dialog.
        TipDialog.Builder(this).drawable(R.drawable.pre_error1)
                .content(R.string.pre_cancellation_alarm)
                .contentView(contentView)
                .buttonText(R.string.pre_ok_cancellation, R.string.pre_i_think)
                .buttonClick { dialog, position, _ ->
                    if (position == 0) {
                        showProgressDialog(R.string.pre_cancellation, null)
                        // The confirmed path shows its progress text and then runs the same exit
                        // flow as the logout row.
                        exit()
                    }
                    dialog.dismiss()
                }.build().show()
    }

    /**
     * 密码验证
     */
    private fun findPassword(runnable: Runnable?) {
        // Dismisses and forgets any earlier builder's dialog before a new one is made.
        if (null != dialog && !isFinishing) {
            if (dialog?.build()?.isShowing!!) {
                dialog?.build()?.dismiss()
            }
            dialog = null
        }

        dialog = MaterialDialog.Builder(this)
        dialog?.title(R.string.safe_check)
                ?.inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                ?.input(getString(R.string.password_edit_hint), "") { _, _ -> }
                ?.inputRange(6, 20)
                ?.negativeText(R.string.Cancel)
                ?.positiveText(R.string.confirm)
                ?.onPositive { materialDialog, _ ->
                    modifyPassWordOperate(materialDialog.inputEditText?.text.toString(), runnable)
                }
                ?.show()
    }

    /**
     * 设置新密码
     *
     * @param paw
     */
    private fun modifyPassWordOperate(paw: String?, runnable: Runnable?) {
        // An empty password only repeats the hint toast; no request is sent.
        if (StringUtils.isEmpty(paw)) {
            showToast(R.string.password_edit_hint)
        } else {
            // Cancelling the progress dialog cancels the pending request on personalInterface.
            showProgressDialog(R.string.string_sending) { personalInterface?.cancelRequest() }
            personalInterface?.modifyPassword(paw, null, "2", object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
                override fun onResponse(serverBean: ServerBean<String>) {
                    // Response handling is moved to the UI thread because it dismisses dialogs and
                    // shows toasts.
                    runOnUiThread {
                        dismissProgressDialog()
                        if (serverBean.isSuc) {
                            dialog?.build()?.dismiss()
                            showToast(R.string.seller_shop_ok)
                            // The Runnable from findPassword, which opens ChangePhoneNumber, runs
                            // only after a successful check.
                            runnable?.run()
                        } else {
                            showToast(serverBean.showMsg())
                        }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate so AppUpdate stops calling this finished
        // activity.
        appUpdate.removeListener(this)
        dismissProgressDialog()
    }

}
