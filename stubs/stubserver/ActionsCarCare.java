/*
 * Stand-in backend (see GoloServer): the car-care tab and the diagnosis jobs. A device runs one
 * job at a time (check-up, clear codes, remote diagnosis, DPF); the server keeps each device's job
 * ("carcare.jobs", by serial) and advances it with time as the device would: a check-up scans the
 * car's fault codes (data/diag_faults.json, what the car's control units hold) and ends in a report;
 * clearing codes empties them. The device state answered to car_control.get_real_time_status is
 * the state of its job (3 check-up, 4/6 remote, 5 clearing, 8 DPF, 2 idle).
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class ActionsCarCare {

    /** How long the device takes for a job (ms), as the device's firmware runs it. */
    static final long SCAN_MS = 6000, CLEAR_MS = 3000, DPF_MS = 8000;
    /** What a check-up scans, one step after the other (the progress the device reports). */
    static final String[] SYSTEMS = {"发动机系统", "变速箱系统", "ABS 系统", "安全气囊系统"};
    /** The stages of a DPF regeneration, one after the other. */
    static final String[] DPF_STEPS = {"检查再生条件", "提升排气温度", "燃烧颗粒物", "冷却"};
    /** Maintenance interval of the plan (km). */
    static final int MAINTAIN_KM = 5000;

    static void register(GoloServer s) {
        s.on("car_control.get_real_time_status", req -> {
            Map<String, Object> job = job(s, ownSerial(req));
            Map<String, Object> out = new LinkedHashMap<>();
            // Idle: 9 once the car has been checked (its codes can be cleared), else 2.
            boolean checked = false;
            for (Map<String, Object> r : reports(s)) checked |= r.get("serial_no").equals(req.get("serial_no"));
            out.put("status", job != null ? job.get("status") : checked ? 9 : 2);
            return out;
        });
        // Commands the device runs: type 42 starts (1 check-up, 3 clear, 4 remote, 6 DPF) or
        // cancels (7, 8, 9) a job; 40 a passive remote session; 51 ends it; 60 the X3's link state.
        GoloServer.Action others = s.actions.get("car_control.send_real_time_config_command");
        s.on("car_control.send_real_time_config_command", req -> {
            String serial = ownSerial(req);
            String type = req.require("type"), content = req.get("content");
            Map<String, Object> job = job(s, serial);
            if ("60".equals(type)) return java.util.Collections.singletonMap("0738", 1);
            if ("51".equals(type) || "42".equals(type) && ("7".equals(content) || "8".equals(content) || "9".equals(content))) {
                if (job == null) throw new GoloServer.ApiError(-1, "no job running");
                jobs(s).remove(serial);
                return serial;
            }
            int status;
            if ("40".equals(type)) status = 6;
            else if (!"42".equals(type)) {
                if (others == null) throw new GoloServer.ApiError(-1, "unknown command " + type);
                return others.handle(req);
            }
            else if ("1".equals(content)) status = 3;
            else if ("3".equals(content)) status = 5;
            else if ("4".equals(content)) status = 4;
            else if ("6".equals(content)) status = 8;
            else throw new GoloServer.ApiError(-1, "unknown command " + content);
            if (job != null) {
                // The same job asked again is accepted (code 6), its pushes going on to the asker; another job is refused.
                if (((Number) job.get("status")).intValue() == status) {
                    report(s, serial, job, req.get("user_id"));
                    throw new GoloServer.ApiError(6, "job already running");
                }
                throw new GoloServer.ApiError(-2, "device busy");
            }
            job = new ConcurrentHashMap<>();
            job.put("status", status);
            job.put("started", System.currentTimeMillis());
            job.put("user_id", req.get("user_id"));
            if (req.get("is_rediag") != null) job.put("is_rediag", req.get("is_rediag")); // a re-run asked from a result
            jobs(s).put(serial, job);
            report(s, serial, job, req.get("user_id"));
            return serial;
        });
        s.on("golo.start_year_check", req -> ownSerial(req));
        // Score and fault count of the car's newest report; -1 before any check-up.
        s.on("golo.newest_faults_count", req -> {
            String serial = ownSerial(req);
            job(s, serial);
            Map<String, Object> out = new LinkedHashMap<>();
            Map<String, Object> last = null;
            for (Map<String, Object> r : reports(s)) if (serial.equals(r.get("serial_no"))) last = r;
            int faults = last == null ? -1 : ((Number) last.get("fault_n")).intValue();
            out.put("score", last == null ? -1 : Math.max(0, 100 - 10 * faults));
            out.put("total_faults", faults);
            return out;
        });
        // The car's standard reports, newest first, older than the time cursor sent.
        s.on("report.get_standard_list", req -> {
            String serial = ownSerial(req);
            job(s, serial);
            long before = req.get("time") == null || "0".equals(req.get("time")) ? Long.MAX_VALUE : Long.parseLong(req.get("time"));
            List<Map<String, Object>> out = new ArrayList<>();
            // type 1: the other (not the device's own "G") reports
            boolean other = "1".equals(req.get("type"));
            for (Map<String, Object> r : reports(s)) {
                if (serial.equals(r.get("serial_no")) && ((Number) r.get("time")).longValue() <= before
                        && other != "G".equals(r.get("report_type"))) out.add(0, r);
            }
            return out.size() > 10 ? out.subList(0, 10) : out;
        });
        // What is left to the next maintenance, from the car's mileage and the plan's interval.
        s.on("golo.maintain_info", req -> {
            Map<String, Object> car = ActionsDevices.ownCar(req, "mine_car_id", req.require("mine_car_id"));
            double mileage = Double.parseDouble(String.valueOf(car.getOrDefault("current_mileage", "0")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("item_id", req.get("item_id"));
            out.put("item_name", "常规保养");
            out.put("mileage_interval", String.valueOf(MAINTAIN_KM));
            out.put("month_interval", "6");
            out.put("remain_mileage", MAINTAIN_KM - mileage % MAINTAIN_KM);
            out.put("remain_day", -1);
            return out;
        });
        // The plan's milestones (every MAINTAIN_KM: the next one past the car's mileage, up to four before it and three
        // after) and the items of data/maintenance_plan.json, each last done at the highest multiple of its interval passed.
        s.on("golo.get_mileage_tabs", req -> {
            Map<String, Object> car = ActionsDevices.ownCar(req, "mine_car_id", req.require("mine_car_id"));
            double mileage = Double.parseDouble(String.valueOf(car.getOrDefault("current_mileage", "0")));
            int next = (int) (mileage / MAINTAIN_KM) + 1;
            List<String> tabs = new ArrayList<>();
            for (int k = Math.max(1, next - 4); k <= next + 3; k++) tabs.add(k * MAINTAIN_KM / 1000 + "K");
            Map<String, Object> out = s.data("maintenance_plan.json", new TypeToken<Map<String, Object>>() {}.getType());
            for (String kind : new String[] {"maintenance_items", "check_items"}) {
                for (Map<String, Object> item : (List<Map<String, Object>>) out.get(kind)) {
                    long every = (long) Double.parseDouble(String.valueOf(item.get("mileage")));
                    item.put("last_mileage", (long) mileage / every * every);
                    item.put("date", "");
                }
            }
            out.put("tabs", tabs);
            out.put("tab_index", tabs.indexOf(next * MAINTAIN_KM / 1000 + "K"));
            out.put("current_mileage", mileage);
            return out;
        });
        // The car's maintenance records ("carcare.records": mine_car_id -> [{id, date yyyy-MM-dd, mileage, price,
        // items, itemids}]), newest first, a page of length; grouped by year, then by day (maintenance_date MM-dd).
        s.on("golo_car.get_maintain_record_by_time", req -> {
            String car = (String) ActionsDevices.ownCar(req, "mine_car_id", req.require("mine_car_id")).get("mine_car_id");
            List<Map<String, Object>> all = new ArrayList<>(records(s, car));
            all.sort((x, y) -> String.valueOf(y.get("date")).compareTo(String.valueOf(x.get("date"))));
            int length = Integer.parseInt(req.require("length")), from = (Integer.parseInt(req.require("page")) - 1) * length;
            Map<String, Map<String, List<Map<String, Object>>>> years = new LinkedHashMap<>();
            for (Map<String, Object> r : all.subList(Math.min(from, all.size()), Math.min(from + length, all.size()))) {
                String date = (String) r.get("date");
                Map<String, Object> row = new LinkedHashMap<>(r);
                row.remove("date");
                years.computeIfAbsent(date.substring(0, 4), k -> new LinkedHashMap<>()).computeIfAbsent(date.substring(5), k -> new ArrayList<>()).add(row);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            years.forEach((year, days) -> {
                List<Map<String, Object>> sub = new ArrayList<>();
                days.forEach((day, rows) -> sub.add(Map.of("maintenance_date", day, "sublist", rows)));
                out.add(Map.of("year", year, "sublist", sub));
            });
            return out;
        });
        s.on("golo_car.remove_maintain_record", req -> {
            String car = (String) ActionsDevices.ownCar(req, "mine_car_id", req.require("mine_car_id")).get("mine_car_id");
            String id = req.require("record_id");
            if (!records(s, car).removeIf(r -> id.equals(r.get("id")))) throw new GoloServer.ApiError(404, "no such record");
            return id;
        });
        // The items a record may list: the plan's maintenance items, then its check items, each with its interval.
        s.on("golo_car.get_maintain_list", req -> {
            ActionsDevices.ownCar(req, "mine_car_id", req.require("mine_car_id"));
            Map<String, Object> plan = s.data("maintenance_plan.json", new TypeToken<Map<String, Object>>() {}.getType());
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] group : new String[][] {{"maintenance_items", "保养项目"}, {"check_items", "检查项目"}}) {
                List<Map<String, Object>> sub = new ArrayList<>();
                for (Map<String, Object> item : (List<Map<String, Object>>) plan.get(group[0])) {
                    sub.add(Map.of("id", ((Number) item.get("id")).intValue(), "item_name", item.get("name"),
                            "mileage", Double.parseDouble(String.valueOf(item.get("mileage")))));
                }
                out.add(Map.of("name", group[1], "sublist", sub));
            }
            return out;
        });
        // Adds a record, or replaces the one of record_id; its items named from the plan's items.
        s.on("golo_car.save_maintain_record", req -> {
            String car = (String) ActionsDevices.ownCar(req, "mine_car_id", req.require("mine_car_id")).get("mine_car_id");
            Map<String, Object> plan = s.data("maintenance_plan.json", new TypeToken<Map<String, Object>>() {}.getType());
            List<String> ids = List.of(req.require("item_ids").split(",")), names = new ArrayList<>();
            for (String group : List.of("maintenance_items", "check_items")) {
                for (Map<String, Object> item : (List<Map<String, Object>>) plan.get(group)) {
                    if (ids.contains(String.valueOf(((Number) item.get("id")).intValue()))) names.add((String) item.get("name"));
                }
            }
            if (names.size() != ids.size()) throw new GoloServer.ApiError(400, "unknown item");
            String id = req.get("record_id") != null ? req.get("record_id") : "m" + System.nanoTime();
            Map<String, Object> r = new LinkedHashMap<>(Map.of("id", id, "date", req.require("date"), "mileage", req.require("mileage"),
                    "price", req.require("price"), "items", String.join(",", names), "itemids", req.require("item_ids")));
            List<Map<String, Object>> held = records(s, car);
            if (req.get("record_id") != null && !held.removeIf(x -> id.equals(x.get("id")))) throw new GoloServer.ApiError(404, "no such record");
            held.add(r);
            return id;
        });
        // The car's total mileage as the server knows it (source 1: from the device).
        s.on("shop.get_mileage", req -> {
            Map<String, Object> car = ActionsDevices.ownCar(req, "serial_no", req.require("serial_no"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("total_mileage", String.valueOf(car.getOrDefault("current_mileage", "0")));
            out.put("source", 1);
            return out;
        });
        // The car's insurance policies ("carcare.insurance": mine_car_id -> [{id, insurance_company, insurance_company_phone,
        // insurance_date yyyy-MM-dd, insurance_money}]), latest due date first; none: -9996.
        s.on("mine_car.query_mine_car_insurance", req -> {
            String car = (String) ActionsDevices.ownCar(req, "mine_car_id", req.require("mine_car_id")).get("mine_car_id");
            Map<String, List<Map<String, Object>>> all = (Map<String, List<Map<String, Object>>>) s.store.getOrDefault("carcare.insurance", Map.of());
            List<Map<String, Object>> out = new ArrayList<>(all.getOrDefault(car, List.of()));
            if (out.isEmpty()) throw new GoloServer.ApiError(-9996, "no insurance record");
            out.sort((x, y) -> String.valueOf(y.get("insurance_date")).compareTo(String.valueOf(x.get("insurance_date"))));
            return out;
        });
        // The partner's service pages ("carcare.services": service key -> page url) for the asking user's car.
        s.on("car_info.get_zhongbao_url", req -> {
            Map<String, Object> car = ActionsDevices.ownCar(req, "mine_car_id", req.require("mine_car_id"));
            Map<String, String> out = new LinkedHashMap<>();
            ((Map<String, String>) s.store.getOrDefault("carcare.services", Map.of())).forEach((key, url) ->
                    out.put(key, url + "?mine_car_id=" + car.get("mine_car_id")));
            return out;
        });
        // The garages and mechanics of the home tab's rankings (data/garages.json, mechanics.json) nearest first.
        s.on("near.repair_shop", req -> near(s, "garages.json", "store_address", "store_name", req));
        s.on("near.technician", req -> near(s, "mechanics.json", "golo_address", "golo_user_id", req));
    }

    /**
     * The device's pushes while its job runs, sent as the little helper's messages to the user through the
     * messaging (XMPP) server that store "xmpp" names (host, port, domain, user, password); without one
     * nothing is pushed. A check-up reports each system it scans, then its report; clearing, its end; DPF, each
     * stage (as the DPF screen's text), then its end. A job's pushes are sent once.
     */
    @SuppressWarnings("unchecked")
    static void report(GoloServer s, String serial, Map<String, Object> job, String userId) {
        Map<String, Object> xmpp = (Map<String, Object>) s.store.get("xmpp");
        int status = ((Number) job.get("status")).intValue();
        if (xmpp == null || status != 3 && status != 5 && status != 8 || job.putIfAbsent("pushed", true) != null) return;
        new Thread(() -> {
            org.jivesoftware.smack.XMPPConnection c = new org.jivesoftware.smack.XMPPConnection(new org.jivesoftware.smack.ConnectionConfiguration(
                    (String) xmpp.get("host"), ((Number) xmpp.get("port")).intValue(), (String) xmpp.get("domain")));
            try {
                c.connect();
                c.login((String) xmpp.get("user"), (String) xmpp.get("password"), "server");
                List<Map<String, Object>> codes = new ArrayList<>(faults(s).getOrDefault(serial, new ArrayList<>()));
                int steps = status == 3 ? SYSTEMS.length : status == 8 ? DPF_STEPS.length : codes.size();
                long total = status == 3 ? SCAN_MS : status == 8 ? DPF_MS : CLEAR_MS;
                for (int i = 0; i <= steps; i++) {
                    Thread.sleep(total / (steps + 1));
                    if (jobs(s).get(serial) != job) return;
                    Map<String, Object> msg = new LinkedHashMap<>();
                    msg.put("type", 8);
                    msg.put("item_id", status == 3 ? 120 : status == 8 ? 204 : 206);
                    msg.put("serial_no", serial);
                    if (i < steps) {
                        msg.put("notice_type", 1);
                        Map<String, Object> child = new LinkedHashMap<>();
                        child.put("progress", (i + 1) * 100 / (steps + 1));
                        child.put("content", status == 3 ? "正在扫描" + SYSTEMS[i] : status == 8 ? "正在" + DPF_STEPS[i] + " " + child.get("progress") + "%"
                                : "已清除 " + codes.get(i).get("code"));
                        // DPF: the screen's text (ui_type 100) of its content's data
                        msg.put("text", s.gson.toJson(status == 8 ? Map.of("content", Map.of("data", Map.of("ui_type", 100, "content", child.get("content")))) : child));
                    } else {
                        // Zeroing the start makes the job() call below end the job at once, so the
                        // last push goes out with its result in place even if the sleeps fell
                        // short of the job's time.
                        job.put("started", 0L);
                        job(s, serial);
                        msg.put("notice_type", 3);
                        msg.put("is_rediag", job.get("is_rediag"));
                        if (status == 5) msg.put("text", "已清除 " + codes.size() + " 个故障码");
                        if (status == 3) {
                            Map<String, Object> r = reports(s).get(reports(s).size() - 1);
                            msg.put("report_id", r.get("report_id"));
                            msg.put("report_url", r.get("report_url"));
                            msg.put("cicp_report_url", r.get("report_url"));
                            msg.put("is_fault_code", String.valueOf(r.get("is_fault_code")));
                            msg.put("text", "检测到 " + r.get("fault_n") + " 个故障码");
                        }
                    }
                    org.jivesoftware.smack.packet.Message m = new org.jivesoftware.smack.packet.Message(
                            userId + "@" + xmpp.get("domain"), org.jivesoftware.smack.packet.Message.Type.chat);
                    m.setBody(s.gson.toJson(msg));
                    m.setProperty("time", System.currentTimeMillis());
                    c.sendPacket(m);
                }
                // the connection's writer sends what is queued before it is closed
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.disconnect();
            }
        }, "device " + serial).start();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> jobs(GoloServer s) {
        return (Map<String, Map<String, Object>>) s.store.computeIfAbsent("carcare.jobs", k -> new ConcurrentHashMap<>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> reports(GoloServer s) {
        return (List<Map<String, Object>>) s.store.computeIfAbsent("carcare.reports", k -> new CopyOnWriteArrayList<>());
    }

    /** The maintenance records of a car (by mine_car_id). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> records(GoloServer s, String car) {
        Map<String, List<Map<String, Object>>> all = (Map<String, List<Map<String, Object>>>) s.store.computeIfAbsent("carcare.records", k -> new ConcurrentHashMap<>());
        return all.computeIfAbsent(car, k -> new CopyOnWriteArrayList<>());
    }

    /** The serial sent, which must be the device of one of the asking user's cars. */
    static String ownSerial(GoloServer.Req req) throws GoloServer.ApiError {
        return (String) ActionsDevices.ownCar(req, "serial_no", req.require("serial_no")).get("serial_no");
    }

    /** The device's running job, after moving it on by the time passed; null when idle. */
    static Map<String, Object> job(GoloServer s, String serial) {
        // A job ends only when something calls this, a request or the push thread's last step, not
        // when its time runs out as a device's would; until then a finished check-up has no report
        // and a finished clearing leaves the codes in place.
        Map<String, Object> job = jobs(s).get(serial);
        if (job == null) return null;
        long ran = System.currentTimeMillis() - ((Number) job.get("started")).longValue();
        int status = ((Number) job.get("status")).intValue();
        Map<String, List<Map<String, Object>>> faults = faults(s);
        if (status == 3 && ran >= SCAN_MS) {
            List<Map<String, Object>> found = faults.getOrDefault(serial, new ArrayList<>());
            Map<String, Object> report = new LinkedHashMap<>();
            // Dated by when the scan would have ended, not when this call noticed it, so a report
            // made late still carries the device's time: a job started at 10,500 ms gives 10 + 6 =
            // 16 seconds.
            long time = ((Number) job.get("started")).longValue() / 1000 + SCAN_MS / 1000;
            report.put("report_id", serial + "-" + time);
            report.put("serial_no", serial);
            report.put("title", "车辆体检报告");
            report.put("time", time);
            report.put("report_type", "G");
            report.put("is_fault_code", found.isEmpty() ? 0 : 1);
            report.put("fault_n", found.size());
            report.put("faults", found);
            report.put("report_url", s.baseUrl() + "/report.html?report_id=" + serial + "-" + time);
            reports(s).add(report);
            jobs(s).remove(serial);
            return null;
        }
        if (status == 5 && ran >= CLEAR_MS) {
            faults.put(serial, new ArrayList<>());
            jobs(s).remove(serial);
            return null;
        }
        if (status == 8 && ran >= DPF_MS) {
            jobs(s).remove(serial);
            return null;
        }
        return job;
    }

    /** The fault codes each device's car holds now (a copy of the data file, changed by clearing). */
    @SuppressWarnings("unchecked")
    static Map<String, List<Map<String, Object>>> faults(GoloServer s) {
        return (Map<String, List<Map<String, Object>>>) s.store.computeIfAbsent("carcare.faults", k -> {
            Map<String, Object> file = s.data("diag_faults.json", new TypeToken<Map<String, Object>>() {}.getType());
            Map<String, List<Map<String, Object>>> out = new ConcurrentHashMap<>();
            for (Map.Entry<String, Object> e : file.entrySet()) if (e.getValue() instanceof List) out.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
            return out;
        });
    }

    /** Places of the data file by distance from lat/lon (km, rounded to 0.1), at most count of them. */
    static List<Map<String, Object>> near(GoloServer s, String file, String address, String id, GoloServer.Req req) throws GoloServer.ApiError {
        double lat = Double.parseDouble(req.require("lat")), lon = Double.parseDouble(req.require("lon"));
        List<Map<String, Object>> all = s.data(file, new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> p : all) {
            double pLat = Double.parseDouble(String.valueOf(p.get("lat"))), pLon = Double.parseDouble(String.valueOf(p.get("lon")));
            double a = Math.pow(Math.sin(Math.toRadians(pLat - lat) / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(pLat)) * Math.pow(Math.sin(Math.toRadians(pLon - lon) / 2), 2);
            p.put("distance", Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 10) / 10.0);
            p.put("lat", pLat);
            p.put("lon", pLon);
            // The fields the list rows read under the names of the nearby lists.
            p.put("address", p.get(address));
            p.put("repairshop_id", String.valueOf(p.get("store_name")));
            p.put("goloUserId", String.valueOf(p.get(id)));
            p.put("userName", p.get("golo_user_name"));
            p.put("report_number", ((Number) p.get("vin_ct")).intValue());
            p.put("vehicleNumber", ((Number) p.get("vin_ct")).intValue());
        }
        all.sort((x, y) -> Double.compare((Double) x.get("distance"), (Double) y.get("distance")));
        int count = req.get("count") == null ? all.size() : Integer.parseInt(req.get("count"));
        return all.subList(0, Math.min(count, all.size()));
    }
}
