/*
 * Shows a form for adding a new maintenance record, editing one passed in the "data" extra as a
 * CarMaintenance, or, when that extra is a CarMaintenanceItem, setting the mileage interval for
 * that one item. Row clicks go through the single handler given to BaseViewUtils.addItems. Server
 * replies from CarmaintenanceLogic arrive later in onMessageReceive, matched on the request
 * constant. The fields sublistBean and updateMileage carry state from the cycle dialog to its
 * reply. Items picked in MaintenanceProjectActivity come back through onActivityResult as a
 * comma-joined id tag that add() sends.
 */
package com.velneria.activity.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.CarMaintenance;
import com.renvenix.golo3.business.logic.vehicle.CarMaintenanceItem;
import com.renvenix.golo3.business.logic.vehicle.CarmaintenanceLogic;
import com.renvenix.golo3.business.logic.vehicle.MaintenanceCyle;
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.input.InputBuilder;
import com.velneria.input.MileageCheck;
import com.velneria.input.PriceCheck;
import com.velneria.utils.VehicleUtils;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;
import com.velneria.view.timepicker.view.TimePickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Description： 添加or编辑保养
 **/
public class MaintenanceAddActivity extends BaseActivity {

    /**
     * Row ids: ID1 date, ID2 mileage, ID3 cost, ID4 items and ID5 cycle, which exists only in
     * cycle mode. Clicks are dispatched on these ids, and getBaseView finds rows by them.
     */
    private static final int ID1 = 256;
    private static final int ID2 = 257;
    private static final int ID3 = 258;
    private static final int ID4 = 259;
    private static final int ID5 = 260;

    /**
     * Kept so that a repeated cycle reply removes the old explanation view before it adds a new
     * one, instead of stacking them.
     */
    private TextView explainText;
    private BaseItemsLayoutBinding binding;
    private List<BaseView> baseViews;
    private EditText mileageEdit, priceEdit;
    private TimePickerView pvTime;
    private CarmaintenanceLogic mCarmaintenanceLogic;
    private CarMaintenance carMaintenance;
    /**
     * Non-null means cycle mode. It also turns the ID4 row into a fixed, non-clickable display.
     */
    private CarMaintenanceItem carMaintenanceItem;
    /**
     * The cycle entry whose id matches carMaintenanceItem.id, found in the GET_MAINTEN_CYLE reply.
     * It is null until then, and ID5 clicks are ignored while it is null.
     */
    private MaintenanceCyle.SublistBean sublistBean;
    /**
     * Mileage sent in the cycle request. It is applied to sublistBean only when the
     * SET_MAINTEN_CYLE success reply arrives.
     */
    private String updateMileage;
    private Vehicle vehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicle = VehicleUtils.checkTransCarCord(this);
        mCarmaintenanceLogic = new CarmaintenanceLogic(this);
        // Registers for the three request constants that onMessageReceive branches on.
        mCarmaintenanceLogic.addListener1(this, CarmaintenanceLogic.SET_MAINTEN_ADD, CarmaintenanceLogic.GET_MAINTEN_CYLE, CarmaintenanceLogic.SET_MAINTEN_CYLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.base_items_layout, null, false);

        baseViews = new ArrayList<>();

        // The order of adds matters: the edit and cycle branches below reach rows by index, using
        // get(0) for the date and get(3) for the items.
        baseViews.add(new BaseView(this).id(ID1).left("保养时间")
                .middle("", BaseView.MyGravity.RIGHT).right(R.drawable.icon_enter));


