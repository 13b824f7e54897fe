/*
 * Shows the maintenance items returned for a VIN, grouped under category headings. onAttach gets
 * or creates the shared VINLogic, subscribes to the maintenance success and failure messages, and
 * reads the VIN from the bundle. onCreateView binds the views and builds a map from each heading's
 * string resource to the comma-joined item codes in that group. On success, setMaintenanceData
 * rebuilds the layout, adding a heading and one row per matching item for each group that has
 * items. Only the success message changes the display.
 */
package com.renvenix.golo3.vin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvenix.golo3.R;
import com.renvenix.golo3.activity.ViewPagerFragment;
import com.renvenix.golo3.business.interfaces.vin.model.VINPTInfo;
import com.renvenix.golo3.business.logic.vin.VINLogic;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VinMaintenanceFragment extends ViewPagerFragment implements PropertyListener {

    /**
     * Maps a heading string resource to the item codes listed under it, and is filled in initData
     * before any message is handled.
     */
    private Map<Integer, String> titles;
    private String vin;
    private TextView tvVin;
    VINLogic vinLogic;

    public VinMaintenanceFragment() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        vinLogic = Singlton.getInstance(VINLogic.class);
        if (vinLogic == null) {
            vinLogic = new VINLogic(context);
            Singlton.setInstance(vinLogic);
        }
        // The failure message is registered but reaches the default branch, so a failed query
        // leaves the layout as it was.
        vinLogic.addListener(this, new int[]{VINLogic.QUERY_MAINTENANCE_SUCCESS, VINLogic.QUERY_MAINTENANCE_FAIL});
        if (bundle.containsKey("vin")) vin = bundle.getString("vin");
    }

    @Override
    public void onDetach() {
        if (vinLogic != null) vinLogic.removeListener(this);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = loadView(R.layout.vin_maintenance_layout, container,context);
        initUI(view);
        initData();
        return view;
    }

    /**
     * Container rebuilt from scratch on every successful query.
     */
    LinearLayout maintenance_layout;

    protected Resources resources;

    void initUI(View view) {
        maintenance_layout = view.findViewById(R.id.maintenance_layout);
        tvVin = view.findViewById(R.id.tvVin);
    }

    void initData() {
        titles = new HashMap<Integer, String>();
        // Since the map is a HashMap, the order in which groups appear on screen follows hash
        // order, not the order of these put calls.
        titles.put(R.string.seller_vin_maintenance_dl,"001,002,003,004,005,010,014");
        titles.put(R.string.seller_vin_maintenance_zd, "007,015,016,017,018");
        titles.put(R.string.seller_vin_maintenance_qd, "008,009");
        titles.put(R.string.seller_vin_maintenance_kt, "011,012,013");
        titles.put(R.string.seller_vin_maintenance_zx, "006");
        titles.put(R.string.seller_vin_maintenance_zs, "019");
        titles.put(R.string.seller_vin_maintenance_dq, "020");
        titles.put(R.string.seller_vin_maintenance_xj, "021");
        tvVin.setText(vin);
    }

    void setMaintenanceData(List<VINPTInfo> vinPTInfos) {
        // Clearing first stops a second result from being appended below the first.
        maintenance_layout.removeAllViews();

        for (Map.Entry<Integer, String> it : titles.entrySet()) {
            Integer title = it.getKey();
            String value = it.getValue();
            // One padding value is used on all four sides of both headings and rows.
            int padding = (int) WindowUtils.getDip(R.dimen.dp_10);
            List<VINPTInfo> vinPTInfoList = new ArrayList<>();

            for (VINPTInfo vinPT : vinPTInfos) {
                // Matching is a substring test on the joined codes, e.g. code "015" is found in
                // "007,015,016,017,018" and lands in that group. An item with a null code, or a
                // code in no group, is never shown.
                if (vinPT.getByxmdm() != null && null != title && value.contains(vinPT.getByxmdm())) {
                    vinPTInfoList.add(vinPT);
                }
            }
            if (vinPTInfoList.size() > 0) {
                // Edits the matched objects' remarks in place on the objects from the result list,
                // not on copies.
                addPrefix(vinPTInfoList);
                TextView maintenance_title = new TextView(context);
                // Title is a string resource id, resolved here only for groups that have at least
                // one item.
                maintenance_title.setText(getString(title));
                maintenance_title.setTextSize(13);
                maintenance_title.setPadding(padding, padding, padding, padding);
                maintenance_title.setBackgroundResource(R.color.gray_bg_helper);
                maintenance_layout.addView(maintenance_title);

                View view = new View(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                view.setBackgroundResource(R.color.divider);

                for (int i = 0; i < vinPTInfoList.size(); i++) {
                    VINPTInfo vinPTInfo = vinPTInfoList.get(i);
                    TextView maintenance_content = new TextView(context);
                    maintenance_content.setTextSize(13);
                    maintenance_content.setPadding(padding, padding, padding, padding);
                    maintenance_content.setBackgroundResource(R.color.color_white);
                    maintenance_content.setText(vinPTInfo.getRemake());
                    // Each item row spans the full width and is followed by a one-pixel divider.
                    maintenance_layout.addView(maintenance_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    View viewContent = new View(context);
                    viewContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    viewContent.setBackgroundResource(R.color.divider);
                    maintenance_layout.addView(viewContent);
                }
            }
        }
    }

    /**
     * Prepends a label to the remark for codes 015 through 018, and leaves other codes unchanged.
     */
    void addPrefix(List<VINPTInfo> vinPTInfos) {
        for (int i = 0; i < vinPTInfos.size(); i++) {
            VINPTInfo info = vinPTInfos.get(i);
            // The switch on a String would throw on null, but only items with a non-null code pass
            // the filter in setMaintenanceData.
            switch (info.getByxmdm()) {
                case "015":
                    info.setRemake(getString(R.string.tech_vin_maintenance_qsc1) + info.getRemake());
                    break;
                case "016":
                    info.setRemake(getString(R.string.tech_vin_maintenance_qsc2) + info.getRemake());
                    break;
                case "017":
                    info.setRemake(getString(R.string.tech_vin_maintenance_hsc1) + info.getRemake());
                    break;
                case "018":
                    info.setRemake(getString(R.string.tech_vin_maintenance_hsc2) + info.getRemake());
                    break;
            }
        }
    }

    @Override
    public void onMessageReceive(Object sender, int type, Object... args) {
        // Accepts messages from VINLogic only, and the success payload is cast to a list of
        // VINPTInfo without a type check.
        if (sender instanceof VINLogic) {
            switch (type) {
                //获取VIN保养数据
                case VINLogic.QUERY_MAINTENANCE_SUCCESS:
                    setMaintenanceData((List<VINPTInfo>) args[0]);
                    break;
                default:
                    break;
            }
        }
    }
}
