/*
 * Shows a vehicle's electronic fences in a two-column grid whose last tile is always a blank
 * EFence that acts as the "add" button. onCreate shows that blank tile alone, registers with
 * EfenceLogic for list and batch-delete events and requests the list; each successful response
 * rebuilds the grid from mEfences plus a fresh blank tile. The right title button switches
 * rightFlag between browse mode (0) and delete-selection mode (1), and the adapter's selectEfences
 * carries the chosen fences into the delete request and into the local removal after success.
 * Tiles open EfenceDetailActivity, whose result either appends one fence or triggers a reload.
 */
package com.velneria.activity.trip;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.interfaces.map.model.EFence;
import com.renvenix.golo3.business.logic.map.EfenceLogic;
import com.renvenix.golo3.databinding.EfenceGridLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.velneria.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description: 电子围栏列表
 */
public class EfenceListActivity extends BaseActivity{

    private static final int REQUEST_ADD = 100; //添加
    private static final int REQUEST_UPDATE = 101; //修改

    /**
     * Every request made here sends this vehicle's serial number as serial_no.
     */
    private Vehicle currCar;
    /**
     * 0 means browse mode and 1 means delete-selection mode; the click handler, the adapter's
     * convert and the back-key handling all read it.
     */
    private int rightFlag;
    private EfenceLogic logic;
    private MyRecyclerView myRecyclerView;
    private EfenceAdapter mAdapter;

