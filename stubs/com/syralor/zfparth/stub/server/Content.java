// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * What the home, publicity and search endpoints share: which organisations' content an
 * organisation sees, the records of the publicity tables as the app's beans read them (NewsBean,
 * AlbumBean, VideoListBean, RedStarBean, ClassBean, ...), and the member's collections and likes.
 * <p>
 * Tables used: news, albums, videos, red_stars (status 3 = draft), classes (module "publicize"
 * are the publicity tabs; a second class names its tab in pid), collections {id, uid,
 * resources_id, type, resources_type, create_time} (resources_type 1 news, 2 album,
 * 3 micro-video, 4 organisation document), album_likes {id, uid, album_id, create_time}.
 */
final class Content {

    /** resources_type of a collection, as the detail screens send it. */
    static final int RES_NEWS = 1;
    static final int RES_ALBUM = 2;
    static final int RES_VIDEO = 3;
    static final int RES_DOCUMENT = 4;

    /** red_stars status of a draft; published stories have {@link #RED_PUBLISHED}. */
    static final int RED_DRAFT = 3;
    static final int RED_PUBLISHED = 1;

    private Content() {
    }

    // ------------------------------------------------------------------ field access

    /** The field as text, "" when absent or null. */
    static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The field as an int, 0 when absent, null or not a number. */
    static int num(JsonObject row, String field) {
        JsonElement v = row.get(field);
        if (v == null || v.isJsonNull()) {
            return 0;
        }
        try {
            return v.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Now, in seconds (the app's times are seconds). */
    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** Rows matching the filter, newest (create_time) first, then highest id. */
    static List<JsonObject> newestFirst(List<JsonObject> rows, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (filter.test(row)) {
                out.add(row);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject r) -> num(r, "create_time"))
                .thenComparingInt(r -> num(r, "id")).reversed());
        return out;
    }

    /** The first n of the list. */
    static <T> List<T> first(List<T> rows, int n) {
        return rows.size() <= n ? rows : new ArrayList<>(rows.subList(0, n));
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(row);
        }
        return out;
    }

    // ------------------------------------------------------------------ organisations

