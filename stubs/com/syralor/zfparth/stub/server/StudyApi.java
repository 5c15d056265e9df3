// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static com.syralor.zfparth.stub.server.Records.num;
import static com.syralor.zfparth.stub.server.Records.str;

/**
 * The study tab: banners, the hot list, course classes and lists, a course with its chapters,
 * a special topic's page, subscribing, the timed study log, the daily task (每日一学), the
 * member's study data and the points ranking.
 * <p>
 * Tables besides those of {@link Records}: banners (module "study"; position = the place the app
 * asks for), classes (modules course_video, course_audio, course_special), subscriptions {id,
 * uid, course_id, status, create_time} (one per member and course; subscribing again cancels),
 * study_tasks {id, org_id, title, courses [{id = task_course_id, course_id}]} (the daily task of
 * an organisation and those under it), task_records {id, uid, task_id, task_course_id, day
 * "yyyy-MM-dd", create_time} (a course of the task learnt that day).
 * <p>
 * Registering this area also registers its other parts: {@link ExamApi}, {@link UserApi},
 * {@link StatsApi}.
 */
class StudyApi {

    private static final DateTimeFormatter CHART_DAY = DateTimeFormatter.ofPattern("MM-dd");
    /** Days shown by the study data chart. */
    private static final int CHART_DAYS = 7;

    private final Store store;

    private StudyApi(Store store) {
        this.store = store;
    }

    /** Registers the study, exam, user-centre and statistics endpoints. */
    static void register(Routes routes, Store store) {
        Records.settle(store);
        for (JsonObject course : store.table("courses")) {
            for (JsonElement chapter : Records.chapters(course)) {
                Media.make(store, chapter.getAsJsonObject(), "video_address", "audio_address");
            }
        }
        StudyApi api = new StudyApi(store);
        routes.add("/app/My/add_list", api::banners);
        routes.add("/applets/index/hot_list", api::hotList);
        routes.add("applets/CourseClass/course_class", api::courseClasses);
        routes.add("/applets/Study/video_list", p -> api.courseList(p, Records.VIDEO));
        routes.add("/applets/Study/audio_list", p -> api.courseList(p, Records.AUDIO));
        routes.add("/applets/Study/special_list", p -> api.courseList(p, Records.SPECIAL));
        routes.add("/applets/StudyInfo/video_info", p -> api.courseInfo(p, Records.VIDEO));
        routes.add("/applets/StudyInfo/audio_info", p -> api.courseInfo(p, Records.AUDIO));
        routes.add("/applets/StudyInfo/special_info", api::specialInfo);
        routes.add("/applets/Study/course_subscribe", api::subscribe);
        routes.add("/applets/StudyPlay/study_log", api::studyLog);
        routes.add("/applets/StudyPlay/new_task", api::newTask);
        routes.add("/applets/StudyPlay/record_learn", api::recordLearn);
        routes.add("/applets/StudyPlay/study_plan_record", api::studyData);
        routes.add("/applets/StudyPlay/study_rank", api::studyRank);
        ExamApi.register(routes, store);
        UserApi.register(routes, store);
        StatsApi.register(routes, store);
    }

    /** Study banners (BannerBean) the organisation sees, at the position asked for. */
    private Object banners(Params p) {
        Set<String> scope = Content.orgScope(store, p.need("org_id", "请选择组织"));
        JsonArray out = new JsonArray();
        for (JsonObject row : store.table("banners")) {
            if ("study".equals(str(row, "module")) && Content.inScope(scope, row)
                    && (p.str("position").isEmpty() || p.str("position").equals(str(row, "position")))) {
                out.add(Content.linkJson(store, row));
            }
        }
        return out;
    }

    /** Courses of every type the organisation sees, most studied first (HotBean), paged. */
    private Object hotList(Params p) {
        Set<String> scope = Content.orgScope(store, p.need("org_id", "请选择组织"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("courses")) {
            if (Content.inScope(scope, row)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -num(r, "people_num")).thenComparingInt(r -> num(r, "id")));
        return hotBeans(p.page(rows));
    }

    /** The course classes the organisation sees, by type: video_class, audio_class, special_class. */
    private Object courseClasses(Params p) {
        Set<String> scope = Content.orgScope(store, p.need("org_id", "请选择组织"));
        JsonObject out = new JsonObject();
        out.add("video_class", classes("course_video", Records.VIDEO, scope));
        out.add("audio_class", classes("course_audio", Records.AUDIO, scope));
        out.add("special_class", classes("course_special", Records.SPECIAL, scope));
        return out;
    }

    /** ClassBean rows of the module; type is the course type the class holds. */
    private JsonArray classes(String module, int type, Set<String> scope) {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.table("classes")) {
            if (module.equals(str(row, "module")) && Content.inScope(scope, row)) {
                JsonObject c = Content.classJson(row);
                c.addProperty("type", type);
                out.add(c);
            }
        }
        return out;
    }

