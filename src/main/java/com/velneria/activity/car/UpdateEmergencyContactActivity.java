/*
 * Edits one emergency contact of an SMS-notification item. onCreate reads the item and the
 * contact's position from the launching intent, shows the current number and registers for the
 * update reply. The save button checks the new number's format, refuses a number already in the
 * list, then sends the new and old numbers with the item id and the current car's serial number.
 * onMessageReceive dismisses the progress dialog, then finishes on a zero reply code or shows a
 * failure toast.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.SixUpdateEmergencyContactLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.Utils;

import java.util.Map;

public class UpdateEmergencyContactActivity extends BaseActivity {
    CarNotifySettingLogic carNotifySettingLogic;

    int position_contact;

    SmsNotifyEntitiy smsNotifyEntitiy;

    SixUpdateEmergencyContactLayoutBinding binding;

    /**
     * Holds the number shown at start. It is sent as old_mobile, and editing the text box does not
     * change it.
     */
    String contact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives -1, for which getContact returns "", so the field starts empty.
        position_contact = intent.getIntExtra("position_contact",-1);
        smsNotifyEntitiy = (SmsNotifyEntitiy) intent.getSerializableExtra("data");
        carNotifySettingLogic = new CarNotifySettingLogic(this);
        // Registration must happen before any save click, because the reply arrives only through
        // onMessageReceive with this message id.
        carNotifySettingLogic.addListener(this,CarNotifySettingLogic.UPDATE_EMERGENCY_CONTACT);
        binding = DataBindingUtil.inflate(inflater,R.layout.six_update_emergency_contact_layout,null,false);
        initView(R.drawable.six_back,R.string.sms_contact,binding.getRoot());
        contact = smsNotifyEntitiy.getContact(position_contact);
        binding.contact.setText(contact);
        binding.save.setOnClickListener(v -> {
            if(v.getId() == R.id.save){
                String myContact = binding.contact.getText().toString();
                if(!Utils.isMobileNO2Contact(myContact)){
                    showToast(R.string.phone_format_error);
                } else {
                    // Any number already in the list is refused, including the unchanged current
                    // number.
                    if(smsNotifyEntitiy.isContains(myContact)){
                        showToast(R.string.contact_is_exits);
                    } else {
                        // Cancelling the progress dialog also cancels the pending request.
                        showProgressDialog(getString(com.chad.library.R.string.loading),() -> {
                            carNotifySettingLogic.cancelRequest();
                        });
                        Map<String, String> params = new ArrayMap<>();
                        params.put("item_id", String.valueOf(smsNotifyEntitiy.item_id));
                        //新联系人
                        params.put("mobile",myContact);
                        //老联系人
                        params.put("old_mobile",contact);
                        params.put("serial_no", VehicleLogic.getInstance().getCurrentCarCord().getSerial_no());
                        carNotifySettingLogic.updateEmergencyContact(params);
                    }
                }
            }

        });
    }

    @Override
    public void onMessageReceive(Object tag, int messageID, Object... message) {
        // Messages from other senders or with other ids are ignored.
        if (tag instanceof CarNotifySettingLogic) {
            if (messageID == CarNotifySettingLogic.UPDATE_EMERGENCY_CONTACT) {
                dismissProgressDialog();
                // The reply's code: 0 means success.
                int errno = ((ServerBean) message[0]).getCode();
                if(errno == 0){
                    finish();
                    showToast(R.string.save_successful);
                } else {
                    showToast(R.string.save_fail);
                }
            }
        }
    }
}
