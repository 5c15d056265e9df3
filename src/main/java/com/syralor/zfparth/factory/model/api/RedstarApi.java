package com.syralor.zfparth.factory.model.api;

/**
 * Body of redstar/create: a red-star story, published or kept as a draft by status; photo holds
 * the image URLs, each followed by a comma; id is the draft being continued (0 for a new one).
 */
public class RedstarApi {
    private Integer class_id;
    private String uid;
    private String title;
    private String content;
    private String photo;
    private Integer status;
    private Integer id;

    public RedstarApi(Integer class_id, String uid, String title, String content, String photo,
                      Integer status, Integer id) {
        this.class_id = class_id;
        this.uid = uid;
        this.title = title;
        this.content = content;
        this.photo = photo;
        this.status = status;
        this.id = id;
    }
}
