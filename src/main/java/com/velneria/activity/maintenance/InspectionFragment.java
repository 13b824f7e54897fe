/*
 * Shows a vehicle's annual inspection records in a list and lets the user add, edit or delete
 * them. onAttach resolves the vehicle from the "mine_car_id" value and subscribes to
 * CarmaintenanceLogic. refreshUI starts the list request when the page is shown without data, and
 * results come back asynchronously through onMessageReceive, which fills the adapter or shows a
 * failure view. Adding and editing both open AddInspectionActivity under request code 1000, and an
 * OK result reloads the list. Deleting asks for confirmation, sends the request with the row
 * position, and removes that row on success.
 */
package com.velneria.activity.maintenance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.CarmaintenanceLogic;
import com.renvenix.golo3.business.logic.vehicle.InspectionEnty;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 年检
 */
public class InspectionFragment extends RecyclerViewFragment {
    /**
     * Created by the first setAdapter call and reused afterwards; it stays null until a list
     * result has arrived.
     */
    private InsuranceAdapter adapter;
    /**
     * Looked up once in onAttach; loadData, deleteRecord and onActivityResult all read its
     * mine_car_id, so it must be set before any of them run.
     */
    private Vehicle carCord;
    private CarmaintenanceLogic mCarmaintenanceLogic;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Reads the car id from the inherited bundle field, which must already be populated when
        // the fragment attaches.
        String mine_car_id = bundle.getString("mine_car_id");
        carCord = VehicleLogic.getInstance().getCarCord4MineCarId(mine_car_id);
        mCarmaintenanceLogic = new CarmaintenanceLogic(activity);
        // Registers for the list result and for message code 10, which onMessageReceive handles as
        // the delete result.
        mCarmaintenanceLogic.addListener1(this, CarmaintenanceLogic.GET_INSPECTION_LIST, 10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createList builds the list and loadView wraps it; no request starts here, refreshUI does
        // that.
        return loadView(createList());
    }

    /**
     * Shows the loading state, then asks for the records; the answer arrives later as
     * GET_INSPECTION_LIST in onMessageReceive.
     */
    private void loadData() {
        showLoadView(R.string.loading);
        mCarmaintenanceLogic.getInspectionList(carCord.getMine_car_id());
    }

    @Override
    protected void refreshUI(boolean isShow) {
        super.refreshUI(isShow);
        // Loads only when the page becomes visible and the list has no data, so a page already
        // holding records sends no new request when shown again.
        if (isShow && !myRecyclerView.hasData()) {
            loadData();
        }
    }

