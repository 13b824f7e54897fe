/*
 * Extends the generic input screen with a unit selector, "T" or "L", beside the edit box. On start
 * it splits a trailing unit off the builder's current text, putting the number in the edit box and
 * the unit in selectText. Tapping selectText opens a drop-down list of the units, and saving
 * returns the typed number with the chosen unit appended.
 */
package com.velneria.activity.device

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.renvenix.golo3.R
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import java.util.Objects

/**
 * @description 输入排量的界面
 */
open class DisplacementInputActivity : InputActivity() {
    /**
     * Order matters: index 0, "T", is the default whenever the existing text ends in neither unit
     * or is empty.
     */
    private val units = listOf("T", "L")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.selectText.visibility = View.VISIBLE
        // binding and inputBuilder are already set by InputActivity.onCreate, so this runs after
        // super.onCreate.
        val content = inputBuilder?.text.toString()
        if (!StringUtils.isEmpty(content)) {
            // Only the last character is checked: "1.5T" puts "1.5" in the box with the cursor at
            // 3 and "T" as unit, while "2000" keeps all four characters and shows "T".
            val suffix = content.subSequence(content.length - 1, content.length)
            if (units.contains(suffix)) {
                binding.inputEdit.setText(content.subSequence(0, content.length - 1))
                binding.inputEdit.setSelection(content.length - 1)
                binding.selectText.text = suffix
            } else {
                binding.inputEdit.setText(content)
                binding.inputEdit.setSelection(content.length)
                binding.selectText.text = units[0]
            }
        } else {
            binding.selectText.text = units[0]
        }
        val drawable = WindowUtils.getDra(R.drawable.icon_down)
        binding.selectText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        binding.selectText.setOnClickListener {
            // A 1500 ms debounce keeps repeated taps from stacking several drop-downs.
            if (Utils.isTooWorryClick(1500L)) return@setOnClickListener
            showUnit()
        }
    }

    /**
     * Builds a fresh focusable popup on each call, as wide as selectText, holding one 40dp row per
     * unit; picking a row closes it and copies that unit into selectText.
     */
    fun showUnit() {
        val with = binding.selectText.width
        val rootView = LinearLayout(this)
        rootView.orientation = LinearLayout.VERTICAL
        val textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_16)
        val textColor = WindowUtils.getColor(R.color.color_333333)
        val window = PopupWindow(rootView, with, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.isOutsideTouchable = true
        window.isTouchable = true
        // Returning false lets every touch reach the popup's normal handling, so outside taps
        // still dismiss it.
        window.setTouchInterceptor { _, _ -> false }
        // The transparent background leaves only the list's own drawn backdrop visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        DrawableUtils.setRectangleGradient(
            rootView,
            0f,
            WindowUtils.getColor(R.color.color_white),
            WindowUtils.getColor(R.color.color_b3b3b3),
            2
        )

        for (unit in units) {
            val text = TextView(this)
            text.setTextColor(textColor)
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            text.gravity = Gravity.CENTER
            text.text = unit
            // The tag carries the unit string read back in the click handler.
            text.tag = unit
            text.setOnClickListener {
                if (Utils.isTooWorryClick(1500L)) return@setOnClickListener
                window.dismiss()
                binding.selectText.text = text.tag.toString()
            }
            rootView.addView(
                text, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, WindowUtils.getDip(com.chad.library.R.dimen.dp_40)
                        .toInt()
                )
            )
        }
        // Shows the list just below selectText, shifted 10 pixels down.
        window.showAsDropDown(binding.selectText, 0, 10)
    }

    /**
     * Unlike the base save, this neither calls super nor upper-cases: the bare number is validated
     * and saved, then the result carries number plus unit, e.g. "1.5" and "T" give "1.5T".
     */
    override fun rightClick(clickIndex: Int, view: View) {
        val removeText = Objects.requireNonNull(binding.inputEdit.text).toString()
        val checkContent = inputBuilder?.checkContent(removeText)
        if (checkContent!!) {
            inputBuilder?.save(this, removeText) {
                val intent = Intent()
                intent.putExtra("data", removeText + binding.selectText.text)
                finishActivityForResultBack(intent)
            }
        }
    }
}
