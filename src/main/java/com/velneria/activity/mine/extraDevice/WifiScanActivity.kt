/*
 * Lets the user point a device, identified by the "deviceSn" extra, at a WiFi network. A local
 * scan fills the list, and a hotspot can also be entered by hand. The scan result broadcast
 * reaches onResult, which removes duplicates, sorts and puts the network the device reports as
 * connected at the top. DeviceLogic requests for get, set and delete come back through
 * onMessageReceive. After a successful set, loop keeps asking for the status until the device
 * reports a complete connection. onActivityResult rescans when the user returns from the location
 * or permission screens.
 */
package com.velneria.activity.mine.extraDevice

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic
import com.renvenix.golo3.general.control.RecyclerViewActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.ThreadPoolManager
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.BottomDiag
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.MySwipeRefreshView
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.general.view.load.LoadFailView
import com.google.gson.internal.LinkedTreeMap

class WifiScanActivity : RecyclerViewActivity(), PropertyListener, WifiBroadcastReceiver.ResultListener {

    /**
     * Serial number from the "deviceSn" extra. It is passed to every DeviceLogic request and is
     * null if start was called without one.
     */
    private var sn: String? = null
    private var mDeviceLogic: DeviceLogic? = null
    private var wifiBReceiver: WifiBroadcastReceiver? = null
    private var mWifiManager: WifiManager? = null
    /**
     * Created once by the empty refreshAdapter call in onCreate. It also holds the connected
     * network as selectWifiEntity.
     */
    private var adapter1: MyAdapter? = null
    /**
     * Set to true after a successful SET_WIFI. From then on, every GET_WIFI response that is not a
     * complete connection requests the status again.
     */
    private var loop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sn = intent.getStringExtra("deviceSn")
        initRecyclerView(R.drawable.six_back, R.string.pre_wifi_setting, create()
                .onRefreshListener(object : MySwipeRefreshView.OnRefreshListener {
                    override fun onRefresh() {
                        scanWifi()
                    }

                    override fun onLoadMore() {
                    }
                }).refreshDirection(SwipeRefreshLayoutDirection.TOP), R.string.use_hotsopt)
        // The adapter is created empty at the start, so scan results and the status response
        // always have an adapter to update.
        refreshAdapter(ArrayList())
        mDeviceLogic = DeviceLogic(this)
        // These are the same event ids handled in onMessageReceive: 38 for delete, 39 for set and
        // 40 for the connection status.
        mDeviceLogic!!.addListener1(this, DeviceLogic.DEL_WIFI, DeviceLogic.GET_WIFI, DeviceLogic.SET_WIFI)

        mWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // This activity is the result listener, so scan broadcasts arrive at onResult or onFail.
        wifiBReceiver = WifiBroadcastReceiver(this, this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // The receiver is registered before the first scan starts, so a result that arrives
        // quickly is not missed. It is unregistered in onDestroy.
        registerReceiver(wifiBReceiver, intentFilter)
        // The local scan and the device status request run independently. Whichever answers second
        // still ends with the connected network at the top, through handResult.
        scanWifi()
        getWifi()
    }

    private fun showDelDialog() {
        // The sheet has one item, and choosing it (position 0) starts the delete. The result
        // arrives as DEL_WIFI.
        BottomDiag.Builder(this).items(getString(R.string.pre_del_wifi)).onItemClickListener { dialog, position ->
            if (position == 0) {
                showProgressDialog(R.string.deleting, null)
                mDeviceLogic?.delWIFI(sn)
            }
        }.withCancel(true).builder().show()
    }

