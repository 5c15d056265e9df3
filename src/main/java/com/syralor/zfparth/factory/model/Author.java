package com.syralor.zfparth.factory.model;

/**
 * @Description 作者类型的抽象接口
 * 提供对一个基础的用户的基本信息的获取
 * 用以面向基类，而不是面向具体实现类
 */
public interface Author {

    //用户的id
    String getId();

    /**
     * Setters on the interface let shared code change any implementation.
     */
    void setId(String id);

    //用户的名称
    String getName();

    void setName(String name);

    //用户的头像
    String getPhoto();

    void setPhoto(String photo);

}
