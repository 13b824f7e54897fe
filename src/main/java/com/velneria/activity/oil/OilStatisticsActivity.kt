/*
 * Shows fuel-consumption and cost statistics for the current vehicle in one of two modes picked by
 * a radio group: mode "1" (recent figures, trip charts and a driving-habit hint) and mode "2"
 * (totals, with period filters for the two charts). onCreate registers for two OilLogic events and
 * calls refreshUI, which requests the statistics detail; answers come back through
 * onMessageReceive, which hands detail to setUI and chart data to the chart builders. The handlers
 * share the mutable fields state, oilType, costType, oilAvg, contentOne and contentTwo, and read
 * them when a response arrives, not when it was requested.
 */
package com.velneria.activity.oil

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.map.LineLogic
import com.renvenix.golo3.business.logic.oil.BadDrives
import com.renvenix.golo3.business.logic.oil.ChartList
import com.renvenix.golo3.business.logic.oil.FuelChartInfo
import com.renvenix.golo3.business.logic.oil.OilLogic
import com.renvenix.golo3.business.logic.oil.OilStatistics
import com.renvenix.golo3.business.logic.oil.OilStatisticsChart
import com.renvenix.golo3.business.logic.oil.Trips
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.ActOilStatisticsLayoutBinding
import com.renvenix.golo3.databinding.AddContentOilBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.achartengine.ChartFactory
import org.achartengine.model.XYMultipleSeriesDataset

