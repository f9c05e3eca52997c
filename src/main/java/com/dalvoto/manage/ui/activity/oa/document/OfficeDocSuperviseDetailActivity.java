/*
 * Screen that fetches and shows the supervision note attached to a sent office document. initView
 * takes the document title and range id from the intent and calls getData, which sends a URL
 * carrying token and id as query parameters with request code 1. onResume calls onRefreshData,
 * which repeats the same request each time the screen resumes. On a 200 reply, onResponse parses
 * the data into OfficeDocSuperviseDetailBean and initData shows the first list entry. A 103 reply
 * sends the user to login, and any other code closes the screen.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.document.OfficeDocSuperviseDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * @ClassName: OfficeDocSuperviseDetailActivity
 * @Description: 公文督办详情
 */
public class OfficeDocSuperviseDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.office_title_tv)
    TextView office_title_tv;
    @BindView(R.id.supervise_content_tv)
    TextView supervise_content_tv;

    private String token = SPUtils.getString("token","");
    private String title = "";
    private String sendDoc_rangeID = "";
    /**
     * Replaced on every successful response. initData reads it, so it must be set before that
     * call.
     */
    private OfficeDocSuperviseDetailBean officeDocSuperviseDetailBean = null;
    private OfficeDocSuperviseDetailBean.ListBean listBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_doc_supervise_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("督办详情");
        Intent intent = getIntent();
        title = intent.getExtras().getString("title");
        sendDoc_rangeID = intent.getExtras().getString("sendDoc_rangeID");
        left_bar_ll.setOnClickListener(this);
        getData();
    }

    private void initData() {
        // Only the first entry is shown. With an empty list nothing is set, not even the title.
        if(officeDocSuperviseDetailBean.getList().size()>0){
            listBean = officeDocSuperviseDetailBean.getList().get(0);
            office_title_tv.setText(title);
            UIUtils.setTextIndent(this,supervise_content_tv,listBean.getSuperviseExplain());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }


    public void getData() {
        // If netHelper.checkUrl rejects the URL, no request is sent and the screen stays
        // unchanged.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returning true makes onResume request the detail again on every resume, in addition to the
     * call from initView.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    protected String getUrl() {
        return HttpManager.get_FaWen_OfficeDocSuperviseDetail + "?token=" + token + "&id=" + sendDoc_rangeID;
    }

    /**
     * There are no body parameters, because the id and token travel in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse result, int code) {
        super.onResponse(result, code);
        switch (code) {
            case 1:
                if (result.getCode() == 200) {
                    result.getData();
                    officeDocSuperviseDetailBean = result.getDataBean(OfficeDocSuperviseDetailBean.class);
                    initData();
                } else if (result.getCode() == 103) {
                    UIUtils.showToast(result.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // An error reply closes the screen instead of leaving it blank.
                    UIUtils.showToast(result.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        getData();
    }
}
