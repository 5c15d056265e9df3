/*
 * Pairs an int file type with an attachment address for upload.
 */
package com.syralor.zfparth.factory.model.db;

public class FileUploadBean {
    private int type;

    private String enclosure_address;

    /**
     * This is the only constructor and it requires both values, so every instance starts with type
     * and enclosure_address assigned, though the address may be null.
     */
    public FileUploadBean(int type, String enclosure_address) {
        this.type = type;
        this.enclosure_address = enclosure_address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEnclosure_address() {
        return enclosure_address;
    }

    public void setEnclosure_address(String enclosure_address) {
        this.enclosure_address = enclosure_address;
    }

    @Override
    public String toString() {
        return "FileUploadBean{" +
                "type=" + type +
                ", enclosure_address='" + enclosure_address + '\'' +
                '}';
    }
}
