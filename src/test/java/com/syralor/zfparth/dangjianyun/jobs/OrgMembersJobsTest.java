/*
 * Exercises the org-tab screens under Robolectric against the StubServer from Jobs.server(), whose
 * seeded data fixes every count and name the tests expect. Covered are the party-member management
 * tree and its search, a member list filtered on the device, birthdays and blessings, the
 * my-organisation page, and a member deleted while listed. setUp logs in, starts MainActivity and
 * switches to the org tab before each test, so each test begins from that tab. The helpers read
 * views by id or by shown text. Reads and edits of server.store() hold its lock so they do not
 * interleave with the server's handling of the app's requests.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.org.birthday.OrgBirthdayActivity;
import com.syralor.zfparth.dangjianyun.activity.org.birthday.OrgBirthdayInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.birthday.OrgBirthdayOtherActivity;
import com.syralor.zfparth.dangjianyun.activity.org.manage.PartyManagerActivity;
import com.syralor.zfparth.dangjianyun.activity.org.manage.PartyManagerResultActivity;
import com.syralor.zfparth.dangjianyun.activity.org.manage.PartyManagerUserActivity;
import com.syralor.zfparth.dangjianyun.activity.org.manage.PartyManagerUserInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.user.OrgActivity;
import com.syralor.zfparth.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Party-member management, birthday wishes and my organisation, reached from the org
 * tab (and the user tab) as the seeded member of the top organisation.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgMembersJobsTest {
    /**
     * The main screen from setUp; openManager and the birthday and my-organisation tests click
     * their entries here.
     */
    private MainActivity main;
    /**
     * Kept so tests can check or edit server.store() directly.
     */
    private StubServer server;

    /**
     * Waiting for "党员管理" makes sure the org tab's entries are drawn before a test clicks them.
     */
    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
        Jobs.login();
        main = Jobs.start(MainActivity.class, null);
        Jobs.click(main, R.id.action_org);
        Jobs.waitForText(main, "党员管理");
    }

    @Test
    public void organisationTreeDrilledDownAndBackUp() throws Exception {
        // Counts shrink with each level down: 5 members at the top organisation, 3 in the branch,
        // 1 in the group.
        PartyManagerActivity manager = openManager();
        Jobs.waitForText(manager, "共5人");
        Jobs.clickText(manager, "机关第一党支部");
        Jobs.waitForText(manager, "第一党小组");
        assertEquals("共3人", text(manager, R.id.tv_number));
        Jobs.clickText(manager, "第一党小组");
        Jobs.waitFor("the group", () -> "第一党小组".equals(text(manager, R.id.tv_org_name)));
        assertEquals("共1人", text(manager, R.id.tv_number));
        // While below the top, home goes up one level instead of closing the screen: group to
        // branch, then branch to top.
        shadowOf(manager).clickMenuItem(android.R.id.home);
        Jobs.waitFor("back to the branch", () -> "机关第一党支部".equals(text(manager, R.id.tv_org_name)));
        shadowOf(manager).clickMenuItem(android.R.id.home);
        Jobs.waitFor("back to the top", () -> "七一云党委".equals(text(manager, R.id.tv_org_name)));
        assertTrue(has(manager, "离退休党支部"));
        // The third press comes at the top, where there is no level left to go up to, so the
        // screen finishes.
        shadowOf(manager).clickMenuItem(android.R.id.home);
        assertTrue(manager.isFinishing());
    }

    @Test
    public void searchByNameShowsOrganisationsAndMembersAndAMembersDetail() throws Exception {
        PartyManagerActivity manager = openManager();
        Jobs.waitForText(manager, "共5人");
        // A keyword of blanks only is refused with a toast and opens no result screen.
        search(manager, "  ");
        Jobs.waitForToast("请输入关键字");
        // "支部" matches the three branch names but not the group "第一党小组", which lacks that word.
        search(manager, "支部");
        PartyManagerResultActivity orgs = Jobs.next(manager, PartyManagerResultActivity.class);
        Jobs.waitForText(orgs, "机关第二党支部");
        assertTrue(has(orgs, "机关第一党支部") && has(orgs, "离退休党支部") && !has(orgs, "第一党小组"));
        Jobs.clickText(orgs, "机关第二党支部");
        // Picking an organisation result opens a fresh management screen rooted at that branch,
        // with its own count of 1.
        PartyManagerActivity branch = Jobs.next(orgs, PartyManagerActivity.class);
        Jobs.waitFor("the chosen branch", () -> "机关第二党支部".equals(text(branch, R.id.tv_org_name)));
        assertEquals("共1人", text(branch, R.id.tv_number));

        // The second search runs from the first management screen again; "李" finds members, not
        // organisations.
        search(manager, "李");
        PartyManagerResultActivity members = Jobs.next(manager, PartyManagerResultActivity.class);
        Jobs.waitForText(members, "李红梅");
        Jobs.clickText(members, "李红梅");
        PartyManagerUserInfoActivity member = Jobs.next(members, PartyManagerUserInfoActivity.class);
        Jobs.waitForText(member, "组织委员");
        assertTrue(has(member, "李红梅") && has(member, "女") && has(member, "本科") && has(member, "在职"));
    }

    @Test
    public void anOrganisationsMembersFoundByNameLocally() throws Exception {
        PartyManagerActivity manager = openManager();
        Jobs.waitForText(manager, "机关第一党支部");
        // The number cell of a row, rather than the row itself, opens that organisation's member
        // list; row() confines findViewById to that one row so it does not hit the first tv_number
        // on screen.
        Jobs.click(row(manager, "机关第一党支部").findViewById(R.id.tv_number));
        PartyManagerUserActivity users = Jobs.next(manager, PartyManagerUserActivity.class);
        Jobs.waitForText(users, "孙立平");
        // The branch lists its own members only; 张建国 belongs elsewhere and is absent.
        assertTrue(has(users, "李红梅") && has(users, "王志强") && !has(users, "张建国"));
        // Typing filters without Enter or a server call: "王" leaves only 王志强, and clearing the box
        // restores all members.
        Jobs.type(users, R.id.et_search, "王");
        Jobs.waitFor("local search", () -> !has(users, "李红梅"));
        assertTrue(has(users, "王志强") && !has(users, "孙立平"));
        Jobs.type(users, R.id.et_search, "");
        Jobs.waitForText(users, "孙立平");
    }

    @Test
    public void birthdaysOfADaySendABlessingAndMyBirthday() throws Exception {
        Jobs.clickText(main, "党员生日");
        OrgBirthdayActivity birthdays = Jobs.next(main, OrgBirthdayActivity.class);
        Jobs.waitForText(birthdays, "人过生日");
        // The screen first loads today's birthdays; picking 31 December 2020 triggers a second
        // load.
        Jobs.click(birthdays, R.id.tv_date);
        Jobs.pickDate(2020, 12, 31);
        Jobs.waitForText(birthdays, "2020年12月31日");
        // today's answer came first; the chosen day's is in once its loading closes
        Jobs.waitFor("the chosen day", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(has(birthdays, "共0人过生日"));
        // Clicking "30" inside the calendar view only keeps the click off any other "30" text on
        // the screen.
        Jobs.clickText(birthdays.findViewById(R.id.calendarView), "30");
        Jobs.waitForText(birthdays, "孙立平");
        assertTrue(has(birthdays, "共1人过生日") && has(birthdays, "第一党小组"));

        Jobs.clickText(birthdays, "孙立平");
        OrgBirthdayOtherActivity other = Jobs.next(birthdays, OrgBirthdayOtherActivity.class);
        Jobs.waitForText(other, "已收到0条祝福");
        // Picking a preset blessing and sending it raises the received count from 0 to 1 and lists
        // the sender 张建国.
        Jobs.clickText(other, "祝同志生日快乐，阖家幸福！");
        Jobs.click(other, R.id.bt_send);
        Jobs.waitForToast("祝福已送出");
        Jobs.waitForText(other, "已收到1条祝福");
        assertTrue(has(other, "张建国"));
        // Blessing "3" is the one just sent; its member and content ids are checked as the server
        // stored them.
        synchronized (server.store()) {
            JsonObject sent = server.store().find("blessings", "3");
            assertEquals(5, sent.get("party_member_id").getAsInt());
            assertEquals(3, sent.get("content_id").getAsInt());
        }

        // tv_birthday opens the logged-in member's own birthday page, which shows the seeded
        // blessing from 王志强.
        Jobs.click(birthdays, R.id.tv_birthday);
        OrgBirthdayInfoActivity mine = Jobs.next(birthdays, OrgBirthdayInfoActivity.class);
        Jobs.waitForText(mine, "收到1条祝福");
        assertTrue(has(mine, "生日：06月18日") && has(mine, "王志强") && has(mine, "祝同志生日快乐，阖家幸福！"));
    }

    @Test
    public void myOrganisationFromTheOrgTabAndTheUserTab() throws Exception {
        Jobs.clickText(main, "我的组织");
        OrgActivity org = Jobs.next(main, OrgActivity.class);
        Jobs.waitForText(org, "党员 5 人");
        assertTrue(has(org, "七一云党委") && has(org, "山东省济南市历下区解放路1号"));
        assertTrue(has(org, "组织委员") && has(org, "赵丽"));

        // The user tab's org-info row opens the same organisation page, checked here by its
        // description text.
        Jobs.click(main, R.id.action_user);
        Jobs.click(main, R.id.ll_org_info);
        Jobs.waitForText(Jobs.next(main, OrgActivity.class), "七一云党委下设三个党支部");
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void aMemberGoneFromTheServerToastsWhy() throws Exception {
        PartyManagerActivity manager = openManager();
        Jobs.waitForText(manager, "共5人");
        search(manager, "王");
        PartyManagerResultActivity members = Jobs.next(manager, PartyManagerResultActivity.class);
        Jobs.waitForText(members, "王志强");
        synchronized (server.store()) {
            // Member "3" is deleted after the list is shown, so the info screen's own request
            // fails and shows the server's message.
            server.store().table("members").remove(server.store().member("3"));
        }
        Jobs.clickText(members, "王志强");
        Jobs.next(members, PartyManagerUserInfoActivity.class);
        Jobs.waitForToast("党员不存在");
    }

    // ------------------------------------------------------------------ helpers

    private PartyManagerActivity openManager() throws Exception {
        Jobs.clickText(main, "党员管理");
        return Jobs.next(main, PartyManagerActivity.class);
    }

    /** Types the keyword into the search box and presses Enter. */
    private static void search(Activity activity, String keyword) throws Exception {
        EditText box = activity.findViewById(R.id.et_search);
        box.requestFocus();
        shadowOf(activity).setCurrentFocus(box);
        Jobs.type(activity, R.id.et_search, keyword);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is not on screen or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean has(Activity activity, String text) {
        // Matches substrings of any shown text, so "共1人过生日" also counts a text that merely
        // contains it.
        return Jobs.texts(activity).stream().anyMatch(t -> t.contains(text));
    }

    /** The list row that shows the text. */
    private static View row(Activity activity, String text) {
        // Finds the text's view, then climbs parents until the next parent is the RecyclerView, so
        // the result is the whole list row holding that text.
        View view = Jobs.find(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
