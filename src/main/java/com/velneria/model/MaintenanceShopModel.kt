/*
 * Holds LiveData filled from BaseLogic callbacks through postValue: a shop bound to a device
 * serial, an unbind result and a paged list of nearby shops. listShop works out its offset from
 * the shops already cached in shopListLive. It then appends each new page onto that cached list,
 * so the list grows across calls.
 */
package com.velneria.model

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.business.logic.business.BusinessInfo
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean

class MaintenanceShopModel: BaseViewModel() {
    var bundShopLive = MutableLiveData<ServerBean<String>>()
    var bindedShopLive = MutableLiveData<ServerBean<BusinessInfo>>()
    var shopListLive = MutableLiveData<ServerBean<List<BusinessInfo>>>()
    var logic: BaseLogic? = null

    /**
     * Property initializers run before this block, so logic is still null here and a new BaseLogic
     * is always created.
     */
    init {
        if(logic == null) {
            logic = BaseLogic()
        }
    }

    fun getBindedShop(serial_no: String){
        val params = ArrayMap<String, String>()
        params["serial_no"] = serial_no

        // Sends serial_no as a GET and publishes the reply unchanged, successful or not, to
        // bindedShopLive.
        logic?.get("mine_car.get_bind_shop", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<BusinessInfo>> {
            override fun onResponse(it: ServerBean<BusinessInfo>) {
            bindedShopLive.postValue(it)
        }
        })
    }

    fun bundShop(serial_no: String){
        val params = ArrayMap<String, String>()
        params["serial_no"] = serial_no

        // Posts serial_no to the unbind endpoint and forwards the reply as is to bundShopLive.
        logic?.post("product_pub.unbind_pub", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
            override fun onResponse(it: ServerBean<String>) {
            bundShopLive.postValue(it)
        }
        })
    }

    companion object{
        /**
         * Used for both the length parameter and the page calculation, so changing it changes
         * both.
         */
        @JvmStatic
        var PAGE_SIZE = 10
    }
    fun listShop(lon: Double, lat:Double){
        val params: MutableMap<String, String> = ArrayMap()
        // offset carries the page number from page, not an item count.
        params["offset"] = page.toString()
        params["length"] = PAGE_SIZE.toString()
        params["lon"] = lon.toString()
        params["lat"] = lat.toString()
        params["type"] = "2"
        params["status"] = "1"

        // An object, not a lambda: the reply is parsed into the callback's declared type argument.
        logic?.get("lbs.get_nearby_public", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<BusinessInfo>>> {
            override fun onResponse(it: ServerBean<List<BusinessInfo>>) {
            // Failed replies post nothing, so observers see no change.
            if (it.isSuc) { //给返回值data赋值
                val newData = it.data as List<BusinessInfo>?
                val cacheBean = shopListLive.value
                if (newData != null && newData.isNotEmpty()) {
                    if (cacheBean != null) {
                        (cacheBean.data as ArrayList<BusinessInfo>).addAll(newData)
                        cacheBean.code = 0
                        shopListLive.postValue(cacheBean)
                    } else {
                        shopListLive.postValue(it)
                    }
                } else {
                    // An empty page gives -9995 when earlier shops are cached (no more data) and
                    // -9996 when nothing is cached (empty result).
                    if (cacheBean?.data != null && !cacheBean.data!!.isEmpty()) {
                        it.code = -9995 // 已经没数据了
                    } else {
                        it.code = -9996 //数据为空
                    }
                    shopListLive.postValue(it)
                }
            }
        }
        })
    }

    /**
     * With PAGE_SIZE 10: no cache gives 1; 10 cached gives 10/10 = 1 with remainder 0, so 2; 15
     * cached gives 1 with remainder 5, so 3.
     */
    private val page: Int
        get() { // 当前页数
        val currentBean = shopListLive.value
        // nextPage = 页数 = 缓存条数/页容量 + 1 + 1
        // nextPage = 页数 = 缓存条数/页容量 + 1
        return if (currentBean != null && currentBean.data != null && currentBean.data!!.isNotEmpty()) {
            val page = currentBean.data!!.size / PAGE_SIZE
            if (currentBean.data!!.size % PAGE_SIZE == 0) page + 1 else page + 2
        } else {
            1
        }
    }
}
