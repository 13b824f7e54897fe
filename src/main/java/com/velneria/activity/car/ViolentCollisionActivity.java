/*
 * Manages a vehicle's emergency contacts on one screen that switches between a contact list and an
 * edit form. The contact list comes from the SmsNotifyEntitiy passed in the launching intent and
 * is edited in place. Save and delete taps send request maps through CarNotifySettingLogic. The
 * results come back in onMessageReceive, which patches the local list and rebuilds the list panel.
 * The phone-book button asks for READ_CONTACTS when needed, opens the system phone picker, and
 * copies the picked name and number into the form.
 */
package com.velneria.activity.car;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.AddEmergencyContactLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加紧急联系人Activity
 *
 */
public class ViolentCollisionActivity extends BaseActivity {

    /**
     * Inflated in onCreate before initData and initView, because every later view access goes
     * through it.
     */
    private AddEmergencyContactLayoutBinding binding;
    /**
     * 联系人列表
     */
    private List<EmergencyContact> contacts;
    /**
     * 当前选择的联系人
     */
    private EmergencyContact curContact;
    /**
     * 原来联系电话
     */
    private String mOldPhone;
    /**
     * 是否展示添加联系人界面
     */
    private boolean mShowAddContactView;
    /**
     * Supplies item_id for both save and delete requests, and owns the list that contacts points
     * to.
     */
    private SmsNotifyEntitiy smsNotifyEntitiy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent; its root is handed to BaseActivity.initView
        // together with the back icon and the title.
        binding = DataBindingUtil.inflate(inflater, R.layout.add_emergency_contact_layout, null, false);
        initView(R.drawable.six_back, R.string.emergency_contact, binding.getRoot());
        // initData must run first, because initView decides which panel to show from the size of
        // contacts.
        initData();
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // With no contacts the edit form opens in add mode and the list panel is hidden; otherwise
        // the list is shown and the form is hidden.
        if (contacts == null || contacts.size() < 1) {
            showAddEmergencyContact(true, null);
            newEmergencyContact(false);
        } else {
            showAddEmergencyContact(false, null);
            newEmergencyContact(true);
        }
        binding.phoneBook.setOnClickListener(new PhoneBookClickListener());
        // This resets the flag that showAddEmergencyContact(true, …) just set. When the screen
        // opens on an empty list, the back button therefore leaves the activity instead of
        // switching panels.
        mShowAddContactView = false;
    }

    private CarNotifySettingLogic carNotifySettingLogic;

    /**
     * 初始化数据
     */
    private void initData() {
        if (getIntent() != null) {
            smsNotifyEntitiy = (SmsNotifyEntitiy) getIntent().getSerializableExtra("data");
            if (smsNotifyEntitiy.emergency_contact_info == null) {
                smsNotifyEntitiy.emergency_contact_info = new ArrayList<>();
            }
            // contacts is the same list object as the entity's emergency_contact_info, so adds and
            // removes in onMessageReceive change the entity too.
            contacts = smsNotifyEntitiy.emergency_contact_info;
        } else {
            contacts = new ArrayList<>();
        }
        carNotifySettingLogic = new CarNotifySettingLogic(this);
        // Registers for the update and delete result types; the library delivers their results to
        // onMessageReceive.
        carNotifySettingLogic.addListener1(this, CarNotifySettingLogic.UPDATE_EMERGENCY_CONTACT, CarNotifySettingLogic.DELET_EMERGENCY_CONTACT);
    }

    /**
     * @param isshow 是否显示添加联系人界面
     * @param emergencyContact 要编辑的联系人，新增时为null
     */
    private void showAddEmergencyContact(boolean isshow, EmergencyContact emergencyContact) {
        // In edit mode curContact is set to the row's contact, while null selects add mode and
        // hides the delete button. mOldPhone keeps the number shown when the form opened, and it
        // is empty for a new contact. Save later sends it as old_mobile, and delete sends it as
        // mobile.
        if (isshow) {
            curContact = emergencyContact;
            String name = "";
            String phone = "";
            if (emergencyContact == null) {
                binding.delet.setVisibility(View.GONE);
            } else {
                name = emergencyContact.name;
                phone = emergencyContact.mobile;
                binding.delet.setVisibility(View.VISIBLE);
            }
            mOldPhone = phone;
            mShowAddContactView = true;
            binding.contacts.setText(name);
            binding.phone.setText(phone);
            binding.addContactsLl.setVisibility(View.VISIBLE);
            binding.save.setVisibility(View.VISIBLE);
            // The listeners are attached again on every opening; they read mOldPhone and the form
            // fields when tapped, not when they are created.
            binding.save.setOnClickListener(new SaveClickListener());
            binding.delet.setOnClickListener(new DeletClickListener());

        } else {
            // Hiding the form leaves curContact and mOldPhone as they were; onMessageReceive still
            // relies on curContact after the form closes.
            binding.addContactsLl.setVisibility(View.GONE);
            binding.delet.setVisibility(View.GONE);
            binding.save.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the list panel from contacts. Each contact becomes a row reading "name mobile", and
     * an add row is appended while there are fewer than 3 contacts. Two contacts give 3 rows;
     * three contacts give 3 rows with no add row. Exceptions while inflating are printed and
     * otherwise swallowed.
     */
    private void newEmergencyContact(boolean isshow) {
        try {
            if (isshow) {
                mShowAddContactView = false;
                binding.emergencyContact11.setVisibility(View.VISIBLE);
                // Clearing first keeps repeated rebuilds after save or delete from stacking
                // duplicate rows.
                binding.emergencyContact11.removeAllViews();
                for (int i = 0; i < contacts.size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.add_contact_item, null);
                    TextView name = view.findViewById(R.id.emergency_contact_one_tv);
                    name.setText(contacts.get(i).name + " " + contacts.get(i).mobile);
                    view.setOnClickListener(new ContactClickListener(contacts.get(i)));
                    binding.emergencyContact11.addView(view);
                }
                if (contacts.size() < 3) {
                    View addContactView = LayoutInflater.from(this).inflate(R.layout.add_contact_view_item, null);
                    addContactView.setOnClickListener(new AddContactClickListener());
                    binding.emergencyContact11.addView(addContactView);
                }
            } else {
                binding.emergencyContact11.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void leftClick(View view) {
        // While the form is open, back returns to the list panel instead of closing the activity.
        if (mShowAddContactView) {
            binding.tipTips.setVisibility(View.VISIBLE);
            newEmergencyContact(true);
            showAddEmergencyContact(false, null);
        } else {
            super.leftClick(view);
        }
    }

    @Override
    public void onMessageReceive(Object sender, int type, Object... params) {
        if (sender instanceof CarNotifySettingLogic) {
            switch (type) {
                case CarNotifySettingLogic.UPDATE_EMERGENCY_CONTACT:
                    dismissProgressDialog();
                    ServerBean serverBean = (ServerBean) params[0];
                    if (serverBean.isSuc()) {
                        // A null curContact means the form was in add mode, so a new entry built
                        // from the current field text is appended. Otherwise the selected object
                        // is updated in place, and its list row shows the new values after the
                        // rebuild below.
                        if (null == curContact) {
                            EmergencyContact emergencyContact = new EmergencyContact();
                            emergencyContact.name = binding.contacts.getText().toString();
                            emergencyContact.mobile = binding.phone.getText().toString();
                            contacts.add(emergencyContact);
                        } else {
                            curContact.name = binding.contacts.getText().toString();
                            curContact.mobile = binding.phone.getText().toString();
                        }
                        binding.tipTips.setVisibility(View.VISIBLE);
                        newEmergencyContact(true);
                        showAddEmergencyContact(false, null);
                    } else {
                        String msg = serverBean.getMsg();
                        // The server's message is shown when present; otherwise the generic
                        // save-failed string is used.
                        showToast(TextUtils.isEmpty(msg) ? getResources().getString(R.string.save_fail) : msg);
                    }
                    break;
                case CarNotifySettingLogic.DELET_EMERGENCY_CONTACT:
                    dismissProgressDialog();
                    ServerBean serverBean1 = (ServerBean) params[0];
                    if (serverBean1.isSuc()) {
                        // List.remove(Object) drops the first element equal to curContact, which
                        // is the contact whose form was open when delete was tapped.
                        contacts.remove(curContact);
                        binding.tipTips.setVisibility(View.VISIBLE);
                        newEmergencyContact(true);
                        showAddEmergencyContact(false, null);
                    } else {
                        String msg = serverBean1.getMsg();
                        showToast(TextUtils.isEmpty(msg) ? getResources().getString(R.string.delete_fail) : msg);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Request code for the READ_CONTACTS prompt; it must differ from REQUEST_ADDRESSBOOK so the
     * two callbacks can be told apart.
     */
    private final int REQUEST_PERMISSION_ADDRESSBOOK = 10;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_ADDRESSBOOK) {
            // A single permission was requested, so grantResults[0] holds its outcome.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // This MIME type makes the picker list phone-number rows, so the returned Uri
                // points at one phone row.
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent, REQUEST_ADDRESSBOOK);
            } else {
                new AlertDialog.Builder(ViolentCollisionActivity.this)
                        .setTitle(R.string.initializeTilte)
                        .setMessage("您已经拒绝了获取联系人权限，请手动设置")
                        .show();
            }
        }
    }

    /**
     * Request code for the picker; onActivityResult routes it to getPhoneContacts.
     */
    private final int REQUEST_ADDRESSBOOK = 11;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any non-OK result leaves the form untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESSBOOK:
                    getPhoneContacts(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 从电话簿中选择
     *
     * @param data
     */
    private void getPhoneContacts(Intent data) {
        // The picked Uri is queried for just the display name and the number, and the result goes
        // into the form's two fields. Any exception is printed and the fields keep their previous
        // text.
        try {
            String uName = "";
            String pNumber = "";
            String[] projection = {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER };
            if (data != null) {
                Uri mResolver = data.getData();
                if (mResolver != null) {

                    Cursor localCursor = getContentResolver().query(mResolver, projection,
                            null, null, null);
                    // If the cursor held several rows, the values of the last row would win.
                    while (localCursor.moveToNext()) {
                        uName = localCursor
                                .getString(localCursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                        pNumber = localCursor
                                .getString(localCursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    localCursor.close();
                    if (null != pNumber) {
                        // Dashes become spaces, and then all spaces are removed: "12-34 56"
                        // becomes "12 34 56" and then "123456".
                        pNumber = pNumber.replaceAll("-", " ");
                        pNumber = pNumber.replaceAll(" ", "");// 注意！中间那个replace要打带空格去除的字符串
                    }
                }
                // When the intent carries no Uri, both fields are cleared to empty strings.
                binding.contacts.setText(uName);
                binding.phone.setText(pNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否有读取联系人权限
     */
    private class PhoneBookClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // On Android 6.0 and later, READ_CONTACTS is checked at runtime first; older versions
            // open the picker directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 先判断有没有权限
                if (ActivityCompat.checkSelfPermission(ViolentCollisionActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    // The user's answer arrives in onRequestPermissionsResult, which opens the
                    // picker if access was granted.
                    ActivityCompat.requestPermissions(ViolentCollisionActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_PERMISSION_ADDRESSBOOK);
                } else {
                    // 有权限，处理
                    getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, null, null, null);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    startActivityForResult(intent, REQUEST_ADDRESSBOOK);
                }
            } else { // 手机版本低于Android6.0
                getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, null, null, null);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent, REQUEST_ADDRESSBOOK);
            }
        }
    }

    private class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String toString = binding.phone.getText().toString();
            // A number that Utils.isMobileNO2Contact rejects stops here with a toast, and no
            // request is sent.
            if (!Utils.isMobileNO2Contact(toString)) {
                showToast(R.string.phone_format_error);
                return;
            }
            // Cancelling the progress dialog cancels the pending logic request.
            showProgressDialog(getString(com.chad.library.R.string.loading), () -> carNotifySettingLogic.cancelRequest());
            Map<String, String> map = new ArrayMap<>();
            map.put("item_id", smsNotifyEntitiy.item_id);
            map.put("mobile", toString);
            // For a new contact this is the empty string from showAddEmergencyContact.
            map.put("old_mobile", mOldPhone);
            map.put("full_name", binding.contacts.getText().toString());
            // Ties the contact to the serial number of the vehicle currently selected in
            // VehicleLogic.
            map.put("serial_no", VehicleLogic.getInstance().getCurrentCarCord().getSerial_no());
            carNotifySettingLogic.updateEmergencyContact(map);
        }
    }

    private class DeletClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Map<String, String> map = new ArrayMap<>();
            map.put("item_id", smsNotifyEntitiy.item_id);
            map.put("serial_no", VehicleLogic.getInstance().getCurrentCarCord().getSerial_no());
            // The contact to delete is identified by the number it had when the form opened.
            map.put("mobile", mOldPhone);
            // The outcome arrives as DELET_EMERGENCY_CONTACT in onMessageReceive, which removes
            // curContact locally when it succeeds.
            carNotifySettingLogic.deletEmergencyContact(map);
        }
    }

    private class ContactClickListener implements View.OnClickListener {
        /**
         * Each row's listener holds its own contact object, so tapping a row opens the form on
         * that exact list element.
         */
        EmergencyContact contact;

        ContactClickListener(EmergencyContact contact) {
            this.contact = contact;
        }

        @Override
        public void onClick(View view) {
            // Editing an existing contact hides tipTips, while the add row and the post-save paths
            // make it visible.
            binding.tipTips.setVisibility(View.GONE);
            newEmergencyContact(false);
            showAddEmergencyContact(true, contact);
        }
    }

    private class AddContactClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            binding.tipTips.setVisibility(View.VISIBLE);
            newEmergencyContact(false);
            showAddEmergencyContact(true, null);
        }
    }
}