class OilStatisticsActivity : BaseActivity() {
    private lateinit var binding : ActOilStatisticsLayoutBinding
    private lateinit var oilLogic: OilLogic
    /**
     * Either "1" or "2", set by the radio listener; setUI branches on its value when the detail
     * response arrives.
     */
    private var state:String = "1"
    /**
     * The title and unit lists are index-paired with contentOne/contentTwo: Three/Four are used in
     * mode 1, One/Two in mode 2, and each needs at least three entries because initContentLayout
     * indexes them by title position.
     */
    private val contentLayoutTitleOne = listOf("平均油耗","平均行程","累计行程")
    private val contentLayoutTitleTwo = listOf("平均油费","累计油耗","累计费用")
    private val contentLayoutTitleThree = listOf("最近平均油耗","平均油耗","最近平均速度")
    private val contentLayoutTitleFour = listOf("耗油量","油费","平均油费")
    private val contentLayoutUnitOne = listOf("L/100km","km/天","km")
    private val contentLayoutUnitTwo = listOf("元/天","L","元")
    private val contentLayoutUnitThree = listOf("L/100km","L/100km","km/h")
    private val contentLayoutUnitFour = listOf("L","元","元/公里")
    /**
     * Reused across modes and responses; a slot keeps its earlier value until setUI writes it
     * again.
     */
    private var contentOne =  mutableListOf("---","---","---")
    private var contentTwo =  mutableListOf("---","---","---")
    /**
     * Period codes for the fuel and cost charts, mapped to labels by getFLText ("1" three months,
     * "2" half year, "3" one year, anything else all); onMessageReceive also uses them to pick
     * date format, title and sorting.
     */
    private var oilType:String = "1"
    private var costType:String = "1"
    /**
     * Written only by the mode-2 branch of setUI and passed to addAllFuelLayout as the average
     * line of the period fuel chart.
     */
    var oilAvg :Double= 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this,WindowUtils.getColor(R.color.green_hp))
        binding = DataBindingUtil.inflate(inflater, R.layout.act_oil_statistics_layout, null, false)
        initView(R.drawable.six_back, R.string.pre_oil_statistics,binding.root)
        setTitleStyleColor(WindowUtils.getColor(R.color.golo_color))

        //初始化数据
        oilLogic = OilLogic(this)
        // Subscribes this screen to both event ids handled in onMessageReceive; without it no
        // response would reach setUI or the charts.
        oilLogic.addListener1(this,OilLogic.GET_STATISTICS,OilLogic.GET_STATISTIC_CHART)
        // Captured once, before any change, so the initially checked button stands for mode "1"
        // and any other checked id means mode "2".
        val checkedRadioButtonId = binding.radioGroup.checkedRadioButtonId

        // Each switch re-requests data for the new mode; the period labels are visible only in
        // mode 2 and the hint card only in mode 1.
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            if (checkedRadioButtonId == id) {
                binding.fuelLayout.tvFl.visibility = View.GONE
                binding.expensesLayout.tvFl.visibility = View.GONE
                binding.llHint.visibility = View.VISIBLE
                state = "1"
            } else {
                binding.fuelLayout.tvFl.visibility = View.VISIBLE
                binding.expensesLayout.tvFl.visibility = View.VISIBLE
                binding.llHint.visibility = View.GONE
                state = "2"
            }
            refreshUI(state)
        }

        //处理内容
        val dp10 = WindowUtils.getDip(com.chad.library.R.dimen.dp_10)
        val color = WindowUtils.getColor(R.color.color_white)
        DrawableUtils.setRectangleGradient(binding.contentLayout, dp10, color)

        // Fills both rows with the mode-1 titles and "---" placeholders until the first response
        // arrives.
        initContentLayout(binding.contentLayoutOne,contentLayoutTitleThree,contentOne,contentLayoutUnitThree)
        initContentLayout(binding.contentLayoutTwo,contentLayoutTitleFour,contentTwo,contentLayoutUnitFour)

        //油耗布局初始化
        DrawableUtils.setRectangleGradient(binding.fuelLayout.cardLayout, dp10, color)
        binding.fuelLayout.tvTitle.text = "油耗趋势"
        binding.fuelLayout.llChartHint.visibility = View.VISIBLE

        //费用布局初始化
        DrawableUtils.setRectangleGradient(binding.expensesLayout.cardLayout, dp10, color)
        binding.expensesLayout.tvTitle.text = "费用统计"

        //提示信息背景方法
        DrawableUtils.setRectangleGradient(binding.llHint, dp10, color)

        //更新驾驶数据
        binding.tvFuelUpdate.setOnClickListener {
            // Returns early whenever Utils.isTooWorryClick(1500) reports true, so the handler does
            // nothing on that tap.
            if (Utils.isTooWorryClick(1500)){
                return@setOnClickListener
            }
            startActivity(Intent(this,FuelUpdateActivity::class.java))
        }


        //油耗分类的点击事件
        fuelSiftDialog = ChartSiftDialog(context).apply {
            setChartSiftChange {
                oilType = it.toString()
                getChart(oilType,"1")
                binding.fuelLayout.tvFl.text = getFLText(oilType)
                dismiss()
                showProgressDialog(com.chad.library.R.string.loading, null)
            }
        }
        binding.fuelLayout.tvFl.setOnClickListener {
            if (Utils.isTooWorryClick(1500)){
                return@setOnClickListener
            }
            fuelSiftDialog.show()

        }

        //费用分类的点击事件
        costSiftDialog = ChartSiftDialog(context).apply {
            setChartSiftChange {
                costType = it.toString()
                getChart(costType,"2")
                binding.expensesLayout.tvFl.text = getFLText(costType)
                dismiss()
                showProgressDialog(com.chad.library.R.string.loading, null)
            }
        }
        binding.expensesLayout.tvFl.setOnClickListener {
            if (Utils.isTooWorryClick(1500)){
                return@setOnClickListener
            }
            costSiftDialog.show()
        }

        binding.fuelLayout.tvUnit.text = "L/100km"
        binding.expensesLayout.tvUnit.text = "元"
        // Initial request in mode "1".
        refreshUI(state)
    }

    /**
     * Maps a period code to its label; unknown codes, such as "5", fall to the "all" label.
     */
    private fun getFLText(type:String):String{
        return when(type){
            "1"->"三个月"
            "2"->"半年"
            "3"->"一年"
            else->"全部"
        }
    }


    /**
     * 初始化内容布局
     */
    private fun initContentLayout(llLayout: LinearLayout, title: List<String>, content: List<String>, unit: List<String>){
        // Rebuilds the row from scratch: each item gets width 0 and weight 1, so the three cells
        // share the row equally; a content or unit list shorter than title throws
        // IndexOutOfBoundsException.
        llLayout.removeAllViews()
        for (index in title.indices){
            val binding = DataBindingUtil.inflate<AddContentOilBinding>(layoutInflater, R.layout.add_content_oil, null, false)
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1.0f
            }
            llLayout.addView(binding.root, params)
            binding.tvContentTitle.text = title[index]
            binding.tvContent.text = content[index]
            binding.tvUnit.text = unit[index]
        }
    }

    /**
     * 初始化油耗布局
     */
    private fun addFuelLayout(avgOil: Double,oilAvg:Double, recordInfo: List<FuelChartInfo>,title:String){
        // Mode-1 fuel chart: the renderer from LineLogic is cleared of earlier series before
        // LineLogic.setOilFuel fills a fresh dataset, and the old chart view is removed, so
        // exactly one chart is shown.
        val cubeLineChart = LineLogic.getOilLineChart()
        cubeLineChart.removeAllRenderers()
        val oilFuelData = XYMultipleSeriesDataset()
        LineLogic.setOilFuel(cubeLineChart, oilFuelData, avgOil,oilAvg, recordInfo,title)
        val cubeLineChartView =
            ChartFactory.getCubeLineChartView(this, oilFuelData, cubeLineChart, 0.33f)
        binding.fuelLayout.chartView.removeAllViews()
        binding.fuelLayout.chartView.addView(cubeLineChartView)
        cubeLineChartView.repaint()
    }


    /**
     * Identical to addFuelLayout but filled by LineLogic.setAllOilFuel; used for the period chart
     * in mode 2.
     */
    private fun addAllFuelLayout(avgOil: Double,oilAvg:Double, recordInfo: List<FuelChartInfo>,title: String){
        val cubeLineChart = LineLogic.getOilLineChart()
        cubeLineChart.removeAllRenderers()
        val oilFuelData = XYMultipleSeriesDataset()
        LineLogic.setAllOilFuel(cubeLineChart, oilFuelData, avgOil,oilAvg, recordInfo,title)
        val cubeLineChartView =
            ChartFactory.getCubeLineChartView(this, oilFuelData, cubeLineChart, 0.33f)
        binding.fuelLayout.chartView.removeAllViews()
        binding.fuelLayout.chartView.addView(cubeLineChartView)
        cubeLineChartView.repaint()
    }


    /**
     * 初始化费用布局
     */
    private fun addExpensesLayout(list: List<Trips>){
        val expensesChart = LineLogic.getExpensesChart(this, list)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.expensesLayout.chartView.removeAllViews()
        binding.expensesLayout.chartView.addView(expensesChart, params)
    }


    /**
     * 初始化费用布局
     */
    private fun addAllExpensesLayout(list: List<ChartList>){
        val expensesChart = LineLogic.getExpensesAllChart(this, list)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.expensesLayout.chartView.removeAllViews()
        binding.expensesLayout.chartView.addView(expensesChart, params)
    }


    /**
     * 刷新数据
     */
    private fun refreshUI(which:String){
        // Does nothing, not even showing progress, when there is no current vehicle or it has no
        // serial number.
        val currentVehicle = VehicleLogic.getInstance().currentCarCord
        if(currentVehicle == null || currentVehicle.serial_no == null){
            return
        }
        showProgressDialog(com.chad.library.R.string.loading, null)
        val params = ArrayMap<String, String>()
        params["serial_no"] = currentVehicle.serial_no
        params["which"] = which
        oilLogic.getStatisticsDetail(params)
        // In mode 2 the cost chart is requested here, while the fuel chart is requested by setUI
        // only after oilAvg has been set from the detail.
        if (which == "2"){
            getChart(costType,"2")
        }
    }

    /**
     * 获取chart数据
     */
    private fun getChart(type: String,which:String){
        val currentVehicle = VehicleLogic.getInstance().currentCarCord
        if(currentVehicle == null || currentVehicle.serial_no == null){
            return
        }
        val params = ArrayMap<String, String>()
        params["serial_no"] = currentVehicle.serial_no
        params["type"] = type
        params["which"] = which
        oilLogic.getStatisticsChart(params)
    }

    /**
     * 设置提示语
     */
    private fun setHint(list:List<BadDrives>){
        // Records the end index and length of each count right after appending it, so the span
        // runs from index minus len to index. Example: the prefix has 5 characters; appending
        // count "3" gives length 6, so SpanInfo(6, 1) colors characters 5 up to 6. An empty list
        // gets only the praise sentence plus the closing sentence and no spans.
        val spanList = ArrayList<SpanInfo>()
        val stringBuilder = SpannableStringBuilder()
        if (list.isEmpty()){
            stringBuilder.append("您近期驾驶习惯非常棒！")
        }else{
            stringBuilder.append("您近期有：")
            for (drive in list) {
                stringBuilder.append(drive.count)
                spanList.add(SpanInfo(stringBuilder.length,drive.count.length))
                stringBuilder.append("次")
                stringBuilder.append("${drive.name},")
            }
        }
        stringBuilder.append("请保持良好的驾驶习惯。")

        for (span in spanList){
            // The UnderlineSpan subclass turns the underline off, so only the red color and 16sp
            // text size show on each count.
            stringBuilder.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.color_FFEC4B4B)
                    ds.isUnderlineText = false
                    ds.textSize = resources.getDimension(com.chad.library.R.dimen.sp_16)
                }
            }, span.index - span.len, span.index, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.tvHint.text = stringBuilder
    }

    /**
     * 设置ui
     */
    private fun setUI(data: OilStatistics){
        // Leaves out the series name when the type id already contains it, so it is not shown
        // twice; for example, series "X" with type id "X Pro" gives "X Pro" followed by the
        // producing year.
        binding.tvCarName.text = "${if(data.Car.car_type_id.contains(data.Car.car_series_name)) "${data.Car.car_type_id} ${data.Car.car_producing_year}" else "${data.Car.car_series_name} ${data.Car.car_type_id} ${data.Car.car_producing_year}"}"
        // The time shown is the device clock when the response is handled, not a value from the
        // server.
        val string4Date = DateUtil.getString4Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        binding.tvTime.text = "时间：$string4Date"

        //判断是2个界面
        if (state == "1"){
            val lastOil = data.Last100

            // The level views and both rows are updated only when Last100.Level is present;
            // otherwise the rows keep their earlier values.
            if(lastOil.Level !=null){
                ImageLoader.loadImg(binding.imgFue,lastOil.Level?.icon)
                binding.tvLevel.text = lastOil.Level?.title
                binding.tvFuelTitle.visibility = View.VISIBLE
                binding.imgFue.visibility = View.VISIBLE
                binding.tvLevel.visibility = View.VISIBLE

                // 最近平均油耗
                contentOne[0] = lastOil.OilAvg ?: "---"
                // 平均油耗
                contentOne[1] = data.All.OilAvg ?:"---"
                // 最近平均速度
                contentOne[2] = lastOil.SpeedAvg ?: "---"

                // 耗油量
                contentTwo[0] = lastOil.OilTotal ?: "---"
                // 油费
                contentTwo[1] = lastOil.PriceTotal ?: "---"
                // 平均油费
                contentTwo[2] = lastOil.PriceAvg ?:"---"
            }

            initContentLayout(binding.contentLayoutOne,contentLayoutTitleThree,contentOne,contentLayoutUnitThree)
            initContentLayout(binding.contentLayoutTwo,contentLayoutTitleFour,contentTwo,contentLayoutUnitFour)
            //初始化图表
            addExpensesLayout(data.Trips)
            //初始化图表数据
            val fuelList = ArrayList<FuelChartInfo>()
            // Each trip becomes one point: oil_avg as the value and the mileage string as the
            // label.
            for (trip in data.Trips){
                fuelList.add(FuelChartInfo(trip.oil_avg,trip.mileage.toString()))
            }
            binding.fuelLayout.tvChartHint.text = "最近油耗"
            //初始化图表
            addFuelLayout(data.SameTypeOilAvg.toDouble(),contentOne[1].toDoubleOrNull() ?: 0.0,fuelList,"最近油耗")
            setHint(data.BadDrives)
            dismissProgressDialog()
        }else{
            // oilAvg changes only when OilAvg is present; otherwise the cell shows "---" and
            // oilAvg keeps its earlier value.
            data.OilAvg?.let {
                oilAvg = it.toDouble()
                contentOne[0] = it
            } ?: contentOne.set(0, "---")

            contentOne[1] = data.MileageAvg ?: "---"
            contentOne[2] = data.MileageTotal ?: "---"

            contentTwo[0] = data.PriceAvg ?: "---"
            contentTwo[1] = data.OilTotal ?: "---"
            contentTwo[2] = data.PriceTotal ?: "---"

            initContentLayout(binding.contentLayoutOne,contentLayoutTitleOne,contentOne,contentLayoutUnitOne)
            initContentLayout(binding.contentLayoutTwo,contentLayoutTitleTwo,contentTwo,contentLayoutUnitTwo)

            //获取图表数据
            getChart(oilType,"1")

            binding.tvFuelTitle.visibility = View.GONE
            binding.imgFue.visibility = View.GONE
            binding.tvLevel.visibility = View.GONE
        }
    }


    //日期选择弹窗
    lateinit var fuelSiftDialog: ChartSiftDialog
    lateinit var costSiftDialog: ChartSiftDialog
    override fun onMessageReceive(sender: Any?, eventId: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventId, *args)
        // Events from any other sender are ignored here after the base class handles them.
        if (sender is OilLogic) {
            when (eventId) {
                // 统计详情
                OilLogic.GET_STATISTICS -> {
                    val bean = args[0] as ServerBean<OilStatistics>
                    if (bean.isSuc) {
                        // On success with null data nothing is redrawn, but the progress dialog is
                        // still dismissed.
                        if(bean.data!=null){
                            setUI(bean.data)
                        }
                        dismissProgressDialog()
                    }else {
                        dismissProgressDialog()
                        showToast(R.string.request_error)
                    }
                }
                // 图表数据
                OilLogic.GET_STATISTIC_CHART -> {
                    val bean = args[0] as ServerBean<OilStatisticsChart>
                    if (bean.isSuc) {
                        val chart = bean.data
                        chart?.let {
                            // Fuel chart data for the period in oilType.
                            if (args[1] == "1"){

                                val fuelList = ArrayList<FuelChartInfo>()

                                if(chart.list!=null)
                                for (info in chart.list){
                                    // For the half-year and one-year periods only the last five
                                    // characters of each date string become the label; a
                                    // ten-character date keeps its final five.
                                    fuelList.add(FuelChartInfo(info.oil_avg.toDouble(), if (oilType == "2" || oilType == "3"){
                                        info.date.substring(info.date.length - 5, info.date.length)
                                    } else
                                        info.date))

                                }
                                val title: String = when (oilType) {
                                    "1"->"三个月油耗"
                                    "2"->"半年油耗"
                                    "3"->"一年油耗"
                                    else->"全部油耗"
                                }


                                // Only the "all" period is sorted, and the sort compares date
                                // strings as text, so the order matches time order only for
                                // zero-padded, fixed-width dates.
                                if (oilType == "5"&&fuelList.size>1){
                                    fuelList.sortBy { it.date }
                                }

                                binding.fuelLayout.tvChartHint.text = title
                                addAllFuelLayout(chart.same_type_oil_avg.toDouble(),oilAvg,fuelList,title)

                            }else{//判断类型 来更新图表
                                // For the "all" period a sorted copy is used and chart.list is
                                // left unchanged; other periods are drawn in the order received.
                                if (costType == "5"&&chart.list.isNotEmpty()) {
                                    val newList = chart.list.toMutableList()
                                    if (newList.size>1)
                                    newList.sortBy { it.date }

                                    addAllExpensesLayout(newList)
                                }else{
                                    addAllExpensesLayout(chart.list)
                                }
                            }
                        }
                        dismissProgressDialog()
                    }else {
                        dismissProgressDialog()
                        showToast(R.string.request_error)
                    }
                }
            }
        }
    }
    /**
     * 用于将String时间根据format格式转换成Date时间
     */
    private fun getDate(format: String, date: String): Date {
        val formatData = SimpleDateFormat(format)
        try {
            return formatData.parse(date)
        } catch (e: ParseException) {
            throw RuntimeException(e)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks oilLogic to cancel its requests when the screen is destroyed.
        oilLogic.cancelRequest()
    }
}
