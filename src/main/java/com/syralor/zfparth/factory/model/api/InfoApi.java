package com.syralor.zfparth.factory.model.api;

/**
 * Body of see_info: the id of the notice the user has read.
 */
public class InfoApi {
    private int id;

    public InfoApi(int id) {
        this.id = id;
    }
}
