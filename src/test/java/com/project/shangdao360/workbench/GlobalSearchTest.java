/*
 * Opens the search screen from the workbench search bar, sets a term, runs it with tv_search and
 * reads each result tab through its fragment's view. The first test searches for a person and then
 * a function, and opens the function from its grid. The second test seeds a member's two reports
 * and a customer through the API. It then checks that blank input is refused, that every tab lists
 * matches, and that each tab shows noData for a term nothing contains. page() finds a tab by its
 * fragment class.
 */
package com.project.shangdao360.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.message.activity.SearchActivity;
import com.project.shangdao360.message.fragment.AllFragment;
import com.project.shangdao360.message.fragment.ClientFragment;
import com.project.shangdao360.message.fragment.FunctionFragment;
import com.project.shangdao360.message.fragment.WorkReportFragment;
import com.project.shangdao360.message.fragment.WorkmateFragment;
import com.project.shangdao360.working.activity.GonggaoNoticeActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;

import org.junit.Test;

import standin.Account;
import standin.backend.Store;

/** The global search behind the search bars. */
public class GlobalSearchTest extends AppFlow {

    /** The workbench's search bar, once the workbench knows the user's team. */
    private static SearchActivity openSearch(Account a) throws Exception {
        MainActivity main = openApp(a);
        View w = tab(main, WorkingFragment.class).getView();
        // The wait ends once the title has changed from its default 工作台.
        waitFor(() -> !"工作台".equals(text(w, R.id.tv_title)));
        w.findViewById(R.id.ll_search).performClick();
        return next(SearchActivity.class).get();
    }

    /**
     * The text is set in one go, and the search runs only on the tv_search click.
     */
    private static void search(SearchActivity s, String text) {
        ((EditText) s.findViewById(R.id.et_search)).setText(text);
        s.findViewById(R.id.tv_search).performClick();
    }

    private static View page(SearchActivity s, Class<? extends Fragment> cls) {
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                // The fragment's root view is returned, and results are read from the ids under
                // it.
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    @Test
    public void findsWorkmatesAndFunctionsAndOpensAFunction() throws Exception {
        Account boss = newAccount("江南纺织");
        SearchActivity s = openSearch(boss);

        search(s, boss.userName);
        View mates = page(s, WorkmateFragment.class);
        // The workmate tab lists people in elv_client, while the all tab lists them in
        // elv_workMate.
        waitFor(() -> shows(mates.findViewById(R.id.elv_client), boss.userName));
        View all = page(s, AllFragment.class);
        waitFor(() -> shows(all.findViewById(R.id.elv_workMate), boss.userName));
        // A name search matches no function, so the all tab hides its function heading.
        assertEquals(View.GONE, all.findViewById(R.id.tv_function).getVisibility());

        search(s, "公告");
        waitFor(() -> shows(all.findViewById(R.id.gv_function), "公告通知"));
        // The term now matches a function but no person: the all tab hides its workmate heading,
        // and the workmate tab shows noData.
        assertEquals(View.GONE, all.findViewById(R.id.tv_mate).getVisibility());
        waitFor(() -> mates.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertFalse(shows(mates, boss.userName));
        GridView functions = page(s, FunctionFragment.class).findViewById(R.id.gv_funcation);
        waitFor(() -> shows(functions, "公告通知"));
        tapItem(functions, "公告通知");
        next(GonggaoNoticeActivity.class);
    }

    @Test
    public void anEmptySearchIsRefusedAndNothingFoundSaysSo() throws Exception {
        Account boss = newAccount("江南纺织");
        Account m = newAccount(null);
        // m joins the team through an invite row written straight into the store followed by the
        // join call, so m can address reports to boss.
        server.store().table("invite").insert(Store.rec("team_id", boss.teamId, "mobile", m.mobile, "user_name", m.userName,
                "department_id", 0, "user_position", "", "state", 0));
        m.ok(m.post("/api/team/join", "team_id", "" + boss.teamId, "mobile", m.mobile));
        // One report each is posted with type_id 1 and type_id 2. Their done-work texts end in the
        // type id, and both texts contain the search term 辰光.
        for (String type : new String[]{"1", "2"}) {
            m.ok(m.post("/api/work_report/add", "team_id", "" + boss.teamId, "type_id", type, "to_user_ids",
                    "[" + boss.userId + "]", "content_complete", "辰光小区签约" + type, "content_plan", "回访辰光小区"));
        }
        boss.ok(boss.post("/api/customer/create", "team_id", "" + boss.teamId, "customer_name", "辰光物业",
                "customer_mobile", "13611110000", "customer_team", "辰光物业"));
        SearchActivity s = openSearch(boss);

        // Input of spaces only counts as empty.
        search(s, "  ");
        toastSays("搜索内容不能为空");
        search(s, "辰光");
        // the 周报 (listed first) gets the row view the full-height list last bound to the 日报
        ListView all = page(s, AllFragment.class).findViewById(R.id.lv);
        waitFor(() -> shows(all, "周报") && shows(all, "日报"));
        View week = item(all, "周报");
        // The 周报 row labels its done work 本周完成工作: and also shows the plan text.
        assertEquals("本周完成工作:", text(week, R.id.tv_completeWork));
        assertTrue(shows(week, "回访辰光小区"));
        View clients = page(s, ClientFragment.class);
        View reports = page(s, WorkReportFragment.class);
        // The customer tab matches on the customer name, and the report tab matches on the report
        // content.
        waitFor(() -> shows(clients, "辰光物业") && shows(reports, "辰光小区签约2"));

        search(s, "没有这个词");
        // All three tabs have to show noData before the wait ends.
        waitFor(() -> clients.findViewById(R.id.noData).getVisibility() == View.VISIBLE
                && reports.findViewById(R.id.noData).getVisibility() == View.VISIBLE
                && page(s, AllFragment.class).findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        // The earlier matches are gone from the views, not just covered by noData.
        assertFalse(shows(clients, "辰光物业"));
        assertFalse(shows(reports, "辰光小区签约2"));
    }
}
