package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the goods part: the master data of the inventory back end (codes, save, search lists
 * and goods detail), the stock per goods and warehouse, and the material grant. Every record
 * carries team_id (the caller's current team) and holds the posted fields as text. Tables, id
 * NAME_id unless said otherwise:
 * <ul>
 * <li>"goods": goods_code (the next barcode when none is posted), goods_tag, goods_sub_tag,
 * goods_sub_tag2 (barcodes), goods_name, mnemonic_code, brand_id, goods_model, goods_spec,
 * goods_origin, supplier_id, store_id, site_id (its usual warehouse and location), goods_unit,
 * goods_sub_unit, goods_unit_relation (base units in one sub unit), goods_sub_unit2,
 * goods_unit_relation1 (sub units in one sub unit 2), goods_price, goods_price1..3 (the tiers a
 * customer's preset_price 1..3 picks), goods_alliance_price, goods_is_alliance, goods_cost_price,
 * goods_sub_price, goods_sub_price2, goods_length, goods_width, goods_height, goods_volume,
 * goods_state (1 on sale, 0 off), goods_pic_path and goods_pic_detail (comma lists of upload paths),
 * goods_img (the first of goods_pic_path, "" when none), create_time;</li>
 * <li>"supplier": supplier_code, supplier_name, mnemonic_code, brand_id, logist_id, abstract_id,
 * supplier_full_name, supplier_license, address, supplier_marks, and the contacts
 * supplier_{contact,saler,shipper,aftersale,returner}_{name,mobile}, supplier_returner_address,
 * supplier_office_phone1, supplier_office_phone2;</li>
 * <li>"customer" (the inventory customer 往来客户; the same table as the clients part's clients, whose
 * 转正 edits a client here by its customer_id): customer_code, customer_name, mnemonic_code,
 * logist_id, customer_unit_mobile, customer_unit_mobile1, customer_unit_tel, customer_fax,
 * worker_id (a user_id), abstract_id, id_number, customer_marks, customer_recevier,
 * recevier_mobile, customer_recevier_address, address, customer_region (an area_id), preset_price
 * (0 goods_price, 1..3 goods_price1..3), credit_limit;</li>
 * <li>"logist": logist_code, logist_name, mnemonic_code, logist_address, logist_card, logist_bank,
 * logist_bank_name, logist_bank_num, logist_mobile, logist_mobile1, logist_mobile2,
 * logist_check_tel, logist_address1, logist_marks;</li>
 * <li>"area": area_code, area_attach (its name), mnemonic_code, receiving_address, address_code,
 * area_marks;</li>
 * <li>"brand": brand_code, brand_name, mnemonic_code, brand_marks;</li>
 * <li>"store" (warehouse): store_code, store_name, mnemonic_code, address, store_remarks;</li>
 * <li>"site" (storage location): site_code, site_number (its name), mnemonic_code, store_id,
 * site_marks;</li>
 * <li>"abstract" (summary 摘要): abstract_code, abstract_name, mnemonic_code, abstract_content;</li>
 * <li>"pay" (settlement account): pay_code, pay_name, mnemonic_code, pay_user, pay_bank_info,
 * pay_account, pay_marks, pay_disable (0);</li>
 * <li>"goods_grant", id gg_id: user_id (who granted), gg_name, gg_nums (the total granted),
 * grant_time (seconds), is_recycle, gg_remark, create_time;</li>
 * <li>"goods_receive", id gr_id (one per receiver of a grant): gg_id, user_id (the receiver),
 * user_grant_num, gr_status (0 waiting, 1 received, 2 refused), receive_time, create_time.</li>
 * </ul>
 * A grant pushes a message (the workbench part's "message_push", code 117, data_id gr_id) to each
 * receiver; an answer pushes one (code 118, data_status = the answer) to the granter. The 物资申领
 * tile's badge counts the member's waiting records.
 * The stock of a goods in a warehouse is computed from the stock-bill part's stock ledger
 * "bill_goods" (goods_id, store_id, base_count, stock_sign), which every bill that moves stock adds
 * lines to. Lists read by other parts' routes: LookupRoutes (pay, logist lists, goods by code),
 * StockBillRoutes (goods, store, site, supplier, customer lists). Reads the account part's "user"
 * and "member".
 */
class GoodsRoutes extends Routes {

    /** One kind of master record: its table, posted id (null: always new), code and name fields, code head, empty-name msg. */
    private static final class Kind {
        final String table;
        final String idField;
        final String codeField;
        final String nameField;
        final String head;
        final String nameMsg;
        final String label;
        final List<String> fields;

        Kind(String table, String idField, String codeField, String nameField, String head, String nameMsg,
             String label, String... fields) {
            this.table = table;
            this.idField = idField;
            this.codeField = codeField;
            this.nameField = nameField;
            this.head = head;
            this.nameMsg = nameMsg;
            this.label = label;
            this.fields = Arrays.asList(fields);
        }
    }

    private static final Kind BRAND = new Kind("brand", "brand_id", "brand_code", "brand_name", "PP", "请输入名称",
            "品牌", "brand_marks");
    private static final Kind AREA = new Kind("area", "area_id", "area_code", "area_attach", "QY", "请输入区域名称",
            "区域", "receiving_address", "address_code", "area_marks");
    private static final Kind LOGIST = new Kind("logist", null, "logist_code", "logist_name", "WL", "请输入物流公司名称",
            "物流公司", "logist_address", "logist_card", "logist_bank", "logist_bank_name", "logist_bank_num",
            "logist_mobile", "logist_mobile1", "logist_mobile2", "logist_check_tel", "logist_address1", "logist_marks");
    private static final Kind STORE = new Kind("store", null, "store_code", "store_name", "CK", "请输入名称",
            "仓库", "address", "store_remarks");
    private static final Kind SITE = new Kind("site", null, "site_code", "site_number", "HW", "请输入货位号",
            "货位", "store_id", "site_marks");
    private static final Kind ABSTRACT = new Kind("abstract", null, "abstract_code", "abstract_name", "ZY",
            "请输入摘要名称", "摘要", "abstract_content");
    private static final Kind PAY = new Kind("pay", null, "pay_code", "pay_name", "JS", "请输入结算方式名称",
            "结算方式", "pay_user", "pay_bank_info", "pay_account", "pay_marks");
    private static final Kind SUPPLIER = new Kind("supplier", "supplier_id", "supplier_code", "supplier_name", "GYS",
            "请输入供应商名称", "供应商", "brand_id", "logist_id", "abstract_id", "supplier_full_name", "supplier_license",
            "address", "supplier_marks", "supplier_contact_name", "supplier_contact_mobile", "supplier_saler_name",
            "supplier_saler_mobile", "supplier_shipper_name", "supplier_shipper_mobile", "supplier_aftersale_name",
            "supplier_aftersale_mobile", "supplier_returner_name", "supplier_returner_mobile",
            "supplier_returner_address", "supplier_office_phone1", "supplier_office_phone2");
    private static final Kind CUSTOMER = new Kind("customer", "customer_id", "customer_code", "customer_name", "KH",
            "请输入客户名称", "客户", "logist_id", "customer_unit_mobile", "customer_unit_mobile1", "customer_unit_tel",
            "customer_fax", "worker_id", "abstract_id", "id_number", "customer_marks", "customer_recevier",
            "recevier_mobile", "customer_recevier_address", "address", "customer_region", "preset_price",
            "credit_limit");
    private static final Kind GOODS = new Kind("goods", "goods_id", "goods_code", "goods_name", "69", "请输入商品名称",
            "商品", "goods_tag", "brand_id", "goods_model", "goods_spec", "goods_origin", "supplier_id", "store_id",
            "site_id", "goods_unit", "goods_sub_unit", "goods_unit_relation", "goods_sub_unit2", "goods_unit_relation1",
            "goods_price", "goods_price1", "goods_price2", "goods_price3", "goods_alliance_price", "goods_is_alliance",
            "goods_length", "goods_width", "goods_height", "goods_volume", "goods_sub_tag", "goods_sub_tag2",
            "goods_cost_price", "goods_sub_price", "goods_sub_price2", "goods_state");

    @Override
    public void register(StandInServer s) {
        code(s, "brand/get_brand_code", BRAND);
        code(s, "brand/get_area_code", AREA);
        code(s, "brand/get_logist_code", LOGIST);
        code(s, "brand/get_store_code", STORE);
        code(s, "brand/get_site_code", SITE);
        code(s, "summary/get_summary_code", ABSTRACT);
        code(s, "pay/get_pay_code", PAY);
        code(s, "supplier/get_supplier_code", SUPPLIER);
        code(s, "customer/get_customer_code", CUSTOMER);
        code(s, "goods/get_goods_barcode", GOODS);
        save(s, "brand/save_brand", BRAND);
        save(s, "brand/save_area", AREA);
        save(s, "brand/save_logist", LOGIST);
        save(s, "brand/save_store", STORE);
        save(s, "summary/save_summary", ABSTRACT);
        save(s, "pay/save_pay", PAY);
        save(s, "supplier/save_supplier", SUPPLIER);
        save(s, "customer/save_customer", CUSTOMER);
        list(s, "brand/get_brand_list", BRAND);
        list(s, "brand/get_area_list", AREA);
        list(s, "brand/get_abstract_list", ABSTRACT);
        s.route("/api_jxc/brand/save_site", this::saveSite);
        s.route("/api_jxc/goods/save_goods", this::saveGoods);
        s.route("/api_jxc/goods/get_goods_info", this::goodsInfo);
        s.route("/api_jxc/store_goods/get_store_goods_list", this::stock);
        s.route("/api/goods_grant/submit", this::grant);
        s.route("/api/goods_grant/grantLists", this::grantRecords);
        s.route("/api/goods_receive/receiveLists", this::receiveList);
        s.route("/api/goods_receive/result", this::receiveResult);
        s.badge(1003006, new StandInServer.Badge() {
            @Override
            public int count(Store store, Map<String, Object> member) {
                return store.table("goods_receive", "gr_id").where("team_id", member.get("team_id"),
                        "user_id", member.get("user_id"), "gr_status", 0).size();
            }
        });
    }

    private void code(StandInServer s, String path, final Kind k) {
        s.route("/api_jxc/" + path, new Handler() {
            @Override
            public Object handle(Request r) throws Refusal {
                return ok("获取成功", rec("code", nextCode(r.store(), k, r.member().get("team_id"))));
            }
        });
    }

    private void save(StandInServer s, String path, final Kind k) {
        s.route("/api_jxc/" + path, new Handler() {
            @Override
            public Object handle(Request r) throws Refusal {
                store(r, k, rec());
                return ok("保存成功", null);
            }
        });
    }

    private void list(StandInServer s, String path, final Kind k) {
        s.route("/api_jxc/" + path, new Handler() {
            @Override
            public Object handle(Request r) throws Refusal {
                List<Map<String, Object>> out = new ArrayList<>();
                String search = r.param("search").toLowerCase();
                for (Map<String, Object> row : r.store().table(k.table).where("team_id", r.member().get("team_id"))) {
                    if ((Store.text(row.get(k.nameField)) + "\n" + Store.text(row.get("mnemonic_code")) + "\n"
                            + Store.text(row.get(k.codeField))).toLowerCase().contains(search)) {
                        out.add(row);
                    }
                }
                return ok("获取成功", out);
            }
        });
    }

    /** The team's next unused code of that kind: its head and a 4-digit number (goods: 13 digits). */
    private static String nextCode(Store s, Kind k, Object team) {
        List<Map<String, Object>> rows = s.table(k.table).where("team_id", team);
        for (int n = rows.size() + 1; ; n++) {
            String code = k == GOODS ? String.format("69%03d%08d", Store.num(team) % 1000, n) : k.head + String.format("%04d", n);
            if (s.table(k.table).first("team_id", team, k.codeField, code) == null) {
                return code;
            }
        }
    }

    /**
     * Stores the posted record of that kind with the extra fields: an update of the team's record
     * when its id is posted, else a new one. Refuses an empty name, a code another record of the
     * team has, a name another one has (goods may share names; locations only within a warehouse),
     * and an id the team has no record of. An empty code gets the next one.
     */
    private static Map<String, Object> store(Request r, Kind k, Map<String, Object> extra) throws Refusal {
        Object team = r.member().get("team_id");
        Store.Table t = r.store().table(k.table);
        Map<String, Object> old = null;
        if (k.idField != null && r.num(k.idField) != 0) {
            old = t.get(r.num(k.idField));
            if (old == null || !Store.same(old.get("team_id"), team)) {
                throw refuse(k.label + "不存在");
            }
        }
        String name = r.need(k.nameField, k.nameMsg);
        String code = r.param(k.codeField).isEmpty() ? old == null ? nextCode(r.store(), k, team)
                : Store.text(old.get(k.codeField)) : r.param(k.codeField);
        for (Map<String, Object> other : t.where("team_id", team)) {
            if (other != old && k != GOODS && Store.same(other.get(k.nameField), name)
                    && (k != SITE || Store.same(other.get("store_id"), r.param("store_id")))) {
                throw refuse(k.label + "【" + name + "】已存在");
            }
            if (other != old && Store.same(other.get(k.codeField), code)) {
                throw refuse("编码" + code + "已被使用");
            }
        }
        Map<String, Object> row = rec("team_id", team, k.codeField, code, k.nameField, name,
                "mnemonic_code", r.param("mnemonic_code"));
        for (String f : k.fields) {
            if (old == null || r.params().containsKey(f)) {
                row.put(f, r.param(f));
            }
        }
        row.putAll(extra);
        if (old != null) {
            return t.update(old.get(t.idField), row);
        }
        row.put("create_time", now());
        return t.insert(row);
    }

    /** The team's record of that table with that id, or null. */
    private static Map<String, Object> owned(Request r, String table, Object id) throws Refusal {
        return owned(r.store(), table, r.member().get("team_id"), id);
    }

    private Object saveSite(Request r) throws Refusal {
        if (owned(r, "store", r.num("store_id")) == null) {
            throw refuse("请选择仓库");
        }
        store(r, SITE, rec());
        return ok("保存成功", null);
    }

    /**
     * A goods saved with its pictures: the uploads of goods_pic_path[] / goods_pic_detail[] are
     * added to the stored lists, the paths in del_pic_path / del_detail_path taken out of them.
     */
    private Object saveGoods(Request r) throws Refusal {
        Map<String, Object> old = r.num("goods_id") == 0 ? null : owned(r, "goods", r.num("goods_id"));
        List<String> banner = pictures(r, old, "goods_pic_path", "goods_pic_path[]", "del_pic_path");
        List<String> detail = pictures(r, old, "goods_pic_detail", "goods_pic_detail[]", "del_detail_path");
        store(r, GOODS, rec("goods_pic_path", String.join(",", banner), "goods_pic_detail", String.join(",", detail),
                "goods_img", banner.isEmpty() ? "" : banner.get(0)));
        return ok("保存成功", null);
    }

    private static List<String> pictures(Request r, Map<String, Object> old, String field, String upload, String del) {
        List<String> paths = new ArrayList<>();
        List<String> gone = Arrays.asList(r.param(del).split(","));
        for (String p : Store.text(old == null ? "" : old.get(field)).split(",")) {
            if (!p.isEmpty() && !gone.contains(p)) {
                paths.add(p);
            }
        }
        for (Request.Upload u : r.files(upload)) {
            paths.add(u.path);
        }
        return paths;
    }

    /** The name field of the team's record of that table, "" when there is none. */
    private static String name(Request r, String table, Object id, String field) throws Refusal {
        Map<String, Object> row = owned(r, table, id);
        return row == null ? "" : Store.text(row.get(field));
    }

    /** A goods as the goods form reads it: numbers as numbers, names of its brand, supplier, warehouse and location. */
    private Object goodsInfo(Request r) throws Refusal {
        Map<String, Object> g = owned(r, "goods", r.num("goods_id"));
        if (g == null) {
            throw refuse("商品不存在");
        }
        Map<String, Object> out = new LinkedHashMap<>(g);
        for (String f : GOODS.fields) {
            if (f.matches("goods_(unit_relation1?|.*price.*|length|width|height|volume)")) {
                out.put(f, dbl(g.get(f)));
            } else if (f.endsWith("_id")) {
                out.put(f, Store.num(g.get(f)));
            }
        }
        out.put("goods_state", Store.num(g.get("goods_state")) == 1);
        out.put("brand_name", name(r, "brand", g.get("brand_id"), "brand_name"));
        out.put("supplier_name", name(r, "supplier", g.get("supplier_id"), "supplier_name"));
        out.put("store_name", name(r, "store", g.get("store_id"), "store_name"));
        out.put("site_number", name(r, "site", g.get("site_id"), "site_number"));
        return ok("获取成功", out);
    }

    /**
     * The stock of the team's goods (memory_code searches name, mnemonic, code and barcode), one
     * list per goods with a row per warehouse it has moved through (or its usual warehouse), paged
     * by page and limit.
     */
    private Object stock(Request r) throws Refusal {
        Object team = r.member().get("team_id");
        String search = r.param("memory_code").toLowerCase();
        List<Map<String, Object>> ledger = r.store().table("bill_goods").where("team_id", team);
        List<List<Map<String, Object>>> out = new ArrayList<>();
        for (Map<String, Object> g : r.store().table("goods").where("team_id", team)) {
            String text = (Store.text(g.get("goods_name")) + "\n" + Store.text(g.get("mnemonic_code")) + "\n"
                    + Store.text(g.get("goods_code")) + "\n" + Store.text(g.get("goods_tag"))).toLowerCase();
            if (!text.contains(search)) {
                continue;
            }
            Map<Integer, Double> counts = new LinkedHashMap<>();
            if (Store.num(g.get("store_id")) != 0) {
                counts.put(Store.num(g.get("store_id")), 0.0);
            }
            for (Map<String, Object> l : ledger) {
                if (Store.same(l.get("goods_id"), g.get("goods_id"))) {
                    Integer store = Store.num(l.get("store_id"));
                    Double had = counts.get(store);
                    counts.put(store, (had == null ? 0 : had) + dbl(l.get("base_count")) * Store.num(l.get("stock_sign")));
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Integer, Double> c : counts.entrySet()) {
                rows.add(rec("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                        "goods_cost_price", String.format("%.2f", dbl(g.get("goods_cost_price"))), "store_id", c.getKey(),
                        "store_name", name(r, "store", c.getKey(), "store_name"), "store_g_count", Math.round(c.getValue())));
            }
            if (!rows.isEmpty()) {
                out.add(rows);
            }
        }
        return ok("获取成功", r.page(out));
    }

    /**
     * A grant: gg_content lists groups {user_grant_num, receive_user_ids}; each receiver (a member
     * of the team) gets a waiting "goods_receive" record of that number. The total is computed.
     */
    private Object grant(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Object team = me.get("team_id");
        String name = r.need("gg_name", "请输入物品名称");
        int time;
        try {
            time = (int) (new SimpleDateFormat("yyyy-MM-dd").parse(r.need("grant_time", "请选择发放时间")).getTime() / 1000);
        } catch (ParseException e) {
            throw refuse("请选择发放时间");
        }
        JsonArray groups;
        try {
            groups = JsonParser.parseString(r.param("gg_content")).getAsJsonArray();
        } catch (RuntimeException e) {
            groups = new JsonArray();
        }
        List<Map<String, Object>> receivers = new ArrayList<>();
        int total = 0;
        for (JsonElement e : groups) {
            JsonObject group = e.getAsJsonObject();
            JsonArray ids = group.has("receive_user_ids") ? group.getAsJsonArray("receive_user_ids") : new JsonArray();
            int each = group.has("user_grant_num") ? Store.num(group.get("user_grant_num").getAsString()) : 0;
            if (ids.size() == 0) {
                throw refuse("请选择接收人");
            }
            if (each <= 0) {
                throw refuse("请输入发放数量");
            }
            for (JsonElement id : ids) {
                if (r.store().table("member").first("team_id", team, "user_id", id.getAsInt()) == null) {
                    throw refuse("接收人不是本团队成员");
                }
                receivers.add(rec("team_id", team, "user_id", id.getAsInt(), "user_grant_num", String.valueOf(each),
                        "gr_status", 0, "receive_time", 0, "create_time", now()));
                total += each;
            }
        }
        if (receivers.isEmpty()) {
            throw refuse("请选择接收人");
        }
        Object gg = r.store().table("goods_grant", "gg_id").insert(rec("team_id", team, "user_id", me.get("user_id"),
                "gg_name", name, "gg_nums", total, "grant_time", time, "is_recycle", r.num("is_recycle"),
                "gg_remark", r.param("gg_remark"), "create_time", now())).get("gg_id");
        for (Map<String, Object> rcv : receivers) {
            rcv.put("gg_id", gg);
            Object gr = r.store().table("goods_receive", "gr_id").insert(rcv).get("gr_id");
            MessageRoutes.push(r.store(), team, rcv.get("user_id"), me.get("user_id"), 117, gr, 0, "物资发放",
                    name + " " + rcv.get("user_grant_num") + "件，请确认领取");
        }
        return ok("发放成功", null);
    }

    /**
     * Receive records as the lists read them, newest first: type 2 those not received (waiting or
     * refused), type 1 those received; user_name and user_photo are of the other party.
     */
    private List<Map<String, Object>> receipts(Request r, boolean mine) throws Refusal {
        Map<String, Object> me = r.member();
        boolean received = r.num("type") == 1;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> gr : r.store().table("goods_receive", "gr_id").where("team_id", me.get("team_id"))) {
            Map<String, Object> gg = r.store().table("goods_grant", "gg_id").get(gr.get("gg_id"));
            Object who = mine ? gr.get("user_id") : gg.get("user_id");
            if (!Store.same(who, me.get("user_id")) || (Store.num(gr.get("gr_status")) == 1) != received) {
                continue;
            }
            Map<String, Object> other = r.store().table("user").get(mine ? gg.get("user_id") : gr.get("user_id"));
            out.add(0, rec("gr_id", gr.get("gr_id"), "gg_name", gg.get("gg_name"), "gg_remark", gg.get("gg_remark"),
                    "user_name", other == null ? "" : other.get("user_name"),
                    "user_photo", other == null ? "" : Store.text(other.get("user_photo")),
                    "user_grant_num", gr.get("user_grant_num"), "is_recycle", gg.get("is_recycle"),
                    "gr_status", gr.get("gr_status"), "grant_time", gg.get("grant_time"),
                    "receive_time", gr.get("receive_time"), "create_time", gr.get("create_time")));
        }
        return r.page(out);
    }

    private Object grantRecords(Request r) throws Refusal {
        return ok("获取成功", receipts(r, false));
    }

    private Object receiveList(Request r) throws Refusal {
        return ok("获取成功", receipts(r, true));
    }

    /** The receiver's answer to a waiting record: type 1 received, 2 refused. */
    private Object receiveResult(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> gr = r.store().table("goods_receive", "gr_id").get(r.num("gr_id"));
        if (gr == null || !Store.same(gr.get("team_id"), me.get("team_id")) || !Store.same(gr.get("user_id"), me.get("user_id"))) {
            throw refuse("物资记录不存在");
        }
        if (Store.num(gr.get("gr_status")) != 0) {
            throw refuse("该物资已处理");
        }
        int type = r.num("type");
        if (type != 1 && type != 2) {
            throw refuse("操作类型错误");
        }
        gr.put("gr_status", type);
        gr.put("receive_time", type == 1 ? now() : 0);
        Map<String, Object> gg = r.store().table("goods_grant", "gg_id").get(gr.get("gg_id"));
        MessageRoutes.push(r.store(), me.get("team_id"), gg.get("user_id"), me.get("user_id"), 118, gr.get("gr_id"), type,
                type == 1 ? "物资已领取" : "物资被拒收", Store.text(gg.get("gg_name")));
        return ok(type == 1 ? "已确认领取" : "已拒绝领取", null);
    }
}
