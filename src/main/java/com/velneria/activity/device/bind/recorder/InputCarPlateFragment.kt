/*
 * Collects a vehicle's plate number and current mileage as one step of the device-binding flow run
 * by BindDeviceActivity. The plate field takes input from an in-layout KeyboardView with the
 * system soft input suppressed, while the mileage field uses the normal input method. Region
 * prefixes are requested from VehicleLogic and arrive later through onMessageReceive; a grid
 * picker is rebuilt from them each time the prefix label is tapped. Focus listeners, the custom
 * keyboard, the prefix grid and the activity's shared next button switch each other's visibility.
 * Text watchers enable that button only when both fields have text, and refreshUI installs the
 * handler that validates both values, stores them in BindDeviceManager and advances the activity.
 */
package com.velneria.activity.device.bind.recorder

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.vehicle.CarPlate
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.FragmentInputCarPlateRecorderBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.dialog.DiagUtils
import com.velneria.activity.device.bind.BindDeviceManager
import com.velneria.activity.device.bind.obd.BindDeviceActivity
import com.velneria.input.InputBuilder
import com.velneria.input.InputKey
import com.velneria.input.MileageCheck
import java.lang.reflect.Method
import java.util.regex.Pattern
import kotlin.properties.Delegates

/**
 * Must be hosted by BindDeviceActivity: onAttach casts the context to it, and onCreateView reads
 * views and state that onAttach sets up, so onAttach has to run first.
 */
class InputCarPlateFragment : BaseFragment() {
    lateinit var binding: FragmentInputCarPlateRecorderBinding

    lateinit var bindDeviceActivity: BindDeviceActivity
    private lateinit var vehicleLogic: VehicleLogic
    private lateinit var showAnimation: Animation
    private lateinit var hideAnimation: Animation
    /**
     * Belongs to the host activity's layout, not this fragment's, so visibility, enabled state and
     * listener changes here affect the shared activity button.
     */
    private lateinit var nextBtn: TextView

    //车牌地区前缀数据
    var carPlatePreData: List<CarPlate>? = null

    /**
     * Resolved once in onAttach; Delegates.notNull throws IllegalStateException if setLayoutBg
     * reads any of these before that.
     */
    private var dp4 by Delegates.notNull<Float>()
    private var bgColor by Delegates.notNull<Int>()
    private var normalStrokeColor by Delegates.notNull<Int>()
    private var selectStrokeColor by Delegates.notNull<Int>()
    private var strokeWidth by Delegates.notNull<Float>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindDeviceActivity = context as BindDeviceActivity
        vehicleLogic = VehicleLogic.getInstance().apply {
            // The 55 passed here is the same event id that onMessageReceive checks for the prefix
            // list, so the two must stay equal.
            addListener1(this@InputCarPlateFragment, 55)
        }
        // Slides the keyboard in from one full own height below its resting place (fromY 1f to toY
        // 0f) over 200 ms.
        showAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        showAnimation.duration = 200

