/*
 * Opens the team QR screen from the Me tab, checks its code image, and feeds codes back through
 * the scanner screen as a user would. scan starts CaptureActivity from the intent QRTeamActivity
 * sends. It types the code into the scanner's first text field, taps its first button, and hands
 * that activity's result back to QRTeamActivity, which then either applies to join or shows why
 * not.
 */
package com.project.shangdao360.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.activity.CaptureActivity;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.wode.activity.QRTeamActivity;

import org.junit.Test;

import standin.Account;

/** My team's QR code on the Me tab, and joining another team by scanning its code. */
public class QRTeamTest extends Screens {

    private static QRTeamActivity qrScreen(Account me) throws Exception {
        MainActivity main = mainOf(me);
        tap(main, R.id.ll_tab4);
        tap(main, R.id.rl_qr_team);
        return next(main, QRTeamActivity.class);
    }

    /**
     * Depth-first search of the view tree that returns the first view of the given class, or null.
     * The root itself is checked first.
     */
    private static <T extends View> T find(View v, Class<T> kind) {
        if (kind.isInstance(v)) {
            return kind.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), kind);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps scan, types the code into the scanner screen, and hands its result back. */
    private static void scan(QRTeamActivity qr, String code) throws Exception {
        tap(qr, R.id.scan);
        Intent i = nextIntent(qr);
        assertEquals(CaptureActivity.class.getName(), i.getComponent().getClassName());
        Activity capture = start(i);
        // The scanner's field and button are found by type, not by id. The first EditText and
        // first Button in child order are used.
        find(capture.getWindow().getDecorView(), EditText.class).setText(code);
        tap(find(capture.getWindow().getDecorView(), Button.class));
        // The scanner's result code and intent are passed back under the request intent, as the
        // system does after the scanner finishes.
        shadowOf(qr).receiveResult(i, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void scanningAnotherTeamsCodeAppliesToJoinIt() throws Exception {
        Account other = newAccount("扫码目标团队");
        Account me = newAccount("我的扫码团队");
        QRTeamActivity qr = qrScreen(me);
        assertNotNull(((ImageView) qr.findViewById(R.id.img_qr)).getDrawable());
        // The code is simply the other team's id written as decimal text.
        scan(qr, String.valueOf(other.teamId));
        toastShows("申请已提交，请等待管理员审核");
        // The application must be stored as a join_apply row for that team and user.
        assertNotNull(server.store().table("join_apply", "ea_id").first("team_id", other.teamId, "user_id", me.userId));
    }

    @Test
    public void scanningOwnTeamOrNoTeamCodeShowsWhy() throws Exception {
        Account me = newAccount("自扫团队");
        QRTeamActivity qr = qrScreen(me);
        // A code naming the user's own team and a code that is not a team id give different
        // toasts. Both go through the same QR screen, one after the other.
        scan(qr, String.valueOf(me.teamId));
        toastShows("您已是该团队成员");
        scan(qr, "https://example.org/x");
        toastShows("扫码失败");
    }
}
