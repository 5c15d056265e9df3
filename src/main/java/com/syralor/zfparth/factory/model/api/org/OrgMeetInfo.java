package com.syralor.zfparth.factory.model.api.org;

/**
 * Body of minutes_stutas: the user's answer (status) to a meeting.
 */
public class OrgMeetInfo {
    private int meeting_id;
    private int status;
    private String uid;

    public OrgMeetInfo(int meeting_id, int status, String uid) {
        this.meeting_id = meeting_id;
        this.status = status;
        this.uid = uid;
    }
}
