/*
 * Checks the flow of bills with customers and suppliers over a range of days. The bills are made
 * before the tile is opened. The list groups them under their day, newest first, each with what is
 * still owed and its amount. One test narrows the list to a customer given back by the client
 * picker. The other moves the range's end a year back in the date dialog and waits for the reload
 * to empty it.
 */
package com.project.shangdao360.statistics;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.SearchClientActivity;
import com.project.shangdao360.working.newOrder.activity.NewFlowCustomerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

/** The flow of bills with customers and suppliers (工单流转), by day, of a customer searched for. */
public class FlowTest extends StatScreens {

    @Test
    public void listsTheWeeksBillsByDayAndThoseOfACustomerPicked() throws Exception {
        MainActivity main = team("流水团队", "1008008");
        sale(3, 20);
        purchase(2, "24", 0);
        NewFlowCustomerActivity flow = openTile(main, "工单流转", NewFlowCustomerActivity.class);
        // The expected texts pair each bill with what it still owes: the 120.00 sale with 20 paid
        // owes 100.0, and the unpaid 48.00 purchase owes all of it.
        ListView lv = rows(flow.findViewById(R.id.lv), "华东五金");
        String today = LocalDate.now().toString();
        // newest first: what each still owes, then its amount
        assertEquals(Arrays.asList(today, "华东五金", "进货单", "48.0", "48.00", "明珠建材", "出库单", "100.0", "120.00"), texts(lv));

        // The search text only opens the client picker. The list is narrowed by the customer the
        // picker gives back.
        type(flow, R.id.et_search, "明珠");
        tap(flow, R.id.ll_search);
        SearchClientActivity clients = next(SearchClientActivity.class);
        tapItem(rows(clients.findViewById(R.id.lv), "明珠建材"), "明珠建材");
        giveBack(clients, flow);
        idleUntil(() -> find(lv, "华东五金") == null, 5000);
        assertEquals(Arrays.asList(today, "明珠建材", "出库单", "100.0", "120.00"), texts(lv));
    }

    @Test
    public void anEndDayPickedReloadsTheListForTheDaysPicked() throws Exception {
        MainActivity main = team("流水日期团队", "1008008");
        purchase(2, "24", 0);
        NewFlowCustomerActivity flow = openTile(main, "工单流转", NewFlowCustomerActivity.class);
        ListView lv = rows(flow.findViewById(R.id.lv), "华东五金");

        // rl_end opens a date dialog. Its first NumberPicker, found depth first, is taken to be
        // the year and set one back.
        tap(flow, R.id.rl_end);
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker year = firstPicker(d.getWindow().getDecorView());
        year.setValue(year.getValue() - 1);
        tap(find(d.getWindow().getDecorView(), "确定"));
        // The end date text begins with the year, so only its first four characters are compared.
        assertEquals(LocalDate.now().minusYears(1).getYear() + "", text(flow, R.id.tv_endTime).substring(0, 4));
        idleUntil(() -> find(lv, "华东五金") == null, 5000); // a year ago ends before the week's bill
    }

    /**
     * Searches depth first, parent before children, for the first NumberPicker under v, and
     * returns null when there is none. The loop condition ends at once for a view that is not a
     * ViewGroup.
     */
    private static NumberPicker firstPicker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = firstPicker(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }
}
