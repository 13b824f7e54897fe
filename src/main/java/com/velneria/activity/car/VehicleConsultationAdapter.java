/*
 * Binds one vehicle consultation per row. Each row shows the publisher, an optional car label, the
 * text, one image or a grid of images, an optional report link, the place, the time, a comment
 * count and inline comment lines. convert runs setBaseInfo, setExtendsInfo and setCommentInfo in
 * order on a recycled holder, so each step sets visibility in both branches to clear what an
 * earlier item left. Dimensions, strings and colors are resolved once in the constructor and
 * reused on every bind. Comment lines are TextViews created on demand inside reply_list and reused
 * across binds by moreCommentHanlder.
 */
package com.velneria.activity.car;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.consultation.VehicleConsultation;
import com.renvenix.golo3.business.logic.consultation.VehicleUserInfo;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.message.provider.FaceProvider;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.google.gson.JsonObject;
import com.velneria.activity.report.ReportWebViewActivity;
import com.velneria.utils.ReportUtils;
import com.velneria.view.GrayImageView;

import java.util.List;
import java.util.Objects;

/**
 * 车辆咨询
 */
public class VehicleConsultationAdapter extends MyRecyclerViewAdapter<VehicleConsultation, BaseViewHolder> {
    protected Context context;
    /**
     * Resolved once as a pixel value, so moreCommentHanlder applies it with COMPLEX_UNIT_PX rather
     * than as sp.
     */
    private float sp_14;
    private int dp_80;
    private int dp_120;
    private int dp_200;
    private String reply;
    private String reply1;
    private String more_reply;
    private String put_away;
    private int link_color;
    private int black_color;
    /**
     * Number of comment lines shown before the more_reply toggle appears; a post with 21 or more
     * comments first shows 20.
     */
    private static final int SHOW_COMMENT_SIZE = 20;

