package com.syralor.zfparth.factory.model.api.table;

/**
 * An organisation in the picker lists of the count screens (id, parent id, name); table
 * OrgClassBean (OrgClassBean_Table).
 */
public class OrgClassBean {
    private String id;
    private int pid;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
