/*
 * Shows the user's points account, the ways to earn points and a points history list, all filled
 * from ScoreLogic requests. onCreate builds the collapsing header, registers the activity for
 * three ScoreLogic event ids and calls getData, which fires the account, rule and list requests.
 * Each reply comes back through onMessageReceive, which routes it by event id to the header texts,
 * refreshRule or refreshList. scoreAccount is kept so the explanation link can open its rule URL
 * later, and myRecyclerView must exist before getList runs because getList shows its loading view.
 * onDestroy cancels whatever ScoreLogic still has pending.
 */
package com.velneria.activity.score

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.score.NewScoreEntity
import com.renvenix.golo3.business.logic.score.ScoreAccount
import com.renvenix.golo3.business.logic.score.ScoreLogic
import com.renvenix.golo3.business.logic.score.ScoreRule
import com.renvenix.golo3.databinding.ActivityScoreLayoutBinding
import com.renvenix.golo3.databinding.ActivityScoreListItemBinding
import com.renvenix.golo3.databinding.ActivityScoreRuleItemBinding
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ConfigLogic
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.Base64
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.general.view.load.ILoadFailView
import com.renvenix.golo3.general.view.load.LoadFailView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.JsonObject
import com.velneria.dock.BasicDetectionDock
import com.velneria.utils.BindMobileHelper

import java.nio.charset.StandardCharsets

/**
 * 积分&商城界面
 */
