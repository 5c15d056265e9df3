// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static com.syralor.zfparth.stub.server.Records.num;
import static com.syralor.zfparth.stub.server.Records.str;

/**
 * Online exams: the lists of exams to take and taken, an exam with its questions, starting,
 * handing in (scored here against the exams' keys), the analysis of a taken exam and the
 * ranking of an exam. An exam is one sitting (exam_scene): its id is the exam's id.
 * <p>
 * Tables: exams and exam_results (see {@link Records}); exam_starts {id, exam_id, uid,
 * create_time}: when the member last started the exam, for the time taken. An exam is not yet
 * open before its create_time and finished after its close_time. A result handed in while the
 * exam is open is kept (replacing an earlier one) and counts; after the close it is scored only
 * (practice), as the app tells the member.
 */
class ExamApi {

    /** Exam states (AnswerDataBean.state). */
    static final int NOT_OPEN = 1;
    static final int FINISHED = 2;
    static final int OPEN = 3;

    /** test_list's status: the exams still to take, the exams taken. */
    private static final int TO_TAKE = 1;
    private static final int TAKEN = 2;

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] LETTERS = {"a", "b", "c", "d"};

    private final Store store;

    private ExamApi(Store store) {
        this.store = store;
    }

    static void register(Routes routes, Store store) {
        ExamApi api = new ExamApi(store);
        routes.add("/applets/Test/test_list", api::testList);
        routes.add("/applets/Test/test_info", api::testInfo);
        routes.add("/applets/Test/start_question", api::startQuestion);
        routes.add("/applets/Test/answer_complete", api::answerComplete);
        routes.add("/applets/TestInfo/info", api::analysis);
        routes.add("/applets/TestInfo/rank_list", api::rankList);
        routes.add("/applets/TestInfo/exam_scene_list", api::sceneList);
    }

    static int state(JsonObject exam, long now) {
        if (now < num(exam, "create_time")) {
            return NOT_OPEN;
        }
        return now > num(exam, "close_time") ? FINISHED : OPEN;
    }

    private JsonObject exam(int id) {
        JsonObject exam = store.find("exams", String.valueOf(id));
        if (exam == null) {
            throw new ApiError(ApiError.NOT_FOUND, "考试不存在");
        }
        return exam;
    }

    private static JsonArray subjects(JsonObject exam) {
        return exam.has("subjects") ? exam.getAsJsonArray("subjects") : new JsonArray();
    }

    private JsonObject resultOf(JsonObject exam, JsonObject member) {
        for (JsonObject row : store.table("exam_results")) {
            if (str(row, "exam_id").equals(str(exam, "id")) && str(row, "uid").equals(str(member, "id"))) {
                return row;
            }
        }
        return null;
    }

    /** The exams the organisation sees, newest first. */
    private List<JsonObject> examsFor(String orgId) {
        Set<String> scope = Content.orgScope(store, orgId);
        return Content.newestFirst(store.table("exams"), e -> Content.inScope(scope, e));
    }

    /**
     * The caller's exams (AnswerBean): status 1 those not taken (with their state: not open,
     * open, finished), status 2 those with a kept result; count = all of that list, data = the
     * page.
     */
    private Object testList(Params p) {
        JsonObject member = store.caller(p);
        String orgId = p.str("org_id").isEmpty() ? str(member, "organization_id") : p.str("org_id");
        int status = p.integer("status", TO_TAKE);
        if (status != TO_TAKE && status != TAKEN) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数status格式不正确");
        }
        long now = Records.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject exam : examsFor(orgId)) {
            if ((resultOf(exam, member) != null) == (status == TAKEN)) {
                rows.add(exam);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject exam : p.page(rows)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", num(exam, "id"));
            item.addProperty("title", str(exam, "title"));
            item.addProperty("state", state(exam, now));
            item.addProperty("create_time", num(exam, "create_time"));
            item.addProperty("close_time", num(exam, "close_time"));
            data.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", rows.size());
        out.add("data", data);
        return out;
    }

    private static JsonObject scene(JsonObject exam) {
        JsonObject scene = new JsonObject();
        scene.addProperty("id", num(exam, "id"));
        scene.addProperty("title", str(exam, "title"));
        scene.addProperty("create_time", num(exam, "create_time"));
        scene.addProperty("close_time", num(exam, "close_time"));
        return scene;
    }

    /** A question as SubjectBean reads it: id, type, title and the options a-d (no key). */
    private static JsonObject question(JsonObject subject) {
        JsonObject q = new JsonObject();
        q.addProperty("id", num(subject, "id"));
        q.addProperty("type", num(subject, "type"));
        q.addProperty("title", str(subject, "title"));
        JsonObject options = subject.has("options") ? subject.getAsJsonObject("options") : new JsonObject();
        for (String letter : LETTERS) {
            q.addProperty(letter, options.has(letter) ? options.get(letter).getAsString() : "");
        }
        return q;
    }

    /**
     * The exam (AnswerInfoBean): exam_scene {id, title, create_time, close_time}, test_info
     * {fraction = full marks, question_num, pass_grade, duration in seconds} and subject, the
     * questions without their key.
     */
    private Object testInfo(Params p) {
        JsonObject exam = exam(p.integer("id", 0));
        int full = 0;
        JsonArray questions = new JsonArray();
        for (JsonElement s : subjects(exam)) {
            full += num(s.getAsJsonObject(), "score");
            questions.add(question(s.getAsJsonObject()));
        }
        JsonObject info = new JsonObject();
        info.addProperty("fraction", full);
        info.addProperty("question_num", questions.size());
        info.addProperty("pass_grade", num(exam, "pass_grade"));
        info.addProperty("duration", num(exam, "duration"));
        JsonObject out = new JsonObject();
        out.add("exam_scene", scene(exam));
        out.add("test_info", info);
        out.add("subject", questions);
        return out;
    }

    /** The caller starts the exam now (refused before it opens). */
    private Object startQuestion(Params p) {
        JsonObject member = store.caller(p);
        JsonObject exam = exam(p.integer("exam_scene_id", 0));
        if (state(exam, Records.now()) == NOT_OPEN) {
            throw new ApiError(ApiError.BAD_REQUEST, "该考试未开始，请到开考时间再进入答题");
        }
        store.table("exam_starts").removeIf(r -> str(r, "exam_id").equals(str(exam, "id"))
                && str(r, "uid").equals(str(member, "id")));
        JsonObject start = new JsonObject();
        start.addProperty("id", store.nextId("exam_starts"));
        start.addProperty("exam_id", num(exam, "id"));
        start.addProperty("uid", num(member, "id"));
        start.addProperty("create_time", Records.now());
        store.table("exam_starts").add(start);
        return new JsonArray();
    }

    /**
     * Hands in the answers (answer: the JSON list [{id, answer}], letters) and scores them
     * against the key (AnswerSuccessResult): data {test_total = full marks, exam_total = the
     * score, pass_grade, time_consuming = seconds since the start, total_item = questions,
     * answer_item = questions answered, single / many / indefinite / judge = per question type
     * {a = questions, b = right, c = wrong, d = unanswered}}; answer = each question with the
     * key (answer) and the caller's answer (user_answer). Kept while the exam is open.
     */
    private Object answerComplete(Params p) {
        JsonObject member = store.caller(p);
        JsonObject exam = exam(p.integer("id", 0));
        long now = Records.now();
        int state = state(exam, now);
        if (state == NOT_OPEN) {
            throw new ApiError(ApiError.BAD_REQUEST, "该考试未开始，请到开考时间再进入答题");
        }
        JsonObject answers = new JsonObject();
        String text = p.str("answer");
        JsonElement list = text.isEmpty() ? new JsonArray() : new JsonParser().parse(text);
        if (!list.isJsonArray()) {
            throw new ApiError(ApiError.BAD_REQUEST, "答案格式不正确");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            answers.addProperty(str(a, "id"), Records.letters(str(a, "answer")));
        }
        JsonObject result = new JsonObject();
        result.addProperty("exam_id", num(exam, "id"));
        result.addProperty("uid", num(member, "id"));
        result.add("answers", answers);
        JsonObject start = null;
        for (JsonObject row : store.table("exam_starts")) {
            if (str(row, "exam_id").equals(str(exam, "id")) && str(row, "uid").equals(str(member, "id"))) {
                start = row;
            }
        }
        result.addProperty("time_consuming", start == null ? 0 : now - num(start, "create_time"));
        result.addProperty("create_time", now);

        int full = 0;
        int score = 0;
        int answered = 0;
        int[][] counts = new int[4][4];
        for (JsonElement s : subjects(exam)) {
            JsonObject subject = s.getAsJsonObject();
            String given = Records.answerOf(result, subject);
            full += num(subject, "score");
            int type = num(subject, "type");
            int[] c = type >= 1 && type <= 4 ? counts[type - 1] : new int[4];
            c[0]++;
            if (given.isEmpty()) {
                c[3]++;
            } else {
                answered++;
                if (Records.isRight(subject, given)) {
                    score += num(subject, "score");
                    c[1]++;
                } else {
                    c[2]++;
                }
            }
        }
        result.addProperty("score", score);
        if (state == OPEN) {
            JsonObject kept = resultOf(exam, member);
            if (kept != null) {
                store.table("exam_results").remove(kept);
            }
            result.addProperty("id", store.nextId("exam_results"));
            store.table("exam_results").add(result);
        }
        JsonObject data = new JsonObject();
        data.addProperty("test_total", full);
        data.addProperty("exam_total", score);
        data.addProperty("pass_grade", num(exam, "pass_grade"));
        data.addProperty("time_consuming", num(result, "time_consuming"));
        data.addProperty("total_item", subjects(exam).size());
        data.addProperty("answer_item", answered);
        String[] names = {"single", "many", "indefinite", "judge"};
        for (int i = 0; i < names.length; i++) {
            JsonObject counted = new JsonObject();
            for (int j = 0; j < LETTERS.length; j++) {
                counted.addProperty(LETTERS[j], counts[i][j]);
            }
            data.add(names[i], counted);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("answer", analysisOf(exam, result));
        return out;
    }

    /** Each question (AnswerTextBean) with its key and the result's answer, letters upper case. */
    private static JsonArray analysisOf(JsonObject exam, JsonObject result) {
        JsonArray out = new JsonArray();
        for (JsonElement s : subjects(exam)) {
            JsonObject subject = s.getAsJsonObject();
            JsonObject item = question(subject);
            item.addProperty("answer", Records.letters(str(subject, "answer")));
            item.addProperty("user_answer", Records.answerOf(result, subject));
            out.add(item);
        }
        return out;
    }

    /** The analysis of an exam the caller took: its kept result. */
    private Object analysis(Params p) {
        JsonObject member = store.caller(p);
        JsonObject exam = exam(p.integer("id", 0));
        JsonObject result = resultOf(exam, member);
        if (result == null) {
            throw new ApiError(ApiError.NOT_FOUND, "您尚未参加该考试");
        }
        return analysisOf(exam, result);
    }

    /**
     * The ranking of an exam (RankBean), id 0 = the newest exam the organisation has opened: the kept
     * results, best score first, then the shorter time; the caller's own place (my_top 0 when
     * not taken).
     */
    private Object rankList(Params p) {
        JsonObject me = store.caller(p);
        String orgId = p.str("org_id").isEmpty() ? str(me, "organization_id") : p.str("org_id");
        int id = p.integer("id", 0);
        JsonObject exam;
        if (id == 0) {
            exam = null;
            for (JsonObject e : examsFor(orgId)) {
                if (state(e, Records.now()) != NOT_OPEN) {
                    exam = e;
                    break;
                }
            }
        } else {
            exam = exam(id);
        }
        List<JsonObject> results = new ArrayList<>();
        if (exam != null) {
            for (JsonObject row : store.table("exam_results")) {
                if (str(row, "exam_id").equals(str(exam, "id")) && store.member(str(row, "uid")) != null) {
                    results.add(row);
                }
            }
        }
        results.sort(Comparator.comparingInt((JsonObject r) -> -num(r, "score"))
                .thenComparingInt(r -> num(r, "time_consuming")).thenComparingInt(r -> num(r, "id")));
        JsonObject out = new JsonObject();
        out.addProperty("title", exam == null ? "" : str(exam, "title"));
        out.addProperty("total_num", results.size());
        out.addProperty("my_name", str(me, "name"));
        out.addProperty("my_photo", str(me, "photo"));
        out.addProperty("my_fraction", 0);
        out.addProperty("my_top", 0);
        out.addProperty("my_time_consuming", 0);
        JsonArray list = new JsonArray();
        for (int i = 0; i < results.size(); i++) {
            JsonObject r = results.get(i);
            JsonObject m = store.member(str(r, "uid"));
            JsonObject row = new JsonObject();
            row.addProperty("name", str(m, "name"));
            row.addProperty("photo", str(m, "photo"));
            row.addProperty("fraction", num(r, "score"));
            row.addProperty("time_consuming", num(r, "time_consuming"));
            row.addProperty("top", i + 1);
            list.add(row);
            if (str(m, "id").equals(str(me, "id"))) {
                out.addProperty("my_fraction", num(r, "score"));
                out.addProperty("my_top", i + 1);
                out.addProperty("my_time_consuming", num(r, "time_consuming"));
            }
        }
        out.add("rank_list", list);
        return out;
    }

    /** The exams the organisation has, newest first (RankSelect: id, title, startTime, endTime). */
    private Object sceneList(Params p) {
        JsonObject me = store.caller(p);
        String orgId = p.str("org_id").isEmpty() ? str(me, "organization_id") : p.str("org_id");
        JsonArray out = new JsonArray();
        for (JsonObject exam : examsFor(orgId)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", num(exam, "id"));
            item.addProperty("title", str(exam, "title"));
            item.addProperty("startTime", minute(num(exam, "create_time")));
            item.addProperty("endTime", minute(num(exam, "close_time")));
            item.addProperty("check", false);
            out.add(item);
        }
        return out;
    }

    private static String minute(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(Records.ZONE).format(MINUTE);
    }
}
