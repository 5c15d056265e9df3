package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.ChaptersBean;

/**
 * Click on one chapter of a course catalogue.
 */
public interface StudyTypeAdapterListener {

    void onItemClick(int position, ChaptersBean chaptersBean);
}
