/*
 * Opens the all-modules screen from the workbench's 全部 tile and edits its often-used grid there. A
 * module is removed with its reduce icon, another is added from a group with its add icon, and
 * rl_finished saves the change. openAllModules hands the workbench grid back through a one-element
 * array, so a test can check after saving that the workbench shows the change. The save is refused
 * below three often-used modules, and a user without a team gets a toast instead of the module
 * screen.
 */
package com.project.shangdao360.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.AllModulesActivity;
import com.project.shangdao360.working.activity.GonggaoNoticeActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;

import org.junit.Test;

import standin.Account;

/** All modules and the often-used grid. */
public class AllModulesTest extends AppFlow {

    /** The workbench's 全部 tile opens all modules, once its groups are shown. */
    private static AllModulesActivity openAllModules(Account a, GridView[] workbenchGrid) throws Exception {
        MainActivity main = openApp(a);
        GridView grid = tab(main, WorkingFragment.class).getView().findViewById(R.id.gv_often_use);
        // The workbench grid is loaded once it holds 8 cells. That is one more than the 7
        // often-used modules the all-modules screen lists, the extra cell being the 全部 tile tapped
        // next.
        waitFor(() -> grid.getChildCount() == 8);
        // The grid goes back through the array because the method's return value is the new
        // screen.
        workbenchGrid[0] = grid;
        tapItem(grid, "全部");
        AllModulesActivity all = next(AllModulesActivity.class).get();
        ListView groups = all.findViewById(R.id.lv_working);
        // All 10 group rows must be laid out before group() can look up a group's grid by its
        // name.
        waitFor(() -> groups.getChildCount() == 10);
        return all;
    }

    /** The module grid of the group of that name. */
    private static GridView group(AllModulesActivity all, String name) {
        // Each row of lv_working holds a group title with its own gv_working grid of modules.
        return item(all.<ListView>findViewById(R.id.lv_working), name).findViewById(R.id.gv_working);
    }

    @Test
    public void editingTheOftenUsedGridIsSavedAndShownOnTheWorkbench() throws Exception {
        GridView[] workbench = new GridView[1];
        AllModulesActivity all = openAllModules(newAccount("晨光文具"), workbench);
        GridView often = all.findViewById(R.id.gv_often_use);
        // The screen starts with 7 often-used modules, matching the workbench grid without 全部.
        assertEquals(7, often.getChildCount());

        // rl_edit puts the screen into edit mode, in which rl_finished becomes visible.
        all.findViewById(R.id.rl_edit).performClick();
        assertEquals(View.VISIBLE, all.findViewById(R.id.rl_finished).getVisibility());
        item(often, "日报").findViewById(R.id.icon_reduce).performClick();
        waitFor(() -> often.getChildCount() == 6 && !shows(often, "日报"));
        // In edit mode the 报告管理 group shows an add icon on 记事本, which is not yet in the often-used
        // grid.
        waitFor(() -> group(all, "报告管理").getChildCount() == 7
                && item(group(all, "报告管理"), "记事本").findViewById(R.id.icon_add).getVisibility() == View.VISIBLE);
        item(group(all, "报告管理"), "记事本").findViewById(R.id.icon_add).performClick();
        waitFor(() -> shows(often, "记事本"));
        all.findViewById(R.id.rl_finished).performClick();

        // Saving closes the screen. The workbench grid captured before then shows the new set.
        toastSays("保存成功");
        assertTrue(all.isFinishing());
        waitFor(() -> shows(workbench[0], "记事本") && !shows(workbench[0], "日报"));
    }

    @Test
    public void fewerThanThreeOftenUsedAreNotSaved() throws Exception {
        AllModulesActivity all = openAllModules(newAccount("晨光文具"), new GridView[1]);
        GridView often = all.findViewById(R.id.gv_often_use);

        all.findViewById(R.id.rl_edit).performClick();
        // Removing five of the seven leaves two, one below the minimum of three.
        for (String name : new String[]{"考勤打卡", "外出签到", "请假申请", "报销申请", "日报"}) {
            item(often, name).findViewById(R.id.icon_reduce).performClick();
            // Each removal is awaited before the next, since item() searches only the grid's
            // current children.
            waitFor(() -> !shows(often, name));
        }
        all.findViewById(R.id.rl_finished).performClick();

        toastSays("常用应用至少保留3个");
        assertFalse(all.isFinishing());
    }

    @Test
    public void aGroupTileOpensItsModuleButNotForAUserWithoutTeam() throws Exception {
        AllModulesActivity all = openAllModules(newAccount("晨光文具"), new GridView[1]);
        tapItem(group(all, "基础设置"), "公告通知");
        next(GonggaoNoticeActivity.class);

        // newAccount(null) gives a user with no team. The module cell is still there, but tapping
        // it only brings a toast.
        AllModulesActivity none = openAllModules(newAccount(null), new GridView[1]);
        tapItem(group(none, "基础设置"), "公告通知");
        toastSays("请加入或者创建团队");
    }
}
