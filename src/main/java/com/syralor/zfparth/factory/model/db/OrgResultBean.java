/*
 * Groups four lists: OrgListBean items in list, BannerBean items in bannder, OrgInfromBean items
 * in infrom and OrgMeetingBean items in meeting. Each accessor pair is named exactly after its
 * field, and each list is null until set.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.ArrayList;

public class OrgResultBean {
    private ArrayList<OrgListBean> list;
    private ArrayList<BannerBean> bannder;
    private ArrayList<OrgInfromBean> infrom;
    private ArrayList<OrgMeetingBean> meeting;

    public ArrayList<OrgListBean> getList() {
        return list;
    }

    public void setList(ArrayList<OrgListBean> list) {
        this.list = list;
    }

    public ArrayList<BannerBean> getBannder() {
        return bannder;
    }

    public void setBannder(ArrayList<BannerBean> bannder) {
        this.bannder = bannder;
    }

    public ArrayList<OrgInfromBean> getInfrom() {
        return infrom;
    }

    public void setInfrom(ArrayList<OrgInfromBean> infrom) {
        this.infrom = infrom;
    }

    public ArrayList<OrgMeetingBean> getMeeting() {
        return meeting;
    }

    public void setMeeting(ArrayList<OrgMeetingBean> meeting) {
        this.meeting = meeting;
    }
}
