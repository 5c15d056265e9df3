/*
 * Keeps the signed-in account in static fields backed by a private SharedPreferences file named
 * after this class. load must run first to fill the fields from disk. Each setter, login and
 * clearAccount changes fields and then calls save, which rewrites all fields together. User rows
 * and organization search results are read from the local DBFlow database, keyed by the stored
 * userId.
 */
package com.syralor.zfparth.factory.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.syralor.zfparth.factory.Factory;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.User_Table;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean_Table;

import java.util.ArrayList;
import java.util.List;

public class Account {
    private static final String KEY_PUSH_ID = "KEY_PUSH_ID";
    private static final String KEY_IS_BIND = "KEY_IS_BIND";
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_ORG_ID = "KEY_ORG_ID";
    private static final String KEY_TEXT_TYPE = "KEY_TEXT_TYPE";
    private static final String KEY_LEAVE = "KEY_LEAVE";

    /**
     * Holds "text" only until load runs, which replaces it with the stored value or an empty
     * string.
     */
    private static String pushId = "text";
    private static boolean isBind;
    private static String token;
    private static String account;
    private static String userId;
    private static String orgId;
    private static int textType;
    private static boolean isLeave;


    /**
     * Writes every field, not only the one that changed, so a setter called before load persists
     * default values over what was on disk; apply writes asynchronously.
     */
    private static void save(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE);
        sp.edit()
                .putString(KEY_PUSH_ID, pushId)
                .putBoolean(KEY_IS_BIND,isBind)
                .putBoolean(KEY_LEAVE,isLeave)
                .putString(KEY_TOKEN, token)
                .putString(KEY_USER_ID, userId)
                .putString(KEY_ACCOUNT, account)
                .putString(KEY_ORG_ID,orgId)
                .putInt(KEY_TEXT_TYPE,textType)
                .apply();
    }

    public static void load(Context context) {

        SharedPreferences sp = context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE);
        pushId = sp.getString(KEY_PUSH_ID, "");
        isBind = sp.getBoolean(KEY_IS_BIND, false);
        token = sp.getString(KEY_TOKEN, "");
        userId = sp.getString(KEY_USER_ID, "");
        account = sp.getString(KEY_ACCOUNT, "");
        orgId = sp.getString(KEY_ORG_ID,"");
        isLeave = sp.getBoolean(KEY_LEAVE, false);
        // -1 is returned when no text type was ever saved.
        textType = sp.getInt(KEY_TEXT_TYPE,-1);
    }

    public static void setPushId(String pushId) {
        Account.pushId = pushId;
        save(Factory.app());
    }

    public static void setAccount(String account) {
        Account.account = account;
        save(Factory.app());
    }

    public static String getPushId() {
        return pushId;
    }

    /**
     * Needs both userId and orgId to be non-empty; login fills both and clearAccount blanks both.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(orgId);
    }

    public static boolean isComplete() {
        if (isLogin()) {
            User self = getUser();
            // Completeness needs the database row for userId to have both a name and a phone.
            return !TextUtils.isEmpty(self.getName()) &&
                    !TextUtils.isEmpty(self.getPhone());
        }
        return false;
    }

    public static boolean isBind() {
        // Returns true regardless of the isBind value that setBind writes through save.
        return true;
    }

    public static boolean isLeave() {
        return isLeave;
    }

    public static void setLeave(boolean leave) {
        isLeave = leave;
        save(Factory.app());
    }

    /**
     * 设置是否绑定Id
     *
     * @param ifBind 是否绑定
     */
    public static void setBind(boolean ifBind) {
        Account.isBind = ifBind;
        save(Factory.app());
    }

    public static void login(User model) {
        // Only the id, phone and organization id are cached; the full User row is not written
        // here, so getUser finds it only if it is already in the database.
        Account.userId = String.valueOf(model.getId());
        Account.account = model.getPhone();
        Account.orgId = String.valueOf(model.getOrganization_id());
        // 存储到XML文件
        Account.save(Factory.app());
    }

    public static User getUser() {
        // An empty userId gives a new blank User without touching the database.
        if (TextUtils.isEmpty(userId)) {
            return new User();
        }
        // 查询当前登录的用户
        return SQLite.select()
                .from(User.class)
                .where(User_Table.id.eq(userId))
                .querySingle();
    }

    public static List<OrgSearchInfoBean> getOrgSearchInfoBeanList(String name) {
        if (TextUtils.isEmpty(name)) {
            return new ArrayList<>();
        }
        return SQLite.select()
                .from(OrgSearchInfoBean.class)
                .where(OrgSearchInfoBean_Table.name.like("%" + name + "%"))
                .queryList();
    }

    public static String getUserId() {
        // Falls back to "0" when the stored user has no id; getUser runs twice here, so two
        // lookups happen.
        return TextUtils.isEmpty(getUser().getId()) ? "0" : getUser().getId();
    }

    public static String getAccount() {
        // Prefers the stored user's phone and falls back to the cached account string.
        return TextUtils.isEmpty(getUser().getPhone()) ? account : getUser().getPhone();
    }

    public static String getOrgId() {
        // An empty orgId yields "150" instead of an empty string.
        return TextUtils.isEmpty(orgId) ? "150" : orgId;
    }

    public static int getTextType() {
        return textType;
    }

    public static void setTextType(int textType) {
        Account.textType = textType;
        save(Factory.app());
    }

    /**
     * Only load assigns token and no method here sets it, so it holds the stored value, or null
     * before load.
     */
    public static String getToken() {
        return token;
    }

    public static void clearAccount() {
        // Deletes every User row and blanks the three login fields, so isLogin turns false;
        // pushId, token, bind, leave and textType are kept.
        SQLite.delete(User.class).execute();
        Account.userId = Account.account = Account.orgId = "";
        Account.save(Factory.app());
    }
}
