package com.renvenix.golo3.general.uri

import android.net.Uri

object UriConstants {
    val appHome: Uri = Uri.parse("golo://home")
    val appInterest: Uri = Uri.parse("golo://interest") // 兴趣社区
    val appInterestPlus: Uri = Uri.parse("golo://interest_plus") // 兴趣社区Plus
    val newMaintenance: Uri = Uri.parse("golo://new_maintenance") // 新保养
    val appLogin: Uri = Uri.parse("golo://login") // 登陆
    val appSet: Uri = Uri.parse("golo://launch_set") // 设置
    val appUserInfo: Uri = Uri.parse("golo://launch_info") // 个人信息
    val appLocation: Uri = Uri.parse("golo://location") // 找站
    val appCars: Uri = Uri.parse("golo://launch_mycars") // 我的爱车
    val appCarDetail: Uri = Uri.parse("golo://launch_vehicle_detail") // 爱车详情
    val appDevices: Uri = Uri.parse("golo://launch_mydevice") // 我的设备
    val appDeviceDetail: Uri = Uri.parse("golo://launch_device_detail") // 设备详情
    val appTripDetail: Uri = Uri.parse("golo://launch_trip_detail") // 行程详情
    val appScore: Uri = Uri.parse("golo://launch_mypoint") // 积分
    val appProfit: Uri = Uri.parse("golo://launch_myProfit") // 我的收益
    val appOrder: Uri = Uri.parse("golo://launch_myorder") // 我的订单
    val appAddDevice: Uri = Uri.parse("golo://launch_adddevice") // 添加设备
    val appAddCarX: Uri = Uri.parse("golo://launch_addmycars") // 添加爱车
    val appFilter: Uri = Uri.parse("golo://launch_filter") // 筛选
    val appAddCar: Uri = Uri.parse("golo://launch_addmycars") // 添加我的爱车
    var appCicpWeb: Uri = Uri.parse("golo://cicp_web")
    var appQrCodeScan: Uri = Uri.parse("golo://qrcode_scan") // 扫一扫
    val appDiagnoseReport: Uri =
        Uri.parse("golo://launch_report")

    /**
     * 保险记录
     */
    val appInsuranceRecords = Uri.parse("golo://launch_insurance_record")

    /**
     * 车辆年检记录
     */
    val appAnnualInspectionRecords = Uri.parse("golo://launch_year_examination")
    /**
     * 分享车辆//力行
     */
    val appLiXingShareCar = Uri.parse("golo://launch_lixing")

    /**
     * 二手车评估信息
     */
    val appVehiclevaluation = Uri.parse("golo://launch_vehicle_valuation")

    /**
     * 爱车二维码
     */
    val appCarQRCode = Uri.parse("golo://launch_qr_code")

    /**
     * 违章查询
     */
    val appViolationInquiry =
            Uri.parse("golo://launch_vehicle_demerit_point")
    /**
     * 车辆二维码
     */
    val appVehicleQrCode = Uri.parse("golo://launch_qr_code")
    /**
     * 保养
     */
    val appMaintainance = Uri.parse("golo://launch_maintainance")

    /**
     * WIFI链接
     */
    val appLoggerWifiLive = Uri.parse("golo://launch_wifi_live")
    /**
     * 行车仪主页
     */
    val appLoggerMain = Uri.parse("golo://logger_main")
    /*油耗统计*/
    val appOilStatistics = Uri.parse("golo://launch_oil_statistics")
    /*行车历史*/
    val appTripList = Uri.parse("golo://launch_trip_list")
    /*实时录像*/
    val appLoggerLive = Uri.parse("golo://launch_live_video")
    /*查看TF卡*/
    val appLoggerLiveTf = Uri.parse("golo://launch_live_video_tf")

    /*  流量*/
    val tf4g = Uri.parse("golo://launch_tf_4g")

    /**
     * Only these 15 constants are recognized by findUri, and their order decides which one wins
     * when a string begins with more than one of them; appHome is checked first.
     */
    private val uriList = listOf(
            appHome,
            appLogin,
            appSet,
            appUserInfo,
            appLocation,
            appCars,
            appCarDetail,
            appDevices,
            appDeviceDetail,
            appTripDetail,
            appScore,
            appProfit,
            appOrder,
            appAddDevice,
            appAddCar
    )

    /**
     * 找到合适的uri
     */
    fun findUri(uri: String?): Uri? {
        // Null, empty and whitespace-only strings return null before any comparison.
        if (uri.isNullOrBlank()) return null
        uriList.forEach {
            if (uri == it.toString()) return it
            else if (uri.startsWith(it.toString())) return Uri.parse(uri)
        }
        return null
    }

}
