/*
 * Lets the user pick the car brands and series they are interested in and sends the choice to the
 * server through InterestLogic. dataTransfer turns the bundled brand asset into one flat
 * seriesList of brand header rows (isParent) followed by their series rows, plus a separate
 * brandList of header copies. rv1 shows the brands under letter headers, rv2 the flat seriesList,
 * rv3 the alphabet index and rv0 the chosen items as removable chips. Clicks in rv2 and on chips
 * flip isCheck on the shared NewMCarSeries objects and keep selectList in step, and scroll
 * listeners keep rv1, rv2 and rv3 aligned. Saved interests are fetched only after the asset load
 * has finished; confirming serializes selectList, and a successful save leaves the screen.
 */
package com.velneria.activity.setting.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeriesResponse
import com.renvenix.golo3.business.interfaces.car.archives.model.NewMCarSeries
import com.renvenix.golo3.business.logic.interest.InterestEntity
import com.renvenix.golo3.business.logic.interest.InterestListEntity
import com.renvenix.golo3.business.logic.interest.InterestLogic
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.databinding.BrandItemBinding
import com.renvenix.golo3.databinding.InterestPlusLayoutBinding
import com.renvenix.golo3.databinding.LetterItemBinding
import com.renvenix.golo3.databinding.SelectItemBinding
import com.renvenix.golo3.databinding.SeriesItemBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PinYinUtils
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.extension.onSingleClick
import com.google.accompanist.flowlayout.FlowRow
import com.google.gson.Gson
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.orhanobut.logger.Logger
import com.velneria.utils.lastCharValue
import com.velneria.utils.lastIntValue
import com.velneria.utils.lastStringValue
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Owns every list and adapter and runs all of its callbacks on the main thread, except the asset
 * parsing in dataTransfer and the flex-line read in the rv0 layout listener.
 */
class InterestPlusActivity : BaseActivity() {
    lateinit var binding: InterestPlusLayoutBinding

