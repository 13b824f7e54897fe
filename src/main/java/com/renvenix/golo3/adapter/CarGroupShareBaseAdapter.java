/*
 * Base list adapter over a list of CarGroupShareEntity items. It also holds drawables, strings,
 * colours and pixel sizes that the constructor loads once through initData. These are kept in
 * protected fields so rendering code in subclasses can reuse them. The list is never null after
 * construction, because both the constructor and setData swap a null list for an empty one.
 */
package com.renvenix.golo3.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.group.model.CarGroupShareEntity;
import com.renvenix.golo3.business.logic.im.group.CarGroupShareManager;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.List;

public class CarGroupShareBaseAdapter extends BaseAdapter {


    /**
     * Images from R.array.attidute_images, obtained once in initData and kept for the adapter's
     * lifetime.
     */
    protected TypedArray attitudeArray;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<CarGroupShareEntity> carGroupShareEntities;
    protected Resources resources;
    protected CarGroupShareManager carGroupShareManager;
    protected Drawable manDrawable, womanDrawable;
    /**
     * Pixel sizes from WindowUtils.getDip, truncated to whole ints by the cast in initData.
     */
    protected int dp_2;
    protected float sp_12;
    protected String userComment;
    protected String reply;
    /**
     * Character count of the maintenance_reply string, not of the car_group_reply text held in
     * reply.
     */
    protected int replayLength;
    protected int dp_80;
    protected int dp_120;
    protected String toUserComment;
    protected int blackColor;
    protected int green_text_color;


    /**
     * The given list is kept by reference, not copied, so later changes to it show up in the
     * adapter. A null list becomes an empty one so that getCount and getItem work from the start.
     */
    public CarGroupShareBaseAdapter(Context context, List<CarGroupShareEntity> carGroupShareEntities) {
        if (carGroupShareEntities == null) {
            this.carGroupShareEntities = new ArrayList<CarGroupShareEntity>();
        } else {
            this.carGroupShareEntities = carGroupShareEntities;
        }
        this.context = context;
        this.carGroupShareManager =Singlton.getInstance(CarGroupShareManager.class);
        // Must run after context is assigned, since initData reads the inflater and resources from
        // it.
        initData();
    }

    /**
     * Replaces the list with a new empty one when the input is null or empty, so an empty list
     * passed in by the caller is not retained. It then notifies observers so attached views
     * redraw.
     */
    public void setData(List<CarGroupShareEntity> carGroupShareEntities) {
        if (carGroupShareEntities == null || carGroupShareEntities.isEmpty()) {
            this.carGroupShareEntities = new ArrayList<CarGroupShareEntity>();
        } else {
            this.carGroupShareEntities = carGroupShareEntities;
        }
        notifyDataSetChanged();
    }


    private void initData() {
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        manDrawable = resources.getDrawable(R.drawable.friends_male);
        womanDrawable = resources.getDrawable(R.drawable.friends_female);

        attitudeArray = resources.obtainTypedArray(R.array.attidute_images);
        dp_2 = (int) WindowUtils.getDip(R.dimen.dp_2);
        sp_12 = WindowUtils.getSp(R.dimen.sp_12);
        userComment = resources.getString(R.string.user_comment);
        dp_80 = (int) WindowUtils.getDip(R.dimen.dp_80);
        dp_120 = (int) WindowUtils.getDip(R.dimen.dp_120);
        toUserComment = resources.getString(R.string.touser_comment);
        blackColor = resources.getColor(R.color.color_black);
        green_text_color = resources.getColor(R.color.six_link);
        reply = resources.getString(R.string.car_group_reply);
        replayLength = resources.getString(R.string.maintenance_reply).length();
    }


    @Override
    public int getCount() {
        // Returns 0 for a null list, although the constructor and setData both prevent that state.
        return carGroupShareEntities == null ? 0 : carGroupShareEntities.size();
    }

    @Override
    public Object getItem(int position) {
        // Goes straight to List.get, so a position outside 0..getCount()-1 throws
        // IndexOutOfBoundsException.
        return carGroupShareEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return null;
    }


    /**
     * Holder for the three text views of a row, intended for reuse with convertView.
     */
    public static class BaseViewHolder {
        public TextView oneTextView, twoTextView, timeTextView;
    }

}
