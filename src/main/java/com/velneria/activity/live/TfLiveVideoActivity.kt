/*
 * Runs a live video session for the current vehicle's device. onCreate asks LiveLogic to start the
 * stream, and onMessageReceive handles the start, stop, heartbeat and GPS-address replies that
 * LiveLogic sends back. A successful start stores the returned LiveInfo and its commandId, points
 * the PLDroid video view at the play URL, starts a repeating heartbeat timer and, two seconds
 * later, requests a GPS track address. The track is downloaded as KML into the cache directory,
 * and its first LineString coordinates are drawn as a polyline on the Baidu map fragment. Leaving
 * through back or the back image first sends a stop request, and the activity finishes only after
 * a successful stop reply.
 */
package com.velneria.activity.live

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.SupportMapFragment
import com.baidu.mapapi.model.LatLng
import com.google.gson.JsonObject
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.live.LiveInfo
import com.renvenix.golo3.business.logic.live.LiveLogic
import com.renvenix.golo3.business.logic.map.utils.MapUtils
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.ActivityLiveVideoTfBinding
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.BaseInterface
import com.renvenix.golo3.general.six.interfaces.OtherInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.TimerTaskUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.toast
import com.renvenix.golo3.general.view.dialog.LoadingDialog
import com.orhanobut.logger.Logger
import com.pili.pldroid.player.PLOnErrorListener
import com.pili.pldroid.player.PLOnInfoListener
import com.velneria.view.MediaController
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.xml.sax.InputSource

class TfLiveVideoActivity : BaseActivity() {
    /**
     * Set just before a stop request caused by the user leaving. The STOP_LIVE_TF reply reads it
     * to choose between finishing the activity and restarting the stream.
     */
    internal var isFinish = false
    /**
     * Non-null once a start reply succeeds, and replaced by each successful heartbeat. The back
     * key and the back image send a stop request only while it is set; otherwise they close the
     * activity directly.
     */
    var liveInfo: LiveInfo? = null
    internal lateinit var liveLogic: LiveLogic
    private var fileName: String? = null
    private lateinit var serial_no: String
    private lateinit var imei: String
    private lateinit var binding: ActivityLiveVideoTfBinding
    private var isFullscreen = false
    private lateinit var mLatLngs: ArrayList<LatLng>
    private var mapF: SupportMapFragment? = null
    private lateinit var mMediaController: MediaController
    private var takeLiveDialog: LoadingDialog? = null
    private var handler = Handler()
    /**
     * Empty until the first successful start. Once set, both parameter builders add it, so later
     * stop, heartbeat and restart requests carry the last command's id.
     */
    private var commandId = ""
    private var taskId = ""
    /**
     * Stores the value that getTaskId_2 reads back. The heartbeat timer uses its own fixed id, not
     * this field.
     */
    fun setTaskId(taskId: String) {
        this.taskId = taskId
    }

    var type = -1
    var liveTime = 30
    private var re_progress = 15
    /**
     * The play URL is kept so that the open-failure handler can reload the same stream.
     */
    private var videoUrl = ""

    /**
     * Mostly logs player events. Only the 200 branch acts: it hides the loading spinner if it is
     * still visible and calls start on the view. The early returns only leave the lambda.
     */
    private val mOnInfoListener = PLOnInfoListener { what, extra ->
        when (what) {
            701 ->
                Log.i(TAG, "开始缓冲")
            702 ->
                Log.i(TAG, "停止缓冲")
            3 ->
                Log.i(TAG, "第一帧视频已成功渲染")
            10005 -> {
                Log.i(TAG, "音频帧的时间戳, ts = $extra")
                return@PLOnInfoListener
            }

            10003 -> {
                Log.i(TAG, "获取视频的I帧间隔: $extra")
                return@PLOnInfoListener
            }

            10002 -> {
                Log.i(TAG, "第一帧音频已成功播放")
                return@PLOnInfoListener
            }

            200 -> {
                Log.i(TAG, "连接成功")
                if (binding.pbVideo.visibility == View.VISIBLE) {
                    binding.pbVideo.visibility = View.GONE
                }
                binding.PLVideoView.start()
            }

            340 -> {
                Log.i(TAG, "读取到 metadata 信息" + binding.PLVideoView.metadata)
                return@PLOnInfoListener
            }

            802 -> {
                Log.i(TAG, "硬解失败，自动切软解")
                return@PLOnInfoListener
            }

            8088 -> {
                Log.i(TAG, "loop 中的一次播放完成")
                return@PLOnInfoListener
            }

            901 -> {
                Log.i(TAG, "预加载完成")
                return@PLOnInfoListener
            }

            10001 -> {
                Log.i(TAG, "获取到视频的播放角度: $extra")
                return@PLOnInfoListener
            }
        }
    }