    public VehicleConsultationAdapter(Context context, List<VehicleConsultation> data) {
        super(R.layout.six_vehicle_consultation_head_info_include, data);
        this.context = context;
        sp_14 = WindowUtils.getSp(com.chad.library.R.dimen.sp_14);
        dp_80 = (int) WindowUtils.getDip(R.dimen.dp_80);
        dp_120 = (int) WindowUtils.getDip(R.dimen.dp_120);
        dp_200 = (int) WindowUtils.getDip(R.dimen.dp_200);
        reply = WindowUtils.getStr(R.string.reply_content);
        reply1 = WindowUtils.getStr(R.string.reply_content1);
        more_reply = WindowUtils.getStr(R.string.more_reply);
        put_away = WindowUtils.getStr(R.string.put_away);
        link_color = WindowUtils.getColor(R.color.six_link);
        black_color = WindowUtils.getColor(R.color.color_black);
        // Default item click opens the detail screen with the item's id under post_id;
        // requireNonNull throws if there is no item at pos.
        itemClick((view, pos) -> {
            Intent intent = new Intent(context, VehicleConsultationDetailActivity.class);
            intent.putExtra("post_id", Objects.requireNonNull(getItem(pos)).id);
            context.startActivity(intent);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleConsultation item) {
        super.convert(helper, item);
        // 基本信息设置
        setBaseInfo(helper, item);
        // 扩展信息
        setExtendsInfo(helper, item);
        // 评论
        setCommentInfo(helper, item);
    }

    protected void setBaseInfo(BaseViewHolder helper, VehicleConsultation item) {
        // 头像
        VehicleUserInfo releaseUser = item.releaseUser;
        GrayImageView user_head = helper.getView(R.id.user_head);
        // releaseUser is dereferenced without a null check, so each item must carry a publisher;
        // both the avatar and the name open that publisher's profile.
        user_head.setUrl(releaseUser.face_url, R.drawable.square_default_head);
        helper.getView(R.id.user_head).setOnClickListener((v) -> GoloIntentManager.startUserInfo4Consultation(releaseUser, context));
        // 名称
        helper.setText(R.id.nick_name_text, releaseUser.showName());
        helper.getView(R.id.nick_name_text).setOnClickListener((v) -> GoloIntentManager.startUserInfo4Consultation(releaseUser, context));
        // 车辆信息
        VehicleConsultation.CarInfo car_info = item.anExtends != null ? item.anExtends.car_info : null;
        if (car_info != null && !StringUtils.isEmpty(car_info.brand)) {
            helper.setVisible(R.id.car_type, true);
            helper.setText(R.id.car_type, car_info.showCarInfo());
        } else {
            helper.setVisible(R.id.car_type, false);
        }
        // 内容信息
        helper.setText(cn.jzvd.R.id.content, item.content);
    }

    protected void setExtendsInfo(BaseViewHolder helper, VehicleConsultation item) {
        VehicleConsultation.Extends data = item.anExtends;
        // All views below depend on anExtends; when it is null the method returns without touching
        // any of them.
        if (data != null) {
            // 图片相关
            List<List<String>> imgs = data.img;
            if (imgs != null && !imgs.isEmpty()) {
                helper.setVisible(R.id.all_imgs, true);
                GrayImageView imageView;
                String prex;
                int size = imgs.size();
                // One image uses its own view sized from the data. Four images use the images_4
                // group with ids image_0 to image_3. Any other count uses the images group with
                // ids image0 to image8.
                if (size == 1) {
                    helper.setVisible(R.id.images, false);
                    helper.setVisible(R.id.images_4, false);
                    helper.setVisible(R.id.single_image, true);
                    // Without a stored size, the single image gets dp_120 wide by dp_200 high.
                    // Otherwise each side below dp_80 pixels is raised to dp_80 and larger sides
                    // are kept.
                    int[] singelmgSize = data.getSingelmgSize();
                    if (singelmgSize == null) {
                        singelmgSize = new int[]{dp_120, dp_200};
                    } else {
                        if (singelmgSize[0] < dp_80) {
                            singelmgSize[0] = dp_80;
                        }
                        if (singelmgSize[1] < dp_80) {
                            singelmgSize[1] = dp_80;
                        }
                    }
                    GrayImageView single_image = helper.getView(R.id.single_image);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(singelmgSize[0], singelmgSize[1]);
                    single_image.setLayoutParams(params);
                    // Each image entry is a list whose element at index 1 is the URL shown; the
                    // whole imgs list goes to the viewer, starting at position 0.
                    single_image.setUrl(imgs.get(0).get(1), R.color.six_bg);
                    single_image.setOnClickListener((v) -> GoloIntentManager.showImage4Consultation(context, imgs, 0));
                } else {
                    if (size == 4) {
                        helper.setVisible(R.id.images, false);
                        helper.setVisible(R.id.images_4, true);
                        helper.setVisible(R.id.single_image, false);
                        prex = "image_";
                    } else {
                        helper.setVisible(R.id.images, true);
                        helper.setVisible(R.id.images_4, false);
                        helper.setVisible(R.id.single_image, false);
                        // Slots from size up to image8 are hidden. With 3 images, image3 to image8
                        // are hidden and the loop below shows image0 to image2.
                        for (int i = size; i < 9; i++) {
                            helper.setVisible(WindowUtils.getIDResId("image" + i), false);
                        }
                        prex = "image";
                    }
                    // View ids are looked up by name from the prefix and index, and an id with no
                    // view is skipped. The index is stored as a tag so the shared listener opens
                    // the viewer at the tapped picture.
                    for (int i = 0; i < size; i++) {
                        int idResId = WindowUtils.getIDResId(prex + i);
                        imageView = helper.getView(idResId);
                        if (imageView != null) {
                            helper.setVisible(idResId, true);
                            imageView.setUrl(imgs.get(i).get(1), R.color.six_bg);
                            imageView.setTag(R.id.look_pic_index, i);
                            imageView.setOnClickListener((v) -> {
                                GoloIntentManager.showImage4Consultation(context, imgs, (Integer) v.getTag(R.id.look_pic_index));
                            });
                        }
                    }
                }
            } else {
                helper.setVisible(R.id.all_imgs, false);
            }
            // The report row appears only when report_url is set. Its icon comes from logo_url
            // when present; otherwise ReportUtils chooses it from report_type.
            if (StringUtils.isEmpty(data.report_url)) {
                helper.setVisible(R.id.report_layout, false);
            } else {
                helper.setVisible(R.id.report_layout, true);
                TextView reportView = helper.getView(R.id.report);
                reportView.setText(data.report);
                if (StringUtils.isEmpty(data.logo_url)) {
                    ReportUtils.setReportLogo((ImageView) helper.getView(R.id.report_icon), data.report_type);
                } else {
                    ImageLoader.loadImg((ImageView) helper.getView(R.id.report_icon), data.logo_url, R.drawable.ic_vehicle_report_golo_logo, R.drawable.ic_vehicle_report_golo_logo);
                }
                helper.getView(R.id.report_layout).setOnClickListener((v) -> {
                    // 进入报告详情,跳转到报告页面
                    WebViewEntity webViewEntity = WebViewEntity.create(data.report, data.report_url);
                    JsonObject jsonObject = new JsonObject();
                    if (data.car_info != null) {
                        jsonObject.addProperty("car_brand", data.car_info.brand);
                    }
                    webViewEntity.setExpansion(jsonObject.toString());
                    UrlWebViewActivity.start(context, webViewEntity, ReportWebViewActivity.class);
                });
            }
            setLocation(helper, item.anExtends);
            // 时间
            helper.setText(cn.jzvd.R.id.time, item.getShowTime());
            // 评论
            List<VehicleConsultation.Comment> comments = item.getComments();
            // The gossip counter is shown whenever anExtends exists and reads 0 when getComments
            // returns null.
            int commentCount = 0;
            if (comments != null) {
                commentCount = comments.size();
            }
            helper.setVisible(R.id.gossip, true);
            helper.setText(R.id.gossip, String.valueOf(commentCount));
        }
    }

    protected void setCommentInfo(BaseViewHolder helper, VehicleConsultation item) {
        List<VehicleConsultation.Comment> comments = item.getComments();
        if (comments != null && !comments.isEmpty()) {
            helper.setVisible(R.id.reply, true);
            LinearLayout reply_list = helper.getView(R.id.reply_list);
            int size = comments.size();
            // The more_reply tag records the toggle state: non-null means collapsed. A click then
            // expands to all comments and clears the tag, and the next click collapses back to 20
            // and sets the tag again. The tag is set on every bind, so a recycled row starts
            // collapsed.
            if (size > SHOW_COMMENT_SIZE) {
                helper.setVisible(R.id.more_reply, true);
                helper.getView(R.id.more_reply).setTag(new byte[0]);
                helper.setText(R.id.more_reply, more_reply);
                helper.getView(R.id.more_reply).setOnClickListener((v) -> {
                    if (v.getTag() != null) {
                        helper.setText(R.id.more_reply, put_away);
                        moreCommentHanlder(size, reply_list, comments);
                        v.setTag(null);
                    } else {
                        helper.setText(R.id.more_reply, more_reply);
                        moreCommentHanlder(SHOW_COMMENT_SIZE, reply_list, comments);
                        v.setTag(new byte[0]);
                    }
                });
                moreCommentHanlder(SHOW_COMMENT_SIZE, reply_list, comments);
            } else {
                helper.setVisible(R.id.more_reply, false);
                // Clearing the tag keeps a recycled row from carrying over the previous item's
                // toggle state.
                helper.getView(R.id.more_reply).setTag(null);
                moreCommentHanlder(size, reply_list, comments);
            }
        } else {
            helper.setVisible(R.id.reply, false);
        }
    }

    /**
     * Reuses reply_list's TextViews. It first makes every existing child visible. It then appends
     * new views until there are size of them, or hides the children past size. With 25 children
     * and size 20, rows 20 to 24 are hidden; with 20 children and size 25, five are added. Finally
     * it fills the first size rows.
     */
    private void moreCommentHanlder(int size, LinearLayout reply_list, List<VehicleConsultation.Comment> comments) {
        int childCount = reply_list.getChildCount();
        for (int i = 0; i < childCount; i++) {
            reply_list.getChildAt(i).setVisibility(View.VISIBLE);
        }
        if (size > childCount) {
            while (childCount < size) {
                TextView more_replyView = new TextView(context);
                more_replyView.setAutoLinkMask(Linkify.ALL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                more_replyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp_14);
                more_replyView.setTextColor(black_color);
                reply_list.addView(more_replyView, params);
                childCount++;
            }
        } else if (size <= childCount) {
            for (int i = size; i < childCount; i++) {
                reply_list.getChildAt(i).setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < size; i++) {
            TextView contenTextView = (TextView) reply_list.getChildAt(i);
            VehicleConsultation.Comment comment = comments.get(i);
            String replyName = comment.showReplyName();
            String reviceName = null;
            String contentString;
            // A to_uid of "0", or one equal to the author's uid, is written with the single-name
            // reply template. Any other value uses reply1, which also names the receiver; to_uid
            // must be non-null.
            if (comment.to_uid.equals("0") || comment.to_uid.equals(comment.uid)) {
                contentString = String.format(reply, replyName, comment.content.trim());
            } else {
                reviceName = comment.showReceiveName();
                contentString = String.format(reply1, replyName, reviceName, comment.content.trim());
            }
            // Emoticons are sized at three quarters of the text size; for example, 56px text gives
            // 42px images.
            SpannableStringBuilder commentContent = FaceProvider.toSpannableString(context, contentString.trim(), contenTextView.getTextSize() / 4.0f * 3.0f);
            //设置回复人名称颜色
            commentContent.setSpan(new ForegroundColorSpan(link_color), 0, replyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!StringUtils.isEmpty(reviceName)) {
                int start = replyName.length() + 2;
                int end = reviceName.length() + start;
                commentContent.setSpan(new ForegroundColorSpan(link_color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contenTextView.setText(commentContent);
        }
    }

    /**
     * The place text is shown only when non-empty, and tapping it opens data.location rather than
     * the text itself.
     */
    private void setLocation(BaseViewHolder helper, VehicleConsultation.Extends data) {
        if (StringUtils.isEmpty(data.place)) {
            helper.setVisible(R.id.location, false);
        } else {
            helper.setVisible(R.id.location, true);
            helper.setText(R.id.location, data.place);
            helper.getView(R.id.location).setOnClickListener((v) -> {
                GoloIntentManager.startLocation4Consultation(context, data.location);
            });
        }
    }
}
