package com.syralor.zfparth.factory.model.api;

/**
 * Body of the work-plan class list: the user whose classes are asked for.
 */
public class NotesClassApi {
    private String uid;

    public NotesClassApi(String uid) {
        this.uid = uid;
    }
}