        mileageEdit = new EditText(this);
        mileageEdit.setBackground(null);
        mileageEdit.setPadding(0, 0, 0, 0);
        InputBuilder inputBuilder1 = new InputBuilder().inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL).length(10)
                .hint("请填写");
        // First fill with an empty value. In edit mode the same builder is applied again with the
        // stored mileage.
        inputBuilder1.handlerEdit(mileageEdit, "");
        baseViews.add(new BaseView(this).id(ID2).left("保养里程")
                .middle(mileageEdit).right("km"));

        priceEdit = new EditText(this);
        priceEdit.setPadding(0, 0, 0, 0);
        priceEdit.setBackground(null);
        InputBuilder inputBuilder2 = new InputBuilder().inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL).length(10)
                .hint("请填写");
        inputBuilder2.handlerEdit(priceEdit, "");
        baseViews.add(new BaseView(this).id(ID3).left("保养费用")
                .middle(priceEdit));
        baseViews.add(new BaseView(this).id(ID4).left("保养项目")
                .middle("", BaseView.MyGravity.RIGHT).right(R.drawable.icon_enter)
                .marginTop((int) WindowUtils.getDip(R.dimen.dp_16), WindowUtils.getColor(R.color.six_bg)));

        binding.bottomText1.setVisibility(View.VISIBLE);
        binding.bottomText1.setText(R.string.Ok);
        binding.bottomText1.setOnClickListener(v -> {
            add();
        });

        initView(R.drawable.six_back, R.string.maintenance_mileage_add, binding.getRoot(), new int[0]);

        // With no extra the form stays in add mode, and carMaintenance and carMaintenanceItem both
        // stay null.
        Serializable serializable = getIntent().getSerializableExtra("data");
        if (serializable != null) {
            BaseView baseView;
            if (serializable instanceof CarMaintenance) {
                carMaintenance = (CarMaintenance) serializable;
                resetTitleMiddleMenu(R.string.maintenance_mileage_edit);
                baseView = baseViews.get(0);
                baseView.middle(carMaintenance.getDate(), BaseView.MyGravity.RIGHT);
                inputBuilder1.handlerEdit(mileageEdit, carMaintenance.getMileage());
                inputBuilder2.handlerEdit(priceEdit, carMaintenance.getPrice());
                baseView = baseViews.get(3);
                // The tag holds comma-separated item ids. The ID4 click splits it to preselect
                // items, and add() sends it as item_ids.
                baseView.middle(carMaintenance.getItems(), BaseView.MyGravity.RIGHT).tag(carMaintenance.getItemids());
            } else if (serializable instanceof CarMaintenanceItem) {
                resetTitleMiddleMenu(R.string.maintenance_cycle_set);
                carMaintenanceItem = (CarMaintenanceItem) serializable;
                // Appended after ID4, so index 3 still refers to the items row.
                baseViews.add(new BaseView(this).id(ID5).left("保养周期")
                        .middle("", BaseView.MyGravity.RIGHT).right(R.drawable.icon_enter));
                baseView = baseViews.get(3);
                // right("") drops the arrow icon, because the item cannot be changed in this mode.
                // The tag still carries the single id.
                baseView.middle(carMaintenanceItem.getMaintenan_name(), BaseView.MyGravity.RIGHT).right("").tag(carMaintenanceItem.id + "");
                showProgressDialog(com.chad.library.R.string.loading, null);
                // Handled in the GET_MAINTEN_CYLE branch, which fills sublistBean and the ID5 row.
                mCarmaintenanceLogic.getMaintenCycle(vehicle.getMine_car_id(), Utils.getRequestLanguage());
            }
        }

        // Rows are attached only after the mode branches, so the cycle row and the prefilled
        // values are included.
        BaseViewUtils.addItems(this, baseViews, binding.itemLayout, v -> {
            switch (v.getId()) {
                case ID1:
                    showDateDiag((BaseView) v);
                    break;
                case ID4:// 保养项目
                {
                    // The item is fixed in cycle mode, so no picker opens.
                    if (carMaintenanceItem != null) {
                        return;
                    }
                    Intent intent = new Intent(MaintenanceAddActivity.this, MaintenanceProjectActivity.class);
                    BaseView baseView = BaseViewUtils.getBaseView(baseViews, ID4);
                    Object object = baseView.getTag();
                    if (object != null) {
                        // For example, tag "3,7" becomes the list ["3","7"], which is passed as
                        // the current selection.
                        intent.putExtra("data", (Serializable) Arrays.asList(object.toString().split(",")));
                    }
                    startActivityForResult(intent, 1000);
                }
                break;
                case ID5:// 保养周期
                    // Ignored until the cycle data has loaded.
                    if (sublistBean == null) {
                        break;
                    }
                    // 保养里程
                    MaterialDialog dialog = new MaterialDialog.Builder(this).title(sublistBean.item_name)
                            .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                            .input("请输入保养里程间隔(km)", "", false, (dialog1, input) -> {
                            }).negativeText(R.string.Cancel).positiveText(R.string.confirm)
                            .onPositive((dialog1, which) -> {
                                EditText mileageEdit1 = dialog1.getInputEditText();
                                String content = mileageEdit1.getText().toString();
                                // Malformed text returns here without sending anything.
                                if (!new MileageCheck().isFormatCorrect(content)) {
                                    return;
                                }
                                // Bounds check: "0" and "600000" are rejected with a toast, while
                                // "5000" passes.
                                if (Float.parseFloat(content) <= 0 || Float.parseFloat(content) > 500000) {
                                    showToast("里程的范围大于0并且小于500000之间");
                                    return;
                                }
                                Map<String, String> map = new ArrayMap<>();
                                map.put("mine_car_id", vehicle.getMine_car_id());
                                map.put("item_id", sublistBean.id + "");
                                map.put("mileage", content);
                                // Kept so the displayed interval changes only after the server
                                // confirms.
                                updateMileage = content;
                                // Dismissing the progress dialog cancels the pending request.
                                showProgressDialog(com.chad.library.R.string.loading, () -> mCarmaintenanceLogic.cancelRequest());
                                mCarmaintenanceLogic.setMaintenCycle(map);
                            })
                            .show();
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public void onMessageReceive(Object obj, int what, Object... param) {
        super.onMessageReceive(obj, what, param);
        if (obj instanceof CarmaintenanceLogic) {
            String msg;
            // Dismissed before any branch, because each of the three requests shows a progress
            // dialog.
            dismissProgressDialog();
            if (what == CarmaintenanceLogic.SET_MAINTEN_ADD) {
                ServerBean serverBean = (ServerBean) param[0];
                // Whether this second parameter is empty picks between the add wording and the
                // edit wording of the messages.
                String valueOf = (String) param[1];
                msg = serverBean.showMsg();
                if (serverBean.isSuc()) {
                    showToast(StringUtils.isEmpty(valueOf) ? "添加成功" : "修改成功");
                    // On success the activity closes and hands a result back to its caller.
                    finishActivityForResultBack();
                } else {
                    if (StringUtils.isEmpty(msg)) {
                        if (StringUtils.isEmpty(valueOf)) {
                            msg = "添加失败";
                        } else {
                            msg = "修改失败";
                        }
                    }
                    showToast(msg);
                }
            } else if (what == CarmaintenanceLogic.GET_MAINTEN_CYLE) {
                ServerBean serverBean = (ServerBean) param[0];
                if (serverBean.isSuc()) {
                    List<MaintenanceCyle> maintenanceCyles = (List<MaintenanceCyle>) serverBean.getData();
                    // sublistBean is reassigned on each pass. The loop stops at the first group
                    // containing the item, and sublistBean ends null if no group does.
                    for (MaintenanceCyle cy : maintenanceCyles) {
                        sublistBean = cy.getChild(carMaintenanceItem.id);
                        if (sublistBean != null) {
                            break;
                        }
                    }
                    if (sublistBean != null) {
                        String countMsg = String.format(getString(R.string.pre_count_mileage), sublistBean.mileage + "");
                        BaseViewUtils.getBaseView(baseViews, ID5).middle(countMsg, BaseView.MyGravity.RIGHT);
                        String itemExplain = sublistBean.item_explain;
                        if (!StringUtils.isEmpty(itemExplain)) {
                            // A repeated reply would otherwise add a second explanation below the
                            // rows.
                            if (explainText != null) {
                                binding.itemLayout.removeView(explainText);
                            }
                            explainText = new TextView(this);
                            int padding16 = (int) WindowUtils.getDip(R.dimen.dp_16);
                            int padding20 = (int) WindowUtils.getDip(R.dimen.dp_20);
                            explainText.setPadding(padding16, padding20, padding16, padding20);
                            explainText.setTextColor(WindowUtils.getColor(R.color.color_979797));
                            explainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WindowUtils.getSp(com.chad.library.R.dimen.sp_14));
                            explainText.setText(itemExplain);
                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Appended at the end of the item layout, under all rows.
                            binding.itemLayout.addView(explainText, layoutParams1);
                        }
                    }
                } else {
                    msg = serverBean.showMsg();
                    msg = StringUtils.isEmpty(msg) ? "获取保养周期设置失败" : msg;
                    showToast(msg);
                }
            } else if (what == CarmaintenanceLogic.SET_MAINTEN_CYLE) {// 设置保养周期
                ServerBean serverBean = (ServerBean) param[0];
                if (serverBean.isSuc()) {
                    // The stored text is parsed only now. For example, "5000" becomes 5000.0 in
                    // the pre_count_mileage label.
                    sublistBean.mileage = Double.parseDouble(updateMileage);
                    String countMsg = String.format(getString(R.string.pre_count_mileage), sublistBean.mileage + "");
                    BaseViewUtils.getBaseView(baseViews, ID5).middle(countMsg, BaseView.MyGravity.RIGHT);
                    showToast("修改成功");
                } else {
                    showToast(serverBean.showMsg());
                }
            }
        }
    }

    /**
     * Builds the picker once and reuses it afterwards. Its select listener writes into the
     * BaseView given on the first call, which is always the ID1 row because only that click calls
     * this method.
     */
    public void showDateDiag(BaseView baseView) {
        if (pvTime == null) {
            pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            // Years 2000 to 2030, opening at today's date.
            pvTime.setRange(2000, 2030);
            pvTime.setTime(new Date());
            pvTime.setCyclic(false);
            pvTime.setCancelable(false);
            pvTime.setOnTimeSelectListener(
                    date -> baseView.middle(DateUtil.formatInternailYMD(date.getTime(), false), BaseView.MyGravity.RIGHT));
        }

        pvTime.show();
    }

    /**
     * Checks date, mileage, cost and items in that order and stops at the first failure. Only when
     * all four pass does it send the add-or-edit request.
     */
    private void add() {
        BaseView baseView = BaseViewUtils.getBaseView(baseViews, ID1);
        // The date row was built with middle(String), so its middle view is cast to TextView.
        TextView middleView = (TextView) baseView.middleView;
        String date = middleView.getText().toString();
        if (StringUtils.isEmpty(date)) {
            showToast("请选择保养时间");
            return;
        }
        String mileage = mileageEdit.getText().toString();
        if (!new MileageCheck().isFormatCorrect(mileage)) {
            return;
        }

        // A well-formed "0" still fails here.
        if (Float.parseFloat(mileage) <= 0) {
            showToast("里程必须大于0");
            return;
        }
        String price = priceEdit.getText().toString();
        if (!new PriceCheck().isFormatCorrect(price)) {
            return;
        }
        if (Float.parseFloat(price) <= 0) {
            showToast("费用必须大于0");
            return;
        }
        baseView = BaseViewUtils.getBaseView(baseViews, ID4);
        middleView = (TextView) baseView.middleView;
        // The displayed names are tested here. The id tag read below is set together with them in
        // onCreate and onActivityResult.
        if (StringUtils.isEmpty(middleView.getText().toString())) {
            showToast("请选择保养项目");
            return;
        }

        // 保养设置
        showProgressDialog(com.chad.library.R.string.loading, () -> mCarmaintenanceLogic.cancelRequest());
        Map<String, String> map = new ArrayMap<>();
        // record_id is present only when editing, and absent for a new record.
        if (carMaintenance != null) {
            map.put("record_id", carMaintenance.getId());
        }
        map.put("mine_car_id", vehicle.getMine_car_id());
        map.put("current_mileage", mileage);
        // The same value is sent under both keys.
        map.put("mileage", mileage);
        map.put("date", date);
        map.put("price", price);
        map.put("item_ids", baseView.getTag().toString());
        mCarmaintenanceLogic.addAndSetMainen(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the launch from the ID4 click.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            List<MaintenanceCyle.SublistBean> sublistBeans =
                    (List<MaintenanceCyle.SublistBean>) data.getSerializableExtra("seleteItem");
            StringBuilder id = new StringBuilder();
            StringBuilder name = new StringBuilder();
            for (MaintenanceCyle.SublistBean bean : sublistBeans) {
                id.append(bean.id).append(",");
                name.append(bean.item_name).append(",");
            }
            // Drops the trailing comma: ids 3 and 7 give "3,7," and then "3,7". An empty selection
            // leaves both strings empty, which blanks the row so add() asks for items again.
            if (id.length() > 0) {
                id = new StringBuilder(id.substring(0, id.length() - 1));
            }

            if (name.length() > 0) {
                name = new StringBuilder(name.substring(0, name.length() - 1));
            }
            BaseView baseView = BaseViewUtils.getBaseView(baseViews, ID4);
            baseView.middle(name.toString(), BaseView.MyGravity.RIGHT).tag(id.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops replies from being delivered to this destroyed activity.
        if (mCarmaintenanceLogic != null) {
            mCarmaintenanceLogic.removeListener(this);
        }
    }
}
