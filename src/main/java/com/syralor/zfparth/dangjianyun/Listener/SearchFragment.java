package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.ClassBean;

/**
 * A list page that reloads itself for a chosen category.
 */
public interface SearchFragment {

    void search(ClassBean classBean);
}
