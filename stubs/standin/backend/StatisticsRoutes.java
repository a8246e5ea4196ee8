package standin.backend;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Routes of the statistics part: statistics, ledgers and report forms. It keeps no table of its
 * own: every figure is computed from the bills other parts store. It reads (all with team_id,
 * create_time in seconds, user_id = who posted it; examine_status 3, a draft, is left out):
 * <ul>
 * <li>the stock-bill part's headers "purchase", "stockreturns", "warehouse", "outbound",
 * "marketreturns" (NAME_code, supplier_id or customer_id, store_id, pay_id, real_amount = paid with
 * the bill, deduct_amount, logist_fee, agent_id, bill_marks, total_amount) and their lines in
 * "bill_goods" (bill_type = the header's table, bill_id, goods_id, base_count, stock_sign,
 * goods_amount);</li>
 * <li>the sales part's bills "market" (the same header fields, with customer_id, but cash_amount =
 * paid with the bill; lines in "bill_goods");</li>
 * <li>the finance part's "collection" and "payment" (real_amount, pay_id, customer_id /
 * supplier_id, agent_id, settled: {bill_type, bill_id, cr_amount, cr_extra}), "expense"
 * (total_amount, pay_id, worker_id) and "loan" (loan_amount, pay_id, loan_worker_id);</li>
 * <li>the goods part's "goods" (goods_cost_price), "customer", "supplier", "store", "pay", and the
 * account part's "user" and "member".</li>
 * </ul>
 * A sales bill (market, outbound) or a purchase owes what the finance part says: its total_amount
 * less deduct_amount, what was paid with it and what receipts / payments settled of it. The money
 * of a bill moves through its pay_id account: in with sales, purchase returns and receipts; out
 * with purchases, sales returns, payments, expenses and loans. Sales are market and outbound bills
 * less sales returns; their cost is the goods' average purchase price per base unit (else the
 * goods' cost price); expenses are the expense bills; other expenses the freight (logist_fee) of
 * the bills.
 */
class StatisticsRoutes extends Routes {

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A kind of bill: its bill_type_code, table, name, the field of its amount, which way its money goes (1 in, -1 out, 0 none). */
    private static final class Kind {
        final int code;
        final String table;
        final String name;
        final String amount;
        final int way;

        Kind(int code, String table, String name, String amount, int way) {
            this.code = code;
            this.table = table;
            this.name = name;
            this.amount = amount;
            this.way = way;
        }
    }

    private static final Kind[] KINDS = {
            new Kind(1001, "purchase", "进货单", "total_amount", -1),
            new Kind(1002, "stockreturns", "进货退货单", "total_amount", 1),
            new Kind(1004, "outbound", "出库单", "total_amount", 1),
            new Kind(1006, "market", "销售单", "total_amount", 1),
            new Kind(1007, "marketreturns", "销售退货单", "total_amount", -1),
            new Kind(1008, "loan", "借支单", "loan_amount", -1),
            new Kind(1009, "expense", "费用报销单", "total_amount", -1),
            new Kind(1010, "collection", "收款单", "real_amount", 1),
            new Kind(1012, "warehouse", "入库单", "total_amount", 0),
            new Kind(1014, "payment", "付款单", "real_amount", -1),
    };

    /** A stored bill of some kind. */
    private static final class Bill {
        final Kind kind;
        final Map<String, Object> row;
        final LocalDateTime time;

        Bill(Kind kind, Map<String, Object> row) {
            this.kind = kind;
            this.row = row;
            this.time = LocalDateTime.ofInstant(Instant.ofEpochSecond(Store.num(row.get("create_time"))), ZONE);
        }

        int id() {
            return Store.num(row.get(kind.table + "_id"));
        }

        LocalDate day() {
            return time.toLocalDate();
        }

        double amount() {
            return dbl(row.get(kind.amount));
        }

        /** What was paid with it: a sales bill's cash_amount, another bill's real_amount. */
        double paid() {
            return dbl(row.get(kind.table.equals("market") ? "cash_amount" : "real_amount"));
        }

