/*
 * Screen for picking a Bluetooth device. On creation it turns Bluetooth on, adds bonded devices to
 * BluetoothUtils' device list, and registers a receiver that adds found devices and updates bond
 * states in that list, refreshing the adapter after each change. Search clears the list and starts
 * discovery; Reset turns Bluetooth off and on in a background thread. Both show a progress dialog
 * through mHandler messages, and the dialog is dismissed when discovery finishes or the reset
 * ends. Tapping a row stores its address and name in BluetoothUtils' static fields, sends a
 * "BluetoothConnected" broadcast and closes the screen; onDestroy unregisters the receiver.
 */
package com.renvenix.golo3.car.bluetooth.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.car.bluetooth.utils.BluetoothAdapterUtils;
import com.renvenix.golo3.car.bluetooth.utils.BluetoothUtils;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.Utils;

/**
 * 类说明：蓝牙地址列表界面
 */
public class DeviceListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	private ListView listView;
	private Button btnReset;
	private Button btnSearch;
	/**
	 * Codes for mHandler: each BEGIN shows a progress dialog and each FINISH dismisses it.
	 */
	private final static int RESET_BEGIN = 1;
	private final static int RESET_FINISH = 2;
	private final static int SEARCH_BEGIN = 3;
	private final static int SEARCH_FINISH = 4;
	private BluetoothListAdapter adapter = null;
	private DiagAlertDialog  progressdialog = null;
	
	
	/**
	 * Created in a field initializer on the activity's main thread, so it is bound to the main
	 * looper; the reset thread uses it to change dialogs there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RESET_BEGIN:
                	createDialog(R.string.reset_bluetooth_connect);
                    break;
                    
                case RESET_FINISH:
                	diaglogDismiss();
                	break;
                
                case SEARCH_BEGIN:
                	createDialog(R.string.bluetoothconnect_button_searching);
                	break;
                	
                case SEARCH_FINISH:
                	diaglogDismiss();
                	break;
                default:
                    break;
            }
        }
    };
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// A found device goes into the shared list before the list is redrawn.
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				BluetoothDevice bt = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				BluetoothUtils.getInstance().addBTDevice(bt);
				adapter.notifyDataSetChanged();
			}else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				mHandler.sendEmptyMessage(SEARCH_FINISH);
			}else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
				BluetoothDevice bt = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				BluetoothUtils.getInstance().changeBondState(bt);
				adapter.notifyDataSetChanged();
			}
		}
	};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bluetooth_device_list);
		findViews();
		// initialize uses the views that findViews has just looked up, so the two calls keep this
		// order.
		initialize();
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Matches the registration made in initialize.
		unregisterBroadcast();
	}
	
	private void findViews() {
		listView = (ListView) findViewById(R.id.bluetooth_device_list);
		btnReset = (Button) findViewById(R.id.bluetooth_title_reset);
		btnSearch = (Button) findViewById(R.id.bluetooth_title_search);
	}
	
	private void initialize() {
		btnReset.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		// The adapter reads the list returned here; later changes to it show up through
		// notifyDataSetChanged.
		adapter = new BluetoothListAdapter(BluetoothUtils.getInstance().getDeviceList(), this);
		listView.setAdapter(adapter);
		BluetoothAdapterUtils.getInstance().openBluetooth(); 
    	BluetoothUtils.getInstance().addBondDeviceToList();
    	registerBroadcast();
	}

	@Override
	public void onClick(View v) {
		if(v == btnReset){
			btnResetListener();
		}else if(v == btnSearch){
			btSearchListener();
		}
	}

	private void btSearchListener(){
		mHandler.sendEmptyMessage(SEARCH_BEGIN);
		// The list is cleared before discovery starts; ACTION_FOUND broadcasts then refill it.
		BluetoothUtils.getInstance().clearAllDevice();
		BluetoothAdapterUtils.getInstance().startDiscovery();
		adapter.notifyDataSetChanged();
	}
	
	private void btnResetListener() {
		mHandler.sendEmptyMessage(RESET_BEGIN);
		// Bluetooth goes off and then on, with a 2.5 s wait after each step, about 5 s in all, off
		// the main thread. An interrupt only prints a stack trace and the reset carries on.
		new Thread(() -> {
			BluetoothAdapterUtils.getInstance().closeBluetooth();
			try {
				Thread.sleep(2500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			BluetoothAdapterUtils.getInstance().openBluetooth();
			try {
				Thread.sleep(2500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Sent from the background thread; mHandler dismisses the dialog on the main thread.
			mHandler.sendEmptyMessage(RESET_FINISH);
		}).start();

	}
	
	private void createDialog(int message){
		// Each call makes a new dialog and replaces the reference, so diaglogDismiss reaches only
		// the latest one.
		progressdialog = new DiagAlertDialog(this);
		progressdialog.setMessage(message);
		progressdialog.show();
	}

	private void diaglogDismiss(){
		if (progressdialog != null && progressdialog.isShow()) {
    		progressdialog.dismiss();
    	}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		listView.setClickable(false);
		// The position indexes BluetoothUtils' list directly, since the adapter's getItem returns
		// null.
		BluetoothUtils.curAddress = ((DeviceEntity) BluetoothUtils.getInstance().getDeviceList().get(position)).getAddreass();
		BluetoothUtils.curAddressName = ((DeviceEntity) BluetoothUtils.getInstance().getDeviceList().get(position)).getName();
		Utils.showToast(this, R.string.bluetoothconnect_get_bt_address_success);
		// Sent after curAddress and curAddressName are set, so receivers of this action can read
		// them.
		sendBroadcast(new Intent("BluetoothConnected"));
		finishActivity();
	}
	
	/**注销广播*/
	private void unregisterBroadcast() 
	{
	 unregisterReceiver(receiver);
	}
	
	/**注册广播*/
	private void registerBroadcast() {
		// onReceive acts only on FOUND, DISCOVERY_FINISHED and BOND_STATE_CHANGED;
		// DISCOVERY_STARTED arrives but is not handled.
		IntentFilter filter = new IntentFilter(
				BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(receiver, filter);
	}
}
