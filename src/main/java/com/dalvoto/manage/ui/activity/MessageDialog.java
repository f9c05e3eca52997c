/*
 * Shows a title and a message from the launching intent in a full-screen, untitled activity and
 * lets the user type a code of at least four characters. That code is sent to the
 * verification-code update endpoint with the intent's ID and the stored user info dictionary, and
 * then the activity closes. Replies come through the StringCallBack set up in initHelper, keyed by
 * request id. The static exitApp finishes every activity in the shared activities list.
 */
package com.dalvoto.manage.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.manager.net.StringCallBack;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.helper.NetHelper;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MessageDialog extends Activity {
	private TextView titleTv, exit_btn, reset_btn;
	private EditText edid_context_tv;
	private TextView dialog_context_tv;
	private String title = "";
	private String content = "";
	private String ID = "";
	protected NetHelper netHelper;

	/**
	 * exitApp copies this list under a lock on the list itself.
	 */
	protected static List<BaseActivity> activities = new LinkedList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_message_dialog);


		Intent dialintent = this.getIntent();
		// All three string extras must be supplied: title and content are compared with equals
		// below, and ID is sent unchanged.
		title = dialintent.getExtras().getString("title");
		content = dialintent.getExtras().getString("content");
		ID = dialintent.getExtras().getString("ID");

		titleTv = (TextView) findViewById(com.yc.m3u8.R.id.title);
		edid_context_tv = (EditText) findViewById(R.id.edid_context_tv);
		exit_btn = (TextView) findViewById(R.id.dialog_exit_btn);
		reset_btn = (TextView) findViewById(R.id.dialog_reset_btn);
		dialog_context_tv = (TextView) findViewById(R.id.dialog_context_tv);
		initHelper(this);
		edid_context_tv.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Reset stays grey and disabled for empty input or fewer than four characters, and
				// turns blue and enabled from four on; "123" keeps it disabled and "1234" enables
				// it.
				if (s.toString().equals("")) {
					reset_btn.setTextColor(getResources().getColor(R.color.detail_tv_color));
					reset_btn.setEnabled(false);
				}else if (!s.toString().equals("")&&s.length()<4) {
					reset_btn.setTextColor(getResources().getColor(R.color.detail_tv_color));
					reset_btn.setEnabled(false);
				}else if (!s.toString().equals("")&&s.length()>=4) {
					reset_btn.setTextColor(getResources().getColor(R.color.blue_main_color));
					reset_btn.setEnabled(true);
				}

			}
		});
		if (!title.equals("")) {
			titleTv.setText(title);
		}
		if (!content.equals("")) {
			dialog_context_tv.setText(content);
		}

		reset_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The activity closes right after the request is queued, without waiting for the
				// reply.
				setCcode ();
				finish ();

			}
		});
		exit_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish ();
			}
		});
	}

	private void setCcode() {
		Map<String, String> bodyParams = new HashMap<>();
		bodyParams.put("id", ID);
		bodyParams.put("code", edid_context_tv.getText().toString());
		bodyParams.put("userInfoDict", BaseApplication.getUserInfoDict());
		// Sent as request id 4; on failure the callback shows the server message if it is not
		// empty, and on success it shows nothing.
		netHelper.postRequest(4,
				HttpManager.updateVerificationCode, bodyParams, null);
	}
	private void initHelper(Context context) {
		netHelper = new NetHelper(context, new StringCallBack(context) {
			@Override
			public void onResponse(BaseResponse response, int id) {
				switch (id) {
					case 3:
						// Id 3 shows the server description only on success.
						if (response.getCode() == 200) {
							UIUtils.showToast(response.getDes());
						} else {
						}
						break;

					case 4:
						if (response.getCode() == 200) {
						} else {
							if (!TextUtils.isEmpty(response.getMessage())) {
								UIUtils.showToast(response.getMessage());
							}
						}
						break;
				}
			}

			@Override
			public void onBefore(Request request, int id) {

				super.onBefore(request, id);
			}

			@Override
			public void onError(Call call, Exception e, int id) {

				super.onError(call, e, id);
			}

			@Override
			public void onAfter(int id) {

				super.onAfter(id);

			}
		});
	}

	//  退出程序
	public static void exitApp() {

		List<BaseActivity> activityList;

		// The copy is taken under the list's lock and iterated afterwards, so changes to
		// activities while each finish runs cannot break the loop.
		synchronized (activities) {
			activityList = new ArrayList<>(activities);
		}
		for (final BaseActivity activity : activityList) {
			activity.finish();
		}
	}
}
