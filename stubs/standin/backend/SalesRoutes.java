package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the sales part: sales bills (销售单) with their drafts, receipts list and printing, the
 * team's cloud printers, sales orders (销售订单) and quotations (报价单). Tables (all with team_id,
 * user_id = who posted it, create_time):
 * <ul>
 * <li>"market" (销售单), id market_id: market_code, customer_id, store_id, agent_id, agent_name,
 * logist_id, logist_code, transport_id, pay_id, ids, ids_money (the pay split as posted),
 * cash_amount (received on the bill), deduct_amount (discount), total_amount (number: the sum of
 * its lines), real_amount (number: what the customer still owes on it, total_amount −
 * deduct_amount − cash_amount), bill_money (number: the sales amount the workbench chart sums,
 * total_amount once posted, 0 on a draft), logist_fee, delivery_man, from_code, bill_marks,
 * bill_time (yyyy-MM-dd), examine_status (3 draft, 0 waiting for review, 1 reviewed),
 * print_count, share_code (key of its page /api_jxc/share/sales?code=);</li>
 * <li>"marketorder" (销售订单) and "offerorder" (报价单), id NAME_id: NAME_code, customer_id,
 * store_id, transport_id, logist_id, logist_code, pay_id, cash_amount, deduct_amount, real_amount,
 * logist_fee, from_code, delivery_man, bill_marks, examine_status (as posted), total_amount,
 * share_code;</li>
 * <li>their goods lines in the stock-bill part's "bill_goods" (bill_type = the table name, the
 * fields StockBillRoutes lists): stock_sign −1 on a posted sales bill, 0 on a draft, an order or a
 * quotation;</li>
 * <li>"printer", id printer_id: printer_name, device_id, device_code, is_default (1: the team's
 * default, one at most);</li>
 * <li>"print_job", id print_job_id: market_id = the id of the bill of any type, printer_id (a print of it).</li>
 * </ul>
 * marketData(srv, bill) is a "market" record as Market/get_market_info answers it (bill_data).
 * Reads the goods part's "customer", "store", "goods", "logist", "pay" and the customer picker,
 * staff picker and goods picker of the stock-bill part.
 */
class SalesRoutes extends Routes {

    /**
     * A sales table: the stock-bill part's bill kind (for its billData), its code head and its
     * goods' line prefix.
     */
    private static final StockBillRoutes.Kind MARKET = new StockBillRoutes.Kind("market", "Market", "mg", "customer",
            "bill_marks", -1, "XS", "销售单");
    private static final StockBillRoutes.Kind ORDER = new StockBillRoutes.Kind("marketorder", "market_order", "mg",
            "customer", "bill_marks", 0, "XD", "销售订单");
    private static final StockBillRoutes.Kind OFFER = new StockBillRoutes.Kind("offerorder", "Offerorder", "of",
            "customer", "bill_marks", 0, "BJ", "报价单");
    private static final int DRAFT = 3;

    @Override
    public void register(StandInServer s) {
        s.route("/api_jxc/Market/get_market_code", this::marketCode);
        s.route("/api_jxc/Market/get_market_info", r -> info(r, MARKET));
        s.route("/api_jxc/Market/market_submit", this::marketSubmit);
        s.route("/api_jxc/market/review_market_order", this::postDraft);
        s.route("/api_jxc//market/order_list", this::drafts);
        s.route("/api_jxc//market/bill_list3", this::receipts);
        s.route("/api_jxc/market/market_print", this::print);
        s.route("/api_jxc/printer/get_printer_list", this::printers);
        s.route("/api_jxc/printer/printer_save", this::savePrinter);
        s.route("/api_jxc/market_order/get_market_order_code", r -> code(r, ORDER));
        s.route("/api_jxc/market_order/market_order_submit", r -> submit(r, ORDER));
        s.route("/api_jxc/market_order/get_market_order_info", r -> info(r, ORDER));
        s.route("/api_jxc/Offerorder/get_offerorder_code", r -> code(r, OFFER));
        s.route("/api_jxc/Offerorder/offerorder_submit", r -> submit(r, OFFER));
        s.route("/api_jxc/Offerorder/get_offerorder_info", r -> info(r, OFFER));
        s.route("/api_jxc/share/sales", this::sharePage);
    }

