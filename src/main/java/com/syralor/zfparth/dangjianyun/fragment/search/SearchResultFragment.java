/*
 * Shows search results as nine tabs, one child fragment per content type, in a TabLayout bound to
 * a ViewPager. initWidget builds the titles first and then one fragment per title. Each fragment
 * gets the keyword from the arguments and a type equal to its tab index plus one. The fragments
 * are also kept in searchFragments in tab order, so replaceData can send a new keyword to every
 * tab with the same types they were created with.
 */
package com.syralor.zfparth.dangjianyun.fragment.search;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * mFragments and mTitles are parallel lists, matched by index, that feed BaseFragmentAdapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private BaseFragmentAdapter adapter;

    /**
     * The same fragments as mFragments, in tab order, seen through the SearchFragment interface.
     */
    private List<SearchFragment> searchFragments = new ArrayList<>();

    private static final String TAG = "SearchResultFragment";

    private String content;

    public static SearchResultFragment newInstance(String content) {
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key",content);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        content = bundle.getString("key");
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // initTitle must run first: setupViewPager makes one fragment per title, so with no titles
        // no tabs would be built.
        initTitle();
        setupViewPager();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragmnet_search;
    }

    private void setupViewPager() {

        for (int i=0;i<mTitles.size();i++){
            addFragmnet(i,content);
        }

        adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments,mTitles);
        mViewPager.setAdapter(adapter);
        // The limit equals the tab count, so the ViewPager keeps every tab's fragment alive while
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(mTitles.size());

        mTabLayout.setupWithViewPager(mViewPager);

        TabLayoutUtil.initTabLayout(mTabLayout, getContext()); // 初始化
    }

    private SearchNewsFragment searchNewsFragment;
    private SearchMicrovisionFragment microvisionFragment;
    private SearchAlbumFragment searchAlbumFragment;
    private SearchActivityFragment searchActivityFragment;
    private SearchMeetFragment searchMeetFragment;
    private SearchSpecialFragment searchSpecialFragment;
    private SearchVideoFragment searchVideoFragment;
    private SearchAudioFragment searchAudioFragment;
    private SearchRuleFragment searchRuleFragment;

    /**
     * Maps a tab index to its fragment and type: index 0 gives SearchNewsFragment with type 1, and
     * index 8 gives SearchActivityFragment with type 9. Each add method also appends to
     * mFragments, which keeps both lists in step. An index outside 0 to 8 creates no fragment and
     * adds null to searchFragments.
     */
    private void addFragmnet(int number,String content){

        SearchFragment searchFragment = null;

        if (number == 0){
            searchFragment = addNewsFragmnet(number+1,content);
        }else if (number == 1){
            searchFragment = addAlbumFragmnet(number+1,content);
        }else if (number == 2){
            searchFragment = addMicrovisionFragmnet(number+1,content);
        }else if (number == 3){
            searchFragment = addVideoFragment(number+1,content);
        }else if (number == 4){
            searchFragment = addAudioFragmnet(number+1,content);
        }else if (number == 5){
            searchFragment = addSpecialFragmnet(number+1,content);
        }else if (number == 6){
            searchFragment = addRuleFragment(number+1,content);
        }else if (number == 7){
            searchFragment = addMeetFragment(number+1,content);
        }else if (number == 8){
            searchFragment = addActivityFragment(number+1,content);
        }

        searchFragments.add(searchFragment);
    }

    /**
     * The order of these titles sets the tab order and must line up with the index branches in
     * addFragmnet.
     */
    private void initTitle() {
        mTitles.add("新闻");
        mTitles.add("相册");
        mTitles.add("微视");
        mTitles.add("视频");
        mTitles.add("音频");
        mTitles.add("专题");
        mTitles.add("制度");
        mTitles.add("会议");
        mTitles.add("活动");
    }

    private void questData(String content){
        for (int i=0; i<searchFragments.size() ;i++){
            // Type i+1 is the same type each fragment got when it was created, so every tab
            // searches its own content type again.
            searchFragments.get(i).search(content,i+1);
        }
    }

    private SearchNewsFragment addNewsFragmnet(int number, String content){
        searchNewsFragment  = SearchNewsFragment.newInstance(content, number);
        mFragments.add(searchNewsFragment);
        return searchNewsFragment;
    }

    private SearchAlbumFragment addAlbumFragmnet(int number, String content){
        searchAlbumFragment = SearchAlbumFragment.newInstance(content, number);
        mFragments.add(searchAlbumFragment);
        return searchAlbumFragment;
    }

    private SearchMicrovisionFragment addMicrovisionFragmnet(int number, String content){
        microvisionFragment  = SearchMicrovisionFragment.newInstance(content, number);
        mFragments.add(microvisionFragment);
        return microvisionFragment;
    }

    private SearchVideoFragment addVideoFragment(int number, String content){
        searchVideoFragment = SearchVideoFragment.newInstance(content, number);
        mFragments.add(searchVideoFragment);
        return searchVideoFragment;
    }

    private SearchAudioFragment addAudioFragmnet(int number, String content){
        searchAudioFragment = SearchAudioFragment.newInstance(content, number);
        mFragments.add(searchAudioFragment);
        return searchAudioFragment;
    }

    private SearchSpecialFragment addSpecialFragmnet(int number, String content){
        searchSpecialFragment = SearchSpecialFragment.newInstance(content, number);
        mFragments.add(searchSpecialFragment);
        return searchSpecialFragment;
    }

    private SearchRuleFragment addRuleFragment(int number, String content){
        searchRuleFragment = SearchRuleFragment.newInstance(content, number);
        mFragments.add(searchRuleFragment);
        return searchRuleFragment;
    }

    private SearchMeetFragment addMeetFragment(int number, String content){
        searchMeetFragment = SearchMeetFragment.newInstance(content, number);
        mFragments.add(searchMeetFragment);
        return searchMeetFragment;
    }

    private SearchActivityFragment addActivityFragment(int number, String content){
        searchActivityFragment = SearchActivityFragment.newInstance(content, number);
        mFragments.add(searchActivityFragment);
        return searchActivityFragment;
    }

    /**
     * Implemented by each results tab so a new keyword can be pushed to it; type is the tab's
     * content type, counted from 1.
     */
    public interface SearchFragment{
        void search(String content,int type);
    }

    /**
     * Sends the given keyword to every tab, in tab order.
     */
    public void replaceData(String content){
       questData(content);
    }
}
