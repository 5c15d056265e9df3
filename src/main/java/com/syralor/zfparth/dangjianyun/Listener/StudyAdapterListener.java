package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.HotBean;

/**
 * Click on one course of a study list.
 */
public interface StudyAdapterListener {

    void onItemClick(int position, HotBean hotBean);
}
