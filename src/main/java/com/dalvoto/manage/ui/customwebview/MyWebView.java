/*
 * A WebView with JavaScript and DOM storage enabled that overlays a thin horizontal progress bar,
 * reports page titles to an optional TitleListener, and handles attachment downloads. Page-load
 * progress drives the bar through the chrome client, while a background DownloadTask drives it
 * through the handler. When an attachment-handler link is followed, a download listener saves the
 * file under the public Downloads folder, or reuses an earlier copy, and opens it in
 * OfficePlayerActivity. The fileName field is shared by that listener and the task that finishes
 * the download.
 */
package com.dalvoto.manage.ui.customwebview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalvoto.manage.ui.OfficePlayerActivity;
import com.dalvoto.manage.util.LogUtil;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyWebView extends WebView {
	TitleListener titleListener;
	private Context context;
	private ProgressBar mProgressBar;
	private String startUrl;
	private String fileName;
	
	
	public interface TitleListener {
		void onTitle(String title);
	}

	/**
	 * Receives download progress as a percentage in msg.what; created without a Looper argument,
	 * it is bound to the thread that constructs the view, so the background task can post to it
	 * and the bar is updated there.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mProgressBar.getVisibility() == View.GONE) {
				mProgressBar.setVisibility(View.VISIBLE);
			}
			mProgressBar.setProgress(msg.what);
		}
	};

	public MyWebView(Context context, AttributeSet atts) {
		super(context, atts);
		this.context = context;

		mProgressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);
		// Width -1 is MATCH_PARENT and height is 10 pixels, placed at x 0, y 0 of the WebView's
		// absolute layout.
		android.widget.AbsoluteLayout.LayoutParams lp = new android.widget.AbsoluteLayout.LayoutParams(
				-1, 10, 0, 0);
		mProgressBar.setLayoutParams(lp);
		mProgressBar.setProgressDrawable(context.getResources().getDrawable(
				R.drawable.progressbar_webview));
		addView(mProgressBar);

		setWebChromeClient(new WebChromeClient());
		setWebViewClient(new WebClient());
		setting();
	}

	// 设置基本属性
	private void setting() {
		WebSettings webSettings = getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(true); // 关键点
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setBlockNetworkImage(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
	}

	public void setTitleListener(TitleListener titleListener) {
		this.titleListener = titleListener;
	}

	// 滚动时让进度条跟随可见区域
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Moving the bar to the new scroll offset keeps it pinned to the top of the visible area
		// instead of scrolling away with the content.
		LayoutParams lp = (LayoutParams) mProgressBar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		mProgressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public class WebChromeClient extends android.webkit.WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar is hidden; any lower value shows it again, so it reappears when the
			// next page starts loading.
			if (newProgress == 100) {
				mProgressBar.setVisibility(View.GONE);
			} else {
				if (mProgressBar.getVisibility() == View.GONE) {
					mProgressBar.setVisibility(View.VISIBLE);
				}
				mProgressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	public class WebClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// The listener is installed only once such a link is followed and then stays set for
			// later downloads; returning false lets the WebView load the URL itself, and if the
			// response is a download the listener receives it.
			if (url.indexOf("XMobileAttachmentHandler.ashx") != -1) {
				// 附件：压缩包不支持查看，其余下载到本地后用OfficePlayerActivity打开
				MyWebView.this.setDownloadListener(new DownloadListener() {

					@Override
					public void onDownloadStart(String url,
							String userAgent, String contentDisposition,
							String mimetype, long contentLength) {
						if (mimetype.equals("application/x-zip-compressed")) {
							UIUtils.showToast("移动端不支持查看该文件类型!");
						} else {

							fileName = getStrAfter(contentDisposition);// 文档名称  
							if (fileName == null) {
								fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
							}
							// An existing file with the same name is treated as already downloaded
							// and opened directly, so a second tap on the same attachment skips
							// the network.
							File localFile = getLocalFile(fileName);
							if (!localFile.exists()) {
								new DownloadTask().execute(url,
										localFile.getPath());
							}  else {
								Intent intent = new Intent(context, OfficePlayerActivity.class);
								intent.putExtra("pathUrl", localFile.getPath());
								intent.putExtra("fileName", fileName);
								context.startActivity(intent);
							}
						}
					}
				});
			}
			return false;

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			startUrl = url;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (titleListener != null) {
				titleListener.onTitle(view.getTitle());
			}
			super.onPageFinished(view, url);
		}
	}

	private File getLocalFile(String fileName) {
		File file = new File(
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS+"/caizhiTemp/"),
				new File(fileName).getName());
		file.getParentFile().mkdirs();
		return file;
	}

	/**
	 * Returns null when "filename=" is not in the header. Everything after the first
	 * occurrence is returned, without surrounding quotes.
	 */
	private String getStrAfter(String contentDisposition) {
		// Example: attachment; filename="a b.pdf" splits into two parts, the second is "a b.pdf"
		// with its quotes, and the quote stripping below returns a b.pdf.
		String[] parts = contentDisposition.split("filename=");
		if (parts.length < 2) {
			return null;
		}
		String name = parts[1].trim();
		if (name.startsWith("\"")) {
			int end = name.indexOf('"', 1);
			// If no closing quote follows, everything after the opening quote is kept.
			name = end > 0 ? name.substring(1, end) : name.substring(1);
		}
		return name;
	}

	private class DownloadTask extends AsyncTask<String, Void, Void> {
		private String destPath;
		private boolean failed;

		@Override
		protected void onPreExecute() {
			LogUtil.i("MyWebView", "开始下载");
		}

		@Override
		protected Void doInBackground(String... params) {
			// params[0] is the source URL and params[1] the destination path, in the order the
			// download listener passes them.
			destPath = params[1];
			URL url;
			HttpURLConnection conn = null;
			InputStream is = null;
			OutputStream os = null;
			try {
				url = new URL(params[0]);
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(15000);
				is = conn.getInputStream();
				os = new FileOutputStream(params[1]);
				byte[] buffer = new byte[10240];
				Double total = (double) conn.getContentLength();
				Long curr = 0L;
				Double d1;
				int len;
				while ((len = is.read(buffer)) != -1) {
					os.write(buffer, 0, len);
					curr += len;
					BigDecimal big1 = new BigDecimal(
							curr.longValue() / total.doubleValue());
					// Progress is bytes read over Content-Length, rounded half up to two decimals,
					// then scaled to a percentage: 5120 of 20480 bytes gives 0.25 and sends 25.
					d1 = (big1.setScale(2, 4).doubleValue()) * 100;
					handler.sendEmptyMessage(d1.intValue());
				}
				is.close();
			} catch (IOException e) {
				// A failed download is logged; onPostExecute then removes destPath instead of opening it.
				Log.w("MyWebView", e);
				failed = true;
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						Log.w("MyWebView", e);
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			LogUtil.i("MyWebView", "完成下载");
			mProgressBar.setVisibility(View.GONE);
			if (failed) {
				// The partial file is deleted so a later tap does not find it and open an
				// incomplete copy.
				new File(destPath).delete();
				return;
			}
			Intent intent = new Intent(context, OfficePlayerActivity.class);
			intent.putExtra("pathUrl", new File(destPath).toString());
			// fileName is the outer field, holding the name set by the download listener that
			// started this task.
			intent.putExtra("fileName", fileName);
			context.startActivity(intent);
		}

	}

}
