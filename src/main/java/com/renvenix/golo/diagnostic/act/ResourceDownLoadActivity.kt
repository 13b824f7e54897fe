/*
 * Lists the diagnostic resources to download and install, with a bottom button that either starts
 * diagnosis or rechecks each item. On creation it reads a "flag" query parameter from the
 * launching URI and builds the list. It then registers with DiagnosticResourcesManager1 for
 * REFRESH events, triggers autoCheckAll and registers a receiver for the diagnose broadcasts. Each
 * REFRESH message reloads the list data and re-evaluates the button. onDestroy removes the
 * listener and the receiver and calls destroy on the manager.
 */
package com.renvenix.golo.diagnostic.act

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvenix.golo.diagnostic.BR
import com.renvenix.golo.diagnostic.R
import com.renvenix.golo.diagnostic.databinding.ActivityResourcesDownloadLayoutBinding
import com.renvenix.golo.diagnostic.logic.DiagnosticResourcesManager1
import com.renvenix.golo.diagnostic.logic.DownLoadInfo
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1

class ResourceDownLoadActivity : BaseActivity() {
    lateinit var binding: ActivityResourcesDownloadLayoutBinding
    /**
     * Comes from the launch URI's "flag" query parameter; the value "2" hides the enter button
     * once every item is installed.
     */
    private var flag: String? = null
    private lateinit var myRecyclerView: MyRecyclerView
    /**
     * Set up by the first refreshAdapter call; later calls only feed it new data.
     */
    var adapter: MyRecyclerViewAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_008875))
        val uri = intent.data
        flag = uri?.getQueryParameter("flag")
        val binding = DataBindingUtil.inflate<ActivityResourcesDownloadLayoutBinding>(
            inflater,
            R.layout.activity_resources_download_layout,
            null,
            false
        )
        val root = binding.root
        setContentView(root)
        binding.topLayout.setPadding(0, StatusUtils.getStatusBarHeight(this), 0, 0)
        binding.backImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isTooWorryClick(1500)) return
                finish()
            }
        })

        val spacing = WindowUtils.getDip(R.dimen.dp_10).toInt()
        myRecyclerView = MyRecyclerView.Builder(this).itemDecoration(spacing, spacing, spacing, spacing).build()
        myRecyclerView.intoOtherViewGroupMatchParent(binding.contentLayout)

        binding.enterDiag.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isTooWorryClick(1500)) return
                // The button text doubles as state: it shows the enter-diagnosis string only after
                // refreshButtonStatus has found every item installed. Otherwise a tap passes each
                // listed item to handCheck.
                if (binding.enterDiag.text == getString(R.string.d_enter_diagnostic)) {
                    DiagnosticResourcesManager1.diagnose(this@ResourceDownLoadActivity)

                } else {//检测是否已安装
                    adapter?.data?.forEachIndexed { index, value ->
                        val downLoadInfo: DownLoadInfo? = adapter?.getItem(index)!!
                        DiagnosticResourcesManager1.handCheck(
                            this@ResourceDownLoadActivity,
                            downLoadInfo!!
                        )
                    }
                }
            }
        })

        // Must be assigned before refreshButtonStatus below, because that method reads the
        // lateinit property and would throw if it were unset.
        this.binding = binding

        // Registering before autoCheckAll runs means REFRESH events raised during that check reach
        // onMessageReceive.
        DiagnosticResourcesManager1.addListener(
            this,
            DiagnosticResourcesManager1.REFRESH
        )
        // Depends on myRecyclerView being built above, because the first call attaches the new
        // adapter to it.
        refreshAdapter()
        DiagnosticResourcesManager1.autoCheckAll(this)
        refreshButtonStatus()
        val filter = IntentFilter()
        filter.addAction("com.diagnose.error.msg")
        filter.addAction("com.diagnose.success.msg")
        // Registered as not exported, so broadcasts from other apps are not delivered to it.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }


    /**
     * 其他地方发过来的广播
     * 收到成功广播后关闭界面
     */
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                "com.diagnose.error.msg" -> {
                }
                "com.diagnose.success.msg" -> finish()
            }
        }
    }


    override fun onMessageReceive(
        sender: Any?,
        eventID: Int,
        vararg args: Any?
    ) {
        super.onMessageReceive(sender, eventID, *args)
        // Only events whose sender is the resources manager are handled; REFRESH redraws both the
        // list and the button.
        if (sender is DiagnosticResourcesManager1) {
            when (eventID) {
                DiagnosticResourcesManager1.REFRESH -> {
                    L.i(TAG, "onMessageReceive", "refresh")
                    refreshAdapter()
                    refreshButtonStatus()
                }
            }
        }

    }

    /**
     * 刷新下角按钮状态
     */
    private fun refreshButtonStatus() {
        // ini stays true only if every item has installStatus 1, and an empty list also leaves it
        // true. For example, statuses [1, 1, 0] stop at the third item and leave the button
        // untouched, because nothing here disables it again.
        var ini = true
        for (downLoadInfo in DiagnosticResourcesManager1.getDownLoadInfoLists()) {
            if (downLoadInfo.installStatus != 1) {
                ini = false
                break
            }
        }
        if (ini) {
            binding.enterDiag.alpha = 1f
            binding.enterDiag.isEnabled = true
            binding.enterDiag.text = getString(R.string.d_enter_diagnostic)
            if ("2" == flag) {
                binding.enterDiag.visibility = View.GONE
            }
        }
    }

    /**
     * 刷新界面
     */
    private fun refreshAdapter() {
        // Later calls replace the adapter's data in place. The first call creates the adapter with
        // an empty child-click listener and attaches it to the list.
        if (adapter != null) {
            adapter!!.setNewData(DiagnosticResourcesManager1.getDownLoadInfoLists())
        } else {
            adapter =
                MyRecyclerViewAdapter(DiagnosticResourcesManager1.getDownLoadInfoLists())
            adapter!!.onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { adapter, view, position -> }
            myRecyclerView.setBaseAdapter(adapter)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        DiagnosticResourcesManager1.destroy()
        DiagnosticResourcesManager1.removeListener(this)
        unregisterReceiver(mBroadcastReceiver)
    }


    /**
     * Gives the base adapter the item layout and the BR.downLoadInfo binding id, then sets the
     * status and error texts for each row in convert.
     */
    class MyRecyclerViewAdapter(downLoadList: List<DownLoadInfo>) :
        MyRecyclerViewAdapter1<DownLoadInfo>(
            R.layout.item_download_layout, BR.downLoadInfo, downLoadList
        ) {

        override fun convert(helper: MyRecyclerViewAdapter1.GenericViewHolder, item: DownLoadInfo?) {
            super.convert(helper, item)
            // installStatus 1 takes priority and shows the completion text. Otherwise, error 0
            // chooses the text by downLoadStatus: 0 hides it, 1 shows progress with "%" appended,
            // 2 shows installing only while installing is true, and 3 shows waiting. Error 1 hides
            // the status text and shows the failure message.
            val installStatus = item?.installStatus
            if (installStatus == 1) {
                helper.setVisible(R.id.status_text, true)
                helper.setText(R.id.status_text, R.string.d_completion)
            } else {
                // A null item, or an error value other than 0 or 1, leaves both texts as the
                // recycled row last set them.
                if (item != null && item.error == 0) {
                    helper.setVisible(R.id.error_text, false);
                    when (item.downLoadStatus) {
                        0 -> {
                            helper.setVisible(R.id.status_text, false)
                        }
                        1 -> {
                            helper.setVisible(R.id.status_text, true)
                            helper.setText(
                                R.id.status_text,
                                String.format(
                                    mContext.getString(R.string.d_downloaded_progress),
                                    item.showProgress()
                                ) + "%"
                            )
                        }
                        2 -> {
                            if (item.installing == true) {
                                helper.setVisible(R.id.status_text, true)
                                helper.setText(R.id.status_text, R.string.d_installing)
                            } else {
                                helper.setVisible(R.id.status_text, false)
                            }
                        }
                        3 -> {
                            helper.setVisible(R.id.status_text, true)
                            helper.setText(R.id.status_text, R.string.d_wait)
                        }
                        else -> {}
                    }
                } else if (item != null && item.error == 1) {
                    helper.setVisible(R.id.status_text, false)
                    helper.setVisible(R.id.error_text, true)
                    helper.setText(R.id.error_text, "下载失败，请重试")
                }
            }
        }
    }
}
