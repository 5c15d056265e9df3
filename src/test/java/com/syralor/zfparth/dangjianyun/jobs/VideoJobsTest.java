/*
 * Drives the micro-video screens under Robolectric: the play list opened from a class, the detail
 * screen reached from the collections, and publishing a video. Before each test it takes the
 * server from Jobs.server(). Most tests log in through Jobs.login(); the last one stays logged out
 * to check the login prompt. Picker results go straight to the activities' callbacks, and the
 * item, pickFirstClass and waitForUpload helpers come from AlbumJobsTest. The results are checked
 * in the server's collections, videos and file store, with the store's monitor held while it is
 * read.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static com.syralor.zfparth.dangjianyun.jobs.AlbumJobsTest.item;
import static com.syralor.zfparth.dangjianyun.jobs.AlbumJobsTest.pickFirstClass;
import static com.syralor.zfparth.dangjianyun.jobs.AlbumJobsTest.waitForUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoListActivity;
import com.syralor.zfparth.dangjianyun.activity.user.CollectionActivity;
import com.syralor.zfparth.stub.server.StubServer;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Micro-videos of the publicity tab: browsing a class, the play list with collect and
 * share, a video's detail, publishing a video; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * Replaced before every test from Jobs.server().
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
    }

    @Test
    public void browseAVideoClassThenCollectAndShareInThePlayList() throws Exception {
        Jobs.login();
        MainActivity main = videoTab();
        Jobs.waitForText(main, "支部书记谈党建");
        // item() from AlbumJobsTest finds the view showing that text, and it is the view that gets
        // the tap.
        Jobs.click(item(main, "支部书记谈党建"));
        PublishVideoListActivity list = Jobs.next(main, PublishVideoListActivity.class);
        RecyclerView videos = list.findViewById(R.id.recycler);
        // The tapped video, then page 1 of every class.
        Jobs.waitFor("play list", () -> videos.getAdapter().getItemCount() == 4);
        View first = videos.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("支部书记谈党建", text(first, R.id.tv_content));

        Jobs.click(first.findViewById(R.id.im_like));
        // The count reads "1" right after the tap, before the server has answered; the waitFor
        // below then checks that the collection row for video 3 exists.
        assertEquals("1", text(first, R.id.tv_collect_number));
        Jobs.waitFor("collected", () -> collection(3) != null);
        // scrolled away until its page is bound anew, then back: still collected
        for (int p : new int[]{1, 2, 3, 0}) {
            // Scrolling to each position and idling the looper makes the adapter bind pages again,
            // so the last step, back to 0, rebinds the first item from its data.
            videos.scrollToPosition(p);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        first = videos.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", text(first, R.id.tv_collect_number));

        Jobs.click(first.findViewById(R.id.ll_share));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Jobs.click(share.getContentView().findViewById(R.id.im_link));
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must name video 3, the first item in the play list.
        assertTrue(clipboard.getText().toString().contains("videoInfo?id=3&"));
        assertFalse(share.isShowing());
    }

    @Test
    public void aCollectedVideoOpensFromTheCollectionsAndOneTapTakesItBack() throws Exception {
        synchronized (server.store()) {
            JsonObject c = new JsonObject();
            // nextId gives the row an id not yet used in the table, so adding it cannot clash with
            // the seeded rows.
            c.addProperty("id", server.store().nextId("collections"));
            c.addProperty("uid", 1);
            c.addProperty("resources_id", 1);
            c.addProperty("type", 2);
            // uid 1, resources_id 1 and resources_type 3 match what collection(1) looks for, so
            // the tap below can be seen removing this exact row.
            c.addProperty("resources_type", 3);
            c.addProperty("create_time", 1720000000);
            server.store().table("collections").add(c);
        }
        Jobs.login();
        CollectionActivity collections = Jobs.start(CollectionActivity.class, null);
        Jobs.waitForText(collections, "书记讲党课");
        Jobs.click(item(collections, "书记讲党课"));
        PublishVideoInfoActivity info = Jobs.next(collections, PublishVideoInfoActivity.class);
        Jobs.waitForText(info, "张建国");
        assertTrue(Jobs.texts(info).contains("七一云党委"));
        // The text() helper takes a View, so the activity's decor view is passed to search the
        // whole screen.
        assertEquals("2", text(info.getWindow().getDecorView(), R.id.tv_like_number));
        // A collected video shows its heart with a filter equal to tint() built from color_eb4d44.
        assertEquals(tint(info, R.color.color_eb4d44), ((ImageView) info.findViewById(R.id.im_like)).getColorFilter());

        // The tree's own binding puts the tap on the heart icon.
        Jobs.click(info, R.id.im_like);
        // The row is gone from the server first, and only then is the icon checked for its grey
        // tint.
        Jobs.waitFor("taken back", () -> collection(1) == null);
        Jobs.waitFor("grey", () -> tint(info, R.color.color_999999).equals(((ImageView) info.findViewById(R.id.im_like)).getColorFilter()));
    }

    @Test
    public void publishAVideoThatThenShowsInItsClass() throws Exception {
        Jobs.login();
        MainActivity main = videoTab();
        Jobs.click(main, R.id.btn_action);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // btn_action opens a popup menu, and im_weishi in it starts the publish screen.
        Jobs.click(menu.getContentView().findViewById(R.id.im_weishi));
        PublishVideoActivity publish = Jobs.next(main, PublishVideoActivity.class);

        // Hands over the clip as if the video picker had returned it, which starts the upload.
        publish.onSuccess(video());
        waitForUpload();
        Jobs.type(publish, R.id.edit_title, "新党员入党宣誓");
        pickFirstClass(publish);
        // pickFirstClass selects the first class, whose label the form shows as the chosen class.
        assertEquals("党课视频", ((TextView) publish.findViewById(R.id.tv_class)).getText().toString());
        Jobs.click(publish, R.id.bt_submit);
        Jobs.waitForToast("上传成功");
        assertTrue(publish.isFinishing());

        // The new row is found by its title; row() returns null if no row has it, so the next line
        // would then fail.
        JsonObject row = row("videos", "title", "新党员入党宣誓");
        String address = row.get("video_address").getAsString();
        synchronized (server.store()) {
            // The stored file is keyed by the name after the last '/' of its address.
            assertNotNull(server.store().file(address.substring(address.lastIndexOf('/') + 1)));
        }
        // The thumbnail is the frame the player read, uploaded beside the video.
        String thumb = row.get("low_source").getAsString();
        synchronized (server.store()) {
            assertNotNull(server.store().file(thumb.substring(thumb.lastIndexOf('/') + 1)));
        }
        // A fresh MainActivity on the video page must list the new title.
        Jobs.waitForText(videoTab(), "新党员入党宣誓");
    }

    @Test
    public void submitWaitsForTheUploadAndNeedsAClass() throws Exception {
        Jobs.login();
        PublishVideoActivity publish = Jobs.start(PublishVideoActivity.class, null);
        Jobs.type(publish, R.id.edit_title, "支部活动");
        // With a title typed, the button is enabled, but a tap before any upload does nothing: no
        // toast appears and the screen stays open.
        assertTrue(publish.findViewById(R.id.bt_submit).isEnabled());
        int toasts = ShadowToast.shownToastCount();
        Jobs.click(publish, R.id.bt_submit);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(publish.isFinishing());

        publish.onSuccess(video());
        waitForUpload();
        Jobs.click(publish, R.id.bt_submit);
        // The upload is done, but no class was chosen, so the submit fails and no video row is
        // written.
        Jobs.waitForToast("上传失败");
        assertFalse(publish.isFinishing());
        assertNull(row("videos", "title", "支部活动"));
    }

    @Test
    public void collectInThePlayListAsksForALoginFirst() throws Exception {
        MainActivity main = videoTab();
        Jobs.waitForText(main, "支部书记谈党建");
        Jobs.click(item(main, "支部书记谈党建"));
        PublishVideoListActivity list = Jobs.next(main, PublishVideoListActivity.class);
        RecyclerView videos = list.findViewById(R.id.recycler);
        View first = videos.findViewHolderForAdapterPosition(0).itemView;
        Jobs.click(first.findViewById(R.id.im_like));
        // Without a login, the tap starts LoginActivity instead of collecting, and the count and
        // the server both stay unchanged.
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", text(first, R.id.tv_collect_number));
        assertNull(collection(3));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the publicity tab of the start screen and its micro-video page. */
    private static MainActivity videoTab() throws Exception {
        MainActivity main = Jobs.start(MainActivity.class, null);
        Jobs.click(main, R.id.action_publicize);
        Jobs.waitForText(main, "党建微视");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(4);
        Jobs.waitForText(main, "党课视频");
        return main;
    }

    /**
     * A small .mp4 in the app's cache dir as the video picker hands it over; the player reads its
     * first frame (registered with Robolectric's MediaMetadataRetriever, which decodes no video).
     */
    private static ArrayList<AlbumFile> video() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the file's existence and path matter, because the frame comes from the
            // registration below.
            out.write("ftypmp42 stand-in video".getBytes("UTF-8"));
        }
        Bitmap frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF336699);
        // Registers the bitmap as the frame at time 1 for this path, which is the frame the
        // thumbnail upload uses.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, frame);
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(file.getPath());
        albumFile.setMediaType(AlbumFile.TYPE_VIDEO);
        ArrayList<AlbumFile> files = new ArrayList<>();
        files.add(albumFile);
        return files;
    }

    /** Member 1's collection of the video, or null. */
    private JsonObject collection(int videoId) {
        // Scans the whole table while holding the store's monitor and returns the first row that
        // matches, or null.
        synchronized (server.store()) {
            for (JsonObject c : server.store().table("collections")) {
                if (c.get("uid").getAsInt() == 1 && c.get("resources_type").getAsInt() == 3
                        && c.get("resources_id").getAsInt() == videoId) {
                    return c;
                }
            }
            return null;
        }
    }

    private JsonObject row(String table, String field, String value) {
        synchronized (server.store()) {
            for (JsonObject r : server.store().table(table)) {
                // The has() check skips rows that lack the field rather than failing on them.
                if (r.has(field) && r.get(field).getAsString().equals(value)) {
                    return r;
                }
            }
            return null;
        }
    }

    private static PorterDuffColorFilter tint(Context context, int color) {
        // Builds the same filter kind, SRC_ATOP with the resolved color, that the assertions
        // compare against the icon's filter.
        return new PorterDuffColorFilter(context.getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    private static String text(View root, int id) {
        // The view under that id must be a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
