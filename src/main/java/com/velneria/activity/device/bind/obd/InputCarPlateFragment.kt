/*
 * Collects a car plate and current mileage while binding a device, then stores them in
 * BindDeviceManager when the host's shared Next button is pressed. A region prefix list comes from
 * VehicleLogic, which answers asynchronously through onMessageReceive; the list is only built when
 * the prefix text is tapped. The plate field uses an in-layout KeyboardView that slides in and out
 * instead of the system keyboard, while the mileage field uses the system keyboard. Focus changes,
 * keyboard visibility and the prefix list also show, hide and enable the activity's Next button.
 */
package com.velneria.activity.device.bind.obd

import android.content.Context
import android.graphics.Color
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
import com.renvenix.golo3.databinding.FragmentInputCarPlateBinding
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
import com.velneria.input.InputBuilder
import com.velneria.input.InputKey
import com.velneria.input.MileageCheck

import java.lang.reflect.Method
import java.util.regex.Pattern
import kotlin.properties.Delegates

class InputCarPlateFragment : BaseFragment() {

    private lateinit var binding: FragmentInputCarPlateBinding
    /**
     * Set by casting the attaching context, so the fragment must be hosted by BindDeviceActivity
     * or onAttach throws ClassCastException.
     */
    private lateinit var bindDeviceActivity: BindDeviceActivity
    /**
     * Stays null until VehicleLogic answers event 55; createPlatePreView reads whatever is here at
     * tap time and is not rerun when data arrives later.
     */
    private var carPlatePreData: List<CarPlate>? = null
    private lateinit var vehicleLogic: VehicleLogic

    private lateinit var showAnimation: Animation
    private lateinit var hideAnimation: Animation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, which reads this activity to find the Next button.
        bindDeviceActivity = context as BindDeviceActivity
        vehicleLogic = VehicleLogic.getInstance().apply {
            // The id 55 passed here is the same eventID that onMessageReceive filters on, so the
            // two values must stay in step.
            addListener1(this@InputCarPlateFragment, 55)
        }

