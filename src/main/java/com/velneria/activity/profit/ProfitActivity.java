/*
 * Displays the user's profit totals and a detail list, and links to the withdrawal and friend
 * invitation pages. onCreate registers this screen with a ProfitLogic for the account and list
 * messages, then requests both. Results arrive later in onMessageReceive, which updates the header
 * or the list. When the withdrawal screen, started with request code 1000, returns RESULT_OK, the
 * account is loaded again. onDestroy cancels any pending request.
 */
package com.velneria.activity.profit;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.business.logic.profit.Profit;
import com.renvenix.golo3.business.logic.profit.ProfitDetail;
import com.renvenix.golo3.business.logic.profit.ProfitLogic;
import com.renvenix.golo3.databinding.ActivityProfitLayoutBinding;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.renvenix.golo3.general.six.config.ConfigLogic;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.velneria.activity.score.ScoreInvitationWebViewActivity;
import com.velneria.utils.BindMobileHelper;

import java.util.ArrayList;
import java.util.List;

public class ProfitActivity extends BaseActivity {

    private ActivityProfitLayoutBinding binding;
    private ProfitLogic profitLogic;
    private MyRecyclerView myRecyclerView;
    private Profit profit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_profit_layout, null, false);
        initView(R.drawable.six_back, R.string.pre_my_profit, binding.getRoot());

        binding.profitTipText.setOnClickListener(v -> UrlWebViewActivity.start(this, WebViewEntity.create("https://h5.portal.example/?action=integral.income_spec")));
        // Request code 1000 is matched in onActivityResult, so a withdrawal that returns RESULT_OK
        // reloads the account.
        binding.withdrawalText.setOnClickListener(v -> showActivityForResult(WithDrawalActivity.class, 1000));
        binding.inviteFriendsText.setOnClickListener(v -> inviteFriend());
        // The invitation share is formatted with a fixed 30% figure, not a value from the server.
        binding.invitationProfitText.setText(String.format(getString(R.string.pre_invitation_profit), "30%"));
        binding.profitList.titleText.setText(R.string.pre_profit_list_detail);
        int color = WindowUtils.getColor(R.color.color_white);
        binding.profitList.titleText.setBackgroundColor(color);
        binding.profitList.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WindowUtils.getSp(com.chad.library.R.dimen.sp_16));
        // The list refreshes only from the bottom edge. Pulling there calls onLoadMore, which runs
        // getList again, while onRefresh does nothing.
        myRecyclerView = MyRecyclerView.create(this).refreshDirection(SwipeRefreshLayoutDirection.BOTTOM).
                onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onLoadMore() {
                        getList();
                    }
                }).build();
        myRecyclerView.intoOtherViewGroupMatchParent(binding.profitList.contentLayout);
        profitLogic = new ProfitLogic(this);
        // 3: account result, 2: list result
        profitLogic.addListener1(this, ProfitLogic.PROFIT_ACCOUNT, ProfitLogic.PROFIT_LIST);
        // An empty Profit gives setProfitAccount an object to read, so the header has values
        // before the account result arrives.
        profit = new Profit();
        setProfitAccount();
        getAccount();
        getList();
    }

    private void inviteFriend() {
        // The invitation address comes from configuration. If none is configured, the user sees an
        // error toast and nothing opens.
        String url = new ConfigLogic().getUrl("integral.invitation_record");
        if (StringUtils.isEmpty(url)) {
            showToast(R.string.pre_load_url_error);
            return;
        }
        // When BindMobileHelper reports no bound phone, the method stops here and the page is not
        // opened.
        if (!BindMobileHelper.isBindMobile(this)) return;
        StringBuilder task = new StringBuilder(url);
        // With no query in the URL, a '?' is added first. With a query that does not end in '?',
        // an '&' is added. The mobile parameter is appended after that.
        if (!url.contains("?")) {
            task.append("?");
        } else if (!url.endsWith("?")) {
            task.append("&");
        }
        task.append("&mobile=")
                .append(UserInfoManager.getInstance().getUserInfo().mobile);
        ScoreInvitationWebViewActivity.start(this, WebViewEntity.create(task.toString()), ScoreInvitationWebViewActivity.class);
    }

    void getAccount() {
        // The progress dialog is closed in onMessageReceive when the account result arrives,
        // whether the request succeeded or failed.
        showProgressDialog(com.chad.library.R.string.loading, null);
        profitLogic.getAccount();
    }

    void getList() {
        // The list uses its own loading view rather than the dialog. onMessageReceive replaces it
        // with the adapter or with the failure view.
        myRecyclerView.showLoadView(com.chad.library.R.string.loading);
        profitLogic.getList();
    }

    /**
     * Each of the three amounts is formatted into its label, and the amount's own text is then
     * passed to pick the part to enlarge and bold. The total uses 36sp, and the frozen and
     * unfrozen amounts use 30sp. For a total of 12.5, the "12.5" inside the total label is the
     * styled part.
     */
    private void setProfitAccount() {
        String accountStr = String.format(getString(R.string.pre_all_profiy), profit.profit_total + "");
        float szie = WindowUtils.getSp(R.dimen.sp_36);
        SpannableText spannableText = new SpannableText(accountStr)
                .getSizeSpannable(szie, profit.profit_total + "")
                .getStyleSpannable(Typeface.BOLD, profit.profit_total + "");
        binding.profitText.setText(spannableText.builder());

        String freezeStr = String.format(getString(R.string.pre_profit_freeze), profit.profit_freeze + "");
        float t = WindowUtils.getSp(R.dimen.sp_30);
        spannableText = new SpannableText(freezeStr)
                .getSizeSpannable(t, profit.profit_freeze + "")
                .getStyleSpannable(Typeface.BOLD, profit.profit_freeze + "");
        binding.profitFreezeText.setText(spannableText.builder());

        String unfreezeStr = String.format(getString(R.string.pre_profit_unfreeze), profit.profit_unfreeze + "");
        spannableText = new SpannableText(unfreezeStr)
                .getSizeSpannable(t, profit.profit_unfreeze + "")
                .getStyleSpannable(Typeface.BOLD, profit.profit_unfreeze + "");
        binding.profitUnfreezeText.setText(spannableText.builder());
    }

    @Override
    public void onMessageReceive(Object fromObj, int what, Object... arg2) {
        super.onMessageReceive(fromObj, what, arg2);
        switch (what) {
            case ProfitLogic.PROFIT_LIST:
                // Both messages carry a ServerBean as their first extra argument.
                ServerBean bean = (ServerBean) arg2[0];
                if (bean.isSuc()) {
                    refreshList((List<ProfitDetail>) bean.getData());
                } else {
                    // Code -9996 first swaps in an empty adapter so the old rows disappear. The
                    // failure view with a retry button is shown for every unsuccessful result, and
                    // retry calls getList again.
                    if (bean.getCode() == -9996) {
                        refreshList(new ArrayList<>());
                    }
                    myRecyclerView.loadFail(new LoadFailView.Builder(context).errorMsg(bean.showMsg()).errorBtnMsg(R.string.again_try_click).onCLick(v -> {
                        getList();
                    }).build());
                }
                break;
            case ProfitLogic.PROFIT_ACCOUNT:
                dismissProgressDialog();
                bean = (ServerBean) arg2[0];
                // On failure the header keeps the amounts it showed before.
                if (bean.isSuc()) {
                    profit = (Profit) bean.getData();
                    setProfitAccount();
                }
                break;
        }
    }

    /**
     * Each call builds a new adapter over the given list instead of appending rows, so the list
     * shows only the latest result.
     */
    private void refreshList(List<ProfitDetail> profitDetails) {
        // 26: data-binding variable id of the list item
        MyRecyclerViewAdapter1 adapter =
                new MyRecyclerViewAdapter1<>(R.layout.activity_profit_list_item, 26, profitDetails);
        myRecyclerView.setBaseAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            getAccount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (profitLogic != null) {
            profitLogic.cancelRequest();
        }
    }
}
