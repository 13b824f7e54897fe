/*
 * Stand-in backend (see GoloServer): the home tab's actions: articles (keyword, paging, likes),
 * the city's garage and mechanic ranks, the fault-code ranking of a subscription and the
 * new-energy cars. The lists come from data files; the server filters, sorts and pages them.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class ActionsHome {

    private static final java.lang.reflect.Type LIST = new TypeToken<List<Map<String, Object>>>() {}.getType();

    static void register(GoloServer s) {
        // Articles newest first, matching the keyword in title or content; each with the likes
        // kept by this server and whether the asking user (or the anonymous caller) likes it.
        s.on("golo.get_articles", req -> {
            String key = orEmpty(req.get("keyword"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.<List<Map<String, Object>>>data("articles.json", LIST)) {
                if (!key.isEmpty() && !(a.get("title") + " " + a.get("content")).contains(key)) continue;
                Set<String> likers = likers(s, (String) a.get("id"));
                a.put("praise_number", ((Number) a.get("praise_number")).intValue() + likers.size());
                a.put("is_praise", likers.contains(orEmpty(req.get("user_id"))));
                out.add(a);
            }
            out.sort(Comparator.comparingLong((Map<String, Object> a) -> ((Number) a.get("create_time")).longValue()).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(out, req, 20));
            data.put("total", out.size());
            return data;
        });
        // status 1 likes the article, anything else withdraws the like.
        s.on("golo.vote_article", req -> {
            Set<String> likers = likers(s, req.require("article_id"));
            if ("1".equals(req.get("status"))) likers.add(orEmpty(req.get("user_id")));
            else likers.remove(orEmpty(req.get("user_id")));
            return String.valueOf(likers.size());
        });
        s.on("golo.repair_shop_rank", req -> rank(s, "garages.json", req));
        s.on("golo.technician_rank", req -> rank(s, "mechanics.json", req));
        // The faults of one ranking article, most reported first.
        s.on("golo.rank_faults", req -> {
            Map<String, List<Map<String, Object>>> all = s.data("rank_faults.json", new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
            List<Map<String, Object>> faults = all.getOrDefault(req.require("article_id"), new ArrayList<>());
            faults.sort(Comparator.comparingInt((Map<String, Object> f) -> ((Number) f.get("vin_ct")).intValue()).reversed());
            return paged(page(faults, req, 20), faults.size(), req);
        });
        // The adverts the server currently runs (none until one is put under "adverts").
        s.on("public.advert_list", req -> s.store.getOrDefault("adverts", new ArrayList<>()));
        // New-energy cars whose name or description holds the keyword.
        s.on("get_evs_list", req -> {
            String key = orEmpty(req.get("keyword"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.<List<Map<String, Object>>>data("new_energy_cars.json", LIST)) {
                if (key.isEmpty() || (c.get("name") + " " + c.get("short_desc")).contains(key)) out.add(c);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalCount", out.size());
            data.put("total", out.size());
            data.put("list", out);
            return data;
        });
    }

    /** The garages or mechanics of the city asked for, of the brand asked for, most served first. */
    private static Object rank(GoloServer s, String file, GoloServer.Req req) throws GoloServer.ApiError {
        String city = req.require("city"), brand = orEmpty(req.get("brand"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : s.<List<Map<String, Object>>>data(file, LIST)) {
            if (!city.equals(g.get("city"))) continue;
            if (!brand.isEmpty() && !String.valueOf(g.get("brand")).contains(brand) && !String.valueOf(g.get("brands")).contains(brand)) continue;
            out.add(g);
        }
        out.sort(Comparator.comparingInt((Map<String, Object> g) -> ((Number) g.get("vin_ct")).intValue()).reversed());
        return paged(page(out, req, 10), out.size(), req);
    }

    private static Map<String, Object> paged(List<Map<String, Object>> values, int total, GoloServer.Req req) {
        int size = number(req.get("size"), 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("values", values);
        data.put("total_size", total);
        data.put("page_num", (total + size - 1) / size);
        data.put("current_page", number(req.get("page"), 1));
        data.put("page_size", size);
        return data;
    }

    /** The rows of the asked page (1-based `page`, `size` rows, the given size when absent). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, GoloServer.Req req, int defaultSize) {
        int size = number(req.get("size"), defaultSize), from = (number(req.get("page"), 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(Math.max(from, 0), Math.min(all.size(), from + size)));
    }

    @SuppressWarnings("unchecked")
    private static Set<String> likers(GoloServer s, String articleId) {
        Map<String, Set<String>> likes = (Map<String, Set<String>>) s.store.computeIfAbsent("article_likes", k -> new ConcurrentHashMap<String, Set<String>>());
        return likes.computeIfAbsent(articleId, k -> ConcurrentHashMap.newKeySet());
    }

    private static int number(String v, int fallback) {
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String orEmpty(String v) {
        return v == null ? "" : v;
    }
}
