/*
 * Lists the feedback entries recorded for one received document and handler. initView reads
 * receiveDocID, chargeEmplID and the handling text from the Intent, shows the text, attaches an
 * OfficialDocumentListAdapter to the RecyclerView, and calls getData. getData requests a URL
 * holding the token and both ids under request id 1. onResponse turns a 200 reply into a list
 * through parseList and gives it to the adapter. Tapping a row opens ProposeFeedbackDetailActivity
 * with that row's id passed as feedBackID.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.document.ProposeFeedbackListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/** 收文反馈列表 */
public class ProposeFeedbackListActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.left_bar_ll) LinearLayout left_bar_ll;
  @BindView(R.id.title_tv) TextView title_tv;
  @BindView(R.id.bar_right_tv) TextView bar_right_tv;
  @BindView(R.id.deal_with_content_tv) TextView deal_with_content_tv;

  @BindView(R.id.performance_list_recycler) RecyclerView mRecyclerView;
  /**
   * This holds the OfficialDocumentListAdapter built in initView. Its data list is what row clicks
   * index into.
   */
  protected BaseQuickAdapter mAdapter;      //列表适配器
  private List<ProposeFeedbackListBean.ListBean> proposeFeedbackListBean;
  private String receiveDocID = "", chargeEmplID = "", dealWithContent = "";
  private String token = SPUtils.getString("token", "");
  private int mPage = 1, totalPage;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_propose_feedback_list;
  }

  @Override
  protected void initView() {
    ButterKnife.bind(this);

    Intent intent = getIntent();
    receiveDocID = intent.getExtras().getString("receiveDocID");
    chargeEmplID = intent.getExtras().getString("chargeEmplID");
    dealWithContent = intent.getExtras().getString("dealWithContent");

    UIUtils.setTextIndent(this, deal_with_content_tv, dealWithContent);

    title_tv.setText("收文反馈列表详情");

    left_bar_ll.setOnClickListener(this);
    mAdapter = new OfficialDocumentListAdapter(this);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
    // Row taps are caught by a touch listener on the RecyclerView and forwarded with their
    // position to onItemClickListener, which subclasses can override.
    mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClickListener(adapter, view, position);
      }
    });

    getData();
  }

  protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
    Bundle bundle = new Bundle();
    // The cast holds because the adapter's data only ever comes from parseList, which yields
    // ProposeFeedbackListBean.ListBean elements.
    bundle.putString("feedBackID", ((ProposeFeedbackListBean.ListBean)
            adapter.getData().get(position)).getId());
    startActivity(ProposeFeedbackDetailActivity.class, bundle);
  }

  private void initData() {
    // An empty result leaves the adapter untouched, so the list keeps whatever it showed before.
    if (proposeFeedbackListBean.size() != 0) {
      mAdapter.setNewData(proposeFeedbackListBean);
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
  protected void onResponse(BaseResponse response, int id) {
    switch (id) {
      case 1:         //收文反馈列表
        if (response.getCode() == 200) {
          response.getData();
          proposeFeedbackListBean = (List<ProposeFeedbackListBean.ListBean>)
                  parseList(response.getData());
          initData();
        } else {
          // isNotTwohundred handles every non-200 code first. For 103 the screen then also closes
          // all activities, opens the login screen and shows the expiry message.
          isNotTwohundred(response);
          if(response.getCode() == 103){
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            UIUtils.showToast("身份过期，请重新登录");
            finish();
          }
        }
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  public class OfficialDocumentListAdapter
          extends BaseQuickAdapter<ProposeFeedbackListBean.ListBean, AutoBaseViewHolder> {
    private Context mContext;

    public OfficialDocumentListAdapter(Context context) {
      super(R.layout.item_official_document_list);
      this.mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, ProposeFeedbackListBean.ListBean item) {
      // Each row labels the content, the person and the time. The same four setGone calls run for
      // every item, so all rows look alike.
      helper.setText(R.id.item_one_left_tv, "反馈内容:" + item.getDealWithContent())
              .setText(R.id.item_two_left_tv, "反馈人:" + item.getEmployeeName())
              .setText(R.id.item_three_left_tv, "反馈时间:" + item.getFeedBackTime())
              .setGone(R.id.item_top_bottom_ll, false)
              .setGone(R.id.item_two_bottom_ll, false)
              .setGone(R.id.item_bottom_one_ll, false)
              .setGone(R.id.item_bottom_two_ll, false);
    }
  }

  public void getData() {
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
    return HttpManager.get_SW_ProposeFeedbackList +  "?token=" + token +
            "&receiveDocID=" + receiveDocID + "&chargeEmplID=" + chargeEmplID;
  }

  /**
   * 转List
   */
  protected List<?> parseList(String data) {
    // Parses the whole data string as a ProposeFeedbackListBean and returns its list. onResponse
    // casts the result back to the element type.
    return GsonTools.changeGsonToBean(data, ProposeFeedbackListBean.class).getList();
  }
}
