/*
 * Drives the exam flow from the study tab against a stub server: the pending and taken lists,
 * answering and handing in, the result, the analysis and the ranking. setUp logs in, opens
 * MainActivity and switches to the study tab. exams() then opens TextActivity fresh for each
 * check. answer() walks the list, guide, questions and result, and back-dates the exam_starts rows
 * so that the time taken is fixed. tab and click reach each AnswerListFragment by its "key"
 * argument (1 pending, 2 taken). texts collects the non-empty texts of visible views depth-first.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.study.answer.AnswerAnalysisActivity;
import com.syralor.zfparth.dangjianyun.activity.study.answer.AnswerGuideActivity;
import com.syralor.zfparth.dangjianyun.activity.study.answer.AnswerInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.study.examination.TextActivity;
import com.syralor.zfparth.dangjianyun.activity.study.ranking.RankingActivity;
import com.syralor.zfparth.dangjianyun.activity.study.result.AnswerResultActivity;
import com.syralor.zfparth.dangjianyun.fragment.study.exa.AnswerListFragment;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Exams: the lists of pending and taken exams, answering an exam and its result, the
 * answer analysis and the exam ranking, as the seeded member (张建国, 七一云党委) does them. Seeded
 * exams: 党章党规知识测试 open (4 questions of 25 points, taken by 李红梅 75 and 王志强 100),
 * 党史知识竞赛 finished and taken by the member, 廉洁自律准则测试 finished and not taken,
 * 支部工作条例测试 not yet open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ExamJobsTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
        Jobs.login();
        main = Jobs.start(MainActivity.class, null);
        // Each call removes one recorded start, so later Jobs.next calls meet only the starts that
        // a test causes.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the start the login made
        }
        Jobs.waitForText(main, "第二党支部举办读书分享会"); // the home tab has loaded
        Jobs.click(main, R.id.action_study);
        // im_study appears only once the study tab's view is in place.
        Jobs.waitFor("study tab", () -> main.findViewById(R.id.im_study) != null);
    }

    @Test
    public void examListsOpenEachExamByItsState() throws Exception {
        TextActivity list = exams();
        // A finished exam that the member has not taken stays in the pending tab with its state
        // label; withoutTimes drops the time strings.
        assertEquals(Arrays.asList("支部工作条例测试", "未开始", "党章党规知识测试", "进行中", "廉洁自律准则测试", "已结束"),
                withoutTimes(tab(list, 1)));
        assertEquals(Arrays.asList("党史知识竞赛", "已结束"), withoutTimes(tab(list, 2)));

        click(list, 1, "支部工作条例测试");
        // Confirming the not-yet-open dialog starts nothing and keeps the list open.
        Jobs.click(dialog("该考试未开始，请到开考时间再进入答题!").findViewById(R.id.tv_submit));
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());

        click(list, 1, "廉洁自律准则测试");
        Jobs.click(dialog("该考试已结束，可以正常进行答题，但是不记录到成绩中").findViewById(R.id.tv_submit));
        // The practice path on a finished exam sets text type 2, and the open exam below sets 3.
        assertEquals(2, Account.getTextType());
        AnswerGuideActivity guide = Jobs.next(list, AnswerGuideActivity.class);
        Jobs.waitForText(guide, "-廉洁自律准则测试-");

        list = exams();
        click(list, 1, "党章党规知识测试");
        assertEquals(3, Account.getTextType());
        guide = Jobs.next(list, AnswerGuideActivity.class);
        Jobs.waitForText(guide, "-党章党规知识测试-");
        assertTrue(Jobs.texts(guide).containsAll(Arrays.asList("100分", "4题", "60分", "30分钟")));
    }

    @Test
    public void answeringAnExamScoresItAgainstTheKeyAndShowsTheResult() throws Exception {
        // Answers A, AB, none and A. The result shows 50 because single and judge are right at 25
        // each, multiple AB is wrong and indefinite is unanswered, which the per-kind rows below
        // break down.
        AnswerResultActivity result = answer("党章党规知识测试", 10, "A", "AB", "", "A");
        assertEquals(Arrays.asList("100", "60", "50"),
                texts(result, R.id.tv_total_points, R.id.tv_qualified_points, R.id.tv_answer_points));
        double minutes = Double.parseDouble(text(result, R.id.tv_time));
        // The start was moved 10 minutes back, and the upper bound of 10.2 allows for the seconds
        // the run itself takes.
        assertTrue("time " + minutes, minutes >= 10 && minutes <= 10.2);
        // per kind: questions, right, wrong, unanswered
        assertEquals(Arrays.asList("1", "1", "0", "0"),
                texts(result, R.id.tv_single_a, R.id.tv_single_b, R.id.tv_single_c, R.id.tv_single_d));
        assertEquals(Arrays.asList("1", "0", "1", "0"),
                texts(result, R.id.tv_many_a, R.id.tv_many_b, R.id.tv_many_c, R.id.tv_many_d));
        assertEquals(Arrays.asList("1", "0", "0", "1"), texts(result, R.id.tv_indefinite_a,
                R.id.tv_indefinite_b, R.id.tv_indefinite_c, R.id.tv_indefinite_d));
        assertEquals(Arrays.asList("1", "1", "0", "0"),
                texts(result, R.id.tv_judge_a, R.id.tv_judge_b, R.id.tv_judge_c, R.id.tv_judge_d));

        Jobs.click(result, R.id.bt_brush);
        AnswerAnalysisActivity analysis = Jobs.next(result, AnswerAnalysisActivity.class);
        Jobs.waitForText(analysis, "你的答案：AB");
    }

    @Test
    public void practiceOfAFinishedExamIsScoredButKeepsTheRankingClosed() throws Exception {
        // This exam has two questions, since answer() checks "i/2" on each one.
        AnswerResultActivity result = answer("廉洁自律准则测试", 0, "A", "B");
        assertEquals("50", text(result, R.id.tv_answer_points));

        Jobs.click(result, R.id.bt_order);
        Jobs.click(dialog("考试已经结束，不能进入排行榜").findViewById(R.id.tv_submit));
        assertNull(shadowOf(result).getNextStartedActivity());

        TextActivity list = exams();
        // A practice run leaves the exam in the pending tab and does not move it to taken.
        assertTrue(tab(list, 1).contains("廉洁自律准则测试"));
        assertFalse(tab(list, 2).contains("廉洁自律准则测试"));
    }

    @Test
    public void aTakenExamOpensItsAnalysis() throws Exception {
        TextActivity list = exams();
        click(list, 2, "党史知识竞赛");
        // peekNextStartedActivity leaves the start in place for Jobs.next; the wait covers the
        // analysis opening only after the list's own work finishes.
        Jobs.waitFor("analysis", () -> shadowOf(list).peekNextStartedActivity() != null);
        AnswerAnalysisActivity analysis = Jobs.next(list, AnswerAnalysisActivity.class);
        Jobs.waitForText(analysis, "1. 中国共产党第一次全国代表大会召开于哪一年？");
        List<String> shown = Jobs.texts(analysis);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("B. 1921年", "正确答案：B", "你的答案：B",
                "2. 遵义会议确立了毛泽东同志在党中央和红军的领导地位。", "正确答案：A", "你的答案：A")));
    }

    @Test
    public void theRankingShowsTheMembersRowAndSwitchesExams() throws Exception {
        // Scores 75: A, ABC and A match the key that the other tests show, so ABC on the
        // indefinite question is the one miss.
        AnswerResultActivity result = answer("党章党规知识测试", 5, "A", "ABC", "ABC", "A");
        Jobs.click(result, R.id.bt_order);
        RankingActivity ranking = Jobs.next(result, RankingActivity.class);
        Jobs.waitForText(ranking, "考试总人数3人");
        List<String> shown = Jobs.texts(ranking);
        // Element 0 is skipped; the rows read rank, name, NO., time and score, with 王志强's 100
        // first and the member second.
        assertEquals(Arrays.asList("党章党规知识测试", "考试总人数3人", "切换考试", "1", "王志强", "NO.1", "10分00秒", "100",
                "2", "张建国", "NO.2"), shown.subList(1, 12));
        // The member's own row also closes the list: rank 2, name, then the score 75分 as the last
        // text.
        assertEquals(Arrays.asList("2", "张建国"), shown.subList(shown.size() - 4, shown.size() - 2));
        assertEquals("75分", shown.get(shown.size() - 1));

        // the exams to switch to come in their own answer: the button opens them once they are back
        Jobs.waitFor("the exams to switch to", () -> {
            // Clicked again on every try until the dialog shows, because the exam list for it
            // arrives separately.
            Jobs.click(ranking, R.id.submit);
            return shown("党史知识竞赛") != null;
        });
        Dialog exams = dialog("党史知识竞赛");
        assertEquals(Arrays.asList("支部工作条例测试", "党章党规知识测试", "党史知识竞赛", "廉洁自律准则测试"), texts(
                exams.getWindow().getDecorView()));
        Jobs.clickText(exams.getWindow().getDecorView(), "党史知识竞赛");
        // 党史知识竞赛 has only the member as a taker, with five minutes and 100 points.
        Jobs.waitForText(ranking, "考试总人数1人");
        shown = Jobs.texts(ranking);
        assertEquals(Arrays.asList("1", "张建国", "05分00秒", "100分"), shown.subList(shown.size() - 4, shown.size()));
    }

    @Test
    public void anExamIsNotStartedBeforeItOpens() throws Exception {
        // Key 3 opens 支部工作条例测试, as the guide title confirms.
        Intent intent = new Intent(main, AnswerGuideActivity.class).putExtra("key", 3);
        AnswerGuideActivity guide = Jobs.start(AnswerGuideActivity.class, intent);
        Jobs.waitForText(guide, "-支部工作条例测试-");
        Jobs.click(guide, R.id.btn_submit);
        Jobs.waitForToast("该考试未开始，请到开考时间再进入答题");
        assertFalse(guide.isFinishing());
        // Refusing a not-yet-open exam writes no start row.
        assertTrue(server.store().table("exam_starts").isEmpty());
    }

    @Test
    public void aHandedInExamMovesToTheTakenListWithItsAnswers() throws Exception {
        // Answering only the first question with a wrong B still moves the exam to the taken tab.
        answer("党章党规知识测试", 0, "B", "", "", "");
        TextActivity list = exams();
        assertEquals(Arrays.asList("支部工作条例测试", "廉洁自律准则测试"), titles(tab(list, 1)));
        assertEquals(Arrays.asList("党章党规知识测试", "党史知识竞赛"), titles(tab(list, 2)));
        click(list, 2, "党章党规知识测试");
        Jobs.waitFor("analysis", () -> shadowOf(list).peekNextStartedActivity() != null);
        AnswerAnalysisActivity analysis = Jobs.next(list, AnswerAnalysisActivity.class);
        Jobs.waitForText(analysis, "你的答案：B");
        List<String> shown = Jobs.texts(analysis);
        // Each question fills seven texts, so elements 6–7 belong to question 1 and elements 13–14
        // to question 2, whose blank shows as 未作答.
        assertEquals(Arrays.asList("正确答案：A", "你的答案：B"), shown.subList(6, 8));
        assertEquals(Arrays.asList("正确答案：ABC", "你的答案：未作答"), shown.subList(13, 15));
    }

    // ------------------------------------------------------------------ helpers

    /** The exam list, opened from the study tab. */
    private TextActivity exams() throws Exception {
        Jobs.click(main, R.id.im_study);
        TextActivity list = Jobs.next(main, TextActivity.class);
        // Both tabs must have rows before the list is used, since their fragments fill separately.
        Jobs.waitFor("exam lists", () -> tab(list, 1).size() > 0 && tab(list, 2).size() > 0);
        return list;
    }

    /**
     * Opens the pending exam (confirming the practice dialog of a finished one), starts it, gives
     * the answers (letters per question, "" for none) and hands them in; the member started
     * minutesAgo minutes before handing in.
     */
    private AnswerResultActivity answer(String exam, int minutesAgo, String... letters) throws Exception {
        TextActivity list = exams();
        click(list, 1, exam);
        // Only a finished exam shows this practice dialog; an open exam goes straight to the
        // guide.
        Dialog practice = shown("该考试已结束，可以正常进行答题，但是不记录到成绩中");
        if (practice != null) {
            Jobs.click(practice.findViewById(R.id.tv_submit));
        }
        AnswerGuideActivity guide = Jobs.next(list, AnswerGuideActivity.class);
        Jobs.waitForText(guide, "-" + exam + "-");
        Jobs.click(guide, R.id.btn_submit);
        // The guide finishes once the start has gone through, and only then is the exam_starts row
        // there to edit.
        Jobs.waitFor("start", guide::isFinishing);
        synchronized (server.store()) {
            for (JsonObject start : server.store().table("exam_starts")) {
                // Moves every start back by minutesAgo*60 seconds; for example, 10 gives 600 s, so
                // the result reads about 10 minutes.
                start.addProperty("create_time", start.get("create_time").getAsLong() - minutesAgo * 60L);
            }
        }
        AnswerInfoActivity questions = Jobs.next(guide, AnswerInfoActivity.class);
        int[] options = {R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d};
        for (int i = 0; i < letters.length; i++) {
            // The counter reads "i/n", for example "2/4", so the number of letters given must
            // equal the exam's question count.
            assertEquals((i + 1) + "/" + letters.length, text(questions, R.id.tv_number));
            for (char letter : letters[i].toCharArray()) {
                // letter - 'A' maps A–D to indexes 0–3 of the option ids.
                Jobs.click(questions, options[letter - 'A']);
            }
            Jobs.click(questions, R.id.bt_next);
        }
        Jobs.click(questions, R.id.bt_submit);
        // Hand-in needs this confirmation dialog before the result opens.
        Jobs.click(dialog("确定交卷吗？").findViewById(R.id.tv_submit));
        Jobs.waitFor("result", questions::isFinishing);
        return Jobs.next(questions, AnswerResultActivity.class);
    }

    /** The texts of the exam list tab (1 pending, 2 taken). */
    private static List<String> tab(TextActivity list, int status) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // A fragment whose view is not yet created is passed over, and with no match an empty
            // list comes back.
            if (f instanceof AnswerListFragment && f.getArguments().getInt("key") == status && f.getView() != null) {
                return texts(f.getView().findViewById(R.id.recycler));
            }
        }
        return new ArrayList<>();
    }

    private static void click(TextActivity list, int status, String title) throws Exception {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Clicks the title in every fragment with that key.
            if (f instanceof AnswerListFragment && f.getArguments().getInt("key") == status) {
                Jobs.clickText(f.getView(), title);
            }
        }
    }

    private static List<String> withoutTimes(List<String> texts) {
        // Drops entries that begin with four digits and '-', the list's time strings; the passed
        // list is changed in place.
        texts.removeIf(t -> t.matches("\\d{4}-.*"));
        return texts;
    }

    private static List<String> titles(List<String> texts) {
        // Also drops the state labels, leaving the titles only.
        texts.removeIf(t -> t.matches("\\d{4}-.*|未开始|进行中|已结束"));
        return texts;
    }

    /** The shown dialog that shows the text, or null. */
    private static Dialog shown(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The text need only be contained in one of the dialog's visible texts, and the first
            // showing dialog that matches is returned.
            if (d.isShowing() && texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text))) {
                return d;
            }
        }
        return null;
    }

    private static Dialog dialog(String text) {
        Dialog d = shown(text);
        assertTrue("no dialog shows " + text, d != null);
        return d;
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static List<String> texts(Activity activity, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(activity, id));
        }
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(String.valueOf(((TextView) view).getText()));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
