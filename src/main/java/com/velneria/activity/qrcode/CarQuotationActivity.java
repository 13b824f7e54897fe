/*
 * Displays a used-car valuation from the Quotation passed in under the "data" extra: brand,
 * mileage with registration date, and price. The edit button hands the same object to
 * CreateQuotationActivity. setValue is the only writer of the views, so it runs after creation and
 * again when a result with request code 1000 and RESULT_OK brings back a replacement Quotation.
 */
package com.velneria.activity.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Quotation;
import com.renvenix.golo3.databinding.ActivityQuotationBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.WindowUtils;

public class CarQuotationActivity extends BaseActivity {

    private ActivityQuotationBinding binding;
    private Quotation quotation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_quotation, null, false);
        initView(R.drawable.six_back, R.string.pre_car_sales_valuation, binding.getRoot(), R.string.pre_edit);
        quotation = (Quotation) getIntent().getSerializableExtra("data");
        setValue();
    }

    private void setValue() {
        binding.brandText.setText(quotation.getCar_type_name());
        // Mileage gets the ten-thousand-kilometre unit appended and is joined to the registration
        // date, so mileage "3.2" shows as "3.2万公里 / " followed by the date.
        binding.mileageText.setText(quotation.getMileage() + "万公里" + " / " + quotation.getReg_date());

        String currPrice = quotation.getPrice() + "万元";
        SpannableText text = new SpannableText(currPrice);
        // The raw price string is passed as the span target, so for a price of "12.5" the "12.5"
        // inside "12.5万元" gets the sp_36 size and the colour.
        text.getSizeSpannable(WindowUtils.getSp(R.dimen.sp_36), quotation.getPrice()).getColorSpannable(WindowUtils.getColor(R.color.color_333333), quotation.getPrice());
        binding.priceText.setText(text.builder());
    }

    @Override
    protected void rightClick(int which, View view) {
        super.rightClick(which, view);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", quotation);
        skipActivity(CreateQuotationActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1000 replaces the held quotation; any other
        // result leaves the current display as it is.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            quotation = (Quotation) data.getSerializableExtra("data");
            setValue();
        }
    }
}
