/*
 * Serves the work features over request routes: reports and plans sent for review, issued work and
 * to-dos, personal notes, and multi-step work-order workflows, all kept as rows in the request's
 * Store. register maps each path to a handler, and most handlers start from r.member(); they check
 * the posted people or items through people and items, write or update rows, push message rows
 * through MessageRoutes.push, and refuse bad input with a Refusal carrying the user-facing text.
 * Issuing creates one work_issue plus one work_undo per receiver; deal, checkBack and forward then
 * move that to-do's status, and visibleUndo walks the parent_id chain to decide who may see it. A
 * workflow starts with openWorkflow, which hands its lowest-sorted node to chosen handlers;
 * checkNode, pushNode and finishNode then move each workflow_node_deal row through inspection,
 * hand-on and end. A report's or plan's ea_status is recomputed from its reviewers' comments each
 * time comments reads it.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Routes of the work part: work reports, work plans, issued work and to-dos, the notepad,
 * work-order workflows. Tables:
 * "work_report" (team_id, user_id = author, work_report_type 1 日报 / 2 周报 / 3 月报 / 4 时时报,
 * to_user_ids = comma list of reviewers, content_complete, content_uncomplete, content_sum,
 * content_plan, content_need_help, content_remark, address, address_lng, address_lat, customer_id,
 * customer_name, customer_mobile, customer_address, imgs = comma list of upload paths,
 * ea_status 0 待审阅 / 4 已审阅: 4 once a reviewer commented, create_time),
 * "work_plan" (team_id, user_id, to_user_ids, work_plan_contents = JSON text of [{contents,
 * start_time, end_time}], ea_status as a report's, create_time),
 * "work_issue", id issue_id (team_id, user_id = issuer, to_user_ids, create_time),
 * "work_undo": one piece of issued work in one person's hands (team_id, issue_id, user_id = who
 * does it, from_user_id = who handed it on: the issuer, or the receiver who forwarded it,
 * parent_id = the forwarded to-do (0 when issued directly), work_issue_contents = JSON text of
 * [{contents, start_time, end_time}], work_issue_remark, money_category_id, money_category_name,
 * money_ratio, check_money, award_money, quota, is_cycle, interval_time, interval_unit 3 日 ...
 * 7 年, imgs, status 0 待接收 / 1 进行中 / 2 已拒绝 / 3 未完成 / 5 已完成 / 7 已验收 / 8 被打回,
 * receive_time, refuse_reasion, uncomplete_reasion, back_reasion, grade, check_remark, create_time),
 * "notepad" (team_id, user_id, tittle, content, time = reminder in seconds (0 none),
 * notepad_imgs, create_time),
 * "workflow", id wf_id (team_id, user_id, wf_name, create_time),
 * "workflow_node", id wfn_id (wf_id, sort, wfn_name, wfn_time_num, wfn_time_type 1 小时 / 2 天,
 * wfn_salary_ratio, wfn_award, wfn_points, pre_wfn_points, wfn_user_ids = comma list,
 * process_requirements, result_requirements, acceptance_standard),
 * "user_workflow", id uwf_id: a started workflow (team_id, wf_id, user_id = starter, status 1
 * running / 3 ended, create_time),
 * "workflow_node_deal", id wfnd_id: a node in one handler's hands (team_id, uwf_id, wfn_id,
 * user_id = handler, from_user_id, pre_wfnd_id, status 0 待验收 / 1 进行中 / 2 已推送 / 3 已结束 /
 * 4 检验未通过, contents = why it failed, reject_user_names, create_time).
 * Reads the clients part's "comment" (comment_type_id 2 a report, 3 a plan; report_scores), the
 * account part's "member" and "user"; pushes message rows (MessageRoutes.push) 107 report, 108
 * plan, 109 to-do, 110 issued work to check, 127 work-order node. Seed: "money_categories".
 */
class WorkRoutes extends Routes {

    private static final Gson GSON = new Gson();
    private static final String[] REPORT_TYPES = {"", "日报", "周报", "月报", "时时报"};

