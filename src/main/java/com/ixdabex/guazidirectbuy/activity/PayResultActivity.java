/*
 * Shows whether a payment went through and offers the next step. The flag extra is read once in
 * onCreate and decides both the texts and the button's target. The button forwards the phone and
 * order id extras to that target and then closes this screen.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;

/**
 * The payment outcome. "flag" 0: paid, the button opens the phone's orders. "flag" 1: not paid,
 * the button opens the same order again to pay.
 */
public class PayResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // A missing flag defaults to 1, so a caller that sets no flag sees the failure texts.
        final int flag = getIntent().getIntExtra("flag", 1);
        // Either extra may be null and is forwarded as it is.
        final String searchTel = getIntent().getStringExtra("search_tel");
        final String searchId = getIntent().getStringExtra("search_id");

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("支付结果");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvResult = findViewById(R.id.tv_result);
        Button btnAction = findViewById(R.id.btn_action);
        if (flag == 0) {
            tvResult.setText("支付成功");
            btnAction.setText("查看我的订单");
        } else {
            tvResult.setText("支付失败");
            btnAction.setText("重新支付");
        }
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Tests the same final flag as above, so the button's text and its target always
                // agree.
                if (flag == 0) {
                    intent = new Intent(PayResultActivity.this, MyOrderActivity.class);
                    // MyOrderActivity receives the phone under "phone", not under "search_tel".
                    intent.putExtra("phone", searchTel);
                } else {
                    intent = new Intent(PayResultActivity.this, OrderDetailActivity.class);
                    intent.putExtra("search_id", searchId);
                    intent.putExtra("search_tel", searchTel);
                }
                startActivity(intent);
                // Finished so the result page is not left on the back stack.
                finish();
            }
        });
    }
}
