/*
 * Confirms that a join succeeded. Both buttons broadcast COM.CLOSE_POP_CREATETEAM and finish, and
 * the go-to-work button also opens BaseInfoActivity through IntentUtil.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.wode.activity.BaseInfoActivity;

public class JoinTeamTwoActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private Button btn_go_work;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_team_two);
        initView();
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        btn_go_work = (Button) findViewById(R.id.btn_go_work);

        iv_back.setOnClickListener(this);
        btn_go_work.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // This is the same action JoinTeamOneActivity broadcasts after a successful join,
                // so its listeners receive it however this screen is left.
                Intent intent = new Intent("COM.CLOSE_POP_CREATETEAM");
                sendBroadcast(intent);
                finish();
                break;
            case R.id.btn_go_work:
                Intent intent1 = new Intent("COM.CLOSE_POP_CREATETEAM");
                sendBroadcast(intent1);
                finish();
                // Starting BaseInfoActivity after finish() still works, because finish only
                // schedules this activity to close and execution continues.
                IntentUtil.intent(JoinTeamTwoActivity.this,BaseInfoActivity.class);
                break;
        }

    }
}
