/*
 * Binds each Technician to a recommended-technician row. Each row shows a rounded avatar, the
 * display name, an authenticated label and a signature line. The avatar's corner radius and the
 * fallback signature text are resolved once in the constructor and reused for every row.
 */
package com.velneria.activity.technician;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.technician.Technician;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;

import java.util.List;

/**
 * 推荐维修技师
 *
 */
public class TechnicianAdapter extends MyRecyclerViewAdapter<Technician, BaseViewHolder> {
    private String defaultSignature;

    private BaseActivity baseActivity;

    private int dp_4 = 0;

    public TechnicianAdapter(BaseActivity baseActivity, List<Technician> datas) {
        super(R.layout.six_recommended_technician_item, datas);
        this.baseActivity = baseActivity;
        // The dp_4 dimension is converted once to the pixel corner radius used for every avatar.
        dp_4 = (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_4);
        defaultSignature = baseActivity.getString(R.string.signature_default);

        itemClick((view, position) -> {
            Technician t = getItem(position);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Technician item) {
        super.convert(helper, item);
        if (item != null) {
            ImageLoader.loadImgRound((ImageView) helper.getView(R.id.head), item.getFaceUrl(),
                    R.drawable.square_default_head, R.drawable.square_default_head, dp_4);

            helper.setText(R.id.nick_name_text, item.getShowName());
            if (item.isAuthentication()) {
                helper.setText(R.id.authen, R.string.auth_technician);
            } else {
                // Cleared explicitly because rows are recycled; otherwise a row last bound to an
                // authenticated technician would keep its label.
                helper.setText(R.id.authen, "");
            }
            String signature = item.signature;
            // An empty or missing signature falls back to the default string read in the
            // constructor.
            helper.setText(R.id.service_time, StringUtils.isEmpty(signature) ? defaultSignature : signature);
        }
    }
}
