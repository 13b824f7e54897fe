/*
 * Lets the user watch a device's camera either through a Wifi-connected recorder fragment or as a
 * remote live stream, and take remote photos and clips. Tab 0 shows WifiLiveFragment through
 * action0 and addFragment, and tab 1 calls action1, which asks LiveLogic to start live. Results
 * come back through onMessageReceive, which passes the play URL to PLVideoView and starts a
 * heartbeat timer. Stop, heartbeat failure and camera switching work together through the isFinish
 * and isRestart flags, so a successful stop either closes the screen or starts live again. Every
 * live request takes its parameters from requestParams, so camType and commandId must be set
 * before a request is sent.
 */
package com.velneria.activity.live

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.live.CamsEntity
import com.renvenix.golo3.business.logic.live.CaptureInfo
import com.renvenix.golo3.business.logic.live.LiveInfo
import com.renvenix.golo3.business.logic.live.LiveLogic
import com.renvenix.golo3.databinding.ActivityLiveVideoBinding
import com.renvenix.golo3.dvr.act.LoggerSettingActivity
import com.renvenix.golo3.dvr.act.WifiLiveFragment
import com.renvenix.golo3.dvr.entity.SetEntity
import com.renvenix.golo3.dvr.logic.AuthorizedLogic
import com.renvenix.golo3.dvr.video.VideoFinalParam
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.TimerTaskUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.tools.toast
import com.renvenix.golo3.general.view.dialog.LoadingDialog
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.pili.pldroid.player.PLOnErrorListener
import com.pili.pldroid.player.PLOnInfoListener
import com.velneria.activity.main.NewCarFragment
import com.velneria.activity.main.Tf4gFragment
import com.velneria.utils.SocketUtil
import com.velneria.view.MediaController

import java.net.URLEncoder
import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers itself as listener on LiveLogic and AuthorizedLogic and handles both in
 * onMessageReceive; named timers are started and stopped through TimerTaskUtils by the keys
 * "heart_beat", "re_progress" and "get_resource".
 */
class LiveVideoActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any view is touched; every view access in this class goes
     * through it.
     */
    lateinit var binding: ActivityLiveVideoBinding
    /**
     * Created in onCreate before addFragment is first called; its listener registration routes
     * START_LIVE, STOP_LIVE, HEART_BEAT, CAPTURE, GET_RESOURCE, DEVICE_STATUS and REAR_STATE
     * results to onMessageReceive.
     */
    lateinit var liveLogic: LiveLogic
    lateinit var tf4gFragment: Tf4gFragment
    /**
     * Rebuilt on each clip press and dismissed either when the countdown reaches 0 or when the
     * CAPTURE result is a failure.
     */
    lateinit var takeLiveDialog: LoadingDialog
    lateinit var wifiLiveFragment: WifiLiveFragment
    /**
     * Last data from START_LIVE or HEART_BEAT; the back button treats non-null as a running
     * session that must be stopped before leaving.
     */
    var liveInfo: LiveInfo ?= null
    //是否是全屏
    private var isFullscreen = false
    private lateinit var mMediaController: MediaController
    /**
     * Set by the back button so that a successful STOP_LIVE calls finish; cleared again when that
     * stop fails.
     */
    var isFinish = false
    /**
     * Set just before a stopLive call that should be followed by startLive; the STOP_LIVE handler
     * reads and clears it on every result.
     */
    private var isRestart = false
    /**
     * Filled only by a successful GET_AUTHORIZED_STATE result; authorize iterates it, so it must
     * run after that result.
     */
    lateinit var authorities: List<SetEntity>
    /**
     * Created while the activity is constructed on the main thread, so the delayed posts below run
     * on the main looper and may touch views.
     */
    val handler = Handler()
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    /**
     * Index 0 is handled by action0 and index 1 by action1 in the tab listener.
     */
    val mTitles =
        arrayOf("Wifi连接", "4G远程连接")

    var imei: String? = null
    var serial_no : String ?= null

    /**
     * Refreshed every 5 seconds by the reachability loop; when true, selecting tab 1 asks for
     * confirmation before switching.
     */
    private var isConnDashCam = false
    /**
     * Either "front" or "rear"; sent as "camera" in requestParams and flipped by the switch button
     * and the failure dialog.
     */
    var camType = "front"

    // 60929：获取授权状态，60930：授权结果
    private val authorizedLogic = AuthorizedLogic().apply {
        addListener1(
            this@LiveVideoActivity,
            AuthorizedLogic.GET_AUTHORIZED_STATE,
            AuthorizedLogic.SET_AUTHORIZED_STATE
        )
    }

    /**
     * Empty until the first successful START_LIVE; requestParams only adds it once it is
     * non-empty.
     */
    private var commandId = ""
    /**
     * Task id from a successful CAPTURE, sent with getResource.
     */
    var taskId = ""
    /**
     * 1 after a photo press, 2 after a clip press, -1 before either; GET_RESOURCE uses it to pick
     * the success message.
     */
    var type = -1
    /**
     * Seconds counted by the heartbeat timer and compared with leftTime * 60.
     */
    var liveTime = 30
    /**
     * Countdown shown in the clip dialog, starting at 15 to match the duration "15" sent with the
     * clip request; reset to 15 when the countdown ends or the clip request fails.
     */
    var re_progress = 15

    //视频播放地址
    private var videoUrl = ""

    /**
     * Sets up the view, the media controller, the two map fragments and click handlers, creates
     * liveLogic, opens the Wifi view, fills the tabs and starts the recorder reachability loop.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.translucentStatusBar(this, false)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_008875))
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_live_video, null, false)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //创建控制器，为播放器编写好UI，为TextureView设置好控制器之后，这部分UI即会显示，如果不设置，则不会显示
        mMediaController = MediaController(this)
        //当需要全屏的时候，即调用监听，能获取全屏事件
        mMediaController.setAnchorView(binding.PLVideoView)
        // The fullscreen button only requests landscape; the layout change itself is done in
        // onConfigurationChanged, and imgPortrait returns to an unspecified orientation.
        mMediaController.setFullscreenListener { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
        serial_no = intent.getStringExtra("serial_no")
        imei = intent.getStringExtra("imei")

            // Each map container gets its own NewCarFragment built from the same bundle with back
            // = 1; fl_map2 is then shown or hidden by action0, action1 and the orientation
            // handler.
            val map = Bundle()
            map.putInt("back", 1)
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_map, BaseFragment.newInstance(map, NewCarFragment::class.java))
                .commitAllowingStateLoss()

            supportFragmentManager.beginTransaction()
                .add(R.id.fl_map2, BaseFragment.newInstance(map, NewCarFragment::class.java))
                .commitAllowingStateLoss()

        binding.settingImg.setOnClickListener(View.OnClickListener {
            // Each click handler in this class first returns early when
            // Utils.isTooWorryClick(1500L) reports true.
            if (Utils.isTooWorryClick(1500L)) return@OnClickListener
            goSetting()
        })

        binding.tvTakePhoto.setOnClickListener(View.OnClickListener {
            if (Utils.isTooWorryClick(1500L)) return@OnClickListener
            // type is set before the request so the later GET_RESOURCE result can tell a photo
            // from a clip; the progress dialog stays up until GET_RESOURCE or a failed CAPTURE
            // dismisses it.
            type = 1
            showProgressDialog("拍摄中...", null)
            liveLogic.capture(
                ArrayMap<String, String?>().apply {
                    put("serial_no", serial_no)
                    put("imei", imei)
                    put("camera", "1")
                    put("type", "1")
                }
            )
        })

        binding.tvTakeLive.setOnClickListener(View.OnClickListener {
            if (Utils.isTooWorryClick(1500L)) return@OnClickListener
            type = 2
            takeLiveDialog =
                LoadingDialog.Builder(context)
                    .loadText("录像中$re_progress...")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .build() as LoadingDialog
            takeLiveDialog.show()
            // Ticks once per second from 15: the dialog shows 14 after the first tick and closes
            // at 0, about 15 seconds later, after which re_progress is back at 15 for the next
            // clip.
            TimerTaskUtils.startTimer("re_progress", 1000, 1000, {
                re_progress--
                takeLiveDialog.customView.findViewById<TextView>(R.id.content_text)?.text =
                    "录像中$re_progress..."
                if (re_progress == 0) {
                    re_progress = 15
                    TimerTaskUtils.stopTimer("re_progress")
                    takeLiveDialog.dismiss()
                }
            }, ApplicationConfig.handler)
            // Unlike the photo request, this one adds duration "15"; its CAPTURE result waits for
            // the clip before fetching the resource.
            liveLogic.capture(
                ArrayMap<String, String?>().apply {
                    put("serial_no", serial_no)
                    put("imei", imei)
                    put("camera", "1")
                    put("type", "2")
                    put("duration", "15")
                }
            )
        })

        binding.imgPortrait.setOnClickListener(View.OnClickListener {
            if (Utils.isTooWorryClick(1500L)) return@OnClickListener
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        })
        binding.PLVideoView.displayAspectRatio =
            1 //设置视频的显示模式（让显示效果为flitparent铺满整个控件）

        binding.imgBack.setOnClickListener(View.OnClickListener {
            if (Utils.isTooWorryClick(1500L)) return@OnClickListener
            // With a session running, leaving goes through stopLive and STOP_LIVE success calls
            // finish; without one the activity finishes at once.
            if (liveInfo != null){
                showProgressDialog("停止直播中...", null)
                isFinish = true
                liveLogic.stopLive(requestParams)
            }else{
                finish()
            }

        })
        // Must come before addFragment below, because addFragment calls liveLogic and reading an
        // uninitialised lateinit property throws.
        liveLogic = (LiveLogic(this)).also {
            it.addListener1(
                this@LiveVideoActivity, LiveLogic.START_LIVE, LiveLogic.STOP_LIVE,
                LiveLogic.HEART_BEAT, LiveLogic.CAPTURE, LiveLogic.GET_RESOURCE,
                LiveLogic.DEVICE_STATUS, LiveLogic.REAR_STATE
            )
        }
        for (element in mTitles) {
            mTabEntities.add(TabEntity(element))
        }
        // Opens on the Wifi view; the stopLive sent here carries no commandId because none has
        // been received yet.
        addFragment("Normal")
        binding.tabLayout.setTabData(mTabEntities)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override  fun onTabSelect(position: Int) {
                Logger.d("onTabSelect")
                when (position) {
                    0 -> {
                        action0()
                    }
                    1 -> {
                        // When the recorder socket was last reachable, the user must confirm
                        // leaving Wifi play; the dialog then calls action1 or returns to tab 0.
                        if (isConnDashCam) {
                            showContinuingTipDialog()
                        } else {
                            action1()
                        }

                    }
                }
            }

            override  fun onTabReselect(position: Int) {
                Logger.d("onTabReselect")
            }
        })

        //检查是否连接行车记录仪
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine when the activity is destroyed, so the endless
            // loop ends at its next delay.
            while (true) {
                SocketUtil.checkSocketReachability(VideoFinalParam.DVR_IP, 7654) { isReachable ->
                    // 打印结果
                    Logger.d("checkSocketReachability:$isReachable")
                    isConnDashCam = isReachable
                    // wifiLiveFragment is a lateinit field set in addFragment; the check keeps a
                    // callback from reading it before it exists.
                    if (::wifiLiveFragment.isInitialized) {
                        wifiLiveFragment.updateIsConnDashCam(isReachable)
                    }
                }
                delay(5000)
            }
        }

        binding.ivSwitch.setOnClickListener {
            if (Utils.isTooWorryClick(1500L)) return@setOnClickListener
            // stopLive is sent while camType still names the old camera; only then is it flipped,
            // and action1 runs 2000 ms later to show the progress dialog and send startLive and
            // isRearSupport with the new camera.
            liveLogic.stopLive(requestParams)
            binding.PLVideoView.stopPlayback()
            TimerTaskUtils.stopTimer("heart_beat")
            TimerTaskUtils.stopTimer("re_progress")
            camType = if (camType == "front") "rear" else "front"
            handler.postDelayed(
                {
                    action1()
                }, 2000
            )
        }

    }

    /**
     * Puts the screen in Wifi mode: stops the remote stream, playback and the heartbeat and clip
     * timers, attaches WifiLiveFragment to fl_container only on the first call, then 300 ms later
     * asks for rear support so REAR_STATE can update the switch button and the fragment.
     */
    fun addFragment(type : String) {
        liveLogic.stopLive(requestParams)
        binding.PLVideoView.stopPlayback()
        TimerTaskUtils.stopTimer("heart_beat")
        TimerTaskUtils.stopTimer("re_progress")
        if (!::wifiLiveFragment.isInitialized){
            wifiLiveFragment = BaseFragment.newInstance(null, WifiLiveFragment::class.java) as WifiLiveFragment
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, wifiLiveFragment)
                .commitAllowingStateLoss()
        }
        handler.postDelayed(
            {
                liveLogic.isRearSupport(requestParams)
            }, 300
        )
    }


    /**
     * Width is always match parent; landscape lets both the video and the fragment container fill
     * the parent and hides the header, tabs and second map, while portrait restores the dp_200 and
     * dp_240 heights. The params are assigned back at the end so the changed sizes are applied.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val lp = binding.flVideoView.layoutParams as RelativeLayout.LayoutParams
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT
        val lp1 = binding.flContainer.layoutParams as RelativeLayout.LayoutParams
        lp1.width = RelativeLayout.LayoutParams.MATCH_PARENT
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT
            lp1.height = RelativeLayout.LayoutParams.MATCH_PARENT
            mMediaController.setFullscreen(false)
            binding.llHead.visibility = View.GONE
            binding.imgPortrait.visibility = View.VISIBLE
            // Written here only, from the new orientation.
            isFullscreen = true

            binding.tabLayout.visibility = View.GONE
            binding.flMap2.visibility = View.GONE
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            lp.height = resources.getDimension(R.dimen.dp_200).toInt()
            lp1.height = resources.getDimension(R.dimen.dp_240).toInt()
            mMediaController.setFullscreen(true)
            binding.llHead.visibility = View.VISIBLE
            binding.imgPortrait.visibility = View.GONE
            isFullscreen = false

            binding.tabLayout.visibility = View.VISIBLE
            binding.flMap2.visibility = View.VISIBLE

        }
        binding.flVideoView.layoutParams = lp
        binding.flContainer.layoutParams = lp1
    }

    /**
     * Each tick adds 30 before checking, so with leftTime 2.0 the limit is 120: ticks reach 60 and
     * 90 and send heartBeat, the third reaches 120 and stops the timer without sending. The first
     * tick comes after 3000 ms, then every 30000 ms.
     */
    private fun heartBeat() {
        liveTime = 30
        TimerTaskUtils.startTimer("heart_beat", 3000L, 30000L, {
            // liveTime is reset to 30 each time heartBeat starts, so it counts only the current
            // session.
            liveTime += 30
            liveInfo?.let {
                // Runs only while liveInfo is non-null; each HEART_BEAT result replaces liveInfo,
                // so leftTime can change between ticks.
                if (it.leftTime * 60 <= liveTime ) {
                    TimerTaskUtils.stopTimer("heart_beat")
                } else {
                    liveLogic.heartBeat(requestParams)
                }
            }
        }, ApplicationConfig.handler)
    }


    /**
     * Logs player info codes; only the 200 branch changes state, hiding the loading bar and
     * calling start.
     */
    private val mOnInfoListener = PLOnInfoListener { what, extra ->
        when (what) {
            701 -> Log.i(TAG, "开始缓冲")
            702 -> Log.i(TAG, "停止缓冲")
            3 -> Log.i(TAG, "第一帧视频已成功渲染")
            10002 -> Log.i(
                TAG,
                "第一帧音频已成功播放"
            )
            10003 -> Log.i(
                TAG,
                "获取视频的I帧间隔: $extra"
            )
            10001 -> Log.i(
                TAG,
                "获取到视频的播放角度: $extra"
            )
            10005 -> Log.i(
                TAG,
                "音频帧的时间戳, ts = $extra"
            )
            200 -> {
                Log.i(TAG, "连接成功")
                if (binding.pbVideo.visibility == View.VISIBLE) {
                    binding.pbVideo.visibility = View.GONE
                }
                binding.PLVideoView.start()
            }
            340 -> Log.i(
                TAG,
                "读取到 metadata 信息" + binding.PLVideoView.metadata
            )
            802 -> Log.i(
                TAG,
                "硬解失败，自动切换软解"
            )
            8088 -> Log.i(TAG, "loop 中的一次播放完成")
            901 -> Log.i(TAG, "预加载完成")
        }
    }

    /**
     * Returns true for every code. -3 shows the loading bar again, and -2 reopens videoUrl and
     * restarts playback 100 ms later.
     */
    private val mOnErrorListener = PLOnErrorListener { errorCode ->
        Log.e(TAG, "Error happened, errorCode = $errorCode")
        when (errorCode) {
            -5 -> {
                Log.e(TAG, "预加载失败!")
            }
            -4 -> {
                Log.e(TAG, "拖动失败!")
            }
            -3 -> {
                if (binding.pbVideo.visibility != View.VISIBLE) {
                    binding.pbVideo.visibility = View.VISIBLE
                }
                Log.e(TAG, "网络异常!")
            }
            -2 -> {
                Log.e(TAG, "播放器打开失败!")
                handler.postDelayed({
                    Log.e(TAG, "start!")
                    binding.PLVideoView.setVideoPath(videoUrl)
                    binding.PLVideoView.start()
                }, 100)
            }
            else -> {
            }
        }
        true
    }

    /**
     * Dispatches by sender type; param[0] is cast to the ServerBean type each event carries, and
     * CAPTURE also reads param[1].
     */
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg param: Any?) {
        super.onMessageReceive(sender, eventID, *param)
        if (sender is LiveLogic) {
            when (eventID) {
                //开始直播
                LiveLogic.START_LIVE -> {
                    // On success stores liveInfo and commandId, starts the heartbeat unless
                    // leftTime is 0.0, attaches the listeners and controller, sets the path and
                    // starts playback; the loading bar stays until info code 200. The progress
                    // dialog is dismissed whatever the result.
                    val serverBean = param[0] as ServerBean<LiveInfo>
                    if (serverBean.isSuc) {
                        serverBean.getData()
                            ?.let {
                                liveInfo = it
                                commandId = it.commandId
                                if (it.leftTime == 0.0) { //直播时间为0
                                    TimerTaskUtils.stopTimer("heart_beat")
                                } else {
                                    Logger.d("mmsg:*************")
                                    heartBeat()
                                }
                                binding.PLVideoView.setOnInfoListener(mOnInfoListener)
                                binding.PLVideoView.setOnErrorListener(mOnErrorListener)
                                //设置控制器
                                binding.PLVideoView.setMediaController(mMediaController)
                                val ty =
                                    "http://qvs-live.example:1240" + liveInfo!!.playUrl.split("2045").getOrElse(1) { "" }  + ".m3u8"
                                binding.PLVideoView.setVideoPath(it.playUrl)
                                // Kept for the -2 error branch, which reopens this path.
                                videoUrl = it.playUrl
                                if (binding.pbVideo.getVisibility() != View.VISIBLE) {
                                    binding.pbVideo.setVisibility(View.VISIBLE)
                                }
                                    binding.PLVideoView.start()
                                Log.e(TAG, "my url:${it.playUrl}")
                                Log.e(TAG, ty)
                            }
                    } else {
                        toast(serverBean.getMsg() ?: "")
                    }
                    dismissProgressDialog()
                }
                //停止直播
                LiveLogic.STOP_LIVE -> {
                    val serverBean = param[0] as ServerBean<JsonObject>
                    // The flag is copied and cleared before checking success, so a failed stop
                    // also drops a pending restart.
                    val restart = isRestart
                    isRestart = false
                    if (serverBean.isSuc) {
                        // A successful stop either closes the screen, when the back button set
                        // isFinish, or, when the stop was sent as a restart, at once starts live
                        // again with the current requestParams.
                        if (isFinish){
                            finish()
                        }else if (restart){
                            TimerTaskUtils.stopTimer("heart_beat")
                            liveLogic.startLive(requestParams)
                        }

                    } else if (isFinish) {
                        isFinish = false
                        dismissProgressDialog()
                    }
                }
                //直播心跳
                LiveLogic.HEART_BEAT -> {
                    val serverBean = param[0] as ServerBean<LiveInfo>
                    if (serverBean.isSuc) {
                        serverBean.getData()
                            ?.let {
                                // Refreshes the leftTime that the heartbeat timer compares
                                // against.
                                liveInfo = it
                                Log.e(TAG, it.leftTime.toString())
                            }
                    } else {
                        Logger.d("mmsg:${serverBean.msg}")
                        Logger.d("mmsg:${serverBean.code}")
                        // A missing rear camera (this message text or code 800022) ends the
                        // heartbeat and shows the failure dialog. Any other heartbeat failure
                        // sends stopLive, whose success handler starts live again because isRestart
                        // is set.
                        if (serverBean.msg?.contains("请插入后拉摄像头") == true || serverBean.code == 800022){
                            TimerTaskUtils.stopTimer("heart_beat")
                            showFailedTipDialog()
                        }else {
                            isRestart = true
                            liveLogic.stopLive(requestParams)
                        }
                    }
                }
                //拍摄/录像操作
                LiveLogic.CAPTURE -> {
                    val serverBean = param[0] as ServerBean<CaptureInfo>
                    if (serverBean.isSuc) {
                        serverBean.getData()!!.let {
                            taskId = it.task_id
                            // A photo fetches its resource at once; a clip arms a get_resource
                            // timer that fires after 16000 ms, one second after the 15-second
                            // duration, and stops itself in its first run so getResource is sent
                            // once.
                            if (param[1] == "1") {  //拍摄操作
                                liveLogic.getResource(ArrayMap<String, String>().apply { put("task_id", taskId) })
                            } else {    //录像操作
                                TimerTaskUtils.startTimer(
                                    "get_resource",
                                    16000, 16000,
                                    {
                                        liveLogic.getResource(
                                            ArrayMap<String, String>().apply { put("task_id", taskId) }
                                        )
                                        TimerTaskUtils.stopTimer("get_resource")
                                    },
                                    ApplicationConfig.handler
                                )
                            }
                            Log.e(TAG, serverBean.toString())
                        }
                    } else {
                        // A failed photo closes the progress dialog; a failed clip resets the
                        // countdown, stops its timer and closes the clip dialog.
                        if (param[1] == "1") {
                            toast(serverBean.msg ?: "")
                            dismissProgressDialog()
                        } else {
                            toast(serverBean.msg ?: "")
                            re_progress = 15
                            TimerTaskUtils.stopTimer("re_progress")
                            takeLiveDialog.dismiss()
                        }
                    }
                }
                //获取资源返回
                LiveLogic.GET_RESOURCE -> {
                    // type chooses between the photo and clip success message; the progress dialog
                    // is dismissed in every case.
                    val serverBean = param[0] as ServerBean<JsonObject>
                    if (serverBean.isSuc) {
                        if (type == 1) {
                            toast("拍摄成功")
                        } else {
                            toast("录像成功")
                        }
                    } else {
                        toast(serverBean.msg ?: "")
                    }
                    dismissProgressDialog()
                }

                //摄像头状态
                LiveLogic.REAR_STATE -> {
                    val serverBean = param[0] as ServerBean<CamsEntity>

                    if (serverBean.isSuc) {
                        val cams = serverBean.getData()!!
                        Logger.d("m cams 状态:$cams")
                        // front == 0 hides the switch button, and the fragment is told rear
                        // support exists only when front == 1.
                        if (cams.front == 0){
                            binding.ivSwitch.visibility = View.GONE
                        }
                        if (::wifiLiveFragment.isInitialized) {
                            wifiLiveFragment.updateIsSupportRear(cams.front == 1)
                        }
                    }
                }
            }
        }

        if (sender is AuthorizedLogic) {
            // Both authorisation results dismiss the progress dialog before anything else.
            dismissProgressDialog()
            when (eventID) {
                AuthorizedLogic.GET_AUTHORIZED_STATE -> {
                    val serverBean = param[0] as ServerBean<JsonObject>
                    // A non-zero code shows a toast and returns, leaving authorities unset.
                    if (serverBean.code != 0) {
                        Logger.d("获取授权状态失败")
                        Toast.makeText(
                            this,
                            getString(R.string.authority_state_fail),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // The "服务授权" array in the data is parsed into a SetEntity list through Gson
                    // with a TypeToken.
                    val authoritiesArr = serverBean.getData()!!.get("服务授权") as JsonArray
                    //解析json到对象
                    Logger.d("authoritiesArr:$authoritiesArr")
                    val gson = Gson()
                    val typeOf = object : TypeToken<List<SetEntity?>?>() {}.type
                    authorities = gson.fromJson(authoritiesArr.toString(), typeOf)
                    Logger.d("授权状态:" + serverBean.getData())
                    var isAuthorized = SPUtils.getInstance("authority")
                        .get("authorized${imei!!}", null)
                    // Once any value is stored under "authorized" plus imei, the entries are not
                    // checked and no dialog is shown.
                    if (isAuthorized != null){
                        return
                    }
                    // Entries whose v is "__not_support__" are skipped; the first whose v is 0 or
                    // 2 shows the dialog and ends the loop. With v values "1", "__not_support__",
                    // "2", the dialog appears at the third entry.
                    for (entity in authorities) {
                        val vl = entity.v.toString()
                        if (vl == "__not_support__") {
                            continue
                        }
                        if (vl.toInt() == 2 || vl.toInt() == 0) {
                            showAuthorizedDialog()
                            break
                        }
                    }
                }

                //授权结果
                AuthorizedLogic.SET_AUTHORIZED_STATE -> {
                    val serverBean = param[0] as ServerBean<String>
                    // Code 0 shows the success toast; any other code shows the failure toast and
                    // opens the setting screen.
                    if (serverBean.getCode() == 0) {
                        Toast.makeText(this, getString(R.string.authority_success), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(this, getString(R.string.authority_failure), Toast.LENGTH_SHORT)
                            .show()
                        goSetting()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.d("data monitoring: onPause")
        if (::wifiLiveFragment.isInitialized) {
            // Pause passes true, as action1 does, and resume passes false, as action0 does.
            wifiLiveFragment.updateIsMonitoringActive(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.d("data monitoring: onResume")
        if (::wifiLiveFragment.isInitialized) {
            wifiLiveFragment.updateIsMonitoringActive(false)
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Stops playback, drops the keep-screen-on flag and stops the heartbeat and clip countdown
        // timers.
        binding.PLVideoView.stopPlayback()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        TimerTaskUtils.stopTimer("heart_beat")
        TimerTaskUtils.stopTimer("re_progress")
    }

    /*
    * 授权弹框
    * */
    fun showAuthorizedDialog() {
        val tipDialog1 = TipDialog1.Builder(context)
            .title(R.string.authorized_title)
            .content(R.string.authorized_prompt)
            .buttonText(R.string.authorized_confirm)
            .buttonClick { dialog, index, buttons ->
                dialog.dismiss()
                // The "authorized" plus imei flag is written right after the request is sent, not
                // in the SET_AUTHORIZED_STATE handler, and GET_AUTHORIZED_STATE checks it before
                // showing this dialog.
                authorize()
                //使用SPUtils记录本地是否已经授权
                SPUtils.getInstance("authority").apply {
                    save("authorized${imei!!}", true)
                }
            }.build()
        tipDialog1.show()
    }

    /**
     * Asks before leaving Wifi play for remote play.
     */
    fun showContinuingTipDialog(){
        val tipDialog1 = TipDialog1.Builder(context)
            .title("提示")
            .content("当前记录仪处于WiFi播放，确认转为4G播放?请注意流量消耗。")
            .buttonText(R.string.d_cancel, R.string.authorized_confirm)
            .buttonClick { dialog, index, buttons ->
                if (index == 1){
                    action1()
                } else{
                    binding.tabLayout.currentTab = 0
                    action0()
                }
                dialog.dismiss()
            }.build()
        tipDialog1.show()
    }

    fun showFailedTipDialog(){
        val tipDialog1 = TipDialog1.Builder(context)
            .title("提示")
            .content("播放失败")
            .buttonText(R.string.authorized_confirm)
            .buttonClick { dialog, index, buttons ->
                Logger.d("index:$index")
                // isRestart is set before stopLive so a successful stop starts live again; the
                // stop carries the old camType and the flip afterwards makes the restart use the
                // other camera.
                isRestart = true
                liveLogic.stopLive(requestParams)
                binding.PLVideoView.stopPlayback()
                TimerTaskUtils.stopTimer("heart_beat")
                TimerTaskUtils.stopTimer("re_progress")
                camType = if (camType == "front") "rear" else "front"
                dialog.dismiss()
            }.build()
        tipDialog1.show()
    }

    fun authorize(){
        // Sets v to "1" on every entry except "__not_support__" ones, serialises the whole list
        // with Gson, URL-encodes it and sends it as "params" with imei.
        for (entity in authorities) {
            if (entity.v.toString() == "__not_support__") {
                continue
            }
            entity.v = "1"
        }
        val map: MutableMap<String, String> = LinkedHashMap()
        map["imei"] = imei!!
        val toJson = Gson().toJson(authorities)
        val encode = URLEncoder.encode(toJson)
        map["params"] = encode
        authorizedLogic.authorize(map)
    }

    /*
    * 权限配置界面
    * */
    fun goSetting() {
        // Passes imei and serial_no on to LoggerSettingActivity.
        var intent = Intent(this, LoggerSettingActivity::class.java)
        intent.putExtra("imei", imei)
        intent.putExtra("serial_no", serial_no)
        startActivity(intent)
    }

    val requestParams:MutableMap<String, String?>
        get() {
            // Builds a new map on each read, so it always reflects the current camType and
            // commandId. Before any START_LIVE it holds serial_no, imei and camera "front";
            // afterwards commandId is added.
            val map: MutableMap<String, String?> = ArrayMap()
            map["serial_no"] = serial_no
            map["imei"] = imei
            map["camera"] = camType
            if (commandId.isNotEmpty()) {
                map["commandId"] = commandId
            }
            Logger.d("getRequestParams:$map")
            return map
        }

    /**
     * Shows the Wifi fragment and second map, hides the video, then stops remote live through
     * addFragment.
     */
    fun action0(){
        binding.flContainer.visibility = View.VISIBLE
        binding.flVideoView.visibility = View.GONE
        binding.PLVideoView.visibility = View.GONE
        binding.flMap2.visibility = View.VISIBLE
        addFragment("Normal")
        if (::wifiLiveFragment.isInitialized) {
            wifiLiveFragment.updateIsMonitoringActive(false)
        }
    }

    /**
     * Shows the video, hides the Wifi fragment and second map, shows the progress dialog that
     * START_LIVE dismisses, and requests live and rear support with the current requestParams.
     */
    fun action1(){
        binding.flContainer.visibility = View.GONE
        binding.flVideoView.visibility = View.VISIBLE
        binding.PLVideoView.visibility = View.VISIBLE
        binding.flMap2.visibility = View.GONE
        showProgressDialog("正在获取直播数据...", null)
        liveLogic.startLive(requestParams)
        liveLogic.isRearSupport(requestParams)
        if (::wifiLiveFragment.isInitialized) {
            wifiLiveFragment.updateIsMonitoringActive(true)
        }
    }
}
