/*
 * Fuel counterpart of the daily-fee form, bound to the shared entity's `Oil` part. It fills a
 * default fuel grade on attach. Submit copies the date, grade, total and unit price and calls
 * `addCostOil`. Event 6 yields a toast and finishes the host with `RESULT_OK` and a "money" extra.
 * The grade field opens a single-choice dialog over `plants`, and the date field opens a
 * year-month-day picker.
 */
package com.velneria.activity.maintenance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.CarmaintenanceLogic;
import com.renvenix.golo3.business.logic.vehicle.CostRecordEntity;
import com.renvenix.golo3.databinding.SixAddCostOilBinding;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.StringUtils;
import com.velneria.view.timepicker.view.TimePickerView;

import java.util.Date;

public class AddCostOilFragment extends BaseFragment implements PropertyListener, View.OnClickListener {
    private SixAddCostOilBinding sixAddCostOilBinding;
    private CarmaintenanceLogic mCarmaintenanceLogic;
    private CostRecordEntity entity;
    TimePickerView pvTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        entity = (CostRecordEntity) bundle.getSerializable("data");
        // `plants` is a field initializer, so it is already set during construction, well before
        // `onAttach`, even though it is declared further down.
        if(StringUtils.isEmpty(entity.getOil().getOil_number()))
            entity.getOil().setOil_number(plants[1]);
        mCarmaintenanceLogic = new CarmaintenanceLogic(context);
        // Subscribes to event 6; `onDestroy` removes the listener.
        mCarmaintenanceLogic.addListener1(this,6);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sixAddCostOilBinding = DataBindingUtil.inflate(inflater, R.layout.six_add_cost_oil, null, false);
        sixAddCostOilBinding.setMaintences(entity);
        sixAddCostOilBinding.submit.setOnClickListener(this);
        sixAddCostOilBinding.date.setOnClickListener(this);
        sixAddCostOilBinding.oilNumber.setOnClickListener(this);
        return sixAddCostOilBinding.getRoot();
    }

    /**
     * Fuel grades, in list order; `seletem` and the dialog rely on these indexes, and index 1 is
     * the default grade.
     */
    private String[] plants = new String[]{"89#", "90#", "92#", "93#", "95#", "97#", "98#", "0#", "-10#", "-20#"};
    /**
     * Linear search for the exact grade text; no match, including empty text, returns 0. Example:
     * "95#" returns 4.
     */
    public int seletem(String model) {
        int selCar = 0;
        for (int i = 0; i < plants.length; i++) {
            if (plants[i].equals(model)) {
                selCar = i;
                break;
            }
        }
        return selCar;
    }
    @Override
    public void onMessageReceive(Object o, int i, Object... objects) {
        if (o instanceof CarmaintenanceLogic) {
            String code = (String) objects[0];
            // The progress dialog closes for any `CarmaintenanceLogic` event, but only event 6
            // produces a toast and finishes.
            dismissProgressDialog();
            if (i == 6) {
                String msg = (String) objects[1];
                // Code "0" means success. An empty `msg` gives the add text and a non-empty one
                // the edit text.
                if (code.equals("0")) {
                    if (StringUtils.isEmpty(msg)) {
                        msg = "添加成功";
                    } else {
                        msg = "修改成功";
                    }
                } else {
                    if (StringUtils.isEmpty(msg)) {
                        msg = "添加失败";
                    } else {
                        msg = "修改失败";
                    }
                }
                showToast(msg);
                Intent intent = new Intent();
                // Returns the unit price, not the total, which submit has already copied from the
                // form into the entity.
                intent.putExtra("money",entity.getOil().getOil_price());
                ((Activity) context).setResult(Activity.RESULT_OK,intent);
                ((BaseActivity) context).finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCarmaintenanceLogic.removeListener(this);
    }

    MaterialDialog modelDiag;
    private void showCarModelDialog() {
        // An open dialog is dismissed before a new one is built, so two never stack.
        if (modelDiag != null && modelDiag.isShowing())
            modelDiag.dismiss();
        // Preselects the index of the grade currently shown; the callback writes the chosen grade
        // back to the field.
        modelDiag = new MaterialDialog.Builder(context)
                .items(plants).itemsCallbackSingleChoice(seletem(sixAddCostOilBinding.oilNumber.getText().toString())
                ,(dialog, view, which, text) -> {
                    sixAddCostOilBinding.oilNumber.setText(plants[which]);
                    return false;
                }).build();
        modelDiag.show();
    }

    @Override
    public void onClick(View v) {
        // Three views share this listener; anything that is neither submit nor grade is the date
        // field.
        if(v.getId()==R.id.submit){
            showProgressDialog(R.string.string_sending, () -> mCarmaintenanceLogic.cancelRequest());
            entity.getOil().setAdd_date(sixAddCostOilBinding.date.getText().toString());
            entity.getOil().setOil_number(sixAddCostOilBinding.oilNumber.getText().toString());
            entity.getOil().setTotal_price(sixAddCostOilBinding.totalPrice.getText().toString());
            entity.getOil().setOil_price(sixAddCostOilBinding.oilPrice.getText().toString());
            mCarmaintenanceLogic.addCostOil(entity);
        }else if(v.getId()==R.id.oil_number){
            showCarModelDialog();
        }else {
            showDateDiag(v);
        }

    }

    /**
     * 显示日期选择框
     */
    public void showDateDiag(View view) {
        // The picker is built once, limited to years 2000–2030, and starts on today; the listener
        // is re-bound per call to target the clicked view.
        if (pvTime == null) {
            pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
            //控制时间范围
            pvTime.setRange(2000, 2030);
            pvTime.setTime(new Date());
            pvTime.setCyclic(false);
            pvTime.setCancelable(false);
        }
        pvTime.setOnTimeSelectListener(date -> ((TextView) view).setText(DateUtil.formatInternailYMD(date.getTime(), false)));
        pvTime.show();
    }

}
