/*
 * Shows live video from a dash camera over Wi‑Fi. connectDevice opens a videoclient connection for
 * mCameraId and starts a one-second timer that polls status and cache, sends acks and heartbeats,
 * and disconnects on stalls. JSON replies, send failures and video frames from the client
 * callbacks are posted to StaticHandler on the main looper, which feeds frames to the
 * MediaCodecUtil bound to the surface and turns lock-video replies into VideoHandler events. A
 * separate coroutine watchdog waits up to 7 s for a per-frame signal on dataChannel; on timeout it
 * shows a failure dialog and pauses itself until a camera switch resumes it.
 */
package com.renvenix.golo3.dvr.act

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.FragmentWifiLiveBinding
import com.renvenix.golo3.dvr.entity.MessageEntity
import com.renvenix.golo3.dvr.logic.VideoHandler
import com.renvenix.golo3.dvr.tools.MediaCodecUtil
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.TimerTaskUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.dp.recvvideo.videoclient
import com.orhanobut.logger.Logger
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import com.renvenix.golo3.dvr.video.VideoFinalParam

class WifiLiveFragment : BaseFragment(), videoclient.MsgCallBack, videoclient.VideoCallBack {

    /**
     * Assigned once by startDataMonitoring; its isInitialized check is what keeps a second
     * watchdog loop from starting.
     */
    lateinit var mJob: Job
    /**
     * Set at the end of onCreateView; any method that reads it before then throws.
     */
    lateinit var binding: FragmentWifiLiveBinding

