/*
 * Shows vehicle model names, parsed from a JSON array, as small text tags. setAutoCartData stores
 * the raw JSON, parserAutoCar extracts at most six "name" values, and createAutoCartTag rebuilds
 * the tag container. It shows up to five tags and reveals the see-more view only when more than
 * five names came back. An empty result, or input that fails to parse, hides the whole view
 * instead.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * 适配车型信息展示
 */

public class AutoCartsView extends LinearLayout {

    private LinearLayout autoCartLyt;
    private TextView autoCartLoadMore;
    private TextView divierView;
    private TextView divier2View;
    private String dataJson;
    private Context context;
    private TextView tipsTvw;

    public AutoCartsView(Context context) {
        this(context, null);
    }

    public AutoCartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The inflated layout is added as the single child of this LinearLayout, stretched to full
        // width.
        View view = LayoutInflater.from(context).inflate(R.layout.auto_carts_layout, null);
        autoCartLoadMore = (TextView) view.findViewById(R.id.adaptable_cart_seeMore);
        autoCartLyt = (LinearLayout) view.findViewById(R.id.auto_cart_lyt);

        divierView = (TextView) view.findViewById(R.id.auto_cart_divider_id);
        divier2View = (TextView) view.findViewById(R.id.auto_cart_divider_2_id);
        tipsTvw = (TextView) view.findViewById(R.id.txt_adaptable_mode);

        autoCartLoadMore.setOnClickListener(v -> {
        });
        this.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setTipsTxt(String content){
        // Null or empty text hides the tip label; non-empty text only sets the text and leaves the
        // label's visibility as it is.
        if(StringUtils.isEmpty(content)){
            tipsTvw.setVisibility(GONE);
        }else{
            tipsTvw.setText(content);
        }
    }

    public void setAutoCartData(String json) {

        dataJson = json;
        ArrayList<String> autoCartList = parserAutoCar(json);
        if (autoCartList != null && autoCartList.size() > 0) {
            createAutoCartTag(autoCartList);
        }else{
            // A null or empty result hides this whole view.
            this.setVisibility(GONE);
        }
        this.requestLayout();

    }

    private void createAutoCartTag(ArrayList<String> aucoCartLists) {

        if (autoCartLyt != null) {
            // Clears tags from a previous call so that repeated data updates replace the tags
            // rather than append to them.
            autoCartLyt.removeAllViewsInLayout();
        }

        LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                WindowUtils.dip2px(40),1.0f);
        ArrayList<String> realLists = new ArrayList<>();
        // Case selection, e.g. 6 names: the first five become tags and the see-more view appears;
        // 1 name: a single fixed 80×30 dp tag; 2 to 5 names: all are shown with the 40 dp weighted
        // params. In the last two cases see-more and both dividers are hidden.
        if (aucoCartLists.size() > 5) {
            for (int i = 0; i < 5; i++) {
                realLists.add(aucoCartLists.get(i));
            }
            autoCartLoadMore.setVisibility(VISIBLE);
        }else{
            if(aucoCartLists.size() == 1){
                realLists.addAll(aucoCartLists);
                mLayoutParams = new LayoutParams(WindowUtils.dip2px(80),WindowUtils.dip2px(30));
                autoCartLoadMore.setVisibility(View.GONE);
                divierView.setVisibility(View.GONE);
                divier2View.setVisibility(View.GONE);
            }else{
                realLists.addAll(aucoCartLists);
                autoCartLoadMore.setVisibility(View.GONE);
                divierView.setVisibility(View.GONE);
                divier2View.setVisibility(View.GONE);
            }

        }
        for (int i = 0; i < realLists.size(); i++) {
            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.drawable.six_check_text_def);
            textView.setText(aucoCartLists.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(WindowUtils.getColor(R.color.color_black));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            // The padding here and the right margin below are raw pixels, not dp.
            textView.setPadding(5, 0, 5, 0);

            if (i != realLists.size() - 1) {
                mLayoutParams.rightMargin = 5;
            }

            autoCartLyt.addView(textView, mLayoutParams);

        }

    }

    /**
     * 解析适配车型
     */
    private ArrayList<String> parserAutoCar(String carInfo) {
        // Returns null for empty input, a null parse result or an empty array. Any exception while
        // reading elements, for example an element that is not an object or lacks "name", is
        // printed and the names collected so far are returned.
        if (StringUtils.isEmpty(carInfo)) {
            return null;
        }

        ArrayList<String> autoCarts = new ArrayList<>();
        try {
            JsonArray arrayCarts = JsonTools.parseArray(carInfo);
            if (arrayCarts != null) {
                int SIZE = arrayCarts.size();
                if (SIZE > 0) {
                    for (int i = 0; i < SIZE; i++) {
                        JsonObject object = arrayCarts.get(i).getAsJsonObject();
                        String partModel = object.get("name").getAsString();
                        // The check runs before adding, so the list stops at six names: 8 entries
                        // yield 6, of which createAutoCartTag shows 5.
                        if(autoCarts.size() >= 6){
                            break;
                        }
                        autoCarts.add(partModel);
                    }
                }else{
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return autoCarts;
    }
}
