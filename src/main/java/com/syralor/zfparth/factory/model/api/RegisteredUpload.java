package com.syralor.zfparth.factory.model.api;

/**
 * Body of organization_apply: a request to bring a new organisation onto the platform.
 */
public class RegisteredUpload {
    private String organization_name;
    private String name;
    private String phone;

    public RegisteredUpload(String organization_name, String name, String phone) {
        this.organization_name = organization_name;
        this.name = name;
        this.phone = phone;
    }
}
