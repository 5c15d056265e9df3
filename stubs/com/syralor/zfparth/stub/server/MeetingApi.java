// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.syralor.zfparth.stub.server.OrgApi.i;
import static com.syralor.zfparth.stub.server.OrgApi.l;
import static com.syralor.zfparth.stub.server.OrgApi.now;
import static com.syralor.zfparth.stub.server.OrgApi.s;

/**
 * Meetings (党的会议) and their minutes. Tables: meetings (org_id, class_id, uid = who called it,
 * name, address, describe, start_time, end_time, party_ids = members asked to attend,
 * accessory = [{accessoryName, accessoryPath}]; a path "files/KEY" names a file of this server,
 * made at the start from the meeting and sent as a full address), meeting_answers (meeting_id, uid, status:
 * 1 will attend, 2 will not) and minutes (one per meeting: meeting_id, uid = who wrote them,
 * theme, summary, picture = [urls], status 0 draft / 1 submitted, create_time).
 */
class MeetingApi {

    /** A member's answer to a meeting: will attend, will not, not answered yet. */
    static final int ANSWER_SURE = 1;
    static final int ANSWER_CANCEL = 2;
    static final int ANSWER_NONE = 3;

    /** Minutes status (PublishMeetActivity's SAVE and SUBMIT). */
    static final int MINUTES_DRAFT = 0;
    static final int MINUTES_SUBMITTED = 1;

    private final Store store;

    private MeetingApi(Store store) {
        this.store = store;
    }

    static void register(Routes routes, Store store) {
        MeetingApi api = new MeetingApi(store);
        routes.add("/app/meeting/meetingclass", api::meetingClass);
        routes.add("/app/meeting/index", api::index);
        routes.add("/app/meeting/meetinginfo", api::meetingInfo);
        routes.add("/app/meeting/minutes_stutas", api::answer);
        routes.add("/app/meeting/minutes", api::minutesList);
        routes.add("/app/meeting/minutes_info", api::minutesInfo);
        routes.add("/app/meeting/get_meeting", api::meetingsForMinutes);
        routes.add("/app/meeting/issue", api::issue);
        api.makeAttachments();
    }

    /** A small text file for each attachment whose path names a file of this server. */
    private void makeAttachments() {
        String prefix = UploadApi.FILES + "/";
        for (JsonObject m : store.table("meetings")) {
            for (JsonElement a : m.getAsJsonArray("accessory")) {
                String path = s(a.getAsJsonObject(), "accessoryPath");
                if (path.startsWith(prefix)) {
                    String text = s(a.getAsJsonObject(), "accessoryName") + "\n" + s(m, "name") + "：" + s(m, "describe") + "\n";
                    store.putFile(path.substring(prefix.length()), text.getBytes(StandardCharsets.UTF_8),
                            "text/plain; charset=utf-8");
                }
            }
        }
    }

