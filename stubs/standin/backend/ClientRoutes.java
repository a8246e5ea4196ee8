package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Routes of the clients part: clients, visits, after-sales reminders, client labels, comments.
 * Tables:
 * "customer" (team_id, user_id = who added it, customer_name, customer_mobile and customer_tel:
 * comma lists, customer_team = the client's company, tags = comma list of ct_id, province, city,
 * district, address, customer_remark, logistics_site, cp_id = protection plan (0 none),
 * customer_imgs = comma list of upload paths, is_valid 1 / 0, last_follow_time, create_time),
 * "customer_tag", id ct_id (team_id, tag_name, create_time),
 * "customer_follow" (team_id, customer_id, user_id = visitor, follow_type, follow_feedback,
 * follow_remarks, to_user_ids = comma list of reviewers, address, address_lng, address_lat,
 * follow_imgs = comma list of upload paths, create_time),
 * "customer_remind" (team_id, customer_id, user_id, remind_time "yyyy-MM-dd HH:mm", follow_type),
 * "comment" (team_id, comment_type_id: 4 = a visit record, data_id = the record, user_id = the
 * commenter, to_user_id = the record's author, comment_contents, report_scores (a monthly report's
 * score), create_time).
 * A visit is pushed (code 106) to its reviewers' message tabs (the workbench part's
 * "message_push").
 * Seed: "customer_protects" (cp_id, time_type 1 months / 2 years, time_length, royalty_ratio).
 */
class ClientRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
        s.route("/api/customer/index", this::list);
        s.route("/api/customer/search", this::search);
        s.route("/api/customer/getusercuspro", this::protects);
        s.route("/api/customer/create", this::create);
        s.route("/api/customer/detail", this::detail);
        s.route("/api/customer/update", this::update);
        s.route("/api/customer/isValid", this::setValid);
        s.route("/api/customer/followhistory", this::history);
        s.route("/api/customer/createfollow", this::createFollow);
        s.route("/api/customer/followdetail", this::followDetail);
        s.route("/api/customer/remindindex", this::remindIndex);
        s.route("/api/customer/setremind", this::setRemind);
        s.route("/api/customer_tag/customer_taglist", this::tags);
        s.route("/api/customer_tag/tag_customer_list", this::tagCustomers);
        s.route("/api/customer_tag/addtag", this::addTag);
        s.route("/api/customer_tag/edittag", this::editTag);
        s.route("/api/customer_tag/deltag", this::deleteTag);
        s.route("/api/comment/add", this::comment);
    }

    private static List<String> split(Object commaList) {
        List<String> out = new ArrayList<>();
        for (String s : Store.text(commaList).split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private static String join(List<String> parts) {
        return String.join(",", parts);
    }

    /** The client of the member's team, or a refusal. */
    private static Map<String, Object> customer(Request r, Map<String, Object> me) throws Refusal {
        Map<String, Object> c = r.store().table("customer").get(r.num("customer_id"));
        if (c == null || !Store.same(c.get("team_id"), me.get("team_id"))) {
            throw refuse("客户不存在");
        }
        return c;
    }

    private static String userName(Store store, Object userId) {
        Map<String, Object> u = store.table("user").get(userId);
        return u == null ? "" : Store.text(u.get("user_name"));
    }

    /** A client as the list rows read it (ClientManagerBean, ClientSearchResultBean). */
    private static Map<String, Object> row(Store store, Map<String, Object> c) {
        List<String> names = new ArrayList<>();
        for (String id : split(c.get("tags"))) {
            Map<String, Object> t = store.table("customer_tag", "ct_id").get(id);
            if (t != null) {
                names.add(Store.text(t.get("tag_name")));
            }
        }
        return rec("customer_id", c.get("customer_id"), "customer_name", c.get("customer_name"),
                "customer_mobile", c.get("customer_mobile"), "customer_team", c.get("customer_team"),
                "tag_names_str", join(names), "province", c.get("province"), "city", c.get("city"),
                "district", c.get("district"), "address", c.get("address"),
                "last_follow_time", c.get("last_follow_time"), "create_time", c.get("create_time"),
                "is_valid", c.get("is_valid"));
    }

    /** The client's file as the detail screens read it (BaiFangRecordBean.customer_info, ClientInformationBean). */
    private static Map<String, Object> info(Request r, Map<String, Object> c) {
        Map<String, Object> m = row(r.store(), c);
        m.put("customer_tel", c.get("customer_tel"));
        m.put("customer_remark", c.get("customer_remark"));
        m.put("logistics_site", c.get("logistics_site"));
        m.put("customer_imgs", c.get("customer_imgs"));
        m.put("user_name", userName(r.store(), c.get("user_id")));
        m.put("cp_info", protect(r, c.get("cp_id")));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> protect(Request r, Object cpId) {
        for (Object o : (List<Object>) r.server().seed("customer_protects")) {
            Map<String, Object> p = (Map<String, Object>) o;
            if (Store.num(cpId) != 0 && Store.same(p.get("cp_id"), cpId)) {
                return p;
            }
        }
        return null;
    }

    private Object list(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        int valid = r.num("type") == 2 ? 0 : 1;
        List<Map<String, Object>> all = newestFirst(r.store().table("customer").where("team_id", me.get("team_id"),
                "is_valid", valid));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : r.page(all)) {
            rows.add(row(r.store(), c));
        }
        Map<String, Object> answer = ok("获取成功", rows);
        answer.put("count", all.size());
        return answer;
    }

    private Object search(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        String key = r.need("fields", "内容不能为空");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : newestFirst(r.store().table("customer").where("team_id", me.get("team_id")))) {
            for (String f : Arrays.asList("customer_name", "customer_mobile", "customer_tel", "customer_team")) {
                if (Store.text(c.get(f)).contains(key)) {
                    rows.add(row(r.store(), c));
                    break;
                }
            }
        }
        return ok("获取成功", rows);
    }

    private Object protects(Request r) throws Refusal {
        r.member();
        return ok("获取成功", r.server().seed("customer_protects"));
    }

    /** Tag ids of the team among the posted comma list; refuses an unknown one. */
    private static String tagIds(Request r, Map<String, Object> me) throws Refusal {
        List<String> ids = new ArrayList<>();
        for (String id : split(r.param("tags"))) {
            Map<String, Object> t = r.store().table("customer_tag", "ct_id").get(id);
            if (t == null || !Store.same(t.get("team_id"), me.get("team_id"))) {
                throw refuse("标签不存在");
            }
            ids.add(String.valueOf(Store.num(id)));
        }
        return join(ids);
    }

    /** The client fields both the add and the edit form post, checked. */
    private static Map<String, Object> fields(Request r, Map<String, Object> me, Object exceptId) throws Refusal {
        String name = r.need("customer_name", "请输入名称");
        String mobile = r.need("customer_mobile", "请输入正确的手机号");
        String team = r.need("customer_team", "请输入单位名称");
        for (String m : split(mobile)) {
            for (Map<String, Object> c : r.store().table("customer").where("team_id", me.get("team_id"))) {
                if (!Store.same(c.get("customer_id"), exceptId) && split(c.get("customer_mobile")).contains(m)) {
                    throw refuse("手机号" + m + "已是客户" + c.get("customer_name") + "的号码");
                }
            }
        }
        return rec("customer_name", name, "customer_mobile", mobile, "customer_tel", r.param("customer_tel"),
                "customer_team", team, "province", r.param("province"), "city", r.param("city"),
                "district", r.param("district"), "address", r.param("address"),
                "customer_remark", r.param("customer_remark"), "logistics_site", r.param("logistics_site"));
    }

    private static List<String> uploads(Request r) {
        List<String> paths = new ArrayList<>();
        for (Request.Upload u : r.files("imgs[]")) {
            paths.add(u.path);
        }
        return paths;
    }

    private Object create(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> c = fields(r, me, null);
        if (r.num("cp_id") != 0 && protect(r, r.param("cp_id")) == null) {
            throw refuse("维保方案不存在");
        }
        c.putAll(rec("team_id", me.get("team_id"), "user_id", me.get("user_id"), "tags", tagIds(r, me),
                "cp_id", r.num("cp_id"), "customer_imgs", join(uploads(r)), "is_valid", 1,
                "last_follow_time", 0, "create_time", now()));
        Map<String, Object> row = r.store().table("customer").insert(c);
        return ok("添加成功", rec("customer_id", row.get("customer_id")));
    }

    private Object detail(Request r) throws Refusal {
        return ok("获取成功", info(r, customer(r, r.member())));
    }

    private Object update(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> c = customer(r, me);
        Map<String, Object> changes = fields(r, me, c.get("customer_id"));
        List<String> imgs = split(c.get("customer_imgs"));
        imgs.removeAll(split(r.param("delimgs")));
        imgs.addAll(uploads(r));
        changes.put("customer_imgs", join(imgs));
        r.store().table("customer").update(c.get("customer_id"), changes);
        return ok("修改成功", null);
    }

    private Object setValid(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> c = customer(r, me);
        String code = r.param("valid_code");
        if (!code.equals("0") && !code.equals("1")) {
            throw refuse("参数错误");
        }
        r.store().table("customer").update(c.get("customer_id"), rec("is_valid", Store.num(code)));
        return ok(code.equals("1") ? "已设为有效客户" : "已设为无效客户", null);
    }

    private Object history(Request r) throws Refusal {
        Map<String, Object> c = customer(r, r.member());
        List<Map<String, Object>> visits = new ArrayList<>();
        for (Map<String, Object> f : newestFirst(r.store().table("customer_follow").where("customer_id", c.get("customer_id")))) {
            Map<String, Object> u = r.store().table("user").get(f.get("user_id"));
            visits.add(rec("customer_follow_id", f.get("customer_follow_id"), "user_id", f.get("user_id"),
                    "user_name", userName(r.store(), f.get("user_id")), "user_photo", u == null ? "" : u.get("user_photo"),
                    "follow_type", f.get("follow_type"), "follow_feedback", f.get("follow_feedback"),
                    "follow_remarks", f.get("follow_remarks"), "address", f.get("address"), "create_time", f.get("create_time")));
        }
        return ok("获取成功", rec("customer_info", info(r, c), "follow_info", visits));
    }

    private Object createFollow(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> c = customer(r, me);
        String type = r.need("follow_type", "请选择拜访方式");
        String feedback = r.need("follow_feedback", "请输入拜访结果");
        String address = r.need("address", "请重新定位");
        List<String> reviewers = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.param("to_user_ids")).getAsJsonArray()) {
                reviewers.add(String.valueOf(e.getAsInt()));
            }
        } catch (RuntimeException e) {
            reviewers.clear();
        }
        if (reviewers.isEmpty()) {
            throw refuse("请选择审批人");
        }
        for (String id : reviewers) {
            if (r.store().table("member").first("team_id", me.get("team_id"), "user_id", id) == null) {
                throw refuse("审批人不是团队成员");
            }
        }
        int time = now();
        Map<String, Object> f = r.store().table("customer_follow").insert(rec("team_id", me.get("team_id"), "customer_id", c.get("customer_id"),
                "user_id", me.get("user_id"), "follow_type", type, "follow_feedback", feedback,
                "follow_remarks", r.param("follow_remark"), "to_user_ids", join(reviewers), "address", address,
                "address_lng", r.param("address_lng"), "address_lat", r.param("address_lat"),
                "follow_imgs", join(uploads(r)), "create_time", time));
        r.store().table("customer").update(c.get("customer_id"), rec("last_follow_time", time));
        String visitor = userName(r.store(), me.get("user_id"));
        for (String to : reviewers) {
            MessageRoutes.push(r.store(), me.get("team_id"), to, me.get("user_id"), 106, f.get("customer_follow_id"), 0,
                    "拜访记录", visitor + "拜访了客户" + c.get("customer_name") + "：" + feedback);
        }
        return ok("提交成功", null);
    }

    private Object followDetail(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> f = r.store().table("customer_follow").get(r.num("customer_follow_id"));
        if (f == null || !Store.same(f.get("team_id"), me.get("team_id"))) {
            throw refuse("拜访记录不存在");
        }
        Map<String, Object> c = r.store().table("customer").get(f.get("customer_id"));
        List<Map<String, Object>> comments = new ArrayList<>();
        List<Map<String, Object>> all = newestFirst(r.store().table("comment").where("comment_type_id", 4,
                "data_id", f.get("customer_follow_id")));
        for (Map<String, Object> m : r.page(all)) {
            Map<String, Object> u = r.store().table("user").get(m.get("user_id"));
            comments.add(rec("comment_id", m.get("comment_id"), "user_id", m.get("user_id"),
                    "user_name", userName(r.store(), m.get("user_id")), "user_photo", u == null ? "" : u.get("user_photo"),
                    "comment_contents", m.get("comment_contents"), "create_time", m.get("create_time")));
        }
        Map<String, Object> d = rec("customer_follow_id", f.get("customer_follow_id"), "customer_name", c.get("customer_name"),
                "customer_team", c.get("customer_team"), "customer_mobile", c.get("customer_mobile"),
                "is_valid", c.get("is_valid"), "province", c.get("province"), "city", c.get("city"),
                "district", c.get("district"), "address", c.get("address"),
                "user_name", userName(r.store(), f.get("user_id")), "create_time", f.get("create_time"),
                "follow_type", f.get("follow_type"), "follow_feedback", f.get("follow_feedback"),
                "follow_remarks", f.get("follow_remarks"), "follow_imgs", f.get("follow_imgs"));
        return ok("获取成功", rec("comment_count", all.size(), "follow_detail", d,
                "follow_imgs", split(f.get("follow_imgs")), "comment", comments));
    }

    private Object remindIndex(Request r) throws Refusal {
        return ok("获取成功", row(r.store(), customer(r, r.member())));
    }

    private Object setRemind(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> c = customer(r, me);
        JsonArray rows;
        try {
            rows = JsonParser.parseString(r.need("remind_contents", "请选择提醒时间")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw refuse("提醒内容格式错误");
        }
        List<Map<String, Object>> reminds = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            String time = o.has("remind_time") ? o.get("remind_time").getAsString() : "";
            String type = o.has("follow_type") ? o.get("follow_type").getAsString() : "";
            if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
                throw refuse("请选择提醒时间");
            }
            if (type.isEmpty() || type.equals("请选择拜访方式")) {
                throw refuse("请选择拜访方式");
            }
            reminds.add(rec("team_id", me.get("team_id"), "customer_id", c.get("customer_id"),
                    "user_id", me.get("user_id"), "remind_time", time, "follow_type", type));
        }
        Store.Table t = r.store().table("customer_remind");
        for (Map<String, Object> old : t.where("customer_id", c.get("customer_id"))) {
            t.delete(old.get("customer_remind_id"));
        }
        for (Map<String, Object> m : reminds) {
            t.insert(m);
        }
        return ok("设置成功", null);
    }

    private Object tags(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : r.page(r.store().table("customer_tag", "ct_id").where("team_id", me.get("team_id")))) {
            int count = 0;
            for (Map<String, Object> c : r.store().table("customer").where("team_id", me.get("team_id"))) {
                count += split(c.get("tags")).contains(Store.text(t.get("ct_id"))) ? 1 : 0;
            }
            rows.add(rec("ct_id", t.get("ct_id"), "tag_name", t.get("tag_name"), "tags_count", count));
        }
        return ok("获取成功", rows);
    }

    private Map<String, Object> tag(Request r, Map<String, Object> me) throws Refusal {
        Map<String, Object> t = r.store().table("customer_tag", "ct_id").get(r.num("ct_id"));
        if (t == null || !Store.same(t.get("team_id"), me.get("team_id"))) {
            throw refuse("标签不存在");
        }
        return t;
    }

    private Object tagCustomers(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        String ct = Store.text(tag(r, me).get("ct_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : newestFirst(r.store().table("customer").where("team_id", me.get("team_id")))) {
            if (split(c.get("tags")).contains(ct)) {
                rows.add(row(r.store(), c));
            }
        }
        return ok("获取成功", rows);
    }

    /** The posted tag_name, refused when empty or taken by another tag of the team. */
    private static String tagName(Request r, Map<String, Object> me, Object exceptId) throws Refusal {
        String name = r.need("tag_name", "请输入标签名称");
        for (Map<String, Object> t : r.store().table("customer_tag", "ct_id").where("team_id", me.get("team_id"), "tag_name", name)) {
            if (!Store.same(t.get("ct_id"), exceptId)) {
                throw refuse("标签名称已存在");
            }
        }
        return name;
    }

    private Object addTag(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        r.store().table("customer_tag", "ct_id").insert(rec("team_id", me.get("team_id"),
                "tag_name", tagName(r, me, null), "create_time", now()));
        return ok("添加成功", null);
    }

    private Object editTag(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> t = tag(r, me);
        r.store().table("customer_tag", "ct_id").update(t.get("ct_id"), rec("tag_name", tagName(r, me, t.get("ct_id"))));
        return ok("修改成功", null);
    }

    private Object deleteTag(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        String ct = Store.text(tag(r, me).get("ct_id"));
        for (Map<String, Object> c : r.store().table("customer").where("team_id", me.get("team_id"))) {
            List<String> ids = split(c.get("tags"));
            if (ids.remove(ct)) {
                r.store().table("customer").update(c.get("customer_id"), rec("tags", join(ids)));
            }
        }
        r.store().table("customer_tag", "ct_id").delete(ct);
        return ok("删除成功", null);
    }

    /** A comment on a record of any type; a visit record (type 4) must be of the member's team. */
    private Object comment(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        String text = r.need("comment_contents", "内容不能为空");
        if (r.num("comment_type_id") == 4) {
            Map<String, Object> f = r.store().table("customer_follow").get(r.num("data_id"));
            if (f == null || !Store.same(f.get("team_id"), me.get("team_id"))) {
                throw refuse("拜访记录不存在");
            }
        }
        r.store().table("comment").insert(rec("team_id", me.get("team_id"), "comment_type_id", r.num("comment_type_id"),
                "data_id", r.num("data_id"), "user_id", me.get("user_id"), "to_user_id", r.num("user_id"),
                "comment_contents", text, "report_scores", r.param("report_scores"), "create_time", now()));
        return ok("评论成功", null);
    }
}
