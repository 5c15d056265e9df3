/*
 * Holds two lists of the same OrgSearchInfoBean type, org and party, so one item type describes
 * both kinds of entry.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

public class OrgPartyResultBean {
    private List<OrgSearchInfoBean> org;
    private List<OrgSearchInfoBean> party;

    public List<OrgSearchInfoBean> getOrg() {
        return org;
    }

    public void setOrg(List<OrgSearchInfoBean> org) {
        this.org = org;
    }

    public List<OrgSearchInfoBean> getParty() {
        return party;
    }

    public void setParty(List<OrgSearchInfoBean> party) {
        this.party = party;
    }
}
