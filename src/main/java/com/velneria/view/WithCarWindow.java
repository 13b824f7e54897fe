/*
 * Keeps the current vehicle in step with VehicleLogic and shows a dialog at the top left listing
 * the vehicles to switch between. The first call to refreshCarCord or showDialog registers this
 * object with the VehicleLogic singleton for query, bind and unbind messages. Each of those
 * messages, and each pick in the list, re-reads the current vehicle and reports it through
 * SelectCarCallBack, together with whether its data should be loaded. The dialog and its adapter
 * are built once and reused; each show renews only the list data and the window height.
 */
package com.velneria.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;

import java.util.List;

/********选择车辆界面***********/
public class WithCarWindow implements PropertyListener {

    private Context context;
    private SelectCarCallBack selectCarCallBack;
    private LayoutInflater inflater;
    private Dialog dialog;
    private MyRecyclerViewAdapter1<Vehicle> carAdapter;
    private MyRecyclerView myRecyclerView;
    private VehicleLogic vehicleLogic;
    //设置起始位置
    private int x, y = 100;
    /**
     * List width in pixels; the dialog window adds a dp_20 margin on each side, so the window is
     * 480 plus twice dp_20 wide.
     */
    private int width = 480;
    private Drawable downDrawable;
    /**
     * Vehicle from the last report, compared with the next current vehicle to work out isLoadData.
     */
    private Vehicle carCord;

    public WithCarWindow(Context context, SelectCarCallBack selectCarCallBack) {
        this.context = context;
        downDrawable = ContextCompat.getDrawable(context, R.drawable.jiantou1);
        downDrawable.setColorFilter(0xff000000, PorterDuff.Mode.SRC_ATOP);
        inflater = LayoutInflater.from(context);
        this.selectCarCallBack = selectCarCallBack;
        // Reports the current vehicle at once, with messageCode -1 and code 0, so the caller
        // starts with a selection; this also registers the listener.
        refreshCarCord();

    }

    /*******设置起始位置********/
    public void setXy(int x, int y) {
        // Takes effect only if called before the first showDialog, because the window position is
        // set only when the dialog is built; x starts at 0 and y at 100.
        this.x = x;
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void onMessageReceive(Object logic, int type, Object... value) {
        if (logic instanceof VehicleLogic) {
            switch (type) {
                case VehicleLogic.QUERY_VEHICLES:
                    // For a vehicle query the first extra value is an int passed on as code; for
                    // bind and unbind it is a ServerBean whose code is passed on.
                    int vehicleType = (int) value[0];
                    refreshCarCord(type, vehicleType);
                    break;
                case VehicleLogic.BIND_DEVICE:
                case VehicleLogic.UNBIND_DEVICE:
                    ServerBean serverBean = (ServerBean) value[0];
                    refreshCarCord(type, serverBean.getCode());
                    break;
            }
        }
    }

    public void refreshCarCord() {
        refreshCarCord(-1, 0);
    }

    public void refreshCarCord(int messageCode, int code) {
        checkVehicleLogic();
        Vehicle car = vehicleLogic.getCurrentCarCord();
        // On the first report isLoadData is true only when a vehicle exists; after that, the
        // previous vehicle's isLoadData, given the new vehicle, decides.
        boolean isLoadData = true;
        if (carCord == null) {
            isLoadData = car != null;
        } else {
            isLoadData = carCord.isLoadData(car);
        }
        // Stored before the callback runs, so a callback that refreshes again compares against
        // this vehicle.
        carCord = car;
        if (selectCarCallBack != null) {
            selectCarCallBack.selectCar(car, isLoadData, messageCode, code);
        }

    }

    private void checkVehicleLogic() {
        if (vehicleLogic == null) {
            //注册车辆逻辑监听
            vehicleLogic = VehicleLogic.getInstance();
            // Registers for the three types handled in onMessageReceive; the null check keeps this
            // to one registration until onDestroy clears the field.
            vehicleLogic.addListener1(this, VehicleLogic.QUERY_VEHICLES, VehicleLogic.BIND_DEVICE, VehicleLogic.UNBIND_DEVICE);
            L.i("WithCarWindow", "init", "vehicleLogic=" + vehicleLogic);
        }

    }


    public void showDialog() {
        checkVehicleLogic();
        List<Vehicle> carCords = vehicleLogic.getCarCords();
        if (dialog == null) {
            View view = inflater.inflate(R.layout.six_car_window_top_layout, null);
            //开始车辆选择逻辑处理之加载车辆列表
            myRecyclerView = new MyRecyclerView.Builder(context).build();
            myRecyclerView.intoOtherViewGroupMatchParent((ViewGroup) (view));
            dialog = new Dialog(context, R.style.MyDialog3);
            dialog.setContentView(view);
            Window win = dialog.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = (int) (width + WindowUtils.getDip(R.dimen.dp_20) * 2);
            // Position is fixed only here, when the dialog is first built; with TOP|LEFT gravity,
            // x and y are pixel offsets from the top-left corner.
            params.x = x;
            params.y = y;
            win.setAttributes(params);
            win.setGravity(Gravity.TOP | Gravity.LEFT);
        }
        //结束车辆选择逻辑处理之加载车辆列表
        if (carAdapter == null) {
            // Created once over the list fetched now; later shows pass the fresh list in through
            // setNewData.
            carAdapter = new MyRecyclerViewAdapter1<Vehicle>(R.layout.six_car_item, 40,
                    carCords);
            // A pick makes the vehicle current in VehicleLogic, reports it with messageCode -1 and
            // then closes the dialog.
            carAdapter.itemClick((v, position) -> {
                Vehicle vehicle = carAdapter.getItem(position);
                vehicleLogic.switchCar(vehicle);
                refreshCarCord();
                dialog.dismiss();
            });
            myRecyclerView.setBaseAdapter(carAdapter);
        } else {
            carAdapter.setNewData(carCords);
        }
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Height follows the row count and is recomputed on every show; for example, three
        // vehicles give three dp_40 rows plus dp_26.
        float dimen = carCords.size() * WindowUtils.getDip(com.chad.library.R.dimen.dp_40) + WindowUtils.getDip(R.dimen.dp_26);
        params.height = (int) (dimen);
        win.setAttributes(params);
        dialog.show();
    }

    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (vehicleLogic != null) {
            // Unregisters and clears the field, so the next refresh or show registers again; the
            // dialog is dismissed but kept for reuse.
            vehicleLogic.removeListener(this);
            vehicleLogic = null;
        }
        carCord = null;

    }

    /*****车辆切换监听接口*******/
    public interface SelectCarCallBack {
        /**
         * messageCode is the VehicleLogic type that caused the report, or -1 for a local refresh;
         * code is that message's int value or server code, or 0 for a local refresh.
         */
        void selectCar(Vehicle vehicle, boolean isLoadData, int messageCode, int code);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        L.i("WithCarWindow","finalize");
    }
}
