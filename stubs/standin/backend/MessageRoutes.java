package standin.backend;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routes of the workbench part: message tab, announcements and notices, banner, app edition,
 * festival greeting, global search, the workbench's sales chart. Tables:
 * "announce" (team_id, user_id = publisher, department_id = the publisher's then, announce_type
 * 1 通知 / 2 公告 / 3 放假通知, announce_title, announce_contents, oh_start_time, oh_end_time,
 * receivers and looked: comma lists of user ids, create_time),
 * "collection" (team_id, user_id, data_id, collection_type_code 301 = an announcement, create_time),
 * "message_push" (team_id, to_user_id = who sees it, user_id and data_id = the record it is about,
 * push_type_code, data_status, message_title, message_explain, create_time): other parts add a
 * row with push(...) when something reaches a user (codes: MessageFragment), and may update its
 * data_status,
 * "festival_read" (user_id, fp_id).
 * announceRow(...) answers an announcement as the app's GonggaoNoticeBean reads it (the Me part's
 * favourites list it so). Seed: "editions" (by type), "slides", "festivals" (date MM-dd),
 * "sales_targets" (period year / quarter / month).
 * Reads the clients part's "customer", the work part's "work_report" and the sales part's "market"
 * (the sales bills).
 */
class MessageRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
        s.route("/api/announce/announcelist", this::announcements);
        s.route("/api/announce/detail", this::announcePage);
        s.route("/api/announce/delete", this::deleteAnnouncements);
        s.route("/api/Announce_New/createAnnounce", this::publish);
        s.route("/api/collection/index", this::collect);
        s.route("/api/announce/index", this::messages);
        s.route("/api/announce/mess_delete", this::deleteMessage);
        s.route("/api/edition/index", this::edition);
        s.route("/api/festival/festival_show", this::festival);
        s.route("/api/festival/read_done", this::festivalRead);
        s.route("/api/slide/get_slide", this::slides);
        s.route("/api/slide/page", this::slidePage);
        s.route("/api/search/all", this::searchAll);
        s.route("/api/search/customer", this::searchCustomers);
        s.route("/api/search/user", this::searchUsers);
        s.route("/api/search/module", this::searchModules);
        s.route("/api/search/report", this::searchReports);
        s.route("/api_jxc/chart/chart_list", this::salesChart);
        s.route("/api_jxc/chart/chart_bing", this::salesTargets);
    }

    /** A message on the message tab of toUserId about the record dataId (of userId). */
    static Map<String, Object> push(Store store, Object teamId, Object toUserId, Object userId, int code,
                                    Object dataId, int dataStatus, String title, String explain) {
        return store.table("message_push").insert(rec("team_id", Store.num(teamId), "to_user_id", Store.num(toUserId),
                "user_id", Store.num(userId), "push_type_code", String.valueOf(code), "data_id", Store.num(dataId),
                "data_status", dataStatus, "message_title", title, "message_explain", explain, "create_time", now()));
    }

    private static List<String> ids(Object commaList) {
        List<String> out = new ArrayList<>();
        for (String s : Store.text(commaList).split(",")) {
            if (Store.num(s) != 0) {
                out.add(String.valueOf(Store.num(s)));
            }
        }
        return out;
    }

    /** An announcement as the list rows read it, for the member me. */
    static Map<String, Object> announceRow(Request r, Map<String, Object> a, Map<String, Object> me) {
        Store store = r.store();
        Map<String, Object> author = store.table("user").get(a.get("user_id"));
        Map<String, Object> dep = store.table("department").get(a.get("department_id"));
        Map<String, Object> team = store.table("team").get(a.get("team_id"));
        List<String> receivers = ids(a.get("receivers"));
        List<String> looked = ids(a.get("looked"));
        looked.retainAll(receivers);
        String myId = Store.text(me.get("user_id"));
        return rec("announce_id", a.get("announce_id"), "announce_type", a.get("announce_type"),
                "announce_title", a.get("announce_title"), "announce_contents", a.get("announce_contents"),
                "detail_url", r.server().origin() + "/api/announce/detail?announce_id=" + a.get("announce_id")
                        + "&user_id=" + myId,
                "team_logo", team == null ? "" : team.get("team_logo"),
                "user_name", author == null ? "" : author.get("user_name"),
                "department_name", dep == null ? "" : dep.get("department_name"),
                "look_status", looked.contains(myId) ? 1 : 0, "create_time", a.get("create_time"),
                "receiver_looked_count", looked.size(), "receiver_unlook_count", receivers.size() - looked.size());
    }

    /** The team's announcements the member received (all of them with everything), newest first. */
    private static List<Map<String, Object>> received(Store store, Map<String, Object> me, boolean everything) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : store.table("announce").where("team_id", me.get("team_id"))) {
            if (everything || ids(a.get("receivers")).contains(Store.text(me.get("user_id")))) {
                out.add(a);
            }
        }
        return newestFirst(out);
    }

    /** The list an announcement is in: 1 the notices (通知 and 放假通知), 2 the announcements (公告). */
    private static int list(Map<String, Object> a) {
        return Store.num(a.get("announce_type")) == 2 ? 2 : 1;
    }

    private static int unread(Store store, Map<String, Object> me, int list) {
        int n = 0;
        for (Map<String, Object> a : received(store, me, false)) {
            if (list(a) == list && !ids(a.get("looked")).contains(Store.text(me.get("user_id")))) {
                n++;
            }
        }
        return n;
    }

    /** type 1 / 2: the notices / announcements received; is_show_all 1: all of the team's; else all received. */
    private Object announcements(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        int type = r.num("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : received(r.store(), me, type == 0 && r.num("is_show_all") == 1)) {
            if (type == 0 || list(a) == type) {
                rows.add(announceRow(r, a, me));
            }
        }
        return ok("获取成功", r.page(rows));
    }

    /** The page the detail screen shows; opening it marks the announcement read for that receiver. */
    private Object announcePage(Request r) throws Refusal {
        Map<String, Object> a = r.store().table("announce").get(r.num("announce_id"));
        if (a == null) {
            throw refuse("公告不存在");
        }
        String user = String.valueOf(r.num("user_id"));
        List<String> looked = ids(a.get("looked"));
        if (ids(a.get("receivers")).contains(user) && !looked.contains(user)) {
            looked.add(user);
            a.put("looked", String.join(",", looked));
        }
        Map<String, Object> author = r.store().table("user").get(a.get("user_id"));
        return html(Store.text(a.get("announce_title")), (author == null ? "" : Store.text(author.get("user_name")))
                + "\n" + a.get("announce_contents"));
    }

    /** A plain web page of that title and text (its lines kept). */
    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3><p>" + escape(body).replace("\n", "<br>") + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** announce_id: a JSON array of ids, such as [3,7]. */
    private Object deleteAnnouncements(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<String> chosen = ids(r.param("announce_id").replaceAll("[\\[\\]\\s\"]", ""));
        if (chosen.isEmpty()) {
            throw refuse("请选择要删除的公告");
        }
        Store.Table announces = r.store().table("announce");
        int deleted = 0;
        for (String id : chosen) {
            Map<String, Object> a = announces.get(id);
            if (a != null && Store.same(a.get("team_id"), me.get("team_id"))) {
                announces.delete(id);
                for (Map<String, Object> c : r.store().table("collection").where("data_id", id, "collection_type_code", 301)) {
                    r.store().table("collection").delete(c.get("collection_id"));
                }
                deleted++;
            }
        }
        if (deleted == 0) {
            throw refuse("公告不存在");
        }
        return ok("删除成功", null);
    }

    private Object publish(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        int type = r.num("announce_type");
        if (type < 1 || type > 3) {
            throw refuse("请选择类型");
        }
        String title = r.need("announce_title", "标题不能为空");
        String contents = r.need("announce_contents", "内容不能为空");
        int start = r.num("oh_start_time");
        int end = r.num("oh_end_time");
        if (type == 3 && start == 0) {
            throw refuse("请选择开始时间");
        }
        if (type == 3 && end == 0) {
            throw refuse("请选择结束时间");
        }
        if (type == 3 && end < start) {
            throw refuse("结束时间不能早于开始时间");
        }
        List<String> receivers = receivers(r.store(), me, ids(r.param("department_ids")), ids(r.param("user_ids")));
        r.store().table("announce").insert(rec("team_id", me.get("team_id"), "user_id", me.get("user_id"),
                "department_id", me.get("department_id"), "announce_type", type, "announce_title", title,
                "announce_contents", contents, "oh_start_time", start, "oh_end_time", end,
                "receivers", String.join(",", receivers), "looked", "", "create_time", now()));
        return ok("发布成功", null);
    }

    /** Members of the departments (and their sub-departments) and the users; none chosen: the whole team. */
    private static List<String> receivers(Store store, Map<String, Object> me, List<String> deps, List<String> users)
            throws Refusal {
        List<Map<String, Object>> members = store.table("member").where("team_id", me.get("team_id"));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < deps.size(); i++) {
            Map<String, Object> dep = store.table("department").get(deps.get(i));
            if (dep == null || !Store.same(dep.get("team_id"), me.get("team_id"))) {
                throw refuse("部门不存在");
            }
            for (Map<String, Object> son : store.table("department").where("parent_id", deps.get(i))) {
                if (!deps.contains(Store.text(son.get("department_id")))) {
                    deps.add(Store.text(son.get("department_id")));
                }
            }
        }
        for (Map<String, Object> m : members) {
            String id = Store.text(m.get("user_id"));
            if ((deps.isEmpty() && users.isEmpty()) || deps.contains(Store.text(m.get("department_id"))) || users.contains(id)) {
                out.add(id);
            }
        }
        for (String u : users) {
            if (!out.contains(u)) {
                throw refuse("接收人不是本团队成员");
            }
        }
        return out;
    }

    private Object collect(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        if (r.num("collection_type_code") != 301) {
            throw refuse("收藏类型错误");
        }
        Map<String, Object> a = r.store().table("announce").get(r.num("data_id"));
        if (a == null || !Store.same(a.get("team_id"), me.get("team_id"))) {
            throw refuse("公告不存在");
        }
        Store.Table collections = r.store().table("collection");
        if (collections.first("user_id", me.get("user_id"), "data_id", a.get("announce_id"), "collection_type_code", 301) != null) {
            throw refuse("您已收藏过该公告");
        }
        collections.insert(rec("team_id", me.get("team_id"), "user_id", me.get("user_id"), "data_id", a.get("announce_id"),
                "collection_type_code", 301, "create_time", now()));
        return ok("收藏成功", null);
    }

    /** The message tab: the member's messages, newest first, and the unread notices and announcements. */
    private Object messages(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : newestFirst(r.store().table("message_push").where("team_id", me.get("team_id"),
                "to_user_id", me.get("user_id")))) {
            Map<String, Object> row = rec();
            row.putAll(m);
            row.remove("to_user_id");
            rows.add(row);
        }
        int notices = unread(r.store(), me, 1);
        int announces = unread(r.store(), me, 2);
        return ok("获取成功", rec("un_read", notices + announces,
                "announce", rec("anc_unread", announces, "mes_unread", notices), "message", r.page(rows)));
    }

    private Object deleteMessage(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store.Table pushes = r.store().table("message_push");
        Map<String, Object> m = pushes.get(r.num("message_push_id"));
        if (m == null || !Store.same(m.get("to_user_id"), me.get("user_id"))) {
            throw refuse("消息不存在");
        }
        pushes.delete(m.get("message_push_id"));
        return ok("删除成功", null);
    }

    @SuppressWarnings("unchecked")
    private Object edition(Request r) throws Refusal {
        Object e = ((Map<String, Object>) r.server().seed("editions")).get(r.param("type"));
        if (e == null) {
            throw refuse("未知的客户端类型");
        }
        return ok("获取成功", e);
    }

    /** The latest festival up to today whose greeting the user has not seen yet (path "" when none). */
    @SuppressWarnings("unchecked")
    private Object festival(Request r) throws Refusal {
        Map<String, Object> user = r.user();
        String today = LocalDate.now().toString().substring(5);
        Map<String, Object> latest = null;
        for (Map<String, Object> f : (List<Map<String, Object>>) r.server().seed("festivals")) {
            String date = Store.text(f.get("date"));
            boolean before = latest == null || date.compareTo(Store.text(latest.get("date"))) > 0;
            if (date.compareTo(today) <= 0 && before) {
                latest = f;
            }
        }
        if (latest == null || r.store().table("festival_read").first("user_id", user.get("user_id"),
                "fp_id", latest.get("fp_id")) != null) {
            return ok("暂无节日海报", rec("fp_id", 0, "path", ""));
        }
        return ok("获取成功", rec("fp_id", latest.get("fp_id"), "path", latest.get("path"), "name", latest.get("name")));
    }

    @SuppressWarnings("unchecked")
    private Object festivalRead(Request r) throws Refusal {
        Map<String, Object> user = r.user();
        for (Map<String, Object> f : (List<Map<String, Object>>) r.server().seed("festivals")) {
            if (Store.same(f.get("fp_id"), r.param("fp_id"))) {
                if (r.store().table("festival_read").first("user_id", user.get("user_id"), "fp_id", f.get("fp_id")) == null) {
                    r.store().table("festival_read").insert(rec("user_id", user.get("user_id"), "fp_id", f.get("fp_id")));
                }
                return ok("已读", null);
            }
        }
        throw refuse("节日海报不存在");
    }

    @SuppressWarnings("unchecked")
    private Object slides(Request r) throws Refusal {
        r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> slides = (List<Map<String, Object>>) r.server().seed("slides");
        for (int i = 0; i < slides.size(); i++) {
            rows.add(rec("pic_path", slides.get(i).get("pic_path"),
                    "url", r.server().origin() + "/api/slide/page?slide=" + (i + 1)));
        }
        return ok("获取成功", rows);
    }

    @SuppressWarnings("unchecked")
    private Object slidePage(Request r) throws Refusal {
        List<Map<String, Object>> slides = (List<Map<String, Object>>) r.server().seed("slides");
        int i = r.num("slide");
        if (i < 1 || i > slides.size()) {
            throw refuse("页面不存在");
        }
        return html(Store.text(slides.get(i - 1).get("title")), Store.text(slides.get(i - 1).get("text")));
    }

    private static boolean has(Object value, String key) {
        return Store.text(value).contains(key);
    }

    private static List<Map<String, Object>> workmates(Request r, Map<String, Object> me, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : r.store().table("member").where("team_id", me.get("team_id"))) {
            Map<String, Object> u = r.store().table("user").get(m.get("user_id"));
            if (u != null && (has(u.get("user_name"), key) || has(u.get("mobile"), key))) {
                Map<String, Object> dep = r.store().table("department").get(m.get("department_id"));
                out.add(rec("user_id", u.get("user_id"), "user_name", u.get("user_name"), "user_photo", u.get("user_photo"),
                        "mobile", u.get("mobile"), "department_name", dep == null ? "" : dep.get("department_name")));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> modules(Request r, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : (List<Map<String, Object>>) r.server().seed("modules")) {
            for (Map<String, Object> m : (List<Map<String, Object>>) g.get("son")) {
                if (has(m.get("application_name"), key)) {
                    out.add(rec("application_code", m.get("application_code"), "application_name", m.get("application_name")));
                }
            }
        }
        return out;
    }

    private static List<Map<String, Object>> customers(Request r, Map<String, Object> me, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : newestFirst(r.store().table("customer").where("team_id", me.get("team_id")))) {
            String address = Store.text(c.get("province")) + Store.text(c.get("city")) + Store.text(c.get("district"))
                    + Store.text(c.get("address"));
            if (has(c.get("customer_name"), key) || has(c.get("customer_mobile"), key) || has(address, key)) {
                out.add(rec("customer_id", c.get("customer_id"), "customer_name", c.get("customer_name"),
                        "customer_mobile", c.get("customer_mobile"), "customer_address", address));
            }
        }
        return out;
    }

    /** Reports of the team the member may read (own ones; a manager: all) that mention the key. */
    private static List<Map<String, Object>> reports(Request r, Map<String, Object> me, String key) {
        String[] fields = {"work_report_id", "user_id", "work_report_type", "content_complete", "content_uncomplete",
                "content_sum", "content_plan", "content_need_help", "ea_status", "create_time"};
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : newestFirst(r.store().table("work_report").where("team_id", me.get("team_id")))) {
            boolean mine = Store.same(w.get("user_id"), me.get("user_id")) || Store.num(me.get("is_manager")) == 1;
            Map<String, Object> row = rec();
            boolean hit = false;
            for (String f : fields) {
                row.put(f, w.get(f));
                hit |= f.startsWith("content_") && has(w.get(f), key);
            }
            if (mine && hit) {
                out.add(row);
            }
        }
        return out;
    }

    private Object searchAll(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        String key = r.need("fields", "搜索内容不能为空");
        return ok("获取成功", rec("customer", r.page(customers(r, me, key)), "user", r.page(workmates(r, me, key)),
                "module", modules(r, key), "report", r.page(reports(r, me, key))));
    }

    private Object searchCustomers(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        return ok("获取成功", r.page(customers(r, me, r.need("fields", "搜索内容不能为空"))));
    }

    private Object searchUsers(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        return ok("获取成功", r.page(workmates(r, me, r.need("fields", "搜索内容不能为空"))));
    }

    private Object searchModules(Request r) throws Refusal {
        r.member();
        return ok("获取成功", modules(r, r.need("fields", "搜索内容不能为空")));
    }

    private Object searchReports(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        return ok("获取成功", r.page(reports(r, me, r.need("fields", "搜索内容不能为空"))));
    }

    /** The team's sales bills (the sales part's "market") as {date, amount}: the chart's source. */
    private static List<Object[]> sales(Request r, Map<String, Object> me) {
        List<Object[]> out = new ArrayList<>();
        for (Map<String, Object> bill : r.store().table("market").where("team_id", me.get("team_id"))) {
            LocalDate day = Instant.ofEpochSecond(Store.num(bill.get("create_time"))).atZone(ZoneId.systemDefault()).toLocalDate();
            double amount;
            try {
                amount = Double.parseDouble(Store.text(bill.get("bill_money")));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            out.add(new Object[]{day, amount});
        }
        return out;
    }

    private static Map<String, Object> manager(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        if (Store.num(me.get("is_manager")) != 1) {
            throw refuse("您没有权限查看销售统计");
        }
        return me;
    }

    /** Sales of the last five years, the quarters and months of this year and the days of this month. */
    private Object salesChart(Request r) throws Refusal {
        List<Object[]> sales = sales(r, manager(r));
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> years = new ArrayList<>();
        List<Map<String, Object>> quarters = new ArrayList<>();
        List<Map<String, Object>> months = new ArrayList<>();
        List<Map<String, Object>> days = new ArrayList<>();
        double[] y = new double[5];
        double[] q = new double[4];
        double[] m = new double[12];
        double[] d = new double[today.getDayOfMonth()];
        for (Object[] s : sales) {
            LocalDate day = (LocalDate) s[0];
            double amount = (Double) s[1];
            int ago = today.getYear() - day.getYear();
            if (ago >= 0 && ago < 5) {
                y[4 - ago] += amount;
            }
            if (ago == 0) {
                q[(day.getMonthValue() - 1) / 3] += amount;
                m[day.getMonthValue() - 1] += amount;
                if (day.getMonthValue() == today.getMonthValue() && day.getDayOfMonth() <= d.length) {
                    d[day.getDayOfMonth() - 1] += amount;
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            years.add(rec("date", String.valueOf(today.getYear() - 4 + i), "achievement", y[i]));
        }
        for (int i = 0; i < 4; i++) {
            quarters.add(rec("date", i + 1, "achievement", q[i]));
        }
        for (int i = 0; i < 12; i++) {
            months.add(rec("date", (i + 1) + "月", "achievement", m[i]));
        }
        for (int i = 0; i < d.length; i++) {
            days.add(rec("date", (i + 1) + "日", "achievement", d[i]));
        }
        return ok("获取成功", rec("year", rec("year_data", years), "quarter", rec("quarter_data", quarters),
                "month", rec("month_data", months), "day", rec("day_data", days)));
    }

    /** The seed's sales targets of this year, quarter and month with what the team has sold in each. */
    @SuppressWarnings("unchecked")
    private Object salesTargets(Request r) throws Refusal {
        List<Object[]> sales = sales(r, manager(r));
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : (List<Map<String, Object>>) r.server().seed("sales_targets")) {
            String period = Store.text(t.get("period"));
            double achieved = 0;
            for (Object[] s : sales) {
                LocalDate day = (LocalDate) s[0];
                boolean in = day.getYear() == today.getYear()
                        && (period.equals("year")
                        || period.equals("quarter") && (day.getMonthValue() - 1) / 3 == (today.getMonthValue() - 1) / 3
                        || period.equals("month") && day.getMonthValue() == today.getMonthValue());
                if (in) {
                    achieved += (Double) s[1];
                }
            }
            rows.add(rec("title", t.get("title"), "target", t.get("target"), "achievement", achieved));
        }
        return ok("获取成功", rows);
    }
}
