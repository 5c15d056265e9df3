/*
 * Drives real activities through the Jobs helpers against a stub server reseeded before each test:
 * start a screen, type, click, then take the activity it started with Jobs.next. Server answers
 * arrive off the main thread, so steps wait on a toast, a shown text or isFinishing rather than
 * asserting at once. The private submit and register helpers share the registration path: open it
 * from login, request an SMS code that is read back from the server, then send an invitation code.
 * Results are checked in the UI, in Account and in server.store(), which is read while holding its
 * lock.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.account.CheckPhoneActivity;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.account.PartyActivity;
import com.syralor.zfparth.dangjianyun.activity.account.RegisterActivity;
import com.syralor.zfparth.dangjianyun.activity.account.ResetPasswordActivity;
import com.syralor.zfparth.dangjianyun.activity.account.RetrievePasswordActivity;
import com.syralor.zfparth.dangjianyun.activity.account.UserActivity;
import com.syralor.zfparth.dangjianyun.activity.user.SetActivity;
import com.syralor.zfparth.dangjianyun.activity.user.UpdatePasActivity;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

/** The account jobs, each through the screens a user goes through. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps registrations, applications and password changes made by
        // one test out of the next.
        server = Jobs.server();
    }

    @Test
    public void logInShowsTheMembersOrganisation() throws Exception {
        MainActivity main = Jobs.start(MainActivity.class, null);
        // Logged out, the user tab starts LoginActivity instead of switching tabs.
        Jobs.click(main, R.id.action_user);
        LoginActivity login = Jobs.next(main, LoginActivity.class);
        Jobs.type(login, R.id.edit_phone, "13800000002");
        // Submit stays disabled with only the phone filled; typing the password enables it.
        assertFalse(login.findViewById(R.id.btn_submit).isEnabled());
        Jobs.type(login, R.id.edit_password, "654321");
        assertTrue(login.findViewById(R.id.btn_submit).isEnabled());
        Jobs.click(login, R.id.btn_submit);
        // A wrong password ends in the server's error toast and Account stays logged out.
        Jobs.waitForToast("密码错误");
        assertFalse(Account.isLogin());

        // Only the password is retyped; the phone typed above stays, and that member belongs to
        // organisation 151.
        Jobs.type(login, R.id.edit_password, Jobs.PASSWORD);
        Jobs.click(login, R.id.btn_submit);
        Jobs.waitForToast("登录成功");
        MainActivity home = Jobs.next(login, MainActivity.class);
        Jobs.waitForText(home, "机关第一党支部");
        assertEquals("151", Account.getOrgId());
    }

    @Test
    public void registerLeadsToTheProfileForm() throws Exception {
        // A new phone with a valid invitation code reaches the profile form, which already shows
        // the code's organisation.
        UserActivity user = Jobs.next(register("13900000009", "ZB152"), UserActivity.class);
        Jobs.waitForText(user, "机关第二党支部");
    }

    @Test
    public void anEmptyOrUnknownInvitationCodeShowsTheServersMessage() throws Exception {
        // An empty and an unknown code each get the server's message as a toast, and the screen
        // stays open; submit opens a new login and register screen each time.
        RegisterActivity register = submit("13900000009", "");
        Jobs.waitForToast("请输入邀请码");
        assertFalse(register.isFinishing());
        register = submit("13900000008", "ZB999");
        Jobs.waitForToast("邀请码不存在");
        assertFalse(register.isFinishing());
    }

    @Test
    public void theJoinDatePickerOpensOnTodayAndCanPickIt() throws Exception {
        UserActivity user = Jobs.next(register("13900000007", "ZB152"), UserActivity.class);
        // Confirming without moving the wheels keeps the picker's opening day, so the field holds
        // today in yyyy-MM-dd, the form LocalDate.toString gives.
        pick(user, R.id.tv_org_time);
        assertEquals(LocalDate.now().toString(), text(user, R.id.tv_org_time));
    }

    @Test
    public void phoneOfAMemberIsConfirmedBeforeGoingOn() throws Exception {
        // For a phone that already has an account, registration starts CheckPhoneActivity instead;
        // the intent is kept so that screen can be started twice.
        Intent intent = shadowOf(register("13800000003", "ZB152")).getNextStartedActivity();
        assertEquals(CheckPhoneActivity.class.getName(), intent.getComponent().getClassName());
        CheckPhoneActivity check = Jobs.start(CheckPhoneActivity.class, intent);
        // The screen shows the last four digits of the phone and the linked account's name as the
        // server masks it.
        Jobs.waitForText(check, "该尾号0003手机已关联账号 “王--”");
        // The back button goes on to the profile form rather than back.
        Jobs.click(check, R.id.bt_back);
        Jobs.waitForText(Jobs.next(check, UserActivity.class), "机关第二党支部");

        // A second screen from the same intent: confirming sends the user to login and finishes
        // it.
        CheckPhoneActivity again = Jobs.start(CheckPhoneActivity.class, intent);
        Jobs.click(again, R.id.bt_submit);
        Jobs.next(again, LoginActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void completeTheProfileRegistersTheMember() throws Exception {
        UserActivity user = Jobs.next(register("13900000008", "ZB152"), UserActivity.class);
        // the organisation's name is cleared here and typed last
        Jobs.type(user, R.id.edit_org_name, "");
        Jobs.type(user, R.id.edit_user_name, "周新");
        Jobs.type(user, R.id.edit_org_card, "370102199001010011");
        Jobs.type(user, R.id.edit_password, "abc123");
        // The nation list is loaded from the server, so the tap and confirm are retried until the
        // field shows the first choice.
        Jobs.waitFor("nations", () -> {
            pick(user, R.id.tv_org_nation);
            return "汉族".contentEquals(((TextView) user.findViewById(R.id.tv_org_nation)).getText());
        });
        Jobs.click(user, R.id.tv_org_time);
        // pickDate drags each wheel by the difference from today, so the field ends up as
        // 2020-12-31.
        Jobs.pickDate(2020, 12, 31);
        pick(user, R.id.tv_org_duty);
        pick(user, R.id.tv_org_status);
        // Submit stays disabled while the organisation name is empty, even with the pickers
        // filled.
        assertFalse(user.findViewById(R.id.bt_submit).isEnabled());
        pick(user, R.id.tv_org_education);
        // The pickers confirm their first entry; joining the four values into one string makes one
        // failure show them all.
        assertEquals("[党委书记, 在职, 小学, 2020-12-31]", "[" + text(user, R.id.tv_org_duty) + ", "
                + text(user, R.id.tv_org_status) + ", " + text(user, R.id.tv_org_education) + ", "
                + text(user, R.id.tv_org_time) + "]");
        assertFalse(user.findViewById(R.id.bt_submit).isEnabled());
        Jobs.type(user, R.id.edit_org_name, "机关第二党支部");
        // Filling in the organisation name is the last step that enables submit.
        assertTrue(user.findViewById(R.id.bt_submit).isEnabled());
        Jobs.click(user, R.id.bt_submit);
        // On success the form finishes and starts MainActivity, which shows the member's
        // organisation.
        Jobs.waitFor("registered", user::isFinishing);
        MainActivity main = Jobs.next(user, MainActivity.class);
        Jobs.waitForText(main, "机关第二党支部");
        assertEquals("周新", Account.getUser().getName());
        // Server threads write the store, so it is read under its lock; the first education choice
        // is stored as "1".
        synchronized (server.store()) {
            JsonObject member = server.store().memberByPhone("13900000008");
            assertEquals("abc123", member.get("password").getAsString());
            assertEquals(152, member.get("organization_id").getAsInt());
            assertEquals("1", member.get("edu").getAsString());
        }
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        LoginActivity login = Jobs.start(LoginActivity.class, null);
        Jobs.click(login, R.id.tv_forget);
        // The retrieve screen needs the phone and the SMS code the server made for it; on success
        // it finishes and starts the reset screen.
        RetrievePasswordActivity retrieve = Jobs.next(login, RetrievePasswordActivity.class);
        Jobs.type(retrieve, R.id.edit_phone, "13800000004");
        Jobs.type(retrieve, R.id.edit_code, smsCode(retrieve, "13800000004"));
        Jobs.click(retrieve, R.id.btn_submit);
        Jobs.waitFor("reset screen", retrieve::isFinishing);
        ResetPasswordActivity reset = Jobs.next(retrieve, ResetPasswordActivity.class);
        Jobs.type(reset, R.id.edit_password, "new-pass1");
        Jobs.type(reset, R.id.edit_register_password, "new-pass2");
        Jobs.click(reset, R.id.btn_submit);
        // A mismatched confirmation gives a toast; only the confirmation is then retyped.
        Jobs.waitForToast("两次的密码不一致");
        Jobs.type(reset, R.id.edit_register_password, "new-pass1");
        Jobs.click(reset, R.id.btn_submit);
        Jobs.waitFor("reset", reset::isFinishing);

        // The login screen from the start of the test is reused to prove the new password works;
        // this member belongs to organisation 152.
        Jobs.type(login, R.id.edit_phone, "13800000004");
        Jobs.type(login, R.id.edit_password, "new-pass1");
        Jobs.click(login, R.id.btn_submit);
        Jobs.waitForToast("登录成功");
        assertEquals("152", Account.getOrgId());
    }

    @Test
    public void applyToRegisterAnOrganisation() throws Exception {
        LoginActivity login = Jobs.start(LoginActivity.class, null);
        // This link on the login screen opens the application form for registering an
        // organisation.
        Jobs.click(login, R.id.tv_send);
        PartyActivity party = Jobs.next(login, PartyActivity.class);
        Jobs.type(party, R.id.edit_org_name, "城西社区党支部");
        Jobs.type(party, R.id.edit_name, "吴敏");
        Jobs.type(party, R.id.edit_phone, "13900000006");
        Jobs.type(party, R.id.edit_code, smsCode(party, "13900000006"));
        Jobs.click(party, R.id.bt_submit);
        // The result dialog only appears after the server answers, so the test waits until its
        // content view exists.
        Jobs.waitFor("dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("你的组织入驻已提交"));
        // Confirming the dialog finishes the form, and the application is stored under its phone.
        Jobs.click(dialog.findViewById(R.id.tv_submit));
        assertTrue(party.isFinishing());
        synchronized (server.store()) {
            JsonObject apply = server.store().findBy("applications", "phone", "13900000006");
            assertEquals("城西社区党支部", apply.get("organization_name").getAsString());
            assertEquals("吴敏", apply.get("name").getAsString());
        }
    }

    @Test
    public void changePasswordWhileLoggedIn() throws Exception {
        Jobs.login();
        SetActivity set = openSettings();
        Jobs.click(set, R.id.tv_up_password);
        UpdatePasActivity update = Jobs.next(set, UpdatePasActivity.class);
        // This field takes the old password; a mismatched new pair is reported before the wrong
        // old one.
        Jobs.type(update, R.id.edit_old_phone, "000000");
        Jobs.type(update, R.id.edit_new_password, "pass-2");
        Jobs.type(update, R.id.edit_password_ok, "pass-3");
        Jobs.click(update, R.id.bt_submit);
        Jobs.waitForToast("两次输入的密码不一致");
        Jobs.type(update, R.id.edit_password_ok, "pass-2");
        Jobs.click(update, R.id.bt_submit);
        // A wrong old password keeps the screen open, and the stored password is unchanged until
        // the correct one is typed.
        Jobs.waitForToast("原密码错误");
        assertFalse(update.isFinishing());
        Jobs.type(update, R.id.edit_old_phone, Jobs.PASSWORD);
        Jobs.click(update, R.id.bt_submit);
        Jobs.waitFor("changed", update::isFinishing);
        synchronized (server.store()) {
            assertEquals("pass-2", server.store().memberByPhone(Jobs.PHONE).get("password").getAsString());
        }
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        // Account.load rereads the stored login, so the phone check covers what a later start
        // would see.
        Jobs.login();
        // the kept member is read back after a fresh load, as at the next start
        Account.load(org.robolectric.RuntimeEnvironment.getApplication());
        assertEquals(Jobs.PHONE, Account.getUser().getPhone());
        // A 3 KB file in the cache dir makes sure the shown cache size is not 0K before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(
                org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg"))) {
            out.write(new byte[3 * 1024]);
        }
        SetActivity set = openSettings();
        assertNotEquals("0K", text(set, R.id.tv_user_info_status));
        // Clearing asks first in a dialog; only its confirm empties the cache, and the size then
        // shows 0K.
        Jobs.click(set, R.id.tv_clear_system);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("清除缓存会导致下载的内容删除，是否删除", text(dialog.findViewById(R.id.tv_content)));
        Jobs.click(dialog.findViewById(R.id.tv_submit));
        assertEquals("0K", text(set, R.id.tv_user_info_status));

        // Logging out clears the stored account: after a reload there is no login and no phone.
        Jobs.click(set, R.id.bt_submit);
        Account.load(org.robolectric.RuntimeEnvironment.getApplication());
        assertFalse(Account.isLogin());
        assertEquals(null, Account.getUser().getPhone());
        // Logout returns to MainActivity on the home tab, where the study tab again asks for a
        // login.
        MainActivity main = Jobs.next(set, MainActivity.class);
        assertFalse(Account.isLeave());
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertEquals(R.id.action_home, navigation.getSelectedItemId());
        Jobs.click(main, R.id.action_study);
        Jobs.next(main, LoginActivity.class);
    }

    /** Registers the phone from the login screen until the invitation code's answer closes the screen. */
    private RegisterActivity register(String phone, String invitation) throws Exception {
        // The invitation answer comes from the server; only an accepted code finishes the screen,
        // which is why failures use submit directly.
        RegisterActivity register = submit(phone, invitation);
        Jobs.waitFor("invitation answer", register::isFinishing);
        return register;
    }

    /** Fills in the registration screen, opened from the login screen, and submits it. */
    private RegisterActivity submit(String phone, String invitation) throws Exception {
        LoginActivity login = Jobs.start(LoginActivity.class, null);
        Jobs.click(login, R.id.tv_register);
        RegisterActivity register = Jobs.next(login, RegisterActivity.class);
        // Asking for a code with an empty phone only gives a toast; this proves the check runs
        // before the phone is typed.
        Jobs.click(register, R.id.tv_code);
        Jobs.waitForToast("电话号码不能为空");
        Jobs.type(register, R.id.edit_phone, phone);
        Jobs.type(register, R.id.edit_code, smsCode(register, phone));
        // The countdown text shows that the code request was accepted.
        Jobs.waitForText(register, "秒后重新获取");
        Jobs.type(register, R.id.edit_invitation_code, invitation);
        Jobs.click(register, R.id.bt_submit);
        return register;
    }

    /** Taps 获取验证码 and reads the code the server made for the phone. */
    private String smsCode(Activity screen, String phone) throws Exception {
        Jobs.click(screen, R.id.tv_code);
        // lastSmsCode stays null until the server has handled the request for that phone.
        Jobs.waitFor("sms code", () -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    /** From the User tab of the main screen to the settings. */
    private SetActivity openSettings() throws Exception {
        MainActivity main = Jobs.start(MainActivity.class, null);
        // Settings open from the user tab's settings row, which needs a logged-in member.
        Jobs.click(main, R.id.action_user);
        Jobs.click(main, R.id.ll_setting);
        return Jobs.next(main, SetActivity.class);
    }

    /** Opens a picker by tapping its field and confirms the first choice. */
    private static void pick(Activity activity, int field) throws Exception {
        Jobs.click(activity, field);
        // The last dialog may be missing or closed when a list is not loaded yet; then nothing is
        // confirmed, and callers such as the nation step retry.
        Dialog picker = ShadowDialog.getLatestDialog();
        if (picker != null && picker.isShowing()) {
            View root = picker.getWindow().getDecorView();
            // Pickers label their confirm button with one of two words, so both are looked up.
            View confirm = Jobs.find(root, "确定") != null ? Jobs.find(root, "确定") : Jobs.find(root, "确认");
            if (confirm != null) {
                Jobs.click(confirm);
            }
        }
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) view).getText().toString();
    }
}