    /** Courses of the type in class_id (all classes when it is absent or 0), paged. */
    private Object courseList(Params p, int type) {
        int classId = p.integer("class_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("courses")) {
            if (num(row, "type") == type && (classId == 0 || num(row, "class_id") == classId)) {
                rows.add(row);
            }
        }
        return hotBeans(p.page(rows));
    }

    private static JsonArray hotBeans(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(Content.courseJson(row));
        }
        return out;
    }

    /** A video or audio course with its chapters and the caller's subscription (StudyTypeInfoBean). */
    private Object courseInfo(Params p, int type) {
        JsonObject course = typedCourse(p.integer("id", 0), type);
        JsonObject member = Records.memberOrNull(store, p);
        JsonObject out = new JsonObject();
        out.addProperty("id", num(course, "id"));
        out.addProperty("type", num(course, "type"));
        out.addProperty("title", str(course, "title"));
        out.addProperty("photo", str(course, "photo"));
        out.addProperty("content", str(course, "content"));
        out.addProperty("people_num", num(course, "people_num"));
        out.addProperty("is_subscribe", subscribed(member, course) ? 1 : 0);
        JsonArray chapters = new JsonArray();
        for (JsonElement e : Records.chapters(course)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject chapter = new JsonObject();
            chapter.addProperty("id", num(c, "id"));
            chapter.addProperty("type", num(c, "type"));
            chapter.addProperty("title", str(c, "title"));
            chapter.addProperty("cover_map", str(c, "cover_map"));
            chapter.addProperty("video_address", store.address(str(c, "video_address")));
            chapter.addProperty("video_duration", num(c, "video_duration"));
            chapter.addProperty("audio_address", store.address(str(c, "audio_address")));
            chapter.addProperty("audio_duration", num(c, "audio_duration"));
            chapters.add(chapter);
        }
        out.add("chapters", chapters);
        return out;
    }

    /**
     * A special topic (StudySpecialBean): describe is its text, link its page (a data: URL
     * holding the topic as HTML, which the app's WebView loads).
     */
    private Object specialInfo(Params p) {
        JsonObject course = typedCourse(p.integer("id", 0), Records.SPECIAL);
        JsonObject member = Records.memberOrNull(store, p);
        JsonObject out = new JsonObject();
        out.addProperty("id", num(course, "id"));
        out.addProperty("type", num(course, "type"));
        out.addProperty("title", str(course, "title"));
        out.addProperty("photo", str(course, "photo"));
        out.addProperty("describe", str(course, "content"));
        out.addProperty("link", page(course));
        out.addProperty("is_subscribe", subscribed(member, course) ? 1 : 0);
        return out;
    }

    private static String page(JsonObject course) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(str(course, "title"))
                + "</title></head><body><h2>" + escape(str(course, "title")) + "</h2><p>"
                + escape(str(course, "content")).replace("\n", "</p><p>") + "</p></body></html>";
        return "data:text/html;charset=utf-8;base64,"
                + Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject typedCourse(int id, int type) {
        JsonObject course = Records.course(store, id);
        if (course == null || num(course, "type") != type) {
            throw new ApiError(ApiError.NOT_FOUND, "课程不存在");
        }
        return course;
    }

    private JsonObject subscription(JsonObject member, JsonObject course) {
        if (member == null) {
            return null;
        }
        for (JsonObject row : store.table("subscriptions")) {
            if (str(row, "uid").equals(str(member, "id")) && str(row, "course_id").equals(str(course, "id"))) {
                return row;
            }
        }
        return null;
    }

    private boolean subscribed(JsonObject member, JsonObject course) {
        return subscription(member, course) != null;
    }

    /** Subscribes the caller to the course, or cancels the subscription it has. */
    private Object subscribe(Params p) {
        JsonObject member = store.caller(p);
        JsonObject course = Records.course(store, p.integer("course_id", 0));
        if (course == null) {
            throw new ApiError(ApiError.NOT_FOUND, "课程不存在");
        }
        JsonObject row = subscription(member, course);
        if (row != null) {
            store.table("subscriptions").remove(row);
        } else {
            row = new JsonObject();
            row.addProperty("id", store.nextId("subscriptions"));
            row.addProperty("uid", num(member, "id"));
            row.addProperty("course_id", num(course, "id"));
            row.addProperty("status", p.integer("status", num(course, "type")));
            row.addProperty("create_time", Records.now());
            store.table("subscriptions").add(row);
        }
        return new JsonArray();
    }

    /** Keeps a stretch of study of a chapter: learn_duration seconds, state 1 played to the end. */
    private Object studyLog(Params p) {
        JsonObject member = store.caller(p);
        JsonObject course = Records.course(store, p.integer("course_id", 0));
        if (course == null) {
            throw new ApiError(ApiError.NOT_FOUND, "课程不存在");
        }
        int chapterId = p.integer("chapter_id", 0);
        boolean found = false;
        for (JsonElement c : Records.chapters(course)) {
            found |= num(c.getAsJsonObject(), "id") == chapterId;
        }
        if (!found) {
            throw new ApiError(ApiError.NOT_FOUND, "章节不存在");
        }
        int seconds = p.integer("learn_duration", 0);
        if (seconds < 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "学习时长不正确");
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", store.nextId("study_logs"));
        log.addProperty("uid", num(member, "id"));
        log.addProperty("course_id", num(course, "id"));
        log.addProperty("chapter_id", chapterId);
        log.addProperty("type", p.integer("type", 0));
        log.addProperty("status", p.integer("status", num(course, "type")));
        log.addProperty("learn_duration", seconds);
        log.addProperty("state", p.integer("state", 2));
        log.addProperty("create_time", Records.now());
        store.table("study_logs").add(log);
        Records.countLearners(store, course);
        return new JsonArray();
    }

    /** The newest daily task the organisation has, or null. */
    private JsonObject taskFor(String orgId) {
        Set<String> chain = new HashSet<>();
        for (JsonObject org = Records.existing(store, orgId); org != null; org = store.org(str(org, "pid"))) {
            if (!chain.add(str(org, "id"))) {
                break;
            }
        }
        JsonObject task = null;
        for (JsonObject row : store.table("study_tasks")) {
            if (chain.contains(str(row, "org_id")) && (task == null || num(row, "id") > num(task, "id"))) {
                task = row;
            }
        }
        return task;
    }

    /** The task courses the member learnt today. */
    private Set<Integer> learntToday(JsonObject member, JsonObject task) {
        Set<Integer> out = new HashSet<>();
        String today = Records.today().toString();
        for (JsonObject row : store.table("task_records")) {
            if (str(row, "uid").equals(str(member, "id")) && num(row, "task_id") == num(task, "id")
                    && today.equals(str(row, "day"))) {
                out.add(num(row, "task_course_id"));
            }
        }
        return out;
    }

    /**
     * Today's task (PlanBean): info {already_duration, total_duration} in seconds, the lengths of
     * the courses learnt today and of all; chapters_info the courses still to learn today
     * (empty when the task is done).
     */
    private Object newTask(Params p) {
        JsonObject member = store.caller(p);
        String orgId = p.str("org_id").isEmpty() ? str(member, "organization_id") : p.str("org_id");
        JsonObject task = taskFor(orgId);
        if (task == null) {
            throw new ApiError(ApiError.NOT_FOUND, "暂无学习任务");
        }
        Set<Integer> learnt = learntToday(member, task);
        int already = 0;
        int total = 0;
        JsonArray left = new JsonArray();
        for (JsonElement e : task.getAsJsonArray("courses")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject course = Records.course(store, num(item, "course_id"));
            if (course == null) {
                continue;
            }
            int length = Records.duration(course);
            total += length;
            if (learnt.contains(num(item, "id"))) {
                already += length;
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("task_id", num(task, "id"));
            c.addProperty("task_course_id", num(item, "id"));
            c.addProperty("id", num(course, "id"));
            c.addProperty("type", num(course, "type"));
            c.addProperty("title", str(course, "title"));
            c.addProperty("photo", str(course, "photo"));
            left.add(c);
        }
        JsonObject info = new JsonObject();
        info.addProperty("already_duration", already);
        info.addProperty("total_duration", total);
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.add("chapters_info", left);
        return out;
    }

    /** A course of the daily task learnt today by uid (once a day). */
    private Object recordLearn(Params p) {
        JsonObject member = store.caller(p);
        JsonObject task = store.find("study_tasks", p.str("task_id"));
        if (task == null) {
            throw new ApiError(ApiError.NOT_FOUND, "学习任务不存在");
        }
        int taskCourseId = p.integer("task_course_id", 0);
        boolean found = false;
        for (JsonElement e : task.getAsJsonArray("courses")) {
            found |= num(e.getAsJsonObject(), "id") == taskCourseId;
        }
        if (!found) {
            throw new ApiError(ApiError.NOT_FOUND, "该课程不在学习任务中");
        }
        if (!learntToday(member, task).contains(taskCourseId)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", store.nextId("task_records"));
            row.addProperty("uid", num(member, "id"));
            row.addProperty("task_id", num(task, "id"));
            row.addProperty("task_course_id", taskCourseId);
            row.addProperty("day", Records.today().toString());
            row.addProperty("create_time", Records.now());
            store.table("task_records").add(row);
        }
        return new JsonArray();
    }

    /**
     * The member's study data (StudyDataBean) from the study logs and notes: totals, the courses
     * studied of each type, the days in a row and the days studied, and the seconds studied on
     * each of the last seven days, today first (second), with their dates "MM-dd" (date).
     */
    private Object studyData(Params p) {
        JsonObject member = store.caller(p);
        String uid = str(member, "id");
        List<JsonObject> logs = Records.rows(store, "study_logs", uid, Long.MIN_VALUE, Long.MAX_VALUE);
        int total = 0;
        List<Set<Integer>> courses = new ArrayList<>();
        for (int type = Records.VIDEO; type <= Records.SPECIAL; type++) {
            courses.add(new HashSet<>());
        }
        for (JsonObject log : logs) {
            total += num(log, "learn_duration");
            JsonObject course = Records.course(store, num(log, "course_id"));
            int type = course == null ? 0 : num(course, "type");
            if (type >= Records.VIDEO && type <= Records.SPECIAL) {
                courses.get(type - 1).add(num(log, "course_id"));
            }
        }
        TreeSet<LocalDate> days = Records.studyDays(store, uid);
        LocalDate day = Records.today();
        if (!days.contains(day)) {
            day = day.minusDays(1);
        }
        int streak = 0;
        while (days.contains(day)) {
            streak++;
            day = day.minusDays(1);
        }
        JsonArray seconds = new JsonArray();
        JsonArray dates = new JsonArray();
        for (int i = 0; i < CHART_DAYS; i++) {
            LocalDate d = Records.today().minusDays(i);
            seconds.add(Records.studySeconds(store, uid, Records.startOf(d), Records.startOf(d.plusDays(1))));
            dates.add(d.format(CHART_DAY));
        }
        JsonObject out = new JsonObject();
        out.addProperty("note_numbers", Records.rows(store, "notes", uid, Long.MIN_VALUE, Long.MAX_VALUE).size());
        out.addProperty("total_duration", total);
        out.addProperty("video_numbers", courses.get(0).size());
        out.addProperty("audio_numbers", courses.get(1).size());
        out.addProperty("special_numbers", courses.get(2).size());
        out.addProperty("continuity_days", streak);
        out.addProperty("clock_days", days.size());
        out.add("second", seconds);
        out.add("date", dates);
        return out;
    }

    /**
     * The points ranking (IntegralBean) of the caller's branch (state 1) or whole committee
     * (state 2), over the month (status 1) or year (status 2) census_time falls in. type 1 ranks
     * by points ({@link Records}), type 2 by minutes studied. rank: every confirmed member of the
     * scope, best first, lv = place; info: the caller's own row (lv 0 when outside the scope).
     */
    private Object studyRank(Params p) {
        JsonObject me = store.caller(p);
        String orgId = p.str("org_id").isEmpty() ? str(me, "organization_id") : p.str("org_id");
        int state = p.integer("state", 1);
        int status = p.integer("status", 1);
        int type = p.integer("type", 1);
        String time = p.str("census_time");
        LocalDate day;
        try {
            day = time.isEmpty() ? Records.today() : Records.dayOf(Long.parseLong(time));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数census_time格式不正确");
        }
        LocalDate start = status == 2 ? day.withDayOfYear(1) : day.withDayOfMonth(1);
        long from = Records.startOf(start);
        long to = Records.startOf(status == 2 ? start.plusYears(1) : start.plusMonths(1));
        String scopeOrg = state == 2 ? Records.topOf(store, orgId) : Records.branchOf(store, orgId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : Records.members(store, Records.subtree(store, scopeOrg))) {
            int value = type == 2 ? Records.studySeconds(store, str(m, "id"), from, to) / 60
                    : Records.points(store, str(m, "id"), from, to);
            JsonObject row = new JsonObject();
            row.addProperty("uid", num(m, "id"));
            row.addProperty("name", str(m, "name"));
            row.addProperty("org_name", Records.orgName(store, m));
            row.addProperty("photo", str(m, "photo"));
            row.addProperty("grade_num", value);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -num(r, "grade_num")).thenComparingInt(r -> num(r, "uid")));
        JsonArray rank = new JsonArray();
        JsonObject info = null;
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            row.addProperty("lv", i + 1);
            if (num(row, "uid") == num(me, "id")) {
                info = row;
            }
            row.remove("uid");
            rank.add(row);
        }
        if (info == null) {
            info = new JsonObject();
            info.addProperty("name", str(me, "name"));
            info.addProperty("org_name", Records.orgName(store, me));
            info.addProperty("photo", str(me, "photo"));
            info.addProperty("lv", 0);
            info.addProperty("grade_num", type == 2 ? Records.studySeconds(store, str(me, "id"), from, to) / 60
                    : Records.points(store, str(me, "id"), from, to));
        }
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.add("rank", rank);
        return out;
    }
}
