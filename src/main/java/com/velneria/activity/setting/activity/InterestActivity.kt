/*
 * Shows three three-column grids of interests (brands, models, tags), lets the user check entries,
 * and sends the checked set back through InterestLogic. onCreate wires the grids and their tap
 * handlers, then calls getInterest; the reply arrives in onMessageReceive as event 1 and fills the
 * three item adapters. The "more" buttons open CarBrandActivity for a result: a brand result is
 * checked or appended in the first grid, while a model result first stores carSeries and opens a
 * picker in getCarModel. Confirm stores the checked entries as JSON in SPUtils, then either calls
 * setInterest when logged in (its reply is event 2) or goes home after a short delay.
 * changeConfirmBtn runs after every change and enables confirm only while the brand or model grid
 * has a checked entry.
 */
package com.velneria.activity.setting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.collection.arrayMapOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries
import com.renvenix.golo3.business.logic.interest.InterestEntity
import com.renvenix.golo3.business.logic.interest.InterestListEntity
import com.renvenix.golo3.business.logic.interest.InterestLogic
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.databinding.InterestItemBinding
import com.renvenix.golo3.databinding.InterestLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.google.gson.Gson
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.orhanobut.logger.Logger
import com.velneria.activity.car.CarBrandActivity
import com.velneria.utils.DiaglogUtil
import com.velneria.view.GridSpacingItemDecoration

/**
 * 感兴趣
 *
 */
