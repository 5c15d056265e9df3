// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * What the study, exam, user-centre and statistics endpoints share: the organisation tree
 * (branch, committee, subtree), the members' study records and the points computed from them.
 * <p>
 * Tables: courses {id, type 1 video / 2 audio / 3 special, class_id, org_id, title, content,
 * photo, people_num, chapters [{id, type, title, video_address, video_duration, audio_address,
 * audio_duration, cover_map}]}, study_logs {id, uid, course_id, chapter_id, type, status,
 * learn_duration (seconds), state 1 played to the end / 2 not, create_time}, notes {id, uid,
 * course_id, state 1 public / 2 private, content, org_id, create_time}, exams {id, org_id, title,
 * create_time (opens), close_time, duration (seconds), pass_grade, subjects [{id, type 1 single /
 * 2 multiple / 3 indefinite / 4 true-or-false, title, options {a..d}, answer "a,b", score}]},
 * exam_results {id, exam_id, uid, score, time_consuming, answers {subject id: letters},
 * create_time}: the kept result of a member's exam. A chapter's address "files/KEY" names
 * media this server makes ({@link Media}) and is sent as a full address.
 * <p>
 * Points (积分): one per full minute studied, {@link #NOTE_POINTS} per note, and an exam's score
 * divided by {@link #EXAM_POINTS_DIVISOR}; counted over a period.
 * <p>
 * Times are seconds. Days and months are those of the JVM's time zone (the app's, in-process).
 */
final class Records {

    static final ZoneId ZONE = ZoneId.systemDefault();
    static final int DAY = 24 * 3600;

    static final int NOTE_POINTS = 2;
    static final int SECONDS_PER_POINT = 60;
    static final int EXAM_POINTS_DIVISOR = 10;

    /** Course types (also the study screens' status). */
    static final int VIDEO = 1;
    static final int AUDIO = 2;
    static final int SPECIAL = 3;

    /** Note states. */
    static final int NOTE_PUBLIC = 1;
    static final int NOTE_PRIVATE = 2;

    private Records() {
    }

    static String str(JsonObject row, String field) {
        return Content.str(row, field);
    }

    static int num(JsonObject row, String field) {
        return Content.num(row, field);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static LocalDate dayOf(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZONE).toLocalDate();
    }

    static long startOf(LocalDate day) {
        return day.atStartOfDay(ZONE).toEpochSecond();
    }

    // ------------------------------------------------------------------ seed

    /**
     * Gives the seed's relative times their value, once (later calls find nothing to do): a row
     * with "days_ago" gets create_time = now - days_ago days; a dues payment with "months_ago"
     * gets month "yyyy-MM". Exam results without a score are scored against their exam's key.
     * Then each course's people_num is counted from the study logs.
     */
    static void settle(Store store) {
        long now = now();
        for (String table : new String[]{"study_logs", "notes", "exam_results", "reports"}) {
            for (JsonObject row : store.table(table)) {
                if (row.has("days_ago")) {
                    row.addProperty("create_time", now - (long) num(row, "days_ago") * DAY);
                    row.remove("days_ago");
                }
            }
        }
        for (JsonObject row : store.table("dues_payments")) {
            if (row.has("months_ago")) {
                row.addProperty("month", YearMonth.now(ZONE).minusMonths(num(row, "months_ago")).toString());
                row.remove("months_ago");
            }
        }
        for (JsonObject result : store.table("exam_results")) {
            if (!result.has("score")) {
                JsonObject exam = store.find("exams", str(result, "exam_id"));
                int score = 0;
                if (exam != null) {
                    for (JsonElement s : exam.getAsJsonArray("subjects")) {
                        JsonObject subject = s.getAsJsonObject();
                        if (isRight(subject, answerOf(result, subject))) {
                            score += num(subject, "score");
                        }
                    }
                }
                result.addProperty("score", score);
            }
        }
        for (JsonObject course : store.table("courses")) {
            countLearners(store, course);
        }
    }

    // ------------------------------------------------------------------ organisations

    /** The organisation and all those under it. */
    static Set<String> subtree(Store store, String orgId) {
        Set<String> out = new HashSet<>();
        List<String> queue = new ArrayList<>();
        queue.add(orgId);
        out.add(orgId);
        while (!queue.isEmpty()) {
            String id = queue.remove(queue.size() - 1);
            for (JsonObject org : store.table("orgs")) {
                if (id.equals(str(org, "pid")) && out.add(str(org, "id"))) {
                    queue.add(str(org, "id"));
                }
            }
        }
        return out;
    }

    /** The organisation at the top of the tree the organisation is in (the party committee). */
    static String topOf(Store store, String orgId) {
        JsonObject org = existing(store, orgId);
        while (store.org(str(org, "pid")) != null) {
            org = store.org(str(org, "pid"));
        }
        return str(org, "id");
    }

    /**
     * The organisation's branch (支部): the one just under the top on the way up; the top itself
     * for the top's own members.
     */
    static String branchOf(Store store, String orgId) {
        JsonObject org = existing(store, orgId);
        JsonObject parent = store.org(str(org, "pid"));
        while (parent != null && store.org(str(parent, "pid")) != null) {
            org = parent;
            parent = store.org(str(org, "pid"));
        }
        return str(org, "id");
    }

    static JsonObject existing(Store store, String orgId) {
        JsonObject org = store.org(orgId);
        if (org == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        return org;
    }

    /** Confirmed members (is_official 1) of those organisations, in id order. */
    static List<JsonObject> members(Store store, Set<String> orgs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.table("members")) {
            if (num(m, "is_official") == 1 && orgs.contains(str(m, "organization_id"))) {
                out.add(m);
            }
        }
        return out;
    }

    static String orgName(Store store, JsonObject member) {
        JsonObject org = store.org(str(member, "organization_id"));
        return org == null ? "" : str(org, "name");
    }

    /** The member whose phone this is, or null (some screens send no phone, or a wrong one). */
    static JsonObject memberOrNull(Store store, Params p) {
        JsonObject m = p.str("uid").isEmpty() ? null : store.member(p.str("uid"));
        return m != null || p.str("phone").isEmpty() ? m : store.memberByPhone(p.str("phone"));
    }

    // ------------------------------------------------------------------ courses

    static JsonObject course(Store store, int id) {
        return store.find("courses", String.valueOf(id));
    }

    static JsonArray chapters(JsonObject course) {
        return course.has("chapters") ? course.getAsJsonArray("chapters") : new JsonArray();
    }

    /** The course's length: its chapters' video or audio durations, in seconds. */
    static int duration(JsonObject course) {
        int total = 0;
        for (JsonElement c : chapters(course)) {
            JsonObject chapter = c.getAsJsonObject();
            total += num(chapter, "video_duration") + num(chapter, "audio_duration");
        }
        return total;
    }

    /** people_num = the members who have studied the course (have a study log of it). */
    static void countLearners(Store store, JsonObject course) {
        Set<String> learners = new HashSet<>();
        for (JsonObject log : store.table("study_logs")) {
            if (str(log, "course_id").equals(str(course, "id"))) {
                learners.add(str(log, "uid"));
            }
        }
        course.addProperty("people_num", learners.size());
    }

    // ------------------------------------------------------------------ a member's records

    /** The member's rows of the table made in [from, to). */
    static List<JsonObject> rows(Store store, String table, String uid, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            long t = num(row, "create_time");
            if (uid.equals(str(row, "uid")) && t >= from && t < to) {
                out.add(row);
            }
        }
        return out;
    }

    static int studySeconds(Store store, String uid, long from, long to) {
        int total = 0;
        for (JsonObject log : rows(store, "study_logs", uid, from, to)) {
            total += num(log, "learn_duration");
        }
        return total;
    }

    /** The days on which the member studied. */
    static TreeSet<LocalDate> studyDays(Store store, String uid) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (JsonObject log : rows(store, "study_logs", uid, Long.MIN_VALUE, Long.MAX_VALUE)) {
            days.add(dayOf(num(log, "create_time")));
        }
        return days;
    }

    /** Points from study time and notes in [from, to). */
    static int studyPoints(Store store, String uid, long from, long to) {
        return studySeconds(store, uid, from, to) / SECONDS_PER_POINT
                + rows(store, "notes", uid, from, to).size() * NOTE_POINTS;
    }

    /** Points from the kept exam results in [from, to). */
    static int examPoints(Store store, String uid, long from, long to) {
        int points = 0;
        for (JsonObject result : rows(store, "exam_results", uid, from, to)) {
            points += num(result, "score") / EXAM_POINTS_DIVISOR;
        }
        return points;
    }

    static int points(Store store, String uid, long from, long to) {
        return studyPoints(store, uid, from, to) + examPoints(store, uid, from, to);
    }

    static int allPoints(Store store, String uid) {
        return points(store, uid, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    // ------------------------------------------------------------------ exam answers

    /** The letters of an answer, upper case, sorted, without separators: "a,c" gives "AC". */
    static String letters(String answer) {
        TreeSet<Character> set = new TreeSet<>();
        for (char c : answer.toUpperCase().toCharArray()) {
            if (c >= 'A' && c <= 'D') {
                set.add(c);
            }
        }
        StringBuilder out = new StringBuilder();
        for (char c : set) {
            out.append(c);
        }
        return out.toString();
    }

    /** The letters the result gives for the subject ("" when unanswered). */
    static String answerOf(JsonObject result, JsonObject subject) {
        JsonObject answers = result.has("answers") ? result.getAsJsonObject("answers") : new JsonObject();
        String key = str(subject, "id");
        return answers.has(key) ? letters(answers.get(key).getAsString()) : "";
    }

    static boolean isRight(JsonObject subject, String given) {
        return !given.isEmpty() && given.equals(letters(str(subject, "answer")));
    }
}
