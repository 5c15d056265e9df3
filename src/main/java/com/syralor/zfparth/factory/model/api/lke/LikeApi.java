package com.syralor.zfparth.factory.model.api.lke;

/**
 * Body of the like calls: the user and the liked item's id.
 */
public class LikeApi {
    private String uid;
    private int id;

    public LikeApi(String uid, int id) {
        this.uid = uid;
        this.id = id;
    }
}
