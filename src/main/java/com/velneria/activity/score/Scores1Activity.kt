/*
 * Shows the user's score balance, the ways to earn points and a paged list of score entries,
 * inside a collapsing app bar whose title and back icon turn dark once the bar is almost
 * collapsed. onCreate wires the views, registers with ScoreLogic for four event ids and calls
 * getData, which requests the account, rules and mall URL. Results come back through
 * onMessageReceive. A successful rule result builds one row per rule and then, after a short
 * delay, sizes the list area and loads the first list page. Mall and rule buttons open web pages,
 * dialogs or a detection flow, and the sign-in rule goes through MinePresenter, whose view
 * callbacks show a reward dialog and reload the data.
 */
package com.velneria.activity.score

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.im.mine.model.UpdateInfo
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.profit.Profit
import com.renvenix.golo3.business.logic.score.NewScoreEntity
import com.renvenix.golo3.business.logic.score.ScoreAccount
import com.renvenix.golo3.business.logic.score.ScoreLogic
import com.renvenix.golo3.business.logic.score.ScoreRule
import com.renvenix.golo3.databinding.ActivityScoreLayout1Binding
import com.renvenix.golo3.databinding.ActivityScoreRuleItemBinding
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ConfigLogic
import com.renvenix.golo3.general.six.config.UserInfo
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.Base64
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.general.view.load.LoadFailView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.JsonObject
import com.velneria.activity.car.BuyWebViewActivity
import com.velneria.activity.main.SignInScoreDialog
import com.velneria.dock.BasicDetectionDock
import com.velneria.presenter.mine.MineContract
import com.velneria.presenter.mine.MinePresenter
import com.velneria.utils.BindMobileHelper
import java.nio.charset.StandardCharsets
import kotlin.math.abs

