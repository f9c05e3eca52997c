/*
 * Shows an activity styled as a full-screen, untitled dialog in which the user picks a start and
 * an end value and submits them as a GET request to a URL supplied by the caller. onCreate reads
 * seven string extras (labels, record ID, URL and the two query parameter names), wires each item
 * group to UIUtils.showShiftSelect, and creates the NetHelper last. Confirm checks that both
 * values are non-empty, then requestUrl sends them with request id 3. A code 200 response sets
 * RESULT_OK and closes the screen; any other code only shows the server message and keeps it open,
 * and the back key is ignored, so cancel or a successful submit are the only exits.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvoto.manage.manager.net.StringCallBack;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.helper.NetHelper;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 选择开始、结束时间并提交的弹窗
 */
public class DataTimeDialog extends Activity {
    private TextView tv_title,btn_cancel,btn_confirm;
    protected static List<BaseActivity> activities = new LinkedList<BaseActivity>();
    private TextViewItemGroup stime_layout,etime_layout;
    /**
     * Empty defaults are replaced by the extras in onCreate; title, starttxt and endtxt must
     * arrive non-null, because each is compared with equals before use.
     */
    private String title = "",starttxt = "",endtxt = "",id = "",url="",startParameter="",endParameter="";
    /**
     * Assigned by initHelper at the end of onCreate, so requestUrl can only work once onCreate has
     * completed.
     */
    protected NetHelper netHelper;
    private String token = SPUtils.getString("token", "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android rejects the
        // feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_try_time_dialog);
        Intent intent = this.getIntent();
        title = intent.getExtras().getString("title");
        starttxt = intent.getExtras().getString("starttxt");
        endtxt = intent.getExtras().getString("endtxt");
        id = intent.getExtras().getString("id");
        url = intent.getExtras().getString("url");
        startParameter = intent.getExtras().getString("startParameter");
        endParameter = intent.getExtras().getString("endParameter");

        // tv_title and btn_cancel are found with id constants from the io.rong.imkit and
        // com.jph.takephoto R classes, so those ids must be present in activity_try_time_dialog.
        tv_title = (TextView) this.findViewById(io.rong.imkit.R.id.tv_title);
        stime_layout = (TextViewItemGroup) this.findViewById(R.id.stime_layout);
        etime_layout = (TextViewItemGroup) this.findViewById(R.id.etime_layout);
        btn_cancel = (TextView) this.findViewById(com.jph.takephoto.R.id.btn_cancel);
        btn_confirm = (TextView) this.findViewById(R.id.btn_confirm);

        // An empty extra leaves the text that the layout already defines.
        if(!title.equals("")){
            tv_title.setText(title);
        }
        if(!starttxt.equals("")){
            stime_layout.setTitleText(starttxt);
        }
        if(!endtxt.equals("")){
            etime_layout.setTitleText(endtxt);
        }

        // The button labels are set in code, overriding whatever the layout holds: 取消 (cancel) and
        // 确定 (confirm).
        btn_cancel.setText("取消");
        btn_confirm.setText("确定");

        stime_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                // The picker writes the chosen value into the item's TextView, which getText reads
                // back on confirm.
                UIUtils.showShiftSelect(DataTimeDialog.this, stime_layout.getTextView());
            }
        });

        etime_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                UIUtils.showShiftSelect(DataTimeDialog.this, etime_layout.getTextView());
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start is checked before end, so when both are empty only the start prompt
                // appears; each prompt is built from the caller's label.
                if(!stime_layout.getText().toString().equals("")){
                    if(!etime_layout.getText().toString().equals("")){
                        requestUrl();
                    }else{
                        UIUtils.showToast("请选择" + endtxt);
                    }
                }else{
                    UIUtils.showToast("请选择" + starttxt);
                }
            }
        });

        initHelper(this);

    }

    /**
     * The token is read from SPUtils again at send time. The two value keys are caller-supplied,
     * so if startParameter equals endParameter the HashMap keeps only the end value.
     */
    private void requestUrl(){
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString("token", ""));
        param.put("ID", id);
        param.put(startParameter, stime_layout.getText());
        param.put(endParameter, etime_layout.getText());
        // Request id 3 is the only id handled in onResponse below.
        netHelper.getRequest(3, url, param, null);
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    private void initHelper(Context context) {
        // Of the overridden callbacks, only onResponse adds behavior; onBefore, onError and
        // onAfter just defer to StringCallBack.
        netHelper =new NetHelper(context, new StringCallBack(context){
            @Override
            public void onResponse(com.dalvoto.manage.model.bean.BaseResponse response, int id) {
                // Responses for any other request id are ignored.
                if (id == 3) {
                    if (response.getCode() == 200) {
                        UIUtils.showToast(response.getDes());
                        // The result is set before finish so the launching screen receives
                        // RESULT_OK in onActivityResult.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // On a non-200 code the dialog stays open so the user can change the
                        // values and confirm again.
                        UIUtils.showToast(response.getDes());
                    }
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
}
