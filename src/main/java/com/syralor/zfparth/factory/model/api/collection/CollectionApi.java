package com.syralor.zfparth.factory.model.api.collection;

/**
 * Body of collection (user, content id and its kind) and of cancel_collection (the collection id
 * the server gave back).
 */
public class CollectionApi {
    private String collection_id;
    private String uid;
    private int id;
    private int type;
    private int resources_type;

    public CollectionApi(String collection_id) {
        this.collection_id = collection_id;
    }

    public CollectionApi(String uid, int id, int type, int resources_type) {
        this.uid = uid;
        this.id = id;
        this.type = type;
        this.resources_type = resources_type;
    }
}
