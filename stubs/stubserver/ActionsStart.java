/*
 * Stand-in backend (see GoloServer): the actions the app calls while it starts: the rule
 * configuration, the version check and the car series list. Each release of data/releases.json
 * is served at the url it names (a download action of that name): a zip holding the release.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ActionsStart {

    static void register(GoloServer s) {
        s.on("config.get_rule_conf", req -> s.data("rules.json", Map.class));
        // The newest release of the asking app that is newer than the version it runs, or none.
        s.on("version.latest", req -> {
            List<Map<String, Object>> releases = s.data("releases.json", new TypeToken<List<Map<String, Object>>>() {}.getType());
            String testFlag = req.get("is_test");
            Map<String, Object> best = null;
            for (Map<String, Object> r : releases) {
                if (!String.valueOf(r.get("app_id")).equals(req.get("app_id"))) continue;
                if (testFlag != null && !testFlag.isEmpty() && ((Number) r.get("is_test")).intValue() > Integer.parseInt(testFlag)) continue;
                String v = (String) r.get("vision_no");
                if (compareVersions(v, req.get("vision_no")) <= 0) continue;
                if (best == null || compareVersions(v, (String) best.get("vision_no")) > 0) best = r;
            }
            if (best != null) best.put("url", s.baseUrl() + "/?action=" + best.get("url"));
            return best;
        });
        List<Map<String, Object>> releases = s.data("releases.json", new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> r : releases) {
            s.files.put((String) r.get("url"), (req, headers, client) -> {
                byte[] body = apk(s, r);
                OutputStream os = client.getOutputStream();
                os.write(("HTTP/1.1 200 OK\r\nContent-Type: application/vnd.android.package-archive\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                os.write(body);
                os.flush();
            });
        }
        // Car series with their sub-series, of the area asked for (all areas when none is given).
        s.on("bluetooth.get_car_series_list", req -> {
            List<Map<String, Object>> all = s.data("car_series.json", new TypeToken<List<Map<String, Object>>>() {}.getType());
            String area = req.get("area_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : all) {
                if (area == null || area.isEmpty() || area.equals(c.get("areaId"))) out.add(c);
            }
            return out;
        });
    }

    /** The release's package: a zip of one entry, release.json (the release); the same bytes each time. */
    static byte[] apk(GoloServer s, Map<String, Object> release) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry e = new ZipEntry("release.json");
            e.setTime(0);
            zip.putNextEntry(e);
            zip.write(s.gson.toJson(release).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Compares dotted version numbers part by part; a missing version counts as the lowest. */
    static int compareVersions(String a, String b) {
        if (b == null || b.isEmpty()) return a == null || a.isEmpty() ? 0 : 1;
        if (a == null || a.isEmpty()) return -1;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
