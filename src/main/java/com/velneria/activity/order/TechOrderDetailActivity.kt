/*
 * Shows the details of one order passed in by the caller. onCreate reads the order from the "data"
 * extra and leaves at once if it is missing. It then inflates the layout, wires the copy button
 * and registers for the DETAIL event. Last, it asks for the detail by the order's id. A reply
 * either fills the layout through data binding and picks a status image, or shows a fail view
 * whose retry sends the same request again.
 */
package com.velneria.activity.order

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.order.TechOrderDetailInfo
import com.renvenix.golo3.business.logic.order.TechOrderInfo
import com.renvenix.golo3.business.logic.order.TechOrderLogic
import com.renvenix.golo3.databinding.ActivityTechOrderDetailLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.load.LoadFailView

class TechOrderDetailActivity : BaseActivity() {
    private var orderLogic: TechOrderLogic? = null
    private var techOrderInfo: TechOrderInfo? = null
    private var binding: ActivityTechOrderDetailLayoutBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? also gives null when the extra has another type, so a missing or wrong extra ends
        // the same way.
        techOrderInfo = intent.getSerializableExtra("data") as? TechOrderInfo
        if (techOrderInfo == null) {
            showToast("订单ID不存在")
            finish()
            // Returning here keeps the rest of onCreate from running without an order.
            return
        }
        binding =
            DataBindingUtil.inflate(inflater, R.layout.activity_tech_order_detail_layout, null,false)
        initView(R.drawable.six_back, R.string.pre_order_detail, binding?.root)
        binding?.copyText?.setOnClickListener {
            // Copies whatever the order number view shows at the moment of the click.
            WindowUtils.copy2PrimaryClip(context,"order_no",binding?.orderNoText?.text.toString())
            showToast(String.format(getString(R.string.pre_content_copyed), "订单ID"))
        }
        orderLogic = TechOrderLogic(context).apply {
            addListener(this@TechOrderDetailActivity, TechOrderLogic.DETAIL)
        }

        requestData()
    }

    private fun refreshDetail(techOrderInfo: TechOrderDetailInfo) {
        // 35: data binding variable id of the layout
        binding?.setVariable(35, techOrderInfo)
        // Status "2" shows the waiting image and "3" shows the received image; any other value,
        // including null, shows the cancelled image.
        when(techOrderInfo.status){
            "2"->{
                binding?.statusImg?.setImageResource(R.drawable.pre_order_wait_receive)
            }
            "3"->binding?.statusImg?.setImageResource(R.drawable.pre_order_received)
            else->binding?.statusImg?.setImageResource(R.drawable.pre_order_cancel)
        }
    }

    private fun requestData() {
        showProgressDialog(com.chad.library.R.string.loading, null)
        orderLogic?.getDetail(techOrderInfo?.id)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is TechOrderLogic) {
            // The progress dialog is closed for every event from TechOrderLogic, before the event
            // ID is checked.
            dismissProgressDialog()
            if (eventID == TechOrderLogic.DETAIL) {
                val result = args[0] as ServerBean<TechOrderDetailInfo>
                if (result.isSuc) {
                    // A successful reply must carry data; null data throws at the !! operator.
                    refreshDetail(result.data!!)
                } else {
                    loadFail(
                        LoadFailView.Builder(this)
                            .errorMsg(result.showMsg())
                            .onCLick {
                                requestData()
                            }
                            .build()
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        orderLogic?.cancelRequest()
    }
}
