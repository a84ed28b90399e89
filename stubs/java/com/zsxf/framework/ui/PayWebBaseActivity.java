// Stand-in for the maker's framework (com.zsxf.framework): the H5 pay page, a billing service. The pay
// site can't be had here, so the page shows its title and "支付未完成" and, on back or finish, returns
// RESULT_CANCELED with no data. It never reports paid.
package com.zsxf.framework.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PayWebBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        TextView state = new TextView(this);
        state.setText("支付未完成");
        page.addView(title);
        page.addView(state);
        setContentView(page);
    }
}
