/*
 * Runs a keyword search screen that swaps a hot-search fragment and a result fragment in one
 * container. Enter in the search box hides the keyboard and rejects a blank query with a toast.
 * Otherwise it stores the keyword in a local table when it is not already there, then either moves
 * from the hot fragment to results or refreshes the results already shown. mCurFragment records
 * which fragment is showing and decides which way triggerView switches. triggerView is also the
 * SearchTrigger callback, so other code can run a search with a given keyword.
 */
package com.syralor.zfparth.dangjianyun.activity.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.Listener.SearchTrigger;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.search.SearchHotFragmnet;
import com.syralor.zfparth.dangjianyun.fragment.search.SearchResultFragment;
import com.syralor.zfparth.factory.model.Model;

public class SearchActivity extends ToolbarActivity implements View.OnKeyListener, SearchTrigger {

  /**
   * Compared by reference against searchHotFragmnet to tell which of the two fragments is showing.
   */
  private Fragment mCurFragment;

  private SearchHotFragmnet searchHotFragmnet;
  private SearchResultFragment searchResultFragment;

  @BindView(R.id.et_search) EditText etSearch;

  public static void show(Context context) {
    Intent intent = new Intent(context, SearchActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_search;
  }

  @Override
  protected void initWidget() {
    super.initWidget();

    searchHotFragmnet = new SearchHotFragmnet();
    mCurFragment = searchHotFragmnet;
    // Adds the hot fragment only when the container is empty.
    if (getSupportFragmentManager().findFragmentById(R.id.lay_container)==null)
      addFragment(R.id.lay_container, searchHotFragmnet, SearchHotFragmnet.class.getName());

    initListener();
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    // Only the key-down half of Enter is handled, so one press searches once, not twice.
    if (keyCode==KeyEvent.KEYCODE_ENTER&&keyEvent.getAction()==KeyEvent.ACTION_DOWN){
      //隐藏软键盘
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
      // The text is trimmed, so input made only of spaces counts as empty and gets the toast.
      String search = etSearch.getText().toString().trim();
      if (TextUtils.isEmpty(search))
        Application.showToast("\u8bf7\u8f93\u5165\u5173\u952e\u5b57");
      else {
        insertData(search);
        search(search);
      }
    }
    // Returning false leaves the key event to the EditText's own handling as well.
    return false;
  }

  @OnClick(R.id.tv_cancel)
  void onBackClick(){
    finish();
  }

  @OnClick(R.id.im_back)
  void onImBackClick(){
    finish();
  }

  private void search(String search) {
    // From the hot list this switches fragments; on the result screen it refreshes the existing
    // result fragment in place without a fragment transaction.
    if (mCurFragment==searchHotFragmnet)
      triggerView(search);
    else {
      if (searchResultFragment!=null)
        searchResultFragment.replaceData(search);
    }
  }

  private void initListener() {
    etSearch.setOnKeyListener(this);
  }


  public void addFragment(int res, Fragment fragment, String tag) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction
        .add(res, fragment, tag)
        .commit();
  }

  @Override
  public void triggerView(String search) {
    // Copies the keyword into the box, because this can be called from outside with a keyword the
    // user did not type, and puts the cursor at its end.
    etSearch.setText(search);
    etSearch.setSelection(etSearch.length());//光标移到最后

    Fragment fragment;
    String tag;
    // Toggles the screens: hot to results, creating the result fragment on first use and reusing
    // it with replaceData afterwards; results back to hot.
    if (mCurFragment==searchHotFragmnet) {

      if (searchResultFragment==null)
        searchResultFragment = SearchResultFragment.newInstance(search);
      else
        searchResultFragment.replaceData(search);
      fragment = searchResultFragment;
      tag = SearchResultFragment.class.getName();
    } else {
      fragment = searchHotFragmnet;
      tag = SearchHotFragmnet.class.getName();
    }

    // Updated before the transaction is committed, so the next search already sees the new screen.
    mCurFragment = fragment;

    replaceFragmnet(fragment, tag);
  }

  public void replaceFragmnet(Fragment replaceFragment, String tag){
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // replace removes whatever fragment the container holds before adding the new one.
    transaction
        .replace(R.id.lay_container, replaceFragment, tag)
        .commit();
  }

  public void insertData(String search){
    // The keyword is inserted only when hasData reports it absent, which keeps repeated searches
    // from adding it again.
    boolean havaDate = Model.getInstance().getDbManager().getTableDao().hasData(search);
    if (!havaDate){
      Model.getInstance().getDbManager().getTableDao().insertData(search);
    }
  }

}
