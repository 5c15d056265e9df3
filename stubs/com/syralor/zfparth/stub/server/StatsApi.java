// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.syralor.zfparth.stub.server.Records.num;
import static com.syralor.zfparth.stub.server.Records.str;

/**
 * The statistics pages (数据统计), each for an organisation and those under it, counting its
 * confirmed members: branch indicators (education, sex, age, counts), study time in a week,
 * meetings in a month and party dues of a month.
 * <p>
 * Tables: members (edu, sex, birthday "yyyy-MM-dd", party_time, dues = the monthly dues in
 * yuan), orgs, meetings (org_id, class_id, start_time, end_time), classes (module "meeting"),
 * dues_payments {id, uid, month "yyyy-MM", amount}.
 */
class StatsApi {

    /** Education codes (edu, as the app's pickers list them) of the three bands of the page. */
    private static final String[][] EDU_BANDS = {{"6", "7"}, {"5"}, {"1", "2", "3", "4"}};
    private static final int SEX_MAN = 1;
    private static final int SEX_WOMAN = 2;

    private final Store store;

    private StatsApi(Store store) {
        this.store = store;
    }

    static void register(Routes routes, Store store) {
        StatsApi api = new StatsApi(store);
        routes.add("/app/DataVisualization/index", api::indicators);
        routes.add("/app/my/study_time_rank", api::studyTime);
        routes.add("/app/DataVisualization/meeting", api::meetings);
        routes.add("/app/DataVisualization/party_cost", api::dues);
    }

    private Set<String> orgs(Params p) {
        String orgId = p.need("organization_id", "请选择组织");
        Records.existing(store, orgId);
        return Records.subtree(store, orgId);
    }

    private static double share(int part, int whole) {
        return whole == 0 ? 0 : (double) part / whole;
    }

    /** [count, share of all] as the page reads a band. */
    private static JsonArray band(int count, int whole) {
        JsonArray out = new JsonArray();
        out.add((double) count);
        out.add(share(count, whole));
        return out;
    }

    /**
     * CountIndexBean: org_count {count_org = the organisation and those under it,
     * count_partymemeber}; edu {fir = postgraduates, sec = undergraduates, thi = college and
     * below}, sex {man, won}, each [count, share]; age = the members by age band {name, value,
     * percentage = share}.
     */
    private Object indicators(Params p) {
        Set<String> orgs = orgs(p);
        List<JsonObject> members = Records.members(store, orgs);
        int all = members.size();
        JsonObject count = new JsonObject();
        count.addProperty("count_org", orgs.size());
        count.addProperty("count_partymemeber", all);

        int[] edu = new int[EDU_BANDS.length];
        int men = 0;
        int women = 0;
        Map<String, Integer> ages = new LinkedHashMap<>();
        for (String name : new String[]{"30岁及以下", "31-40岁", "41-50岁", "51-60岁", "60岁以上"}) {
            ages.put(name, 0);
        }
        LocalDate today = Records.today();
        for (JsonObject m : members) {
            for (int i = 0; i < EDU_BANDS.length; i++) {
                for (String code : EDU_BANDS[i]) {
                    if (code.equals(str(m, "edu"))) {
                        edu[i]++;
                    }
                }
            }
            men += num(m, "sex") == SEX_MAN ? 1 : 0;
            women += num(m, "sex") == SEX_WOMAN ? 1 : 0;
            if (str(m, "birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
                int age = Period.between(LocalDate.parse(str(m, "birthday")), today).getYears();
                String name = age <= 30 ? "30岁及以下" : age <= 40 ? "31-40岁" : age <= 50 ? "41-50岁"
                        : age <= 60 ? "51-60岁" : "60岁以上";
                ages.put(name, ages.get(name) + 1);
            }
        }
        JsonObject eduJson = new JsonObject();
        eduJson.add("fir", band(edu[0], all));
        eduJson.add("sec", band(edu[1], all));
        eduJson.add("thi", band(edu[2], all));
        JsonObject sex = new JsonObject();
        sex.add("man", band(men, all));
        sex.add("won", band(women, all));
        JsonArray age = new JsonArray();
        for (Map.Entry<String, Integer> e : ages.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", e.getKey());
            item.addProperty("value", e.getValue());
            item.addProperty("percentage", share(e.getValue(), all));
            age.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("edu", eduJson);
        out.add("sex", sex);
        out.add("org_count", count);
        out.add("age", age);
        return out;
    }

    /**
     * The members by the time they studied from start_time to the end of the day end_time
     * (CountNumberBean): one under half an hour, two half an hour to an hour, three one to two
     * hours, four two hours or more; each {numbers, percentage = share}.
     */
    private Object studyTime(Params p) {
        Set<String> orgs = orgs(p);
        long from;
        long to;
        try {
            from = Long.parseLong(p.need("start_time", "请选择时间"));
            to = p.str("end_time").isEmpty() ? from + 7L * Records.DAY : Long.parseLong(p.str("end_time")) + Records.DAY;
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "时间格式不正确");
        }
        List<JsonObject> members = Records.members(store, orgs);
        int[] counts = new int[4];
        for (JsonObject m : members) {
            int seconds = Records.studySeconds(store, str(m, "id"), from, to);
            counts[seconds < 1800 ? 0 : seconds < 3600 ? 1 : seconds < 7200 ? 2 : 3]++;
        }
        JsonObject out = new JsonObject();
        String[] names = {"one", "two", "three", "four"};
        for (int i = 0; i < names.length; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("numbers", counts[i]);
            n.addProperty("percentage", share(counts[i], members.size()));
            out.add(names[i], n);
        }
        return out;
    }

    private static YearMonth month(Params p) {
        String time = p.need("time", "请选择时间");
        try {
            return YearMonth.from(Records.dayOf(Long.parseLong(time)));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "时间格式不正确");
        }
    }

