// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import static com.syralor.zfparth.stub.server.OrgApi.i;
import static com.syralor.zfparth.stub.server.OrgApi.l;
import static com.syralor.zfparth.stub.server.OrgApi.now;
import static com.syralor.zfparth.stub.server.OrgApi.s;

/**
 * The organisation's documents and boards, each a table of records with org_id and, where the
 * app filters by class, class_id (a class of the module named): party affairs (morals, module
 * "moral"), work plans (workplans, type 1 monthly / 2 yearly), notices, rules and own building
 * (documents, one id space, as the app collects them all as one kind: module "notice" with nature
 * 1 normal / 2 important / 3 urgent, "system" or "construction", the module of their classes too),
 * positions (positions, type 1 activity room / 2 notice board / 3 chat group, like_uids) and
 * supervision reports (supervisions, module "report"). Details carry the attachment as accessory
 * (address) and accessoryName; an accessory "files/KEY" names a file of this server, made at the
 * start from the record and sent as a full address.
 */
class OrgDocsApi {

    private final Store store;

    private OrgDocsApi(Store store) {
        this.store = store;
    }

    static void register(Routes routes, Store store) {
        OrgDocsApi api = new OrgDocsApi(store);
        routes.add("/app/moral/index", api::moralIndex);
        routes.add("/app/moral/info", p -> api.detail(p, "morals"));
        routes.add("/app/report/report_class", api::reportClass);
        routes.add("/app/report/report_details", api::reportDetails);
        routes.add("/app/workplan/index", api::workPlans);
        routes.add("/app/workplan/info", p -> api.detail(p, "workplans"));
        routes.add("/app/workplan/index_class", p -> api.callerClasses(p, "notice"));
        routes.add("/app/workplan/index_app", api::notices);
        routes.add("/app/workplan/infrom_info", p -> api.detail(p, "documents"));
        routes.add("/app/position/index", api::positions);
        routes.add("/app/position/position_like", api::likePosition);
        routes.add("/app/system/class_index", p -> api.callerClasses(p, "system"));
        routes.add("/app/system/index", p -> api.classList(p, "system"));
        routes.add("/app/system/info", p -> api.detail(p, "documents"));
        routes.add("/app/Construction/class_index", p -> api.callerClasses(p, "construction"));
        routes.add("/app/Construction/index", p -> api.classList(p, "construction"));
        routes.add("/app/Construction/info", p -> api.detail(p, "documents"));
        api.makeAttachments("workplans", "documents");
    }

