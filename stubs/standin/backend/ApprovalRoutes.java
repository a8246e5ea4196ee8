package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Routes of the requests part: leave, business-trip, reimbursement and resignation requests, their
 * approvers' lists, decisions and the applicant's records; the approver picker's people list.
 * Tables:
 * "askfor_leave", id afl_id (team_id, user_id = applicant, afl_type_id, afl_type_name, afl_contents, afl_start_time /
 * afl_end_time in seconds (start of the day), afl_days, afl_hours, afl_details = JSON text of
 * [{afl_date, ssm_id}], imgs = upload paths, afl_status, create_time),
 * "business_trip" (team_id, user_id, business_trip = JSON text of [{trip_to, start_time, end_time,
 * days}], business_contents, imgs, ea_status, create_time),
 * "reim", id reim_id (team_id, user_id, reim_detail = JSON text of [{reim_type, money,
 * detail}], reim_money = the lines' sum as text, imgs, ea_status, create_time),
 * "request_ea", id ea_id: one row per approver of those three (team_id, ea_type_code 202 leave /
 * 203 trip / 204 reimbursement, data_id = the request's id, user_id = the approver, ea_status,
 * ea_contents, reply_time, create_time).
 * A status (afl_status, ea_status) is 0 待审批, 1 通过, 2 不通过, 3 closed (another approver refused):
 * a request is 1 once every approver agreed, 2 once one refused. A request's approval path shows a
 * closed turn as 0, which the app shows without a reply time.
 * "leave_apply", id la_id: resignations (team_id, user_id, todo_user_id = heir, go_user_ids = comma
 * list of people told, la_time = the asked leave day in seconds, la_reason, la_status 0 待审批 /
 * 1 已同意 / 2 已拒绝 / 3 已确认, la_update_time, la_leave_time = the agreed, then the actual leave day,
 * lo_refuse_reason, create_time),
 * "leave_office", id lo_id: one row per approver (team_id, la_id, user_id, lo_status as la_status,
 * lo_agree_time, lo_refuse_time, lo_refuse_reason, lo_status_time).
 * Reads the account part's "member" / "department" / "user", the contacts part's department
 * approvers (ea_user_ids) and the attendance part's "sign_mode" (id ssm_id: sign_start_time,
 * sign_end_time "HH:mm") for a leave's hours.
 * A request is pushed to the workbench part's message tab of each approver (codes 104 leave, 105
 * trip, 111 reimbursement, 119 resignation), its decision to the applicant's (the same codes, 120
 * for a resignation), data_status following the record's state.
 */
class ApprovalRoutes extends Routes {

    /** One of the three requests approved through request_ea. */
    private static final class Kind {
        final int code;
        final String table;
        final String idField;
        final String statusField;
        final String dataKey;
        final String imgsKey;
        final int push;
        final String title;

        Kind(int code, String table, String idField, String statusField, String dataKey, String imgsKey, int push,
             String title) {
            this.code = code;
            this.push = push;
            this.title = title;
            this.table = table;
            this.idField = idField;
            this.statusField = statusField;
            this.dataKey = dataKey;
            this.imgsKey = imgsKey;
        }
    }

    private static final Kind LEAVE = new Kind(202, "askfor_leave", "afl_id", "afl_status", "afl_data", "img_data",
            104, "请假申请");
    private static final Kind TRIP = new Kind(203, "business_trip", "business_trip_id", "ea_status", "bt_data",
            "business_imgs", 105, "出差申请");
    private static final Kind REIM = new Kind(204, "reim", "reim_id", "ea_status", "reim_data", "reim_imgs",
            111, "报销申请");
    private static final Gson GSON = new Gson();

