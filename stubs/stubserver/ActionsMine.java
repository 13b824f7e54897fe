/*
 * Stand-in backend (see GoloServer): the mine page's actions. Points are earned by the daily
 * sign-in and summed into the account; profit records (credited by other parties, kept per user
 * under "profits") and the user's withdrawals are summed into the profit account; orders are listed
 * by type and status; a car's valuation and repair shop are kept as set, and feedback as sent; lists are paged newest first.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ActionsMine {

    /** Least amount one withdrawal may take. */
    static final double MIN_WITHDRAWAL = 10;

    static void register(GoloServer s) {
        s.on("integral.get_account", req -> {
            Map<String, Object> account = new LinkedHashMap<>();
            int sum = 0;
            for (Map<String, Object> e : list(s, "scores", req)) sum += ((Number) e.get("get_account")).intValue();
            account.put("integral", String.valueOf(sum));
            account.put("shares", "0");
            return account;
        });
        s.on("integral.get_list", req -> page(list(s, "scores", req), req));
        // The ways to earn points (the server's own rules), for the logged-in user.
        s.on("integral.get_rule", req -> {
            req.user();
            return s.data("score_rules.json", List.class);
        });
        s.on("userinfo.is_sign_in", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_sign_in", signInDays(s, req, today()) > 0 ? 1 : 0);
            return data;
        });
        // One sign-in a day; the points grow by one a day for consecutive days, up to 7.
        s.on("userinfo.set_sign_in", req -> {
            long day = today();
            if (signInDays(s, req, day) > 0) throw new GoloServer.ApiError(1001, "already signed in today");
            int days = signInDays(s, req, day - 86400000L) + 1;
            List<Map<String, Object>> scores = list(s, "scores", req);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", scores.size() + 1);
            entry.put("get_account", Math.min(days, 7));
            entry.put("integral", String.valueOf(Math.min(days, 7)));
            entry.put("channel", 1);
            entry.put("created", System.currentTimeMillis() / 1000);
            entry.put("desc", "sign in");
            entry.put("trade_title", "sign in");
            scores.add(entry);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("integral", Math.min(days, 7));
            data.put("tomorrow_integral", Math.min(days + 1, 7));
            return data;
        });
        s.on("profit.get_account_profit", req -> {
            double total = 0, free = 0, drawn = 0;
            for (Map<String, Object> p : list(s, "profits", req)) {
                double money = ((Number) p.get("money")).doubleValue();
                total += money;
                if (((Number) p.get("is_freeze")).intValue() == 0) free += money;
            }
            for (Map<String, Object> w : list(s, "withdrawals", req)) drawn += ((Number) w.get("money")).doubleValue();
            Map<String, Object> profit = new LinkedHashMap<>();
            profit.put("profit_total", total);
            profit.put("profit_freeze", free - drawn);
            profit.put("profit_unfreeze", total - free);
            profit.put("minmoney", MIN_WITHDRAWAL);
            return profit;
        });
        s.on("profit.get_profit_list", req -> listed(page(list(s, "profits", req), req)));
        s.on("profit.get_withdrawal_list", req -> listed(page(list(s, "withdrawals", req), req)));
        s.on("profit.apply_withdrawal", req -> {
            double money = Double.parseDouble(req.require("money"));
            req.require("open_id");
            double free = 0;
            for (Map<String, Object> p : list(s, "profits", req)) {
                if (((Number) p.get("is_freeze")).intValue() == 0) free += ((Number) p.get("money")).doubleValue();
            }
            List<Map<String, Object>> withdrawals = list(s, "withdrawals", req);
            for (Map<String, Object> w : withdrawals) free -= ((Number) w.get("money")).doubleValue();
            if (money < MIN_WITHDRAWAL || money > free) throw new GoloServer.ApiError(1022, "invalid amount");
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", withdrawals.size() + 1);
            w.put("money", money);
            w.put("createtime", System.currentTimeMillis() / 1000);
            w.put("status", "created");
            w.put("status_text", "pending");
            withdrawals.add(w);
            return new LinkedHashMap<>();
        });
        // The user's orders (made in the shop or by other parties) of the asked types (`type`, a list such
        // as [22,26]) in one status, paged newest first.
        s.on("order.list", req -> {
            List<String> types = java.util.Arrays.asList(req.require("type").replaceAll("[\\[\\] ]", "").split(","));
            String status = req.require("status");
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Map<String, Object> o : list(s, "orders", req)) {
                if (types.contains(String.valueOf(o.get("type"))) && status.equals(String.valueOf(o.get("status")))) chosen.add(o);
            }
            return page(chosen, req);
        });
        s.on("order.get_tech_list", req -> page(list(s, "tech_orders", req), req));
        // Repair shops (data/garages.json, known by name) nearest first from lat/lon, `offset` a page of `length`.
        s.on("lbs.get_nearby_public", req -> {
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map<String, Object> g : ActionsCarCare.near(s, "garages.json", "store_address", "store_name", req)) {
                Map<String, Object> shop = new LinkedHashMap<>();
                shop.put("id", g.get("store_name"));
                shop.put("pub_name", g.get("store_name"));
                shop.put("dis", g.get("distance"));
                shop.put("lat", g.get("lat"));
                shop.put("lon", g.get("lon"));
                shop.put("address", g.get("address"));
                shop.put("phone", g.get("contact_telephone"));
                shops.add(shop);
            }
            int size = Integer.parseInt(req.require("length"));
            int from = Math.min((Integer.parseInt(req.require("offset")) - 1) * size, shops.size());
            return new ArrayList<>(shops.subList(from, Math.min(from + size, shops.size())));
        });
        s.on("shop.info", req -> {
            Map<String, Object> g = garage(s, req.require("pub_id"));
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("pub_id", g.get("store_name"));
            shop.put("pub_name", g.get("store_name"));
            shop.put("contact_phone", g.get("contact_telephone"));
            shop.put("latitude", g.get("lat"));
            shop.put("longitude", g.get("lon"));
            shop.put("address", g.get("store_address"));
            return shop;
        });
        // The user's car (by its device) takes the shop as its repair shop.
        s.on("shop.sn_bind_shop", req -> {
            Map<String, Object> car = ActionsDevices.ownCar(req, "serial_no", req.require("serial_no"));
            car.put("pub_id", garage(s, req.require("pub_id")).get("store_name"));
            return car.get("pub_id");
        });
        s.on("mine_car.get_bind_shop", req -> {
            Object pubId = ActionsDevices.ownCar(req, "serial_no", req.require("serial_no")).get("pub_id");
            if (pubId == null) return null;
            Map<String, Object> g = garage(s, (String) pubId);
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("id", g.get("store_name"));
            shop.put("pub_name", g.get("store_name"));
            shop.put("contact_phone", g.get("contact_telephone"));
            shop.put("lat", g.get("lat"));
            shop.put("lon", g.get("lon"));
            shop.put("address", g.get("store_address"));
            return shop;
        });
        // The valuation of the user's car: the car's own data and the mileage and price last released for it.
        s.on("car_info.get_car_quotation", req -> {
            Map<String, Object> car = ActionsDevices.ownCar(req, "serial_no", req.require("serial_no"));
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("car_brand_vin", car.get("car_brand_vin"));
            q.put("mine_car_plate_num", car.get("mine_car_plate_num"));
            q.put("car_type_name", (car.get("car_series_name") + " " + car.get("car_type_id")).replace("null", "").trim());
            Object reg = car.get("reg_time");
            if (reg != null) q.put("reg_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) reg).longValue() * 1000)));
            Map<String, Object> released = quotations(s).get(car.get("mine_car_id"));
            if (released != null) q.putAll(released);
            return q;
        });
        s.on("car_info.add_car_quotation", req -> {
            Map<String, Object> car = ActionsDevices.ownCar(req, "serial_no", req.require("serial_no"));
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("mileage", req.require("mileage"));
            q.put("price", req.require("price"));
            quotations(s).put((String) car.get("mine_car_id"), q);
            return car.get("mine_car_id");
        });
        // The user's feedback as sent (problem_type 0: the app, 1: the device), listed back by type, newest first.
        s.on("feedback.add", req -> {
            List<Map<String, Object>> all = list(s, "feedback", req);
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", all.size() + 1);
            f.put("problem_type", req.require("problem_type"));
            f.put("title", req.get("title"));
            f.put("content", req.require("content"));
            f.put("status", 0);
            f.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            f.put("comment", new ArrayList<>());
            all.add(f);
            return f;
        });
        s.on("feedback.get_list", req -> {
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Map<String, Object> f : list(s, "feedback", req)) if (req.require("problem_type").equals(f.get("problem_type"))) chosen.add(f);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("feedback", page(chosen, req));
            return data;
        });
    }

    /** The user's records of one kind ("scores", "profits", "withdrawals", "orders", "tech_orders", "feedback"), oldest first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(GoloServer s, String kind, GoloServer.Req req) throws GoloServer.ApiError {
        req.user();
        String user = req.get("user_id");
        Map<String, List<Map<String, Object>>> byUser = (Map<String, List<Map<String, Object>>>)
                s.store.computeIfAbsent("mine." + kind, k -> new ConcurrentHashMap<>());
        return byUser.computeIfAbsent(user, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The repair shop of data/garages.json with the name. */
    static Map<String, Object> garage(GoloServer s, String name) throws GoloServer.ApiError {
        List<Map<String, Object>> all = s.data("garages.json", new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> g : all) if (name.equals(g.get("store_name"))) return g;
        throw new GoloServer.ApiError(404, "no such shop");
    }

    /** The valuations released, by car id. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> quotations(GoloServer s) {
        return (Map<String, Map<String, Object>>) s.store.computeIfAbsent("mine.quotations", k -> new ConcurrentHashMap<>());
    }

    /** One page (`page` from 1, `size`) of the records, newest first. */
    static List<Map<String, Object>> page(List<Map<String, Object>> all, GoloServer.Req req) {
        int page = req.get("page") == null ? 1 : Integer.parseInt(req.get("page"));
        int size = req.get("size") == null ? 10 : Integer.parseInt(req.get("size"));
        List<Map<String, Object>> newest = new ArrayList<>(all);
        java.util.Collections.reverse(newest);
        int from = Math.min((page - 1) * size, newest.size());
        return new ArrayList<>(newest.subList(from, Math.min(from + size, newest.size())));
    }

    static Map<String, Object> listed(List<Map<String, Object>> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    private static long today() {
        return day(System.currentTimeMillis());
    }

    private static long day(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return f.parse(f.format(new Date(millis))).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Consecutive days of sign-in ending on the given day (0 when not signed in that day). */
    private static int signInDays(GoloServer s, GoloServer.Req req, long dayStart) throws GoloServer.ApiError {
        List<Long> days = new ArrayList<>();
        for (Map<String, Object> e : list(s, "scores", req)) {
            if (((Number) e.get("channel")).intValue() == 1) days.add(day(((Number) e.get("created")).longValue() * 1000));
        }
        int n = 0;
        for (long d = dayStart; days.contains(d); d = day(d - 43200000L)) n++;
        return n;
    }
}
