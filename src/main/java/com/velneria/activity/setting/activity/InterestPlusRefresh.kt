/*
 * Switches rv0 between two flexbox layout managers based on how many items fit, with view changes
 * posted to the main dispatcher. It must run repeatedly on the same activity, because cacheIndex
 * and cacheItemSize carry state from one call to the next.
 */
package com.velneria.activity.setting.activity

import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import com.velneria.utils.calculatePositiveDifference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun InterestPlusActivity.refreshFlexLayouts(){
    mLayoutManagerH.findLastCompletelyVisibleItemPositions(null)
    val sizeF = flexboxLayoutManager!!.findLastCompletelyVisibleItemPosition()
    if (sizeF != RecyclerView.NO_POSITION) {
        flexLines = flexboxLayoutManager!!.flexLines.size
        Logger.d("changexx:flexLines:$flexLines")
    }
    Logger.d("changexx:sizeF:$sizeF")
    // A valid sizeF with sizeF + 1 below itemCount means some item is not fully shown. For
    // example, sizeF 5 and 8 items gives 6 < 8, so rv0 moves to the second manager.
    if (sizeF != RecyclerView.NO_POSITION && sizeF + 1 < flexboxLayoutManager?.itemCount!!){
        withContext(Dispatchers.Main) {
            Logger.d("changexx:sizeFxxx$sizeF")
            binding.rv0.layoutManager = flexboxLayoutManager2
            binding.rv0.adapter = fastAdapter0
        }
    }
    // second flexbox layout manager
    val sizeF2 = flexboxLayoutManager2!!.findLastVisibleItemPosition()
    val sizeF2First = flexboxLayoutManager2!!.findFirstVisibleItemPosition()
    Logger.d("changexx:sizeF2First:$sizeF2First")

    Logger.d("changexx:sizeF2:$sizeF2")
    Logger.d("changexx:flexboxLayoutManager2?.itemCount!!:${flexboxLayoutManager2?.itemCount!!}")
    Logger.d("changexx:cacheItemSize:$cacheItemSize")


    // Visible span equals itemCount when every item is visible. For example, first 0, last 7 and 8
    // items gives 8.
    if (sizeF2 != RecyclerView.NO_POSITION && (sizeF2 - sizeF2First + 1) == flexboxLayoutManager2?.itemCount!!) {
        cacheIndex ++
        if (cacheIndex == 2 ||
            (calculatePositiveDifference(cacheItemSize , flexboxLayoutManager2?.itemCount!!) > 1)
        ) {
            // Switches back on the second consecutive all-visible check, or when the item count
            // moved by more than one since the last call.
            withContext(Dispatchers.Main) {
                Logger.d("changexx:sizeF2***$sizeF2")
                cacheIndex=0
                binding.rv0.layoutManager = flexboxLayoutManager
                binding.rv0.adapter = fastAdapter0
            }
        }
    }
    // Recorded after every call, so the next call compares against this call's count.
    cacheItemSize = flexboxLayoutManager2?.itemCount!!
}
