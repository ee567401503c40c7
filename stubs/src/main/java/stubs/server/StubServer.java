/*
 * Stand-in for the servers this app talks to (the app's backend, the game platform's server, WeChat's
 * OAuth endpoints): one small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1.
 * The app reads every server address from the system property "almost.server", which start() sets to
 * this server. Each area registers its endpoints in register() below.
 */
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /** The one setting that points the app at its servers. */
    public static final String PROPERTY = "almost.server";

    /** Answers one request: a String is sent as it is, bytes as a PNG image, anything else as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One request as the server received it: the query and a form body are merged into params. */
    public static class Request {
        public String method;
        public String path;
        public String body;
        public final Map<String, String> params = new LinkedHashMap<>();

        public String param(String name) {
            return params.get(name);
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    /** Every request received, in order. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and points the app at it. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.register();
        server.http.start();
        System.setProperty(PROPERTY, server.baseUrl());
        return server;
    }

    private void register() {
        GamePlatform.register(this);
        AppBackend.register(this);
        PartJobBackend.register(this);
        WeChatOAuth.register(this);
        NewAppsBackend.register(this);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Serves path (and everything below it) with handler. */
    public void handle(String path, final Handler handler) {
        http.createContext(path, exchange -> {
            try {
                Request request = read(exchange);
                requests.add(request);
                Object answer = handler.handle(request);
                if (answer instanceof byte[]) {
                    send(exchange, 200, (byte[]) answer, "image/png");
                } else {
                    send(exchange, 200, answer instanceof String ? (String) answer : GSON.toJson(answer));
                }
            } catch (Exception e) {
                send(exchange, 500, String.valueOf(e));
            }
        });
    }

    /** The requests received on path, in order. */
    public List<Request> requestsTo(String path) {
        List<Request> found = new ArrayList<>();
        synchronized (requests) {
            for (Request r : requests) {
                if (r.path.equals(path)) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    public void stop() {
        http.stop(0);
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        try (InputStream in = exchange.getRequestBody()) {
            request.body = new String(readAll(in), StandardCharsets.UTF_8);
        }
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(request.body, request.params);
        }
        return request;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server by hand: java stubs.server.StubServer [port], default 8080. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.baseUrl());
    }
}
