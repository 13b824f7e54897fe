/*
 * Shows one vehicle's maintenance records as a paged list, with a header that holds total mileage
 * and a status row for each maintenance item. The vehicle is resolved when the fragment attaches,
 * and the fragment registers for four logic events; each request's result comes back through
 * onMessageReceive, keyed by event code. A successful total-mileage response chains a request for
 * the header items, which setData turns into rows. The add/edit screen is opened with request
 * 1000; a successful result reloads the first page and the items, and sets isLoad4RefreshUI so the
 * next first-load refreshUI skips a duplicate load. isJustAdd, deleteCarMaintenance and isUpdate
 * carry state from each request to the handler of its response.
 */
package com.velneria.activity.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.CarMaintenance;
import com.renvenix.golo3.business.logic.vehicle.CarMaintenanceItem;
import com.renvenix.golo3.business.logic.vehicle.CarmaintenanceLogic;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.MileageRecordLayoutBinding;
import com.renvenix.golo3.databinding.SellerMileageRecordItemBinding;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.ClickAble;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velneria.input.MileageCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaintenFragment extends RecyclerViewFragment {

    /**
     * Kept so that a successful GET_TOTAL_MILEAGE response can close the mileage dialog, which
     * does not close itself on confirm.
     */
    private MaterialDialog updateMileageDialog;
    private CarmaintenanceLogic mCarmaintenanceLogic;
    /**
     * Vehicle resolved from the bundle id; its serial number drives the mileage and item requests,
     * its mine car id drives the record, delete and add requests.
     */
    private Vehicle carCord;
    /**
     * True only between a manual mileage submit and its response; while true, the response leaves
     * the edit button's visibility unchanged.
     */
    private boolean isUpdate;
    /**
     * Cleared after a successful add/edit so the next first-load refreshUI skips its load once,
     * then is set back to true.
     */
    private boolean isLoad4RefreshUI = true;
    private MileageRecordLayoutBinding headBinding;

    /**
     * Reads the bundle from the base class, so the car id must already be set before attach; the
     * listener is registered here and removed in onDestroy.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String mineCarId = bundle.getString("mine_car_id");
        carCord = VehicleLogic.getInstance().getCarCord4MineCarId(mineCarId);
        mCarmaintenanceLogic = new CarmaintenanceLogic(context);
        // events: 1 record list, 2 record items, 3 total mileage, 7 delete
        mCarmaintenanceLogic.addListener1(this, CarmaintenanceLogic.GET_MAINTEN_RECORD_ITEM, CarmaintenanceLogic.GET_MAINTEN_RECORD_LIST, CarmaintenanceLogic.GET_TOTAL_MILEAGE, CarmaintenanceLogic.SET_MAINTEN_DELETE);
    }

    /**
     * Refresh runs from the bottom only: pull-to-refresh does nothing, and load-more asks for the
     * next page of records.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = loadView(createList().refreshDirection(SwipeRefreshLayoutDirection.BOTTOM).onRefreshListener(
                new MySwipeRefreshView.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onLoadMore() {
                        loadRecord(false);
                    }
                }));
        // The adapter starts empty; the mileage header is added as its header view, so item
        // positions come from the adapter itself.
        dataBindingUseAdapter = new DataBindingUseAdapter(new ArrayList<CarMaintenance>());
        headBinding = DataBindingUtil.inflate(inflater, R.layout.mileage_record_layout, null, false);
        headBinding.imgEdit.setOnClickListener(this);
        headBinding.hisGasRecord.setVisibility(View.VISIBLE);
        dataBindingUseAdapter.addHeaderView(headBinding.getRoot());
        setAdapter(dataBindingUseAdapter);
        // Tapping the edit icon or the row opens the edit screen for that record; a long press
        // asks to delete it.
        dataBindingUseAdapter.setOnItemChildClickListener((adapter, itemView, position) -> {
            if (itemView.getId() == R.id.imgRecordEdit) {
                skipAddorUpdate(dataBindingUseAdapter.getItem(position));
            }
        });
        dataBindingUseAdapter.itemClick((itemView, position) -> skipAddorUpdate(dataBindingUseAdapter.getItem(position)));
        dataBindingUseAdapter.itemLongClick((itemView, position) -> {
            deleteRecord(dataBindingUseAdapter.getItem(position));
            // Returning true reports the long press as consumed.
            return true;
        });
        return view;
    }

    private DataBindingUseAdapter dataBindingUseAdapter;

    /**
     * Binds each record to the record item layout, using binding variable id 21, and registers the
     * edit icon for child clicks so the listener above receives them.
     */
    private static class DataBindingUseAdapter extends MyRecyclerViewAdapter1<CarMaintenance> {

        public DataBindingUseAdapter(List<CarMaintenance> data) {
            super(R.layout.maintenance_record_item_info, 21, data);
        }

        @Override
        public void convert(GenericViewHolder helper, CarMaintenance item) {
            super.convert(helper, item);
            helper.addOnClickListener(R.id.imgRecordEdit);
        }
    }

    /**
     * On a first load, requests the first page of records and the total mileage, unless an
     * add/edit result has already reloaded them.
     */
    @Override
    protected void refreshUI(boolean firstLoadData) {
        super.refreshUI(firstLoadData);
        if (firstLoadData) {
            if (isLoad4RefreshUI) {
                loadRecord(false);
                loadTotal();
            } else {
                isLoad4RefreshUI = true;
            }
        }
    }

    /**
     * A null mileage makes this a plain query; showInputDiag passes a value to set the mileage
     * instead.
     */
    public void loadTotal() {
        mCarmaintenanceLogic.getTotalMileage(carCord.getSerial_no(), null);
    }

    private boolean isJustAdd = false;

    /**
     * justAdd always asks for page 1, and the response replaces the list; otherwise the page
     * follows from the loaded count and the response is merged.
     */
    private void loadRecord(boolean justAdd) {
        this.isJustAdd = justAdd;
        int page = 1;
        if (!justAdd) {
            int dataSize = dataBindingUseAdapter.getData().size();
            // next page of 100 records after the ones already loaded
            if (dataSize > 0) {
                // For example, 200 loaded records give 200 % 100 == 0 and page 3; an empty list
                // keeps page 1.
                page = (dataSize % 100 == 0 ? dataSize / 100 + 1 : dataSize / 100 + 2);
            }
        }
        showLoadView(com.chad.library.R.string.loading);
        // The page size of 100 and the page number are sent as strings.
        mCarmaintenanceLogic.getCarMaintenRecordList(carCord.getMine_car_id(), Utils.getRequestLanguage(), "" + 100, page + "");
    }

    private CarMaintenance deleteCarMaintenance;

    /**
     * The item is stored before the dialog opens so the delete response can remove it from the
     * list; Cancel sends nothing, and the field is cleared only after a successful delete.
     */
    public void deleteRecord(CarMaintenance item) {
        deleteCarMaintenance = item;
        new MaterialDialog.Builder(context)
                .title(item.getDate())
                .content("是否删除当前记录")
                .negativeText(R.string.Cancel)
                .positiveText(R.string.confirm)
                .onPositive((dialog1, which) -> {
                    // The progress dialog's cancel action cancels the pending logic request.
                    showProgressDialog(R.string.string_sending, () -> mCarmaintenanceLogic.cancelRequest());
                    mCarmaintenanceLogic.deleteMainen(carCord.getMine_car_id(), item.getId());
                })
                .autoDismiss(true)
                .show();
    }

    /**
     * Only events from CarmaintenanceLogic are handled; obj[0] is always read as the ServerBean of
     * the response.
     */
    @Override
    public void onMessageReceive(Object who, int what, Object... obj) {
        super.onMessageReceive(who, what, obj);
        if (who instanceof CarmaintenanceLogic) {
            switch (what) {
                default:
                    break;
                // total mileage
                case CarmaintenanceLogic.GET_TOTAL_MILEAGE: {
                    dismissProgressDialog();
                    ServerBean bean = (ServerBean) obj[0];
                    if (bean.isSuc()) {
                        // obj[1] is the mileage string; for example "12,345" becomes "12,345km",
                        // with the "km" part drawn at the sp_14 size.
                        String mileage = (String) obj[1] + "km";
                        float fontSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_14);
                        SpannableText sizeSpannable = new SpannableText(mileage).getSizeSpannable(fontSize, "km");
                        headBinding.tvMileageData.setText(sizeSpannable.builder());
                        if (!isUpdate) {
                            // A "source" value of 2 shows the mileage edit button; any other value
                            // hides it.
                            JsonElement is_car_connect = ((JsonObject) (bean.getData())).get("source");
                            if (is_car_connect != null) {
                                headBinding.imgEdit.setVisibility(is_car_connect.getAsInt() == 2 ? View.VISIBLE : View.GONE);
                            }
                        }
                        isUpdate = false;
                        // Reloads the header items after every successful mileage response, so
                        // they follow the new mileage.
                        loadRecorItem();
                        if (updateMileageDialog != null) {
                            updateMileageDialog.dismiss();
                        }
                    } else {
                        // Code -10015 gets a fixed prompt to add a device; other failures show the
                        // server's message.
                        if (bean.getCode() != -10015) {
                            showToast(bean.showMsg());
                        } else {
                            showToast("请添加设备以后再查看数据");
                        }
                    }
                }
                break;
                // maintenance record list
                case CarmaintenanceLogic.GET_MAINTEN_RECORD_LIST: {
                    ServerBean bean = (ServerBean) obj[0];
                    if (bean.isSuc()) {
                        List<CarMaintenance> maintenances = (List<CarMaintenance>) bean.getData();
                        // On a page load, adds only records not already in the list (by equals),
                        // then sorts the whole list; after an add/edit the response replaces the
                        // list.
                        if (!isJustAdd) {
                            List<CarMaintenance> data = dataBindingUseAdapter.getData();
                            if (maintenances != null) {
                                for (CarMaintenance maintenance : maintenances) {
                                    if (!data.contains(maintenance)) {
                                        data.add(maintenance);
                                    }
                                }
                            }
                            // Descending by the natural order of getDate, so the greatest date
                            // comes first.
                            Collections.sort(data, (lhs, rhs) -> rhs.getDate().compareTo(lhs.getDate()));
                            dataBindingUseAdapter.setNewData(data);
                        } else {
                            Collections.sort(maintenances, (lhs, rhs) -> rhs.getDate().compareTo(lhs.getDate()));
                            dataBindingUseAdapter.setNewData(maintenances);
                        }
                    } else {
                        int code = bean.getCode();
                        // Codes -2 and -9996 are not treated as errors: the loader is hidden and a
                        // hint shows only when the list is empty; any other code shows a retry
                        // view that reloads.
                        if (code != -2 && code != -9996) {
                            loadFail(new LoadFailView.Builder(context)
                                    .errorMsg(bean.showMsg())
                                    .errorBtnMsg(R.string.again_try_click).onCLick(v -> loadRecord(false)).
                                            build());
                        } else {
                            dismissLoadView();
                            if (!myRecyclerView.hasData()) {
                                showToast("暂无历史保养记录, 您可以添加记录");
                            }
                        }
                    }
                }
                break;
                // maintenance record items
                case CarmaintenanceLogic.GET_MAINTEN_RECORD_ITEM: {
                    // Old rows are removed before the result is checked, so a failed response
                    // leaves the header list empty.
                    headBinding.listItem.removeAllViews();
                    ServerBean bean = (ServerBean) obj[0];
                    if (bean.isSuc()) {
                        setData((List<CarMaintenanceItem>) bean.getData());
                    }
                }
                break;
                // delete record
                case CarmaintenanceLogic.SET_MAINTEN_DELETE: {
                    dismissProgressDialog();
                    if (((ServerBean) obj[0]).isSuc()) {
                        // Removes the stored record, clears the field and rebinds the adapter,
                        // then reloads the header items.
                        if (deleteCarMaintenance != null) {
                            List<CarMaintenance> data = dataBindingUseAdapter.getData();
                            if (!data.isEmpty()) {
                                if (deleteCarMaintenance != null) {
                                    data.remove(deleteCarMaintenance);
                                    deleteCarMaintenance = null;
                                    dataBindingUseAdapter.setNewData(data);
                                }
                            }
                        }
                        showToast("删除成功");
                        loadRecorItem();
                    } else {
                        showToast("删除失败");
                    }
                }
                break;
            }
        }
    }

    /**
     * Results arrive as GET_MAINTEN_RECORD_ITEM and are drawn by setData.
     */
    public void loadRecorItem() {
        mCarmaintenanceLogic.getMaintenRecordListItem(carCord.getSerial_no());
    }

    /**
     * Null or empty data returns before any view changes, so the header keeps its previous
     * visibility.
     */
    private void setData(List<CarMaintenanceItem> data) {
        if (data == null) return;
        int size = data.size();
        if (size <= 0) return;
        headBinding.rlHasData.setVisibility(View.VISIBLE);
        headBinding.llMaintain.setVisibility(View.VISIBLE);
        headBinding.listItem.setVisibility(View.VISIBLE);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            SellerMileageRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.seller_mileage_record_item, null, false);
            final CarMaintenanceItem item = data.get(i);
            String name = item.getMaintenan_name();
            // The name span and the whole row both open the edit screen for this item.
            ClickAble able = new ClickAble(v -> skipAddorUpdate1(item), true);
            SpannableText clickSpannable = new SpannableText(name).getClickSpannable(able, name);
            binding.itemTxt.setText(clickSpannable.builder());
            binding.itemLast.setText(item.getLast_maintenan_mileage());
            binding.itemMaintain.setText(item.getMaintenan_intval());
            String next_maintenan_mileage = item.getNext_maintenan_mileage();
            binding.itemNext.setText(next_maintenan_mileage);
            if (!StringUtils.isEmpty(next_maintenan_mileage)) {
                // Commas are removed before parsing; for example "1,200" gives 1200, which is over
                // 500, so it takes the second color, while "480" turns orange.
                if (Integer.parseInt(next_maintenan_mileage.replaceAll(",", "")) <= 500) {
                    binding.itemNext.setTextColor(WindowUtils.getColor(R.color.six_orange_normal));
                } else {
                    binding.itemNext.setTextColor(WindowUtils.getColor(R.color.color_03B097));
                }
            }
            binding.getRoot().setOnClickListener(view -> skipAddorUpdate1(item));
            headBinding.listItem.addView(binding.getRoot());
            names.add(name);
        }
        // The collected names are passed to the header's car view in row order.
        headBinding.maintenCarView.refresh(names);
    }


    /**
     * Only the header's edit button is handled here; it opens the mileage input dialog.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
            case R.id.img_edit: {
                showInputDiag();
            }
            break;
        }
    }

    /**
     * Result code -1 is Activity.RESULT_OK; only request 1000 (from both skipAddorUpdate methods)
     * is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000: {
                if (resultCode == -1) {
                    // Set before reloading so the next first-load refreshUI does not request the
                    // same data again.
                    isLoad4RefreshUI = false;
                    loadRecord(true);
                    loadRecorItem();
                }
            }
            break;
        }
    }

    /**
     * autoDismiss is false, so the dialog stays open on invalid input and is closed only by Cancel
     * or by a successful mileage response.
     */
    public void showInputDiag() {
        updateMileageDialog = new MaterialDialog.Builder(context)
                .title("请输入里程")
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("请输入里程", "", false, (dialog, input) -> {
                })
                .negativeText(R.string.Cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    String input = dialog.getInputEditText().getText().toString();
                    MileageCheck mileageCheck = new MileageCheck();
                    // Input that fails MileageCheck returns silently, leaving the dialog open.
                    if (!mileageCheck.isFormatCorrect(input)) return;
                    // The valid range is above 0 up to 500000: "0" is rejected, "500000" accepted,
                    // "500000.5" rejected.
                    if (Float.parseFloat(input) <= 0 || Float.parseFloat(input) > 500000) {

                        showToast("里程的范围大于0并且小于500000之间");
                    } else {
                        // Marks the request as a manual update so its response does not change the
                        // edit button; the handler sets it back to false.
                        isUpdate = true;
                        mCarmaintenanceLogic.getTotalMileage(carCord.getSerial_no(), input);
                        showProgressDialog(R.string.string_sending, () -> mCarmaintenanceLogic.cancelRequest());
                    }
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .autoDismiss(false)
                .show();
    }

    /**
     * Index 0 of the right-side buttons opens the add screen with no record.
     */
    @Override
    public void rightClick(int index, View view) {
        super.rightClick(index, view);
        if (index == 0) {
            skipAddorUpdate(null);
        }
    }

    /**
     * With no item the screen adds a record; otherwise the record goes as the "data" extra to be
     * edited.
     */
    private void skipAddorUpdate(CarMaintenance item) {
        Intent intent = new Intent(getActivity(), MaintenanceAddActivity.class);
        intent.putExtra("mine_car_id", carCord.getMine_car_id());
        if (item != null) {
            intent.putExtra("data", item);
        }
        startActivityForResult(intent, 1000);
    }

    /**
     * Same as skipAddorUpdate, but passes a header maintenance item as the "data" extra.
     */
    private void skipAddorUpdate1(CarMaintenanceItem item) {
        Intent intent = new Intent(getActivity(), MaintenanceAddActivity.class);
        intent.putExtra("mine_car_id", carCord.getMine_car_id());
        if (item != null) {
            intent.putExtra("data", item);
        }
        startActivityForResult(intent, 1000);
    }

    /**
     * Unregisters from the logic so no events reach this fragment after it is destroyed, and
     * releases the header's car view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCarmaintenanceLogic != null) {
            mCarmaintenanceLogic.removeListener(this);
        }
        if (headBinding != null) {
            headBinding.maintenCarView.onDestory();
        }
    }
}
