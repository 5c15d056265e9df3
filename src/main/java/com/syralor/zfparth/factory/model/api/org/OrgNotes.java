package com.syralor.zfparth.factory.model.api.org;

/**
 * Body of the notice list: page p of size page in a class, for a user.
 */
public class OrgNotes {
    private int p;
    private int page;
    private int class_id;
    private String uid;

    public OrgNotes(int p, int page, int class_id, String uid) {
        this.p = p;
        this.page = page;
        this.class_id = class_id;
        this.uid = uid;
    }
}
