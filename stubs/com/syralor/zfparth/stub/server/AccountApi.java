// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Accounts: login, SMS codes, the invitation check, registration with its pickers (nations,
 * organisations), password reset and change, portrait, and the application to an organisation.
 * Request fields are those of the app's bodies: LoginApi (phone, password, org_id, code),
 * RegisterApi, EditpasswordApi (uid, old_password, new_password), UserPhoto (uid, photo),
 * RegisteredUpload (organization_name, name, phone).
 */
public class AccountApi {

    /** Invitation answer: the phone has no account yet; the app goes on to fill in the profile. */
    public static final int INVITE_NEW = 200;
    /** Invitation answer: the phone has an account not yet confirmed by its organisation; fill in again. */
    public static final int INVITE_UNCONFIRMED = 201;
    /** Invitation answer: the phone belongs to a confirmed member; the app asks whether it is theirs. */
    public static final int INVITE_MEMBER = 202;

    private static final String PHONE_PATTERN = "1\\d{10}";

    private final Store store;

    private AccountApi(Store store) {
        this.store = store;
    }

    public static void register(Routes routes, Store store) {
        AccountApi api = new AccountApi(store);
        routes.add("/app/Login/index", api::login);
        routes.add("/index/index/sendMsg", api::sendMsg);
        routes.add("/index/index/checkMsg", api::checkMsg);
        routes.add("/ydj/Registered/invitation_code", api::invitationCode);
        routes.add("/ydj/Registered/get_mz", p -> Store.array(store.table("nations")));
        routes.add("/app/Registered/get_org", api::getOrg);
        routes.add("/app/Registered/register", api::registerMember);
        routes.add("/app/Login/reset", api::reset);
        routes.add("/app/login/editpassword", api::editPassword);
        routes.add("/app/login/editphoto", api::editPhoto);
        routes.add("/ydj/registered/organization_apply", api::organizationApply);
    }

    /** Phone and password; the answer is the member as User. */
    private Object login(Params p) {
        String phone = p.need("phone", "请输入手机号");
        String password = p.need("password", "请输入密码");
        JsonObject member = store.memberByPhone(phone);
        if (member == null) {
            throw new ApiError(ApiError.NOT_FOUND, "该手机号未注册");
        }
        if (!password.equals(member.get("password").getAsString())) {
            throw new ApiError(ApiError.WRONG_SECRET, "密码错误");
        }
        return store.userJson(member);
    }

    /** Makes and keeps a code for the phone (the stand-in sends no SMS). */
    private Object sendMsg(Params p) {
        String phone = validPhone(p);
        store.newSmsCode(phone);
        return new JsonObject();
    }

