/*
 * Drives the org tab's activity enrolment, party-affairs disclosure and supervision reports under
 * Robolectric as a logged-in member, then reads the server's store to check what was saved. Each
 * screen is reached through open, which starts MainActivity, switches to the org tab and clicks a
 * grid entry. supervisionForm goes on from there through the notice checkbox and a category to
 * MonitorInfoActivity. Picked files are handed straight to the form's onSuccess as AlbumFile
 * values made by OrgMeetingJobsTest.photo, and each upload is awaited until the latest dialog
 * closes. Store reads and writes take the store's lock.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static com.syralor.zfparth.dangjianyun.jobs.OrgMeetingJobsTest.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollActivity;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.monitor.MonitorActivity;
import com.syralor.zfparth.dangjianyun.activity.org.monitor.MonitorInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.party.OrgPartyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.party.OrgPartyInfoActivity;
import com.syralor.zfparth.stub.server.StubServer;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activities and enrolment, party-affairs disclosure and public supervision,
 * as the seeded member 张建国 of organisation 150.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgActivityJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
    }

    @Test
    public void activitiesInTabsAndEnrolment() throws Exception {
        Jobs.login();
        OrgEnrollActivity list = open("活动报名", OrgEnrollActivity.class);
        // Page 0 lists both activities and page 1 only 党史知识竞赛, so the second tab shows a subset of
        // the first.
        Jobs.waitFor("both tabs", () -> tabShows(list, 0, "红色教育基地参观学习") && tabShows(list, 1, "党史知识竞赛"));
        assertTrue(tabShows(list, 0, "党史知识竞赛"));
        assertFalse(tabShows(list, 1, "红色教育基地参观学习"));

        OrgEnrollInfoActivity info = activity(list, "红色教育基地参观学习");
        // Venue, quota and the enrolled names before enrolling; each name in the list is followed
        // by a comma.
        assertTrue(Jobs.texts(info).containsAll(Arrays.asList("市革命纪念馆", "30人", "赵丽,")));
        // The enrol button has id bt_cancel; after a click it must read 已报名 and be disabled, and
        // reopening the detail shows the member appended to the list.
        TextView enrol = info.findViewById(R.id.bt_cancel);
        Jobs.click(enrol);
        Jobs.waitFor("the enrolment", () -> "已报名".equals(enrol.getText().toString()));
        assertFalse(enrol.isEnabled());
        assertTrue(Jobs.texts(activity(list, "红色教育基地参观学习")).contains("赵丽,张建国,"));
    }

    @Test
    public void partyAffairsDisclosureByTab() throws Exception {
        Jobs.login();
        OrgPartyActivity party = open("党务公开", OrgPartyActivity.class);
        Jobs.waitFor("both tabs", () -> tabShows(party, 0, "2024年上半年发展党员情况公示")
                && tabShows(party, 1, "2024年第二季度党费收缴情况"));
        // Both tab labels show, and a notice of the organisation that belongs to neither tab must
        // not.
        assertTrue(Jobs.texts(party).containsAll(Arrays.asList("组织建设", "党费管理")));
        assertFalse(Jobs.texts(party).contains("第一党支部委员分工公示"));

        Jobs.clickText(party, "2024年第二季度党费收缴情况");
        OrgPartyInfoActivity item = Jobs.next(party, OrgPartyInfoActivity.class);
        Jobs.waitForText(item, "第二季度应缴党费党员五名，已全部按时足额缴纳。");
        assertTrue(Jobs.texts(item).contains("党费收缴明细.xlsx"));
    }

    @Test
    public void supervisionReportFiledWithPhotoAndVideo() throws Exception {
        Jobs.login();
        MonitorInfoActivity form = supervisionForm("违纪违规");
        // A photo and a video picked together; setting TYPE_VIDEO on the second makes it a video,
        // and the saved enclosures keep the pick order with types 1 then 2.
        ArrayList<AlbumFile> files = new ArrayList<>();
        files.add(photo(form, "a.png"));
        AlbumFile video = photo(form, "b.mp4");
        video.setMediaType(AlbumFile.TYPE_VIDEO);
        files.add(video);
        form.onSuccess(files);
        // The upload dialog closing marks the picked files as sent before the form is submitted.
        Jobs.waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        fillIn(form);
        Jobs.click(form, R.id.bt_submit);
        Jobs.waitForToast("上传成功");
        assertTrue(form.isFinishing());
        JsonObject report = lastSupervision();
        assertEquals(104, report.get("class_id").getAsInt());
        assertEquals("食堂采购未公开招标", report.get("title").getAsString());
        assertEquals("后勤服务中心", report.get("reported_company").getAsString());
        assertEquals("某科长", report.get("the_informant").getAsString());
        assertEquals("正科级", report.get("rank").getAsString());
        JsonArray enclosure = report.getAsJsonArray("enclosure");
        assertEquals(2, enclosure.size());
        assertEquals(1, enclosure.get(0).getAsJsonObject().get("type").getAsInt());
        assertEquals(2, enclosure.get(1).getAsJsonObject().get("type").getAsInt());
        // The video's saved address must point under the server's files path.
        assertTrue(enclosure.get(1).getAsJsonObject().get("enclosure_address").getAsString()
                .startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void endedOrFullActivitiesTakeNoEnrolment() throws Exception {
        Jobs.login();
        // Lowering activity 1's quota to 1 makes it full; the final check that its party_list
        // still holds one entry shows the refused enrolment saved nothing.
        synchronized (server.store()) {
            server.store().find("activities", "1").addProperty("quota", 1);
        }
        OrgEnrollActivity list = open("活动报名", OrgEnrollActivity.class);
        Jobs.waitForText(list, "党史知识竞赛");
        OrgEnrollInfoActivity ended = activity(list, "党史知识竞赛");
        assertEquals("已结束", ((TextView) ended.findViewById(R.id.bt_cancel)).getText().toString());
        assertFalse(ended.findViewById(R.id.bt_cancel).isEnabled());

        OrgEnrollInfoActivity full = activity(list, "红色教育基地参观学习");
        Jobs.click(full, R.id.bt_cancel);
        Jobs.waitForToast("报名名额已满");
        // After the refusal the button returns to 确认报名 instead of showing the member as enrolled.
        assertEquals("确认报名", ((TextView) full.findViewById(R.id.bt_cancel)).getText().toString());
        assertEquals(1, enrolled(1).size());
    }

    @Test
    public void supervisionNeedsTheNoticeAgreedAndAllFiveFields() throws Exception {
        Jobs.login();
        MonitorActivity monitor = open("群众监督", MonitorActivity.class);
        // The notice checkbox alone turns the submit button on and off.
        assertFalse(monitor.findViewById(R.id.btn_submit).isEnabled());
        Jobs.click(monitor, R.id.checkbox);
        assertTrue(monitor.findViewById(R.id.btn_submit).isEnabled());
        Jobs.click(monitor, R.id.checkbox);
        assertFalse(monitor.findViewById(R.id.btn_submit).isEnabled());

        MonitorInfoActivity form = supervisionForm("作风问题");
        View submit = form.findViewById(R.id.bt_submit);
        fillIn(form);
        assertTrue(submit.isEnabled());
        // Each of the five fields is cleared in turn, submit must turn off, then the text is
        // restored, so only one field is empty at a time.
        for (int id : new int[]{R.id.edit_title, R.id.edit_company, R.id.edit_targets, R.id.edit_content, R.id.edit_rank}) {
            String text = ((TextView) form.findViewById(id)).getText().toString();
            Jobs.type(form, id, "");
            assertFalse(submit.isEnabled());
            Jobs.type(form, id, text);
        }
        assertTrue(submit.isEnabled());
    }

    @Test
    public void supervisionSendsEachPickedFileOnce() throws Exception {
        Jobs.login();
        MonitorInfoActivity form = supervisionForm("作风问题");
        // Two separate picks of one file each, each awaited until its upload ends; the report must
        // hold two enclosures, with no file sent twice.
        for (String name : new String[]{"a.png", "b.png"}) {
            ArrayList<AlbumFile> files = new ArrayList<>();
            files.add(photo(form, name));
            form.onSuccess(files);
            Jobs.waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        fillIn(form);
        Jobs.click(form, R.id.bt_submit);
        Jobs.waitForToast("上传成功");
        assertEquals(2, lastSupervision().getAsJsonArray("enclosure").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens an item of the org tab's grid. */
    private static <T extends android.app.Activity> T open(String item, Class<T> type) throws Exception {
        // A fresh MainActivity on each call; waiting for the label makes sure the org tab's grid
        // is drawn before the click.
        MainActivity main = Jobs.start(MainActivity.class, null);
        Jobs.click(main, R.id.action_org);
        Jobs.waitForText(main, item);
        Jobs.clickText(main, item);
        return Jobs.next(main, type);
    }

    /**
     * Waits for the title in the detail too, so the returned screen has loaded its data.
     */
    private static OrgEnrollInfoActivity activity(OrgEnrollActivity list, String title) throws Exception {
        Jobs.waitForText(list, title);
        Jobs.clickText(list, title);
        OrgEnrollInfoActivity info = Jobs.next(list, OrgEnrollInfoActivity.class);
        Jobs.waitForText(info, title);
        return info;
    }

    /** The supervision intro agreed to, the category picked: its form. */
    private static MonitorInfoActivity supervisionForm(String category) throws Exception {
        MonitorActivity monitor = open("群众监督", MonitorActivity.class);
        Jobs.click(monitor, R.id.checkbox);
        Jobs.click(monitor, R.id.btn_submit);
        Jobs.waitForText(monitor, category);
        Jobs.clickText(monitor, category);
        MonitorInfoActivity form = Jobs.next(monitor, MonitorInfoActivity.class);
        // The form shows the picked category and starts with submit disabled, since no field is
        // filled yet.
        assertTrue(Jobs.texts(form).contains(category));
        assertFalse(form.findViewById(R.id.bt_submit).isEnabled());
        return form;
    }

    private static void fillIn(MonitorInfoActivity form) {
        Jobs.type(form, R.id.edit_title, "食堂采购未公开招标");
        Jobs.type(form, R.id.edit_company, "后勤服务中心");
        Jobs.type(form, R.id.edit_targets, "某科长");
        Jobs.type(form, R.id.edit_content, "食堂大宗采购未按规定公开招标。");
        Jobs.type(form, R.id.edit_rank, "正科级");
    }

    /** Whether page i of the screen's view pager shows the text. */
    private static boolean tabShows(android.app.Activity activity, int i, String text) {
        // Reads page i through the adapter's getItem and its view; it returns false before the
        // adapter or the view exist, so it can be polled inside waitFor.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        if (pager.getAdapter() == null) {
            return false;
        }
        View page = ((BaseFragmentAdapter) pager.getAdapter()).getItem(i).getView();
        return page != null && Jobs.find(page, text) != null;
    }

    private JsonArray enrolled(int activityId) {
        synchronized (server.store()) {
            // The enrolled list of the activity with that id, read under the store's lock.
            return server.store().find("activities", String.valueOf(activityId)).getAsJsonArray("party_list");
        }
    }

    private JsonObject lastSupervision() {
        // The newest row is last in the table, so this reads the report just submitted; an empty
        // table would throw IndexOutOfBoundsException.
        synchronized (server.store()) {
            java.util.List<JsonObject> rows = server.store().table("supervisions");
            return rows.get(rows.size() - 1);
        }
    }
}
