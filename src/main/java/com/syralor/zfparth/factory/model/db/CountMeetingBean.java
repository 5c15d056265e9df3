/*
 * Holds two lists of AllCountBean entries with plain accessors; both lists share one element type,
 * and each stays null until its setter assigns it.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

public class CountMeetingBean {
    private List<AllCountBean> all_meeting_status;
    private List<AllCountBean> all_class_name_res;

    public List<AllCountBean> getAll_meeting_status() {
        return all_meeting_status;
    }

    public void setAll_meeting_status(List<AllCountBean> all_meeting_status) {
        this.all_meeting_status = all_meeting_status;
    }

    public List<AllCountBean> getAll_class_name_res() {
        return all_class_name_res;
    }

    public void setAll_class_name_res(List<AllCountBean> all_class_name_res) {
        this.all_class_name_res = all_class_name_res;
    }
}