    override fun rightClick(clickIndex: Int, view: View) {
        super.rightClick(clickIndex, view)
        // Returns without a dialog when Utils.isTooWorryClick() is true.
        if (Utils.isTooWorryClick()) {
            return
        }
        val top = TextView(this)
        top.text = getString(R.string.pre_please_open_hot)

        val wifiName = EditText(context)
        wifiName.hint = getString(R.string.pre_input_hot_wifi_name)
        // The fields are prefilled from the last saved hotspot, with "" when none was saved.
        wifiName.setText(SPUtils.getInstance().get("hotspot_name", ""))
        val wifiPsw = EditText(context)
        wifiPsw.hint = getString(R.string.pre_input_hot_wifi_psw)
        wifiPsw.setText(SPUtils.getInstance().get("hotspot_psw", ""))
        val layout = LinearLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(top)
        layout.addView(wifiName)
        layout.addView(wifiPsw)
        // Position 1 is the second button (b_ok). Any other position only closes the dialog.
        TipDialog1.Builder(context).title(R.string.pre_connection_local_hot).contentView(layout).buttonText(R.string.pre_cancel, R.string.b_ok).cancelable(true).buttonClick { dialog, position, id ->
            if (position == 1) {
                val name = wifiName.text.toString()
                if (StringUtils.isEmpty(name)) {
                    showToast(R.string.pre_input_ok_local_wifi_name)
                    return@buttonClick
                }
                val psw = wifiPsw.text.toString()
                if (StringUtils.isEmpty(psw)) {
                    showToast(R.string.pre_input_ok_local_wifi_psw)
                    return@buttonClick
                }
                // The request is sent before the dialog closes, and its result arrives as
                // SET_WIFI.
                setHotData(name, psw)
                dialog!!.dismiss()
                // The values are saved only after both fields pass the empty check. rightClick
                // uses them to prefill the fields next time.
                SPUtils.getInstance().save("hotspot_name", name)
                SPUtils.getInstance().save("hotspot_psw", psw)
            } else {
                dialog!!.dismiss()
            }
        }.build().show()
    }

    private fun setHotData(name: String, psw: String?) {
        // The progress dialog opened here is closed by the next DeviceLogic event in
        // onMessageReceive.
        showProgressDialog(com.chad.library.R.string.loading, null)
        mDeviceLogic?.setWifiInfo(sn, name, psw)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null only if onCreate did not reach the receiver creation.
        if (wifiBReceiver != null) {
            unregisterReceiver(wifiBReceiver)
        }
        mDeviceLogic?.cancelRequest()
        // Cancels the task threads registered under this activity's simple class name.
        ThreadPoolManager.getInstance(javaClass.simpleName).cancelTaskThreads(javaClass.simpleName, true)
    }

    override fun onResult(scanResults: List<ScanResult?>?) {
        dismissLoadView()
        val wifiEntities = ArrayList<WifiEntity?>()
        // A null result list throws here.
        for (scanResult in scanResults!!) {
            val wifi = WifiEntity.createEntity4ScanResult(scanResult)
            // Duplicates are found through WifiEntity equality. The first entry for each network
            // is kept, and entries that could not be converted are skipped.
            if (wifi != null && !wifiEntities.contains(wifi)) {
                wifiEntities.add(wifi)
            }
        }
        // Called even for an empty list, so the list is refreshed. If the device reports a
        // connected network, handResult keeps it as the only row. Example: the scan finds nothing
        // but "Home" is connected, so the list shows Home and no failure view.
        handResult(wifiEntities)
        if (wifiEntities.isEmpty()) {
            // This is checked after handResult has refreshed the list. The failure view appears
            // only when the refreshed list has no data.
            if (!myRecyclerView.hasData()) {
                loadFail(LoadFailView.Builder(this).errorMsg(R.string.pre_search_nearby_wifi_not_data).errorBtnMsg(R.string.again_try_click).onCLick {
                    scanWifi()
                }.build())
            } else {
                dismissLoadView()
            }
        }
    }

    /**
     * Reached when startScan returns false on the worker thread, through runOnUiThread, and from
     * the receiver. Retry runs the whole permission and scan path again.
     */
    override fun onFail() {
        loadFail(LoadFailView.Builder(this).errorMsg(R.string.pre_wifi_scan_fail).errorBtnMsg(R.string.again_try_click).onCLick {
            scanWifi()
        }.build())
    }

    /**
     * Locks on the activity, because both onResult and the GET_WIFI handling call this method.
     */
    @Synchronized
    private fun handResult(wifiEntities: MutableList<WifiEntity?>) {
        // Sorts by the first character only, in descending order, so "Zeta" comes before "Alpha".
        // Names sharing a first character keep their scan order because the sort is stable. An
        // empty name would throw here.
        wifiEntities.sortWith { o1, o2 -> o2!!.name[0].compareTo(o1!!.name[0]) }
        // The connected network is always listed first
        if (adapter1 != null) {
            val selectWifiEntity = adapter1!!.selectWifiEntity
            if (selectWifiEntity != null) {
                // Removes the scanned copy that is equal to the selection, then puts the selection
                // at index 0. The connected network is listed even when the scan did not find it.
                wifiEntities.remove(selectWifiEntity)
                wifiEntities.add(0, selectWifiEntity)
            }
        }
        // The sorted list is handed to refreshAdapter, which only replaces the data because the
        // adapter already exists.
        refreshAdapter(wifiEntities)
    }