    @Override
    public void onMessageReceive(Object caller, int messageWhat, Object... objects) {
        super.onMessageReceive(caller, messageWhat, objects);
        // Results are handled only when the caller is a CarmaintenanceLogic; any other caller gets
        // just the base handling.
        if (caller instanceof CarmaintenanceLogic) {
            switch (messageWhat) {
                case 10: {
                    // Closes the progress dialog opened by deleteRecord's positive button, whether
                    // the delete succeeded or failed.
                    dismissProgressDialog();
                    ServerBean serverBean = (ServerBean) objects[0];
                    if (serverBean.isSuc()) {
                        // objects[1] is read as the row index to drop; after removal isEmpty
                        // decides whether the list is replaced by the empty-records view.
                        adapter.remove((int) objects[1]);
                        if(isEmpty()){
                            loadFail(new LoadFailView.Builder(context).errorMsg("暂无年检记录, 您可以添加记录").build());
                        }
                        showToast("删除成功");
                    } else {
                        showToast("删除失败");
                    }
                    break;
                }
                case CarmaintenanceLogic.GET_INSPECTION_LIST: {
                    ServerBean serverBean = (ServerBean) objects[0];
                    if (serverBean.isSuc()) {
                        setAdapter((List<InspectionEnty>) serverBean.getData());
                    } else {
                        // Code -9996 is handled as an empty result: an empty adapter is installed,
                        // so a later reload only replaces its data, and the empty-records message
                        // is shown without a retry button.
                        if (serverBean.getCode() == -9996) {
                            setAdapter(new ArrayList<>());
                            loadFail(new LoadFailView.Builder(context).errorMsg("暂无年检记录, 您可以添加记录").build());
                        } else {
                            // Any other failure shows the server message with a retry button that
                            // reruns loadData, loading view included.
                            loadFail(new LoadFailView.Builder(context)
                                    .errorMsg(serverBean.showMsg())
                                    .errorBtnMsg(com.renvenix.golo3.R.string.again_try_click)
                                    .onCLick((view) -> loadData())
                                    .build());
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Add and edit screens are both started with request code 1000; only an OK result triggers
        // a reload, and unlike loadData it does not show the loading view first.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mCarmaintenanceLogic.getInspectionList(carCord.getMine_car_id());
        }
    }

    public void setAdapter(List<InspectionEnty> logs) {
        // The adapter and its click handlers are built once; later results only replace its data
        // through setNewData, so listeners are not registered twice.
        if (adapter == null) {
            adapter = new InsuranceAdapter(logs);
            setAdapter(adapter);
            // Tapping a row and tapping its edit child both open AddInspectionActivity with the
            // record under "data"; rightClick opens it without that extra.
            adapter.itemClick((view, position) -> {
                InspectionEnty enty = adapter.getItem(position);
                Intent intent = new Intent(getActivity(), AddInspectionActivity.class);
                intent.putExtra("data", enty);
                startActivityForResult(intent, 1000);
            });
            // The lambda's adapter parameter shadows the field; convert registers only the edit
            // view as a clickable child, so only its id can arrive here.
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == com.renvenix.golo3.R.id.edit) {
                    InspectionEnty enty = (InspectionEnty) adapter.getItem(position);
                    Intent intent = new Intent(getActivity(), AddInspectionActivity.class);
                    intent.putExtra("data", enty);
                    startActivityForResult(intent, 1000);
                }
            });
            // Long press asks for confirmation before deleting; returning true consumes the press
            // so it is not also delivered as a row tap.
            adapter.setOnItemLongClickListener((adapter, view, position) -> {//删除记录
                deleteRecord((InspectionEnty) adapter.getItem(position), position);
                return true;
            });
        } else {
            adapter.setNewData(logs);
        }
    }

    public void deleteRecord(InspectionEnty enty, int position) {
        new MaterialDialog.Builder(getActivity())
                .title(enty.getCurrent_check_date())
                .content("是否删除当前记录")
                .negativeText(com.renvenix.golo3.R.string.Cancel)
                .positiveText(com.renvenix.golo3.R.string.confirm)
                .onNegative((materialDialog, dialogAction) -> {
                })
                .onPositive((materialDialog, dialogAction) -> {
                    // The progress dialog's cancel action cancels the pending request; case 10 in
                    // onMessageReceive closes the dialog again.
                    showProgressDialog(com.renvenix.golo3.R.string.string_sending, () -> mCarmaintenanceLogic.cancelRequest());
                    // The row position is passed along with the ids; the success handler removes
                    // the row at objects[1].
                    mCarmaintenanceLogic.deleteInspection(carCord.getMine_car_id(), enty.getId(), position);
                })
                .autoDismiss(true)
                .show();
    }

    @Override
    public void rightClick(int id, View view) {
        super.rightClick(id, view);
        // No "data" extra is attached, unlike the row handlers, so AddInspectionActivity receives
        // no existing record.
        Intent intent = new Intent(getActivity(), AddInspectionActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mCarmaintenanceLogic is only assigned in onAttach, so the null check covers a fragment
        // destroyed before attaching.
        if (mCarmaintenanceLogic != null)
            mCarmaintenanceLogic.removeListener(this);
    }

    /**
     * Binds one InspectionEnty per row from six_inspection_item and makes each row's edit view a
     * clickable child for setOnItemChildClickListener.
     */
    static class InsuranceAdapter extends MyRecyclerViewAdapter<InspectionEnty, BaseViewHolder> {

        public InsuranceAdapter(List<InspectionEnty> data) {
            super(com.renvenix.golo3.R.layout.six_inspection_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InspectionEnty item) {
            // The date view shows the text before the first '-' of the check date; for a value
            // shaped A-B-C it shows A.
            helper.setText(com.renvenix.golo3.R.id.date, item.getCurrent_check_date().split("-")[0]);
            helper.setText(com.renvenix.golo3.R.id.current_date, "年检日期 " + item.getCurrent_check_date());
            helper.setText(com.renvenix.golo3.R.id.next_date, "下次日期 " + item.getNext_check_date());
            // The fee defaults to "0" when empty; a '￥' sign is stripped, so "￥120" becomes "120",
            // is parsed as 120.0 and then formatted by numFormat5. Text that is still not a number
            // makes Double.parseDouble throw NumberFormatException.
            String money = "0";
            if (!StringUtils.isEmpty(item.getCheck_money())) {
                money = item.getCheck_money();
                if(item.getCheck_money().contains("￥")){
                    money = money.replace("￥", "");
                }
            }
            helper.setText(com.renvenix.golo3.R.id.price, "年检费用 ￥" + StringUtils.numFormat5.format(Double.parseDouble(money)));
            helper.addOnClickListener(com.renvenix.golo3.R.id.edit);
        }
    }
}
