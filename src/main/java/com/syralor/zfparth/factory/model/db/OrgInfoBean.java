/*
 * Combines one OrgUserInfoBean in org_info with a list of api User objects in class_org; both are
 * plain references that stay null until set.
 */
package com.syralor.zfparth.factory.model.db;

import com.syralor.zfparth.factory.model.api.User;

import java.util.List;

public class OrgInfoBean {
    private OrgUserInfoBean org_info;
    private List<User> class_org;

    public OrgUserInfoBean getOrg_info() {
        return org_info;
    }

    public void setOrg_info(OrgUserInfoBean org_info) {
        this.org_info = org_info;
    }

    public List<User> getClass_org() {
        return class_org;
    }

    public void setClass_org(List<User> class_org) {
        this.class_org = class_org;
    }
}
