/*
 * Describes one section of an app list: a title, a numeric type and the ImageBean entries shown
 * under it. type is meant to take one of the four TYPE_ constants, but setType accepts any
 * Integer.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * @Description: APP列表显示实体
 */
public class AppResultInfoBean {

    public static final int TYPE_PUBLICIZE = 0; // 政策宣讲
    public static final int TYPE_ORG = 1; // 组织建设
    public static final int TYPE_STUDY = 2; // 精神与思想教育
    public static final int TYPE_USER = 3; // 用户建设

    /**
     * A boxed Integer, so it stays null until setType is called; the two-argument constructor does
     * not set it.
     */
    private Integer type; // 类型

    private String title;

    private List<ImageBean> appBeanList;

    public AppResultInfoBean() {
    }

    public void setAppBeanList(List<ImageBean> appBeanList) {
        this.appBeanList = appBeanList;
    }

    public AppResultInfoBean(String title, List<ImageBean> appBeanList) {
        this.title = title;
        this.appBeanList = appBeanList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<ImageBean> getAppBeanList() {
        return appBeanList;
    }

    @Override
    public String toString() {
        return "AppResultInfoBean{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", appBeanList=" + appBeanList +
                '}';
    }
}
