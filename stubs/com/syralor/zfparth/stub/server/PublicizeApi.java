// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static com.syralor.zfparth.stub.server.Content.num;
import static com.syralor.zfparth.stub.server.Content.str;

/**
 * The publicity tab: its tabs and their second classes, the recommend page, news, red-star
 * stories (published and drafts), albums (likes), micro-videos, publishing albums, videos and
 * stories, and the member's collections of any kind. Lists show what the organisation org_id
 * sees (see {@link Content#orgScope}), newest first; p is the page (from 1), page its size.
 */
public class PublicizeApi {

    /** How many videos the recommend page shows above its news. */
    private static final int RECOMMEND_VIDEOS = 4;

    private final Store store;

    private PublicizeApi(Store store) {
        this.store = store;
    }

    public static void register(Routes routes, Store store) {
        PublicizeApi api = new PublicizeApi(store);
        routes.add("/app/My/class_list", api::tabs);
        routes.add("/app/My/second_class", api::secondClasses);
        routes.add("/app/My/recommend_page", api::recommendPage);
        routes.add("/app/NewCustom/new_list", api::newsList);
        routes.add("/app/NewCustom/new_info", api::newsInfo);
        routes.add("/app/NewCustom/collection", api::collect);
        routes.add("/app/NewCustom/cancel_collection", api::cancelCollection);
        routes.add("/app/My/collection_list", api::collectionList);
        routes.add("/app/redstar/index", api::redStars);
        routes.add("/app/redstar/details", api::redStarDetails);
        routes.add("/app/redstar/red_class", p -> Content.classesOf(store, "red", scopeOf(store, p)));
        routes.add("/app/redstar/create", api::createRedStar);
        routes.add("/app/redstar/draft", api::redStarDraft);
        routes.add("/app/my/head_album", api::headAlbums);
        routes.add("/app/NewCustom/photo_class", p -> Content.classesOf(store, "album", scopeOf(store, p)));
        routes.add("/app/NewCustom/photo_list", api::albumList);
        routes.add("/app/NewCustom/photo_info", api::albumInfo);
        routes.add("/app/NewCustom/album_like", api::likeAlbum);
        routes.add("/app/NewCustom/add_album", api::addAlbum);
        routes.add("/app/my/head_video", api::headVideos);
        routes.add("/app/NewCustom/video_class",
                p -> Content.toArray(p.page(jsonList(Content.classesOf(store, "video", scopeOf(store, p))))));
        routes.add("/app/NewCustom/video_list", api::videoList);
        routes.add("/app/NewCustom/video_info", api::videoInfo);
        routes.add("/app/NewCustom/add_video", api::addVideo);
        for (JsonObject video : store.table("videos")) {
            Media.make(store, video, "video_address", "low_source");
        }
    }

    private static Set<String> scopeOf(Store store, Params p) {
        return Content.orgScope(store, p.need("org_id", "请选择组织"));
    }

    private Set<String> scope(Params p) {
        return scopeOf(store, p);
    }

