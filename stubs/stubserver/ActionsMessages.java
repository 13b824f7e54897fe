/*
 * Stand-in backend (see GoloServer): the message settings of the logged-in user (sound, accept,
 * do-not-disturb periods ...) and the push device token.
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;

class ActionsMessages {

    private static final String[] NOT_CONF = {"action", "user_id", "app_id", "ver", "lan", "sign"};

    static void register(GoloServer s) {
        // The user's common settings: what user.set_conf stored, over the defaults (sound on, accept on).
        s.on("user.get_common", req -> {
            Map<String, Object> conf = new HashMap<>();
            conf.put("sound", "1");
            conf.put("is_accept", "1");
            conf.putAll(conf(req.user()));
            return conf;
        });
        s.on("user.set_conf", req -> {
            Map<String, String> conf = conf(req.user());
            conf.putAll(req.params);
            for (String k : NOT_CONF) conf.remove(k);
            return "";
        });
        s.on("user.set_device_token", req -> {
            req.user().put("device_token", req.require("device_token"));
            return "";
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> conf(Map<String, Object> user) {
        return (Map<String, String>) user.computeIfAbsent("conf", k -> new HashMap<String, String>());
    }
}
