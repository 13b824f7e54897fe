/*
 * Add or edit screen for an annual inspection record. It builds rows for the current date, the
 * next date and a decimal fee input, then loads an `InspectionEnty` from "data" or creates one,
 * and stamps it with the car and user ids. Picking the current date also sets the next date to the
 * same month and day one year later. `add` validates the rows, checks the price format and calls
 * `addInspection`, and event 9 answers with a toast before the screen closes with a result.
 */
package com.velneria.activity.maintenance;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.CarmaintenanceLogic;
import com.renvenix.golo3.business.logic.vehicle.InspectionEnty;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.velneria.input.InputBuilder;
import com.velneria.input.PriceCheck;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;
import com.velneria.view.timepicker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddInspectionActivity extends BaseActivity {
    private List<BaseView> baseViews;
    /**
     * These view ids mark the two date rows; they are used both to route clicks and to look the
     * rows up again.
     */
    private static final int ID1 = 0x100;
    private static final int ID2 = 0x101;
    private EditText priceEdit;
    private InspectionEnty inspectionEnty;
    private TimePickerView pvTime;
    private CarmaintenanceLogic mCarmaintenanceLogic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCarmaintenanceLogic = new CarmaintenanceLogic(this);
        // Subscribes to event 9, which carries the result of `addInspection`.
        mCarmaintenanceLogic.addListener1(this,9);

        BaseItemsLayoutBinding baseItemsLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.base_items_layout,null,false);
        baseViews = new ArrayList<>();
        baseViews.add(new BaseView(AddInspectionActivity.this).id(ID1).left("本次年检日期")
                .middle("", BaseView.MyGravity.RIGHT).right(R.drawable.icon_enter));
        baseViews.add(new BaseView(AddInspectionActivity.this).id(ID2).left("下次年检日期")
                .middle("", BaseView.MyGravity.RIGHT).right(R.drawable.icon_enter));
        priceEdit = new EditText(this);
        priceEdit.setPadding(0,0,0,0);
        priceEdit.setBackground(null);
        InputBuilder inputBuilder = new InputBuilder().inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .length(10).hint("请填写");
        // Applies the builder to the fee input with empty text; the edit branch below applies it
        // again with the stored fee.
        inputBuilder.handlerEdit(priceEdit,"");
        baseViews.add(new BaseView(AddInspectionActivity.this).left("本次年检费用").middle(priceEdit, BaseView.MyGravity.LEFT));
        // The fee row has no id, so only the two date rows open the picker.
        BaseViewUtils.addItems(this, baseViews, baseItemsLayoutBinding.itemLayout, v->{
            int id = v.getId();
            if(id==ID1||id==ID2){
                showDateDiag(v);
            }
        });

        baseItemsLayoutBinding.bottomText1.setVisibility(View.VISIBLE);
        baseItemsLayoutBinding.bottomText1.setText(R.string.Ok);
        baseItemsLayoutBinding.bottomText1.setOnClickListener(v -> add());
        initView(R.drawable.six_back, R.string.maintenance_inspection_add, baseItemsLayoutBinding.getRoot(), new int[0]);

        inspectionEnty = (InspectionEnty) getIntent().getSerializableExtra("data");
        // A new record gets today as the current date and the year plus one, with month and day
        // copied as they are, as the next date. The rows stay blank, so the user must still pick a
        // current date, which fills both rows, before `add` passes validation.
        if(inspectionEnty==null){
            inspectionEnty = new InspectionEnty();
            inspectionEnty.setCurrent_check_date(DateUtil.formatInternailYMD(System.currentTimeMillis(),false));
            String[] s = inspectionEnty.getCurrent_check_date().split("-");
            inspectionEnty.setNext_check_date(String.format("%s-%s-%s",Integer.parseInt(s[0])+1,s[1],s[2]));
        }else {
            // In the edit path the title, both date rows and the fee come from the loaded record.
            resetTitleMiddleMenu(R.string.maintenance_inspection_edit);
            BaseViewUtils.getBaseView(baseViews,ID1).middle(inspectionEnty.getCurrent_check_date(),BaseView.MyGravity.RIGHT);
            BaseViewUtils.getBaseView(baseViews,ID2).middle(inspectionEnty.getNext_check_date(),BaseView.MyGravity.RIGHT);
            inputBuilder.handlerEdit(priceEdit,inspectionEnty.getCheck_money());
        }

        // Runs on both paths, so an edited record is re-stamped with the current car and logged-in
        // user.
        String mineCarId = VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id();
        inspectionEnty.setMine_car_id(mineCarId);
        inspectionEnty.setUser_id(GoloInterface.login_id);
    }

    @Override
    public void onMessageReceive(Object o, int i, Object... objects) {
        // The base class handles the event first; this branch only adds handling for
        // `CarmaintenanceLogic`.
        super.onMessageReceive(o, i, objects);
        if(o instanceof CarmaintenanceLogic){
            dismissProgressDialog();
            if(i==9){
                // Here the status arrives as a `ServerBean`, unlike the String code in the cost
                // fragments.
                ServerBean status = (ServerBean) objects[0];
                String msg = (String) objects[1];
                if(status.isSuc()){
                    // An empty `msg` picks the add wording and a non-empty one the edit wording.
                    if(StringUtils.isEmpty(msg)){
                        msg = "添加成功";
                    }else {
                        msg = "修改成功";
                    }
                }else {
                    if(StringUtils.isEmpty(msg)){
                        msg = "添加失败";
                    }else {
                        msg = "修改失败";
                    }
                }
                showToast(msg);
                finishActivityForResultBack();
            }
        }
    }

    /**
     * Validates the displayed row texts, not the entity, and stops at the first empty row with a
     * toast.
     */
    public void add(){
        TextView textView = (TextView) BaseViewUtils.getBaseView(baseViews,ID1).middleView;
        if(StringUtils.isEmpty(textView.getText().toString())){
            showToast("请选择本次年检日期");
            return;
        }
        textView = (TextView) BaseViewUtils.getBaseView(baseViews,ID2).middleView;
        if(StringUtils.isEmpty(textView.getText().toString())){
            showToast("请选择下次年检日期");
            return;
        }
        // The progress dialog opens before the price check and closes again if the format is
        // rejected, with no message shown.
        showProgressDialog(com.chad.library.R.string.loading, () -> mCarmaintenanceLogic.cancelRequest());
        String price = priceEdit.getText().toString();
        PriceCheck check = new PriceCheck();
        if(!check.isFormatCorrect(price)){
            dismissProgressDialog();
            return;
        }
        // The dates are already in the entity, set by defaults, the loaded record or the picker,
        // so only the fee is copied here.
        inspectionEnty.setCheck_money(priceEdit.getText().toString());
        mCarmaintenanceLogic.addInspection(inspectionEnty);
    }

    /**
     * 显示日期选择框
     */
    public void showDateDiag(BaseView view) {
        // The picker is built once, limited to years 2000–2030, and starts on today.
        if (pvTime == null) {
            pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            //控制时间范围
            pvTime.setRange(2000, 2030);
            pvTime.setTime(new Date());
            pvTime.setCyclic(false);
            pvTime.setCancelable(false);
        }
        pvTime.setOnTimeSelectListener(date -> {
            String s = DateUtil.formatInternailYMD(date.getTime(), false);
            view.middle(s, BaseView.MyGravity.RIGHT);
            // A new current date always overwrites the next date and its row; picking the next
            // date afterwards keeps that choice until the current date changes again.
            if(view.getId()==ID1){
                inspectionEnty.setCurrent_check_date(s);
                String[] s1 = inspectionEnty.getCurrent_check_date().split("-");
                inspectionEnty.setNext_check_date(String.format("%s-%s-%s",Integer.parseInt(s1[0])+1,s1[1],s1[2]));
                BaseViewUtils.getBaseView(baseViews,ID2).middle(inspectionEnty.getNext_check_date(),BaseView.MyGravity.RIGHT);
            }else {
                inspectionEnty.setNext_check_date(s);
            }
        });
        pvTime.show();
    }

}
