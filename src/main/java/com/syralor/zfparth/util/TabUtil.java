/*
 * Gives each tab of a TabLayout a custom view inflated from item_rank_tab showing its title,
 * coloring the first tab with the selected color and the rest with the normal color.
 */
package com.syralor.zfparth.util;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syralor.zfparth.common.R;

import java.util.List;

public class TabUtil {
    private Context context;
    private TabLayout tabs;
    private int textSelectColor;
    private int textColor;

    public TabUtil() {
    }

    public TabUtil(TabLayout tabs, Context context, int textSelectColor, int textColor) {
        this.tabs=tabs;
        this.context=context;
        this.textSelectColor=textSelectColor;
        this.textColor=textColor;
    }

    public void setupTabIcons(List<String> mTitles) {
        for (int i = 0; i < mTitles.size(); i++) {
            // The TabLayout must already hold at least as many tabs as there are titles, since
            // getTabAt returns null past the last tab.
            tabs.getTabAt(i).setCustomView(getTabView(i,mTitles.get(i)));
        }
    }

    private View getTabView(int position, String tab) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_rank_tab, null);
        TextView title = (TextView) v.findViewById(R.id.tv_txt);
        title.setText(tab);
        // Colors are fixed when the view is inflated, taken from the two values given to the
        // constructor.
        if (position==0){
            title.setTextColor(textSelectColor);
        }else {
            title.setTextColor(textColor);
        }
        return v;
    }
}
