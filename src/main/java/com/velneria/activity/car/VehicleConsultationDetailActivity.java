/*
 * Shows one vehicle post with its comment list, loaded by the id passed in the intent. onCreate
 * registers with the shared consultation logic for four message kinds and asks for the detail. A
 * successful DETAIL reply stores the post and builds the header views, the comment list and the
 * right "comment" menu, so the header clicks and that menu exist only after it arrives. Clicks and
 * comment sends put a parameter map into the logic and show a cancelable progress dialog. Replies
 * come back through onMessageReceive, which replaces the stored post with the server's copy and
 * redraws. The reply target is held in two fields from the moment the comment popup opens until
 * commentSend reads them.
 */
package com.velneria.activity.car;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.consultation.BaseVehicleConsultationLogic;
import com.renvenix.golo3.business.logic.consultation.ConsulationHanlderLogic;
import com.renvenix.golo3.business.logic.consultation.VehicleConsultation;
import com.renvenix.golo3.business.logic.consultation.VehicleUserInfo;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.databinding.SixVehicleConsultationDetailHeadBinding;
import com.renvenix.golo3.databinding.SixVehicleConsultationHeadInfoIncludeBinding;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.CommentPopupWindow;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.activity.report.ReportWebViewActivity;
import com.velneria.utils.ReportUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：汽车资讯详情
 */
public class VehicleConsultationDetailActivity extends RecyclerViewActivity implements CommentPopupWindow.CommentPopupListener {

    /**
     * Empty means the comment goes to the post author; otherwise it is a reply to replayUserInfo.
     * showCommtentPopupView sets both fields together.
     */
    private String showReplayNickname;
    private VehicleUserInfo replayUserInfo;
    private SixVehicleConsultationHeadInfoIncludeBinding detailHeadIncludeBinding;
    private SixVehicleConsultationDetailHeadBinding detailHeadBinding;
    private BaseVehicleConsultationLogic consultationLogic;
    private String post_id;
    private VehicleConsultation vehicleConsultation;
    private VehicleConsultationCommentAdapter adapter;
    /**
     * The list most recently passed to refresh. The item-click listener indexes it by adapter
     * position, so it must always be the list the adapter holds.
     */
    private List<VehicleConsultation.Comment> comments;

