/*
 * Edits one personal-info field. The launching Intent supplies a serialized InputBuilder, which
 * sets up the edit box, names the field through its tag, and validates the text. On save, the text
 * is checked and sent through PersonalLogic as a one-entry map while a progress dialog waits for
 * the UPDATE message. That message closes the screen on success or shows a failure toast.
 */
package com.velneria.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.personal.PersonalLogic;
import com.renvenix.golo3.databinding.InputLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.velneria.input.InputBuilder;

import java.util.Map;

public class PersonalInfoUpdateActivity extends BaseActivity {
    private InputBuilder inputBuilder;
    private InputLayoutBinding binding;
    private PersonalLogic personalLogic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required: both onCreate and rightClick use the builder directly.
        inputBuilder = (InputBuilder) getIntent().getSerializableExtra("inputBuilder");
        String title = getIntent().getStringExtra("title");
        // Inflated before initView, which places the root as the page body with a single save
        // action on the title bar.
        binding = DataBindingUtil.inflate(inflater, R.layout.input_layout, null, false);
        initView(R.drawable.six_back, title, binding.getRoot(), new int[]{R.string.pre_save});
        inputBuilder.handlerEdit(binding.inputEdit);
        personalLogic = new PersonalLogic(this);
        // Subscribes to UPDATE so the server reply reaches onMessageReceive.
        personalLogic.addListener(this, PersonalLogic.UPDATE);
    }

    @Override
    protected void rightClick(int titleId, View v) {
        super.rightClick(titleId, v);
        String content = binding.inputEdit.getText().toString();
        if (inputBuilder.checkContent(content)) {
            // Single-entry map whose key is the builder's tag.
            Map<String, String> attrs = new ArrayMap<>();
            attrs.put(inputBuilder.tag, content);
            // Cancelling the progress dialog also cancels the pending request.
            showProgressDialog(R.string.loading, () -> {
                personalLogic.cancelRequest();
            });
            // The "driving_date" tag goes to the extended-info update, and every other tag goes to
            // the base-info update.
            if (inputBuilder.tag.equals("driving_date")) {
                personalLogic.updateExtUserInfo(attrs);
            } else {
                personalLogic.updateBaseInfo(attrs);
            }
        }
    }

    @Override
    public void onMessageReceive(Object who, int type, Object... values) {
        super.onMessageReceive(who, type, values);
        if (who instanceof PersonalLogic) {
            // Dismissed for any PersonalLogic message, before the type is checked.
            dismissProgressDialog();
            if (type == PersonalLogic.UPDATE) {
                ServerBean bean = (ServerBean) values[0];
                if (bean.isSuc()) {
                    showToast(R.string.personal_infomation_update_success);
                    finishActivity();
                } else {
                    showToast(R.string.personal_infomation_update_failed);
                }
            }
        }
    }
}
