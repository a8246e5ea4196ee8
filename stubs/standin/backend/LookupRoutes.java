package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared lookups of the bill screens, all for the caller's current team: transport modes
 * from seed.json "transports"; the team's departments (TeamRoutes' "department"); and lists of
 * records other parts' routes store, read by these table names and fields (each record carries
 * team_id):
 * "supplier", id supplier_id (supplier_name, mnemonic_code) and "customer", id customer_id
 * (customer_name, mnemonic_code, preset_price), both saved by the goods part, with what each is
 * still owed or owes on its bills as the finance part computes it (FinanceRoutes.owedBy); "pay", id
 * pay_id (the PayModel fields: pay_name, pay_code, mnemonic_code, pay_user, pay_account,
 * pay_bank_info, pay_marks, pay_disable), the goods part; "logist", id logist_id (the LogistBean
 * fields: logist_name, logist_code, mnemonic_code, ...), the goods part; "goods", id goods_id
 * (goods_code, goods_name, goods_spec, goods_model, goods_price .. goods_price3, goods_count,
 * goods_img), the goods part.
 * No table creates records here.
 */
class LookupRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
        s.route("/api_jxc/Transport/get_transport_list", this::transports);
        s.route("/api_jxc/Supplier/get_supplier_customer_list", this::partners);
        s.route("/api_jxc/department/get_department_list", this::departments);
        s.route("/api_jxc/pay/get_pay_list", this::payAccounts);
        s.route("/api_jxc/Logist/get_logist_list", this::logistics);
        s.route("/api_jxc/goods/scan_goods_info", this::goodsByCode);
    }

    private Object transports(Request r) throws Refusal {
        r.member();
        return ok("获取成功", r.server().seed("transports"));
    }

    /** The team's records of that table whose name field (or mnemonic code) holds the posted search. */
    private static List<Map<String, Object>> rows(Request r, String table, String idField, String nameField)
            throws Refusal {
        Object team = r.member().get("team_id");
        String search = r.param("search");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : r.store().table(table, idField).where("team_id", team)) {
            if (search.isEmpty() || Store.text(row.get(nameField)).contains(search)
                    || Store.text(row.get("mnemonic_code")).toLowerCase().contains(search.toLowerCase())) {
                out.add(row);
            }
        }
        return out;
    }

    /** Settlement units: suppliers (partner_type 1) then customers (partner_type 2). */
    private Object partners(Request r) throws Refusal {
        List<Map<String, Object>> out = new ArrayList<>();
        Object team = r.member().get("team_id");
        for (Map<String, Object> s : rows(r, "supplier", "supplier_id", "supplier_name")) {
            double owed = FinanceRoutes.owedBy(r.store(), team, "supplier_id", s.get("supplier_id"), FinanceRoutes.PURCHASES);
            out.add(rec("partner_id", s.get("supplier_id"), "partner_name", s.get("supplier_name"), "partner_type", 1,
                    "supplier_payable_amount", money(owed), "customer_receivable_amount", "0.00"));
        }
        for (Map<String, Object> c : rows(r, "customer", "customer_id", "customer_name")) {
            double owed = FinanceRoutes.owedBy(r.store(), team, "customer_id", c.get("customer_id"), FinanceRoutes.SALES);
            out.add(rec("partner_id", c.get("customer_id"), "partner_name", c.get("customer_name"), "partner_type", 2,
                    "supplier_payable_amount", "0.00", "customer_receivable_amount", money(owed)));
        }
        return ok("获取成功", out);
    }

    private Object departments(Request r) throws Refusal {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : rows(r, "department", "department_id", "department_name")) {
            out.add(rec("department_id", d.get("department_id"), "department_name", d.get("department_name")));
        }
        return ok("获取成功", out);
    }

    private Object payAccounts(Request r) throws Refusal {
        return ok("获取成功", rows(r, "pay", "pay_id", "pay_name"));
    }

    private Object logistics(Request r) throws Refusal {
        return ok("获取成功", rows(r, "logist", "logist_id", "logist_name"));
    }

    /** The goods with that code (or barcode tag), priced at the tier the customer is preset to. */
    private Object goodsByCode(Request r) throws Refusal {
        String code = r.need("goods_code", "请扫描商品条码");
        Object team = r.member().get("team_id");
        Map<String, Object> g = r.store().table("goods").first("team_id", team, "goods_code", code);
        if (g == null) {
            g = r.store().table("goods").first("team_id", team, "goods_tag", code);
        }
        if (g == null) {
            throw refuse("未找到该条码对应的商品");
        }
        Map<String, Object> c = r.store().table("customer").get(r.num("customer_id"));
        int tier = c == null ? 0 : Store.num(c.get("preset_price"));
        Object price = g.get(tier == 0 ? "goods_price" : "goods_price" + tier);
        Map<String, Object> out = new LinkedHashMap<>(g);
        out.put("goods_price", money(dbl(g.get("goods_price"))));
        out.put("customer_price", Double.parseDouble(money(dbl(price))));
        out.put("goods_img", g.get("goods_img"));
        return ok("获取成功", out);
    }

}
