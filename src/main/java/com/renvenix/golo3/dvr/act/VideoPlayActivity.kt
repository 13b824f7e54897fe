/*
 * Plays one recorded DVR video passed in the launch intent and lets the user download, lock or
 * delete it. onCreate reads the ChildEntity, builds the binding, and registers for delete results
 * from WifiLoggerLogic and lock results from VideoHandler. It then starts Jzvd playback with the
 * IJK engine and opens the videoclient message channel. Delete and lock outcomes come back later
 * through onMessageReceive. lockVideo also sends its own JSON command over videoclient and reports
 * that send at once. Rotation is handled in swithHV, which toggles the bars and resizes the
 * player.
 */
package com.renvenix.golo3.dvr.act

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import cn.jzvd.Jzvd

import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.ActivityVideoplayBinding
import com.renvenix.golo3.dvr.databinding.LayoutDialogBinding
import com.renvenix.golo3.dvr.databinding.LayoutDownloadBinding
import com.renvenix.golo3.dvr.entity.ChildEntity
import com.renvenix.golo3.dvr.logic.DownloadManager
import com.renvenix.golo3.dvr.logic.VideoHandler
import com.renvenix.golo3.dvr.logic.WifiLoggerLogic
import com.renvenix.golo3.dvr.mediaplayer.JZMediaIjk
import com.renvenix.golo3.dvr.tools.ToastUtils
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.BaseInterface
import com.renvenix.golo3.general.six.interfaces.OtherInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.toast
import com.renvenix.golo3.general.view.dialog.OtherDialog
import com.dp.recvvideo.videoclient
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.File
import com.renvenix.golo3.dvr.video.VideoFinalParam

class VideoPlayActivity : BaseActivity(), videoclient.MsgCallBack {
    private lateinit var wifiLoggerLogic: WifiLoggerLogic
    private lateinit var binding: ActivityVideoplayBinding

    lateinit var childEntity: ChildEntity
    private var delDialog: Dialog? = null

    private var videoClient: videoclient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra and one of the wrong type show the same toast and stop setup early, so
        // none of the steps below run.
        val obj = intent.getSerializableExtra("data")
        if (obj == null) {
            showToast("数据不正确")
            return
        }
        if (obj is ChildEntity) {
            childEntity = obj
        } else {
            showToast("数据不正确")
            return
        }
        setTitleStyleColor(WindowUtils.getColor(R.color.color_008875))
        wifiLoggerLogic = WifiLoggerLogic(this)
        // Only DEL_DATA events are requested here; onMessageReceive still filters by sender type
        // and eventID.
        wifiLoggerLogic.addListener1(this, WifiLoggerLogic.DEL_DATA)

        // This local binding shadows the field and is inflated without a parent; the field is
        // assigned from it once the listeners are attached.
        val binding = DataBindingUtil.inflate<ActivityVideoplayBinding>(
            inflater,
            R.layout.activity_videoplay,
            null,
            false
        )

