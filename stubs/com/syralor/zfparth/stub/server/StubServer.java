// Stands in for the app's REST server: a plain JDK HTTP server on 127.0.0.1, in memory, seeded
// from seed.json. Used in-process by the Robolectric tests and started by main() for the README.
package com.syralor.zfparth.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in for the app's REST server.
 * <p>
 * Every answer of the API is the envelope {"code":200,"msg":"...","data":...}: 200 on success,
 * another code with a readable msg otherwise; a success's data is never null ({} or []), an error
 * leaves it out. Paths are matched without regard to case, spaces or doubled slashes ({@link Routes#normalise}). Parameters come
 * from the query string, a form body and a JSON body, merged ({@link Params}).
 * <p>
 * Use: {@code StubServer server = new StubServer().start(0); server.pointAppAtThis(); ...
 * server.lastSmsCode(phone) ... server.stop();}
 */
public class StubServer {

    /** System property naming the port; 0 (the default) picks a free one. */
    public static final String PORT_PROPERTY = "zfparth.server.port";
    /** The app's settings that {@link #pointAppAtThis()} sets. */
    public static final String API_URL_PROPERTY = "zfparth.api.url";
    public static final String UPLOAD_TOKEN_URL_PROPERTY = "zfparth.upload.token.url";
    public static final String UPLOAD_ENDPOINT_PROPERTY = "zfparth.upload.endpoint";
    public static final String UPLOAD_HOST_PROPERTY = "zfparth.upload.host";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Routes routes = new Routes();
    private Store store;
    private UploadApi uploads;
    private HttpServer server;
    private ExecutorService executor;

    /** Starts on the port the system property names (0, a free port, when unset). */
    public StubServer start() throws IOException {
        return start(Integer.getInteger(PORT_PROPERTY, 0));
    }

    /** Seeds the state and starts listening on 127.0.0.1:port (0 picks a free port). */
    public StubServer start(int port) throws IOException {
        store = Store.seeded();
        // One line per area of the API: each area's class adds its endpoints to the registry.
        AccountApi.register(routes, store);
        uploads = UploadApi.register(routes, store);
        HomeApi.register(routes, store);
        PublicizeApi.register(routes, store);
        SearchApi.register(routes, store);
        OrgApi.register(routes, store);
        StudyApi.register(routes, store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        store.setBaseUrl(baseUrl());
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ (with the trailing slash Retrofit wants). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points the app at this server: its API base URL, upload token URL, file endpoint and up host. */
    public void pointAppAtThis() {
        System.setProperty(API_URL_PROPERTY, baseUrl());
        System.setProperty(UPLOAD_TOKEN_URL_PROPERTY, baseUrl() + "index/index/qiniu");
        System.setProperty(UPLOAD_ENDPOINT_PROPERTY, baseUrl() + UploadApi.FILES + "/");
        System.setProperty(UPLOAD_HOST_PROPERTY, "127.0.0.1:" + port());
    }

    /** The last SMS code made for the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    /** The server's state, for tests that look at it; hold its lock while using it. */
    public Store store() {
        return store;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String rawPath = requestPath(exchange);
            String path = Routes.normalise(rawPath);
            String method = exchange.getRequestMethod();
            synchronized (store) {
                if (path.startsWith(UploadApi.FILES + "/") && "GET".equalsIgnoreCase(method)) {
                    int at = rawPath.toLowerCase().indexOf("/" + UploadApi.FILES + "/");
                    uploads.serve(exchange, rawPath.substring(at + UploadApi.FILES.length() + 2));
                } else if (path.isEmpty() && "POST".equalsIgnoreCase(method)) {
                    uploads.receive(exchange, body);
                } else {
                    api(exchange, path, new String(body, StandardCharsets.UTF_8));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String path, String body) throws IOException {
        Routes.Handler handler = routes.find(path);
        int status = 200;
        int code = 200;
        String msg = "成功";
        Object data;
        if (handler == null) {
            status = 404;
            code = 404;
            msg = "接口不存在：" + path;
            data = null;
        } else {
            try {
                Params params = new Params(exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), body);
                data = handler.handle(params);
                if (data instanceof Reply) {
                    Reply reply = (Reply) data;
                    code = reply.code;
                    msg = reply.msg;
                    data = reply.data;
                }
            } catch (ApiError e) {
                code = e.getCode();
                msg = e.getMessage();
                data = null;
            } catch (JsonParseException e) {
                code = ApiError.BAD_REQUEST;
                msg = "请求格式不正确";
                data = null;
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                msg = "服务器内部错误";
                data = null;
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        if (data != null || code == 200) {
            // an error leaves data out: {} would not parse where the app expects a list
            envelope.add("data", GSON.toJsonTree(data == null ? new JsonObject() : data));
        }
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The decoded path of the request target as sent. (URI.getPath() would read a target that
     * starts with a double slash, "//index/index/qiniu", as a host and a shorter path.)
     */
    private static String requestPath(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestURI().toString();
        int end = target.indexOf('?');
        String raw = end < 0 ? target : target.substring(0, end);
        return URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Starts the server and keeps it running. Port: the first argument, else the system property,
     * else a free one. Prints the base URL and each SMS code as it is made.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 0);
        StubServer server = new StubServer().start(port);
        server.store().setSmsListener((phone, code) -> System.out.println("短信验证码 " + phone + ": " + code));
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
