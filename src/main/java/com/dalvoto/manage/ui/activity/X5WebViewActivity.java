/*
 * Reads the title and the address from the extras, shows the title and loads the address in a
 * WebView with JavaScript on; the back bar closes the screen.
 */
package com.dalvoto.manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;

/**
 * Shows a web page a scanned code points to: extras "fileName" (the title) and "pathUrl".
 */
public class X5WebViewActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_web_view;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // Missing extras give empty text, so the title is blank and an empty address is loaded.
        String title = extras == null ? "" : extras.getString("fileName", "");
        String url = extras == null ? "" : extras.getString("pathUrl", "");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText(title);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        WebView web_view = (WebView) viewHelper.getView(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }
}
