/*
 * Serves the attendance endpoints of the app from in-memory Store tables: each route handler reads
 * the Request, checks the caller's membership (or manager flag), edits rows and answers with ok or
 * a Refusal, while two badges count pending appeal orders and unopened outside sign-in reviews.
 * Before clock-in info, a clock-in or the abnormal count, the member's rule is resolved and
 * absences (status 5) are written for missed clock-ins on past working days, at most 62 days back,
 * so later reads see them. A clock-in must fall in the mode's window, and must match the rule's
 * router code or, when there is none and a range is set, lie within that Baidu distance. An appeal
 * gets one order per approver: one refusal rejects it and expires the open orders, and only
 * unanimous approval marks the clock-in 申诉成功.
 */
package standin.backend;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the attendance part: attendance rules, clock-in, appeals, ranking and outside sign-in.
 * Tables:
 * "sign_rule", id ssr_id (team_id, ssr_name, address, address_lat, address_lng, sign_range in
 * metres, 0 = no limit, is_band, router_name, router_code = MD5 of the office router's BSSID, create_time),
 * "sign_mode", id ssm_id (team_id, ssr_id, ssm_name, sign_start_time / sign_end_time "HH:mm",
 * sign_before_time / sign_after_time: minutes the clock-in opens before the start and closes after
 * the end, rest_week_this / rest_week_next: rest weekdays 0 = Sunday .. 6 as a comma list or "-1",
 * in alternate weeks counted from the mode's create_time, days, create_time),
 * "sign" (team_id, user_id, ssr_id, ssm_id, ssm_name, sign_type 1 上班 / 2 下班, sign_time in
 * seconds, sign_start_time, sign_end_time, address, address_lat, address_lng, sign_remark,
 * sign_imgs = upload paths, sign_status 1 正常 / 2 迟到 / 3 早退 / 4 申诉成功 / 5 旷工, ignored 1 once
 * the reminder was dismissed),
 * "sign_apply", id sp_id (team_id, user_id, sp_type 1/2, sp_sign_time = the day in seconds, ssm_id,
 * sp_prove_user = user ids, sp_reason, sp_status 0 待审核 / 1 通过 / 2 驳回, create_time),
 * "sign_apply_order", id so_id (team_id, sp_id, user_id = the approver, so_status 0 待批准 / 1 已批准
 * / 2 未批准 / 3 过期 (another approver refused), so_no_reason),
 * "outside_sign", id outside_sign_id (team_id, user_id, address, address_lat, address_lng, remark,
 * customer_id, customer_name, customer_mobile, imgs = upload paths, create_time),
 * "outside_sign_ea", id ose_id (team_id, outside_sign_id, user_id = the reviewer, checked 0/1: set
 * when the reviewer opens it).
 * Pushes the workbench part's messages: 103 a sign-in to review, 115 an appeal to approve, 116 an
 * appeal decided.
 * A member's rule is the member's ssr_id (set by the contacts part's member screens), else the
 * team's first rule.
 * Reads the clients part's "comment" (comment_type_id 1 = an outside sign-in) and the contacts
 * part's "department".
 */
class AttendanceRoutes extends Routes {

    private static final ZoneId ZONE = ZoneId.systemDefault();

    @Override
    public void register(StandInServer s) {
        s.route("/api/Signsetting/getSignRuleList", this::rules);
        s.route("/api/Signsetting/addSignRule", this::saveRule);
        s.route("/api/Signsetting/updateSignRule", this::saveRule);
        s.route("/api/Signsetting/deleteSignRule", this::deleteRule);
        s.route("/api/Signsetting/getSignModeList", this::modeList);
        s.route("/api/sign/settingindex", this::ruleDefaults);
        s.route("/api/sign_new/getUserSignInfo", this::signInfo);
        s.route("/api/sign_new/sign", this::sign);
        s.route("/api/sign_remind/sign_yctj", this::abnormalCount);
        s.route("/api/sign_remind/ignore_nosign", this::ignoreAbnormal);
        s.route("/api/sign_apply/submit", this::appeal);
        s.route("/api/sign_apply/lists", this::myAppeals);
        s.route("/api/sign_apply/checkLists", this::appealsToApprove);
        s.route("/api/sign_apply_new/handleApply", this::decideAppeal);
        s.route("/api/sign_ranking/get_sign_ranking", this::ranking);
        s.route("/api/outside_sign/index", this::outsideSign);
        s.route("/api/outsidesign_ea/index", this::outsideSignsToReview);
        s.route("/api/outsidesign_ea/detail", this::outsideSignDetail);
        s.route("/api/outsidesign_ea/outsignhistory", this::outsideSignHistory);
        s.badge(1002010, new StandInServer.Badge() {
            @Override
            public int count(Store store, Map<String, Object> m) {
                return store.table("sign_apply_order", "so_id").where("team_id", m.get("team_id"),
                        "user_id", m.get("user_id"), "so_status", 0).size();
            }
        });
        s.badge(1002008, new StandInServer.Badge() {
            @Override
            public int count(Store store, Map<String, Object> m) {
                return store.table("outside_sign_ea", "ose_id").where("team_id", m.get("team_id"),
                        "user_id", m.get("user_id"), "checked", 0).size();
            }
        });
    }

    // ---- rules ----

    private static Store.Table rulesTable(Request r) {
        return r.store().table("sign_rule", "ssr_id");
    }

    private static Store.Table modesTable(Store s) {
        return s.table("sign_mode", "ssm_id");
    }

    private static Map<String, Object> manager(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        if (Store.num(me.get("is_manager")) != 1) {
            throw refuse("您没有该操作的权限");
        }
        return me;
    }

    private static Map<String, Object> ruleRow(Store s, Map<String, Object> rule) {
        Map<String, Object> row = new LinkedHashMap<>(rule);
        row.put("modes", modesTable(s).where("ssr_id", rule.get("ssr_id")));
        return row;
    }

    private Object rules(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rule : rulesTable(r).where("team_id", me.get("team_id"))) {
            rows.add(ruleRow(r.store(), rule));
        }
        return ok("获取成功", r.page(rows));
    }

    /** The rule of the team (and its id field), refusing when it is not there. */
    private static Map<String, Object> teamRule(Request r, Map<String, Object> me) throws Refusal {
        Map<String, Object> rule = rulesTable(r).get(r.num("ssr_id"));
        if (rule == null || !Store.same(rule.get("team_id"), me.get("team_id"))) {
            throw refuse("考勤规则不存在");
        }
        return rule;
    }

    @SuppressWarnings("unchecked")
    private Object saveRule(Request r) throws Refusal {
        Map<String, Object> me = manager(r);
        boolean update = r.path.toLowerCase().contains("update");
        Map<String, Object> rule = update ? teamRule(r, me) : null;
        String name = r.need("ssr_name", "请输入考勤组名称");
        String address = r.need("address", "请选择考勤地点");
        List<Map<String, Object>> modes;
        try {
            modes = new Gson().fromJson(r.param("modes"), List.class);
        } catch (RuntimeException e) {
            modes = null;
        }
        if (modes == null || modes.isEmpty()) {
            throw refuse("请添加考勤方式");
        }
        for (Map<String, Object> m : modes) {
            if (Store.text(m.get("ssm_name")).trim().isEmpty()) {
                throw refuse("请输入考勤方式名称");
            }
            int start = minutes(m.get("sign_start_time"));
            int end = minutes(m.get("sign_end_time"));
            if (start <= 0 || end <= 0) {
                throw refuse("请选择上下班时间");
            }
            if (end <= start) {
                throw refuse("下班时间须晚于上班时间");
            }
        }
        String code = r.param("router_code");
        Map<String, Object> fields = rec("team_id", me.get("team_id"), "ssr_name", name, "address", address,
                "address_lat", dbl(r.param("address_lat")),
                "address_lng", dbl(r.param("address_lng")),
                "sign_range", r.num("sign_range"), "is_band", r.num("is_band"), "router_name", r.param("router_name"),
                "router_code", code.equals("unchanged") && rule != null ? rule.get("router_code") : code);
        if (rule == null) {
            fields.put("create_time", now());
            rule = rulesTable(r).insert(fields);
        } else {
            rulesTable(r).update(rule.get("ssr_id"), fields);
        }
        // the app sends the modes in order, without their ids: the n-th keeps the n-th stored id
        List<Map<String, Object>> old = modesTable(r.store()).where("ssr_id", rule.get("ssr_id"));
        for (int i = 0; i < Math.max(old.size(), modes.size()); i++) {
            if (i >= modes.size()) {
                modesTable(r.store()).delete(old.get(i).get("ssm_id"));
                continue;
            }
            Map<String, Object> m = modes.get(i);
            Map<String, Object> mode = rec("team_id", me.get("team_id"), "ssr_id", rule.get("ssr_id"),
                    "ssm_name", Store.text(m.get("ssm_name")).trim(),
                    "sign_start_time", m.get("sign_start_time"), "sign_end_time", m.get("sign_end_time"),
                    "sign_before_time", Store.num(m.get("sign_before_time")), "sign_after_time", Store.num(m.get("sign_after_time")),
                    "rest_week_this", Store.text(m.get("rest_week_this")), "rest_week_next", Store.text(m.get("rest_week_next")),
                    "days", Store.text(m.get("days")));
            if (i < old.size()) {
                modesTable(r.store()).update(old.get(i).get("ssm_id"), mode);
            } else {
                mode.put("create_time", now());
                modesTable(r.store()).insert(mode);
            }
        }
        return ok(update ? "修改成功" : "添加成功", null);
    }

    private Object deleteRule(Request r) throws Refusal {
        Map<String, Object> rule = teamRule(r, manager(r));
        for (Map<String, Object> m : modesTable(r.store()).where("ssr_id", rule.get("ssr_id"))) {
            modesTable(r.store()).delete(m.get("ssm_id"));
        }
        rulesTable(r).delete(rule.get("ssr_id"));
        return ok("删除成功", null);
    }

    /** The defaults of a new rule: the place, range and router of the team's latest rule. */
    private Object ruleDefaults(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> all = rulesTable(r).where("team_id", me.get("team_id"));
        Map<String, Object> last = all.isEmpty() ? rec() : all.get(all.size() - 1);
        return ok("获取成功", rec("address", Store.text(last.get("address")), "address_lat", Store.num(last.get("address_lat")),
                "address_lng", Store.num(last.get("address_lng")), "sign_range", String.valueOf(Store.num(last.get("sign_range"))),
                "router_name", Store.text(last.get("router_name")), "router_code", Store.text(last.get("router_code"))));
    }

    /** The rule that applies to the member, or null. */
    static Map<String, Object> ruleOf(Store s, Map<String, Object> member) {
        Store.Table rules = s.table("sign_rule", "ssr_id");
        Map<String, Object> own = rules.get(member.get("ssr_id"));
        if (own != null && Store.same(own.get("team_id"), member.get("team_id"))) {
            return own;
        }
        return rules.first("team_id", member.get("team_id"));
    }

    private Object modeList(Request r) throws Refusal {
        Map<String, Object> rule = ruleOf(r.store(), r.member());
        return ok("获取成功", rule == null ? new ArrayList<>() : modesTable(r.store()).where("ssr_id", rule.get("ssr_id")));
    }

    // ---- clock-in ----

    /** Minutes of the day of "HH:mm"; -1 when it is no time. */
    private static int minutes(Object hhmm) {
        try {
            LocalTime t = LocalTime.parse(Store.text(hhmm).length() > 5 ? Store.text(hhmm).substring(0, 5) : Store.text(hhmm));
            return t.getHour() * 60 + t.getMinute();
        } catch (DateTimeParseException e) {
            return -1;
        }
    }

    private static LocalDateTime at(int seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZONE);
    }

    private static int seconds(LocalDate day, int minuteOfDay) {
        return (int) day.atStartOfDay(ZONE).plusMinutes(minuteOfDay).toEpochSecond();
    }

    private static boolean restDay(Map<String, Object> mode, LocalDate day) {
        LocalDate created = at(Store.num(mode.get("create_time"))).toLocalDate();
        long weeks = ChronoUnit.WEEKS.between(sunday(created), sunday(day));
        String rest = Store.text(mode.get(weeks % 2 == 0 ? "rest_week_this" : "rest_week_next"));
        return ("," + rest + ",").contains("," + day.getDayOfWeek().getValue() % 7 + ",");
    }

    private static LocalDate sunday(LocalDate d) {
        return d.minusDays(d.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : d.getDayOfWeek().getValue());
    }

    private static List<Map<String, Object>> signsOn(Store s, Map<String, Object> member, Object ssmId, LocalDate day) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sign : s.table("sign").where("team_id", member.get("team_id"),
                "user_id", member.get("user_id"), "ssm_id", ssmId)) {
            if (at(Store.num(sign.get("sign_time"))).toLocalDate().equals(day)) {
                out.add(sign);
            }
        }
        return out;
    }

    private static boolean hasType(List<Map<String, Object>> signs, int type) {
        for (Map<String, Object> s : signs) {
            if (Store.num(s.get("sign_type")) == type) {
                return true;
            }
        }
        return false;
    }

    /** The member's next clock-in of the mode today: 1 上班, 2 下班, 0 none left. */
    private static int nextType(Store s, Map<String, Object> member, Map<String, Object> mode, LocalDateTime now) {
        List<Map<String, Object>> today = signsOn(s, member, mode.get("ssm_id"), now.toLocalDate());
        int minute = now.getHour() * 60 + now.getMinute();
        if (!hasType(today, 1) && !hasType(today, 2) && minute < minutes(mode.get("sign_end_time"))) {
            return 1;
        }
        return hasType(today, 2) ? 0 : 2;
    }

    /** Whether the mode takes a clock-in now: a working day, within its window, one still to make. */
    private static boolean open(Store s, Map<String, Object> member, Map<String, Object> mode, LocalDateTime now) {
        int minute = now.getHour() * 60 + now.getMinute();
        return !restDay(mode, now.toLocalDate()) && nextType(s, member, mode, now) != 0
                && minute >= minutes(mode.get("sign_start_time")) - Store.num(mode.get("sign_before_time"))
                && minute <= minutes(mode.get("sign_end_time")) + Store.num(mode.get("sign_after_time"));
    }

    /**
     * Stores an absence (旷工) for each clock-in the member missed on the past working days of the
     * rule, from the day after the later of the rule's and the membership's start.
     */
    private static void fillAbsences(Store s, Map<String, Object> member, Map<String, Object> rule) {
        LocalDate today = LocalDate.now(ZONE);
        LocalDate from = at(Math.max(Store.num(rule.get("create_time")), Store.num(member.get("create_time"))))
                .toLocalDate().plusDays(1);
        if (from.isBefore(today.minusDays(62))) {
            from = today.minusDays(62);
        }
        for (LocalDate day = from; day.isBefore(today); day = day.plusDays(1)) {
            for (Map<String, Object> mode : modesTable(s).where("ssr_id", rule.get("ssr_id"))) {
                List<Map<String, Object>> signs = signsOn(s, member, mode.get("ssm_id"), day);
                for (int type = 1; type <= 2 && !restDay(mode, day); type++) {
                    if (!hasType(signs, type)) {
                        String time = Store.text(mode.get(type == 1 ? "sign_start_time" : "sign_end_time"));
                        s.table("sign").insert(signRecord(member, rule, mode, type, seconds(day, minutes(time)), 5));
                    }
                }
            }
        }
    }

    private static Map<String, Object> signRecord(Map<String, Object> member, Map<String, Object> rule,
                                                  Map<String, Object> mode, int type, int time, int status) {
        return rec("team_id", member.get("team_id"), "user_id", member.get("user_id"), "ssr_id", rule.get("ssr_id"),
                "ssm_id", mode.get("ssm_id"), "ssm_name", mode.get("ssm_name"), "sign_type", type, "sign_time", time,
                "sign_start_time", mode.get("sign_start_time"), "sign_end_time", mode.get("sign_end_time"),
                "address", "", "sign_status", status, "ignored", 0);
    }

    private static Map<String, Object> myRule(Request r, Map<String, Object> me) throws Refusal {
        Map<String, Object> rule = ruleOf(r.store(), me);
        if (rule == null) {
            throw refuse("您还没有考勤规则，请联系管理员设置");
        }
        fillAbsences(r.store(), me, rule);
        return rule;
    }

    private Object signInfo(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> rule = myRule(r, me);
        LocalDateTime now = LocalDateTime.now(ZONE);
        List<Map<String, Object>> modes = new ArrayList<>();
        Map<String, Object> next = null;
        Map<String, Object> later = null;
        int last = 0;
        for (Map<String, Object> mode : modesTable(r.store()).where("ssr_id", rule.get("ssr_id"))) {
            int type = nextType(r.store(), me, mode, now);
            boolean open = open(r.store(), me, mode, now);
            Map<String, Object> row = new LinkedHashMap<>(mode);
            row.put("sign_type", type == 0 ? 2 : type);
            row.put("sign_status", open ? 1 : 0);
            modes.add(row);
            if (next == null && open) {
                next = row;
            }
            if (later == null && type != 0 && !restDay(mode, now.toLocalDate())) {
                later = row;
            }
            for (Map<String, Object> s : signsOn(r.store(), me, mode.get("ssm_id"), now.toLocalDate())) {
                last = Math.max(last, Store.num(s.get("sign_time")));
            }
        }
        boolean any = next != null;
        next = any ? next : later;
        Map<String, Object> data = rec("address_lat", rule.get("address_lat"), "address_lng", rule.get("address_lng"),
                "sign_range", String.valueOf(Store.num(rule.get("sign_range"))), "router_code", Store.text(rule.get("router_code")),
                "code", any ? 1 : 2, "sign_time", last, "modes", modes,
                "sign_type", next == null ? 0 : next.get("sign_type"),
                "setting_time", next == null ? "" : next.get(Store.num(next.get("sign_type")) == 1 ? "sign_start_time" : "sign_end_time") + ":00");
        return ok("获取成功", data);
    }

    private Object sign(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> rule = myRule(r, me);
        LocalDateTime now = LocalDateTime.now(ZONE);
        Map<String, Object> mode = null;
        for (Map<String, Object> m : modesTable(r.store()).where("ssr_id", rule.get("ssr_id"))) {
            // without a mode the first one open now is meant
            if (Store.same(m.get("ssm_id"), r.param("ssm_id")) || r.num("ssm_id") == 0 && mode == null && open(r.store(), me, m, now)) {
                mode = m;
            }
        }
        if (mode == null) {
            throw refuse(r.num("ssm_id") == 0 ? "当前不在打卡时间内" : "考勤方式不存在");
        }
        String address = r.need("address", "定位失败");
        if (restDay(mode, now.toLocalDate())) {
            throw refuse("今天是休息日，无需打卡");
        }
        int type = nextType(r.store(), me, mode, now);
        if (type == 0) {
            throw refuse("今天的打卡已完成");
        }
        if (r.num("sign_type") != 0 && r.num("sign_type") != type) {
            throw refuse(type == 2 ? "已打过上班卡" : "请先打上班卡");
        }
        if (!open(r.store(), me, mode, now)) {
            throw refuse("当前不在打卡时间内");
        }
        String router = Store.text(rule.get("router_code"));
        if (!router.isEmpty()) {
            if (!router.equals(r.param("router_code"))) {
                throw refuse("请连接考勤WiFi后再打卡");
            }
        } else if (Store.num(rule.get("sign_range")) > 0) {
            double d = DistanceUtil.getDistance(new LatLng(dbl(r.param("address_lat")), dbl(r.param("address_lng"))),
                    new LatLng(((Number) rule.get("address_lat")).doubleValue(), ((Number) rule.get("address_lng")).doubleValue()));
            if ((int) d >= Store.num(rule.get("sign_range"))) {
                throw refuse("您不在考勤范围内（距考勤地点" + (int) d + "米）");
            }
        }
        int minute = now.getHour() * 60 + now.getMinute();
        int status = type == 1 ? (minute > minutes(mode.get("sign_start_time")) ? 2 : 1)
                : (minute < minutes(mode.get("sign_end_time")) ? 3 : 1);
        Map<String, Object> sign = signRecord(me, rule, mode, type, now(), status);
        List<String> imgs = new ArrayList<>();
        for (Request.Upload u : r.files("sign_imgs[]")) {
            imgs.add(u.path);
        }
        sign.putAll(rec("address", address, "address_lat", r.param("address_lat"), "address_lng", r.param("address_lng"),
                "sign_remark", r.param("sign_remark"), "sign_imgs", imgs));
        r.store().table("sign").insert(sign);
        return ok((type == 1 ? "上班" : "下班") + "打卡成功" + (status == 2 ? "，您已迟到" : status == 3 ? "，您属于早退" : ""), null);
    }

    private static List<Map<String, Object>> abnormal(Request r, Map<String, Object> me) {
        Map<String, Object> rule = ruleOf(r.store(), me);
        if (rule != null) {
            fillAbsences(r.store(), me, rule);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : r.store().table("sign").where("team_id", me.get("team_id"), "user_id", me.get("user_id"), "ignored", 0)) {
            int st = Store.num(s.get("sign_status"));
            if (st == 2 || st == 3 || st == 5) {
                out.add(s);
            }
        }
        return out;
    }

    private Object abnormalCount(Request r) throws Refusal {
        return ok("获取成功", rec("ycsign_count", abnormal(r, r.member()).size()));
    }

    private Object ignoreAbnormal(Request r) throws Refusal {
        for (Map<String, Object> s : abnormal(r, r.member())) {
            s.put("ignored", 1);
        }
        return ok("已忽略", null);
    }

    // ---- appeals ----

    private static List<Integer> ids(String text) {
        List<Integer> out = new ArrayList<>();
        for (String s : text.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (Store.num(s) != 0) {
                out.add(Store.num(s));
            }
        }
        return out;
    }

    private static List<Map<String, Object>> names(Store s, Object userIds) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : (List<?>) userIds) {
            Map<String, Object> u = s.table("user").get(id);
            out.add(rec("user_id", id, "user_name", u == null ? "" : u.get("user_name")));
        }
        return out;
    }

    private Object appeal(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        int type = r.num("type");
        if (type != 1 && type != 2) {
            throw refuse("请选择打卡类型");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(r.param("sign_time"));
        } catch (DateTimeParseException e) {
            throw refuse("请选择异常时间");
        }
        if (day.isAfter(LocalDate.now(ZONE))) {
            throw refuse("异常时间不能晚于今天");
        }
        List<Integer> prove = ids(r.param("prove_user"));
        if (prove.isEmpty()) {
            throw refuse("请选择证明人");
        }
        Map<String, Object> mode = modesTable(r.store()).get(r.num("ssm_id"));
        if (mode == null || !Store.same(mode.get("team_id"), me.get("team_id"))) {
            throw refuse("请选择考勤类型");
        }
        List<Integer> approvers = ids(r.param("to_user_ids"));
        for (Integer a : approvers) {
            if (r.store().table("member").first("team_id", me.get("team_id"), "user_id", a) == null) {
                throw refuse("审批人不是本团队成员");
            }
        }
        if (approvers.isEmpty()) {
            throw refuse("请选择审批人");
        }
        String reason = r.need("reason", "请填写申诉理由");
        int time = seconds(day, 0);
        Store.Table applies = r.store().table("sign_apply", "sp_id");
        if (applies.first("team_id", me.get("team_id"), "user_id", me.get("user_id"), "ssm_id", mode.get("ssm_id"),
                "sp_type", type, "sp_sign_time", time, "sp_status", 0) != null) {
            throw refuse("该次打卡已在申诉中");
        }
        Map<String, Object> apply = applies.insert(rec("team_id", me.get("team_id"), "user_id", me.get("user_id"),
                "sp_type", type, "sp_sign_time", time, "ssm_id", mode.get("ssm_id"), "sp_prove_user", prove,
                "sp_reason", reason, "sp_status", 0, "create_time", now()));
        String name = Store.text(r.user().get("user_name"));
        for (Integer a : approvers) {
            r.store().table("sign_apply_order", "so_id").insert(rec("team_id", me.get("team_id"), "sp_id", apply.get("sp_id"),
                    "user_id", a, "so_status", 0, "so_no_reason", ""));
            MessageRoutes.push(r.store(), me.get("team_id"), a, me.get("user_id"), 115, apply.get("sp_id"), 0,
                    "补卡审批", name + "提交了" + day + (type == 1 ? "上班" : "下班") + "打卡的补卡申请");
        }
        return ok("提交成功", null);
    }

    /** The appeal as the lists show it: its applicant, witnesses' names and fields. */
    private static Map<String, Object> appealRow(Store s, Map<String, Object> apply) {
        Map<String, Object> u = s.table("user").get(apply.get("user_id"));
        Map<String, Object> row = new LinkedHashMap<>(apply);
        row.put("user_name", u == null ? "" : u.get("user_name"));
        row.put("user_photo", u == null ? "" : u.get("user_photo"));
        row.put("sp_prove_user", names(s, apply.get("sp_prove_user")));
        return row;
    }

    private Object myAppeals(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : r.store().table("sign_apply", "sp_id").where("team_id", me.get("team_id"), "user_id", me.get("user_id"))) {
            rows.add(0, appealRow(r.store(), a));
        }
        return ok("获取成功", r.page(rows));
    }

    private Object appealsToApprove(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : r.store().table("sign_apply_order", "so_id").where("team_id", me.get("team_id"), "user_id", me.get("user_id"))) {
            Map<String, Object> row = appealRow(r.store(), r.store().table("sign_apply", "sp_id").get(o.get("sp_id")));
            row.putAll(o);
            rows.add(0, row);
        }
        return ok("获取成功", r.page(rows));
    }

    /**
     * An approver agrees (type 1) or refuses with a reason (type 2). The appeal passes when every
     * approver agreed, and the clock-in it is about becomes 申诉成功; one refusal rejects it.
     */
    private Object decideAppeal(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store.Table orders = r.store().table("sign_apply_order", "so_id");
        Map<String, Object> order = orders.get(r.num("so_id"));
        if (order == null || !Store.same(order.get("user_id"), me.get("user_id"))) {
            throw refuse("申请不存在");
        }
        if (Store.num(order.get("so_status")) != 0) {
            throw refuse("该申请已处理");
        }
        int type = r.num("type");
        if (type != 1 && type != 2) {
            throw refuse("审批结果不正确");
        }
        String reason = type == 2 ? r.need("so_no_reason", "请填写拒绝原因") : "";
        orders.update(order.get("so_id"), rec("so_status", type, "so_no_reason", reason));
        Map<String, Object> apply = r.store().table("sign_apply", "sp_id").get(order.get("sp_id"));
        List<Map<String, Object>> all = orders.where("sp_id", apply.get("sp_id"));
        if (type == 2) {
            apply.put("sp_status", 2);
            appealDecided(r, apply, "未通过：" + reason);
            for (Map<String, Object> o : all) {
                if (Store.num(o.get("so_status")) == 0) {
                    o.put("so_status", 3);
                }
            }
            return ok("已拒绝", null);
        }
        for (Map<String, Object> o : all) {
            if (Store.num(o.get("so_status")) != 1) {
                return ok("已同意", null);
            }
        }
        apply.put("sp_status", 1);
        appealDecided(r, apply, "已通过");
        Map<String, Object> member = r.store().table("member").first("team_id", apply.get("team_id"), "user_id", apply.get("user_id"));
        Map<String, Object> mode = modesTable(r.store()).get(apply.get("ssm_id"));
        if (member != null && mode != null) {
            LocalDate day = at(Store.num(apply.get("sp_sign_time"))).toLocalDate();
            Map<String, Object> fixed = null;
            for (Map<String, Object> s : signsOn(r.store(), member, mode.get("ssm_id"), day)) {
                if (Store.same(s.get("sign_type"), apply.get("sp_type"))) {
                    fixed = s;
                }
            }
            if (fixed == null) {
                String time = Store.text(mode.get(Store.num(apply.get("sp_type")) == 1 ? "sign_start_time" : "sign_end_time"));
                Map<String, Object> rule = rulesTable(r).get(mode.get("ssr_id"));
                fixed = r.store().table("sign").insert(signRecord(member, rule == null ? rec() : rule, mode,
                        Store.num(apply.get("sp_type")), seconds(day, minutes(time)), 4));
            }
            fixed.put("sign_status", 4);
        }
        return ok("已同意", null);
    }

    /** Tells the applicant on the message tab how the appeal was decided. */
    private static void appealDecided(Request r, Map<String, Object> apply, String result) {
        String day = at(Store.num(apply.get("sp_sign_time"))).toLocalDate().toString();
        MessageRoutes.push(r.store(), apply.get("team_id"), apply.get("user_id"), apply.get("user_id"), 116,
                apply.get("sp_id"), Store.num(apply.get("sp_status")), "补卡申诉结果", "您" + day + "的补卡申请" + result);
    }

    // ---- ranking ----

    /** The members' average 上班 clock-in time of the month: earliest first (zdb) and latest first (wdb). */
    private Object ranking(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        YearMonth month;
        try {
            month = YearMonth.parse(r.param("mon_day"));
        } catch (DateTimeParseException e) {
            throw refuse("请选择月份");
        }
        final Map<Object, double[]> sums = new LinkedHashMap<>();
        for (Map<String, Object> s : r.store().table("sign").where("team_id", me.get("team_id"), "sign_type", 1)) {
            LocalDateTime t = at(Store.num(s.get("sign_time")));
            int st = Store.num(s.get("sign_status"));
            if (YearMonth.from(t).equals(month) && (st == 1 || st == 2)) {
                double[] sum = sums.computeIfAbsent(Store.num(s.get("user_id")), k -> new double[2]);
                sum[0] += t.toLocalTime().toSecondOfDay();
                sum[1]++;
            }
        }
        List<Object> users = new ArrayList<>(sums.keySet());
        users.sort(Comparator.comparingDouble(u -> sums.get(u)[0] / sums.get(u)[1]));
        List<Map<String, Object>> early = new ArrayList<>();
        for (Object u : users) {
            Map<String, Object> user = r.store().table("user").get(u);
            Map<String, Object> m = r.store().table("member").first("team_id", me.get("team_id"), "user_id", u);
            Map<String, Object> dep = m == null ? null : r.store().table("department").get(m.get("department_id"));
            early.add(rec("user_id", u, "user_name", user.get("user_name"), "user_photo", user.get("user_photo"),
                    "department_name", dep == null ? "" : dep.get("department_name")));
        }
        List<Map<String, Object>> late = new ArrayList<>(early);
        Collections.reverse(late);
        return ok("获取成功", rec("zdb", early.subList(0, Math.min(10, early.size())), "wdb", late.subList(0, Math.min(10, late.size()))));
    }

    // ---- outside sign-in ----

    private Object outsideSign(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        String address = r.need("address", "请重新定位");
        List<Integer> reviewers = ids(r.param("to_user_ids"));
        if (reviewers.isEmpty()) {
            throw refuse("请选择审批人");
        }
        for (Integer u : reviewers) {
            if (r.store().table("member").first("team_id", me.get("team_id"), "user_id", u) == null) {
                throw refuse("审批人不是本团队成员");
            }
        }
        List<String> imgs = new ArrayList<>();
        for (Request.Upload u : r.files("imgs[]")) {
            imgs.add(u.path);
        }
        Map<String, Object> sign = r.store().table("outside_sign", "outside_sign_id").insert(rec("team_id", me.get("team_id"),
                "user_id", me.get("user_id"), "address", address, "address_lat", r.param("address_lat"),
                "address_lng", r.param("address_lng"), "remark", r.param("remark"), "customer_id", r.num("customer_id"),
                "customer_name", r.param("customer_name"), "customer_mobile", r.param("customer_mobile"), "imgs", imgs,
                "create_time", now()));
        String where = r.param("customer_name").isEmpty() ? address : r.param("customer_name");
        for (Integer u : reviewers) {
            r.store().table("outside_sign_ea", "ose_id").insert(rec("team_id", me.get("team_id"),
                    "outside_sign_id", sign.get("outside_sign_id"), "user_id", u, "checked", 0));
            MessageRoutes.push(r.store(), me.get("team_id"), u, me.get("user_id"), 103, sign.get("outside_sign_id"), 0,
                    "外出签到", r.user().get("user_name") + "在" + where + "签到");
        }
        return ok("签到成功", null);
    }

    private static Map<String, Object> outsideRow(Store s, Map<String, Object> sign) {
        Map<String, Object> u = s.table("user").get(sign.get("user_id"));
        Map<String, Object> row = new LinkedHashMap<>(sign);
        row.put("data_id", sign.get("outside_sign_id"));
        row.put("user_name", u == null ? "" : u.get("user_name"));
        row.put("user_photo", u == null ? "" : u.get("user_photo"));
        return row;
    }

    /** The sign-ins given me to review: type 1 not yet opened, 2 opened; count = how many of that type. */
    private Object outsideSignsToReview(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : r.store().table("outside_sign_ea", "ose_id").where("team_id", me.get("team_id"),
                "user_id", me.get("user_id"), "checked", r.num("type") == 2 ? 1 : 0)) {
            rows.add(0, outsideRow(r.store(), r.store().table("outside_sign", "outside_sign_id").get(e.get("outside_sign_id"))));
        }
        Map<String, Object> answer = ok("获取成功", r.page(rows));
        answer.put("count", rows.size());
        return answer;
    }

    private Object outsideSignDetail(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> sign = r.store().table("outside_sign", "outside_sign_id").get(r.num("data_id"));
        if (sign == null || !Store.same(sign.get("team_id"), me.get("team_id"))) {
            throw refuse("签到记录不存在");
        }
        Map<String, Object> review = r.store().table("outside_sign_ea", "ose_id").first("outside_sign_id", sign.get("outside_sign_id"),
                "user_id", me.get("user_id"));
        if (review != null) {
            review.put("checked", 1);
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : r.store().table("comment").where("comment_type_id", 1, "data_id", sign.get("outside_sign_id"))) {
            Map<String, Object> u = r.store().table("user").get(c.get("user_id"));
            comments.add(0, rec("user_id", c.get("user_id"), "user_name", u == null ? "" : u.get("user_name"),
                    "user_photo", u == null ? "" : u.get("user_photo"), "comment_contents", c.get("comment_contents"),
                    "create_time", c.get("create_time")));
        }
        return ok("获取成功", rec("outside_sign_data", outsideRow(r.store(), sign), "outside_sign_imgs", sign.get("imgs"),
                "comment_count", comments.size(), "comment", r.page(comments)));
    }

    private Object outsideSignHistory(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : r.store().table("outside_sign", "outside_sign_id").where("team_id", me.get("team_id"), "user_id", r.num("user_id"))) {
            rows.add(0, outsideRow(r.store(), s));
        }
        return ok("获取成功", r.page(rows));
    }
}
