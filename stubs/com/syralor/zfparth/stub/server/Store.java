// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * The server's state, in memory. Tables are lists of JSON records named as in the seed file
 * (orgs, members, nations, news, ...); records use the JSON keys the app's beans read. Besides the
 * tables: SMS codes per phone, phones that passed the code check, and uploaded files.
 * Callers hold the store's lock (StubServer serialises requests on it).
 */
public class Store {

    /** Where the seed lives: a class-path resource of this name, else this file under user.dir. */
    static final String SEED_RESOURCE = "com/syralor/zfparth/stub/server/seed.json";
    static final String SEED_FILE = "stubs/" + SEED_RESOURCE;

    /** An uploaded file. */
    public static class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** The names of the codes that registering sends (UserActivity's lists) for party_status and edu. */
    private static final String[] PARTY_STATUSES = {"", "在职", "流动", "挂靠", "离职", "预备党员", "积极分子"};
    private static final String[] EDUCATIONS =
            {"", "小学", "初中", "高中", "专科", "本科", "硕士研究生", "博士研究生"};

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private BiConsumer<String, String> smsListener;
    private String baseUrl = "";

    /** A store filled from the seed file. */
    public static Store seeded() {
        Store store = new Store();
        JsonObject seed = new JsonParser().parse(readSeed()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
            store.tables.put(e.getKey(), rows);
        }
        return store;
    }

    private static String readSeed() {
        InputStream in = Store.class.getClassLoader() == null ? null
                : Store.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
        try {
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    StringBuilder sb = new StringBuilder();
                    char[] buf = new char[8192];
                    int n;
                    while ((n = reader.read(buf)) > 0) {
                        sb.append(buf, 0, n);
                    }
                    return sb.toString();
                }
            }
            File file = new File(System.getProperty("user.dir"), SEED_FILE);
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read its seed " + SEED_RESOURCE
                    + " (class path) or " + SEED_FILE + " (under user.dir)", e);
        }
    }

    // ------------------------------------------------------------------ tables

    /** The table of that name (created empty when the seed has none). */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The record whose "id" equals id (compared as text), or null. */
    public JsonObject find(String table, String id) {
        return findBy(table, "id", id);
    }

    /** The first record whose field equals value (compared as text), or null. */
    public JsonObject findBy(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && value.equals(row.get(field).getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** One more than the highest numeric id in the table. */
    public int nextId(String table) {
        int max = 0;
        for (JsonObject row : table(table)) {
            if (row.has("id")) {
                max = Math.max(max, row.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    /** Records as a JSON array (the rows themselves, not copies). */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(row);
        }
        return out;
    }

    // ------------------------------------------------------------------ members and organisations

    /** The organisation with that id, or null. */
    public JsonObject org(String id) {
        return find("orgs", id);
    }

    /** The member with that phone, or null. */
    public JsonObject memberByPhone(String phone) {
        return findBy("members", "phone", phone);
    }

    /** The member with that id, or null. */
    public JsonObject member(String uid) {
        return find("members", uid);
    }

    /** The member a request comes from, named by uid, else by phone; refused when neither is known. */
    public JsonObject caller(Params p) {
        JsonObject m = p.str("uid").isEmpty() ? null : member(p.str("uid"));
        if (m == null && !p.str("phone").isEmpty()) {
            m = memberByPhone(p.str("phone"));
        }
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "用户不存在，请重新登录");
        }
        return m;
    }

    /**
     * A member as the app's User bean reads it: the record without its password, party_status
     * and edu by name (the profile screen shows them as they come), plus its organisation's id
     * and name (org_id, organization, org_name), parent (parent_org_id), and organization_name
     * (the name the member typed, else the organisation's).
     */
    public JsonObject userJson(JsonObject member) {
        JsonObject user = member.deepCopy();
        user.remove("password");
        user.addProperty("party_status", name(PARTY_STATUSES, Content.str(member, "party_status")));
        user.addProperty("edu", name(EDUCATIONS, Content.str(member, "edu")));
        JsonObject org = org(member.get("organization_id").getAsString());
        String orgName = org == null ? "" : org.get("name").getAsString();
        user.addProperty("org_id", member.get("organization_id").getAsString());
        user.addProperty("organization", orgName);
        user.addProperty("org_name", orgName);
        user.addProperty("parent_org_id", org == null ? 0 : org.get("pid").getAsInt());
        if (!user.has("organization_name") || user.get("organization_name").getAsString().isEmpty()) {
            user.addProperty("organization_name", orgName);
        }
        return user;
    }

    /** The name of a code (a digit) in names; any other value as it is. */
    private static String name(String[] names, String code) {
        return code.matches("\\d") && Integer.parseInt(code) < names.length ? names[Integer.parseInt(code)] : code;
    }

    // ------------------------------------------------------------------ SMS codes

    /** Makes a new six-digit code for the phone and keeps it (a former code is replaced). */
    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        lastCodes.put(phone, code);
        if (smsListener != null) {
            smsListener.accept(phone, code);
        }
        return code;
    }

    /** The last code made for the phone (also after it was used), or null. */
    public String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The code waiting to be checked for the phone, or null. */
    String pendingSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The code was entered correctly: it is used up and the phone counts as verified. */
    void markVerified(String phone) {
        smsCodes.remove(phone);
        verifiedPhones.add(phone);
    }

    public boolean isVerified(String phone) {
        return verifiedPhones.contains(phone);
    }

    /** A step that needed the verified phone is done; the next one needs a new code. */
    void useVerification(String phone) {
        verifiedPhones.remove(phone);
    }

    /** Told (phone, code) each time a code is made; the start command prints them. */
    public void setSmsListener(BiConsumer<String, String> listener) {
        this.smsListener = listener;
    }

    // ------------------------------------------------------------------ uploaded files

    public void putFile(String key, byte[] bytes, String contentType) {
        files.put(key, new StoredFile(bytes, contentType));
    }

    /** The file stored under key, or null. */
    public StoredFile file(String key) {
        return files.get(key);
    }

    // ------------------------------------------------------------------ the server's own address

    /** The server's own address (http://127.0.0.1:PORT/), for links to what it serves itself. */
    public String baseUrl() {
        return baseUrl;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** A path of this server's files ("files/KEY") as a full address; any other value as it is. */
    public String address(String path) {
        return path.startsWith(UploadApi.FILES + "/") ? baseUrl + path : path;
    }

    SecureRandom random() {
        return random;
    }
}
