package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * One page of meetings (meeting/index and search).
 */
public class OrgMeetBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A meeting as listed. Times are in seconds; status is the user's answer to it.
     */
    public static class ListBean {
        private int id;
        private String name;
        private String classname;
        private String address;
        private int start_time;
        private int end_time;
        private int status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getClassname() {
            return classname;
        }

        public String getAddress() {
            return address;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