        binding.llDownload.setOnClickListener {
            // A click is ignored whenever Utils.isTooWorryClick(1500) returns true; every button
            // on this screen uses the same check.
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            showDownloadDialog()
        }
        binding.llLock.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            lockVideo()
        }
        binding.llDelete.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            showDelDialog()
        }

        binding.switchImage.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE//横屏
        }

        binding.imgPortrait.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            // UNSPECIFIED hands the choice back to the system instead of forcing portrait, so the
            // device's real orientation decides which layout swithHV applies.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        binding.imgBack.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            finish()
        }

        this@VideoPlayActivity.binding = binding

        // Lock results arrive as LOCK_VIDEO events in onMessageReceive; this listener is removed
        // in onDestroy.
        VideoHandler.addListener(this, VideoHandler.LOCK_VIDEO)

        // refreshLockStatus reads the binding field, so it must run after the assignment above.
        refreshLockStatus()

        initView(binding.root)

        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_008875))

        initPlay()

        // The same port number is used as the DVR destination port in lockVideo; DPMsgInit's
        // result is only logged.
        var port = 20110

        /**
         * 初始化与 DVR 的消息通道
         */
        var ret = videoclient.DPMsgInit(port)

        Logger.d("my v: $ret")

        // Registers this activity for onRecv and onSendFail, which only log what they receive.
        videoclient.setMsgCallBack(this)
    }


    /**
     * In landscape the header, the operation bar and the rotate button are hidden and the player
     * fills its parent. In any other orientation they return and the player height is set to
     * dp_200. The params are set back on the view so the new height is laid out.
     */
    private fun swithHV(mCurrentOrientation: Int) {
        // 获取LayoutParams
        val mParams = binding.playLayout.getLayoutParams()
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            binding.llHead.visibility = View.GONE
            binding.operationLayout.visibility = View.GONE
            binding.imgPortrait.visibility = View.VISIBLE
            binding.switchImage.visibility = View.GONE
            mParams.height = LinearLayout.LayoutParams.MATCH_PARENT

        } else {
            // 竖屏
            binding.llHead.visibility = View.VISIBLE
            binding.operationLayout.visibility = View.VISIBLE
            binding.imgPortrait.visibility = View.GONE
            binding.switchImage.visibility = View.VISIBLE
            mParams.height = WindowUtils.getDip(R.dimen.dp_200).toInt()

        }
        // 设置LayoutParams
        binding.playLayout.setLayoutParams(mParams)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        swithHV(newConfig.orientation)
    }

    /**
     * Only an entry whose dir equals exactly "/Video/Normal" can be locked; any other dir,
     * including null, leaves the button dimmed to 0.3 and disabled.
     */
    private fun refreshLockStatus() {
        if ("/Video/Normal" == childEntity.dir) {
            binding.llLock.alpha = 1f
            binding.llLock.isEnabled = true
        } else {
            binding.llLock.alpha = 0.3f
            binding.llLock.isEnabled = false
        }
    }

    /**
     * Releasing every Jzvd player first means only this one plays. The URL is set with no title,
     * in normal screen mode, with the JZMediaIjk engine. The player's fullscreen button is hidden
     * because rotation goes through the activity's own buttons.
     */
    private fun initPlay() {
        Jzvd.releaseAllVideos()

        binding.videoplayer.setUp(childEntity.url, null, Jzvd.SCREEN_NORMAL, JZMediaIjk::class.java)

        binding.videoplayer.fullscreenButton.visibility = View.INVISIBLE
        binding.videoplayer.startVideo()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onBackPressed() {
        Log.d("goood", "onBackPressed: ")
        // A true result means the player consumed the back press itself, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog can't be cancelled by back or an outside touch, so only tvCancel or a download
     * result closes it. The target is FILE_DOWNLOAD_PATH/name. A name that escapes that directory
     * shows the failure toast and returns before any request is made.
     */
    fun showDownloadDialog() {
        val downLoadBinding =
            DataBindingUtil.inflate<LayoutDownloadBinding>(
                inflater,
                R.layout.layout_download,
                null,
                false
            )
        val dialog =
            OtherDialog.Builder(this).customerView(downLoadBinding.root).cancelable(false)
                .canceledOnTouchOutside(false).build()
        downLoadBinding.tvCancel.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            DownloadManager.getInstance().cancel(childEntity.downLoad)
            dialog.dismiss()
        }

        var path = DownloadManager.FILE_DOWNLOAD_PATH + File.separator + childEntity.name

        var file = File(path)
        if (!isInDownloadDir(file)) {
            toast("下载失败")
            return
        }
        // If mkdirs returns false, no file is created, yet the request below still runs.
        if (!file.exists()) {
            // 如果父文件夹不存在，创建它们
            if (!file.parentFile.exists()) {
                if (file.parentFile.mkdirs()) {
                    file.createNewFile()
                }
            } else {
                file.createNewFile()
            }
        }

        val downLoadInterFace = OtherInterface(this)
        // The download callbacks post to the UI thread before touching views. An error code of 0
        // means success; any other code shows the network hint. Both outcomes close the dialog.
        downLoadInterFace.request(childEntity.downLoad, file, object : BaseInterface.OnDownloadListener {
            override fun onResponse(errorVode: Int, errorMsg: String?, result: File?) {
                runOnUiThread {
                    if (errorVode == 0) {
                        dialog.dismiss()
                        toast("已保存至本地相册")
                    } else {
                        toast("下载失败，请检测是否已经连接行车记录仪的网络")
                        dialog.dismiss()
                    }
                }
            }

            override fun onDownloading(progress: Int) {
                runOnUiThread {
                    downLoadBinding.pbProgress.progress = progress
                    // The progress value goes unchanged into the bar and the label, so 42 shows as
                    // 42%.
                    downLoadBinding.tvProgress.text = "$progress%"
                }
            }
        })

        dialog.show()
    }


    /**
     * Compares canonical paths, so ".." segments and links are resolved first; only a direct child
     * of the download directory passes. For example, "a.mp4" passes, while "sub/a.mp4" and
     * "../a.mp4" both fail.
     */
    private fun isInDownloadDir(file: File): Boolean {
        val baseDir = File(DownloadManager.FILE_DOWNLOAD_PATH + File.separator).canonicalFile
        return file.canonicalFile.parentFile == baseDir
    }

    /**
     * The confirm dialog is kept in delDialog so that a successful DEL_DATA result can dismiss it.
     * tvOk does not close it; it only starts del().
     */
    fun showDelDialog() {
        val binding = DataBindingUtil.inflate<LayoutDialogBinding>(
            inflater,
            R.layout.layout_dialog,
            null,
            false
        )

        binding.tvTitle.text = getString(R.string.d_del_video)
        binding.tvContent.text = getString(R.string.d_content_del_video)
        val dialog = OtherDialog.Builder(this).customerView(binding.root)
            .cancelable(false).canceledOnTouchOutside(false).build()

        binding.tvOk.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            del()
        }

        binding.tvCancel.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            dialog.dismiss()
        }

        delDialog = dialog
        dialog.show()
    }


    /**
     * The progress dialog stays up until the DEL_DATA event dismisses it. A null dir or name
     * throws here.
     */
    fun del() {
        showProgressDialog(R.string.d_deleting) {}
        wifiLoggerLogic.delFile(childEntity.dir!!, childEntity.name!!)
    }


    /**
     * Events are dispatched by sender type, then by eventID. On a failed delete the confirm dialog
     * stays open, so the user can retry or cancel.
     */
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is WifiLoggerLogic) {
            if (eventID == WifiLoggerLogic.DEL_DATA) {
                dismissProgressDialog()
                val it = args.get(0) as ServerBean<String>
                if (it.isSuc) {
                    delDialog?.dismiss()
                    showToast(R.string.d_delete_complete)
                    finish()
                } else {
                    showToast(R.string.d_delete_fail)
                }
            }
        } else if (sender is VideoHandler) {
            if (eventID == VideoHandler.LOCK_VIDEO) {
                // A value of 1 only shows a toast. A value of 0 also disables the lock button. Any
                // other value is ignored.
                when (args.get(0) as Int) {
                    1 -> ToastUtils.showToast(this, R.string.d_lock_video1)
                    0 -> {
                        ToastUtils.showToast(this, R.string.d_lock_video)
                        binding.llLock.alpha = 0.3f
                        binding.llLock.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Builds the lock command for the file path dir/name, such as "/Video/Normal/x.mp4". It is
     * sent to VideoFinalParam.DVR_IP on port 20110. The toast reflects only whether DPMsgSend
     * returned true, not the later LOCK_VIDEO event.
     */
    fun lockVideo() {
        var path = childEntity.dir + File.separator + childEntity.name
        var jsonObject = JsonObject()
        jsonObject.addProperty("cmdid", VideoFinalParam.SNED_LOCK_VIDEO_CMDID)
        jsonObject.addProperty("cmd", "")
        jsonObject.addProperty("StingDatatoDevice", path)
        jsonObject.addProperty("intDatatoDevice", 1)
        jsonObject.addProperty("StingDatatoApp", "")
        jsonObject.addProperty("intDatatoApp", -1)


        val sip: String? = VideoFinalParam.DVR_IP
        val port = 20110

        val lock_jso = jsonObject.toString()

        /**
         * sendmsg 内的斜杠需要添加一个反斜杠做转义
         */
        val sendmsg = lock_jso.replace("/", "\\/")
        var ret = videoclient.DPMsgSend(sip, port, sendmsg)

        Logger.d("my v: $ret")

        if (ret) {
            Toast.makeText(this, "锁定成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "锁定失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from VideoHandler, which was registered in onCreate.
        VideoHandler.removeListener(this)
    }

    /**
     * Receives messages through the callback set in onCreate; the data is only logged.
     */
    override fun onRecv(strip: String?, port: Int, strData: String?) {
        Logger.d("onRecv: $strData")
    }

    /**
     * Called through the same callback when a send fails; it only logs the data.
     */
    override fun onSendFail(strData: String?) {
        Logger.d("strData: $strData")
    }
}
