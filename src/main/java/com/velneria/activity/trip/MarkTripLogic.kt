/*
 * Wraps two trip-bookmark server calls. Each one forwards the raw ServerBean reply through
 * fireEvent under its own event id, and listeners registered with addListener receive it in
 * onMessageReceive.
 */
package com.velneria.activity.trip

import android.content.Context
import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.business.logic.trip.TripDayRecordInfo
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.google.gson.JsonObject

/**
 * Description :我标记的行程
 */
class MarkTripLogic(context: Context) : BaseLogic(context) {


   /**
    * Posts the bookmark parameters and fires TRIP_BOOKMARK with the JsonObject reply.
    * MarkTripActivity registers only for GET_TRIP_BOOKMARK, so it does not receive this event.
    */
   fun tripBookmark(params: Map<String, String>) {
      post("trip_bookmark", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
         override fun onResponse(result: ServerBean<JsonObject>) {
            fireEvent(TRIP_BOOKMARK, result)
         }
      })
   }


   /**
    * A null params is passed straight to get, which is what MarkTripActivity sends for a null
    * cursor.
    */
   fun getTripBookmark(params: Map<String, String>?) {
      get(
         "get_bookmarked_trips",
         params,
         object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<TripDayRecordInfo.DetailBean>>> {
            // Fires GET_TRIP_BOOKMARK, which MarkTripActivity matches.
            override fun onResponse(result: ServerBean<List<TripDayRecordInfo.DetailBean>>) {
               fireEvent(GET_TRIP_BOOKMARK, result)
            }
         })
   }


   /**
    * Listeners tell the replies apart by these ids, so the two values must stay distinct.
    */
   companion object {
      /**
       * 标记行程
       */
      const val TRIP_BOOKMARK = 1

      /**
       * 查询已标记行程
       */
      const val GET_TRIP_BOOKMARK = 2
   }
}
