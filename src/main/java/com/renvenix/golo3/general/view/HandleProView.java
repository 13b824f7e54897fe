/*
 * Builds a horizontal row of progress steps, each a text label with an icon above it and a divider
 * image between steps, and later switches icons to their done state up to a given step. Each of
 * the three create methods fills an ordered map whose values pack a name, a normal icon id and a
 * done icon id as semicolon-separated text, then passes it to oncreatView. oncreatView stores that
 * map, adds the views and records labels and dividers by step number from 1. handledWhichStep must
 * run after a create method, because it reads the stored map.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;

/**
 * @ClassName: HandleProView
 * @Description: 处理进度动态生成控件
 */
public class HandleProView extends LinearLayout {
    /**
     * Step map from the last build, shared with handledWhichStep; null until a create method runs.
     */
    private SparseArray<String> processValues = null;

    private Context context;
    /**
     * Labels keyed by step number from 1, in the order they were added.
     */
    private SparseArray<TextView> itemMap = new SparseArray<>();
    /**
     * Dividers keyed by the step they follow; the last step has none, so this holds one entry
     * fewer than itemMap.
     */
    private SparseArray<ImageView> dividerMap = new SparseArray<>();

    public HandleProView(Context context) {
        this(context, null);
    }

    public HandleProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 动态生成发布保养进度控件
     */
    public void onCreateMaintView() {
        // Keys 1 to 5 keep the steps in display order, because SparseArray iterates in key order.
        SparseArray<String> maintPro = new SparseArray<String>();
        // 每项格式：步骤名称;未处理图标;已处理图标
        maintPro.put(1, context.getString(R.string.proc_setp_choose) + ";" + R.drawable.hand_pro_choose_p + ";" + R.drawable.hand_pro_choose_h);
        maintPro.put(2, context.getString(R.string.proc_setp_subs) + ";" + R.drawable.hand_pro_wait_p + ";" + R.drawable.hand_pro_wait_h);
        maintPro.put(3, context.getString(R.string.proc_setp_pay) + ";" + R.drawable.hand_pro_pay_p + ";" + R.drawable.hand_pro_pay_h);
        maintPro.put(4, context.getString(R.string.proc_setp_tech) + ";" + R.drawable.hand_pro_carworking_p + ";" + R.drawable.hand_pro_carworking_h);
        maintPro.put(5, context.getString(R.string.proc_setp_ser) + ";" + R.drawable.hand_pro_rates_p + ";" + R.drawable.hand_pro_rates_h);
        oncreatView(maintPro);
    }

    /**
     * 动态生成预约洗车进度控件
     */
    public void onCreateCarWashView() {
        // Five steps like the maintenance flow, but with a confirm step before payment and no
        // technician step.
        SparseArray<String> carWashPro = new SparseArray<String>();
        carWashPro.put(1, context.getString(R.string.proc_setp_choose) + ";" + R.drawable.hand_pro_choose_p + ";" + R.drawable.hand_pro_choose_h);
        carWashPro.put(2, context.getString(R.string.proc_setp_subs) + ";" + R.drawable.hand_pro_wait_p + ";" + R.drawable.hand_pro_wait_h);
        carWashPro.put(3, context.getString(R.string.pro_setp_confirm) + ";" + R.drawable.hand_pro_confirm_p + ";" + R.drawable.hand_pro_confirm_h);
        carWashPro.put(4, context.getString(R.string.proc_setp_pay) + ";" + R.drawable.hand_pro_pay_p + ";" + R.drawable.hand_pro_pay_h);
        carWashPro.put(5, context.getString(R.string.proc_setp_ser) + ";" + R.drawable.hand_pro_rates_p + ";" + R.drawable.hand_pro_rates_h);
        oncreatView(carWashPro);
    }

    /**
     * 动态生成应急救援进度控件
     */
    public void onCreateEmerView() {
        // Only four steps, so this row gets three dividers.
        SparseArray<String> emergencyPro = new SparseArray<String>();
        emergencyPro.put(1, context.getString(R.string.publish_emergency) + ";" + R.drawable.hand_pro_pub_p + ";" + R.drawable.hand_pro_pub_h);
        emergencyPro.put(2, context.getString(R.string.proc_setp_tech) + ";" + R.drawable.hand_pro_carworking_p + ";" + R.drawable.hand_pro_carworking_h);
        emergencyPro.put(3, context.getString(R.string.proc_setp_pay) + ";" + R.drawable.hand_pro_pay_p + ";" + R.drawable.hand_pro_pay_h);
        emergencyPro.put(4, context.getString(R.string.proc_setp_ser) + ";" + R.drawable.hand_pro_rates_p + ";" + R.drawable.hand_pro_rates_h);
        oncreatView(emergencyPro);
    }

