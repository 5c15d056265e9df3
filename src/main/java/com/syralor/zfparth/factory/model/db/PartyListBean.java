package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * An organisation (self) with its member count and the organisations and members under it
 * (list).
 */
public class PartyListBean {
    private SelfBean self;
    private List<OrgSearchInfoBean> list;

    public SelfBean getSelf() {
        return self;
    }

    public List<OrgSearchInfoBean> getList() {
        return list;
    }

    /**
     * The organisation itself.
     */
    public static class SelfBean {
        private int id;
        private String name;
        private int count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
