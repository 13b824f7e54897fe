/*
 * Stand-in backend (see GoloServer): the diagnosis software a device downloads. The packages that
 * exist (maker's catalogue: auto code, name, version, files with their line counts) are the data
 * file diag_soft.json. A package is a zip made for the asking device:
 * <serial>/CR_VII/VEHICLES/<auto code>/V<version>/<file>, each file computed from serial, code,
 * version and line number. The download action honours Range; store "diag.cut" (bytes) makes the
 * next ranged download break off (connection reset) after that many body bytes.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ActionsDiag {

    static void register(GoloServer s) {
        // which=1: the EOBD package; which=0: the package of the auto code of the car carrying the serial.
        s.on("get_obd_package", req -> {
            req.user();
            String serial = req.require("serial_no");
            String code = "EOBD";
            if ("0".equals(req.get("which"))) {
                Map<String, Object> car = ActionsDevices.carOf(s, serial);
                if (car == null) throw new GoloServer.ApiError(404, "no car carries " + serial);
                code = (String) car.get("auto_code");
            }
            Map<String, Object> p = pack(s, code);
            Map<String, Object> soft = new LinkedHashMap<>();
            soft.put("name", p.get("name"));
            soft.put("ver", version(s, p));
            soft.put("size", zip(s, serial, p).length);
            soft.put("autoCode", code);
            soft.put("versionDetailId", code + "_" + version(s, p));
            soft.put("token", md5("diag" + serial + soft.get("versionDetailId")));
            soft.put("cc", "CN");
            return soft;
        });
        // The device's DPUSYS.INI for an unpacked package (type 1 vehicle, 2 EOBD).
        s.on("user_car.get_obd_ini_file_info", req -> {
            req.user();
            return "[DPUSYS]\r\nSerialNo=" + req.require("serial_no") + "\r\nType=" + req.require("type")
                    + "\r\nVersion=" + req.require("soft_version") + "\r\n";
        });
        // The package bytes from the Range start; a request not signed with the package's token is refused.
        s.files.put("diagsoft_breakpoint_action", (req, headers, client) -> {
            String serial = req.get("serialNo"), id = String.valueOf(req.get("versionDetailId"));
            String range = headers.get("range");
            req.params.put("range", range);
            OutputStream os = client.getOutputStream();
            byte[] body;
            try {
                Map<String, Object> p = pack(s, id.substring(0, Math.max(id.lastIndexOf('_'), 0)));
                if (!id.equals(p.get("auto_code") + "_" + version(s, p))
                        || !md5(serial + id + md5("diag" + serial + id)).equalsIgnoreCase(headers.get("sign"))) {
                    throw new GoloServer.ApiError(403, "bad package or sign");
                }
                body = zip(s, serial, p);
            } catch (GoloServer.ApiError e) {
                os.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            int length = Math.max(body.length - from, 0);
            os.write(((range == null ? "HTTP/1.1 200 OK" : "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + (body.length - 1) + "/" + body.length)
                    + "\r\nContent-Type: application/zip\r\nContent-Length: " + length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            Object cut = range == null ? null : s.store.remove("diag.cut");
            os.write(body, from, cut == null ? length : Math.min((Integer) cut, length));
            os.flush();
            if (cut != null) {
                client.setSoLinger(true, 0);
                client.close();
            }
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> pack(GoloServer s, String code) throws GoloServer.ApiError {
        List<Map<String, Object>> all = s.data("diag_soft.json", new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> p : all) if (p.get("auto_code").equals(code)) return p;
        throw new GoloServer.ApiError(404, "no diagnosis software for " + code);
    }

    static String version(GoloServer s, Map<String, Object> p) {
        return (String) p.get("ver");
    }

    /** The package for the device; the same bytes for the same serial and version (fixed entry times). */
    @SuppressWarnings("unchecked")
    public static byte[] zip(GoloServer s, String serial, Map<String, Object> p) {
        String code = (String) p.get("auto_code"), ver = version(s, p);
        String dir = serial + "/CR_VII/VEHICLES/" + code + "/V" + ver + "/";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, Object> f : ((Map<String, Object>) p.get("files")).entrySet()) {
                ZipEntry e = new ZipEntry(dir + f.getKey());
                e.setTime(0);
                zip.putNextEntry(e);
                zip.write(file(serial, code, ver, f.getKey(), ((Number) f.getValue()).intValue()).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A package file's text: one line per number, signed by serial, code and version. */
    public static String file(String serial, String code, String ver, String name, int lines) {
        StringBuilder b = new StringBuilder();
        for (int i = 1; i <= lines; i++) b.append(name).append(' ').append(i).append('=').append(md5(serial + code + ver + name + i)).append("\r\n");
        return b.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
