/*
 * Serves the stock-bill routes over the Store: for each Kind, register binds a code route, a
 * submit route and a detail route, then adds the share page, pre-purchase and picker routes. A
 * submit runs header, then lines, then save. header requires the store and the partner to belong
 * to the team, refuses a posted code already in use and gives an empty one the next code. lines
 * turns the posted goods JSON into bill_goods rows. save sums the line amounts into total_amount
 * and gives each line the bill id and the kind's stock sign. No stock figure is stored: goodsList
 * rescans the team's bill_goods for each goods and adds up base_count times stock_sign.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Routes of the stock-bill part: purchase, purchase-return, stock-in, stock-out and sales-return
 * bills (each a code, a submit and a detail route), the pre-purchase list, and the pickers of
 * goods, warehouses, customers, suppliers, storage locations and staff. Tables (all with team_id):
 * <ul>
 * <li>bill headers "purchase", "stockreturns", "warehouse" (the 入库单), "outbound", "marketreturns",
 * id NAME_id: NAME_code, user_id (who posted it), store_id, supplier_id or customer_id,
 * transport_id (seed "transports"), logist_id, logist_code, pay_id, cash_amount, deduct_amount,
 * real_amount, logist_fee, surveyor, agent_id, agent_name, ids, ids_money (the pay split as posted),
 * from_code, bill_marks (warehouse_marks / outbound_marks as posted), total_amount (number: the sum
 * of its lines' goods_amount), examine_status (0 waiting / 1 approved / 2 returned), share_code
 * (the key of its web page /api_jxc/share/bill?code=, which the bill's share address and QR code
 * open), create_time;</li>
 * <li>"bill_goods" (the goods lines of those bills, the stock ledger): bill_type (the header's
 * table name), bill_id, store_id, supplier_id, customer_id, goods_id, goods_name, unit, unit_desc,
 * unit_relation (base units in one unit), goods_count and goods_price (in that unit, as posted; the
 * price after the line's discount, which the app applies), goods_discount, goods_amount = count x
 * price, base_count = count x relation, stock_sign (+1 purchase, stock-in, sales return; -1
 * purchase return, stock-out; 0 pre-purchase), site_id, create_time. The stock of a goods in a
 * store is the sum of base_count x stock_sign of its lines; other parts' bills that move stock may
 * add lines of the same shape;</li>
 * <li>"pre_purchase" (the old purchase requests): purchase_code, supplier_id, store_id, bill_marks,
 * total_amount, examine_status, user_id, create_time; its lines in "bill_goods".</li>
 * </ul>
 * Reads the goods part's "goods" (goods_name, goods_code, mnemonic_code, goods_spec, goods_model,
 * goods_unit, goods_sub_unit, goods_unit_relation, goods_sub_unit2, goods_unit_relation1,
 * goods_price, goods_price1..3, goods_sub_price, goods_sub_price2, goods_cost_price, supplier_id,
 * goods_img), "store" (store_name, store_code, address), "site" (store_id, site_code, site_number),
 * "supplier", "customer" (customer_name, customer_code, logist_id, worker_id, preset_price),
 * "logist" (logist_name), "pay" (pay_name), and the account part's "member", "user", "department"
 * for the staff picker.
 */
class StockBillRoutes extends Routes {

    /** One kind of bill: header table, route folder, line prefix, partner, marks field, stock sign, code head, name. */
    static final class Kind {
        final String table;
        final String folder;
        final String prefix;
        final String partner;
        final String marks;
        final int sign;
        final String head;
        final String title;

        Kind(String table, String folder, String prefix, String partner, String marks, int sign, String head, String title) {
            this.table = table;
            this.folder = folder;
            this.prefix = prefix;
            this.partner = partner;
            this.marks = marks;
            this.sign = sign;
            this.head = head;
            this.title = title;
        }
    }

