/*
 * Adapter that binds each consultation to the answer item layout, using the newest reply that
 * getReplyNew picks for uid. The reply line is built as HTML from a format string, the reply text
 * is rendered with face images and the row shows the consultation's total comment count. When no
 * reply is found for uid, the row's views are not updated.
 */
package com.velneria.activity.car;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.consultation.VehicleConsultation;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.message.provider.FaceProvider;

import java.util.List;

public class AnswerAdapter extends MyRecyclerViewAdapter<VehicleConsultation, BaseViewHolder> {

    String uid;
    String have_reply_count;
    String on_time_reply;
    Context context;

    public AnswerAdapter(Context context, List<VehicleConsultation> data, String uid) {
        super(R.layout.six_vehicle_consultation_answer_item, data);
        // Both format strings are read once here, so convert does not look them up again for each
        // row.
        have_reply_count = context.getString(R.string.have_count_reply);
        on_time_reply = context.getString(R.string.on_time_reply);
        this.uid = uid;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleConsultation item) {
        super.convert(helper, item);
        if (item == null) {
            return;
        }
        VehicleConsultation.Comment comment = item.getReplyNew(uid);
        if (comment != null) {
            TextView answer_theme = (TextView) helper.getView(R.id.answer_theme);
            // on_time_reply receives the reply's show time first and the consultation content
            // second; the result is parsed as HTML.
            answer_theme.setText(Html.fromHtml(String.format(on_time_reply, comment.getShowTime(), item.content)));

            TextView tv_comment = (TextView) helper.getView(R.id.comment);
            // Face images are sized to three quarters of the text size; for example, 40px text
            // gives 30px images.
            tv_comment.setText(FaceProvider.toSpannableString(context, comment.content.trim(), tv_comment.getTextSize() / 4 * 3));

            // Counts all comments on the consultation, not only those matched for uid.
            int count = item.getComments().size();
            helper.setText(R.id.comment_count, String.format(have_reply_count, count));
        }
    }
}
