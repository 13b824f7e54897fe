/*
 * Stand-in backend (see GoloServer): accounts. Users are kept in the server's usersById, with
 * the password as the app sends it (the MD5 of the typed text); a login issues a fresh token,
 * stored on the user. SMS codes are made here (the phone network's part), kept by phone number in
 * s.store "sms_codes" and used up by the request they admit.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class ActionsLogin {

    static void register(GoloServer s) {
        // Password login (login_key is the phone number or the user name), or SMS-code login
        // (login_key is the phone number, verify_code the code sent to it).
        s.on("login", req -> {
            String key = req.require("login_key");
            if (req.get("verify_code") != null) {
                Map<String, Object> u = byMobile(s, key);
                if (u == null || !useCode(s, key, req.get("verify_code"))) throw new GoloServer.ApiError(10002, "wrong verification code");
                return loginInfo(s, u);
            }
            String password = req.require("password");
            for (Map<String, Object> u : s.usersById.values()) {
                if ((key.equals(u.get("mobile")) || key.equals(u.get("user_name"))) && password.equalsIgnoreCase((String) u.get("password"))) {
                    return loginInfo(s, u);
                }
            }
            throw new GoloServer.ApiError(10001, "wrong account or password");
        });
        // A code sent by SMS to req_info; is_check=1 (registration) refuses a registered number.
        s.on("verify.send_code", req -> {
            String mobile = req.require("req_info");
            if ("1".equals(req.get("is_check")) && byMobile(s, mobile) != null) throw new GoloServer.ApiError(10004, "phone number already registered");
            sendCode(s, mobile);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_send", 1);
            return data;
        });
        // A code sent to keyword, for a new password (the user's number) or a new number.
        s.on("verify.request", req -> {
            sendCode(s, req.require("keyword"));
            return "";
        });
        s.on("register", req -> {
            String mobile = req.require("loginKey");
            if (byMobile(s, mobile) != null) throw new GoloServer.ApiError(10004, "phone number already registered");
            if (!useCode(s, mobile, req.require("verify_code"))) throw new GoloServer.ApiError(10002, "wrong verification code");
            Map<String, Object> u = addUser(s, mobile, req.require("password"));
            u.put("nick_name", req.require("nick_name"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_id", u.get("user_id"));
            return data;
        });
        // New password for the number req, admitted by the code sent to it.
        s.on("verify.reset_pass", req -> {
            String mobile = req.require("req");
            Map<String, Object> u = byMobile(s, mobile);
            if (!req.require("pass").equals(req.require("confirm_pass"))) throw new GoloServer.ApiError(10006, "passwords differ");
            if (u == null || !useCode(s, mobile, req.require("verify_code"))) throw new GoloServer.ApiError(10002, "wrong verification code");
            u.put("password", req.get("pass"));
            return new LinkedHashMap<>();
        });
        // The region catalogue (data/regions.json): countries, a country's provinces (ncode), a
        // province's cities (pcode); a level with none is an empty list.
        s.on("area.get_country", req -> regions(s, r -> r.get("pcode") == null));
        s.on("area.get_province", req -> {
            String ncode = req.require("ncode");
            return regions(s, r -> ncode.equals(r.get("ncode")) && r.get("pcode") != null && r.get("ccode") == null);
        });
        s.on("area.get_city", req -> {
            String pcode = req.require("pcode");
            return regions(s, r -> pcode.equals(r.get("pcode")) && r.get("ccode") != null);
        });
        // The logged-in user's region: the codes of a known country, province and city (the last two optional).
        s.on("user.set_area", req -> {
            Map<String, Object> u = req.user();
            String[] codes = {req.require("ncode"), req.get("pcode"), req.get("ccode")};
            if (regions(s, r -> codes[0].equals(r.get("ncode")) && Objects.equals(codes[1], r.get("pcode")) && Objects.equals(codes[2], r.get("ccode"))).isEmpty()) throw new GoloServer.ApiError(10007, "unknown region");
            u.put("ncode", codes[0]);
            u.put("pcode", codes[1]);
            u.put("ccode", codes[2]);
            return "";
        });
        // The logged-in user's own profile fields: nickname, user name, sex, signature.
        s.on("user.set_base", req -> {
            Map<String, Object> u = req.user();
            String[][] fields = {{"name", "nick_name"}, {"uname", "user_name"}, {"sex", "sex"}, {"signature", "signature"}};
            for (String[] f : fields) if (req.get(f[0]) != null) u.put(f[1], f[0].equals("sex") ? (Object) Integer.valueOf(req.get(f[0])) : req.get(f[0]));
            return "";
        });
        // The safety check before changing the bound number: type 2 sends the password as typed.
        s.on("userinfo.set_password", req -> {
            Map<String, Object> u = req.user();
            if (!"2".equals(req.get("type")) || !ActionsDiag.md5(req.require("pw")).equalsIgnoreCase((String) u.get("password"))) throw new GoloServer.ApiError(10001, "wrong password");
            return "";
        });
        // A new number for the logged-in user, admitted by the code sent to it.
        s.on("userinfo.bind_tel", req -> {
            Map<String, Object> u = req.user();
            String mobile = req.require("mobile");
            if (byMobile(s, mobile) != null) throw new GoloServer.ApiError(10004, "phone number already registered");
            if (!useCode(s, mobile, req.require("verify_code"))) throw new GoloServer.ApiError(10002, "wrong verification code");
            u.put("mobile", mobile);
            return "";
        });
        // The car brands and models the user follows, as the app sends them (one JSON "data").
        s.on("golo.interested_tags", req -> {
            Object saved = interests(s).get(req.user().get("user_id"));
            if (saved != null) return saved;
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("brands", new java.util.ArrayList<>());
            none.put("models", new java.util.ArrayList<>());
            return none;
        });
        s.on("golo.set_interested_tags", req -> {
            interests(s).put((String) req.user().get("user_id"), s.gson.fromJson(req.require("data"), Map.class));
            return new LinkedHashMap<>();
        });
    }

    /** The interests each user saved, by user id. */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> interests(GoloServer s) {
        return (Map<String, Map<String, Object>>) s.store.computeIfAbsent("interests", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    /** The SMS code last sent to a phone number, or null. */
    public static String smsCode(GoloServer s, String mobile) {
        return codes(s).get(mobile);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> codes(GoloServer s) {
        return (Map<String, String>) s.store.computeIfAbsent("sms_codes", k -> new ConcurrentHashMap<String, String>());
    }

    private static void sendCode(GoloServer s, String mobile) {
        codes(s).put(mobile, String.format("%06d", new Random().nextInt(1000000)));
    }

    /** Whether the code is the one sent to the phone; a right code is used up. */
    static boolean useCode(GoloServer s, String mobile, String code) {
        return code != null && codes(s).remove(mobile, code);
    }

    public static Map<String, Object> byMobile(GoloServer s, String mobile) {
        for (Map<String, Object> u : s.usersById.values()) if (mobile.equals(u.get("mobile"))) return u;
        return null;
    }

    /** Registers a user with a phone number and a password as the app sends it; returns the user. */
    public static Map<String, Object> addUser(GoloServer s, String mobile, String password) {
        synchronized (s.usersById) {
            String id = String.valueOf(20001 + s.usersById.size());
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("user_id", id);
            u.put("user_name", "u" + id);
            u.put("nick_name", "u" + id);
            u.put("mobile", mobile);
            u.put("password", password);
            s.usersById.put(id, u);
            return u;
        }
    }

    /** The app's LoginInfo: a new token, the user's public fields and the messaging server, if any. */
    static Map<String, Object> loginInfo(GoloServer s, Map<String, Object> u) {
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> user = new LinkedHashMap<>(u);
        user.remove("password");
        user.remove("token");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("token", u.get("token"));
        info.put("user", user);
        @SuppressWarnings("unchecked")
        Map<String, Object> xmpp = (Map<String, Object>) s.store.get("xmpp");
        if (xmpp != null) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("ip", xmpp.get("host"));
            x.put("port", xmpp.get("port"));
            x.put("domain", xmpp.get("domain"));
            info.put("xmpp", x);
        }
        return info;
    }

    /** The entries of data/regions.json that match. */
    private static List<Map<String, String>> regions(GoloServer s, Predicate<Map<String, String>> match) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : s.<List<Map<String, String>>>data("regions.json", List.class)) if (match.test(r)) out.add(r);
        return out;
    }
}
