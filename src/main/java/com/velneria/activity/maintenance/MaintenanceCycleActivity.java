/*
 * Lists the vehicle's maintenance cycle groups as a two-level expandable list and lets the user
 * change one item's mileage interval. loadData sends the fetch, and its reply builds or refreshes
 * the adapter through setAdapter. Tapping a group toggles it, while tapping an item opens
 * showInputDiag, which sends the update. That reply patches the item at the stored position using
 * updateMileage. Both fields link the open dialog to its asynchronous reply.
 */
package com.velneria.activity.maintenance;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.CarmaintenanceLogic;
import com.renvenix.golo3.business.logic.vehicle.MaintenanceCyle;
import com.renvenix.golo3.databinding.DialogMaintenanceCycleSettingLayoutBinding;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.expand.IExpandAble;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter2;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.velneria.input.InputBuilder;
import com.velneria.input.Mileage1Check;
import com.velneria.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description：保养周期设置
 **/
public class MaintenanceCycleActivity extends RecyclerViewActivity {

  private MyRecyclerViewAdapter2<MaintenanceCyle> adapter;
  private Vehicle carCord;
  /**
   * Adapter position of the item whose dialog is open. The SET_MAINTEN_CYLE reply reads it to find
   * the item to update.
   */
  private int position;
  private CarmaintenanceLogic mCarmaintenanceLogic;
  /**
   * Kept so a second tap cannot open another dialog, and so a successful save can close it.
   */
  private TipDialog1 tipDiag1;
  /**
   * Holds the dialog's entered text until the success reply applies it.
   */
  private String updateMileage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    carCord = VehicleUtils.checkTransCarCord(this);
    mCarmaintenanceLogic = new CarmaintenanceLogic(this);
    mCarmaintenanceLogic.addListener1(this, CarmaintenanceLogic.GET_MAINTEN_CYLE, CarmaintenanceLogic.SET_MAINTEN_CYLE);
    initRecyclerView(R.drawable.six_back, R.string.maintenance_cycle_set, create(), new int[0]);
    loadData();
  }

  private void loadData() {
    // The fetch uses a full-screen load view, while the update uses a progress dialog.
    showLoadView(com.chad.library.R.string.loading);
    mCarmaintenanceLogic.getMaintenCycle(carCord.getMine_car_id(), Utils.getRequestLanguage());
  }

  @Override
  public void onMessageReceive(Object obj, int what, Object... param) {
    super.onMessageReceive(obj, what, param);
    if (obj instanceof CarmaintenanceLogic) {
      if (what == CarmaintenanceLogic.GET_MAINTEN_CYLE) {
        ServerBean serverBean = (ServerBean) param[0];
        if (serverBean.isSuc()) {
          List<MaintenanceCyle> maintenanceCyles = (List<MaintenanceCyle>) serverBean.getData();
          setAdapter(maintenanceCyles);
        } else {

          // For code -9996 the list is emptied before the failure view is shown. Other failure
          // codes keep whatever data is already shown.
          if (serverBean.getCode() == -9996) {
            setAdapter(new ArrayList<>());
          }
          // The retry button repeats the whole fetch.
          loadFail(new LoadFailView.Builder(this).errorMsg(serverBean.showMsg())
              .errorBtnMsg(R.string.again_try_click).onCLick(v -> loadData()).build());
        }
      } else if (what == CarmaintenanceLogic.SET_MAINTEN_CYLE) {
        ServerBean serverBean = (ServerBean) param[0];
        dismissProgressDialog();
        if (serverBean.isSuc()) {
          IExpandAble item = adapter.getItem(position);
          MaintenanceCyle.SublistBean sublistBean = (MaintenanceCyle.SublistBean) item;
          // The item is updated only on confirmation. For example, "8000" becomes 8000.0.
          sublistBean.mileage = Double.parseDouble(updateMileage);
          adapter.notifyItemChanged(position);
          showToast("修改成功");
          if (tipDiag1 != null) {
            tipDiag1.dismiss();
          }
        } else {
          showToast(serverBean.showMsg());
        }
      }
    }
  }

  /**
   * Copies each group's sublist into its sub-items so the adapter can expand it. The first call
   * creates and configures the adapter, and later calls only replace its data.
   */
  public void setAdapter(List<MaintenanceCyle> adapter) {
    for (int i = 0; i < adapter.size(); i++) {
      MaintenanceCyle cyle = adapter.get(i);
      List<MaintenanceCyle.SublistBean> sublistBeans = cyle.getSublist();
      for (int j = 0; j < sublistBeans.size(); j++) {
        cyle.addSubItem(sublistBeans.get(j));
      }
    }
    if (this.adapter == null) {
      this.adapter = new MyRecyclerViewAdapter2<>(adapter);
      // View type 0 is a group row and type 1 is an item row.
      this.adapter.addBR(0, R.layout.six_mainten_item_lv0, 20);
      this.adapter.addBR(1, R.layout.six_mainten_item_lv1, 34);
      this.adapter.itemClick((view, position1) -> {
        IExpandAble item = this.adapter.getItem(position1);
        // Group rows only toggle and never open the dialog.
        if (item.getItemType() == 0) {
          if (((MaintenanceCyle) item).isExpanded()) {
            this.adapter.collapse(position1);
          } else {
            this.adapter.expand(position1);
          }
          return;
        }
        MaintenanceCyle.SublistBean sublistBean = (MaintenanceCyle.SublistBean) item;
        // Stored before the dialog opens because the update reply arrives later.
        MaintenanceCycleActivity.this.position = position1;
        showInputDiag(sublistBean);
      });
      setAdapter(this.adapter);
    } else {
      this.adapter.setNewData(adapter);
    }
  }

  public void showInputDiag(MaintenanceCyle.SublistBean item) {
    // Prevents stacking a second dialog while one is still showing.
    if (tipDiag1 != null && tipDiag1.isShowing()) {
      return;
    }
    DialogMaintenanceCycleSettingLayoutBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_maintenance_cycle_setting_layout, null, false);
    InputBuilder inputBuilder =
        new InputBuilder().length(8).inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .checkCallBack(new Mileage1Check());
    tipDiag1 = (TipDialog1) new TipDialog1.Builder(MaintenanceCycleActivity.this).title(item.item_name)
        .contentView(binding.getRoot()).buttonText(R.string.pre_cancel, R.string.Ok)
        .buttonClick((dialog, position, view) -> {
          // Index 1 is the Ok button and index 0 is cancel, following the buttonText order.
          if (position == 1) {
            EditText mileageEdit = binding.mileageEdit;
            String content = mileageEdit.getText().toString();
            // Validation is done by the Mileage1Check attached to this builder. Nothing is sent if
            // it fails.
            if (inputBuilder.checkContent(content)) {
              Map<String, String> map = new ArrayMap<>();
              map.put("mine_car_id", carCord.getMine_car_id());
              map.put("item_id", item.id + "");
              map.put("mileage", content);
              updateMileage = content;
              // The dialog stays open and is closed by the success reply, so the user can retry
              // after a failure.
              mCarmaintenanceLogic.setMaintenCycle(map);
              showProgressDialog(com.chad.library.R.string.loading, () -> {
                mCarmaintenanceLogic.cancelRequest();
              });
            }
          } else if (position == 0) {
            dialog.dismiss();
          }
        }).build();
    // Prefilled with the current interval, so 5000.0 shows as "5000.0", within the 8-character
    // limit.
    inputBuilder.handlerEdit(binding.mileageEdit, String.valueOf(item.mileage));
    binding.maintenanceInstructionsText.setText(item.item_explain);
    tipDiag1.show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mCarmaintenanceLogic != null) {
      // Cancels any request still in flight when the screen closes.
      mCarmaintenanceLogic.cancelRequest();
    }
  }

}