    /**
     * Returns true for every code, so each error counts as handled. Code -2 reloads videoUrl and
     * restarts playback; -3 shows the loading spinner again; other codes are only logged.
     */
    private val mOnErrorListener: PLOnErrorListener = object : PLOnErrorListener {
        override fun onError(errorCode: Int): Boolean {
            Log.e(TAG, "Error happened, errorCode = $errorCode")
            when (errorCode) {
                -2 -> {
                    Log.e(TAG, "播放器打开失败!")
                    // The reload is posted 100 ms later on the activity handler. It happens again
                    // each time -2 arrives, with no count kept.
                    handler.postDelayed({
                        Log.e(TAG, "start!")
                        Logger.d("*** start!")
                        binding.PLVideoView.setVideoPath(videoUrl)
                        binding.PLVideoView.start()
                    }, 100)
                }

                -3 -> {
                    if (binding.pbVideo.visibility != View.VISIBLE) binding.pbVideo.visibility =
                        View.VISIBLE
                    Log.e(TAG, "网络异常!")
                }

                -4 -> Log.e(TAG, "拖动失败!")
                -5 -> {
                    Log.e(TAG, "预加载失败!")
                }
            }
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLatLngs = ArrayList()
        StatusUtils.translucentStatusBar(this, false)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.activity_live_video_tf,
            null, false
        )
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mMediaController = MediaController(this)
        mMediaController.setAnchorView(binding.PLVideoView)
        // The controller's fullscreen action forces landscape, after which onConfigurationChanged
        // resizes the layout. imgPortrait sets the orientation back to unspecified.
        mMediaController.setFullscreenListener {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // fileName goes only into start requests through getRequestParams. Stop, heartbeat and GPS
        // requests use getRequestParamsWithoutFilename.
        fileName = intent.getStringExtra("fileName")

        Logger.d("fileName: $fileName")
        val vehicle = VehicleLogic.getInstance().currentCarCord
        // The !! here and on the first xiaojing entry's imei make onCreate throw if the current
        // vehicle lacks either value. Both lateinit fields must be set before any request builder
        // runs.
        serial_no = vehicle.serial_no!!
        imei = vehicle.xiaojing?.get(0)?.imei!!

        val intent = Bundle()
        intent.putInt("back", 1)

        binding.PLVideoView.setDisplayAspectRatio(1)
        binding.imgPortrait.setOnClickListener { v: View? ->
            if (Utils.isTooWorryClick(1500L)) return@setOnClickListener
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        binding.imgBack.setOnClickListener(View.OnClickListener { v: View? ->
            if (Utils.isTooWorryClick(1500L)) return@OnClickListener
            if (liveInfo != null) {
                showProgressDialog("停止直播中...", null)
                isFinish = true
                liveLogic.stopLiveTf(getRequestParamsWithoutFilename())
            } else finish()
        })
        // The four events are registered before startLiveTf is called, so the start reply reaches
        // onMessageReceive.
        liveLogic = LiveLogic(this)
        liveLogic.addListener1(this, LiveLogic.START_LIVE_TF, LiveLogic.STOP_LIVE_TF, LiveLogic.HEART_BEAT_TF, LiveLogic.GPS_FILE_ADDR)
        showProgressDialog("正在获取直播数据...", null)
        liveLogic.startLiveTf(getRequestParams())
    }

    /**
     * In landscape the video container fills the screen, the header is hidden and imgPortrait is
     * shown. In portrait the height goes back to dp_200 and the header returns. Both branches pass
     * a flag to the controller and write the edited params back at the end so that the new size
     * takes effect.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val mVideoContainerParams = binding.flVideoView.layoutParams as RelativeLayout.LayoutParams
        mVideoContainerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mVideoContainerParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mMediaController.setFullscreen(false)
            binding.llHead.visibility = View.GONE
            binding.imgPortrait.visibility = View.VISIBLE
            isFullscreen = true
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mVideoContainerParams.height =
                resources.getDimension(R.dimen.dp_200).toInt()
            mMediaController.setFullscreen(true)
            binding.llHead.visibility = View.VISIBLE
            binding.imgPortrait.visibility = View.GONE
            isFullscreen = false
        }
        binding.flVideoView.layoutParams = mVideoContainerParams
    }

    /**
     * Builds a new map on each call, so commandId is read at call time. For example, before the
     * first start it holds serial_no, imei and filename; after a start it also holds commandId.
     * filename is null when the intent had no such extra.
     */
    private fun getRequestParams(): Map<String, String?> {
        val params: MutableMap<String, String?> = ArrayMap()
        params["serial_no"] = serial_no
        params["imei"] = imei
        params["filename"] = fileName
        if (commandId.isNotEmpty()) params["commandId"] = commandId
        Logger.d("my params***: $params")
        return params
    }

    fun getRequestParamsWithoutFilename(): Map<String, String?> {
        val params: MutableMap<String, String?> = ArrayMap()
        params["serial_no"] = serial_no
        params["imei"] = imei
        if (commandId.isNotEmpty()) params["commandId"] = commandId
        Logger.d("my params*** ***: $params")
        return params
    }

    /**
     * Schedules the timer under the fixed id "heart_beat_tf", which the STOP reply and onDestroy
     * use to stop it. It passes 15000 and 30000 ms, and the parameters are rebuilt on every tick
     * so that the current commandId is sent.
     */
    private fun heartBeat() {
        val taskId = "heart_beat_tf"
        TimerTaskUtils.startTimer(taskId, 15000L, 30000L, {
            run {
                Logger.d("my params: " + getRequestParamsWithoutFilename())
                liveLogic.heartBeatTf(getRequestParamsWithoutFilename())
            }
        }, ApplicationConfig.handler)
    }

    /**
     * Reacts only to LiveLogic senders. Each branch casts args[0] to ServerBean, so any other
     * payload type throws.
     */
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is LiveLogic) {
            when (eventID) {
                // On failure the server message is toasted, or an empty string if it is null. The
                // progress dialog is dismissed in every case. A success whose data is null starts
                // nothing.
                LiveLogic.START_LIVE_TF -> {
                    val sb = args[0] as ServerBean<*>
                    if (sb.isSuc) {
                        val liveInfo = sb.data as LiveInfo?
                        if (liveInfo != null) {
                            this.liveInfo = liveInfo
                            commandId = liveInfo.commandId

                            getGpsFileAddr()
                            heartBeat()
                            binding.PLVideoView.setOnInfoListener(mOnInfoListener)
                            binding.PLVideoView.setOnErrorListener(mOnErrorListener)
                            binding.PLVideoView.setMediaController(mMediaController)

                            val url = liveInfo.playUrl.split("2045")

                            binding.PLVideoView.setVideoPath(liveInfo.playUrl)
                            videoUrl = liveInfo.playUrl
                            binding.pbVideo.visibility = View.VISIBLE
                            binding.PLVideoView.start()
                            Log.e(TAG, "my url:" + this.liveInfo!!.playUrl)
                        }
                    } else {
                        val msg = sb.msg
                        toast(msg ?: "")
                    }
                    dismissProgressDialog()
                }

                // When the user is leaving, a successful stop finishes the activity. A failed stop
                // clears isFinish and dismisses the dialog so the user can try again. When the
                // stop came from a failed heartbeat, a successful stop cancels the heartbeat timer
                // and starts a new session with filename and the last commandId. A failed stop in
                // that case does nothing.
                LiveLogic.STOP_LIVE_TF -> {
                    val sb8 = args[0] as ServerBean<*>
                    if (sb8.isSuc) {
                        if (isFinish) {
                            finish()
                        } else {
                            TimerTaskUtils.stopTimer("heart_beat_tf")
                            liveLogic.startLiveTf(getRequestParams())
                        }
                    } else if (isFinish) {
                        isFinish = false
                        dismissProgressDialog()
                    }
                }

                // A successful heartbeat with data replaces liveInfo. Any failure sends a stop
                // that includes filename. Because isFinish is false at that point, a successful
                // stop leads into the restart path above.
                LiveLogic.HEART_BEAT_TF -> {
                    val sb9 = args[0] as ServerBean<*>
                    if (sb9.isSuc) {
                        val heart = sb9.data as LiveInfo?
                        if (heart != null) {
                            Logger.d("my liveInfo: $heart")
                            this.liveInfo = heart
                            Log.e(TAG, heart.leftTime.toString())
                        }
                    } else liveLogic.stopLiveTf(getRequestParams())
                }

                LiveLogic.GPS_FILE_ADDR -> {
                    val sb10 = args[0] as ServerBean<*>
                    // A successful reply must carry a JsonObject with a string "url". track.kml in
                    // the cache directory is created if it does not exist and passed as the
                    // download target.
                    if (sb10.isSuc) downloadGpsFile((sb10.data as JsonObject)["url"].asString, File(cacheDir, "track.kml").apply { createNewFile() })
                }
            }
        }
    }

