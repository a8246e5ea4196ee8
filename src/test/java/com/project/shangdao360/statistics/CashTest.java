/*
 * Checks the statistics of settlement accounts after an expense of 10 and a sale with 50 paid. The
 * only account, 现金, shows 50 − 10 = 40.0, both as the balance and under today. Tapping the day row
 * and then the first row showing 现金 opens that account's detail, which lists the 50.0 received and
 * the expense as -10.0.
 */
package com.project.shangdao360.statistics;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.statistical_analysis.CashActivity;
import com.project.shangdao360.working.newOrder.activity.CashDetailActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;

/** Money in and out of each settlement account (收支情况统计), an account opening its detail. */
public class CashTest extends StatScreens {

    @Test
    public void showsEachAccountsBalanceAndDailyMoneyAndAnAccountsMoves() throws Exception {
        MainActivity main = team("收支团队", "1011004");
        expense("10");
        sale(3, 50);
        CashActivity cash = openTile(main, "收支情况统计", CashActivity.class);
        ListView lv = rows(cash.findViewById(R.id.lv), "余额");
        String today = LocalDate.now().toString();
        idleUntil(() -> find(lv, today) != null, 5000);
        assertEquals(Arrays.asList("余额", "现金", "40.0", today, "现金", "40.0"), texts(lv));

        tapItem(lv, today);
        tapItem(lv, "现金");
        CashDetailActivity detail = next(CashDetailActivity.class);
        ListView moves = rows(detail.findViewById(R.id.lv), "-10.0");
        assertEquals(Arrays.asList(today, boss.userName, "50.0", today, boss.userName, "-10.0"), texts(moves));
    }
}
