/*
 * Checks client search. A part of a company name, typed and submitted with Enter, lists the
 * matching clients, and a row opens that client's file. An empty search is refused with a toast,
 * and a search with no match shows the empty view with the loading view hidden.
 */
package com.project.shangdao360.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.ClientManagerActivity;
import com.project.shangdao360.working.activity.ClientSearchActivity;
import com.project.shangdao360.working.activity.PersonAfterRecordActivity;

import org.junit.Test;

import standin.Account;

/** Searching clients by name, mobile or company. */
public class ClientSearchTest extends ClientScreens {

    @Test
    public void findsClientsByPartOfTheirCompanyAndOpensTheFile() throws Exception {
        Account boss = newAccount("恒达商贸");
        client(boss, "王建国", "13700000001", "建国五金", "");
        client(boss, "李梅", "13700000003", "李记茶行", "");
        client(boss, "周涛", "13700000005", "周氏五金", "");
        ClientManagerActivity cm = openClientManager(boss);
        tap(cm, R.id.iv_search);
        ClientSearchActivity search = next(ClientSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("五金");
        // Enter is sent as a down event and an up event, the pair a keyboard produces, to submit
        // the search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ListView rows = search.findViewById(R.id.lv);
        waitFor(() -> rows.getChildCount() == 2);
        // Two of the three companies contain the term, so there are two rows and the non-matching
        // client is absent.
        assertTrue(shows(rows, "王建国") && shows(rows, "周氏五金") && !shows(rows, "李梅"));

        tapItem(rows, "周涛");
        PersonAfterRecordActivity file = next(PersonAfterRecordActivity.class);
        waitFor(() -> "周涛".equals(text(file, R.id.et_name)));
    }

    @Test
    public void anEmptySearchAsksForTextAndNoMatchShowsTheEmptyView() throws Exception {
        Account boss = newAccount("恒达商贸");
        client(boss, "王建国", "13700000001", "建国五金", "");
        ClientManagerActivity cm = openClientManager(boss);
        tap(cm, R.id.iv_search);
        ClientSearchActivity search = next(ClientSearchActivity.class);
        // The search button with an empty box is refused with a toast.
        tap(search, R.id.iv_search);
        toastSays("内容不能为空");

        type(search.getWindow().getDecorView(), R.id.et_search, "茶行");
        tap(search, R.id.iv_search);
        // The only client here lacks that term, so the empty view shows and the loading view is
        // gone.
        waitFor(() -> search.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.now_loading).getVisibility());
    }
}
