package standin.backend;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Routes of the Me part: the Me tab (profile, avatar, station page), my personal file and its
 * review, my records of other parts, favourites, feedback, team detail and settings, the team's
 * open invitations and the approval of join requests (the account part's "join_apply"). Tables:
 * "user_message", id um_id (team_id, user_id, um_emergency_phone = the posted JSON array,
 * entry_time in seconds, um_address, um_idcard_number, um_idcard_photoup/-down = upload paths,
 * um_bankname, um_banknumber, um_bank_username, um_wx_username, um_zfb_username,
 * to_user_ids = comma list of reviewers, um_status 0 waiting / 1 approved / 2 returned, create_time),
 * "feedback" (user_id, feedback_contents, user_name, user_mobile, create_time).
 * Reads a member's "point" (0 while none is stored); adds to the account part's "join_apply" the
 * decision:
 * probation_endtime in seconds, probation_salary, correct_salary, float_salary, check_user_id,
 * check_time. Lists my records of the tables named in MINE (attendance, requests, work) and of the
 * attendance part's "sign" by user_id and team_id, with the clients part's "comment" for a report's
 * or plan's review; reads the workbench part's "collection" and "announce", the requests part's
 * "leave_apply" (id la_id) for is_apply_leave. Pushes 113 (a file to review) to the workbench
 * part's message tab.
 */
class MeRoutes extends Routes {

    /**
     * My records of other parts: path, table, id field, the field of their approval state (for a
     * report or plan: the clients part's comment type, as the work part counts it reviewed once a
     * reviewer commented).
     */
    private static final String[][] MINE = {
            {"/api/mine/myoutsign", "outside_sign", "outside_sign_id", ""},
            {"/api/mine/myreport", "work_report", "work_report_id", "2"},
            {"/api/mine/myplan", "work_plan", "work_plan_id", "3"},
            {"/api/mine/myafl", "askfor_leave", "afl_id", "afl_status"},
            {"/api/mine/mybt", "business_trip", "business_trip_id", "ea_status"},
            {"/api/mine/myreim", "reim", "reim_id", "ea_status"},
    };

    @Override
    public void register(StandInServer s) {
        s.route("/api/mine/index", this::profile);
        s.route("/api/mine/myphoto", this::photo);
        s.route("/api/user/getdep_duty", this::duty);
        s.route("/api/user/duty_page", this::dutyPage);
        s.route("/api/User_Message/index", this::myFile);
        s.route("/api/User_Message/submit", this::submitFile);
        s.route("/api/User_Message/check", this::checkFile);
        s.route("/api/User_Message/result", this::reviewFile);
        s.route("/api/Sign_new/getAbnormalSignList", this::abnormalSigns);
        for (final String[] m : MINE) {
            s.route(m[0], new Handler() {
                @Override
                public Object handle(Request r) throws Refusal {
                    List<Map<String, Object>> rows = mine(r, r.store().table(m[1], m[2]).all());
                    for (Map<String, Object> row : rows) {
                        if (m[3].matches("\\d")) {
                            row.put("ea_status", reviewed(r.store(), Store.num(m[3]), row.get(m[2]), row.get("to_user_ids")) ? 4 : 0);
                        } else if (!m[3].isEmpty()) {
                            row.put("ea_status", Store.num(row.get(m[3])));
                        }
                    }
                    return ok("获取成功", r.page(rows));
                }
            });
        }
        s.route("/api/mine/mycollection", this::collections);
        s.route("/api/collection/del", this::deleteCollections);
        s.route("/api/mine/myfeedback", this::feedback);
        s.route("/api/team/detail", this::teamDetail);
        s.route("/api/team/update", this::updateTeam);
        s.route("/api/team/invite_lst", this::invitations);
        s.route("/api/team_framework/invitelist", this::joinRequests);
        s.route("/api/team_framework/invitesh", this::decideJoin);
        s.badge(1002012, new StandInServer.Badge() {
            @Override
            public int count(Store store, Map<String, Object> member) {
                return Store.num(member.get("is_manager")) == 1
                        ? store.table("join_apply", "ea_id").where("team_id", member.get("team_id"), "ea_result", 0).size() : 0;
            }
        });
    }

    /** The logged-in user's records of the current team, newest first, with name and photo (no pictures). */
    private static List<Map<String, Object>> mine(Request r, List<Map<String, Object>> rows) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> user = r.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (Store.same(row.get("user_id"), me.get("user_id")) && Store.same(row.get("team_id"), me.get("team_id"))) {
                Map<String, Object> copy = rec("user_name", user.get("user_name"), "user_photo", user.get("user_photo"));
                copy.putAll(row);
                copy.remove("imgs");
                out.add(0, copy);
            }
        }
        return out;
    }

    /**
     * Whether one of the reviewers (comma list) commented on the record (the clients part's
     * "comment").
     */
    private static boolean reviewed(Store store, int commentType, Object dataId, Object reviewers) {
        for (Map<String, Object> c : store.table("comment").where("comment_type_id", commentType, "data_id", dataId)) {
            if (("," + Store.text(reviewers) + ",").contains("," + Store.num(c.get("user_id")) + ",")) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> manager(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        if (Store.num(me.get("is_manager")) != 1) {
            throw refuse("您没有该操作的权限");
        }
        return me;
    }

    /** Seconds at the start of a posted yyyy-MM-dd day; -1 when it is none. */
    private static long day(String date) {
        try {
            return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException e) {
            return -1;
        }
    }

    private static Map<String, Object> latestFile(Store store, Map<String, Object> me) {
        List<Map<String, Object>> files = store.table("user_message", "um_id").where("team_id", me.get("team_id"),
                "user_id", me.get("user_id"));
        return files.isEmpty() ? null : files.get(files.size() - 1);
    }

    private Object profile(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> p = TeamRoutes.profile(r.store(), r.user());
        Map<String, Object> file = latestFile(r.store(), me);
        return ok("获取成功", rec("user_photo", p.get("user_photo"), "user_name", p.get("user_name"),
                "user_position", me.get("user_position"), "point", Store.num(me.get("point")),
                "team_name", p.get("team_name"), "um_status", file == null ? 3 : file.get("um_status")));
    }

    private Object photo(Request r) throws Refusal {
        Map<String, Object> user = r.user();
        if (r.files("img").isEmpty()) {
            throw refuse("请选择头像图片");
        }
        user.put("user_photo", r.files("img").get(0).path);
        return ok("上传成功", rec("user_photo", user.get("user_photo")));
    }

    /** The station page of the member: its department and position; no url while it has neither. */
    private Object duty(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        if (Store.num(me.get("department_id")) == 0 && Store.text(me.get("user_position")).isEmpty()) {
            return ok("暂无岗位职责", rec("url", ""));
        }
        return ok("获取成功", rec("url", r.server().origin() + "/api/user/duty_page?member_id=" + me.get("member_id")));
    }

    private Object dutyPage(Request r) throws Refusal {
        Map<String, Object> m = r.store().table("member").get(r.num("member_id"));
        if (m == null) {
            throw refuse("岗位不存在");
        }
        Map<String, Object> team = r.store().table("team").get(m.get("team_id"));
        Map<String, Object> dep = r.store().table("department").get(m.get("department_id"));
        String html = "<html><body><h3>" + Store.text(team == null ? "" : team.get("team_name")) + "</h3><p>部门："
                + (dep == null ? "未分配部门" : Store.text(dep.get("department_name"))) + "</p><p>职位："
                + Store.text(m.get("user_position")) + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A personal file as BaseInfoBean reads it. */
    private static Map<String, Object> fileRow(Store store, Map<String, Object> file) {
        Map<String, Object> user = store.table("user").get(file.get("user_id"));
        Map<String, Object> m = store.table("member").first("team_id", file.get("team_id"), "user_id", file.get("user_id"));
        Map<String, Object> dep = m == null ? null : store.table("department").get(m.get("department_id"));
        Map<String, Object> row = rec("user_name", user.get("user_name"), "mobile", user.get("mobile"),
                "department_name", dep == null ? "" : dep.get("department_name"));
        row.putAll(file);
        return row;
    }

    private Object myFile(Request r) throws Refusal {
        Map<String, Object> file = latestFile(r.store(), r.member());
        if (file == null) {
            throw refuse("您还未提交基本信息");
        }
        return ok("获取成功", fileRow(r.store(), file));
    }

    private Object submitFile(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> last = latestFile(r.store(), me);
        if (last != null && Store.num(last.get("um_status")) != 2) {
            throw refuse(Store.num(last.get("um_status")) == 0 ? "您的资料正在审核中" : "您的资料已审核通过");
        }
        String[] phones;
        try {
            phones = new Gson().fromJson(r.param("um_emergency_phone"), String[].class);
        } catch (RuntimeException e) {
            phones = null;
        }
        if (phones == null || phones.length < 2 || phones[0].trim().isEmpty() || phones[1].trim().isEmpty()) {
            throw refuse("请填写两位紧急联系人的手机号");
        }
        for (String p : phones) {
            if (!AccountRoutes.isMobile(p.trim())) {
                throw refuse("紧急联系人手机号格式不正确");
            }
        }
        long entry = day(r.param("entry_time"));
        if (entry < 0) {
            throw refuse("请选择入职日期");
        }
        String address = r.need("um_address", "请填写现居地址");
        String idcard = r.need("um_idcard_number", "请填写身份证号码");
        if (!idcard.matches("\\d{17}[\\dXx]|\\d{15}")) {
            throw refuse("身份证号码格式不正确");
        }
        List<Request.Upload> photos = r.files("imgs[]");
        if (photos.size() < 2) {
            throw refuse("请上传身份证正反面照片");
        }
        List<String> reviewers = new ArrayList<>();
        try {
            for (Object id : new Gson().fromJson(r.param("to_user_ids"), Object[].class)) {
                if (r.store().table("member").first("team_id", me.get("team_id"), "user_id", Store.num(id)) == null) {
                    throw refuse("审核人不是团队成员");
                }
                reviewers.add(String.valueOf(Store.num(id)));
            }
        } catch (RuntimeException e) {
            reviewers.clear();
        }
        if (reviewers.isEmpty()) {
            throw refuse("请选择审核人");
        }
        Map<String, Object> file = r.store().table("user_message", "um_id").insert(rec("team_id", me.get("team_id"),
                "user_id", me.get("user_id"), "um_emergency_phone", r.param("um_emergency_phone"), "entry_time", (int) entry,
                "um_address", address, "um_idcard_number", idcard, "um_idcard_photoup", photos.get(0).path,
                "um_idcard_photodown", photos.get(1).path, "um_bankname", r.param("um_bankname"),
                "um_banknumber", r.param("um_banknumber"), "um_bank_username", r.param("um_bank_username"),
                "um_wx_username", r.param("um_wx_username"), "um_zfb_username", r.param("um_zfb_username"),
                "to_user_ids", String.join(",", reviewers), "um_status", 0, "create_time", now()));
        String name = Store.text(r.user().get("user_name"));
        for (String to : reviewers) {
            MessageRoutes.push(r.store(), me.get("team_id"), to, me.get("user_id"), 113, file.get("um_id"), 0,
                    "基本信息审核", name + "提交了基本信息，请审核");
        }
        return ok("提交成功，请等待审核", null);
    }

    /** The file data_id of the team, for one of its reviewers or a manager. */
    private static Map<String, Object> reviewable(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> file = r.store().table("user_message", "um_id").get(r.num("data_id"));
        if (file == null || !Store.same(file.get("team_id"), me.get("team_id"))) {
            throw refuse("资料不存在");
        }
        if (!(Store.text(file.get("to_user_ids")).matches("(.*,)?" + me.get("user_id") + "(,.*)?")
                || Store.num(me.get("is_manager")) == 1)) {
            throw refuse("您不是该资料的审核人");
        }
        return file;
    }

    private Object checkFile(Request r) throws Refusal {
        return ok("获取成功", fileRow(r.store(), reviewable(r)));
    }

    private Object reviewFile(Request r) throws Refusal {
        Map<String, Object> file = reviewable(r);
        int type = r.num("type");
        if (type != 1 && type != 2) {
            throw refuse("审核结果不正确");
        }
        if (Store.num(file.get("um_status")) != 0) {
            throw refuse("该资料已审核");
        }
        file.put("um_status", type);
        Map<String, Object> msg = r.store().table("message_push").get(r.num("message_push_id"));
        if (msg != null) {
            msg.put("data_status", type);
        }
        return ok(type == 1 ? "审核通过" : "已驳回", null);
    }

    /** My clock-in records (the attendance part's "sign") that were not normal, newest first. */
    private Object abnormalSigns(Request r) throws Refusal {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : mine(r, r.store().table("sign").all())) {
            if (Store.num(s.get("sign_status")) != 1) {
                rows.add(s);
            }
        }
        return ok("获取成功", r.param("page").isEmpty() ? rows : r.page(rows));
    }

    /**
     * The announcements I collected, as the workbench part's list answers them, the latest
     * collected first.
     */
    private Object collections(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : r.store().table("collection").where("user_id", me.get("user_id"),
                "team_id", me.get("team_id"), "collection_type_code", 301)) {
            Map<String, Object> a = r.store().table("announce").get(c.get("data_id"));
            if (a != null) {
                rows.add(MessageRoutes.announceRow(r, a, me));
            }
        }
        Collections.reverse(rows);
        return ok("获取成功", r.page(rows));
    }

    /** Removes my collections of the announcements del_ids (a JSON array). */
    private Object deleteCollections(Request r) throws Refusal {
        Map<String, Object> user = r.user();
        Object[] ids;
        try {
            ids = new Gson().fromJson(r.param("del_ids"), Object[].class);
        } catch (RuntimeException e) {
            ids = null;
        }
        if (ids == null || ids.length == 0) {
            throw refuse("请选择要删除的收藏");
        }
        Store.Table collections = r.store().table("collection");
        int n = 0;
        for (Object id : ids) {
            for (Map<String, Object> c : collections.where("user_id", user.get("user_id"), "data_id", Store.num(id),
                    "collection_type_code", 301)) {
                n += collections.delete(c.get("collection_id")) ? 1 : 0;
            }
        }
        if (n == 0) {
            throw refuse("收藏不存在");
        }
        return ok("删除成功", null);
    }

    private Object feedback(Request r) throws Refusal {
        Map<String, Object> user = r.user();
        String code = r.need("img_code", "请输入验证码");
        if (r.session.pictureCode == null || !r.session.pictureCode.equals(code)) {
            throw refuse("图片验证码错误");
        }
        r.session.pictureCode = null;
        String contents = r.need("feedback_contents", "反馈内容不能为空");
        String name = r.need("user_name", "请输入反馈人姓名");
        String mobile = r.need("user_mobile", "请输入反馈人电话");
        if (!AccountRoutes.isMobile(mobile)) {
            throw refuse("请输入正确的手机号");
        }
        r.store().table("feedback").insert(rec("user_id", user.get("user_id"), "feedback_contents", contents,
                "user_name", name, "user_mobile", mobile, "create_time", now()));
        return ok("提交成功", null);
    }

    private Object teamDetail(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> team = r.store().table("team").get(me.get("team_id"));
        boolean applied = r.store().table("leave_apply", "la_id").first("team_id", me.get("team_id"),
                "user_id", me.get("user_id")) != null;
        return ok("获取成功", rec("team_id", team.get("team_id"), "team_name", team.get("team_name"),
                "team_logo", team.get("team_logo"), "team_size", team.get("team_size"), "area", team.get("area"),
                "address", team.get("address"), "user_position", me.get("user_position"),
                "is_apply_leave", applied ? 1 : 2));
    }

    private Object updateTeam(Request r) throws Refusal {
        Map<String, Object> me = manager(r);
        Map<String, Object> changes = rec("team_name", r.need("team_name", "请输入团队名称"),
                "team_size", r.need("team_size", "请选择人员规模"), "area", r.need("area", "请选择所在地区"),
                "address", r.need("address", "请输入详细地址"));
        String position = r.need("user_position", "请选择你的职位");
        if (!r.files("img").isEmpty()) {
            changes.put("team_logo", r.files("img").get(0).path);
        }
        r.store().table("team").update(me.get("team_id"), changes);
        me.put("user_position", position);
        return ok("修改成功", null);
    }

    /** The team's invitations nobody has taken up yet, newest first. */
    private Object invitations(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> inv : r.store().table("invite").where("team_id", me.get("team_id"), "state", 0)) {
            rows.add(0, rec("invite_id", inv.get("invite_id"), "team_id", inv.get("team_id"),
                    "user_name", inv.get("user_name"), "mobile", inv.get("mobile"),
                    "user_position", inv.get("user_position"), "create_time", inv.get("create_time")));
        }
        return ok("获取成功", rows);
    }

    /** type 1: requests to join waiting for a decision; 2: decided ones. count: the waiting ones. */
    private Object joinRequests(Request r) throws Refusal {
        Map<String, Object> me = manager(r);
        Store.Table applies = r.store().table("join_apply", "ea_id");
        boolean waiting = r.num("type") == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : applies.where("team_id", me.get("team_id"))) {
            if ((Store.num(a.get("ea_result")) == 0) == waiting) {
                Map<String, Object> u = r.store().table("user").get(a.get("user_id"));
                Map<String, Object> team = r.store().table("team").get(a.get("team_id"));
                rows.add(0, rec("ea_id", a.get("ea_id"), "data_id", a.get("user_id"),
                        "ea_contents", "申请加入" + Store.text(team.get("team_name")),
                        "ea_status", a.get("ea_result"), "sh_status", a.get("ea_result"), "create_time", a.get("create_time"),
                        "invite_user_id", 0, "invite_user_name", "", "askfor_user_name", a.get("user_name"),
                        "mobile", a.get("mobile"), "user_photo", u == null ? "" : u.get("user_photo"),
                        "user_position", "", "ssr_name", ""));
            }
        }
        Map<String, Object> answer = ok("获取成功", r.page(rows));
        answer.put("count", applies.where("team_id", me.get("team_id"), "ea_result", 0).size());
        return answer;
    }

    /** ea_result 1: admits the applicant with the probation terms; else refuses the request. */
    private Object decideJoin(Request r) throws Refusal {
        Map<String, Object> me = manager(r);
        Map<String, Object> a = r.store().table("join_apply", "ea_id").get(r.num("ea_id"));
        if (a == null || !Store.same(a.get("team_id"), me.get("team_id"))) {
            throw refuse("申请不存在");
        }
        if (Store.num(a.get("ea_result")) != 0) {
            throw refuse("该申请已处理");
        }
        Map<String, Object> changes = rec("check_user_id", me.get("user_id"), "check_time", now());
        if (r.num("ea_result") == 1) {
            long end = day(r.param("probation_endtime"));
            if (end < 0) {
                throw refuse("请选择试用期截止日期");
            }
            for (String f : new String[]{"probation_salary", "correct_salary", "float_salary"}) {
                String v = r.param(f);
                if (!v.matches("\\d+(\\.\\d{1,2})?") && !(f.equals("float_salary") && v.isEmpty())) {
                    throw refuse(f.equals("probation_salary") ? "请输入正确的试用期薪资"
                            : f.equals("correct_salary") ? "请输入正确的转正薪资" : "请输入正确的浮动薪资");
                }
                changes.put(f, v);
            }
            changes.put("probation_endtime", (int) end);
            Map<String, Object> user = r.store().table("user").get(a.get("user_id"));
            if (r.store().table("member").first("team_id", a.get("team_id"), "user_id", a.get("user_id")) == null) {
                TeamRoutes.addMember(r.store(), user, a.get("team_id"), 0, "", 0);
            }
        }
        changes.put("ea_result", r.num("ea_result") == 1 ? 1 : 2);
        a.putAll(changes);
        return ok(r.num("ea_result") == 1 ? "已同意加入" : "已拒绝加入", null);
    }
}