    static final Kind[] KINDS = {
            new Kind("purchase", "purchase", "ph", "supplier", "bill_marks", 1, "JH", "进货单"),
            new Kind("stockreturns", "Stockreturns", "sg", "supplier", "bill_marks", -1, "JT", "进货退货单"),
            new Kind("warehouse", "Warehouse", "wh", "supplier", "warehouse_marks", 1, "RK", "入库单"),
            new Kind("outbound", "Outbound", "ot", "customer", "outbound_marks", -1, "CK", "出库单"),
            new Kind("marketreturns", "Marketreturns", "mg", "customer", "bill_marks", 1, "XT", "销售退货单"),
    };

    private static final String[] POSTED = {"transport_id", "logist_id", "logist_code", "pay_id", "cash_amount",
            "deduct_amount", "real_amount", "logist_fee", "surveyor", "agent_id", "agent_name", "ids", "ids_money",
            "from_code"};

    @Override
    public void register(StandInServer s) {
        for (final Kind k : KINDS) {
            String base = "/api_jxc/" + k.folder + "/";
            s.route(base + "get_" + k.table + "_code", new Handler() {
                @Override
                public Object handle(Request r) throws Refusal {
                    Map<String, Object> me = r.member();
                    List<Map<String, Object>> bills = bills(r.store(), k, me.get("team_id"));
                    return ok("获取成功", rec(k.table + "_code", nextCode(r.store(), k.table, k.head, me.get("team_id")),
                            "pre_page", bills.isEmpty() ? 0 : bills.get(bills.size() - 1).get(k.table + "_id")));
                }
            });
            s.route(base + k.table + "_submit", new Handler() {
                @Override
                public Object handle(Request r) throws Refusal {
                    return submit(r, k);
                }
            });
            s.route(base + "get_" + k.table + "_info", new Handler() {
                @Override
                public Object handle(Request r) throws Refusal {
                    return info(r, k);
                }
            });
        }
        s.route("/api_jxc/share/bill", this::sharePage);
        s.route("/api_jxc/pre_purchase/get_pre_purchase_code", this::prePurchaseCode);
        s.route("/api_jxc/pre_purchase/prepurchase_submit", this::prePurchaseSubmit);
        s.route("/api_jxc/pre_purchase/get_prepurchase_list", this::prePurchases);
        s.route("/api_jxc/goods/get_goods_list", this::goodsList);
        s.route("/api_jxc/store/get_store_list", this::stores);
        s.route("/api_jxc/Customer/get_customer_list", this::customers);
        s.route("/api_jxc/supplier/get_supplier_list", this::suppliers);
        s.route("/api_jxc/brand/get_site_list", this::sites);
        s.route("/api_jxc/worker/get_worker_list", this::workers);
    }

    private static List<Map<String, Object>> bills(Store s, Kind k, Object teamId) {
        return s.table(k.table).where("team_id", teamId);
    }

    /** The team's next code of that table: head + date + a 3-digit number of the day. */
    private static String nextCode(Store s, String table, String head, Object teamId) {
        return nextCode(s, table, table.equals("pre_purchase") ? "purchase_code" : table + "_code", head, teamId);
    }

    /** A number as text without trailing zeros: 2.0 -> "2", 2.5 -> "2.5". */
    static String fmt(double d) {
        return new BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
    }

    private Object submit(Request r, Kind k) throws Refusal {
        Map<String, Object> me = r.member();
        Object team = me.get("team_id");
        Map<String, Object> bill = header(r, team, k.table, k.table + "_code", k.head, k.partner);
        for (String f : POSTED) {
            bill.put(f, r.param(f));
        }
        bill.put("bill_marks", r.param(k.marks));
        return ok("提交成功", save(r, me, k.table, bill, lines(r, team, "goods_data", "goods_count"), k.sign));
    }

    /** A new bill header of the posted store, partner and code (the team's next one when none is posted). */
    private static Map<String, Object> header(Request r, Object team, String table, String codeField, String head,
                                              String partner) throws Refusal {
        Store s = r.store();
        if (owned(s, "store", team, r.num("store_id")) == null) {
            throw refuse("请选择仓库");
        }
        if (owned(s, partner, team, r.num(partner + "_id")) == null) {
            throw refuse(partner.equals("supplier") ? "请选择供应商" : "请选择客户");
        }
        String code = r.param(codeField);
        if (code.isEmpty()) {
            code = nextCode(s, table, head, team);
        } else if (s.table(table).first("team_id", team, codeField, code) != null) {
            throw refuse("单号已存在");
        }
        return rec("team_id", team, codeField, code, "store_id", r.num("store_id"), partner + "_id", r.num(partner + "_id"));
    }