        /** The money that moved with it through its account: + in, - out. */
        double cash() {
            boolean bill = kind.table.equals("expense") || kind.table.equals("loan");
            return Store.num(row.get("pay_id")) == 0 ? 0 : kind.way * (bill ? amount() : paid());
        }

        /** Whom it is for: its agent, worker or borrower, else who posted it. */
        Object worker() {
            for (String f : new String[]{"agent_id", "worker_id", "loan_worker_id"}) {
                if (Store.num(row.get(f)) != 0) {
                    return row.get(f);
                }
            }
            return row.get("user_id");
        }

        boolean sale() {
            return kind.table.equals("market") || kind.table.equals("outbound");
        }
    }

    @Override
    public void register(StandInServer s) {
        s.route("/api_jxc/statistics/statistics_but_profit_by_day", this::byDay);
        s.route("/api_jxc/statistics/statistics_but_profit_by_month2", this::byMonth);
        s.route("/api_jxc/statistics/statistics_but_profit", this::profitMonths);
        s.route("/api_jxc/statistics/cs_bill", this::owing);
        s.route("/api_jxc/statistics/statistics_cash_day", this::cashDays);
        s.route("/api_jxc/statistics/statistics_cash_detail", this::cashDetail);
        s.route("/api_jxc/blotter/flow_bill", this::flow);
        s.route("/api_jxc/bill_type/get_billtype_list", this::billTypes);
        s.route("/api_jxc/Add_Up/get_order_list", this::orders);
        s.route("/api_jxc/Add_Up/get_cash_list", this::cashLedger);
        s.route("/api_jxc/Add_Up/get_store_list", this::stockLedger);
        s.route("/api_jxc/Add_Up/search_condition", this::searchCondition);
    }

    // ---- helpers

    /** An amount rounded to cents first, so a sum that comes to nearly nothing shows 0.00, not -0.00. */
    private static String rounded(double d) {
        return String.format("%.2f", Math.round(d * 100) / 100.0 + 0.0);
    }

    private static String percent(double part, double whole) {
        return rounded(whole == 0 ? 0 : part * 100 / whole) + "%";
    }

    /** The team's bills of every kind but drafts, newest first. */
    private static List<Bill> bills(Request r) throws Refusal {
        Object team = r.member().get("team_id");
        List<Bill> out = new ArrayList<>();
        for (Kind k : KINDS) {
            for (Map<String, Object> b : r.store().table(k.table).where("team_id", team)) {
                if (Store.num(b.get("examine_status")) != 3) {
                    out.add(new Bill(k, b));
                }
            }
        }
        Collections.sort(out, (a, b) -> b.time.compareTo(a.time));
        return out;
    }

    private static List<Map<String, Object>> lines(Store s, Bill b) {
        return s.table("bill_goods").where("bill_type", b.kind.table, "bill_id", b.id());
    }

    private static String name(Store s, String table, Object id) {
        Map<String, Object> row = s.table(table).get(id);
        return row == null ? "" : Store.text(row.get(table + "_name"));
    }

    private static String partner(Store s, Bill b) {
        String customer = name(s, "customer", b.row.get("customer_id"));
        return customer.isEmpty() ? name(s, "supplier", b.row.get("supplier_id")) : customer;
    }