    @Override
    public void register(StandInServer s) {
        s.route("/api/askfor_leave/afltype", this::leaveTypes);
        s.route("/api/askfor_leave/afltimes", r -> monthCount(r, LEAVE));
        s.route("/api/askfor_leave/askleave", this::askLeave);
        s.route("/api/business_trip/index", this::askTrip);
        s.route("/api/reimbursement/reimtimes", r -> monthCount(r, REIM));
        s.route("/api/reimbursement/index", this::askReimbursement);
        for (final Kind k : new Kind[]{LEAVE, TRIP, REIM}) {
            String ea = k == LEAVE ? "afl_ea" : k == TRIP ? "bt_ea" : "reim_ea";
            s.route("/api/" + ea + "/index", r -> toApprove(r, k));
            s.route("/api/" + ea + "/detail", r -> detail(r, k));
            s.route("/api/" + ea + "/earesult", r -> decide(r, k));
            s.route("/api/" + ea + "/" + (k == LEAVE ? "aflhistory" : k == TRIP ? "bthistory" : "reimhistory"),
                    r -> history(r, k));
            s.badge(k == LEAVE ? 1002001 : k == TRIP ? 1002002 : 1002003, (store, m) -> eas(store).where("team_id",
                    m.get("team_id"), "user_id", m.get("user_id"), "ea_type_code", k.code, "ea_status", 0).size());
        }
        s.route("/api/leave_apply/submit", this::askResign);
        s.route("/api/leave_apply/lists", this::myResignation);
        s.route("/api/leave_office/index", this::resignationsToApprove);
        s.route("/api/leave_office/detail", this::resignation);
        s.route("/api/leave_office/result", this::decideResignation);
        s.badge(1002009, (store, m) -> pendingOffices(store, m).size());
        s.route("/api/user_ea/getUserEaList", this::approverChoices);
    }

    private static Store.Table eas(Store store) {
        return store.table("request_ea", "ea_id");
    }

    private static Store.Table offices(Store store) {
        return store.table("leave_office", "lo_id");
    }

    private static Store.Table applies(Store store) {
        return store.table("leave_apply", "la_id");
    }

    // ---- people ----

    /** user_name, user_photo and department_name of a member of the team. */
    private static Map<String, Object> person(Store store, Object teamId, Object userId) {
        Map<String, Object> u = store.table("user").get(userId);
        Map<String, Object> m = store.table("member").first("team_id", teamId, "user_id", userId);
        Map<String, Object> d = m == null ? null : store.table("department").get(m.get("department_id"));
        return rec("user_name", u == null ? "" : u.get("user_name"), "user_photo", u == null ? "" : u.get("user_photo"),
                "department_name", d == null ? "" : d.get("department_name"));
    }

    /** The approvers posted as a JSON array of user ids: members of the team other than me. */
    private static List<Integer> approvers(Request r, Map<String, Object> me, String field) throws Refusal {
        List<Integer> ids = new ArrayList<>();
        try {
            Object[] posted = GSON.fromJson(r.param(field), Object[].class);
            for (Object o : posted == null ? new Object[0] : posted) {
                if (!ids.contains(Store.num(o))) {
                    ids.add(Store.num(o));
                }
            }
        } catch (JsonParseException e) {
            throw refuse("审批人有误");
        }
        if (ids.isEmpty()) {
            throw refuse("请选择审批人");
        }
        for (int id : ids) {
            if (id == Store.num(me.get("user_id"))) {
                throw refuse("不能选择自己为审批人");
            }
            if (r.store().table("member").first("team_id", me.get("team_id"), "user_id", id) == null) {
                throw refuse("审批人不是团队成员");
            }
        }
        return ids;
    }

    private static List<String> uploads(Request r) {
        List<String> paths = new ArrayList<>();
        for (Request.Upload u : r.files("imgs[]")) {
            paths.add(u.path);
        }
        return paths;
    }

    /** A JSON array of objects posted in that field; refuses with msg when it is none or empty. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Request r, String field, String msg) throws Refusal {
        List<Map<String, Object>> l;
        try {
            l = GSON.fromJson(r.param(field), List.class);
        } catch (JsonParseException | ClassCastException e) {
            l = null;
        }
        if (l == null || l.isEmpty()) {
            throw refuse(msg);
        }
        return l;
    }

    /** Seconds of the day's start of "yyyy-MM-dd[ HH:mm]"; refuses with msg when it is no date. */
    private static int day(String text, String msg) throws Refusal {
        try {
            return (int) (new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime() / 1000);
        } catch (ParseException e) {
            throw refuse(msg);
        }
    }