    /** Stores the header (with its total and state) and its lines; the answer the bill screens read. */
    private static Map<String, Object> save(Request r, Map<String, Object> me, String table, Map<String, Object> bill,
                                            List<Map<String, Object>> lines, int sign) {
        double total = 0;
        for (Map<String, Object> l : lines) {
            total += dbl(l.get("goods_amount"));
        }
        bill.put("user_id", me.get("user_id"));
        bill.put("total_amount", Double.valueOf(money(total)));
        bill.put("examine_status", 0);
        bill.put("share_code", Long.toHexString(StandInServer.RANDOM.nextLong()));
        bill.put("create_time", now());
        Object id = r.store().table(table).insert(bill).get(table + "_id");
        for (Map<String, Object> l : lines) {
            l.put("bill_type", table);
            l.put("bill_id", id);
            l.put("store_id", bill.get("store_id"));
            l.put("supplier_id", Store.num(bill.get("supplier_id")));
            l.put("customer_id", Store.num(bill.get("customer_id")));
            l.put("stock_sign", sign);
            r.store().table("bill_goods").insert(l);
        }
        return rec("pre_page", id, "next_page", 0, "auto_save", 1, "current_id", id);
    }

    /**
     * The posted goods (a JSON list in that field) as "bill_goods" lines; refuses an empty list,
     * goods the team does not have and a count of 0. A line without a price (the pre-purchase)
     * is priced at the goods' cost price; a line without a unit (the purchase return sends only
     * the relation) has the goods' unit of that relation.
     */
    private static List<Map<String, Object>> lines(Request r, Object team, String field, String countKey) throws Refusal {
        JsonArray goods;
        try {
            goods = JsonParser.parseString(r.param(field)).getAsJsonArray();
        } catch (RuntimeException e) {
            goods = new JsonArray();
        }
        if (goods.size() == 0) {
            throw refuse("请添加商品");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            Map<String, Object> row = owned(r.store(), "goods", team, str(g, "goods_id"));
            if (row == null) {
                throw refuse("商品不存在");
            }
            double count = dbl(str(g, countKey));
            if (count <= 0) {
                throw refuse("商品【" + row.get("goods_name") + "】的数量不能为0");
            }
            double price = g.has("goods_price") ? dbl(str(g, "goods_price")) : dbl(row.get("goods_cost_price"));
            double relation = dbl(str(g, "unit_relation")) > 0 ? dbl(str(g, "unit_relation")) : 1;
            String unit = str(g, "unit");
            for (Map<String, Object> u : unitList(row)) {
                unit = unit.isEmpty() && dbl(u.get("relation")) == relation ? Store.text(u.get("unit")) : unit;
            }
            out.add(rec("team_id", team, "goods_id", row.get("goods_id"), "goods_name", row.get("goods_name"),
                    "unit", unit, "unit_desc", str(g, "unit_desc"), "unit_relation", relation,
                    "goods_count", count, "goods_price", price,
                    "goods_discount", str(g, "goods_discount").isEmpty() ? "100" : str(g, "goods_discount"),
                    "goods_amount", Double.valueOf(money(count * price)), "base_count", count * relation,
                    "site_id", Store.num(str(g, "site_id")), "create_time", now()));
        }
        return out;
    }