    /** Checks the code sent to the phone; the answer carries the phone. */
    private Object checkMsg(Params p) {
        String phone = validPhone(p);
        String code = p.need("code", "请输入验证码");
        String expected = store.pendingSmsCode(phone);
        if (expected == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "请先获取验证码");
        }
        if (!expected.equals(code)) {
            throw new ApiError(ApiError.WRONG_SECRET, "验证码错误");
        }
        store.markVerified(phone);
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        return user;
    }

    /**
     * The invitation code names an organisation. The envelope code tells the app where to go:
     * {@link #INVITE_NEW} or {@link #INVITE_UNCONFIRMED} with the organisation (org_id, org_name),
     * {@link #INVITE_MEMBER} with the same and the name of the member who owns the phone.
     */
    private Object invitationCode(Params p) {
        String code = p.need("invitation_code", "请输入邀请码");
        String phone = validPhone(p);
        JsonObject org = store.findBy("orgs", "invitation_code", code);
        if (org == null) {
            throw new ApiError(ApiError.NOT_FOUND, "邀请码不存在");
        }
        JsonObject member = store.memberByPhone(phone);
        JsonObject data = new JsonObject();
        data.addProperty("phone", phone);
        data.addProperty("org_id", org.get("id").getAsString());
        data.addProperty("org_name", org.get("name").getAsString());
        if (member != null && member.get("is_official").getAsInt() == 1) {
            // the owner's name for the question; the invited organisation for registering on
            data.add("name", member.get("name"));
            return new Reply(INVITE_MEMBER, "该手机号已关联账号", data);
        }
        return member == null ? new Reply(INVITE_NEW, "邀请码有效", data)
                : new Reply(INVITE_UNCONFIRMED, "该手机号已注册，请完善信息", data);
    }

    /** The organisations directly under org_id: [{id, pid, name}]. */
    private Object getOrg(Params p) {
        String orgId = p.need("org_id", "请选择组织");
        if (store.org(orgId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        JsonArray children = new JsonArray();
        for (JsonObject org : store.table("orgs")) {
            if (orgId.equals(org.get("pid").getAsString())) {
                JsonObject item = new JsonObject();
                item.add("id", org.get("id"));
                item.add("pid", org.get("pid"));
                item.add("name", org.get("name"));
                children.add(item);
            }
        }
        return children;
    }

    /**
     * Registers the verified phone in the organisation: a new member, or the phone's account
     * filled in again. Members who register are not confirmed (is_official 0) until their
     * organisation takes them in. Sex and birthday come from an 18-digit card id.
     */
    private Object registerMember(Params p) {
        String phone = verifiedPhone(p);
        String password = p.need("password", "请设置密码");
        String name = p.need("name", "请输入姓名");
        String orgId = p.need("organization_id", "请选择所属组织");
        if (store.org(orgId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        // party_time is a count of seconds, which the User bean holds in an int.
        int partyTime;
        try {
            partyTime = p.str("party_time").isEmpty() ? 0 : Integer.parseInt(p.str("party_time"));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "入党时间格式不正确");
        }
        JsonObject member = store.memberByPhone(phone);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("id", store.nextId("members"));
            member.addProperty("phone", phone);
            member.addProperty("photo", "");
            member.addProperty("exam", "0");
            member.addProperty("native_place", "");
            member.addProperty("address", "");
            member.addProperty("sex", 0);
            store.table("members").add(member);
        }
        member.addProperty("password", password);
        member.addProperty("name", name);
        member.addProperty("organization_id", Integer.parseInt(orgId));
        member.addProperty("mz_id", p.integer("mz_id", 0));
        member.addProperty("party_time", partyTime);
        member.addProperty("party_posts", p.str("party_posts"));
        member.addProperty("party_status", p.str("party_status"));
        member.addProperty("edu", p.str("edu"));
        member.addProperty("card_id", p.str("card_id"));
        member.addProperty("organization_name", p.str("organization_name"));
        member.addProperty("status", "1");
        member.addProperty("is_official", 0);
        String card = p.str("card_id");
        if (card.matches("\\d{17}[\\dXx]")) {
            member.addProperty("sex", (card.charAt(16) - '0') % 2 == 1 ? 1 : 2);
            member.addProperty("birthday", card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14));
        }
        store.useVerification(phone);
        return store.userJson(member);
    }

    /** A new password for the verified phone's member. */
    private Object reset(Params p) {
        String phone = verifiedPhone(p);
        String password = p.need("password", "请输入新密码");
        JsonObject member = store.memberByPhone(phone);
        if (member == null) {
            throw new ApiError(ApiError.NOT_FOUND, "该手机号未注册");
        }
        member.addProperty("password", password);
        store.useVerification(phone);
        return store.userJson(member);
    }

    /** Changes uid's password when old_password is right. */
    private Object editPassword(Params p) {
        String uid = p.need("uid", "请先登录");
        String oldPassword = p.need("old_password", "请输入原密码");
        String newPassword = p.need("new_password", "请输入新密码");
        JsonObject member = store.member(uid);
        if (member == null) {
            throw new ApiError(ApiError.NOT_FOUND, "用户不存在，请重新登录");
        }
        if (!oldPassword.equals(member.get("password").getAsString())) {
            throw new ApiError(ApiError.WRONG_SECRET, "原密码错误");
        }
        member.addProperty("password", newPassword);
        return store.userJson(member);
    }

    /** Sets uid's portrait to the uploaded photo's address. */
    private Object editPhoto(Params p) {
        String uid = p.need("uid", "请先登录");
        String photo = p.need("photo", "请选择头像");
        JsonObject member = store.member(uid);
        if (member == null) {
            throw new ApiError(ApiError.NOT_FOUND, "用户不存在，请重新登录");
        }
        member.addProperty("photo", photo);
        return store.userJson(member);
    }

    /** Records an application to join an organisation (table "applications", status 0 = waiting). */
    private Object organizationApply(Params p) {
        String orgName = p.need("organization_name", "请输入组织名称");
        String name = p.need("name", "请输入姓名");
        String phone = verifiedPhone(p);
        JsonObject apply = new JsonObject();
        apply.addProperty("id", store.nextId("applications"));
        apply.addProperty("organization_name", orgName);
        apply.addProperty("name", name);
        apply.addProperty("phone", phone);
        apply.addProperty("status", 0);
        apply.addProperty("create_time", System.currentTimeMillis() / 1000);
        store.table("applications").add(apply);
        store.useVerification(phone);
        return new JsonObject();
    }

    private String validPhone(Params p) {
        String phone = p.need("phone", "请输入手机号");
        if (!phone.matches(PHONE_PATTERN)) {
            throw new ApiError(ApiError.BAD_REQUEST, "手机号格式不正确");
        }
        return phone;
    }

    /** The phone, which must have passed the code check. */
    private String verifiedPhone(Params p) {
        String phone = validPhone(p);
        if (!store.isVerified(phone)) {
            throw new ApiError(ApiError.NOT_VERIFIED, "请先验证手机号");
        }
        return phone;
    }
}
