/*
 * Stand-in for the Wi-Fi dash cam (the recorder whose hotspot address is the setting
 * VideoFinalParam.DVR_IP), on 127.0.0.1 only. It speaks what the app sends:
 * - HTTP, port 80: /cgi-bin/cgi-dir?normal|handlock|autolock|park lists a folder
 *   (<dir>folder</dir><file>name</file>...), /cgi-bin/cgi-del?folder/name deletes a file
 *   (<file>path</file><status>OK|FAIL</status>; locked files are refused), /.thumb/name.jpg is a file's cover,
 *   /folder/name (also with a leading "//") the recording itself;
 * - TCP, port 7654: frames 55 AA F0 F8 len(2) seq cmd1 cmd2 data.. xor; ping 22 04 is answered 62 44,
 *   chip id 21 03 with 61 03 [chip id, serial], imei 22 07 with 62 47 [imei, iccid, version, logger number];
 * - UDP, port 20110: JSON messages; lock (cmdid 41167, StingDatatoDevice = folder/name) moves a
 *   normal recording into the hand-locked folder and answers cmdid 41168 with intDatatoApp 0 (1: refused).
 * The recordings are its own: a few names per folder, given to the constructor.
 */
package dvrcam;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DashCam {

    /** The folders behind the list words of cgi-dir; hand-locked and auto-locked files can't be deleted. */
    public static final Map<String, String> FOLDERS = new LinkedHashMap<>();

    static {
        FOLDERS.put("normal", "/Video/Normal");
        FOLDERS.put("handlock", "/Video/Handlock");
        FOLDERS.put("autolock", "/Video/Autolock");
        FOLDERS.put("park", "/Video/Park");
    }

    public final String serial = "970890000123";
    public final String imei = "861234567890123";
    public final String chipId = "3A1F0C77", iccid = "89860012345678901234", version = "V1.2.6", loggerNo = "CDR20261214";
    /** Recordings by folder. */
    public final Map<String, List<String>> files = new LinkedHashMap<>();
    private final List<AutoCloseable> sockets = new ArrayList<>();

    public DashCam(String... normal) {
        for (String folder : FOLDERS.values()) files.put(folder, new ArrayList<>());
        for (String name : normal) files.get("/Video/Normal").add(name);
    }

    public DashCam start() throws Exception {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        ServerSocket http = new ServerSocket();
        http.setReuseAddress(true);
        http.bind(new InetSocketAddress(local, 80));
        ServerSocket control = new ServerSocket();
        control.setReuseAddress(true);
        control.bind(new InetSocketAddress(local, 7654));
        DatagramSocket msg = new DatagramSocket(new InetSocketAddress(local, 20110));
        sockets.add(http);
        sockets.add(control);
        sockets.add(msg);
        accept(http, this::http);
        accept(control, this::control);
        thread(() -> {
            byte[] buf = new byte[2048];
            while (!msg.isClosed()) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                msg.receive(p);
                String answer = message(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
                if (answer != null) {
                    byte[] out = answer.getBytes(StandardCharsets.UTF_8);
                    msg.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
                }
            }
        });
        return this;
    }

    /** Switches the cam off: every port closes, as when the phone leaves its hotspot. */
    public void stop() throws Exception {
        for (AutoCloseable s : sockets) s.close();
        sockets.clear();
    }

    private interface Io {
        void run() throws Exception;
    }

    private interface Conn {
        void serve(Socket s) throws Exception;
    }

    private static void thread(Io io) {
        Thread t = new Thread(() -> {
            try {
                io.run();
            } catch (Exception e) {
                // the socket was closed
            }
        }, "dash-cam");
        t.setDaemon(true);
        t.start();
    }

    private static void accept(ServerSocket server, Conn conn) {
        thread(() -> {
            while (!server.isClosed()) {
                Socket s = server.accept();
                thread(() -> {
                    try (Socket c = s) {
                        conn.serve(c);
                    }
                });
            }
        });
    }

    private void http(Socket s) throws Exception {
        InputStream in = s.getInputStream();
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            head.write(b);
            if (head.toString("ISO-8859-1").endsWith("\r\n\r\n")) break;
        }
        String target = head.toString("ISO-8859-1").split(" ")[1];
        String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
        byte[] body;
        String type = "text/xml";
        int status = 200;
        synchronized (this) {
            if (target.startsWith("/cgi-bin/cgi-dir?") && FOLDERS.containsKey(query)) {
                String folder = FOLDERS.get(query);
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><list><dir>" + folder + "</dir>");
                for (String name : files.get(folder)) xml.append("<file>").append(name).append("</file>");
                body = xml.append("</list>").toString().getBytes(StandardCharsets.UTF_8);
            } else if (target.startsWith("/cgi-bin/cgi-del?")) {
                int slash = query.lastIndexOf('/');
                String folder = slash < 0 ? "" : query.substring(0, slash);
                boolean deletable = folder.equals("/Video/Normal") || folder.equals("/Video/Park");
                boolean ok = deletable && files.get(folder).remove(query.substring(slash + 1));
                body = ("<?xml version=\"1.0\"?><del><file>" + query + "</file><status>" + (ok ? "OK" : "FAIL")
                        + "</status></del>").getBytes(StandardCharsets.UTF_8);
            } else if (target.startsWith("/.thumb/") && has(target.substring(8).replaceAll("\\.jpg$", ""))) {
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 9, java.awt.image.BufferedImage.TYPE_INT_RGB);
                ByteArrayOutputStream jpg = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(img, "jpg", jpg);
                body = jpg.toByteArray();
                type = "image/jpeg";
            } else if (file(target.replaceAll("^/+", "/")) != null) {
                body = file(target.replaceAll("^/+", "/"));
                type = "video/mp2t";
            } else {
                status = 404;
                body = new byte[0];
            }
        }
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** A recording's bytes by its path (folder/name), as the card holds them; null when it isn't there. */
    private byte[] file(String path) {
        int slash = path.lastIndexOf('/');
        List<String> names = slash < 0 ? null : files.get(path.substring(0, slash));
        return names == null || !names.contains(path.substring(slash + 1)) ? null : ("recording " + path).getBytes(StandardCharsets.UTF_8);
    }

    private boolean has(String name) {
        for (List<String> names : files.values()) if (names.contains(name)) return true;
        return false;
    }

    /** The control channel: one answer frame per command frame. */
    private void control(Socket s) throws Exception {
        InputStream in = s.getInputStream();
        byte[] frame = new byte[10];
        while (true) {
            for (int n = 0; n < frame.length; ) {
                int r = in.read(frame, n, frame.length - n);
                if (r < 0) return;
                n += r;
            }
            int cmd = (frame[7] & 0xFF) << 8 | frame[8] & 0xFF;
            byte[] answer = cmd == 0x2204 ? frame(frame[6], 0x62, 0x44)
                    : cmd == 0x2103 ? frame(frame[6], 0x61, 0x03, chipId, serial)
                    : cmd == 0x2207 ? frame(frame[6], 0x62, 0x47, imei, iccid, version, loggerNo) : null;
            if (answer != null) s.getOutputStream().write(answer);
        }
    }

    /** 55 AA F0 F8, the length of seq..data, seq, the answer's command, per value [index, len+1, value, 0], xor. */
    private static byte[] frame(byte seq, int cmd1, int cmd2, String... values) {
        ByteArrayOutputStream params = new ByteArrayOutputStream();
        for (int i = 0; i < values.length; i++) {
            byte[] v = values[i].getBytes(StandardCharsets.UTF_8);
            params.write(i);
            params.write(v.length + 1);
            params.write(v, 0, v.length);
            params.write(0);
        }
        byte[] data = params.toByteArray();
        byte[] f = new byte[10 + data.length];
        f[0] = 0x55;
        f[1] = (byte) 0xAA;
        f[2] = (byte) 0xF0;
        f[3] = (byte) 0xF8;
        f[4] = (byte) ((data.length + 3) >> 8);
        f[5] = (byte) (data.length + 3);
        f[6] = seq;
        f[7] = (byte) cmd1;
        f[8] = (byte) cmd2;
        System.arraycopy(data, 0, f, 9, data.length);
        byte x = 0;
        for (int i = 2; i < f.length - 1; i++) x ^= f[i];
        f[f.length - 1] = x;
        return f;
    }

    /** A message on the message port: the lock command moves a normal recording into the locked folder. */
    private synchronized String message(String json) {
        Matcher cmd = Pattern.compile("\"cmdid\":(\\d+)").matcher(json);
        Matcher path = Pattern.compile("\"StingDatatoDevice\":\"([^\"]*)\"").matcher(json);
        if (!cmd.find() || !"41167".equals(cmd.group(1)) || !path.find()) return null;
        String file = path.group(1).replace("\\/", "/");
        String name = file.substring(file.lastIndexOf('/') + 1);
        boolean locked = file.startsWith("/Video/Normal/") && files.get("/Video/Normal").remove(name)
                && files.get("/Video/Handlock").add(name);
        return "{\"cmdid\":41168,\"cmd\":\"\",\"StingDatatoDevice\":\"\",\"intDatatoDevice\":0,\"StingDatatoApp\":\""
                + file.replace("/", "\\/") + "\",\"intDatatoApp\":" + (locked ? 0 : 1) + "}";
    }
}
