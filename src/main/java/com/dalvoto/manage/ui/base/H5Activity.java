/*
 * Shows a web page in a ProgressWebView, taking the address and action-bar title from the h5_url
 * and h5_title intent extras, and releases the WebViewUtil when the activity is destroyed.
 */
package com.dalvoto.manage.ui.base;

import com.dalvoto.manage.ui.customwebview.ProgressWebView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.WebViewUtil;
import com.dalvoto.managezr.R;

public class H5Activity extends BaseActivity {
	private String url;
	private String title;//公共的h5界面，这个可以改成自己的数据对应的title
	private WebViewUtil webViewUtil;
	private ProgressWebView webView;

	@Override
	protected void initView() {
		if(getIntent()==null){
			UIUtils.showToast("未传参数");
			finish();
			return;
		}
		url=getIntent().getStringExtra("h5_url");
		title=getIntent().getStringExtra("h5_title");
		// Concatenating with an empty string turns a missing title into the text null instead of
		// passing a null title.
		actionBar.setTitle(""+title);
		webView = (ProgressWebView) viewHelper.getView(R.id.mWebView);
		webViewUtil=new WebViewUtil(webView);
		webView.loadUrl(url);
	
	}

	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(webViewUtil!=null){
			webViewUtil.onDestroy();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_h5;
	}
}
