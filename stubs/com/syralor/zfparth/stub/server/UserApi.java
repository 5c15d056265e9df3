// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.syralor.zfparth.stub.server.Records.num;
import static com.syralor.zfparth.stub.server.Records.str;

/**
 * The user centre and the study notes: notes (write, the branch's and the committee's public
 * notes, my notes, likes), badges, subscriptions, my points and my reports.
 * <p>
 * Tables: notes (see {@link Records}), note_likes {id, note_id, uid}, subscriptions (see
 * {@link StudyApi}), medals {id, group, title, kind, threshold, photo_a, photo_b} (kind:
 * study_hours, study_days, notes, exams_passed; earned when the member's figure reaches the
 * threshold; photo_a shows an earned badge, photo_b one not yet earned), reports {id, uid, title,
 * content, picture [urls], create_time}.
 */
class UserApi {

    /** org_note_list's org_type: notes of the caller's branch, of the whole party committee. */
    private static final int BRANCH = 1;
    private static final int COMMITTEE = 2;

    private final Store store;

    private UserApi(Store store) {
        this.store = store;
    }

    static void register(Routes routes, Store store) {
        UserApi api = new UserApi(store);
        routes.add("/applets/My/add_note", api::addNote);
        routes.add("/applets/My/org_note_list", api::orgNotes);
        routes.add("/applets/My/my_note_list", api::myNotes);
        routes.add("/applets/My/note_like", api::like);
        routes.add("/applets/My/medal_list", api::medals);
        routes.add("/applets/My/subscribe_list", api::subscriptions);
        routes.add("/app/my/total_integral", api::totalPoints);
        routes.add("/app/report/create", api::createReport);
        routes.add("/app/report/appshow", api::reports);
    }

