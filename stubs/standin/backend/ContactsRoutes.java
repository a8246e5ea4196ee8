package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routes of the contacts part: the address book, department group chats, the organisation structure
 * (departments, their permissions, probation rule and approvers) and the members. Fills the account
 * part's tables (see TeamRoutes): "department" (parent_id 0 = directly under the team; added:
 * probation_type 0 months / 1 days, probation_date, ea_user_ids = JSON array of
 * {ea_type_code, user_ids: comma list} in the posted order, manager_ids = comma list of the
 * department's heads, gid = its JMessage group id), "member" (added: ssr_id = the attendance rule),
 * "invite" (added: ssr_id, create_time); the team's own group chat (department 0) keeps its gid on
 * the "team" record. Department 0 stands for the whole team. Reads the clients part's "customer",
 * the account part's "jpush_user" and the attendance part's rules (table RULES, id ssr_id,
 * ssr_name).
 */
class ContactsRoutes extends Routes {

    static final String RULES = "sign_rule";

    @Override
    public void register(StandInServer s) {
        s.route("/api/mobile_book/android", this::addressBook);
        s.route("/api/jpush_user/getuser_byteam", this::chatMembers);
        s.route("/api/jpush_user/setgid", this::saveGroupId);
        s.route("/api/team_framework/index", this::tree);
        s.route("/api/team_framework/updUserIndex", this::memberInfo);
        s.route("/api/team_framework/updateUser", this::updateMember);
        s.route("/api/team_structure/updateuser", this::updateMember);
        s.route("/api/invite/invite_user", this::invite);
        s.route("/api/team_framework/addUser", this::invite);
        s.route("/api/team/join2", this::admit);
        s.route("/api/team_framework/layer_mess", this::headCounts);
        s.route("/api/team_framework/deleteDep", this::deleteDepartments);
        s.route("/api/team_structure/deletedep", this::deleteDepartments);
        s.route("/api/team_structure/adddepartment", this::saveDepartment);
        s.route("/api/team_new/addDepartment", this::saveDepartment);
        s.route("/api/team_new/updateDepartment", this::saveDepartment);
        s.route("/api/team_structure/updatedepartment", this::renameDepartment);
        s.route("/api/team_framework/application_codes", this::permissions);
        s.route("/api/team_framework/departmentInfo", this::departmentInfo);
        s.route("/api/team_framework/deleteUser", this::deleteMembers);
        s.route("/api/team_structure/deleteuser", this::deleteMembers);
        s.route("/api/work_issue_new/get_team_user", this::teamUsers);
        s.route("/api/team_structure/index", this::structure);
        s.route("/api/team_structure/teaminfo", this::departmentList);
        s.route("/api/team_structure/searchuser", this::searchMembers);
        s.route("/api/team_structure/departmentusers", this::departmentUsers);
        s.route("/api/team_structure/setmanager", this::setManagers);
    }

    // ---- lookups ----

    private static Object teamId(Map<String, Object> member) {
        return member.get("team_id");
    }

    /** The department of the member's team posted under that field (null for 0 = the team); refuses others. */
    private static Map<String, Object> department(Request r, Map<String, Object> me, String field) throws Refusal {
        int id = r.num(field);
        if (id == 0) {
            return null;
        }
        Map<String, Object> d = r.store().table("department").get(id);
        if (d == null || !Store.same(d.get("team_id"), teamId(me))) {
            throw refuse("部门不存在");
        }
        return d;
    }

    private static List<Map<String, Object>> children(Store store, Object teamId, Object parentId) {
        return store.table("department").where("team_id", teamId, "parent_id", Store.num(parentId));
    }

    /** The department's id and those of every department below it. */
    private static List<Integer> subtree(Store store, Map<String, Object> d) {
        List<Integer> out = new ArrayList<>();
        out.add(Store.num(d.get("department_id")));
        for (Map<String, Object> c : children(store, d.get("team_id"), d.get("department_id"))) {
            out.addAll(subtree(store, c));
        }
        return out;
    }

    /** The tree under parentId, depth first, each with its depth (lev, 1 at the top). */
    private static void flatten(Store store, Object teamId, int parentId, int lev, List<Map<String, Object>> out) {
        for (Map<String, Object> d : children(store, teamId, parentId)) {
            out.add(rec("department_id", d.get("department_id"), "department_name", d.get("department_name"), "lev", lev));
            flatten(store, teamId, Store.num(d.get("department_id")), lev + 1, out);
        }
    }

