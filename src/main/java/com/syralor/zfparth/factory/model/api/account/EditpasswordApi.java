package com.syralor.zfparth.factory.model.api.account;

/**
 * Body of editpassword: the old password proves the change.
 */
public class EditpasswordApi {
    private String uid;
    private String old_password;
    private String new_password;

    public EditpasswordApi(String uid, String old_password, String new_password) {
        this.uid = uid;
        this.old_password = old_password;
        this.new_password = new_password;
    }
}
