/*
 * Pairs one UserRankBean in info with a list of UserRankBean in rank. Both share the same element
 * type and start null.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

public class IntegralBean {
    private UserRankBean info;
    private List<UserRankBean> rank;

    public UserRankBean getInfo() {
        return info;
    }

    public void setInfo(UserRankBean info) {
        this.info = info;
    }

    public List<UserRankBean> getRank() {
        return rank;
    }

    public void setRank(List<UserRankBean> rank) {
        this.rank = rank;
    }
}
