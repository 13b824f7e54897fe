/*
 * Binds each nearby-shop record to a list row. The row shows a head image loaded from
 * company_face, using the shop default head drawable for both fallback images, and the shop's
 * name, signature and address as text.
 */
package com.velneria.activity.mine;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.logic.business.BusinessInfo;
import com.renvenix.golo3.six.utils.ImageLoader;
import com.renvenix.golo3.view.MyRecyclerViewAdapter;

import java.util.List;

public class NearShopListAdapter extends MyRecyclerViewAdapter<BusinessInfo, BaseViewHolder> {

    public Context mContext;

    public NearShopListAdapter(Context context, List<BusinessInfo> data) {
        super(R.layout.item_near_shoplist, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessInfo item) {
        super.convert(helper, item);
        ImageLoader.loadImg(item.getCompany_face(),
                (ImageView) helper.getView(R.id.iv_shop_head),
                R.drawable.shop_default_head,
                R.drawable.shop_default_head);
        helper.setText(R.id.txt_shop_name, item.getPub_name());
        helper.setText(R.id.txt_shop_signature, item.getSignature());
        helper.setText(R.id.txt_shop_address, item.getAddress());
    }
}
