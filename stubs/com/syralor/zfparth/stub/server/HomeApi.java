// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static com.syralor.zfparth.stub.server.Content.num;
import static com.syralor.zfparth.stub.server.Content.str;

/**
 * The home tab: the home page of an organisation (HomeResultInfo), the member's reminders
 * (OrgNotesInfoBean, table "reminders": {id, uid, type, resources_id, title, content, state,
 * create_time}; type 1 notice, 2 meeting, 3 activity, 4 plan, 5 micro-video, 6 red star, 7 album;
 * state 0 unread, 1 read) and the VR halls (VRBean, table "vrs").
 * <p>
 * The web pages that VR halls and banners link to ("link": "files/NAME.html", sent as a full
 * address of this server) are made here from the row's title and content and served as files.
 */
public class HomeApi {

    /** How many items each list of the home page shows. */
    private static final int HOME_NEWS = 3;
    private static final int HOME_QUOTES = 5;
    private static final int HOME_ACTIVITIES = 3;
    private static final int HOME_AUDIO = 4;
    private static final int HOME_RED_STARS = 3;
    private static final int HOME_ALBUMS = 4;

    /** info_list's state asking for the unread reminders only (1 asks for all). */
    private static final int ASK_UNREAD = 2;
    private static final int UNREAD = 0;
    private static final int READ = 1;

    private final Store store;

    private HomeApi(Store store) {
        this.store = store;
    }

    public static void register(Routes routes, Store store) {
        HomeApi api = new HomeApi(store);
        routes.add("/app/NewCustom/extension_page", api::homePage);
        routes.add("/app/my/info_list", api::reminders);
        routes.add("/app/my/see_info", api::seeReminder);
        routes.add("/app/vr/index", api::vrHalls);
        api.makePages("vrs");
        api.makePages("banners");
    }

    /** A web page for each row of the table whose link names a file of this server. */
    private void makePages(String table) {
        String prefix = UploadApi.FILES + "/";
        for (JsonObject row : store.table(table)) {
            String link = str(row, "link");
            if (link.startsWith(prefix)) {
                String title = html(str(row, "title"));
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>" + html(str(row, "content"))
                        + "</p></body></html>";
                store.putFile(link.substring(prefix.length()), page.getBytes(StandardCharsets.UTF_8),
                        "text/html; charset=utf-8");
            }
        }
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The home page of org_id, from what that organisation sees (its own content, that of the
     * organisations above and below it): banners (module "home"), the newest news of the tabs
     * marked home "journalism", "soundbite" (quotes) and "poverty_alleviation", activities,
     * audio courses, published red stars, albums and VR halls.
     */
    private Object homePage(Params p) {
        String orgId = p.need("org_id", "请选择组织");
        Set<String> scope = Content.orgScope(store, orgId);
        JsonObject home = new JsonObject();
        home.add("banner", Content.banners(store, "home", scope));
        home.add("journalism", homeNews("journalism", scope, HOME_NEWS));
        home.add("soundbite", homeNews("soundbite", scope, HOME_QUOTES));
        home.add("poverty_alleviation", homeNews("poverty_alleviation", scope, HOME_NEWS));

        JsonArray activities = new JsonArray();
        for (JsonObject row : Content.first(Content.newestFirst(store.table("activities"),
                r -> Content.inScope(scope, r)), HOME_ACTIVITIES)) {
            activities.add(Content.activityJson(row, ""));
        }
        home.add("activity", activities);

        JsonArray audio = new JsonArray();
        for (JsonObject row : store.table("courses")) {
            if (num(row, "type") == 2 && Content.inScope(scope, row) && audio.size() < HOME_AUDIO) {
                audio.add(Content.courseJson(row));
            }
        }
        home.add("audio", audio);

        JsonArray redStars = new JsonArray();
        for (JsonObject row : Content.first(Content.newestFirst(store.table("red_stars"),
                r -> num(r, "status") != Content.RED_DRAFT && Content.inScope(scope, r)), HOME_RED_STARS)) {
            redStars.add(Content.redStarJson(store, row));
        }
        home.add("red_star", redStars);

        JsonArray albums = new JsonArray();
        for (JsonObject row : Content.first(Content.newestFirst(store.table("albums"),
                r -> Content.inScope(scope, r)), HOME_ALBUMS)) {
            albums.add(Content.albumJson(store, row, ""));
        }
        home.add("album", albums);

        JsonArray vr = new JsonArray();
        for (JsonObject row : store.table("vrs")) {
            if (Content.inScope(scope, row)) {
                vr.add(Content.linkJson(store, row));
            }
        }
        home.add("vr", vr);
        return home;
    }

    /** The newest news under the publicity tab marked with that home section. */
    private JsonArray homeNews(String section, Set<String> scope, int count) {
        List<String> tabs = new ArrayList<>();
        for (JsonObject cls : store.table("classes")) {
            if (section.equals(str(cls, "home"))) {
                tabs.add(str(cls, "id"));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : Content.first(Content.newestFirst(store.table("news"), r -> {
            if (!Content.inScope(scope, r)) {
                return false;
            }
            for (String tab : tabs) {
                if (Content.inClass(store, r, tab)) {
                    return true;
                }
            }
            return false;
        }), count)) {
            out.add(Content.newsJson(store, row, ""));
        }
        return out;
    }

    /** The member's reminders, newest first, paged: the unread ones (state 2) or all (state 1). */
    private Object reminders(Params p) {
        String uid = p.need("uid", "请先登录");
        boolean unreadOnly = p.integer("state", 1) == ASK_UNREAD;
        List<JsonObject> rows = Content.newestFirst(store.table("reminders"),
                r -> uid.equals(str(r, "uid")) && (!unreadOnly || num(r, "state") == UNREAD));
        JsonArray out = new JsonArray();
        for (JsonObject row : p.page(rows)) {
            JsonObject n = new JsonObject();
            n.addProperty("id", num(row, "id"));
            n.addProperty("title", str(row, "title"));
            n.addProperty("content", str(row, "content"));
            n.addProperty("type", num(row, "type"));
            n.addProperty("resources_id", num(row, "resources_id"));
            n.addProperty("state", num(row, "state"));
            n.addProperty("create_time", num(row, "create_time"));
            out.add(n);
        }
        return out;
    }

    /** Marks the reminder id read, so it leaves the unread list. */
    private Object seeReminder(Params p) {
        String id = p.need("id", "缺少消息编号");
        JsonObject reminder = store.find("reminders", id);
        if (reminder == null) {
            throw new ApiError(ApiError.NOT_FOUND, "消息不存在");
        }
        reminder.addProperty("state", READ);
        return new JsonObject();
    }

    /** The VR halls the member's organisation sees (all of them when uid names no member). */
    private Object vrHalls(Params p) {
        Set<String> scope = Content.memberScope(store, p.str("uid"));
        JsonArray out = new JsonArray();
        for (JsonObject row : store.table("vrs")) {
            if (Content.inScope(scope, row)) {
                out.add(Content.linkJson(store, row));
            }
        }
        return out;
    }
}
