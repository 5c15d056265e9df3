/*
 * Carries two lists of the same MoralListBean type, moral_class and moral_index, each stored and
 * returned by reference and null until its setter is called.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

public class MoralBean {
    private List<MoralListBean> moral_class;
    private List<MoralListBean> moral_index;

    public List<MoralListBean> getMoral_class() {
        return moral_class;
    }

    public void setMoral_class(List<MoralListBean> moral_class) {
        this.moral_class = moral_class;
    }

    public List<MoralListBean> getMoral_index() {
        return moral_index;
    }

    public void setMoral_index(List<MoralListBean> moral_index) {
        this.moral_index = moral_index;
    }
}
