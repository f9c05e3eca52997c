/*
 * Opens the document address passed in the starting Intent inside a WebView, with JavaScript and a
 * wide viewport enabled. initView binds the views, reads the "wordUrl" extra, sets the title and
 * the back button, and then loads the page. The only click handled is the back button, which
 * closes the screen.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;

/***在WebView中查看文档界面*/
public class WordDocumentViewActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextView title_tv;
    WebView wv_office;

    private String wordUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_document_view;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // The starting Intent must carry extras with a "wordUrl" string. If there are no extras,
        // getExtras returns null and this line throws.
        wordUrl = getIntent().getExtras().getString("wordUrl");

        title_tv.setText("公文发文0000详情");
        left_bar_ll.setOnClickListener(this);

        /**webView加载网页*/
        wv_office.setWebViewClient(new WebViewClient() {
            // Every link tapped in the page loads into this same WebView. Returning true tells the
            // WebView that the navigation has been handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        //启用支持Javascript
        wv_office.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = wv_office.getSettings();
        // Lets the page's viewport meta tag set the layout width instead of fitting the page to
        // the screen.
        settings.setUseWideViewPort(true);  //使用宽视口
        wv_office.loadUrl(wordUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
        }
    }
}
