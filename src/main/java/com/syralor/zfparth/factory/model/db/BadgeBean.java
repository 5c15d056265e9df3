package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * A group of medals with the medals in it.
 */
public class BadgeBean {
    private String title;
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A medal. is_have is 0 while the user has not earned it; photo_a is its picture once
     * earned, photo_b the greyed one.
     */
    public static class DataBean {
        private String title;
        private int is_have;
        private String photo_a;
        private String photo_b;

        public String getTitle() {
            return title;
        }

        public int getIs_have() {
            return is_have;
        }

        public String getPhoto_a() {
            return photo_a;
        }

        public String getPhoto_b() {
            return photo_b;
        }
    }
}