    /**
     * Holds only the server's fences and never the blank add tile, so the adapter's data is always
     * one item longer than this list.
     */
    private List<EFence> mEfences = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currCar = VehicleUtils.checkTransCarCord(this);
        EfenceGridLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.efence_grid_layout, null, false);
        initView(R.drawable.six_back, R.string.electronic_fence, binding.getRoot(), R.string.pre_edit);
        int itemPadding = (int) WindowUtils.getDip(R.dimen.dp_16);
        // Two-column grid with the same 16dp spacing on every side of each item.
        myRecyclerView = new MyRecyclerView.Builder(this)
                .gridType(2)
                .itemDecoration(itemPadding, itemPadding, itemPadding, itemPadding)
                .build();
        myRecyclerView.setEnabled(false);
        myRecyclerView.intoOtherViewGroupWrapContent(binding.listLayout);
        // Until the server answers, the grid holds one blank EFence, so the add tile is visible
        // right away.
        refreshAdapter(Stream.of(new EFence()).collect(Collectors.toList()));

        logic = new EfenceLogic(this);
        // Subscribes to both list and batch-delete events; onDestroy removes the subscription.
        logic.addListener1(this, EfenceLogic.EFENCE_LIST, EfenceLogic.EFENCE_DELETE_BATCH);
        getEfenceList();

    }

    /**
     * 获取列表
     */
    private void getEfenceList() {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", currCar.getSerial_no());
        params.put("is_wgs", "1"); //请求WGS84坐标
        logic.getEfenceList(params);
    }

    /**
     * Only switching to mode 1 redraws the grid here so the checkboxes appear; callers returning
     * to mode 0 redraw it themselves, through refreshAdapter after a delete or explicitly in
     * onKeyDown.
     */
    private void changeRightText(int type) {
        rightFlag = type;
        TextView rightText = (TextView)getRightMenuView(0);
        switch (rightFlag) {
            case 0:
                rightText.setText(R.string.pre_edit);
                rightText.setTextColor(WindowUtils.getColor(R.color.color_333333));
                break;
            case 1:
                rightText.setText(R.string.delete);
                rightText.setTextColor(WindowUtils.getColor(R.color.color_ff0000));
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The first call creates the adapter and attaches the click listener, which then lasts for the
     * activity's life; later calls only swap the data.
     */
    private void refreshAdapter(List<EFence> list) {
        if (mAdapter == null) {
            mAdapter = new EfenceAdapter(list);
            myRecyclerView.setBaseAdapter(mAdapter);
            mAdapter.itemClick((view, position) -> {
                EFence bean = mAdapter.getItem(position);
                // An empty bounds id marks the blank add tile, which opens the detail screen in
                // add mode with only the serial number.
                if (StringUtils.isEmpty(bean.getBounds_id())) { //没有Id为添加
                    Intent intent = new Intent(context, EfenceDetailActivity.class);
                    intent.putExtra(EfenceDetailActivity.FLAG, EfenceDetailActivity.ADD_EFENCE);
                    intent.putExtra("sn", currCar.getSerial_no());
                    startActivityForResult(intent, REQUEST_ADD);
                } else { //修改
                    // In browse mode a real fence opens for modification with the whole object; in
                    // selection mode the tap only toggles its checked state.
                    if (rightFlag == 0) {
                        Intent intent = new Intent(context, EfenceDetailActivity.class);
                        intent.putExtra(EfenceDetailActivity.FLAG, EfenceDetailActivity.MODIFY_EFENCE);
                        intent.putExtra("data", bean);
                        startActivityForResult(intent, REQUEST_ADD);
                    } else {
                        mAdapter.handlerSelect(bean);
                    }
                }
            });
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    protected void rightClick(int index, View view) {
        super.rightClick(index, view);
        if (index == 0) {
            // An empty mEfences means the grid shows only the add tile, so edit mode is refused.
            if (mEfences.isEmpty()) {
                showToast("暂无电子围栏数据, 无法编辑");
                return;
            }
            if (rightFlag == 0) { //进入编辑模式
                changeRightText(1);
            } else {
                if (mAdapter.selectEfences.isEmpty()) {
                    showToast("请选择需要删除的电子围栏");
                    return;
                }
                // Joins the selected ids with commas, e.g. ids 12 and 15 give "12,15," and the
                // trailing comma is then removed to give "12,15"; the empty-selection check above
                // guarantees there is a character to remove.
                StringBuilder builder = new StringBuilder();
                for (EFence efence : mAdapter.selectEfences) {
                    builder.append(efence.getBounds_id()).append(",");
                }
                builder.deleteCharAt(builder.length() - 1);
                new TipDialog1.Builder(this)
                        .title("确认删除")
                        .buttonText(R.string.pre_cancel, R.string.Ok)
                        .buttonClick((dialog, which, obj)->{
                            dialog.dismiss();
                            // Only which == 1 sends the delete; cancelling the progress dialog
                            // cancels the logic's pending requests.
                            if (which == 1) {
                                showProgressDialog(com.chad.library.R.string.loading, ()->logic.cancelRequest());
                                Map<String, String> params = new ArrayMap<>();
                                params.put("serial_no", currCar.getSerial_no());
                                params.put("id", builder.toString());
                                logic.deleteSelectEfences(params);
                            }
                        })
                        .build()
                        .show();
            }
        }
    }

    @Override
    public void onMessageReceive(Object who, int type, Object... values) {
        super.onMessageReceive(who, type, values);
        if (who instanceof EfenceLogic) {
            // Any response from the logic ends the progress dialog, whether it came from a reload
            // or a delete.
            dismissProgressDialog();
            if (type == EfenceLogic.EFENCE_LIST) { //获取列表
                ServerBean bean = (ServerBean) values[0];
                if (bean.isSuc()) {
                    // mEfences takes the server list as is, and the grid gets a copy with a blank
                    // tile appended, so the tile never enters mEfences.
                    mEfences = (List<EFence>) bean.getData();
                    List<EFence> newEfence = new ArrayList<>(mEfences);
                    newEfence.add(new EFence());
                    refreshAdapter(newEfence);
                } else {
                    // On failure the grid keeps its current content; code -9996 shows a fixed
                    // message instead of the server's.
                    if (bean.getCode() == -9996) {
                        showToast("暂无电子围栏数据");
                    } else {
                        showToast(bean.showMsg());
                    }
                }
            } else if (type == EfenceLogic.EFENCE_DELETE_BATCH) { //删除
                dismissProgressDialog();
                ServerBean bean = (ServerBean) values[0];
                if (bean.isSuc()) {
                    // Leaving selection mode before the rebuild below makes convert draw every
                    // checkbox hidden.
                    changeRightText(0);
                    // Removes each fence in the current selection from mEfences, then clears the
                    // selection and rebuilds the grid from what is left plus a new blank tile.
                    Iterator<EFence> iterator = mEfences.iterator();
                    while (iterator.hasNext()) {
                        if (mAdapter.selectEfences.contains(iterator.next())) {
                            iterator.remove();
                        }
                    }
                    mAdapter.selectEfences.clear();
                    List<EFence> newEfence = new ArrayList<>(mEfences);
                    newEfence.add(new EFence());
                    refreshAdapter(newEfence);
                    showToast(R.string.delete_success);
                } else {
                    showToast(bean.showMsg());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled alike: a returned fence is appended locally, while a
        // result with no data reloads the whole list from the server.
        if ((requestCode == REQUEST_ADD || requestCode == REQUEST_UPDATE) && RESULT_OK == resultCode) {
            if (null != data) {
                EFence efence = (EFence) data.getSerializableExtra("data");
                mEfences.add(efence);
                // Inserting at size - 1 keeps the add tile last, e.g. data [A, B, +] of size 3
                // gets the new fence at index 2, giving [A, B, C, +].
                mAdapter.addData(mAdapter.getData().size() - 1, efence);
            } else {
                showProgressDialog(com.chad.library.R.string.loading, null);
                getEfenceList();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While selecting, any key press leaves selection mode, clears the selection and is
        // consumed; otherwise the default handling runs.
        if (rightFlag == 1) {
            changeRightText(0);
            mAdapter.selectEfences.clear();
            mAdapter.notifyDataSetChanged(); //全部刷新,退出编辑状态
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Grid adapter that draws real fences with a map icon and an optional checkbox, and the blank
     * entry as the add tile.
     */
    public class EfenceAdapter extends MyRecyclerViewAdapter1<EFence> {
        /**
         * Fences checked for deletion; the activity reads it to build the id list and to remove
         * fences after a successful delete.
         */
        private List<EFence> selectEfences = new ArrayList<>();

        public EfenceAdapter(List<EFence> data) {
            super(R.layout.star_efence_add_item, 14, data);
        }

        /**
         * Toggles the fence in or out of the selection and redraws only that fence's item.
         */
        public void handlerSelect(EFence efence) {
            if (selectEfences.contains(efence)) {
                selectEfences.remove(efence);
            } else {
                selectEfences.add(efence);
            }
            notifyItemChanged(getData().indexOf(efence));
        }

        @Override
        public void convert(GenericViewHolder helper, EFence item) {
            super.convert(helper, item);
            // The add tile never shows a checkbox; a real fence shows one only in mode 1, checked
            // when it is in the selection.
            if (StringUtils.isEmpty(item.getBounds_id())) {
                helper.setVisible(R.id.cbDelete, false);
                helper.setImageResource(R.id.ivResource, R.drawable.ic_star_efence_add);
            } else {
                helper.setVisible(R.id.cbDelete, rightFlag == 1);
                helper.setImageResource(R.id.ivResource, R.drawable.ic_star_efence_map);
                helper.setChecked(R.id.cbDelete, selectEfences.contains(item));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes from the logic registered in onCreate.
        if (logic != null) {
            logic.removeListener(this);
        }
    }
}
