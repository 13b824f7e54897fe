/*
 * Shows the current car's cost records in a list, one row per record with a fee section and an oil
 * section, and lets the user add, edit and delete them. Data is requested through
 * CarmaintenanceLogic when the fragment becomes visible with an empty list, and again after
 * AddCostActivity returns OK. Results reach onMessageReceive, which fills the list through
 * setAdapter or removes a deleted row. The listener is registered while a view exists and removed
 * in onDestroyView, and the adapter is reset along with the view. Delete runs after a confirm
 * dialog, through the fee or the oil route depending on which id the record has.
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
import com.renvenix.golo3.business.logic.vehicle.CostRecordEntity;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.ArrayList;
import java.util.List;

public class CostFragment extends RecyclerViewFragment {

    private CarmaintenanceLogic mCarmaintenanceLogic;
    private Vehicle carCord;
    private CostAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The car is captured once at attach time, and every later load, reload and delete uses
        // this car's id, even if the current car changes meanwhile.
        carCord = VehicleLogic.getInstance().getCurrentCarCord();
        mCarmaintenanceLogic = new CarmaintenanceLogic(getActivity());
        // Listens for the list result and for action 10, which onMessageReceive treats as the
        // outcome of a delete.
        mCarmaintenanceLogic.addListener1(this, CarmaintenanceLogic.GET_COST_LIST, 10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView unsubscribes, so a view rebuilt without a new attach subscribes again.
        mCarmaintenanceLogic.addListener1(this, CarmaintenanceLogic.GET_COST_LIST, 10);
        return loadView(createList());
    }

    private void loadData() {
        // The load view stays until setAdapter or loadFail replaces it.
        showLoadView(R.string.loading);
        mCarmaintenanceLogic.getCostList(carCord.getMine_car_id());
    }

    @Override
    protected void refreshUI(boolean b) {
        super.refreshUI(b);
        // Loads only when becoming visible with no data, so switching back to a filled list makes
        // no request.
        if (b && !myRecyclerView.hasData())
            loadData();
    }

    @Override
    public void onMessageReceive(Object sender, int whichAction, Object... args) {
        super.onMessageReceive(sender, whichAction, args);
        if (sender instanceof CarmaintenanceLogic) {
            switch (whichAction) {
                case CarmaintenanceLogic.GET_COST_LIST: {
                    ServerBean bean = (ServerBean) args[0];
                    if (bean.isSuc()) {
                        List<CostRecordEntity> costRecordEntityList = (List<CostRecordEntity>) bean.getData();
                        setAdapter(costRecordEntityList);
                    } else {
                        // For code -9996 an empty adapter is installed first. The fail view with
                        // the server message and a retry button is then shown for any failure.
                        if (bean.getCode() == -9996) {
                            //没有错误,显示空界面
                            setAdapter(new ArrayList<>());
                        }
                        loadFail(new LoadFailView.Builder(context)
                                .errorMsg(bean.showMsg())
                                .errorBtnMsg(com.renvenix.golo3.R.string.again_try_click)
                                .onCLick(v -> {
                                    loadData();
                                })
                                .build());
                    }
                }
                break;
                case 10: {
                    // Closes the progress dialog opened by the confirm action in deleteRecord.
                    dismissProgressDialog();
                    ServerBean bean = (ServerBean) args[0];
                    if (bean.isSuc()) {
                        // args[1] is read as the adapter position to drop, so only that row is
                        // removed locally and the list is not reloaded.
                        int position = (int) args[1];
                        adapter.remove(position);
                        if (isEmpty()) {
                            //没有错误,显示空界面
                            loadFail(new LoadFailView.Builder(context)
                                    .errorMsg("暂无费用记录, 您可以添加记录")
                                    .build());
                        }
                        showToast("删除成功");
                    } else {
                        showToast("删除失败");
                    }
                }
                break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the listener added in onAttach and onCreateView, so results arriving after the
        // view is gone are not delivered here.
        mCarmaintenanceLogic.removeListener(this);
        // The adapter belongs to the old list, so a rebuilt view gets a new one.
        adapter = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is used both for adding (rightClick) and for editing (the item edit
        // button), so either one finishing with RESULT_OK reloads the whole list, without showing
        // the load view.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mCarmaintenanceLogic.getCostList(carCord.getMine_car_id());
        }
    }

    public void setAdapter(List<CostRecordEntity> data) {
        // The adapter and its listeners are created only on the first call for each view. Later
        // calls only replace the data.
        if (adapter == null) {
            adapter = new CostAdapter(data);
            setAdapter(adapter);
            // The edit view is registered for child clicks in CostAdapter.convert; clicking it
            // opens AddCostActivity with the record as "data".
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == com.renvenix.golo3.R.id.edit) {
                    CostRecordEntity record = (CostRecordEntity) adapter.getItem(position);
                    startActivityForResult(new Intent(getActivity(), AddCostActivity.class).putExtra("data", record), 1000);
                }
            });
            // A long press asks for deletion and returns true, so the press is consumed.
            adapter.setOnItemLongClickListener((adapter, view, position) -> {
                deleteRecord((CostRecordEntity) adapter.getItem(position), position);
                return true;
            });
        } else
            adapter.setNewData(data);
    }

    public void deleteRecord(CostRecordEntity record, int pos) {
        // The dialog title is the record's fee date. Confirming shows a progress dialog and sends
        // the delete, whose result comes back as action 10.
        new MaterialDialog.Builder(context)
                .title(record.getFee().getDate_time())
                .content("是否删除当前记录")
                .negativeText(com.renvenix.golo3.R.string.Cancel)
                .positiveText(com.renvenix.golo3.R.string.confirm)
                .onNegative((dialog, which) -> {

                })
                .onPositive((dialog, which) -> {
                    showProgressDialog(com.renvenix.golo3.R.string.string_sending, () -> mCarmaintenanceLogic.cancelRequest());
                    // A record with no fee id is treated as oil-only and deleted by its oil id;
                    // otherwise the fee id is used, even if the record also has an oil entry.
                    if (StringUtils.isEmpty(record.getFee().getId())) {
                        mCarmaintenanceLogic.deleteCostOil(carCord.getMine_car_id(), record.getOil().getId(), pos);
                    } else {
                        mCarmaintenanceLogic.deleteCost(carCord.getMine_car_id(), record.getFee().getId(), pos);
                    }
                })
                .autoDismiss(true).show();
    }

    @Override
    public void rightClick(int resId, View view) {
        super.rightClick(resId, view);
        // Any right title button opens an empty AddCostActivity for a new record.
        startActivityForResult(new Intent(getActivity(), AddCostActivity.class), 1000);
    }

    /**
     * convert reads getFee() and getOil() without null checks, so each bound item is expected to
     * carry both objects.
     */
    static class CostAdapter extends MyRecyclerViewAdapter<CostRecordEntity, BaseViewHolder> {

        public CostAdapter(List<CostRecordEntity> data) {
            super(com.renvenix.golo3.R.layout.six_cost_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CostRecordEntity item) {
            holder.setText(com.renvenix.golo3.R.id.date, item.getFee().getDate_time());
            // Each section is shown only when its id is non-empty, so one record can show both
            // sections.
            holder.setVisible(com.renvenix.golo3.R.id.fee, !StringUtils.isEmpty(item.getFee().getId()));
            holder.setVisible(com.renvenix.golo3.R.id.oil, !StringUtils.isEmpty(item.getOil().getId()));
            // Each amount prints "0" when empty. Otherwise it is parsed with Double.parseDouble
            // and formatted by numFormat5, so text that is not a number throws
            // NumberFormatException during binding.
            holder.setText(com.renvenix.golo3.R.id.car_stop_fee, "停车费用 ￥" + (StringUtils.isEmpty(item.getFee().getCar_stop_fee()) ? "0" : StringUtils.numFormat5.format(Double.parseDouble(item.getFee().getCar_stop_fee()))));
            holder.setText(com.renvenix.golo3.R.id.car_cross_fee, "过路费用 ￥" + (StringUtils.isEmpty(item.getFee().getCar_cross_fee()) ? "0" : StringUtils.numFormat5.format(Double.parseDouble(item.getFee().getCar_cross_fee()))));
            holder.setText(com.renvenix.golo3.R.id.car_bridge_fee, "过桥费用 ￥" + (StringUtils.isEmpty(item.getFee().getCar_bridge_fee()) ? "0" : StringUtils.numFormat5.format(Double.parseDouble(item.getFee().getCar_bridge_fee()))));
            holder.setText(com.renvenix.golo3.R.id.car_repare_fee, "维修费用 ￥" + (StringUtils.isEmpty(item.getFee().getCar_repare_fee()) ? "0" : StringUtils.numFormat5.format(Double.parseDouble(item.getFee().getCar_repare_fee()))));
            holder.setText(com.renvenix.golo3.R.id.total_price, "加油费用 ￥" + (StringUtils.isEmpty(item.getOil().getTotal_price()) ? "0" : StringUtils.numFormat5.format(Double.parseDouble(item.getOil().getTotal_price()))));
            // The grade gets a "#" suffix only when it has none, e.g. "92" becomes "92#" while
            // "95#" is shown as is. An empty grade sets no text.
            if (!StringUtils.isEmpty(item.getOil().getOil_number())) {
                if (!item.getOil().getOil_number().contains("#"))
                    holder.setText(com.renvenix.golo3.R.id.oil_number, "油品 " + item.getOil().getOil_number() + "#");
                else
                    holder.setText(com.renvenix.golo3.R.id.oil_number, "油品 " + item.getOil().getOil_number());
            }
            holder.setText(com.renvenix.golo3.R.id.oil_price, "油价 ￥" + (StringUtils.isEmpty(item.getOil().getOil_price()) ? "0" : StringUtils.numFormat5.format(Double.parseDouble(item.getOil().getOil_price()))) + "/L");
            // Routes clicks on the edit view to the child click listener set in setAdapter.
            holder.addOnClickListener(com.renvenix.golo3.R.id.edit);
        }
    }

}
