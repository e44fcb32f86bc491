/*
 * Lets the user edit one piece of text and hands it back to the caller as an activity result. The
 * incoming "content" extra prefills the field, and only the confirm button sets a result before
 * finishing.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.ixdabex.guazidirectbuy.R;

/**
 * Edits the description of the wanted house. Confirm returns it as "content" with RESULT_OK;
 * Back returns no data.
 */
public class FillInfoActivity extends AppCompatActivity {

    private EditText mEtContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_info);
        mEtContent = findViewById(R.id.et_content);
        // Null when the caller passed no text; the field then keeps whatever the layout gives it.
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            mEtContent.setText(content);
            // Places the cursor after the last character, so typing continues the existing text.
            mEtContent.setSelection(content.length());
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller gets RESULT_CANCELED.
                finish();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces at both ends are dropped. Input made only of spaces comes back as an
                // empty string, still with RESULT_OK.
                String text = mEtContent.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("content", text);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