    /**
     * Only the first call creates the adapter and its click handling, and every later call only
     * replaces the data.
     */
    private fun refreshAdapter(scanResults: List<WifiEntity?>) {
        if (adapter1 != null) {
            adapter1!!.setNewData(scanResults)
        } else {
            adapter1 = MyAdapter(scanResults)
            adapter1!!.setOnItemClickListener { adapter, view, position ->
                if (Utils.isTooWorryClick()) {
                    return@setOnItemClickListener
                }
                // The item is taken from the adapter at click time, so it matches the list
                // currently shown.
                val item = adapter1!!.getItem(position)
                // Tapping the connected network offers deletion instead of asking for a password.
                if (item == adapter1!!.selectWifiEntity) {
                    showDelDialog()
                } else {
                    // A new password field is built for each tap, so no text is carried over from
                    // another network.
                    val wifiPsw = EditText(context)
                    wifiPsw.hint = getString(R.string.pre_input_wifi_psw)
                    TipDialog1.Builder(context).title(item?.name).contentView(wifiPsw).buttonText(R.string.pre_cancel, R.string.b_ok).cancelable(true).buttonClick { dialog, position2, id ->
                        if (position2 == 1) {
                            val psw = wifiPsw.text.toString()
                            if (StringUtils.isEmpty(psw)) {
                                showToast(R.string.pre_input_ok_wifi_psw)
                                return@buttonClick
                            }
                            // The chosen scanned network goes through the same setWifiInfo call as
                            // the hotspot entered by hand.
                            setHotData(item?.name!!, psw)
                            dialog!!.dismiss()
                        } else {
                            dialog!!.dismiss()
                        }
                    }.build().show()
                }
            }
            setAdapter(adapter1)
        }
    }

    /**
     * Asks for location permission, checks that location is enabled, and starts a scan. The scan
     * result arrives later through the receiver, not from this method.
     */
    private fun scanWifi() {
        PermissionUtils.reqLocationPermission(this, object : PermissionUtils.RequestPermissionCallBack {
            override fun agree() {
                if (Utils.isOpenLocation(this@WifiScanActivity)) {
                    showLoadView(R.string.pre_search_wifi)
                    // startScan runs on a worker thread, and only a failed start switches back to
                    // the UI thread.
                    ThreadPoolManager.getInstance(javaClass.simpleName).startTaskThread {
                        val scanSuc = mWifiManager!!.startScan()
                        if (!scanSuc) {
                            runOnUiThread { onFail() }
                        }
                    }
                } else {
                    // Request code 2000 is matched in onActivityResult, which rescans. If the
                    // callback runs and nothing is listed, the screen closes.
                    PermissionUtils.openLocation(this@WifiScanActivity, getString(R.string.pre_scan_wifi_open_location), 2000) {
                        if (!myRecyclerView.hasData()) {
                            finish()
                        } else {
                            dismissLoadView()
                        }
                    }
                }
            }

            override fun rejection() {
                // Request code 4000 also triggers a rescan in onActivityResult.
                PermissionUtils.openSetting(this@WifiScanActivity, getString(R.string.request_location_permission), 4000) {
                    if (!myRecyclerView.hasData()) {
                        finish()
                    } else {
                        dismissLoadView()
                    }
                }
            }

        })

    }

