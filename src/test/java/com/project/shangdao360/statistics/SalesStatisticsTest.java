/*
 * Drives the sales-amount statistics screen end to end. Bills are posted through StatScreens as
 * the team's boss, and the screen is opened from its workbench tile. Each test waits for a row to
 * show before reading its three figures with cells. The first test checks the day list, the switch
 * to the month list, and a month row opening its days; the second shows how a sales return and
 * goods never purchased change the cost.
 */
package com.project.shangdao360.statistics;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.statistical_analysis.SaleroomStatisticActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;

/** Sales-amount statistics (销售额统计) per day and per month, computed from the bills stored. */
public class SalesStatisticsTest extends StatScreens {

    @Test
    public void showsTodaysSalesAndGrossProfitPerDayAndPerMonthAndAMonthOpensItsDays() throws Exception {
        MainActivity main = team("销售统计团队", "1011001");
        purchase(10, "24", 0);
        sale(3, 0);
        SaleroomStatisticActivity s = openTile(main, "销售额统计", SaleroomStatisticActivity.class);
        // rows waits for a row showing today's date, so the figures read next come from the
        // screen's answer, not from an empty list.
        ListView lv = rows(s.findViewById(R.id.lv), LocalDate.now().toString());
        View today = row(lv, LocalDate.now().toString());
        // 3 x 40 sold, at the average purchase price of 24: gross profit 48, 40 %
        assertEquals("120.00 40.00% 48.00", cells(today));

        // All bills are dated today, so this month's row carries the same totals as today's.
        tap(s, R.id.txt_month);
        String month = YearMonth.now().toString();
        View thisMonth = row(rows(lv, month), month);
        assertEquals("120.00 40.00% 48.00", cells(thisMonth));
        // Tapping the month switches the list back to days, and the day tab's text color turns
        // blue.
        tapItem(lv, month);
        row(rows(lv, LocalDate.now().toString()), LocalDate.now().toString());
        assertEquals(s.getResources().getColor(R.color.blue), ((TextView) s.findViewById(R.id.txt_day)).getCurrentTextColor());
    }

    @Test
    public void aSalesReturnLowersSalesAndCostAndGoodsNeverPurchasedCostTheirCostPrice() throws Exception {
        MainActivity main = team("退货统计团队", "1011001");
        sale(3, 0);
        SaleroomStatisticActivity s = openTile(main, "销售额统计", SaleroomStatisticActivity.class);
        ListView lv = rows(s.findViewById(R.id.lv), "120.00");
        // no purchase yet: the goods' cost price 30
        assertEquals("120.00 25.00% 30.00", cells(row(lv, LocalDate.now().toString())));

        // Returning 1 of the 3 takes 40 off sales and 30 off cost: 80 sales, 60 cost, gross profit
        // 20, and 20 / 80 is still 25 %.
        salesReturn(1, 0);
        // Tapping the day tab reloads the list; rows then waits for the 80.00 total, since the
        // return was posted after the screen opened.
        tap(s, R.id.txt_day);
        rows(lv, "80.00");
        assertEquals("80.00 25.00% 20.00", cells(row(lv, LocalDate.now().toString())));
    }

    /** The row's figures after its date. */
    static String cells(View row) {
        // The order is sales, margin percent, gross profit, as the asserts above read them.
        return text(row, R.id.tv_total_goods_amount) + " " + text(row, R.id.tv_plan_month_percent) + " "
                + text(row, R.id.tv_past_month_percent);
    }
}
