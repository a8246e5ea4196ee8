/*
 * Tests the detail screen of a visit record and its comment box. openVisit reaches the screen from
 * the client's file by tapping the visit in the file's list. The second test reaches it instead
 * from the row the visit created in the message tab. Each path waits for a server-filled field
 * before asserting, because the data arrives after the activity opens.
 */
package com.project.shangdao360.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.message.fragment.MessageFragment;
import com.project.shangdao360.working.activity.ClientBaifangDetailActivity;
import com.project.shangdao360.working.activity.PersonAfterRecordActivity;

import org.junit.Test;

import standin.Account;

/** A visit record's detail and its comments, reached from the client's file or the reviewer's message. */
public class VisitDetailTest extends ClientScreens {

    /**
     * Waits for the visit to appear in the file's list, taps it, then waits until the detail's
     * result field holds the visit's result.
     */
    private static ClientBaifangDetailActivity openVisit(Account boss) throws Exception {
        PersonAfterRecordActivity file = ClientFileTest.openFile(openClientManager(boss), "王建国");
        ListView visits = file.findViewById(R.id.lv);
        waitFor(() -> shows(visits, "订了十箱螺丝"));
        tapItem(visits, "订了十箱螺丝");
        ClientBaifangDetailActivity detail = next(ClientBaifangDetailActivity.class);
        waitFor(() -> "订了十箱螺丝".equals(text(detail, R.id.tv_result)));
        return detail;
    }

    @Test
    public void showsTheVisitAndAddsAComment() throws Exception {
        Account boss = newAccount("恒达商贸");
        int wang = client(boss, "王建国", "13700000001", "建国五金", "");
        visit(boss, wang, "当面拜访", "订了十箱螺丝", "月底送货");
        ClientBaifangDetailActivity detail = openVisit(boss);
        assertEquals("王建国", text(detail, R.id.tv_customName));
        assertEquals("月底送货", text(detail, R.id.tv_workContent));
        // The account recorded the visit itself, so its own user name is shown as the visitor.
        assertEquals(boss.userName, text(detail, R.id.tv_afterName));
        assertEquals("浙江省杭州市西湖区文三路90号", text(detail, R.id.tv_site));
        // The count label reads 全部评论(n) and starts at 0 for a new visit.
        assertEquals("全部评论(0)", text(detail, R.id.tv_count));

        type(detail.getWindow().getDecorView(), R.id.et_content, "跟进得好，注意回款");
        tap(detail, R.id.btn_send);
        toastSays("评论成功");
        ListView comments = detail.findViewById(R.id.lv);
        // After sending, both the count and the list must update, so the wait polls for both
        // together.
        waitFor(() -> "全部评论(1)".equals(text(detail, R.id.tv_count)) && shows(comments, "跟进得好，注意回款"));
        assertTrue(shows(comments, boss.userName));
        // The input field is emptied after a successful send.
        assertEquals("", text(detail, R.id.et_content));
    }

    @Test
    public void aRecordedVisitReachesItsReviewersMessageTab() throws Exception {
        Account boss = newAccount("恒达商贸");
        int wang = client(boss, "王建国", "13700000001", "建国五金", "");
        visit(boss, wang, "电话拜访", "约好周三面谈", "");
        MainActivity main = openApp(boss);
        ListView messages = fragment(main, MessageFragment.class).getView().findViewById(R.id.lv_message);
        // The message text is the visitor's user name, then 拜访了客户, the client's name, a full-width
        // colon and the visit's result.
        String explain = boss.userName + "拜访了客户王建国：约好周三面谈";
        waitFor(() -> shows(messages, explain));
        // The message row also carries the type label 拜访记录.
        assertTrue(shows(row(messages, explain), "拜访记录"));
        tapItem(messages, explain);
        ClientBaifangDetailActivity detail = next(ClientBaifangDetailActivity.class);
        waitFor(() -> "约好周三面谈".equals(text(detail, R.id.tv_result)));
        assertEquals("王建国", text(detail, R.id.tv_customName));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        Account boss = newAccount("恒达商贸");
        int wang = client(boss, "王建国", "13700000001", "建国五金", "");
        visit(boss, wang, "当面拜访", "订了十箱螺丝", "");
        ClientBaifangDetailActivity detail = openVisit(boss);
        tap(detail, R.id.btn_send);
        // An empty comment is refused with a toast, and both the count and the comment list stay
        // empty.
        toastSays("内容不能为空");
        assertEquals("全部评论(0)", text(detail, R.id.tv_count));
        assertEquals(0, ((ListView) detail.findViewById(R.id.lv)).getChildCount());
    }
}
