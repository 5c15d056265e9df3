// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Set;

import static com.syralor.zfparth.stub.server.OrgApi.s;

/**
 * Party-member management: the organisation tree, the search for organisations and members by
 * name, a member's record and an organisation's members. The organisation is named by the
 * query parameter "org_ID" (so spelt by the app) in index and party_list. A member count covers
 * the organisation and those under it.
 */
class PartyApi {

    private final Store store;

    private PartyApi(Store store) {
        this.store = store;
    }

    static void register(Routes routes, Store store) {
        PartyApi api = new PartyApi(store);
        routes.add("/app/Party/index", api::index);
        routes.add("/app/Party/search", api::search);
        routes.add("/app/Party/party_info", api::partyInfo);
        routes.add("/app/Party/party_list", api::partyList);
    }

    /** The organisation (self: id, name, count) and the organisations directly under it (list). */
    private Object index(Params p) {
        JsonObject org = org(p.need("org_ID", "请选择组织"));
        JsonObject self = new JsonObject();
        self.add("id", org.get("id"));
        self.add("name", org.get("name"));
        self.addProperty("count", OrgApi.membersOf(store, s(org, "id")).size());
        JsonArray list = new JsonArray();
        for (JsonObject child : store.table("orgs")) {
            if (s(org, "id").equals(s(child, "pid"))) {
                list.add(orgJson(child));
            }
        }
        JsonObject data = new JsonObject();
        data.add("self", self);
        data.add("list", list);
        return data;
    }

    /** Organisations (org) and members (party) within org_id whose names contain name. */
    private Object search(Params p) {
        String name = p.need("name", "请输入关键字");
        Set<String> orgs = OrgApi.subtree(store, org(p.need("org_id", "请选择组织")).get("id").getAsString());
        JsonArray foundOrgs = new JsonArray();
        for (JsonObject o : store.table("orgs")) {
            if (orgs.contains(s(o, "id")) && s(o, "name").contains(name)) {
                foundOrgs.add(orgJson(o));
            }
        }
        JsonArray foundMembers = new JsonArray();
        for (JsonObject m : store.table("members")) {
            if (orgs.contains(OrgApi.memberOrg(m)) && s(m, "name").contains(name)) {
                foundMembers.add(memberJson(m));
            }
        }
        JsonObject data = new JsonObject();
        data.add("org", foundOrgs);
        data.add("party", foundMembers);
        return data;
    }

    /**
     * The member party_id as a one-item list of User; party_status and edu stay codes, which
     * this answer's screen names itself.
     */
    private Object partyInfo(Params p) {
        JsonObject m = store.member(p.need("party_id", "请选择党员"));
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "党员不存在");
        }
        JsonObject user = store.userJson(m);
        user.add("party_status", m.get("party_status"));
        user.add("edu", m.get("edu"));
        JsonArray list = new JsonArray();
        list.add(user);
        return list;
    }

    /** The members of org_ID and of the organisations under it: id, name, org_name, photo. */
    private Object partyList(Params p) {
        JsonObject org = org(p.need("org_ID", "请选择组织"));
        JsonArray list = new JsonArray();
        for (JsonObject m : OrgApi.membersOf(store, s(org, "id"))) {
            list.add(memberJson(m));
        }
        return list;
    }

    private JsonObject org(String id) {
        JsonObject org = store.org(id);
        if (org == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        return org;
    }

    /** An organisation as OrgSearchInfoBean: id, name, count. */
    private JsonObject orgJson(JsonObject org) {
        JsonObject item = new JsonObject();
        item.addProperty("id", s(org, "id"));
        item.add("name", org.get("name"));
        item.addProperty("count", OrgApi.membersOf(store, s(org, "id")).size());
        return item;
    }

    /** A member as OrgSearchInfoBean: id, name, org_name, photo. */
    private JsonObject memberJson(JsonObject m) {
        JsonObject item = new JsonObject();
        item.addProperty("id", s(m, "id"));
        item.add("name", m.get("name"));
        item.addProperty("org_name", OrgApi.orgName(store, OrgApi.memberOrg(m)));
        item.add("photo", m.get("photo"));
        return item;
    }
}