    private Object info(Request r, Kind k) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> bill = owned(r.store(), k.table, me.get("team_id"), r.num(k.table + "_id"));
        if (bill == null) {
            throw refuse("单据不存在");
        }
        int id = Store.num(bill.get(k.table + "_id"));
        int pre = 0;
        int next = 0;
        for (Map<String, Object> b : bills(r.store(), k, me.get("team_id"))) {
            int other = Store.num(b.get(k.table + "_id"));
            if (other < id) {
                pre = other;
            } else if (other > id && next == 0) {
                next = other;
            }
        }
        return ok("获取成功", rec("pre_page", pre, "next_page", next, "bill_data", billData(r.server(), k, bill)));
    }

    /** A stored bill as the bill screens (and a review of it) read it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> billData(StandInServer srv, Kind k, Map<String, Object> bill) {
        Store s = srv.store();
        Object team = bill.get("team_id");
        String transport = "";
        for (Map<String, Object> t : (List<Map<String, Object>>) srv.seed("transports")) {
            if (Store.same(t.get("transport_id"), bill.get("transport_id"))) {
                transport = Store.text(t.get("transport_name"));
            }
        }
        Map<String, Object> out = rec("examine_status", bill.get("examine_status"),
                k.table + "_id", bill.get(k.table + "_id"), k.table + "_code", bill.get(k.table + "_code"),
                "store_id", bill.get("store_id"), "store_name", name(s, "store", team, bill.get("store_id")),
                k.partner + "_id", bill.get(k.partner + "_id"),
                k.partner + "_name", name(s, k.partner, team, bill.get(k.partner + "_id")),
                "transport_id", Store.num(bill.get("transport_id")), "transport_name", transport,
                "logist_id", Store.num(bill.get("logist_id")), "logist_name", name(s, "logist", team, bill.get("logist_id")),
                "logist_code", bill.get("logist_code"),
                "pay_id", Store.num(bill.get("pay_id")), "pay_name", name(s, "pay", team, bill.get("pay_id")),
                "cash_amount", bill.get("cash_amount"), "deduct_amount", bill.get("deduct_amount"),
                "real_amount", bill.get("real_amount"), "logist_fee", bill.get("logist_fee"),
                "surveyor", bill.get("surveyor"), "total_amount", money(dbl(bill.get("total_amount"))),
                k.marks, bill.get("bill_marks"), "cre_time", bill.get("create_time"),
                "share", rec("share_url", srv.origin() + "/api_jxc/share/bill?code=" + bill.get("share_code"),
                        "title", k.title + " " + bill.get(k.table + "_code"),
                        "desc", "合计 ￥" + money(dbl(bill.get("total_amount"))), "img_url", ""));
        List<Map<String, Object>> goods = new ArrayList<>();
        String p = k.prefix + "_";
        for (Map<String, Object> l : s.table("bill_goods").where("bill_type", k.table, "bill_id", bill.get(k.table + "_id"))) {
            Map<String, Object> line = units(s.table("goods").get(l.get("goods_id")));
            line.put("goods_id", l.get("goods_id"));
            line.put("goods_name", l.get("goods_name"));
            line.put("site_id", l.get("site_id"));
            line.put("site_number", name(s, "site", team, l.get("site_id"), "site_number"));
            line.put(p + "goods_count", fmt(dbl(l.get("goods_count"))));
            line.put(p + "goods_price", fmt(dbl(l.get("goods_price"))));
            line.put(p + "goods_discount", l.get("goods_discount"));
            line.put(p + "goods_amount", money(dbl(l.get("goods_amount"))));
            line.put(p + "unit", l.get("unit"));
            line.put(p + "unit_desc", l.get("unit_desc"));
            line.put(p + "unit_count", l.get("goods_count"));
            line.put(p + "unit_price", l.get("goods_price"));
            line.put(p + "unit_relation", l.get("unit_relation"));
            if (k.table.equals("warehouse")) {
                line.put("wh_goods_site", l.get("site_id"));
            }
            goods.add(line);
        }
        out.put("goods", goods);
        return out;
    }

    /**
     * The goods' spec, model, picture and units as bill lines read them; a sub unit only with its
     * relation (the base units in one sub unit; sub unit 2 holds goods_unit_relation1 sub units).
     */
    private static Map<String, Object> units(Map<String, Object> g) {
        Map<String, Object> out = rec();
        if (g == null) {
            return out;
        }
        out.put("goods_spec", Store.text(g.get("goods_spec")));
        out.put("goods_model", Store.text(g.get("goods_model")));
        out.put("goods_img", Store.text(g.get("goods_img")));
        if (!Store.text(g.get("goods_unit")).isEmpty()) {
            out.put("goods_unit", Store.text(g.get("goods_unit")));
        }
        double rel = dbl(g.get("goods_unit_relation"));
        double rel1 = dbl(g.get("goods_unit_relation1"));
        if (!Store.text(g.get("goods_sub_unit")).isEmpty() && rel > 0) {
            out.put("goods_sub_unit", g.get("goods_sub_unit"));
            out.put("goods_unit_relation", fmt(rel));
            if (!Store.text(g.get("goods_sub_unit2")).isEmpty() && rel1 > 0) {
                out.put("goods_sub_unit2", g.get("goods_sub_unit2"));
                out.put("goods_unit_relation1", fmt(rel1));
            }
        }
        return out;
    }

    /** The web page of a bill that its share address (and QR code) opens; no login needed, the code is its key. */
    @SuppressWarnings("unchecked")
    private Object sharePage(Request r) throws Refusal {
        for (Kind k : KINDS) {
            Map<String, Object> bill = r.param("code").isEmpty() ? null : r.store().table(k.table).first("share_code", r.param("code"));
            if (bill != null) {
                Map<String, Object> d = billData(r.server(), k, bill);
                StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                        .append(esc(k.title)).append("</title></head><body><h3>").append(esc(k.title)).append(' ')
                        .append(esc(d.get(k.table + "_code"))).append("</h3><p>仓库：").append(esc(d.get("store_name")))
                        .append("　").append(k.partner.equals("supplier") ? "供应商：" : "客户：")
                        .append(esc(d.get(k.partner + "_name"))).append("</p><table border=\"1\" cellspacing=\"0\">")
                        .append("<tr><th>商品</th><th>数量</th><th>单位</th><th>单价</th><th>金额</th></tr>");
                for (Map<String, Object> g : (List<Map<String, Object>>) d.get("goods")) {
                    String p = k.prefix + "_";
                    h.append("<tr><td>").append(esc(g.get("goods_name"))).append("</td><td>").append(esc(g.get(p + "goods_count")))
                            .append("</td><td>").append(esc(g.get(p + "unit"))).append("</td><td>").append(esc(g.get(p + "goods_price")))
                            .append("</td><td>").append(esc(g.get(p + "goods_amount"))).append("</td></tr>");
                }
                h.append("</table><p>合计：￥").append(esc(d.get("total_amount"))).append("</p></body></html>");
                return new Raw("text/html; charset=utf-8", h.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        throw refuse("单据不存在");
    }

    private static String esc(Object v) {
        return Store.text(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Object prePurchaseCode(Request r) throws Refusal {
        return ok("获取成功", rec("purchase_code", nextCode(r.store(), "pre_purchase", "YG", r.member().get("team_id"))));
    }

    private Object prePurchaseSubmit(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Object team = me.get("team_id");
        Map<String, Object> bill = header(r, team, "pre_purchase", "purchase_code", "YG", "supplier");
        bill.put("bill_marks", r.param("bill_marks"));
        save(r, me, "pre_purchase", bill, lines(r, team, "goods", "ph_goods_count"), 0);
        return ok("提交成功", null);
    }

    /** The team's pre-purchases waiting (examine_status 0) or reviewed (1: approved or refused), newest first. */
    private Object prePurchases(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Store s = r.store();
        Object team = me.get("team_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.table("pre_purchase").where("team_id", team)) {
            if ((Store.num(b.get("examine_status")) == 0) != (r.num("examine_status") == 0)) {
                continue;
            }
            out.add(rec("pre_purchase_id", b.get("pre_purchase_id"), "purchase_code", b.get("purchase_code"),
                    "supplier_name", name(s, "supplier", team, b.get("supplier_id")),
                    "store_name", name(s, "store", team, b.get("store_id")),
                    "total_amount", money(dbl(b.get("total_amount"))), "create_time", b.get("create_time")));
        }
        Collections.reverse(out);
        return ok("获取成功", r.page(out));
    }

    /** Whether any of the fields of the row holds the search text (case ignored); an empty text matches. */
    private static boolean matches(Map<String, Object> row, String text, String... fields) {
        if (text.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (Store.text(row.get(f)).toLowerCase().contains(text.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** The team's records of the table that match memory_code on those fields, one page. */
    private static List<Map<String, Object>> search(Request r, String table, String... fields) throws Refusal {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : r.store().table(table).where("team_id", r.member().get("team_id"))) {
            if (matches(row, r.param("memory_code"), fields)) {
                out.add(row);
            }
        }
        return r.page(out);
    }

    /**
     * Goods for a bill: memory_code searches name, mnemonic, barcode, spec and model; g_bill 1
     * (the picker's 全部商品 unticked) keeps the goods of the posted supplier or customer (a
     * supplier's own goods, and goods on bills with them). Each row has the stock (in all stores,
     * or in the posted store_id) in the unit last billed with the partner, that unit and price,
     * the last purchase price and the unit list.
     */
    private Object goodsList(Request r) throws Refusal {
        Object team = r.member().get("team_id");
        Store s = r.store();
        int supplier = r.num("supplier_id");
        int customer = r.num("customer_id");
        boolean own = r.num("g_bill") == 1 && supplier + customer > 0;
        List<Map<String, Object>> ledger = s.table("bill_goods").where("team_id", team);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : s.table("goods").where("team_id", team)) {
            Object id = g.get("goods_id");
            double stock = 0;
            double storeStock = 0;
            Map<String, Object> last = null;
            double lastPurchase = 0;
            for (Map<String, Object> l : ledger) {
                if (!Store.same(l.get("goods_id"), id)) {
                    continue;
                }
                double moved = dbl(l.get("base_count")) * Store.num(l.get("stock_sign"));
                stock += moved;
                storeStock += Store.same(l.get("store_id"), r.num("store_id")) ? moved : 0;
                if (supplier > 0 && Store.same(l.get("supplier_id"), supplier)
                        || customer > 0 && Store.same(l.get("customer_id"), customer)) {
                    last = l;
                }
                if (Store.same(l.get("bill_type"), "purchase")) {
                    lastPurchase = dbl(l.get("goods_price"));
                }
            }
            boolean mine = last != null || supplier > 0 && Store.same(g.get("supplier_id"), supplier);
            if (own && !mine || !matches(g, r.param("memory_code"), "goods_name", "mnemonic_code", "goods_code",
                    "goods_spec", "goods_model", "goods_tag", "goods_sub_tag", "goods_sub_tag2")) {
                continue;
            }
            Map<String, Object> row = units(g);
            double relation = last == null ? 1 : dbl(last.get("unit_relation"));
            row.put("goods_id", Store.num(id));
            row.put("supplier_id", Store.num(g.get("supplier_id")));
            for (String f : new String[]{"goods_name", "goods_tag", "goods_price", "goods_price1",
                    "goods_price2", "goods_price3", "goods_cost_price"}) {
                row.put(f, Store.text(g.get(f)));
            }
            row.put("goods_ph_price", Store.text(g.get("goods_cost_price")));
            row.put("goods_count", stock / relation);
            row.put("store_g_count", storeStock);
            row.put("store_name", name(s, "store", team, r.num("store_id")));
            row.put("last_goods_price", last == null ? 0 : dbl(last.get("goods_price")));
            row.put("last_goods_unit", last == null ? Store.text(g.get("goods_unit")) : last.get("unit"));
            row.put("ph_goods_discount", last == null ? "" : last.get("goods_discount"));
            row.put("sc_last_price", lastPurchase);
            row.put("unit_list", unitList(g));
            rows.add(row);
        }
        return ok("获取成功", r.page(rows));
    }

    /** The goods' units (base, sub, sub 2) with their relation to the base unit and their price. */
    private static List<Map<String, Object>> unitList(Map<String, Object> g) {
        List<Map<String, Object>> out = new ArrayList<>();
        String unit = Store.text(g.get("goods_unit"));
        double price = dbl(g.get("goods_price"));
        out.add(rec("unit", unit, "unit_desc", unit, "relation", 1, "price", price));
        double rel = dbl(g.get("goods_unit_relation"));
        if (!Store.text(g.get("goods_sub_unit")).isEmpty() && rel > 0) {
            String sub = Store.text(g.get("goods_sub_unit"));
            double subPrice = dbl(g.get("goods_sub_price"));
            out.add(rec("unit", sub, "unit_desc", "1" + sub + "=" + fmt(rel) + unit, "relation", rel,
                    "price", subPrice > 0 ? subPrice : price * rel));
            double rel1 = dbl(g.get("goods_unit_relation1"));
            if (!Store.text(g.get("goods_sub_unit2")).isEmpty() && rel1 > 0) {
                String sub2 = Store.text(g.get("goods_sub_unit2"));
                double sub2Price = dbl(g.get("goods_sub_price2"));
                out.add(rec("unit", sub2, "unit_desc", "1" + sub2 + "=" + fmt(rel1) + sub, "relation", rel * rel1,
                        "price", sub2Price > 0 ? sub2Price : price * rel * rel1));
            }
        }
        return out;
    }

    private Object stores(Request r) throws Refusal {
        return ok("获取成功", search(r, "store", "store_name", "mnemonic_code", "store_code"));
    }

    /** Suppliers as stored, their ids as numbers, with the name of their logistics company. */
    private Object suppliers(Request r) throws Refusal {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : search(r, "supplier", "supplier_name", "mnemonic_code", "supplier_code")) {
            Map<String, Object> copy = rec();
            copy.putAll(row);
            for (String f : new String[]{"supplier_id", "logist_id", "brand_id", "abstract_id"}) {
                copy.put(f, Store.num(row.get(f)));
            }
            copy.put("logist_name", name(r.store(), "logist", row.get("team_id"), row.get("logist_id")));
            out.add(copy);
        }
        return ok("获取成功", out);
    }

    /**
     * Customers as stored (this path is also the customer picker's of the sales bills), their ids
     * and numbers as numbers, with their logistics, salesman (the agent of their bills) and price
     * tier.
     */
    private Object customers(Request r) throws Refusal {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : search(r, "customer", "customer_name", "mnemonic_code", "customer_code")) {
            Map<String, Object> c = rec();
            c.putAll(row);
            for (String f : new String[]{"customer_id", "logist_id", "worker_id", "preset_price", "customer_region", "abstract_id"}) {
                c.put(f, Store.num(row.get(f)));
            }
            Map<String, Object> agent = r.store().table("user").get(row.get("worker_id"));
            c.put("logist_name", name(r.store(), "logist", row.get("team_id"), row.get("logist_id")));
            c.put("agent_id", agent == null ? 0 : agent.get("user_id"));
            c.put("agent_name", agent == null ? "" : agent.get("user_name"));
            out.add(c);
        }
        return ok("获取成功", out);
    }

    /** Storage locations of the team, of the posted warehouse when one is posted. */
    private Object sites(Request r) throws Refusal {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : r.store().table("site").where("team_id", r.member().get("team_id"))) {
            if (r.num("store_id") == 0 || Store.same(row.get("store_id"), r.num("store_id"))) {
                out.add(rec("site_id", row.get("site_id"), "site_code", row.get("site_code"),
                        "site_number", row.get("site_number"), "store_id", Store.num(row.get("store_id"))));
            }
        }
        return ok("获取成功", r.page(out));
    }

    /** The team's members as staff (worker_id = user_id) with their department and what they owe on loans; memory_code searches name and mobile. */
    private Object workers(Request r) throws Refusal {
        Store s = r.store();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.table("member").where("team_id", r.member().get("team_id"))) {
            Map<String, Object> u = s.table("user").get(m.get("user_id"));
            if (u != null && matches(u, r.param("memory_code"), "user_name", "mobile")) {
                Map<String, Object> dep = s.table("department").get(m.get("department_id"));
                out.add(rec("worker_id", u.get("user_id"), "worker_real_name", u.get("user_name"),
                        "department_id", Store.num(m.get("department_id")),
                        "department_name", dep == null ? "" : dep.get("department_name"),
                        "worker_receivable_amount", money(FinanceRoutes.lent(s, m.get("team_id"), u.get("user_id")))));
            }
        }
        return ok("获取成功", r.page(out));
    }
}