    private static int monthStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return (int) (c.getTimeInMillis() / 1000);
    }

    // ---- the three requests ----

    private Object leaveTypes(Request r) {
        return ok("获取成功", r.server().seed("leave_types"));
    }

    /** The number this month's next request of mine will have (本月第N次提交). */
    private Object monthCount(Request r, Kind k) throws Refusal {
        final Map<String, Object> me = r.member();
        final int since = monthStart();
        return ok("获取成功", r.store().table(k.table, k.idField).find(q -> Store.same(q.get("team_id"), me.get("team_id"))
                && Store.same(q.get("user_id"), me.get("user_id")) && Store.num(q.get("create_time")) >= since).size() + 1);
    }

    /** Stores the request and one pending row per approver. */
    private Object submit(Request r, Map<String, Object> me, Kind k, List<Integer> to, Map<String, Object> fields) {
        fields.put("team_id", me.get("team_id"));
        fields.put("user_id", me.get("user_id"));
        fields.put("imgs", uploads(r));
        fields.put(k.statusField, 0);
        fields.put("create_time", now());
        Map<String, Object> q = r.store().table(k.table, k.idField).insert(fields);
        for (int id : to) {
            eas(r.store()).insert(rec("team_id", me.get("team_id"), "ea_type_code", k.code, "data_id", q.get(k.idField),
                    "user_id", id, "ea_status", 0, "ea_contents", "", "reply_time", 0, "create_time", now()));
            MessageRoutes.push(r.store(), me.get("team_id"), id, me.get("user_id"), k.push, q.get(k.idField), 0, k.title,
                    person(r.store(), me.get("team_id"), me.get("user_id")).get("user_name") + "提交了" + k.title
                            + "，请审批");
        }
        return ok("提交成功", rec(k.idField, q.get(k.idField)));
    }

    @SuppressWarnings("unchecked")
    private Object askLeave(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> type = null;
        for (Map<String, Object> t : (List<Map<String, Object>>) r.server().seed("leave_types")) {
            if (Store.same(Store.num(t.get("afl_type_id")), r.param("afl_type_id"))) {
                type = t;
            }
        }
        if (type == null) {
            throw refuse("请选择请假类型");
        }
        List<Map<String, Object>> days = lines(r, "afl_details", "请选择考勤类型");
        int start = day(r.param("afl_start_time"), "请选择开始时间");
        int end = day(r.param("afl_end_time"), "请选择结束时间");
        if (end < start) {
            throw refuse("结束时间不能早于开始时间");
        }
        double hours = 0;
        for (Map<String, Object> d : days) {
            Map<String, Object> mode = r.store().table("sign_mode", "ssm_id").get(d.get("ssm_id"));
            if (mode == null || !Store.same(mode.get("team_id"), me.get("team_id"))) {
                throw refuse("考勤类型不存在");
            }
            hours += (minutes(mode.get("sign_end_time")) - minutes(mode.get("sign_start_time"))) / 60.0;
        }
        String reason = r.need("afl_contents", "请输入请假事由");
        List<Integer> to = approvers(r, me, "to_user_ids");
        return submit(r, me, LEAVE, to, rec("afl_type_id", Store.num(type.get("afl_type_id")),
                "afl_type_name", type.get("afl_type_name"), "afl_contents", reason, "afl_start_time", start,
                "afl_end_time", end, "afl_days", days(r.need("afl_days", "请选择请假天数")), "afl_hours", plain(hours),
                "afl_details", r.param("afl_details")));
    }

    private static int minutes(Object hhmm) {
        String[] p = Store.text(hhmm).split(":");
        return p.length < 2 ? 0 : Store.num(p[0]) * 60 + Store.num(p[1]);
    }

    private static String days(String posted) throws Refusal {
        try {
            return plain(Double.parseDouble(posted));
        } catch (NumberFormatException e) {
            throw refuse("请假天数有误");
        }
    }

    private static String plain(double v) {
        return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }

    private Object askTrip(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        for (Map<String, Object> leg : lines(r, "business_trip", "请添加行程")) {
            for (String f : new String[]{"start_time", "end_time", "trip_to", "days"}) {
                if (Store.text(leg.get(f)).trim().isEmpty() || Store.text(leg.get(f)).startsWith("请选择")) {
                    throw refuse("请完善行程信息");
                }
            }
            int from = day(Store.text(leg.get("start_time")), "请选择开始时间");
            if (day(Store.text(leg.get("end_time")), "请选择结束时间") < from) {
                throw refuse("结束时间不能早于开始时间");
            }
        }
        String reason = r.need("business_contents", "请输入出差事由");
        List<Integer> to = approvers(r, me, "to_user_ids");
        return submit(r, me, TRIP, to, rec("business_trip", r.param("business_trip"), "business_contents", reason));
    }

    private Object askReimbursement(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> line : lines(r, "reim_detail", "请添加报销明细")) {
            if (Store.text(line.get("reim_type")).trim().isEmpty() || Store.text(line.get("detail")).trim().isEmpty()) {
                throw refuse("请完善报销明细");
            }
            try {
                BigDecimal money = new BigDecimal(Store.text(line.get("money")).trim());
                if (money.signum() <= 0) {
                    throw new NumberFormatException();
                }
                sum = sum.add(money);
            } catch (NumberFormatException e) {
                throw refuse("请输入正确的金额");
            }
        }
        List<Integer> to = approvers(r, me, "to_user_ids");
        return submit(r, me, REIM, to, rec("reim_detail", r.param("reim_detail"),
                "reim_money", sum.stripTrailingZeros().toPlainString()));
    }

    /** The request's own fields (its JSON texts as stored) with its applicant's name and photo. */
    private static Map<String, Object> fields(Store store, Map<String, Object> q) {
        Map<String, Object> out = rec();
        out.putAll(q);
        out.remove("imgs");
        out.putAll(person(store, q.get("team_id"), q.get("user_id")));
        return out;
    }

    /** My rows of that kind: type 1 pending, type 2 handled; count = how many are pending. */
    private Object toApprove(Request r, Kind k) throws Refusal {
        Map<String, Object> me = r.member();
        final boolean pending = r.num("type") != 2;
        List<Map<String, Object>> mine = eas(r.store()).where("team_id", me.get("team_id"), "user_id", me.get("user_id"),
                "ea_type_code", k.code);
        int count = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> ea : newestFirst(mine)) {
            boolean open = Store.num(ea.get("ea_status")) == 0;
            count += open ? 1 : 0;
            Map<String, Object> q = r.store().table(k.table, k.idField).get(ea.get("data_id"));
            if (open == pending && q != null) {
                Map<String, Object> row = fields(r.store(), q);
                row.put("ea_id", ea.get("ea_id"));
                row.put("data_id", ea.get("data_id"));
                row.put("ea_status", ea.get("ea_status"));
                if (k == TRIP) {
                    row.put("business_trip", GSON.fromJson(Store.text(q.get("business_trip")), List.class));
                }
                rows.add(row);
            }
        }
        Map<String, Object> answer = ok("获取成功", r.page(rows));
        answer.put("count", count);
        return answer;
    }

    /** One request as its applicant, an approver or a team manager sees it. */
    private Object detail(Request r, Kind k) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> q = r.store().table(k.table, k.idField).get(r.num("data_id"));
        if (q == null || !Store.same(q.get("team_id"), me.get("team_id"))) {
            throw emptyDetail(k, "申请不存在");
        }
        Map<String, Object> mine = null;
        List<Map<String, Object>> path = new ArrayList<>();
        Map<String, Object> applicant = person(r.store(), q.get("team_id"), q.get("user_id"));
        applicant.put("user_id", q.get("user_id"));
        applicant.put("ea_status", -1);
        applicant.put("reply_time", q.get("create_time"));
        path.add(applicant);
        for (Map<String, Object> ea : eas(r.store()).where("ea_type_code", k.code, "data_id", q.get(k.idField))) {
            Map<String, Object> step = person(r.store(), q.get("team_id"), ea.get("user_id"));
            step.put("user_id", ea.get("user_id"));
            // a turn closed by another approver's refusal shows as the untaken turn it was
            step.put("ea_status", Store.num(ea.get("ea_status")) == 3 ? 0 : ea.get("ea_status"));
            step.put("reply_time", ea.get("reply_time"));
            path.add(step);
            if (Store.same(ea.get("user_id"), me.get("user_id"))) {
                mine = ea;
            }
        }
        if (mine == null && !Store.same(q.get("user_id"), me.get("user_id")) && Store.num(me.get("is_manager")) != 1) {
            throw emptyDetail(k, "无权查看该申请");
        }
        Map<String, Object> data = fields(r.store(), q);
        data.put("ea_id", mine == null ? 0 : mine.get("ea_id"));
        data.put("ea_status", q.get(k.statusField));
        return ok("获取成功", rec(k.dataKey, data, k.imgsKey, q.get("imgs"), "status", path,
                "my_status", mine == null || Store.num(mine.get("ea_status")) != 0));
    }

    /** A refusal whose data the detail screens can read before they look at the status. */
    private static Refusal emptyDetail(Kind k, String msg) {
        return new Refusal(0, msg, rec(k.dataKey, rec("business_trip", "[]", "reim_detail", "[]"),
                "status", new ArrayList<>(), "my_status", true));
    }

    /** My decision (ea_result 1 agree, 2 refuse) on my pending row; the request follows. */
    private Object decide(Request r, Kind k) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> ea = eas(r.store()).get(r.num("ea_id"));
        if (ea == null || !Store.same(ea.get("ea_type_code"), k.code) || !Store.same(ea.get("team_id"), me.get("team_id"))) {
            throw refuse("申请不存在");
        }
        if (!Store.same(ea.get("user_id"), me.get("user_id"))) {
            throw refuse("您不是该申请的审批人");
        }
        if (Store.num(ea.get("ea_status")) != 0) {
            throw refuse("该申请已处理");
        }
        int result = r.num("ea_result");
        if (result != 1 && result != 2) {
            throw refuse("审批结果有误");
        }
        eas(r.store()).update(ea.get("ea_id"), rec("ea_status", result, "ea_contents", r.param("ea_contents"),
                "reply_time", now()));
        List<Map<String, Object>> all = eas(r.store()).where("ea_type_code", k.code, "data_id", ea.get("data_id"));
        boolean agreed = true;
        for (Map<String, Object> other : all) {
            if (result == 2 && Store.num(other.get("ea_status")) == 0) {
                other.put("ea_status", 3);
            }
            agreed &= Store.num(other.get("ea_status")) == 1;
        }
        if (result == 2 || agreed) {
            Map<String, Object> q = r.store().table(k.table, k.idField).update(ea.get("data_id"), rec(k.statusField, result));
            told(r.store(), k.push, q.get(k.idField), result);
            MessageRoutes.push(r.store(), q.get("team_id"), q.get("user_id"), q.get("user_id"), k.push, q.get(k.idField), result,
                    k.title, "您的" + k.title + (result == 1 ? "已通过" : "未通过"));
        }
        return ok("审批成功", null);
    }

    /** The messages about the record (the workbench part's message_push) show its new state. */
    private static void told(Store store, int code, Object dataId, int status) {
        for (Map<String, Object> m : store.table("message_push").where("push_type_code", code, "data_id", dataId)) {
            m.put("data_status", status);
        }
    }

    /** The applicant's requests of that kind in the team, newest first. */
    private Object history(Request r, Kind k) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> q : newestFirst(r.store().table(k.table, k.idField).where("team_id", me.get("team_id"),
                "user_id", r.num("user_id")))) {
            rows.add(fields(r.store(), q));
        }
        return ok("获取成功", r.page(rows));
    }

    // ---- resignation ----

    private Object askResign(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store store = r.store();
        int leaveDay = day(r.param("apply_leave_time"), "请选择离职日期");
        Map<String, Object> heir = store.table("member").first("team_id", me.get("team_id"), "user_id", r.num("todo_user_id"));
        if (heir == null) {
            throw refuse("请选择交接人");
        }
        if (Store.same(heir.get("user_id"), me.get("user_id"))) {
            throw refuse("交接人不能是自己");
        }
        List<Integer> to = approvers(r, me, "to_user_id");
        String reason = r.need("leave_reason", "请输入离职原因");
        if (applies(store).first("team_id", me.get("team_id"), "user_id", me.get("user_id"), "la_status", 0) != null) {
            throw refuse("您已提交离职申请，请等待审批");
        }
        List<String> told = new ArrayList<>();
        Object[] go = r.param("go_user_ids").isEmpty() ? new Object[0] : GSON.fromJson(r.param("go_user_ids"), Object[].class);
        for (Object o : go) {
            told.add(String.valueOf(Store.num(o)));
        }
        Map<String, Object> la = applies(store).insert(rec("team_id", me.get("team_id"), "user_id", me.get("user_id"),
                "todo_user_id", heir.get("user_id"), "go_user_ids", String.join(",", told), "la_time", leaveDay,
                "la_reason", reason, "la_status", 0, "la_update_time", 0, "la_leave_time", 0, "lo_refuse_reason", "",
                "create_time", now()));
        for (int id : to) {
            offices(store).insert(rec("team_id", me.get("team_id"), "la_id", la.get("la_id"), "user_id", id, "lo_status", 0,
                    "lo_agree_time", 0, "lo_refuse_time", 0, "lo_refuse_reason", "", "lo_status_time", 0));
            MessageRoutes.push(store, me.get("team_id"), id, me.get("user_id"), 119, la.get("la_id"), 0, "离职申请",
                    person(store, me.get("team_id"), me.get("user_id")).get("user_name") + "提交了离职申请，请审批");
        }
        return ok("离职申请已提交", null);
    }

    /** The approvers of a resignation with their states, as both detail screens list them. */
    private static List<Map<String, Object>> officeUsers(Store store, Map<String, Object> la) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> lo : offices(store).where("la_id", la.get("la_id"))) {
            Map<String, Object> p = person(store, la.get("team_id"), lo.get("user_id"));
            p.put("user_id", lo.get("user_id"));
            p.put("lo_status", lo.get("lo_status"));
            p.put("lo_status_time", lo.get("lo_status_time"));
            out.add(p);
        }
        return out;
    }

    private static Object heirName(Store store, Map<String, Object> la) {
        Map<String, Object> u = store.table("user").get(la.get("todo_user_id"));
        return u == null ? "" : u.get("user_name");
    }

    private static int entryTime(Store store, Map<String, Object> la) {
        Map<String, Object> m = store.table("member").first("team_id", la.get("team_id"), "user_id", la.get("user_id"));
        return m == null ? 0 : Store.num(m.get("create_time"));
    }

    /** My latest resignation in the team. */
    private Object myResignation(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> mine = applies(r.store()).where("team_id", me.get("team_id"), "user_id", me.get("user_id"));
        if (mine.isEmpty()) {
            throw refuse("暂无离职申请");
        }
        Map<String, Object> la = mine.get(mine.size() - 1);
        Map<String, Object> applicant = person(r.store(), la.get("team_id"), la.get("user_id"));
        applicant.put("entry_time", entryTime(r.store(), la));
        Map<String, Object> data = rec();
        data.putAll(la);
        data.put("user_id", applicant);
        data.put("user_name", heirName(r.store(), la));
        data.put("office_users", officeUsers(r.store(), la));
        return ok("获取成功", data);
    }

    /** My rows still to act on: pending, or agreed and waiting for the actual leave day. */
    private static List<Map<String, Object>> pendingOffices(final Store store, final Map<String, Object> me) {
        return offices(store).find(lo -> Store.same(lo.get("team_id"), me.get("team_id"))
                && Store.same(lo.get("user_id"), me.get("user_id")) && open(store, lo));
    }

    private static boolean open(Store store, Map<String, Object> lo) {
        Map<String, Object> la = applies(store).get(lo.get("la_id"));
        int s = Store.num(lo.get("lo_status"));
        return la != null && Store.num(la.get("la_status")) != 2 && Store.num(la.get("la_status")) != 3 && (s == 0 || s == 1);
    }

    private Object resignationsToApprove(Request r) throws Refusal {
        final Map<String, Object> me = r.member();
        final Store store = r.store();
        final boolean pending = r.num("type") != 2;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> lo : newestFirst(offices(store).find(lo -> Store.same(lo.get("team_id"), me.get("team_id"))
                && Store.same(lo.get("user_id"), me.get("user_id")) && open(store, lo) == pending))) {
            Map<String, Object> la = applies(store).get(lo.get("la_id"));
            Map<String, Object> row = person(store, la.get("team_id"), la.get("user_id"));
            row.putAll(rec("lo_id", lo.get("lo_id"), "create_time", la.get("create_time"), "la_time", la.get("la_time"),
                    "la_leave_time", la.get("la_leave_time"), "la_reason", la.get("la_reason"),
                    "hand_user", heirName(store, la), "lo_status", lo.get("lo_status"),
                    "lo_agree_time", lo.get("lo_agree_time"), "lo_refuse_time", lo.get("lo_refuse_time"),
                    "lo_refuse_reason", la.get("lo_refuse_reason")));
            rows.add(row);
        }
        Map<String, Object> answer = ok("获取成功", r.page(rows));
        answer.put("count", pendingOffices(store, me).size());
        return answer;
    }

    /** My approver row (lo_id) and its resignation. */
    private static Map<String, Object> myOffice(Request r, Map<String, Object> me) throws Refusal {
        Map<String, Object> lo = offices(r.store()).get(r.num("lo_id"));
        if (lo == null || !Store.same(lo.get("team_id"), me.get("team_id")) || !Store.same(lo.get("user_id"), me.get("user_id"))) {
            throw refuse("离职申请不存在");
        }
        return lo;
    }

    private Object resignation(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> la = applies(r.store()).get(myOffice(r, me).get("la_id"));
        Map<String, Object> data = person(r.store(), la.get("team_id"), la.get("user_id"));
        data.putAll(rec("user_id", la.get("user_id"), "create_time", la.get("create_time"),
                "entry_time", entryTime(r.store(), la), "la_time", la.get("la_time"), "la_status", la.get("la_status"),
                "la_reason", la.get("la_reason"), "hand_user_name", heirName(r.store(), la),
                "lo_refuse_time", Store.num(la.get("la_status")) == 2 ? la.get("la_update_time") : 0,
                "lo_refuse_reason", la.get("lo_refuse_reason"), "office_users", officeUsers(r.store(), la)));
        return ok("获取成功", data);
    }

    /** type 1 agree with the agreed leave day, 2 refuse with a reason, 3 confirm the actual leave day. */
    private Object decideResignation(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store store = r.store();
        Map<String, Object> lo = myOffice(r, me);
        Map<String, Object> la = applies(store).get(lo.get("la_id"));
        int type = r.num("type");
        int mine = Store.num(lo.get("lo_status"));
        if (type == 3) {
            if (mine != 1 || Store.num(la.get("la_status")) != 1) {
                throw refuse(mine == 1 ? "请等待其他审批人同意" : "该申请不能确认离职");
            }
            int day = day(r.param("la_leave_time"), "请选择实际离职日期");
            offices(store).update(lo.get("lo_id"), rec("lo_status", 3, "lo_status_time", now()));
            applies(store).update(la.get("la_id"), rec("la_status", 3, "la_leave_time", day, "la_update_time", now()));
            tellApplicant(store, la, "您的离职已确认");
            return ok("已确认离职", null);
        }
        if (type != 1 && type != 2) {
            throw refuse("操作有误");
        }
        if (mine != 0 || Store.num(la.get("la_status")) != 0) {
            throw refuse("该申请已处理");
        }
        if (type == 2) {
            String reason = r.need("lo_refuse_reason", "请输入拒绝原因");
            offices(store).update(lo.get("lo_id"), rec("lo_status", 2, "lo_refuse_time", now(),
                    "lo_refuse_reason", reason, "lo_status_time", now()));
            applies(store).update(la.get("la_id"), rec("la_status", 2, "lo_refuse_reason", reason, "la_update_time", now()));
            tellApplicant(store, la, "您的离职申请未通过");
            return ok("已拒绝", null);
        }
        int day = day(r.param("la_leave_time"), "请选择批准离职日期");
        offices(store).update(lo.get("lo_id"), rec("lo_status", 1, "lo_agree_time", now(), "lo_status_time", now()));
        boolean all = true;
        for (Map<String, Object> other : offices(store).where("la_id", la.get("la_id"))) {
            all &= Store.num(other.get("lo_status")) == 1;
        }
        applies(store).update(la.get("la_id"), rec("la_leave_time", day));
        if (all) {
            applies(store).update(la.get("la_id"), rec("la_status", 1, "la_update_time", now()));
            tellApplicant(store, la, "您的离职申请已同意");
        }
        return ok("已同意", null);
    }

    /** A message on the applicant's message tab that opens the state of the resignation. */
    private static void tellApplicant(Store store, Map<String, Object> la, String explain) {
        told(store, 119, la.get("la_id"), Store.num(la.get("la_status")));
        MessageRoutes.push(store, la.get("team_id"), la.get("user_id"), la.get("user_id"), 120, la.get("la_id"),
                Store.num(la.get("la_status")), "离职申请", explain);
    }

    // ---- approver picker ----

    /**
     * The people a request of ea_type_code may go to: the approvers the requester's department
     * names for that code (the contacts part's ea_user_ids), else the team's departments (under
     * department_id, 0 = the top) with their head counts and the members directly in it; paged by
     * page/limit.
     */
    @SuppressWarnings("unchecked")
    private Object approverChoices(Request r) throws Refusal {
        final Map<String, Object> me = r.member();
        Store store = r.store();
        final int parent = r.num("department_id");
        List<String> named = new ArrayList<>();
        Map<String, Object> myDep = store.table("department").get(me.get("department_id"));
        if (parent == 0 && r.num("ea_type_code") != 0 && myDep != null && !Store.text(myDep.get("ea_user_ids")).isEmpty()) {
            try {
                for (Map<String, Object> e : (List<Map<String, Object>>) GSON.fromJson(Store.text(myDep.get("ea_user_ids")), List.class)) {
                    if (Store.same(e.get("ea_type_code"), r.num("ea_type_code"))) {
                        for (String id : Store.text(e.get("user_ids")).split(",")) {
                            if (!id.trim().isEmpty()) {
                                named.add(String.valueOf(Store.num(id.trim())));
                            }
                        }
                    }
                }
            } catch (JsonParseException | ClassCastException e) {
                named.clear();
            }
        }
        List<Map<String, Object>> deps = new ArrayList<>();
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> m : store.table("member").where("team_id", me.get("team_id"))) {
            boolean shown = named.isEmpty() ? Store.num(m.get("department_id")) == parent
                    || store.table("department").get(m.get("department_id")) == null && parent == 0
                    : named.contains(Store.text(m.get("user_id")));
            if (shown) {
                Map<String, Object> u = store.table("user").get(m.get("user_id"));
                Map<String, Object> p = person(store, me.get("team_id"), m.get("user_id"));
                p.putAll(rec("user_id", m.get("user_id"), "mobile", u == null ? "" : u.get("mobile"),
                        "user_position", m.get("user_position"), "department_id", m.get("department_id"),
                        "is_manager", m.get("is_manager"), "isChecked", 0));
                users.add(p);
            }
        }
        if (named.isEmpty()) {
            for (Map<String, Object> d : store.table("department").where("team_id", me.get("team_id"), "parent_id", parent)) {
                deps.add(rec("department_id", d.get("department_id"), "department_name", d.get("department_name"),
                        "counts", headCount(store, d), "department_isChecked", 0));
            }
        }
        return ok("获取成功", rec("departments", deps, "users", r.page(users)));
    }

    /** Members of the department and of its sub-departments. */
    private static int headCount(Store store, Map<String, Object> d) {
        int n = store.table("member").where("team_id", d.get("team_id"), "department_id", d.get("department_id")).size();
        for (Map<String, Object> son : store.table("department").where("team_id", d.get("team_id"), "parent_id", d.get("department_id"))) {
            n += headCount(store, son);
        }
        return n;
    }
}
