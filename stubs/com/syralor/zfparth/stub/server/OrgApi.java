// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The organisation-life tab: its home page (Organization/new_index), activities and enrolment,
 * the funds of a month, birthdays and blessings, and "my organisation" (my/org_info).
 * Registers the tab's other areas too: {@link MeetingApi}, {@link OrgDocsApi}, {@link PartyApi}.
 * <p>
 * What a member of an organisation sees is what its own organisation and the organisations above
 * it publish ({@link #lineage}); the members of an organisation are those of it and of the
 * organisations under it ({@link #subtree}). Times are seconds; dates are read in the server's
 * time zone, which is the app's when both run in one process.
 */
public class OrgApi {

    /** Banner module of the organisation tab (banners also serve home and publicize). */
    static final String ORG_BANNERS = "org";
    /** Notices and meetings shown on the organisation home page. */
    private static final int HOME_NOTICES = 5;
    private static final int HOME_MEETINGS = 4;

    /** Activity status of a member: ended, enrolled, open. */
    static final int ACTIVITY_ENDED = 1;
    static final int ACTIVITY_ENROLLED = 2;
    static final int ACTIVITY_OPEN = 3;

    /** Fund entry types. */
    private static final int INCOME = 1;
    private static final int EXPENDITURE = 2;

    private final Store store;

    private OrgApi(Store store) {
        this.store = store;
    }

    public static void register(Routes routes, Store store) {
        OrgApi api = new OrgApi(store);
        routes.add("/app/Organization/new_index", api::newIndex);
        routes.add("/app/Organization/activity_list", api::activityList);
        routes.add("/app/Organization/activity_info", api::activityInfo);
        routes.add("/app/Organization/join_activity", api::joinActivity);
        routes.add("/app/Organization/funding_guarantee", api::fundingGuarantee);
        routes.add("/app/Organization/birthday_list", api::birthdayList);
        routes.add("/app/Organization/self_birthday", api::selfBirthday);
        routes.add("/app/Organization/send_blessing", api::sendBlessing);
        routes.add("/app/Organization/birthday_blessing", api::birthdayBlessing);
        routes.add("/app/my/org_info", api::orgInfo);
        MeetingApi.register(routes, store);
        OrgDocsApi.register(routes, store);
        PartyApi.register(routes, store);
    }

    // ------------------------------------------------------------------ home page

    /**
     * The home page of org_id (else of the caller's organisation): banners (bannder), the newest
     * notices (infrom), the latest meetings (meeting) and page p of all its meetings (list).
     */
    private Object newIndex(Params p) {
        String orgId = p.str("org_id").isEmpty() ? memberOrg(store.caller(p)) : p.str("org_id");
        Set<String> seen = lineage(store, orgId);
        List<JsonObject> orgBanners = rows(store, "banners",
                b -> seen.contains(s(b, "org_id")) && ORG_BANNERS.equals(s(b, "module")));
        orgBanners.sort(Comparator.comparingInt(b -> i(b, "position")));
        JsonArray banners = new JsonArray();
        for (JsonObject b : orgBanners) {
            banners.add(Content.linkJson(store, b));
        }
        List<JsonObject> notices = newestFirst(rows(store, "documents",
                n -> seen.contains(s(n, "org_id")) && "notice".equals(s(n, "module"))), "create_time");
        JsonArray infrom = new JsonArray();
        for (JsonObject n : notices.subList(0, Math.min(HOME_NOTICES, notices.size()))) {
            infrom.add(pick(n, "id", "title", "create_time"));
        }
        List<JsonObject> meetings = newestFirst(rowsIn(store, "meetings", seen), "start_time");
        JsonArray meeting = new JsonArray();
        for (JsonObject m : meetings.subList(0, Math.min(HOME_MEETINGS, meetings.size()))) {
            meeting.add(pick(m, "id", "name", "address", "start_time"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : p.page(meetings)) {
            JsonObject item = pick(m, "id", "photo", "create_time");
            item.addProperty("title", s(m, "name"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("bannder", banners);
        data.add("infrom", infrom);
        data.add("meeting", meeting);
        data.add("list", list);
        return data;
    }

    // ------------------------------------------------------------------ activities

    /**
     * Activities of org_id's organisations, newest first, in the tab type names: 1 all,
     * 2 those the caller enrolled in, 3 those still open to the caller; status per the caller.
     */
    private Object activityList(Params p) {
        JsonObject member = store.caller(p);
        String orgId = p.str("org_id").isEmpty() ? memberOrg(member) : p.str("org_id");
        int type = p.integer("type", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : newestFirst(rowsIn(store, "activities", lineage(store, orgId)), "create_time")) {
            int status = activityStatus(a, member);
            boolean enrolled = contains(a.getAsJsonArray("party_list"), s(member, "id"));
            if (type == 1 || (type == 2 && enrolled) || (type == 3 && status == ACTIVITY_OPEN)) {
                JsonObject item = pick(a, "id", "title", "photo", "activity_address", "create_time", "deadline");
                item.addProperty("status", status);
                rows.add(item);
            }
        }
        return Store.array(p.page(rows));
    }

    /** One activity with the names of those enrolled and the caller's status. */
    private Object activityInfo(Params p) {
        JsonObject member = store.caller(p);
        JsonObject a = activity(p.need("id", "请选择活动"));
        JsonObject data = pick(a, "id", "title", "info", "activity_address", "create_time", "deadline", "quota");
        data.addProperty("status", activityStatus(a, member));
        JsonArray names = new JsonArray();
        for (JsonElement uid : a.getAsJsonArray("party_list")) {
            JsonObject m = store.member(uid.getAsString());
            if (m != null) {
                names.add(s(m, "name"));
            }
        }
        data.add("party_list", names);
        return data;
    }

    /** Enrols the caller: refused when already enrolled, past the deadline, or the quota is full. */
    private Object joinActivity(Params p) {
        JsonObject member = store.caller(p);
        JsonObject a = activity(p.need("activity_id", "请选择活动"));
        JsonArray enrolled = a.getAsJsonArray("party_list");
        if (contains(enrolled, s(member, "id"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "您已报名该活动");
        }
        if (l(a, "deadline") < now()) {
            throw new ApiError(ApiError.BAD_REQUEST, "报名已截止");
        }
        if (i(a, "quota") > 0 && enrolled.size() >= i(a, "quota")) {
            throw new ApiError(ApiError.BAD_REQUEST, "报名名额已满");
        }
        enrolled.add(member.get("id").getAsInt());
        return new JsonObject();
    }

    private JsonObject activity(String id) {
        JsonObject a = store.find("activities", id);
        if (a == null) {
            throw new ApiError(ApiError.NOT_FOUND, "活动不存在");
        }
        return a;
    }

    /** 1 when the deadline has passed, else 2 when the member is enrolled, else 3 (as the home page and search give it). */
    static int activityStatus(JsonObject activity, JsonObject member) {
        if (l(activity, "deadline") < now()) {
            return ACTIVITY_ENDED;
        }
        return contains(activity.getAsJsonArray("party_list"), s(member, "id")) ? ACTIVITY_ENROLLED : ACTIVITY_OPEN;
    }

    // ------------------------------------------------------------------ funds

    /**
     * The funds of org_id in the month that start_time (seconds) falls in: that month's income,
     * expenditure and entries (newest first), and the balance at the month's end, all summed from
     * the entries (table funds: org_id, title, money, type 1 income / 2 expenditure, create_time).
     */
    private Object fundingGuarantee(Params p) {
        String orgId = p.need("org_id", "请选择组织");
        if (store.org(orgId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        long start = monthStart(p.need("start_time", "请选择月份"));
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(start * 1000);
        next.add(Calendar.MONTH, 1);
        long end = next.getTimeInMillis() / 1000;
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expenditure = BigDecimal.ZERO;
        BigDecimal balance = BigDecimal.ZERO;
        List<JsonObject> month = new ArrayList<>();
        for (JsonObject f : store.table("funds")) {
            if (!orgId.equals(s(f, "org_id")) || l(f, "create_time") >= end) {
                continue;
            }
            BigDecimal money = new BigDecimal(s(f, "money"));
            BigDecimal signed = i(f, "type") == INCOME ? money : money.negate();
            balance = balance.add(signed);
            if (l(f, "create_time") >= start) {
                month.add(f);
                if (i(f, "type") == INCOME) {
                    income = income.add(money);
                } else if (i(f, "type") == EXPENDITURE) {
                    expenditure = expenditure.add(money);
                }
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject f : newestFirst(month, "create_time")) {
            items.add(pick(f, "title", "money", "type", "create_time"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_balance", money(balance));
        data.addProperty("income", money(income));
        data.addProperty("expenditure", money(expenditure));
        data.add("data", items);
        return data;
    }

    private static long monthStart(String seconds) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTimeInMillis(Long.parseLong(seconds) * 1000);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数start_time格式不正确");
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ------------------------------------------------------------------ birthdays

    /**
     * Members of the caller's organisation whose birthday falls in the month ("yyyy-MM") or on
     * the day ("yyyy-MM-dd") that new_days names (this month when empty); the year is ignored.
     */
    private Object birthdayList(Params p) {
        JsonObject caller = store.caller(p);
        String days = p.str("new_days");
        String wanted;
        if (days.isEmpty()) {
            wanted = new SimpleDateFormat("MM").format(new java.util.Date());
        } else if (days.matches("\\d{4}-\\d{1,2}")) {
            wanted = String.format("%02d", Integer.parseInt(days.substring(5)));
        } else if (days.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] parts = days.split("-");
            wanted = String.format("%02d-%02d", Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } else {
            throw new ApiError(ApiError.BAD_REQUEST, "参数new_days格式不正确");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : membersOf(store, memberOrg(caller))) {
            String birthday = s(m, "birthday");
            if (birthday.length() == 10 && birthday.substring(5).startsWith(wanted)) {
                list.add(birthdayUser(m));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("list", list);
        return data;
    }

    /** The caller, the blessings the caller received (page p) and how many; link: none kept. */
    private Object selfBirthday(Params p) {
        JsonObject caller = store.caller(p);
        JsonObject data = blessingsOf(caller, p);
        data.addProperty("link", "");
        return data;
    }

    /** A member to bless (party_member_id), the cards and wishes to choose from, and page p of the member's blessings. */
    private Object sendBlessing(Params p) {
        JsonObject member = store.member(p.need("party_member_id", "请选择党员"));
        if (member == null) {
            throw new ApiError(ApiError.NOT_FOUND, "党员不存在");
        }
        JsonObject data = blessingsOf(member, p);
        data.add("photo", pickAll(store.table("birthday_photos"), "id", "photo"));
        data.add("content", pickAll(store.table("birthday_contents"), "id", "content"));
        return data;
    }

    /** Keeps the caller's blessing (a card and a wish) for party_member_id. */
    private Object birthdayBlessing(Params p) {
        JsonObject caller = store.caller(p);
        String to = p.need("party_member_id", "请选择党员");
        if (store.member(to) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "党员不存在");
        }
        if (store.find("birthday_photos", p.str("photo_id")) == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "请选择贺卡");
        }
        if (store.find("birthday_contents", p.str("content_id")) == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "请选择祝福语");
        }
        JsonObject blessing = new JsonObject();
        blessing.addProperty("id", store.nextId("blessings"));
        blessing.addProperty("uid", caller.get("id").getAsInt());
        blessing.addProperty("party_member_id", Integer.parseInt(to));
        blessing.addProperty("photo_id", Integer.parseInt(p.str("photo_id")));
        blessing.addProperty("content_id", Integer.parseInt(p.str("content_id")));
        blessing.addProperty("create_time", now());
        store.table("blessings").add(blessing);
        return new JsonObject();
    }

    /**
     * {info, count, list}: the member, how many blessings they received, and page p of them,
     * newest first, each as the sender's name, the card picture, the wish and the time.
     */
    private JsonObject blessingsOf(JsonObject member, Params p) {
        List<JsonObject> received = new ArrayList<>();
        for (JsonObject b : store.table("blessings")) {
            if (s(b, "party_member_id").equals(s(member, "id"))) {
                received.add(b);
            }
        }
        received = newestFirst(received, "create_time");
        JsonArray list = new JsonArray();
        for (JsonObject b : p.page(received)) {
            JsonObject sender = store.member(s(b, "uid"));
            JsonObject card = store.find("birthday_photos", s(b, "photo_id"));
            JsonObject wish = store.find("birthday_contents", s(b, "content_id"));
            JsonObject item = new JsonObject();
            item.addProperty("name", sender == null ? "" : s(sender, "name"));
            item.addProperty("photo", card == null ? "" : s(card, "photo"));
            item.addProperty("content", wish == null ? "" : s(wish, "content"));
            item.add("create_time", b.get("create_time"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("info", birthdayUser(member));
        data.addProperty("count", received.size());
        data.add("list", list);
        return data;
    }

    /** A member as BirthdayUserInfoBean: id, name, photo, birthday (seconds), org_name. */
    private JsonObject birthdayUser(JsonObject m) {
        JsonObject user = pick(m, "id", "name", "photo");
        user.addProperty("birthday", daySeconds(s(m, "birthday")));
        user.addProperty("org_name", orgName(store, s(m, "organization_id")));
        return user;
    }

    /** Midnight of a "yyyy-MM-dd" date in seconds; 0 when the date is missing. */
    private static long daySeconds(String date) {
        if (date.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ my organisation

    /** The organisation (id, name, photo, address, member count, introduction) and its members as User. */
    private Object orgInfo(Params p) {
        String orgId = p.need("org_id", "请选择组织");
        JsonObject org = store.org(orgId);
        if (org == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        List<JsonObject> members = membersOf(store, orgId);
        JsonObject info = pick(org, "id", "name", "photo", "address", "content");
        info.addProperty("count", members.size());
        JsonArray users = new JsonArray();
        for (JsonObject m : members) {
            users.add(store.userJson(m));
        }
        JsonObject data = new JsonObject();
        data.add("org_info", info);
        data.add("class_org", users);
        return data;
    }

    // ------------------------------------------------------------------ shared helpers

    /** The organisation and those above it, by id. */
    static Set<String> lineage(Store store, String orgId) {
        Set<String> ids = new LinkedHashSet<>();
        JsonObject org = store.org(orgId);
        if (org == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        while (org != null && ids.add(s(org, "id"))) {
            org = store.org(s(org, "pid"));
        }
        return ids;
    }

    /** The organisation and those under it, by id. */
    static Set<String> subtree(Store store, String orgId) {
        if (store.org(orgId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        Set<String> ids = new LinkedHashSet<>();
        ids.add(orgId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject org : store.table("orgs")) {
                if (ids.contains(s(org, "pid")) && ids.add(s(org, "id"))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    /** Members of the organisation and of those under it, in id order. */
    static List<JsonObject> membersOf(Store store, String orgId) {
        Set<String> orgs = subtree(store, orgId);
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject m : store.table("members")) {
            if (orgs.contains(s(m, "organization_id"))) {
                members.add(m);
            }
        }
        return members;
    }

    static String memberOrg(JsonObject member) {
        return s(member, "organization_id");
    }

    static String orgName(Store store, String orgId) {
        JsonObject org = store.org(orgId);
        return org == null ? "" : s(org, "name");
    }

    /** Rows of the table whose org_id is one of orgs. */
    static List<JsonObject> rowsIn(Store store, String table, Set<String> orgs) {
        return rows(store, table, r -> orgs.contains(s(r, "org_id")));
    }

    static List<JsonObject> rows(Store store, String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.table(table)) {
            if (keep.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** A copy sorted by the field, largest first (ties: larger id first). */
    static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JsonObject r) -> l(r, field)).thenComparingLong(r -> l(r, "id")).reversed());
        return out;
    }

    /** A new object with those fields of the record (absent ones left out). */
    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) {
                out.add(f, row.get(f).deepCopy());
            }
        }
        return out;
    }

    static JsonArray pickAll(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            out.add(pick(r, fields));
        }
        return out;
    }

    /** A class record as the app's ClassBean reads it. */
    static JsonObject classJson(JsonObject c) {
        return pick(c, "id", "name", "class_name");
    }

    /** Classes of the module published by one of orgs. */
    static JsonArray classes(Store store, String module, Set<String> orgs) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.table("classes")) {
            if (module.equals(s(c, "module")) && orgs.contains(s(c, "org_id"))) {
                out.add(classJson(c));
            }
        }
        return out;
    }

    static boolean contains(JsonArray values, String value) {
        for (JsonElement v : values) {
            if (v.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The field as text, "" when absent or null. */
    static String s(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int i(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    static long l(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