    /**
     * Last value returned by getStatus for the current camera; the timer logs 0 as not connected,
     * 1 as playing and 2 as caching. refreshUI only connects while it is 0, and disConnect resets
     * it to 0.
     */
    private var mStatus = 0
    /**
     * Result of Connect; while false the timer skips the stall checks and stops sending acks.
     */
    private var mConnectFlag = false
    /**
     * Counts timer ticks for the heartbeat. Starting from 0, the sixth tick finds 5, sends a
     * heartbeat and resets to 0, then the ++ makes it 1, so later heartbeats go out every fifth
     * tick. connectDevice does not reset it.
     */
    private var mHeartCount = 0
    /**
     * Consecutive ticks with an empty cache; connectDevice and any nonzero cache reset it.
     */
    private var mZeroCount = 0
    /**
     * Exists only between surfaceChanged and surfaceDestroyed; while it is null, frames taken off
     * the handler queue are dropped.
     */
    var mMediaCodecUtil: MediaCodecUtil? = null
    /**
     * Toggled between 0 and 1 by ivSwitch and passed to every videoclient call.
     */
    var mCameraId = 0
    /**
     * Only when true can showFailedTipDialog show its dialog.
     */
    private var isConnDashCam: Boolean = false//是否连接了摄像头的标识
    private lateinit var mVideoClient: videoclient
    private lateinit var mStaticHandler: StaticHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers the message callback and creates the handler before any connection exists, so
        // onRecv and onSendFail always have mStaticHandler ready.
        mVideoClient = videoclient.getIns(21020)
        videoclient.setMaxFrame(3)
        videoclient.setMsgCallBack(this)
        mStaticHandler = StaticHandler(Looper.getMainLooper(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FragmentWifiLiveBinding>(inflater, R.layout.fragment_wifi_live, null, false)
        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                // Runs 100 ms after every surfaceChanged to drop the placeholder background and
                // hide the progress bar once the surface can show frames.
                ApplicationConfig.handler?.postDelayed({
                    this@WifiLiveFragment.binding.surfaceView.setBackgroundColor(0)
                    this@WifiLiveFragment.binding.progressBar.visibility = View.GONE
                    Logger.d("setBackgroundColor")
                }, 100)
                Logger.d("surfaceChanged")
                // A codec is created only once per surface lifetime; later surfaceChanged calls
                // for size changes keep the existing codec.
                if (binding.surfaceView.holder != null && binding.surfaceView.holder.surface.isValid) {
                    if (mMediaCodecUtil == null) {
                        mMediaCodecUtil = MediaCodecUtil(binding.surfaceView.holder)
                        mMediaCodecUtil?.startCodec()
                    }
                }
                // The frame callback is installed only here, so frames reach this fragment only
                // while a surface exists.
                videoclient.setVideoCallBack(this@WifiLiveFragment)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // The callback is cleared before the codec is stopped; frames already queued in
                // the handler then find mMediaCodecUtil null and are dropped.
                videoclient.setVideoCallBack(null)
                if (mMediaCodecUtil != null) {
                    mMediaCodecUtil?.stopCodec()
                    mMediaCodecUtil = null
                }
            }
        })
        binding.switchWh.setOnClickListener {
            // When Utils.isTooWorryClick(1500) returns true the click is ignored; the same guard
            // is used on every button here.
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.imgPortrait.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        binding.ivSwitch.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }

            // Stops the old timer and disconnects the current camera, then after 1 s toggles
            // mCameraId and connects again, which starts a new timer. startDataMonitoring returns
            // early if the loop already exists, so the resume call is what restarts a watchdog
            // paused by a timeout.
            binding.progressBar.visibility = View.VISIBLE
            Logger.d("ivSwitch")
            TimerTaskUtils.stopTimer("video_connect")
            disConnect()
            ApplicationConfig.handler?.postDelayed({
                mCameraId = if (mCameraId == 1) {
                    0
                } else {
                    1
                }
                connectDevice()
            }, 1000)

            startDataMonitoring()
            resumeDataMonitoring()

        }

        binding.ivWifiLiveStreamRefresh.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            IntentUtils.startIntent(requireContext(), Settings.ACTION_WIFI_SETTINGS, null)
        }

        this.binding = binding
        return binding.root
    }

    /**
     * Landscape gives the video container full height; any other orientation sets it to the dp_240
     * dimension. The params are reassigned so the new height takes effect.
     */
    private fun swithHV(mCurrentOrientation: Int) {
        val binding = binding
        val layoutParams = binding.rlSurfaceView.layoutParams
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            this.binding.imgPortrait.visibility = View.VISIBLE
            this.binding.switchWh.visibility = View.GONE
            this.binding.imgPortrait.visibility = View.VISIBLE

        } else {
            layoutParams.height = WindowUtils.getDip(com.renvenix.golo3.dvr.R.dimen.dp_240).toInt()
            this.binding.imgPortrait.visibility = View.GONE
            this.binding.switchWh.visibility = View.VISIBLE
            this.binding.imgPortrait.visibility = View.GONE
        }
        this.binding.rlSurfaceView.layoutParams = layoutParams
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        swithHV(newConfig.orientation)
    }

    /**
     * 回传信息:json
     */
    override fun onRecv(strip: String?, port: Int, strData: String?) {
        // Only packs the reply into a Bundle under MSG_RECEIVE_TRIP, so responseRecv runs later on
        // the main thread.
        L.i(TAG, "onRecv", "**** $strip $port $strData")
        val msg = mStaticHandler.obtainMessage()
        msg.what = VideoFinalParam.MSG_RECEIVE_TRIP
        val bundle = Bundle()
        bundle.putString("strip", strip)
        bundle.putInt("port", port)
        bundle.putString("strData", strData)
        msg.data = bundle
        mStaticHandler.sendMessage(msg)
    }

    /**
     * 发送失败
     */
    override fun onSendFail(strData: String?) {
        L.i(TAG, "onSendFail", "$strData")
        // Posted as MSG_RECEIVE_FAIL so responseSendFail also runs on the main thread.
        val msg = mStaticHandler.obtainMessage()
        msg.what = VideoFinalParam.MSG_RECEIVE_FAIL
        val bundle = Bundle()
        bundle.putString("strData", strData)
        msg.data = bundle
        mStaticHandler.sendMessage(msg)
    }

    override fun onRecv(seq: Int, bKey: Boolean, data: ByteArray?, len: Int, cameraId: Int) {
        L.i(TAG, "onRecv", "$seq $bKey $len $cameraId")
        Logger.d("data monitoring:onRecv")

        // 尝试向 Channel 中发送数据
        if (!isMonitoringPaused){
            // Each frame adds one signal while the watchdog is not paused; one signal is enough
            // for the watchdog to treat the stream as alive.
            lifecycleScope.launch {
                dataChannel.send(Unit) // 向通道发送数据
            }
        }
        // The byte array is posted by reference in obj with its length in arg1, and only while
        // isRefresh() is true.
        if (isRefresh()) {
            val mesg = mStaticHandler.obtainMessage()
            mesg.what = VideoFinalParam.MSG_GET_FRAME
            mesg.arg1 = len
            mesg.obj = data
            mesg.sendToTarget()
        }
    }

    /**
     * Connects only when the fragment becomes visible and no status has been recorded yet.
     */
    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        Logger.d("data monitoring: refreshUI:$isVisible")
        if (isVisible) {
            if (mStatus == 0) {
                connectDevice()
            }
        }
    }


    /**
     * 连接设备
     */
    fun connectDevice() {
        mZeroCount = 0
        // Requests 1920x1080 decoding for the current camera before connecting; the timer starts 1
        // s later and repeats every second.
        mVideoClient.SetDecSize(mCameraId, 1, 1920, 1080)
        mConnectFlag = mVideoClient.Connect(
            VideoFinalParam.DVR_IP, VideoFinalParam.DVR_PORT,
            mCameraId
        )
        L.i(TAG, "connectDevice", "mConnectFlag $mConnectFlag")
        TimerTaskUtils.startTimer("video_connect", 1000, 1000,
            {
                val cache = mVideoClient.getCache(mCameraId)
                val currentStatus = mVideoClient.getStatus(mCameraId)
                L.i(TAG, "OnTimer", "cache $cache currentStatus $currentStatus mStatus $mStatus")

                L.i(TAG, "OnTimer", "***************************** mStatus $mStatus")
                // Handles each status transition once; only status 1 changes the UI, hiding the
                // refresh prompt and progress bar on the main thread.
                if (currentStatus != mStatus) {
                    when (currentStatus) {
                        0 -> {
                            L.d(TAG, "未连接")
                        }
                        1 -> {
                            L.d(TAG, "播放中")
                            GlobalScope.launch(Dispatchers.Main) {
                                binding.ivWifiLiveStreamRefresh.visibility = View.GONE
                                binding.tvWifiLiveStreamRefresh.visibility = View.GONE
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                        2 -> {
                            L.d(TAG, "缓存中")
                        }
                    }
                    mStatus = currentStatus
                }
                if (cache == 0) {
                    mZeroCount++
                } else {
                    mZeroCount = 0
                }
                // For example, if the cache reads 0 on 11 consecutive ticks, mZeroCount reaches 11
                // and the connection is dropped. disConnect does not stop the timer, so polling
                // and heartbeats go on until stopTimer is called.
                if (mConnectFlag && mZeroCount > 10) {
                    disConnect()
                }
                if (mConnectFlag) {
                    // A true result from checkLastShowTime(10, mCameraId) also drops the
                    // connection.
                    if (mVideoClient.checkLastShowTime(10, mCameraId)) {
                        disConnect()
                    }
                }
                if (mConnectFlag) {
                    mVideoClient.SendAck(mCameraId)
                    Logger.d("sendAck mCameraId:$mCameraId")
                }
                if (mHeartCount == 5) {
                    videoclient.sendHeart(VideoFinalParam.DVR_IP, VideoFinalParam.HEART_PORT, 100, 1000)
                    mHeartCount = 0
                }
                mHeartCount++
            }, null
        )
    }

    /**
     * 断开连接
     */
    fun disConnect() {
        L.i(TAG, "*** disConnect")
        // Clears queued frames and JSON messages so nothing from the old connection is decoded
        // after it closes.
        mStaticHandler.removeCallbacksAndMessages(null)
        mVideoClient.DisConnect(mCameraId)
        mConnectFlag = false
        mStatus = 0
    }

    /**
     * 收到的消息
     * 41168 锁定视频
     */
    private fun responseRecv(strip: String, port: Int, strData: String) {
        val result = String.format("收到 %s:%d的消息:%s", strip, port, strData)
        L.d(TAG, result)
        // Only the lock-video reply is acted on; its intDatatoApp value is forwarded with the
        // LOCK_VIDEO event, and any other cmdid is only logged.
        val entity: MessageEntity = JsonTools.parseObject(strData, MessageEntity::class.java)
        if (entity.cmdid == VideoFinalParam.REPLY_LOCK_VIDEO_CMDID) {
            L.d(TAG, "responseRecv", "锁定视频")
            VideoHandler.fireEvent(VideoHandler.LOCK_VIDEO, entity.intDatatoApp)
        }
    }

    /**
     * 发送失败
     * 41167	锁定视频
     */
    private fun responseSendFail(strData: String) {
        val result = String.format("发送 %s 失败", strData)
        L.d(TAG, "responseSendFail", result)
        val `object` = JsonTools.parseObject(strData)
        // A missing cmdid gives null and matches nothing. A failed lock-video send fires
        // LOCK_VIDEO with 1.
        val cmdid = `object`["cmdid"]?.getAsInt()
        if (cmdid == VideoFinalParam.SNED_LOCK_VIDEO_CMDID) {
            VideoHandler.fireEvent(VideoHandler.LOCK_VIDEO, 1)
        }
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive; once it is collected,
     * messages are dropped.
     */
    class StaticHandler(looper: Looper, fragment: WifiLiveFragment) : Handler(looper) {
        private val mFragment: WeakReference<WifiLiveFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val theFragment = mFragment.get()
            when (msg.what) {
                VideoFinalParam.MSG_RECEIVE_TRIP -> {
                    val strip = msg.data.getString("strip")
                    if (strip != null) {
                        val strData = msg.data.getString("strData")
                        if (strData != null) {
                            theFragment?.responseRecv(strip, msg.data.getInt("port"), strData)
                        }
                    }
                }
                VideoFinalParam.MSG_RECEIVE_FAIL -> {
                    val strData = msg.data.getString("strData")
                    if (strData != null) {
                        theFragment?.responseSendFail(strData)
                    }
                }
                VideoFinalParam.MSG_GET_FRAME -> {
                    val len = msg.arg1
                    val data = msg.obj as ByteArray
                    // Frames are decoded only when a codec exists and isResetCodec is false; all
                    // others are discarded.
                    if (theFragment?.mMediaCodecUtil?.isResetCodec == false) {
                        theFragment.mMediaCodecUtil?.onFrame(data, 0, len)
                    }
                }
            }
        }
    }

    /**
     * Disconnects, clears the queue, stops the timer, then ends the watchdog and closes its
     * channel.
     */
    override fun onDestroy() {
        super.onDestroy()
        disConnect()
        mStaticHandler.removeCallbacksAndMessages(null)
        TimerTaskUtils.stopTimer("video_connect")
        stopDataMonitoring()
    }

    /**
     * Unlimited capacity means a send never suspends; signals left over from earlier frames also
     * satisfy later waits.
     */
    private val dataChannel = Channel<Unit>(capacity = Channel.UNLIMITED) // 使用 Channel

    /**
     * Setting this false ends the loop only after its current wait or delay has finished.
     */
    private var isMonitoringActive = true

    fun stopDataMonitoring() {
        Logger.d("data monitoring: stopDataMonitoring")
        isMonitoringActive = false
        dataChannel.close()
    }

    fun startDataMonitoring() {
        if (this::mJob.isInitialized){
            return
        }
        // While paused, the loop wakes once a second and does nothing; otherwise each pass waits
        // up to 7 s for a single signal.
        mJob = lifecycleScope.launch {
            while (isMonitoringActive) {
                if (isMonitoringPaused) {
                    println("Data monitoring paused.")
                    delay(1000) // 在暂停期间等待
                    continue
                }
                Logger.d("data monitoring: 7000L start")
                // 在7秒内等待数据
                val result = withTimeoutOrNull(7_000L) {
                    dataChannel.receive()
                }
                Logger.d("data monitoring: 7000L end")
                // 检查是否暂停
                if (isMonitoringPaused) {
                    continue // 如果在接收数据的同时被暂停，跳过当前循环
                }
                // After a timeout the dialog is shown and the loop pauses itself; it stays idle
                // until ivSwitch or updateIsMonitoringActive(false) resumes it.
                if (result == null) {
                    Logger.d("data monitoring: no data emitted")
                    showFailedTipDialog()
                    pauseDataMonitoring()
                } else {
                    Logger.d("data monitoring: Data emitted")
                }
            }
            println("Data monitoring stopped.") // 监控停止提示
        }
    }

    fun showFailedTipDialog() {
        // No dialog while the refresh prompt is shown or the camera is not marked connected.
        if (binding.ivWifiLiveStreamRefresh.isVisible){
            return
        }
        //如果还没有连上摄像头，就算了
        if (!isConnDashCam) {
            return
        }

        TipDialog1.Builder(context)
            .title("提示")
            .content("播放失败")
            .buttonText(R.string.authorized_confirm)
            .buttonClick { dialog, index, _ ->
                Logger.d("xxindex:$index")
                dialog.dismiss()
                // Confirming the dialog runs the ivSwitch handler, which switches cameras,
                // reconnects and resumes the watchdog.
                binding.ivSwitch.performClick()
            }
            .build()
            .show()
    }

    /**
     * Also stops onRecv from sending frame signals, so no backlog builds up while paused.
     */
    private var isMonitoringPaused = false // 暂停标志

    fun pauseDataMonitoring() {
        isMonitoringPaused = true // 设置为暂停状态
    }


    fun resumeDataMonitoring() {
        isMonitoringPaused = false // 设置为恢复状态
    }

    /**
     * true pauses the watchdog and false resumes it.
     */
    fun updateIsMonitoringActive(pause: Boolean) {
        Logger.d("data monitoring: updateIsMonitoringActive $pause")
        if (pause) {
            pauseDataMonitoring()
        } else {
            resumeDataMonitoring()
        }
    }

    fun updateIsConnDashCam(b: Boolean) {
        Logger.d("updateIsConnDashCam $b")
        isConnDashCam = b
        // Without a camera, the refresh prompt and a black background are shown and ivSwitch is
        // disabled; reconnecting hides the prompt and enables the switch but leaves the progress
        // bar as it is.
        if (!isConnDashCam) {
            binding.ivWifiLiveStreamRefresh.visibility = View.VISIBLE
            binding.tvWifiLiveStreamRefresh.visibility = View.VISIBLE
            binding.surfaceView.setBackgroundColor(Color.BLACK)
            binding.ivSwitch.isEnabled = false
            binding.progressBar.visibility = View.GONE
        } else {
            binding.ivWifiLiveStreamRefresh.visibility = View.GONE
            binding.tvWifiLiveStreamRefresh.visibility = View.GONE
            binding.surfaceView.setBackgroundColor(0)
            binding.ivSwitch.isEnabled = true
        }
    }

    private var isSupportRear = true
    fun updateIsSupportRear(isSupport: Boolean) {
    }
}
