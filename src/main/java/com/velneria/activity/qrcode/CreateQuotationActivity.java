/*
 * Edits a car valuation. The Quotation received under "data" fills read-only plate, model and
 * registration rows and prefills editable mileage and price fields. The bottom button validates
 * both fields and submits them with the current car's serial number through VehicleLogic. When the
 * ADD_CAR_QUOTATION reply succeeds, the submitted values are copied into the quotation, which is
 * passed to CarQuotationActivity under the same "data" key.
 */
package com.velneria.activity.qrcode;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Quotation;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.input.MileageCheck;
import com.velneria.input.PriceCheck;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateQuotationActivity extends BaseActivity {

    private Quotation quotation;

    private EditText mileageEdit;

    private EditText priceEdit;

    /**
     * Mileage and price as they were at submission; the success handler copies these rather than
     * rereading the edit boxes, so edits made while the request is pending do not reach the
     * result.
     */
    private String mileage;

    private String price;

    private VehicleLogic vehicleLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quotation = (Quotation) getIntent().getSerializableExtra("data");
        BaseItemsLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_items_layout, null, false);
        initView(R.drawable.six_back, R.string.pre_car_sales_valuation, binding.getRoot());
        binding.bottomText.setVisibility(View.VISIBLE);
        binding.bottomText.setText(R.string.pre_quick_release);
        binding.bottomText.setOnClickListener(v -> {
            // Mileage is checked first; if it fails, the click ends before the price is read and
            // nothing is sent.
            mileage = mileageEdit.getText().toString();
            if (!new MileageCheck().isFormatCorrect(mileage)) {
                return;
            }

            price = priceEdit.getText().toString();
            if (!new PriceCheck().isFormatCorrect(price)) {
                return;
            }

            Map<String, String> params = new ArrayMap<>();
            // vehicleLogic is assigned further down in onCreate; this lambda only runs on a later
            // click, by which time it is set.
            params.put("serial_no", vehicleLogic.getCurrentCarCord().getSerial_no());
            params.put("mileage", mileage);
            params.put("price", price);
            showProgressDialog(com.chad.library.R.string.loading, null);
            vehicleLogic.addCarQuotation(params);
        });

        vehicleLogic = VehicleLogic.getInstance();
        vehicleLogic.addListener(this, VehicleLogic.ADD_CAR_QUOTATION);

        List<BaseView> baseViews = new ArrayList<>();
        // The first three rows are fixed text taken from the quotation.
        baseViews.add(new BaseView(this).left("车辆号码").middle(quotation.getMine_car_plate_num(), BaseView.MyGravity.RIGHT));
        baseViews.add(new BaseView(this).left("品牌车型").middle(quotation.getCar_type_name(), BaseView.MyGravity.RIGHT));
        baseViews.add(new BaseView(this).left("注册日期").middle(quotation.getReg_date(), BaseView.MyGravity.RIGHT));

        int color = WindowUtils.getColor(R.color.color_999999);
        mileageEdit = new EditText(this);
        // Number input with the decimal flag but no signed flag, so digits and a decimal point can
        // be typed but not a sign.
        mileageEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mileageEdit.setTextColor(color);
        mileageEdit.setText(quotation.getMileage());
        // Removing the background makes the field look like the plain value text of the other
        // rows.
        mileageEdit.setBackground(null);
        baseViews.add(new BaseView(this).left("行驶里程（万公里）").middle(mileageEdit, BaseView.MyGravity.RIGHT));

        priceEdit = new EditText(this);
        priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        priceEdit.setTextColor(color);
        priceEdit.setText(quotation.getPrice());
        priceEdit.setBackground(null);
        baseViews.add(new BaseView(this).left("价格（万元）").middle(priceEdit, BaseView.MyGravity.RIGHT));

        BaseViewUtils.addItems(this, baseViews, binding.itemLayout, null);
    }

    @Override
    public void onMessageReceive(Object observable, int what, Object... arg) {
        super.onMessageReceive(observable, what, arg);
        if (observable instanceof VehicleLogic) {
            switch (what) {
                case VehicleLogic.ADD_CAR_QUOTATION:
                    ServerBean bean = (ServerBean) arg[0];
                    if (bean.isSuc()) {
                        Bundle bundle = new Bundle();
                        // The quotation is changed only after the server accepts the new values.
                        quotation.setMileage(mileage);
                        quotation.setPrice(price);
                        bundle.putSerializable("data", quotation);
                        skipActivity(CarQuotationActivity.class, bundle);
                    } else {
                        showToast(bean.showMsg());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vehicleLogic != null) {
            vehicleLogic.removeListener(this);
        }
    }
}
