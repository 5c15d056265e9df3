/*
 * Drives the user tab and the screens behind it end to end under Robolectric. Most tests go
 * through userTab(): it logs in with PHONE, starts MainActivity and selects the user tab. The
 * tests then tap views, type text, or hand picker results straight to the activities' callbacks.
 * They check what the screens show against rows and files in the store of the server that
 * Jobs.server() returns, and they hold the store's monitor while reading or writing it. Helpers
 * build PNG files for the picker, open the report form's album picker to read its limit, read
 * Glide's load target from a view tag, and fake a refresh drag with touch events.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.news.PulNewsInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.user.CollectionActivity;
import com.syralor.zfparth.dangjianyun.activity.user.OrgActivity;
import com.syralor.zfparth.dangjianyun.activity.user.SetActivity;
import com.syralor.zfparth.dangjianyun.activity.user.UserInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.user.count.CountActivity;
import com.syralor.zfparth.dangjianyun.activity.user.notes.MyNotesActivity;
import com.syralor.zfparth.dangjianyun.activity.user.report.ReportActivity;
import com.syralor.zfparth.dangjianyun.activity.user.report.ReportInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.user.report.ReportListActivity;
import com.syralor.zfparth.dangjianyun.activity.user.subscribe.SubscribeActivity;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.stub.server.StubServer;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user tab, my profile and portrait, my collection and the reports,
 * through the real screens against the stand-in server, as member 李红梅.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class UserJobsTest {
    /**
     * Used both to log in and to find the member's row through memberByPhone, so the two always
     * refer to the same member.
     */
    private static final String PHONE = "13800000002";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Fetched again before each test so that every test reads the server that Jobs provides
        // for that run.
        server = Jobs.server();
    }

    @Test
    public void userTabShowsTheMemberAndScoreAndEachRowOpensItsScreen() throws Exception {
        MainActivity main = userTab();
        // Waits for the score first, so the profile texts checked next have already loaded.
        Jobs.waitForText(main, "35分");
        assertTrue(Jobs.texts(main).containsAll(Arrays.asList("李红梅", "组织委员", "机关第一党支部", "2005-06-30 入党")));
        // Rows and screens are paired by index: adding a row here needs its activity at the same
        // index below, or the loop compares the wrong class.
        int[] rows = {R.id.ll_subscribe, R.id.ll_collection, R.id.ll_notes, R.id.ll_report, R.id.ll_user_info,
                R.id.ll_org_info, R.id.ll_assessment_info, R.id.ll_setting};
        Class<?>[] screens = {SubscribeActivity.class, CollectionActivity.class, MyNotesActivity.class,
                ReportActivity.class, UserInfoActivity.class, OrgActivity.class, CountActivity.class, SetActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Jobs.click(main, rows[i]);
            // getNextStartedActivity takes the oldest intent off the queue, so each pass sees only
            // the activity its own row started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // This row starts no screen and only shows a toast, so it is checked apart from the loop.
        Jobs.click(main, R.id.ll_money_info);
        assertEquals("正在开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void portraitFromTheAlbumIsUploadedSavedAndShownOnTheUserTab() throws Exception {
        MainActivity main = userTab();
        Jobs.click(main, R.id.ll_user_info);
        UserInfoActivity info = Jobs.next(main, UserInfoActivity.class);
        assertTrue(Jobs.texts(info).containsAll(Arrays.asList("李红梅", "组织委员", "2005-06-30", "机关第一党支部")));
        Jobs.click(info, R.id.im_portrait);
        // The popup that the portrait tap opened is read from the application shadow, not from the
        // activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Jobs.click(popup.getContentView().findViewById(R.id.btn_album));
        assertFalse(popup.isShowing());
        // The album is asked for exactly one picture. The default of 0 makes a missing extra fail
        // the check.
        assertEquals(1, shadowOf(info).getNextStartedActivity().getIntExtra(Album.KEY_INPUT_LIMIT_COUNT, 0));

        // Feeds the activity one 4×4 PNG as if the picker had returned it, which skips the real
        // picker screen.
        info.selectImage(photos(1, 0xFF3366CC)); // what the album hands back
        // Polls until the account's photo is no longer empty, which happens only after the upload
        // and the save both finish.
        Jobs.waitFor("portrait saved", () -> !Account.getUser().getPhoto().isEmpty());
        String photo = Account.getUser().getPhoto();
        synchronized (server.store()) {
            assertEquals(photo, server.store().memberByPhone(PHONE).get("photo").getAsString());
            // The part after the last '/' of the photo address is the key the store files it
            // under, for example "…/x.png" gives "x.png".
            assertNotNull(server.store().file(photo.substring(photo.lastIndexOf('/') + 1)));
        }
        // Both the info screen and the user tab must have asked Glide for the same saved address.
        assertEquals(photo, glideModel(info.findViewById(R.id.im_portrait)));
        assertEquals(photo, glideModel(main.findViewById(R.id.im_portrait)));
    }

    @Test
    public void aCameraShotThatCannotBeUploadedLeavesThePortraitAndSaysWhy() throws Exception {
        MainActivity main = userTab();
        Jobs.click(main, R.id.ll_user_info);
        UserInfoActivity info = Jobs.next(main, UserInfoActivity.class);
        // The path points at a file that is never written, so the upload cannot succeed.
        info.takePicture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath());
        Jobs.waitForToast("上传失败");
        // An empty photo both locally and on the server shows the failed upload changed neither.
        assertEquals("", Account.getUser().getPhoto());
        assertEquals("", server.store().memberByPhone(PHONE).get("photo").getAsString());
    }

    @Test
    public void myCollectionRefreshesLoadsMoreAndAnItemUncollectedOnItsScreenLeavesIt() throws Exception {
        MainActivity main = userTab();
        Jobs.click(main, R.id.ll_collection);
        CollectionActivity list = Jobs.next(main, CollectionActivity.class);
        Jobs.waitForText(list, "党委召开学习教育动员部署会");
        assertTrue(Jobs.texts(list).contains("七一主题党日"));

        // The row is added only on the server, so the list can show it only after a
        // pull-to-refresh.
        synchronized (server.store()) {
            JsonObject collected = new JsonObject();
            collected.addProperty("id", 10);
            collected.addProperty("uid", 2);
            collected.addProperty("resources_id", 2);
            collected.addProperty("type", 2);
            collected.addProperty("resources_type", 1);
            collected.addProperty("create_time", System.currentTimeMillis() / 1000);
            server.store().table("collections").add(collected);
        }
        // Drag down, which is a refresh, so the row added above now appears.
        pull(list, true);
        Jobs.waitForText(list, "第一党支部开展主题党日活动");
        // Drag up, which is load more. The server has nothing further, so the count stays at 3:
        // the two first items plus the one added.
        pull(list, false);
        Jobs.waitForToast("没有更多数据");
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());

        Jobs.clickText(list, "党委召开学习教育动员部署会");
        PulNewsInfoActivity news = Jobs.next(list, PulNewsInfoActivity.class);
        Jobs.waitForText(news, "党委召开学习教育动员部署会");
        // The news screen must show the item as collected before the tap that uncollects it.
        Jobs.waitForText(news, "已收藏");
        Jobs.click(news, R.id.ll_collection);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Uncollecting on the news screen makes the list reload page 1, which drops it from 3
        // items to 2.
        Jobs.waitFor("page 1 anew", () -> recycler.getAdapter().getItemCount() == 2);
        assertFalse(Jobs.texts(list).contains("党委召开学习教育动员部署会"));
    }

    @Test
    public void reportWithImagesIsSubmittedListedAndOpened() throws Exception {
        MainActivity main = userTab();
        Jobs.click(main, R.id.ll_report);
        ReportActivity form = Jobs.next(main, ReportActivity.class);
        form.selectImage(photos(2, 0xFF33CC66));
        // Upload progress shows as a dialog, and waiting for it to close means both images are
        // uploaded.
        Jobs.waitFor("upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        Jobs.type(form, R.id.edit_title, "八月思想汇报");
        // Submit stays disabled while the content field is empty, even with a title.
        assertFalse(form.findViewById(R.id.bt_submit).isEnabled());
        Jobs.type(form, R.id.edit_content, "学习党的二十大精神");
        Jobs.click(form, R.id.bt_submit);
        Jobs.waitFor("submitted", form::isFinishing);
        ReportInfoActivity shown = Jobs.next(form, ReportInfoActivity.class);
        // The info screen prefixes the content with four tabs, so the expected text includes them.
        assertTrue(Jobs.texts(shown).containsAll(Arrays.asList("八月思想汇报", "\t\t\t\t学习党的二十大精神")));
        assertEquals(2, ((RecyclerView) shown.findViewById(R.id.recycler)).getAdapter().getItemCount());
        synchronized (server.store()) {
            // The table starts with two reports (see the blank-title test), so the new one sits at
            // index 2.
            JsonObject report = server.store().table("reports").get(2);
            assertEquals("八月思想汇报", report.get("title").getAsString());
            JsonArray pictures = report.getAsJsonArray("picture");
            assertEquals(2, pictures.size());
            String url = pictures.get(1).getAsString();
            assertNotNull(server.store().file(url.substring(url.lastIndexOf('/') + 1)));
        }

        // Tapping the row again starts a new form, whose top-right button leads to the report
        // list.
        Jobs.click(main, R.id.ll_report);
        ReportActivity again = Jobs.next(main, ReportActivity.class);
        Jobs.click(again, R.id.topRight);
        ReportListActivity reports = Jobs.next(again, ReportListActivity.class);
        Jobs.waitForText(reports, "八月思想汇报");
        // Child 0 is the first row on screen, so the list must be ordered newest first.
        View newest = ((RecyclerView) reports.findViewById(R.id.recycler)).getChildAt(0);
        assertEquals("八月思想汇报", ((TextView) newest.findViewById(R.id.tv_title)).getText().toString());
        Jobs.clickText(reports, "第二季度思想汇报");
        ReportInfoActivity old = Jobs.next(reports, ReportInfoActivity.class);
        assertTrue(Jobs.texts(old).contains("\t\t\t\t本季度认真学习党章党规，积极参加支部组织生活。"));
    }

    @Test
    public void eachReportFormOffersNineImagesAndEachPickTakesFromThem() throws Exception {
        MainActivity main = userTab();
        Jobs.click(main, R.id.ll_report);
        ReportActivity form = Jobs.next(main, ReportActivity.class);
        // A fresh form offers 9. After two images are picked it offers 9 − 2 = 7, and a new form
        // starts at 9 again.
        assertEquals(9, albumLimit(form));
        form.selectImage(photos(2, 0xFFCC3333));
        Jobs.waitFor("upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(7, albumLimit(form));
        form.finish();

        Jobs.click(main, R.id.ll_report);
        assertEquals(9, albumLimit(Jobs.next(main, ReportActivity.class)));
    }

    @Test
    public void aBlankTitleIsRefusedByTheServerAndTheFormStays() throws Exception {
        MainActivity main = userTab();
        Jobs.click(main, R.id.ll_report);
        ReportActivity form = Jobs.next(main, ReportActivity.class);
        // A title of only spaces passes the client check once content is typed, so the click
        // reaches the server, which rejects it; the table keeps its two rows.
        Jobs.type(form, R.id.edit_title, "   ");
        Jobs.type(form, R.id.edit_content, "内容");
        Jobs.click(form, R.id.bt_submit);
        Jobs.waitForToast("请输入标题");
        assertFalse(form.isFinishing());
        assertEquals(2, server.store().table("reports").size());
    }

    /**
     * Login must finish, meaning Account.isLogin is true, before MainActivity starts, so the tab
     * loads as the logged-in member.
     */
    private MainActivity userTab() throws Exception {
        LoginActivity login = Jobs.start(LoginActivity.class, null);
        Jobs.type(login, R.id.edit_phone, PHONE);
        Jobs.type(login, R.id.edit_password, Jobs.PASSWORD);
        Jobs.click(login, R.id.btn_submit);
        Jobs.waitFor("login", Account::isLogin);
        MainActivity main = Jobs.start(MainActivity.class, null);
        Jobs.click(main, R.id.action_user);
        return main;
    }

    /** Taps the grid's add cell, then 相册 in the popup: the count the album picker is offered. */
    private static int albumLimit(ReportActivity form) throws Exception {
        GridView grid = form.findViewById(R.id.gridView);
        // The last grid cell is the add cell; performItemClick takes the view, its position and an
        // id, here all that same index.
        int last = grid.getChildCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Jobs.click(popup.getContentView().findViewById(R.id.btn_album));
        // The default of -1 lets a missing limit extra show up as a failed count.
        return shadowOf(form).getNextStartedActivity().getIntExtra(Album.KEY_INPUT_LIMIT_COUNT, -1);
    }

    /** Small PNG files in the app's cache dir, as the album picker returns them. */
    private static ArrayList<AlbumFile> photos(int n, int color) throws Exception {
        ArrayList<AlbumFile> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // The name is built from the color and the index, so two calls with different colors
            // never overwrite each other's files.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), color + "-" + i + ".png");
            // Each file is one pixel wider than the one before it (4, 5, …), so files from the
            // same call differ in content.
            Bitmap bitmap = Bitmap.createBitmap(4 + i, 4, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(file.getPath());
            albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
            files.add(albumFile);
        }
        return files;
    }

    /** The address Glide last loaded into the view. */
    private static Object glideModel(View view) throws Exception {
        // Glide keeps its request in the view's tag. The private model field of GenericRequest
        // holds what was loaded, so the tag must be such a request, or the read fails.
        Field model = com.bumptech.glide.request.GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(view.getTag());
    }

    /** A finger drag down (refresh) or up (load more) on the screen's refresh layout. */
    private static void pull(Activity activity, boolean down) {
        // Advances the main looper by 1100 ms so that pending delayed work runs before the drag
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View list = activity.findViewById(R.id.recycler);
        // Scrolls fully to the top for a refresh or fully to the bottom for load more, so the
        // layout hands the drag to its header or footer.
        list.scrollBy(0, down ? -100000 : 100000);
        View layout = list;
        // Walks up through the parents until it reaches the SmartRefreshLayout; the recycler must
        // sit inside one, or the cast fails once it leaves the view tree.
        while (!(layout instanceof SmartRefreshLayout)) {
            layout = (View) layout.getParent();
        }
        long t = SystemClock.uptimeMillis();
        // A downward drag moves from y 10 through 150 to 300, which is 290 px; an upward drag uses
        // the same points in reverse order.
        int[] ys = down ? new int[]{10, 150, 300} : new int[]{300, 150, 10};
        for (int i = 0; i < ys.length; i++) {
            // All events share the down time t and are 10 ms apart: the first is ACTION_DOWN and
            // the rest are ACTION_MOVE, at a fixed x of 50.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        // The finger lifts at the last y, 30 ms after t, which ends the gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, ys[2], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