    private static List<JsonObject> jsonList(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    // ------------------------------------------------------------------ classes

    /** The publicity tabs (classes of module "publicize") in their order (sort). */
    private Object tabs(Params p) {
        Set<String> scope = scope(p);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("classes")) {
            if ("publicize".equals(str(row, "module")) && Content.inScope(scope, row)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, "sort")).thenComparingInt(r -> num(r, "id")));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(Content.classJson(row));
        }
        return out;
    }

    /**
     * The classes under the tab class_id. The album and video pages send no org_id: the caller's
     * organisation (uid) is the scope then, and no limit for a visitor.
     */
    private Object secondClasses(Params p) {
        String classId = p.need("class_id", "请选择分类");
        Set<String> scope = p.str("org_id").isEmpty() ? Content.memberScope(store, p.str("uid")) : scope(p);
        JsonArray out = new JsonArray();
        for (JsonObject row : store.table("classes")) {
            if (classId.equals(str(row, "pid")) && Content.inScope(scope, row)) {
                out.add(Content.classJson(row));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ news

    /**
     * The recommend page: banners (module "publicize"), the newest micro-videos and page p of all
     * news the organisation sees.
     */
    private Object recommendPage(Params p) {
        Set<String> scope = scope(p);
        String uid = p.str("uid");
        JsonObject page = new JsonObject();
        page.add("banner", Content.banners(store, "publicize", scope));
        JsonArray videos = new JsonArray();
        for (JsonObject row : Content.first(Content.newestFirst(store.table("videos"),
                r -> Content.inScope(scope, r)), RECOMMEND_VIDEOS)) {
            videos.add(Content.videoJson(store, row, uid));
        }
        page.add("video_list", videos);
        JsonArray news = new JsonArray();
        for (JsonObject row : p.page(Content.newestFirst(store.table("news"), r -> Content.inScope(scope, r)))) {
            news.add(Content.newsJson(store, row, uid));
        }
        page.add("new_list", news);
        return page;
    }

    /** Page p of the news of class_id (or of the classes under it). */
    private Object newsList(Params p) {
        String classId = p.need("class_id", "请选择分类");
        Set<String> scope = scope(p);
        String uid = p.str("uid");
        JsonArray out = new JsonArray();
        for (JsonObject row : p.page(Content.newestFirst(store.table("news"),
                r -> Content.inScope(scope, r) && Content.inClass(store, r, classId)))) {
            out.add(Content.newsJson(store, row, uid));
        }
        return out;
    }

    /** One news item with its text and the member's collection state. */
    private Object newsInfo(Params p) {
        JsonObject row = store.find("news", p.need("id", "缺少新闻编号"));
        if (row == null) {
            throw new ApiError(ApiError.NOT_FOUND, "新闻不存在");
        }
        return Content.newsJson(store, row, p.str("uid"));
    }

    // ------------------------------------------------------------------ collections

    /** Collects content (id, type, resources_type) for the member; collecting twice keeps one. */
    private Object collect(Params p) {
        JsonObject member = store.caller(p);
        String uid = str(member, "id");
        int id = p.integer("id", 0);
        int resourcesType = p.integer("resources_type", 0);
        if (id <= 0 || resourcesType <= 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "缺少收藏内容");
        }
        JsonObject c = Content.collectionOf(store, uid, resourcesType, id);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", store.nextId("collections"));
            c.addProperty("uid", Integer.parseInt(uid));
            c.addProperty("resources_id", id);
            c.addProperty("type", p.integer("type", 0));
            c.addProperty("resources_type", resourcesType);
            c.addProperty("create_time", Content.now());
            store.table("collections").add(c);
        }
        return collectionJson(c);
    }

    /** Removes the collection collection_id; the answer is the collection removed. */
    private Object cancelCollection(Params p) {
        JsonObject c = store.find("collections", p.need("collection_id", "缺少收藏编号"));
        if (c == null) {
            throw new ApiError(ApiError.NOT_FOUND, "收藏不存在");
        }
        JsonObject answer = collectionJson(c);
        store.table("collections").remove(c);
        return answer;
    }

    /** Page p of what the member collected, any kind, newest first. */
    private Object collectionList(Params p) {
        String uid = str(store.caller(p), "id");
        JsonArray out = new JsonArray();
        for (JsonObject c : p.page(Content.newestFirst(store.table("collections"), r -> uid.equals(str(r, "uid"))))) {
            out.add(collectionJson(c));
        }
        return out;
    }

    /**
     * A collection as CollectionBean reads it: collection_id, the content's id, type,
     * resources_type, and the content's title and picture.
     */
    private JsonObject collectionJson(JsonObject c) {
        JsonObject out = new JsonObject();
        out.addProperty("collection_id", str(c, "id"));
        out.addProperty("id", num(c, "resources_id"));
        out.addProperty("type", num(c, "type"));
        out.addProperty("resources_type", num(c, "resources_type"));
        String title = "";
        String photo = "";
        String id = str(c, "resources_id");
        switch (num(c, "resources_type")) {
            case Content.RES_NEWS: {
                JsonObject row = store.find("news", id);
                if (row != null) {
                    title = "1".equals(str(row, "type")) ? str(row, "article_name") : str(row, "title");
                    photo = str(row, "photo");
                }
                break;
            }
            case Content.RES_ALBUM: {
                JsonObject row = store.find("albums", id);
                if (row != null) {
                    title = str(row, "title");
                    JsonArray photos = Content.albumJson(store, row, "").getAsJsonArray("photo_address");
                    photo = photos.size() == 0 ? "" : str(photos.get(0).getAsJsonObject(), "photo_address");
                }
                break;
            }
            case Content.RES_VIDEO: {
                JsonObject row = store.find("videos", id);
                if (row != null) {
                    title = str(row, "title");
                    photo = store.address(str(row, "low_source"));
                }
                break;
            }
            case Content.RES_DOCUMENT: {
                // Notices, rules and self-construction items: one table, one id space.
                JsonObject row = store.find("documents", id);
                if (row != null) {
                    title = str(row, "title");
                }
                break;
            }
            default:
                break;
        }
        out.addProperty("title", title);
        out.addProperty("photo", photo);
        out.addProperty("create_time", num(c, "create_time"));
        return out;
    }

    // ------------------------------------------------------------------ red stars

    /** The published stories of class_id (or of the classes under it), newest first. */
    private Object redStars(Params p) {
        String classId = p.need("class_id", "请选择分类");
        Set<String> scope = scope(p);
        JsonArray out = new JsonArray();
        for (JsonObject row : Content.newestFirst(store.table("red_stars"), r -> num(r, "status") != Content.RED_DRAFT
                && Content.inScope(scope, r) && Content.inClass(store, r, classId))) {
            out.add(Content.redStarJson(store, row));
        }
        return out;
    }

    /** One published story. */
    private Object redStarDetails(Params p) {
        JsonObject row = store.find("red_stars", p.need("id", "缺少编号"));
        if (row == null || num(row, "status") == Content.RED_DRAFT) {
            throw new ApiError(ApiError.NOT_FOUND, "红星故事不存在");
        }
        return Content.redStarJson(store, row);
    }

    /**
     * Saves the member's story: status 3 keeps it as the member's draft, any other status
     * publishes it. id names the member's draft being continued (0 or absent: a new story).
     * photo holds the picture addresses, each followed by a comma.
     */
    private Object createRedStar(Params p) {
        JsonObject member = store.caller(p);
        String title = p.need("title", "请输入标题");
        String content = p.need("content", "请输入内容");
        String classId = p.need("class_id", "请选择分类");
        JsonObject cls = store.find("classes", classId);
        if (cls == null || !"red".equals(str(cls, "module"))) {
            throw new ApiError(ApiError.NOT_FOUND, "分类不存在");
        }
        JsonObject row = null;
        if (p.integer("id", 0) > 0) {
            row = store.find("red_stars", p.str("id"));
            if (row == null || num(row, "status") != Content.RED_DRAFT
                    || !str(row, "uid").equals(str(member, "id"))) {
                throw new ApiError(ApiError.NOT_FOUND, "草稿不存在");
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", store.nextId("red_stars"));
            store.table("red_stars").add(row);
        }
        row.addProperty("class_id", num(cls, "id"));
        row.addProperty("org_id", num(member, "organization_id"));
        row.addProperty("uid", num(member, "id"));
        row.addProperty("title", title);
        row.addProperty("content", content);
        JsonArray photos = new JsonArray();
        for (String url : p.str("photo").split(",")) {
            if (!url.trim().isEmpty()) {
                photos.add(url.trim());
            }
        }
        row.add("photo", photos);
        row.addProperty("status", p.integer("status", 0) == Content.RED_DRAFT ? Content.RED_DRAFT : Content.RED_PUBLISHED);
        row.addProperty("create_time", Content.now());
        return new JsonObject();
    }

    /** The member's newest draft as RedRecord reads it; id 0 when there is none. */
    private Object redStarDraft(Params p) {
        String uid = str(store.caller(p), "id");
        List<JsonObject> drafts = Content.newestFirst(store.table("red_stars"),
                r -> num(r, "status") == Content.RED_DRAFT && uid.equals(str(r, "uid")));
        JsonObject record = new JsonObject();
        JsonArray photos = new JsonArray();
        if (drafts.isEmpty()) {
            record.addProperty("id", 0);
            record.addProperty("class_id", 0);
            record.addProperty("class_name", "");
            record.addProperty("title", "");
            record.addProperty("content", "");
        } else {
            JsonObject draft = drafts.get(0);
            JsonObject cls = store.find("classes", str(draft, "class_id"));
            record.addProperty("id", num(draft, "id"));
            record.addProperty("class_id", num(draft, "class_id"));
            record.addProperty("class_name", cls == null ? "" : str(cls, "class_name"));
            record.addProperty("title", str(draft, "title"));
            record.addProperty("content", str(draft, "content"));
            for (com.google.gson.JsonElement url : Content.redStarJson(store, draft).getAsJsonArray("photo")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("photo", url.getAsString());
                photos.add(picture);
            }
        }
        record.add("photo", photos);
        return record;
    }

    // ------------------------------------------------------------------ albums

    /** The albums of the carousel (is_head "1") in their order (sort), then newest. */
    private Object headAlbums(Params p) {
        Set<String> scope = scope(p);
        List<JsonObject> rows = Content.newestFirst(store.table("albums"),
                r -> "1".equals(str(r, "is_head")) && Content.inScope(scope, r));
        rows.sort(Comparator.comparingInt(r -> num(r, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(Content.albumJson(store, row, ""));
        }
        return out;
    }

    /** Page p of the albums of class_id (or of the classes under it). */
    private Object albumList(Params p) {
        String classId = p.need("class_id", "请选择分类");
        Set<String> scope = scope(p);
        String uid = p.str("uid");
        JsonArray out = new JsonArray();
        for (JsonObject row : p.page(Content.newestFirst(store.table("albums"),
                r -> Content.inScope(scope, r) && Content.inClass(store, r, classId)))) {
            out.add(Content.albumJson(store, row, uid));
        }
        return out;
    }

    /** One album with its pictures and the member's like and collection state. */
    private Object albumInfo(Params p) {
        JsonObject row = store.find("albums", p.need("id", "缺少相册编号"));
        if (row == null) {
            throw new ApiError(ApiError.NOT_FOUND, "相册不存在");
        }
        return Content.albumJson(store, row, p.str("uid"));
    }

    /** Likes the album id for the member, or takes the like back; the answer is the member. */
    private Object likeAlbum(Params p) {
        JsonObject member = store.caller(p);
        JsonObject album = store.find("albums", p.need("id", "缺少相册编号"));
        if (album == null) {
            throw new ApiError(ApiError.NOT_FOUND, "相册不存在");
        }
        JsonObject like = Content.likeOf(store, str(member, "id"), num(album, "id"));
        if (like != null) {
            store.table("album_likes").remove(like);
        } else {
            like = new JsonObject();
            like.addProperty("id", store.nextId("album_likes"));
            like.addProperty("uid", num(member, "id"));
            like.addProperty("album_id", num(album, "id"));
            like.addProperty("create_time", Content.now());
            store.table("album_likes").add(like);
        }
        return store.userJson(member);
    }

    /**
     * A new album of the member in class_id of org_id; photo holds the picture addresses, each
     * followed by a comma. It appears in its class's list at once.
     */
    private Object addAlbum(Params p) {
        JsonObject member = store.caller(p);
        String title = p.need("title", "请输入标题");
        String classId = p.need("class_id", "请选择分类");
        JsonObject cls = store.find("classes", classId);
        if (cls == null || !"album".equals(str(cls, "module"))) {
            throw new ApiError(ApiError.NOT_FOUND, "分类不存在");
        }
        String orgId = p.str("org_id").isEmpty() ? str(member, "organization_id") : p.str("org_id");
        if (store.org(orgId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        int photoId = 0;
        for (JsonObject album : store.table("albums")) {
            if (album.has("photo_address") && album.get("photo_address").isJsonArray()) {
                for (com.google.gson.JsonElement e : album.getAsJsonArray("photo_address")) {
                    photoId = Math.max(photoId, num(e.getAsJsonObject(), "id"));
                }
            }
        }
        JsonArray photos = new JsonArray();
        for (String url : p.str("photo").split(",")) {
            if (!url.trim().isEmpty()) {
                JsonObject picture = new JsonObject();
                picture.addProperty("id", ++photoId);
                picture.addProperty("photo_address", url.trim());
                picture.addProperty("describe", "");
                photos.add(picture);
            }
        }
        JsonObject album = new JsonObject();
        album.addProperty("id", store.nextId("albums"));
        album.addProperty("class_id", num(cls, "id"));
        album.addProperty("org_id", Integer.parseInt(orgId));
        album.addProperty("uid", num(member, "id"));
        album.addProperty("title", title);
        album.addProperty("describe", p.str("describe"));
        album.addProperty("create_time", Content.now());
        album.add("photo_address", photos);
        album.addProperty("is_head", "0");
        album.addProperty("sort", 0);
        store.table("albums").add(album);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ micro-videos

    /** The videos of the carousel (is_head "1"), newest first. */
    private Object headVideos(Params p) {
        Set<String> scope = scope(p);
        JsonArray out = new JsonArray();
        for (JsonObject row : Content.newestFirst(store.table("videos"),
                r -> "1".equals(str(r, "is_head")) && Content.inScope(scope, r))) {
            out.add(Content.videoJson(store, row, ""));
        }
        return out;
    }

    /**
     * Page p of the videos of class_id (or of the classes under it); class_id 0, which the play
     * list sends, stands for every class.
     */
    private Object videoList(Params p) {
        String classId = p.need("class_id", "请选择分类");
        Set<String> scope = scope(p);
        String uid = p.str("uid");
        JsonArray out = new JsonArray();
        for (JsonObject row : p.page(Content.newestFirst(store.table("videos"), r -> Content.inScope(scope, r)
                && ("0".equals(classId) || Content.inClass(store, r, classId))))) {
            out.add(Content.videoJson(store, row, uid));
        }
        return out;
    }

    /** One video with the member's collection state. */
    private Object videoInfo(Params p) {
        JsonObject row = store.find("videos", p.need("id", "缺少视频编号"));
        if (row == null) {
            throw new ApiError(ApiError.NOT_FOUND, "视频不存在");
        }
        return Content.videoJson(store, row, p.str("uid"));
    }

    /** A new video of the member in class_id of org_id; it appears in its class's list at once. */
    private Object addVideo(Params p) {
        JsonObject member = store.caller(p);
        String title = p.need("title", "请输入标题");
        String address = p.need("video_address", "请上传视频");
        if (p.integer("class_id", 0) <= 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "请选择视频类别");
        }
        JsonObject cls = store.find("classes", p.str("class_id"));
        if (cls == null || !"video".equals(str(cls, "module"))) {
            throw new ApiError(ApiError.NOT_FOUND, "分类不存在");
        }
        String orgId = p.str("org_id").isEmpty() ? str(member, "organization_id") : p.str("org_id");
        if (store.org(orgId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        JsonObject video = new JsonObject();
        video.addProperty("id", store.nextId("videos"));
        video.addProperty("class_id", num(cls, "id"));
        video.addProperty("org_id", Integer.parseInt(orgId));
        video.addProperty("uid", num(member, "id"));
        video.addProperty("title", title);
        video.addProperty("describe", "");
        video.addProperty("video_address", address);
        video.addProperty("low_source", p.str("low_source"));
        video.addProperty("create_time", Content.now());
        video.addProperty("is_head", "0");
        store.table("videos").add(video);
        return new JsonObject();
    }
}
