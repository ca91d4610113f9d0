/**
 * Stands in for the app's backend and its object storage (not served): a JDK HttpServer on 127.0.0.1 over a data
 * folder. The version APIs answer dataDir/records/TERMINAL.json in the envelope {"code":0,"msg":"","data":..}, where
 * "{server}" becomes this server's URL; PUT stores an object in memory that GET serves back; GET of any other path
 * serves the file from the data folder. Every request is recorded.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** One recorded request; header names are looked up case-insensitively. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String header(String name) {
            return headers.get(name);
        }
    }

    private static final String VERSION_LAST = "/admin/sys/version/public/last";
    private static final String VERSION_UPDATE = "/traffic/traffic/version/public/update";
    private static final String UPDATE_LOG = "/traffic/traffic/version/public/update/log";

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, String> records = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private volatile String token;

    private StubServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts on the given port of 127.0.0.1 (0: a free port). */
    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer stub = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), dataDir);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Replaces the record of a terminal (JSON text of the envelope's data). */
    public void setRecord(String terminal, String json) {
        records.put(terminal, json);
    }

    /** When set, the API answers carry it in a "token" header. */
    public void setToken(String token) {
        this.token = token;
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(method, exchange.getRequestURI().toString());
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name, String.join(", ", values)));
        synchronized (requests) {
            requests.add(request);
        }
        try {
            if ("PUT".equals(method)) {
                objects.put(path, exchange.getRequestBody().readAllBytes());
                send(exchange, 200, "text/plain", new byte[0]);
            } else if (!"GET".equals(method)) {
                send(exchange, 405, "text/plain", new byte[0]);
            } else if (VERSION_LAST.equals(path) || VERSION_UPDATE.equals(path)) {
                String terminal = query(exchange, "terminal");
                String record = terminal == null ? null : record(terminal);
                api(exchange, record == null ? "{\"code\":1,\"msg\":\"unknown terminal\",\"data\":null}"
                        : "{\"code\":0,\"msg\":\"\",\"data\":" + record + "}");
            } else if (UPDATE_LOG.equals(path)) {
                api(exchange, "{\"code\":0,\"msg\":\"\",\"data\":null}");
            } else if (objects.containsKey(path)) {
                send(exchange, 200, contentType(path), objects.get(path));
            } else {
                File file = new File(dataDir, path);
                if (file.isFile()) {
                    send(exchange, 200, contentType(path), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private String record(String terminal) throws IOException {
        String json = records.get(terminal);
        if (json == null) {
            File file = new File(dataDir, "records/" + terminal + ".json");
            if (!file.isFile()) {
                return null;
            }
            json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        return json.replace("{server}", url().substring(0, url().length() - 1));
    }

    private void api(HttpExchange exchange, String body) throws IOException {
        if (token != null) {
            exchange.getResponseHeaders().set("token", token);
        }
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                    return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                }
            }
        }
        return null;
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "html":
                return "text/html; charset=utf-8";
            case "pdf":
                return "application/pdf";
            case "apk":
                return "application/vnd.android.package-archive";
            case "json":
                return "application/json; charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Args: port, data folder. Prints the URL and runs until killed. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0]), new File(args[1])).url());
    }
}
