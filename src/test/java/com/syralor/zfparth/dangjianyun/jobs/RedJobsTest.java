/*
 * Tests red-star posts through the real screens: browsing them by class, opening one and its share
 * buttons, and the publish form with photos, drafts and the class picker. It reuses NewsJobsTest's
 * helpers to open the publicize tab, find a class page, and reach popups and list items. setUp
 * only fetches the server, so the browsing test runs logged out while each publishing test logs in
 * first. The helpers fill the form, confirm a class in its dialog, wait for the loading dialog to
 * close, tap the grid's last cell, read the album limit from the intent the form starts, log in as
 * another phone and write small PNG files.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static com.syralor.zfparth.dangjianyun.jobs.NewsJobsTest.clickable;
import static com.syralor.zfparth.dangjianyun.jobs.NewsJobsTest.itemOf;
import static com.syralor.zfparth.dangjianyun.jobs.NewsJobsTest.openPublicize;
import static com.syralor.zfparth.dangjianyun.jobs.NewsJobsTest.pageOf;
import static com.syralor.zfparth.dangjianyun.jobs.NewsJobsTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;

import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.red.PublishRedActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.red.PulRedInfoActivity;
import com.syralor.zfparth.factory.persistence.Account;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Red-star posts: browse them by class and open one, publish one with photos, saved as a
 * draft first; then the rules of the publish form and of drafts.
 */
@RunWith(RobolectricTestRunner.class)
public class RedJobsTest {