    @Override
    public void register(StandInServer s) {
        s.route("/api/work_report/add", this::addReport);
        s.route("/api/wr_ea/index", r -> reviewList(r, "work_report", 2, null));
        s.route("/api/wr_ea/search", r -> reviewList(r, "work_report", 2, r.need("fields", "搜索内容不能为空")));
        s.route("/api/wr_ea/detail", this::reportDetail);
        s.route("/api/wr_ea/wrhistory", r -> history(r, "work_report", 2));
        s.route("/api/work_plan/add", this::addPlan);
        s.route("/api/wp_ea/index", r -> reviewList(r, "work_plan", 3, null));
        s.route("/api/wp_ea/search", r -> reviewList(r, "work_plan", 3, r.need("fields", "搜索内容不能为空")));
        s.route("/api/wp_ea/detail", this::planDetail);
        s.route("/api/wp_ea/wphistory", r -> history(r, "work_plan", 3));
        s.route("/api/work_issue/moneycategory", r -> ok("获取成功", r.server().seed("money_categories")));
        s.route("/api/work_issue/new_index", this::issue);
        s.route("/api/work_issue/issuelist", this::issued);
        s.route("/api/work_issue/detail", r -> ok("获取成功", undoDetail(r, visibleUndo(r), "user_id")));
        s.route("/api/work_issue/check_back", this::checkBack);
        s.route("/api/work_issue_new/issue_child_list", this::forwarded);
        s.route("/api/work_issue_new/send_other_one", this::forward);
        s.route("/api/work_undo/index", this::todos);
        s.route("/api/work_undo/detail", r -> ok("获取成功", undoDetail(r, visibleUndo(r), "from_user_id")));
        s.route("/api/work_undo/deal", this::deal);
        s.route("/api/notepad/index", this::notes);
        s.route("/api/Notepad_New/addNotepad", r -> saveNote(r, null));
        s.route("/api/Notepad_New/updateNotepad", r -> saveNote(r, myNote(r)));
        s.route("/api/notepad/note_del", this::deleteNote);
        s.route("/api/workflow/getWorkflowList", this::workflows);
        s.route("/api/workflow/getFlowwork", this::workflow);
        s.route("/api/workflow/addWorkflow", r -> saveWorkflow(r, null));
        s.route("/api/workflow/updateWorkflow", r -> saveWorkflow(r, teamWorkflow(r, r.num("wf_id"))));
        s.route("/api/workflow/delworkflow", this::deleteWorkflows);
        s.route("/api/workflow/getfirstnode", this::firstNode);
        s.route("/api/user_workflow/openWorkflow", this::openWorkflow);
        s.route("/api/user_workflow/wf_recivelist", this::receivedNodes);
        s.route("/api/user_workflow/getNodeDetail", r -> ok("获取成功", nodeDetail(r.store(), myNode(r))));
        s.route("/api/user_workflow/checknodes", this::checkNode);
        s.route("/api/user_workflow/sendnext", this::pushNode);
        s.route("/api/user_workflow/finshend", this::finishNode);
        s.badge(1004005, (store, member) -> store.table("work_undo").find(u -> Store.same(u.get("team_id"), member.get("team_id"))
                && Store.same(u.get("user_id"), member.get("user_id")) && open(u)).size());
    }

    // ---- shared helpers

    private static List<Integer> idList(Object value) {
        List<Integer> out = new ArrayList<>();
        String s = Store.text(value).replace("[", "").replace("]", "").replace("\"", "");
        for (String part : s.split(",")) {
            if (Store.num(part.trim()) != 0) {
                out.add(Store.num(part.trim()));
            }
        }
        return out;
    }

    private static String join(List<?> items) {
        StringBuilder b = new StringBuilder();
        for (Object o : items) {
            b.append(b.length() == 0 ? "" : ",").append(o);
        }
        return b.toString();
    }

    private static Map<String, Object> user(Store store, Object userId) {
        Map<String, Object> u = store.table("user").get(userId);
        return u == null ? rec("user_name", "", "user_photo", "") : u;
    }

    /** The posted people (JSON array or comma list), each a member of the team; refuses an empty choice. */
    private static List<Integer> people(Request r, Map<String, Object> me, String value, String emptyMsg, String selfMsg)
            throws Refusal {
        List<Integer> ids = idList(value);
        if (ids.isEmpty()) {
            throw refuse(emptyMsg);
        }
        for (Integer id : ids) {
            if (selfMsg != null && Store.same(id, me.get("user_id"))) {
                throw refuse(selfMsg);
            }
            if (r.store().table("member").first("team_id", me.get("team_id"), "user_id", id) == null) {
                throw refuse("所选人员不是本团队成员");
            }
        }
        return ids;
    }

