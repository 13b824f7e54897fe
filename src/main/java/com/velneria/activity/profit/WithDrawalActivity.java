/*
 * Lets the user request a withdrawal of part of the available balance. A WithDrawalPresenter loads
 * the balance and the minimum amount, submits the request, and calls back refreshWithDrawalMoney
 * and refreshApplyWithDrawal on this view. The Profit it fetches is kept in a field and used both
 * by the "all" shortcut and by the checks in applyWithdrawal, which refuses every request until
 * that load has succeeded. A successful submission closes the screen through the result path that
 * ProfitActivity listens for.
 */
package com.velneria.activity.profit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.profit.Profit;
import com.renvenix.golo3.databinding.ActivityWithdrawalLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.google.gson.JsonObject;
import com.velneria.input.InputBuilder;
import com.velneria.presenter.withdrawal.WithDrawalContract;
import com.velneria.presenter.withdrawal.WithDrawalPresenter;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;

public class WithDrawalActivity extends BaseActivity implements WithDrawalContract.View {

    private ActivityWithdrawalLayoutBinding binding;
    private EditText moneyEdit;
    private List<BaseView> baseViewList;
    private InputBuilder inputBuilder;
    private WithDrawalContract.Presenter presenter;
    private Profit profit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WithDrawalPresenter(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_withdrawal_layout, null, false);
        initView(R.drawable.six_back, R.string.pre_withdrawal, binding.getRoot());
        binding.applyWithdrawalText.setOnClickListener(v -> applyWithdrawal());
        binding.withdrawalRecordText.setOnClickListener(v -> showActivity(WithDrawalRecordActivity.class));
        // Both labels show zero until the presenter returns the balance.
        refreshApplyWithdrawalMoney(0.00);
        refreshApplyWithdrawalMinMoney(0.00);
        moneyEdit = new EditText(this);
        moneyEdit.setBackground(null);
        inputBuilder = new InputBuilder().inputType(InputType.TYPE_CLASS_NUMBER);
        inputBuilder.handlerEdit(moneyEdit);
        TextView allText = new TextView(this);
        allText.setText(R.string.pre_all_withdrawal);
        allText.setTextColor(WindowUtils.getColor(R.color.color_03B097));
        allText.setOnClickListener(v -> {
            // The "all" shortcut fills the field with profit_freeze, which this screen treats as
            // the withdrawable amount. Before the balance has loaded, the shortcut does nothing.
            if(profit != null){
                inputBuilder.handlerEdit(moneyEdit, String.valueOf(profit.profit_freeze));
            }
        });
        baseViewList = new ArrayList<>();
        BaseView baseView = new BaseView(this).left(R.string.pre_withdrawal_money).middle(moneyEdit).right(allText);
        baseViewList.add(baseView);

        BaseViewUtils.addItems(this, baseViewList, binding.itemLayout, null);

        //获取账户数据
        presenter.getWithDrawalMoney();
    }

    @Override
    public void refreshWithDrawalMoney(ServerBean<Profit> bean) {
        // On success both labels are refilled from the result, and profit is stored for the checks
        // in applyWithdrawal and for the "all" shortcut.
        if (bean.isSuc()) {
            profit = bean.getData();
            refreshApplyWithdrawalMoney(profit.profit_freeze);
            refreshApplyWithdrawalMinMoney(profit.minmoney);
        } else {
            String msg = bean.getMsg();
            // The server message is shown, or a default text when that message is empty. Button 0
            // cancels and leaves the screen, and the other button retries the balance request.
            TipDialog1 tipDialog = (TipDialog1) new TipDialog1.Builder(this).
                    content(StringUtils.isEmpty(msg) ? getString(R.string.pre_get_withdrawal_money_fail) : msg).
                    buttonText(R.string.pre_cancel, R.string.again_try_click).
                    buttonClick((dialog, position, view) -> {
                        dialog.dismiss();
                        if (position == 0) {
                            finish();
                        } else {
                            presenter.getWithDrawalMoney();
                        }
                    }).build();
            tipDialog.show();
        }
    }

    private void refreshApplyWithdrawalMoney(double money) {
        // The amount with its currency suffix is both inserted into the label and used to pick the
        // part to color. For 12.5, the colored part is "12.5元".
        String color = money + "元";
        String m = String.format(getString(R.string.pre_withdrawalable_money), color);
        SpannableText spannableText = new SpannableText(m)
                .getColorSpannable(Color.parseColor("#44A4F8"), color);
        binding.withdrawalMoneyText.setText(spannableText.builder());
    }

    private void refreshApplyWithdrawalMinMoney(double money) {
        String m = String.format(getString(R.string.pre_withdrawal_min_money), money + "");
        binding.minMoneyText.setText(m);
    }

    private void applyWithdrawal() {
        // The checks run in this order: empty field, missing or zero balance, amount over the
        // balance, amount under the minimum. With a balance of 50 and a minimum of 10, an input of
        // 60 shows the over-balance toast, 5 shows the minimum toast, and 20 is sent to the
        // presenter.
        String money = moneyEdit.getText().toString();
        if (StringUtils.isEmpty(money)) {
            showToast(R.string.pre_please_input_withdrawal_money);
            return;
        }
        if (profit == null || profit.profit_freeze == 0) {
            showToast(R.string.pre_no_withdrawal_money);
            return;
        }

        double m = Double.parseDouble(money);
        if(m > profit.profit_freeze){
            showToast(R.string.pre_lt_withdrawal_money);
            return;
        }
        if(m < profit.minmoney){
            showToast(R.string.pre_gt_withdrawal_min_money);
            return;
        }

        presenter.applyWithDrawal(m);
    }

    @Override
    public void refreshApplyWithDrawal(ServerBean<JsonObject> bean) {
        boolean suc = bean.isSuc();
        String text = getString(R.string.pre_apply_withdrawal_send_suc);
        if (!suc) {
            text = bean.getMsg();
            // Code 1022 maps to the invalid-amount text and replaces any server message. Other
            // failures keep the server message, with a default text when it is empty.
            if (bean.getCode() == 1022) {
                text = getString(R.string.pre_withdrawal_money_invalid);
            } else if(StringUtils.isEmpty(text)){
                text = getString(R.string.pre_apply_withdrawal_send_fail);
            }
        }
        TipDialog1 tipDialog1 = (TipDialog1) new TipDialog1.Builder(this).
                content(text).
                buttonText(R.string.Ok).
                buttonClick((dialog, position, view) -> {
                    // The single OK button closes the screen only on success, through
                    // finishActivityForResultBack, which returns to ProfitActivity's request 1000.
                    // On failure only the dialog closes, so the user can change the amount and try
                    // again.
                    if (suc) {
                        finishActivityForResultBack();
                    } else {
                        dialog.dismiss();
                    }
                }).build();
        tipDialog1.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