    /** A posted day as yyyy-MM-dd, yyyyMMdd or seconds; null when none is posted. */
    private static LocalDate day(String v) {
        try {
            if (v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                return LocalDate.parse(v, DateTimeFormatter.ofPattern("yyyy-M-d"));
            }
            if (v.matches("\\d{8}")) {
                return LocalDate.parse(v, DateTimeFormatter.BASIC_ISO_DATE);
            }
            if (v.matches("\\d{9,}")) {
                return LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(v)), ZONE).toLocalDate();
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** Whether the bill was made between start_time and end_time (both days included). */
    private static boolean within(Request r, Bill b) {
        LocalDate from = day(r.param("start_time"));
        LocalDate to = day(r.param("end_time"));
        return (from == null || !b.day().isBefore(from)) && (to == null || !b.day().isAfter(to));
    }

    /**
     * Whether the bill passes the posted filters: dates, bill_type_code, customer_id, supplier_id
     * and the journal's search target data_id of data_type (customer, supplier, worker, goods, store).
     */
    private static boolean picked(Request r, Bill b) {
        int id = r.num("data_id");
        String type = r.param("data_type");
        boolean target = id == 0 || type.isEmpty();
        if (!target && type.equals("goods")) {
            for (Map<String, Object> l : lines(r.store(), b)) {
                target |= Store.same(l.get("goods_id"), id);
            }
        } else if (!target) {
            target = Store.same(type.equals("worker") ? b.worker() : b.row.get(type + "_id"), id);
        }
        return target && within(r, b) && (r.num("bill_type_code") == 0 || r.num("bill_type_code") == b.kind.code)
                && (r.num("customer_id") == 0 || Store.same(b.row.get("customer_id"), r.num("customer_id")))
                && (r.num("supplier_id") == 0 || Store.same(b.row.get("supplier_id"), r.num("supplier_id")));
    }

    /** What a sales bill or a purchase still owes (0 for other bills). */
    private static double owed(Store s, Bill b) {
        if (!b.sale() && !b.kind.table.equals("purchase")) {
            return 0;
        }
        double left = b.amount() - dbl(b.row.get("deduct_amount")) - b.paid();
        for (String settler : new String[]{"collection", "payment"}) {
            for (Map<String, Object> c : s.table(settler).where("team_id", b.row.get("team_id"))) {
                Object settled = c.get("settled");
                for (Object o : settled instanceof List ? (List<?>) settled : Collections.emptyList()) {
                    Map<?, ?> l = (Map<?, ?>) o;
                    if (Store.same(l.get("bill_type"), b.kind.table) && Store.same(l.get("bill_id"), b.id())) {
                        left -= dbl(l.get("cr_amount")) + dbl(l.get("cr_extra"));
                    }
                }
            }
        }
        return Math.round(left * 100) / 100.0;
    }

    // ---- sales and profit statistics

    /** The goods' cost per base unit: the average price of its purchased units, else its cost price. */
    private static double unitCost(Store s, Object goods) {
        double amount = 0;
        double units = 0;
        for (Map<String, Object> l : s.table("bill_goods").where("bill_type", "purchase", "goods_id", goods)) {
            amount += dbl(l.get("goods_amount"));
            units += dbl(l.get("base_count"));
        }
        Map<String, Object> g = s.table("goods").get(goods);
        return units > 0 ? amount / units : g == null ? 0 : dbl(g.get("goods_cost_price"));
    }

    /** Sales, gross profit, expenses, freight and net profit of the bills made from..to, labelled date. */
    private static Map<String, Object> figures(Store s, List<Bill> bills, String date, LocalDate from, LocalDate to) {
        double sales = 0;
        double cost = 0;
        double expenses = 0;
        double other = 0;
        for (Bill b : bills) {
            if (b.day().isBefore(from) || b.day().isAfter(to)) {
                continue;
            }
            int sign = b.sale() ? 1 : b.kind.table.equals("marketreturns") ? -1 : 0;
            sales += sign * b.amount();
            for (Map<String, Object> l : sign == 0 ? Collections.<Map<String, Object>>emptyList() : lines(s, b)) {
                cost += sign * dbl(l.get("base_count")) * unitCost(s, l.get("goods_id"));
            }
            expenses += b.kind.table.equals("expense") ? b.amount() : 0;
            other += dbl(b.row.get("logist_fee"));
        }
        double gross = sales - cost;
        double net = gross - expenses - other;
        return rec("date", date, "total_goods_amount", rounded(sales), "gross_profit", rounded(gross),
                "gross_profit_percent", percent(gross, sales), "expenses", rounded(expenses),
                "expenses_percent", percent(expenses, sales), "other_expenses", rounded(other),
                "other_expenses_percent", percent(other, sales), "net_profit", rounded(net),
                "net_profit_percent", percent(net, sales));
    }

    /** The month of the posted date (yyyy-MM or yyyy-MM-dd). */
    private static YearMonth month(Request r) throws Refusal {
        try {
            return YearMonth.parse(r.param("date").substring(0, 7));
        } catch (RuntimeException e) {
            throw refuse("请选择日期");
        }
    }

    /** Each day of the posted date's month up to today, newest first. */
    private Object byDay(Request r) throws Refusal {
        YearMonth m = month(r);
        List<Bill> bills = bills(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDate d = m.atEndOfMonth(); !d.isBefore(m.atDay(1)); d = d.minusDays(1)) {
            if (!d.isAfter(LocalDate.now())) {
                rows.add(figures(r.store(), bills, d.toString(), d, d));
            }
        }
        return ok("获取成功", rows);
    }

    /** Each month of the posted date's year up to this month, newest first. */
    private Object byMonth(Request r) throws Refusal {
        int year = month(r).getYear();
        List<Bill> bills = bills(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (YearMonth m = YearMonth.of(year, 12); m.getYear() == year; m = m.minusMonths(1)) {
            if (!m.isAfter(YearMonth.now())) {
                rows.add(figures(r.store(), bills, m.toString(), m.atDay(1), m.atEndOfMonth()));
            }
        }
        return ok("获取成功", rows);
    }

    /** The months from this one back to the team's first bill, newest first, one page. */
    private Object profitMonths(Request r) throws Refusal {
        List<Bill> bills = bills(r);
        YearMonth first = bills.isEmpty() ? YearMonth.now() : YearMonth.from(bills.get(bills.size() - 1).day());
        List<YearMonth> months = new ArrayList<>();
        for (YearMonth m = YearMonth.now(); !m.isBefore(first); m = m.minusMonths(1)) {
            months.add(m);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (YearMonth m : r.page(months)) {
            rows.add(figures(r.store(), bills, m.toString(), m.atDay(1), m.atEndOfMonth()));
        }
        return ok("获取成功", rows);
    }

    // ---- what is owed, and the flow of bills

    /**
     * bz_type 1: the sales bills customers still owe (of customer_id when posted); 2: the
     * purchases still owed to suppliers (of supplier_id); made between the posted days, newest
     * first. A sales bill (销售单) opens by bill_data_id.
     */
    private Object owing(Request r) throws Refusal {
        boolean receivable = !r.param("bz_type").equals("2");
        String partner = receivable ? "customer_id" : "supplier_id";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bill b : bills(r)) {
            double left = receivable == b.sale() && (b.sale() || b.kind.table.equals("purchase")) && within(r, b)
                    && (r.num(partner) == 0 || Store.same(b.row.get(partner), r.num(partner))) ? owed(r.store(), b) : 0;
            if (left > 0) {
                rows.add(rec("bill_id", b.id(), "bill_data_id", b.kind.table.equals("market") ? b.id() : 0,
                        "bill_time", b.day().toString(), "sc_name", partner(r.store(), b), "bill_type_name", b.kind.name,
                        "settle_balance_amount", rounded(left), "bz", Store.text(b.row.get("bill_marks"))));
            }
        }
        return ok("获取成功", rec("bill_info", r.page(rows)));
    }

    /** The bills with a customer or supplier (of customer_id when posted) made between the posted days, newest first. */
    private Object flow(Request r) throws Refusal {
        Store s = r.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bill b : bills(r)) {
            if (partner(s, b).isEmpty() || !picked(r, b)) {
                continue;
            }
            boolean market = b.kind.table.equals("market");
            rows.add(rec("bill_id", market ? String.valueOf(b.id()) : "0", "bill_data_id", market ? b.id() : 0,
                    "update_time", b.time.format(TIME), "bill_type_name", b.kind.name,
                    "customer_id", Store.text(b.row.get("customer_id")), "customer_name", name(s, "customer", b.row.get("customer_id")),
                    "supplier_id", Store.text(b.row.get("supplier_id")), "supplier_name", name(s, "supplier", b.row.get("supplier_id")),
                    "bill_total_amount", rounded(b.amount()), "settle_balance_amount", rounded(owed(s, b))));
        }
        return ok("获取成功", rec("bill_list", rec("data", r.page(rows))));
    }

    // ---- cash statistics

    /**
     * The money each of the team's accounts took in (+) or paid out (-) per day between the posted
     * days (yyyyMMdd), of agent_id's bills when posted, one page of days newest first; sum_pay:
     * each account's balance up to end_time.
     */
    private Object cashDays(Request r) throws Refusal {
        List<Map<String, Object>> accounts = r.store().table("pay").where("team_id", r.member().get("team_id"));
        LocalDate to = day(r.param("end_time"));
        Map<String, Object> sums = new LinkedHashMap<>();
        for (Map<String, Object> a : accounts) {
            sums.put(Store.text(a.get("pay_id")), 0.0);
        }
        Map<LocalDate, Map<String, Double>> days = new TreeMap<>(Collections.reverseOrder());
        for (Bill b : bills(r)) {
            String pay = Store.text(b.row.get("pay_id"));
            if (b.cash() == 0 || !sums.containsKey(pay) || r.num("agent_id") != 0 && !Store.same(b.worker(), r.num("agent_id"))) {
                continue;
            }
            if (to == null || !b.day().isAfter(to)) {
                sums.put(pay, Math.round((dbl(sums.get(pay)) + b.cash()) * 100) / 100.0);
            }
            if (within(r, b)) {
                Map<String, Double> day = days.computeIfAbsent(b.day(), d -> new LinkedHashMap<>());
                day.put(pay, day.getOrDefault(pay, 0.0) + b.cash());
            }
        }
        List<List<Map<String, Object>>> list = new ArrayList<>();
        for (Map.Entry<LocalDate, Map<String, Double>> e : days.entrySet()) {
            List<Map<String, Object>> day = new ArrayList<>();
            for (Map<String, Object> a : accounts) {
                day.add(rec("date", e.getKey().toString(), "pay_id", a.get("pay_id"), "pay_name", a.get("pay_name"),
                        "amount", Math.round(e.getValue().getOrDefault(Store.text(a.get("pay_id")), 0.0) * 100) / 100.0));
            }
            list.add(day);
        }
        return ok("获取成功", rec("list", r.page(list), "sum_pay", sums));
    }

    /** The money moved through the posted account between the posted days, newest first, one page. */
    private Object cashDetail(Request r) throws Refusal {
        Map<String, Object> pay = r.store().table("pay").get(r.num("pay_id"));
        List<Bill> bills = bills(r);
        if (pay == null || !Store.same(pay.get("team_id"), r.member().get("team_id"))) {
            throw refuse("结算方式不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bill b : bills) {
            double cash = b.cash();
            if (cash != 0 && Store.same(b.row.get("pay_id"), pay.get("pay_id")) && within(r, b)) {
                rows.add(rec("create_time", b.time.format(TIME), "worker_name", name(r.store(), "user", b.worker()),
                        "bill_account_in", cash > 0 ? rounded(cash) : "", "bill_account_out", cash < 0 ? rounded(-cash) : ""));
            }
        }
        return ok("获取成功", rec("data", r.page(rows)));
    }

    // ---- the journal (进销存日记账) and the bookkeeping list (记账)

    /** Bill types: all (bill_type 0) or those that move money (1). */
    private Object billTypes(Request r) throws Refusal {
        r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Kind k : KINDS) {
            if (r.num("bill_type") != 1 || k.way != 0) {
                rows.add(rec("bill_type_code", k.code, "bill_type_name", k.name));
            }
        }
        return ok("获取成功", rows);
    }

    /** The bills that pass the filters, newest first, one page, with the totals of them all. */
    private Object orders(Request r) throws Refusal {
        Store s = r.store();
        double total = 0;
        double deduct = 0;
        double other = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bill b : bills(r)) {
            if (!picked(r, b)) {
                continue;
            }
            total += b.amount();
            deduct += dbl(b.row.get("deduct_amount"));
            other += dbl(b.row.get("logist_fee"));
            String worker = name(s, "user", b.worker());
            rows.add(rec("bill_type", b.kind.code, "bill_data_id", b.id(), "bill_code", b.row.get(b.kind.table + "_code"),
                    "bill_time", b.day().toString(), "bill_type_name", b.kind.name, "bill_account", rounded(b.amount()),
                    "bill_total_amount", rounded(b.amount()), "worker_name", worker, "worker_real_name", worker,
                    "bill_enterprise", partner(s, b)));
        }
        return ok("获取成功", rec("bill_account", rounded(total), "total_amount", rounded(total), "deduct_amount", rounded(deduct),
                "other_amount", rounded(other), "bill_sum", rows.size(), "bill_list", r.page(rows)));
    }

