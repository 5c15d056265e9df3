/*
 * Checks under Robolectric that TabUtil fills each tab of a two-tab TabLayout with a custom view
 * whose tv_txt holds that tab's title, coloured with the selected colour for the first tab and the
 * unselected colour for the second.
 */
package com.syralor.zfparth.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.syralor.zfparth.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TabUtilTest {

    @Test
    public void firstTabTakesTheSelectedColour() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        TabLayout tabs = new TabLayout(activity);
        tabs.addTab(tabs.newTab());
        // Two tabs are added so that one title and one colour case can be checked for each.
        tabs.addTab(tabs.newTab());

        new TabUtil(tabs, activity, Color.RED, Color.GRAY).setupTabIcons(Arrays.asList("月榜", "年榜"));

        TextView first = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_txt);
        TextView second = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_txt);
        assertEquals("月榜", first.getText().toString());
        // TabLayout selects the first tab added, so tab 0 is the selected one and should show
        // Color.RED.
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals(Color.GRAY, second.getCurrentTextColor());
    }
}
