// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request's parameters, merged from the query string, a form body
 * (application/x-www-form-urlencoded) and a JSON body (the app's @Body beans). Later sources win.
 * JSON values that are arrays or objects are kept as their JSON text.
 */
public class Params {

    private final Map<String, String> values = new LinkedHashMap<>();

    /** Parameters of one request; body may be empty. */
    public Params(String rawQuery, String contentType, String body) {
        addForm(rawQuery);
        if (body == null || body.trim().isEmpty()) {
            return;
        }
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.contains("json") || (!type.contains("form") && body.trim().startsWith("{"))) {
            JsonElement json = new JsonParser().parse(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) {
                        continue;
                    }
                    values.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            addForm(body);
        }
    }

    private void addForm(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            values.put(key, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value, or null when absent. */
    public String get(String name) {
        return values.get(name);
    }

    /** The value trimmed, or "" when absent. */
    public String str(String name) {
        String v = values.get(name);
        return v == null ? "" : v.trim();
    }

    /** The value, trimmed; a missing or blank value is refused with msg (code 400). */
    public String need(String name, String msg) {
        String v = str(name);
        if (v.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, msg);
        }
        return v;
    }

    /** The value as an int, or def when absent or blank; a value that is not a number is refused. */
    public int integer(String name, int def) {
        String v = str(name);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数" + name + "格式不正确");
        }
    }

    /** The page number p, from 1. */
    public int pageNumber() {
        return Math.max(1, integer("p", 1));
    }

    /** The page size "page" (10 when absent). */
    public int pageSize() {
        return Math.max(1, integer("page", 10));
    }

    /** The slice [(p-1)*page, p*page) of items; empty past the end. */
    public <T> List<T> page(List<T> items) {
        long from = (long) (pageNumber() - 1) * pageSize();
        if (from >= items.size()) {
            return Collections.emptyList();
        }
        int to = (int) Math.min(items.size(), from + pageSize());
        return new ArrayList<>(items.subList((int) from, to));
    }

    public Map<String, String> asMap() {
        return Collections.unmodifiableMap(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
