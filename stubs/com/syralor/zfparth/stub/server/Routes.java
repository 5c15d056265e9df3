// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of endpoint path -> handler. Paths are kept normalised (see {@link #normalise}), so
 * "/app/Login/index", " /app/Login/index" and "app/login/index" name the same endpoint.
 * Each area of the API adds its handlers in its own class (AccountApi, UploadApi, ...).
 */
public class Routes {

    /** Takes the merged request parameters; returns the envelope's data, or a {@link Reply}. */
    public interface Handler {
        Object handle(Params params);
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    public void add(String path, Handler handler) {
        handlers.put(normalise(path), handler);
    }

    public Handler find(String path) {
        return handlers.get(normalise(path));
    }

    /**
     * Lower case, segments trimmed (a leading space or "%20" segment drops out), empty segments
     * (double or leading slashes) dropped, no leading or trailing slash.
     */
    public static String normalise(String path) {
        StringBuilder out = new StringBuilder();
        for (String segment : path.replace("%20", " ").split("/")) {
            String s = segment.trim();
            if (s.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append('/');
            }
            out.append(s.toLowerCase());
        }
        return out.toString();
    }
}