    /**
     * The request is posted two seconds after a successful start. Its reply arrives as
     * GPS_FILE_ADDR.
     */
    fun getGpsFileAddr() {
        handler.postDelayed({
            liveLogic.getGpsFileAddr(getRequestParamsWithoutFilename())
        }, 2000)
    }

    /**
     * The back key is intercepted only while liveInfo is set. Returning true consumes it, so the
     * activity stays open until the stop reply decides what happens next.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && liveInfo != null) {
            showProgressDialog("停止直播中...", null)
            isFinish = true
            liveLogic.stopLiveTf(getRequestParamsWithoutFilename())
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Stops playback, clears keep-screen-on and cancels the heartbeat timer, so no further beats
     * are sent after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.PLVideoView.stopPlayback()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        TimerTaskUtils.stopTimer("heart_beat_tf")
    }

    /**
     * Downloads the track file, then moves the parsing, list updates and map work onto the UI
     * thread with runOnUiThread.
     */
    fun downloadGpsFile(url: String, file: File) {
        OtherInterface(this).request(url, file,
            object : BaseInterface.OnDownloadListener {
                override fun onDownloading(progress: Int) {}
                override fun onResponse(code: Int, msg: String?, result: File?) {
                    runOnUiThread {
                        Logger.d("my result:code: $code")
                        Logger.d("my result: $result")
                        // Returns early when the KML has no matching coordinates. result!! throws
                        // if the download reported no file.
                        val gpsString = getCoordinatesFromKMLFile(result!!) ?: return@runOnUiThread
                        Logger.d("my gpsString: $gpsString")
                        // KML coordinates are "lon,lat[,alt]" tuples separated by spaces, so each
                        // token is split on commas and the fields are swapped into LatLng. For
                        // example, "113.9,22.5,0 0,0,0" yields only LatLng(22.5, 113.9), because
                        // tuples with either value equal to 0.0 are dropped.
                        for (s in gpsString.split(" ")) {
                            val s2 = s.split(",")
                            if (s2[0].toDouble() != 0.0 && s2[1].toDouble() != 0.0) {
                                mLatLngs.add(LatLng(s2[1].toDouble(), s2[0].toDouble()))
                            }
                        }
                        Logger.d("my mLatLngs: " + mLatLngs.size)
                        // The fragment is looked up on each call. Styling and hiding the zoom
                        // controls happen before the empty check, so the map is styled even when
                        // no points remain.
                        mapF =
                            supportFragmentManager.findFragmentById(R.id.mmap) as SupportMapFragment?
                        MapUtils.setBaiduMapStyle(mapF!!.mapView)
                        mapF!!.mapView.showZoomControls(false)
                        //定位到起点
                        if (mLatLngs.size == 0) return@runOnUiThread
                        val point = mLatLngs[0]
                        // Centers the map on the first kept point at zoom level 15.
                        val mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 15f)
                        mapF!!.baiduMap.setMapStatus(mMapStatusUpdate)
                        //绘制路线
                        val polyline = PolylineOptions().width(10).color(-0x55010000)
                        // The polyline passes through all kept points in file order.
                        val mOption1 = polyline.points(mLatLngs)

                        mapF!!.baiduMap.addOverlay(mOption1)
                    }
                }
            })
    }

    /**
     * Walks Placemark, then MultiGeometry, then LineString, and returns the trimmed text of the
     * first coordinates element it finds. A LineString that is not inside a MultiGeometry is never
     * reached. Parse and cast errors are printed and give null, as does a file with no match.
     */
    fun getCoordinatesFromKMLFile(kmlFile: File): String? {
        try {
            val dbFactory = DocumentBuilderFactory.newInstance()
            // Do not expand entity references from the downloaded file
            dbFactory.isExpandEntityReferences = false
            val dBuilder = dbFactory.newDocumentBuilder()
            val doc = dBuilder.parse(
                InputSource(
                    InputStreamReader(
                        FileInputStream(kmlFile)
                    )
                )
            )
            val nList = doc.getElementsByTagName("Placemark")
            for (i in 0 until nList.length) {
                val nNode = nList.item(i) as Element
                val nList1 = nNode.getElementsByTagName("MultiGeometry")
                for (k in 0 until nList1.length) {
                    val nNode1 = nList1.item(k) as Element
                    val nList2 = nNode1.getElementsByTagName("LineString")
                    for (j in 0 until nList2.length) {
                        val nNode2 = nList2.item(j) as Element
                        val nCoordinatesList = nNode2.getElementsByTagName("coordinates")
                        if (nCoordinatesList.length > 0) {
                            val textContent = nCoordinatesList.item(0).textContent
                            return textContent.trim()
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the value stored by setTaskId, which is "" until setTaskId is called.
     */
    fun getTaskId_2(): String {
        return taskId
    }
}
