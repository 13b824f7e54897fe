/*
 * Stand-in backend (see GoloServer): what the battery monitor and the tyre sensors report through
 * the car's device. Settings sent to a device (bind a monitor, bind the tyre sensors) are kept per
 * serial; the readings the device takes are the data file sensors.json, where a test may put a
 * device's own readings under store "modules.readings" (serial -> id -> value).
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionsModules {

    /** Device command types: set/get battery monitor, set/get tyre sensors, battery reading. */
    static final String SET_BATTERY = "59", GET_BATTERY = "58", SET_TYRES = "57", GET_TYRES = "56", BATTERY_DATA = "61";

    static void register(GoloServer s) {
        GoloServer.Action others = s.actions.get("car_control.send_real_time_config_command");
        s.on("car_control.send_real_time_config_command", req -> {
            String serial = req.require("serial_no"), type = req.require("type");
            Map<String, Object> config = configs(s).computeIfAbsent(serial, k -> new ConcurrentHashMap<>());
            switch (type) {
                case SET_BATTERY:
                case SET_TYRES:
                    config.put(type, s.gson.fromJson(req.require("content"), Map.class));
                    return serial;
                case GET_BATTERY:
                case GET_TYRES: {
                    Object bound = config.get(GET_BATTERY.equals(type) ? SET_BATTERY : SET_TYRES);
                    Map<String, Object> out = new LinkedHashMap<>();
                    if (bound != null) out.putAll((Map<String, Object>) bound);
                    // The device links to a monitor it was given.
                    out.put("status", bound == null ? "0" : "1");
                    return out;
                }
                case BATTERY_DATA: {
                    if (config.get(SET_BATTERY) == null) throw new GoloServer.ApiError(-1, "no battery monitor");
                    Map<String, String> r = readings(s, serial);
                    Map<String, String> out = new LinkedHashMap<>();
                    out.put("voltage", r.get("voltage"));
                    out.put("healthy", r.get("healthy"));
                    return out;
                }
                default:
                    if (others == null) throw new GoloServer.ApiError(-1, "unknown command " + type);
                    return others.handle(req);
            }
        });
        // The car's live data stream: the tyre sensors' pressure/temperature ids join what else the device sends.
        GoloServer.Action stream = s.actions.get("datastream.get_real_time_ds_and_gps");
        s.on("datastream.get_real_time_ds_and_gps", req -> {
            String serial = req.require("serial_no");
            Map<String, Object> out = new LinkedHashMap<>();
            if (stream != null) out.putAll(s.gson.fromJson(s.gson.toJson(stream.handle(req)), Map.class));
            List<Object> ds = new ArrayList<>(out.get("ds") instanceof List ? (List<Object>) out.get("ds") : new ArrayList<>());
            Map<String, Object> config = configs(s).get(serial);
            if (config != null && config.get(SET_TYRES) != null) {
                for (Map.Entry<String, String> e : readings(s, serial).entrySet()) {
                    if (!e.getKey().startsWith("0000073")) continue;
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("id", e.getKey());
                    item.put("value", e.getValue());
                    item.put("is_support", "1");
                    ds.add(item);
                }
            }
            out.put("ds", ds);
            out.putIfAbsent("gps", new LinkedHashMap<>());
            return out;
        });
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> configs(GoloServer s) {
        return (Map<String, Map<String, Object>>) s.store.computeIfAbsent("modules.configs", k -> new ConcurrentHashMap<>());
    }

    /** The readings of a device: the data file's, with what the store holds for this serial over them. */
    @SuppressWarnings("unchecked")
    static Map<String, String> readings(GoloServer s, String serial) {
        Map<String, String> r = new LinkedHashMap<>(s.data("sensors.json", new TypeToken<Map<String, String>>() {}.getType()));
        Map<String, Map<String, String>> own = (Map<String, Map<String, String>>) s.store.get("modules.readings");
        if (own != null && own.get(serial) != null) r.putAll(own.get(serial));
        return r;
    }
}
