/*
 * Pairs a count with the list of notices on one page; the list is returned as held, not copied.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * One page of notices.
 */
public class OrgResultNotesBean {
    private int count;
    private List<OrgInfromBean> list;

    public int getCount() {
        return count;
    }

    public List<OrgInfromBean> getList() {
        return list;
    }
}
