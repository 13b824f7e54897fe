/*
 * Stand-in backend (see GoloServer): the mine page's actions. Points are earned by the daily
 * sign-in and summed into the account; profit records (credited by other parties, kept per user
 * under "profits") and the user's withdrawals are summed into the profit account; lists are paged
 * newest first.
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
            w.put("status", "0");
            w.put("status_text", "pending");
            withdrawals.add(w);
            return new LinkedHashMap<>();
        });
    }

    /** The user's records of one kind ("scores", "profits", "withdrawals"), oldest first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(GoloServer s, String kind, GoloServer.Req req) throws GoloServer.ApiError {
        req.user();
        String user = req.get("user_id");
        Map<String, List<Map<String, Object>>> byUser = (Map<String, List<Map<String, Object>>>)
                s.store.computeIfAbsent("mine." + kind, k -> new ConcurrentHashMap<>());
        return byUser.computeIfAbsent(user, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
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
