/*
 * Shows one signet destroy record inside its host activity, loaded from the server by the id in
 * the host's intent. initView binds the views and reads the extras, then getData sends request 1.
 * onResponse parses a SignetDestroyDetailBean, and initData shows the first element of its list,
 * which it keeps as listBean. The attachment text opens LookAttachListActivity from listBean, so
 * it works only after a non-empty list arrives. getUrl1 to getUrl3 build further request URLs from
 * workflowid or ID.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.seal.SignetDestroyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**
 * description：用印销毁
 */
public class SignetDestroyDetailActivity extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in initView. The header views use the item_perinfo_one ids rather
     * than ids that match their names.
     */
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv;
    @BindView(R.id.item_perinfo_one_top_tv)
    TextView name_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv)
    TextView perfor_checkName_tv_data;
    @BindView(R.id.apply_date_tv)
    TextView apply_date_tv;
    @BindView(R.id.seal_tv)
    TextView seal_tv;
    @BindView(R.id.person_tv)
    TextView person_tv;
    @BindView(R.id.destroy_date_tv)
    TextView destroy_date_tv;
    @BindView(R.id.destroy_reason_tv)
    TextView destroy_reason_tv;
    @BindView(R.id.use_remark_tv)
    TextView use_remark_tv;
    /**
     * From the intent extra "id"; sent as the uppercase "ID" query parameter in getUrl and as
     * applyFormID in getUrl3.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * From the intent extra "workflowid"; getUrl1 and getUrl2 send it as insworkflowID.
     */
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private SignetDestroyDetailBean signetDestroyDetailBean = null;
    /**
     * Stays null until a reply with a non-empty list arrives; lookAttach checks it before use.
     */
    private SignetDestroyDetailBean.ListBean listBean = null;
    /**
     * Read when the fragment is constructed, whereas getUrl3 reads the stored token again at call
     * time.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signet_destroy_detail;
    }

    @Override
    protected void initView() {
        // Binding comes before the listener and before getData, because the reply fills these
        // views.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Requested right away, since lazyLoad does nothing.
        getData();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Only the first list element is shown. With an empty list, no view changes and listBean
        // stays null.
        if (signetDestroyDetailBean.getList().size() > 0) {
            listBean = signetDestroyDetailBean.getList().get(0);
            if (listBean.getPicturePath() != null && !listBean.getPicturePath().equals("")) {
                // Runs only for a non-empty path. GlideUtils loads the picture into head_iv, with
                // head_img_icon given for both of its resource arguments.
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), listBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // Visibility is only ever set to VISIBLE here, so with no attachment id the row keeps
            // its layout default.
            if (!listBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            name_tv_data.setText(listBean.getEmployeeName());
            perfor_checkName_tv_data.setText(listBean.getDepartName());
            apply_date_tv.setText(listBean.getCreateTime());
            seal_tv.setText(listBean.getSignetName());
            person_tv.setText(listBean.getDestroyEmplName());
            destroy_date_tv.setText(listBean.getDestroyDate());
            // Reason and remark go through UIUtils.setTextIndent with the activity, while the
            // other fields are set as plain text.
            UIUtils.setTextIndent(getActivity(), destroy_reason_tv, listBean.getDestroyReason());
            UIUtils.setTextIndent(getActivity(), use_remark_tv, listBean.getRemark());
        }
    }

    private void lookAttach() {//查看附件
        if (listBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", listBean.getAttachId());
        // The viewer receives the attachment id, a fixed reason label as its title, and the
        // destroy reason as content.
        bundle.putString("title", "销毁原因");
        bundle.putString("content", listBean.getDestroyReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取详情数据
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Index 1 routes the reply to the first case of onResponse; the parameters are null.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {

        // Example: token "abc" and ID "42" give getFormSignetDestroyDetail followed by
        // "?token=abc&ID=42".
        return HttpManager.getFormSignetDestroyDetail + "?token=" + token + "&ID=" + ID;

    }

    protected String getUrl1() {
        // Targets superViseAdd, with the workflow instance id sent as insworkflowID.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        // Same form as getUrl1, but on the Revocation endpoint.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        // Uses the token stored now rather than the field captured at construction.
        String token = SPUtils.getString("token", "");

        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int index) {
        super.onResponse(response, index);
        switch (index) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Parsed with getDataBean and stored, then initData takes the first list item.
                    signetDestroyDetailBean = response.getDataBean(SignetDestroyDetailBean.class);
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
                // In case 2, success only shows a message; cases 3 and 4 also finish on success.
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
                    // Non-200 replies go to isNotTwohundred first. Code 103 then also shows a
                    // fixed expiry message and opens login, while other codes leave the screen
                    // open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }

                }
                break;
        }
    }
}
