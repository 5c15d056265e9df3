/*
 * Starts MainActivity against a freshly seeded stub server and waits for seeded home content to
 * arrive. It then prints the server's address, the seeded login and every visible text. Finally it
 * checks that the bottom navigation opens on home, and that tapping the organisation tab while
 * logged out starts LoginActivity.
 */
package com.syralor.zfparth.dangjianyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;

import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MainActivity opens on the home tab, filled from the stand-in server. Also the
 * README's start command (mvn -B test -Dtest=AppStartTest), which prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Jobs.server() stops the last test's server and restarts from the seed on the same port,
        // because the app keeps its first base URL.
        server = Jobs.server();
    }

    @Test
    public void opensOnTheHomeTabAndGatesTheOrgTab() throws Exception {
        MainActivity main = Jobs.start(MainActivity.class, null);
        // Home data comes back on io threads, so this idles the main looper for up to ten seconds
        // until the seeded text shows.
        Jobs.waitForText(main, "第二党支部举办读书分享会");
        System.out.println("stand-in server at " + server.baseUrl() + "; log in as " + Jobs.PHONE
                + " / " + Jobs.PASSWORD);
        System.out.println("MainActivity shows: " + Jobs.texts(main));

        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertEquals(R.id.action_home, navigation.getSelectedItemId());
        // Logged out, this tab starts LoginActivity; getNextStartedActivity reads the recorded
        // intent without starting it.
        Jobs.click(main, R.id.action_org);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Jobs.texts(main).contains("七一云党委"));
    }
}