class ScoresActivity : BaseActivity() {
    private lateinit var binding: ActivityScoreLayoutBinding
    private var myRecyclerView: MyRecyclerView? = null
    /**
     * Null until the first successful account reply; the explanation link ignores taps while it is
     * null.
     */
    private var scoreAccount: ScoreAccount? = null
    private var scoreLogic: ScoreLogic? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.translucentStatusBar(this, false)
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_score_layout, null, false)
        // The toolbar's top margin is set to the status bar height so it sits below the
        // translucent status bar.
        var lp=binding.cdToolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        lp.topMargin=StatusUtils.getStatusBarHeight(this)
        binding.cdToolbar.layoutParams=lp
        binding.cdApplayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener {
            appBarlayout:AppBarLayout?, i->
            Log.i("offset","offset="+i)
            var isDark=true
            var mtop=binding.cdToolbar.layoutParams.height
            // The title turns dark only within the last toolbar-height pixels of collapse: with
            // totalScrollRange 500 and a toolbar height of 150, offsets from -350 to -500 give a
            // black title and back icon, and anything less collapsed gives white.
            if( appBarlayout!!.totalScrollRange-mtop<=Math.abs(i)&& Math.abs(i)<= appBarlayout.totalScrollRange){
                binding.titleText.setTextColor(WindowUtils.getColor(R.color.color_333333))
                binding.backImg.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
                isDark=true
            }else{
                binding.titleText.setTextColor(WindowUtils.getColor(R.color.color_white))
                binding.backImg.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                isDark=false
            }
            // The status bar flag follows the same choice and is re-applied on every offset
            // change; onCreate starts it at false.
            StatusUtils.translucentStatusBar(this, isDark)
        })
        // On each layout change the app bar's behavior gets a drag callback that refuses drags, so
        // the header cannot be dragged by touching it directly; the cast requires the app bar's
        // behavior to be an AppBarLayout.Behavior.
        binding.cdApplayout.addOnLayoutChangeListener { view: View?, i: Int, i1: Int, i2: Int, i3: Int,
                                                        i4: Int, i5: Int, i6: Int, i7: Int ->
            val params=binding.cdApplayout.layoutParams as CoordinatorLayout.LayoutParams
            val appBarLayoutBehavior=params.behavior as AppBarLayout.Behavior
            appBarLayoutBehavior.setDragCallback(object :AppBarLayout.Behavior.DragCallback(){
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })
        }
        initView(binding.getRoot())
        scoreLogic = ScoreLogic(this)
        // Registers for the three event ids handled in onMessageReceive, and this happens before
        // getData fires the requests.
        scoreLogic!!.addListener1(this, ScoreLogic.SCORE_ACCOUNT, ScoreLogic.SCORE_LIST, ScoreLogic.SCORE_RULE)
        binding.backImg.setOnClickListener { finish() }
        binding.explainText.setOnClickListener(View.OnClickListener {
            if (null == scoreAccount) {
                return@OnClickListener
            }
            UrlWebViewActivity.start(context, WebViewEntity.create(getString(R.string.pre_score_rule), scoreAccount!!.integral_rule_url))
        })
        binding.getScoreLayout.titleText.setText(R.string.pre_get_score)
        binding.scoreListLayout.titleText.setText(R.string.pre_score_list)

        // Only the bottom pull is used: onRefresh is empty, and onLoadMore calls getList, which
        // requests the list again and shows it through refreshList.
        myRecyclerView = MyRecyclerView.create(this).refreshDirection(SwipeRefreshLayoutDirection.BOTTOM)
                .onRefreshListener(object : MySwipeRefreshView.OnRefreshListener {
                    override fun onRefresh() {}
                    override fun onLoadMore() {
                        getList()
                    }
                }).build()
        myRecyclerView!!.intoOtherViewGroupWrapContent(binding.scoreListLayout.contentLayout as ViewGroup)

        getData()
    }

    /**
     * Called once from onCreate; the list request goes through getList so the loading view is
     * shown first.
     */
    fun getData() {
        // The results are handled by event id in onMessageReceive.
        scoreLogic!!.getAccount()
        scoreLogic!!.getRule()
        getList()
    }

    fun getList() {
        myRecyclerView!!.showLoadView(com.chad.library.R.string.loading)
        scoreLogic!!.getList()
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg params: Any) {
        super.onMessageReceive(sender, eventID, *params)
        when (eventID) {
            ScoreLogic.SCORE_ACCOUNT -> {
                // params[0] is cast unchecked to the reply type; a failed reply leaves the header
                // texts and scoreAccount as they were.
                val serverBean = params[0] as ServerBean<ScoreAccount>
                if (serverBean.isSuc) {
                    scoreAccount = serverBean.data
                    binding.scoreCountText.setText(scoreAccount!!.integral)
                    binding.sharsCountText.setText(scoreAccount!!.shares)

                }
            }
            ScoreLogic.SCORE_LIST -> {
                val serverBeanList = params[0] as ServerBean<List<NewScoreEntity>>
                if (serverBeanList.isSuc) {
                    refreshList(serverBeanList.data)
                } else {
                    // A failure with code -9996 first installs an empty adapter so the old rows
                    // disappear; every failure then shows a fail view whose retry button repeats
                    // what getList does.
                    if (serverBeanList.code == -9996) {
                        refreshList(ArrayList())
                    }
                    myRecyclerView!!.loadFail(LoadFailView.Builder(context).errorMsg(serverBeanList.showMsg())
                            .errorBtnMsg(R.string.again_try_click)
                            .onCLick {
                                myRecyclerView!!.showLoadView(com.chad.library.R.string.loading)
                                scoreLogic!!.getList()
                            }.build() as ILoadFailView)
                }
            }
            ScoreLogic.SCORE_RULE -> {
                val severBeanRule = params[0] as ServerBean<List<ScoreRule>>
                if (severBeanRule.isSuc) {
                    refreshRule(severBeanRule.data)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Adds one row per rule to the get-score section in list order, without removing rows already
     * there. The row button's label and action depend on type: 1 starts basic detection, 2 shows a
     * tip with the rule's points, and 3 opens the goods page. Other types keep the layout's
     * default label and do nothing on click.
     */
    private fun refreshRule(scoreRules: List<ScoreRule>) {
        for (i in scoreRules.indices) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_score_rule_item, null, false) as ActivityScoreRuleItemBinding
            val element = scoreRules[i]
            binding.setVariable(30, element)
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            this.binding.getScoreLayout.contentLayout.addView(binding.root, lp)
            // type is read once, so the label and the click branch always use the same value.
            val type = element.type
            when (type) {
                1 -> binding.btnText.setText(R.string.pre_go_diag)
                2 -> binding.btnText.setText(R.string.pre_start_trip)
                3 -> binding.btnText.setText(R.string.pre_go_buy)
                else -> {
                }
            }
            binding.btnText.setOnClickListener(View.OnClickListener {
                when (type) {
                    1 -> BasicDetectionDock(this@ScoresActivity).dock()
                    2 -> {
                        val builder = TipDialog1.Builder(context)
                                .title(R.string.diag_alert_title_info)
                        val dialog = builder.content(String.format(this@ScoresActivity.getString(R.string.pre_trip_get_score_tip), element.integral))
                                .buttonText(R.string.Ok).build() as TipDialog1
                        dialog.show()
                    }
                    3 -> {
                        // A missing URL shows a toast, and a user without a bound mobile is
                        // stopped by BindMobileHelper before anything is built.
                        val Url = ConfigLogic().getUrl("diag4.goods_detail")
                        if (StringUtils.isEmpty(Url)) {
                            showToast(R.string.pre_load_url_error)
                            return@OnClickListener
                        }
                        if (!BindMobileHelper.isBindMobile(this@ScoresActivity)) {
                            return@OnClickListener
                        }
                        // The separator depends on the URL: "h/x" gets "?", "h/x?a=1" gets "&",
                        // and "h/x?" gets nothing, so share always starts a new parameter.
                        val stringBuffer = StringBuilder(Url)
                        if (!Url!!.contains("?")) {
                            stringBuffer.append("?")
                        } else if (!Url.endsWith("?")) {
                            stringBuffer.append("&")
                        }
                        // The share value is the Base64 of this JSON as UTF-8 text and carries the
                        // current user's stored mobile number; if encoding or opening throws, the
                        // trace is printed and no page opens.
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("app_id", "YOUR_APP_ID")
                        jsonObject.addProperty("mobile", UserInfoManager.getInstance().userInfo.mobile)
                        jsonObject.addProperty("is_share", "0")
                        try {
                            val base64 = Base64.encode(jsonObject.toString().toByteArray(StandardCharsets.UTF_8))
                            stringBuffer.append("share").append("=").append(base64)
                            UrlWebViewActivity.start(this@ScoresActivity, WebViewEntity.create(stringBuffer.toString()))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }

    }

    /**
     * Each call installs a new adapter holding only the given list, so a load-more result replaces
     * the rows shown rather than adding to them.
     */
    private fun refreshList(newScoreEntities: List<NewScoreEntity>) {
        val adapter = MyRecyclerViewAdapter1<NewScoreEntity>(R.layout.activity_score_list_item, 24, newScoreEntities)
        myRecyclerView!!.setBaseAdapter(adapter)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips cancelling if onCreate never set scoreLogic.
        scoreLogic?.cancelRequest()
    }
}