    /**
     * The organisations whose content org sees: itself, the organisations above it and all those
     * under it. Refused when the organisation does not exist.
     */
    static Set<String> orgScope(Store store, String orgId) {
        if (store.org(orgId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        Set<String> scope = new HashSet<>();
        JsonObject up = store.org(orgId);
        while (up != null && scope.add(str(up, "id"))) {
            up = store.org(str(up, "pid"));
        }
        List<String> queue = new ArrayList<>();
        queue.add(orgId);
        while (!queue.isEmpty()) {
            String id = queue.remove(queue.size() - 1);
            for (JsonObject org : store.table("orgs")) {
                if (id.equals(str(org, "pid")) && scope.add(str(org, "id"))) {
                    queue.add(str(org, "id"));
                }
            }
        }
        scope.add(orgId);
        return scope;
    }

    /** The scope of the member's organisation, or null (no limit) when uid names no member. */
    static Set<String> memberScope(Store store, String uid) {
        JsonObject member = uid.isEmpty() ? null : store.member(uid);
        return member == null ? null : orgScope(store, str(member, "organization_id"));
    }

    static boolean inScope(Set<String> scope, JsonObject row) {
        return scope == null || scope.contains(str(row, "org_id"));
    }

    static String orgName(Store store, JsonObject row) {
        JsonObject org = store.org(str(row, "org_id"));
        return org == null ? "" : str(org, "name");
    }

    // ------------------------------------------------------------------ classes

    /** A class as ClassBean reads it: id, class_name, name, status, type. */
    static JsonObject classJson(JsonObject row) {
        JsonObject c = new JsonObject();
        c.addProperty("id", num(row, "id"));
        c.addProperty("class_name", str(row, "class_name"));
        c.addProperty("name", str(row, "name"));
        c.addProperty("status", num(row, "status"));
        c.addProperty("type", num(row, "type"));
        return c;
    }

    /** Classes of the module visible to the scope, in id order. */
    static JsonArray classesOf(Store store, String module, Set<String> scope) {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.table("classes")) {
            if (module.equals(str(row, "module")) && inScope(scope, row)) {
                out.add(classJson(row));
            }
        }
        return out;
    }

    /** True when the item's class is classId or a class under classId. */
    static boolean inClass(Store store, JsonObject item, String classId) {
        String own = str(item, "class_id");
        if (own.equals(classId)) {
            return true;
        }
        JsonObject cls = store.find("classes", own);
        return cls != null && classId.equals(str(cls, "pid"));
    }

    // ------------------------------------------------------------------ collections and likes

    /** The member's collection of that content, or null. */
    static JsonObject collectionOf(Store store, String uid, int resourcesType, int id) {
        for (JsonObject c : store.table("collections")) {
            if (uid.equals(str(c, "uid")) && num(c, "resources_type") == resourcesType
                    && num(c, "resources_id") == id) {
                return c;
            }
        }
        return null;
    }

    /** How many members collected that content. */
    static int collectionCount(Store store, int resourcesType, int id) {
        int n = 0;
        for (JsonObject c : store.table("collections")) {
            if (num(c, "resources_type") == resourcesType && num(c, "resources_id") == id) {
                n++;
            }
        }
        return n;
    }

    /**
     * Adds is_collection_id (the member's collection id, 0 when not collected) and collection_id
     * (the same id as text, which cancel_collection takes).
     */
    static void addCollectionState(Store store, JsonObject out, String uid, int resourcesType, int id) {
        JsonObject c = collectionOf(store, uid, resourcesType, id);
        int cid = c == null ? 0 : num(c, "id");
        out.addProperty("is_collection_id", cid);
        out.addProperty("collection_id", String.valueOf(cid));
    }

    /** The member's like of the album, or null. */
    static JsonObject likeOf(Store store, String uid, int albumId) {
        for (JsonObject like : store.table("album_likes")) {
            if (uid.equals(str(like, "uid")) && num(like, "album_id") == albumId) {
                return like;
            }
        }
        return null;
    }

    static int likeCount(Store store, int albumId) {
        int n = 0;
        for (JsonObject like : store.table("album_likes")) {
            if (num(like, "album_id") == albumId) {
                n++;
            }
        }
        return n;
    }

    // ------------------------------------------------------------------ content as the beans read it

    /**
     * A news item as NewsBean (and NewListBean) reads it, for the member uid: type as text,
     * org_name, collection_num (members who collected it) and the member's collection state.
     */
    static JsonObject newsJson(Store store, JsonObject row, String uid) {
        int id = num(row, "id");
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("type", str(row, "type"));
        n.addProperty("title", str(row, "title"));
        n.addProperty("content", str(row, "content"));
        n.addProperty("article_name", str(row, "article_name"));
        n.addProperty("article_content", str(row, "article_content"));
        n.addProperty("describe", str(row, "describe"));
        n.addProperty("photo", str(row, "photo"));
        n.addProperty("head_photo", str(row, "head_photo"));
        n.addProperty("org_name", orgName(store, row));
        n.addProperty("create_time", num(row, "create_time"));
        n.addProperty("collection_num", collectionCount(store, RES_NEWS, id));
        addCollectionState(store, n, uid, RES_NEWS, id);
        return n;
    }

    /**
     * An album as AlbumBean reads it, for the member uid: its pictures (photo_address, also as
     * photo and photo_list), the uploader (username, head_photo), org_name, collection_num (the
     * likes, which the lists show as "人点赞"), like_id (the member's like, 0 when none) and the
     * member's collection state.
     */
    static JsonObject albumJson(Store store, JsonObject row, String uid) {
        int id = num(row, "id");
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("title", str(row, "title"));
        a.addProperty("is_head", str(row, "is_head").isEmpty() ? "0" : str(row, "is_head"));
        a.addProperty("sort", num(row, "sort"));
        a.addProperty("describe", str(row, "describe"));
        a.addProperty("create_time", num(row, "create_time"));
        a.addProperty("org_id", num(row, "org_id"));
        a.addProperty("class_id", num(row, "class_id"));
        a.addProperty("examine", "1");
        a.addProperty("link", str(row, "link"));
        JsonArray photos = row.has("photo_address") && row.get("photo_address").isJsonArray()
                ? row.getAsJsonArray("photo_address") : new JsonArray();
        a.add("photo_address", photos.deepCopy());
        a.add("photo", photos.deepCopy());
        a.add("photo_list", photos.deepCopy());
        JsonObject author = store.member(str(row, "uid"));
        a.addProperty("username", author == null ? "" : str(author, "name"));
        a.addProperty("head_photo", author == null ? "" : str(author, "photo"));
        a.addProperty("org_name", orgName(store, row));
        a.addProperty("collection_num", likeCount(store, id));
        JsonObject like = likeOf(store, uid, id);
        a.addProperty("like_id", like == null ? 0 : num(like, "id"));
        addCollectionState(store, a, uid, RES_ALBUM, id);
        return a;
    }

    /**
     * A micro-video as VideoListBean reads it, for the member uid: the addresses (a path
     * "files/KEY" names media this server makes, see {@link Media}, sent as a full address), the
     * uploader (username, head_photo), org_name, collection_num and the member's collection state.
     */
    static JsonObject videoJson(Store store, JsonObject row, String uid) {
        int id = num(row, "id");
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("title", str(row, "title"));
        v.addProperty("describe", str(row, "describe"));
        v.addProperty("video_address", store.address(str(row, "video_address")));
        v.addProperty("low_source", store.address(str(row, "low_source")));
        JsonObject author = store.member(str(row, "uid"));
        v.addProperty("username", author == null ? "" : str(author, "name"));
        v.addProperty("head_photo", author == null ? "" : str(author, "photo"));
        v.addProperty("org_name", orgName(store, row));
        v.addProperty("collection_num", collectionCount(store, RES_VIDEO, id));
        addCollectionState(store, v, uid, RES_VIDEO, id);
        return v;
    }

    /** A red-star story as RedStarBean reads it: author name and portrait, org_name, pictures. */
    static JsonObject redStarJson(Store store, JsonObject row) {
        JsonObject r = new JsonObject();
        r.addProperty("id", num(row, "id"));
        r.addProperty("title", str(row, "title"));
        r.addProperty("content", str(row, "content"));
        JsonObject author = store.member(str(row, "uid"));
        r.addProperty("name", author == null ? "" : str(author, "name"));
        r.addProperty("head_photo", author == null ? "" : str(author, "photo"));
        r.addProperty("org_name", orgName(store, row));
        r.addProperty("create_time", num(row, "create_time"));
        r.add("photo", row.has("photo") && row.get("photo").isJsonArray()
                ? row.getAsJsonArray("photo").deepCopy() : new JsonArray());
        return r;
    }

    /**
     * An activity as ApplyBean reads it, for the member uid. status: 1 ended (deadline passed),
     * 2 the member has enrolled (is in party_list), 3 open.
     */
    static JsonObject activityJson(JsonObject row, String uid) {
        JsonObject a = new JsonObject();
        a.addProperty("id", num(row, "id"));
        a.addProperty("title", str(row, "title"));
        a.addProperty("photo", str(row, "photo"));
        a.addProperty("activity_address", str(row, "activity_address"));
        a.addProperty("create_time", num(row, "create_time"));
        a.addProperty("deadline", num(row, "deadline"));
        int status;
        if (num(row, "deadline") < now()) {
            status = 1;
        } else if (enrolled(row, uid)) {
            status = 2;
        } else {
            status = 3;
        }
        a.addProperty("status", status);
        return a;
    }

    /** True when party_list names the member (as a number, or an entry with that uid). */
    private static boolean enrolled(JsonObject activity, String uid) {
        if (uid.isEmpty() || !activity.has("party_list") || !activity.get("party_list").isJsonArray()) {
            return false;
        }
        for (JsonElement e : activity.getAsJsonArray("party_list")) {
            if (e.isJsonPrimitive() && uid.equals(e.getAsString())) {
                return true;
            }
            if (e.isJsonObject() && uid.equals(str(e.getAsJsonObject(), "uid"))) {
                return true;
            }
        }
        return false;
    }

    /** A course as HotBean / AudioBean read it: id, type, title, photo, people_num. */
    static JsonObject courseJson(JsonObject row) {
        JsonObject c = new JsonObject();
        c.addProperty("id", num(row, "id"));
        c.addProperty("type", num(row, "type"));
        c.addProperty("title", str(row, "title"));
        c.addProperty("photo", str(row, "photo"));
        c.addProperty("people_num", num(row, "people_num"));
        return c;
    }

    /**
     * A banner or VR hall as BannerBean / VRBean read it: id, title, photo, link. A link without a
     * scheme names a page of this server (see HomeApi's pages) and is sent as a full address.
     */
    static JsonObject linkJson(Store store, JsonObject row) {
        String link = str(row, "link");
        JsonObject b = new JsonObject();
        b.addProperty("id", num(row, "id"));
        b.addProperty("title", str(row, "title"));
        b.addProperty("photo", str(row, "photo"));
        b.addProperty("link", link.isEmpty() || link.contains("://") ? link : store.baseUrl() + link);
        return b;
    }

    /** Banners of the module (home, publicize) visible to the scope, in position order. */
    static JsonArray banners(Store store, String module, Set<String> scope) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("banners")) {
            if (module.equals(str(row, "module")) && inScope(scope, row)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, "position")).thenComparingInt(r -> num(r, "id")));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(linkJson(store, row));
        }
        return out;
    }
}