    private fun getWifi() {
        // Closed again by any DeviceLogic event in onMessageReceive.
        showProgressDialog(com.chad.library.R.string.loading, null)
        mDeviceLogic?.getWifiInfo(sn)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is DeviceLogic) {
            // Any DeviceLogic event closes the progress dialog, whichever request opened it.
            dismissProgressDialog()
            when (eventID) {
                DeviceLogic.DEL_WIFI -> {
                    // Each of the three events carries a ServerBean as its first argument.
                    val serverBean = args[0] as ServerBean<*>
                    if (serverBean.isSuc) {
                        showToast(R.string.pre_del_suc)
                        // After a successful delete there is nothing left to show, so the screen
                        // closes.
                        finish()
                    } else {
                        showToast(R.string.pre_del_fail)
                    }
                }
                DeviceLogic.SET_WIFI -> {
                    val serverBean = args[0] as ServerBean<*>
                    if (serverBean.isSuc) {
                        showToast(R.string.pre_wifi_send_tip)
                        // Starts polling. Every event 40 that does not report a complete
                        // connection calls getWifi again.
                        loop = true
                        getWifi()
                    } else {
                        showToast(R.string.set_fail)
                    }
                }
                DeviceLogic.GET_WIFI -> {
                    if (adapter1 != null) {
                        // The selection is cleared before parsing. Any response that is not a
                        // complete connected status leaves nothing selected.
                        adapter1!!.selectWifiEntity = null
                    }
                    val serverBean = args[0] as ServerBean<*>
                    if (serverBean.isSuc) {
                        // The status data is a string map with "status", "name" and "address"
                        // keys.
                        val tree = serverBean.data as LinkedTreeMap<String?, String?>
                        // The status is compared as a string, so a missing "status" key counts as
                        // not connected.
                        val connect = "1" == tree["status"]
                        if (connect) {
                            val name = tree["name"]
                            val address = tree["address"]
                            if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(address)) {
                                if (adapter1 != null) {
                                    adapter1!!.selectWifiEntity = WifiEntity(name!!, address!!)
                                }
                                // The list is re-sorted only when it already holds scan results,
                                // so the connected network moves to the top. With no results yet,
                                // the next onResult places it there.
                                if (adapter1?.data!!.isNotEmpty()) {
                                    handResult(adapter1?.data!!)
                                }
                                // The toast appears only while polling after a set, so the first
                                // status request in onCreate shows none.
                                if (loop) {
                                    showToast(R.string.pre_wifi_is_connected)
                                }
                                // Returning here skips the re-request below. A connected status
                                // with both a name and an address is the only thing that ends the
                                // polling.
                                return
                            }
                        }
                    }
                    // Keep polling until the device reports a connection
                    if (loop) {
                        getWifi()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes rescan whatever resultCode is, so agree() checks the permission and location
        // state again.
        if (requestCode in listOf(2000, 4000)) {
            scanWifi()
        }
    }

    /**
     * Takes the row layout, the value 38 and the initial list.
     */
    private class MyAdapter(deviceList: List<WifiEntity?>) : MyRecyclerViewAdapter1<WifiEntity>(R.layout.wifi_item_layout, 38, deviceList) {

        /**
         * Set and cleared in the GET_WIFI handling. Rows are compared with it by name through
         * WifiEntity.equals.
         */
        var selectWifiEntity: WifiEntity? = null

        override fun convert(helper: MyRecyclerViewAdapter1.GenericViewHolder?, itemEntity: WifiEntity?) {
            super.convert(helper, itemEntity)
            val position = helper!!.adapterPosition
            // The header view is only shown on the first row
            val head = helper.getView<View>(R.id.key_value)
            val params = head.layoutParams
            // Rows are recycled, so both branches must set the size. Otherwise a former first row
            // would keep its header.
            if (position == 0){
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }else{
                params.width = 0
                params.height = 0
            }
            head.layoutParams = params
            (helper.getView<View>(R.id.value_text) as TextView).text = itemEntity!!.name
            (helper.getView<View>(R.id.address_text) as TextView).text = itemEntity.address
            if (itemEntity == selectWifiEntity) {
                // The check mark depends on WifiEntity equality with the selection. The else
                // branch clears it on recycled rows.
                helper.setImageDrawable(R.id.gou, WindowUtils.getDra(R.drawable.pre_single_selected))
            } else {
                helper.setImageDrawable(R.id.gou, null)
            }
        }
    }

    /**
     * One scanned or connected network. Two entries are equal when their names (SSID) are equal, so
     * the access points of one network count as one entry.
     */
    class WifiEntity(val name: String, val address: String) {

        /**
         * Example: WifiEntity("Home", "aa") equals WifiEntity("Home", "bb"), so contains in
         * onResult and remove in handResult treat them as one entry.
         */
        override fun equals(other: Any?): Boolean = other is WifiEntity && other.name == name

        /**
         * Built from the name only, to match equals.
         */
        override fun hashCode(): Int = name.hashCode()

        companion object {
            /**
             * A hidden network (empty SSID) cannot be chosen and gives null.
             */
            @JvmStatic
            fun createEntity4ScanResult(scanResult: ScanResult?): WifiEntity? {
                if (scanResult == null || StringUtils.isEmpty(scanResult.SSID)) return null
                // A missing BSSID becomes "", so address is never null.
                return WifiEntity(scanResult.SSID, scanResult.BSSID ?: "")
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, sn: String?) {
            val intent = Intent(context, WifiScanActivity::class.java)
            // The "deviceSn" key must match the key read in onCreate.
            intent.putExtra("deviceSn", sn)
            context.startActivity(intent)
        }
    }
}
