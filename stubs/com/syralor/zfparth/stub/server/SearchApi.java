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
 * Search: the hot words (table "search_words": {word, count}, counted from the searches made)
 * and the global search over nine kinds by title, each answered as the bean its result tab
 * parses: 1 news (NewsBean), 2 albums (AlbumBean), 3 micro-videos (VideoListBean), 4 video,
 * 5 audio and 6 special courses (HotBean), 7 rules (SystemBean), 8 meetings
 * (OrgMeetBean.ListBean), 9 activities (ApplyBean).
 */
public class SearchApi {

    /** How many hot words the search page shows. */
    private static final int HOT_WORDS = 10;

    /**
     * Every search fills all nine result tabs at once, each asking for page 1 of its kind; the
     * first tab's request (news) is the one that counts the keyword.
     */
    private static final int COUNTING_TYPE = 1;

    private final Store store;

    private SearchApi(Store store) {
        this.store = store;
    }

    public static void register(Routes routes, Store store) {
        SearchApi api = new SearchApi(store);
        routes.add("/applets/My/hot_words", p -> api.hotWords());
        routes.add("/app/My/global_search", api::globalSearch);
    }

    /** The most searched words, most first. */
    private Object hotWords() {
        List<JsonObject> rows = new ArrayList<>(store.table("search_words"));
        rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, "count")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject row : Content.first(rows, HOT_WORDS)) {
            out.add(str(row, "word"));
        }
        return out;
    }

    /**
     * Page p of the items of kind type whose title (a meeting's name) contains the keyword
     * "title", from what the member's organisation sees; an empty list past the end.
     */
    private Object globalSearch(Params p) {
        String keyword = p.need("title", "请输入关键字");
        int type = p.integer("type", 0);
        String uid = p.str("uid");
        Set<String> scope = Content.memberScope(store, uid);
        if (type == COUNTING_TYPE && p.pageNumber() == 1) {
            count(keyword);
        }
        JsonArray out = new JsonArray();
        switch (type) {
            case 1:
                for (JsonObject row : p.page(matching("news", "title", keyword, scope))) {
                    out.add(Content.newsJson(store, row, uid));
                }
                break;
            case 2:
                for (JsonObject row : p.page(matching("albums", "title", keyword, scope))) {
                    out.add(Content.albumJson(store, row, uid));
                }
                break;
            case 3:
                for (JsonObject row : p.page(matching("videos", "title", keyword, scope))) {
                    out.add(Content.videoJson(store, row, uid));
                }
                break;
            case 4:
            case 5:
            case 6:
                // Course types: 1 video, 2 audio, 3 special.
                int courseType = type - 3;
                List<JsonObject> courses = matching("courses", "title", keyword, scope);
                courses.removeIf(r -> num(r, "type") != courseType);
                for (JsonObject row : p.page(courses)) {
                    out.add(Content.courseJson(row));
                }
                break;
            case 7:
                List<JsonObject> rules = matching("documents", "title", keyword, scope);
                rules.removeIf(r -> !"system".equals(str(r, "module")));
                for (JsonObject row : p.page(rules)) {
                    JsonObject rule = new JsonObject();
                    rule.addProperty("id", num(row, "id"));
                    rule.addProperty("title", str(row, "title"));
                    rule.addProperty("name", Content.orgName(store, row));
                    rule.addProperty("create_time", num(row, "create_time"));
                    out.add(rule);
                }
                break;
            case 8:
                List<JsonObject> meetings = matching("meetings", "name", keyword, scope);
                meetings.sort(Comparator.comparingInt((JsonObject r) -> num(r, "start_time")).reversed());
                for (JsonObject row : p.page(meetings)) {
                    JsonObject cls = store.find("classes", str(row, "class_id"));
                    JsonObject meeting = new JsonObject();
                    meeting.addProperty("id", num(row, "id"));
                    meeting.addProperty("name", str(row, "name"));
                    meeting.addProperty("classname", cls == null ? "" : str(cls, "name"));
                    meeting.addProperty("address", str(row, "address"));
                    meeting.addProperty("start_time", num(row, "start_time"));
                    meeting.addProperty("end_time", num(row, "end_time"));
                    meeting.addProperty("status", num(row, "status"));
                    out.add(meeting);
                }
                break;
            case 9:
                for (JsonObject row : p.page(matching("activities", "title", keyword, scope))) {
                    out.add(Content.activityJson(row, uid));
                }
                break;
            default:
                throw new ApiError(ApiError.BAD_REQUEST, "搜索类型不正确");
        }
        return out;
    }

    /** The table's rows in scope whose field contains the keyword, newest first. */
    private List<JsonObject> matching(String table, String field, String keyword, Set<String> scope) {
        return Content.newestFirst(store.table(table),
                r -> Content.inScope(scope, r) && str(r, field).contains(keyword));
    }

    /** One more search for the word. */
    private void count(String word) {
        JsonObject row = store.findBy("search_words", "word", word);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("word", word);
            row.addProperty("count", 0);
            store.table("search_words").add(row);
        }
        row.addProperty("count", num(row, "count") + 1);
    }
}
