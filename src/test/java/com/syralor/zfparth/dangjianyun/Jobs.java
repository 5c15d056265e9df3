package com.syralor.zfparth.dangjianyun;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.factory.model.Model;
import com.syralor.zfparth.factory.model.data.DBManager;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the job tests share: the stand-in server (a fresh one from the seed for each test, on the
 * port the app was pointed at first), waiting for answers that arrive from io threads, typing,
 * clicking and reading what a screen shows.
 */
public final class Jobs {
    /** A seeded member: see stubs/.../seed.json. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private static StubServer server;
    private static int port;
    /** The search history database of the test before: each test's App.onCreate opens another. */
    private static DBManager history;

    private Jobs() {
    }

    /** Starts a fresh server from the seed; the app keeps its base URL, so the port stays. */
    public static StubServer server() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new StubServer().start(port);
        if (port == 0) {
            port = server.port();
            server.pointAppAtThis();
        }
        enableClicks();
        closeHistoryOfTheTestBefore();
        return server;
    }

    /**
     * Closes the last test's search history database on this thread; left open, a finalizer closes
     * it during a later test, and that native close may abort the test JVM.
     */
    private static void closeHistoryOfTheTestBefore() {
        DBManager current = Model.getInstance().getDbManager();
        if (history != null && history != current) {
            history.close();
        }
        history = current;
    }

    /** ButterKnife's click debounce re-enables clicks through a post; reset it between tests. */
    public static void enableClicks() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the activity's window shows the text. */
    public static void waitForText(Activity activity, String text) throws Exception {
        try {
            waitFor(text, () -> texts(activity).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown on " + activity.getClass().getSimpleName()
                    + "; it shows " + texts(activity) + "; last toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) throws Exception {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts an activity as the app would, through its real life cycle. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity that the given one started last, started for real. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    public static void click(View view) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enableClicks();
    }

    /** Clicks the nearest clickable view around the shown text, as a finger on it would. */
    public static void clickText(Activity activity, String text) throws Exception {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the nearest clickable view around the text shown under root. */
    public static void clickText(View root, String text) throws Exception {
        View view = find(root, text);
        if (view == null) {
            fail("\"" + text + "\" not shown");
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The shown TextView under root with exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs the seeded member in through the login screen, as a user does. */
    public static void login() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_password, PASSWORD);
        click(login, R.id.btn_submit);
        waitFor("login", Account::isLogin);
    }

    /**
     * On the date picker shown last, which opens on today, drags each shown wheel (year, month,
     * day) to the given date and confirms it.
     */
    public static void pickDate(int year, int month, int day) throws Exception {
        LocalDate today = LocalDate.now();
        int[] rows = {today.getYear() - year, today.getMonthValue() - month, today.getDayOfMonth() - day};
        // the picker's window: a title bar (cancel, title, confirm) over the row of wheels
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.length; i++) {
            View wheel = ((ViewGroup) picker.getChildAt(1)).getChildAt(i);
            // dragging down by a row (a fifth of the wheel) brings the item before it to the centre
            float from = wheel.getHeight() / 2f;
            float to = from + rows[i] * wheel.getHeight() / 5f;
            if (wheel.getVisibility() == View.VISIBLE) {
                wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, from, 0));
                wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, to, 0));
                wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, to, 0));
            }
        }
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
    }

    /** The texts of every shown TextView (buttons and edit texts included) in the window. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
