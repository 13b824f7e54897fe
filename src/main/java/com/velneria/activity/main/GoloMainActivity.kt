/*
 * Runs the app's home screen: a ViewPager whose pages come from five MainBaseHandler instances,
 * plus a bottom bar built from the same handlers. Both swipes and bottom-bar taps go through
 * setCurrentClick, so currentClickIndex is the shared tab state, and it is -1 until a tab is first
 * selected. The pager adapter is only installed when the presenter calls refreshAdapter, and the
 * fragments there are built from the bundle that onCreate reads from the launch intent. The
 * activity also binds BleService and hands its service to SerialBleConnectionManager, and it
 * pushes vehicle lists from VehicleLogic into AllMyCarsViewModel.
 */
package com.velneria.activity.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.advert.AdvertEntity
import com.renvenix.golo3.business.logic.interest.InterestLogic
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.vehicle.AllMyCarsViewModel
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.databinding.SixMainBinding
import com.renvenix.golo3.general.blue.BleService
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.config.ConfigLogic
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.control.MyStatePagerAdapter
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.utils.GoloIntentManager
import com.orhanobut.logger.Logger
import com.velneria.activity.car.ble.SerialBleConnectionManager
import com.velneria.presenter.main.MainContract
import com.velneria.presenter.main.MainPresenter
import com.velneria.utils.DiaglogUtil
import java.util.HashMap

/**
 * APP首页
 */
class GoloMainActivity : BaseActivity(), MainContract.View, PropertyListener{

    private lateinit var binding: SixMainBinding

    /**
     * Set the first time onResume opens the notification settings, so that screen opens at most
     * once per activity instance even though onResume runs many times.
     */
    private var showOpenNotify: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.d("xxx onCreateView GoloMainActivity onCreate *********************")
        mVehicleLogic = VehicleLogic.getInstance()
        // Registers for QUERY_VEHICLES so vehicle query results arrive in onMessageReceive.
        mVehicleLogic.addListener1(this, VehicleLogic.QUERY_VEHICLES)

        Logger.d("GoloMainActivity onCreate")
        binding = DataBindingUtil.inflate(
            inflater, R.layout.six_main, null, false
        )
        setContentView(binding.root)
        binding.container.setNoScroll(false)

        // The order of this list fixes the tab indexes: the bottom-bar tags, getIndex and the
        // fallback to tab 0 in onResume and refreshAdapter all rely on it.
        mainBaseHandlers = arrayListOf(
            HPHandler(this),
            UseCarHandler(this),
            CarCareHandler(this),
            MessageHandler(this),
            MineHandler(this)
        )
        // Must run after mainBaseHandlers is assigned, because initBottom iterates it.
        initBottom()

        // With five handlers the limit is 5, so every page stays alive when another tab is shown.
        binding.container.offscreenPageLimit = mainBaseHandlers.size
        binding.container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swipes use the same path as bottom-bar taps, so the login gate and visibility
                // updates apply to both.
                setCurrentClick(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mainPresenter = MainPresenter(this)
        // Extras take priority. Otherwise each URI query parameter is copied in as a string, so a
        // query of tag=x&id=3 gives a bundle with "tag" set to "x" and "id" set to "3". With
        // neither, bundle stays null and handlers get null in getFragment.
        val bundle1 = intent.extras
        if (bundle1 != null) {
            bundle = bundle1
        } else {
            val uri = intent.data
            if (uri != null) {
                bundle = Bundle()
                for (key in uri.queryParameterNames) {
                    bundle?.putString(key, uri.getQueryParameter(key))
                }
            }
        }

        showPrivacy()


        // BIND_AUTO_CREATE creates the service if it is not running, and conn then passes its
        // service to SerialBleConnectionManager.
        bindService(Intent(this, BleService::class.java), conn, Context.BIND_AUTO_CREATE)

        vehicleLogic = VehicleLogic.getInstance()
        val reqMap = HashMap<String, String>()
        reqMap["lan_id_or_name"] = Utils.getRequestLanguage()
        reqMap["is_abroad"] = "0"
        // The brand list request runs 5000 ms later on the shared handler. If
        // ApplicationConfig.handler is null, the request is skipped.
        ApplicationConfig.handler?.postDelayed(Runnable { vehicleLogic?.getCarBrandList(reqMap) },5000)
    }

    private fun showPrivacy() {
        // The flag is saved only inside the dialog callback, so the privacy dialog shows again on
        // every onCreate until that callback has run.
        val isshowprivacy = SPUtils.getInstance("guid").get("isshowprivacy", false)
        if (!isshowprivacy!!) {
            DiaglogUtil.showPrivacy(this){
                SPUtils.getInstance("guid").save("isshowprivacy", true)
            }
        }
    }

