/*
 * Scans a QR code through CaptureHelper, shows the decoded text in a dialog and returns the raw
 * text to the caller. The activity's onCreate, onResume, onPause and onDestroy are forwarded to
 * the helper. When a code is decoded, preview pauses while the dialog is up. The first dialog
 * button resumes scanning; the other puts the text under "scan_result" with RESULT_OK and
 * finishes.
 */
package com.velneria.activity.device.bind

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.SixScanQrcodeLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.ClickAble
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.dialog.BaseDialog
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.king.zxing.CaptureHelper
import com.king.zxing.OnCaptureCallback

/**
 * 二维码扫描
 */
class ScanQRCodeActivity : BaseActivity(), OnCaptureCallback {
    /**
     * Created in onCreate; the lifecycle overrides below call it, so it must exist before they
     * run.
     */
    private lateinit var mCaptureHelper: CaptureHelper
    private lateinit var binding: SixScanQrcodeLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.six_scan_qrcode_layout, null, false)
        initView(R.drawable.six_back, R.string.pre_qrcode_scan, binding.root)
        setTitleStyleColor(WindowUtils.getColor(R.color.color_008875))
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.green_hp))
        //初始化CaptureHelper
        mCaptureHelper = CaptureHelper(this, binding.previewView, binding.viewfinderview).also {
            //设置回调，处理扫码结果
            it.setOnCaptureCallback(this)
        }
        //生命周期
        mCaptureHelper.onCreate()
        //设置震动，支持纵向条码识别
        mCaptureHelper.vibrate(true).supportVerticalCode(true)
    }

    /**
     * Every result from the helper goes through handleDecode.
     */
    override fun onResultCallback(result: String?): Boolean {
        handleDecode(result)
        return true
    }

    private fun handleDecode(result: String?) {
        L.i(TAG, "handleDecode", "result=${result}")
        // A null or empty result only shows a toast; no dialog opens and preview is not paused
        // here.
        if (StringUtils.isEmpty(result)) {
            showToast("扫描失败")
        } else {
            var mSpannableText = SpannableText(result)
            val uri = Uri.parse(result)
            if (!StringUtils.isEmpty(uri.scheme) && ("http" == uri.scheme || "https" == uri.scheme)) {
                mSpannableText.getClickSpannable(ClickAble({ IntentUtils.startUri(context, uri) }, true))
            } else if (ScanQRResult.handSerialNo(result!!) != null) {
                mSpannableText = SpannableText(ScanQRResult.handSerialNo(result))
            }
            TipDialog1.Builder(this)
                .title("扫描结果")
                .content(mSpannableText.builder())
                .buttonText(R.string.pre_again_scan, R.string.b_ok)
                .buttonClick(BaseDialog.BtnCallBack { dialog, which, _ ->
                    dialog.dismiss()
                    // which 0 is the first button (scan again); any other value returns the
                    // result.
                    if (which == 0) {
                        mCaptureHelper.onResume()
                    } else {
                        val intent = Intent()
                        intent.putExtra("scan_result", result)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                })
                .build()
                .show()
            //暂停预览
            mCaptureHelper.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the camera preview together with the activity.
        mCaptureHelper.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview whenever the activity leaves the foreground.
        mCaptureHelper.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the helper release its resources when the activity is destroyed.
        mCaptureHelper.onDestroy()
    }
}