class Scores1Activity : BaseActivity() {
    private lateinit var scoreLogic: ScoreLogic
    /**
     * Filled only by a successful SCORE_ACCOUNT result; while null, the rule-explanation tap does
     * nothing.
     */
    var scoreAccount: ScoreAccount? = null
    private lateinit var binding: ActivityScoreLayout1Binding
    /**
     * Empty until a successful MALL_URL result arrives, and the mall button checks for exactly
     * that.
     */
    var mallUrl: String = ""
    private var adapter: MyRecyclerViewAdapter1<NewScoreEntity>? = null
    var myRecyclerView: MyRecyclerView? = null
    /**
     * Set when the mall page is opened so that the next onResume reloads the balance and list
     * once; the rule-page tap clears it.
     */
    var isSkipShopState = false
    var presenter: MineContract.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.translucentStatusBar(this, false)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.activity_score_layout1, null,
            false
        )
        initView(binding.root)
        val layoutParams =
            binding.cdToolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Pushes the toolbar down by the status bar height, so it sits below the translucent
        // status bar.
        layoutParams.topMargin = StatusUtils.getStatusBarHeight(this)
        binding.cdToolbar.layoutParams = layoutParams
        binding.cdApplayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            Log.i("offset", "offset=$offset")
            val height = binding.cdToolbar.layoutParams?.height
            // True only in the last stretch of scrolling, one toolbar height long; with a scroll
            // range of 600 px and a 150 px toolbar, the title turns dark for absolute offsets from
            // 450 to 600 and stays white below 450.
            val titleShowState = appBarLayout.totalScrollRange - height!! <= abs(offset) && abs(offset)  <= appBarLayout.totalScrollRange
            if (titleShowState){
                binding.titleText.setTextColor(WindowUtils.getColor(R.color.color_333333))
                this@Scores1Activity.binding.backImg.setColorFilter(
                    Color.BLACK,
                    PorterDuff.Mode.SRC_ATOP
                )
            }else{
                binding.titleText.setTextColor(WindowUtils.getColor(R.color.color_white))
                binding.backImg.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            }
            // The status bar style follows the same state, so it changes together with the title
            // color.
            StatusUtils.translucentStatusBar(
                this@Scores1Activity,
                titleShowState
            )
        })
        // Deferred to the message queue so the app bar's layout params and behavior are read after
        // the view has been attached.
        binding.root.post {
            val layoutParams = binding.cdApplayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior as AppBarLayout.Behavior
            // The app bar can only be dragged while the list has items
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    val itemCount = myRecyclerView?.adapter?.itemCount
                    return itemCount == null || itemCount != 0
                }
            })
        }
        binding.backImg.setOnClickListener {
            // A true result from the repeated-click check drops the tap; every click handler here
            // uses the same 1500 ms window.
            if (Utils.isTooWorryClick(1500L)) {
                return@setOnClickListener
            }
            finish()
        }
        binding.explainText.setOnClickListener {
            if (Utils.isTooWorryClick(1500L)) {
                return@setOnClickListener
            }
            // Clearing the flag keeps onResume from reloading after the user returns from the
            // rules page.
            scoreAccount?.let {
                isSkipShopState = false
                UrlWebViewActivity.start(
                    context, WebViewEntity.create(
                        getString(R.string.pre_score_rule),
                        it.integral_rule_url
                    )
                )
            }
        }
        binding.getScoreLayout.titleText.setText(R.string.pre_get_score)
        binding.tvToMall.setOnClickListener {
            if (Utils.isTooWorryClick(1500L)) {
                return@setOnClickListener
            }
            // Nothing happens here when the mobile-binding check fails; any prompt is left to
            // BindMobileHelper.
            if (BindMobileHelper.isBindMobile(this)) {
                if (mallUrl.isNotEmpty()) {
                    val sb = StringBuilder(mallUrl)
                    // Joins the query correctly in each case: a URL without "?" gets "?", one
                    // already ending in "?" gets nothing, and one with an existing query gets "&".
                    if (!mallUrl.contains("?")) {
                        sb.append("?")
                    } else if (!mallUrl.endsWith("?")) {
                        sb.append("&")
                    }
                    try {
                        sb.append("mobile").append("=").append(
                            UserInfoManager.getInstance().userInfo.mobile
                        ).append("&").append("app_id").append("=")
                            .append("YOUR_APP_ID")
                        UrlWebViewActivity.start(
                            this,
                            WebViewEntity.create(sb.toString()),
                            BuyWebViewActivity::class.java
                        )
                        // Set only after the launch call returns without throwing, so a failed
                        // launch does not trigger a reload in onResume.
                        isSkipShopState = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // With no URL yet, the tap only shows a toast and asks for the URL again; a
                    // later tap works once MALL_URL succeeds.
                    showToast("系统繁忙,请稍后再试")
                    scoreLogic.getMallUrl()
                }
            }
        }
        scoreLogic = ScoreLogic(this)
        // Results for these four event ids arrive in onMessageReceive with a ServerBean as the
        // first argument.
        scoreLogic.addListener1(this, ScoreLogic.SCORE_ACCOUNT, ScoreLogic.SCORE_LIST, ScoreLogic.SCORE_RULE, ScoreLogic.MALL_URL)
        // Only pulling up at the bottom does anything; onLoadMore fetches the next page, and
        // onRefresh is left empty.
        myRecyclerView = MyRecyclerView
            .create(this)
            .refreshDirection(SwipeRefreshLayoutDirection.BOTTOM)
            .onRefreshListener(object : MySwipeRefreshView.OnRefreshListener {
                override fun onRefresh() {}
                override fun onLoadMore() {
                    getList()
                }
            }).build()?.apply {
                intoOtherViewGroupMatchParent(binding.scoreListLayout)
            }
        // Installs the adapter with no items at once, so canDrag returns false until list data
        // arrives.
        refreshList(ArrayList())
        // Only the two sign-in callbacks do anything; the other view methods are empty.
        val mv: MineContract.View = object : MineContract.View {
            override fun refreshSoftNewVersion(updateInfo: UpdateInfo) {}
            override fun refreshUserInfo(userInfo: UserInfo) {}
            override fun refreshUserProfit(benefit: Profit) {}
            override fun refreshUserScore(score: ScoreAccount) {}
            // Signs in only when the server reports the user has not signed in yet; otherwise it
            // just shows a toast.
            override fun refreshIsSignInStatus(isSignIn: Boolean) {
                if (isSignIn) {
                    showToast("已签到")
                } else {
                    presenter?.signIn()
                }
            }

            // A null result shows nothing; otherwise the dialog takes today's and tomorrow's
            // points from the "integral" and "tomorrow_integral" fields as floats.
            override fun refreshSignInStatus(jsonObject: JsonObject?) {
                if (jsonObject != null) {
                    val signInScoreDialog = SignInScoreDialog(context)
                    signInScoreDialog.setDayCount(
                        jsonObject["integral"].asFloat
                    )
                    signInScoreDialog.setNextCount(
                        jsonObject["tomorrow_integral"].asFloat
                    )
                    // After the dialog is closed, the balance and the first list page are
                    // reloaded, so the new points appear.
                    signInScoreDialog.setIKnowCall {
                        signInScoreDialog.dismiss()
                        scoreLogic.getAccount()
                        scoreLogic.getFirstList()
                    }
                    signInScoreDialog.show()
                }
            }
        }
        presenter = MinePresenter(mv)
        // Runs after the listener registration and the presenter are set up, so every result has a
        // receiver.
        getData()
    }

    override fun onResume() {
        super.onResume()
        // One-shot: the flag is cleared before reloading, so later resumes do not refetch.
        if (isSkipShopState) {
            isSkipShopState = false
            scoreLogic.getAccount()
            scoreLogic.getFirstList()
        }
    }

    fun getData() {
        scoreLogic.getAccount()
        scoreLogic.getRule()
        scoreLogic.getMallUrl()
    }

    fun getList() {
        // Shows the loading view before the request; its result ends in the SCORE_LIST branch.
        myRecyclerView?.showLoadView(com.chad.library.R.string.loading)
        scoreLogic.getList()
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        when (eventID) {
            ScoreLogic.SCORE_ACCOUNT -> {
                // The cast is unchecked and relies on ScoreLogic sending a ServerBean of the
                // matching type for each event id.
                val serverBean = args[0] as ServerBean<ScoreAccount>
                if (serverBean.isSuc) {
                    scoreAccount = serverBean.data
                    binding.scoreCountText.text = scoreAccount?.integral
                }
            }

            ScoreLogic.SCORE_LIST -> {
                val serverBean = args[0] as ServerBean<List<NewScoreEntity>>
                if (serverBean.isSuc) {
                    // Before the list is filled, its container goes back to MATCH_PARENT, undoing
                    // the fixed height set after the rules loaded.
                    resetChildWh(false)
                    refreshList(serverBean.data!!)
                } else {
                    // Code -9996 clears the list and shows a fail view with no retry button; any
                    // other failure shows the server message and a retry button that reloads the
                    // list.
                    if (serverBean.code == -9996) {
                        refreshList(ArrayList())
                        myRecyclerView?.loadFail(
                            LoadFailView.Builder(context).errorMsg("暂无数据").build()
                        )
                    } else {
                        myRecyclerView?.loadFail(
                            LoadFailView.Builder(context).errorMsg(serverBean.showMsg())
                                .errorBtnMsg(R.string.again_try_click).onCLick {
                                    myRecyclerView?.showLoadView(
                                        com.chad.library.R.string.loading
                                    )
                                    scoreLogic.getList()
                                }.build()
                        )
                    }
                }
            }

            ScoreLogic.SCORE_RULE -> {
                val serverBean = args[0] as ServerBean<List<ScoreRule>>
                if (serverBean.isSuc) {
                    refreshRule(serverBean.data!!)
                    // The 100 ms delay gives the newly added rule rows time to lay out before
                    // resetChildWh measures heights and the first page is requested.
                    binding.root.postDelayed({
                        resetChildWh(true)
                        getList()
                    }, 100)
                }
            }

            ScoreLogic.MALL_URL -> {
                val serverBean = args[0] as ServerBean<String>
                if (serverBean.isSuc) {
                    mallUrl = serverBean.data!!
                }
            }
        }
    }

    /**
     * Inflates one row per rule into the "get score" content layout, sets its button text by rule
     * type and wires a click action for that type.
     */
    private fun refreshRule(scoreRules: List<ScoreRule>) {
        val count = scoreRules.size
        val paint = Paint()
        paint.textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_12)
        // Every button gets the same width, the pre_start_trip text measured at 12 sp plus twice
        // dp_16; a 90 px text and 48 px padding give 90 + 96 = 186 px.
        val parentWidth =
            paint.measureText(getString(R.string.pre_start_trip)) + WindowUtils.getSp(R.dimen.dp_16) * 2
        for (i in 0 until count) {
            val binding2: ActivityScoreRuleItemBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.activity_score_rule_item,
                    null,
                    false
                )
            val scoreRule = scoreRules[i]
            binding2.run {
                //执行变量绑定:参数1为xml中variable的BR id;后面为绑定的数据
                setVariable(30, scoreRule)
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.getScoreLayout.contentLayout.addView(binding2.root, layoutParams)
            val bLayoutParams = binding2.btnText.layoutParams
            bLayoutParams.width = parentWidth.toInt()
            binding2.btnText.layoutParams = bLayoutParams
            // The type is captured per row, so each click handler acts on its own rule; types
            // outside 1, 2, 3, 5 and 6 keep the layout's default text and do nothing on click.
            val type = scoreRule.type
            L.i(
                TAG, "refreshRule",
                "type=$type" + "scoreRule.value=${scoreRule.name}"
            )
            when (type) {
                //跳转控制器 1 ---故障诊断 2 ---里程检测 3 ---商城购买
                //5---每日签到 6 ---幸运转盘
                1 -> {
                    binding2.btnText.setText(R.string.pre_go_diag)
                }

                5 -> {
                    binding2.btnText.setText(R.string.pre_go_sign_in)
                }

                3 -> {
                    binding2.btnText.setText(R.string.pre_go_buy)
                }

                2 -> {
                    binding2.btnText.setText(R.string.pre_start_trip)
                }

                6 -> {
                    binding2.btnText.setText(R.string.pre_start_trip)
                }
            }
            binding2.btnText.setOnClickListener {
                if (Utils.isTooWorryClick(1500L)) {
                    return@setOnClickListener
                }
                when (type) {
                    2 -> {
                        // Puts the rule's integral value into the format string of the tip dialog.
                        val s: String = String.format(
                            getString(R.string.pre_trip_get_score_tip),
                            scoreRule.integral
                        )
                        val tipDialog1 = TipDialog1.Builder(context)
                            .title(R.string.diag_alert_title_info)
                            .content(s)
                            .buttonText(R.string.Ok)
                            .build()
                        tipDialog1.show()
                    }

                    5 -> {
                        // Starts the sign-in check; the reply comes back in refreshIsSignInStatus.
                        presenter?.loadIsSignIn()
                    }

                    1 -> {
                        BasicDetectionDock(this).dock()
                    }

                    3 -> {
                        // Uses a URL from the "diag4.goods_detail" config key, not the mallUrl
                        // field used by the mall button.
                        val mallUrl = ConfigLogic().getUrl("diag4.goods_detail")
                        if (StringUtils.isEmpty(mallUrl)) {
                            showToast(R.string.pre_load_url_error)
                            return@setOnClickListener
                        }
                        if (BindMobileHelper.isBindMobile(this)) {
                            val sb = StringBuilder(mallUrl)
                            // The empty check above returns early, so this non-null assertion runs
                            // only on a non-empty URL; the "?" or "&" joining matches the mall
                            // button.
                            if (!mallUrl!!.contains("?")) {
                                sb.append("?")
                            } else if (!mallUrl.endsWith("?")) {
                                sb.append("&")
                            }
                            // The app id, mobile number and is_share flag go into a JSON object
                            // whose UTF-8 bytes are Base64-encoded into the single "share"
                            // parameter.
                            val jo = JsonObject()
                            jo.addProperty("app_id", "YOUR_APP_ID")
                            jo.addProperty(
                                "mobile",
                                UserInfoManager.getInstance().userInfo.mobile
                            )
                            jo.addProperty("is_share", "0")
                            try {
                                val base64Url = Base64.encode(
                                    jo.toString().toByteArray(StandardCharsets.UTF_8)
                                )
                                sb.append("share").append("=").append(base64Url)
                                UrlWebViewActivity.start(
                                    this,
                                    WebViewEntity.create(sb.toString()),
                                    BuyWebViewActivity::class.java
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    6 -> {
                        val tipDialog1 = TipDialog1.Builder(context)
                            .title(R.string.diag_alert_title_info)
                            .content(R.string.pre_trip_end_get_luck_draw)
                            .buttonText(R.string.Ok)
                            .build()
                        tipDialog1.show()
                    }
                }
            }
        }
    }

    /**
     * The first call creates the adapter and hands it to the list view; later calls only replace
     * the adapter's data.
     */
    private fun refreshList(newScoreEntities: List<NewScoreEntity>) {
        if (adapter == null) {
            adapter = MyRecyclerViewAdapter1(
                R.layout.activity_score_list_item, 24, newScoreEntities
            )
            myRecyclerView?.setBaseAdapter(adapter as RecyclerView.Adapter<*>)
            return
        }
        adapter!!.setNewData(newScoreEntities)
    }

    /**
     * With true, it fixes the list container's height to the space below the collapsing toolbar;
     * with false, it restores MATCH_PARENT and attaches the list to the container again.
     */
    private fun resetChildWh(contentFullState: Boolean) {
        if (contentFullState) {
            val sizes = intArrayOf(binding.root.width, binding.root.height)
            val topLayoutSizes =
                intArrayOf(binding.topLayout.width, binding.collapsingToolbarlayout.height)
            // A 2000 px root and a 600 px collapsing toolbar give the list a height of 1400 px.
            val realHeight = sizes[1] - topLayoutSizes[1]
            val layoutParams = binding!!.scoreListLayout.layoutParams
            layoutParams.height = realHeight
            binding!!.scoreListLayout.layoutParams = layoutParams
        } else {
            val layoutParams = binding!!.scoreListLayout.layoutParams
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            binding!!.scoreListLayout.layoutParams = layoutParams
            // Attaching the list again after the height change makes it fill the container.
            myRecyclerView?.intoOtherViewGroupMatchParent(binding!!.scoreListLayout)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the requests still pending in ScoreLogic when the screen is destroyed.
        scoreLogic.cancelRequest()
    }
}
