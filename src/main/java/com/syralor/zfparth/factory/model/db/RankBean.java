/*
 * Carries a title, a total_num, several my_ fields describing a single entry kept apart from the
 * list, and rank_list with RankListBean entries.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

public class RankBean {
    /**
     * title : 理论学习竞赛
     * total_num : 8
     * my_fraction : 10
     * my_top : 1
     * my_time_consuming : 71
     */
    private String title;
    /**
     * total_num is a separate int; nothing keeps it equal to rank_list.size(), so code showing a
     * count should pick one source deliberately.
     */
    private int total_num;
    /**
     * my_name and my_photo have no counterpart in the sample above and stay null when not set; the
     * int my_ fields default to 0.
     */
    private String my_name;
    private String my_photo;
    private int my_fraction;
    private int my_top;
    private int my_time_consuming;
    /**
     * rank_list is null until set, not empty, so callers iterating it must check for null first.
     */
    private List<RankListBean> rank_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getMy_name() {
        return my_name;
    }

    public void setMy_name(String my_name) {
        this.my_name = my_name;
    }

    public String getMy_photo() {
        return my_photo;
    }

    public void setMy_photo(String my_photo) {
        this.my_photo = my_photo;
    }

    public int getMy_fraction() {
        return my_fraction;
    }

    public void setMy_fraction(int my_fraction) {
        this.my_fraction = my_fraction;
    }

    public int getMy_top() {
        return my_top;
    }

    public void setMy_top(int my_top) {
        this.my_top = my_top;
    }

    public int getMy_time_consuming() {
        return my_time_consuming;
    }

    public void setMy_time_consuming(int my_time_consuming) {
        this.my_time_consuming = my_time_consuming;
    }

    public List<RankListBean> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<RankListBean> rank_list) {
        this.rank_list = rank_list;
    }

}
