/*
 * The "Mine" screen wires each entry view to a URI through IntentUtils and sends data loading and
 * sign-in to MinePresenter. The presenter answers through the MineContract.View methods, which
 * look up their views in rootView and fill them. A refresh reloads the user info, score, profit
 * and new-version flag. Sign-in takes two steps: first check the status, then sign in and show the
 * earned points. The presenter is destroyed with the fragment.
 */
package com.velneria.activity.main

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.im.mine.model.UpdateInfo
import com.renvenix.golo3.business.logic.profit.Profit
import com.renvenix.golo3.business.logic.score.ScoreAccount
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.config.UserInfo
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.velneria.presenter.mine.MineContract
import com.velneria.presenter.mine.MinePresenter

/**
 * 我的：用户信息、积分、收益、签到、新版本，以及我的爱车、设备、订单、设置入口
 */
class MineFragment : BaseFragment(), MineContract.View {
    private var presenter: MineContract.Presenter? = null
    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.mine_frag_layout, container, false)
        rootView = view
        // Views missing from the layout are skipped through the safe call, so the layout may leave
        // out any entry.
        open(view, R.id.mine_head, UriConstants.appUserInfo)
        open(view, R.id.mine_score, UriConstants.appScore)
        open(view, R.id.mine_profit, UriConstants.appProfit)
        open(view, R.id.mine_cars, UriConstants.appCars)
        open(view, R.id.mine_devices, UriConstants.appDevices)
        open(view, R.id.mine_orders, UriConstants.appOrder)
        open(view, R.id.mine_setting, UriConstants.appSet)
        // The presenter is looked up when the view is clicked, so this listener works even though
        // the presenter is created after it.
        view.findViewById<View>(R.id.mine_sign_in)?.setOnClickListener { presenter?.loadIsSignIn() }
        presenter = MinePresenter(this)
        return view
    }

    private fun open(view: View, id: Int, uri: Uri) {
        view.findViewById<View>(id)?.setOnClickListener { IntentUtils.startIntent(requireContext(), uri) }
    }

    /**
     * Only a refresh request triggers loading, and each result comes back through its own refresh…
     * callback.
     */
    override fun refreshUI(isRefresh: Boolean) {
        super.refreshUI(isRefresh)
        if (isRefresh) {
            presenter?.loadUserInfo()
            presenter?.loadUserScore()
            presenter?.loadUserProfit()
            presenter?.loadSoftNewVersion()
        }
    }

    override fun refreshUserInfo(userInfo: UserInfo) {
        rootView?.findViewById<TextView>(R.id.mine_name)?.text = userInfo.showName
        rootView?.findViewById<ImageView>(R.id.mine_avatar)?.let {
            Glide.with(this).load(userInfo.face_url).placeholder(R.drawable.square_default_head).into(it)
        }
    }

    override fun refreshUserScore(account: ScoreAccount) {
        // A null integral shows "0".
        rootView?.findViewById<TextView>(R.id.mine_score_value)?.text = account.integral ?: "0"
    }

    override fun refreshUserProfit(profit: Profit) {
        rootView?.findViewById<TextView>(R.id.mine_profit_value)?.text = profit.profit_total.toString()
    }

    // 已签到只提示；未签到则去签到，结果由 refreshSignInStatus 返回
    override fun refreshIsSignInStatus(isSignIn: Boolean) {
        if (isSignIn) {
            showToast(R.string.mine_signed_in)
        } else {
            presenter?.signIn()
        }
    }

    override fun refreshSignInStatus(obj: JsonObject?) {
        if (obj != null) {
            val dialog = SignInScoreDialog(context)
            // Today's points come from "integral" and tomorrow's from "tomorrow_integral", both
            // read as floats.
            dialog.setDayCount(obj["integral"].asFloat)
            dialog.setNextCount(obj["tomorrow_integral"].asFloat)
            dialog.setIKnowCall {
                dialog.dismiss()
                // The score is reloaded after the dialog closes, so the new points appear on the
                // screen.
                presenter?.loadUserScore()
            }
            dialog.show()
        }
    }

    override fun refreshSoftNewVersion(updateInfo: UpdateInfo?) {
        // The new-version marker is visible only when the presenter reports an UpdateInfo.
        rootView?.findViewById<View>(R.id.mine_new_version)?.visibility =
            if (updateInfo == null) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the fragment's own teardown.
        presenter?.onDestroy()
    }
}
