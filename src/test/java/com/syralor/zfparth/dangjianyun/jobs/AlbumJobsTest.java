/*
 * Drives the album screens of the publicity tab against a stub server: browsing a class, opening
 * an album to like, collect and share it, and publishing one with photos. Each test opens the
 * album page through albumTab and walks the UI with the Jobs helpers. It then checks both the
 * screen and the rows that row() reads from server.store(). Every direct read or edit of that
 * store here holds the store's monitor. photos builds real PNG files for the publish form's
 * selectImage, waitForUpload waits on the latest dialog, and find, clickable and item locate views
 * by predicate or by shown text.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.album.PublishAlbumActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.album.PulAlbumInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.user.CollectionActivity;
import com.syralor.zfparth.stub.server.StubServer;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Albums of the publicity tab: browsing a class, the detail with like and collect,
 * publishing an album with photos; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {
    /**
     * Replaced before each test from Jobs.server(); its store holds the albums, album_likes and
     * collections tables that the assertions read and the seeding blocks edit.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
    }

    @Test
    public void browseAnAlbumClassOpenAnAlbumThenLikeAndCollectIt() throws Exception {
        // Logging in first matters: a logged-out member's like and collect clicks open
        // LoginActivity instead of reaching the server, as likeAndCollectAskForALoginFirst shows.
        Jobs.login();
        MainActivity main = albumTab();
        Jobs.waitForText(main, "党委中心组集中学习");
        Jobs.click(item(main, "党委中心组集中学习"));
        PulAlbumInfoActivity info = Jobs.next(main, PulAlbumInfoActivity.class);
        Jobs.waitForText(info, "专题学习研讨");
        assertTrue(Jobs.texts(info).contains("张建国"));
        // The seeded album 3 puts exactly one entry into the detail's recycler.
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.recycler)).getAdapter().getItemCount());

        Jobs.click(info, R.id.im_like);
        // icon() compares the drawable's source resource id, so the wait ends only once the image
        // view has been given the filled like drawable.
        Jobs.waitFor("liked icon", () -> icon(info, R.id.im_like) == R.drawable.ic_icon_like_yin);
        Jobs.click(info, R.id.im_colletc);
        Jobs.waitFor("collected icon", () -> icon(info, R.id.im_colletc) == R.drawable.ic_icon_shoucang);
        // row() compares values as strings, so the int 3 matches an album_id stored as either 3 or
        // "3".
        assertNotNull(row("album_likes", "album_id", 3));
        assertNotNull(row("collections", "resources_id", 3));
    }

    @Test
    public void publishAnAlbumWithPhotosThatThenShowsInItsClass() throws Exception {
        Jobs.login();
        MainActivity main = albumTab();
        Jobs.click(main, R.id.btn_action);
        // The action button opens a popup menu, and Robolectric's application shadow returns the
        // latest popup, whose content holds the album entry.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Jobs.click(menu.getContentView().findViewById(R.id.im_xiangce));
        PublishAlbumActivity publish = Jobs.next(main, PublishAlbumActivity.class);

        // Two picks, as the album picker hands them over one after the other.
        publish.selectImage(photos(1, 0xFF3366CC));
        // Waiting after each pick lets that pick's upload come back before the next one starts.
        waitForUpload();
        publish.selectImage(photos(1, 0xFF33CC66));
        waitForUpload();
        Jobs.type(publish, R.id.edit_title, "党员义务植树");
        Jobs.type(publish, R.id.edit_content, "春季义务植树活动");
        // Title and content alone leave submit disabled; it turns on only after a class is picked
        // below.
        assertFalse(publish.findViewById(R.id.bt_submit).isEnabled());
        pickFirstClass(publish);
        assertEquals("主题党日", ((TextView) publish.findViewById(R.id.tv_class)).getText().toString());
        assertTrue(publish.findViewById(R.id.bt_submit).isEnabled());
        Jobs.click(publish, R.id.bt_submit);
        Jobs.waitForToast("上传成功");
        assertTrue(publish.isFinishing());

        JsonObject album = row("albums", "title", "党员义务植树");
        // Both picks must land in the saved album, one element each in photo_address.
        assertEquals(2, album.getAsJsonArray("photo_address").size());
        // The stored address ends in the file name that the stub store keeps, so the text after
        // the last '/' is looked up; for example, "a/b/c.png" gives "c.png".
        String address = album.getAsJsonArray("photo_address").get(0).getAsJsonObject().get("photo_address").getAsString();
        synchronized (server.store()) {
            assertNotNull(server.store().file(address.substring(address.lastIndexOf('/') + 1)));
        }
        // A fresh MainActivity on the album tab must now list the new album.
        Jobs.waitForText(albumTab(), "党员义务植树");
    }

    @Test
    public void anAlbumWithoutPhotosStillSharesItsLink() throws Exception {
        synchronized (server.store()) {
            // JsonObject.add replaces the existing member, so album 3 ends up with an empty photo
            // list while keeping its other fields.
            row("albums", "id", 3).add("photo_address", new JsonArray());
        }
        // No login here; sharing works for a logged-out member.
        MainActivity main = albumTab();
        Jobs.waitForText(main, "党委中心组集中学习");
        Jobs.click(item(main, "党委中心组集中学习"));
        PulAlbumInfoActivity info = Jobs.next(main, PulAlbumInfoActivity.class);
        Jobs.waitForText(info, "专题学习研讨");
        shadowOf(info).clickMenuItem(R.id.action_share);
        Jobs.click(popupView(R.id.im_link));
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // The '&' after the id shows that more query parameters follow, and it keeps an id such as
        // 30 from passing as 3.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("albumDetails?id=3&"));
    }

    @Test
    public void likeAndCollectAskForALoginFirst() throws Exception {
        // Without Jobs.login the member is logged out for this whole test.
        MainActivity main = albumTab();
        Jobs.waitForText(main, "党委中心组集中学习");
        Jobs.click(item(main, "党委中心组集中学习"));
        PulAlbumInfoActivity info = Jobs.next(main, PulAlbumInfoActivity.class);
        Jobs.waitForText(info, "专题学习研讨");
        Jobs.click(info, R.id.im_like);
        // getNextStartedActivity removes the start it returns, so the check after the collect
        // click sees that click's own start, not the like's.
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        Jobs.click(info, R.id.im_colletc);
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // A refused like leaves the outline icon, and a refused collect writes no collections row.
        assertEquals(R.drawable.ic_icon_like_xin_xian, icon(info, R.id.im_like));
        assertNull(row("collections", "resources_id", 3));
    }

    @Test
    public void pullingUpTheAlbumListLoadsTheNextPageAndAnotherClassTabThenShowsThatClassAlone() throws Exception {
        synchronized (server.store()) {
            JsonObject seed = row("albums", "id", 3);
            // Adds 20 copies of album 3 with fresh ids, titles 学习记录0 to 学习记录19 and create_time
            // values one second apart, enough to fill the first page.
            for (int i = 0; i < 20; i++) {
                JsonObject copy = seed.deepCopy();
                copy.addProperty("id", server.store().nextId("albums"));
                copy.addProperty("title", "学习记录" + i);
                copy.addProperty("create_time", 1730000000 + i);
                server.store().table("albums").add(copy);
            }
        }
        MainActivity main = albumTab();
        Jobs.waitForText(main, "学习记录19");
        RecyclerView list = albumList(main);
        // The first page stops at 20 rows although more exist; the 22 after the pull means page 2
        // brought two more rows.
        assertEquals(20, list.getAdapter().getItemCount());
        pullUp(main);
        Jobs.waitFor("page 2", () -> list.getAdapter().getItemCount() == 22);

        // Only a TabLayout with more than one tab whose second tab reads 志愿服务 qualifies, which
        // passes over any other TabLayout inside the pager.
        TabLayout tabs = (TabLayout) find(main.findViewById(R.id.view_pager), v -> v instanceof TabLayout
                && ((TabLayout) v).getTabCount() > 1 && "志愿服务".equals(String.valueOf(((TabLayout) v).getTabAt(1).getText())));
        tabs.getTabAt(1).select();
        // The same RecyclerView instance is watched, so switching class must refill this list with
        // the one 志愿服务 album.
        Jobs.waitFor("志愿服务 alone", () -> list.getAdapter().getItemCount() == 1
                && Jobs.find(list, "社区义诊志愿服务") != null);
    }

    @Test
    public void photosStopAtNine() throws Exception {
        Jobs.login();
        PublishAlbumActivity publish = Jobs.start(PublishAlbumActivity.class, null);
        GridView grid = publish.findViewById(R.id.gridView);
        // Eight photos plus the add cell make nine cells, and the last is still the add cell, so
        // tapping it opens the picker popup.
        publish.selectImage(photos(8, 0xFFCC3333));
        waitForUpload();
        assertEquals(9, grid.getAdapter().getCount());
        tapLastCell(grid);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        picker.dismiss();
        // A ninth photo leaves the count at nine with no add cell; the last cell is now a photo
        // and the earlier picker stays closed.
        publish.selectImage(photos(1, 0xFFCC9933));
        waitForUpload();
        assertEquals(9, grid.getAdapter().getCount());
        tapLastCell(grid);
        assertFalse(picker.isShowing());
    }

    @Test
    public void aPhotoDeletedWhileItsUploadIsOutLeavesTheGrid() throws Exception {
        Jobs.login();
        PublishAlbumActivity publish = Jobs.start(PublishAlbumActivity.class, null);
        GridView grid = publish.findViewById(R.id.gridView);
        // The pick, cancel and delete all run while the test holds the store's monitor, which is
        // how this test keeps the upload outstanding during the delete.
        synchronized (server.store()) {
            publish.selectImage(photos(1, 0xFF3366CC));
            // Cancelling the loading dialog frees the grid for the delete click.
            ShadowDialog.getLatestDialog().cancel();
            Jobs.click(grid.getChildAt(0).findViewById(R.id.pic_delete));
            // After the delete only the add cell is left.
            assertEquals(1, grid.getAdapter().getCount());
        }
    }

    @Test
    public void pickedPhotosShowInTheGrid() throws Exception {
        Jobs.login();
        MainActivity main = albumTab();
        Jobs.click(main, R.id.btn_action);
        Jobs.click(popupView(R.id.im_xiangce));
        PublishAlbumActivity publish = Jobs.next(main, PublishAlbumActivity.class);
        GridView grid = publish.findViewById(R.id.gridView);
        // With no photos the last child is the add cell, whose tap opens the source popup holding
        // btn_album.
        tapLastCell(grid);
        Jobs.click(popupView(R.id.btn_album));
        assertEquals(AlbumActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
        // The album picker hands its result to the callback that the form gave it.
        AlbumActivity.sResult.onAction(photos(2, 0xFF3366CC));
        waitForUpload();
        // Three children means two thumbnails plus the add cell; both thumbnails must already
        // carry a drawable.
        Jobs.waitFor("two thumbnails", () -> grid.getChildCount() == 3 && picture(grid, 0) != null && picture(grid, 1) != null);
    }

    @Test
    public void takingACollectionBackInTheDetailRefreshesTheCollectionList() throws Exception {
        // This collections row (uid 1, resources_id 1) is what puts 七一主题党日 into the collection
        // list that the test opens.
        synchronized (server.store()) {
            JsonObject c = new JsonObject();
            c.addProperty("id", server.store().nextId("collections"));
            c.addProperty("uid", 1);
            c.addProperty("resources_id", 1);
            c.addProperty("type", 1);
            c.addProperty("resources_type", 2);
            c.addProperty("create_time", 1720000000);
            server.store().table("collections").add(c);
        }
        Jobs.login();
        CollectionActivity collections = Jobs.start(CollectionActivity.class, null);
        Jobs.waitForText(collections, "七一主题党日");
        Jobs.click(item(collections, "七一主题党日"));
        PulAlbumInfoActivity info = Jobs.next(collections, PulAlbumInfoActivity.class);
        Jobs.waitForText(info, "重温入党誓词");
        assertEquals(R.drawable.ic_icon_shoucang, icon(info, R.id.im_colletc));
        Jobs.click(info, R.id.im_colletc);
        // The un-collect click in the detail must empty the still-open CollectionActivity without
        // the test returning to it.
        Jobs.waitFor("list refreshed", () -> !Jobs.texts(collections).contains("七一主题党日"));
        assertEquals(R.drawable.ic_icon_shoucang_xian, icon(info, R.id.im_colletc));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the publicity tab of the start screen and its album page. */
    private static MainActivity albumTab() throws Exception {
        // Waiting for 党建相册 before paging ensures the publicity tab's pager exists; page index 3 is
        // the album page, and 主题党日 appearing shows its classes have loaded.
        MainActivity main = Jobs.start(MainActivity.class, null);
        Jobs.click(main, R.id.action_publicize);
        Jobs.waitForText(main, "党建相册");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        Jobs.waitForText(main, "主题党日");
        return main;
    }

    /** The first row of the server's table whose field has the value, or null. */
    private JsonObject row(String table, String field, Object value) {
        // Gives the first matching row in table order; rows lacking the field are skipped rather
        // than compared.
        synchronized (server.store()) {
            for (JsonObject r : server.store().table(table)) {
                if (r.has(field) && r.get(field).getAsString().equals(String.valueOf(value))) {
                    return r;
                }
            }
            return null;
        }
    }

    /** Small PNG files in the app's cache dir, as the album picker returns them. */
    static ArrayList<AlbumFile> photos(int n, int color) throws Exception {
        ArrayList<AlbumFile> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // The file name uses the colour's signed int value; for example, 0xFF3366CC gives
            // "-13408564-0.png", so batches of different colours do not overwrite each other.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), color + "-" + i + ".png");
            // The width grows with i (4x4, 5x4, ...), so files within one batch differ in content
            // as well as name.
            Bitmap bitmap = Bitmap.createBitmap(4 + i, 4, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(file.getPath());
            albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
            files.add(albumFile);
        }
        return files;
    }

    /** The loading dialog closes when the uploads are back. */
    static void waitForUpload() throws Exception {
        // This relies on the latest dialog being the loading dialog that the pick opened.
        Jobs.waitFor("upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the class picker (once the classes are back from the server) and confirms its first entry. */
    static void pickFirstClass(Activity activity) throws Exception {
        // The click is repeated inside the wait because the picker shows 确定 only once the classes
        // have come back; each try clicks tv_class again.
        Jobs.waitFor("class picker", () -> {
            Jobs.click(activity, R.id.tv_class);
            Dialog picker = ShadowDialog.getLatestDialog();
            return picker != null && picker.isShowing() && Jobs.find(picker.getWindow().getDecorView(), "确定") != null;
        });
        // The 确定 text may sit inside its button, so clickable walks up to the view that holds the
        // listener.
        Jobs.click(clickable(Jobs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")));
    }

    private static void tapLastCell(GridView grid) throws Exception {
        // While the grid is not full, its last child is the add cell; position and id are both
        // passed as that index.
        int last = grid.getChildCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        Jobs.enableClicks();
    }

    private static View popupView(int id) {
        // Assumes a popup has been shown since the application started; the latest one is used.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static Drawable picture(GridView grid, int cell) {
        return ((ImageView) grid.getChildAt(cell).findViewById(R.id.pic_iv)).getDrawable();
    }

    private static RecyclerView albumList(Activity main) {
        View container = main.findViewById(R.id.view_pager);
        // Several RecyclerViews live in the pager, and the album list is told apart by showing a
        // 学习记录 title, so this works only after those albums have been seeded.
        return (RecyclerView) find(container, v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter().getItemCount() > 0
                && find(v, t -> t instanceof TextView && ((TextView) t).getText().toString().startsWith("学习记录")) != null);
    }

    /** Drags the album page up past its end, as a finger does for load-more. */
    private static void pullUp(MainActivity main) throws Exception {
        View list = albumList(main);
        View layout = list;
        // Climbs from the list to the enclosing SmartRefreshLayout, scrolling any view on the way
        // that can still go down by its first child's height, so the drag starts at the content's
        // end.
        while (!(layout instanceof SmartRefreshLayout)) {
            if (layout.canScrollVertically(1)) {
                layout.scrollTo(0, ((ViewGroup) layout).getChildAt(0).getHeight());
            }
            layout = (View) layout.getParent();
        }
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The y values fall from 300 to 10, an upward drag of 290 px in three moves 10 ms apart,
        // released at t+50.
        int[] ys = {300, 290, 150, 10};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        // Idling the main looper lets the refresh layout run its load-more callback before the
        // test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int icon(Activity activity, int id) {
        // getCreatedFromResId returns the resource the drawable was inflated from, which is what
        // the R.drawable comparisons in the tests rely on.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The clickable view (a list row) that shows the text. */
    static View item(Activity activity, String text) {
        // Returns null if the text is not found or no ancestor has a click listener.
        return clickable(Jobs.find(activity.getWindow().getDecorView(), text));
    }

    static View clickable(View view) {
        View v = view;
        // Starts at the view itself and walks up until a view with a listener is found; it yields
        // null at the top if none has one.
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View find(View view, java.util.function.Predicate<View> test) {
        // Depth-first and pre-order: the view is tested before its children, and the first match
        // wins.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
