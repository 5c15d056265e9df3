// Stands in for the app's REST server and for Qiniu's upload service (part of the in-process
// stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Uploads, as UploadHelper makes them:
 * <ul>
 * <li>POST /index/index/qiniu: an upload token in the envelope, {"data":{"token":...}}. The token
 * has Qiniu's form "accessKey:sign:policy" (policy = URL-safe Base64 of {"scope","deadline"}),
 * which the SDK's UpToken.parse requires.</li>
 * <li>POST / (multipart form with token, optional key, file), the request Qiniu's UploadManager
 * sends to its up host: checks the token, stores the file, answers {"hash","key"} as Qiniu does.
 * Without a key the file's hash is the key.</li>
 * <li>GET /files/&lt;key&gt;: the stored file, the address UploadHelper builds as endpoint + key.</li>
 * </ul>
 */
public class UploadApi {

    static final String FILES = "files";
    private static final String ACCESS_KEY = "stub";
    private static final String SCOPE = "zfparth";
    private static final int TOKEN_SECONDS = 3600;

    private final Store store;
    private final byte[] secret = new byte[20];

    private UploadApi(Store store) {
        this.store = store;
        // The signing secret is drawn anew for each instance, so tokens from an earlier run of the
        // server fail here. Qiniu signs with the account's fixed secret key.
        store.random().nextBytes(secret);
    }

    public static UploadApi register(Routes routes, Store store) {
        UploadApi api = new UploadApi(store);
        routes.add("/index/index/qiniu", p -> api.token());
        return api;
    }

    private Object token() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", SCOPE);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        String encodedPolicy = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject data = new JsonObject();
        data.addProperty("token", ACCESS_KEY + ":" + sign(encodedPolicy) + ":" + encodedPolicy);
        return data;
    }

    /** True when the token is one this server made and its deadline has not passed. */
    boolean tokenValid(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        // The policy's scope is never read here, so any signed token that has not expired passes,
        // whatever its scope; Qiniu also checks the scope against the bucket and, in the
        // "bucket:key" form, against the key.
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !sign(parts[2]).equals(parts[1])) {
            return false;
        }
        try {
            String json = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
            long deadline = new com.google.gson.JsonParser().parse(json).getAsJsonObject().get("deadline").getAsLong();
            return deadline >= System.currentTimeMillis() / 1000;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The multipart upload (POST /). */
    void receive(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, Part> parts = Multipart.parse(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        Part token = parts.get("token");
        if (token == null || !tokenValid(token.text())) {
            answer(exchange, 401, error("bad token"));
            return;
        }
        Part file = parts.get("file");
        if (file == null) {
            answer(exchange, 400, error("file is missing"));
            return;
        }
        // The hash is the lowercase hex SHA-1 of the whole file, unlike Qiniu, whose hash is its
        // own etag (URL-safe Base64 of a prefixed SHA-1 digest over 4 MB blocks). Keys the stub
        // derives therefore differ from the ones Qiniu would give.
        String hash = sha1(file.data);
        Part keyPart = parts.get("key");
        String key = keyPart == null || keyPart.text().isEmpty() ? hash : keyPart.text();
        String type = file.contentType;
        if (type == null || type.isEmpty() || type.startsWith("application/octet-stream")) {
            String guessed = file.fileName == null ? null : URLConnection.guessContentTypeFromName(file.fileName);
            type = guessed != null ? guessed : "application/octet-stream";
        }
        store.putFile(key, file.data, type);
        JsonObject json = new JsonObject();
        json.addProperty("hash", hash);
        json.addProperty("key", key);
        answer(exchange, 200, json);
    }

    /** A stored file (GET /files/key). */
    void serve(HttpExchange exchange, String key) throws IOException {
        Store.StoredFile file = store.file(key);
        if (file == null) {
            answer(exchange, 404, error("no such file"));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.contentType);
        exchange.sendResponseHeaders(200, file.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.bytes);
        }
    }

    private static JsonObject error(String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("error", msg);
        return json;
    }

    /** A JSON answer in Qiniu's manner (X-Reqid header, JSON body). */
    private void answer(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(store.random().nextLong()));
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One field of a multipart form. */
    static class Part {
        String fileName;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    /** Splits a multipart/form-data body into its named parts. */
    static class Multipart {

        static Map<String, Part> parse(String contentType, byte[] body) {
            Map<String, Part> parts = new HashMap<>();
            String boundary = param(contentType, "boundary");
            if (boundary == null) {
                return parts;
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break; // closing delimiter
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headersEnd < 0 || headersEnd > next) {
                    break;
                }
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                String name = null;
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = param(line, "name");
                        part.fileName = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                int dataStart = headersEnd + 4;
                int dataEnd = next - 2; // CRLF before the next delimiter
                part.data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, part.data, 0, part.data.length);
                if (name != null) {
                    parts.put(name, part);
                }
                pos = next;
            }
            return parts;
        }

        /** The value of name=... or name="..." in a header, or null. */
        private static String param(String header, String name) {
            if (header == null) {
                return null;
            }
            for (String piece : header.split(";")) {
                String p = piece.trim();
                if (p.toLowerCase().startsWith(name + "=")) {
                    String v = p.substring(name.length() + 1).trim();
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
