/*
 * Holds one report's eight fields for upload. They are filled either all at once through the
 * eight-argument constructor or one at a time through setters, and nothing validates them.
 */
package com.syralor.zfparth.factory.model.db;

public class DetailsUpload {

    /**
     * A boxed Integer, so it can be null, unlike the int type fields in the other beans.
     */
    private Integer class_id; //动态类型
    private String reported_company;//汇报的单位
    private String title;// 标题
    private String content;// 动态内容
    private String the_informant;//动态的上报人
    private String rank;// 上报人级别
    private String enclosure;// 附件
    /**
     * Kept as a String even though it is an id, so callers must pass it already formatted as text.
     */
    private String org_id;//上报人的组织id

    public DetailsUpload() {
    }

    /**
     * Each parameter is assigned to the field of the same name. Every parameter after class_id is
     * a String, so passing two of them in the wrong order still compiles.
     */
    public DetailsUpload(Integer class_id, String reported_company, String title, String content, String the_informant, String rank, String enclosure, String org_id) {
        this.class_id = class_id;
        this.reported_company = reported_company;
        this.title = title;
        this.content = content;
        this.the_informant = the_informant;
        this.rank = rank;
        this.enclosure = enclosure;
        this.org_id = org_id;
    }

    public Integer getClass_id() {
        return class_id;
    }

    public void setClass_id(Integer class_id) {
        this.class_id = class_id;
    }

    public String getReported_company() {
        return reported_company;
    }

    public void setReported_company(String reported_company) {
        this.reported_company = reported_company;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThe_informant() {
        return the_informant;
    }

    public void setThe_informant(String the_informant) {
        this.the_informant = the_informant;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }
}
