/*
 * Wraps the type-keyed records parsed from one scan record; each type holds at most one record,
 * the last one seen for that type. getRecord returns null for a missing type, while the name
 * getters turn a missing record into an empty string and decode present ones with the platform
 * default charset.
 */
package com.renvenix.golo3.battery.service.model;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The advertising records of a scan record, by type.
 */
public class AdRecordStore {
    private final SparseArray<AdRecord> records;

    public AdRecordStore(SparseArray<AdRecord> records) {
        this.records = records;
    }

    public AdRecord getRecord(int type) {
        return records.get(type);
    }

    public Collection<AdRecord> getRecordsAsCollection() {
        List<AdRecord> list = new ArrayList<>(records.size());
        // SparseArray keeps its keys sorted, so the list comes out in ascending type order.
        for (int i = 0; i < records.size(); i++) {
            list.add(records.valueAt(i));
        }
        return list;
    }

    /** Complete local name, or "" when the device does not advertise one. */
    public String getLocalNameComplete() {
        return getRecordText(AdRecord.TYPE_LOCAL_NAME_COMPLETE);
    }

    /** Shortened local name, or "" when the device does not advertise one. */
    public String getLocalNameShort() {
        return getRecordText(AdRecord.TYPE_LOCAL_NAME_SHORT);
    }

    private String getRecordText(int type) {
        AdRecord record = records.get(type);
        return record == null ? "" : new String(record.getData());
    }
}
