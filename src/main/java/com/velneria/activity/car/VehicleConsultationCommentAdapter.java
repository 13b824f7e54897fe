/*
 * Binds one row of a consultation's comment list. Each row shows the avatar, with an
 * authentication badge for role 1, the commenter's name, an optional receiver name, the content
 * with emoticons, and the time. The avatar, the name and the receiver name each open that user's
 * profile, or show a toast when the corresponding user object is null.
 */
package com.velneria.activity.car;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.consultation.VehicleConsultation;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.message.provider.FaceProvider;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.view.GrayImageView;

import java.util.List;

/**
 * 车辆咨询
 */
public class VehicleConsultationCommentAdapter extends MyRecyclerViewAdapter<VehicleConsultation.Comment, BaseViewHolder> {
    BaseActivity baseActivity;
    VehicleConsultation vehicleConsultation;

    public VehicleConsultationCommentAdapter(BaseActivity baseActivity,
                                             List<VehicleConsultation.Comment> data, VehicleConsultation vehicleConsultation) {
        super(R.layout.six_vehicle_consultation_comment_item, data);
        // The activity is used both for showing toasts and as the context for opening profiles.
        this.baseActivity = baseActivity;
        this.vehicleConsultation = vehicleConsultation;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleConsultation.Comment item) {
        super.convert(helper, item);
        //评论人头像
        GrayImageView user_head = helper.getView(R.id.user_head);
        user_head.setUrl(item.getfaceUrl(), R.drawable.square_default_head);
        //设置是不是认证用户
        if (item.getRole() == 1) {
            helper.setVisible(R.id.authentication, true);
        } else {
            helper.setVisible(R.id.authentication, false);
        }
        //评论人的ImageView的点击
        helper.getView(R.id.user_head).setOnClickListener((v) -> {
            // A null replyUser leaves no profile to open, so a toast is shown instead of starting
            // the profile screen.
            if (item.replyUser == null) {
                baseActivity.showToast("抱歉,该用户已经不存在，不能查看该用户信息或者回复");
            } else {
                GoloIntentManager.startUserInfo4Consultation(item.replyUser, baseActivity);
            }
        });
        // 名称
        helper.setText(R.id.nick_name_text, item.showReplyName());
        helper.getView(R.id.nick_name_text).setOnClickListener((v) -> {
            if (item.replyUser == null) {
                baseActivity.showToast("抱歉,该用户已经不存在，不能查看该用户信息或者回复");
            } else {
                GoloIntentManager.startUserInfo4Consultation(item.replyUser, baseActivity);
            }
        });
        //被回复人的名字
        if (item.to_uid.equals("0") || item.to_uid.equals(item.uid)) {
            helper.setVisible(R.id.replay_layout, false);
        } else {
            helper.setVisible(R.id.replay_layout, true);
            helper.setText(R.id.nick_name2, item.showReceiveName());
            helper.getView(R.id.nick_name2).setOnClickListener((v) -> {
                if (item.reciveUser == null) {
                    baseActivity.showToast("抱歉,该用户已经不存在，不能查看该用户信息或者回复");
                } else {
                    GoloIntentManager.startUserInfo4Consultation(item.reciveUser, baseActivity);
                }
            });
        }
        //评论内容
        TextView content = (TextView) helper.getView(cn.jzvd.R.id.content);
        // Emoticons are drawn at three quarters of the content text size, the same ratio the list
        // adapter uses for its comment lines.
        SpannableStringBuilder commentContent = FaceProvider.toSpannableString(baseActivity, item.content.trim(), content.getTextSize() / 4.0f * 3.0f);
        content.setText(commentContent);
        //评论时间
        helper.setText(cn.jzvd.R.id.time, item.getShowTime());
    }
}
