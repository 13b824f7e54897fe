package com.velneria.activity.main.carfunction;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.msg.MsgLogic;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.IndexCarFunctionsLayoutBinding;
import com.renvenix.golo3.databinding.SixCarBodyMenuItemBinding;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.activity.device.ChooseDeviceTypeActivity;
import com.velneria.dock.AlertDock;
import com.velneria.dock.BasicDetectionDock;
import com.velneria.dock.DpfDock;
import com.velneria.dock.IDock;
import com.velneria.view.SelectCar1Diag;

import java.util.List;

/**
 * Function grid for commercial vehicles. Index i must mean the same entry in docks, menuTexts,
 * menuIcons and menuIds.
 */
public class CommercialCarFunctionView implements ITypeFunctionView, PropertyListener {

    /**
     * View ids are offsets from 0x100 so each grid item has its own id. RelativeLayout rules use
     * these ids as anchors.
     */
    private static final int ID1 = 0x000 + 0x100;
    private static final int ID2 = 0x001 + 0x100;
    private static final int ID3 = 0x002 + 0x100;
    private static final int ID4 = 0x003 + 0x100;
    private static final int ID5 = 0x004 + 0x100;
    private static final int ID6 = 0x005 + 0x100;
    private static final int ID7 = 0x006 + 0x100;
    private static final int ID8 = 0x007 + 0x100;

    private IndexCarFunctionsLayoutBinding binding;

    private MsgLogic msgLogic;

    protected CommercialCarFunctionView(final Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.index_car_functions_layout, null, false);

        //车辆切换
        binding.currentVehicleBg.setOnClickListener(v -> new SelectCar1Diag(context).show());
        //消息跳转
        binding.msgLayout.setOnClickListener(v -> new AlertDock(context).dock());
        //找设备
        binding.findDeviceImg.setOnClickListener(v -> {
            // The device picker opens only when no login screen was started for this click.
            if (!GoloIntentManager.startLoginActivity(context)) {
                ChooseDeviceTypeActivity.start(context);
            }
        });

        // The order must match the arrays below. A click picks its dock by the index stored in the
        // view's tag.
        final List<IDock> docks = Stream.of(
                new BasicDetectionDock(context),
                new DpfDock(context)
        ).collect(Collectors.toList());

        final int[] menuTexts = {
                R.string.pre_vehicle_physical_examination,
                R.string.pre_dpf
        };


        final int[] menuIcons = {
                R.drawable.pre_vehicle_physical_examination,
                R.drawable.pre_vehicle_dpf
        };

        // Ids must be distinct within the grid, because the layout rules find items by these ids.
        final int[] menuIds = {
                ID1,
                ID5
        };

        final int size = menuTexts.length;
        // At most three items go in a row. With two items, rowCount is 2 and each item is half the
        // screen wide, for example 1080 px gives 540 px each.
        final int rowCount = Math.min(size, 3);
        final int[] sizeTexts = WindowUtils.getScreenWidthAndHeight();
        // An empty menu would make rowCount 0 and divide by zero here.
        final int width = sizeTexts[0] / rowCount;

        final LayoutInflater inflater = LayoutInflater.from(context);

        final int topMargin = (int) WindowUtils.getDip(R.dimen.dp_16);
        final int imgWH = (int) WindowUtils.getDip(R.dimen.dp_48);
        float size0 = WindowUtils.getSp(com.chad.library.R.dimen.sp_12);
        int color0 = WindowUtils.getColor(R.color.color_727272);
        for (int i = 0; i < size; i++) {
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

            SixCarBodyMenuItemBinding binding0 = DataBindingUtil.inflate(inflater, R.layout.six_car_body_menu_item, null, false);
            binding0.menuText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size0);
            binding0.menuText.setTextColor(color0);
            binding0.menuText.setText(menuTexts[i]);

            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(imgWH, imgWH);
            binding0.menuLogo.setLayoutParams(p1);
            binding0.menuLogo.setImageResource(menuIcons[i]);

            View view = binding0.getRoot();
            view.setId(menuIds[i]);
            // The tag holds the array index for the click lookup. The id is kept separate and
            // serves only as the layout anchor.
            view.setTag(i);

            // Item 0 has no rules, so it sits at the top left. The first item of each later row
            // goes below the item one row up, with a top margin. Other items in the first row go
            // right of the previous item and align to its top. Later items also go below the item
            // above.
            if (i > 0) {
                if (i % rowCount == 0) {
                    p.addRule(RelativeLayout.BELOW, menuIds[i - rowCount]);
                    p.topMargin = topMargin;
                } else {

                    if (i < rowCount) {
                        p.addRule(RelativeLayout.RIGHT_OF, menuIds[i - 1]);
                        p.addRule(RelativeLayout.ALIGN_TOP, menuIds[i - 1]);
                    } else {
                        p.addRule(RelativeLayout.BELOW, menuIds[i - rowCount]);
                        p.addRule(RelativeLayout.RIGHT_OF, menuIds[i - 1]);
                        p.addRule(RelativeLayout.ALIGN_TOP, menuIds[i - 1]);
                    }
                }
            }

            binding.functions.addView(view, p);

            view.setOnClickListener(v -> {
                // Rapid repeat taps are ignored.
                if (Utils.isTooWorryClick()) {
                    return;
                }

                int index = (int) v.getTag();
                docks.get(index).dock();
            });
        }

        // The message subscription starts only after the grid is built. Events of type 2 refresh
        // the unread badge.
        msgLogic = new MsgLogic();
        msgLogic.addListener1(this, 2);
    }

    @Override
    public View loadView() {
        return binding.getRoot();
    }

    @Override
    public void refresh() {

        // The plate, the vehicle switcher and the message entry are shown only when the user has a
        // vehicle.
        final boolean hasVehicle = VehicleLogic.getInstance().isHasCar();
        if (hasVehicle) {
            binding.currentVehicleBg.setVisibility(View.VISIBLE);
            Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
            binding.currentVehicle.setText(vehicle.getMine_car_plate_num());

        } else {
            binding.currentVehicleBg.setVisibility(View.GONE);
        }

        // 消息
        binding.msgLayout.setVisibility(hasVehicle ? View.VISIBLE : View.GONE);
        // 未读消息数
        refreshUnReadMsgView();
    }

    @Override
    public void onMessageReceive(Object object, int messageType, Object... changedInfo) {

        if (object instanceof MsgLogic) {
            if (messageType == 2) {
                // 未读消息数
                refreshUnReadMsgView();
            }
        }
    }

    /**
     * The count is shown only when it is positive. Zero or a negative count hides the badge.
     */
    private void refreshUnReadMsgView() {
        int num = msgLogic.getUnReadMsg();
        TextView msgNumText = binding.msgText;
        if (num > 0) {
            msgNumText.setVisibility(View.VISIBLE);
            msgNumText.setText(String.valueOf(num));
        } else {
            msgNumText.setVisibility(View.GONE);
        }
    }

    @Override
    public void destory() {
        if (msgLogic != null) {
            msgLogic.removeListener(this);
            msgLogic.onDestroy();
        }
    }
}
