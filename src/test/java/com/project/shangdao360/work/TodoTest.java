/*
 * Exercises the receiving side of issued work. issue() creates a to-do from t[1] to t[0] on the
 * server. The tests then open it from the pending tab of 我的待办, or from the message tab, and act on
 * it. A to-do moves from 待接收 to 进行中 when it is received, and to the done tab when it is finished.
 * Refusing needs a reason typed into a dialog. Forwarding sends an edited copy to a third member,
 * who then sees t[0] as its sender.
 */
package com.project.shangdao360.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.message.fragment.MessageFragment;
import com.project.shangdao360.working.activity.ReceivePersonActivity;
import com.project.shangdao360.working.activity.WorkTranspondActivity;
import com.project.shangdao360.working.activity.WorkWaittingActivity;
import com.project.shangdao360.working.activity.WorkWattingDetailActivity;
import com.project.shangdao360.working.fragment.WorkWattingDoneDealFragment;
import com.project.shangdao360.working.fragment.WorkWattingUnDealFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Account;

/** My to-dos (我的待办): receive, finish, refuse, forward; also reached from the message tab. */
public class TodoTest extends Flow {

    static WorkWaittingActivity todos(Account a) throws Exception {
        return viaTile(a, "我的待办", WorkWaittingActivity.class).get();
    }

    /** Opens the pending to-do showing that text. */
    static WorkWattingDetailActivity open(WorkWaittingActivity todos, String work) throws Exception {
        // Rows come from the pending fragment's view, so only unfinished items can be opened
        // through this helper. Waiting for the text on the detail screen makes sure it has loaded
        // before the caller reads any field.
        ListView rows = list(fragment(todos, WorkWattingUnDealFragment.class).getView(), R.id.lv);
        waitFor(() -> shows(rows, work));
        tapItem(rows, work);
        WorkWattingDetailActivity detail = next(WorkWattingDetailActivity.class).get();
        waitFor(() -> shows(detail, work));
        return detail;
    }

    @Test
    public void aToDoIsReceivedThenReportedFinished() throws Exception {
        Account[] t = team("待办团队");
        issue(t, "回访老客户");
        WorkWaittingActivity todos = todos(t[0]);
        // The pending count reaches 1 once the list has loaded the single item issued to this
        // fresh team.
        waitFor(() -> text(todos, R.id.tv_Number).equals("1"));
        WorkWattingDetailActivity detail = open(todos, "回访老客户");
        assertEquals("待接收", text(detail, R.id.tv_status));
        assertEquals(t[1].userName, text(detail, R.id.tv_name));
        assertEquals("计件提成", text(detail, R.id.tv_salary_type));
        tap(detail, R.id.tv_receive);
        toastSays("接收成功");
        // Receiving closes the detail screen, so the item is opened again from the list to see its
        // new state.
        assertTrue(detail.isFinishing());

        detail = open(todos, "回访老客户");
        assertEquals("进行中", text(detail, R.id.tv_status));
        // Once the item is received, the receive button is hidden and finishing is the next step.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_receive).getVisibility());
        tap(detail, R.id.tv_finish);
        toastSays("提交成功");
        // The done tab has to be switched to before its fragment's list can be read.
        tap(todos, R.id.rl_done_approve);
        ListView done = list(fragment(todos, WorkWattingDoneDealFragment.class).getView(), R.id.lv);
        // Finishing moves the item out of pending, so the count drops from 1 to 0.
        waitFor(() -> shows(done, "回访老客户") && text(todos, R.id.tv_Number).equals("0"));
    }

    @Test
    public void refusingNeedsAReason() throws Exception {
        Account[] t = team("拒绝待办团队");
        issue(t, "周末值班");
        WorkWattingDetailActivity detail = open(todos(t[0]), "周末值班");
        tap(detail, R.id.tv_refuse);
        // Confirming with an empty reason only shows a toast. The dialog and the detail screen
        // stay open, which is why dialog() is used again after the reason is typed.
        tap(dialog().findViewById(R.id.tv_sure));
        toastSays("请输入拒绝原因");
        assertFalse(detail.isFinishing());
        ((EditText) dialog().findViewById(R.id.et_content)).setText("已请假");
        tap(dialog().findViewById(R.id.tv_sure));
        toastSays("已拒绝");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theIssuedToDoOpensFromTheMessageTab() throws Exception {
        Account[] t = team("待办消息团队");
        issue(t, "核对发票");
        MainActivity main = openApp(t[0]);
        ListView messages = fragment(main, MessageFragment.class).getView().findViewById(R.id.lv_message);
        waitFor(() -> shows(messages, "待办工作"));
        tapItem(messages, "待办工作");
        WorkWattingDetailActivity detail = next(WorkWattingDetailActivity.class).get();
        waitFor(() -> shows(detail, "核对发票") && text(detail, R.id.tv_status).equals("待接收"));
    }

    @Test
    public void aToDoIsForwardedToAWorkmate() throws Exception {
        Account[] t = team("转发团队");
        // A third member is needed as the target of the forward.
        Account third = join(t[0]);
        int todo = issue(t, "整理客户档案");
        deal(t[0], todo, 1, "");
        WorkWattingDetailActivity detail = open(todos(t[0]), "整理客户档案");
        tap(detail, R.id.tv_transpond);
        WorkTranspondActivity form = next(WorkTranspondActivity.class).get();
        // The forward form starts with the to-do's content already filled in.
        assertEquals("整理客户档案", text(form, R.id.et_content));
        tap(form, R.id.btn_commit);
        toastSays("请选择接收人");

        tap(form, R.id.rl_receive_person);
        ReceivePersonActivity people = next(ReceivePersonActivity.class).get();
        type(people, R.id.et_search, third.userName);
        // The person list is filtered by the typed name only when the search control is tapped.
        tap(people, R.id.tv_search);
        ListView found = people.findViewById(R.id.lv);
        waitFor(() -> shows(found, third.userName));
        tapItem(found, third.userName);
        // Choosing a person closes the picker and fills the form's receiver field, which the wait
        // below confirms.
        assertTrue(people.isFinishing());
        waitFor(() -> text(form, R.id.tv_receive_person).equals(third.userName));
        type(form, R.id.et_content, "整理华东客户档案");
        tap(form, R.id.btn_commit);
        toastSays("提交成功");
        // After a successful submit, the form asks in an AlertDialog whether to keep forwarding.
        // The message is read from the latest dialog Robolectric tracked, and the null check
        // covers the moment before it appears.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "转发成功,是否继续转发?".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // The negative button declines further forwarding, and that is what finishes the form.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(form.isFinishing());

        // The third member receives the edited text, not the first wording, with t[0] shown as the
        // sender.
        WorkWattingDetailActivity theirs = open(todos(third), "整理华东客户档案");
        assertEquals(t[0].userName, text(theirs, R.id.tv_name));
    }
}
