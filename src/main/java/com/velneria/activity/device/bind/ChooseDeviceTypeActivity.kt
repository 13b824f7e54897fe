/*
 * Shows a vertical list of bindable device types and, when one is tapped, stores its type string
 * in BindDeviceManager.bindType and opens BindDeviceActivity. onCreate inflates the layout and
 * keeps the screen on. It then calls refreshList, which wires the RecyclerView to a FastAdapter
 * and fills it with BindDeviceItem rows wrapping DeviceType values, and clickEvent, which makes
 * the back image finish the activity.
 */
package com.velneria.activity.device.bind

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.ActivityBindDeviceBinding
import com.renvenix.golo3.databinding.ActivityDeviceTypeItemxBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.velneria.activity.device.bind.obd.BindDeviceActivity
import com.velneria.utils.setRvLineX
import java.io.Serializable

class ChooseDeviceTypeActivity : BaseActivity() {
    /**
     * Assigned in onCreate before refreshList and clickEvent read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityBindDeviceBinding
    val itemAdapter = ItemAdapter<BindDeviceItem>()
    /**
     * Wraps itemAdapter, so rows added to or cleared from itemAdapter are what the RecyclerView
     * shows.
     */
    val fastAdapter: FastAdapter<BindDeviceItem> = FastAdapter.with(itemAdapter)
    /**
     * Replaced by a new list on each refreshList call rather than edited in place.
     */
    var itemList: List<BindDeviceItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.translucentStatusBar(this, false)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_008875))
        // Inflated with no parent and attached through setContentView on the next line.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_bind_device, null, false)
        setContentView(mBinding.getRoot())
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Both calls below read mBinding, so they must stay after the inflation above.
        refreshList()
        clickEvent()
    }

    private fun clickEvent() {
        mBinding.imgBack.setOnClickListener { finish() }
    }

    private fun refreshList() {
        mBinding.rvCar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.rvCar.adapter = fastAdapter
        // The third parameter is the tapped item; if its deviceType is null, bindType becomes null
        // and BindDeviceActivity still opens. Returning false reports the click as not consumed.
        fastAdapter.onClickListener = { v, a, i, p ->
            BindDeviceManager.bindType = i.deviceType?.mtype
            showActivity(BindDeviceActivity::class.java)
            false
        }
        setRvLineX(this, mBinding.rvCar)
        // a type whose icon cannot be loaded yields an item without a device type
        itemList = arrayOf<DeviceType?>(
            WindowUtils.getDra(R.drawable.icon_device_x3)?.let { DeviceType(BindDeviceManager.OBD_TYPE, "golo X4 / X3", it) },
            WindowUtils.getDra(R.drawable.icon_device_trip_record)?.let { DeviceType(BindDeviceManager.RECORDER_TYPE, "行车记录仪", it) },
            WindowUtils.getDra(R.drawable.car_key_icon)?.let { DeviceType(BindDeviceManager.KEY_TYPE, "数字钥匙", it) }
        ).toList().map {
            // Every row gets the same type id R.id.bind_device, so all rows share one view type.
            BindDeviceItem(R.id.bind_device).apply {
                deviceType = it
            }
        }
        // Clearing first keeps repeat calls from stacking duplicate rows.
        itemAdapter.clear()
        itemAdapter.add(itemList)
        fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * mtype holds one of the BindDeviceManager type constants, which InsertDeviceFragment compares
     * against bindType.
     */
    data class DeviceType(
        val mtype: String,
        val name: String,
        val drawable: Drawable
    ) : Serializable

    class BindDeviceItem(private val itemType: Int) : AbstractBindingItem<ActivityDeviceTypeItemxBinding>() {
        /**
         * FastAdapter uses this value to tell view types apart; it returns the id given to the
         * constructor.
         */
        override val type: Int
            get() = itemType
        var deviceType: DeviceType? = null
        /**
         * When deviceType is null, the name and icon views are left as they were.
         */
        override fun bindView(binding: ActivityDeviceTypeItemxBinding, payloads: List<Any>) {
            deviceType?.let { device ->
                binding.tv.text = device.name
                // Glide loads the already decoded drawable into iv, tied to the view's lifecycle.
                Glide.with(binding.iv).load(device.drawable).into(binding.iv)
                binding.root.context
            }
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ActivityDeviceTypeItemxBinding {
            // Passing false leaves attaching the row to the RecyclerView.
            return ActivityDeviceTypeItemxBinding.inflate(inflater, parent, false)
        }
    }
}
