/*
 * Lists a vehicle's insurance records and lets the user add, edit or delete them or dial the
 * insurer. The vehicle is resolved from the "mine_car_id" value on attach; each time the page is
 * shown refreshUI requests the list, and CarmaintenanceLogic replies asynchronously through
 * onMessageReceive with either the list or a delete result. Subscription and adapter follow the
 * view's lifetime: onCreateView subscribes, onDestroyView unsubscribes and drops the adapter. Add
 * and edit open AddInsuranceActivity under request code 1000 and an OK result reloads; the row
 * adapter hides the year header on records sharing a year with the row above.
 */
package com.velneria.activity.maintenance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.CarmaintenanceLogic;
import com.renvenix.golo3.business.logic.vehicle.InsuranceRecord;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险
 */
public class InsuranceFragment extends RecyclerViewFragment {
    /**
     * Null between views: set by the first setAdapter call after a view is built and cleared in
     * onDestroyView.
     */
    private InsuranceAdapter adapter;
    private Vehicle carCord;
    private CarmaintenanceLogic mCarmaintenanceLogic;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        String mine_car_id = bundle.getString("mine_car_id");
        carCord = VehicleLogic.getInstance().getCarCord4MineCarId(mine_car_id);
        mCarmaintenanceLogic = new CarmaintenanceLogic(activity);
        // Registers for the list result and DELETE_INSURANCE_RECOED, the two codes
        // onMessageReceive switches on.
        mCarmaintenanceLogic.addListener1(this, CarmaintenanceLogic.GET_INSURANCE_LIST, CarmaintenanceLogic.DELETE_INSURANCE_RECOED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView unsubscribes, so a view rebuilt without a new attach subscribes again.
        mCarmaintenanceLogic.addListener1(this, CarmaintenanceLogic.GET_INSURANCE_LIST, CarmaintenanceLogic.DELETE_INSURANCE_RECOED);
        return loadView(createList());
    }

    @Override
    protected void refreshUI(boolean isShow) {
        super.refreshUI(isShow);
        // Reloads on every show, even when rows are already present; the new list replaces the old
        // data through setAdapter.
        if (isShow) {
            loadData();
        }
    }

    /**
     * Shows the loading state and requests the records; the reply arrives as GET_INSURANCE_LIST.
     * It is also the retry action of the failure view.
     */
    private void loadData() {
        showLoadView(R.string.loading);
        mCarmaintenanceLogic.getInsuranceList(carCord.getMine_car_id());
    }

    @Override
    public void onMessageReceive(Object caller, int messageWhat, Object... objects) {
        super.onMessageReceive(caller, messageWhat, objects);
        if (caller instanceof CarmaintenanceLogic) {
            switch (messageWhat) {
                case CarmaintenanceLogic.GET_INSURANCE_LIST: {
                    ServerBean serverBean = (ServerBean) objects[0];
                    if (serverBean.isSuc()) {
                        setAdapter((List<InsuranceRecord>) serverBean.getData());
                    } else {
                        // Code -9996 is handled as an empty result: an empty adapter is installed
                        // and the empty-records message shown without a retry button; every other
                        // failure offers retry through loadData.
                        if (serverBean.getCode() == -9996) {
                            setAdapter(new ArrayList<>());
                            loadFail(new LoadFailView.Builder(context).errorMsg("暂无保险记录, 您可以添加记录").build());
                        } else {
                            loadFail(new LoadFailView.Builder(context)
                                    .errorMsg(serverBean.showMsg())
                                    .errorBtnMsg(com.renvenix.golo3.R.string.again_try_click)
                                    .onCLick((view) -> loadData())
                                    .build());
                        }
                    }
                    break;
                }
                case CarmaintenanceLogic.DELETE_INSURANCE_RECOED: {
                    // Closes the progress dialog from deleteRecord whether or not the delete
                    // succeeded.
                    dismissProgressDialog();
                    ServerBean serverBean = (ServerBean) objects[0];
                    if (serverBean.isSuc()) {
                        // objects[1] is read as the row index to drop; once removed, an empty list
                        // is replaced with the empty-records view.
                        adapter.remove((int) objects[1]);
                        if(isEmpty()){
                            loadFail(new LoadFailView.Builder(context).errorMsg("暂无保险记录, 您可以添加记录").build());
                        }
                        showToast("删除成功");
                    } else {
                        showToast("删除失败");
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribed when the view is destroyed, not in onDestroy; onCreateView subscribes again.
        mCarmaintenanceLogic.removeListener(this);
        // The adapter belongs to the old list, so a rebuilt view gets a new one.
        adapter = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Add (rightClick) and edit (row or edit-child tap) both use request 1000; only RESULT_OK
        // reloads, and without the loading view that loadData shows.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mCarmaintenanceLogic.getInsuranceList(carCord.getMine_car_id());
        }
    }

    /**
     * The adapter and its listeners are created on the first call for each view only; later calls
     * just swap the data.
     */
    public void setAdapter(List<InsuranceRecord> logs) {
        if (adapter == null) {
            adapter = new InsuranceAdapter(logs);
            setAdapter(adapter);
            // Row tap and the edit child both open AddInsuranceActivity with the record under
            // "data".
            adapter.itemClick((view, position) -> {//编辑记录
                InsuranceRecord enty = adapter.getItem(position);
                Intent intent = new Intent(getActivity(), AddInsuranceActivity.class);
                intent.putExtra("data", enty);
                startActivityForResult(intent, 1000);
            });
            // The lambda's adapter parameter shadows the field. convert registers two clickable
            // children, edit and nvpvInsuranceUnit, so the else branch is reached by taps on the
            // insurer line.
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == com.renvenix.golo3.R.id.edit) {//编辑记录
                    InsuranceRecord enty = (InsuranceRecord) adapter.getItem(position);
                    Intent intent = new Intent(getActivity(), AddInsuranceActivity.class);
                    intent.putExtra("data", enty);
                    startActivityForResult(intent, 1000);
                } else {//呼叫保险公司
                    InsuranceRecord enty = (InsuranceRecord) adapter.getItem(position);
                    Intent intent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in and places no call by
                    // itself; a phone of 12345 gives the URI tel:12345.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(String.format("tel:%s", enty.getInsurance_company_phone())));
                    startActivity(intent);
                }
            });
            adapter.setOnItemLongClickListener((adapter, view, position) -> {//删除记录
                // Returning true consumes the long press so it is not also delivered as a row tap.
                deleteRecord((InsuranceRecord) adapter.getItem(position), position);
                return true;
            });
        } else {
            adapter.setNewData(logs);
        }
    }

