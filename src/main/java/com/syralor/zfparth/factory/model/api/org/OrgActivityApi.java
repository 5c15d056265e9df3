package com.syralor.zfparth.factory.model.api.org;

/**
 * Body of join_activity: the user signing up and the activity.
 */
public class OrgActivityApi {
    private String uid;
    private int activity_id;

    public OrgActivityApi(String uid, int activity_id) {
        this.uid = uid;
        this.activity_id = activity_id;
    }
}
