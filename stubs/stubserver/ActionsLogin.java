/*
 * Stand-in backend (see GoloServer): accounts. Users are kept in the server's usersById, with
 * the password as the app sends it (the MD5 of the typed text); a login issues a fresh token,
 * stored on the user.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ActionsLogin {

    static void register(GoloServer s) {
        // Password login: login_key is the phone number or the user name.
        s.on("login", req -> {
            String key = req.require("login_key");
            String password = req.require("password");
            for (Map<String, Object> u : s.usersById.values()) {
                if ((key.equals(u.get("mobile")) || key.equals(u.get("user_name"))) && password.equalsIgnoreCase((String) u.get("password"))) {
                    return loginInfo(s, u);
                }
            }
            throw new GoloServer.ApiError(10001, "wrong account or password");
        });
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
}
