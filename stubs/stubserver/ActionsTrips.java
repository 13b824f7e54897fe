/*
 * Stand-in backend (see GoloServer): trips. The trips a device recorded are the data file
 * trips.json (what the device would have uploaded: times in seconds, mileage km, drivetime min,
 * oil L, its GPS track); a user sees those of a device bound to one of the user's cars. From them
 * the actions compute the month lists grouped by day, trip details, track pages, statistics and
 * the ranking; bookmarks are kept per trip.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ActionsTrips {

    static void register(GoloServer s) {
        // The trips between start_time and end_time, newest first, grouped by day (at most `size` days).
        s.on("gps_info.get_trip_list", req -> {
            long from = Long.parseLong(req.require("start_time")), to = Long.parseLong(req.require("end_time"));
            int size = req.get("size") == null ? 10 : Integer.parseInt(req.get("size"));
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> t : trips(s, req)) {
                long start = num(t, "start_time").longValue();
                if (start < from || start > to) continue;
                String date = format(start, "yyyy-MM-dd");
                if (!days.containsKey(date) && days.size() == size) break;
                Map<String, Object> day = days.computeIfAbsent(date, k -> {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("date", k);
                    d.put("detail", new ArrayList<Map<String, Object>>());
                    return d;
                });
                @SuppressWarnings("unchecked") List<Map<String, Object>> detail = (List<Map<String, Object>>) day.get("detail");
                detail.add(detail(s, t));
            }
            for (Map<String, Object> day : days.values()) {
                @SuppressWarnings("unchecked") List<Map<String, Object>> detail = (List<Map<String, Object>>) day.get("detail");
                day.putAll(sums(detail));
            }
            return new ArrayList<>(days.values());
        });
        s.on("gps_info.get_data2", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : req.require("mileage_ids").split(",")) out.add(detail(s, trip(s, req, id)));
            return out;
        });
        // The trip's GPS track (points in time order) with its speed readings and alarms.
        s.on("gps_info.get_travel_data_wgs", req -> {
            Map<String, Object> t = trip(s, req, req.require("mileage_id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("gps_list", t.get("gps"));
            out.put("data_list", new ArrayList<>());
            out.put("alarm_list", new ArrayList<>());
            return out;
        });
        s.on("trip_bookmark", req -> {
            trip(s, req, req.require("trip_id"));
            marks(s).put(req.get("trip_id"), "1".equals(req.get("status")) ? 1 : 0);
            return new LinkedHashMap<>();
        });
        // Sums over the trips of a period: type 2 the month `date_time` (yyyy-MM), 4 all of them.
        s.on("trip_report.get_statistics", req -> {
            String type = req.require("type");
            List<Map<String, Object>> picked = new ArrayList<>();
            for (Map<String, Object> t : trips(s, req)) {
                if (!"2".equals(type) || format(num(t, "start_time").longValue(), "yyyy-MM").equals(req.get("date_time"))) picked.add(t);
            }
            if (picked.isEmpty()) return null;
            Map<String, Object> out = sums(picked);
            double km = num(out, "mileage_count").doubleValue(), minutes = num(out, "time_total").doubleValue();
            out.put("speed_avg", minutes == 0 ? 0 : round(km / (minutes / 60)));
            out.put("days", picked.stream().map(t -> format(num(t, "start_time").longValue(), "yyyy-MM-dd")).distinct().count());
            Map<String, Object> longest = picked.get(0);
            for (Map<String, Object> t : picked) if (num(t, "mileage").doubleValue() > num(longest, "mileage").doubleValue()) longest = t;
            out.put("max_trip_distance", longest.get("mileage"));
            out.put("max_trip_distance_trip_id", longest.get("OTripRecordUID"));
            return out;
        });
    }

    /** Trip count, mileage, oil and minutes of the trips, with litres per 100 km. */
    static Map<String, Object> sums(List<Map<String, Object>> trips) {
        double km = 0, oil = 0;
        int minutes = 0;
        for (Map<String, Object> t : trips) {
            km += num(t, "mileage").doubleValue();
            oil += num(t, "oil").doubleValue();
            minutes += num(t, "drivetime").intValue();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("trip_count", trips.size());
        out.put("mileage_count", round(km));
        out.put("oil_count", round(oil));
        out.put("time_total", minutes);
        out.put("oil_avg", km == 0 ? 0 : round(oil * 100 / km));
        return out;
    }

    /** The trip as the app's DetailBean, with its bookmark and its start and end points. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> detail(GoloServer s, Map<String, Object> t) {
        Map<String, Object> d = new LinkedHashMap<>(t);
        List<Map<String, Object>> gps = (List<Map<String, Object>>) d.remove("gps");
        d.put("is_bookmarked", marks(s).getOrDefault(t.get("OTripRecordUID"), 0));
        d.put("start_coor", gps.get(0));
        d.put("stop_coor", gps.get(gps.size() - 1));
        d.put("mileage_date", format(num(t, "start_time").longValue(), "yyyy-MM-dd"));
        return d;
    }

    /** The asking user's trips of the device `serial_no` (bound to one of the user's cars), newest first. */
    static List<Map<String, Object>> trips(GoloServer s, GoloServer.Req req) throws GoloServer.ApiError {
        String serial = req.require("serial_no");
        boolean own = false;
        for (Map<String, Object> car : ActionsDevices.cars(req.user())) own |= serial.equals(car.get("serial_no"));
        if (!own) throw new GoloServer.ApiError(404, "no such device");
        return trips(s, serial);
    }

    static List<Map<String, Object>> trips(GoloServer s, String serial) {
        List<Map<String, Object>> all = s.data("trips.json", new TypeToken<List<Map<String, Object>>>() {}.getType());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : all) if (serial.equals(t.get("serial_no"))) out.add(t);
        out.sort((a, b) -> Long.compare(num(b, "start_time").longValue(), num(a, "start_time").longValue()));
        return out;
    }

    /** One trip of a device bound to one of the asking user's cars. */
    static Map<String, Object> trip(GoloServer s, GoloServer.Req req, String id) throws GoloServer.ApiError {
        for (Map<String, Object> car : ActionsDevices.cars(req.user())) {
            if (car.get("serial_no") == null) continue;
            for (Map<String, Object> t : trips(s, (String) car.get("serial_no"))) if (id.equals(t.get("OTripRecordUID"))) return t;
        }
        throw new GoloServer.ApiError(-9996, "no such trip");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Integer> marks(GoloServer s) {
        return (Map<String, Integer>) s.store.computeIfAbsent("trip_marks", k -> new ConcurrentHashMap<>());
    }

    static Number num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? (Number) v : Double.valueOf(String.valueOf(v));
    }

    static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
