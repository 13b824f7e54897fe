/*
 * Stand-in backend (see GoloServer): the user's cars and the devices bound to them. Each user's
 * cars are a list on the user's map ("cars"); a device is bound when one car of any user carries
 * its serial. The devices that exist (made by the maker) are the data file devices.json. A car's
 * QR code is a PNG of the address of the car's inquiry page.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ActionsDevices {

    /** The car fields a request may set (the app's Vehicle model). */
    static final String[] CAR_FIELDS = {"car_series_id", "auto_code", "car_series_name", "car_type_id", "mine_car_plate_num",
            "current_mileage", "car_brand_vin", "oil_type", "oil_price", "commercial_engine_type", "is_commercial",
            "driving_license_id", "displacement"};

    static void register(GoloServer s) {
        AtomicLong ids = new AtomicLong(1000);

        // The user's cars, the default car first.
        s.on("bluetooth.device_list", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> car : cars(req.user())) if ("1".equals(car.get("is_default"))) out.add(0, car); else out.add(car);
            return out;
        });
        // A device the maker made, bound or not; the car fields only for its owner.
        s.on("bluetooth.device_detail", req -> {
            Map<String, Object> device = device(s, req.require("serial_no"));
            Map<String, Object> out = new LinkedHashMap<>(device);
            Map<String, Object> car = carOf(s, (String) device.get("serial_no"));
            out.put("is_bind", car == null ? 0 : 1);
            if (car != null && s.usersById.get(req.get("user_id")) != null && cars(req.user()).contains(car)) out.putAll(car);
            return out;
        });
        // Binds a device to the user's car named by mine_car_id, or to a new car made of the fields sent.
        s.on("golo.add_device", req -> bind(s, req, ids));
        s.on("bluetooth.public_binding_device", req -> bind(s, req, ids).get("mine_car_id"));
        s.on("bluetooth.unbind_device", req -> {
            Map<String, Object> car = ownCar(req, "serial_no", req.require("serial_no"));
            car.put("serial_no", null);
            car.put("device_type", null);
            return req.get("serial_no");
        });
        // A car without a device.
        s.on("golo.add_car", req -> {
            Map<String, Object> car = newCar(req, ids);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("mine_car_id", car.get("mine_car_id"));
            return out;
        });
        s.on("mine_car.set_default_car", req -> {
            Map<String, Object> car = ownCar(req, "mine_car_id", req.require("mine_car_id"));
            for (Map<String, Object> c : cars(req.user())) c.put("is_default", c == car ? "1" : "0");
            return car.get("mine_car_id");
        });
        // Updates the fields sent of the car named by serial_no, or else by mine_car_id.
        s.on("bluetooth.update_car_info", req -> {
            String serial = req.get("serial_no");
            Map<String, Object> car = serial != null && !serial.isEmpty() ? ownCar(req, "serial_no", serial)
                    : ownCar(req, "mine_car_id", req.require("mine_car_id"));
            copyFields(req, car);
            return car.get("mine_car_id");
        });
        s.on("bluetooth.get_oil_type", req -> s.data("oil_types.json", List.class));
        s.on("bluetooth.get_commercial_engine_type_list", req -> s.data("engines.json", List.class));
        // The brand and model a VIN decodes to (the VIN decoder's table), as {"brand": ...}.
        s.on("bluetooth.get_vin_analyze", req -> {
            List<Map<String, Object>> vins = s.data("vins.json", new TypeToken<List<Map<String, Object>>>() {}.getType());
            String vin = req.require("vin").toUpperCase();
            for (Map<String, Object> v : vins) {
                if (vin.startsWith((String) v.get("wmi"))) {
                    Map<String, Object> brand = new LinkedHashMap<>(v);
                    brand.remove("wmi");
                    brand.put("car_brand_vin", vin);
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("brand", brand);
                    return out;
                }
            }
            throw new GoloServer.ApiError(404, "unknown vin");
        });
        // Electronic fences of one of the user's devices (rectangle: min/max corners; circle: centre and a rim point).
        s.on("bounds_setting.get_multi_mode", req -> {
            ownCar(req, "serial_no", req.require("serial_no"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : fences(req.user())) if (req.get("serial_no").equals(f.get("serial_no"))) out.add(f);
            return out;
        });
        s.on("bounds_setting.add_multi_mode", req -> {
            ownCar(req, "serial_no", req.require("serial_no"));
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("bounds_id", String.valueOf(ids.incrementAndGet()));
            f.put("serial_no", req.get("serial_no"));
            f.put("bounds_type", Integer.parseInt(req.require("bounds_type")));
            fence(req, f);
            fences(req.user()).add(f);
            return f;
        });
        s.on("bounds_setting.update_multi_mode", req -> {
            for (Map<String, Object> f : fences(req.user())) {
                if (f.get("bounds_id").equals(req.require("id"))) {
                    fence(req, f);
                    return f.get("bounds_id");
                }
            }
            throw new GoloServer.ApiError(404, "no such fence");
        });
        // Deletes the fences whose ids are listed ("3,7") from the device's.
        s.on("bounds_setting.delete_setting_batch", req -> {
            List<String> gone = java.util.Arrays.asList(req.require("id").split(","));
            fences(req.user()).removeIf(f -> f.get("serial_no").equals(req.get("serial_no")) && gone.contains(f.get("bounds_id")));
            return req.get("id");
        });
        // What a device supports (its add-ons), by serial.
        s.on("device.get_device_support_list", req -> device(s, req.require("serial_no")).get("support"));
        // The device's Wi-Fi hotspot (its factory settings in devices.json), changed by device command 45.
        s.on("device.get_wifi_config", req -> hotspot(s, ActionsCarCare.ownSerial(req)));
        // SMS alerts of one of the user's devices (the maker's items, data/sms_items.json), each on or off and with its contacts.
        s.on("sms_warning.get_emergency_contact", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> item : smsItems(s, req)) {
                Map<String, Object> o = new LinkedHashMap<>(item);
                List<?> contacts = (List<?>) o.remove("contacts");
                if (contacts != null) {
                    List<Object> mobiles = new ArrayList<>();
                    for (Object c : contacts) mobiles.add(((Map<?, ?>) c).get("mobile"));
                    o.put("emergency_contact", mobiles);
                    o.put("emergency_contact_info", contacts);
                }
                out.add(o);
            }
            Map<String, Object> base = new LinkedHashMap<>();
            base.put("normal", out);
            return base;
        });
        // sms_data {"normal":[item ids]}: the items listed are on, the others off.
        s.on("sms_warning.setSMS", req -> {
            List<?> on = (List<?>) s.gson.fromJson(req.require("sms_data"), Map.class).get("normal");
            for (Map<String, Object> item : smsItems(s, req)) item.put("show", on != null && on.contains(item.get("item_id")) ? "1" : "0");
            return req.get("serial_no");
        });
        // Replaces the contact whose number is old_mobile, else adds one (three at most).
        s.on("sms_warning.set_emergency_contact", req -> {
            List<Map<String, Object>> contacts = smsContacts(s, req);
            String mobile = req.require("mobile"), old = req.get("old_mobile");
            Map<String, Object> c = null;
            for (Map<String, Object> o : contacts) {
                if (mobile.equals(o.get("mobile")) && !mobile.equals(old)) throw new GoloServer.ApiError(409, "contact exists");
                if (o.get("mobile").equals(old)) c = o;
            }
            if (c == null) {
                if (contacts.size() >= 3) throw new GoloServer.ApiError(400, "three contacts at most");
                c = new java.util.concurrent.ConcurrentHashMap<>();
                contacts.add(c);
            }
            c.put("mobile", mobile);
            c.put("name", req.get("full_name") != null ? req.get("full_name") : c.getOrDefault("name", ""));
            return mobile;
        });
        s.on("sms_warning.del_emergency_contact", req -> {
            String mobile = req.require("mobile");
            if (!smsContacts(s, req).removeIf(c -> mobile.equals(c.get("mobile")))) throw new GoloServer.ApiError(404, "no such contact");
            return mobile;
        });
        // The car's QR code (its qrcode_url): a PNG of the address of the car's inquiry page, for whoever scans it.
        s.files.put("car_info.qrcode", (req, headers, client) -> {
            byte[] png = null;
            for (Map<String, Object> u : s.usersById.values()) {
                for (Map<String, Object> car : cars(u)) if (car.get("mine_car_id").equals(req.get("mine_car_id"))) png = qrPng(inquiryUrl(s, car));
            }
            java.io.OutputStream os = client.getOutputStream();
            os.write(((png == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK\r\nContent-Type: image/png") + "\r\nContent-Length: "
                    + (png == null ? 0 : png.length) + "\r\nConnection: close\r\n\r\n").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            if (png != null) os.write(png);
            os.flush();
        });
        // The inquiry page (violations, demerit points) of the asking user's car, by its device serial.
        s.on("car_info.get_qrcode_url", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("illegal_inquiry_url", inquiryUrl(s, ownCar(req, "serial_no", req.require("serial_no"))));
            return out;
        });
        GoloServer.Action others = s.actions.get("car_control.send_real_time_config_command");
        s.on("car_control.send_real_time_config_command", req -> {
            String type = req.require("type");
            if ("52".equals(type) || "53".equals(type) || "65".equals(type)) return wifi(s, req, type);
            if ("54".equals(type) || "55".equals(type) || "66".equals(type)) return sound(s, req, type);
            if (!"45".equals(type)) {
                if (others == null) throw new GoloServer.ApiError(-1, "unknown command " + type);
                return others.handle(req);
            }
            String serial = ActionsCarCare.ownSerial(req);
            Map<String, Object> hot = hotspot(s, serial);
            Map<?, ?> c = s.gson.fromJson(req.require("content"), Map.class);
            if ("1".equals(c.get("type"))) hot.put("wifi_status", Integer.parseInt((String) c.get("state")));
            else if ("3".equals(c.get("type"))) {
                hot.put("wifi_name", c.get("name"));
                hot.put("wifi_password", c.get("password"));
            } else if ("2".equals(c.get("type"))) hotspots(s).remove(serial); // back to the factory settings
            else throw new GoloServer.ApiError(-1, "unknown hotspot command");
            return serial;
        });
    }

    /** The address of the car's inquiry page. */
    static String inquiryUrl(GoloServer s, Map<String, Object> car) {
        return s.baseUrl() + "/h5/inquiry?mine_car_id=" + car.get("mine_car_id");
    }

    /** A PNG of a QR code of the text. */
    static byte[] qrPng(String text) throws java.io.IOException {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            return png.toByteArray();
        } catch (com.google.zxing.WriterException e) {
            throw new java.io.IOException(e);
        }
    }

    /** For a test's setup: gives the user a car made of the fields (as the app sends them); its mine_car_id. */
    public static String addCar(GoloServer s, String userId, Map<String, String> fields) throws GoloServer.ApiError {
        Map<String, String> p = new LinkedHashMap<>(fields);
        p.put("user_id", userId);
        return (String) ((Map<?, ?>) s.actions.get("golo.add_car").handle(new GoloServer.Req("golo.add_car", p, s))).get("mine_car_id");
    }

    /** For a test's setup: binds a device of devices.json to the user's car. */
    public static void bindDevice(GoloServer s, String userId, String mineCarId, String serial) throws GoloServer.ApiError {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("user_id", userId);
        p.put("mine_car_id", mineCarId);
        p.put("serial_no", serial);
        s.actions.get("golo.add_device").handle(new GoloServer.Req("golo.add_device", p, s));
    }

    /**
     * The Wi-Fi the device joins: 53 gives it a network's name and password, 52 asks what it is on
     * (joined when the network is in range of the car, data/wifi_aps.json, and the password is right), 65 forgets it.
     */
    @SuppressWarnings("unchecked")
    static Object wifi(GoloServer s, GoloServer.Req req, String type) throws GoloServer.ApiError {
        String serial = ActionsCarCare.ownSerial(req);
        Map<String, Map<String, String>> given = (Map<String, Map<String, String>>) s.store.computeIfAbsent("devices.wifi", k -> new java.util.concurrent.ConcurrentHashMap<>());
        if ("53".equals(type)) given.put(serial, s.gson.fromJson(req.require("content"), Map.class));
        else if ("65".equals(type)) given.remove(serial);
        else {
            Map<String, String> out = new LinkedHashMap<>();
            Map<String, String> net = given.get(serial);
            out.put("status", "0");
            if (net == null) return out;
            out.put("name", net.get("name"));
            List<Map<String, String>> aps = s.data("wifi_aps.json", new TypeToken<List<Map<String, String>>>() {}.getType());
            for (Map<String, String> ap : aps) {
                if (ap.get("ssid").equals(net.get("name")) && ap.get("password").equals(net.get("password"))) {
                    out.put("status", "1");
                    out.put("address", ap.get("bssid"));
                }
            }
            return out;
        }
        return serial;
    }

    /** The Bluetooth speaker the device plays through: 55 names it (and its PIN), 54 tells it, 66 forgets it. */
    @SuppressWarnings("unchecked")
    static Object sound(GoloServer s, GoloServer.Req req, String type) throws GoloServer.ApiError {
        String serial = ActionsCarCare.ownSerial(req);
        Map<String, Map<String, String>> given = (Map<String, Map<String, String>>) s.store.computeIfAbsent("devices.sound", k -> new java.util.concurrent.ConcurrentHashMap<>());
        if ("55".equals(type)) given.put(serial, s.gson.fromJson(req.require("content"), Map.class));
        else if ("66".equals(type)) given.remove(serial);
        else return given.getOrDefault(serial, new LinkedHashMap<>());
        return serial;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> hotspots(GoloServer s) {
        return (Map<String, Map<String, Object>>) s.store.computeIfAbsent("devices.hotspots", k -> new java.util.concurrent.ConcurrentHashMap<>());
    }

    /** The device's hotspot as last set, else as it left the factory. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> hotspot(GoloServer s, String serial) throws GoloServer.ApiError {
        Object factory = device(s, serial).get("hotspot");
        if (factory == null) throw new GoloServer.ApiError(404, "no hotspot on " + serial);
        return hotspots(s).computeIfAbsent(serial, k -> new java.util.concurrent.ConcurrentHashMap<>((Map<String, Object>) factory));
    }

    /** The SMS alert items of the asking user's device (serial_no), made from the maker's list on first use: all off, no contacts. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> smsItems(GoloServer s, GoloServer.Req req) throws GoloServer.ApiError {
        String serial = ActionsCarCare.ownSerial(req);
        Map<String, List<Map<String, Object>>> all = (Map<String, List<Map<String, Object>>>) req.user().computeIfAbsent("sms", k -> new java.util.concurrent.ConcurrentHashMap<>());
        return all.computeIfAbsent(serial, k -> {
            List<Map<String, Object>> items = new java.util.concurrent.CopyOnWriteArrayList<>();
            for (Map<String, Object> def : s.<List<Map<String, Object>>>data("sms_items.json", new TypeToken<List<Map<String, Object>>>() {}.getType())) {
                Map<String, Object> item = new java.util.concurrent.ConcurrentHashMap<>(def);
                item.put("show", "0");
                if (Boolean.TRUE.equals(item.remove("contacts"))) item.put("contacts", new java.util.concurrent.CopyOnWriteArrayList<>());
                items.add(item);
            }
            return items;
        });
    }

    /** The contacts of the item (item_id) of the asking user's device. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> smsContacts(GoloServer s, GoloServer.Req req) throws GoloServer.ApiError {
        for (Map<String, Object> item : smsItems(s, req)) {
            if (item.get("item_id").equals(req.require("item_id")) && item.get("contacts") != null) return (List<Map<String, Object>>) item.get("contacts");
        }
        throw new GoloServer.ApiError(404, "no contacts for item " + req.get("item_id"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> fences(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.computeIfAbsent("fences", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** Copies a fence's name, alarm mode and shape from the request; a name the device's other fences use is refused. */
    static void fence(GoloServer.Req req, Map<String, Object> f) throws GoloServer.ApiError {
        String name = req.require("name");
        for (Map<String, Object> o : fences(req.user())) {
            if (o != f && name.equals(o.get("name")) && o.get("serial_no").equals(f.get("serial_no"))) throw new GoloServer.ApiError(140010, "fence name taken");
        }
        f.put("name", name);
        f.put("if_on", Integer.parseInt(req.get("if_on") == null ? "0" : req.get("if_on")));
        for (String k : new String[]{"min_latitude", "min_longitude", "max_latitude", "max_longitude",
                "center_latitude", "center_longitude", "circle_latitude", "circle_longitude"}) {
            if (req.get(k) != null) f.put(k, Double.parseDouble(req.get(k)));
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cars(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.computeIfAbsent("cars", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    static Map<String, Object> device(GoloServer s, String serial) throws GoloServer.ApiError {
        List<Map<String, Object>> all = s.data("devices.json", new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> d : all) if (serial.equals(d.get("serial_no"))) return d;
        throw new GoloServer.ApiError(404, "no such device " + serial);
    }

    /** The car of any user that carries the serial, or null. */
    static Map<String, Object> carOf(GoloServer s, String serial) {
        for (Map<String, Object> u : s.usersById.values()) {
            for (Map<String, Object> car : cars(u)) if (serial.equals(car.get("serial_no"))) return car;
        }
        return null;
    }

    /** The asking user's car whose field holds the value. */
    static Map<String, Object> ownCar(GoloServer.Req req, String field, String value) throws GoloServer.ApiError {
        for (Map<String, Object> car : cars(req.user())) if (value.equals(car.get(field))) return car;
        throw new GoloServer.ApiError(404, "no such car");
    }

    static Map<String, Object> newCar(GoloServer.Req req, AtomicLong ids) throws GoloServer.ApiError {
        List<Map<String, Object>> cars = cars(req.user());
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("user_id", req.get("user_id"));
        car.put("mine_car_id", String.valueOf(ids.incrementAndGet()));
        car.put("is_default", cars.isEmpty() ? "1" : "0");
        car.put("is_commercial", "0");
        car.put("created", System.currentTimeMillis() / 1000);
        car.put("qrcode_url", req.server.baseUrl() + "/?action=car_info.qrcode&mine_car_id=" + car.get("mine_car_id"));
        copyFields(req, car);
        if (req.get("year") != null) car.put("car_producing_year", req.get("year"));
        cars.add(car);
        return car;
    }

    static void copyFields(GoloServer.Req req, Map<String, Object> car) {
        for (String f : CAR_FIELDS) if (req.get(f) != null) car.put(f, req.get(f));
    }

    static Map<String, Object> bind(GoloServer s, GoloServer.Req req, AtomicLong ids) throws GoloServer.ApiError {
        String serial = req.require("serial_no");
        Map<String, Object> device = device(s, serial);
        if (carOf(s, serial) != null) throw new GoloServer.ApiError(409, "device already bound");
        String carId = req.get("mine_car_id");
        Map<String, Object> car = carId != null && !carId.isEmpty() ? ownCar(req, "mine_car_id", carId) : newCar(req, ids);
        if (car.get("serial_no") != null) throw new GoloServer.ApiError(409, "car already has a device");
        car.put("serial_no", serial);
        car.put("device_type", device.get("device_type"));
        car.put("reg_time", System.currentTimeMillis() / 1000);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("mine_car_id", car.get("mine_car_id"));
        out.put("serial_no", serial);
        out.put("is_interest", 0); // no service benefits come with the device here
        return out;
    }
}