    /** The meeting's attachments, paths of this server's files as full addresses. */
    private JsonArray accessory(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement a : m.getAsJsonArray("accessory")) {
            JsonObject copy = a.getAsJsonObject().deepCopy();
            String path = s(copy, "accessoryPath");
            if (path.startsWith(UploadApi.FILES + "/")) {
                copy.addProperty("accessoryPath", store.baseUrl() + path);
            }
            out.add(copy);
        }
        return out;
    }

    /** Meeting classes that org_id and the organisations above it use. */
    private Object meetingClass(Params p) {
        String orgId = p.need("org_id", "请选择组织");
        return OrgApi.classes(store, "meeting", OrgApi.lineage(store, orgId));
    }

    /**
     * The meetings the caller is asked to attend, of class_id (0: all): type 1 those not yet
     * over (soonest first), 2 those over (latest first); {count, list = page p}, with the
     * caller's answer as status.
     */
    private Object index(Params p) {
        JsonObject member = store.caller(p);
        int classId = p.integer("class_id", 0);
        boolean ended = p.integer("type", 1) == 2;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.table("meetings")) {
            if (OrgApi.contains(m.getAsJsonArray("party_ids"), s(member, "id"))
                    && (classId == 0 || i(m, "class_id") == classId)
                    && (l(m, "end_time") < now()) == ended) {
                rows.add(m);
            }
        }
        rows = OrgApi.newestFirst(rows, "start_time");
        if (!ended) {
            java.util.Collections.reverse(rows);
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : p.page(rows)) {
            JsonObject item = OrgApi.pick(m, "id", "name", "address", "start_time", "end_time");
            item.addProperty("classname", className(m));
            item.addProperty("status", answerOf(m, s(member, "id")));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.add("list", list);
        return data;
    }

    /**
     * One meeting with its attachments. status is the answer of the member named by uid
     * (not answered when no uid comes: the app's meetinginfo call sends only meeting_id).
     */
    private Object meetingInfo(Params p) {
        JsonObject m = meeting(p.need("meeting_id", "请选择会议"));
        JsonObject data = OrgApi.pick(m, "id", "name", "address", "describe", "start_time", "end_time");
        data.add("accessory", accessory(m));
        data.addProperty("classname", className(m));
        data.addProperty("status", p.str("uid").isEmpty() ? ANSWER_NONE : answerOf(m, store.caller(p).get("id").getAsString()));
        return data;
    }

    /** The caller will attend (status 1) or will not (2); kept per member, the last answer wins. */
    private Object answer(Params p) {
        JsonObject member = store.caller(p);
        JsonObject m = meeting(p.need("meeting_id", "请选择会议"));
        int status = p.integer("status", 0);
        if (status != ANSWER_SURE && status != ANSWER_CANCEL) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数status格式不正确");
        }
        JsonObject answer = null;
        for (JsonObject a : store.table("meeting_answers")) {
            if (s(a, "meeting_id").equals(s(m, "id")) && s(a, "uid").equals(s(member, "id"))) {
                answer = a;
            }
        }
        if (answer == null) {
            answer = new JsonObject();
            answer.add("meeting_id", m.get("id"));
            answer.add("uid", member.get("id"));
            store.table("meeting_answers").add(answer);
        }
        answer.addProperty("status", status);
        JsonObject data = new JsonObject();
        data.add("meeting_id", m.get("id"));
        data.addProperty("status", status);
        data.addProperty("uid", s(member, "id"));
        return data;
    }

    /**
     * Minutes as a list of their meetings, latest first: type 1 the submitted minutes of
     * meetings the caller was asked to, 2 the minutes the caller wrote (drafts too); status is
     * the minutes' status.
     */
    private Object minutesList(Params p) {
        JsonObject member = store.caller(p);
        String uid = s(member, "id");
        int type = p.integer("type", 1);
        List<JsonObject> meetings = new ArrayList<>();
        for (JsonObject minutes : store.table("minutes")) {
            JsonObject m = store.find("meetings", s(minutes, "meeting_id"));
            if (m == null) {
                continue;
            }
            boolean mine = type == 2 ? uid.equals(s(minutes, "uid"))
                    : i(minutes, "status") == MINUTES_SUBMITTED && OrgApi.contains(m.getAsJsonArray("party_ids"), uid);
            if (mine) {
                meetings.add(m);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : OrgApi.newestFirst(meetings, "start_time")) {
            JsonObject item = OrgApi.pick(m, "id", "name", "start_time");
            item.addProperty("classname", className(m));
            item.addProperty("status", i(minutesOf(s(m, "id")), "status"));
            list.add(item);
        }
        return list;
    }

    /**
     * A meeting's minutes (theme, summary, pictures) with the meeting, its attachments and the
     * names of those asked to attend; theme and summary are empty while none are written.
     */
    private Object minutesInfo(Params p) {
        JsonObject m = meeting(p.need("meeting_id", "请选择会议"));
        JsonObject minutes = minutesOf(s(m, "id"));
        JsonObject data = OrgApi.pick(m, "id", "name", "address", "start_time");
        data.add("accessory", accessory(m));
        data.addProperty("classname", className(m));
        data.addProperty("theme", minutes == null ? "" : s(minutes, "theme"));
        data.addProperty("summary", minutes == null ? "" : s(minutes, "summary"));
        JsonArray pictures = new JsonArray();
        if (minutes != null) {
            for (JsonElement url : minutes.getAsJsonArray("picture")) {
                JsonObject picture = new JsonObject();
                picture.add("picture", url);
                pictures.add(picture);
            }
        }
        data.add("picture", pictures);
        JsonArray names = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("party_ids")) {
            JsonObject member = store.member(id.getAsString());
            if (member != null) {
                names.add(s(member, "name"));
            }
        }
        data.add("party_name", names);
        return data;
    }

    /**
     * Meetings of the caller's organisation that can take minutes: begun, and whose minutes are
     * not yet submitted; as {id, name}.
     */
    private Object meetingsForMinutes(Params p) {
        JsonObject member = store.caller(p);
        String orgId = OrgApi.memberOrg(member);
        JsonArray out = new JsonArray();
        for (JsonObject m : OrgApi.newestFirst(store.table("meetings"), "start_time")) {
            JsonObject minutes = minutesOf(s(m, "id"));
            if (orgId.equals(s(m, "org_id")) && l(m, "start_time") <= now()
                    && (minutes == null || i(minutes, "status") != MINUTES_SUBMITTED)) {
                out.add(OrgApi.pick(m, "id", "name"));
            }
        }
        return out;
    }

    /**
     * Saves (status 0) or submits (1) a meeting's minutes: title, content and the picture URLs
     * ("url1,url2,"). Submitted minutes are final. The body names no writer; the member named by
     * uid when one comes, else the member who called the meeting, is kept as the writer.
     */
    private Object issue(Params p) {
        String meetingId = p.str("meeting_id");
        if (meetingId.isEmpty() || "0".equals(meetingId)) {
            throw new ApiError(ApiError.BAD_REQUEST, "请选择会议");
        }
        JsonObject m = meeting(meetingId);
        String title = p.need("title", "请输入会议主题");
        String content = p.need("content", "请输入会议内容");
        int status = p.integer("status", MINUTES_DRAFT);
        if (status != MINUTES_DRAFT && status != MINUTES_SUBMITTED) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数status格式不正确");
        }
        JsonObject minutes = minutesOf(s(m, "id"));
        if (minutes != null && i(minutes, "status") == MINUTES_SUBMITTED) {
            throw new ApiError(ApiError.BAD_REQUEST, "该会议纪要已提交");
        }
        if (minutes == null) {
            minutes = new JsonObject();
            minutes.addProperty("id", store.nextId("minutes"));
            minutes.add("meeting_id", m.get("id"));
            store.table("minutes").add(minutes);
        }
        JsonArray pictures = new JsonArray();
        for (String url : p.str("picture").split(",")) {
            if (!url.trim().isEmpty()) {
                pictures.add(url.trim());
            }
        }
        minutes.addProperty("uid", p.str("uid").isEmpty() ? s(m, "uid") : s(store.caller(p), "id"));
        minutes.addProperty("theme", title);
        minutes.addProperty("summary", content);
        minutes.add("picture", pictures);
        minutes.addProperty("status", status);
        minutes.addProperty("create_time", now());
        return new JsonObject();
    }

    private JsonObject meeting(String id) {
        JsonObject m = store.find("meetings", id);
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "会议不存在");
        }
        return m;
    }

    /** The minutes of the meeting, or null. */
    private JsonObject minutesOf(String meetingId) {
        return store.findBy("minutes", "meeting_id", meetingId);
    }

    /** The member's answer to the meeting, {@link #ANSWER_NONE} when none. */
    private int answerOf(JsonObject meeting, String uid) {
        for (JsonObject a : store.table("meeting_answers")) {
            if (s(a, "meeting_id").equals(s(meeting, "id")) && s(a, "uid").equals(uid)) {
                return i(a, "status");
            }
        }
        return ANSWER_NONE;
    }

    private String className(JsonObject meeting) {
        JsonObject c = store.find("classes", s(meeting, "class_id"));
        return c == null ? "" : s(c, "name");
    }
}
