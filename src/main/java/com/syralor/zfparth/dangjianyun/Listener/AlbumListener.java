package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.AlbumBean;

/**
 * Click on one album of an album list.
 */
public interface AlbumListener {

    void onItem(int position, AlbumBean albumBean);
}