        // Slides the keyboard up from one full own-height below to its laid-out place over 200 ms.
        showAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f).apply { duration = 200 }

        // Animations do not change visibility, so the end listener sets GONE; without it the
        // keyboard would snap back after sliding down and stay in the layout.
        hideAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f).apply {
            duration = 200
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    binding.keyboardView.visibility = View.GONE
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }
        // These notNull delegates throw IllegalStateException if read first, so they are filled
        // here, before onCreateView calls setLayoutBg.
        dp4 = WindowUtils.getDip(com.chad.library.R.dimen.dp_4)
        bgColor = WindowUtils.getColor(R.color.color_white)
        normalStrokeColor = WindowUtils.getColor(R.color.color_b3b3b3)
        selectStrokeColor = WindowUtils.getColor(R.color.color_008875)
        strokeWidth = WindowUtils.getDip(R.dimen.dp_2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Looked up in the activity's view, not in this fragment's layout, so the button is shared
        // with the host.
        nextBtn = bindDeviceActivity.findViewById(R.id.next_text)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_input_car_plate, null, false)

        val bottom = WindowUtils.getDra(R.drawable.jiantou1)
        bottom.setColorFilter(WindowUtils.getColor(R.color.color_black), PorterDuff.Mode.SRC_IN)

        // Each tab click returns early when Utils.isTooWorryClick(1500) reports true, then
        // restyles the tabs and records the type index.
        binding.passengerText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Utils.isTooWorryClick(1500)) return
                changeType(0)
            }
        })

        binding.commercialText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Utils.isTooWorryClick(1500)) return
                changeType(1)
            }
        })

        binding.carPlatePreText.setCompoundDrawablesWithIntrinsicBounds(null, null, bottom, null)

        binding.carPlatePreText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Utils.isTooWorryClick(1500)) return
                // Focusing the plate field fires its focus listener, which hides the prefix list,
                // so the list is shown only after this step.
                if (!binding.carPlateEdit.isFocused) {
                    binding.carPlateEdit.requestFocus()
                    val editable: Editable? = binding.carPlateEdit.text
                    if (editable != null) {
                        binding.carPlateEdit.setSelection(editable.length)
                    }
                }
                // Hiding the custom keyboard makes Next visible again, so Next is hidden
                // afterwards while the list is open.
                hideCarplateKeyBroad()
                DiagUtils.hideKeyboard(binding.carMileageEdit, requireContext())
                carPlatePreVisible(true)
                nextBtnPlatePreVisible(false)
                createPlatePreView(carPlatePreData)
            }
        })

        // Closes the custom keyboard first, then moves the cursor to the end of the mileage text
        // and opens the system keyboard.
        binding.carMileagePreText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Utils.isTooWorryClick(1500)) return
                hideCarplateKeyBroad()
                if (!binding.carMileageEdit.isFocused) {
                    binding.carMileageEdit.requestFocus()
                    val editable: Editable? = binding.carMileageEdit.text
                    if (editable != null) {
                        binding.carMileageEdit.setSelection(editable.length)
                    }
                }
                DiagUtils.showKeyboard(binding.carMileageEdit, requireContext())
            }
        })

        // The two field borders always toggle in opposite directions, so exactly one shows the
        // selected stroke colour.
        binding.carPlateEdit.setOnFocusChangeListener { p0, isFocuses ->
            setLayoutBg(binding.carPlateLayout, isFocuses)
            setLayoutBg(binding.mileageLayout, !isFocuses)
            if (isFocuses) carPlatePreVisible(false)
        }

        binding.carMileageEdit.setOnFocusChangeListener { p0, isFocuses ->
            setLayoutBg(binding.carPlateLayout, !isFocuses)
            setLayoutBg(binding.mileageLayout, isFocuses)
            if (isFocuses) {
                hideCarplateKeyBroad()
                carPlatePreVisible(false)
            }
        }

        // Either field changing re-evaluates whether Next may be pressed.
        binding.carPlateEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                checkNextBtnState()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        binding.carMileageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                checkNextBtnState()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        binding.keyboardView.keyboard = Keyboard(requireActivity(), R.xml.car_plate_keyboard)
        // Only onKey acts; every other callback just logs.
        binding.keyboardView.setOnKeyboardActionListener(object : KeyboardView.OnKeyboardActionListener {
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
        })

        // Returning false lets the EditText still handle the touch, so focus and cursor placement
        // work as usual after the keyboard is shown.
        binding.carPlateEdit.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) showCarPlateKeyBorad()
            false
        }

        // Starts on index 0, which also records type 0 in BindDeviceManager before any tap.
        changeType(0)

        // The plate is given length 7, which the 6..7 length check in refreshUI sits within; the
        // mileage is given length 10, the validChars2 set and a decimal number input type.
        InputBuilder().length(7).handlerEdit(binding.carPlateEdit)
        InputBuilder().inputChars(InputKey.validChars2).inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .length(10).handlerEdit(binding.carMileageEdit)

        // Both fields are still empty here, so Next begins disabled at 0.3 alpha.
        checkNextBtnState()
        setLayoutBg(binding.carPlateLayout, true)
        binding.carPlateEdit.requestFocus()
        setLayoutBg(binding.mileageLayout, false)

        // The reply arrives later through onMessageReceive with eventID 55.
        vehicleLogic.getCarPlatePre(requireContext())
        return binding.root
    }

    private fun performKey(primaryCode: Int, keyCodes: IntArray?) {
        // KEYCODE_CANCEL closes the keyboard, KEYCODE_DELETE removes one character, and any code
        // from 32 up is inserted as the character with that value; for example 65 inserts "A".
        // Codes below 32 other than those two are only logged.
        when (primaryCode) {
            Keyboard.KEYCODE_CANCEL -> hideCarplateKeyBroad()
            Keyboard.KEYCODE_DELETE -> keyDelete()
            in 32..Int.MAX_VALUE -> keyInput(primaryCode)
            else -> L.i(TAG, "primaryCode:$primaryCode")
        }
    }

    private fun keyDelete() {
        // Sends a KEYCODE_DEL down event so the EditText deletes as a hardware backspace would, at
        // the cursor; the length check skips the event on empty text.
        val length = binding.carPlateEdit.text!!.length
        if (length > 0) binding.carPlateEdit.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
    }

    /**
     * Replaces the selected range with the typed character; with no selection start equals end, so
     * the character is inserted at the cursor.
     */
    private fun keyInput(primaryCode: Int) {
        val start: Int = binding.carPlateEdit.selectionStart
        val end: Int = binding.carPlateEdit.selectionEnd
        binding.carPlateEdit.text?.replace(start, end, primaryCode.toChar().toString())
    }

    /**
     * Next is made visible on every call, even when the keyboard was already hidden.
     */
    private fun hideCarplateKeyBroad() {
        if (binding.keyboardView.visibility == View.VISIBLE) {
            binding.keyboardView.clearAnimation()
            binding.keyboardView.startAnimation(hideAnimation)
        }
        nextBtnPlatePreVisible(true)
    }

    private fun showCarPlateKeyBorad() {
        // Acts only when the keyboard is GONE, so repeated touches on the plate field do not
        // restart the slide-in animation.
        if (binding.keyboardView.visibility == View.GONE) {
            val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.carPlateEdit.windowToken, 0)
            // Stops the system keyboard from reopening on later focus while keeping the cursor
            // visible.
            disableShowSoftInput(binding.carPlateEdit)
            binding.keyboardView.visibility = View.VISIBLE
            // Brought to the front so the keyboard draws above sibling views it overlaps.
            binding.keyboardView.bringToFront()
            binding.keyboardView.clearAnimation()
            binding.keyboardView.startAnimation(showAnimation)
            carPlatePreVisible(false)
            nextBtnPlatePreVisible(false)
        }
    }

    /**
     * Index 0 highlights the passenger tab and 1 the commercial tab; any other index leaves the
     * styling unchanged but is still passed to BindDeviceManager.
     */
    private fun changeType(index: Int) {
        when(index) {
            0 -> {
                binding.passengerText.setBackgroundColor(WindowUtils.getColor(R.color.color_transparent))
                binding.passengerText.setTextColor(WindowUtils.getColor(R.color.color_008875))
                binding.passengerView.setBackgroundColor(WindowUtils.getColor(R.color.color_008875))
                binding.commercialText.setBackgroundColor(Color.parseColor("#E8E9E9"))
                binding.commercialText.setTextColor(WindowUtils.getColor(R.color.color_333333))
                binding.commercialView.setBackgroundColor(WindowUtils.getColor(R.color.color_transparent))
            }
            1 -> {
                binding.passengerText.setBackgroundColor(Color.parseColor("#E8E9E9"))
                binding.passengerText.setTextColor(WindowUtils.getColor(R.color.color_333333))
                binding.passengerView.setBackgroundColor(WindowUtils.getColor(R.color.color_transparent))
                binding.commercialText.setBackgroundColor(WindowUtils.getColor(R.color.color_transparent))
                binding.commercialText.setTextColor(WindowUtils.getColor(R.color.color_008875))
                binding.commercialView.setBackgroundColor(WindowUtils.getColor(R.color.color_008875))
            }
        }
        BindDeviceManager.setCarType(index)
    }

    /**
     * 禁止Edittext弹出软件盘，光标依然正常显示。
     */
    private fun disableShowSoftInput(editText: EditText) {
        // Calls setShowSoftInputOnFocus through reflection; if that throws, the fallback sets
        // TYPE_NULL, which also blocks the system keyboard.
        try {
            val cls = EditText::class.java
            val method: Method =
                cls.getMethod("setShowSoftInputOnFocus", Boolean::class.java)
            method.isAccessible = true
            method.invoke(editText, false)
        } catch (e: Exception) {
            editText.inputType = InputType.TYPE_NULL
        }
    }

    /**
     * Takes only VehicleLogic events with id 55; args[0] is cast unchecked to ServerBean of
     * CarPlate list, and its data replaces the stored prefix list.
     */
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is VehicleLogic && eventID == 55) {
            val serverBean = args[0] as ServerBean<List<CarPlate>>
            this.carPlatePreData = serverBean.data
        }
    }

    @Synchronized
    private fun createPlatePreView(mData: List<CarPlate>?) {
        // Clears any grid from an earlier tap so each open shows one fresh list.
        binding.carPlatePreLayout.removeAllViews()
        // Marks the item whose singleArea equals the current prefix text as selected, and clears
        // the mark on all others.
        mData?.forEach {
            it.isSelect = binding.carPlatePreText.text.toString() == it.singleArea
        }
        // Posted so the layout, made visible just before this call, can be measured and getWidth
        // returns its width rather than the width before layout.
        binding.carPlatePreLayout.post(Runnable {
            val itemData = mData?.firstOrNull()
            val singleArea = itemData?.singleArea

            val paint = Paint()
            paint.textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_14)
            // Cell width is derived from the first item's text only, so every cell is sized as if
            // its label were that long; with null or empty data the width is 0 plus padding.
            val textWidth = paint.measureText(singleArea ?: "")

            val paddingLeftText = WindowUtils.getDip(R.dimen.dp_12)

            val w = textWidth + 2 * paddingLeftText
            val vw = binding.carPlatePreLayout.getWidth()
            val space = WindowUtils.getDip(com.chad.library.R.dimen.dp_10)
            // Counts how many cells of width w fit with gaps of space between them. Example: vw
            // 1000, w 100, space 20 gives (900 / 120) + 1 = 8.5, truncated to 8 columns.
            val gridConut = ((vw - w) / (w + space) + 1).toInt()

            val myRecyclerView = MyRecyclerView.Builder(requireContext())
                .gridType(gridConut)
                .isScroll(false)
                .itemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val position = parent.getChildAdapterPosition(view)
                        val count = parent.adapter!!.itemCount
                        val gridLayoutManager = parent.layoutManager as GridLayoutManager?
                        val spanCount = gridLayoutManager!!.spanCount
                        // Rounds the row count up. Example: 10 items over 4 spans gives 2 full
                        // rows plus 1, so rowSize is 3.
                        var rowSize = count / spanCount
                        if (count % spanCount != 0) {
                            rowSize++
                        }
                        //这一行最先
                        if (position % spanCount == 0) {
                            outRect.left = 0
                        } else {
                            outRect.left = (space / 2).toInt()
                        }
                        val rows = (position / spanCount)
                        if (rows < 1) {
                            outRect.top = 0
                        } else {
                            outRect.top = (space / 2).toInt()
                        }
                        //这一行最后
                        if ((position + 1) % spanCount == 0) {
                            outRect.right = 0
                        } else {
                            outRect.right = (space / 2).toInt()
                        }
                        if (rows + 1 == rowSize) {
                            outRect.bottom = 0
                        } else {
                            outRect.bottom = (space / 2).toInt()
                        }
                        L.i(TAG, "getItemOffsets", outRect)
                    }
                })
                .build()
            // The grid width is exactly gridConut cells plus the gaps between them; in the example
            // 8 × 100 + 7 × 20 gives 940.
            val lp = LinearLayout.LayoutParams(((w * gridConut + (gridConut - 1) * space).toInt()), LinearLayout.LayoutParams.WRAP_CONTENT)
            binding.carPlatePreLayout.addView(myRecyclerView.rootView, lp)
            val carPlateAdapter = CarPlatePreAdapter(mData)
            // The adapter gets the same text size and padding used in the width measurement, so
            // cells render at the width computed above.
            carPlateAdapter.textSize = paint.getTextSize()
            carPlateAdapter.paddingLeft = paddingLeftText
            // Picking a prefix writes it into the prefix text, closes the list and opens the
            // custom keyboard; the keyboard opening hides Next again if it was closed.
            carPlateAdapter.itemClick { _, position ->
                val item = carPlateAdapter.getItem(position)
                binding.carPlatePreText.text = item?.singleArea
                carPlatePreVisible(false)
                nextBtnPlatePreVisible(true)
                showCarPlateKeyBorad()
            }
            myRecyclerView?.setBaseAdapter(carPlateAdapter)
        })
    }

    private lateinit var nextBtn: TextView

    private fun carPlatePreVisible(visible: Boolean) {
        binding.carPlatePreLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun nextBtnPlatePreVisible(visible: Boolean) {
        nextBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Next is enabled at full opacity only when both the plate and the mileage are non-empty;
     * otherwise it is disabled and faded to 0.3 alpha.
     */
    private fun checkNextBtnState() {
        val carPlate = binding.carPlateEdit.text?.toString()
        val carPlateMileage = binding.carMileageEdit.text?.toString()
        if (!StringUtils.isEmpty(carPlate) && !StringUtils.isEmpty(carPlateMileage)) {
            nextBtn.isEnabled = true
            nextBtn.alpha = 1.0f
        } else {
            nextBtn.isEnabled = false
            nextBtn.alpha = 0.3f
        }
    }

    private var dp4: Float by Delegates.notNull<Float>()
    private var bgColor: Int by Delegates.notNull<Int>()
    private var normalStrokeColor: Int by Delegates.notNull<Int>()
    private var selectStrokeColor: Int by Delegates.notNull<Int>()
    private var strokeWidth: Float by Delegates.notNull<Float>()

    /**
     * Redraws the field border with a dp4 corner radius on white, using the selected or normal
     * stroke colour.
     */
    private fun setLayoutBg(view: View, isFocuses: Boolean) {
        DrawableUtils.setRectangleGradient(view, dp4,
            bgColor, if (isFocuses) selectStrokeColor else normalStrokeColor, strokeWidth.toInt())
    }

    /**
     * With true the shared Next button gets this fragment's label and validation listener; with
     * false its listener is removed.
     */
    override fun refreshUI(bol: Boolean) {
        super.refreshUI(bol)
        if (bol) {
            nextBtn.text = "下一步"
            nextBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (Utils.isTooWorryClick(1500)) return
                    val carPlate = binding.carPlateEdit.text.toString()
                    // The first character must be a Latin letter, then the length must be 6 or 7;
                    // each failure shows a toast and stops.
                    val first = carPlate.subSequence(0, 1).toString()
                    val firstPattern = Pattern.compile("[a-zA-Z]+")
                    if (!firstPattern.matcher(first).matches()) {
                        showToast("车牌的第一个字符必须为字母")
                        return
                    }
                    if (carPlate.length !in 6..7) {
                        showToast("车牌位数不正确")
                        return
                    }
                    // The stored plate is the prefix text followed by the typed characters.
                    val carPlateAll = "${binding.carPlatePreText.text}${carPlate}"
                    val carPlateMileage = binding.carMileageEdit.text.toString()
                    val mileageCheck = MileageCheck()
                    val isFormatCorrect = mileageCheck.isFormatCorrect(carPlateMileage)
                    // Only when MileageCheck accepts the mileage are both values stored and the
                    // activity advanced; otherwise the click does nothing further here.
                    if (isFormatCorrect) {
                        BindDeviceManager.setCarPlateNumber(carPlateAll)
                        BindDeviceManager.setCarCurrentMileage(carPlateMileage)
                        bindDeviceActivity.successfulNext()
                    }
                }
            })
        } else {
            nextBtn.setOnClickListener(null)
        }
    }

    // 7 is the data-binding variable id used by item_car_plate
    class CarPlatePreAdapter(data: List<CarPlate>?) : MyRecyclerViewAdapter1<CarPlate>(R.layout.item_car_plate, 7, data) {

        /**
         * textSize and paddingLeft are overwritten by createPlatePreView; paddingTop keeps this
         * default.
         */
        var textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_14)

        var paddingLeft = WindowUtils.getSp(R.dimen.dp_12)

        var paddingTop = WindowUtils.getSp(R.dimen.dp_8)

        override fun convert(helper: MyRecyclerViewAdapter1.GenericViewHolder, item: CarPlate) {
            super.convert(helper, item)
            val areaText = helper.getView<TextView>(R.id.car_plate_area_text)
            // Sets the size in pixels, matching the Paint measurement that fixed the grid's cell
            // width.
            areaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize)
            areaText.setPadding(this.paddingLeft.toInt(), this.paddingTop.toInt(), this.paddingLeft.toInt(), this.paddingTop.toInt())
        }
    }

}