    public void deleteRecord(InsuranceRecord enty, int position) {
        // The record's insurance date becomes the dialog title; the negative button does nothing
        // beyond closing the dialog.
        new MaterialDialog.Builder(context)
                .title(enty.getInsurance_date())
                .content("是否删除当前记录")
                .negativeText(com.renvenix.golo3.R.string.Cancel)
                .positiveText(com.renvenix.golo3.R.string.confirm)
                .onNegative((materialDialog, dialogAction) -> {
                })
                .onPositive((materialDialog, dialogAction) -> {
                    // The progress dialog's cancel action cancels the pending request; case
                    // DELETE_INSURANCE_RECOED closes the dialog again.
                    showProgressDialog(com.renvenix.golo3.R.string.string_sending, () -> mCarmaintenanceLogic.cancelRequest());
                    // The row position is passed along with the ids; the success handler removes
                    // the row at objects[1].
                    mCarmaintenanceLogic.deleteInsurance(carCord.getMine_car_id(), enty.getId(), position);
                })
                .autoDismiss(true)
                .show();
    }

    @Override
    public void rightClick(int id, View view) {
        super.rightClick(id, view);
        // No "data" extra is attached, so AddInsuranceActivity starts without an existing record.
        Intent intent = new Intent(context, AddInsuranceActivity.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * Separate from the inspection fragment's nested class of the same name; it binds
     * InsuranceRecord rows from six_insurance_item.
     */
    static class InsuranceAdapter extends MyRecyclerViewAdapter<InsuranceRecord, BaseViewHolder> {

        public InsuranceAdapter(List<InsuranceRecord> data) {
            super(com.renvenix.golo3.R.layout.six_insurance_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InsuranceRecord item) {
            helper.setText(com.renvenix.golo3.R.id.date, item.getInsurance_date());
            helper.setText(com.renvenix.golo3.R.id.nvpvInsuranceUnit, "投保单位 " + item.getInsurance_company() + "(" + item.getInsurance_company_phone() + ")");
            helper.setText(com.renvenix.golo3.R.id.nvpvInsuranceDueDate, "到期日期 " + item.getInsurance_date());
            // An empty fee prints as ￥0; otherwise the stored text is shown as is, with no parsing
            // or reformatting.
            helper.setText(com.renvenix.golo3.R.id.price, "保险费用 ￥" + (StringUtils.isEmpty(item.getInsurance_money()) ? "0" : item.getInsurance_money()));
            helper.addOnClickListener(com.renvenix.golo3.R.id.edit);
            // Registering the insurer line as a clickable child is what routes its taps to the
            // dial branch of setOnItemChildClickListener.
            helper.addOnClickListener(com.renvenix.golo3.R.id.nvpvInsuranceUnit);
            // Show the year header only on the first record of each year
            if ((helper.getAdapterPosition()) > 0) {
                // Compares the text before the first '-' of this and the previous record's date:
                // equal prefixes hide date and line, different ones show them. Rows are recycled,
                // so every branch sets both views explicitly, and the first row always shows its
                // header.
                if (getItem(helper.getAdapterPosition() - 1).getInsurance_date().split("-")[0]
                        .equals(item.getInsurance_date().split("-")[0])) {
                    setVisible(false, helper.getView(com.renvenix.golo3.R.id.date));
                    setVisible(false, helper.getView(com.renvenix.golo3.R.id.line));
                } else {
                    setVisible(true, helper.getView(com.renvenix.golo3.R.id.date));
                    setVisible(true, helper.getView(com.renvenix.golo3.R.id.line));
                }
            } else {
                setVisible(true, helper.getView(com.renvenix.golo3.R.id.date));
                setVisible(true, helper.getView(com.renvenix.golo3.R.id.line));
            }
        }

        /**
         * Hides by shrinking the layout params to 0 by 0 and shows by restoring MATCH_PARENT width
         * and WRAP_CONTENT height, leaving the visibility flag untouched; the view must already
         * have layout params.
         */
        private void setVisible(boolean b, View view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (b) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = 0;
                layoutParams.height = 0;
            }
            view.setLayoutParams(layoutParams);
        }
    }
}