    /** The items of a posted [{contents, start_time, end_time}], each complete. */
    private static List<Map<String, String>> items(Request r, String field) throws Refusal {
        List<Map<String, String>> list;
        try {
            list = GSON.fromJson(r.param(field), new TypeToken<List<Map<String, String>>>() { }.getType());
        } catch (JsonParseException e) {
            list = null;
        }
        if (list == null || list.isEmpty()) {
            throw refuse("请输入工作内容");
        }
        for (Map<String, String> item : list) {
            if (blank(item.get("start_time")) || item.get("start_time").startsWith("请选择")) {
                throw refuse("请选择开始时间");
            }
            if (blank(item.get("end_time")) || item.get("end_time").startsWith("请选择")) {
                throw refuse("请选择结束时间");
            }
            if (blank(item.get("contents"))) {
                throw refuse("请输入工作内容");
            }
            if (item.get("end_time").compareTo(item.get("start_time")) < 0) {
                throw refuse("结束时间不能早于开始时间");
            }
        }
        return list;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String uploads(Request r) {
        List<String> paths = new ArrayList<>();
        for (Request.Upload u : r.files("imgs[]")) {
            paths.add(u.path);
        }
        return join(paths);
    }

    // ---- work reports and plans (comment_type_id 2 and 3)

    private Object addReport(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        int type = r.num("type_id");
        if (type < 1 || type > 4) {
            throw refuse("汇报类型错误");
        }
        if (type == 4) {
            r.need("customer_name", "请输入拜访客户");
            r.need("customer_mobile", "请输入电话");
            r.need("customer_address", "请输入地址");
        }
        r.need("content_complete", "请输入已完成工作");
        List<Integer> reviewers = people(r, me, r.param("to_user_ids"), "请选择审批人", "不能选择自己为审批人");
        Map<String, Object> row = rec("team_id", me.get("team_id"), "user_id", me.get("user_id"), "work_report_type", type,
                "to_user_ids", join(reviewers));
        for (String f : new String[]{"content_complete", "content_uncomplete", "content_sum", "content_plan",
                "content_need_help", "content_remark", "address", "address_lng", "address_lat", "customer_name",
                "customer_mobile", "customer_address"}) {
            row.put(f, r.param(f));
        }
        row.put("customer_id", r.num("customer_id"));
        row.put("imgs", uploads(r));
        row.put("ea_status", 0);
        row.put("create_time", now());
        row = r.store().table("work_report").insert(row);
        String who = Store.text(user(r.store(), me.get("user_id")).get("user_name"));
        for (Integer to : reviewers) {
            MessageRoutes.push(r.store(), me.get("team_id"), to, me.get("user_id"), 107, row.get("work_report_id"), 0,
                    "工作汇报", who + "提交了" + REPORT_TYPES[type]);
        }
        return ok("提交成功", rec("work_report_id", row.get("work_report_id")));
    }

    private Object addPlan(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, String>> items = items(r, "work_plan_contents");
        List<Integer> reviewers = people(r, me, r.param("to_user_ids"), "请选择审批人", "不能选择自己为审批人");
        Map<String, Object> row = r.store().table("work_plan").insert(rec("team_id", me.get("team_id"),
                "user_id", me.get("user_id"), "to_user_ids", join(reviewers), "work_plan_contents", GSON.toJson(items),
                "ea_status", 0, "create_time", now()));
        String who = Store.text(user(r.store(), me.get("user_id")).get("user_name"));
        for (Integer to : reviewers) {
            MessageRoutes.push(r.store(), me.get("team_id"), to, me.get("user_id"), 108, row.get("work_plan_id"), 0,
                    "工作计划", who + "提交了工作计划");
        }
        return ok("提交成功", rec("work_plan_id", row.get("work_plan_id")));
    }

    /** Comments on a report (2) or plan (3), oldest first; once a reviewer commented its ea_status is 4. */
    private static List<Map<String, Object>> comments(Store store, int type, Map<String, Object> row, String idField) {
        List<Map<String, Object>> out = new ArrayList<>();
        boolean reviewed = false;
        for (Map<String, Object> c : store.table("comment").where("comment_type_id", type, "data_id", row.get(idField))) {
            Map<String, Object> u = user(store, c.get("user_id"));
            out.add(rec("user_name", u.get("user_name"), "user_photo", u.get("user_photo"),
                    "comment_contents", c.get("comment_contents"), "report_scores", Store.text(c.get("report_scores")),
                    "create_time", c.get("create_time")));
            reviewed |= idList(row.get("to_user_ids")).contains(Store.num(c.get("user_id")));
        }
        row.put("ea_status", reviewed ? 4 : 0);
        return out;
    }

    /** A report or plan as the list rows read it; plans from wp_ea/index carry their items as a list. */
    private static Map<String, Object> listRow(Store store, String table, int type, Map<String, Object> row, boolean itemList) {
        String idField = table + "_id";
        comments(store, type, row, idField);
        Map<String, Object> out = rec("data_id", row.get(idField));
        out.putAll(row);
        Map<String, Object> u = user(store, row.get("user_id"));
        out.put("user_name", u.get("user_name"));
        out.put("user_photo", u.get("user_photo"));
        if (itemList) {
            out.put("work_plan_contents", GSON.fromJson(Store.text(row.get("work_plan_contents")), List.class));
        }
        return out;
    }

    private static boolean mayRead(Map<String, Object> me, Map<String, Object> row) {
        return Store.same(row.get("user_id"), me.get("user_id")) || Store.num(me.get("is_manager")) == 1
                || idList(row.get("to_user_ids")).contains(Store.num(me.get("user_id")));
    }

    /** The reports or plans sent to me for review, newest first; with a search text, those it matches. */
    private Object reviewList(Request r, String table, int type, String text) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : newestFirst(r.store().table(table).where("team_id", me.get("team_id")))) {
            if (!idList(w.get("to_user_ids")).contains(Store.num(me.get("user_id")))) {
                continue;
            }
            Map<String, Object> row = listRow(r.store(), table, type, w, text == null && type == 3);
            if (text == null || matches(row, text)) {
                rows.add(row);
            }
        }
        return ok("获取成功", text == null ? r.page(rows) : rows);
    }

    private static boolean matches(Map<String, Object> row, String text) {
        for (String f : new String[]{"user_name", "content_complete", "content_uncomplete", "content_sum", "content_plan",
                "content_need_help", "content_remark", "customer_name", "work_plan_contents"}) {
            if (Store.text(row.get(f)).contains(text)) {
                return true;
            }
        }
        int type = Store.num(row.get("work_report_type"));
        return type > 0 && type < REPORT_TYPES.length && REPORT_TYPES[type].contains(text);
    }

    /** An author's reports or plans that I may read, newest first. */
    private Object history(Request r, String table, int type) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : newestFirst(r.store().table(table).where("team_id", me.get("team_id"),
                "user_id", r.num("user_id")))) {
            if (mayRead(me, w)) {
                rows.add(listRow(r.store(), table, type, w, false));
            }
        }
        return ok("获取成功", r.page(rows));
    }

    private static Map<String, Object> readable(Request r, String table, String missing) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> row = r.store().table(table).get(r.num("data_id"));
        if (row == null || !Store.same(row.get("team_id"), me.get("team_id"))) {
            throw refuse(missing);
        }
        if (!mayRead(me, row)) {
            throw refuse("您无权查看");
        }
        return row;
    }

    private Object reportDetail(Request r) throws Refusal {
        Map<String, Object> w = readable(r, "work_report", "汇报不存在");
        List<Map<String, Object>> all = comments(r.store(), 2, w, "work_report_id");
        Map<String, Object> detail = listRow(r.store(), "work_report", 2, w, false);
        if (Store.num(w.get("work_report_type")) == 4) {
            detail.put("address", w.get("customer_address"));
        }
        List<String> imgs = Store.text(w.get("imgs")).isEmpty() ? new ArrayList<String>()
                : Arrays.asList(Store.text(w.get("imgs")).split(","));
        return ok("获取成功", rec("detail", detail, "work_report_imgs", imgs, "comment_count", all.size(),
                "comment", r.page(all)));
    }

    private Object planDetail(Request r) throws Refusal {
        Map<String, Object> w = readable(r, "work_plan", "计划不存在");
        List<Map<String, Object>> all = comments(r.store(), 3, w, "work_plan_id");
        return ok("获取成功", rec("detail", listRow(r.store(), "work_plan", 3, w, false), "comment_count", all.size(),
                "comment", r.page(all)));
    }

    // ---- issued work and to-dos

    /** Still with its receiver or its checker: not refused (2) nor accepted (7). */
    private static boolean open(Map<String, Object> undo) {
        int s = Store.num(undo.get("status"));
        return s != 2 && s != 7;
    }

    /** Still to be dealt with by its receiver: waiting (0), in progress (1) or sent back (8). */
    private static boolean mine(Map<String, Object> undo) {
        int s = Store.num(undo.get("status"));
        return s == 0 || s == 1 || s == 8;
    }

    /** The terms of a to-do from the posted form: items, remark, pay, repeat and pictures. */
    private static Map<String, Object> terms(Request r) throws Refusal {
        List<Map<String, String>> items = items(r, "work_issue_contents");
        String category = "";
        for (Object c : (List<?>) r.server().seed("money_categories")) {
            Map<?, ?> m = (Map<?, ?>) c;
            if (Store.same(m.get("money_category_id"), r.num("money_category_id"))) {
                category = Store.text(m.get("money_category_name"));
            }
        }
        if (!r.param("money_ratio").isEmpty() && (Store.num(r.param("money_ratio")) < 0 || Store.num(r.param("money_ratio")) > 100)) {
            throw refuse("请输入100以内数字");
        }
        return rec("work_issue_contents", GSON.toJson(items), "work_issue_remark", r.param("work_issue_remark"),
                "money_category_id", r.num("money_category_id"), "money_category_name", category,
                "money_ratio", r.param("money_ratio"), "check_money", r.param("check_money"),
                "award_money", r.param("award_money"), "quota", r.param("quota"), "is_cycle", r.num("is_cycle"),
                "interval_time", r.num("is_cycle") == 1 ? r.param("interval_time") : "",
                "interval_unit", r.num("is_cycle") == 1 ? r.param("interval_unit") : "", "imgs", uploads(r));
    }

    private static Map<String, Object> handTo(Request r, Map<String, Object> me, Object issueId, Object to,
                                              Object parentId, Map<String, Object> terms) {
        Map<String, Object> undo = rec("team_id", me.get("team_id"), "issue_id", issueId, "user_id", to,
                "from_user_id", me.get("user_id"), "parent_id", parentId);
        undo.putAll(terms);
        undo.putAll(rec("status", 0, "receive_time", 0, "refuse_reasion", "", "uncomplete_reasion", "",
                "back_reasion", "", "grade", "", "check_remark", "", "create_time", now()));
        undo = r.store().table("work_undo").insert(undo);
        MessageRoutes.push(r.store(), me.get("team_id"), to, me.get("user_id"), 109, undo.get("work_undo_id"), 0,
                "待办工作", user(r.store(), me.get("user_id")).get("user_name") + "给您下发了工作");
        return undo;
    }

    private Object issue(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> terms = terms(r);
        List<Integer> to = people(r, me, r.param("to_user_ids"), "请选择接收人", "不能给自己下发工作");
        if (r.num("is_cycle") == 1 && r.num("interval_time") <= 0) {
            throw refuse("请输入大于0的数字");
        }
        Map<String, Object> issue = r.store().table("work_issue", "issue_id").insert(rec("team_id", me.get("team_id"),
                "user_id", me.get("user_id"), "to_user_ids", join(to), "create_time", now()));
        for (Integer id : to) {
            handTo(r, me, issue.get("issue_id"), id, 0, terms);
        }
        return ok("下发成功", rec("issue_id", issue.get("issue_id")));
    }

    /** A to-do as the list rows read it; the person shown is who does it (issuer's list) or who handed it (mine). */
    private static Map<String, Object> undoRow(Store store, Map<String, Object> u, Object personId) {
        Map<String, Object> p = user(store, personId);
        return rec("issue_id", u.get("issue_id"), "work_undo_id", u.get("work_undo_id"), "user_id", personId,
                "user_name", p.get("user_name"), "user_photo", p.get("user_photo"),
                "work_issue_contents", u.get("work_issue_contents"), "create_time", u.get("create_time"),
                "status", u.get("status"), "haschild", store.table("work_undo").where("parent_id", u.get("work_undo_id")).isEmpty() ? 0 : 1);
    }

    /** Work I issued: type 1 still open, type 2 refused or accepted; count = the open ones. */
    private Object issued(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        int count = 0;
        for (Map<String, Object> u : newestFirst(r.store().table("work_undo").where("team_id", me.get("team_id"),
                "from_user_id", me.get("user_id"), "parent_id", 0))) {
            count += open(u) ? 1 : 0;
            if (open(u) == (r.num("type") == 1)) {
                rows.add(undoRow(r.store(), u, u.get("user_id")));
            }
        }
        Map<String, Object> answer = ok("获取成功", r.page(rows));
        answer.put("count", count);
        return answer;
    }

    /** My to-dos: type 1 still mine to deal with, type 2 the others; count = the first kind. */
    private Object todos(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        int count = 0;
        for (Map<String, Object> u : newestFirst(r.store().table("work_undo").where("team_id", me.get("team_id"),
                "user_id", me.get("user_id")))) {
            count += mine(u) ? 1 : 0;
            if (mine(u) == (r.num("type") == 1)) {
                rows.add(undoRow(r.store(), u, u.get("from_user_id")));
            }
        }
        Map<String, Object> answer = ok("获取成功", r.page(rows));
        answer.put("count", count);
        return answer;
    }

    private Object forwarded(Request r) throws Refusal {
        Map<String, Object> parent = visibleUndo(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : newestFirst(r.store().table("work_undo").where("parent_id", parent.get("work_undo_id")))) {
            rows.add(undoRow(r.store(), u, u.get("user_id")));
        }
        return ok("获取成功", r.page(rows));
    }

    /** The posted to-do, for its receiver, whoever handed it on, or the issuer. */
    private static Map<String, Object> visibleUndo(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> u = r.store().table("work_undo").get(r.num("work_undo_id"));
        if (u == null || !Store.same(u.get("team_id"), me.get("team_id"))) {
            throw refuse("该工作不存在");
        }
        for (Map<String, Object> x = u; x != null; x = r.store().table("work_undo").get(x.get("parent_id"))) {
            if (Store.same(x.get("user_id"), me.get("user_id")) || Store.same(x.get("from_user_id"), me.get("user_id"))) {
                return u;
            }
        }
        throw refuse("您无权查看该工作");
    }

    /**
     * A to-do as both detail screens read it: user_* is the person of that field (who does it for
     * the issuer, who handed it for the receiver), xf_ the issuer, zf_ the forwarder.
     */
    private static Map<String, Object> undoDetail(Request r, Map<String, Object> u, String person) throws Refusal {
        Map<String, Object> out = rec();
        out.putAll(u);
        Map<String, Object> doer = user(r.store(), u.get(person));
        Map<String, Object> issue = r.store().table("work_issue", "issue_id").get(u.get("issue_id"));
        out.put("user_name", doer.get("user_name"));
        out.put("user_photo", doer.get("user_photo"));
        out.put("xf_user_name", user(r.store(), issue == null ? 0 : issue.get("user_id")).get("user_name"));
        out.put("zf_user_id", Store.num(u.get("parent_id")) == 0 ? 0 : Store.num(u.get("from_user_id")));
        out.put("interval_time", Store.text(u.get("interval_time")));
        out.put("interval_unit", Store.text(u.get("interval_unit")));
        out.put("my_status", !Store.same(u.get("user_id"), r.member().get("user_id")));
        return out;
    }

    /** The receiver's decision: 1 receive, 2 refuse (reason), 5 finished, 3 unfinished (reason). */
    private Object deal(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> u = visibleUndo(r);
        if (!Store.same(u.get("user_id"), me.get("user_id"))) {
            throw refuse("该工作不是您的待办");
        }
        int type = r.num("type");
        int status = Store.num(u.get("status"));
        Map<String, Object> changes;
        String msg;
        if ((type == 1 || type == 2) && status == 0) {
            changes = type == 1 ? rec("status", 1, "receive_time", now())
                    : rec("status", 2, "refuse_reasion", r.need("reasion", "请输入拒绝原因"));
            msg = type == 1 ? "接收成功" : "已拒绝";
        } else if ((type == 5 || type == 3) && (status == 1 || status == 8)) {
            changes = type == 5 ? rec("status", 5) : rec("status", 3, "uncomplete_reasion", r.need("reasion", "请输入未完成原因"));
            msg = "提交成功";
        } else if (type == 1 || type == 2 || type == 3 || type == 5) {
            throw refuse("该工作已处理");
        } else {
            throw refuse("操作类型错误");
        }
        r.store().table("work_undo").update(u.get("work_undo_id"), changes);
        if (type != 1) {
            MessageRoutes.push(r.store(), me.get("team_id"), u.get("from_user_id"), me.get("user_id"), 110,
                    u.get("work_undo_id"), type, "工作下发", user(r.store(), me.get("user_id")).get("user_name")
                            + (type == 2 ? "拒绝了您下发的工作" : type == 5 ? "已完成您下发的工作" : "未完成您下发的工作"));
        }
        return ok(msg, null);
    }

    /** Whoever handed the work on accepts it (type 1, grade, remark) or sends it back (type 2, reason). */
    private Object checkBack(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> u = visibleUndo(r);
        if (!Store.same(u.get("from_user_id"), me.get("user_id"))) {
            throw refuse("只有下发人可以验收");
        }
        int status = Store.num(u.get("status"));
        if (status != 5 && status != 3) {
            throw refuse("该工作尚未完成，不能验收");
        }
        Map<String, Object> changes;
        if (r.num("type") == 1) {
            int grade = Store.num(r.param("grade"));
            if (!r.param("grade").isEmpty() && (grade < 0 || grade > 100)) {
                throw refuse("请输入评分");
            }
            changes = rec("status", 7, "grade", r.param("grade"), "check_remark", r.param("check_remark"));
        } else if (r.num("type") == 2) {
            changes = rec("status", 8, "back_reasion", r.need("back_reasion", "请输入退回原因"));
        } else {
            throw refuse("操作类型错误");
        }
        r.store().table("work_undo").update(u.get("work_undo_id"), changes);
        MessageRoutes.push(r.store(), me.get("team_id"), u.get("user_id"), me.get("user_id"), 109, u.get("work_undo_id"),
                Store.num(changes.get("status")), "待办工作", r.num("type") == 1 ? "您的工作已验收" : "您的工作被打回");
        return ok(r.num("type") == 1 ? "验收成功" : "已退回", null);
    }

    /** The receiver hands the work on to another member, with its own terms; the pictures kept less dec_img_path. */
    private Object forward(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> u = visibleUndo(r);
        if (!Store.same(u.get("user_id"), me.get("user_id")) || !mine(u)) {
            throw refuse("该工作不能转发");
        }
        List<Integer> to = people(r, me, r.param("to_user_id"), "请选择接收人", "不能转发给自己");
        Map<String, Object> terms = terms(r);
        List<String> imgs = new ArrayList<>(idStrings(u.get("imgs")));
        imgs.removeAll(idStrings(r.param("dec_img_path")));
        imgs.addAll(idStrings(terms.get("imgs")));
        terms.put("imgs", join(imgs));
        terms.put("is_cycle", u.get("is_cycle"));
        terms.put("interval_time", u.get("interval_time"));
        terms.put("interval_unit", u.get("interval_unit"));
        handTo(r, me, u.get("issue_id"), to.get(0), u.get("work_undo_id"), terms);
        return ok("转发成功", null);
    }

    private static List<String> idStrings(Object commaList) {
        List<String> out = new ArrayList<>();
        for (String s : Store.text(commaList).split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    // ---- notepad

    private Object notes(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        return ok("获取成功", r.page(newestFirst(r.store().table("notepad").where("team_id", me.get("team_id"),
                "user_id", me.get("user_id")))));
    }

    private static Map<String, Object> myNote(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> n = r.store().table("notepad").get(r.num("notepad_id"));
        if (n == null || !Store.same(n.get("user_id"), me.get("user_id")) || !Store.same(n.get("team_id"), me.get("team_id"))) {
            throw refuse("记事不存在");
        }
        return n;
    }

    private Object saveNote(Request r, Map<String, Object> note) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> changes = rec("tittle", r.need("tittle", "请输入标题"), "content", r.need("content", "请输入记事内容"),
                "time", r.num("time"));
        List<String> imgs = new ArrayList<>(idStrings(note == null ? "" : note.get("notepad_imgs")));
        imgs.removeAll(idStrings(r.param("delimgs")));
        imgs.addAll(idStrings(uploads(r)));
        changes.put("notepad_imgs", join(imgs));
        if (note != null) {
            r.store().table("notepad").update(note.get("notepad_id"), changes);
            return ok("修改成功", null);
        }
        changes.putAll(rec("team_id", me.get("team_id"), "user_id", me.get("user_id"), "create_time", now()));
        r.store().table("notepad").insert(changes);
        return ok("保存成功", null);
    }

    private Object deleteNote(Request r) throws Refusal {
        r.store().table("notepad").delete(myNote(r).get("notepad_id"));
        return ok("删除成功", null);
    }

    // ---- work-order workflows

    private static Map<String, Object> teamWorkflow(Request r, Object wfId) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> wf = r.store().table("workflow", "wf_id").get(wfId);
        if (wf == null || !Store.same(wf.get("team_id"), me.get("team_id"))) {
            throw refuse("流程不存在");
        }
        return wf;
    }

    private static List<Map<String, Object>> nodes(Store store, Object wfId) {
        List<Map<String, Object>> list = store.table("workflow_node", "wfn_id").where("wf_id", wfId);
        list.sort((a, b) -> Store.num(a.get("sort")) - Store.num(b.get("sort")));
        return list;
    }

    private static String names(Store store, Object userIds) {
        List<Object> names = new ArrayList<>();
        for (Integer id : idList(userIds)) {
            names.add(user(store, id).get("user_name"));
        }
        return join(names);
    }

    private static List<Map<String, Object>> handlers(Store store, Map<String, Object> node) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (node != null) {
            for (Integer id : idList(node.get("wfn_user_ids"))) {
                Map<String, Object> u = user(store, id);
                out.add(rec("user_id", id, "user_name", u.get("user_name"), "user_photo", u.get("user_photo")));
            }
        }
        return out;
    }

    private static Map<String, Object> nodeRow(Store store, Map<String, Object> n) {
        Map<String, Object> out = rec();
        out.putAll(n);
        out.put("wfn_user_names", names(store, n.get("wfn_user_ids")));
        return out;
    }

    private Object workflows(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> wf : newestFirst(r.store().table("workflow", "wf_id").where("team_id", me.get("team_id")))) {
            rows.add(rec("wf_id", wf.get("wf_id"), "wf_name", wf.get("wf_name")));
        }
        return ok("获取成功", r.page(rows));
    }

    private Object workflow(Request r) throws Refusal {
        Map<String, Object> wf = teamWorkflow(r, r.num("wf_id"));
        List<Map<String, Object>> nodes = new ArrayList<>();
        for (Map<String, Object> n : nodes(r.store(), wf.get("wf_id"))) {
            nodes.add(nodeRow(r.store(), n));
        }
        return ok("获取成功", rec("wf_id", wf.get("wf_id"), "wf_name", wf.get("wf_name"), "nodes", nodes));
    }

    /** Adds a workflow, or replaces the nodes of one: posted nodes with a wfn_id of its own keep their id. */
    private Object saveWorkflow(Request r, Map<String, Object> wf) throws Refusal {
        Map<String, Object> me = r.member();
        String name = r.need("wf_name", "请输入流程名称");
        List<Map<String, Object>> posted;
        try {
            posted = GSON.fromJson(r.param("nodes"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (JsonParseException e) {
            posted = null;
        }
        if (posted == null || posted.isEmpty()) {
            throw refuse("请添加环节");
        }
        for (Map<String, Object> n : posted) {
            if (blank(Store.text(n.get("wfn_name")))) {
                throw refuse("请输入环节名称");
            }
            people(r, me, Store.text(n.get("wfn_user_ids")), "请选择环节接收人", null);
        }
        Store.Table table = r.store().table("workflow_node", "wfn_id");
        if (wf == null) {
            wf = r.store().table("workflow", "wf_id").insert(rec("team_id", me.get("team_id"), "user_id", me.get("user_id"),
                    "wf_name", name, "create_time", now()));
        } else {
            wf.put("wf_name", name);
        }
        List<Object> kept = new ArrayList<>();
        for (int i = 0; i < posted.size(); i++) {
            Map<String, Object> n = posted.get(i);
            Map<String, Object> fields = rec("wf_id", wf.get("wf_id"), "sort", i);
            for (String f : new String[]{"wfn_name", "wfn_time_num", "wfn_salary_ratio", "wfn_award", "wfn_points",
                    "pre_wfn_points", "wfn_user_ids", "process_requirements", "result_requirements", "acceptance_standard"}) {
                fields.put(f, Store.text(n.get(f)));
            }
            fields.put("wfn_time_type", Store.num(n.get("wfn_time_type")));
            Map<String, Object> old = table.get(n.get("wfn_id"));
            if (old != null && Store.same(old.get("wf_id"), wf.get("wf_id"))) {
                table.update(old.get("wfn_id"), fields);
                kept.add(old.get("wfn_id"));
            } else {
                kept.add(table.insert(fields).get("wfn_id"));
            }
        }
        for (Map<String, Object> n : table.where("wf_id", wf.get("wf_id"))) {
            if (!kept.contains(n.get("wfn_id"))) {
                table.delete(n.get("wfn_id"));
            }
        }
        return ok(r.num("wf_id") == 0 ? "添加成功" : "修改成功", rec("wf_id", wf.get("wf_id")));
    }

    private Object deleteWorkflows(Request r) throws Refusal {
        List<Integer> ids = idList(r.param("wf_ids"));
        if (ids.isEmpty()) {
            throw refuse("请选择要删除的流程");
        }
        for (Integer id : ids) {
            teamWorkflow(r, id);
        }
        for (Integer id : ids) {
            r.store().table("workflow", "wf_id").delete(id);
            for (Map<String, Object> n : r.store().table("workflow_node", "wfn_id").where("wf_id", id)) {
                r.store().table("workflow_node", "wfn_id").delete(n.get("wfn_id"));
            }
        }
        return ok("删除成功", null);
    }

    private Object firstNode(Request r) throws Refusal {
        Map<String, Object> wf = teamWorkflow(r, r.num("wf_id"));
        List<Map<String, Object>> nodes = nodes(r.store(), wf.get("wf_id"));
        if (nodes.isEmpty()) {
            throw refuse("该流程没有环节");
        }
        return ok("获取成功", rec("nodes", nodeRow(r.store(), nodes.get(0)),
                "next_user_infos", handlers(r.store(), nodes.get(0))));
    }

    /** Hands a node to each of the people, who must be its handlers. */
    private static void handNode(Request r, Map<String, Object> me, Object uwfId, Map<String, Object> node, List<Integer> to,
                                 Object preWfndId, int status) throws Refusal {
        for (Integer id : to) {
            if (!idList(node.get("wfn_user_ids")).contains(id)) {
                throw refuse("所选人员不是该环节的接收人");
            }
        }
        for (Integer id : to) {
            Map<String, Object> d = r.store().table("workflow_node_deal", "wfnd_id").insert(rec("team_id", me.get("team_id"),
                    "uwf_id", uwfId, "wfn_id", node.get("wfn_id"), "user_id", id, "from_user_id", me.get("user_id"),
                    "pre_wfnd_id", preWfndId, "status", status, "contents", "", "reject_user_names", "", "create_time", now()));
            MessageRoutes.push(r.store(), me.get("team_id"), id, me.get("user_id"), 127, d.get("wfnd_id"), status,
                    "工单流转", user(r.store(), me.get("user_id")).get("user_name") + "给您推送了工单：" + node.get("wfn_name"));
        }
    }

    private Object openWorkflow(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> wf = teamWorkflow(r, r.num("wf_id"));
        List<Map<String, Object>> nodes = nodes(r.store(), wf.get("wf_id"));
        if (nodes.isEmpty()) {
            throw refuse("该流程没有环节");
        }
        List<Integer> to = people(r, me, r.param("to_user_ids"), "请选择推送人", null);
        Map<String, Object> uwf = r.store().table("user_workflow", "uwf_id").insert(rec("team_id", me.get("team_id"),
                "wf_id", wf.get("wf_id"), "user_id", me.get("user_id"), "status", 1, "create_time", now()));
        handNode(r, me, uwf.get("uwf_id"), nodes.get(0), to, 0, 1);
        return ok("启动成功", null);
    }

    private static Map<String, Object> myNode(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> d = r.store().table("workflow_node_deal", "wfnd_id").get(r.num("wfnd_id"));
        if (d == null || !Store.same(d.get("team_id"), me.get("team_id")) || !Store.same(d.get("user_id"), me.get("user_id"))) {
            throw refuse("工单不存在");
        }
        return d;
    }

    /** The node after this one in its workflow, or null at the end. */
    private static Map<String, Object> nextNode(Store store, Map<String, Object> node) {
        List<Map<String, Object>> nodes = nodes(store, node.get("wf_id"));
        for (int i = 0; i + 1 < nodes.size(); i++) {
            if (Store.same(nodes.get(i).get("wfn_id"), node.get("wfn_id"))) {
                return nodes.get(i + 1);
            }
        }
        return null;
    }

    private static Map<String, Object> nodeDetail(Store store, Map<String, Object> d) {
        Map<String, Object> node = store.table("workflow_node", "wfn_id").get(d.get("wfn_id"));
        Map<String, Object> uwf = store.table("user_workflow", "uwf_id").get(d.get("uwf_id"));
        Map<String, Object> wf = store.table("workflow", "wf_id").get(uwf.get("wf_id"));
        Map<String, Object> pre = store.table("workflow_node_deal", "wfnd_id").get(d.get("pre_wfnd_id"));
        Map<String, Object> preNode = pre == null ? null : store.table("workflow_node", "wfn_id").get(pre.get("wfn_id"));
        Map<String, Object> from = user(store, d.get("from_user_id"));
        Map<String, Object> out = node == null ? rec() : nodeRow(store, node);
        out.putAll(d);
        Map<String, Object> next = node == null ? null : nextNode(store, node);
        long hours = Store.num(out.get("wfn_time_num")) * (Store.num(out.get("wfn_time_type")) == 2 ? 24L : 1L);
        out.putAll(rec("user_name", from.get("user_name"), "user_photo", from.get("user_photo"),
                "prewfnd_user_name", from.get("user_name"), "wf_name", wf == null ? "" : wf.get("wf_name"),
                "pre_acceptance_standard", preNode == null ? "" : preNode.get("acceptance_standard"),
                "uwf_create_time", uwf.get("create_time"), "end_time", Store.num(d.get("create_time")) + hours * 3600,
                "is_endnode", next == null ? 1 : 0, "next_user_infos", handlers(store, next)));
        out.put("create_time", d.get("create_time"));
        return out;
    }

    /** The nodes handed to me (status 5: all of them), newest first. */
    private Object receivedNodes(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : newestFirst(r.store().table("workflow_node_deal", "wfnd_id").where("team_id",
                me.get("team_id"), "user_id", me.get("user_id")))) {
            if (r.num("status") == 5 || Store.same(d.get("status"), r.num("status"))) {
                Map<String, Object> row = nodeDetail(r.store(), d);
                row.remove("next_user_infos");
                row.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new java.util.Date(Store.num(d.get("create_time")) * 1000L)));
                rows.add(row);
            }
        }
        return ok("获取成功", r.page(rows));
    }

    /**
     * The inspection of the work handed to me (status 0): 3 passes it (the previous node ends, mine
     * goes on), 4 fails it with a reason (the previous node is failed and its hand-on withdrawn).
     */
    private Object checkNode(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> d = myNode(r);
        if (Store.num(d.get("status")) != 0) {
            throw refuse("该环节已验收");
        }
        Store.Table table = r.store().table("workflow_node_deal", "wfnd_id");
        Map<String, Object> pre = table.get(d.get("pre_wfnd_id"));
        if (r.num("status") == 3) {
            table.update(d.get("wfnd_id"), rec("status", 1));
            if (pre != null) {
                table.update(pre.get("wfnd_id"), rec("status", 3));
            }
            return ok("检验通过", null);
        }
        if (r.num("status") != 4) {
            throw refuse("操作类型错误");
        }
        String reason = r.need("contents", "请输入未通过原因");
        for (Map<String, Object> sibling : table.where("pre_wfnd_id", d.get("pre_wfnd_id"), "uwf_id", d.get("uwf_id"), "status", 0)) {
            table.delete(sibling.get("wfnd_id"));
        }
        if (pre != null) {
            table.update(pre.get("wfnd_id"), rec("status", 4, "contents", reason,
                    "reject_user_names", user(r.store(), me.get("user_id")).get("user_name")));
            MessageRoutes.push(r.store(), me.get("team_id"), pre.get("user_id"), me.get("user_id"), 127, pre.get("wfnd_id"), 4,
                    "工单流转", "您推送的工单检验未通过");
        }
        return ok("已提交", null);
    }

    /** Pushes my node (in progress, or failed and redone) on to handlers of the next node. */
    private Object pushNode(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> d = myNode(r);
        int status = Store.num(d.get("status"));
        if (status != 1 && status != 4) {
            throw refuse("该环节不能推送");
        }
        Map<String, Object> node = r.store().table("workflow_node", "wfn_id").get(d.get("wfn_id"));
        Map<String, Object> next = node == null ? null : nextNode(r.store(), node);
        if (next == null) {
            throw refuse("已是最后环节");
        }
        handNode(r, me, d.get("uwf_id"), next, people(r, me, r.param("to_user_ids"), "请选择推送人", null), d.get("wfnd_id"), 0);
        r.store().table("workflow_node_deal", "wfnd_id").update(d.get("wfnd_id"), rec("status", 2));
        return ok("推送成功", null);
    }

    private Object finishNode(Request r) throws Refusal {
        Map<String, Object> d = myNode(r);
        Map<String, Object> node = r.store().table("workflow_node", "wfn_id").get(d.get("wfn_id"));
        if (Store.num(d.get("status")) != 1 || node == null || nextNode(r.store(), node) != null) {
            throw refuse("该环节不能结束流程");
        }
        r.store().table("workflow_node_deal", "wfnd_id").update(d.get("wfnd_id"), rec("status", 3));
        r.store().table("user_workflow", "uwf_id").update(d.get("uwf_id"), rec("status", 3));
        return ok("流程已结束", null);
    }
}
