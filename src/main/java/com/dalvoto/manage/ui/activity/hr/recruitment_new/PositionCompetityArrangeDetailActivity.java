/*
 * Shows six preparation checks for one position competition and lets the user tick and submit
 * them. initView reads positionPublishID, arrangeState and positionName from the launching intent,
 * wires up the list and fetches the record under request id 1. onResponse parses that record into
 * dataBean, and initData turns its six flag fields into six checkbox rows. Tapping a row flips its
 * selection, and submitData sends every flag plus an overall state under request id 2.
 * arrangeState "3" makes the screen read-only; "1" posts to setPositionCompetityArrange and "2"
 * posts to updatePositionCompetityArrange.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter.ArrangeListAdapter;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.ArrangeDetailBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PositionCompetityArrangeDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.positionName_layout)
    TitleLabelTextViewDetailItemGroup positionName_layout;
    @BindView(R.id.arrange_list_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.targetItem_layout)
    LinearLayout targetItem_layout;
    @BindView(R.id.submit_ll)
    LinearLayout submit_ll;
    @BindView(R.id.submit_btn)
    Button submit_btn;

    private Dialog mLoadingDialog;
    protected BaseQuickAdapter mAdapter;
    private String positionPublishID = "";

    private String arrangeState = "";
    private String positionName = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        positionPublishID = getIntent().getStringExtra("positionPublishID");
        arrangeState = getIntent().getStringExtra("arrangeState");
        positionName = getIntent().getStringExtra("positionName");

        left_bar_ll.setOnClickListener(this);

        mAdapter = new ArrangeListAdapter(this);
        mAdapter.openLoadAnimation();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);

        // State "3" hides the submit bar and attaches neither the item listener nor the submit
        // click, so the rows can't be toggled.
        if (arrangeState.equals("3")) {
            title_tv.setText("竞聘日常安排详情");
            submit_ll.setVisibility(View.GONE);
        } else {
            title_tv.setText("竞聘日常安排");
            submit_btn.setOnClickListener(this);
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemClickListener(adapter, view, position);
                }
            });
        }

        // Request id 1 sends the reply to the first case of onResponse.
        getDetailData(1);

    }

    /**
     * Toggles the tapped row's select flag and redraws the list. It also points dataBean at that
     * row, so a later dataBean.getId() in submitData reads the clicked row, which initData built
     * with the fetched record's getId() value.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (ArrangeDetailBean.DataBean) adapter.getData().get(position);

        if (dataBean.isSelect()) {
            dataBean.setSelect(false);
        } else {
            dataBean.setSelect(true);
        }

        mAdapter.notifyDataSetChanged();

    }

    private ArrangeDetailBean.DataBean dataBean;

    /**
     * Six rows in a fixed order. submitData reads them by index 0 to 5, so the order here and the
     * order there must stay in step.
     */
    private List<ArrangeDetailBean.DataBean> arrangeLists;

    /**
     * Runs only from the detail reply, after dataBean has been set.
     */
    private void initData() {

        positionName_layout.setTitleText("竞聘岗位：" + positionName);

        arrangeLists = new ArrayList<>();
        // A row starts checked when the screen is read-only (state "3") or when the matching
        // server field equals "1". Any other value, such as "0", leaves the row unchecked.
        arrangeLists.add(new ArrangeDetailBean.DataBean("是否已准备好竞聘人员资料", dataBean.getId(), arrangeState.equals("3") ? true : (dataBean.getPersonnelInfo().equals("1") ? true : false)));
        arrangeLists.add(new ArrangeDetailBean.DataBean("是否已准备好面试评价表", dataBean.getId(), arrangeState.equals("3") ? true : (dataBean.getEvaluationForm().equals("1") ? true : false)));
        arrangeLists.add(new ArrangeDetailBean.DataBean("是否已通知相关评审人员", dataBean.getId(), arrangeState.equals("3") ? true : (dataBean.getNoticeReviewers().equals("1") ? true : false)));
        arrangeLists.add(new ArrangeDetailBean.DataBean("是否已做好内部评审人员沟通工作", dataBean.getId(), arrangeState.equals("3") ? true : (dataBean.getCommunicateWork().equals("1") ? true : false)));
        arrangeLists.add(new ArrangeDetailBean.DataBean("是否已做好内部评审人员培训工作", dataBean.getId(), arrangeState.equals("3") ? true : (dataBean.getTrainWork().equals("1") ? true : false)));
        arrangeLists.add(new ArrangeDetailBean.DataBean("是否已安排竞聘时间、地点、通知相关人员", dataBean.getId(), arrangeState.equals("3") ? true : (dataBean.getArrangeTimeAddr().equals("1") ? true : false)));
        mAdapter.setNewData(arrangeLists);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.submit_btn:
                submitData();
                break;
        }
    }


    private void submitData() {
        // Nothing is sent until the detail reply has built the rows.
        if (arrangeLists == null) {
            return;
        }
        HashMap params = new HashMap<>();
        String token = SPUtils.getString("token", "");
        params.put("token", token);
        params.put("userInfoDict", new HttpManager().getUserInfoDict());
        params.put("id", dataBean.getId());
        params.put("positionPublishID", positionPublishID);
        // Each flag goes out as "1" or "0", taken from the row at the index where initData placed
        // that field.
        params.put("personnelInfo", arrangeLists.get(0).isSelect() ? "1" : "0");
        params.put("evaluationForm", arrangeLists.get(1).isSelect() ? "1" : "0");
        params.put("noticeReviewers", arrangeLists.get(2).isSelect() ? "1" : "0");
        params.put("communicateWork", arrangeLists.get(3).isSelect() ? "1" : "0");
        params.put("trainWork", arrangeLists.get(4).isSelect() ? "1" : "0");
        params.put("arrangeTimeAddr", arrangeLists.get(5).isSelect() ? "1" : "0");
        // state is "1" only when every item is checked
        boolean isBl = true;
        // For example, five checked rows and one unchecked row give state "0"; all six checked
        // give "1".
        for (int i = 0; i < arrangeLists.size(); i++) {
            if (!arrangeLists.get(i).isSelect()) {
                isBl = false;
                break;
            }
        }
        params.put("state", isBl ? "1" : "0");

        // Both states use request id 2, whose reply is handled in the second case of onResponse.
        if (arrangeState.equals("1")) {
            netHelper.postRequest(2, HttpManager.setPositionCompetityArrange, params, null);
        } else if (arrangeState.equals("2")) {
            netHelper.postRequest(2, HttpManager.updatePositionCompetityArrange, params, null);
        }
        // The dialog and the disabled button stay until onResponse or onError dismisses them, and
        // the disabled button blocks a second submit in the meantime.
        mLoadingDialog = new LoadingDialog(this)
                .setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }


    private void getDetailData(int resultIds) {
        HashMap<String, String> params = new HashMap<String, String>();
        String token = SPUtils.getString("token", "");
        params.put("token", token);
        params.put("positionPublishID", positionPublishID);
        netHelper.getRequest(resultIds, HttpManager.getPositionCompetityArrangeDetail, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // An unparsed payload falls back to a fresh DataBean, so initData still has an
                    // object to read.
                    dataBean = response.getJsonToEntityClass(ArrangeDetailBean.DataBean.class, response);
                    if (dataBean == null) {
                        dataBean = new ArrangeDetailBean.DataBean();
                    }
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
            case 2:
                // Success hands RESULT_OK and an empty intent back to the caller.
                if (response.getCode() == 200) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Only submitData sets mLoadingDialog, so a failed detail fetch leaves the button alone,
        // while a failed submit re-enables it.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_competity_arrange_detail;
    }

}
