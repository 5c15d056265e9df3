package com.syralor.zfparth.dangjianyun.Listener;

import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;

/**
 * Click on one member row of the organisation management list.
 */
public interface OrgMangerListener {

    void onItemClick(int position, OrgSearchInfoBean organListBean);
}
