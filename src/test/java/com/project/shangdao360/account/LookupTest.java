/*
 * Checks that opening the pay bill from the workbench loads the team's settlement units,
 * departments and pay accounts into the app's static lists. Records for two teams are inserted
 * straight into the server's tables. The default module is then set, and the first grid tile is
 * expected to read 付款单. The lists are compared only after the screen's replies arrive.
 */
package com.project.shangdao360.account;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.project.shangdao360.R;
import com.project.shangdao360.common.model.PayModel;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.PayOrderActivity;
import com.project.shangdao360.working.bean.JieSuanUnitBean;
import com.project.shangdao360.working.bean.JxcDepartmentBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import standin.Account;
import standin.backend.Store;

/** A bill screen opened from its workbench tile loads the team's shared lookups. */
public class LookupTest extends Screens {

    @Test
    public void payBillTileLoadsSettlementUnitsDepartmentsAndAccountsOfTheTeam() throws Exception {
        Account a = newAccount("查询测试团队");
        // A second team is created so its supplier can be stored too; it must not appear among the
        // first team's units.
        Account other = newAccount("别家团队");
        // records other parts' routes store (the goods part's master data, the contacts part's
        // departments)
        Store s = server.store();
        s.table("supplier", "supplier_id").insert(Store.rec("team_id", a.teamId, "supplier_name", "华东供应商"));
        s.table("customer").insert(Store.rec("team_id", a.teamId, "customer_name", "城南超市"));
        s.table("supplier", "supplier_id").insert(Store.rec("team_id", other.teamId, "supplier_name", "别家供应商"));
        s.table("department", "department_id").insert(Store.rec("team_id", a.teamId, "parent_id", 0, "department_name", "财务部"));
        s.table("pay", "pay_id").insert(Store.rec("team_id", a.teamId, "pay_name", "对公账户", "pay_code", "JS001"));
        a.ok(a.post("/api/work_module/set_default_module", "team_id", String.valueOf(a.teamId), "default_module", "1006007"));

        final MainActivity main = mainOf(a);
        final GridView grid = main.findViewById(R.id.gv_often_use);
        // Waits up to 5000 ms until the grid holds more than one tile, and only then reads and
        // taps tile 0.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1, 5000);
        assertEquals("付款单", texts(grid.getAdapter().getView(0, null, grid)).get(0));
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        next(main, PayOrderActivity.class);
        // the lists are the app's static ones, an earlier screen's until this screen's answers arrive
        answersArrive();
        // Exactly one department and one account are expected, matching the single rows stored for
        // this team.
        assertEquals(1, MyApplication.DepartmentData.size());
        assertEquals(1, MyApplication.payModels.size());
        List<String> units = new ArrayList<>();
        for (JieSuanUnitBean.DataBean u : MyApplication.jieSuanData) {
            units.add(u.getPartner_name() + "/" + u.getPartner_type());
        }
        // Suppliers come first with type 1 and customers after them with type 2; the other team's
        // supplier is absent, so the list has exactly two entries.
        assertEquals("[华东供应商/1, 城南超市/2]", units.toString());
        JxcDepartmentBean.DataBean d = MyApplication.DepartmentData.get(0);
        assertEquals("财务部", d.getDepartment_name());
        PayModel p = MyApplication.payModels.get(0);
        assertEquals("对公账户", p.getPay_name());
    }
}
