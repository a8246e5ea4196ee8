package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the finance part: receipt, payment, expense and loan bills, the review (审核) of every
 * bill, and the review of requests. Tables (all with team_id, user_id = who posted it,
 * create_time):
 * <ul>
 * <li>"collection" (收款单) and "payment" (付款单): collection_code / payment_code, supplier_id or
 * customer_id (the settlement unit), department_id, department_name, agent_id, agent_name, pay_id,
 * real_amount (number), bill_marks, attach_num, attach_img_paths (upload paths, comma list),
 * from_code, examine_status (0 waiting / 1 reviewed), payment's ed_bill_data_id, and settled: the
 * bills it settles, each {bill_type (the bill's table), bill_id, cr_amount, cr_extra}. A sales bill
 * ("market" of the sales part, "outbound" of the stock-bill part) or a purchase bill ("purchase" of
 * the stock-bill part) owes its total_amount less deduct_amount, real_amount (paid on the bill) and
 * what receipts / payments settled of it (cr_amount + cr_extra);</li>
 * <li>"expense" (费用报销单): expense_code, worker_id, department_id, department_name,
 * expense_name, total_amount, pay_id, receipt_name, receipt_source, receipt_num,
 * expense_cause_reason, abstract, attach_num, is_flush, attach_img_paths, examine_status;</li>
 * <li>"loan" (借支单): loan_code, loan_worker_id, department_id, department_name, pay_id,
 * business_type, loan_account, loan_amount, loan_scheduled_time (seconds), attach_count,
 * loan_reason, attach_img_paths, examine_status;</li>
 * <li>requests "pre_collection", "pre_payment" (the fields of a receipt / payment without settled),
 * "pre_expense" (the fields of an expense, its worker as expense_worker_id) and "pre_outbound"
 * (outbound_code, customer_id, store_id, bill_marks, goods: lines {goods_id, ot_goods_count,
 * ot_goods_price, ot_goods_discount (a fraction), ot_goods_amount, ot_goods_site}), each with
 * pre_examine_status (0 waiting / 1 approved / 2 refused) and examine_msg. No screen of the app
 * posts the first three (other clients do): pre_collection/pre_collection_submit,
 * pre_payment/pre_payment_submit and pre_expense/pre_expense_submit take them.</li>
 * </ul>
 * Review (Examine) covers the bills of the stock-bill part (purchase, stockreturns, outbound,
 * marketreturns, warehouse; shown through StockBillRoutes.billData) and the sales part ("market")
 * too, setting their examine_status; the requests' review also handles the stock-bill part's
 * "pre_purchase" (examine_status, its lines in "bill_goods"). Reads "supplier", "customer", "pay",
 * "store", "goods", "site" (the goods part) and "user", "member" (the account part).
 */
class FinanceRoutes extends Routes {

    private static final String CUSTOMER = "customer";

    /** A bill the review covers: its bill_type_code, table, name and the field of its amount. */
    static final class Bill {
        final int type;
        final String table;
        final String name;
        final String amount;

        Bill(int type, String table, String name, String amount) {
            this.type = type;
            this.table = table;
            this.name = name;
            this.amount = amount;
        }
    }

    static final Bill[] BILLS = {
            new Bill(1001, "purchase", "进货单", "total_amount"),
            new Bill(1002, "stockreturns", "进货退货单", "total_amount"),
            new Bill(1004, "outbound", "出库单", "total_amount"),
            new Bill(1006, "market", "销售单", "total_amount"),
            new Bill(1007, "marketreturns", "销售退货单", "total_amount"),
            new Bill(1008, "loan", "借支单", "loan_amount"),
            new Bill(1009, "expense", "费用报销单", "total_amount"),
            new Bill(1010, "collection", "收款单", "real_amount"),
            new Bill(1012, "warehouse", "入库单", "total_amount"),
            new Bill(1014, "payment", "付款单", "real_amount"),
    };

    /** Bills a receipt settles (the customer's sales bills) and a payment settles (purchases). */
    static final String[] SALES = {"market", "outbound"};
    static final String[] PURCHASES = {"purchase"};

    @Override
    public void register(StandInServer s) {
        // the receipt and payment screens tell a unit's bills of several types apart by bill_id alone
        String[] bills = new String[BILLS.length];
        for (int i = 0; i < BILLS.length; i++) {
            bills[i] = BILLS[i].table;
        }
        s.store().oneSequence(bills);
        s.route("/api_jxc/collection/get_pre_page", r -> prePage(r, "collection", "SK"));
        s.route("/api_jxc/collection/collection_submit3", r -> settlementSubmit(r, "collection", "SK", SALES));
        s.route("/api_jxc/collection/get_collection_info", r -> info(r, "collection"));
        s.route("/api_jxc/collection/bill_list3", r -> owedBills(r, SALES, "collection"));
        s.route("/api_jxc/payment/get_pre_page", r -> prePage(r, "payment", "FK"));
        s.route("/api_jxc/payment/payment_submit", r -> settlementSubmit(r, "payment", "FK", PURCHASES));
        s.route("/api_jxc/payment/get_payment_info", r -> info(r, "payment"));
        s.route("/api_jxc/payment/bill_list3", r -> owedBills(r, PURCHASES, "payment"));
        s.route("/api_jxc/Expense/get_pre_page", r -> prePage(r, "expense", "BX"));
        s.route("/api_jxc/Expense/expense_submit", this::expenseSubmit);
        s.route("/api_jxc/Expense/get_expense_info", r -> info(r, "expense"));
        s.route("/api_jxc/Loan/get_pre_page", r -> prePage(r, "loan", "JZ"));
        s.route("/api_jxc/Loan/loan_submit", this::loanSubmit);
        s.route("/api_jxc/Loan/get_loan_info", r -> info(r, "loan"));
        s.route("/api_jxc/Examine/get_examine_list", this::examineList);
        s.route("/api_jxc/Examine/get_bill_info", this::billInfo);
        s.route("/api_jxc/Examine/review_bill", this::reviewBill);
        s.route("/api_jxc/pre_collection/pre_collection_submit", r -> requestSubmit(r, "pre_collection"));
        s.route("/api_jxc/pre_collection/get_pre_collection_list", r -> requests(r, "pre_collection"));
        s.route("/api_jxc/pre_collection/review_collection", r -> review(r, "pre_collection"));
        s.route("/api_jxc/pre_payment/pre_payment_submit", r -> requestSubmit(r, "pre_payment"));
        s.route("/api_jxc/pre_payment/get_pre_payment_list", r -> requests(r, "pre_payment"));
        s.route("/api_jxc/pre_payment/review_pre_payment", r -> review(r, "pre_payment"));
        s.route("/api_jxc/pre_expense/pre_expense_submit", r -> requestSubmit(r, "pre_expense"));
        s.route("/api_jxc/pre_expense/get_pre_expense_list", r -> requests(r, "pre_expense"));
        s.route("/api_jxc/pre_expense/get_pre_expense_info", this::preExpenseInfo);
        s.route("/api_jxc/pre_expense/review_pre_expense2", r -> review(r, "pre_expense"));
        s.route("/api_jxc/pre_outbound/get_outbound_code", this::outboundCode);
        s.route("/api_jxc/pre_outbound/preoutbound_submit", this::outboundSubmit);
        s.route("/api_jxc/pre_outbound/get_preoutbound_list", r -> requests(r, "pre_outbound"));
        s.route("/api_jxc/pre_outbound/get_preoutbound_info", this::outboundInfo);
        s.route("/api_jxc/pre_outbound/review_outbound", r -> review(r, "pre_outbound"));
        s.route("/api_jxc/pre_purchase/get_prepurchase_info", this::prePurchaseInfo);
        s.route("/api_jxc/Pre_Purchase/review_prepurchase", this::reviewPrePurchase);
    }

    // ---- helpers

    private static Object team(Request r) throws Refusal {
        return r.member().get("team_id");
    }

    private static String userName(Store s, Object userId) {
        Map<String, Object> u = s.table("user").get(userId);
        return u == null ? "" : Store.text(u.get("user_name"));
    }

    /** The user when a member of the team; refuses with msg otherwise. */
    private static Object worker(Request r, Object team, String field, String msg) throws Refusal {
        if (r.store().table("member").first("team_id", team, "user_id", r.num(field)) == null) {
            throw refuse(msg);
        }
        return r.num(field);
    }

    private static Object pay(Request r, Object team) throws Refusal {
        if (owned(r.store(), "pay", team, r.num("pay_id")) == null) {
            throw refuse("请选择结算方式");
        }
        return r.num("pay_id");
    }

    /** The uploaded attach_imgs[] as a comma list of their paths. */
    private static String uploads(Request r) {
        StringBuilder b = new StringBuilder();
        for (Request.Upload u : r.files("attach_imgs[]")) {
            b.append(b.length() == 0 ? "" : ",").append(u.path);
        }
        return b.toString();
    }

    private static String day(Object seconds) {
        return Instant.ofEpochSecond(Store.num(seconds)).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** The posted code, or the team's next one; refuses a code the team has used. */
    private static String code(Request r, String table, String head, Object team) throws Refusal {
        String field = table + "_code";
        String c = r.param(field);
        if (c.isEmpty()) {
            return nextCode(r.store(), table, field, head, team);
        }
        if (r.store().table(table).first("team_id", team, field, c) != null) {
            throw refuse("单号已存在");
        }
        return c;
    }

    private static Map<String, Object> stamp(Map<String, Object> rec, Map<String, Object> me) {
        rec.put("team_id", me.get("team_id"));
        rec.put("user_id", me.get("user_id"));
        rec.put("create_time", now());
        return rec;
    }

    private static Map<String, Object> saved(Request r, String table, Map<String, Object> rec) {
        Object id = r.store().table(table).insert(rec).get(table + "_id");
        return ok("提交成功", rec("pre_page", id, "next_page", 0, "auto_save", 1));
    }

    // ---- the four bills of this part

    private Object prePage(Request r, String table, String head) throws Refusal {
        Object team = team(r);
        List<Map<String, Object>> mine = r.store().table(table).where("team_id", team);
        return ok("获取成功", rec("pre_page", mine.isEmpty() ? 0 : mine.get(mine.size() - 1).get(table + "_id"),
                "bill_code", nextCode(r.store(), table, table + "_code", head, team)));
    }

    /** A bill of this part with its neighbours in the team's list (pre_page / next_page, 0 for none). */
    private Object info(Request r, String table) throws Refusal {
        Object team = team(r);
        Map<String, Object> bill = owned(r.store(), table, team, r.num(table + "_id"));
        if (bill == null) {
            throw refuse("单据不存在");
        }
        int id = Store.num(bill.get(table + "_id"));
        int pre = 0;
        int next = 0;
        for (Map<String, Object> b : r.store().table(table).where("team_id", team)) {
            int other = Store.num(b.get(table + "_id"));
            pre = other < id ? other : pre;
            next = other > id && next == 0 ? other : next;
        }
        return ok("获取成功", rec("pre_page", pre, "next_page", next, "bill_data", detail(r.store(), table, bill)));
    }

    /** A bill of this part as its screen reads it. */
    private static Map<String, Object> detail(Store s, String table, Map<String, Object> b) {
        Object team = b.get("team_id");
        Map<String, Object> out = new LinkedHashMap<>(b);
        out.remove("settled");
        out.put("pay_name", name(s, "pay", team, b.get("pay_id"), "pay_name"));
        out.put("attach_img_paths", Store.text(b.get("attach_img_paths")));
        if (table.equals("expense")) {
            out.put("worker_real_name", userName(s, b.get("worker_id")));
            out.put("total_amount", money(dbl(b.get("total_amount"))));
        } else if (table.equals("loan")) {
            out.put("worker_real_name", userName(s, b.get("loan_worker_id")));
            out.put("worker_receivable_amount", money(lent(s, team, b.get("loan_worker_id"))));
        } else {
            out.put("real_amount", money(dbl(b.get("real_amount"))));
            out.put("supplier_name", name(s, "supplier", team, b.get("supplier_id"), "supplier_name"));
            out.put("customer_name", name(s, CUSTOMER, team, b.get("customer_id"), "customer_name"));
            out.put("supplier_payable_amount", money(owedBy(s, team, "supplier_id", b.get("supplier_id"), PURCHASES)));
            out.put("customer_receivable_amount", money(owedBy(s, team, "customer_id", b.get("customer_id"), SALES)));
        }
        return out;
    }

    /** What a bill of another part still owes: its amount less deductions, what was paid on it (a sales bill's cash_amount) and settled of it. */
    private static double owed(Store s, String table, Map<String, Object> bill) {
        double left = dbl(bill.get("total_amount")) - dbl(bill.get("deduct_amount")) - dbl(bill.get(table.equals("market") ? "cash_amount" : "real_amount"));
        for (String settler : new String[]{"collection", "payment"}) {
            for (Map<String, Object> c : s.table(settler).where("team_id", bill.get("team_id"))) {
                for (Object o : (List<?>) c.get("settled")) {
                    Map<?, ?> line = (Map<?, ?>) o;
                    if (Store.same(line.get("bill_type"), table) && Store.same(line.get("bill_id"), bill.get(table + "_id"))) {
                        left -= dbl(line.get("cr_amount")) + dbl(line.get("cr_extra"));
                    }
                }
            }
        }
        return Math.round(left * 100) / 100.0;
    }

    /** The team's bills of those tables that still owe something, not drafts (examine_status 3), oldest first. */
    private static List<Map<String, Object>> owing(Store s, Object team, String[] tables) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String t : tables) {
            for (Map<String, Object> b : s.table(t).where("team_id", team)) {
                if (Store.num(b.get("examine_status")) != 3 && owed(s, t, b) > 0) {
                    Map<String, Object> row = new LinkedHashMap<>(b);
                    row.put("bill_type", t);
                    out.add(row);
                }
            }
        }
        Collections.sort(out, (a, b) -> Store.num(a.get("create_time")) - Store.num(b.get("create_time")));
        return out;
    }

    /** What the worker owes on the team's loan bills. */
    static double lent(Store s, Object team, Object worker) {
        double lent = 0;
        for (Map<String, Object> l : s.table("loan").where("team_id", team, "loan_worker_id", worker)) {
            lent += dbl(l.get("loan_amount"));
        }
        return lent;
    }

    /** What the partner (of that field) still owes or is owed on the team's bills of those tables. */
    static double owedBy(Store s, Object team, String field, Object partner, String[] tables) {
        double sum = 0;
        for (Map<String, Object> b : owing(s, team, tables)) {
            sum += Store.same(b.get(field), partner) ? owed(s, Store.text(b.get("bill_type")), b) : 0;
        }
        return sum;
    }

    /**
     * The bills still owing between start_time and end_time (yyyy-MM-dd, by the day they were made),
     * of the posted customer / supplier when one is posted, one page of them grouped by day.
     */
    private Object owedBills(Request r, String[] tables, String settler) throws Refusal {
        Object team = team(r);
        Store s = r.store();
        String from = r.param("start_time");
        String to = r.param("end_time");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : owing(s, team, tables)) {
            String d = day(b.get("create_time"));
            if ((!from.isEmpty() && d.compareTo(from) < 0) || (!to.isEmpty() && d.compareTo(to) > 0)
                    || (r.num("customer_id") != 0 && !Store.same(b.get("customer_id"), r.num("customer_id")))
                    || (r.num("supplyer_id") != 0 && !Store.same(b.get("supplier_id"), r.num("supplyer_id")))) {
                continue;
            }
            String t = Store.text(b.get("bill_type"));
            boolean sale = settler.equals("collection");
            double left = owed(s, t, b);
            rows.add(rec("bill_id", b.get(t + "_id"), "bill_type", t, "bill_type_name", billOf(t).name,
                    "bill_code", b.get(t + "_code"), "bill_time", d,
                    "bill_name", sale ? name(s, CUSTOMER, team, b.get("customer_id"), "customer_name")
                            : name(s, "supplier", team, b.get("supplier_id"), "supplier_name"),
                    "customer_id", Store.text(b.get("customer_id")), "logist_name", name(s, "logist", team, b.get("logist_id"), "logist_name"),
                    "total_amount", dbl(b.get("total_amount")), "deduct_amount", dbl(b.get("deduct_amount")),
                    "settle_amount", Math.round((dbl(b.get("total_amount")) - dbl(b.get("deduct_amount")) - left) * 100) / 100.0,
                    "settle_balance_amount", left, "cr_amount", 0, "cr_extra", 0, "bill_marks", b.get("bill_marks")));
        }
        List<List<Map<String, Object>>> days = new ArrayList<>();
        for (Map<String, Object> row : r.page(rows)) {
            List<Map<String, Object>> last = days.isEmpty() ? null : days.get(days.size() - 1);
            if (last == null || !Store.same(last.get(0).get("bill_time"), row.get("bill_time"))) {
                last = new ArrayList<>();
                days.add(last);
            }
            last.add(row);
        }
        return ok("获取成功", days);
    }

    private static Bill billOf(String table) {
        for (Bill b : BILLS) {
            if (b.table.equals(table)) {
                return b;
            }
        }
        return null;
    }

    /** The settlement unit posted as partner_id / partner_type (1 supplier, 2 customer) into the record. */
    private static void partner(Request r, Object team, Map<String, Object> rec) throws Refusal {
        boolean supplier = r.num("partner_type") == 1;
        if (r.num("partner_id") == 0) {
            return;
        }
        if (owned(r.store(), supplier ? "supplier" : CUSTOMER, team, r.num("partner_id")) == null) {
            throw refuse("请选择结算单位");
        }
        rec.put(supplier ? "supplier_id" : "customer_id", r.num("partner_id"));
    }

    /** The fields a receipt / payment and their requests share. */
    private static Map<String, Object> settlement(Request r, Object team) throws Refusal {
        Map<String, Object> rec = rec("supplier_id", 0, "customer_id", 0);
        partner(r, team, rec);
        rec.put("pay_id", pay(r, team));
        for (String f : new String[]{"department_name", "agent_name", "bill_marks", "from_code"}) {
            rec.put(f, r.param(f));
        }
        rec.put("department_id", r.num("department_id"));
        rec.put("agent_id", r.num("agent_id"));
        rec.put("attach_num", r.num("attach_num"));
        rec.put("attach_img_paths", uploads(r));
        return rec;
    }

    /**
     * A receipt / payment: the bills of bill_data it settles (cr_amount received, cr_extra let off,
     * at most what each still owes); its amount is the posted real_amount or else what it received.
     */
    private Object settlementSubmit(Request r, String table, String head, String[] settles) throws Refusal {
        Map<String, Object> me = r.member();
        Object team = me.get("team_id");
        Store s = r.store();
        Map<String, Object> rec = settlement(r, team);
        JsonArray lines;
        try {
            lines = JsonParser.parseString(r.param("bill_data")).getAsJsonArray();
        } catch (RuntimeException e) {
            lines = new JsonArray();
        }
        List<Map<String, Object>> settled = new ArrayList<>();
        double received = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            double amount = l.has("cr_amount") ? l.get("cr_amount").getAsDouble() : 0;
            double extra = l.has("cr_extra") ? l.get("cr_extra").getAsDouble() : 0;
            String t = l.has("bill_type") ? l.get("bill_type").getAsString() : "";
            if (amount + extra == 0) {
                continue;
            }
            Map<String, Object> bill = Arrays.asList(settles).contains(t) ? owned(s, t, team, l.get("bill_id").getAsInt()) : null;
            if (bill == null) {
                throw refuse("单据不存在");
            }
            if (amount < 0 || extra < 0 || amount + extra > owed(s, t, bill) + 0.001) {
                throw refuse("单据" + bill.get(t + "_code") + "的结算金额超过欠款");
            }
            String side = t.equals("purchase") ? "supplier_id" : "customer_id";
            if (Store.num(rec.get("supplier_id")) + Store.num(rec.get("customer_id")) == 0) {
                rec.put(side, Store.num(bill.get(side)));
            } else if (!Store.same(rec.get(side), bill.get(side))) {
                throw refuse("单据" + bill.get(t + "_code") + "不属于该结算单位");
            }
            settled.add(rec("bill_type", t, "bill_id", bill.get(t + "_id"), "cr_amount", amount, "cr_extra", extra));
            received += amount;
        }
        double real = dbl(r.param("real_amount")) > 0 ? dbl(r.param("real_amount")) : received;
        if (real <= 0) {
            throw refuse(table.equals("collection") ? "请点选单据填写本次收款金额" : "请填写实付款");
        }
        rec.put(table + "_code", code(r, table, head, team));
        rec.put("real_amount", Math.round(real * 100) / 100.0);
        rec.put("settled", settled);
        rec.put("ed_bill_data_id", r.num("ed_bill_data_id"));
        rec.put("examine_status", 0);
        return saved(r, table, stamp(rec, me));
    }

    /** An expense; expense_id other than 0 changes that bill while it is not reviewed. */
    private Object expenseSubmit(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Object team = me.get("team_id");
        Map<String, Object> old = null;
        if (r.num("expense_id") != 0) {
            old = owned(r.store(), "expense", team, r.num("expense_id"));
            if (old == null) {
                throw refuse("单据不存在");
            }
            if (Store.num(old.get("examine_status")) == 1) {
                throw refuse("单据已审核，不能修改");
            }
        }
        Map<String, Object> rec = expenseFields(r, team, "worker_id");
        if (old != null) {
            r.store().table("expense").update(old.get("expense_id"), rec);
            return ok("提交成功", rec("pre_page", old.get("expense_id"), "next_page", 0, "auto_save", 1));
        }
        rec.put("expense_code", code(r, "expense", "BX", team));
        rec.put("examine_status", 0);
        return saved(r, "expense", stamp(rec, me));
    }

    private static Map<String, Object> expenseFields(Request r, Object team, String workerField) throws Refusal {
        Map<String, Object> rec = rec(workerField, worker(r, team, "worker_id", "请选择报销人"));
        rec.put("pay_id", pay(r, team));
        rec.put("expense_name", r.need("expense_name", "请填写费用名称"));
        if (dbl(r.param("cash_amount")) <= 0) {
            throw refuse("请填写报销金额");
        }
        rec.put("total_amount", dbl(r.param("cash_amount")));
        for (String f : new String[]{"department_name", "receipt_name", "receipt_source", "expense_cause_reason", "abstract"}) {
            rec.put(f, r.param(f));
        }
        rec.put("is_flush", r.param("is_flush").equals("1") ? "1" : "0");
        rec.put("department_id", r.num("department_id"));
        rec.put("receipt_num", r.num("receipt_num"));
        rec.put("attach_num", r.num("attach_num"));
        rec.put("attach_img_paths", uploads(r));
        return rec;
    }

    private Object loanSubmit(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Object team = me.get("team_id");
        Map<String, Object> rec = rec("loan_worker_id", worker(r, team, "loan_worker_id", "请选择借款人"), "pay_id", pay(r, team));
        if (dbl(r.param("loan_amount")) <= 0) {
            throw refuse("请填写借款金额");
        }
        if (r.num("loan_scheduled_time") <= 0) {
            throw refuse("请选择到账时间");
        }
        rec.put("business_type", r.need("business_type", "请填写业务类型"));
        rec.put("loan_account", r.need("loan_account", "请填写借款科目"));
        rec.put("loan_amount", dbl(r.param("loan_amount")));
        rec.put("loan_scheduled_time", r.num("loan_scheduled_time"));
        rec.put("department_id", r.num("department_id"));
        rec.put("department_name", r.param("department_name"));
        rec.put("attach_count", r.num("attach_count"));
        rec.put("loan_reason", r.param("loan_reason"));
        rec.put("from_code", r.param("from_code"));
        rec.put("attach_img_paths", uploads(r));
        rec.put("loan_code", code(r, "loan", "JZ", team));
        rec.put("examine_status", 0);
        return saved(r, "loan", stamp(rec, me));
    }

    // ---- review of bills (审核其他收入或支出)

    /** The team's bills waiting for review (examine_status 0), newest first, 10 a page. */
    private Object examineList(Request r) throws Refusal {
        Object team = team(r);
        Store s = r.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bill k : BILLS) {
            for (Map<String, Object> b : s.table(k.table).where("team_id", team, "examine_status", 0)) {
                String worker = userName(s, b.containsKey("loan_worker_id") ? b.get("loan_worker_id")
                        : b.containsKey("worker_id") ? b.get("worker_id") : b.get("user_id"));
                String company = Store.num(b.get("supplier_id")) != 0 ? name(s, "supplier", team, b.get("supplier_id"), "supplier_name")
                        : name(s, CUSTOMER, team, b.get("customer_id"), "customer_name");
                rows.add(rec("ed_bill_data_id", b.get(k.table + "_id"), "bill_time", b.get("create_time"),
                        "bill_type_code", k.type, "bill_type_name", k.name, "ed_bill_code", b.get(k.table + "_code"),
                        "agent_name", Store.text(b.get("agent_name")).isEmpty() ? userName(s, b.get("user_id")) : b.get("agent_name"),
                        "from_name", name(s, "store", team, b.get("store_id"), "store_name"), "company_name", company,
                        "worker_real_name", worker, "ed_bill_account", money(dbl(b.get(k.amount)))));
            }
        }
        Collections.sort(rows, (a, b) -> Store.num(b.get("bill_time")) - Store.num(a.get("bill_time")));
        return ok("获取成功", r.page(rows));
    }

    /** The team's bill of that bill_type and bill_id; refuses an unknown type or a missing bill. */
    private static Map<String, Object> reviewed(Request r, Bill[] kind) throws Refusal {
        Bill k = null;
        for (Bill b : BILLS) {
            k = b.type == r.num("bill_type") ? b : k;
        }
        Map<String, Object> bill = k == null ? null : owned(r.store(), k.table, team(r), r.num("bill_id"));
        if (bill == null) {
            throw refuse("单据不存在");
        }
        kind[0] = k;
        return bill;
    }

    /** A bill as the screen of its type reads it (their own detail routes give the same). */
    private Object billInfo(Request r) throws Refusal {
        Bill[] k = new Bill[1];
        Map<String, Object> bill = reviewed(r, k);
        Object data = null;
        for (StockBillRoutes.Kind p : StockBillRoutes.KINDS) {
            data = p.table.equals(k[0].table) ? StockBillRoutes.billData(r.server(), p, bill) : data;
        }
        data = k[0].table.equals("market") ? SalesRoutes.marketData(r.server(), bill) : data;
        if (data == null) {
            data = detail(r.store(), k[0].table, bill);
        }
        return ok("获取成功", rec("pre_page", 0, "next_page", 0, "bill_data", data));
    }

    private Object reviewBill(Request r) throws Refusal {
        Bill[] k = new Bill[1];
        Map<String, Object> bill = reviewed(r, k);
        if (Store.num(bill.get("examine_status")) != 0) {
            throw refuse("该单据已审核");
        }
        bill.put("examine_status", 1);
        return ok("审核成功", null);
    }

    // ---- requests and their review

    /** A receipt / payment / expense request from another client. */
    private Object requestSubmit(Request r, String table) throws Refusal {
        Map<String, Object> me = r.member();
        Object team = me.get("team_id");
        Map<String, Object> rec;
        if (table.equals("pre_expense")) {
            rec = expenseFields(r, team, "expense_worker_id");
        } else {
            rec = settlement(r, team);
            if (Store.num(rec.get("supplier_id")) + Store.num(rec.get("customer_id")) == 0) {
                throw refuse("请选择结算单位");
            }
            if (dbl(r.param("real_amount")) <= 0) {
                throw refuse("请填写金额");
            }
            rec.put("real_amount", dbl(r.param("real_amount")));
        }
        rec.put("pre_examine_status", 0);
        rec.put("examine_msg", "");
        r.store().table(table).insert(stamp(rec, me));
        return ok("提交成功", null);
    }

    /** A request as the review screens read it. */
    private static Map<String, Object> request(Store s, String table, Map<String, Object> q) {
        Object team = q.get("team_id");
        Map<String, Object> out = new LinkedHashMap<>(q);
        out.put("pay_name", name(s, "pay", team, q.get("pay_id"), "pay_name"));
        if (table.equals("pre_outbound")) {
            out.put("bill_time", q.get("create_time"));
            out.put("store_name", name(s, "store", team, q.get("store_id"), "store_name"));
            out.put("customer_name", name(s, CUSTOMER, team, q.get("customer_id"), "customer_name"));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Object o : (List<?>) q.get("goods")) {
                Map<String, Object> line = new LinkedHashMap<>((Map<String, Object>) o);
                Map<String, Object> g = owned(s, "goods", team, line.get("goods_id"));
                for (String f : new String[]{"goods_name", "goods_model", "goods_spec"}) {
                    line.put(f, g == null ? "" : Store.text(g.get(f)));
                }
                line.put("outbound_code", q.get("outbound_code"));
                line.put("site_number", name(s, "site", team, line.get("ot_goods_site"), "site_number"));
                goods.add(line);
            }
            out.put("goods", goods);
        } else if (table.equals("pre_expense")) {
            out.put("worker_real_name", userName(s, q.get("expense_worker_id")));
            out.put("total_amount", money(dbl(q.get("total_amount"))));
        } else {
            out.put("real_amount", money(dbl(q.get("real_amount"))));
            out.put("supplier_name", name(s, "supplier", team, q.get("supplier_id"), "supplier_name"));
            out.put("customer_name", name(s, CUSTOMER, team, q.get("customer_id"), "customer_name"));
            out.put("supplier_payable_amount", money(owedBy(s, team, "supplier_id", q.get("supplier_id"), PURCHASES)));
            out.put("customer_receivable_amount", money(owedBy(s, team, "customer_id", q.get("customer_id"), SALES)));
        }
        return out;
    }

    /** The team's requests, type 1 waiting / 2 reviewed, newest first; count = how many wait. */
    private Object requests(Request r, String table) throws Refusal {
        Object team = team(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        int waiting = 0;
        for (Map<String, Object> q : r.store().table(table).where("team_id", team)) {
            boolean open = Store.num(q.get("pre_examine_status")) == 0;
            waiting += open ? 1 : 0;
            if (open == (r.num("type") != 2)) {
                rows.add(0, request(r.store(), table, q));
            }
        }
        Map<String, Object> out = ok("获取成功", r.page(rows));
        out.put("count", waiting);
        return out;
    }

    private Object preExpenseInfo(Request r) throws Refusal {
        Map<String, Object> q = owned(r.store(), "pre_expense", team(r), r.num("pre_expense_id"));
        if (q == null) {
            throw refuse("申请不存在");
        }
        return ok("获取成功", request(r.store(), "pre_expense", q));
    }

    /**
     * Approves (type 1) or refuses (type 2, with examine_msg) a waiting request; a pre-outbound
     * takes the reviewed store, customer, remarks and goods.
     */
    private Object review(Request r, String table) throws Refusal {
        Map<String, Object> q = owned(r.store(), table, team(r), r.num(table + "_id"));
        if (q == null) {
            throw refuse("申请不存在");
        }
        return decide(r, q, "pre_examine_status");
    }

    private static Object decide(Request r, Map<String, Object> q, String statusField) throws Refusal {
        int type = r.num("type");
        if (Store.num(q.get(statusField)) != 0) {
            throw refuse("该申请已审核");
        }
        if (type != 1 && type != 2) {
            throw refuse("审核结果有误");
        }
        if (type == 2 && r.param("examine_msg").isEmpty()) {
            throw refuse("请填写不通过的原因");
        }
        if (q.containsKey("outbound_code") && type == 1) {
            q.put("goods", outboundGoods(r, q.get("team_id")));
            q.put("store_id", r.num("store_id"));
            q.put("customer_id", r.num("customer_id"));
            q.put("bill_marks", r.param("bill_marks"));
        }
        q.put(statusField, type);
        q.put("examine_msg", r.param("examine_msg"));
        return ok(type == 1 ? "审核通过" : "已拒绝", null);
    }

    private Object outboundCode(Request r) throws Refusal {
        return ok("获取成功", rec("outbound_code", nextCode(r.store(), "pre_outbound", "outbound_code", "YC", team(r))));
    }

    /** The posted goods of a pre-outbound (discount posted in percent, kept as a fraction). */
    private static List<Map<String, Object>> outboundGoods(Request r, Object team) throws Refusal {
        JsonArray goods;
        try {
            goods = JsonParser.parseString(r.param("goods")).getAsJsonArray();
        } catch (RuntimeException e) {
            goods = new JsonArray();
        }
        if (goods.size() == 0) {
            throw refuse("请添加商品");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            if (owned(r.store(), "goods", team, g.get("goods_id").getAsInt()) == null) {
                throw refuse("商品不存在");
            }
            double count = g.has("ot_goods_count") ? g.get("ot_goods_count").getAsDouble() : 0;
            double price = g.has("ot_goods_price") ? g.get("ot_goods_price").getAsDouble() : 0;
            double discount = g.has("ot_goods_discount") ? g.get("ot_goods_discount").getAsDouble() / 100 : 1;
            if (count <= 0) {
                throw refuse("商品数量不能为0");
            }
            out.add(rec("goods_id", g.get("goods_id").getAsInt(), "ot_goods_count", count, "ot_goods_price", money(price),
                    "ot_goods_discount", discount, "ot_goods_amount", money(count * price * discount),
                    "ot_goods_site", g.has("ot_goods_site") ? g.get("ot_goods_site").getAsInt() : 0));
        }
        return out;
    }

    private Object outboundSubmit(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Object team = me.get("team_id");
        if (owned(r.store(), CUSTOMER, team, r.num("customer_id")) == null) {
            throw refuse("请选择客户");
        }
        if (owned(r.store(), "store", team, r.num("store_id")) == null) {
            throw refuse("请选择仓库");
        }
        Map<String, Object> rec = rec("outbound_code", r.param("outbound_code"), "customer_id", r.num("customer_id"),
                "store_id", r.num("store_id"), "bill_marks", r.param("bill_marks"), "goods", outboundGoods(r, team),
                "pre_examine_status", 0, "examine_msg", "");
        if (r.param("outbound_code").isEmpty()) {
            rec.put("outbound_code", nextCode(r.store(), "pre_outbound", "outbound_code", "YC", team));
        } else if (r.store().table("pre_outbound").first("team_id", team, "outbound_code", r.param("outbound_code")) != null) {
            throw refuse("单号已存在");
        }
        r.store().table("pre_outbound").insert(stamp(rec, me));
        return ok("提交成功", null);
    }

    private Object outboundInfo(Request r) throws Refusal {
        Map<String, Object> q = r.store().table("pre_outbound").first("team_id", team(r), "outbound_code", r.param("outbound_code"));
        if (q == null) {
            throw refuse("单据不存在");
        }
        return ok("获取成功", request(r.store(), "pre_outbound", q));
    }

    // ---- the stock-bill part's pre-purchases

    private Object prePurchaseInfo(Request r) throws Refusal {
        Object team = team(r);
        Store s = r.store();
        Map<String, Object> b = s.table("pre_purchase").first("team_id", team, "purchase_code", r.param("purchase_code"));
        if (b == null) {
            throw refuse("单据不存在");
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> l : s.table("bill_goods").where("bill_type", "pre_purchase", "bill_id", b.get("pre_purchase_id"))) {
            Map<String, Object> g = owned(s, "goods", team, l.get("goods_id"));
            goods.add(rec("goods_id", l.get("goods_id"), "goods_name", l.get("goods_name"),
                    "goods_spec", g == null ? "" : Store.text(g.get("goods_spec")),
                    "goods_model", g == null ? "" : Store.text(g.get("goods_model")),
                    "ph_goods_count", new BigDecimal(String.valueOf(dbl(l.get("goods_count")))).stripTrailingZeros().toPlainString(),
                    "ph_goods_price", money(dbl(l.get("goods_price"))),
                    "ph_goods_discount", new BigDecimal(String.valueOf(dbl(l.get("goods_discount")) / 100)).stripTrailingZeros().toPlainString(),
                    "ph_goods_amount", money(dbl(l.get("goods_amount"))), "site_id", Store.num(l.get("site_id")),
                    "site_number", name(s, "site", team, l.get("site_id"), "site_number")));
        }
        return ok("获取成功", rec("pre_purchase_id", b.get("pre_purchase_id"), "purchase_code", b.get("purchase_code"),
                "pre_examine_status", b.get("examine_status"), "store_id", b.get("store_id"),
                "store_name", name(s, "store", team, b.get("store_id"), "store_name"), "supplier_id", b.get("supplier_id"),
                "supplier_name", name(s, "supplier", team, b.get("supplier_id"), "supplier_name"),
                "bill_marks", b.get("bill_marks"), "goods", goods));
    }

    /**
     * Approves (type 1: the reviewed supplier, store, remarks and goods lines, discount in percent,
     * replace the request's) or refuses (type 2, with examine_msg) a waiting pre-purchase.
     */
    private Object reviewPrePurchase(Request r) throws Refusal {
        Object team = team(r);
        Store s = r.store();
        Map<String, Object> b = owned(s, "pre_purchase", team, r.num("pre_purchase_id"));
        if (b == null) {
            throw refuse("单据不存在");
        }
        if (r.num("type") == 1 && Store.num(b.get("examine_status")) == 0) {
            if (owned(s, "supplier", team, r.num("supplier_id")) == null || owned(s, "store", team, r.num("store_id")) == null) {
                throw refuse("请选择供应商和仓库");
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            double total = 0;
            for (JsonElement e : JsonParser.parseString(r.param("goods")).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                if (owned(s, "goods", team, g.get("goods_id").getAsInt()) == null) {
                    throw refuse("商品不存在");
                }
                double amount = dbl(g.get("ph_goods_amount").getAsString());
                total += amount;
                lines.add(rec("team_id", team, "bill_type", "pre_purchase", "bill_id", b.get("pre_purchase_id"),
                        "goods_id", g.get("goods_id").getAsInt(), "goods_name", g.get("goods_name").getAsString(),
                        "goods_count", dbl(g.get("ph_goods_count").getAsString()), "goods_price", dbl(g.get("ph_goods_price").getAsString()),
                        "goods_discount", g.get("ph_goods_discount").getAsString(), "goods_amount", amount,
                        "unit_relation", 1, "base_count", dbl(g.get("ph_goods_count").getAsString()), "stock_sign", 0,
                        "store_id", r.num("store_id"), "supplier_id", r.num("supplier_id"),
                        "site_id", g.has("site_id") ? g.get("site_id").getAsInt() : 0, "create_time", now()));
            }
            for (Map<String, Object> old : s.table("bill_goods").where("bill_type", "pre_purchase", "bill_id", b.get("pre_purchase_id"))) {
                s.table("bill_goods").delete(old.get("bill_goods_id"));
            }
            for (Map<String, Object> l : lines) {
                s.table("bill_goods").insert(l);
            }
            b.put("supplier_id", r.num("supplier_id"));
            b.put("store_id", r.num("store_id"));
            b.put("bill_marks", r.param("bill_marks"));
            b.put("total_amount", Math.round(total * 100) / 100.0);
        }
        return decide(r, b, "examine_status");
    }
}
