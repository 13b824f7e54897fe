/*
 * Stand-in for the app's own backend, which can't be had: a small HTTP server on 127.0.0.1.
 * Every request names an action (`?action=x.y`); the answer is the app's envelope
 * {"code":0,"msg":"","data":...}, computed by the action's handler from the request and the
 * state this server keeps (users, tokens, cars ...). `config_service.urls` maps each action that
 * has a handler to this server's own address, so the app's action→URL table points here.
 * The actions each part of the app calls are registered in the Actions* classes beside this one.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class GoloServer {

    /** One request: the action, its parameters (query and form body) and the server. */
    public static class Req {
        public final String action;
        public final Map<String, String> params;
        public final GoloServer server;

        Req(String action, Map<String, String> params, GoloServer server) {
            this.action = action;
            this.params = params;
            this.server = server;
        }

        public String get(String key) {
            return params.get(key);
        }

        public String require(String key) throws ApiError {
            String v = params.get(key);
            if (v == null || v.isEmpty()) throw new ApiError(-1, "missing parameter " + key);
            return v;
        }

        /** The logged-in user this request speaks for (user_id must carry a live token's user). */
        public Map<String, Object> user() throws ApiError {
            Map<String, Object> u = server.usersById.get(params.get("user_id"));
            if (u == null) throw new ApiError(10003, "token lost");
            return u;
        }
    }

    /** A failed action: its code and message go into the envelope. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Action {
        Object handle(Req req) throws ApiError;
    }

    public final Map<String, Action> actions = new LinkedHashMap<>();
    /** An action answering with a file's bytes, not the envelope: it writes the whole HTTP reply itself. */
    public interface FileAction {
        void serve(Req req, Map<String, String> headers, Socket client) throws IOException;
    }

    /** The download actions (listed in the action table like the others). */
    public final Map<String, FileAction> files = new LinkedHashMap<>();
    /** Users by id; each user is a plain map of its fields. */
    public final Map<String, Map<String, Object>> usersById = new ConcurrentHashMap<>();
    /** What each part's actions keep (cars, devices, trips ...), by a name of the part's own. */
    public final Map<String, Object> store = new ConcurrentHashMap<>();
    /** Every request received, "action" first, in order; tests read what the app sent. */
    public final List<Map<String, String>> received = new ArrayList<>();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private ServerSocket socket;

    public GoloServer() {
        on("config_service.urls", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("area", 1);
            data.put("version", 1);
            List<Map<String, String>> urls = new ArrayList<>();
            List<String> names = new ArrayList<>(actions.keySet());
            names.addAll(files.keySet());
            for (String action : names) {
                Map<String, String> url = new LinkedHashMap<>();
                url.put("key", action);
                url.put("value", baseUrl() + "/?action=" + action);
                urls.add(url);
            }
            data.put("urls", urls);
            return data;
        });
        ActionsStart.register(this);
        ActionsLogin.register(this);
        ActionsMessages.register(this);
        ActionsUseCar.register(this);
        ActionsDevices.register(this);
        ActionsMine.register(this);
        ActionsTrips.register(this);
        ActionsCarCare.register(this);
        ActionsModules.register(this);
        ActionsHome.register(this);
        ActionsDiag.register(this);
        ActionsDvr.register(this);
    }

    public GoloServer on(String action, Action handler) {
        actions.put(action, handler);
        return this;
    }

    public GoloServer start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        java.util.concurrent.ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "golo-server");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> serve(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return this;
    }

    public void stop() throws IOException {
        if (socket != null) socket.close();
    }

    /** The address to store as the app's base path setting (`cur_request_path`). */
    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /** Requests received for one action, oldest first. */
    public synchronized List<Map<String, String>> received(String action) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : received) if (action.equals(r.get("action"))) out.add(r);
        return out;
    }

    /**
     * One HTTP/1.1 exchange per connection. The request line is read as it comes: the app puts
     * JSON values ({...}) into query strings unencoded, as servers of its own accept.
     */
    private void serve(Socket client) {
        try (Socket c = client; InputStream in = c.getInputStream(); OutputStream os = c.getOutputStream()) {
            String requestLine = readLine(in);
            if (requestLine == null) return;
            Map<String, String> headers = new HashMap<>();
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                int i = line.indexOf(':');
                if (i > 0) headers.put(line.substring(0, i).trim().toLowerCase(), line.substring(i + 1).trim());
            }
            String target = requestLine.split(" ")[1];
            int q = target.indexOf('?');
            Map<String, String> params = new HashMap<>();
            parseForm(q < 0 ? null : target.substring(q + 1), params);
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            for (int n = 0; n < body.length; ) {
                int r = in.read(body, n, body.length - n);
                if (r < 0) break;
                n += r;
            }
            String type = headers.get("content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params);
            }
            FileAction file = files.get(params.get("action"));
            if (file != null) {
                synchronized (this) {
                    received.add(params);
                }
                file.serve(new Req(params.get("action"), params, this), headers, c);
                return;
            }
            byte[] out = answer(params);
            os.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                    + out.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            os.write(out);
        } catch (IOException | RuntimeException e) {
            // the connection is dropped, as a server would on a broken request
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            if (b == '\n') return line.toString("UTF-8").replaceAll("\r$", "");
            line.write(b);
        }
        return line.size() == 0 ? null : line.toString("UTF-8");
    }

    private byte[] answer(Map<String, String> params) {
        String action = params.get("action");
        synchronized (this) {
            received.add(params);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Action handler = action == null ? null : actions.get(action);
        if (handler == null) {
            envelope.put("code", -1);
            envelope.put("msg", "unknown action " + action);
        } else {
            try {
                Object data = handler.handle(new Req(action, params, this));
                envelope.put("code", 0);
                envelope.put("msg", "");
                envelope.put("data", data);
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("msg", e.getMessage());
            } catch (RuntimeException e) {
                envelope.put("code", -1);
                envelope.put("msg", String.valueOf(e));
            }
        }
        return gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(decode(k), decode(v));
        }
    }

    /** A query value, percent-decoded when it is encoded (unencoded JSON stays as sent). */
    private static String decode(String s) throws IOException {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Text fields of a multipart body; a file part is kept as its file name. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(headers);
            if (!m.find()) continue;
            String value = part.substring(head + 4).replaceAll("\r\n$", "");
            into.put(m.group(1), m.group(3) != null ? m.group(3)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** A data file shipped beside this class (stubs/stubserver/data), parsed as JSON. */
    public <T> T data(String name, java.lang.reflect.Type type) {
        InputStream in = GoloServer.class.getResourceAsStream("/stubserver/data/" + name);
        if (in == null) throw new IllegalStateException("no data file " + name);
        return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
    }
}
