/*
 * Stand-in backend (see GoloServer): the use-car tab's actions. They read the logged-in user's
 * cars (user map "cars": Vehicle-shaped maps) and the trips of each car's device (ActionsTrips)
 * and answer month counts, last trip, trip tag, fuel statistics,
 * control items, and the control commands with their one-time verification code.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class ActionsUseCar {

    /** The key the app's CarControlAuth encrypts control commands with. */
    private static final byte[] CONTROL_KEY = "car-control-key!".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    /** Key commands the car key sends: open, lock, find car, window up/down, trunk. */
    private static final List<String> KEY_COMMANDS = List.of("02", "01", "0E", "0D", "13", "1A");

    static void register(GoloServer s) {
        s.on("golo.month_count", req -> {
            double mileage = 0, oil = 0, fee = 0;
            long seconds = 0;
            long monthStart = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            for (Map<String, Object> t : trips(s, car(req))) {
                if (num(t, "start_time") < monthStart) continue;
                mileage += num(t, "mileage");
                oil += num(t, "oil");
                fee += num(t, "fee");
                seconds += (long) num(t, "duration");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("op_count", round(fee, 2));
            out.put("mileage_count", round(mileage, 1));
            out.put("oil_count", round(oil, 1));
            out.put("time_total", String.valueOf(seconds / 60));
            return out;
        });
        s.on("get_last_trip", req -> {
            List<Map<String, Object>> trips = trips(s, car(req));
            if (trips.isEmpty()) return null;
            Map<String, Object> t = trips.get(trips.size() - 1);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("Duration", (long) num(t, "duration"));
            out.put("TripMileage", num(t, "mileage"));
            out.put("OTripRecordUID", String.valueOf(t.get("id")));
            out.put("Points", 0);
            return out;
        });
        // The driving level of the car: the fewer litres per 100 km over all its trips, the higher.
        s.on("get_drive_title", req -> {
            double[] avg = averages(trips(s, car(req)));
            if (avg == null) return null;
            int level = avg[0] <= 6 ? 3 : avg[0] <= 9 ? 2 : 1;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("level", level);
            out.put("title", new String[]{"", "新手司机", "老司机", "节油达人"}[level]);
            out.put("icon", "");
            out.put("description", "平均油耗" + round(avg[0], 1) + "L/100km");
            out.put("value", (int) Math.round(avg[0] * 10));
            return out;
        });
        // Fuel statistics of the car, compared in percent with the average of every other car.
        s.on("get_oil_statistic", req -> {
            Map<String, Object> car = car(req);
            List<Map<String, Object>> trips = trips(s, car);
            double[] mine = averages(trips);
            if (mine == null) return null;
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> u : s.usersById.values()) {
                for (Map<String, Object> c : ActionsDevices.cars(u)) if (c != car) others.addAll(trips(s, c));
            }
            double[] theirs = averages(others);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("OilAvg", round(mine[0], 2));
            out.put("SpeedAvg", round(mine[1], 2));
            out.put("PriceAvg", round(mine[2], 2));
            out.put("UpdateTime", String.valueOf((long) num(trips.get(trips.size() - 1), "start_time")));
            // Less fuel and money, more speed than the others count as better (positive).
            out.put("OilAvgCompare", theirs == null ? null : round((theirs[0] - mine[0]) * 100 / theirs[0], 2));
            out.put("SpeedAvgCompare", theirs == null ? null : round((mine[1] - theirs[1]) * 100 / theirs[1], 2));
            out.put("PriceAvgCompare", theirs == null ? null : round((theirs[2] - mine[2]) * 100 / theirs[2], 2));
            out.put("Level", level(mine[0]));
            return out;
        });
        // Fuel detail of the car: the trips of its last 100 km, all its trips, and the average of
        // the cars of the same series.
        s.on("get_oil_statistic_detail", req -> {
            Map<String, Object> car = car(req);
            List<Map<String, Object>> all = trips(s, car), last = new ArrayList<>();
            double km = 0;
            for (int i = all.size() - 1; i >= 0 && km < 100; i--) {
                last.add(0, all.get(i));
                km += num(all.get(i), "mileage");
            }
            double[] a = averages(all), l = averages(last);
            List<Map<String, Object>> same = new ArrayList<>();
            for (Map<String, Object> u : s.usersById.values()) {
                for (Map<String, Object> c : ActionsDevices.cars(u)) if (String.valueOf(c.get("car_series_name")).equals(String.valueOf(car.get("car_series_name")))) same.addAll(trips(s, c));
            }
            double[] sa = averages(same);
            Map<String, Object> out = new LinkedHashMap<>();
            Map<String, Object> last100 = new LinkedHashMap<>();
            last100.put("OilAvg", l == null ? null : round(l[0], 2));
            last100.put("SpeedAvg", l == null ? null : round(l[1], 2));
            last100.put("PriceAvg", l == null ? null : round(l[2], 2));
            last100.put("OilTotal", round(sum(last, "oil"), 2));
            last100.put("PriceTotal", round(sum(last, "fee"), 2));
            last100.put("Level", level(l == null ? 0 : l[0]));
            out.put("Last100", last100);
            Map<String, Object> c = new LinkedHashMap<>();
            for (String f : new String[]{"mine_car_id", "mine_car_plate_num", "car_type_id", "car_producing_year", "car_series_name", "car_sub_type_name", "reg_time"}) {
                c.put(f, car.get(f) == null ? "" : String.valueOf(car.get(f)));
            }
            out.put("Car", c);
            Map<String, Object> allOut = new LinkedHashMap<>();
            allOut.put("OilAvg", a == null ? "0" : round(a[0], 2));
            allOut.put("OilTotal", round(sum(all, "oil"), 2));
            allOut.put("PriceTotal", round(sum(all, "fee"), 2));
            allOut.put("PriceAvg", a == null ? null : round(a[2], 2));
            out.put("All", allOut);
            out.put("BadDrives", new ArrayList<>());
            out.put("SameTypeOilAvg", sa == null ? "0" : round(sa[0], 2));
            List<Map<String, Object>> tripsOut = new ArrayList<>();
            for (Map<String, Object> t : last) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("mileage", num(t, "mileage"));
                o.put("duration", String.valueOf((long) num(t, "duration")));
                o.put("oil", String.valueOf(num(t, "oil")));
                o.put("oil_avg", num(t, "oil") * 100 / num(t, "mileage"));
                o.put("trip_id", String.valueOf(t.get("id")));
                o.put("oil_price", String.valueOf(num(t, "fee") / Math.max(num(t, "oil"), 0.001)));
                o.put("is_commercial", String.valueOf(car.get("is_commercial")));
                o.put("start_time", String.valueOf((long) num(t, "start_time")));
                o.put("end_time", String.valueOf((long) (num(t, "start_time") + num(t, "duration"))));
                o.put("oil_cost", num(t, "fee"));
                tripsOut.add(o);
            }
            out.put("Trips", tripsOut);
            out.put("OilAvg", allOut.get("OilAvg"));
            out.put("MileageAvg", all.isEmpty() ? null : round(sum(all, "mileage") / all.size(), 1));
            out.put("MileageTotal", round(sum(all, "mileage"), 1));
            out.put("PriceAvg", allOut.get("PriceAvg"));
            out.put("OilTotal", allOut.get("OilTotal"));
            out.put("PriceTotal", allOut.get("PriceTotal"));
            out.put("Time", String.valueOf(System.currentTimeMillis() / 1000));
            return out;
        });
        // Day by day fuel and cost of the car over the period asked (type 1: 3 months, 2: half a
        // year, 3: a year, else all).
        s.on("get_oil_statistic_chart", req -> {
            Map<String, Object> car = car(req);
            String type = req.get("type") == null ? "5" : req.get("type");
            LocalDate from = type.equals("1") ? LocalDate.now().minusMonths(3) : type.equals("2") ? LocalDate.now().minusMonths(6)
                    : type.equals("3") ? LocalDate.now().minusYears(1) : LocalDate.MIN;
            Map<LocalDate, List<Map<String, Object>>> days = new java.util.TreeMap<>();
            List<Map<String, Object>> in = new ArrayList<>();
            for (Map<String, Object> t : trips(s, car)) {
                LocalDate d = java.time.Instant.ofEpochSecond((long) num(t, "start_time")).atZone(ZoneId.systemDefault()).toLocalDate();
                if (d.isBefore(from)) continue;
                days.computeIfAbsent(d, k -> new ArrayList<>()).add(t);
                in.add(t);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<LocalDate, List<Map<String, Object>>> e : days.entrySet()) list.add(chartDay(e.getKey().toString(), e.getValue()));
            Map<String, Object> out = chartDay("", in);
            out.remove("date");
            out.put("trip_count", String.valueOf(in.size()));
            out.put("days", String.valueOf(days.size()));
            out.put("list", list);
            double[] a = averages(in);
            out.put("speed_avg", a == null ? "0" : round(a[1], 1));
            out.put("same_type_oil_avg", out.get("oil_avg"));
            return out;
        });
        // The control goods catalog, marked bought for the groups the user has paid for.
        s.on("goods.get_car_control_goods", req -> {
            car(req);
            Map<String, Object> info = s.data("control_goods.json", new TypeToken<Map<String, Object>>() {}.getType());
            List<?> bought = (List<?>) req.user().getOrDefault("control_goods", Collections.emptyList());
            for (Object g : (List<?>) info.get("control_item")) {
                @SuppressWarnings("unchecked") Map<String, Object> group = (Map<String, Object>) g;
                group.put("is_buy", bought.contains(group.get("goods_id")) || ((Number) info.get("is_free")).intValue() == 1 ? 1 : 0);
            }
            return info;
        });
        // An order for control packages (cart [{id: goods id, count, type 22}], ext {sn, car_id, item}),
        // kept unpaid with the user's orders until it is paid.
        s.on("order.create", req -> {
            com.google.gson.JsonObject line = s.gson.fromJson(req.require("cart"), com.google.gson.JsonArray.class).get(0).getAsJsonObject();
            com.google.gson.JsonObject ext = s.gson.fromJson(req.require("ext"), com.google.gson.JsonObject.class);
            Map<String, Object> info = s.data("control_goods.json", new TypeToken<Map<String, Object>>() {}.getType());
            Map<String, Object> goods = null;
            for (Object g : (List<?>) info.get("control_item")) {
                if (line.get("id").getAsString().equals(((Map<?, ?>) g).get("goods_id"))) goods = (Map<String, Object>) g;
            }
            if (goods == null) throw new GoloServer.ApiError(-1, "no such goods");
            List<Map<String, Object>> orders = ActionsMine.list(s, "orders", req);
            int count = line.get("count").getAsInt();
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", String.valueOf(9000 + orders.size() + 1));
            order.put("order_no", "C" + System.currentTimeMillis() + orders.size());
            order.put("type", line.get("type").getAsString());
            order.put("status", "1");
            order.put("status_text", "待付款");
            order.put("product_name", goods.get("group_name"));
            order.put("goods_id", goods.get("goods_id"));
            order.put("count", count);
            order.put("price", round(num(goods, "price") * count, 2));
            order.put("serial_no", ext.get("sn").getAsString());
            order.put("created", System.currentTimeMillis() / 1000);
            orders.add(order);
            return Collections.singletonMap("order_id", order.get("id"));
        });
        // The payment parameters of an unpaid order for the pay channel's app (7: WeChat).
        s.on("order.prepare_pay", req -> {
            Map<String, Object> order = null;
            for (Map<String, Object> o : ActionsMine.list(s, "orders", req)) if (req.require("id").equals(o.get("id"))) order = o;
            if (order == null || !"1".equals(order.get("status"))) throw new GoloServer.ApiError(-1, "no unpaid order");
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("appid", "YOUR_WX_APP_ID");
            pay.put("partnerid", "1900000109");
            pay.put("prepayid", "wx" + order.get("order_no"));
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", Long.toHexString(new java.util.Random().nextLong()));
            pay.put("timestamp", time);
            pay.put("sign", Integer.toHexString((order.get("order_no") + time).hashCode()));
            return Collections.singletonMap("pay_param", pay);
        });
        // A one-time verification code with the timestamp the command content must carry.
        s.on("car_control.get_validate_code", req -> {
            String serial = (String) car(req).get("serial_no");
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("validate_code", String.format("%06d", new java.util.Random().nextInt(1000000)));
            code.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            codes(s).put(serial, code);
            return code;
        });
        // The car key's command: its content carries the code's timestamp and the command.
        s.on("key_control", req -> {
            Map<String, Object> car = car(req);
            String[] cmd = command(s, car, req.require("content"), null);
            if (!KEY_COMMANDS.contains(cmd[1].substring(6, 8))) throw new GoloServer.ApiError(-1, "unknown command");
            record(car, cmd[1]);
            return Collections.emptyList();
        });
        // A remote control command of the control screen: code, timestamp and command item.
        s.on("car_control.send_car_control_command", req -> {
            Map<String, Object> car = car(req);
            String[] cmd = command(s, car, req.require("content"), req.require("validate_code"));
            return String.valueOf(record(car, cmd[1]).size());
        });
        // The control screen's phone check: the first phone that asks is bound to the car ("1"), another one is "2".
        s.on("car_control.validate_mobile_binding", req -> {
            Map<String, Object> car = car(req);
            Object bound = car.putIfAbsent("control_mobile_code", req.require("mobile_code"));
            return bound == null || bound.equals(req.get("mobile_code")) ? "1" : "2";
        });
        // The control password (the user's "payword", the MD5 the app sends): "1" when set.
        s.on("ubind.is_payword", req -> req.user().get("payword") == null ? "0" : "1");
        s.on("pay.check", req -> {
            Object payword = req.user().get("payword");
            if (payword == null || !payword.equals(req.require("password"))) throw new GoloServer.ApiError(-1, "wrong password");
            return "1";
        });
        // A new control password, admitted by the SMS code sent to the user's number.
        s.on("ubind.find_payword", req -> {
            Map<String, Object> u = req.user();
            if (!ActionsLogin.useCode(s, String.valueOf(u.get("mobile")), req.require("code"))) throw new GoloServer.ApiError(10002, "wrong verification code");
            u.put("payword", req.require("password"));
            return "1";
        });
        // A changed control password: the old one comes salted as the app hashes it (MD5ForPassword with the
        // user id and "123": MD5 of the stored MD5's halves around the user id, "123" between its halves).
        s.on("ubind.set_payword", req -> {
            Map<String, Object> u = req.user();
            String stored = (String) u.get("payword");
            String salted = stored == null ? null : ActionsDiag.md5(stored.substring(0, 16) + u.get("user_id") + stored.substring(16));
            if (salted == null || !req.require("old_password").equals(salted.substring(0, 16) + "123" + salted.substring(16)))
                throw new GoloServer.ApiError(10072, "wrong old password");
            u.put("payword", req.require("password"));
            return "1";
        });
        // The device's live report: data stream (trip number, odometer, speed, rpm, water temperature,
        // fuel, voltage, lamps, doors) and position, from the car's "live" state {trip_sn, start_time s,
        // start_mileage km, mileage km, speed, rpm, water_temp, oil_percent, voltage V, oil_instant
        // L/100km, oil_instant_h L/h (idling), *_lamp and *_door 1 on/open 0 off/shut, status 0 off/1
        // woken/2 idle/3 driving, locus [[lat, lon], ...]}.
        s.on("datastream.get_real_time_ds_and_gps", req -> {
            Map<String, Object> live = live(s, req.require("serial_no")), out = new LinkedHashMap<>();
            if (live == null) return out;
            List<Map<String, String>> ds = new ArrayList<>();
            String time = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
            String[][] ids = {{"0000051B", "trip_sn"}, {"0000051A", "mileage"}, {"0000030B", "speed"}, {"00000300", "rpm"}, {"00000305", "water_temp"},
                    {"0000040D", "oil_percent"}, {"000001F0", "voltage"}, {"00000514", "oil_instant"}, {"00000513", "oil_instant_h"},
                    {"00000509", "left_turn_lamp"}, {"0000050A", "right_turn_lamp"}, {"0000050B", "hazard_lamp"}, {"000002A5", "fog_lamp"},
                    {"00000002", "dipped_lamp"}, {"00000001", "high_beam_lamp"}, {"00000008", "side_lamp"}, {"00000015", "brake_lamp"},
                    {"00000180", "left_front_door"}, {"00000188", "right_front_door"}, {"00000190", "left_back_door"},
                    {"00000198", "right_back_door"}, {"000001E0", "back_door"}};
            for (String[] id : ids) {
                if (live.get(id[1]) == null) continue;
                Map<String, String> item = new LinkedHashMap<>();
                item.put("id", id[0]);
                item.put("value", String.valueOf(live.get(id[1])));
                item.put("GPSTimeInDefaultTimeZone", time);
                item.put("GPSTime", time);
                ds.add(item);
            }
            out.put("ds", ds);
            out.put("gps", position(live));
            out.put("car_status", (int) num(live, "status"));
            return out;
        });
        // The running trip's record: its start, the odometer then, and the positions since; with
        // none running, the start of the car's last trip (trip number 0, no positions).
        s.on("gps_info.get_trip_record_wgs", req -> {
            Map<String, Object> car = ActionsDevices.carOf(s, req.require("sn")), out = new LinkedHashMap<>();
            if (car == null) throw new GoloServer.ApiError(-1, "no such car");
            @SuppressWarnings("unchecked") Map<String, Object> live = (Map<String, Object>) car.getOrDefault("live", Collections.emptyMap());
            List<Map<String, Object>> trips = trips(s, car);
            out.put("trip_sn", (int) num(live, "trip_sn"));
            out.put("trip_start_time", (long) (live.isEmpty() ? trips.isEmpty() ? 0 : num(trips.get(trips.size() - 1), "start_time") : num(live, "start_time")));
            out.put("mileage", num(live, "start_mileage"));
            List<Map<String, Object>> locus = new ArrayList<>();
            for (Object p : (List<?>) live.getOrDefault("locus", Collections.emptyList())) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("Latitude", ((List<?>) p).get(0));
                g.put("Longitude", ((List<?>) p).get(1));
                locus.add(g);
            }
            out.put("locus", locus);
            return out;
        });
        // The last positions of the user's other cars, by serial.
        s.on("gps_info.get_batch_real_gps_wgs_v6", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String sn : req.require("sns").split(",")) {
                Map<String, Object> live = sn.isEmpty() ? null : live(s, sn);
                if (live == null) continue;
                Map<String, Object> g = position(live), p = new LinkedHashMap<>();
                p.put("lat", g.get("lat"));
                p.put("lon", g.get("lon"));
                p.put("direction", g.get("direction"));
                p.put("gps_time", g.get("gps_time_stamp"));
                p.put("speed", g.get("gps_speed"));
                p.put("status", g.get("status"));
                out.put(sn, p);
            }
            return out;
        });
    }

    /** The live state of the car with the serial, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> live(GoloServer s, String serial) {
        Map<String, Object> car = ActionsDevices.carOf(s, serial);
        return car == null ? null : (Map<String, Object>) car.get("live");
    }

    /** The device's last position (the locus' last point), reported now. */
    static Map<String, Object> position(Map<String, Object> live) {
        List<?> locus = (List<?>) live.getOrDefault("locus", Collections.emptyList());
        List<?> last = locus.isEmpty() ? List.of(0, 0) : (List<?>) locus.get(locus.size() - 1);
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> gps = new LinkedHashMap<>();
        gps.put("lat", last.get(0));
        gps.put("lon", last.get(1));
        gps.put("gps_time_stamp", now);
        gps.put("gps_speed", num(live, "speed"));
        gps.put("trip_sn", (int) num(live, "trip_sn"));
        gps.put("rpm", num(live, "rpm"));
        // 1 driving, 0 parked
        gps.put("status", num(live, "status") == 3 ? 1 : 0);
        gps.put("sys_time_stamp", now);
        return gps;
    }

    /** The logged-in user's car named by serial_no. */
    static Map<String, Object> car(GoloServer.Req req) throws GoloServer.ApiError {
        String serial = req.require("serial_no");
        for (Map<String, Object> c : ActionsDevices.cars(req.user())) if (serial.equals(c.get("serial_no"))) return c;
        throw new GoloServer.ApiError(-1, "no such car");
    }

    /** The car's trips, oldest first: those its device recorded (ActionsTrips' trips, as {id, start_time s, mileage km, oil L, fee yuan, duration s}). */
    static List<Map<String, Object>> trips(GoloServer s, Map<String, Object> car) {
        List<Map<String, Object>> trips = new ArrayList<>();
        if (car.get("serial_no") != null) {
            for (Map<String, Object> t : ActionsTrips.trips(s, (String) car.get("serial_no"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.get("OTripRecordUID"));
                m.put("start_time", num(t, "start_time"));
                m.put("mileage", num(t, "mileage"));
                m.put("oil", num(t, "oil"));
                m.put("fee", num(t, "oil") * num(t, "oil_price"));
                m.put("duration", num(t, "drivetime") * 60);
                trips.add(m);
            }
        }
        trips.sort((a, b) -> Double.compare(num(a, "start_time"), num(b, "start_time")));
        return trips;
    }

    static Map<String, Object> chartDay(String date, List<Map<String, Object>> trips) {
        double[] a = averages(trips);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("date", date);
        o.put("day_total", "1");
        o.put("mileage_count", round(sum(trips, "mileage"), 1));
        o.put("oil_count", round(sum(trips, "oil"), 2));
        o.put("co2_count", round(sum(trips, "oil") * 2.3, 2));
        o.put("op_count", sum(trips, "fee"));
        o.put("oil_avg", a == null ? "0" : round(a[0], 2));
        o.put("oil_avg_time", "0");
        o.put("time_total", String.valueOf((long) sum(trips, "duration") / 60));
        o.put("rpm_avg", "0");
        return o;
    }

    static double sum(List<Map<String, Object>> trips, String key) {
        double v = 0;
        for (Map<String, Object> t : trips) v += num(t, key);
        return v;
    }

    /** The fuel level: A up to 6, B up to 9 L/100km, else C. */
    static Map<String, Object> level(double oilAvg) {
        int l = oilAvg <= 6 ? 1 : oilAvg <= 9 ? 2 : 3;
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("title", new String[]{"", "A", "B", "C"}[l]);
        level.put("level", String.valueOf(l));
        level.put("icon", "");
        return level;
    }

    /** L/100km, km/h and yuan/km over the trips, or null with no mileage. */
    static double[] averages(List<Map<String, Object>> trips) {
        double km = 0, oil = 0, fee = 0, hours = 0;
        for (Map<String, Object> t : trips) {
            km += num(t, "mileage");
            oil += num(t, "oil");
            fee += num(t, "fee");
            hours += num(t, "duration") / 3600;
        }
        return km == 0 || hours == 0 ? null : new double[]{oil * 100 / km, km / hours, fee / km};
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> codes(GoloServer s) {
        return (Map<String, Map<String, Object>>) s.store.computeIfAbsent("control_codes", k -> new ConcurrentHashMap<>());
    }

    /**
     * Checks a command against the car's last verification code (used once) and returns its
     * decrypted parts {hex time, command id}. Content: 4 hex digits length, "0001", then the
     * AES cipher of: 2 random, 8 hex time, 4 random, 30 mobile code, 6 random, the command, 8 random.
     */
    static String[] command(GoloServer s, Map<String, Object> car, String content, String validateCode) throws GoloServer.ApiError {
        Map<String, Object> code = codes(s).remove((String) car.get("serial_no"));
        if (code == null || (validateCode != null && !validateCode.equals(code.get("validate_code")))) {
            throw new GoloServer.ApiError(-2, "验证码错误");
        }
        String plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CONTROL_KEY, "AES"));
            byte[] in = new byte[(content.length() - 8) / 2];
            for (int i = 0; i < in.length; i++) in[i] = (byte) Integer.parseInt(content.substring(8 + 2 * i, 10 + 2 * i), 16);
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(in)) hex.append(String.format("%02x", b));
            plain = hex.toString();
        } catch (Exception e) {
            throw new GoloServer.ApiError(-1, "bad command content");
        }
        String time = plain.substring(2, 10);
        if (Long.parseLong(time, 16) != Long.parseLong((String) code.get("timestamp"))) {
            throw new GoloServer.ApiError(-2, "验证码错误");
        }
        return new String[]{time, plain.substring(50, plain.length() - 8).toUpperCase()};
    }

    /** Adds the command to the car's executed commands and returns them. */
    @SuppressWarnings("unchecked")
    static List<String> record(Map<String, Object> car, String command) {
        List<String> done = (List<String>) car.computeIfAbsent("commands", k -> new ArrayList<String>());
        done.add(command);
        return done;
    }

    static double num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(v.toString());
    }

    static String round(double v, int digits) {
        return java.math.BigDecimal.valueOf(v).setScale(digits, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
