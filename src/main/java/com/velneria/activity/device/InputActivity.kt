/*
 * Generic single-field input screen driven by an InputBuilder passed as a serializable extra. The
 * builder styles the edit box, validates and saves the text, and can turn a scanned image into
 * text that it writes back into the box. The save menu item is enabled only while the box holds
 * text, and a successful save finishes with the value in the "data" extra. Companion start
 * overloads put title, builder and scan flag into the intent and launch from an Activity or
 * Fragment, either plainly or for a result.
 */
package com.velneria.activity.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.InputLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.SelectImageUtil
import com.renvenix.golo3.general.tools.StringUtils
import com.luck.picture.lib.basic.PictureSelector
import com.velneria.input.InputBuilder
import java.util.Locale
import java.util.Objects

/**
 * @description 输入框
 */
open class InputActivity : BaseActivity() {

    /**
     * Assigned at the end of onCreate; subclasses read it only after calling super.onCreate.
     */
    protected lateinit var binding: InputLayoutBinding
    protected var inputBuilder: InputBuilder? = null
    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    private val REQUEST_SCAN: Int = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast needs an "inputBuilder" extra; launching without one fails here.
        inputBuilder = intent.getSerializableExtra("inputBuilder") as InputBuilder
        val title = intent.getStringExtra("title")
        val rootView = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.input_layout, null, false
        ) as InputLayoutBinding
        initView(R.drawable.six_back, title, rootView.root, R.string.pre_save)
        // hasBackground(true) returns the builder so handlerEdit can prepare the edit box in the
        // same chain.
        inputBuilder?.hasBackground(true)?.handlerEdit(rootView.inputEdit)
        rootView.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Re-evaluates the save button on every edit so it tracks the current text.
                checkSaveBtnState()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        if (intent.getBooleanExtra("scan", false)) {
            rootView.ivScan.visibility = View.VISIBLE
            rootView.ivScan.setOnClickListener {
                // 扫码
                SelectImageUtil.showImgSelector(this, true, false, false, REQUEST_SCAN)
            }
        } else {
            rootView.ivScan.visibility = View.GONE
        }
        // checkSaveBtnState reads binding, so binding is assigned before the first call below.
        binding = rootView
        // Sets the initial button state for text handlerEdit may have put in the box.
        checkSaveBtnState()
    }

    /**
     * Enables save menu item 0 at full opacity when StringUtils.isEmpty1 reports text present;
     * otherwise disables it and dims it to 0.3 alpha.
     */
    fun checkSaveBtnState() {
        val removeText = binding.inputEdit.text.toString()
        val menuView = getRightMenuView(0)
        if (!StringUtils.isEmpty1(removeText)) {
            menuView.isEnabled = true
            menuView.alpha = 1f
        } else {
            menuView.isEnabled = false
            menuView.alpha = 0.3f
        }

    }

    override fun rightClick(clickIndex: Int, view: View) {
        super.rightClick(clickIndex, view)
        val text = Objects.requireNonNull(binding.inputEdit.text).toString()
        // With isUpCase set, "ab12" is validated and saved as "AB12" using the default locale.
        val removeText =
            if (inputBuilder!!.isUpCase) text.uppercase(Locale.getDefault()) else text
        val checkContent = inputBuilder?.checkContent(removeText)
        if (checkContent!!) {
            // The result is sent only from the builder's save callback, so a failed save leaves
            // the screen open.
            inputBuilder?.save(this, removeText) {
                val intent = Intent()
                intent.putExtra("data", removeText)
                finishActivityForResultBack(intent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_SCAN -> {//扫码结果
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Reads the picker's selection list; only its first item is used.
                    val localMedia = PictureSelector.obtainSelectorList(data)
                    localMedia?.let {
                        if (it.isNotEmpty()) {
                            val media = it[0]
                            // The compressed copy is preferred, with the original path used when
                            // no compressed path exists.
                            var uploadLocalPath = media.compressPath
                            if (uploadLocalPath == null) {
                                uploadLocalPath = media.realPath
                            }
                            // The builder turns the image into text, and its result is written
                            // into the edit box rather than saved directly.
                            inputBuilder?.saveScan(this, uploadLocalPath) { result ->
                                inputBuilder?.handlerEdit(binding.inputEdit, result)
                            }
                        }
                    } ?: showToast(R.string.pre_load_local_img_fail)
                }
            }
        }
    }


    companion object {
        /**
         * Activity launch without scanning; the default code -1 starts it plainly.
         */
        fun start(
            context: Context,
            title: String?,
            inputBuilder: InputBuilder?,
            startActivityResultCode: Int = -1
        ) {
            start(context, title, inputBuilder, false, startActivityResultCode)
        }

        /**
         * Same as above, but lets a subclass such as DisplacementInputActivity be launched.
         */
        fun start(
            context: Context,
            title: String?,
            inputBuilder: InputBuilder?,
            startActivityResultCode: Int = -1,
            classes: Class<*> = InputActivity::class.java
        ) {
            start(context, title, inputBuilder, false, startActivityResultCode, classes)
        }

        fun start(
            context: Context,
            title: String?,
            inputBuilder: InputBuilder?,
            isScan: Boolean,
            startActivityResultCode: Int = -1,
            classes: Class<*> = InputActivity::class.java
        ) {
            val intent = Intent(context, classes)
            intent.putExtra("title", title)
            intent.putExtra("inputBuilder", inputBuilder)
            intent.putExtra("scan", isScan)
            // -1 means no result is wanted; any other code starts for result and needs context to
            // be an Activity.
            if (startActivityResultCode == -1) {
                context.startActivity(intent)
            } else {
                (context as Activity).startActivityForResult(intent, startActivityResultCode)
            }
        }

        /**
         * Fragment launch without scanning and always for a result.
         */
        fun start(
            fragment: Fragment,
            title: String?,
            inputBuilder: InputBuilder?,
            startActivityResultCode: Int
        ) {
            start(fragment, title, inputBuilder, false, startActivityResultCode)
        }

        fun start(
            fragment: Fragment,
            title: String?,
            inputBuilder: InputBuilder?,
            isScan: Boolean,
            startActivityResultCode: Int,
            classes: Class<*> = InputActivity::class.java
        ) {
            // Launching through the fragment sends the result to the fragment's own
            // onActivityResult.
            val intent = Intent(fragment.requireContext(), classes)
            intent.putExtra("title", title)
            intent.putExtra("inputBuilder", inputBuilder)
            intent.putExtra("scan", isScan)
            fragment.startActivityForResult(intent, startActivityResultCode)
        }

        /**
         * Fragment launch of a chosen class without scanning.
         */
        fun start(
            fragment: Fragment,
            title: String?,
            inputBuilder: InputBuilder?,
            startActivityResultCode: Int,
            classes: Class<*> = InputActivity::class.java
        ) {
            start(fragment, title, inputBuilder, false, startActivityResultCode, classes)
        }
    }
}
