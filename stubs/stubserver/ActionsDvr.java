/*
 * Stand-in backend (see GoloServer): the dash cams ("loggers") reached through the cloud. Each
 * logger is kept per imei under store "dvr.loggers": its status (1, 2, 7 online) and its settings,
 * which start as the setting table a logger reports (data file logger_settings.json) and change
 * as the app sets them; settings come grouped by their group title (pTitle). A live session
 * (start, heartbeat, stop) runs on an online logger within its minutes of live time left; the
 * app cuts the play URL at "2045" (the live service's port), so the stream path carries it. A card
 * file played over 4G is such a session on the file (start_tcard_live), its play and track addresses
 * served from the session (xiaojing.tcard_file).
 * Binding a logger: is_bind refuses an imei some car carries; bind_imei keeps the logger (imei,
 * sn) with the user's device serial until golo.add_device binds that device, then puts it on the car.
 * get_resources_url gives the cloud album page of a logger on the user's car, get_tcard_resources its card's files.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionsDvr {

    static void register(GoloServer s) {
        s.on("xiaojing.device_status", req -> {
            req.user();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", logger(s, req.require("imei")).get("status"));
            return out;
        });
        s.on("xiaojing.start_live", req -> {
            req.user();
            return start(s, logger(s, req.require("imei")), "camera", req.require("camera"));
        });
        // A card file played over 4G: a live session of the logger that streams that file (see xiaojing.tcard_file).
        s.on("xiaojing.start_tcard_live", req -> {
            Map<String, Object> logger = logger(s, carried(req));
            String name = req.require("filename");
            for (Map.Entry<String, List<String>> folder : card(logger).entrySet())
                if (folder.getValue().contains(name)) {
                    Map<String, Object> info = start(s, logger, "file", folder.getKey() + "/" + name);
                    ((Map<String, Object>) logger.get("live")).put("serial", req.get("serial_no"));
                    return info;
                }
            throw new GoloServer.ApiError(-1, "文件不存在");
        });
        s.on("xiaojing.heart_beat", req -> {
            req.user();
            Map<String, Object> logger = session(s, req);
            return liveInfo(s, logger);
        });
        s.on("xiaojing.heart_beat_tcard", s.actions.get("xiaojing.heart_beat"));
        // The track of the session's card file: the address of its KML; a file the car took under two GPS points in has none.
        s.on("xiaojing.get_tcard_kml", req -> {
            req.user();
            Map<String, Object> logger = session(s, req);
            try {
                if (points(s, logger).size() < 2) throw new GoloServer.ApiError(-1, "no track");
            } catch (java.text.ParseException e) {
                throw new GoloServer.ApiError(-1, "no track");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("url", liveInfo(s, logger).get("playUrl") + "&track=1");
            return out;
        });
        // The session's card file as the logger uploads it: the recording (the cam's bytes, see dvrcam.DashCam),
        // or with track=1 its KML: the GPS points the car's device took from the file's start to the next file's.
        s.files.put("xiaojing.tcard_file", (req, headers, client) -> {
            byte[] body = null;
            try {
                Map<String, Object> logger = session(s, req);
                String file = (String) ((Map<String, Object>) logger.get("live")).get("file");
                body = file == null ? null : (req.get("track") == null ? "recording " + file : track(s, logger)).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            } catch (GoloServer.ApiError | java.text.ParseException e) {
                // no such session: not found
            }
            java.io.OutputStream os = client.getOutputStream();
            os.write(((body == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK\r\nContent-Type: " + (req.get("track") == null ? "video/mp2t" : "application/vnd.google-earth.kml+xml"))
                    + "\r\nContent-Length: " + (body == null ? 0 : body.length) + "\r\nConnection: close\r\n\r\n").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            if (body != null) os.write(body);
            os.flush();
        });
        s.on("xiaojing.stop_live", req -> {
            req.user();
            Map<String, Object> logger = session(s, req);
            Map<String, Object> live = (Map<String, Object>) logger.remove("live");
            double used = (System.currentTimeMillis() - (long) live.get("started")) / 60000.0;
            logger.put("minutes", Math.max(0, ((Number) logger.get("minutes")).doubleValue() - used));
            return new LinkedHashMap<>();
        });
        s.on("xiaojing.stop_tcard_live", s.actions.get("xiaojing.stop_live"));
        s.on("xiaojing.get_service_settings", req -> {
            req.user();
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (Map<String, Object> set : settings(s, req.require("imei")))
                groups.computeIfAbsent((String) set.get("pTitle"), k -> new java.util.ArrayList<>()).add(set);
            return groups;
        });
        s.on("xiaojing.set_service_setting", req -> {
            req.user();
            List<Map<String, Object>> sent;
            try {
                sent = s.gson.fromJson(URLDecoder.decode(req.require("params"), "UTF-8"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            } catch (java.io.UnsupportedEncodingException | RuntimeException e) {
                throw new GoloServer.ApiError(-1, "bad params");
            }
            List<Map<String, Object>> settings = settings(s, req.require("imei"));
            for (Map<String, Object> one : sent) {
                Map<String, Object> set = null;
                for (Map<String, Object> known : settings) if (known.get("c").equals(one.get("c"))) set = known;
                if (set == null) throw new GoloServer.ApiError(-1, "unknown setting " + one.get("c"));
                // A value of a list setting must be one the logger offers (a row's first item).
                boolean offered = set.get("list") == null || "range".equals(set.get("type"));
                if (!offered) for (List<Object> row : (List<List<Object>>) set.get("list")) offered |= row.get(0).equals(one.get("v"));
                if (!offered) throw new GoloServer.ApiError(-1, "value not supported");
                set.put("v", one.get("v"));
            }
            return "";
        });
        // The cloud album page of a logger that the asking user's car (by its device serial) carries.
        s.on("xiaojing.get_resources_url", req -> {
            String imei = carried(req);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("resource_url", s.baseUrl() + "/h5/album?imei=" + imei);
            return out;
        });
        // The card files of an online logger on the user's car, read over 4G: what the logger holds
        // ("card": folder -> names, the dash cam's own), "name,type" for each folder the 4G list names, newest first.
        s.on("xiaojing.get_tcard_resources", req -> {
            Map<String, Object> logger = logger(s, carried(req));
            if (!java.util.Arrays.asList(1, 2, 7).contains(logger.get("status"))) throw new GoloServer.ApiError(-1, "设备不在线");
            Map<String, List<String>> card = card(logger);
            List<String> names = new java.util.ArrayList<>();
            for (String[] folder : new String[][] {{"/Video/Normal", "Normal"}, {"/Video/Autolock", "AutoLock"}, {"/Video/Park", "Park"}})
                for (String name : card.getOrDefault(folder[0], java.util.Collections.emptyList())) names.add(name + "," + folder[1]);
            names.sort(java.util.Comparator.reverseOrder());
            return java.util.Collections.singletonMap("filenames", names);
        });
        // A logger (by imei) can be bound while no car of any user carries it.
        s.on("xiaojing.is_bind", req -> {
            req.user();
            ActionsDevices.device(s, req.require("serial_no"));
            free(s, req.require("imei"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("is_bind", 0);
            return out;
        });
        // The logger goes with the user's device: binding the device (golo.add_device) puts it on that car.
        s.on("xiaojing.bind_imei", req -> {
            req.user();
            String serial = req.require("serial_no");
            ActionsDevices.device(s, serial);
            free(s, req.require("imei"));
            Map<String, Object> logger = new LinkedHashMap<>();
            logger.put("sn", req.require("sn"));
            logger.put("imei", req.get("imei"));
            pending(s).put(req.get("user_id") + "/" + serial, logger);
            return new LinkedHashMap<>();
        });
        GoloServer.Action bindDevice = s.actions.get("golo.add_device");
        s.on("golo.add_device", req -> {
            Object out = bindDevice.handle(req);
            Map<String, Object> logger = pending(s).remove(req.get("user_id") + "/" + req.get("serial_no"));
            if (logger != null) ActionsDevices.carOf(s, req.get("serial_no")).put("xiaojing", new java.util.ArrayList<>(java.util.Collections.singletonList(logger)));
            return out;
        });
    }

    /** The imei sent, which must be a logger that the asking user's car (by its device serial) carries. */
    private static String carried(GoloServer.Req req) throws GoloServer.ApiError {
        String imei = req.require("imei");
        boolean carried = false;
        for (Map<?, ?> l : (List<Map<?, ?>>) ActionsDevices.ownCar(req, "serial_no", req.require("serial_no")).getOrDefault("xiaojing", java.util.Collections.emptyList()))
            carried |= imei.equals(l.get("imei"));
        if (!carried) throw new GoloServer.ApiError(-1, "记录仪未绑定");
        return imei;
    }

    /** Refuses an imei that a car of any user carries. */
    private static void free(GoloServer s, String imei) throws GoloServer.ApiError {
        for (Map<String, Object> u : s.usersById.values())
            for (Map<String, Object> car : ActionsDevices.cars(u))
                for (Map<?, ?> l : (List<Map<?, ?>>) car.getOrDefault("xiaojing", java.util.Collections.emptyList()))
                    if (imei.equals(l.get("imei"))) throw new GoloServer.ApiError(-1, "该记录仪已被绑定");
    }

    /** Loggers bound by user/serial, waiting for their device's bind. */
    private static Map<String, Map<String, Object>> pending(GoloServer s) {
        return (Map<String, Map<String, Object>>) s.store.computeIfAbsent("dvr.pending", k -> new ConcurrentHashMap<>());
    }

    /** The logger of this imei, registered (offline, default settings) on first use. */
    public static Map<String, Object> logger(GoloServer s, String imei) {
        Map<String, Map<String, Object>> loggers = (Map<String, Map<String, Object>>) s.store.computeIfAbsent("dvr.loggers", k -> new ConcurrentHashMap<>());
        return loggers.computeIfAbsent(imei, k -> {
            Map<String, Object> l = new ConcurrentHashMap<>();
            l.put("imei", imei);
            l.put("status", 0);
            l.put("minutes", 30);
            l.put("settings", s.data("logger_settings.json", new TypeToken<List<Map<String, Object>>>() {}.getType()));
            return l;
        });
    }

    /** The logger whose running live session the request names (its commandId). */
    private static Map<String, Object> session(GoloServer s, GoloServer.Req req) throws GoloServer.ApiError {
        Map<String, Object> logger = logger(s, req.require("imei"));
        Map<String, Object> live = (Map<String, Object>) logger.get("live");
        if (live == null || !live.get("commandId").equals(req.get("commandId"))) throw new GoloServer.ApiError(-1, "no live session");
        return logger;
    }

    /** What the logger's card holds, as it reports it over its 4G link: folder -> names. */
    private static Map<String, List<String>> card(Map<String, Object> logger) {
        return (Map<String, List<String>>) logger.getOrDefault("card", java.util.Collections.emptyMap());
    }

    /** A new live session of an online logger with time left, on its camera or its card file (KEY). */
    private static Map<String, Object> start(GoloServer s, Map<String, Object> logger, String key, String value) throws GoloServer.ApiError {
        if (!java.util.Arrays.asList(1, 2, 7).contains(logger.get("status"))) throw new GoloServer.ApiError(-1, "设备不在线");
        if (((Number) logger.get("minutes")).doubleValue() <= 0) throw new GoloServer.ApiError(-1, "直播时长已用完");
        Map<String, Object> live = new LinkedHashMap<>();
        live.put("commandId", String.valueOf(System.nanoTime()));
        live.put(key, value);
        live.put("started", System.currentTimeMillis());
        logger.put("live", live);
        return liveInfo(s, logger);
    }

    /** The KML of the session's card file's track (coordinates "lon,lat ...", in KML's order). */
    private static String track(GoloServer s, Map<String, Object> logger) throws java.text.ParseException {
        return "<?xml version=\"1.0\"?><kml><Document><Placemark><MultiGeometry><LineString><coordinates>" + String.join(" ", points(s, logger).values())
                + "</coordinates></LineString></MultiGeometry></Placemark></Document></kml>";
    }

    /** The device's GPS points, by time, from the session's card file's start to the next file's; a file is named by its start time. */
    private static java.util.TreeMap<Long, String> points(GoloServer s, Map<String, Object> logger) throws java.text.ParseException {
        Map<String, Object> live = (Map<String, Object>) logger.get("live");
        String file = (String) live.get("file");
        java.text.SimpleDateFormat named = new java.text.SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        List<String> names = new java.util.ArrayList<>(card(logger).get(file.substring(0, file.lastIndexOf('/'))));
        names.sort(null);
        int at = names.indexOf(file.substring(file.lastIndexOf('/') + 1));
        long from = named.parse(names.get(at)).getTime() / 1000;
        long to = at + 1 < names.size() ? named.parse(names.get(at + 1)).getTime() / 1000 : System.currentTimeMillis() / 1000;
        java.util.TreeMap<Long, String> points = new java.util.TreeMap<>();
        for (Map<String, Object> t : ActionsTrips.trips(s, (String) live.get("serial")))
            for (Map<String, Object> p : (List<Map<String, Object>>) t.getOrDefault("gps", java.util.Collections.emptyList())) {
                long time = ((Number) p.get("time")).longValue();
                if (time >= from && time < to) points.put(time, p.get("lon") + "," + p.get("lat"));
            }
        return points;
    }

    private static Map<String, Object> liveInfo(GoloServer s, Map<String, Object> logger) {
        Map<String, Object> live = (Map<String, Object>) logger.get("live");
        double used = (System.currentTimeMillis() - (long) live.get("started")) / 60000.0;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("commandId", live.get("commandId"));
        out.put("leftTime", Math.max(0, ((Number) logger.get("minutes")).doubleValue() - used));
        out.put("playUrl", live.containsKey("file") ? s.baseUrl() + "/?action=xiaojing.tcard_file&imei=" + logger.get("imei") + "&commandId=" + live.get("commandId")
                : s.baseUrl() + "/live/2045/" + logger.get("imei") + "_" + live.get("camera") + ".m3u8");
        return out;
    }

    static List<Map<String, Object>> settings(GoloServer s, String imei) {
        return (List<Map<String, Object>>) logger(s, imei).get("settings");
    }
}