class InterestActivity : BaseActivity() {
    /**
     * Inflated in onCreate; being lateinit, any access before that throws.
     */
    private lateinit var binding: InterestLayoutBinding
    /**
     * Last series returned by CarBrandActivity; getCarModel reads its subList and carSeriesName,
     * so it must be set before that dialog opens.
     */
    private var carSeries: CarSeries? = null
    private var isSelectInterest: Boolean? = null
    /**
     * Index into carSeries.subList preselected in the model dialog; reset to 0 on each activity
     * result, then set to the index the user picks.
     */
    private var selectedIndex = 0
    /**
     * REQUEST_BRAND and REQUEST_MODEL tell onActivityResult which "more" button started
     * CarBrandActivity.
     */
    private val REQUEST_BRAND = 1000
    private val REQUEST_MODEL = 2000
    /**
     * Holds the carSeriesId of the model most recently picked in the getCarModel dialog.
     */
    private var mCarSeriesId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_white))
        // Inflated with no parent; the root is handed to initView, which places it in the base
        // layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.interest_layout, null, false)
        initView(R.drawable.six_back, R.string.private_settings, binding.root)
        // The base title bar is hidden for this screen.
        baseBinding.titleLayout.visibility = View.GONE
        clickEvent()
        interestLogic.addListener1(this,1,2)
        binding.rv1.layoutManager = GridLayoutManager(this, 3)
        binding.rv1.adapter = fastAdapter1
        var spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_14)
        binding.rv1.addItemDecoration(GridSpacingItemDecoration(3, spacingInPixels, false))
        // Brand grid tap: the checked count is taken first, so with MAX_SELECT (10) already
        // checked, tapping an unchecked brand only shows a toast, while tapping a checked one goes
        // on and unchecks it. Every branch returns false.
        fastAdapter1.setOnClickListener { v, adapter, item, position ->
            val count = itemAdapter1.itemList.items?.filter { InterestAdapter -> InterestAdapter.interestEntity?.check == 1 }?.count() ?: 0
            if (count == MAX_SELECT){
                if (item.interestEntity?.check == 0){
                    Toast.makeText(this, "最多能选${MAX_SELECT}个品牌", Toast.LENGTH_LONG).show()
                    return@setOnClickListener false
                }
            }
            //超出预设数量的条目点击后移除
            Logger.d("xx position = $position")
            // Items at position LOW_NUM (12) or beyond are removed on tap instead of toggled; e.g.
            // a brand appended as the 13th item sits at position 12 and disappears when tapped.
            if (position >= LOW_NUM) {
                itemAdapter1.remove(position)
                fastAdapter1.notifyAdapterDataSetChanged()
            } else {
                // The !! throws if the item has no entity or its check is null.
                if (item.interestEntity?.check!! == 1) {
                    item.interestEntity?.check = 0
                } else {
                    item.interestEntity?.check = 1
                }
                fastAdapter1.notifyAdapterDataSetChanged()
            }
            changeConfirmBtn()
            return@setOnClickListener false
        }
        binding.rv2.layoutManager = GridLayoutManager(this, 3)
        binding.rv2.adapter = fastAdapter2
        spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_14)
        binding.rv2.addItemDecoration(GridSpacingItemDecoration(3, spacingInPixels, false))
        // Same rules as the brand grid, with the model wording in the toast.
        fastAdapter2.setOnClickListener { v, adapter, item, position ->
            val count = itemAdapter2.itemList.items?.filter { InterestAdapter -> InterestAdapter.interestEntity?.check == 1 }?.count() ?: 0
            if (count == MAX_SELECT){
                if (item.interestEntity?.check == 0){
                    Toast.makeText(this, "最多能选${MAX_SELECT}个车型", Toast.LENGTH_LONG).show()
                    return@setOnClickListener false
                }
            }
            Logger.d("xx position = $position")
            //超出预设数量的条目点击后移除
            if (position >= LOW_NUM) {
                itemAdapter2.remove(position)
                fastAdapter2.notifyAdapterDataSetChanged()
            } else {
                if (item.interestEntity?.check!! == 1) {
                    item.interestEntity?.check = 0
                } else {
                    item.interestEntity?.check = 1
                }
                fastAdapter2.notifyAdapterDataSetChanged()
            }
            changeConfirmBtn()
            return@setOnClickListener false
        }
        binding.rv3.layoutManager = GridLayoutManager(this, 3)
        binding.rv3.adapter = fastAdapter3
        spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_14)
        binding.rv3.addItemDecoration(GridSpacingItemDecoration(3, spacingInPixels, false))
        // Tag grid: no MAX_SELECT limit applies here, only the LOW_NUM removal rule.
        fastAdapter3.setOnClickListener { _, _, item, i ->
            Logger.d("xx position = $i")
            //超出预设数量的条目点击后移除
            if (i >= LOW_NUM) {
                itemAdapter3.remove(i)
                fastAdapter3.notifyAdapterDataSetChanged()
            } else {
                if (item.interestEntity?.check!! == 1) {
                    item.interestEntity?.check = 0
                } else {
                    item.interestEntity?.check = 1
                }
                fastAdapter3.notifyAdapterDataSetChanged()
            }
            changeConfirmBtn()
            return@setOnClickListener false
        }
        // Starts loading the lists; the result is handled as event 1 in onMessageReceive.
        interestLogic.getInterest()
    }

    /**
     * Each of the four buttons ignores taps that Utils.isTooWorryClick(1500) reports as too close
     * together.
     */
    fun clickEvent() {
        binding.tvMore1.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            // The picker is not opened once the brand grid already has MAX_SELECT checked, so new
            // brands cannot be added past the cap this way.
            val count = itemAdapter1.itemList.items?.filter { InterestAdapter -> InterestAdapter.interestEntity?.check == 1 }?.count() ?: 0
            if (count == MAX_SELECT){
                Toast.makeText(this, "最多能选${MAX_SELECT}个品牌", Toast.LENGTH_LONG).show()
            }else{
                selectBrand()
            }
        }
        binding.tvMore2.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            val count = itemAdapter2.itemList.items?.filter { InterestAdapter -> InterestAdapter.interestEntity?.check == 1 }?.count() ?: 0
            if (count == MAX_SELECT){
                Toast.makeText(this, "最多能选${MAX_SELECT}个车型", Toast.LENGTH_LONG).show()
            }else{
                selectModel()
            }
        }
        binding.tvSkip.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            // Skip sets the flag and leaves without storing or sending any selection.
            SPUtils.getInstance().save("isSelectInterest", true)
            gotoHomePage()
        }
        binding.tvConfirm.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            // Both flags are written before the selection is checked, so they are saved even when
            // nothing is checked.
            SPUtils.getInstance().save("isSelectInterest", true)
            SPUtils.getInstance().save("need_to_refresh", true)

            val brands = arrayListOf<InterestEntity>()
            val models = arrayListOf<InterestEntity>()
            val tags = arrayListOf<InterestEntity>()
            for (item in itemAdapter1.itemList.items) {
                item.interestEntity?.let {
                    if (it.check == 1) {
                        brands.add(it)
                    }
                }
            }
            for (item in itemAdapter2.itemList.items) {
                item.interestEntity?.let {
                    if (it.check == 1) {
                        models.add(it)
                    }
                }
            }
            for (item in itemAdapter3.itemList.items) {
                item.interestEntity?.let {
                    if (it.check == 1) {
                        tags.add(it)
                    }
                }
            }
            Logger.d("xx brands = $brands")
            Logger.d("xx brands = $models")
            Logger.d("xx brands = $tags")


            // With no checked entry in any grid nothing further happens.
            if (brands.isNotEmpty() || models.isNotEmpty() || tags.isNotEmpty()) {
                val listEntity = InterestListEntity(brands, models, tags)
                val gson = Gson()
                val json = gson.toJson(listEntity)
                Logger.d("xx json = $json")
                // Saved before setInterest, which reads this key back as its only payload.
                SPUtils.getInstance().save("interestjson", json)
                if (UserInfoManager.getInstance().checkIsLogin()) { //已登录，直接保存参数
                    setInterest()
                } else {
                    // Not logged in: the selection stays only in SPUtils, and gotoHomePage is
                    // posted 200 ms later while the progress dialog shows.
                    showProgressDialog(com.chad.library.R.string.loading, null)
                    ApplicationConfig.handler?.postDelayed({
                        gotoHomePage()
                    }, 200)
                }
            }

        }
    }

    /**
     * Both selectBrand and selectModel start the same CarBrandActivity; only the title extra and
     * the request code differ, and the request code decides how onActivityResult uses the returned
     * series.
     */
    private fun selectBrand() {
        val intent = Intent(context, CarBrandActivity::class.java)
        intent.putExtra("title", "感兴趣品牌")
        startActivityForResult(intent, REQUEST_BRAND)
    }

    private fun selectModel() {
        val intent = Intent(context, CarBrandActivity::class.java)
        intent.putExtra("title", "感兴趣车型")
        startActivityForResult(intent, REQUEST_MODEL)
    }

    /**
     * Opens a single-choice dialog over the current series' subList with selectedIndex
     * preselected. A pick whose brand and model match an existing model item checks it and
     * returns; otherwise a new checked item with null name, the series name as brand and the pick
     * as model is appended. If the grid already holds 12 items, that new item lands at position 12
     * or beyond and is removed when tapped.
     */
    private fun getCarModel() {
        DiaglogUtil.showListSelectDialogPlus(context, carSeries!!.subList, carSeries!!.subList[selectedIndex], DiaglogUtil.SingleSelectCallBackWithIndex<CarSeries> { t, index ->
            selectedIndex = index
            mCarSeriesId = t!!.carSeriesId
            var isContain = false
            for (item in itemAdapter2.itemList.items) {
                Logger.d("xx it.interestEntity?.name = ${item?.interestEntity?.name}")
                // The !! operators require every model-grid entity to have non-null brand and
                // model.
                if (item.interestEntity?.brand!! == carSeries?.carSeriesName && item.interestEntity?.model!! == t.carSeriesName) {
                    item.interestEntity?.check = 1
                    isContain = true
                    fastAdapter2.notifyAdapterDataSetChanged()
                    changeConfirmBtn()
                    return@SingleSelectCallBackWithIndex
                }
            }
            if (!isContain) {
                val interestItem = InterestItem(R.id.interest_2).apply {
                    interestEntity = InterestEntity(null, 1, carSeries?.carSeriesName!!, t.carSeriesName)
                }
                itemAdapter2.add(interestItem)
                fastAdapter2.notifyAdapterDataSetChanged()
                changeConfirmBtn()
            }
        })
    }

    /**
     * Results other than RESULT_OK, or results without data, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var isContain = false
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_BRAND -> {
                    selectedIndex = 0
                    // The "data" extra must be a CarSeries; the cast throws otherwise.
                    carSeries = data.getSerializableExtra("data") as CarSeries
                    Logger.d("xx carSeriesName = ${carSeries?.carSeriesName}")
                    for (item in itemAdapter1.itemList.items) {
                        Logger.d("xx it.interestEntity?.name = ${item?.interestEntity?.name}")
                        // Brands are matched by name against the series name; the first match is
                        // checked and the return leaves onActivityResult entirely.
                        if (item.interestEntity?.name!! == carSeries?.carSeriesName) {
                            item.interestEntity?.check = 1
                            isContain = true
                            fastAdapter1.notifyAdapterDataSetChanged()
                            changeConfirmBtn()
                            return
                        }
                    }
                    if (!isContain) {
                        // A brand not found is appended checked, with the series name as name and
                        // empty brand and model.
                        val interestItem = InterestItem(R.id.interest_1).apply {
                            interestEntity = InterestEntity(carSeries?.carSeriesName!!, 1, "", "")
                        }
                        itemAdapter1.add(interestItem)
                        fastAdapter1.notifyAdapterDataSetChanged()
                        changeConfirmBtn()
                    }
                }
                REQUEST_MODEL -> {
                    selectedIndex = 0
                    carSeries = data.getSerializableExtra("data") as CarSeries
                    // The model grid changes only after the user picks in the dialog opened here.
                    getCarModel()
                }
            }
        }
    }

    /**
     * The home URI is started only when not logged in; a logged-in user just leaves this screen
     * through finish.
     */
    private fun gotoHomePage() {
        if (!UserInfoManager.getInstance().checkIsLogin()) {
            IntentUtils.startIntent(this, UriConstants.appHome)
        }
        finish()
    }

    /**
     * Pairs 1, 2 and 3 back the brand, model and tag grids; they are built at construction, before
     * onCreate attaches them.
     */
    val itemAdapter1 = ItemAdapter<InterestItem>()
    val fastAdapter1 = FastAdapter.with(listOf(itemAdapter1))
    val itemAdapter2 = ItemAdapter<InterestItem>()
    val fastAdapter2 = FastAdapter.with(listOf(itemAdapter2))
    val itemAdapter3 = ItemAdapter<InterestItem>()
    val fastAdapter3 = FastAdapter.with(listOf(itemAdapter3))

    /**
     * Constructed with this activity; onCreate registers this activity on it and receives its
     * replies through onMessageReceive.
     */
    private val interestLogic = InterestLogic(this)


    /**
     * Only messages from an InterestLogic are handled; event 1 is the loaded lists and event 2 the
     * save result.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        if (sender is InterestLogic) {
            when (eventID) {
                1 -> {
                    // args[0] is cast without checking, so it must be a ServerBean.
                    val serverBean = args[0] as ServerBean<InterestListEntity?>
                    dismissProgressDialog()
                    if (serverBean.isSuc) {
                        Logger.d("xx获取列表成功${serverBean.data}")
                        // Server items are appended to whatever each grid already holds, all with
                        // view type R.id.interest_1.
                        itemAdapter1.add(serverBean.data?.brands?.map { InterestItem(R.id.interest_1).apply { interestEntity = it } }
                                ?: emptyList<InterestItem>())
                        fastAdapter1.notifyAdapterDataSetChanged()

                        itemAdapter2.add(serverBean.data?.models?.map { InterestItem(R.id.interest_1).apply { interestEntity = it } }
                                ?: emptyList<InterestItem>())
                        fastAdapter2.notifyAdapterDataSetChanged()

                        itemAdapter3.add(serverBean.data?.tags?.map { InterestItem(R.id.interest_1).apply { interestEntity = it } }
                                ?: emptyList<InterestItem>())
                        fastAdapter3.notifyAdapterDataSetChanged()

                        // Enables confirm right away if the server returned brands or models
                        // already checked.
                        changeConfirmBtn()
                    }
                }
                2 -> {
                    val serverBean = args[0] as ServerBean<InterestListEntity?>
                    dismissProgressDialog()
                    if (serverBean.isSuc) {
                        Logger.d("xxset成功${serverBean.data}")
                        gotoHomePage()
                    } else {
                        // On failure the user stays on this screen and can confirm again.
                        Toast.makeText(this, "设置失败", Toast.LENGTH_LONG).show()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sends the JSON saved by the confirm handler under key "data", falling back to an empty
     * string if none is stored; the reply arrives as event 2.
     */
    private fun setInterest(){
        val params = arrayMapOf<String,Any>()
        params["data"] = SPUtils.getInstance().get("interestjson","") as String
        Logger.d("setInterestparamsxxx" + params)
        interestLogic.setInterest(params)
    }

    /**
     * The type passed in serves as the item's view type. bindView shows name when set, otherwise
     * brand and model joined, so a brand item shows its name while a model item from getCarModel
     * with brand "A" and model "B" shows "AB"; check == 1 gives the green style, anything else the
     * grey one. Without an entity the view is left unchanged.
     */
    class InterestItem(override val type: Int) : AbstractBindingItem<InterestItemBinding>() {
        var interestEntity: InterestEntity? = null
        override fun bindView(binding: InterestItemBinding, payloads: List<Any>) {
            interestEntity?.run {
                if (name.isNullOrEmpty()) {
                    binding.tv.text = "${brand}${model}"
                } else {
                    binding.tv.text = name
                }

                if (check == 1) {
                    binding.tv.setBackgroundResource(R.drawable.green_corners_selector_7)
                    binding.tv.setTextColor(WindowUtils.getColor(R.color.color_white))
                } else {
                    binding.tv.setBackgroundResource(R.drawable.gray_corners_selector_7_light)
                    binding.tv.setTextColor(WindowUtils.getColor(R.color.gray_main))
                }
            }
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): InterestItemBinding {
            return InterestItemBinding.inflate(inflater, parent, false)
        }

    }

    /**
     * 计算已选个数
     */
    private fun count(): Int {
        val selectList1 = itemAdapter1.itemList.items?.filter { InterestAdapter -> InterestAdapter.interestEntity?.check == 1 } ?: emptyList<InterestItem>()
        val selectList2 = itemAdapter2.itemList.items?.filter { InterestAdapter -> InterestAdapter.interestEntity?.check == 1 } ?: emptyList<InterestItem>()
        return selectList1.size + selectList2.size
    }

    /**
     * 更改完成按钮的样式、是否可点击
     */
    private fun changeConfirmBtn() {
        // Called after every check, uncheck, add, removal and list load, so the button always
        // reflects the current selection.
        val selectCount = count()
        if (selectCount == 0) {
            binding.tvConfirm.setBackgroundResource(R.drawable.grey_corners_selector_7)
            binding.tvConfirm.isEnabled = false
        } else {
            binding.tvConfirm.setBackgroundResource(R.drawable.green_corners_selector_7)
            binding.tvConfirm.isEnabled = true
        }
    }


    companion object {
        /**
         * LOW_NUM is the first position removed rather than toggled on tap; MAX_SELECT caps
         * checked entries in each of the brand and model grids.
         */
        private const val LOW_NUM = 12
        private const val MAX_SELECT = 10

    }
}