    /**
     * The meetings of the organisations that start in the month of time (CountMeetingBean):
     * all_meeting_status by state (未开始, 进行中, 已召开 from the meeting's times),
     * all_class_name_res by meeting class; each {name, value, percentage in per cent}. Both are
     * empty when the month has no meeting.
     */
    private Object meetings(Params p) {
        Set<String> orgs = orgs(p);
        YearMonth month = month(p);
        long from = Records.startOf(month.atDay(1));
        long to = Records.startOf(month.plusMonths(1).atDay(1));
        long now = Records.now();
        Map<String, Integer> states = new LinkedHashMap<>();
        states.put("未开始", 0);
        states.put("进行中", 0);
        states.put("已召开", 0);
        Map<String, Integer> classes = new LinkedHashMap<>();
        for (JsonObject c : store.table("classes")) {
            if ("meeting".equals(str(c, "module"))) {
                classes.put(str(c, "class_name"), 0);
            }
        }
        int all = 0;
        for (JsonObject m : store.table("meetings")) {
            long start = num(m, "start_time");
            if (!orgs.contains(str(m, "org_id")) || start < from || start >= to) {
                continue;
            }
            all++;
            String state = now < start ? "未开始" : now <= num(m, "end_time") ? "进行中" : "已召开";
            states.put(state, states.get(state) + 1);
            JsonObject c = store.find("classes", str(m, "class_id"));
            String name = c == null ? "其他" : str(c, "class_name");
            classes.put(name, classes.getOrDefault(name, 0) + 1);
        }
        JsonObject out = new JsonObject();
        out.add("all_meeting_status", counted(states, all));
        out.add("all_class_name_res", counted(classes, all));
        return out;
    }

    private static JsonArray counted(Map<String, Integer> counts, int all) {
        JsonArray out = new JsonArray();
        if (all == 0) {
            return out;
        }
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", e.getKey());
            item.addProperty("value", e.getValue());
            item.addProperty("percentage", Math.round(share(e.getValue(), all) * 1000) / 10.0);
            out.add(item);
        }
        return out;
    }

    /**
     * The party dues of the month of time (PartyCosBean): people_arr counts the members who owe
     * dues that month (in the party by then), amount_arr their dues in yuan; each {payable,
     * pay {num, num_percentage = share}, not_paya {num, num_percentage}}, paid = a dues payment
     * of that month.
     */
    private Object dues(Params p) {
        Set<String> orgs = orgs(p);
        YearMonth month = month(p);
        long monthEnd = Records.startOf(month.plusMonths(1).atDay(1));
        int people = 0;
        int peoplePaid = 0;
        int amount = 0;
        int amountPaid = 0;
        for (JsonObject m : Records.members(store, orgs)) {
            if (num(m, "party_time") >= monthEnd) {
                continue;
            }
            people++;
            amount += num(m, "dues");
            for (JsonObject pay : store.table("dues_payments")) {
                if (str(pay, "uid").equals(str(m, "id")) && month.toString().equals(str(pay, "month"))) {
                    peoplePaid++;
                    amountPaid += num(pay, "amount");
                    break;
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("people_arr", payable(people, peoplePaid));
        out.add("amount_arr", payable(amount, amountPaid));
        return out;
    }

    private static JsonObject payable(int payable, int paid) {
        JsonObject out = new JsonObject();
        out.addProperty("payable", payable);
        out.add("pay", pay(paid, payable));
        out.add("not_paya", pay(payable - paid, payable));
        return out;
    }

    private static JsonObject pay(int num, int whole) {
        JsonObject out = new JsonObject();
        out.addProperty("num", num);
        out.addProperty("num_percentage", Math.round(share(num, whole) * 1000) / 1000.0);
        return out;
    }
}
