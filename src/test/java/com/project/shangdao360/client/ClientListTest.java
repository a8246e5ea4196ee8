/*
 * Drives the client manager screens through the running app. Each test first creates its labels
 * and clients through the server routes, then opens the manager, so the lists load those records
 * when the screen starts. Rows appear asynchronously, so the tests poll the list views with
 * waitFor and identify rows by their exact visible texts. The tests cover the valid and invalid
 * tabs, toggling a label chip, pulling up while filtered, pulling down on the converted tab, and a
 * call that ends in a phone-visit record.
 */
package com.project.shangdao360.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddAfterBaifangRecordActivity;
import com.project.shangdao360.working.activity.ClientManagerActivity;
import com.project.shangdao360.working.fragment.EffectiveFragment;
import com.project.shangdao360.working.fragment.UselessFragment;
import com.project.shangdao360.working.fragment.ZhuanZhengFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;

/** The client lists by status, the label filter, calling a client. */
public class ClientListTest extends ClientScreens {

    @Test
    public void listsValidAndInvalidClientsAndFiltersByLabel() throws Exception {
        Account boss = newAccount("恒达商贸");
        int vip = tag(boss, "重点客户");
        client(boss, "王建国", "13700000001,13700000002", "建国五金", "" + vip);
        client(boss, "李梅", "13700000003", "李记茶行", "");
        // The id is kept so the next call can mark this client invalid before the app starts.
        int gone = client(boss, "赵强", "13700000004", "强盛建材", "");
        // A valid_code of 0 moves 赵强 off the valid tab, which then holds 2 rows, and onto the
        // invalid tab, which holds 1.
        boss.ok(boss.post("/api/customer/isValid", "team_id", "" + boss.teamId, "customer_id", "" + gone, "valid_code", "0"));

        ClientManagerActivity cm = openClientManager(boss);
        EffectiveFragment valid = fragment(cm, EffectiveFragment.class);
        ListView rows = ((PullToRefreshListView) valid.getView().findViewById(R.id.pull_refresh)).getRefreshableView();
        waitFor(() -> rows.getChildCount() == 2);
        // shows matches a TextView's whole text, so finding 13700000002 alone proves the row
        // splits the comma-separated mobile list into separate numbers.
        assertTrue(shows(rows, "李梅") && shows(row(rows, "王建国"), "重点客户") && shows(row(rows, "王建国"), "13700000002"));
        // The address is the fixed one that client() sends, as province, city, district and street
        // joined together.
        assertTrue(shows(row(rows, "王建国"), "浙江省杭州市西湖区文三路90号") && shows(row(rows, "李梅"), "有效"));
        assertEquals("2", text(cm, R.id.tv_effectiveNumber));

        RecyclerView chips = valid.getView().findViewById(R.id.tabs_recycle);
        // Exactly one chip is expected because only one label was created.
        waitFor(() -> chips.getChildCount() == 1);
        // The first tap on the chip filters the list to the one labelled client.
        chips.getChildAt(0).performClick();
        waitFor(() -> rows.getChildCount() == 1 && shows(rows, "王建国"));
        // A second tap on the same chip clears the filter, so both valid clients return.
        chips.getChildAt(0).performClick();
        waitFor(() -> rows.getChildCount() == 2);

        tap(cm, R.id.rl_useless);
        ListView invalid = ((PullToRefreshListView) fragment(cm, UselessFragment.class).getView()
                .findViewById(R.id.pull_refresh)).getRefreshableView();
        waitFor(() -> invalid.getChildCount() == 1);
        assertTrue(shows(invalid, "赵强") && shows(invalid, "无效"));
    }

    @Test
    public void pullingUpALabelsClientsAddsNoPageOfUnlabelledOnes() throws Exception {
        Account boss = newAccount("恒达商贸");
        int vip = tag(boss, "重点客户");
        client(boss, "王建国", "13700000001", "建国五金", "" + vip);
        for (int i = 0; i < 10; i++) {
            client(boss, "客户" + i, "1370000010" + i, "商行" + i, "");
        }
        ClientManagerActivity cm = openClientManager(boss);
        EffectiveFragment valid = fragment(cm, EffectiveFragment.class);
        PullToRefreshListView pull = valid.getView().findViewById(R.id.pull_refresh);
        ListView rows = pull.getRefreshableView();
        RecyclerView chips = valid.getView().findViewById(R.id.tabs_recycle);
        // Eleven clients are stored, but the unfiltered list shows ten, so at least one more page
        // exists to load.
        waitFor(() -> rows.getCount() == 10 && chips.getChildCount() == 1);
        chips.getChildAt(0).performClick();
        waitFor(() -> rows.getCount() == 1 && shows(rows, "王建国"));
        // A pull-up while the label is selected must not append the next page of the unfiltered
        // list.
        pullUp(pull);
        // The test waits for the refresh to finish before it counts, so a late-arriving page would
        // still be caught.
        waitFor(() -> !pull.isRefreshing());
        assertEquals(1, rows.getCount());
    }

    @Test
    public void pullingTheConvertedListDownLoadsItsClients() throws Exception {
        Account boss = newAccount("恒达商贸");
        client(boss, "王建国", "13700000001", "建国五金", "");
        ClientManagerActivity cm = openClientManager(boss);
        tap(cm, R.id.rl_zhuanzheng);
        PullToRefreshListView pull = fragment(cm, ZhuanZhengFragment.class).getView().findViewById(R.id.pull_refresh);
        pullDown(pull);
        ListView rows = pull.getRefreshableView();
        waitFor(() -> shows(rows, "王建国"));
    }

    @Test
    public void callingAClientDialsTheNumberThenOpensAPhoneVisitRecord() throws Exception {
        Account boss = newAccount("恒达商贸");
        client(boss, "王建国", "13700000001,13700000002", "建国五金", "");
        // Registers a dialer activity, with the filter from dialFilter, so that the app's
        // ACTION_DIAL intent resolves to a component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity"), dialFilter());

        ClientManagerActivity cm = openClientManager(boss);
        EffectiveFragment valid = fragment(cm, EffectiveFragment.class);
        ListView rows = ((PullToRefreshListView) valid.getView().findViewById(R.id.pull_refresh)).getRefreshableView();
        waitFor(() -> rows.getChildCount() == 1);
        // Tapping the row's phone area opens a dialog listing each of the client's numbers.
        row(rows, "王建国").findViewById(R.id.ll_telPhone).performClick();
        Dialog numbers = ShadowDialog.getLatestDialog();
        ListView lv = numbers.findViewById(R.id.lv);
        assertEquals(2, lv.getAdapter().getCount());
        // Position 1 is the second number in the comma list, so the dial data must be
        // tel:13700000002.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13700000002"), dial.getData());
        assertFalse(numbers.isShowing());

        // nextIntent has already consumed the dial intent. The visit record screen is started only
        // after the manager goes to the background and comes back, as it would after a call.
        leaveAndReturn(cm);
        AddAfterBaifangRecordActivity record = next(AddAfterBaifangRecordActivity.class);
        assertEquals("王建国", text(record, R.id.et_name));
        assertEquals("电话拜访", text(record, R.id.baifangType));
    }

    /**
     * Implicit startActivity intents match only filters that include CATEGORY_DEFAULT, so the
     * filter needs that category as well as the action and the tel scheme.
     */
    private static IntentFilter dialFilter() {
        IntentFilter f = new IntentFilter(Intent.ACTION_DIAL);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme("tel");
        return f;
    }
}
