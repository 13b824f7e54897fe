/*
 * Runs a live-video screen for one device, identified by the serial_no and imei intent extras, and
 * also takes a photo or a short recording on request. Button clicks and tab changes call
 * LiveLogic, and its replies come back through onMessageReceive, which then drives the player, the
 * heartbeat timer and the dialogs. Every tab change first stops the stream; a successful stop with
 * isFinish false then starts it again, so the stream is rebuilt for each tab. The fields liveInfo,
 * commandId and isFinish are shared between the click handlers and the callbacks, so the back
 * paths and the restart loop depend on them.
 */
package com.velneria.activity.live

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.live.CaptureInfo
import com.renvenix.golo3.business.logic.live.LiveInfo
import com.renvenix.golo3.business.logic.live.LiveLogic
import com.renvenix.golo3.databinding.ActivityTf4gBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.TimerTaskUtils
import com.renvenix.golo3.general.tools.toast
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.view.dialog.LoadingDialog
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.orhanobut.logger.Logger
import com.pili.pldroid.player.PLOnErrorListener
import com.pili.pldroid.player.PLOnInfoListener
import com.velneria.activity.main.Tf4gFragment
import com.velneria.view.MediaController

class Tf4gActivity : BaseActivity() {

    private lateinit var mMediaController: MediaController
    lateinit var liveLogic: LiveLogic
    var liveInfo: LiveInfo? = null
    lateinit var tf4gFragment: Tf4gFragment
    /**
     * Sent with every LiveLogic request through requestParams; null when the intent lacks the
     * extra.
     */
    var serial_no: String? = null
    var imei: String? = null
    /**
     * Empty until the first successful START_LIVE, so requests built before then leave out the
     * commandId key.
     */
    private var commandId = ""
    var taskId = ""
    private var isFullscreen = false
    private lateinit var binding: ActivityTf4gBinding
    /**
     * Set only by the back button or back key before stopLive; the STOP_LIVE branch reads it to
     * choose between finish() and a restart.
     */
    var isFinish = false
    lateinit var takeLiveDialog: LoadingDialog
    /**
     * Last capture kind that was asked for: 1 for a photo, 2 for a recording, -1 before any
     * capture. GET_RESOURCE uses it to pick the success toast.
     */
    var type = -1
    /**
     * Seconds counted by the heartbeat timer; heartBeat() resets it to 30 each time a stream
     * starts.
     */
    var liveTime = 30
    /**
     * Countdown shown in the recording dialog. It goes back to 15 when it reaches zero or when a
     * recording capture fails.
     */
    var re_progress = 15
    private var videoUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.translucentStatusBar(this, false)
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_tf_4g, null, false)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.green_hp))
        setContentView(binding.getRoot())
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mMediaController = MediaController(this)
        mMediaController.setAnchorView(binding.PLVideoView)
        // The listener's argument is ignored: the fullscreen control only forces landscape, and
        // onConfigurationChanged then does the layout work.
        mMediaController.setFullscreenListener { _ ->
            //切换到全屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        serial_no = intent.getStringExtra("serial_no")
        imei = intent.getStringExtra("imei")

        val bundle = Bundle()
        bundle.putInt("back", 1)
        // Photo capture: the progress dialog opened here stays up until a CAPTURE failure or the
        // GET_RESOURCE reply dismisses it.
        binding.tvTakePhoto.setOnClickListener {
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener
            type = 1
            showProgressDialog("拍摄中...", null)
            val info = ArrayMap<String, String?>()
            info["serial_no"] = serial_no
            info["imei"] = imei
            info["camera"] = "1"
            info["type"] = "1"
            liveLogic.capture(info)
        }
        // Recording capture: a non-cancelable dialog counts down from re_progress while the
        // request asks for a 15-second clip.
        binding.tvTakeLive.setOnClickListener {
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener
            type = 2
            takeLiveDialog = LoadingDialog.Builder(context)
                .loadText("录像中$re_progress...")
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build() as LoadingDialog
            takeLiveDialog.show()
            // 每秒刷新录像倒计时，归零后关闭对话框
            TimerTaskUtils.startTimer("re_progress", 1000, 1000, {
                re_progress--
                takeLiveDialog.customView.findViewById<TextView>(R.id.content_text)?.text =
                    "录像中${re_progress}..."
                if (re_progress == 0) {
                    re_progress = 15
                    TimerTaskUtils.stopTimer("re_progress")
                    takeLiveDialog.dismiss()
                }
            }, ApplicationConfig.handler)
            val info = ArrayMap<String, String?>()
            info["serial_no"] = serial_no
            info["imei"] = imei
            info["camera"] = "1"
            info["type"] = "2"
            info["duration"] = "15"
            liveLogic.capture(info)
        }
        // Guard used by this handler: when Utils.isTooWorryClick(1500) returns true, the click is
        // dropped.
        binding.PLVideoView.setDisplayAspectRatio(1)
        binding.imgPortrait.setOnClickListener {
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener
            // UNSPECIFIED gives orientation control back to the system instead of forcing
            // portrait, and the resulting configuration change restores the small player.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        binding.imgBack.setOnClickListener {
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener
            // liveInfo is non-null only after a successful START_LIVE or HEART_BEAT reply. With a
            // stream active, the screen waits for STOP_LIVE before finishing.
            if (liveInfo != null) {
                showProgressDialog("停止直播中...", null)
                isFinish = true
                liveLogic.stopLive(requestParams)
            } else {
                finish()
            }
        }
        // Must be created before addFragment below, because addFragment calls liveLogic.stopLive
        // right away.
        liveLogic = LiveLogic(this)
        // Registers for the five message IDs that onMessageReceive handles.
        liveLogic.addListener1(this, LiveLogic.START_LIVE, LiveLogic.STOP_LIVE, LiveLogic.HEART_BEAT, LiveLogic.CAPTURE, LiveLogic.GET_RESOURCE)
        for (i in mTitles) {
            mTabEntities.add(TabEntity(i))
        }
        binding.tabLayout.setTabData(mTabEntities)
        // The first tab is selected by default, which starts the stop-then-start cycle that brings
        // up the first stream.
        addFragment("Normal")
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                Logger.d("onTabSelect")
                when (position) {
                    0 -> addFragment("Normal")
                    1 -> addFragment("AutoLock")
                    2 -> addFragment("Park")
                }
            }

            override fun onTabReselect(position: Int) {
                Logger.d("onTabReselect")
            }
        })
    }

    /**
     * Filled in onCreate from mTitles, one tab entry per title, in the same order as the positions
     * 0–2 in onTabSelect.
     */
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    val mTitles = arrayOf("行车录像", "自动锁定", "停车录像")

    /**
     * Used only to delay the reopen retry in the error listener.
     */
    private var handler = Handler()
    /**
     * Stops the current stream, the player and the heartbeat and countdown timers, then reuses one
     * fragment and only changes its type. The stopLive reply, not this method, starts the next
     * stream.
     */
    fun addFragment(type: String) {
        liveLogic.stopLive(requestParams)
        binding.PLVideoView.stopPlayback()
        TimerTaskUtils.stopTimer("heart_beat")
        TimerTaskUtils.stopTimer("re_progress")
        // The fragment is added once; later tab changes only call updateType on the same instance.
        if (!this::tf4gFragment.isInitialized) {
            tf4gFragment = BaseFragment.newInstance(null, Tf4gFragment::class.java) as Tf4gFragment
            supportFragmentManager.beginTransaction().add(R.id.fl_container, tf4gFragment)
                .commitAllowingStateLoss()
        }
        tf4gFragment.updateType(type)
    }

    /**
     * Landscape makes the video container fill the screen and hides the header. Portrait brings
     * the header back and sets the container to the dp_200 dimension. Other orientation values
     * leave the height unchanged but still reassign the params.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val params = binding.flVideoView.layoutParams as RelativeLayout.LayoutParams
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT
            mMediaController.setFullscreen(false)
            binding.llHead.visibility = View.GONE
            binding.imgPortrait.visibility = View.VISIBLE
            isFullscreen = true
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.height = resources.getDimension(R.dimen.dp_200).toInt()
            mMediaController.setFullscreen(true)
            binding.llHead.visibility = View.VISIBLE
            binding.imgPortrait.visibility = View.GONE
            isFullscreen = false
        }
        binding.flVideoView.layoutParams = params
    }

    /**
     * 处理LiveLogic的回调
     *
     * @param sender    发送广播的对象
     * @param messageID 消息ID
     * @param objects   发送广播时传递的参数
     */
    override fun onMessageReceive(sender: Any?, messageID: Int, vararg objects: Any) {
        super.onMessageReceive(sender, messageID, *objects)
        if (sender is LiveLogic) {
            when (messageID) {
                // 直播
                LiveLogic.START_LIVE -> {

                    // objects[0] is cast without a check, so LiveLogic must always send a
                    // ServerBean first.
                    val data = objects[0] as ServerBean<*>
                    if (data.isSuc) {
                        if (null != data.data) {
                            // Once liveInfo is set, the back button and back key go through stopLive
                            // instead of finishing straight away.
                            liveInfo = data.data as LiveInfo
                            commandId = (data.data as LiveInfo).commandId
                            // A leftTime of exactly 0.0 skips the heartbeat, but playback still
                            // starts below.
                            if (liveInfo!!.leftTime == 0.0) {
                                TimerTaskUtils.stopTimer("heart_beat")
                            } else {
                                heartBeat()
                            }
                            binding.PLVideoView.setOnInfoListener(mOnInfoListener)
                            binding.PLVideoView.setOnErrorListener(mOnErrorListener)
                            binding.PLVideoView.setMediaController(mMediaController)
                            val url =
                                "http://live.api-dev.example:1240${liveInfo!!.playUrl
                                    .substringAfter("2045")}.m3u8"
                            binding.PLVideoView.setVideoPath(liveInfo!!.playUrl)
                            // Saved so that the -2 error branch can reopen the same path.
                            videoUrl = liveInfo!!.playUrl
                            // The progress bar stays visible until the info listener sees code
                            // 200.
                            binding.pbVideo.visibility = View.VISIBLE
                            binding.PLVideoView.start()
                            Log.e(TAG, "my url:${liveInfo!!.playUrl}")
                            Log.e(TAG, url)
                        }
                    } else {
                        toast(data.msg ?: "")
                    }
                    // Runs on success and failure alike, so the progress dialog from the back
                    // button is also closed here.
                    dismissProgressDialog()
                }
                // 停止直播
                LiveLogic.STOP_LIVE -> {
                    val data = objects[0] as ServerBean<*>
                    if (data.isSuc) {
                        // On a successful stop with isFinish false, which covers tab changes and
                        // heartbeat failures, a new stream is started at once, and its START_LIVE
                        // reply sets up the player again.
                        if (isFinish) {
                            finish()
                        } else {
                            TimerTaskUtils.stopTimer("heart_beat")
                            liveLogic!!.startLive(requestParams)
                        }
                    } else if (isFinish) {
                        isFinish = false
                        dismissProgressDialog()
                    }
                }
                // 心跳
                LiveLogic.HEART_BEAT -> {
                    val data = objects[0] as ServerBean<*>
                    if (data.isSuc) {
                        if (null != data.data) {
                            // The refreshed leftTime is read by the next heartbeat tick.
                            liveInfo = data.data as LiveInfo
                            Log.e(TAG, liveInfo!!.leftTime.toString())
                        }
                    } else {
                        // A failed heartbeat stops the stream, and the STOP_LIVE branch then
                        // restarts it (when isFinish is false).
                        liveLogic!!.stopLive(requestParams)
                    }
                }

                // 拍摄/录像
                LiveLogic.CAPTURE -> {
                    val data = objects[0] as ServerBean<*>
                    if (data.isSuc) {
                        // data.data is asserted non-null here, so a successful reply without a
                        // CaptureInfo throws.
                        taskId = (data.data!! as CaptureInfo).task_id
                        // A second argument of "1" fetches the resource immediately. Any other
                        // value waits through a one-shot 16000 ms timer, which is longer than the
                        // 15-second duration requested, fetches once and stops itself.
                        if (objects[1] == "1") {
                            val info = ArrayMap<String, String?>()
                            info["task_id"] = taskId
                            liveLogic!!.getResource(info)
                        } else {
                            TimerTaskUtils.startTimer("get_resource", 16000, 16000, {
                                val info = ArrayMap<String, String?>()
                                info["task_id"] = taskId
                                liveLogic!!.getResource(info)
                                TimerTaskUtils.stopTimer("get_resource")
                            }, ApplicationConfig.handler)
                        }
                        Log.e(TAG, data.toString())
                    } else {
                        // A failure closes whichever dialog the request opened: the progress
                        // dialog for "1", or the countdown dialog, with its counter and timer
                        // reset, otherwise.
                        if (objects[1] == "1") {
                            toast(data.msg ?: "")
                            dismissProgressDialog()
                        } else {
                            toast(data.msg ?: "")
                            re_progress = 15
                            TimerTaskUtils.stopTimer("re_progress")
                            takeLiveDialog.dismiss()
                        }
                    }
                }
                // 获取资源
                LiveLogic.GET_RESOURCE -> {
                    val data = objects[0] as ServerBean<*>
                    if (data.isSuc) {
                        // Relies on type still holding the last capture kind; a new click before
                        // the reply changes which toast appears.
                        if (type == 1)
                            toast("拍摄成功")
                        else
                            toast("录像成功")

                    } else {
                        toast(data.msg ?: "")
                    }
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Built fresh on each read, so it always carries the current serial_no, imei and commandId.
     */
    private val requestParams: Map<String, String?>
        get() {
            val info = ArrayMap<String, String?>()
            info["serial_no"] = serial_no
            info["imei"] = imei
            if (commandId.isNotEmpty()) {
                info["commandId"] = commandId
            }
            return info
        }

    /**
     * Each 30000 ms tick adds 30 to liveTime, then compares it with leftTime × 60. With leftTime
     * 2.0 the limit is 120: ticks at 60 and 90 send heartbeats, and the tick at 120 stops the
     * timer without sending.
     */
    private fun heartBeat() {
        liveTime = 30
        TimerTaskUtils.startTimer("heart_beat", 30000, 30000, {
            liveTime += 30
            // A tick that finds liveInfo null still advances liveTime and keeps the timer running.
            if (liveInfo == null)
                return@startTimer
            if (liveInfo!!.leftTime * 60 <= liveTime)
                TimerTaskUtils.stopTimer("heart_beat")
            else liveLogic!!.heartBeat(requestParams)
        }, ApplicationConfig.handler)
    }

    /**
     * 播放过程监听器
     */
    private val mOnInfoListener = PLOnInfoListener { what, extra ->
        when (what) {
            701 -> Log.i(TAG, "开始缓冲")
            702 -> Log.i(TAG, "停止缓冲")
            10001 -> Log.i(TAG, "获取到视频的播放角度: $extra")
            10003 -> Log.i(TAG, "获取视频的I帧间隔: $extra")
            3 -> Log.i(TAG, "第一帧视频已成功渲染")
            10002 -> Log.i(TAG, "第一帧音频已成功播放")
            // Once connected, the progress bar from START_LIVE or from a -3 error is hidden and
            // playback starts.
            200 -> {
                Log.i(TAG, "连接成功")
                val pbVideo = binding.pbVideo
                if (pbVideo.visibility == View.VISIBLE) {
                    binding.pbVideo.visibility = View.GONE
                }
                binding.PLVideoView.start()
            }
            340 -> Log.i(TAG, "读取到 metadata 信息" + binding.PLVideoView.metadata)
            802 -> Log.i(TAG, "硬解失败，自动切换软解")
            8088 -> Log.i(TAG, "loop 中的一次播放完成")
            901 -> Log.i(TAG, "预加载完成")
            10005 -> Log.i(TAG, "音频帧的时间戳, ts = $extra")
        }
    }

    /**
     * 错误监听器
     */
    private val mOnErrorListener = object:PLOnErrorListener {
        // Every code returns true, including codes not listed here.
        override fun onError(errorCode: Int): Boolean {
            Log.e(TAG, "Error happened, errorCode = $errorCode")
            when (errorCode) {
                -3 -> {
                    //网络异常
                    if (binding.pbVideo.visibility != View.VISIBLE) {
                        binding.pbVideo.visibility = View.VISIBLE
                    }
                    Log.e(TAG, "网络异常!")
                }
                -2 -> {
                    //播放器打开失败，稍后重新打开
                    Log.e(TAG, "播放器打开失败!")
                    // Retries after 100 ms with the saved videoUrl. Each further -2 failure
                    // schedules another retry.
                    handler.postDelayed(Runnable {
                        Log.e(TAG, "start!")
                        binding.PLVideoView.setVideoPath(videoUrl)
                        binding.PLVideoView.start()
                    }, 100)
                }
                -4 ->

                    //拖动失败
                    Log.e(TAG, "拖动失败!")
                -5 ->

                    //预加载失败
                    Log.e(TAG, "预加载失败!")
            }
            return true
        }
    }

    /**
     * Without an active stream, the back key falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is caught here while a stream is active. The key is consumed and the
        // activity waits for the stop confirmation before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && liveInfo != null) {
            showProgressDialog("停止直播中...", null)
            isFinish = true
            liveLogic!!.stopLive(requestParams)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops playback, clears the keep-screen-on flag set in onCreate and stops the heartbeat and
     * countdown timers by name.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.PLVideoView.stopPlayback()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        TimerTaskUtils.stopTimer("heart_beat")
        TimerTaskUtils.stopTimer("re_progress")
    }
}
