/*
 * Shows one ranking list of drivers for a single ranking category over a chosen day, month or
 * year, and lets the user like a row. The category comes from the fragment arguments, while the
 * period date and its granularity are read from static fields of NewTripRank1Activity each time a
 * load runs. The first refreshUI triggers loadData, which sends a GodStickLogic request only when
 * the list is empty or the activity's date has changed since the last request. Results arrive in
 * onMessageReceive: rank data fills the adapter or shows a retry view, and a like response updates
 * the row that the rankInfo field remembered when it was tapped.
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.chad.library.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.trip.GodStickLogic;
import com.renvenix.golo3.business.logic.trip.RankInfo;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewTripRankFragment extends RecyclerViewFragment {

    /**
     * Created in onAttach; it sends both the rank-list and the like requests, and its results come
     * back to onMessageReceive for the two registered message ids.
     */
    private GodStickLogic godStickLogic;

    /**
     * Date of the period most recently requested; loadData compares it with
     * NewTripRank1Activity.date_time to decide whether the shown list is stale.
     */
    private long date_time;
    /**
     * Ranking category from the arguments, sent as rank_type and data_type and stamped onto every
     * RankInfo so the adapter can pick the unit suffix.
     */
    private int data_type;

    private MyRecyclerViewAdapter1<RankInfo> rankAdapter;

    /**
     * Row whose like button was last tapped; the PRAISE response writes its new state into this
     * object.
     */
    private RankInfo rankInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        godStickLogic = new GodStickLogic(context);
        // Registration happens before any request is sent, so both response types reach this
        // fragment.
        godStickLogic.addListener1(this, GodStickLogic.GET_RANK_INFO, GodStickLogic.PRAISE);
        // Read here so the category is set before refreshUI first calls loadData.
        data_type = bundle.getInt("data_type");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyRecyclerView.Builder builder = new MyRecyclerView.Builder(context);
        return loadView(builder);
    }

    @Override
    public void refreshUI(boolean isFirst) {
        super.refreshUI(isFirst);
        // Only the first refresh loads data; later refreshes keep the list as it is.
        if (isFirst) {
            loadData();
        }
    }

    /**
     * Example: the list holds rows for date X and the activity still shows X, so nothing is sent;
     * if the activity moved to Y, the rows are cleared, the loading view is shown and a new
     * request goes out.
     */
    private void loadData() {
        boolean isLoadData = true;
        if (myRecyclerView.hasData()) {
            if (NewTripRank1Activity.date_time != date_time) {
                // the selected date changed: clear the old list before reloading
                refreshAdapter(new ArrayList<>());
            } else {
                isLoadData = false;
            }
        }

        if (isLoadData) {
            showLoadView(R.string.loading);
            Map<String, String> params = new ArrayMap<>();
            // Copied before getTime runs, so rank_date is formatted from the new date rather than
            // the previous one.
            date_time = NewTripRank1Activity.date_time;
            Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
            // Without a current vehicle the serial_no parameter is left out and the request is
            // still sent.
            if (vehicle != null) {
                params.put("serial_no", vehicle.getSerial_no());
            }
            params.put("type", String.valueOf(NewTripRank1Activity.date_type));
            params.put("rank_type", data_type + "");
            params.put("rank_date", getTime());
            godStickLogic.getGodStickList(params);
        }
    }

    /**
     * Formats date_time by granularity: type 1 gives a full day (yyyy-MM-dd), 2 a month (yyyy-MM),
     * 3 a year (yyyy); any other type leaves the result null.
     */
    private String getTime() {
        String time = null;
        if (NewTripRank1Activity.date_type == 1) {
            time = DateUtil.getString4Date(date_time, "yyyy-MM-dd");
        } else if (NewTripRank1Activity.date_type == 2) {
            time = DateUtil.getString4Date(date_time, "yyyy-MM");
        } else if (NewTripRank1Activity.date_type == 3) {
            time = DateUtil.getString4Date(date_time, "yyyy");
        }
        return time;
    }

    /**
     * The first call creates the adapter and attaches it to the list; later calls only swap in the
     * new data, so the listener is installed once.
     */
    private void refreshAdapter(List<RankInfo> list) {
        if (rankAdapter == null) {
            rankAdapter = new MyAdapter(list);
            // Only taps on praise_layout are handled, and a request is sent only for rows whose
            // is_like is "0", so rows that are already liked ignore taps.
            rankAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
                if (view.getId() == com.renvenix.golo3.R.id.praise_layout) {
                    // Stored so the asynchronous PRAISE response knows which row to update.
                    rankInfo = rankAdapter.getItem(position);
                    if (rankInfo.is_like.equals("0")) {
                        Map<String, String> params = new ArrayMap<>();
                        params.put("serial_no", rankInfo.getSn());
                        params.put("like_data_date", getTime());
                        params.put("data_type", data_type + "");
                        params.put("time_type", "" + NewTripRank1Activity.date_type);
                        godStickLogic.praise(params);
                    }
                }
            });
            setAdapter(rankAdapter);
        } else {
            rankAdapter.setNewData(list);
        }
    }

    @Override
    public void onMessageReceive(Object msgSource, int msgId, Object... parameters) {
        super.onMessageReceive(msgSource, msgId, parameters);
        if (msgSource instanceof GodStickLogic) {
            // A successful rank response carries a List of RankInfo; a failure shows a fail view
            // whose retry button reruns loadData.
            if (msgId == GodStickLogic.GET_RANK_INFO) {
                ServerBean serverBean = (ServerBean) parameters[0];
                if (serverBean.isSuc()) {
                    List<RankInfo> rankInfoList = (List<RankInfo>) serverBean.getData();
                    // A successful but empty or null list is shown as the no-data fail view rather
                    // than an empty list.
                    if (rankInfoList == null || rankInfoList.isEmpty()) {
                        LoadFailView.Builder builder = new LoadFailView.Builder(getContext())
                                .errorMsg(com.renvenix.golo3.R.string.load_data_null)
                                .errorDraw(com.renvenix.golo3.R.drawable.pre_no_data)
                                .errorBtnMsg(com.renvenix.golo3.R.string.again_try_click)
                                .onCLick(v -> loadData());
                        myRecyclerView.loadFail(builder.build());
                    } else {
                        for (RankInfo rankInfo : rankInfoList) {
                            // Tags each row with the current category; MyAdapter.convert reads
                            // dataType to choose the unit text.
                            rankInfo.setDataType(data_type);
                        }
                        refreshAdapter(rankInfoList);
                    }
                } else {
                    if (serverBean.getCode() == -9996) {
                        //重置列表
                        refreshAdapter(new ArrayList<>());
                    }
                    // The server's own message and drawable are shown, and the retry button reruns
                    // loadData.
                    LoadFailView.Builder builder = new LoadFailView.Builder(requireContext())
                            .errorMsg(serverBean.showMsg())
                            .errorDraw(serverBean.getDraw())
                            .errorBtnMsg(com.renvenix.golo3.R.string.again_try_click)
                            .onCLick(v -> loadData());
                    myRecyclerView.loadFail(builder.build());
                }
            } else if (msgId == GodStickLogic.PRAISE) {
                ServerBean serverBean = (ServerBean) parameters[0];
                if (serverBean.isSuc()) {
                    JsonObject object = (JsonObject) serverBean.getData();
                    // Marks the stored row as liked, takes the new count from the "count" field of
                    // the returned JSON, then rebinds that position so the row redraws.
                    if (rankInfo != null) {
                        rankInfo.is_like = "1";
                        rankInfo.like_count = object.get("count").getAsString();
                        // Position is found with indexOf on the stored object, so the row must
                        // still be in the adapter's current data.
                        int index = rankAdapter.getData().indexOf(rankInfo);
                        rankAdapter.setData(index, rankInfo);
                    }
                } else {
                    showToast(serverBean.showMsg());
                }
            }
        }
    }


    /**
     * Binds each RankInfo to item_god_stick_rank: ranks 1 to 3 get a coloured ring and white
     * number, later ranks a plain grey number, and the total value is shown with its unit in a
     * smaller text size.
     */
    private static class MyAdapter extends MyRecyclerViewAdapter1<RankInfo> {

        /**
         * Number colour for every rank after the third.
         */
        private int textColor = Color.parseColor("#989898");

        private int[] rankLogos = new int[]{Color.parseColor("#ffb606"),
                Color.parseColor("#aeb8c2"), Color.parseColor("#d6a184")};
        /**
         * Ring drawables are indexed by rank minus one, so rank 1 uses index 0 and rank 3 uses
         * index 2, in both this array and insideBgs.
         */
        private int[] bgs = new int[]{com.renvenix.golo3.R.drawable.rank_ring_bg_61ffb606,
                com.renvenix.golo3.R.drawable.rank_ring_bg_61aeb8c2, com.renvenix.golo3.R.drawable.rank_ring_bg_61d6a184};

        private int[] insideBgs = new int[]{com.renvenix.golo3.R.drawable.rank_ring_bg_ffb606,
                com.renvenix.golo3.R.drawable.rank_ring_bg_aeb8c2, com.renvenix.golo3.R.drawable.rank_ring_bg_d6a184};

        /**
         * Text size for unit suffixes, taken from the sp_12 dimension once when the adapter is
         * built.
         */
        private float unitSize;

        public MyAdapter(List<RankInfo> data) {
            super(com.renvenix.golo3.R.layout.item_god_stick_rank, 27, data);

            unitSize = WindowUtils.getSp(R.dimen.sp_12);
        }

        @Override
        public void convert(GenericViewHolder helper, RankInfo item) {
            super.convert(helper, item);
            // Ranks are 1-based; for example rank 2 picks bgs[1] and insideBgs[1].
            int position = item.getRank();
            ImageView rankView = (ImageView) helper.getView(com.renvenix.golo3.R.id.rank_out_bg);
            if (position <= 3) {
                rankView.setBackgroundResource(bgs[position - 1]);
                rankView.setImageResource(insideBgs[position - 1]);

                helper.setTextColor(com.renvenix.golo3.R.id.rank_num, Color.WHITE);
            } else {
                // Both the background and the image are cleared because row views are recycled; a
                // view that last showed rank 1 would otherwise keep its ring.
                rankView.setBackground(null);
                rankView.setImageDrawable(null);
                helper.setTextColor(com.renvenix.golo3.R.id.rank_num, textColor);
            }

            TextView rankDetailView = (TextView) helper.getView(com.renvenix.golo3.R.id.rank_detail);
            String data = item.getRankTotalData();
            // Categories other than 6, 5, 4 and 11 get no text set on rankDetailView here.
            if (item.dataType == 6) {//里程
                setSpan(rankDetailView, data, "km");
            } else if (item.dataType == 5) {//时长
                // A duration passes both "h" and "min", so each unit substring in a value such as
                // "2h30min" gets the smaller size.
                setSpan(rankDetailView, data, "h", "min");
            } else if (item.dataType == 4) {//油耗
                setSpan(rankDetailView, data, "L/100km");
            } else if (item.dataType == 11) {//车速
                setSpan(rankDetailView, data, "km/h");
            }
            // Registers the child click so the fragment's OnItemChildClickListener receives taps
            // on the like area.
            helper.addOnClickListener(com.renvenix.golo3.R.id.praise_layout);

        }

        /**
         * Wraps the whole value string and passes unitSize with the listed unit strings to
         * getSizeSpannable, then sets the built text; for "12.5km" the unit string is "km".
         */
        private void setSpan(TextView textView, String data, String... units) {
            SpannableText spannableText = new SpannableText(data);
            spannableText.getSizeSpannable(unitSize, units);
            textView.setText(spannableText.builder());
        }
    }
}
