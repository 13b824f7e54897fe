/*
 * Counts unread merchant activity messages per type. Each time a message arrives it notifies
 * observers with that type and the new count; destory clears all counts.
 */
package com.renvenix.golo3.message.business;

import com.renvenix.golo3.general.tools.DestoryAble;
import com.renvenix.golo3.general.tools.PropertyObservable;

import java.util.HashMap;
import java.util.Map;

/**
 * 未读消息数的观察者
 */
public class UnReadMsg extends PropertyObservable implements DestoryAble {

    private final Map<Integer, Integer> sellerUnReadMsg = new HashMap<>();

    /**
     * 商家活动消息未读数加一，并以该类型通知
     */
    public void putSellerUnReadMsg(int type) {
        int count;
        // Reading, incrementing and writing happen under the map's lock, so concurrent calls
        // cannot lose an increment.
        synchronized (sellerUnReadMsg) {
            Integer old = sellerUnReadMsg.get(type);
            count = old == null ? 1 : old + 1;
            sellerUnReadMsg.put(type, count);
        }
        // Fires outside the lock with the count just stored, e.g. the third message of type 2
        // fires with 2 and 3.
        fireEvent(type, count);
    }

    @Override
    public void destory() {
        synchronized (sellerUnReadMsg) {
            sellerUnReadMsg.clear();
        }
    }
}
