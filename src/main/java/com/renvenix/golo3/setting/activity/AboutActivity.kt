/*
 * Shows the about-software screen: a list of setting rows, a company text and a terms line with
 * two clickable agreement links. onCreate inflates the layout and builds the rows in init. It then
 * registers with AppUpdate for event 1 and starts an update check. When AppUpdate reports event 1,
 * onMessageReceive hides any progress dialog and refreshVersion rewrites the first row to show
 * either an indicator image or a no-new-version note. Row taps are dispatched by BaseView id in
 * one click handler, which opens web pages, other activities or the dialer, and the listener is
 * removed in onDestroy.
 */
package com.renvenix.golo3.setting.activity

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.ImAboutNewBinding
import com.renvenix.golo3.general.config.InterfaceConfig
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.config.ConfigLogic
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.tools.ClickAble
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.Utils
import com.velneria.utils.AppUpdate
import com.velneria.view.BaseView
import com.velneria.view.BaseViewUtils

/**
 * 关于软件
 */
class AboutActivity : BaseActivity() {
    /**
     * Set in onCreate before anything else reads it; later code dereferences it with !!.
     */
    private var binding: ImAboutNewBinding? = null
    private var appUpdate: AppUpdate? = null
    /**
     * Rows in display order; index 0 must stay the version-update row because refreshVersion edits
     * baseViews[0].
     */
    private var baseViews: List<BaseView>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is handed to initView together with the back icon
        // and title, so the base activity places it on screen.
        binding = DataBindingUtil.inflate(inflater, R.layout.im_about_new, null, false)
        initView(R.drawable.six_back, R.string.aboutsoftware, binding!!.root)
        init()
        appUpdate = AppUpdate.getInstance()
        // Registered before checkUpdate so that the result of this check reaches onMessageReceive
        // as event 1.
        appUpdate!!.addListener(this, 1)
        appUpdate!!.checkUpdate(this)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is AppUpdate) {
            // Event 1 follows both the automatic check in onCreate and the manual check from the
            // version-update row, so this is also where the dialog shown on tap gets dismissed.
            if (eventID == 1) {
                dismissProgressDialog()
                refreshVersion()
            }
        }
    }

    private fun init() {
        // The debug list equals the release list plus one last row with id 1000 that opens
        // TestActivity.
        baseViews = if (ApplicationConfig.appInfo!!.debug) {
            arrayListOf(
                    BaseView(this).id(ITEM_VERSION_UPDATE).left(R.string.version_update),
                    BaseView(this).id(ITEM_VERSION_INFO).left(R.string.version_imformation).right(R.drawable.icon_enter),
                    BaseView(this)
                            .id(ITEM_FEEDBACK)
                            .left(R.string.help_feedbacks)
                            .right(R.drawable.icon_enter),
                    BaseView(this)
                            .id(ITEM_OPERATION_GUIDE)
                            .left(R.string.operation_guide)
                            .right(R.drawable.icon_enter),
                    BaseView(this)
                            .id(ITEM_ACCOUNT_NUMBER)
                            .left(R.string.account_number)
                            .middle("400-000-0000", BaseView.MyGravity.RIGHT)
                            .right(R.drawable.icon_enter)
                            .marginTop(resources.getDimension(R.dimen.dp_16).toInt(), ContextCompat.getColor(this, R.color.six_bg)),
                    BaseView(this).id(1000).left("测试跳转").right(R.drawable.icon_enter)
            )
        } else {
            arrayListOf(
                    BaseView(this).id(ITEM_VERSION_UPDATE).left(R.string.version_update),
                    BaseView(this).id(ITEM_VERSION_INFO).left(R.string.version_imformation).right(R.drawable.icon_enter),
                    BaseView(this)
                            .id(ITEM_FEEDBACK)
                            .left(R.string.help_feedbacks)
                            .right(R.drawable.icon_enter),
                    BaseView(this)
                            .id(ITEM_OPERATION_GUIDE)
                            .left(R.string.operation_guide)
                            .right(R.drawable.icon_enter),
                    BaseView(this)
                            .id(ITEM_ACCOUNT_NUMBER)
                            .left(R.string.account_number)
                            .middle("400-000-0000", BaseView.MyGravity.RIGHT)
                            .right(R.drawable.icon_enter)
                            .marginTop(resources.getDimension(R.dimen.dp_16).toInt(), ContextCompat.getColor(this, R.color.six_bg))
            )
        }
        BaseViewUtils.addItems(this, baseViews, binding!!.itemLayout, object : BaseViewUtils.onItemClick {
            override fun click(baseView: BaseView) {
                when (baseView.id) {
                    ITEM_VERSION_UPDATE -> {
                        // The loading dialog appears only while no update info has arrived yet; it
                        // closes when AppUpdate sends event 1.
                        if (appUpdate!!.updateInfo == null) {
                            showProgressDialog(R.string.loading, null)
                        }
                        appUpdate!!.checkUpdate(this@AboutActivity, true)
                    }

                    1000 -> {
                        showActivity(TestActivity::class.java)
                    }

                    ITEM_VERSION_INFO -> {
                        val version = ApplicationConfig.appInfo!!.app_version
                        // Shortened by sVersion before being sent as the vision_no parameter.
                        val sVersion = if (version != null) sVersion(version) else null
                        // The page URL is the VERSION_NO base URL followed by app_id, vision_no
                        // and is_test parameters joined with &; is_test is 1 in debug builds and 0
                        // otherwise.
                        UrlWebViewActivity.start(
                                context,
                                WebViewEntity
                                        .create(getString(R.string.version_imformation),
                                                ConfigLogic().getUrl(InterfaceConfig.VERSION_NO) +
                                                        "&" +
                                                        "app_id=" +
                                                        GoloInterface.app_id +
                                                        "&vision_no=" +
                                                        sVersion +
                                                        "&is_test=" +
                                                        if (ApplicationConfig.appInfo!!.debug) "1" else "0"
                                        )
                        )
                    }

                    ITEM_FEEDBACK -> {
                        showActivity(FeedBackActivity::class.java)
                    }

                    ITEM_ACCOUNT_NUMBER -> {
                        // Dials the number from the golo_group_call resource, not the text shown
                        // in the row.
                        Utils.actionDial(context, getString(R.string.golo_group_call))
                    }

                    ITEM_OPERATION_GUIDE -> {
                        //操作指南
                        UrlWebViewActivity.start(
                                this@AboutActivity,
                                WebViewEntity
                                        .create(getString(R.string.operation_guide),
                                                ConfigLogic().getUrl(InterfaceConfig.COMMON_PROBLEM))
                        )
                    }

                    else -> {
                    }
                }
            }
        })
        val inc = binding!!.inc
        // The inc string resource holds HTML markup, which is rendered into styled text.
        inc.text = Html.fromHtml(getString(R.string.inc))
        //         因为下边的TextView里面是两个可点击的协议，对于协议应单独设置样式和和一次点击事件，故使用SpannableString设置
        val terms_of_service = getString(R.string.terms_of_service)
        val privacy_protection = getString(R.string.privacy_protection)
        val pre_and = getString(R.string.pre_and)
        // pre_and is a format string whose two placeholders take the two agreement titles; both
        // titles are then coloured, and each gets its own click span that opens the matching page.
        val builder = SpannableText(String.format(pre_and, terms_of_service, privacy_protection))
                .getColorSpannable(ContextCompat.getColor(this, R.color.six_msg_bg), terms_of_service, privacy_protection)
                .getClickSpannable(ClickAble(View.OnClickListener {
                    UrlWebViewActivity.start(
                            this@AboutActivity,
                            WebViewEntity.create(terms_of_service, InterfaceConfig.URL_LEGAL_SERVICE)
                    )
                }, false), terms_of_service)
                .getClickSpannable(ClickAble(View.OnClickListener {
                    UrlWebViewActivity.start(
                            this@AboutActivity,
                            WebViewEntity.create(privacy_protection, InterfaceConfig.URL_PRIVACY_SERVICE)
                    )
                }, false), privacy_protection)
                .builder()
        binding!!.terms.let {
            it.text = builder
            // Without the link movement method the TextView does not pass taps to the click spans,
            // so the agreements would not open.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so that the object from AppUpdate.getInstance() stops sending events to this
        // destroyed activity.
        appUpdate?.removeListener(this)
    }

    private fun refreshVersion() {
        // Index 0 is the version-update row in both the debug and release lists.
        val baseView = baseViews!![0]
        if (AppUpdate.getInstance().updateInfo != null) {
            val imageView = ImageView(this)
            imageView.setImageResource(R.drawable.msg_tip_bg)
            val parseInt = resources.getDimension(R.dimen.dp_8).toInt()
            // Applies the dp_8 dimension twice, then puts the msg_tip_bg image on the right as the
            // new-version marker.
            baseView.middle(intArrayOf(parseInt, parseInt)).middle(imageView, BaseView.MyGravity.RIGHT)
        } else {
            baseView.middle(R.string.no_new_version, BaseView.MyGravity.RIGHT)
        }
    }

    companion object {
        /**
         * These ids link the rows built in init to the branches of the click handler; the debug
         * row uses the literal 1000 instead.
         */
        private const val ITEM_VERSION_UPDATE = 100
        private const val ITEM_VERSION_INFO = 102
        private const val ITEM_FEEDBACK = 103
        private const val ITEM_ACCOUNT_NUMBER = 104
        private const val ITEM_OPERATION_GUIDE = 105

        /**
         * 获取版本号
         */
        private fun sVersion(version: String): String {
            // Dots become dashes, so both separators split alike, e.g. "3.2.1-beta" gives
            // ["3","2","1","beta"].
            val split = version.replace('.', '-').split("-".toRegex()).toTypedArray()
            val sb = StringBuilder()
            var i = 0
            val length = split.size
            // Joins at most the first three pieces with no separator: "3.2.1-beta" gives "321" and
            // "3.2" gives "32".
            while (i < length && i <= 2) {
                sb.append(split[i])
                i++
            }
            return sb.toString()
        }
    }
}
