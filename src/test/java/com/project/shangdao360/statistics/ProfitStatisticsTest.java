/*
 * Opens profit statistics after one sale and one expense are recorded, and reads the current
 * month's row. It then taps that row and reads today's row on the day screen that opens. Both rows
 * are compared through cells, which joins only the visible figures. The day row hides its
 * percentages, so it yields four figures where the month row yields eight.
 */
package com.project.shangdao360.statistics;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.statistical_analysis.ProfitStatisticsActivity;
import com.project.shangdao360.working.activity.statistical_analysis.ProfitStatisticsDayActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;

/** Profit statistics (利润统计) per month, a month's row opening its days. */
public class ProfitStatisticsTest extends StatScreens {

    @Test
    public void aMonthShowsGrossProfitExpensesFreightAndNetProfitAndOpensItsDays() throws Exception {
        MainActivity main = team("利润统计团队", "1011002");
        sale(3, 0, "logist_fee", "5");
        expense("10");
        ProfitStatisticsActivity p = openTile(main, "利润统计", ProfitStatisticsActivity.class);
        ListView months = p.findViewById(R.id.lv_data);
        idleUntil(() -> find(months, YearMonth.now().toString()) != null, 5000);
        // sales 120 at cost 90; expenses 10 (8.33 %), freight 5 (4.17 %): net 15 (12.50 %)
        assertEquals("30.00 25.00% 10.00 8.33% 5.00 4.17% 15.00 12.50%", cells(row(months, YearMonth.now().toString())));

        tapItem(months, YearMonth.now().toString());
        ProfitStatisticsDayActivity days = next(ProfitStatisticsDayActivity.class);
        ListView lv = days.findViewById(R.id.lv_data);
        idleUntil(() -> find(lv, LocalDate.now().toString()) != null, 5000);
        View today = row(lv, LocalDate.now().toString());
        assertEquals("30.00 10.00 5.00 15.00", cells(today));
        assertEquals(View.GONE, today.findViewById(R.id.tv_net_profit_percent).getVisibility());
    }

    /** The row's visible figures after its date. */
    static String cells(View row) {
        // The figures are joined in a fixed order with single spaces, and an empty result means
        // every field is hidden.
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.tv_gross_profit, R.id.tv_gross_profit_percent, R.id.tv_expenses, R.id.tv_expenses_percent,
                R.id.tv_other_expenses, R.id.tv_other_expenses_percent, R.id.tv_net_profit, R.id.tv_net_profit_percent}) {
            // Every id in the list must exist in the row's layout, otherwise findViewById returns
            // null and the visibility check throws.
            TextView t = row.findViewById(id);
            // Hidden fields are skipped. A day row with GONE percentages therefore yields "30.00
            // 10.00 5.00 15.00".
            if (t.getVisibility() == View.VISIBLE) {
                b.append(b.length() == 0 ? "" : " ").append(t.getText());
            }
        }
        return b.toString();
    }
}