    private fun showFirstInstallDialog() {
        if (ApplicationConfig.appInfo?.firstInstall!!) {
            TipDialog1.Builder(this)
                .title(R.string.pre_quick_get_start)
                .content(R.string.pre_quick_get_start_tip)
                .buttonText(
                    R.string.pre_cancel,
                    R.string.to_see_report
                )
                .buttonClick { dialog, position, which ->
                    if (position == 1) {
                        showProgressDialog(com.chad.library.R.string.loading, null)
                        ConfigLogic().requestConfigUrls("common_problem.operation_guide") {
                            ApplicationConfig.handler?.post {
                                dismissProgressDialog()
                                UrlWebViewActivity.start(
                                    this@GoloMainActivity,
                                    WebViewEntity.create(
                                        getString(
                                            R.string.pre_quick_get_start
                                        ),
                                        ConfigLogic().getUrl("common_problem.operation_guide")
                                    )
                                )
                            }
                        }
                    }
                    dialog.dismiss()
                }
                .build()
                .show()
            ApplicationConfig.appInfo!!.firstInstall = false
        }
    }
    private var bundle: Bundle? = null

    private fun getIndex(intent: Intent): Int {
        // Matches the "tag" extra against each handler's tag. If the tag is missing or matches
        // nothing, the current tab is kept, or tab 0 is used when none has been selected yet
        // (currentClickIndex is -1).
        val currentTag = intent.getStringExtra("tag")
        for (i in mainBaseHandlers.indices) {
            if (mainBaseHandlers[i].tag == currentTag) {
                return i
            }
        }
        return if (currentClickIndex != -1) currentClickIndex else 0
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ActivityStackUtils.finishOtherActivity(javaClass)
        val click = getIndex(intent)
        L.d(TAG, "onNewIntent", "click=$click")
        setCurrentClick(click)
        // The extras reach the handler at click even when setCurrentClick returned early to start
        // login.
        mainBaseHandlers[click].onNewIntent(intent.extras)
        binding.bottomMenuLayout.visibility = View.VISIBLE
    }


    override fun onResume() {
        super.onResume()
        if (!Utils.isNetworkAssessable(this)) {
            showToast(R.string.pleasechecknet)
        }
        val size = mainBaseHandlers.size
        // A range check is needed because currentClickIndex is -1 before any tab has been
        // selected.
        if (currentClickIndex in 0 until size) {
            mainBaseHandlers[currentClickIndex].resetTitleView()
        }
        mainPresenter.onResume()
        for (i in mainBaseHandlers.indices) {
            mainBaseHandlers[i].onResume()
        }

        if (!IntentUtils.notifyIsOpen(this) && !showOpenNotify) {
            showOpenNotify = true
            IntentUtils.startNotify(this)
        }
        mainPresenter.getAdvert()
        if (!UserInfoManager.getInstance().checkIsLogin()) {
            // A logged-out user is moved off a login-only tab to tab 0. setCurrentClick checks
            // login again for tab 0.
            if (currentClickIndex in 0 until size && mainBaseHandlers[currentClickIndex].clickIsNeedLogin) {
                setCurrentClick(0)
            }
        }
        if (UserInfoManager.getInstance().checkIsLogin()) {
            // After login, the interest picker opens on every resume until the isSelectInterest
            // flag becomes true.
            val isSelect = SPUtils.getInstance().get("isSelectInterest", false)
            Logger.d("isSelectInterest:$isSelect")
            if (!isSelect!!) {
                IntentUtils.startIntent(this, UriConstants.appInterestPlus)
            }
        }
    }

    private var fragments: MutableList<Fragment>? = null
    private var vehicleLogic: VehicleLogic? = null
    private val interestLogic = InterestLogic(this)


    override fun refreshAdapter() {
        // On the first call this creates the list. On later calls it removes the old pager views
        // and fragments before rebuilding them.
        if (fragments == null) {
            fragments = ArrayList()
        } else {
            binding.container.removeAllViewsInLayout()
            binding.container.removeAllViews()
            fragments?.clear()
        }
        for (i in mainBaseHandlers.indices) {
            val temp = mainBaseHandlers[i]
            // Each handler is reset before its fragment is created. A null fragment from
            // getFragment throws here because of the !! operator.
            temp.reset()
            if (fragments != null) {
                fragments!!.add(temp.getFragment(bundle)!!)
            }
        }
        binding.container.adapter =
            MyStatePagerAdapter(supportFragmentManager, fragments!!)
        // Every rebuild returns to tab 0.
        setCurrentClick(0)
        binding.bottomMenuLayout.visibility = View.VISIBLE
    }

    override fun refreshAdvert(advertEntity: AdvertEntity) {
        // Opens AdvertActivity with the entity passed as the "advert" extra.
        val intent = Intent(this@GoloMainActivity, AdvertActivity::class.java)
        intent.putExtra("advert",advertEntity)
        startActivity(intent)
    }

