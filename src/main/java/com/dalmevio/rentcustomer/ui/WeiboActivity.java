package com.dalmevio.rentcustomer.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.TipTool;

/**
 * Sina Weibo share page. Shows the text from the "weibo_data" bundle for editing and hands it,
 * with the link, to the Weibo client.
 */
public class WeiboActivity extends BaseActivity<BaseControl> implements View.OnClickListener {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private EditText contentEdit;
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo);
        initActionBar(true, R.string.title_share_sina);
        Bundle weiboData = getIntent().getBundleExtra("weibo_data");
        contentEdit = (EditText) findViewById(R.id.et_weibo_content);
        if (weiboData != null) {
            contentEdit.setText(weiboData.getString("content"));
            shareUrl = weiboData.getString("url");
        }
        findViewById(R.id.btn_weibo_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String text = contentEdit.getText().toString();
        // House shares already carry the link in their text; it is added only when missing.
        if (!IsNullOrEmpty.isEmpty(shareUrl) && !text.contains(shareUrl)) {
            text = text + shareUrl;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(WEIBO_PACKAGE);
        try {
            startActivity(intent);
            finish();
        } catch (ActivityNotFoundException e) {
            TipTool.onCreateToastDialog(this, getString(R.string.share_fail));
        }
    }
}