    /** The money moved with the bills that pass the filters (and through pay_id when posted), with its totals. */
    private Object cashLedger(Request r) throws Refusal {
        double in = 0;
        double out = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bill b : bills(r)) {
            double cash = b.cash();
            if (cash == 0 || !picked(r, b) || r.num("pay_id") != 0 && !Store.same(b.row.get("pay_id"), r.num("pay_id"))) {
                continue;
            }
            in += Math.max(cash, 0);
            out += Math.max(-cash, 0);
            rows.add(rec("bill_type", b.kind.code, "bill_data_id", b.id(), "bill_code", b.row.get(b.kind.table + "_code"),
                    "bill_time", b.day().toString(), "bill_type_name", b.kind.name, "amount_rec", rounded(Math.max(cash, 0)),
                    "amount_pay", rounded(Math.max(-cash, 0)), "pay_id", Store.num(b.row.get("pay_id")),
                    "pay_name", name(r.store(), "pay", b.row.get("pay_id"))));
        }
        return ok("获取成功", rec("total_rec_amount", rounded(in), "total_pay_amount", rounded(out), "bill_list", r.page(rows)));
    }

    /**
     * The bills that moved stock and pass the filters: the base units in (+) or out (-), with the
     * totals (of a goods searched for: its lines' amounts, else the bills').
     */
    private Object stockLedger(Request r) throws Refusal {
        Store s = r.store();
        boolean goods = r.param("data_type").equals("goods");
        double count = 0;
        double amount = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bill b : bills(r)) {
            double moved = 0;
            double lineAmount = 0;
            boolean moves = false;
            for (Map<String, Object> l : picked(r, b) ? lines(s, b) : Collections.<Map<String, Object>>emptyList()) {
                if (Store.num(l.get("stock_sign")) != 0 && (!goods || Store.same(l.get("goods_id"), r.num("data_id")))) {
                    moves = true;
                    moved += dbl(l.get("base_count")) * Store.num(l.get("stock_sign"));
                    lineAmount += dbl(l.get("goods_amount"));
                }
            }
            if (moves) {
                count += moved;
                amount += goods ? lineAmount : b.amount();
                rows.add(rec("bill_type", b.kind.code, "bill_data_id", b.id(), "bill_code", b.row.get(b.kind.table + "_code"),
                        "bill_time", b.day().toString(), "bill_type_name", b.kind.name,
                        "total_count", new BigDecimal(String.valueOf(moved)).stripTrailingZeros().toPlainString(),
                        "store_name", name(s, "store", b.row.get("store_id"))));
            }
        }
        return ok("获取成功", rec("total_count", new BigDecimal(String.valueOf(count)).stripTrailingZeros().toPlainString(),
                "total_amount", rounded(amount), "bill_sum", rows.size(), "bill_list", r.page(rows)));
    }

    /** The team's customers, suppliers, staff, goods and warehouses whose name (or mnemonic code) holds keywords. */
    private Object searchCondition(Request r) throws Refusal {
        String word = r.need("keywords", "请输入搜索内容").toLowerCase();
        Object team = r.member().get("team_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        String[][] kinds = {{"customer", "客户"}, {"supplier", "供应商"}, {"goods", "商品"}, {"store", "仓库"}};
        for (String[] k : kinds) {
            for (Map<String, Object> row : r.store().table(k[0]).where("team_id", team)) {
                String name = Store.text(row.get(k[0] + "_name"));
                if (name.toLowerCase().contains(word) || Store.text(row.get("mnemonic_code")).toLowerCase().contains(word)) {
                    rows.add(rec("data_id", row.get(k[0] + "_id"), "data_type", k[0], "data_name", name, "type_name", k[1]));
                }
            }
        }
        for (Map<String, Object> m : r.store().table("member").where("team_id", team)) {
            String name = name(r.store(), "user", m.get("user_id"));
            if (name.toLowerCase().contains(word)) {
                rows.add(rec("data_id", m.get("user_id"), "data_type", "worker", "data_name", name, "type_name", "员工"));
            }
        }
        return ok("获取成功", rows);
    }
}
