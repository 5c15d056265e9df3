/*
 * Gates actions behind sign-in. It returns true when an account is logged in; otherwise it opens
 * the login screen and returns false so the caller can stop.
 */
package com.syralor.zfparth.dangjianyun.util;

import android.content.Context;

import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.factory.persistence.Account;

public class LoginUtil {

    public static boolean login(Context context) {
        boolean isOk = true;
        if (!Account.isLogin()) {
            isOk = false;
            LoginActivity.show(context);
        }
        return isOk;
    }

}