    /**
     * Pixel sizes read once in onCreate from dimension resources. A single image defaults to 120 x
     * 200 dp, and neither side may go below 80 dp.
     */
    private int dp_120, dp_80, dp_200;
    private UserInfoManager userInfoManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The post id, sent as "ids" in the detail request and as "post_id" for attention changes.
        post_id = getIntent().getStringExtra("post_id");
        consultationLogic = ConsulationHanlderLogic.getInstance().getLogic();
        // Registers for the four message kinds that onMessageReceive handles; onDestroy removes
        // the listener again.
        consultationLogic.addListener1(this, BaseVehicleConsultationLogic.COMMENT, BaseVehicleConsultationLogic.DELETE, BaseVehicleConsultationLogic.ATTENTATION, BaseVehicleConsultationLogic.DETAIL);
        dp_80 = (int) WindowUtils.getDip(R.dimen.dp_80);
        dp_120 = (int) WindowUtils.getDip(R.dimen.dp_120);
        dp_200 = (int) WindowUtils.getDip(R.dimen.dp_200);
        userInfoManager = UserInfoManager.getInstance();
        initRecyclerView(R.drawable.six_back, R.string.consultation_detail, create());
        loadDetail();
    }

    @Override
    public void voiceSend(String filePath, String time) {

    }

    /**
     * Shows the full-page loading view. The DETAIL reply either dismisses it and builds the page,
     * or replaces it with a retry view that calls this method again.
     */
    private void loadDetail() {
        showLoadView(com.chad.library.R.string.loading);
        Map<String, String> map = new HashMap<>();
        map.put("ids", post_id);
        consultationLogic.detail(map);
    }

    /**
     * Runs on each successful DETAIL reply. It inflates both header layouts and nests the info
     * block inside baseInfo. The refresh call then attaches the header root to the adapter the
     * first time the adapter is created.
     */
    private void initData() {
        detailHeadIncludeBinding = DataBindingUtil.inflate(inflater, R.layout.six_vehicle_consultation_head_info_include, null, false);
        detailHeadBinding = DataBindingUtil.inflate(inflater, R.layout.six_vehicle_consultation_detail_head, null, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        detailHeadBinding.baseInfo.addView(detailHeadIncludeBinding.getRoot(), layoutParams);
        initHeadData();
        refresh(vehicleConsultation.getComments());
        resetTitleRightMenu(R.string.comment);
    }

    /**
     * Cancelling the dialog cancels the logic's pending request. Any later reply from the logic
     * dismisses the dialog in onMessageReceive.
     */
    void showMyDialog() {
        showProgressDialog(com.chad.library.R.string.loading, () -> consultationLogic.cancelRequest());
    }

    private void initHeadData() {
        VehicleUserInfo releaseUser = vehicleConsultation.releaseUser;
        ImageLoader.loadImg(detailHeadIncludeBinding.userHead, releaseUser.face_url, R.drawable.square_default_head, R.drawable.square_default_head);
        detailHeadIncludeBinding.userHead.setOnClickListener(this);
        detailHeadIncludeBinding.nickNameText.setText(releaseUser.showName());
        detailHeadIncludeBinding.nickNameText.setOnClickListener(this);
        // car_info is read only when the extends block exists; otherwise the car type text is
        // cleared.
        VehicleConsultation.CarInfo carInfo = vehicleConsultation.anExtends == null ? null : vehicleConsultation.anExtends.car_info;
        if (carInfo != null) {
            detailHeadIncludeBinding.carType.setText(carInfo.showCarInfo());
        } else {
            detailHeadIncludeBinding.carType.setText("");
        }
        detailHeadIncludeBinding.content.setText(vehicleConsultation.content);
        VehicleConsultation.Extends anExtends = vehicleConsultation.anExtends;
        if (anExtends != null) {
            List<List<String>> img = anExtends.img;
            if (img == null || img.isEmpty()) {
                detailHeadIncludeBinding.allImgs.setVisibility(View.GONE);
            } else {
                //展示照片
                detailHeadIncludeBinding.allImgs.setVisibility(View.VISIBLE);
                View view = detailHeadIncludeBinding.getRoot();
                int size = img.size();
                // With one image, both grids are hidden and singleImage is sized from
                // getSingelmgSize. If that returns null, the size is dp_120 x dp_200; otherwise
                // each side is raised to at least dp_80. For example, a reported size of {50, 300}
                // becomes {dp_80, 300} when 50 is below dp_80.
                if (size == 1) {
                    view.findViewById(R.id.images).setVisibility(View.GONE);
                    view.findViewById(R.id.images_4).setVisibility(View.GONE);
                    detailHeadIncludeBinding.singleImage.setVisibility(View.VISIBLE);
                    int[] size1 = anExtends.getSingelmgSize();
                    if (size1 == null) {
                        size1 = new int[]{dp_120, dp_200};
                    } else {
                        if (size1[0] < dp_80) {
                            size1[0] = dp_80;
                        }
                        if (size1[1] < dp_80) {
                            size1[1] = dp_80;
                        }
                    }
                    detailHeadIncludeBinding.singleImage.setLayoutParams(new LinearLayout.LayoutParams(size1[0], size1[1]));
                    // Each image entry is a list whose element at index 1 is the URL loaded here.
                    // The viewer receives the whole list together with the tapped index.
                    ImageLoader.loadImg(detailHeadIncludeBinding.singleImage, img.get(0).get(1), R.color.six_bg, R.color.six_bg);
                    detailHeadIncludeBinding.singleImage.setOnClickListener(v -> GoloIntentManager.showImage4Consultation(context, img, 0));
                } else {
                    String preImage = null;
                    // Exactly four images use the images_4 grid, whose views are named image_0 to
                    // image_3. Any other count above one uses the images grid, named image0 to
                    // image8.
                    if (size == 4) {
                        view.findViewById(R.id.images).setVisibility(View.GONE);
                        view.findViewById(R.id.images_4).setVisibility(View.VISIBLE);
                        detailHeadIncludeBinding.singleImage.setVisibility(View.GONE);
                        preImage = "image_";
                    } else {
                        view.findViewById(R.id.images).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.images_4).setVisibility(View.GONE);
                        detailHeadIncludeBinding.singleImage.setVisibility(View.GONE);
                        //处理剩余照片
                        for (int i = size; i < 9; i++) {
                            view.findViewById(R.id.images).findViewById(WindowUtils.getIDResId("image" + i)).setVisibility(View.GONE);
                        }
                        preImage = "image";
                    }
                    for (int i = 0; i < size; i++) {
                        ImageView imageView = view.findViewById(WindowUtils.getIDResId(preImage + i));
                        imageView.setVisibility(View.VISIBLE);
                        ImageLoader.loadImg(imageView, img.get(i).get(1), R.color.six_bg, R.color.six_bg);
                        // The slot index is stored in the view tag and read back inside the
                        // listener to choose the image opened in the viewer.
                        imageView.setTag(R.id.look_pic_index, i);
                        imageView.setOnClickListener(v -> {
                            GoloIntentManager.showImage4Consultation(context, img, (int) v.getTag(R.id.look_pic_index));
                        });
                    }
                }
            }
            // The report row appears only when report_url is non-empty. Its icon comes from
            // logo_url when that is set; otherwise ReportUtils chooses it from report_type.
            if (StringUtils.isEmpty(anExtends.report_url)) {
                detailHeadIncludeBinding.reportLayout.setVisibility(View.GONE);
            } else {
                detailHeadIncludeBinding.reportLayout.setVisibility(View.VISIBLE);
                detailHeadIncludeBinding.report.setText(anExtends.report);
                //检测报告
                if (StringUtils.isEmpty(anExtends.logo_url)) {//网络路径为空
                    ReportUtils.setReportLogo(detailHeadIncludeBinding.reportIcon, anExtends.report_type);
                } else {
                    ImageLoader.loadImg(detailHeadIncludeBinding.reportIcon, anExtends.logo_url, R.drawable.ic_vehicle_report_golo_logo, R.drawable.ic_vehicle_report_golo_logo);
                }
                detailHeadIncludeBinding.reportLayout.setOnClickListener(this);
            }
        }
        // setLocation handles a null extends block itself, so it is called outside the null check
        // above.
        setLocation(anExtends);
        detailHeadIncludeBinding.time.setText(vehicleConsultation.getShowTimeDetail());
        // With no logged-in user the method returns here. The delete and attention views then keep
        // their layout defaults and get no click listener.
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
        if (userInfo == null) {
            return;
        }
        //当前登录用户是否为该发帖者
        if (vehicleConsultation.uid.equals(userInfo.user_id)) {
            detailHeadIncludeBinding.delete.setVisibility(View.VISIBLE);
            detailHeadIncludeBinding.delete.setOnClickListener(this);
        } else {
            detailHeadIncludeBinding.delete.setVisibility(View.GONE);
        }
        detailHeadIncludeBinding.attention.setOnClickListener(this);
        detailHeadIncludeBinding.attention.setVisibility(View.VISIBLE);
        refreshAttentionState();
    }

    /**
     * 更新关注状态
     */
    private void refreshAttentionState() {
        // The count is appended to "" to make it a string for the format. The pressed icon is used
        // when is_concern == 1.
        detailHeadIncludeBinding.attention.setText(String.format(getString(R.string.attention_count), vehicleConsultation.concern_count + ""));//关注数量
        Drawable drawable = ContextCompat.getDrawable(this, vehicleConsultation.is_concern == 1 ? R.drawable.six_attentation_press : R.drawable.six_attentation_normal);
        detailHeadIncludeBinding.attention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_head:
            case R.id.nick_name_text:
                GoloIntentManager.startUserInfo4Consultation(vehicleConsultation.releaseUser, this);
                // The screen finishes after opening the user page, so pressing back does not
                // return to this post.
                finish();
                break;
            case R.id.attention:
                Map<String, String> map = new HashMap<>();
                map.put("post_id", post_id);
                // Sends "2" when the user already follows the post (is_concern 1) and "1"
                // otherwise. The ATTENTATION reply replaces vehicleConsultation, so the next tap
                // sends the opposite value.
                map.put("type", vehicleConsultation.is_concern == 1 ? "2" : "1");
                showMyDialog();
                consultationLogic.attentation(map);
                break;
            case R.id.delete:
                // The delete request is sent only after the positive button is pressed. It uses
                // the loaded post's id rather than the intent extra.
                new MaterialDialog.Builder(this)
                        .content(R.string.delete_record_ok)
                        .negativeText(R.string.Cancel)
                        .positiveText(R.string.Ok)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                showMyDialog();
                                Map<String, String> map = new HashMap<>();
                                map.put("post_id", vehicleConsultation.id);
                                consultationLogic.delete(map);
                            }
                        })
                        .show();
                break;
            case R.id.report_layout:
                // report_layout and location get listeners only when anExtends is non-null with a
                // report URL or a place, so anExtends can be read directly here.
                WebViewEntity webViewEntity = WebViewEntity.create(vehicleConsultation.anExtends.report, vehicleConsultation.anExtends.report_url);
                UrlWebViewActivity.start(context, webViewEntity, ReportWebViewActivity.class);
                break;
            case R.id.location:
                GoloIntentManager.startLocation4Consultation(this, vehicleConsultation.anExtends.location);
                break;
        }
    }

    /**
     * Writes the comment count into the header, using "0" for a null list. The first call creates
     * the adapter, adds the header and installs the item click; later calls only swap in the new
     * data.
     */
    private void refresh(List<VehicleConsultation.Comment> data) {
        detailHeadBinding.commentCount.setText(String.format(getString(R.string.comment_count), data == null ? "0" : (data.size() + "")));
        comments = data;
        if (adapter == null) {
            adapter = new VehicleConsultationCommentAdapter(this, data, vehicleConsultation);
            setAdapter(adapter);
            adapter.addHeaderView(detailHeadBinding.getRoot());
            adapter.itemClick((view, position) -> {
                // Reads from the comments field, which each refresh reassigns, so the position
                // matches the current data.
                VehicleConsultation.Comment comment = comments.get(position);
                if (comment == null) {
                    return;
                }
                VehicleUserInfo vehicleUserInfo = comment.replyUser;
                // A comment whose replyUser is null shows a toast and opens neither a profile nor
                // a reply.
                if (vehicleUserInfo == null) {
                    ((VehicleConsultationDetailActivity) context).showToast("抱歉,该用户已经不存在，不能查看该用户信息或者回复");
                    return;
                }
                UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
                if (userInfo == null) {
                    return;
                }
                // Tapping one's own comment passes an empty name, so commentSend treats the
                // message as a comment to the post author, not a reply.
                if (vehicleUserInfo.user_id.equals(userInfo.user_id)) {
                    showCommtentPopupView("", vehicleUserInfo);
                } else {
                    showCommtentPopupView(vehicleUserInfo.showName(), vehicleUserInfo);
                }
            });
        } else {
            adapter.setNewData(data);
        }
    }

    private void setLocation(VehicleConsultation.Extends anExtends) {
        if (anExtends == null || StringUtils.isEmpty(anExtends.place)) {//位置为空
            detailHeadIncludeBinding.location.setVisibility(View.GONE);
        } else {
            detailHeadIncludeBinding.location.setText(anExtends.place);
            detailHeadIncludeBinding.location.setVisibility(View.VISIBLE);
            detailHeadIncludeBinding.location.setOnClickListener(this);
        }
    }

    @Override
    protected void rightClick(int rightIndex, View rightTextbv) {
        super.rightClick(rightIndex, rightTextbv);
        // Index 0 is the "comment" menu added in initData; it opens the popup addressed to the
        // post author.
        switch (rightIndex) {
            case 0:
                showCommtentPopupView("", vehicleConsultation.releaseUser);
                break;
        }
    }

    /**
     * An empty message only shows a hint. With no logged-in user the method returns without
     * sending anything.
     */
    @Override
    public void commentSend(String msg) {
        if (StringUtils.isEmpty(msg)) {
            showToast(R.string.please_input_comment);
        } else {
            UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
            if (userInfo == null) {
                return;
            }
            Map<String, String> map = new HashMap<String, String>();
            map.put("post_id", vehicleConsultation.id);
            map.put("content", msg);
            map.put("uid", userInfo.user_id);
            // For a comment to the author, to_uid is "0" and "users" carries the poster's uid. For
            // a reply, to_uid is the replied user's id and "users" is not set.
            if (StringUtils.isEmpty(showReplayNickname)) {//回复楼主
                map.put("to_uid", "0");
                map.put("users", vehicleConsultation.uid);
            } else {//回复用户
                map.put("to_uid", replayUserInfo.user_id);
            }
            showMyDialog();
            consultationLogic.comment(map);
        }

    }

    /**
     * Stores the target for commentSend. The popup hint gets a reply prefix before the name only
     * when the name is non-empty.
     */
    public void showCommtentPopupView(String userName, VehicleUserInfo userInfo) {
        showReplayNickname = userName;
        replayUserInfo = userInfo;
        CommentPopupWindow commentPopupWindow = new CommentPopupWindow(context, this, StringUtils.isEmpty(userName) ? "" : ("回复" + userName), new byte[0]);
    }


    /**
     * Every reply from the consultation logic first dismisses the progress dialog. Each case
     * expects args[0] to be a ServerBean.
     */
    @Override
    public void onMessageReceive(Object who, int what, Object... args) {
        super.onMessageReceive(who, what, args);
        if (who instanceof BaseVehicleConsultationLogic) {
            this.dismissProgressDialog();
            switch (what) {
                case BaseVehicleConsultationLogic.COMMENT:
                    ServerBean serverBean = (ServerBean) args[0];
                    if (serverBean.isSuc()) {
                        // The server returns the whole post, so the comment list is re-read from
                        // that copy.
                        vehicleConsultation = (VehicleConsultation) serverBean.getData();
                        refresh(vehicleConsultation.getComments());
                        showToast(R.string.maintenance_reply_suc);
                    } else {
                        showToast(serverBean.showMsg());
                    }
                    break;
                case BaseVehicleConsultationLogic.ATTENTATION:
                    ServerBean serverBean1 = (ServerBean) args[0];
                    if (serverBean1.isSuc()) {
                        vehicleConsultation = (VehicleConsultation) serverBean1.getData();
                        refreshAttentionState();
                    } else {
                        showToast(serverBean1.showMsg());
                    }
                    break;
                case BaseVehicleConsultationLogic.DELETE:
                    ServerBean serverBean2 = (ServerBean) args[0];
                    if (serverBean2.isSuc()) {
                        showToast(R.string.delete_success);
                        // A successful delete closes the screen, because there is nothing left to
                        // show.
                        finish();
                    } else {
                        showToast(serverBean2.showMsg());
                    }
                    break;
                case BaseVehicleConsultationLogic.DETAIL:
                    ServerBean serverBean3 = (ServerBean) args[0];
                    if (serverBean3.isSuc()) {
                        dismissLoadView();
                        vehicleConsultation = (VehicleConsultation) serverBean3.getData();
                        initData();
                    } else {
                        // On failure the loading view is replaced by a retry view instead of
                        // building the page.
                        showLoadFail(serverBean3.showMsg());
                    }
                    break;
            }
        }
    }

    private void showLoadFail(String msg) {
        // Falls back to the get_data_fail text when the server message is empty. The retry button
        // runs loadDetail again.
        loadFail(new LoadFailView.Builder(this)
                .errorMsg(StringUtils.isEmpty(msg) ? this.getString(R.string.get_data_fail) : msg)
                .errorBtnMsg(R.string.again_try_click)
                .onCLick(v -> loadDetail())
                .build());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (consultationLogic != null) {
            consultationLogic.removeListener(this);
        }
        // After removing the listener, this also calls destory on the handler singleton that
        // supplied the logic.
        ConsulationHanlderLogic.getInstance().destory();
    }
}