    private fun initBottom() {
        for (i in mainBaseHandlers.indices) {
            val view = mainBaseHandlers[i].getBottomMenuView()
            // A width of 0 with a weight of 1 splits the bar equally, so five handlers get one
            // fifth each.
            val lp = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            lp.weight = 1f
            binding.bottomMenuLayout.addView(view, lp)
            // The tag stores the tab index that the click listener reads back. Tapping the tab
            // that is already current does nothing.
            view.tag = i
            view.setOnClickListener{
                val click = it.tag as Int
                if (currentClickIndex == click) {
                    return@setOnClickListener
                }
                setCurrentClick(click)
            }
        }
    }

    @Volatile
    private var currentClickIndex = -1
    @Synchronized
    private fun setCurrentClick(index: Int) {
        // Out-of-range indexes are ignored. When startLoginActivity returns true for a login-only
        // tab, the tab does not change.
        if (index < 0 || index >= mainBaseHandlers.size) {
            return
        }
        val mainBaseHandler = mainBaseHandlers[index]
        if (mainBaseHandler.clickIsNeedLogin && GoloIntentManager.startLoginActivity(this)) {
            return
        }
        // The new handler is made visible before the previous one is hidden. Hiding is skipped
        // when the same index is chosen again.
        mainBaseHandler.userVisible(true)
        val size = mainBaseHandlers.size
        if (currentClickIndex in 0 until size && currentClickIndex != index) {
            mainBaseHandlers[currentClickIndex].userVisible(false)
        }
        // Changing currentItem to another page fires onPageSelected, which calls this method again
        // on the same thread before currentClickIndex is updated. The monitor is reentrant, so the
        // nested call repeats the same visibility steps.
        binding.container.currentItem = index
        currentClickIndex = index
    }


    override fun rightClick(clickIndex: Int, view: View) {
        // Delegates to the current handler, so it needs currentClickIndex to be a valid index.
        mainBaseHandlers[currentClickIndex].rightClick(clickIndex, view)
    }

    override fun leftClick(view: View) {
        mainBaseHandlers[currentClickIndex].leftClick(view)
    }

    /**
     * 记录点击返回键时刻毫秒值
     */
    private var firstTime = System.currentTimeMillis()
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed. A press more than 2000 ms after the last recorded time shows a
        // toast and records the time. A press within 2000 ms moves the task to the background
        // instead of finishing it. For example, presses at 10000 and 11500 ms send the app back.
        // firstTime starts at construction, so a press within 2 s of creation also moves the task
        // back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val secondTime = System.currentTimeMillis()
            if (secondTime - firstTime > 2000) {
                showToast(R.string.another_click_to_quit)
                firstTime = secondTime
            } else {
                moveTaskToBack(true)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun refreshHandler() {
        // Refreshes only the current tab. There is no range check here.
        mainBaseHandlers[currentClickIndex].onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 with RESULT_OK fetches the advert again.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            mainPresenter.getAdvert()
        }
    }

    override fun onDestroy() {
        Logger.d("xxx onCreateView GoloMainActivity destroy *********************")
        super.onDestroy()
        mainPresenter.onDestroy()
        for (handler in mainBaseHandlers) {
            handler.onDestroy()
        }
        // Clears the manager's service reference before stopping BleService, so its users no
        // longer see the service.
        SerialBleConnectionManager.setBleService(null)
        stopService(Intent(this, BleService::class.java))
    }

    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The binder is cast to BleService.BleBinder, and its service is shared through
            // SerialBleConnectionManager. On disconnect the reference is cleared.
            SerialBleConnectionManager.setBleService((service as BleService.BleBinder).bleService)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            SerialBleConnectionManager.setBleService(null)
        }
    }

    /**
     * Assigned in onCreate. Any method reached before that would throw.
     */
    private lateinit var mainBaseHandlers:List<MainBaseHandler>
    private lateinit var mainPresenter: MainPresenter
    private lateinit var mVehicleLogic: VehicleLogic
    override fun onMessageReceive(
        sender: Any?,
        eventID: Int,
        vararg args: Any?
    ) {
        super.onMessageReceive(sender, eventID, *args)
        // Only VehicleLogic QUERY_VEHICLES events are handled. args[1] carries the vehicle list.
        if (sender is VehicleLogic) {
            when (eventID) {
                VehicleLogic.QUERY_VEHICLES -> {
                    if (null != args[1]) {
                        val carCordList = args[1] as List<Vehicle>
                        Logger.d("xxx onCreateView **** QUERY_VEHICLES carCordList size:" + carCordList.size)
                        // Empty lists are not posted, so the view model keeps its previous list.
                        // ViewModelProvider(this) returns the same activity-scoped instance on
                        // each call.
                        if (carCordList.isNotEmpty()) {
                            ViewModelProvider(this).get(AllMyCarsViewModel::class.java).data.value= carCordList
                        }
                    }
                }
            }
        }
    }


}
