/*
 * Form for the daily-fee part of the shared `CostRecordEntity`, which the layout binding displays.
 * Submit copies the date and four fee inputs into the `Fee`, shows a cancellable progress dialog
 * and calls `addCost`. The answer returns as event 9 from `CarmaintenanceLogic`; it becomes a
 * toast, and the host activity finishes with `RESULT_OK`. A click on the other registered view,
 * the date field, opens a year-month-day picker.
 */
package com.velneria.activity.maintenance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.CarmaintenanceLogic;
import com.renvenix.golo3.business.logic.vehicle.CostRecordEntity;
import com.renvenix.golo3.databinding.SixAddCostNomalBinding;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.StringUtils;
import com.velneria.view.timepicker.view.TimePickerView;

import java.util.Date;

public class AddCostNomalFragment extends BaseFragment implements PropertyListener, View.OnClickListener {
    private SixAddCostNomalBinding sixAddCostNomalBinding;
    private CarmaintenanceLogic mCarmaintenanceLogic;
    private CostRecordEntity entity;
    TimePickerView pvTime;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads `bundle` from `BaseFragment`; the entity stored under "data" must be present
        // before `onCreateView` binds it.
        entity = (CostRecordEntity) bundle.getSerializable("data");
        mCarmaintenanceLogic = new CarmaintenanceLogic(context);
        // Subscribes only to event 9; the listener is removed in `onDestroy`.
        mCarmaintenanceLogic.addListener1(this,9);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sixAddCostNomalBinding = DataBindingUtil.inflate(inflater, R.layout.six_add_cost_nomal, null, false);
        sixAddCostNomalBinding.setMaintences(entity);
        sixAddCostNomalBinding.submit.setOnClickListener(this);
        sixAddCostNomalBinding.date.setOnClickListener(this);
        return sixAddCostNomalBinding.getRoot();
    }

    @Override
    public void onMessageReceive(Object o, int i, Object... objects) {
        // `objects[0]` is cast before the event is checked, so every event delivered here must
        // carry a String first.
        String code = (String) objects[0];
        if(i==9&&o instanceof CarmaintenanceLogic){
            dismissProgressDialog();
            String msg = (String) objects[1];
            // Code "0" selects the success wording. An empty `msg` selects the add text and a
            // non-empty one the edit text, so the server text itself is never displayed.
            if(code.equals("0")){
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
            // The activity result is `RESULT_OK` on failure as well as success.
            showToast(msg);
            ((Activity)context).setResult(Activity.RESULT_OK);
            ((BaseActivity)context).finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCarmaintenanceLogic.removeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only submit and date have this listener, so the else branch always receives the date
        // `TextView`.
        if(v.getId()==R.id.submit){
            showProgressDialog(R.string.string_sending, () -> mCarmaintenanceLogic.cancelRequest());
            entity.getFee().setDate_time(sixAddCostNomalBinding.date.getText().toString());
            entity.getFee().setCar_bridge_fee(sixAddCostNomalBinding.carBridgeFee.getText().toString());
            entity.getFee().setCar_cross_fee(sixAddCostNomalBinding.carCrossFee.getText().toString());
            entity.getFee().setCar_repare_fee(sixAddCostNomalBinding.carRepareFee.getText().toString());
            entity.getFee().setCar_stop_fee(sixAddCostNomalBinding.carStopFee.getText().toString());
            mCarmaintenanceLogic.addCost(entity);
        }else {
            showDateDiag(v);
        }
    }

    /**
     * 显示日期选择框
     */
    public void showDateDiag(View view) {
        // The picker is built once and reused, limited to years 2000–2030 and opened on today.
        if (pvTime == null) {
            pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
            //控制时间范围
            pvTime.setRange(2000, 2030);
            pvTime.setTime(new Date());
            pvTime.setCyclic(false);
            pvTime.setCancelable(false);
        }
        // Re-bound on every call so the chosen date, formatted by `DateUtil`, goes into the view
        // that was clicked.
        pvTime.setOnTimeSelectListener(date -> ((TextView)view).setText(DateUtil.formatInternailYMD(date.getTime(),false)));
        pvTime.show();
    }
}
