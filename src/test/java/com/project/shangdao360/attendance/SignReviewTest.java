/*
 * Follows an outside sign-in from the reviewer's side. A member posts it through the API with the
 * boss named as reviewer. The boss finds it on the review screen's unchecked page, opens the
 * detail, comments, opens the member's history and, back on the review screen, sees it moved to
 * the reviewed page. A second test reaches the same detail from the message tab. list returns the
 * plain list inside a fragment's pull-to-refresh view, so counts and texts read its rows.
 */
package com.project.shangdao360.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.message.fragment.MessageFragment;
import com.project.shangdao360.working.activity.SignCheckActivity;
import com.project.shangdao360.working.activity.SignDetailActivity;
import com.project.shangdao360.working.activity.SignRecordActivity;
import com.project.shangdao360.working.fragment.SignDoneCheckFragment;
import com.project.shangdao360.working.fragment.SignUnCheckFragment;

import org.junit.Test;

import standin.Account;

/** The reviewer reads a member's outside sign-in, comments on it and sees the member's history. */
public class SignReviewTest extends AttendanceScreens {

    private static ListView list(SignCheckActivity check, Class<? extends Fragment> page) throws Exception {
        // getRefreshableView gives the inner ListView, whose children are the rows.
        return ((PullToRefreshListView) fragment(check, page).getView().findViewById(R.id.lv)).getRefreshableView();
    }

    private static void signIn(Account li, Account reviewer) throws Exception {
        // Posted straight to the server with no images, which is why the detail later shows 暂无图片;
        // to_user_ids names the reviewer.
        li.ok(li.post("/api/outside_sign/index", "team_id", "" + li.teamId, "address", "杭州市西湖区天目山路",
                "address_lat", "30.283085", "address_lng", "120.155070", "to_user_ids", "[" + reviewer.userId + "]",
                "remark", "洽谈新品", "customer_id", "0", "customer_name", "城南超市", "customer_mobile", "13700000001"));
    }

    @Test
    public void readsCommentsOnAndReviewsAnOutsideSignIn() throws Exception {
        Account boss = newAccount("考勤科技");
        Account li = member(boss, "销售");
        signIn(li, boss);
        SignCheckActivity check = next(tapTile(boss, 1002008), SignCheckActivity.class);
        ListView unchecked = list(check, SignUnCheckFragment.class);
        waitFor(() -> unchecked.getChildCount() == 1);
        // tv_effectiveNumber counts unread sign-ins: 1 now, and 0 once the detail has been opened.
        assertEquals("1", text(check, R.id.tv_effectiveNumber));
        assertTrue(shows(unchecked, li.userName) && shows(unchecked, "城南超市"));

        tapItem(unchecked, "城南超市");
        SignDetailActivity detail = next(check, SignDetailActivity.class);
        waitFor(() -> "城南超市".equals(text(detail, R.id.tv_name)));
        assertEquals("杭州市西湖区天目山路", text(detail, R.id.tv_site));
        assertEquals("洽谈新品", text(detail, R.id.tv_remark));
        assertEquals("暂无图片", text(detail, R.id.tv_picture));
        tap(detail, R.id.btn_send);
        // Sending an empty comment is refused.
        toastShows("内容不能为空");
        type(detail, R.id.et_content, "注意跟进报价");
        tap(detail, R.id.btn_send);
        toastShows("评论成功");
        ListView comments = detail.findViewById(R.id.lv);
        waitFor(() -> shows(comments, "注意跟进报价") && shows(comments, boss.userName));
        // The heading counts the comments, so it reads 1 after one send.
        assertEquals("全部评论(1)", text(detail, R.id.tv_all_comment));

        tap(detail, R.id.rl_history);
        SignRecordActivity history = next(detail, SignRecordActivity.class);
        ListView signs = ((PullToRefreshListView) history.findViewById(R.id.lv_mySign)).getRefreshableView();
        waitFor(() -> signs.getChildCount() == 1);
        assertTrue(shows(signs, "城南超市"));

        // read once, it moves to the reviewed page
        comeBack(check);
        tap(check, R.id.rl_doneCheck);
        ListView reviewed = list(check, SignDoneCheckFragment.class);
        // Coming back and switching page reloads the lists; the wait covers both the moved row and
        // the counter dropping to 0.
        waitFor(() -> reviewed.getChildCount() == 1 && "0".equals(text(check, R.id.tv_effectiveNumber)));
        assertTrue(shows(reviewed, "城南超市"));
    }

    @Test
    public void theSignInReachesTheReviewerAsAMessageThatOpensIt() throws Exception {
        Account boss = newAccount("考勤科技");
        Account li = member(boss, "销售");
        signIn(li, boss);
        MainActivity main = mainOf(boss);
        ListView messages = fragment(main, MessageFragment.class).getView().findViewById(R.id.lv_message);
        // The message text joins the member's name with the customer, as the name followed by
        // 在城南超市签到.
        waitFor(() -> shows(messages, li.userName + "在城南超市签到"));
        tapItem(messages, li.userName + "在城南超市签到");
        SignDetailActivity detail = next(main, SignDetailActivity.class);
        waitFor(() -> "城南超市".equals(text(detail, R.id.tv_name)));
        // tv_Name, which differs from tv_name only in case, holds the member's name, while tv_name
        // holds the customer.
        assertEquals(li.userName, text(detail, R.id.tv_Name));
    }
}
