/*
 * Fragment that shows the approval detail of a position salary strategy. initView binds the views,
 * reads the record id and related values from the host activity's Intent extras, and requests the
 * detail with request id 1. onResponse case 1 converts the reply into a PositionSalaryBean held in
 * detailBean and calls initData. initData fills the header rows, inflates one row per position
 * entry and shows or hides the sum rows. Other response ids and failure codes show a toast and
 * then either finish the host activity or send the user to LoginActivity.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.PositionSalaryBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

public class PositionSalaryStrategyApproveDetailActivity extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in initView before getDetailData runs, so it is ready when initData inflates the
     * per-position rows.
     */
    private LayoutInflater inflater;
    /**
     * These three start empty and are overwritten in initView by Bundle.getString, which yields
     * null when the extra is missing.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";


    /**
     * The fields are package-private so the generated ViewBinder can assign them and null them on
     * unbind.
     */
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;
    @BindView(R.id.strategyName_layout)
    TextViewDetailItemGroup strategyName_layout;
    @BindView(R.id.positionInfo_layout)
    LinearLayout positionInfo_layout;
    @BindView(R.id.currentSalarySum_layout)
    TextViewDetailItemGroup currentSalarySum_layout;
    @BindView(R.id.newSalarySum_layout)
    TextViewDetailItemGroup newSalarySum_layout;
    @BindView(R.id.increaseQuotaSum_layout)
    TextViewDetailItemGroup increaseQuotaSum_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    @Override
    public void lazyLoad() {

    }

    /**
     * initView registers this listener only on plan_detail_attach_tv, so that id routes to
     * lookAttach and any other id falls through the switch with no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void initView() {
        // Binding must come first, because the next line dereferences plan_detail_attach_tv.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);

        // Precondition: the host Intent must carry extras, including "type", since getExtras() and
        // type.equals are called with no null check.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is read only when type is "1"; otherwise it keeps its empty default.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        inflater = getLayoutInflater();

        // Request id 1 is the id that onResponse's case 1 handles to build the detail view.
        getDetailData(1);
    }


    private void initData() {
        // While no detail has arrived, or parsing yielded null, nothing is filled.
        if (detailBean != null) {

            // The head image is set only for a non-null, non-empty path; otherwise the layout's
            // default image stays.
            if (detailBean.getPicturePath() != null && !detailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(),detailBean.getPicturePath());
            }

            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDeptName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            strategyName_layout.setRightText(detailBean.getStrategyName());

            //按岗位动态添加岗位信息控件
            positionInfo_layout.removeAllViews();

            // i is a 1-based counter for titles: with three entries the titles read (1), (2) and
            // (3), while a single entry keeps the layout's default title.
            int i = 0;
            // getDetails() must be non-null here, because the loop iterates it directly.
            for (PositionSalaryBean.DetailsData singleBean : detailBean.getDetails()) {
                i++;
                // Inflating with a null parent means the row's root layout_* attributes are not
                // applied; addView below gives it default parameters.
                View positionView = inflater.inflate(R.layout.position_item_child_layout, null);
                TitleLabelTextViewDetailItemGroup title_layout = (TitleLabelTextViewDetailItemGroup) positionView.findViewById(R.id.title_layout);
                TextViewDetailItemGroup positionName_layout = (TextViewDetailItemGroup) positionView.findViewById(R.id.positionName_layout);
                TextViewDetailItemGroup departName_layout = (TextViewDetailItemGroup) positionView.findViewById(R.id.departName_layout);
                TextViewDetailItemGroup positonSortNo_layout = (TextViewDetailItemGroup) positionView.findViewById(R.id.positonSortNo_layout);
                TextViewDetailItemGroup currentSalary_layout = (TextViewDetailItemGroup) positionView.findViewById(R.id.currentSalary_layout);
                TextViewDetailItemGroup newSalary_layout = (TextViewDetailItemGroup) positionView.findViewById(R.id.newSalary_layout);
                TextViewDetailItemGroup increaseRange_layout = (TextViewDetailItemGroup) positionView.findViewById(R.id.increaseRange_layout);
                TextViewDetailItemGroup increaseQuota_layout = (TextViewDetailItemGroup) positionView.findViewById(R.id.increaseQuota_layout);

                if (detailBean.getDetails().size() > 1) {
                    title_layout.setTitleText("岗位信息(" + i + "):");
                }

                positionName_layout.setRightText(singleBean.getPositionName());
                departName_layout.setRightText(singleBean.getDepartName());
                positonSortNo_layout.setRightText(singleBean.getPositonSortNo());

                // Amounts go through UIUtils.subZeroAndDot before display, and the increase range
                // also gets "%" appended after that call.
                currentSalary_layout.setRightText(UIUtils.subZeroAndDot(singleBean.getCurrentSalary()));
                newSalary_layout.setRightText(UIUtils.subZeroAndDot(singleBean.getNewSalary()));
                increaseRange_layout.setRightText(UIUtils.subZeroAndDot(singleBean.getIncreaseRange())+"%");
                increaseQuota_layout.setRightText(UIUtils.subZeroAndDot(singleBean.getIncreaseQuota()));

                positionInfo_layout.addView(positionView);
            }
            // The sum rows are filled only when at least one position exists; with an empty list
            // all three are hidden instead.
            if(detailBean.getDetails().size()>0){
                currentSalarySum_layout.setRightText(UIUtils.subZeroAndDot(detailBean.getCurrentSalarySum()));
                newSalarySum_layout.setRightText(UIUtils.subZeroAndDot(detailBean.getNewSalarySum()));
                increaseQuotaSum_layout.setRightText(UIUtils.subZeroAndDot(detailBean.getIncreaseQuotaSum()));
            }else {
                currentSalarySum_layout.setVisibility(View.GONE);
                newSalarySum_layout.setVisibility(View.GONE);
                increaseQuotaSum_layout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * super.onResponse runs first, then the request id selects the handling. Success is code 200,
     * code 103 goes to login, and any other code ends the screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The reply is converted into PositionSalaryBean, and initData then renders
                    // it.
                    detailBean = response.getJsonToEntityClass(PositionSalaryBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                // Here success only shows a toast and the screen stays open, unlike cases 3 and 4,
                // which finish on success.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // isNotTwohundred runs for every non-200 code; code 103 then uses a fixed
                    // message rather than getDes and starts LoginActivity through an explicit
                    // Intent.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_position_salary_strategy_approve_detail;
    }

    /**
     * ID and type are overwritten in initView from the Intent extras; ID becomes the "id" request
     * parameter.
     */
    private String ID = "";
    private String type = "";
    private PopupWindow popupWindow = null;
    private String isSignature = "";
    /**
     * This is read once when the fragment is constructed, whereas getDetailData reads the token
     * again at request time.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Stays null until a case 1 response with code 200 is converted.
     */
    private PositionSalaryBean detailBean;

    /**
     * 获取详情
     */
    private void getDetailData(int i) {
        // The parameters carry the current stored token and the record id, and the request id i is
        // passed along with the URL for onResponse to route on.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("id", ID);
        netHelper.getRequest(i, HttpManager.getPositionSalaryStrategyApproveDetail, params, null);
    }



    /**
     * 查看附件
     */
    private void lookAttach() {
    }


}