    /** A small text file for each record of the tables whose accessory names a file of this server. */
    private void makeAttachments(String... tables) {
        String prefix = UploadApi.FILES + "/";
        for (String table : tables) {
            for (JsonObject r : store.table(table)) {
                if (s(r, "accessory").startsWith(prefix)) {
                    String text = s(r, "accessoryName") + "\n" + s(r, "title") + "：" + s(r, "content") + "\n";
                    store.putFile(s(r, "accessory").substring(prefix.length()),
                            text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
                }
            }
        }
    }

    /** The classes of the module that the caller's organisations use. */
    private Object callerClasses(Params p, String module) {
        return OrgApi.classes(store, module, callerOrgs(p));
    }

    /** The caller's organisation and those above it. */
    private Set<String> callerOrgs(Params p) {
        return OrgApi.lineage(store, OrgApi.memberOrg(store.caller(p)));
    }

    /** The caller's records of the table in class_id (0: every class), newest first. */
    private List<JsonObject> inClass(Params p, String table) {
        int classId = p.integer("class_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : OrgApi.rowsIn(store, table, callerOrgs(p))) {
            if (classId == 0 || i(r, "class_id") == classId) {
                rows.add(r);
            }
        }
        return OrgApi.newestFirst(rows, "create_time");
    }

    /** The caller's documents of the module (notice, system, construction) in class_id, newest first. */
    private List<JsonObject> documents(Params p, String module) {
        List<JsonObject> rows = inClass(p, "documents");
        rows.removeIf(r -> !module.equals(s(r, "module")));
        return rows;
    }

    /** Party affairs: the tabs (moral_class) and page p of class_id's entries (moral_index), as {id, name}. */
    private Object moralIndex(Params p) {
        JsonObject data = new JsonObject();
        data.add("moral_class", OrgApi.classes(store, "moral", callerOrgs(p)));
        data.add("moral_index", OrgApi.pickAll(p.page(inClass(p, "morals")), "id", "name"));
        return data;
    }

    /** Rules or own building: page p of class_id's entries as {id, title, name = class name, create_time}. */
    private Object classList(Params p, String module) {
        JsonArray out = new JsonArray();
        for (JsonObject r : p.page(documents(p, module))) {
            JsonObject item = OrgApi.pick(r, "id", "title", "create_time");
            item.addProperty("name", className(r));
            out.add(item);
        }
        return out;
    }

    /**
     * One document as the app's OrgPartBean reads it: the record (an entry of a class also gets
     * its class's name as name) and the collection state of the member named by uid
     * (collections of resources_type 4, organisation documents; not collected when no uid comes).
     */
    private Object detail(Params p, String table) {
        JsonObject r = store.find(table, p.need("id", "请选择要查看的内容"));
        if (r == null) {
            throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        }
        JsonObject data = r.deepCopy();
        data.remove("org_id");
        if (!data.has("name")) {
            data.addProperty("name", className(r));
        }
        if (s(r, "accessory").startsWith(UploadApi.FILES + "/")) {
            data.addProperty("accessory", store.baseUrl() + s(r, "accessory"));
        }
        Content.addCollectionState(store, data, p.str("uid"), Content.RES_DOCUMENT, i(r, "id"));
        return data;
    }

    private String className(JsonObject r) {
        JsonObject c = store.find("classes", s(r, "class_id"));
        return c == null ? "" : s(c, "name");
    }

    // ------------------------------------------------------------------ supervision

    /** Supervision report classes that org_id and those above it use. */
    private Object reportClass(Params p) {
        return OrgApi.classes(store, "report", OrgApi.lineage(store, p.need("org_id", "请选择组织")));
    }

    /**
     * Keeps a supervision report: class, the five texts (all needed), the files (enclosure, a
     * JSON list of {type 1 photo / 2 video, enclosure_address}) and the reporter's org_id.
     */
    private Object reportDetails(Params p) {
        JsonObject c = store.find("classes", p.need("class_id", "请选择监督类型"));
        if (c == null || !"report".equals(s(c, "module"))) {
            throw new ApiError(ApiError.NOT_FOUND, "监督类型不存在");
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", store.nextId("supervisions"));
        report.add("class_id", c.get("id"));
        report.addProperty("title", p.need("title", "请输入标题"));
        report.addProperty("reported_company", p.need("reported_company", "请输入反映单位"));
        report.addProperty("content", p.need("content", "请输入反映内容"));
        report.addProperty("the_informant", p.need("the_informant", "请输入反映对象"));
        report.addProperty("rank", p.need("rank", "请输入职级"));
        String orgId = p.need("org_id", "请选择组织");
        if (store.org(orgId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        report.addProperty("org_id", Integer.parseInt(orgId));
        JsonArray files = new JsonArray();
        if (!p.str("enclosure").isEmpty()) {
            try {
                JsonElement list = new JsonParser().parse(p.str("enclosure"));
                files = list.isJsonArray() ? list.getAsJsonArray() : files;
            } catch (JsonParseException e) {
                throw new ApiError(ApiError.BAD_REQUEST, "附件格式不正确");
            }
        }
        report.add("enclosure", files);
        report.addProperty("create_time", now());
        store.table("supervisions").add(report);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ work plans

    /**
     * Page p of the caller's work plans of typeplan (1 monthly, 2 yearly; 0 both) that begin in
     * the year time (0: any year), latest first, as {id, title, start_time, create_time}.
     */
    private Object workPlans(Params p) {
        int type = p.integer("typeplan", 0);
        int year = p.integer("time", 0);
        List<JsonObject> rows = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (JsonObject w : OrgApi.rowsIn(store, "workplans", callerOrgs(p))) {
            c.setTimeInMillis(l(w, "start_time") * 1000);
            if ((type == 0 || i(w, "type") == type) && (year == 0 || c.get(Calendar.YEAR) == year)) {
                rows.add(w);
            }
        }
        return OrgApi.pickAll(p.page(OrgApi.newestFirst(rows, "start_time")), "id", "title", "start_time", "create_time");
    }

    // ------------------------------------------------------------------ notices

    /** Page p of the caller's notices in class_id (0: all), newest first: {count, list}. */
    private Object notices(Params p) {
        List<JsonObject> rows = documents(p, "notice");
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.add("list", OrgApi.pickAll(p.page(rows), "id", "title", "create_time"));
        return data;
    }

    // ------------------------------------------------------------------ positions

    /** Positions of type of org_id's organisations, with their likes and whether the caller liked each. */
    private Object positions(Params p) {
        JsonObject member = store.caller(p);
        String orgId = p.str("org_id").isEmpty() ? OrgApi.memberOrg(member) : p.str("org_id");
        int type = p.integer("type", 1);
        JsonArray out = new JsonArray();
        for (JsonObject r : OrgApi.newestFirst(OrgApi.rowsIn(store, "positions", OrgApi.lineage(store, orgId)), "id")) {
            if (i(r, "type") == type) {
                out.add(positionJson(r, s(member, "id")));
            }
        }
        return out;
    }

    /** The caller likes position id, once; answers the position's count and the caller's state. */
    private Object likePosition(Params p) {
        JsonObject member = store.caller(p);
        JsonObject r = store.find("positions", p.need("id", "请选择阵地"));
        if (r == null) {
            throw new ApiError(ApiError.NOT_FOUND, "阵地不存在");
        }
        JsonArray likes = r.getAsJsonArray("like_uids");
        if (OrgApi.contains(likes, s(member, "id"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "您已点赞");
        }
        likes.add(member.get("id").getAsInt());
        JsonObject data = new JsonObject();
        data.add("id", r.get("id"));
        data.addProperty("like_num", likes.size());
        data.addProperty("is_like", 1);
        return data;
    }

    private static JsonObject positionJson(JsonObject r, String uid) {
        JsonObject item = OrgApi.pick(r, "id", "title", "photo", "content");
        JsonArray likes = r.getAsJsonArray("like_uids");
        item.addProperty("like_num", likes.size());
        item.addProperty("is_like", OrgApi.contains(likes, uid) ? 1 : 0);
        return item;
    }
}
