package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.ImageBean;

/**
 * Click on one entry of a home grid (icon and title).
 */
public interface AdapterListener {

    void onItemClick(int position, ImageBean imageBean);
}
