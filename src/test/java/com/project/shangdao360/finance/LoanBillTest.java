/*
 * Drives the loan screen, which open launches from its tile after the accounts have loaded. The
 * first test picks the borrower, the account and the date, types the text fields and submits. On
 * the fresh screen it checks what the borrower owes and recalls the saved bill through 上一页. The
 * second test submits with only an amount and must be asked for the borrower.
 */
package com.project.shangdao360.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.BorrowActivity;
import com.project.shangdao360.working.activity.SelectBaoXiaoPersonActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Loan bills (借支单). */
public class LoanBillTest extends FinanceScreens {

    private BorrowActivity open(String team) throws Exception {
        BorrowActivity b = openTile(team(team, "1006011"), "借贷", BorrowActivity.class);
        accountsLoaded();
        return b;
    }

    @Test
    public void aSubmittedLoanIsShownAsThePreviousBillWithWhatTheBorrowerOwes() throws Exception {
        BorrowActivity b = open("借支团队");
        tap(b, R.id.rl_borrower);
        pick(b, SelectBaoXiaoPersonActivity.class, R.id.lv, boss.userName);
        tap(b, R.id.rl_jieSuanType);
        choose("现金");
        tap(b, R.id.rl_date);
        // The date dialog is accepted as shown, and the later check expects today's date in
        // yyyy-MM-dd.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        type(b, R.id.et_businessType, "采购备用金");
        type(b, R.id.et_borrowAccount, "其他应收款");
        type(b, R.id.et_borrowMoney, "1500");
        type(b, R.id.et_borrowReason, "展会采购");
        tap(b, R.id.btn_commit);

        toastShows("提交成功");
        assertTrue(b.isFinishing());
        BorrowActivity again = next(BorrowActivity.class);
        idleUntil(() -> again.findViewById(R.id.rl_pre_page).isEnabled(), 5000);
        // Picking the borrower on the new screen must show 1500.00 owed, which comes from the loan
        // just submitted.
        tap(again, R.id.rl_borrower);
        pick(again, SelectBaoXiaoPersonActivity.class, R.id.lv, boss.userName);
        assertEquals("1500.00", text(again, R.id.tv_shouldReceiveMoney));
        tap(again, R.id.rl_pre_page);
        // The recalled amount field reads 1500.0, while tv_shouldReceiveMoney reads 1500.00, and
        // both are checked with exact text.
        idleUntil(() -> "1500.0".equals(text(again, R.id.et_borrowMoney)), 5000);
        assertEquals(boss.userName, text(again, R.id.borrower));
        assertEquals("1500.00", text(again, R.id.tv_shouldReceiveMoney));
        assertEquals("现金", text(again, R.id.tv_jieSuanType));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(again, R.id.selected_date));
    }

    @Test
    public void aLoanNeedsItsBorrower() throws Exception {
        BorrowActivity b = open("借支规则团队");
        // An amount is typed but no borrower is picked, so the borrower rule is the one that
        // fails.
        type(b, R.id.et_borrowMoney, "1500");
        tap(b, R.id.btn_commit);
        toastShows("请选择借款人");
    }
}
