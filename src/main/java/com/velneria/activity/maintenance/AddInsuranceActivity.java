/*
 * Builds a three-row form for adding or editing an insurance record of the current car: a company
 * row that opens a selection dialog, a date row that opens a date picker, and a free-text price
 * field. The click handler and add() find the rows again by ID1 and ID2 through
 * BaseViewUtils.getBaseView. add() validates the middle text of those rows and copies it into
 * insuranceRecord. CarmaintenanceLogic does the requests, and both the company list and the save
 * result come back later through onMessageReceive, which closes the progress dialog opened before
 * each request. A "data" extra switches the screen to edit mode and pre-fills the rows.
 */
package com.velneria.activity.maintenance;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.CarmaintenanceLogic;
import com.renvenix.golo3.business.logic.vehicle.InsuranceCompany;
import com.renvenix.golo3.business.logic.vehicle.InsuranceRecord;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.velneria.input.InputBuilder;
import com.velneria.input.InputKey;
import com.velneria.utils.DiaglogUtil;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;
import com.velneria.view.timepicker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddInsuranceActivity extends BaseActivity {
    /**
     * Row ids for the company and date rows; the price row has no id and is reached only through
     * priceEdit.
     */
    private static final int ID1 = 256;
    private static final int ID2 = 257;
    private CarmaintenanceLogic mCarmaintenanceLogic;
    private List<BaseView> baseViews;
    private InsuranceRecord insuranceRecord;
    private List<InsuranceCompany> companys;
    private InsuranceCompany selectCompany;
    private TimePickerView pvTime;
    private EditText priceEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCarmaintenanceLogic = new CarmaintenanceLogic(this);
        // Subscribes to exactly the two actions that onMessageReceive handles.
        mCarmaintenanceLogic.addListener1(this, CarmaintenanceLogic.ADD_INSURANCE, CarmaintenanceLogic.GET_INSURANCE_COMPANY);
        BaseItemsLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_items_layout, null, false);
        baseViews = new ArrayList<>();
        baseViews.add(new BaseView(this).id(ID1).left("投保单位").middle("", BaseView.MyGravity.RIGHT).right(R.drawable.icon_enter));
        baseViews.add(new BaseView(this).id(ID2).left("保险到期日期").middle("", BaseView.MyGravity.RIGHT).right(R.drawable.icon_enter));
        priceEdit = new EditText(this);
        priceEdit.setPadding(0, 0, 0, 0);
        priceEdit.setBackground(null);
        // Kept in a local so that edit mode below can fill priceEdit through the same
        // configuration.
        InputBuilder builder = new InputBuilder()
                .inputChars(InputKey.validChars)
                .length(10)
                .hint("请填写");
        builder.handlerEdit(priceEdit, "");
        baseViews.add(new BaseView(this).left("保险费用").middle(priceEdit, BaseView.MyGravity.LEFT));
        BaseViewUtils.addItems(this, baseViews, binding.itemLayout, v -> {
            int id = v.getId();
            switch (id) {
                case ID1:
                    // The company list is requested only while showCarModelDialog has cached no
                    // non-empty list; after that the dialog opens straight from the cache.
                    if (companys != null && companys.size() > 0)
                        showCarModelDialog(companys);
                    else {
                        mCarmaintenanceLogic.getInsuranceCompanyInfo();
                        // The progress dialog stays until onMessageReceive dismisses it, and its
                        // cancel action aborts the request.
                        showProgressDialog(com.chad.library.R.string.loading, () -> mCarmaintenanceLogic.cancelRequest());
                    }
                    break;
                case ID2:
                    showDateDiag(v);
                    break;
            }
        });
        binding.bottomText1.setVisibility(View.VISIBLE);
        binding.bottomText1.setText(R.string.Ok);
        binding.bottomText1.setOnClickListener(v -> add());
        initView(R.drawable.six_back, R.string.maintenance_insurance_add, binding.getRoot());
        // Without a "data" extra a new record is made whose date starts as today, but the date row
        // stays empty, so add() still requires a date to be picked.
        insuranceRecord = (InsuranceRecord) getIntent().getSerializableExtra("data");
        if (insuranceRecord == null) {
            insuranceRecord = new InsuranceRecord();
            insuranceRecord.setInsurance_date(DateUtil.formatInternailYMD(System.currentTimeMillis(), false));
        } else {
            resetTitleMiddleMenu(R.string.maintenance_insurance_edit);
            BaseViewUtils.getBaseView(baseViews, ID1).middle(insuranceRecord.getInsurance_company(), BaseView.MyGravity.RIGHT);
            BaseViewUtils.getBaseView(baseViews, ID2).middle(insuranceRecord.getInsurance_date(), BaseView.MyGravity.RIGHT);
            builder.handlerEdit(priceEdit, insuranceRecord.getInsurance_money());
        }
        // The record is always bound to the currently selected car, overwriting any car id carried
        // by an edited record.
        String mine_car_id = VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id();
        insuranceRecord.setMine_car_id(mine_car_id);
    }

    @Override
    public void onMessageReceive(Object sender, int whichAction, Object... args) {
        super.onMessageReceive(sender, whichAction, args);
        if (sender instanceof CarmaintenanceLogic) {
            // Dismissed for every action from the logic, success or not, since both requests open
            // a progress dialog first.
            dismissProgressDialog();
            switch (whichAction) {
                case CarmaintenanceLogic.ADD_INSURANCE: {
                    ServerBean bean = (ServerBean) args[0];
                    // args[1] chooses the wording: empty means an add, otherwise an edit. The
                    // screen closes with a result whether the save succeeded or failed.
                    String title = (String) args[1];
                    if (bean.isSuc())
                        showToast(StringUtils.isEmpty(title) ? "添加成功" : "修改成功");
                    else
                        showToast(StringUtils.isEmpty(title) ? "添加失败" : "修改失败");
                    finishActivityForResultBack();
                }
                break;
                case CarmaintenanceLogic.GET_INSURANCE_COMPANY: {
                    ServerBean bean = (ServerBean) args[0];
                    // On failure nothing is shown beyond the closed progress dialog and no list is
                    // cached, so the next click on the company row requests again.
                    if (bean.isSuc()) {
                        List<InsuranceCompany> insuranceCompanies = (List<InsuranceCompany>) bean.getData();
                        showCarModelDialog(insuranceCompanies);
                    }
                }
                break;
            }
        }
    }

    public void add() {

        // Validation reads the visible row text rather than the record, so an edited record with
        // its company pre-filled passes without a new selection.
        String companyText = ((TextView) BaseViewUtils.getBaseView(baseViews, ID1).middleView).getText().toString();
        if (StringUtils.isEmpty(companyText)) {
            showToast("请选择投保单位");
            return;
        }
        String dateText = ((TextView) BaseViewUtils.getBaseView(baseViews, ID2).middleView).getText().toString();
        if (StringUtils.isEmpty(dateText)) {
            showToast("请选择投保时间");
            return;
        }
        // selectCompany is set only from the dialog, so in edit mode without a new choice the
        // record keeps its stored company id and name.
        if (selectCompany != null) {
            insuranceRecord.setInsurance_company_id(selectCompany.getCompany_id());
            insuranceRecord.setInsurance_company(selectCompany.getCompany_name());
        }
        insuranceRecord.setInsurance_date(dateText);
        String string = priceEdit.getText().toString();
        insuranceRecord.setInsurance_money(string);
        // The save result arrives as ADD_INSURANCE in onMessageReceive.
        showProgressDialog(com.chad.library.R.string.loading, () -> mCarmaintenanceLogic.cancelRequest());
        mCarmaintenanceLogic.addInsuranceList(insuranceRecord);
    }

    public void showDateDiag(BaseView baseView) {
        // The picker is built once, limited to years 2000 to 2030 and opened on today; later calls
        // reuse it.
        if (pvTime == null) {
            pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            pvTime.setRange(2000, 2030);
            pvTime.setTime(new Date());
            pvTime.setCyclic(false);
            pvTime.setCancelable(false);
        }
        // The listener is replaced on each call so that the chosen date, formatted by
        // DateUtil.formatInternailYMD, goes into the row that was clicked.
        pvTime.setOnTimeSelectListener((Date date) -> baseView.middle(DateUtil.formatInternailYMD(date.getTime(), false), BaseView.MyGravity.RIGHT));
        pvTime.show();
    }

    private void showCarModelDialog(List<InsuranceCompany> companys) {
        // Even a null or empty list is cached, but the ID1 click checks the size, so an empty
        // result still leads to a new request on the next click.
        this.companys = companys;
        if (companys != null && companys.size() > 0)
            DiaglogUtil.showListSelectDialog(this, companys, selectCompany, selectCompany -> {
                // Picking the company that is already selected changes nothing.
                if (selectCompany.equals(this.selectCompany))
                    return;
                this.selectCompany = (InsuranceCompany) selectCompany;
                BaseViewUtils.getBaseView(baseViews, ID1).middle(this.selectCompany, BaseView.MyGravity.RIGHT);
            });
    }

}
