/*
 * Stand-in backend (see GoloServer): trips. The trips devices recorded are kept in store "trips",
 * first the data file trips.json (what the device would have uploaded: times in seconds, mileage km,
 * drivetime min, oil L at oil_price yuan/L, its GPS track); a user sees those of a device bound to
 * one of the user's cars. From them the actions compute the month lists grouped by day, trip
 * details, track pages, statistics and the ranking; bookmarks are kept per trip.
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
        s.store.put("trips", new java.util.concurrent.CopyOnWriteArrayList<Map<String, Object>>(
                s.<List<Map<String, Object>>>data("trips.json", new TypeToken<List<Map<String, Object>>>() {}.getType())));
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
        // The trip's GPS track (points in time order) with its speed readings (data stream 0000030B) and alarms.
        s.on("gps_info.get_travel_data_wgs", req -> {
            Map<String, Object> t = trip(s, req, req.require("mileage_id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("gps_list", t.get("gps"));
            List<Map<String, Object>> readings = new ArrayList<>();
            @SuppressWarnings("unchecked") List<Map<String, Object>> gps = (List<Map<String, Object>>) t.get("gps");
            for (Map<String, Object> p : gps) {
                Map<String, Object> speed = new LinkedHashMap<>();
                speed.put("value", p.get("speed"));
                speed.put("time", p.get("time"));
                speed.put("time_stamp", p.get("time"));
                Map<String, Object> reading = new LinkedHashMap<>();
                reading.put("0000030B", speed);
                readings.add(reading);
            }
            out.put("data_list", readings);
            out.put("alarm_list", new ArrayList<>());
            return out;
        });
        s.on("trip_bookmark", req -> {
            trip(s, req, req.require("trip_id"));
            marks(s).put(req.get("trip_id"), "1".equals(req.get("status")) ? 1 : 0);
            return new LinkedHashMap<>();
        });
        // The drivers of the period rank_date (type 1 a day, 2 a month, 3 a year) ranked by rank_type: 6 mileage,
        // 5 driving minutes, 11 average speed (most first), 4 litres per 100 km (least first); one row for each
        // device on a user's car that made trips then.
        s.on("car_rank.get_trip_rank", req -> {
            String pattern = new String[]{"yyyy-MM-dd", "yyyy-MM", "yyyy"}[Integer.parseInt(req.require("type")) - 1];
            String date = req.require("rank_date"), rankType = req.require("rank_type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : s.usersById.values()) {
                for (Map<String, Object> car : ActionsDevices.cars(u)) {
                    if (car.get("serial_no") == null) continue;
                    List<Map<String, Object>> picked = new ArrayList<>();
                    for (Map<String, Object> t : trips(s, (String) car.get("serial_no"))) {
                        if (format(num(t, "start_time").longValue(), pattern).equals(date)) picked.add(t);
                    }
                    if (picked.isEmpty()) continue;
                    Map<String, Object> sum = sums(picked);
                    double km = num(sum, "mileage_count").doubleValue(), minutes = num(sum, "time_total").doubleValue();
                    Object data = "6".equals(rankType) ? km : "5".equals(rankType) ? (int) minutes
                            : "11".equals(rankType) ? (minutes == 0 ? 0 : round(km / (minutes / 60))) : sum.get("oil_avg");
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("user_id", u.get("user_id"));
                    row.put("nick_name", u.get("nick_name"));
                    row.put("car_num", car.get("mine_car_plate_num"));
                    row.put("auto_code", car.get("auto_code"));
                    row.put("sn", car.get("serial_no"));
                    row.put("data", String.valueOf(data));
                    rows.add(row);
                }
            }
            java.util.Comparator<Map<String, Object>> order = java.util.Comparator.comparingDouble(r -> Double.parseDouble((String) r.get("data")));
            rows.sort("4".equals(rankType) ? order : order.reversed());
            for (int i = 0; i < rows.size(); i++) rows.get(i).put("rank", i + 1);
            return rows;
        });
        // The lottery a finished trip earns: once per trip, one point per full km driven (under 1 km wins
        // nothing); the points go to the user's account (see ActionsMine).
        s.on("trip_report.luck_draw", req -> {
            Map<String, Object> t = trip(s, req, req.require("trip_uid"));
            List<Map<String, Object>> scores = ActionsMine.list(s, "scores", req);
            for (Map<String, Object> e : scores) {
                if (t.get("OTripRecordUID").equals(e.get("trip_uid"))) throw new GoloServer.ApiError(1002, "already drawn");
            }
            int points = num(t, "mileage").intValue();
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", scores.size() + 1);
            entry.put("get_account", points);
            entry.put("integral", String.valueOf(points));
            entry.put("channel", 2);
            entry.put("created", System.currentTimeMillis() / 1000);
            entry.put("desc", "trip lottery");
            entry.put("trade_title", "trip lottery");
            entry.put("trip_uid", t.get("OTripRecordUID"));
            scores.add(entry);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("integral", points);
            return data;
        });
        // The asking user's bookmarked trips started before start_time (seconds), newest first, at most `size`.
        s.on("get_bookmarked_trips", req -> {
            long before = req.get("start_time") == null ? Long.MAX_VALUE : Long.parseLong(req.get("start_time"));
            int size = req.get("size") == null ? 20 : Integer.parseInt(req.get("size"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> car : ActionsDevices.cars(req.user())) {
                if (car.get("serial_no") == null) continue;
                for (Map<String, Object> t : trips(s, (String) car.get("serial_no"))) {
                    if (Integer.valueOf(1).equals(marks(s).get(t.get("OTripRecordUID"))) && num(t, "start_time").longValue() < before) out.add(detail(s, t));
                }
            }
            out.sort((a, b) -> Long.compare(num(b, "start_time").longValue(), num(a, "start_time").longValue()));
            return new ArrayList<>(out.subList(0, Math.min(size, out.size())));
        });
        // Sums over the trips of a period: type 1 the days start_date..end_date, 2 the month `date_time` (yyyy-MM),
        // 3 the year `date_time`, 4 all of them; `list` holds the sums per day (1, 2), month (3) or year (4).
        s.on("trip_report.get_statistics", req -> {
            String type = req.require("type");
            String[] bucket = {"yyyy-MM-dd", "dd", "M", "yyyy"};
            List<Map<String, Object>> picked = new ArrayList<>();
            Map<String, List<Map<String, Object>>> buckets = new java.util.TreeMap<>();
            for (Map<String, Object> t : trips(s, req)) {
                long start = num(t, "start_time").longValue();
                String day = format(start, "yyyy-MM-dd");
                boolean in = "1".equals(type) ? day.compareTo(req.require("start_date")) >= 0 && day.compareTo(req.require("end_date")) <= 0
                        : "2".equals(type) ? format(start, "yyyy-MM").equals(req.get("date_time"))
                        : !"3".equals(type) || format(start, "yyyy").equals(req.get("date_time"));
                if (!in) continue;
                picked.add(t);
                buckets.computeIfAbsent(format(start, bucket[Integer.parseInt(type) - 1]), k -> new ArrayList<>()).add(t);
            }
            if (picked.isEmpty()) return null;
            Map<String, Object> out = sums(picked);
            Map<String, Object> list = new LinkedHashMap<>();
            for (Map.Entry<String, List<Map<String, Object>>> b : buckets.entrySet()) {
                Map<String, Object> item = sums(b.getValue());
                item.put("date", b.getKey());
                list.put(b.getKey(), item);
            }
            out.put("list", list);
            double km = num(out, "mileage_count").doubleValue(), minutes = num(out, "time_total").doubleValue();
            out.put("speed_avg", minutes == 0 ? 0 : round(km / (minutes / 60)));
            long days = picked.stream().map(t -> format(num(t, "start_time").longValue(), "yyyy-MM-dd")).distinct().count();
            out.put("days", days);
            // per day driven: km, hours, yuan, kg CO2, trips
            out.put("mileage_avg", round(km / days));
            out.put("time_total_avg", round(minutes / 60 / days));
            out.put("op_avg", round(num(out, "op_count").doubleValue() / days));
            out.put("co2_avg", round(num(out, "co2_count").doubleValue() / days));
            out.put("trip_count_avg", round((double) picked.size() / days));
            Map<String, Object> longest = picked.get(0);
            for (Map<String, Object> t : picked) if (num(t, "mileage").doubleValue() > num(longest, "mileage").doubleValue()) longest = t;
            out.put("max_trip_distance", longest.get("mileage"));
            out.put("max_trip_distance_trip_id", longest.get("OTripRecordUID"));
            Map<String, Object> longestTime = picked.get(0);
            for (Map<String, Object> t : picked) if (num(t, "drivetime").intValue() > num(longestTime, "drivetime").intValue()) longestTime = t;
            out.put("max_trip_time", num(longestTime, "drivetime").intValue() * 60);
            out.put("max_trip_time_trip_id", longestTime.get("OTripRecordUID"));
            return out;
        });
    }

    /** Trip count, mileage, oil, its cost (yuan), CO2 (2.3 kg a litre) and minutes of the trips, with litres per 100 km. */
    static Map<String, Object> sums(List<Map<String, Object>> trips) {
        double km = 0, oil = 0, fee = 0;
        int minutes = 0;
        for (Map<String, Object> t : trips) {
            km += num(t, "mileage").doubleValue();
            oil += num(t, "oil").doubleValue();
            fee += num(t, "oil").doubleValue() * num(t, "oil_price").doubleValue();
            minutes += num(t, "drivetime").intValue();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("trip_count", trips.size());
        out.put("mileage_count", round(km));
        out.put("oil_count", round(oil));
        out.put("op_count", round(fee));
        out.put("co2_count", round(oil * 2.3));
        out.put("time_total", minutes);
        out.put("oil_avg", km == 0 ? 0 : round(oil * 100 / km));
        return out;
    }

    /** The trip as the app's DetailBean, with its bookmark, its start and end points and its CO2. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> detail(GoloServer s, Map<String, Object> t) {
        Map<String, Object> d = new LinkedHashMap<>(t);
        List<Map<String, Object>> gps = (List<Map<String, Object>>) d.remove("gps");
        d.put("is_bookmarked", marks(s).getOrDefault(t.get("OTripRecordUID"), 0));
        d.put("start_coor", gps.get(0));
        d.put("stop_coor", gps.get(gps.size() - 1));
        d.put("mileage_date", format(num(t, "start_time").longValue(), "yyyy-MM-dd"));
        d.put("co2", sums(java.util.Collections.singletonList(t)).get("co2_count"));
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
        List<Map<String, Object>> out = new ArrayList<>();
        @SuppressWarnings("unchecked") List<Map<String, Object>> all = (List<Map<String, Object>>) s.store.get("trips");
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