    /** The team's records of the table that page through (drafts left out), oldest first. */
    private static List<Map<String, Object>> paged(Store s, String table, Object team) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.table(table).where("team_id", team)) {
            if (!table.equals("market") || Store.num(b.get("examine_status")) != DRAFT) {
                out.add(b);
            }
        }
        return out;
    }

    private static String nextCode(Store s, StockBillRoutes.Kind k, Object team) {
        return nextCode(s, k.table, k.table + "_code", k.head, team);
    }

    private static int last(List<Map<String, Object>> bills, String idField) {
        return bills.isEmpty() ? 0 : Store.num(bills.get(bills.size() - 1).get(idField));
    }

    private Object code(Request r, StockBillRoutes.Kind k) throws Refusal {
        Object team = r.member().get("team_id");
        return ok("获取成功", rec(k.table + "_code", nextCode(r.store(), k, team),
                "pre_page", last(paged(r.store(), k.table, team), k.table + "_id")));
    }

    /** The next code, the last bill, and the team's warehouses (the first is the new bill's). */
    private Object marketCode(Request r) throws Refusal {
        Object team = r.member().get("team_id");
        List<Map<String, Object>> stores = new ArrayList<>();
        for (Map<String, Object> st : r.store().table("store").where("team_id", team)) {
            stores.add(rec("store_id", st.get("store_id"), "store_name", st.get("store_name")));
        }
        return ok("获取成功", rec("market_code", nextCode(r.store(), MARKET, team),
                "pre_page", last(paged(r.store(), "market", team), "market_id"), "store_list", stores));
    }

    /**
     * The posted goods as "bill_goods" lines. A line's amount is goods_count x goods_price as
     * posted; its count in its unit is unit_count (goods_count when that is 0), its unit that of
     * the goods with the posted unit_relation (1 when none). A quotation's line needs no count:
     * its price is the posted unit_price.
     */
    private static List<Map<String, Object>> lines(Request r, Object team, boolean quote) throws Refusal {
        JsonArray goods;
        try {
            goods = JsonParser.parseString(r.param("goods_data")).getAsJsonArray();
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
            double amount = dbl(str(g, "goods_count")) * dbl(str(g, "goods_price"));
            double count = dbl(str(g, "unit_count")) > 0 ? dbl(str(g, "unit_count")) : dbl(str(g, "goods_count"));
            if (count <= 0 && !quote) {
                throw refuse("商品【" + row.get("goods_name") + "】的数量不能为0");
            }
            double price = count > 0 ? amount / count : dbl(str(g, "unit_price"));
            double relation = dbl(str(g, "unit_relation")) > 0 ? dbl(str(g, "unit_relation")) : 1;
            String unit = relation == 1 && !Store.text(row.get("goods_unit")).isEmpty() ? Store.text(row.get("goods_unit")) : str(g, "unit");
            if (relation > 1 && relation == dbl(row.get("goods_unit_relation"))) {
                unit = Store.text(row.get("goods_sub_unit"));
            } else if (relation > 1 && relation == dbl(row.get("goods_unit_relation")) * dbl(row.get("goods_unit_relation1"))) {
                unit = Store.text(row.get("goods_sub_unit2"));
            }
            out.add(rec("team_id", team, "goods_id", row.get("goods_id"), "goods_name", row.get("goods_name"),
                    "unit", unit, "unit_desc", str(g, "unit_desc"), "unit_relation", relation, "goods_count", count,
                    "goods_price", Double.valueOf(StockBillRoutes.fmt(price)),
                    "goods_discount", str(g, "goods_discount").isEmpty() ? "100" : str(g, "goods_discount"),
                    "goods_amount", Double.valueOf(money(amount)), "base_count", count * relation,
                    "site_id", Store.num(str(g, "site_id")), "create_time", now()));
        }
        return out;
    }

    /** Replaces the bill's goods lines. */
    private static void putLines(Store s, String table, Map<String, Object> bill, List<Map<String, Object>> lines, int sign) {
        Object id = bill.get(table + "_id");
        for (Map<String, Object> old : s.table("bill_goods").where("bill_type", table, "bill_id", id)) {
            s.table("bill_goods").delete(old.get("bill_goods_id"));
        }
        double total = 0;
        for (Map<String, Object> l : lines) {
            total += dbl(l.get("goods_amount"));
            l.put("bill_type", table);
            l.put("bill_id", id);
            l.put("store_id", bill.get("store_id"));
            l.put("supplier_id", 0);
            l.put("customer_id", bill.get("customer_id"));
            l.put("stock_sign", sign);
            s.table("bill_goods").insert(l);
        }
        bill.put("total_amount", Double.valueOf(money(total)));
    }

    /** Sets the stock sign of the bill's lines. */
    private static void sign(Store s, String table, Object id, int sign) {
        for (Map<String, Object> l : s.table("bill_goods").where("bill_type", table, "bill_id", id)) {
            l.put("stock_sign", sign);
        }
    }

    /** The team's customer and warehouse of the request; refuses the one missing (a draft may lack both). */
    private static void partners(Request r, Object team, boolean draft) throws Refusal {
        if (!draft && owned(r.store(), "customer", team, r.num("customer_id")) == null) {
            throw refuse("请选择客户");
        }
        if (!draft && owned(r.store(), "store", team, r.num("store_id")) == null) {
            throw refuse("请选择仓库");
        }
    }

    /**
     * A sales bill: a new one, a draft (examine_status 3: not moving stock), or a change of a
     * bill not yet reviewed (its market_id, or its market_code, posted). Its receivable is
     * computed from its lines.
     */
    private Object marketSubmit(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Object team = me.get("team_id");
        Store s = r.store();
        boolean draft = r.num("examine_status") == DRAFT;
        partners(r, team, draft);
        String code = r.param("market_code").isEmpty() ? nextCode(s, MARKET, team) : r.param("market_code");
        Map<String, Object> same = s.table("market").first("team_id", team, "market_code", code);
        Map<String, Object> bill = r.num("market_id") == 0 ? same : owned(s, "market", team, r.num("market_id"));
        if (r.num("market_id") != 0 && bill == null || same != null && same != bill) {
            throw refuse(bill == null ? "单据不存在" : "单号已存在");
        }
        if (bill != null && Store.num(bill.get("examine_status")) == 1) {
            throw refuse("单据已审核，不能修改");
        }
        List<Map<String, Object>> lines = lines(r, team, false);
        if (bill == null) {
            bill = s.table("market").insert(rec("team_id", team, "user_id", me.get("user_id"), "print_count", 0,
                    "share_code", Long.toHexString(StandInServer.RANDOM.nextLong()), "create_time", now()));
        }
        for (String f : new String[]{"customer_id", "store_id", "agent_id", "logist_id", "transport_id", "pay_id"}) {
            bill.put(f, r.num(f));
        }
        for (String f : new String[]{"agent_name", "logist_code", "ids", "ids_money", "delivery_man", "from_code", "bill_marks"}) {
            bill.put(f, r.param(f));
        }
        for (String f : new String[]{"cash_amount", "deduct_amount", "logist_fee"}) {
            bill.put(f, money(dbl(r.param(f))));
        }
        bill.put("market_code", code);
        bill.put("bill_time", r.param("bill_time").matches("\\d{4}-\\d{2}-\\d{2}") ? r.param("bill_time") : LocalDate.now().toString());
        bill.put("examine_status", draft ? DRAFT : 0);
        putLines(s, "market", bill, lines, draft ? 0 : -1);
        double total = dbl(bill.get("total_amount"));
        bill.put("real_amount", Double.valueOf(money(total - dbl(bill.get("deduct_amount")) - dbl(bill.get("cash_amount")))));
        bill.put("bill_money", draft ? 0 : total);
        if (draft) {
            return ok("草稿保存成功", null);
        }
        int id = Store.num(bill.get("market_id"));
        return ok("提交成功", rec("current_id", id, "pre_page", id, "next_page", 0, "auto_save", 1));
    }

    /** 草稿过账: the draft becomes a bill waiting for review and moves stock. */
    private Object postDraft(Request r) throws Refusal {
        Object team = r.member().get("team_id");
        Map<String, Object> bill = owned(r.store(), "market", team, r.num("market_id"));
        if (bill == null || Store.num(bill.get("examine_status")) != DRAFT) {
            throw refuse(bill == null ? "单据不存在" : "该单据不是草稿");
        }
        if (owned(r.store(), "customer", team, bill.get("customer_id")) == null) {
            throw refuse("请选择客户");
        }
        if (owned(r.store(), "store", team, bill.get("store_id")) == null) {
            throw refuse("请选择仓库");
        }
        bill.put("examine_status", 0);
        bill.put("bill_money", bill.get("total_amount"));
        sign(r.store(), "market", bill.get("market_id"), -1);
        return ok("过账成功", null);
    }

    private Object info(Request r, StockBillRoutes.Kind k) throws Refusal {
        Object team = r.member().get("team_id");
        String idField = k.table + "_id";
        Map<String, Object> bill = owned(r.store(), k.table, team, r.num(idField));
        if (bill == null) {
            throw refuse("单据不存在");
        }
        int id = Store.num(bill.get(idField));
        int pre = 0;
        int next = 0;
        for (Map<String, Object> b : paged(r.store(), k.table, team)) {
            int other = Store.num(b.get(idField));
            pre = other < id ? other : pre;
            next = other > id && next == 0 ? other : next;
        }
        Map<String, Object> data = k == MARKET ? marketData(r.server(), bill) : orderData(r.server(), k, bill);
        return ok("获取成功", rec("pre_page", pre, "next_page", next, "bill_data", data));
    }

    /** A stored sales bill as Market/get_market_info answers it (its bill_data). */
    static Map<String, Object> marketData(StandInServer srv, Map<String, Object> bill) {
        Map<String, Object> d = common(srv, MARKET, bill);
        Map<String, Object> c = owned(srv.store(), "customer", bill.get("team_id"), bill.get("customer_id"));
        String address = c == null ? "" : Store.text(c.get("customer_recevier_address"));
        String tel = c == null ? "" : Store.text(c.get("customer_unit_mobile"));
        d.putAll(rec("agent_id", bill.get("agent_id"), "agent_name", bill.get("agent_name"),
                "delivery_man", bill.get("delivery_man"), "bill_time", bill.get("bill_time"),
                "print_count", bill.get("print_count"), "ids", bill.get("ids"), "ids_money", bill.get("ids_money"),
                "real_amount", money(dbl(bill.get("real_amount"))),
                "customer_unit_mobile", tel, "sc_tel", tel,
                "sc_address", address.isEmpty() && c != null ? Store.text(c.get("address")) : address));
        return d;
    }

    /** A sales order or quotation as its screen reads it: lines under goods_list, the freight in whole yuan. */
    private static Map<String, Object> orderData(StandInServer srv, StockBillRoutes.Kind k, Map<String, Object> bill) {
        Map<String, Object> d = common(srv, k, bill);
        d.put("goods_list", d.remove("goods"));
        d.put("logist_fee", Store.num(bill.get("logist_fee")));
        return d;
    }

    /**
     * The stock-bill part's form of a bill, with amounts as money and the address of this part's
     * share page.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> common(StandInServer srv, StockBillRoutes.Kind k, Map<String, Object> bill) {
        Map<String, Object> d = StockBillRoutes.billData(srv, k, bill);
        for (String f : new String[]{"cash_amount", "deduct_amount", "real_amount", "logist_fee"}) {
            d.put(f, money(dbl(bill.get(f))));
        }
        ((Map<String, Object>) d.get("share")).put("share_url", srv.origin() + "/api_jxc/share/sales?code=" + bill.get("share_code"));
        return d;
    }

    /** A sales order or quotation (its code is the team's next one when none is posted). */
    private Object submit(Request r, StockBillRoutes.Kind k) throws Refusal {
        Map<String, Object> me = r.member();
        Object team = me.get("team_id");
        Store s = r.store();
        if (owned(s, "customer", team, r.num("customer_id")) == null) {
            throw refuse("请选择客户");
        }
        if (k == ORDER && owned(s, "store", team, r.num("store_id")) == null) {
            throw refuse("请选择仓库");
        }
        String codeField = k.table + "_code";
        String code = r.param(codeField).isEmpty() ? nextCode(s, k, team) : r.param(codeField);
        if (s.table(k.table).first("team_id", team, codeField, code) != null) {
            throw refuse("单号已存在");
        }
        List<Map<String, Object>> lines = lines(r, team, k == OFFER);
        Map<String, Object> bill = rec("team_id", team, "user_id", me.get("user_id"), codeField, code,
                "share_code", Long.toHexString(StandInServer.RANDOM.nextLong()), "create_time", now());
        for (String f : new String[]{"customer_id", "store_id", "transport_id", "logist_id", "pay_id", "examine_status"}) {
            bill.put(f, r.num(f));
        }
        for (String f : new String[]{"logist_code", "cash_amount", "deduct_amount", "real_amount", "logist_fee",
                "from_code", "delivery_man", "bill_marks"}) {
            bill.put(f, r.param(f));
        }
        bill = s.table(k.table).insert(bill);
        putLines(s, k.table, bill, lines, 0);
        int id = Store.num(bill.get(k.table + "_id"));
        return ok("提交成功", rec(k.table + "_id", id, "current_id", id, "pre_page", id, "next_page", 0, "auto_save", 1));
    }

    private static String day(Object seconds) {
        return Instant.ofEpochSecond(Store.num(seconds)).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** A list row of a sales bill: its customer, address, phone and receivable. */
    private static Map<String, Object> row(StandInServer srv, Map<String, Object> b) {
        Map<String, Object> d = marketData(srv, b);
        return rec("market_id", b.get("market_id"), "market_code", b.get("market_code"), "customer_id", b.get("customer_id"),
                "customer_name", d.get("customer_name"), "store_id", b.get("store_id"), "store_name", d.get("store_name"),
                "sc_address", d.get("sc_address"), "sc_tel", d.get("sc_tel"), "real_amount", d.get("real_amount"),
                "total_amount", d.get("total_amount"), "bill_time", b.get("bill_time"), "print_count", b.get("print_count"),
                "examine_status", b.get("examine_status"), "days", day(b.get("create_time")));
    }

    /** The caller's drafts whose bill_time lies in [start_time, end_time], newest first, one page. */
    private Object drafts(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        String from = r.param("start_time");
        String to = r.param("end_time").isEmpty() ? "9999-99-99" : r.param("end_time");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : r.store().table("market").where("team_id", me.get("team_id"),
                "user_id", me.get("user_id"), "examine_status", DRAFT)) {
            String t = Store.text(b.get("bill_time"));
            if (t.compareTo(from) >= 0 && t.compareTo(to) <= 0) {
                out.add(0, row(r.server(), b));
            }
        }
        int limit = r.num("limit") > 0 ? r.num("limit") : 10;
        return ok("获取成功", rec("total", out.size(), "per_page", limit, "current_page", String.valueOf(Math.max(1, r.num("page"))),
                "data", r.page(out)));
    }

    /** The team's sales bills (no drafts) whose customer or code holds keywords, newest first, one page in days. */
    private Object receipts(Request r) throws Refusal {
        Object team = r.member().get("team_id");
        String key = r.param("keywords");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : paged(r.store(), "market", team)) {
            Map<String, Object> row = row(r.server(), b);
            if ((Store.text(row.get("customer_name")) + "\n" + Store.text(b.get("market_code"))).contains(key)) {
                rows.add(0, row);
            }
        }
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Map<String, Object> row : r.page(rows)) {
            days.computeIfAbsent(Store.text(row.get("days")), d -> new ArrayList<>()).add(row);
        }
        return ok("获取成功", new ArrayList<>(days.values()));
    }

    /** Prints a bill of any type on the posted printer, or the team's default one: a print job, one more print. */
    private Object print(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Object team = me.get("team_id");
        Store s = r.store();
        // the app prints every bill through this call; bill ids are one sequence over all their tables
        Map<String, Object> bill = null;
        for (FinanceRoutes.Bill b : FinanceRoutes.BILLS) {
            bill = bill == null ? owned(s, b.table, team, r.num("market_id")) : bill;
        }
        if (bill == null) {
            throw refuse("单据不存在");
        }
        Map<String, Object> printer = r.num("printer_id") != 0 ? owned(s, "printer", team, r.num("printer_id"))
                : s.table("printer").first("team_id", team, "is_default", 1);
        if (printer == null) {
            throw refuse(s.table("printer").where("team_id", team).isEmpty() ? "请先添加打印机" : "请先设置默认打印机");
        }
        s.table("print_job").insert(rec("team_id", team, "user_id", me.get("user_id"), "market_id", r.num("market_id"),
                "printer_id", printer.get("printer_id"), "create_time", now()));
        bill.put("print_count", Store.num(bill.get("print_count")) + 1);
        return ok("已发送到打印机【" + printer.get("printer_name") + "】", null);
    }

    private Object printers(Request r) throws Refusal {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : r.store().table("printer").where("team_id", r.member().get("team_id"))) {
            Map<String, Object> row = new LinkedHashMap<>(p);
            row.put("create_time", Store.text(p.get("create_time")));
            out.add(row);
        }
        return ok("获取成功", r.page(out));
    }

    /** Adds a printer, or changes the posted printer_id; a default one makes the others not default. */
    private Object savePrinter(Request r) throws Refusal {
        Object team = r.member().get("team_id");
        Store s = r.store();
        String name = r.need("printer_name", "请输入打印机名称");
        String device = r.need("device_id", "请输入打印机编号");
        String key = r.need("device_code", "请输入打印机识别码");
        Map<String, Object> p = r.param("printer_id").isEmpty() ? null : owned(s, "printer", team, r.num("printer_id"));
        if (!r.param("printer_id").isEmpty() && p == null) {
            throw refuse("打印机不存在");
        }
        Map<String, Object> same = s.table("printer").first("team_id", team, "device_id", device);
        if (same != null && same != p) {
            throw refuse("该打印机已添加");
        }
        if (r.num("is_default") == 1) {
            for (Map<String, Object> other : s.table("printer").where("team_id", team)) {
                other.put("is_default", 0);
            }
        }
        if (p == null) {
            p = s.table("printer").insert(rec("team_id", team, "create_time", now()));
        }
        p.putAll(rec("printer_name", name, "device_id", device, "device_code", key, "is_default", r.num("is_default") == 1 ? 1 : 0));
        return ok("保存成功", null);
    }

    /** The page a sales bill, order or quotation's share address (and QR code) opens; its code is the key. */
    @SuppressWarnings("unchecked")
    private Object sharePage(Request r) throws Refusal {
        for (StockBillRoutes.Kind k : new StockBillRoutes.Kind[]{MARKET, ORDER, OFFER}) {
            Map<String, Object> bill = r.param("code").isEmpty() ? null : r.store().table(k.table).first("share_code", r.param("code"));
            if (bill != null) {
                Map<String, Object> d = StockBillRoutes.billData(r.server(), k, bill);
                String p = k.prefix + "_";
                StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                        .append(k.title).append("</title></head><body><h3>").append(k.title).append(' ')
                        .append(esc(d.get(k.table + "_code"))).append("</h3><p>客户：").append(esc(d.get("customer_name")))
                        .append("</p><table border=\"1\" cellspacing=\"0\"><tr><th>商品</th><th>数量</th><th>单位</th><th>单价</th><th>金额</th></tr>");
                for (Map<String, Object> g : (List<Map<String, Object>>) d.get("goods")) {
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
        return Store.text(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
