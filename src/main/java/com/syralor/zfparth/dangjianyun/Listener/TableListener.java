package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.ClassBean;

/**
 * Click on one category tab.
 */
public interface TableListener {

    void onItem(int position, ClassBean classBean);
}