    /**
     * Views are only added here, never removed, while entries in itemMap and dividerMap with the
     * same keys are replaced.
     */
    private void oncreatView(SparseArray<String> processValues) {
        if (processValues == null || processValues.size() < 0) return;
        this.processValues = processValues;

        LayoutParams itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each label gets a fixed 50dp height and its natural width; dividers are a fixed 30dp
        // wide.
        itemParams.height = WindowUtils.dip2px(50);
        this.setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutParams dividerParams = new LayoutParams(WindowUtils.dip2px(30), LayoutParams.WRAP_CONTENT);

        int mySize = processValues.size();
        for (int i = 0; i < mySize; i++) {
            String proc_pro = processValues.valueAt(i);
            // Empty entries get no label or divider, and later labels still use their index plus
            // one as the key.
            if (!StringUtils.isEmpty(proc_pro)) {
                String[] arry = proc_pro.split(";");
                String stepname = arry[0];//步骤名称
                // The second field is a drawable resource id that the create methods wrote as
                // decimal text, parsed back here.
                int step_nor = Integer.parseInt(arry[1]);//正常时
                TextView tv = new TextView(context);

                Drawable drawTop = ContextCompat.getDrawable(context, step_nor);
                // Bounds are set to 40x35dp because setCompoundDrawables draws the drawable at the
                // bounds it already has.
                drawTop.setBounds(0, 0, WindowUtils.dip2px(40), WindowUtils.dip2px(35));
                tv.setCompoundDrawables(null, drawTop, null, null);
                tv.setText(stepname);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(WindowUtils.getColor(R.color.color_black));
                this.addView(tv, itemParams);
                itemMap.put(i + 1, tv);
                // 如果不是最后一个元素就创建分隔符图片填充分割
                if (i != getProcessStepSize() - 1) {
                    // The index is compared with the map size, so with five steps dividers follow
                    // indices 0 to 3 and are keyed 1 to 4.
                    ImageView iv = new ImageView(context);
                    iv.setImageResource(R.drawable.hand_pro_divier_p);
                    this.addView(iv, dividerParams);
                    dividerMap.put(i + 1, iv);
                }
            }
        }

    }

    /**
     * 获取进度步骤数量
     */
    public int getProcessStepSize() {
        // Zero before any create method has run.
        if (processValues != null) {
            return processValues.size();
        }
        return 0;
    }

    /**
     * 根据当前进度使用字符串改变对应的ImageView的图标
     */
    public void handledWhichStep(int step) {
        // Steps above the stored step count are ignored, and step 0 changes nothing.
        if (step < 0 || step > processValues.size()) {
            return;
        }

        if (step == 0) {
            return;
        } else if (step - 1 == 0) {
            // Step 1 marks only the first label and the divider after it as done.
            TextView tv0 = itemMap.get(1);
            // The third field holds the done icon id; an entry without exactly three fields keeps
            // its current icon.
            String[] proc_pro = processValues.get(1).split(";");
            if (proc_pro != null && proc_pro.length == 3) {
                Drawable drawTop = getResources().getDrawable(Integer.parseInt(proc_pro[2]));
                drawTop.setBounds(0, 0, WindowUtils.dip2px(40), WindowUtils.dip2px(35));
                tv0.setCompoundDrawables(null, drawTop, null, null);
            }

            ImageView iv = dividerMap.get(1);
            iv.setImageResource(R.drawable.hand_pro_divier_h);
        } else if (step == processValues.size()) {
            for (int i = 0; i < itemMap.size(); i++) {
                TextView tv0 = itemMap.get(itemMap.keyAt(i));
                String[] proc_pro = processValues.get(processValues.keyAt(i)).split(";");
                if (proc_pro != null && proc_pro.length == 3) {
                    Drawable drawTop = getResources().getDrawable(Integer.parseInt(proc_pro[2]));
                    drawTop.setBounds(0, 0, WindowUtils.dip2px(40), WindowUtils.dip2px(35));
                    tv0.setCompoundDrawables(null, drawTop, null, null);
                }
            }

            for (int i = 0; i < dividerMap.size(); i++) {
                ImageView iv = dividerMap.get(dividerMap.keyAt(i));
                iv.setImageResource(R.drawable.hand_pro_divier_h);
            }
        } else {
            // For steps in between, labels 1 to step and the dividers after them are marked. For
            // example, step 3 of 5 marks labels 1 to 3 and dividers 1 to 3.
            for (int i = 0; i < step; i++) {
                TextView tv0 = itemMap.get(itemMap.keyAt(i));
                String[] proc_pro = processValues.get(processValues.keyAt(i)).split(";");
                if (proc_pro != null && proc_pro.length == 3) {
                    Drawable drawTop = getResources().getDrawable(Integer.parseInt(proc_pro[2]));
                    drawTop.setBounds(0, 0, WindowUtils.dip2px(40), WindowUtils.dip2px(35));
                    tv0.setCompoundDrawables(null, drawTop, null, null);
                }
                ImageView iv = dividerMap.get(dividerMap.keyAt(i));
                iv.setImageResource(R.drawable.hand_pro_divier_h);
            }
        }

        invalidate();
    }
}
