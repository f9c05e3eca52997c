/*
 * Shows the details of one indicator item fetched from the server. initView binds the views, reads
 * the item ID from the intent and sends the detail request with request id 1. onResponse handles
 * that id and branches on the response code. Code 200 parses a ScoreItemInfo into detailBean and
 * fills the detail rows. Code 103 sends the user to login after closing all tracked activities,
 * and any other code shows the message and closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.kpi;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.kpi.ScoreItemInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

/*
 * 指标项明细
 */

public class ScoreItemDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Replaced in initView by the "positionID" intent extra, then sent as the "id" request
     * parameter.
     */
    private String positionID = "";//指标项信息的ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_item_detail;
    }

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.score_name_layout)
    TextViewDetailItemGroup score_name_layout;

    @BindView(R.id.score_type_layout)
    TextViewDetailItemGroup score_type_layout;

    @BindView(R.id.score_state_layout)
    TextViewDetailItemGroup score_state_layout;

    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;

    @BindView(R.id.yaoqiu_layout)
    TextViewContentDetailItemGroup yaoqiu_layout;

    @BindView(R.id.biaozhun_layout)
    TextViewContentDetailItemGroup biaozhun_layout;

    /**
     * Set only by a successful response to request 1, so initData fills nothing before that.
     */
    private ScoreItemInfo detailBean;

    @Override
    protected void initView() {
        // Binding must come first, or title_tv and left_bar_ll below would still be null.
        ButterKnife.bind(this);
        title_tv.setText("指标项详情");
        // Must be read before getDetailData, which copies it into the request.
        this.positionID = getIntent().getStringExtra("positionID");

        left_bar_ll.setOnClickListener(this);
        // Request id 1 is the id onResponse matches to handle this reply.
        getDetailData(1);
    }

    private void initData() {
        if (detailBean != null) {
            score_name_layout.setRightText(detailBean.getTargetName());
            score_type_layout.setRightText(detailBean.getTargetTypeName());
            score_state_layout.setRightText(detailBean.getCheckMode());
            yaoqiu_layout.setContentText(this, detailBean.getInstruction());
            remark_layout.setContentText(this, detailBean.getRemark());
            biaozhun_layout.setContentText(this, detailBean.getCheckStandard());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    /**
     * Sends the stored token (empty if none), the item ID and the user info dict. resultId comes
     * back in onResponse to identify the reply.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> param = new HashMap<>();
        String token = SPUtils.getString("token", "");
        param.put("token", token);
        param.put("id", this.positionID);
        param.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getScoreItemDetail, param, null);
    }

    /**
     * 成功回调
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // 200 means success. The response is parsed into ScoreItemInfo and the rows are
                // filled from it.
                if (response.getCode() == 200) {
                    response.getData();
                    detailBean = response.getJsonToEntityClass(ScoreItemInfo.class, response);
                    initData();


                } else if (response.getCode() == 103) {
                    // Code 103 shows the server message, closes every tracked activity and opens
                    // login, then finishes this screen.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other code leaves nothing to show, so the message is displayed and the
                    // screen closes.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Only request id 1 is issued here, so other ids are ignored.
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 失败回调
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failure is only logged. The screen stays open with its detail rows unfilled.
        Log.e("FeedbackWorkPlan", "失败！");
    }

}