    var cacheIndex = 0
    var cacheItemSize = 0
    /**
     * Read from preferences in skipOrNot, and decides only whether the skip button is shown.
     */
    private var isSelectInterest: Boolean? = null
    var mLayoutManagerH: StaggeredGridLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
    var mLayoutManagerV: StaggeredGridLayoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
    /**
     * Built in setRv and attached to rv0; its flexLines count feeds flexLines, which sets rv0's
     * height.
     */
    var flexboxLayoutManager: FlexboxLayoutManager? = null
    var flexboxLayoutManager2: FlexboxLayoutManager? = null
    val alphabet = charArrayOf('A', 'B', 'C', 'D', 'F', 'G', 'H', 'J', 'K',
        'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'V', 'W', 'X', 'Y', 'Z')
    /**
     * Holds the current choice. A brand whose series are all checked is held as its parent entry
     * alone, and any other checked series are held one by one; the confirm button serializes this
     * list.
     */
    var selectList = mutableListOf<NewMCarSeries>()
    /**
     * Flat list of brand headers, each followed by its series. Position i here is also position i
     * in itemAdapter2, and the rv2 scroll listener relies on that when it reads seriesList by
     * adapter position.
     */
    var seriesList = mutableListOf<NewMCarSeries>()
    /**
     * Holds copies of the parent entries, so the single-choice highlight in rv1 does not touch the
     * isCheck of the parent rows in rv2.
     */
    var brandList = mutableListOf<NewMCarSeries>()
    /**
     * Holds the same LetterEntity objects that the rv3 items point to, so clearing isCheck here
     * clears the highlight in rv3.
     */
    var letterEntityList = mutableListOf<InterestPlusActivity.LetterEntity>()

    /**
     * Adapter pairs by index: 0 holds the chips in rv0, 1 the brands in rv1, 2 the series in rv2
     * and 3 the letters in rv3.
     */
    val itemAdapter0 = ItemAdapter<SelectItem>()
    val fastAdapter0: FastAdapter<SelectItem> = FastAdapter.with(listOf(itemAdapter0))
    val itemAdapter1 = ItemAdapter<BrandItem>()
    val fastAdapter1: FastAdapter<BrandItem> = FastAdapter.with(listOf(itemAdapter1))
    val itemAdapter2 = ItemAdapter<SeriesItem>()
    val fastAdapter2: FastAdapter<SeriesItem> = FastAdapter.with(listOf(itemAdapter2))
    val itemAdapter3 = ItemAdapter<LetterItem>()
    val fastAdapter3: FastAdapter<LetterItem> = FastAdapter.with(listOf(itemAdapter3))

    internal val interestLogic = InterestLogic(this)
    /**
     * Stays false until refreshRv0 has run once, so the rv0 layout listener starts counting flex
     * lines only after chips have been set.
     */
    var layoutChangeListenerTag = false
    /**
     * Holds the last flex-line count measured on rv0. refreshRv0 passes it to setLines, where 1, 2
     * and 3 or more lines map to three fixed heights.
     */
    var flexLines = 1 
    /**
     * The order matters here. The asset load starts on IO before setRv installs the adapters, and
     * dataTransfer adds its rows on Main afterwards. The listener is registered before getInterest
     * is called, and the loader shown here stays visible until the first InterestLogic event
     * arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_white))
        // Inflates the binding with no parent and hands its root to initView, which places it
        // inside the base activity's frame.
        binding = DataBindingUtil.inflate(inflater, R.layout.interest_plus_layout, null, false)
        initView(R.drawable.six_back, R.string.private_settingsx, binding.root)
        val loadJob = lifecycleScope.launch(Dispatchers.IO) {
            dataTransfer()
        }
        skipOrNot()
        clickEvent()
        setRv()
        // Registers this activity for the two event ids that onMessageReceive handles.
        interestLogic.addListener1(this,InterestLogic.GET_INTEREST,InterestLogic.SET_INTEREST)
        showLoading()
        // The result is matched against seriesList, which dataTransfer fills on the IO dispatcher.
        // The request waits for that load to finish, so every brand and model is present.
        lifecycleScope.launch {
            delay(2000)
            loadJob.join()
            interestLogic.getInterest()
        }
    }

    /**
     * Parses the asset and builds seriesList and brandList off the main thread, then switches to
     * Main to fill itemAdapter1 and itemAdapter2. Brands are sorted by the first letter of their
     * uppercased pinyin. The sort is stable, so brands with the same letter keep their asset
     * order. Each brand adds one parent row and then one child row per nested series. A child is
     * skipped when an equal entry is already in the list, so a series repeated in two sub-groups
     * of one brand shows once.
     */
    private suspend fun dataTransfer() {
        val json = ResourceUtils.readAssets2String("car_brands.json")
        val fromJson = GsonUtils.fromJson(json, CarSeriesResponse::class.java)
        //1,填充字母排序字段
        fromJson.data.forEach { carSeriesData ->
            carSeriesData.letter = PinYinUtils.getPingYin(carSeriesData.carSeriesName).uppercase(Locale.getDefault()).first()
        }
        fromJson.data.sortedBy { it.letter }.forEach {
            val newMCarSeries = NewMCarSeries(true, it.carSeriesName, null, it.letter)
            seriesList.add(newMCarSeries)
            it.subList.forEach { it ->
                it.subList?.forEach {
                    val entity = NewMCarSeries(false, newMCarSeries.brand,
                        it.carSeriesName, null)
                    if (!seriesList.contains(entity))
                        seriesList.add(entity)
                }
            }
        }
        // Uses copy() so that rv1's selection highlight stays apart from the parent objects that
        // rv2 and selectList share.
        brandList = seriesList.filter { it.isParent }.map { it.copy() }.toMutableList()
        // Adapters must only be changed on the main thread, so both lists are handed to the
        // adapters here.
        withContext(Dispatchers.Main) {
            //2-------------填充brand rv1------------
            alphabet.forEach { c ->
                brandList.filter { series -> series.letter == c }.forEachIndexed { index, it ->
                    if (index == 0) {
                        val brandItem = BrandItem(R.id.interest_plus_1)
                        var newMCarSeries = NewMCarSeries(true, "", null, it.letter)
                        brandItem.newMCarSeries = newMCarSeries
                        itemAdapter1.add(brandItem)
                    }
                    var brandItem = BrandItem(R.id.interest_plus_1)
                    brandItem.newMCarSeries = it
                    itemAdapter1.add(brandItem)
                }
            }
            fastAdapter1.notifyAdapterDataSetChanged()

            //3-------------填充series rv2------------
            var list = seriesList.map {
                val item = SeriesItem(R.id.interest_plus_2)
                item.newMCarSeries = it
                item
            }
            itemAdapter2.add(list)
            fastAdapter2.notifyAdapterDataSetChanged()
        }
    }

    /**
     * Shows the skip button only while the preference flag is still false, that is, before the
     * user has either confirmed or skipped once.
     */
    fun skipOrNot() {
        isSelectInterest = SPUtils.getInstance().get("isSelectInterest", false);
        //无选择
        if (isSelectInterest==false) {
            binding.tvSkip.visibility = View.VISIBLE
        } else {
            binding.tvSkip.visibility = View.GONE
        }
    }

    var isExpanded = false
    /**
     * Wires the three buttons. The expand toggle only swaps its icon. Confirm builds the request
     * from selectList, and skip marks the flag and leaves without sending anything.
     */
    fun clickEvent() {
        binding.ivUpAndDown.onSingleClick {
            isExpanded = !isExpanded
            if (isExpanded) binding.ivUpAndDown.setImageResource(R.drawable.put_away_icon)
            else binding.ivUpAndDown.setImageResource(R.drawable.expand_icon)
        }
        // Writes both preference flags before the empty check. Parent entries go into the brand
        // list by name, and child entries go into the series list with both brand and series. The
        // third list always carries one fixed entry. When nothing is selected, a toast is shown
        // and no request is sent. Otherwise the JSON goes under the key "data", and the reply is
        // handled in onMessageReceive under SET_INTEREST.
        binding.tvConfirm.onSingleClick {
            SPUtils.getInstance().save("isSelectInterest", true)
            SPUtils.getInstance().save("need_to_refresh", true)
            val brandList = ArrayList<InterestEntity>()
            val seriesList = ArrayList<InterestEntity>()
            val faultList = ArrayList<InterestEntity>()
            faultList.add(InterestEntity("故障排名", 1, null, null))
            selectList.forEach { series ->
                if (series.isParent) {
                    brandList.add(InterestEntity(series.brand, 1, null, null))
                } else {
                    seriesList.add(InterestEntity(null, 1, series.brand, series.series))
                }
            }
            if (brandList.isEmpty() && seriesList.isEmpty()) {
                Toast.makeText(this, "至少选择1个车型", Toast.LENGTH_LONG).show()
            } else {
                val model = InterestListEntity(brandList, seriesList, faultList)
                val data = Gson().toJson(model)
                val params = ArrayMap<String, String>()
                params.put("data", data)
                Logger.d("setInterestparamsxxx$params")
                interestLogic.setInterest(params)
            }
        }
        // Sets the flag so skipOrNot hides this button next time, then leaves the screen.
        binding.tvSkip.onSingleClick {
            SPUtils.getInstance().save("isSelectInterest", true)
            gotoHomePage()
        }
    }

    /**
     * Attaches the layout managers and adapters to rv0 through rv3, installs the click and scroll
     * handlers that link them, and fills rv3 with the alphabet.
     */
    fun setRv() {
        val list = listOf(
            "标aaaaaaaaa签1", "标签a2", "3", "标签4", "标签5", "标签6",
            "标签7", "标签8标签8", "标1111111111111111111111111签9", "标签10",
            "标签1", "标签2", "标签3", "标签4", "标签5", "标签6", "标签7", "标签8", "标签9", "标签10",
            "标签1", "标签2", "标签3", "标签4", "标签5", "标签6", "标签7", "标签8", "标签9", "标签10"
        )
        for (s in list) {
        }

        // The manager is created with COLUMN, then switched to ROW with wrapping, so chips run
        // left to right and wrap into new lines. The number of lines is read later in the layout
        // listener.
        flexboxLayoutManager =
            FlexboxLayoutManager(this, FlexDirection.COLUMN).apply {
                flexWrap = FlexWrap.WRAP //换行布局
            }
        flexboxLayoutManager?.setFlexDirection(FlexDirection.ROW)
        flexboxLayoutManager?.setJustifyContent(JustifyContent.FLEX_START)
        flexboxLayoutManager?.setAlignItems(AlignItems.FLEX_START)


        flexboxLayoutManager2 =
            FlexboxLayoutManager(this, FlexDirection.ROW).apply {
                flexWrap = FlexWrap.WRAP //换行布局
            }
        flexboxLayoutManager2?.setFlexDirection(FlexDirection.COLUMN)
        flexboxLayoutManager2?.setJustifyContent(JustifyContent.FLEX_START)
        flexboxLayoutManager2?.setAlignItems(AlignItems.FLEX_START)

        binding.rv0.apply {
            layoutManager = flexboxLayoutManager
            adapter = fastAdapter0
        }
        binding.rv1.apply {
            // A one-span GridLayoutManager is a LinearLayoutManager, so the casts in the scroll
            // listeners succeed.
            layoutManager = GridLayoutManager(this@InterestPlusActivity, 1)
            adapter = fastAdapter1
        }
        // Letter headers (blank brand) are ignored. A brand click moves the single highlight among
        // the brandList copies, then scrolls rv2 so that brand's parent row sits at the top,
        // because indexOfFirst finds the parent before its children. Returning false leaves the
        // click unconsumed.
        fastAdapter1.onClickListener = { v, adapter, item, position ->
            if (!item.newMCarSeries!!.brand.isBlank()) {
                brandList.forEach { it.isCheck = false }
                item.newMCarSeries!!.isCheck = true
                lifecycleScope.launch {
                    val index = seriesList.indexOfFirst { it.brand == item.newMCarSeries?.brand }
                    if (index >= 0) {
                        (binding.rv2.layoutManager as GridLayoutManager).scrollToPositionWithOffset(index, 0)
                    }
                }
                fastAdapter1.notifyAdapterDataSetChanged()
            }
            false
        }

        // Each time rv1's first visible row changes, reads that row's letter (headers and brands
        // both carry one). When the letter differs from lastCharValue, highlights it in rv3 and
        // scrolls rv3 to it. For example, a first visible brand under F gives index 4, because E
        // is not in alphabet. lastIntValue is also written by the rv2 listener.
        binding.rv1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var isUserScrolling = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition == lastIntValue) return
                itemAdapter1.itemList.items[firstVisibleItemPosition]?.newMCarSeries?.letter?.let { item ->
                    if (item != lastCharValue) {
                        val indexOf = alphabet.indexOf(item)
                        letterEntityList.forEach {
                            it.isCheck = false;
                        }
                        val letterItem = itemAdapter3.itemList.get(indexOf)
                        letterItem?.letterEntity?.isCheck = true
                        fastAdapter3.notifyAdapterDataSetChanged()
                        (binding.rv3.layoutManager as GridLayoutManager).scrollToPositionWithOffset(indexOf, 0)
                        lastCharValue = item
                    }
                }
                lastIntValue = firstVisibleItemPosition
            }
        })

        // Same one-span layout as rv1, so the LinearLayoutManager cast below holds.
        binding.rv2.apply {
            layoutManager = GridLayoutManager(this@InterestPlusActivity, 1)
            adapter = fastAdapter2
        }
        // Drops a click that comes within 800 ms of the last accepted one and consumes it. A
        // parent click flips the whole brand: the parent and every child get the opposite of the
        // parent's old state. The parent is added or removed, and the brand's children always
        // leave selectList. A child click toggles that child, and unchecking splits a fully chosen
        // brand. For example, if a brand with S1, S2 and S3 is held by its parent and S2 is
        // unchecked, selectList gets S1 and S3 instead.
        fastAdapter2.onClickListener = click@{ v, adapter, item, position ->
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime < debounceInterval) {
                    Logger.d("xxx 拦截成功")
                    return@click true
                }
                lastClickTime = currentTimeMillis  // 更新上次点击时间
                val brandName= item.newMCarSeries!!.brand
                val isParent= item.newMCarSeries!!.isParent
                if (isParent) {
                    val check = item.newMCarSeries!!.isCheck
                    seriesList.filter { it.brand ==brandName}.forEach { it.isCheck = !check }
                    if (!check) selectList.add(item.newMCarSeries!!)
                    else selectList.remove(item.newMCarSeries!!)
                    selectList.removeAll { it.brand ==brandName  && !it.isParent }
                } else {
                    item.newMCarSeries!!.isCheck = !item.newMCarSeries!!.isCheck
                    if (!item.newMCarSeries!!.isCheck) {
                        selectList.remove(item.newMCarSeries!!)
                        seriesList.filter { series -> series.brand ==brandName  && series.isParent }
                            .forEach {
                                it.isCheck = false
                                if (selectList.contains(it)) {
                                    selectList.remove(it)
                                    seriesList.filter { series -> series.brand ==brandName && !series.isParent && series.isCheck }
                                        .forEach { s ->
                                            if (!selectList.contains(s))
                                                selectList.add(s)
                                        }
                                }
                            }
                    } else {
                        selectList.add(item.newMCarSeries!!)
                        // Checking the last unchecked child collapses the brand: the parent is
                        // checked and added, and the brand's children are removed from selectList.
                        val all = seriesList.filter { it.brand ==brandName  && !it.isParent }.all {
                            it.isCheck
                        }
                        if (all) {
                            seriesList.filter { it.brand ==brandName  && it.isParent }.forEach {
                                it.isCheck = true
                                selectList.add(it)
                                selectList.removeAll { series -> series.brand ==brandName  && !series.isParent }
                            }
                        }
                    }
                }
                fastAdapter2.notifyAdapterDataSetChanged()
                refreshRv0()
                false
            }

        // Maps rv2's first visible position to seriesList, then to a brand. rv1 is moved to that
        // brand only while isUserScrolling is true, so scrolls started by the rv1 click handler,
        // which never enter DRAGGING, do not move rv1 back. lastStringValue is updated either way,
        // so a later drag inside the same brand does not resync.
        binding.rv2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var isUserScrolling = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition == lastIntValue) return
                var brandName = seriesList[firstVisibleItemPosition].brand
                if (brandName != lastStringValue) {
                    if (isUserScrolling) {
                        val indexOfFirst =
                            itemAdapter1.itemList.items.indexOfFirst { it.newMCarSeries?.brand == brandName }
                        (binding.rv1.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                            indexOfFirst, 0
                        )
                    }
                    lastStringValue =  brandName
                }
                lastIntValue = firstVisibleItemPosition
            }

            // isUserScrolling turns true on DRAGGING and stays true through the fling that
            // follows, because SETTLING leaves it alone. It turns false only on IDLE.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 滚动停止

                        isUserScrolling = false
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 用户触发滚动
                        isUserScrolling = true
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // 惯性滚动
                    }
                }
            }
        })

        binding.rv3.apply {
            layoutManager = GridLayoutManager(this@InterestPlusActivity, 1)
            adapter = fastAdapter3
        }

        // Moves the single highlight to the clicked letter and scrolls rv1 to the first row
        // carrying that letter, which is its header row. A letter with no brands gives index -1,
        // so rv1 is not scrolled.
        fastAdapter3.onClickListener = { v, adapter, item, position ->
            letterEntityList.forEach { it.isCheck = false }
            item.letterEntity!!.isCheck = true
            lifecycleScope.launch {
                val index = itemAdapter1.itemList.items.indexOfFirst { it.newMCarSeries?.letter == item.letterEntity?.letter }
                if (index >= 0) {
                    (binding.rv1.layoutManager as GridLayoutManager).scrollToPositionWithOffset(index, 0)
                }
            }
            fastAdapter3.notifyAdapterDataSetChanged()
            false
        }
        // Builds the letters in alphabet order, so each letter's position in rv3 matches
        // alphabet.indexOf.
        val list1 = alphabet.map {
            val letterEntity = LetterEntity(it)
            letterEntityList.add(letterEntity)
            val letterItem = LetterItem(R.id.interest_letter)
            letterItem.letterEntity = letterEntity
            letterItem
        }
        itemAdapter3.add(list1)
        fastAdapter3.notifyAdapterDataSetChanged()

        //监听rv0
        binding.rv0.addOnLayoutChangeListener(View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            Log.d("RecyclerViewxx", "Layout changed, likely the data is refreshed.")
            if (layoutChangeListenerTag) {
                // 在这里处理RecyclerView的数据刷新事件
                lifecycleScope.launch(Dispatchers.Default) {
                    flexLines = flexboxLayoutManager?.flexLines?.size ?: 1
                }
            }
        })
    }


    /**
     * Time of the last accepted rv2 click, used by the 800 ms debounce.
     */
    private var lastClickTime: Long = 0
    private val debounceInterval: Long = 800

    /**
     * Opens the home page only when checkIsLogin returns false; finish runs in every case.
     */
    fun gotoHomePage() {
        if (!UserInfoManager.getInstance().checkIsLogin()) {
            IntentUtils.startIntent(this, UriConstants.appHome)
        }
        finish()
    }

    /**
     * Any InterestLogic event hides the loader. GET_INTEREST marks saved choices as checked. A
     * brand with check == 1 checks its parent and all its children, but only the parent goes into
     * selectList. A model with check == 1 checks and adds the matching child. This matching needs
     * seriesList to be complete, which the join in onCreate ensures. SET_INTEREST leaves the
     * screen on success and otherwise shows the server message.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        if (sender is InterestLogic) {
            hideLoading()
            when (eventID) {
                InterestLogic.GET_INTEREST -> {
                    val bean = args[0] as ServerBean<InterestListEntity?>
                    if (bean.isSuc) {
                        Logger.d("xx获取列表成功" + bean.data)
                        bean.data?.brands?.filter { it.check == 1 }?.forEach { entity ->
                            seriesList.filter { it.brand == entity.name }.forEach {
                                it.isCheck = true
                                if (it.isParent) selectList.add(it)
                            }
                        }
                        bean.data?.models?.filter { it.check == 1 }?.forEach { entity ->
                            seriesList.filter { it.brand == entity.brand && it.series == entity.model }.forEach {
                                it.isCheck = true
                                selectList.add(it)
                            }
                        }
                        refreshRv0()
                        fastAdapter2.notifyAdapterDataSetChanged()
                    }
                }

                InterestLogic.SET_INTEREST -> {
                    val bean = args[0] as ServerBean<InterestListEntity?>
                    if (bean.isSuc) {
                        Logger.d("xxset成功" + bean.data)
                        gotoHomePage()
                    } else {
                        showToast(bean.showMsg())
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the chips from selectList, sorted by brand. The sort is stable, so entries of one
     * brand keep the order in which they were selected. rv0 is hidden when there is nothing to
     * show. Setting the tag turns on line counting, and the height is applied after a 200 ms delay
     * so a relayout can update flexLines first.
     */
    fun refreshRv0() {
        binding.composeView.setContent { }
        val list = selectList.sortedBy { it.brand }.map {
            val item = SelectItem(R.id.interest_plus_2)
            item.newMCarSeries = it
            item
        }
        if (list.isEmpty()) {
            binding.rv0.visibility = View.GONE
        } else {
            binding.rv0.visibility = View.VISIBLE
        }
        Log.d("RecyclerViewxx", "RecyclerViewxx ***************")
        itemAdapter0.clear()
        itemAdapter0.add(list)
        fastAdapter0.notifyAdapterDataSetChanged()
        layoutChangeListenerTag = true
        lifecycleScope.launch {
            delay(200)
            setLines(flexLines)
        }
    }

    /**
     * Binds one rv2 row. Parent rows show the brand in bold at 16sp, and child rows show the
     * series at normal weight and 14sp. Every attribute is set in both branches because row views
     * are recycled. INVISIBLE keeps the check icon's space, so the text does not shift.
     */
    class SeriesItem(override val type: Int) : AbstractBindingItem<SeriesItemBinding>() {
        var newMCarSeries: NewMCarSeries? = null

        override fun bindView(binding: SeriesItemBinding, payloads: List<Any>) {
            newMCarSeries?.let {
                if (it.isParent) {
                    binding.tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        WindowUtils.getSp(com.chad.library.R.dimen.sp_16)
                    )
                    binding.tv.setTypeface(null, Typeface.BOLD)
                    binding.tv.text = it.brand
                } else {
                    binding.tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        WindowUtils.getSp(com.chad.library.R.dimen.sp_14)
                    )
                    binding.tv.setTypeface(null, Typeface.NORMAL)
                    binding.tv.text = it.series
                }
                if(it.isCheck){
                    binding.ll.setBackgroundColor(ColorUtils.getColor(R.color.interest_select_color))
                    binding.iv.visibility=View.VISIBLE

                }else{
                    binding.ll.setBackgroundColor(ColorUtils.getColor(R.color.color_white))
                    binding.iv.visibility=View.INVISIBLE

                }
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): SeriesItemBinding {
            return SeriesItemBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * Binds one rv1 row. A blank brand marks a letter header, which shows the letter in bold. The
     * checked brand gets a white background and all other rows get brand_select_color.
     */
    class BrandItem(override val type: Int) : AbstractBindingItem<BrandItemBinding>() {

        override fun bindView(binding: BrandItemBinding, payloads: List<Any>) {
            newMCarSeries?.let {
                if (it.brand.isBlank()) {
                    binding.tv.text = it.letter.toString()
                    binding.tv.setTypeface(null, Typeface.BOLD)
                    binding.tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        WindowUtils.getSp(com.chad.library.R.dimen.sp_16)
                    )
                } else {
                    binding.tv.text = it.brand
                    binding.tv.setTypeface(null, Typeface.NORMAL)
                    binding.tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        WindowUtils.getSp(com.chad.library.R.dimen.sp_14)
                    )
                }

                if (it.isCheck) {
                    binding.ll.setBackgroundColor(ColorUtils.getColor(R.color.color_white));
                } else {
                    binding.ll.setBackgroundColor(ColorUtils.getColor(R.color.brand_select_color));
                }
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): BrandItemBinding {
            return BrandItemBinding.inflate(inflater, parent, false)
        }

        var newMCarSeries: NewMCarSeries? = null
    }

    /**
     * isCheck is mutable so the highlight can be moved in place and redrawn by notifying the
     * adapter.
     */
    data class LetterEntity(val letter: Char, var isCheck: Boolean = false)

    /**
     * Passing 0 to setBackgroundResource clears the highlight drawable when a recycled row is no
     * longer checked.
     */
    class LetterItem(override val type: Int) : AbstractBindingItem<LetterItemBinding>() {
        var letterEntity: LetterEntity? = null

        override fun bindView(binding: LetterItemBinding, payloads: List<Any>) {
            letterEntity?.let {
                binding.tv.text = it.letter.toString()
                if (it.isCheck) {
                    binding.tv.setBackgroundResource(R.drawable.green_corners_selector_12)
                    binding.tv.setTextColor(WindowUtils.getColor(R.color.color_white))
                } else {
                    binding.tv.setBackgroundResource(0)
                    binding.tv.setTextColor(WindowUtils.getColor(R.color.text_black_color))
                }
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): LetterItemBinding {
            return LetterItemBinding.inflate(inflater, parent, false)
        }
    }


    /**
     * Declared inner so its click handler can reach seriesList, selectList and the adapters. The
     * handler is attached again on every bind. Removing a series chip unchecks it and its parent.
     * If the parent was in selectList, the parent is swapped for the brand's children that are
     * still checked, in the same way as the rv2 uncheck path.
     */
    inner class SelectItem(override val type: Int) : AbstractBindingItem<SelectItemBinding>() {
        var newMCarSeries: NewMCarSeries? = null

        override fun bindView(binding: SelectItemBinding, payloads: List<Any>) {
            // 绑定数据到视图
            // 例如：设置 textView 的文本
            newMCarSeries?.let { carSeries ->
                if (carSeries.isParent == true) {
                    binding.tv.text = carSeries.brand
                } else {
                    binding.tv.text = carSeries.series
                }
                binding.ll.onSingleClick {
                    if (carSeries.isParent) {
                        // Removing a brand chip unchecks the parent and all its series, and drops
                        // them from the selection.
                        seriesList.filter { series -> series.brand ==carSeries.brand }.forEach { it.isCheck = false }
                        selectList.remove(carSeries)
                        selectList.removeAll { series -> series.brand ==carSeries.brand && !series.isParent }
                    } else {
                        carSeries.isCheck = false
                        selectList.remove(carSeries)
                        seriesList.filter { series -> series.brand ==carSeries.brand && series.isParent }
                            .forEach {
                                it.isCheck = false
                                if (selectList.contains(it)) {
                                    selectList.remove(it)
                                    seriesList.filter { series -> series.brand ==carSeries.brand && !series.isParent && series.isCheck }
                                        .forEach { s ->
                                            if (!selectList.contains(s))
                                                selectList.add(s)
                                        }
                                }
                            }
                    }
                    fastAdapter0.notifyAdapterDataSetChanged()
                    fastAdapter2.notifyAdapterDataSetChanged()
                    refreshRv0()
                }
            }
        }
        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): SelectItemBinding {
            return SelectItemBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * Maps the line count to rv0's height: 1 gives dp_30, 2 gives dp_60, and anything else,
     * including 0 or 3 and more, gives dp_90. Setting layoutParams again is what triggers the new
     * layout.
     */
    private fun setLines(mLines: Int) {
        val param = binding.rv0.layoutParams
        when (mLines) {
            1 -> param.height = WindowUtils.getDip(R.dimen.dp_30).toInt()
            2 -> param.height = WindowUtils.getDip(R.dimen.dp_60).toInt()
            else -> {
                param.height = WindowUtils.getDip(R.dimen.dp_90).toInt()
            }
        }
        binding.rv0.layoutParams = param
    }

    private fun showLoading() {
        binding.pb.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.pb.visibility = View.GONE
    }

    /**
     * The toolbar's left button sets the same flag as skip and leaves without sending the
     * selection.
     */
    override fun leftClick(view: View?) {
        Logger.d("xxleftClick")
        SPUtils.getInstance().save("isSelectInterest", true)
        gotoHomePage()
    }

    /**
     * Builds 50 sample items that cycle through colors. Height is (index % 5) * 30 + 100 dp and
     * width is (index % 3) * 50 + 100 dp, so item 7 is 160 dp tall and 150 dp wide. The
     * orientation is kept in remember, so the button's toggle survives recomposition. weight(1f)
     * lets the grid fill the height left under the button row.
     */
    @Composable
    fun ListScreenx() {
        val items = List(50) { index ->
            ItemData(
                id = index,
                color = colors[index % colors.size],
                height = ((index % 5) * 30 + 100).dp, // 纵向使用的高度
                width = ((index % 3) * 50 + 100).dp   // 横向使用的宽度
            )
        }


        var orientation by remember { mutableStateOf(StaggeredGridOrientation.Vertical) }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            // Button to switch orientation
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                Button(
                    onClick = {
                        if (orientation == StaggeredGridOrientation.Vertical) {
                            orientation = StaggeredGridOrientation.Horizontal
                        } else {
                            orientation = StaggeredGridOrientation.Vertical
                        }
                    },
                    content = {
                        Text(if (orientation == StaggeredGridOrientation.Vertical) "Vertical" else "Horizontal")
                    }
                )
            }

            // Staggered grid
            StaggeredGrid(
                items = items,
                orientation = orientation,
                numOfColumnsOrRows = 3,
                modifier = Modifier.weight(1f)
            )
        }
    }

    @Composable
    fun ListScreen() {
        val itemWidth = 100.dp
        val itemHeight = 100.dp
        val spacing = 8.dp
        val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
        val itemMinSize = itemWidth + spacing

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            FlowRow(
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxHeight()
            ) {
            }
        }
    }

    /**
     * The grouping is remembered with items, orientation and the group count as keys, so it is
     * recomputed only when one of them changes. Vertical mode lays out one equal-width LazyColumn
     * per group. Horizontal mode uses a LazyRow whose cells are plain Columns, each holding one
     * group.
     */
    @Composable
    fun StaggeredGrid(
        items: List<ItemData>,
        orientation: StaggeredGridOrientation = StaggeredGridOrientation.Vertical,
        numOfColumnsOrRows: Int = 2,
        modifier: Modifier = Modifier
    ) {

        // Group items to columns or rows
        val groups = remember(items, orientation, numOfColumnsOrRows) {
            assignItemsToGroups(
                items = items,
                numOfGroups = numOfColumnsOrRows,
                orientation = orientation
            )
        }

        when (orientation) {
            StaggeredGridOrientation.Vertical -> {
                Row(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    groups.forEach { columnItems ->
                        LazyColumn(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            items(columnItems.size) { index ->
                                GridItem(
                                    item = columnItems[index],
                                    orientation = orientation
                                )
                            }
                        }
                    }
                }
            }

            StaggeredGridOrientation.Horizontal -> {
                LazyRow(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    items(groups.size) { index ->
                        val rowItems = groups[index]
                        Column(
                            modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            rowItems.forEach {
                                GridItem(
                                    item = it,
                                    orientation = orientation
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Greedy placement: each item goes to the group with the smallest running total, using height
     * when vertical and width when horizontal. minByOrNull returns the first of equal minima, so
     * ties go to the lower index. With 3 groups and heights 100, 130, 160, 190, 220, the first
     * three items fill groups 0, 1 and 2. The fourth goes to group 0 (total 290) and the fifth to
     * group 1 (total 350). numOfGroups must be at least 1 whenever items is not empty, or
     * groups[0] is out of range.
     */
    fun assignItemsToGroups(
        items: List<ItemData>,
        numOfGroups: Int,
        orientation: StaggeredGridOrientation
    ): List<List<ItemData>> {

        // Create groups
        val groups = MutableList(numOfGroups) { mutableListOf<ItemData>() }
        val groupHeights = MutableList(numOfGroups) { 0.dp }

        // Assign items to groups
        items.forEach { item ->
            // Shortest group index
            val shortestGroupIndex = groupHeights.indices.minByOrNull { index ->
                groupHeights[index]
            } ?: 0

            // Assign the item to the shortest group
            groups[shortestGroupIndex].add(item)

            // Update the group's height under specific orientation
            val itemSize = when (orientation) {
                StaggeredGridOrientation.Vertical -> item.height
                StaggeredGridOrientation.Horizontal -> item.width
            }

            // Update the height of that group
            groupHeights[shortestGroupIndex] = groupHeights[shortestGroupIndex] + itemSize
        }

        return groups
    }

    /**
     * Fills the cross axis and fixes the main-axis size from the item: height when vertical, width
     * when horizontal. The colored rounded box is drawn behind a centered label.
     */
    @Composable
    fun GridItem(
        item: ItemData,
        orientation: StaggeredGridOrientation
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (orientation == StaggeredGridOrientation.Vertical)
                        Modifier.height(item.height)
                    else
                        Modifier.width(item.width)
                )
                .background(item.color, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Item ${item.id}",
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }

    // Data class to represent the state of each grid item
    data class ItemData(
        val id: Int,
        val color: Color,
        val height: Dp,  // Height for Vertical orientation
        val width: Dp    // Width for Horizontal orientation
    )

    // Enum to represent the orientation state
    enum class StaggeredGridOrientation {
        Vertical,
        Horizontal
    }

    /**
     * Holds ten colors; ListScreenx picks one per item by index % colors.size.
     */
    val colors = listOf(
        Color(0xFFE57373),
        Color(0xFF81C784),
        Color(0xFF64B5F6),
        Color(0xFFBA68C8),
        Color(0xFFFFD54F),
        Color(0xFF4DB6AC),
        Color(0xFFFF8A65),
        Color(0xFFA1887F),
        Color(0xFF90A4AE),
        Color(0xFFB0BEC5)
    )
}
