/*
 * Tags one list of OrgSearchInfoBean with an int type, meant to be PARTY_ORG (1) or PARTY_NAME
 * (2).
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

public class OrgPartyResultInfoBean {
    private int type;
    public static final int PARTY_ORG = 1;
    public static final int PARTY_NAME = 2;

    private List<OrgSearchInfoBean> orgSearchInfoBean;

    /**
     * type is never checked against the two constants; this no-argument constructor leaves it 0,
     * which matches neither.
     */
    public OrgPartyResultInfoBean() {
    }

    public OrgPartyResultInfoBean(int type, List<OrgSearchInfoBean> orgSearchInfoBean) {
        this.type = type;
        this.orgSearchInfoBean = orgSearchInfoBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<OrgSearchInfoBean> getOrgSearchInfoBean() {
        return orgSearchInfoBean;
    }

    public void setOrgSearchInfoBean(List<OrgSearchInfoBean> orgSearchInfoBean) {
        this.orgSearchInfoBean = orgSearchInfoBean;
    }
}
