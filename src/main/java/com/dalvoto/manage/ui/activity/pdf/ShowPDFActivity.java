/*
 * Shows a document by loading a bundled HTML viewer page into a web view, passing the document
 * address as the page's query string. For training items whose trainType is "1", the time from
 * opening until Back is measured and posted to the server. The reply to that request comes back
 * through onResponse with request id 1; it shows a toast and closes the screen, or on code 103
 * clears every activity and opens login.
 */
package com.dalvoto.manage.ui.activity.pdf;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.view.TbsWebView;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 查看讲义界面
 */
public class ShowPDFActivity extends BaseActivity implements View.OnClickListener {
    private TbsWebView webView;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout ll;
    private String token = SPUtils.getString("token", "");
    /**
     * These start as "" but are overwritten from the extras in initView, where Bundle.getString
     * returns null for any absent key.
     */
    private String ID = "";
    private String name = "";
    private String pdfurl = "";
    private String trainType = "";
    private String trainCourseID = "";
    private String trainLecturerID = "";
    private String fileID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_detial;
    }

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("文档");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // onClick casts this tag to Integer, so any view given this listener needs an Integer tag
        // or the click throws.
        left_bar_ll.setTag(20);
        right_bar_ll.setVisibility(View.VISIBLE);
        webView = viewHelper.getView(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        if (getIntent().hasExtra("pdfurl")) {
            pdfurl = getIntent().getStringExtra("pdfurl");
            // Timing starts when the document is opened; if the pdfurl extra is missing,
            // lastPlayTime stays -1 and no time is counted.
            lastPlayTime = System.currentTimeMillis();
            trainType = getIntent().getExtras().getString("trainType");
            ID = getIntent().getExtras().getString("ID");
            trainCourseID = getIntent().getExtras().getString("trainCourseID");
            trainLecturerID = getIntent().getExtras().getString("trainLecturerID");
            fileID = getIntent().getExtras().getString("fileID");
            // 由本地 pdf 查看页面加载文档
            webView.loadUrl("file:///android_asset/showpdf.html?" + pdfurl);
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        ((Integer) v.getTag()).intValue();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Only trainType "1" reports viewing time; "1".equals also returns false when trainType is
        // null.
        if ("1".equals(trainType)) {
            submitVideoData();
        }
        // The report is posted before the screen closes; finish() is also called again when the
        // response arrives.
        finish();
        super.onBackPressed();
    }

    /**
     * 提交文档浏览时长
     */
    private void submitVideoData() {
        // The time is brought up to date before the map is built, so timeLen covers the period up
        // to the Back press. Example: opened at 10000 ms and Back at 70000 ms gives duration
        // 60000, sent as "60000" milliseconds.
        tryToAddTimes();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("trainActivityID", ID);
        map.put("trainCourseID", trainCourseID);
        map.put("trainLecturerID", trainLecturerID);
        map.put("fileID", fileID);
        map.put("timeLen", duration + "");
        // Request id 1 sends the reply to case 1 of onResponse.
        netHelper.postRequest(1, HttpManager.saveFileViewTime, map, null);
    }

    private long lastPlayTime = -1;
    private long duration = 0;

    /**
     * Adds the time since the last mark to duration and moves the mark to now, so repeated calls
     * add up the intervals without counting any span twice.
     */
    public void tryToAddTimes() {
        if (lastPlayTime <= 0) {
            lastPlayTime = System.currentTimeMillis();
            return;
        }
        long time = System.currentTimeMillis();
        long disTime = time - lastPlayTime;
        duration = duration + disTime;
        lastPlayTime = time;
    }

    @Subscribe
    public void getEventBus(ShareUserEvb evb) {

    }

    protected List<Position> parseList(String s) {
        PositionBean positBean = GsonTools.changeGsonToBean(s, PositionBean.class);
        List<Position> list = positBean.getList();
        return list;
    }

    /**
     * Turns each Position into a dialog entry: its value becomes the key and its text becomes the
     * shown value, keeping the list order.
     */
    private List<DiaLogBean> getDiaLog1(List<Position> positions) {
        List<DiaLogBean> beanList = new ArrayList();
        for (int i = 0; i < positions.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(positions.get(i).getValue());
            bean.setValue(positions.get(i).getText());
            beanList.add(bean);
        }

        return beanList;
    }

    /**
     * Builds the two fixed dialog entries, with keys "0" and "1" paired in order with the two
     * labels in text.
     */
    public static List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> beanList = new ArrayList();
        String text[] = new String[]{"线下面试", "线上面试"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 2) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(text[i]);
            beanList.add(bean);
        }

        return beanList;
    }

    /**
     * Opens the employee picker with role "all" and multi-select turned on.
     */
    private void showSharePoint() {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        LoadingDialog dl = new LoadingDialog(this);
        dl.dismiss();
        // In both cases every code closes this screen after showing the server's message; code 103
        // also clears all activities and starts login.
        switch (id) {
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 101) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;

        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Failures are only logged here.
        Log.e("FeedbackWorkPlan", "失败！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus when it is destroyed, so getEventBus
        // gets no events after that.
        EventBus.getDefault().unregister(this);
    }
}
