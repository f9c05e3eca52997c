/*
 * Shows a single feedback entry. initView takes feedBackID from the Intent and calls getData,
 * which requests a URL carrying the token and that id as query parameters, under request id 1.
 * onResponse parses a 200 reply into ProposeFeedbackDetailBean, and initData fills the person,
 * time and content views from the first element of the bean's list. Because isRefreshEveryTime
 * returns true, onResume calls onRefreshData and therefore getData again, so the entry is
 * requested anew each time the screen resumes.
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
import com.dalvoto.manage.model.bean.OA.document.ProposeFeedbackDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/** 拟办反馈详情 */
public class ProposeFeedbackDetailActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.left_bar_ll)
  LinearLayout left_bar_ll;
  @BindView(R.id.title_tv)
  TextView title_tv;
  @BindView(R.id.feedback_people_tv)
  TextView feedback_people_tv;
  @BindView(R.id.feedback_time_tv)
  TextView feedback_time_tv;
  @BindView(R.id.feedback_content_tv)
  TextView feedback_content_tv;

  private String feedBackID = "";
  private ProposeFeedbackDetailBean proposeFeedbackDetailBean = null;
  private ProposeFeedbackDetailBean.ListBean listBean = null;
  private String token = SPUtils.getString("token", "");

  @Override
  protected int getLayoutId() {
    return R.layout.activity_propose_feedback_detail;
  }

  @Override
  protected void initView() {
    ButterKnife.bind(this);

    title_tv.setText("收文反馈详情");

    Intent intent = getIntent();
    feedBackID = intent.getExtras().getString("feedBackID");

    left_bar_ll.setOnClickListener(this);

    getData();
  }

  private void initData() {
    // An empty list leaves the views as laid out. Only index 0 is shown, even when more entries
    // arrive.
    if (proposeFeedbackDetailBean.getList().size() > 0) {
      listBean = proposeFeedbackDetailBean.getList().get(0);
      feedback_people_tv.setText(listBean.getEmployeeName());
      feedback_time_tv.setText(listBean.getFeedBackTime());
      UIUtils.setTextIndent(ProposeFeedbackDetailActivity.this,
              feedback_content_tv, listBean.getDealWithContent());
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.left_bar_ll:
        finish();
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

  /**
   * A subclass can return false here to stop the reload on every resume.
   */
  protected boolean isRefreshEveryTime() {
    return true;
  }

  @Override
  public void onRefreshData() {
    getData();
  }

  public void getData() {
    // When checkUrl returns false, no request is sent at all.
    if (!netHelper.checkUrl(getUrl())) {
      return;
    }
    netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
  }

  protected String getParameter() {
    return null;
  }

  // 填充请求Url
  protected String getUrl() {
    // Both values travel in the query string, which is why getParameter supplies nothing further.
    return HttpManager.get_SW_ProposeFeedbackDetail + "?token=" + token +
            "&feedBackID=" + feedBackID;
  }

  @Override
  protected void onResponse(BaseResponse response, int id) {
    super.onResponse(response, id);
    switch (id) {
      case 1:      //拟办反馈详情
        if (response.getCode() == 200) {
          response.getData();
          proposeFeedbackDetailBean = response.getDataBean(ProposeFeedbackDetailBean.class);
          initData();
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
}
