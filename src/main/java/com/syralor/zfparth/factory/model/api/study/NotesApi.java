/*
 * Request body for the note calls, filled in one of two ways: the no-argument constructor plus the
 * setters for add_note, or the two-argument constructor for note_like. A field no caller sets
 * keeps its Java default, null for a string and 0 for an int.
 */
package com.syralor.zfparth.factory.model.api.study;

/**
 * Body of the note calls: add_note fills it through the setters, note_like takes the phone and the
 * note id.
 */
public class NotesApi {
    private String phone;
    private String id;
    private int course_id;
    private int type;
    private int state;
    private int status;
    private String content;
    private String org_id;

    public NotesApi() {
    }

    /**
     * Sets only phone and id, so every int field stays 0 and content and org_id stay null.
     */
    public NotesApi(String phone, String id) {
        this.phone = phone;
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }
}