        // Slides the keyboard down by its own height; the view stays VISIBLE until the listener
        // below runs.
        hideAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        hideAnimation.duration = 200
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                // Visibility becomes GONE only when the slide finishes, so the view stays drawn
                // while moving; until then showCarPlateKeyBorad sees VISIBLE and ignores show
                // requests.
                binding.keyboardView.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })

        dp4 = WindowUtils.getDip(com.chad.library.R.dimen.dp_4)
        bgColor = WindowUtils.getColor(R.color.color_white)
        normalStrokeColor = WindowUtils.getColor(R.color.color_b3b3b3)
        selectStrokeColor = WindowUtils.getColor(R.color.color_008875)
        strokeWidth = WindowUtils.getDip(R.dimen.dp_2)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        nextBtn = bindDeviceActivity.findViewById(R.id.next_text)
        // Inflated without a parent and not attached; the !! throws if the framework passes a null
        // inflater.
        binding = inflater?.let {
            DataBindingUtil.inflate<FragmentInputCarPlateRecorderBinding>(it, R.layout.fragment_input_car_plate_recorder, null, false)
        }!!

        //设置车牌前缀点击事件
        val drawable = WindowUtils.getDra(R.drawable.jiantou1)!!
        drawable.setColorFilter(WindowUtils.getColor(R.color.color_black), PorterDuff.Mode.SRC_IN)
        binding.carPlatePreText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        binding.carPlatePreText.setOnClickListener {
            // Debounces taps within 1500 ms so the grid is not rebuilt twice.
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener

            // Focusing the plate field fires its focus listener, which hides the prefix grid; the
            // grid is shown again only afterwards, so this order must stay.
            if (!binding.carPlateEdit.isFocused) {
                binding.carPlateEdit.requestFocus()
                binding.carPlateEdit.text?.let {
                    binding.carPlateEdit.setSelection(it.length)
                }
            }

            //隐藏车牌键盘
            hideCarplateKeyBroad()
            //隐藏输入法键盘
            DiagUtils.hideKeyboard(binding.carMileageEdit, requireContext())

            carPlatePreVisible(true)
            nextBtnPlatePreVisible(false)
            // Rebuilt on every open so selection flags follow the current prefix; if prefix data
            // has not arrived yet it is null and the area stays empty.
            createPlatePreView(carPlatePreData)
        }

        //设置里程点击事件
        binding.carMileagePreText.setOnClickListener {
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener
            hideCarplateKeyBroad()

            if (!binding.carMileageEdit.isFocused) {
                binding.carMileageEdit.requestFocus()
                binding.carMileageEdit.text?.let {
                    binding.carMileageEdit.setSelection(it.length)
                }
            }

            // Mileage uses the system input method, unlike the plate field.
            DiagUtils.showKeyboard(binding.carMileageEdit, requireContext())
        }

        //车牌输入框事件
        binding.carPlateEdit.setOnFocusChangeListener { _, isFocus ->
            setLayoutBg(binding.carPlateLayout, isFocus)
            // The two layouts always get opposite highlight states, so exactly one shows the
            // selected stroke.
            setLayoutBg(binding.mileageLayout, !isFocus)
            if (isFocus)
                carPlatePreVisible(false)
        }

        binding.carMileageEdit.setOnFocusChangeListener { _, isFocus ->
            setLayoutBg(binding.carPlateLayout, !isFocus)
            setLayoutBg(binding.mileageLayout, isFocus)
            if (isFocus) {
                // Moving to mileage closes the custom plate keyboard so it cannot cover the system
                // one.
                hideCarplateKeyBroad()
                carPlatePreVisible(false)
            }
        }

        binding.carPlateEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Both watchers call the same check, so the button reacts to either field
                // changing.
                checkNextBtnState()
            }
        })

        binding.carMileageEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkNextBtnState()
            }
        })

        // Key layout comes from XML; pressed codes reach performKey through onKey below.
        binding.keyboardView.keyboard = Keyboard(requireActivity(), R.xml.car_plate_keyboard)
        binding.keyboardView.onKeyboardActionListener = object : KeyboardView.OnKeyboardActionListener {
            override fun onPress(primaryCode: Int) {
                L.i(TAG, "onPress primaryCode=$primaryCode")
            }

            override fun onRelease(primaryCode: Int) {
                L.i(TAG, "onRelease primaryCode=$primaryCode")
            }

            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                L.i(TAG, "onKey primaryCode=$primaryCode")
                L.i(TAG, "onKey keyCodes=" + JsonTools.toJSONString(primaryCode))
                performKey(primaryCode, keyCodes)
            }

            override fun onText(text: CharSequence?) {
                L.i(TAG, "onText text=$text")
            }

            override fun swipeLeft() {
                L.i(TAG, "swipeLeft")
            }

            override fun swipeRight() {
                L.i(TAG, "swipeRight")
            }

            override fun swipeDown() {
                L.i(TAG, "swipeDown")
            }

            override fun swipeUp() {
                L.i(TAG, "swipeUp")
            }
        }

        // Opens the custom keyboard on finger-up; returning false lets the EditText still take
        // focus and place the cursor.
        binding.carPlateEdit.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showCarPlateKeyBorad()
            }
            false
        }

        //设置键盘
        //set car plate keyBoard
        val regex2 = InputBuilder()
                .length(7)
        // Configured with length 7, which matches the upper bound enforced later by the
        // next-button handler.
        regex2.handlerEdit(binding.carPlateEdit)

        //设置键盘
        val carMileageKeyboard = InputBuilder()
                .inputChars(InputKey.validChars2)
                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .length(10)

        // Mileage is set up for numeric input with a decimal flag and length 10.
        carMileageKeyboard.handlerEdit(binding.carMileageEdit)


        // Sets the button state once before any text change, since the watchers fire only on
        // edits.
        checkNextBtnState()
        // The result is not returned here; it is delivered later through onMessageReceive, so
        // carPlatePreData may still be null if the user opens the picker quickly.
        vehicleLogic.getCarPlatePre(requireContext())

        return binding.root
    }

    /**
     * Dispatch rule: the cancel code hides the keyboard, the delete code removes text, codes of 32
     * and above are inserted as characters, and any other code is only logged. For example, code
     * 65 inserts "A".
     */
    private fun performKey(primaryCode: Int, keyCodes: IntArray?) {
        when (primaryCode) {
            //隐藏
            Keyboard.KEYCODE_CANCEL -> hideCarplateKeyBroad()
            //删除
            Keyboard.KEYCODE_DELETE -> keyDelete()
            else -> {
                if (primaryCode in 32..Int.MAX_VALUE)
                    keyInput(primaryCode)
                else
                    L.i(TAG, "primaryCode:$primaryCode")
            }
        }
    }

    // 自定义键盘删除点击
    private fun keyDelete() {
        val et = binding.carPlateEdit
        // Simulates a hardware DEL key so the EditText removes the selection or the character
        // before the cursor; the !! throws if text is null.
        if (et.text?.isNotEmpty()!!)
            et.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
    }

    // 自定义键盘输入
    private fun keyInput(primaryCode: Int) {
        val et = binding.carPlateEdit
        // With no selection start equals end, so the character is inserted at the cursor: text
        // "AB" with the cursor at 1 and code 67 becomes "ACB".
        val start = et.selectionStart
        val end = et.selectionEnd
        val editable = et.text
        editable?.replace(start, end, primaryCode.toChar().toString())
    }

    //隐藏车牌键盘
    internal fun hideCarplateKeyBroad() {
        val keyboardView = binding.keyboardView
        // Animates only when shown; the next button is restored even if the keyboard was already
        // hidden.
        if (keyboardView.visibility == View.VISIBLE) {
            keyboardView.clearAnimation()
            keyboardView.startAnimation(hideAnimation)
        }
        //显示下一步按钮
        nextBtnPlatePreVisible(true)
    }

    private fun showCarPlateKeyBorad() {
        // Acts only from GONE, which avoids restarting the slide while the keyboard is already up
        // or still hiding.
        if (binding.keyboardView.visibility == View.GONE) {
            //hide soft key broad
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Closes any open system keyboard first, then stops it from reopening on later focus.
            imm.hideSoftInputFromWindow(binding.carPlateEdit.windowToken, 0)
            disableShowSoftInput(binding.carPlateEdit)

            val keyboardView = binding.keyboardView
            keyboardView.visibility = View.VISIBLE
            // Raised above sibling views so the keyboard is drawn on top of the form.
            keyboardView.bringToFront()
            keyboardView.clearAnimation()
            keyboardView.startAnimation(showAnimation)

            //隐藏车牌地区前缀
            carPlatePreVisible(false)
            nextBtnPlatePreVisible(false)
        }
    }

    /**
     * 屏蔽系统的键盘
     *
     * @param editText
     */
    private fun disableShowSoftInput(editText: EditText) {
        val cls = EditText::class.java
        val method: Method
        try {
            // Looks up setShowSoftInputOnFocus(boolean) by reflection; if the lookup or the call
            // throws, TYPE_NULL is used instead to keep the system keyboard away.
            method = cls.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(editText, false)
        } catch (e: Exception) {
            editText.inputType = InputType.TYPE_NULL
        }
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        // Only stores the list; nothing is redrawn here, so the picker shows the data the next
        // time it is opened. The cast is unchecked and assumes args[0] holds a ServerBean of
        // CarPlate.
        if (sender is VehicleLogic && eventID == 55) {
            carPlatePreData = (args[0] as ServerBean<List<CarPlate>>).data
        }
    }

    @Synchronized
    internal fun createPlatePreView(carPlates: List<CarPlate>?) {
        // Clears the previous grid so repeated opens do not stack copies.
        binding.carPlatePreLayout.removeAllViews()
        carPlates?.forEach {
            // Marks as selected the entry whose singleArea equals the prefix now shown in the
            // label.
            it.isSelect = binding.carPlatePreText.text.toString() == it.singleArea
        }
        // Posted so the container has a measured width when the column count is computed.
        binding.carPlatePreLayout.post {
            // The first entry's text width sizes every cell; a null or empty list returns here and
            // leaves the area empty.
            val areaStr = carPlates?.firstOrNull()?.singleArea ?: return@post
            val textPaint = Paint()
            textPaint.textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_14)
            val width = textPaint.measureText(areaStr)

            val paddingH = WindowUtils.getDip(R.dimen.dp_12)
            val decoration1 = WindowUtils.getDip(com.chad.library.R.dimen.dp_10)
            // Counts how many cells (text width plus both paddings) and gaps fit. With width 700
            // px, text 40, padding 24 and gap 20, each cell is 88, so (700 - 88) / 108 + 1 = 6.67
            // and the grid gets 6 columns.
            val columns = ((binding.carPlatePreLayout.width - (width + paddingH * 2)) / (width + paddingH * 2 + decoration1) + 1).toInt()
            val rv = MyRecyclerView.Builder(requireContext())
                    .gridType(columns)
                    .isScroll(false)
                    .itemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            super.getItemOffsets(outRect, view, parent, state)
                            // Puts half a gap on inner edges so neighbouring cells add up to one
                            // full gap, and nothing on the outer edges.
                            val itemPosition = parent.getChildAdapterPosition(view) //获取当前条目所在位置
                            //判断总的数量是否可以整除 spanCount，如果不是的话就加一
                            val totalCount = parent.adapter!!.itemCount //总条目
                            val spanCount = (parent.layoutManager as GridLayoutManager?)!!.spanCount //每行个数
                            // Row count rounded up: 10 items in 4 columns give 3 rows, so item 8
                            // (8 / 4 + 1 = 3) is in the last row and gets no bottom offset.
                            var total = totalCount / spanCount
                            val yu = totalCount % spanCount
                            if (yu != 0) {
                                total++
                            }

                            //判断是否在第一列
                            if (itemPosition % spanCount == 0) {
                                outRect.left = 0
                            } else {
                                outRect.left = (decoration1 / 2).toInt()
                            }

                            //判断是否在第一行
                            if (itemPosition / spanCount < 1) {
                                outRect.top = 0
                            } else {
                                outRect.top = (decoration1 / 2).toInt()
                            }
                            //判断是否在最后一列
                            if ((itemPosition + 1) % spanCount == 0) {
                                outRect.right = 0
                            } else {
                                outRect.right = (decoration1 / 2).toInt()
                            }
                            //判断是否在最后一行
                            if (itemPosition / spanCount + 1 == total) {
                                outRect.bottom = 0
                            } else {
                                outRect.bottom = (decoration1 / 2).toInt()
                            }
                            L.i(TAG, "getItemOffsets", outRect)

                        }
                    })
                    .build()


            // Fixes the grid width to the cells plus the gaps between them; in the example above 6
            // × 88 + 5 × 20 = 628 px.
            val layoutParams = LinearLayout.LayoutParams((columns * (width + paddingH * 2) + ((columns - 1) * decoration1)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.carPlatePreLayout.addView(rv.rootView, layoutParams)

            val adapter = CarPlatePreAdapter(carPlates)
            adapter.textSize = textPaint.textSize
            adapter.paddingLeft = paddingH
            // Picking a prefix updates the label and closes the grid. The keyboard is then opened,
            // and if it was GONE that call hides the next button again, so its net state follows
            // the keyboard.
            adapter.itemClick { _, position ->
                val carPlate = adapter.getItem(position)
                binding.carPlatePreText.text = carPlate?.singleArea
                carPlatePreVisible(false)
                nextBtnPlatePreVisible(true)
                //展示键盘
                showCarPlateKeyBorad()
            }
            rv?.setBaseAdapter(adapter)
        }
    }

    //车牌前缀
    internal fun carPlatePreVisible(isVisible: Boolean) {
        binding.carPlatePreLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    //下一步
    internal fun nextBtnPlatePreVisible(isVisible: Boolean) {
        nextBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun checkNextBtnState() {
        val carplate = binding.carPlateEdit.text?.toString()
        val carMileage = binding.carMileageEdit.text?.toString()
        // The button is enabled only when both fields are non-empty by StringUtils.isEmpty;
        // otherwise it is disabled and dimmed to 30% alpha.
        if (!StringUtils.isEmpty(carplate) && !StringUtils.isEmpty(carMileage)) {
            nextBtn.isEnabled = true
            nextBtn.alpha = 1.0f
        } else {
            nextBtn.isEnabled = false
            nextBtn.alpha = 0.3f
        }
    }

    private fun setLayoutBg(layout: View, isSelect: Boolean) {
        // Redraws the layout background with the dp4 corner value and white fill, using the
        // selected or normal stroke colour and the stroke width.
        DrawableUtils.setRectangleGradient(layout, dp4, bgColor, if (isSelect) selectStrokeColor else normalStrokeColor, strokeWidth.toInt())
    }


    /**
     * Because the next button is shared, this fragment installs its handler only while visible and
     * removes it when hidden.
     */
    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        if (isVisible) {
            nextBtn.text = "下一步"
            nextBtn.setOnClickListener {
                if (Utils.isTooWorryClick(1500))
                    return@setOnClickListener

                //车牌校验
                var carPlate = binding.carPlateEdit.text.toString()

                //车牌第一个必须为字母
                val input = carPlate.subSequence(0, 1).toString()
                val pattern = Pattern.compile("[a-zA-Z]+")
                if (!pattern.matcher(input).matches()) {
                    showToast("车牌的第一个字符必须为字母")
                } else if (carPlate.length < 6 || carPlate.length > 7) {
                    showToast("车牌位数不正确")
                } else {
                    //组装车牌号（车牌前缀+车牌号）
                    carPlate = "${binding.carPlatePreText.text}$carPlate"

                    //车辆里程校验
                    val carMileage = binding.carMileageEdit.text.toString()

                    val regex1 = MileageCheck()
                    // Values are saved and the flow advances only when MileageCheck passes; this
                    // method shows no message when it fails.
                    val checkResult = regex1.isFormatCorrect(carMileage)
                    if (checkResult) {
                        //保存车牌号、行驶里程
                        BindDeviceManager.setCarPlateNumber(carPlate)
                        BindDeviceManager.setCarCurrentMileage(carMileage)
                        bindDeviceActivity.successfulNext()
                    }
                }
            }
        } else {
            nextBtn.setOnClickListener(null)
        }
    }

    /**
     * Item text size and padding are public so createPlatePreView can match them to the sizes used
     * in its column calculation after construction.
     */
    class CarPlatePreAdapter(data: List<CarPlate>?) : MyRecyclerViewAdapter1<CarPlate>(R.layout.item_car_plate, 7, data) {
        var textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_14)
        var paddingLeft = WindowUtils.getSp(R.dimen.dp_12)
        var paddingTop = WindowUtils.getSp(R.dimen.dp_8)

        override fun convert(helper: MyRecyclerViewAdapter1.GenericViewHolder, item: CarPlate) {
            super.convert(helper, item)
            val textView = helper.getView(R.id.car_plate_area_text) as TextView
            // Set in pixels because textSize comes from a Paint's textSize, which is already in
            // pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            textView.setPadding(paddingLeft.toInt(), paddingTop.toInt(), paddingLeft.toInt(), paddingTop.toInt())
        }
    }
}