    /** Members of the team, of one department (depId > 0) or of all (0). */
    private static List<Map<String, Object>> members(Store store, Object teamId, int depId) {
        return depId == 0 ? store.table("member").where("team_id", teamId)
                : store.table("member").where("team_id", teamId, "department_id", depId);
    }

    private static int headCount(Store store, Map<String, Object> d) {
        int n = 0;
        for (int id : subtree(store, d)) {
            n += members(store, d.get("team_id"), id).size();
        }
        return n;
    }

    private static String departmentName(Store store, Object teamId, Object depId) {
        Map<String, Object> d = store.table("department").get(depId);
        if (Store.num(depId) != 0 && d != null) {
            return Store.text(d.get("department_name"));
        }
        return Store.num(depId) == 0 ? Store.text(store.table("team").get(teamId).get("team_name")) : "";
    }

    private static Map<String, Object> memberOf(Store store, Object teamId, int userId) throws Refusal {
        Map<String, Object> m = store.table("member").first("team_id", teamId, "user_id", userId);
        if (m == null) {
            throw refuse("该成员不存在");
        }
        return m;
    }

    /** A department head (in its manager_ids), or for the team (d null) a team manager. */
    private static int isManager(Map<String, Object> d, Map<String, Object> m) {
        if (d == null) {
            return Store.num(m.get("is_manager"));
        }
        return ids(Store.text(d.get("manager_ids"))).contains(Store.num(m.get("user_id"))) ? 1 : 0;
    }

    /** A member as the lists show it. */
    private static Map<String, Object> person(Store store, Map<String, Object> m) {
        Map<String, Object> u = store.table("user").get(m.get("user_id"));
        Map<String, Object> d = store.table("department").get(m.get("department_id"));
        return rec("user_id", m.get("user_id"), "user_name", u.get("user_name"), "user_photo", u.get("user_photo"),
                "mobile", u.get("mobile"), "user_position", m.get("user_position"), "department_id", m.get("department_id"),
                "department_name", Store.num(m.get("department_id")) == 0 || d == null ? "" : d.get("department_name"));
    }

    private static String ruleName(Store store, Object ssrId) {
        Map<String, Object> rule = Store.num(ssrId) == 0 ? null : store.table(RULES, "ssr_id").get(ssrId);
        return rule == null ? "" : Store.text(rule.get("ssr_name"));
    }

    private static String imAccount(Store store, Object teamId, Object userId) {
        Map<String, Object> im = store.table("jpush_user", "ju_id").first("j_user_id", userId, "team_id", teamId);
        return im == null ? "" : Store.text(im.get("ju_mobile"));
    }

    /** Ids from a comma list or a JSON array ("3,7" or "[3,7]"). */
    private static List<Integer> ids(String list) {
        List<Integer> out = new ArrayList<>();
        for (String s : list.replace("[", "").replace("]", "").split(",")) {
            if (Store.num(s.trim()) != 0) {
                out.add(Store.num(s.trim()));
            }
        }
        return out;
    }

    private static String join(List<?> values) {
        StringBuilder b = new StringBuilder();
        for (Object v : values) {
            b.append(b.length() == 0 ? "" : ",").append(Store.text(v));
        }
        return b.toString();
    }

    /** Every module tile of seed.json "modules": application_code, application_name. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> modules(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : (List<Map<String, Object>>) r.server().seed("modules")) {
            for (Map<String, Object> m : (List<Map<String, Object>>) g.get("son")) {
                out.add(rec("application_code", Store.num(m.get("application_code")), "application_name", m.get("application_name")));
            }
        }
        return out;
    }

    private static Map<String, Object> module(Request r, int code) {
        for (Map<String, Object> m : modules(r)) {
            if (Store.same(m.get("application_code"), code)) {
                return m;
            }
        }
        return null;
    }

    private static String checkedName(Request r) throws Refusal {
        String name = r.need("user_name", "请输入姓名");
        String mobile = r.need("mobile", "请输入手机号");
        if (!AccountRoutes.isMobile(mobile)) {
            throw refuse("请输入正确的手机号");
        }
        return name;
    }

    /** Makes the user a member without changing the user's current team when there is one. */
    private static Map<String, Object> enrol(Store store, Map<String, Object> user, Object teamId, Object depId,
                                             String position, Object ssrId) {
        Object current = user.get("team_id");
        Map<String, Object> m = TeamRoutes.addMember(store, user, teamId, depId, position, 0);
        if (Store.num(current) != 0) {
            user.put("team_id", current);
        }
        m.put("ssr_id", Store.num(ssrId));
        return m;
    }

