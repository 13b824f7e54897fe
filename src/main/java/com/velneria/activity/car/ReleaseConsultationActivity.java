/*
 * Lets the user write a text post and optionally attach a report, up to nine images and a
 * location, then publishes it through OtherConsulationLogic. getResJson builds three menu rows:
 * row 0 toggles location, row 1 opens MyReportActivity, and row 2 opens the image picker. Picker
 * results come back in onActivityResult and update the rows and the image grid. When images exist,
 * publishing takes two steps: postImg uploads them, and the POST_FILE message then calls post,
 * which reads the uploaded list from the logic's jsonArray. Leaving with unsaved input asks for
 * confirmation first.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.consultation.OtherConsulationLogic;
import com.renvenix.golo3.business.logic.map.utils.GpsInfo;
import com.renvenix.golo3.business.logic.report.ReportItem;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.SixReleaseConsulatationBinding;
import com.renvenix.golo3.databinding.SixReleaseConsulatationSelectSinglePicBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.PermissionUtils;
import com.renvenix.golo3.general.tools.SelectImageUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velneria.activity.report.MyReportActivity;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发布文章页面
 */
public class ReleaseConsultationActivity extends BaseActivity {
    /**
     * Intent extra key for a ReportItem passed in at launch; refreshReport reads it in onCreate
     * and, when it is present, also prefills the content text.
     */
    public static final String OBJ = "object";
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    public static final int SELECT_PIC_CODE = 100;
    /**
     * Request code for choosing a report in MyReportActivity, matched in onActivityResult.
     */
    public static final int SELECT_REPORT = 101;

    private OtherConsulationLogic otherConsulationLogic;

    SixReleaseConsulatationBinding binding;

    /**
     * Menu rows in a fixed order: the code reads index 0 as location, 1 as report and 2 as
     * pictures, so getResJson must keep that order.
     */
    List<BaseView> baseViews;

    /**
     * Switch in the location row's right view. It is assigned in onCreate only after
     * BaseViewUtils.addItems has inflated the rows, so it is null before then.
     */
    CheckBox toggleButton;
    /**
     * Selected images. Null until the first pick; later picks are appended, and delete buttons
     * remove entries by index.
     */
    private List<LocalMedia> localImgs;
    /**
     * Attached report, or null when none; edit and post both check it.
     */
    private ReportItem reportItem;

    /**
     * Last location fix that had a non-empty address. post uses it only while toggleButton is
     * checked.
     */
    GpsInfo aMapLocation;

    /**
     * Cap on attached images. showSelectActivity asks the picker only for the slots left, and
     * refreshImgView lays out at most this many cells.
     */
    private int showMaxPicLength = 9;
    /**
     * Number of image cells per grid row, used by the id-based layout rules in refreshImgView.
     */
    private int singleRomShowCount = 4;

    /**
     * Ids of the three menu rows, matched in the row click switch; image cells in the grid take
     * ids from 4 upward.
     */
    static final int ID1 = 1;
    static final int ID2 = 2;
    static final int ID3 = 3;

