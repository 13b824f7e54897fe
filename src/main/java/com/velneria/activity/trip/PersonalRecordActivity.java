/*
 * Lists the current vehicle's personal trip records as rows of name and value. onCreate inflates
 * the layout, registers TripStatisticsLogic for TRIP_GET_RECORDS and calls loadData, which shows
 * the loading view and requests records by the current vehicle's serial number. On success
 * onMessageReceive builds one BaseView per record, with the name on the left and value plus unit
 * in a custom font on the right; on failure it shows a fail view whose button calls loadData
 * again. Any pending request is cancelled in onDestroy.
 */
package com.velneria.activity.trip;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.trip.TripStatisticsInfo;
import com.renvenix.golo3.business.logic.trip.TripStatisticsLogic;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalRecordActivity extends BaseActivity {

    private BaseItemsLayoutBinding binding;

    private TripStatisticsLogic tripStatisticsLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.base_items_layout, null, false);
        initView(R.drawable.six_back,R.string.pre_personal_record,binding.getRoot());

        tripStatisticsLogic = new TripStatisticsLogic(this);
        tripStatisticsLogic.setTag("personal_record");
        tripStatisticsLogic.addListener(this, TripStatisticsLogic.TRIP_GET_RECORDS);
        loadData();
    }

    private void loadData() {
        showLoadView(com.chad.library.R.string.loading);
        Map<String, String> map = new ArrayMap<>();
        // Records are requested for the vehicle currently selected in VehicleLogic.
        map.put("serial_no", VehicleLogic.getInstance().getCurrentCarCord().getSerial_no());
        tripStatisticsLogic.getPersonalTripRecords(map);
    }

    /**
     * Builds one row per record in list order and tags each row with its record; the click handler
     * passed to addItems is empty, so taps on rows do nothing.
     */
    private void initView(List<TripStatisticsInfo.Record> recordList) {
        int size = recordList.size();
        List<BaseView> views = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            TripStatisticsInfo.Record score = recordList.get(i);
            BaseView itemView = new BaseView(this)
                    .left(score.name)
                    .tag(score);

            // The value text joins getHandlerData1 with the unit, so "12" and "km" give "12km".
            TextView styleTextView = getStyleTextView(score.getHandlerData1() + score.unit);
            itemView.right(styleTextView)
                    .rightColor(WindowUtils.getColor(R.color.color_333333));


            views.add(itemView);
        }

        BaseViewUtils.addItems(this, views, binding.itemLayout, v -> {

        });
    }

    private TextView getStyleTextView(String content) {
        TextView textView = new TextView(context);
        // The typeface is loaded from the assets on every call, once per row.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BarlowCondensed-BoldItalic.ttf");//自定义那个文件夹下的的字体
        textView.setTypeface(tf);
        // With COMPLEX_UNIT_PX the value from WindowUtils.getSp is taken as pixels and is not
        // scaled again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WindowUtils.getSp(R.dimen.sp_24));

        textView.setText(content);
        return textView;
    }

    @Override
    public void onMessageReceive(Object msgSource, int msgId, Object... parameters) {
        super.onMessageReceive(msgSource, msgId, parameters);
        if (msgSource instanceof TripStatisticsLogic) {
            if (msgId == TripStatisticsLogic.TRIP_GET_RECORDS) {
                ServerBean serverBean = (ServerBean) parameters[0];
                if (serverBean.isSuc()) {
                    // The loading view is removed before the rows are added.
                    dismissLoadView();
                    initView((List<TripStatisticsInfo.Record>) serverBean.getData());
                } else {
                    // The retry button calls loadData, which shows the loading view and repeats
                    // the request.
                    loadFail(new LoadFailView.Builder(this)
                            .errorMsg(serverBean.showMsg())
                            .errorBtnMsg(R.string.again_try_click)
                            .onCLick(v -> loadData())
                            .build());

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending records request when the activity is destroyed.
        if (tripStatisticsLogic != null) {
            tripStatisticsLogic.cancelRequest();
        }
    }
}