    // ---- address book and chat ----

    /** The team's customers and members; a user without a team has the book of an empty team. */
    private Object addressBook(Request r) throws Refusal {
        Object team = r.num("team_id") == 0 && Store.num(r.user().get("team_id")) == 0 ? 0 : teamId(r.member());
        Store store = r.store();
        List<Map<String, Object>> customers = new ArrayList<>();
        for (Map<String, Object> c : store.table("customer").where("team_id", team)) {
            customers.add(rec("customer_id", c.get("customer_id"), "customer_name", c.get("customer_name"),
                    "customer_mobile", c.get("customer_mobile")));
        }
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> m : members(store, team, 0)) {
            Map<String, Object> p = person(store, m);
            String im = imAccount(store, team, m.get("user_id"));
            p.put("ju_mobile", im);
            p.put("ju_count", im.isEmpty() ? 0 : 1);
            people.add(p);
        }
        List<Object> info = new ArrayList<>();
        info.add(customers);
        info.add(people);
        Map<String, Object> t = store.table("team").get(team);
        return ok("获取成功", rec("info", info, "team_info", rec("team_name", t == null ? "" : t.get("team_name"),
                "team_logo", t == null ? "" : t.get("team_logo"))));
    }

    /** The department's (0: the team's) members with a chat account, its size and its chat group. */
    private Object chatMembers(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> d = department(r, me, "department_id");
        Map<String, Object> owner = d != null ? d : r.store().table("team").get(teamId(me));
        List<Map<String, Object>> all = members(r.store(), teamId(me), r.num("department_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : all) {
            String im = imAccount(r.store(), teamId(me), m.get("user_id"));
            if (!im.isEmpty()) {
                list.add(rec("ju_mobile", im));
            }
        }
        return ok("获取成功", rec("department_name", departmentName(r.store(), teamId(me), r.num("department_id")),
                "gid", Store.text(owner.get("gid")), "count", all.size(), "list", list));
    }

    private Object saveGroupId(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> d = department(r, me, "department_id");
        String gid = r.need("gid", "群组ID不能为空");
        (d != null ? d : r.store().table("team").get(teamId(me))).put("gid", gid);
        return ok("保存成功", null);
    }

    // ---- departments ----

    private Object tree(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> deps = new ArrayList<>();
        flatten(r.store(), teamId(me), 0, 1, deps);
        return ok("获取成功", rec("team_name", departmentName(r.store(), teamId(me), 0), "team_department", 0,
                "departments", deps));
    }

    private Object headCounts(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : ids(r.need("department_id", "请选择要删除的部门"))) {
            Map<String, Object> d = r.store().table("department").get(id);
            if (d == null || !Store.same(d.get("team_id"), teamId(me))) {
                throw refuse("部门不存在");
            }
            rows.add(rec("department_name", d.get("department_name"), "user_nums", headCount(r.store(), d)));
        }
        return ok("获取成功", rows);
    }

    /** Removes the departments and those below them; their members stay in the team without one. */
    private Object deleteDepartments(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store store = r.store();
        List<Integer> gone = new ArrayList<>();
        for (int id : ids(r.need("department_id", "请选择要删除的部门"))) {
            Map<String, Object> d = store.table("department").get(id);
            if (d == null || !Store.same(d.get("team_id"), teamId(me))) {
                throw refuse("部门不存在");
            }
            gone.addAll(subtree(store, d));
        }
        for (int id : gone) {
            for (Map<String, Object> m : members(store, teamId(me), id)) {
                m.put("department_id", 0);
            }
            store.table("department").delete(id);
        }
        return ok("删除成功", null);
    }

    /**
     * Adds a department (adddepartment: name and parent; addDepartment: also permissions, approvers
     * and probation) or, with department_id (updateDepartment), changes one.
     */
    private Object saveDepartment(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store store = r.store();
        boolean full = r.path.toLowerCase().contains("team_new");
        Map<String, Object> d = r.path.toLowerCase().contains("update") ? department(r, me, "department_id") : null;
        if (d == null && r.path.toLowerCase().contains("update")) {
            throw refuse("部门不存在");
        }
        Map<String, Object> parent = department(r, me, "parent_id");
        String name = r.need("department_name", "请输入部门名称");
        if (d != null && subtree(store, d).contains(r.num("parent_id"))) {
            throw refuse("上级部门不能是本部门或其下级部门");
        }
        for (Map<String, Object> same : children(store, teamId(me), r.num("parent_id"))) {
            if (same != d && name.equals(same.get("department_name"))) {
                throw refuse("该部门已存在");
            }
        }
        Map<String, Object> rec = rec("team_id", teamId(me), "parent_id", parent == null ? 0 : parent.get("department_id"),
                "department_name", name);
        if (full) {
            List<Integer> codes = ids(r.need("application_codes", "请选择权限"));
            for (int code : codes) {
                if (module(r, code) == null) {
                    throw refuse("权限不存在");
                }
            }
            if (!r.param("probation_date").matches("\\d*")) {
                throw refuse("试用期请填写数字");
            }
            rec.put("application_codes", join(codes));
            rec.put("ea_user_ids", approvers(r, me).toString());
            rec.put("probation_type", r.num("probation_type"));
            rec.put("probation_date", r.param("probation_date"));
        }
        if (d != null) {
            store.table("department").update(d.get("department_id"), rec);
            return ok("保存成功", null);
        }
        Map<String, Object> fresh = rec("application_codes", "", "ea_user_ids", "[]", "probation_type", 0,
                "probation_date", "", "manager_ids", "", "gid", "");
        fresh.putAll(rec);
        store.table("department").insert(fresh);
        return ok("添加成功", null);
    }

    /** The posted approver lists, each user a member of the team. */
    private static JsonArray approvers(Request r, Map<String, Object> me) throws Refusal {
        JsonArray out = new JsonArray();
        JsonElement posted;
        try {
            posted = JsonParser.parseString(r.param("ea_user_ids").isEmpty() ? "[]" : r.param("ea_user_ids"));
        } catch (RuntimeException e) {
            throw refuse("审批人格式错误");
        }
        if (!posted.isJsonArray()) {
            throw refuse("审批人格式错误");
        }
        for (JsonElement e : posted.getAsJsonArray()) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (!o.has("ea_type_code")) {
                throw refuse("审批人格式错误");
            }
            String users = o.has("user_ids") && !o.get("user_ids").isJsonNull() ? o.get("user_ids").getAsString() : "";
            for (int id : ids(users)) {
                if (r.store().table("member").first("team_id", teamId(me), "user_id", id) == null) {
                    throw refuse("审批人不是团队成员");
                }
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("ea_type_code", o.get("ea_type_code").getAsInt());
            kept.addProperty("user_ids", join(ids(users)));
            out.add(kept);
        }
        return out;
    }

    private Object renameDepartment(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> d = department(r, me, "department_id");
        if (d == null) {
            throw refuse("部门不存在");
        }
        String name = r.need("department_name", "请输入部门名称");
        List<Integer> heads = ids(r.param("manager_ids"));
        for (int id : heads) {
            memberOf(r.store(), teamId(me), id);
        }
        d.put("department_name", name);
        d.put("manager_ids", join(heads));
        return ok("修改成功", null);
    }

    private Object permissions(Request r) throws Refusal {
        r.member();
        return ok("获取成功", modules(r));
    }

    private Object departmentInfo(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store store = r.store();
        Map<String, Object> d = department(r, me, "department_id");
        if (d == null) {
            throw refuse("部门不存在");
        }
        List<Map<String, Object>> codes = new ArrayList<>();
        for (int code : ids(Store.text(d.get("application_codes")))) {
            if (module(r, code) != null) {
                codes.add(module(r, code));
            }
        }
        List<Map<String, Object>> approvers = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(Store.text(d.get("ea_user_ids"))).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            List<Object> names = new ArrayList<>();
            for (int id : ids(o.get("user_ids").getAsString())) {
                Map<String, Object> u = store.table("user").get(id);
                names.add(u == null ? "" : u.get("user_name"));
            }
            approvers.add(rec("ea_type_code", o.get("ea_type_code").getAsInt(), "user_ids", o.get("user_ids").getAsString(),
                    "user_names", join(names)));
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> m : members(store, teamId(me), Store.num(d.get("department_id")))) {
            Map<String, Object> p = person(store, m);
            p.put("ssr_id", Store.text(Store.num(m.get("ssr_id"))));
            p.put("ssr_name", ruleName(store, m.get("ssr_id")));
            users.add(p);
        }
        return ok("获取成功", rec("department_id", d.get("department_id"), "department_name", d.get("department_name"),
                "parent_id", d.get("parent_id"), "parent_name", departmentName(store, teamId(me), d.get("parent_id")),
                "probation_type", d.get("probation_type"), "probation_date", d.get("probation_date"),
                "application_codes", codes, "ea_user_ids", approvers, "users", users));
    }

    private Object departmentList(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        flatten(r.store(), teamId(me), 0, 1, rows);
        return ok("获取成功", rows);
    }

    /**
     * A level of the structure: the departments directly under department_id (0: the team) with
     * their head counts, and one page of the people in it (0: everyone in the team).
     */
    private Object structure(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store store = r.store();
        Map<String, Object> d = department(r, me, "department_id");
        List<Map<String, Object>> deps = new ArrayList<>();
        for (Map<String, Object> c : children(store, teamId(me), r.num("department_id"))) {
            deps.add(rec("department_id", c.get("department_id"), "department_name", c.get("department_name"),
                    "counts", headCount(store, c)));
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> m : r.page(members(store, teamId(me), r.num("department_id")))) {
            Map<String, Object> p = person(store, m);
            p.put("is_manager", isManager(d, m));
            users.add(p);
        }
        return ok("获取成功", rec("team_name", departmentName(store, teamId(me), 0), "departments", deps, "users", users));
    }

    private Object departmentUsers(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> d = department(r, me, "department_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : r.page(members(r.store(), teamId(me), r.num("department_id")))) {
            Map<String, Object> p = person(r.store(), m);
            rows.add(rec("user_id", p.get("user_id"), "user_name", p.get("user_name"), "user_photo", p.get("user_photo"),
                    "is_manager", isManager(d, m)));
        }
        return ok("获取成功", rows);
    }

    /** The department's heads, or for department 0 the team's managers, become exactly the posted users. */
    private Object setManagers(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> d = department(r, me, "department_id");
        List<Integer> chosen = ids(r.param("user_ids"));
        for (int id : chosen) {
            memberOf(r.store(), teamId(me), id);
        }
        if (d != null) {
            d.put("manager_ids", join(chosen));
        } else if (chosen.isEmpty()) {
            throw refuse("请选择管理员");
        } else {
            for (Map<String, Object> m : members(r.store(), teamId(me), 0)) {
                m.put("is_manager", chosen.contains(Store.num(m.get("user_id"))) ? 1 : 0);
            }
        }
        return ok("设置成功", null);
    }

    // ---- members ----

    private Object memberInfo(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> m = memberOf(r.store(), teamId(me), r.num("user_id"));
        Map<String, Object> p = person(r.store(), m);
        return ok("获取成功", rec("user_id", p.get("user_id"), "user_name", p.get("user_name"), "mobile", p.get("mobile"),
                "user_position", p.get("user_position"), "department_name", p.get("department_name"),
                "ssr_id", Store.num(m.get("ssr_id")), "ssr_name", ruleName(r.store(), m.get("ssr_id"))));
    }

    /** Name, mobile, department, and the attendance rule or position when posted. */
    private Object updateMember(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> m = memberOf(r.store(), teamId(me), r.num("user_id"));
        String name = checkedName(r);
        Map<String, Object> d = department(r, me, "department_id");
        Map<String, Object> other = r.store().table("user").first("mobile", r.param("mobile"));
        if (other != null && !Store.same(other.get("user_id"), m.get("user_id"))) {
            throw refuse("该手机号已被其他账号使用");
        }
        Map<String, Object> u = r.store().table("user").get(m.get("user_id"));
        u.put("user_name", name);
        u.put("mobile", r.param("mobile"));
        m.put("department_id", d == null ? 0 : d.get("department_id"));
        if (r.params().containsKey("ssr_id")) {
            m.put("ssr_id", r.num("ssr_id"));
        }
        if (r.params().containsKey("user_position")) {
            m.put("user_position", r.param("user_position"));
        }
        return ok("修改成功", null);
    }

    /**
     * invite_user: an invitation the person accepts when joining (the account part's team/join).
     * addUser: a registered person becomes a member at once; for an unregistered mobile the
     * invitation is stored.
     */
    private Object invite(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store store = r.store();
        String name = checkedName(r);
        String position = r.need("user_position", "请输入职位");
        Map<String, Object> d = department(r, me, "department_id");
        Object depId = d == null ? 0 : d.get("department_id");
        String mobile = r.param("mobile");
        Map<String, Object> user = store.table("user").first("mobile", mobile);
        if (user != null && store.table("member").first("team_id", teamId(me), "user_id", user.get("user_id")) != null) {
            throw refuse("该手机号已是团队成员");
        }
        if (user != null && r.path.toLowerCase().contains("adduser")) {
            enrol(store, user, teamId(me), depId, position, r.num("ssr_id"));
            return ok("添加成功", null);
        }
        if (store.table("invite").first("team_id", teamId(me), "mobile", mobile, "state", 0) != null) {
            throw refuse("已邀请该手机号，请勿重复邀请");
        }
        store.table("invite").insert(rec("team_id", teamId(me), "mobile", mobile, "user_name", name,
                "department_id", depId, "user_position", position, "ssr_id", r.num("ssr_id"), "state", 0,
                "create_time", now()));
        return ok(user == null && r.path.toLowerCase().contains("adduser") ? "该手机号尚未注册，已发送邀请" : "邀请成功", null);
    }

    /** Admits the invited person (registered under the mobile) into the team. */
    private Object admit(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store store = r.store();
        Map<String, Object> inv = store.table("invite").get(r.num("invite_id"));
        if (inv == null || !Store.same(inv.get("team_id"), teamId(me)) || Store.num(inv.get("state")) != 0) {
            throw refuse("邀请不存在或已处理");
        }
        checkedName(r);
        String position = r.need("user_position", "请输入职位");
        Map<String, Object> d = department(r, me, "department_id");
        Map<String, Object> user = store.table("user").first("mobile", r.param("mobile"));
        if (user == null) {
            throw refuse("该手机号尚未注册");
        }
        if (store.table("member").first("team_id", teamId(me), "user_id", user.get("user_id")) != null) {
            throw refuse("该手机号已是团队成员");
        }
        enrol(store, user, teamId(me), d == null ? 0 : d.get("department_id"), position, inv.get("ssr_id"));
        inv.put("state", 1);
        return ok("加入成功", null);
    }

    private Object deleteMembers(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store store = r.store();
        Map<String, Object> team = store.table("team").get(teamId(me));
        List<Map<String, Object>> gone = new ArrayList<>();
        for (int id : ids(r.need("user_id", "请选择要删除的成员"))) {
            if (Store.same(id, team.get("user_id"))) {
                throw refuse("不能删除团队创建者");
            }
            if (Store.same(id, me.get("user_id"))) {
                throw refuse("不能删除自己");
            }
            gone.add(memberOf(store, teamId(me), id));
        }
        for (Map<String, Object> m : gone) {
            store.table("member").delete(m.get("member_id"));
            Map<String, Object> u = store.table("user").get(m.get("user_id"));
            if (Store.same(u.get("team_id"), teamId(me))) {
                u.put("team_id", 0);
            }
        }
        return ok("删除成功", null);
    }

    private Object teamUsers(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        String key = r.param("keywords");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : members(r.store(), teamId(me), 0)) {
            Map<String, Object> p = person(r.store(), m);
            if (Store.text(p.get("user_name")).contains(key)) {
                rows.add(rec("user_id", p.get("user_id"), "user_name", p.get("user_name"), "user_photo", p.get("user_photo"),
                        "department_name", p.get("department_name")));
            }
        }
        return ok("获取成功", r.page(rows));
    }

    private Object searchMembers(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        String key = r.need("fields", "请输入姓名或手机号");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : members(r.store(), teamId(me), 0)) {
            Map<String, Object> p = person(r.store(), m);
            if (Store.text(p.get("user_name")).contains(key) || Store.text(p.get("mobile")).contains(key)) {
                rows.add(rec("user_id", p.get("user_id"), "user_name", p.get("user_name"), "user_photo", p.get("user_photo"),
                        "department_name", p.get("department_name"), "user_position", p.get("user_position"), "mobile", p.get("mobile")));
            }
        }
        return ok(rows.isEmpty() ? "暂无搜索结果" : "获取成功", rows);
    }
}
