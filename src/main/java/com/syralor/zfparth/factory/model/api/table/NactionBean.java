/*
 * Row model with an int id and a String mzname, stored through NactionBean_Table.
 */
package com.syralor.zfparth.factory.model.api.table;

public class NactionBean {
    private int id;
    private String mzname;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getMzname() {
        return mzname;
    }
    public void setMzname(String mzname) {
        this.mzname = mzname;
    }

    @Override
    public String toString() {
        // For id 3 and mzname "x", this yields NactionBean{id=3, mzname='x'}.
        return "NactionBean{" +
                "id=" + id +
                ", mzname='" + mzname + '\'' +
                '}';
    }
}
