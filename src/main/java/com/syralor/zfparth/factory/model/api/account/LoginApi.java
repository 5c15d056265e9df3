package com.syralor.zfparth.factory.model.api.account;

/**
 * Body of the phone-based account calls: a phone alone asks for an SMS code, a phone and code
 * check it, a phone, password and organisation log in. Unset fields are left out of the JSON.
 */
public class LoginApi {
    private String phone;
    private String code;
    private String password;
    private String org_id;

    public LoginApi(String phone) {
        this.phone = phone;
    }

    public LoginApi(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public LoginApi(String phone, String password, String org_id) {
        this.phone = phone;
        this.password = password;
        this.org_id = org_id;
    }
}
