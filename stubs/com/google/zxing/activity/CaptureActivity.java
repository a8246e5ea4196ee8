// Stand-in for the QR-code scanning screen com.google.zxing.activity.CaptureActivity: no camera can
// be used here, so the code is typed into a field instead; OK returns it as RESULT_OK with the
// String extra "qrcode_result", back returns nothing.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("扫一扫：输入条码或二维码内容");
        title.setTextSize(18);
        final EditText code = new EditText(this);
        code.setHint("条码/二维码");
        code.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = code.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    code.setError("请输入内容");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("qrcode_result", text));
                finish();
            }
        });
        root.addView(title);
        root.addView(code);
        root.addView(ok);
        setContentView(root);
    }
}
