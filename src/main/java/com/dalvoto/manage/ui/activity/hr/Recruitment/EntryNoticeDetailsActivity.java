/*
 * Shows one entry notice read from the server. initView binds the views, sets the title and makes
 * the back bar finish the screen. It then reads the notice id from the intent extra "ID" and calls
 * getData, which sends a request tagged 1 to a URL built from the saved token and that id. In
 * onResponse, code 200 parses the data into EntryNoticeDetailsBean and fills the views through
 * initData; code 103 closes all activities and opens login; any other code shows the message and
 * closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Recruitment.EntryNoticeDetailsBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * 入职通知书详情
 * */

public class EntryNoticeDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.full_name_tv)
    TextView full_name_tv;
    @BindView(R.id.full_dept_tv)
    TextView full_dept_tv;
    @BindView(R.id.position_tv)
    TextView position_tv;
    @BindView(R.id.entry_time_tv)
    TextView entry_time_tv;
    @BindView(R.id.entry_claim_tv)
    TextView entry_claim_tv;
    @BindView(R.id.company_address_tv)
    TextView company_address_tv;
    @BindView(R.id.send_people_tv)
    TextView send_people_tv;


    private String ID = "";
    private EntryNoticeDetailsBean entryNoticeDetailsBean = null;
    /**
     * Read once when the activity object is created, so getUrl keeps using this value even if the
     * stored token changes later.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_notice_details;
    }

    @Override
    protected void initView() {
        // Must run before the next lines, which use the bound view fields.
        ButterKnife.bind(this);

        title_tv.setText("入职通知书详情");

        left_bar_ll.setOnClickListener(this);
        // Must be set before getData because getUrl embeds it as the id parameter.
        ID = getIntent().getExtras().getString("ID");

        getData();
    }

    private void initData() {
        // The bean stays null until a code 200 response is parsed, so no view is written before
        // that.
        if (entryNoticeDetailsBean != null) {
            //姓名
            full_name_tv.setText(entryNoticeDetailsBean.getFullName());
            //部门
            full_dept_tv.setText(entryNoticeDetailsBean.getDepartName());
            //职位
            position_tv.setText(entryNoticeDetailsBean.getPositionName());
            //入职时间
            entry_time_tv.setText(entryNoticeDetailsBean.getEntryTime());
            //入职要求
            UIUtils.setTextIndent(this,entry_claim_tv, entryNoticeDetailsBean.getEntryRequire());
            //公司地址
            UIUtils.setTextIndent(this,company_address_tv, entryNoticeDetailsBean.getAddr());
            //派发人
            send_people_tv.setText(entryNoticeDetailsBean.getSendEmplName());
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

    @Override
    protected void onResponse(BaseResponse baseResponse, int tag) {
        super.onResponse(baseResponse, tag);
        // Only tag 1, the request sent by getData, is handled here; other tags get only the base
        // class handling.
        switch (tag) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    entryNoticeDetailsBean = baseResponse.getDataBean(EntryNoticeDetailsBean.class);
                    initData();
                } else if (baseResponse.getCode() == 103) {
                    com.dalvoto.manage.util.UIUtils.showToast(baseResponse.getDes());
                    // Code 103 closes every collected activity before opening the login screen,
                    // then finishes this one as well.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    com.dalvoto.manage.util.UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
        }
    }

    public void getData() {
        // When checkUrl rejects the URL, no request is sent and the detail views stay unfilled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The token and id are appended as they are: with token abc and id 7, the base address is
        // followed by ?token=abc&id=7.
        return HttpManager.getCandidateOfferDetial +
                "?token=" + token +
                "&id=" + ID;
    }
}
