package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Teams: create, invitations, search, join, apply, no-team check, sizes, positions,
 * regions, IM user registration. Tables:
 * "team" (team_name, team_size, area, address, team_logo, user_id = creator),
 * "member" (team_id, user_id, department_id, user_position, is_manager, default_module),
 * "department" (team_id, parent_id, department_name, application_codes: comma list; the contacts
 * part fills it),
 * "invite" (team_id, mobile, user_name, department_id, user_position, state 0 open / 1 joined),
 * "join_apply", id ea_id (team_id, user_id, user_name, mobile, ea_result 0 open / 1 agreed / 2 refused),
 * "jpush_user", id ju_id (j_user_id, team_id, ju_mobile = team_id + "_" + mobile).
 */
class TeamRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
        s.route("/api/team/create", this::create);
        s.route("/api/team/index", this::invitations);
        s.route("/api/team/list2", this::search);
        s.route("/api/team/join", this::join);
        s.route("/api/team_structure/adduser2", this::apply);
        s.route("/api/team/check", this::check);
        s.route("/api/team/teamsize", this::sizes);
        s.route("/api/team/userposition", this::positions);
        s.route("/api/area/index", this::areas);
        s.route("/api/jpush_user/register_admin", this::registerImUser);
    }

    /** A new team with the user as its manager, made the user's current team. */
    static Map<String, Object> createTeam(Store store, Map<String, Object> user, String name, String size,
                                          String area, String position, String address) {
        Map<String, Object> team = store.table("team").insert(rec("team_name", name, "team_size", size,
                "area", area, "address", address, "team_logo", "", "user_id", user.get("user_id"), "create_time", now()));
        addMember(store, user, team.get("team_id"), 0, position, 1);
        return team;
    }

    /** Makes the user a member of the team (and it the user's current team). */
    static Map<String, Object> addMember(Store store, Map<String, Object> user, Object teamId, Object departmentId,
                                         String position, int isManager) {
        user.put("team_id", Store.num(teamId));
        return store.table("member").insert(rec("team_id", Store.num(teamId), "user_id", user.get("user_id"),
                "department_id", Store.num(departmentId), "user_position", position, "is_manager", isManager,
                "default_module", "", "create_time", now()));
    }

    /** The user with the current team, department and position, as login and user info answer it. */
    static Map<String, Object> profile(Store store, Map<String, Object> user) {
        Map<String, Object> member = store.table("member").first("team_id", user.get("team_id"), "user_id", user.get("user_id"));
        Map<String, Object> team = member == null ? null : store.table("team").get(member.get("team_id"));
        Map<String, Object> dep = member == null ? null : store.table("department").get(member.get("department_id"));
        return rec("user_id", user.get("user_id"), "user_name", user.get("user_name"), "mobile", user.get("mobile"),
                "user_photo", user.get("user_photo"),
                "team_id", team == null ? 0 : team.get("team_id"), "team_name", team == null ? "" : team.get("team_name"),
                "team_logo", team == null ? "" : team.get("team_logo"),
                "department_id", dep == null ? 0 : dep.get("department_id"),
                "department_name", dep == null ? "" : dep.get("department_name"),
                "user_position", member == null ? "" : member.get("user_position"),
                "is_manager", member == null ? 0 : member.get("is_manager"));
    }

    private static Map<String, Object> teamRow(Store store, Map<String, Object> team) {
        Map<String, Object> creator = store.table("user").get(team.get("user_id"));
        return rec("team_id", team.get("team_id"), "team_name", team.get("team_name"), "team_logo", team.get("team_logo"),
                "team_size", team.get("team_size"), "area", team.get("area"),
                "user_name", creator == null ? "" : creator.get("user_name"),
                "user_nums", store.table("member").where("team_id", team.get("team_id")).size());
    }

    private Object create(Request r) throws Refusal {
        Map<String, Object> user = r.user();
        String name = r.param("team_name");
        if (name.isEmpty()) {
            // the app reads data.team_id before it looks at the status
            throw new Refusal(0, "请填写团队名称", rec());
        }
        Map<String, Object> team = createTeam(r.store(), user, name, r.param("team_size"), r.param("area"),
                r.param("user_position"), r.param("address"));
        return ok("创建团队成功", rec("team_id", team.get("team_id")));
    }

    private Object invitations(Request r) throws Refusal {
        r.user();
        String mobile = r.need("mobile", "请输入手机号");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> inv : r.store().table("invite").where("mobile", mobile, "state", 0)) {
            Map<String, Object> team = r.store().table("team").get(inv.get("team_id"));
            if (team != null) {
                rows.add(teamRow(r.store(), team));
            }
        }
        return ok("获取成功", rows);
    }

    private Object search(Request r) throws Refusal {
        final String key = r.need("keywords", "请输入团队名称");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> team : r.store().table("team").all()) {
            if (Store.text(team.get("team_name")).contains(key)) {
                rows.add(teamRow(r.store(), team));
            }
        }
        return ok(rows.isEmpty() ? "没有找到相关团队" : "获取成功", rows);
    }

    private Map<String, Object> team(Request r) throws Refusal {
        Map<String, Object> team = r.store().table("team").get(r.num("team_id"));
        if (team == null) {
            throw refuse("团队不存在");
        }
        return team;
    }

    private Object join(Request r) throws Refusal {
        Map<String, Object> user = r.user();
        Map<String, Object> team = team(r);
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.equals(user.get("mobile"))) {
            throw refuse("手机号与当前账号不一致");
        }
        if (r.store().table("member").first("team_id", team.get("team_id"), "user_id", user.get("user_id")) != null) {
            throw refuse("您已是该团队成员");
        }
        Map<String, Object> inv = r.store().table("invite").first("team_id", team.get("team_id"), "mobile", mobile, "state", 0);
        if (inv == null) {
            throw refuse("您未受邀加入该团队");
        }
        inv.put("state", 1);
        addMember(r.store(), user, team.get("team_id"), inv.get("department_id"), Store.text(inv.get("user_position")), 0);
        return ok("加入团队成功", null);
    }

    private Object apply(Request r) throws Refusal {
        Map<String, Object> user = r.user();
        Map<String, Object> team = team(r);
        if (r.store().table("member").first("team_id", team.get("team_id"), "user_id", user.get("user_id")) != null) {
            throw refuse("您已是该团队成员");
        }
        Store.Table applies = r.store().table("join_apply", "ea_id");
        if (applies.first("team_id", team.get("team_id"), "user_id", user.get("user_id"), "ea_result", 0) != null) {
            throw refuse("您已提交申请，请等待审核");
        }
        Map<String, Object> apply = applies.insert(rec("team_id", team.get("team_id"), "user_id", user.get("user_id"),
                "user_name", user.get("user_name"), "mobile", user.get("mobile"), "ea_result", 0, "create_time", now()));
        for (Map<String, Object> m : r.store().table("member").where("team_id", team.get("team_id"), "is_manager", 1)) {
            MessageRoutes.push(r.store(), team.get("team_id"), m.get("user_id"), user.get("user_id"), 126,
                    apply.get("ea_id"), 0, "加入审批", user.get("user_name") + "申请加入团队");
        }
        return ok("申请已提交，请等待管理员审核", null);
    }

    private Object check(Request r) throws Refusal {
        Map<String, Object> p = profile(r.store(), r.user());
        if (Store.num(p.get("team_id")) == 0) {
            return reply(-98, "您还未加入团队", null);
        }
        return ok("已加入团队", rec("team_id", p.get("team_id")));
    }

    private Object sizes(Request r) {
        return ok("获取成功", r.server().seed("team_sizes"));
    }

    private Object positions(Request r) {
        return ok("获取成功", r.server().seed("user_positions"));
    }

    /** area_code 0: the provinces; else the children of that region (none below a district). */
    @SuppressWarnings("unchecked")
    private Object areas(Request r) throws Refusal {
        List<Object> level = (List<Object>) r.server().seed("areas");
        String code = r.param("area_code");
        if (!code.isEmpty() && !code.equals("0")) {
            level = children(level, code);
            if (level == null) {
                throw refuse("地区不存在");
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : level) {
            Map<String, Object> a = (Map<String, Object>) o;
            rows.add(rec("area_code", a.get("area_code"), "area_name", a.get("area_name")));
        }
        return ok("获取成功", rows);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> children(List<Object> level, String code) {
        for (Object o : level) {
            Map<String, Object> a = (Map<String, Object>) o;
            List<Object> son = a.get("son") == null ? new ArrayList<>() : (List<Object>) a.get("son");
            if (Store.same(a.get("area_code"), code)) {
                return son;
            }
            List<Object> found = children(son, code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Object registerImUser(Request r) throws Refusal {
        Map<String, Object> user = r.user();
        Map<String, Object> member = r.member();
        if (r.num("j_user_id") != Store.num(user.get("user_id"))) {
            throw refuse("只能注册本人的聊天账号");
        }
        Store.Table im = r.store().table("jpush_user", "ju_id");
        if (im.first("j_user_id", user.get("user_id"), "team_id", member.get("team_id")) != null) {
            throw refuse("聊天账号已注册");
        }
        im.insert(rec("j_user_id", user.get("user_id"), "team_id", member.get("team_id"),
                "ju_mobile", member.get("team_id") + "_" + user.get("mobile"), "j_user_name", user.get("user_name")));
        return ok("注册成功", null);
    }
}