    /**
     * Builds the three row descriptors; it must run before addItems and before any baseViews.get
     * call.
     */
    void getResJson() {
        baseViews = new ArrayList<>();
        baseViews.add(new BaseView(this).id(ID1).left(R.drawable.six_release_location).middle(R.string.position).right(R.layout.six_switch_btn));
        baseViews.add(new BaseView(this).id(ID2).left(R.drawable.six_release_report).middle(R.string.report));
        baseViews.add(new BaseView(this).id(ID3).left(R.drawable.six_release_pic).middle(R.string.favor_picture));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.six_release_consulatation, null, false);
        getResJson();
        BaseViewUtils.addItems(this, baseViews, binding.menuLayout, v -> {
            switch (v.getId()) {
                // A tap on the location row flips the switch and runs location, which starts a fix
                // or resets the row depending on the new state.
                case ID1:
                    if (!toggleButton.isChecked()) {
                        toggleButton.setChecked(true);
                    } else {
                        toggleButton.setChecked(false);
                    }
                    location();
                    break;
                case ID2:
                    // Passes the current reportItem under REPORT_RESULT and expects the chosen
                    // report back with request code SELECT_REPORT.
                    Intent intent = new Intent(this, MyReportActivity.class);
                    intent.putExtra(MyReportActivity.REPORT_ACTION_TYPE, MyReportActivity.REPORT_TYPE_SELECT);
                    intent.putExtra(MyReportActivity.REPORT_RESULT, reportItem);
                    startActivityForResult(intent, SELECT_REPORT);
                    break;
                case ID3:
                    showSelectActivity();
                    break;
            }
        });
        initView(R.string.Cancel, 0, binding.getRoot(), new int[]{R.string.publish_emergency});
        // The location row's right view comes from six_switch_btn; this cast requires that
        // layout's root to be a CheckBox.
        toggleButton = (CheckBox) baseViews.get(0).rightView;
        // Every change to the switch, by hand or through setChecked, runs location again.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            location();
        });
        // Reads a report passed at launch; because the key is OBJ, a found report also prefills
        // the content.
        refreshReport(getIntent(), OBJ);
        // First draw of the grid, which at this point holds only the add cell.
        refreshImgView();
        binding.inputCount.setText(binding.inputContent.getText().length() + "/100");
        binding.inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.d("ReleaseConsultationActivity", "onTextChanged",
                        "s=" + s + " start=" + start + " before=" + before + " count=" + count);
                // start + count is where the changed range ends. Typing one character at position
                // 100 gives 100 + 1 = 101 > 100, so the text is cut back to its first 100
                // characters, and that setText fires this watcher again with the shorter text.
                if (start + count > 100) {
                    binding.inputContent.setText(s.subSequence(0, 100));
                }
                binding.inputCount.setText(binding.inputContent.getText().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        otherConsulationLogic = OtherConsulationLogic.getInstance();
        // Subscribes to the three message codes that onMessageReceive handles.
        otherConsulationLogic.addListener1(this, OtherConsulationLogic.POST_FILE, OtherConsulationLogic.RELEASE, OtherConsulationLogic.GET_LOCATION);
    }

    /**
     * When the switch is on, asks for location permission; either callback shows a locating label
     * and requests a fix, which arrives as GET_LOCATION. When the switch is off, restores the
     * row's default icon and label.
     */
    private void location() {
        BaseView locationView = baseViews.get(0);
        if (toggleButton.isChecked()) {
            PermissionUtils.reqLocationPermission(this, new PermissionUtils.RequestPermissionCallBack() {
                @Override
                public void rejection() {
                    locationView.middle("定位中...");
                    otherConsulationLogic.location();
                }

                @Override
                public void agree() {
                    locationView.middle("定位中...");
                    otherConsulationLogic.location();
                }
            });
        } else {
            baseViews.get(0).left(R.drawable.six_release_location);
            locationView.middle(R.string.position);
        }
    }

    void showSelectActivity() {
        // Asks the picker only for the free slots: with 3 images already chosen, 9 - 3 = 6 more
        // can be picked.
        SelectImageUtil.showImgSelector(this, showMaxPicLength - (localImgs == null ? 0 : localImgs.size()), 1, true, false, false, SELECT_PIC_CODE);
    }

    @Override
    protected void rightClick(int resId, View rightView) {
        super.rightClick(resId, rightView);
        // Publishes only when resId is 0, and only after checking that the user has at least one
        // car and has entered non-empty content. The progress dialog's cancel action cancels the
        // logic's request.
        if (resId == 0) {
            List<Vehicle> vehicles = VehicleLogic.getInstance().getCarCords();
            if (vehicles == null || vehicles.isEmpty()) {
                showToast(R.string.release_constulatation_no_cars);
                return;
            }
            if (StringUtils.isEmpty(binding.inputContent.getText().toString())) {
                showToast(R.string.release_consulatation_please_input);
                return;
            }
            showProgressDialog(com.chad.library.R.string.loading, () -> otherConsulationLogic.cancelRequest());
            // With images, the upload goes first and post follows from the POST_FILE message;
            // without images, post runs at once.
            if (localImgs != null && !localImgs.isEmpty()) {
                List<File> imgs = new ArrayList<>();
                for (LocalMedia img : localImgs) {
                    // Uses the compressed file when there is one and the real path otherwise, the
                    // same rule refreshImgView uses for thumbnails.
                    String compressPath = img.getCompressPath();
                    if (StringUtils.isEmpty(compressPath)) {
                        compressPath = img.getRealPath();
                    }
                    imgs.add(new File(compressPath));
                }
                otherConsulationLogic.postImg(imgs);
            } else {
                post();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or null data leaves everything unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case SELECT_PIC_CODE:
                    ArrayList<LocalMedia> pics = PictureSelector.obtainSelectorList(data);
                    if (pics != null) {
                        // The first pick keeps the returned list itself; later picks append to it,
                        // so the total can reach showMaxPicLength.
                        if (localImgs == null) {
                            localImgs = pics;
                        } else {
                            localImgs.addAll(pics);
                        }
                        refreshImgView();
                    } else {
                        showToast(R.string.pre_load_local_img_fail);
                    }
                    break;
                case SELECT_REPORT:
                    refreshReport(data, MyReportActivity.REPORT_RESULT);
                    break;
            }
        }
    }

    /**
     * Accepts the extra only if it is a ReportItem; anything else, including no extra, clears the
     * attached report.
     */
    void refreshReport(Intent data, String key) {
        Serializable object = data.getSerializableExtra(key);
        if (object instanceof ReportItem) {
            reportItem = (ReportItem) object;
        } else {
            reportItem = null;
        }
        BaseView reportView =  baseViews.get(1);
        if (reportItem != null) {
            // Prefills the content only for a report passed at launch, not for one chosen later in
            // MyReportActivity.
            if (OBJ.equals(key)) {
                binding.inputContent.setText(R.string.release_consulatation_content);
            }
            reportView.middle(reportItem.title);
        } else {
            reportView.middle(R.string.report);
        }
        reportView.left(reportItem != null ? R.drawable.six_release_report_select : R.drawable.six_release_report);
    }

    /**
     * Rebuilds the whole grid on each call: one cell per image plus a trailing add cell. With 2
     * images, picLength is 3; cells 0 and 1 show images with delete buttons, and cell 2 shows the
     * add icon.
     */
    private void refreshImgView() {
        binding.pics.removeAllViews();
        int picLength = (localImgs == null ? 0 : localImgs.size()) + 1;
        baseViews.get(2).left(picLength > 1 ? R.drawable.six_release_pic_select : R.drawable.six_release_pic);
        for (int i = 0; i < picLength; i++) {
            SixReleaseConsulatationSelectSinglePicBinding picBinding = DataBindingUtil.inflate(inflater, R.layout.six_release_consulatation_select_single_pic, null, false);
            View root = picBinding.getRoot();
            if (i < picLength - 1) {
                picBinding.delete.setOnClickListener(v -> {
                    // The tag holds the cell index i, which equals the image's position in
                    // localImgs. The grid is rebuilt after each removal, so the tags stay in step
                    // with the list.
                    localImgs.remove(Integer.parseInt(v.getTag().toString()));
                    refreshImgView();
                });
            } else {
                picBinding.delete.setVisibility(View.GONE);
            }
            // Cells past the cap are skipped. With 9 images, picLength is 10 and the add cell at i
            // = 9 is never added, so the grid offers no further picks.
            if (i < showMaxPicLength) {
                // Ids start at 4, so each row starts at an id that is a multiple of 4 (4, 8, 12).
                root.setId(i + 4);
                picBinding.delete.setTag(i);
                int[] screenWidthAndHeight = WindowUtils.getScreenWidthAndHeight();
                // Four equal cells across the screen after two dp_16 margins: on a 1080-pixel
                // screen where dp_16 is 48 pixels, w = (1080 - 96) / 4 = 246.
                int w = (screenWidthAndHeight[0] - (int) WindowUtils.getDip(R.dimen.dp_16) * 2) / 4;
                int deleteWidth = w - (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_10);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, w);
                // Cells whose id is not a multiple of 4 sit right of the previous cell and share
                // its top: id 5 goes right of id 4.
                if (root.getId() % singleRomShowCount != 0) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, root.getId() - 1);
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, root.getId() - 1);
                } else if (root.getId() - singleRomShowCount > 0) {
                    layoutParams.addRule(RelativeLayout.BELOW, root.getId() - singleRomShowCount);
                    layoutParams.topMargin = (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_10);
                    layoutParams.addRule(RelativeLayout.ALIGN_LEFT, root.getId() - singleRomShowCount);
                }

                // The picture is dp_10 smaller than its cell on each side and is pinned to the
                // cell's bottom.
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(deleteWidth, deleteWidth);
                p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                picBinding.pic.setLayoutParams(p);
                if (i < picLength - 1) {
                    LocalMedia item = localImgs.get(i);
                    String compressPath = item.getCompressPath();
                    if (StringUtils.isEmpty(compressPath)) {
                        compressPath = item.getRealPath();
                    }
                    ImageLoader.loadImg(picBinding.pic, compressPath);
                } else {
                    picBinding.pic.setImageResource(R.drawable.six_add_tishi);
                    // Only the trailing add cell opens the picker when tapped.
                    root.setOnClickListener(v -> showSelectActivity());
                }
                binding.pics.addView(root, layoutParams);
            }
        }
    }

    @Override
    public void onMessageReceive(Object invoker, int what, Object... args) {
        super.onMessageReceive(invoker, what, args);
        if (invoker instanceof OtherConsulationLogic) {
            switch (what) {
                case OtherConsulationLogic.POST_FILE:
                    // A successful upload goes on to post. A failure shows the server message and
                    // closes the progress dialog, so nothing is published.
                    ServerBean serverBean = (ServerBean) args[0];
                    if (serverBean.isSuc()) {
                        post();
                    } else {
                        showToast(serverBean.showMsg());
                        dismissProgressDialog();
                    }
                    break;
                case OtherConsulationLogic.RELEASE:
                    dismissProgressDialog();
                    serverBean = (ServerBean) args[0];
                    if (serverBean.isSuc()) {
                        // After a successful publish, the consultation list is reloaded from the
                        // start and the screen closes with a result.
                        otherConsulationLogic.getConsultations(true, null);
                        finishActivityForResultBack();
                    } else {
                        showToast(serverBean.showMsg());
                    }
                    break;
                case OtherConsulationLogic.GET_LOCATION:
                    // A null fix counts as failure. Unchecking the switch fires its listener, and
                    // location then resets the row.
                    if (args[0] == null) {
                        showToast(R.string.location_fail);
                        toggleButton.setChecked(false);
                    } else {
                        BaseView locationView = baseViews.get(0);
                        // A fix that arrives after the switch was turned off is dropped, and the
                        // row shows its default label.
                        if (toggleButton.isChecked()) {
                            aMapLocation = (GpsInfo) args[0];
                            if (!StringUtils.isEmpty(aMapLocation.getAddrStr())) {
                                locationView.middle(aMapLocation.getAddrStr());
                            } else {
                                // A fix without an address is treated as a failure and cleared, so
                                // post and edit ignore it.
                                aMapLocation = null;
                                showToast(R.string.location_fail);
                                toggleButton.setChecked(false);
                            }
                        } else {
                            locationView.middle(R.string.position);
                        }
                        // The icon follows the switch's state after the branches above, which may
                        // have unchecked it.
                        locationView.left(toggleButton.isChecked() ? R.drawable.six_release_location_select : R.drawable.six_release_location);
                    }
                    break;
            }
        }
    }

    /**
     * Builds form parameters: the content, fixed ring and pflag values, and serial_no when the
     * current vehicle has one. extends is a JSON object sent as a string; its img, maintenance and
     * location values are JSON strings nested inside it.
     */
    private void post() {
        Map<String, String> params = new ArrayMap<>();
        params.put("content", binding.inputContent.getText().toString());
        params.put("ring", "12");
        params.put("pflag", "0");
        Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
        String serialNo = vehicle.getSerial_no();
        if (!StringUtils.isEmpty(serialNo)) {
            params.put("serial_no", serialNo);
        }
        final JsonObject extend = new JsonObject();
        try {
            if (reportItem != null) {
                extend.addProperty("report_url", reportItem.report_url);
                extend.addProperty("report", reportItem.title);
                extend.addProperty("logo_url", reportItem.logo_url);
            }
            // Uploaded image references left by postImg are read from the logic's jsonArray and
            // added only when non-empty.
            final JsonArray imgs = otherConsulationLogic.jsonArray;
            if (imgs != null && imgs.size() > 0) {
                extend.addProperty("img", imgs.toString());
            }
            final JsonObject popularize = new JsonObject();
            popularize.addProperty("car_no", vehicle.getMine_car_id());
            extend.addProperty("maintenance", popularize.toString());
            if (toggleButton.isChecked()) {
                if (aMapLocation != null) {
                    extend.addProperty("city", aMapLocation.getCity());
                    extend.addProperty("place", aMapLocation.getAddress());
                    final JsonArray location = new JsonArray();
                    // Latitude first, then longitude, giving a two-element array such as [lat,
                    // lng].
                    location.add(aMapLocation.getLatitude());
                    location.add(aMapLocation.getLongitude());
                    extend.addProperty("location", location.toString());
                }
            }
            params.put("extends", extend.toString());
            otherConsulationLogic.post(params);
        } catch (Exception e) {
        }
    }

    @Override
    protected void leftClick(View v) {
        // The toolbar's left button and the hardware back key both ask for confirmation when edit
        // reports input that would be lost.
        if (edit()) {
            showDialog();
        } else {
            super.leftClick(v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (edit()) {
                showDialog();
                // Returning true consumes the back key, so the activity stays until the dialog is
                // confirmed.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True if leaving would lose any input: text, a report, images, or a location in use.
     */
    boolean edit() {
        if (!StringUtils.isEmpty(binding.inputContent.getText().toString())) {
            return true;
        }
        if (reportItem != null) {
            return true;
        }
        if (localImgs != null && !localImgs.isEmpty()) {
            return true;
        }
        // A location counts only while the switch is on and a fix with an address has been kept.
        if (toggleButton.isChecked() && aMapLocation != null) {
            return true;
        }
        return false;
    }

    /**
     * Confirming finishes the activity; the negative button only closes the dialog.
     */
    void showDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.give_up_edit)
                .negativeText(R.string.Cancel)
                .positiveText(R.string.Ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Detaches this screen from the logic's messages and calls clearRelease on it.
        super.onDestroy();
        otherConsulationLogic.removeListener(this);
        otherConsulationLogic.clearRelease();
    }
}