    /** A note on a course: content (refused when empty), state 1 public / 2 private. */
    private Object addNote(Params p) {
        JsonObject member = store.caller(p);
        String content = p.need("content", "笔记内容不能为空");
        JsonObject course = Records.course(store, p.integer("course_id", 0));
        if (course == null) {
            throw new ApiError(ApiError.NOT_FOUND, "课程不存在");
        }
        int state = p.integer("state", Records.NOTE_PUBLIC);
        if (state != Records.NOTE_PUBLIC && state != Records.NOTE_PRIVATE) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数state格式不正确");
        }
        JsonObject note = new JsonObject();
        note.addProperty("id", store.nextId("notes"));
        note.addProperty("uid", num(member, "id"));
        note.addProperty("course_id", num(course, "id"));
        note.addProperty("state", state);
        note.addProperty("content", content);
        note.addProperty("org_id", num(member, "organization_id"));
        note.addProperty("create_time", Records.now());
        store.table("notes").add(note);
        return new JsonArray();
    }

    /**
     * Public notes of the caller's branch (org_type 1) or of the whole party committee
     * (org_type 2), newest first (NotesResultBean: count, data = the page).
     */
    private Object orgNotes(Params p) {
        JsonObject me = store.caller(p);
        String orgId = p.str("org_id").isEmpty() ? str(me, "organization_id") : p.str("org_id");
        int type = p.integer("org_type", BRANCH);
        if (type != BRANCH && type != COMMITTEE) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数org_type格式不正确");
        }
        Set<String> orgs = Records.subtree(store,
                type == COMMITTEE ? Records.topOf(store, orgId) : Records.branchOf(store, orgId));
        return notes(p, me, Content.newestFirst(store.table("notes"), n -> {
            JsonObject author = store.member(str(n, "uid"));
            return num(n, "state") == Records.NOTE_PUBLIC && author != null
                    && orgs.contains(str(author, "organization_id"));
        }));
    }

    /** The caller's own notes, public (state 1) or private (state 2), newest first. */
    private Object myNotes(Params p) {
        JsonObject me = store.caller(p);
        int state = p.integer("state", Records.NOTE_PUBLIC);
        return notes(p, me, Content.newestFirst(store.table("notes"),
                n -> str(n, "uid").equals(str(me, "id")) && num(n, "state") == state));
    }

    /**
     * NotesResultBean: count = all notes of the list, data = the page as NotesBean (id, the
     * author's name and photo, the course's title, content, create_time, like_num, is_like = the
     * caller likes it).
     */
    private JsonObject notes(Params p, JsonObject me, List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        for (JsonObject n : p.page(rows)) {
            JsonObject author = store.member(str(n, "uid"));
            JsonObject course = Records.course(store, num(n, "course_id"));
            JsonObject item = new JsonObject();
            item.addProperty("id", num(n, "id"));
            item.addProperty("name", author == null ? "" : str(author, "name"));
            item.addProperty("photo", author == null ? "" : str(author, "photo"));
            item.addProperty("title", course == null ? "" : str(course, "title"));
            item.addProperty("content", str(n, "content"));
            item.addProperty("create_time", num(n, "create_time"));
            item.addProperty("like_num", likes(n).size());
            item.addProperty("is_like", likeOf(n, me) != null ? 1 : 0);
            data.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", rows.size());
        out.add("data", data);
        return out;
    }

    private List<JsonObject> likes(JsonObject note) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.table("note_likes")) {
            if (str(row, "note_id").equals(str(note, "id"))) {
                out.add(row);
            }
        }
        return out;
    }

    private JsonObject likeOf(JsonObject note, JsonObject member) {
        for (JsonObject row : likes(note)) {
            if (str(row, "uid").equals(str(member, "id"))) {
                return row;
            }
        }
        return null;
    }

    /** The caller likes the note (id), or takes the like back. */
    private Object like(Params p) {
        JsonObject me = store.caller(p);
        JsonObject note = store.find("notes", p.need("id", "请选择笔记"));
        if (note == null || (num(note, "state") != Records.NOTE_PUBLIC && !str(note, "uid").equals(str(me, "id")))) {
            throw new ApiError(ApiError.NOT_FOUND, "笔记不存在");
        }
        JsonObject like = likeOf(note, me);
        if (like != null) {
            store.table("note_likes").remove(like);
        } else {
            like = new JsonObject();
            like.addProperty("id", store.nextId("note_likes"));
            like.addProperty("note_id", num(note, "id"));
            like.addProperty("uid", num(me, "id"));
            store.table("note_likes").add(like);
        }
        return new JsonArray();
    }

    /**
     * The badges (BadgeResultBean: data = groups {title, data = badges {title, is_have, photo_a,
     * photo_b}}), earned from the member's hours studied, days studied, notes and exams passed.
     */
    private Object medals(Params p) {
        JsonObject me = store.caller(p);
        String uid = str(me, "id");
        int passed = 0;
        for (JsonObject result : store.table("exam_results")) {
            JsonObject exam = store.find("exams", str(result, "exam_id"));
            if (uid.equals(str(result, "uid")) && exam != null && num(result, "score") >= num(exam, "pass_grade")) {
                passed++;
            }
        }
        Map<String, Integer> figures = new LinkedHashMap<>();
        figures.put("study_hours", Records.studySeconds(store, uid, Long.MIN_VALUE, Long.MAX_VALUE) / 3600);
        figures.put("study_days", Records.studyDays(store, uid).size());
        figures.put("notes", Records.rows(store, "notes", uid, Long.MIN_VALUE, Long.MAX_VALUE).size());
        figures.put("exams_passed", passed);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject medal : store.table("medals")) {
            Integer figure = figures.get(str(medal, "kind"));
            JsonObject badge = new JsonObject();
            badge.addProperty("title", str(medal, "title"));
            badge.addProperty("is_have", figure != null && figure >= num(medal, "threshold") ? 1 : 0);
            badge.addProperty("photo_a", str(medal, "photo_a"));
            badge.addProperty("photo_b", str(medal, "photo_b"));
            groups.computeIfAbsent(str(medal, "group"), g -> new JsonArray()).add(badge);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("title", e.getKey());
            group.add("data", e.getValue());
            data.add(group);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The caller's subscribed courses of one type (status 1 video, 2 audio, 3 special), newest first (HotBean). */
    private Object subscriptions(Params p) {
        JsonObject me = store.caller(p);
        int type = p.integer("status", Records.VIDEO);
        JsonArray out = new JsonArray();
        List<JsonObject> rows = Content.newestFirst(store.table("subscriptions"), s -> {
            JsonObject course = Records.course(store, num(s, "course_id"));
            return str(s, "uid").equals(str(me, "id")) && course != null && num(course, "type") == type;
        });
        for (JsonObject s : p.page(rows)) {
            out.add(Content.courseJson(Records.course(store, num(s, "course_id"))));
        }
        return out;
    }

    /** The caller's points, all time (UserGrade: grade). */
    private Object totalPoints(Params p) {
        JsonObject me = store.caller(p);
        JsonObject out = new JsonObject();
        out.addProperty("grade", Records.allPoints(store, str(me, "id")));
        return out;
    }

    /** A report (title and content needed; picture: the image URLs, each followed by a comma). */
    private Object createReport(Params p) {
        JsonObject me = store.caller(p);
        String title = p.need("title", "请输入标题");
        String content = p.need("content", "请输入内容");
        JsonArray pictures = new JsonArray();
        for (String url : p.str("picture").split(",")) {
            if (!url.trim().isEmpty()) {
                pictures.add(url.trim());
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", store.nextId("reports"));
        report.addProperty("uid", num(me, "id"));
        report.addProperty("title", title);
        report.addProperty("content", content);
        report.add("picture", pictures);
        report.addProperty("create_time", Records.now());
        store.table("reports").add(report);
        return reportJson(report);
    }

    /** The caller's reports, newest first (ReportBean), paged. */
    private Object reports(Params p) {
        JsonObject me = store.caller(p);
        JsonArray out = new JsonArray();
        for (JsonObject r : p.page(Content.newestFirst(store.table("reports"), r -> str(r, "uid").equals(str(me, "id"))))) {
            out.add(reportJson(r));
        }
        return out;
    }

    private static JsonObject reportJson(JsonObject report) {
        JsonObject out = new JsonObject();
        out.addProperty("id", num(report, "id"));
        out.addProperty("title", str(report, "title"));
        out.addProperty("content", str(report, "content"));
        out.addProperty("create_time", num(report, "create_time"));
        out.add("picture", report.has("picture") ? report.get("picture").deepCopy() : new JsonArray());
        return out;
    }
}
