/*
 * Builds the about-software screen: a list of tappable rows for the update check, version
 * information, feedback, the operation guide and a phone number, plus an HTML footer and a terms
 * line with two clickable spans. onCreate inflates the binding, builds the rows in init, then
 * registers with AppUpdate and starts a check. Results come back through onMessageReceive, which
 * either updates the first row through refreshVersion or shows a toast. The rows are kept in
 * baseViews so refreshVersion can reach the update row by index. appUpdate is shared by the
 * startup check, the update row's click handler and onDestroy, which removes the listener.
 */
package com.velneria.activity.setting.activity

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.im.mine.model.UpdateInfo
import com.renvenix.golo3.databinding.ImAboutNewBinding
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.config.ConfigLogic
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.ClickAble
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.WindowUtils
import com.velneria.utils.AppUpdate
import com.velneria.view.BaseView
import com.velneria.view.BaseViewUtils

/**
 * @desc 关于软件
 */

class AboutActivity : BaseActivity() {


    /**
     * Starts false so the first empty update result, from the automatic check in onCreate, passes
     * without a toast; every later empty result, such as after tapping the update row, shows the
     * toast.
     */
    private var initAppUpdata = false
    private lateinit var binding: ImAboutNewBinding

    /**
     * Rows in display order; index 0 is the version update row in both the debug and release
     * lists, and refreshVersion relies on that.
     */
    private lateinit var baseViews:MutableList<out BaseView>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_008875))
        // The binding must exist before initView and init, since both use its views.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.im_about_new, null, false)
        initView(R.drawable.six_back, R.string.aboutsoftware, binding.root)
        init()

        // The listener is added before checkUpdate so the startup result is not missed; appUpdate
        // is assigned after init, which works because the click lambdas only read it when a row is
        // tapped.
        appUpdate = AppUpdate()
        appUpdate.addListener(this, AppUpdate.NEW_MSG)
        appUpdate.checkUpdate(this)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is AppUpdate) {
            when (eventID) {
                AppUpdate.NEW_MSG -> {
                    // Closes the dialog opened by the update row's click; it also runs after the
                    // startup check.
                    dismissProgressDialog()
                    val versionInfo = args[0] as ServerBean<UpdateInfo>
                    // Null data is treated as no newer version; non-null data goes to
                    // refreshVersion.
                    if (versionInfo.data == null) {
                        if (initAppUpdata) {
                            showToast( "当前版本为最新版本")
                        } else {
                            initAppUpdata = true
                        }
                    } else {
                        refreshVersion(versionInfo.data)
                    }
                }
            }
        }
    }

    private fun init() {

        // Debug builds get an extra row with id 1000 that leads to TestActivity; otherwise the two
        // lists match. Row order is ID1, ID2, ID3, ID5, ID4, and the ID4 row gets a 16dp top
        // margin in the six_bg color.
        baseViews =
            if (ApplicationConfig.appInfo?.debug!!) arrayListOf<BaseView>(
                BaseView(this).id(ID1).left(R.string.version_update).right(R.drawable.icon_enter),
                BaseView(this).id(ID2).left(R.string.version_imformation).right(R.drawable.icon_enter),
                BaseView(this).id(ID3).left(R.string.help_feedbacks).right(R.drawable.icon_enter),
                BaseView(this).id(ID5).left( R.string.operation_guide).right( R.drawable.icon_enter),
                BaseView(this).id(ID4).left(R.string.account_number).middle("400-555-0100", BaseView.MyGravity.RIGHT).right(R.drawable.icon_enter).marginTop(
                    resources.getDimension(R.dimen.dp_16).toInt(),
                    ContextCompat.getColor(this, R.color.six_bg)
                ),
                BaseView(this).id(1000).left("测试跳转").right(R.drawable.icon_enter),
            ) else arrayListOf<BaseView>(
                BaseView(this).id(ID1).left(R.string.version_update).right(R.drawable.icon_enter),
                BaseView(this).id(ID2).left(R.string.version_imformation).right(R.drawable.icon_enter),
                BaseView(this).id(ID3).left(R.string.help_feedbacks).right(R.drawable.icon_enter),
                BaseView(this).id(ID5).left( R.string.operation_guide).right( R.drawable.icon_enter),
                BaseView(this).id(ID4).left(R.string.account_number).middle("400-555-0100", BaseView.MyGravity.RIGHT).right(R.drawable.icon_enter).marginTop(
                    resources.getDimension(R.dimen.dp_16).toInt(),
                    ContextCompat.getColor(this, R.color.six_bg)
                ),
            )
        // Each tapped row is dispatched by the id set on its BaseView.
        BaseViewUtils.addItems(this, baseViews, binding.itemLayout) {
            when (it.id) {
                ID1 -> {
                    showProgressDialog(com.chad.library.R.string.loading, null)
                    appUpdate.checkUpdateAndShowDownLoad(this)
                }
                ID2 -> {
                    // Nothing opens when the app version is unknown. The query string carries the
                    // version reduced by sVersion, so 3.2.10 becomes 3210, and sets is_test to 1
                    // in debug builds and 0 otherwise.
                    ApplicationConfig.appInfo?.app_version?.let {
                        UrlWebViewActivity.start(
                            context,
                            WebViewEntity.create(
                                getString(R.string.version_imformation),
                                ConfigLogic().getUrl("vision.info")+"&app_id=APP_ID&vision_no=${
                                    sVersion(it)}&is_test=${if(ApplicationConfig.appInfo?.debug!!){"1"}else {"0"} }"
                            )
                        )
                    }
                }
                ID3 -> {
                    showActivity(FeedBackActivity::class.java)
                }
                ID4 -> {
                    IntentUtils.startPhone(context, getString(R.string.golo_group_call))
                }
                ID5 -> {
                    UrlWebViewActivity.start(
                        this,
                        WebViewEntity.create(
                            getString(R.string.operation_guide),
                            ConfigLogic().getUrl("common_problem.operation_guide")
                        )
                    )
                }
                1000->{
                    showActivity(TestActivity::class.java)
                }
            }
        }
        // The footer string resource is parsed as HTML so its markup renders.
        binding.inc.text = Html.fromHtml(getString(R.string.inc))
        val text_termsOfService=getString(R.string.terms_of_service)
        val text_privacyProtection=getString(R.string.privacy_protection)
        // Both link labels are inserted into the pre_and format and then found again by their text
        // to colour them and attach click handlers, so each label must appear verbatim in the
        // formatted text.
        val text = String.format(getString(R.string.pre_and), text_termsOfService, text_privacyProtection)
        binding.terms.text = SpannableText(
                text
            )
            .getColorSpannable(
                ContextCompat.getColor( this,
                    R.color.six_msg_bg
                ), text_termsOfService, text_privacyProtection
            )
            .getClickSpannable(
                ClickAble(
                    {
                        UrlWebViewActivity.start(
                            this,
                            WebViewEntity.create(
                                text_termsOfService,
                                "https://h5.example//?action=refuel.privacy_policy"
                            )
                        )
                    }, false
                ),
                text_termsOfService,
            )
            .getClickSpannable(
                ClickAble(
                    {
                        UrlWebViewActivity.start(
                            this,
                            WebViewEntity.create(
                                text_privacyProtection,
                                "https://h5.example//?action=refuel.terms_privacy_policy"
                            )
                        )
                    }, false
                ),
                text_privacyProtection,
            )
            .builder()
        // Without LinkMovementMethod the TextView would not deliver taps to the click spans.
        binding.terms.movementMethod = LinkMovementMethod.getInstance()
    }

    private lateinit var appUpdate: AppUpdate

    private fun sVersion(version: String): String {
        val version = version.replace('.', '-')
        val split = version.split("-".toRegex()).toTypedArray()
        val builder = StringBuilder()
        var i = 0
        val length = split.size
        while (i < length && i <= 2) {
            builder.append(split[i])
            i++
        }
        return builder.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from AppUpdate so update results no longer reach this activity after it is
        // destroyed.
        appUpdate.removeListener(this)
    }

    /**
     * With update info, the update row's middle slot is set to an 8dp by 8dp red oval on the right
     * as a marker, and the method returns if that chained call yields non-null. Only null info or
     * a null result falls through to the no-new-version text.
     */
    private fun refreshVersion(appUpdateInfo: UpdateInfo?) {
        val baseView = baseViews[0]
        if (appUpdateInfo != null && baseView.middle(intArrayOf(
                resources.getDimension(R.dimen.dp_8).toInt(),
                resources.getDimension(R.dimen.dp_8).toInt())
            ).middle(
                DrawableUtils.getOvalDrawable(
                    WindowUtils.getColor(R.color.color_ff0000),

                ),
                BaseView.MyGravity.RIGHT
            ) != null
        ) {
            return
        }
        baseView.middle(R.string.no_new_version, BaseView.MyGravity.RIGHT)
    }

    /**
     * Row ids passed to BaseView and matched in the click handler; they must stay distinct from
     * each other and from the debug row's 1000.
     */
    companion object {

        /**
         * 版本更新
         */
        private const val ID1 = 100

        /**
         * 版本信息
         */
        private const val ID2 = 102

        /**
         * 帮助与反馈
         */
        private const val ID3 = 103

        /**
         * 客服电话
         */
        private const val ID4 = 104

        /**
         * 操作指南
         */
        private const val ID5 = 105
    }
}
