package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The workbench's module tiles: the often-used grid (default_module, ending with the
 * code-0 "全部" tile), the whole tree (module_control) and saving the grid (set_default_module).
 * Tiles come from seed.json "modules"; is_power is 1 for a team manager and for the modules
 * listed in the member's department's application_codes; msg_count comes from the badges parts
 * register with StandInServer.badge.
 */
class ModuleRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
        s.route("/api/work_module/default_module", this::defaultModules);
        s.route("/api/work_module/module_control", this::moduleTree);
        s.route("/api/work_module/set_default_module", this::saveDefaultModules);
    }

    /** The member, or null for a user without a team (who sees the tiles without permission). */
    private static Map<String, Object> memberOrNone(Request r) throws Refusal {
        Map<String, Object> user = r.user();
        if (r.num("team_id") == 0 && Store.num(TeamRoutes.profile(r.store(), user).get("team_id")) == 0) {
            return null;
        }
        return r.member();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> groups(Request r) {
        return (List<Map<String, Object>>) r.server().seed("modules");
    }

    /** Every tile in seed order, as the app's SonBean reads it. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> tiles(Request r, Map<String, Object> member, Object groupCode) {
        List<Map<String, Object>> out = new ArrayList<>();
        int id = 0;
        for (Map<String, Object> g : groups(r)) {
            for (Map<String, Object> m : (List<Map<String, Object>>) g.get("son")) {
                id++;
                if (groupCode == null || Store.same(groupCode, g.get("application_code"))) {
                    int code = Store.num(m.get("application_code"));
                    out.add(rec("application_id", id, "application_code", code,
                            "application_name", m.get("application_name"), "parent_code", g.get("application_code"),
                            "is_power", power(r.store(), member, code), "msg_count", r.server().badgeCount(code, member),
                            "status_value", 0));
                }
            }
        }
        return out;
    }

    private static int power(Store store, Map<String, Object> member, int code) {
        if (member == null) {
            return 0;
        }
        if (Store.num(member.get("is_manager")) == 1) {
            return 1;
        }
        Map<String, Object> dep = store.table("department").get(member.get("department_id"));
        return dep != null && codes(Store.text(dep.get("application_codes"))).contains(String.valueOf(code)) ? 1 : 0;
    }

    private static List<String> codes(String commaList) {
        List<String> out = new ArrayList<>();
        for (String c : commaList.split(",")) {
            if (!c.trim().isEmpty()) {
                out.add(Store.text(Store.num(c.trim())));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object defaultModules(Request r) throws Refusal {
        Map<String, Object> member = memberOrNone(r);
        String saved = member == null ? "" : Store.text(member.get("default_module"));
        List<String> chosen = codes(saved);
        if (chosen.isEmpty()) {
            for (Object c : (List<Object>) r.server().seed("default_module")) {
                chosen.add(Store.text(c));
            }
        }
        List<Map<String, Object>> all = tiles(r, member, null);
        List<Map<String, Object>> items = new ArrayList<>();
        for (String c : chosen) {
            for (Map<String, Object> t : all) {
                if (Store.same(t.get("application_code"), c)) {
                    items.add(t);
                }
            }
        }
        items.add(rec("application_id", 0, "application_code", 0, "application_name", "全部", "parent_code", 0,
                "is_power", 1, "msg_count", 0, "status_value", 0));
        return ok("获取成功", rec("items", items));
    }

    private Object moduleTree(Request r) throws Refusal {
        Map<String, Object> member = memberOrNone(r);
        List<Map<String, Object>> tree = new ArrayList<>();
        for (Map<String, Object> g : groups(r)) {
            tree.add(rec("application_code", g.get("application_code"), "application_name", g.get("application_name"),
                    "son", tiles(r, member, g.get("application_code"))));
        }
        return ok("获取成功", rec("tree", tree));
    }

    private Object saveDefaultModules(Request r) throws Refusal {
        Map<String, Object> member = r.member();
        List<String> chosen = codes(r.param("default_module"));
        if (chosen.isEmpty()) {
            throw refuse("请选择常用应用");
        }
        List<Map<String, Object>> all = tiles(r, member, null);
        for (String c : chosen) {
            boolean known = false;
            for (Map<String, Object> t : all) {
                known |= Store.same(t.get("application_code"), c);
            }
            if (!known) {
                throw refuse("应用不存在: " + c);
            }
        }
        member.put("default_module", String.join(",", chosen));
        return ok("保存成功", null);
    }
}
