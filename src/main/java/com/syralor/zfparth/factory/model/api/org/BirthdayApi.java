/*
 * Groups a String uid with three int ids (party_member_id, photo_id, content_id) as a mutable
 * holder with getters and setters.
 */
package com.syralor.zfparth.factory.model.api.org;

public class BirthdayApi {
    private String uid;
    /**
     * The ids are primitive ints, so an id that was never set cannot be told apart from an id of
     * 0.
     */
    private int party_member_id;
    private int photo_id;
    private int content_id;

    /**
     * Leaves uid null and all three ids at 0 until setters are called.
     */
    public BirthdayApi() {
    }

    public BirthdayApi(String uid, int party_member_id, int photo_id, int content_id) {
        this.uid = uid;
        this.party_member_id = party_member_id;
        this.photo_id = photo_id;
        this.content_id = content_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getParty_member_id() {
        return party_member_id;
    }

    public void setParty_member_id(int party_member_id) {
        this.party_member_id = party_member_id;
    }

    public int getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(int photo_id) {
        this.photo_id = photo_id;
    }

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }
}