    /**
     * No login here; only the publishing tests need an account.
     */
    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    @Test
    public void redPostsOfAClassOpenAndTheirShareButtonsOnlyToast() throws Exception {
        MainActivity main = openPublicize();
        View page = pageOf(main, "好人好事");
        // The first class, 先锋模范, is listed by default; clicking the 好人好事 class must replace its
        // posts with that class's.
        Jobs.waitFor("先锋模范 list", () -> Jobs.find(page, "扎根基层二十年") != null);
        Jobs.click(clickable(Jobs.find(page, "好人好事")));
        Jobs.waitFor("好人好事 list", () -> Jobs.find(page, "拾金不昧显本色") != null
                && Jobs.find(page, "扎根基层二十年") == null);
        assertNull(Jobs.find(page, "帮助邻居修缮房屋")); // a draft

        Jobs.click(itemOf(Jobs.find(page, "拾金不昧显本色")));
        PulRedInfoActivity info = Jobs.next(main, PulRedInfoActivity.class);
        Jobs.waitForText(info, "赵丽同志拾到钱包后及时归还失主。");
        assertTrue(Jobs.texts(info).contains("机关第二党支部-赵丽"));
        // Each share button only toasts a label; the loop pairs buttons[i] with toasts[i] and
        // checks each toast right after its click.
        shadowOf(info).clickMenuItem(R.id.action_share);
        View share = popup().getContentView();
        int[] buttons = {R.id.im_weixinquan, R.id.im_weixin, R.id.im_link};
        String[] toasts = {"朋友圈", "微信", "复制"};
        for (int i = 0; i < buttons.length; i++) {
            Jobs.click(share.findViewById(buttons[i]));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void publishingARedPostSavesADraftThenSubmitsItIntoTheList() throws Exception {
        Jobs.login();
        MainActivity main = openPublicize();
        Jobs.click(main, R.id.btn_action);
        // The action button's popup offers the post kinds; im_hongxin opens the red-star form.
        Jobs.click(popup().getContentView().findViewById(R.id.im_hongxin));
        PublishRedActivity publish = Jobs.next(main, PublishRedActivity.class);
        // The form loads its classes behind the loading dialog before it can be filled.
        waitForUpload();
        fill(publish, "社区志愿服务先锋", "他带头组织社区志愿服务。");
        tapLastCell(publish);
        Jobs.click(popup().getContentView().findViewById(R.id.btn_camera));
        // takePicture is called directly with a fresh PNG, as the camera would return it, and
        // starts its upload.
        publish.takePicture(png("camera").getPath());
        waitForUpload();
        Jobs.click(publish, R.id.bt_save);
        Jobs.waitForToast("上传成功");
        // Saving a draft closes the form.
        assertTrue(publish.isFinishing());

        // A new form reloads the saved draft: its content and class come back, and the grid holds
        // the photo and the add cell.
        PublishRedActivity again = Jobs.start(PublishRedActivity.class, null);
        Jobs.waitForText(again, "他带头组织社区志愿服务。");
        assertTrue(Jobs.texts(again).contains("先锋模范"));
        assertEquals(2, ((GridView) again.findViewById(R.id.gridView)).getCount()); // photo + add
        // Clears the "上传成功" toast left by saving, so the wait below only passes on the submit's
        // own toast.
        ShadowToast.reset();
        Jobs.click(again, R.id.bt_submit);
        Jobs.waitForToast("上传成功");

        // Once submitted, the post is listed under its class, unlike a draft.
        View page = pageOf(openPublicize(), "先锋模范");
        Jobs.waitFor("the post listed", () -> Jobs.find(page, "社区志愿服务先锋") != null);
    }

    @Test
    public void publishButtonsWaitForTitleContentAndClassAndClearEmptiesTheForm() throws Exception {
        Jobs.login();
        PublishRedActivity publish = Jobs.start(PublishRedActivity.class, null);
        Jobs.type(publish, R.id.edit_title, "标题");
        Jobs.type(publish, R.id.edit_content, "内容");
        // Title and content alone leave the buttons off; they turn on only once a class is picked.
        assertFalse(publish.findViewById(R.id.bt_save).isEnabled());
        pickFirstClass(publish);
        assertTrue(publish.findViewById(R.id.bt_save).isEnabled());
        assertTrue(publish.findViewById(R.id.bt_submit).isEnabled());
        publish.takePicture(png("clear").getPath());
        waitForUpload();

        Jobs.click(publish, R.id.tv_clear);
        // After clear only the fixed labels remain, in this order, so title, content and class
        // text are all gone.
        assertEquals("[一颗红心, 清空, 分类, 保存, 提交]", Jobs.texts(publish).toString());
        assertEquals(1, ((GridView) publish.findViewById(R.id.gridView)).getCount()); // add only
        assertFalse(publish.findViewById(R.id.bt_save).isEnabled());
        assertFalse(publish.findViewById(R.id.bt_submit).isEnabled());
    }

    @Test
    public void aDraftIsReloadedForItsAuthorOnlyAndStaysOutOfTheList() throws Exception {
        Jobs.login();
        PublishRedActivity publish = Jobs.start(PublishRedActivity.class, null);
        fill(publish, "未完成的草稿", "草稿内容");
        Jobs.click(publish, R.id.bt_save);
        Jobs.waitForToast("上传成功");

        // A second account must not get the first account's draft in its form, nor see it in the
        // public list.
        loginAs("13800000002");
        PublishRedActivity other = Jobs.start(PublishRedActivity.class, null);
        waitForUpload();
        assertFalse(Jobs.texts(other).contains("未完成的草稿"));
        View page = pageOf(openPublicize(), "先锋模范");
        Jobs.waitFor("先锋模范 list", () -> Jobs.find(page, "老书记的“民情日记”") != null);
        assertNull(Jobs.find(page, "未完成的草稿"));
    }

    @Test
    public void photosStopAtNineAndEveryNewFormOffersNine() throws Exception {
        Jobs.login();
        PublishRedActivity publish = Jobs.start(PublishRedActivity.class, null);
        // A fresh form offers the album picker nine photos.
        assertEquals(9, albumLimit(publish));
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            AlbumFile file = new AlbumFile();
            file.setPath(png("album" + i).getPath());
            picked.add(file);
        }
        // Nine picked photos fill the grid with no add cell, so tapping the last cell hits a photo
        // and opens no popup.
        publish.selectImage(picked);
        waitForUpload();
        GridView grid = publish.findViewById(R.id.gridView);
        assertEquals(9, grid.getCount()); // nine photos, no add cell
        tapLastCell(publish);
        assertFalse(popup().isShowing());

        // Closing this form first; a new form still offers nine, whatever the last form held.
        publish.finish();
        assertEquals(9, albumLimit(Jobs.start(PublishRedActivity.class, null)));
    }

    // ------------------------------------------------------------------ helpers

    /** Waits for the form's class list, then types title and content and picks the first class. */
    private static void fill(PublishRedActivity publish, String title, String content) throws Exception {
        Jobs.type(publish, R.id.edit_title, title);
        Jobs.type(publish, R.id.edit_content, content);
        pickFirstClass(publish);
    }

    /** Opens the class picker (once the classes are there) and confirms its first class. */
    private static void pickFirstClass(PublishRedActivity publish) throws Exception {
        // The classes load asynchronously, so the predicate clicks again on each poll until the
        // dialog is showing with its confirm button.
        Jobs.waitFor("class picker", () -> {
            Jobs.click(publish, R.id.ll_select_class);
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog.isShowing() && Jobs.find(dialog.getWindow().getDecorView(), "确定") != null;
        });
        Jobs.click(Jobs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** The loading dialog closes when the answers (or the uploads) are back. */
    private static void waitForUpload() throws Exception {
        Jobs.waitFor("upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void tapLastCell(PublishRedActivity publish) throws Exception {
        GridView grid = publish.findViewById(R.id.gridView);
        // While fewer than nine photos are held, the last child is the add cell; position and id
        // are both passed as that index.
        int last = grid.getChildCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        Jobs.enableClicks();
    }

    /** How many photos the album picker is opened for, from the add cell. */
    private static int albumLimit(PublishRedActivity publish) throws Exception {
        waitForUpload();
        tapLastCell(publish);
        Jobs.click(popup().getContentView().findViewById(R.id.btn_album));
        // The album button starts the picker, and its intent carries the limit; -1 means the extra
        // was missing.
        Intent album = shadowOf(publish).getNextStartedActivity();
        return album.getIntExtra(Album.KEY_INPUT_LIMIT_COUNT, -1);
    }

    private static void loginAs(String phone) throws Exception {
        // Clears the saved account so the login screen's result decides who is logged in, then
        // waits until Account reports a login.
        Account.clearAccount();
        LoginActivity login = Jobs.start(LoginActivity.class, null);
        Jobs.type(login, R.id.edit_phone, phone);
        Jobs.type(login, R.id.edit_password, Jobs.PASSWORD);
        Jobs.click(login, R.id.btn_submit);
        Jobs.waitFor("login", Account::isLogin);
    }

    /** A small PNG in the app's cache dir, as the camera or the album hands it on. */
    private static File png(String name) throws Exception {
        // Writes a 4×4 solid-colour bitmap as PNG; the same name overwrites the earlier file, and
        // PNG ignores the quality of 100.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffcc0000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
