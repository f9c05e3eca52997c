package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.customwebview.ProgressWebView;
import com.dalvoto.managezr.R;

/**
 * Fills in a custom-form workflow in a WebView: the form page "url" of the custom workflow
 * "workFlowID", titled "customizeFormName". Opened from the custom workflow list (a new
 * application) and from the custom form's detail (its edit page, for result 210).
 */
public class WebviewProcessAddActivity extends BaseActivity implements View.OnClickListener {

    private ProgressWebView webView_add;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_process_add;
    }

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        title_tv.setText(getIntent().getExtras().getString("customizeFormName"));
        webView_add = viewHelper.getView(R.id.webView_add);
        WebSettings webSettings = webView_add.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView_add.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page once sent shows the stored form at the address it posted to (UI_Save, UI_Update).
                if (url.contains("/UI_Save") || url.contains("/UI_Update")) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        webView_add.loadUrl(getIntent().getExtras().getString("url"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            BaseApplication.isEditData = false;
            finish();
        }
    }
}
