/*
 * Shows one work plan, fetched by the workId passed in the launching Intent, and lets the user
 * like it, open its attachments and view or add evaluations. initView binds the views, reads the
 * extras and calls getData. Every request carries a numeric code that onResponse switches on: 1
 * loads the plan into wp and calls updateView, 2 records a like and reloads, and 5 fills the
 * attachment list that updateView asks for. The isUpdata flag, set after a like or a returned
 * evaluation, makes the back action report RESULT_OK to the caller.
 */
package com.dalvoto.manage.ui.activity.hr.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.hr.WorkPlan;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.hr.WorkEvaluateListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.RoundImageView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WorkPlanDetailActivity extends BaseActivity implements View.OnClickListener {



    private TextView name_tv, type_tv, title1_tv, startTime_tv, endTime_tv, des_tv, state_tv,
            rate_tv, feedback_content_tv;
    private Button look_evaluate_btn, add_evaluate_btn;
    private LinearLayout fb_info, fb_content, zan_ll, attach_ll, left_bar_ll ,right_bar_ll;
    private ImageView headImage_iv;
    private TextView plan_share_people_tv, zan_tv, attach_tv;
    private RoundImageView zan_iv;
    private WorkPlan wp;
    private FileInfoView fileinfo_layout;
    /**
     * flags selects the screen's mode: "plan", "execute" or any other value. The code compares it
     * with equals, so it must be non-null.
     */
    private String workId = "", flags = "";
    private int index = 0;
    /**
     * Becomes true once a like or an evaluation has changed the plan, and is read by
     * onBackPressed.
     */
    private boolean isUpdata = false;
    /**
     * Read once, when the activity object is created, and reused by the detail and like URLs.
     */
    private String token = SPUtils.getString("token", "");
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * Static reference to the most recently initialised instance, set in initView.
     */
    public static WorkPlanDetailActivity instance;

    // 由 ButterKnife 绑定的控件
    LinearLayout related_plan_detail_ll;
    /**
     * These fields are filled by the view binder during ButterKnife.bind and are only valid after
     * that call.
     */
    LinearLayout plan_content_ll;
    TextView plan_title_tv, plan_cycle_tv, plan_content_tv;
    LinearLayout bottom_button_ll;
    View view;
    TextView feedback_time_tv;
    ShineButton shineButton;

    @Override
    protected void initView() {

        // Has to run first, because bottom_button_ll and shineButton are used further down in this
        // method.
        ButterKnife.bind(this);

        instance = this;
        TextView titleTv = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(WorkPlanDetailActivity.this);
        headImage_iv = (ImageView) viewHelper.getView(R.id.headImage_iv);
        name_tv = (TextView) viewHelper.getView(R.id.name_tv);
        Intent intent = getIntent();
        // The launching Intent must carry extras with "flags" and "workId". Both are logged and
        // flags is compared with equals, so a missing value fails here.
        flags = intent.getExtras().getString("flags");
        workId = intent.getExtras().getString("workId");
        Log.e("workId===", workId);
        Log.e("flags===", flags);
        if (flags.equals("plan")) {
            titleTv.setText("计划反馈详情");
        } else {
            titleTv.setText("工作计划详情");
        }
        getData();

        type_tv = (TextView) viewHelper.getView(R.id.work_plan_type_tv);
        title1_tv = (TextView) viewHelper.getView(R.id.work_plan_title_tv);
        startTime_tv = (TextView) viewHelper.getView(R.id.work_plan_starttime_tv);
        endTime_tv = (TextView) viewHelper.getView(R.id.work_plan_endtime_tv);
        des_tv = (TextView) viewHelper.getView(R.id.work_plan_des_tv);
        plan_share_people_tv = (TextView) viewHelper.getView(R.id.plan_share_people_tv);
        state_tv = (TextView) viewHelper.getView(R.id.work_plan_state_tv);
        rate_tv = (TextView) viewHelper.getView(R.id.work_plan_rate_tv);
        feedback_content_tv = (TextView) viewHelper.getView(R.id.work_plan_feedback_content_tv);
        look_evaluate_btn = (Button) viewHelper.getView(R.id.plan_detail_look_evaluate_btn);
        add_evaluate_btn = (Button) viewHelper.getView(R.id.plan_detail_add_evaluate_btn);
        look_evaluate_btn.setOnClickListener(this);
        add_evaluate_btn.setOnClickListener(this);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        zan_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_zan_ll);
        zan_tv = (TextView) viewHelper.getView(R.id.plan_detail_zan_tv);
        zan_iv = (RoundImageView) viewHelper.getView(R.id.plan_detail_zan_iv);
        zan_iv.setOnClickListener(this);
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        fb_info = (LinearLayout) viewHelper.getView(R.id.fb_info);
        fb_content = (LinearLayout) viewHelper.getView(R.id.fb_content);
        // The bottom buttons start hidden, and updateView shows them only for the "execute" and
        // "plan" modes.
        bottom_button_ll.setVisibility(View.GONE);

        shineButton.setOnClickListener(this);

    }

    public void getData() {
        // Skips the request when netHelper.checkUrl rejects the URL. Otherwise code 1 routes the
        // reply to the detail branch of onResponse.
        if (!netHelper.checkUrl(getWorkDetailUrl())) return;
        netHelper.getOrPostRequest(1, getWorkDetailUrl(), getParameter(), null);
    }

    private String getWorkDetailUrl() {
        // The token and workId travel in the query string, which is why getParameter can return
        // null.
        return HttpManager.PLANDETAIL_URL + "?token=" + token + "&workId=" + workId;
    }

    public void getAttachData(String attachId) {
        if (!netHelper.checkUrl(getAttachUrl(attachId))) return;
        // Code 5 routes the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
    }

    protected String getAttachUrl(String attachId) {
        // Reads the token from preferences again, instead of using the token field cached at
        // construction.
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Turns the code 5 response data into a FIleMsgBean and returns its file list for the
     * attachment view.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        return bean.getFilelist();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_detail;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The listeners registered in initView are for the
        // back bar, both evaluate buttons, the attachment text, the like icon and shineButton.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                onBackPressed();
                break;
            case R.id.plan_detail_look_evaluate_btn:
                lookEvaluate();
                break;
            case R.id.plan_detail_add_evaluate_btn:
                addEvaluate();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.shineButton:
                addLikeCount();
                break;
        }
    }

    private void lookAttach() {
        // Does nothing until the detail has loaded, because wp is null until the code 1 response
        // is handled.
        if (wp == null) return;
        Bundle b = new Bundle();
        b.putString("attachId", wp.getAttachId());
        b.putString("title", "计划事项");
        b.putString("content", wp.getTitle());
        startActivity(LookAttachListActivity.class, b);
    }

    private void addLikeCount() {
        // Code 2 routes the reply to the like branch of onResponse.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The plan is identified by workId in the ID parameter.
        return HttpManager.ADDLIKECOUNT_URL + "?token=" + token + "&ID=" + workId + "&thumbType=1";
    }

    private void lookEvaluate() {
        Bundle b = new Bundle();
        // Before the detail has loaded, the evaluation list opens with an empty bundle.
        if (wp != null) {
            b.putString("workId", wp.getId());
            b.putString("title", wp.getTitle());
        }
        startActivity(WorkEvaluateListActivity.class, b);
    }

    private void addEvaluate() {
        Bundle b = new Bundle();
        if (wp != null) {
            // Only plans whose isComment is "1" accept a new evaluation. Otherwise the user gets a
            // toast instead.
            if (wp.getIsComment().equals("1")) {
                b.putString("emplName", wp.getEmplName());
                b.putString("title", wp.getTitle());
                b.putString("Id", wp.getId());
                b.putString("type", "workplan");
                // Request code 1001 is matched in onActivityResult to reload the plan after an
                // evaluation is added.
                startActivityForResult(WorkAddEvaluateActivity.class, 1001, b);
            } else {
                UIUtils.showToast("该计划没有选择评价,无法评价");
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse baseBean, int arg) {
        super.onResponse(baseBean, arg);
        switch (arg) {
            case 1:
                if (baseBean.getCode() == 200)
                {
                    baseBean.getData();
                    // wp is set only here, which is why the attachment, evaluate and like actions
                    // all depend on this reply.
                    wp = baseBean.getDataBean(WorkPlan.class);
                    updateView();
                } else if (baseBean.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();

                } else {
                    UIUtils.showToast(baseBean.getDes());
                    // Re-enables the like button so the user can try again after a failed reply.
                    shineButton.setEnabled(true);
                }
                break;

            case 2:
                if (baseBean.getCode() == 200)
                {
                    baseBean.getData();
                    // Reloads the detail so the new like count and like names are shown, and marks
                    // the plan as changed for the caller.
                    getData();
                    isUpdata = true;
                } else if (baseBean.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseBean.getDes());
                    shineButton.setEnabled(true);
                }
                break;

            case 5:
                if (baseBean.getCode() == 200) {

                    // Unchecked cast, which relies on parseList returning FileMsg items.
                    fileList = (List<FileMsg>) parseList(baseBean.getData());

                    fileinfo_layout.setAdapter(fileList);
                    // The list becomes visible only when it has at least one file. An empty result
                    // leaves its earlier visibility unchanged.
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For failed attachment loads, code 103 goes to login, and any other code
                    // closes this screen after the toast.
                    isNotTwohundred(baseBean);
                    if (baseBean.getCode() == 103)
                    {
                        UIUtils.showToast(baseBean.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(baseBean.getDes());
                        finish();
                    }
                }
                break;
            default:
                break;
        }

    }

    private void updateView() {
        // A null wp, such as a reply whose data did not map to WorkPlan, only shows an error
        // toast.
        if (wp != null) {
            Log.e("workdetail", wp.getCreateTime());
            type_tv.setText(wp.getPlanType());

            UIUtils.setTextIndent(WorkPlanDetailActivity.this,title1_tv, wp.getTitle());
            startTime_tv.setText(wp.getStartTime());
            endTime_tv.setText(wp.getEndTime());

            UIUtils.setTextIndent(WorkPlanDetailActivity.this,des_tv, wp.getWorkContent());
            UIUtils.setTextIndent(WorkPlanDetailActivity.this,plan_share_people_tv, wp.getShareName());

            // The feedback block hides if either the state or the completion is empty.
            if ( wp.getFeedBackState().equals("") || wp.getCompletion().equals("") )
            {
                fb_info.setVisibility(View.GONE);
            } else {
                state_tv.setText(wp.getFeedBackState());
                // The completion is shown as a percentage. For example, "80" appears as "80%".
                rate_tv.setText(wp.getCompletion() + "%");
                feedback_time_tv.setText(wp.getFeedBackTime());
            }

            state_tv.setText(wp.getFeedBackState());
            rate_tv.setText(wp.getCompletion() + "%");

            feedback_time_tv.setText(wp.getFeedBackTime());

            // The feedback content view is hidden when the content is empty.
            if (!wp.getFeedBackContent().equals("")) {
                UIUtils.setTextIndent(WorkPlanDetailActivity.this,feedback_content_tv, wp.getFeedBackContent());
            } else {
                fb_content.setVisibility(View.GONE);
            }

            name_tv.setText(wp.getEmplName());
            GlideUtils .getInstance().LoadContextCircleBitmap(WorkPlanDetailActivity.this, wp.getPictruePath(), headImage_iv,
                    R.mipmap.head_img_icon, R.mipmap.head_img_icon);

            // The like count is compared as text, so any value other than "0" shows the row of
            // liker names.
            if (!wp.getLikeCount().equals("0")) {
                zan_ll.setVisibility(View.VISIBLE);
                UIUtils.setTextIndent(WorkPlanDetailActivity.this,zan_tv, wp.getLikeName());
            } else {
                zan_ll.setVisibility(View.GONE);
            }

            // An attachment id triggers a second request, with code 5, whose reply fills
            // fileinfo_layout.
            if (!wp.getAttachId().equals("")) {
                getAttachData(wp.getAttachId());
            }

            // In "execute" mode, shineButton appears only after feedback has been given. The two
            // checks below run in order, so the second one wins when both match. For example,
            // isEvaluate "0" with allEvaluateCount "2" shows the look button and hides the add
            // button.
            if (flags.equals("execute")) {
                if (wp.getIsBack().equals("已反馈")) {
                    shineButton.setVisibility(View.VISIBLE);
                    shineButton.setChecked(false);
                    if (wp.getIsEvaluate().equals("0")) {
                        bottom_button_ll.setVisibility(View.VISIBLE);
                        add_evaluate_btn.setVisibility(View.VISIBLE);
                        look_evaluate_btn.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    }

                    // allEvaluateCount must be a numeric string, because Integer.valueOf throws on
                    // anything else.
                    if (Integer.valueOf(wp.getAllEvaluateCount()) > 0) {
                        bottom_button_ll.setVisibility(View.VISIBLE);
                        add_evaluate_btn.setVisibility(View.GONE);
                        look_evaluate_btn.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                    }
                } else {
                    shineButton.setVisibility(View.GONE);
                }
            }

            // In "plan" mode, only viewing is offered, and only when at least one evaluation
            // exists.
            if (flags.equals("plan")) {

                if (Integer.valueOf(wp.getAllEvaluateCount()) > 0) {
                    bottom_button_ll.setVisibility(View.VISIBLE);
                    add_evaluate_btn.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    look_evaluate_btn.setVisibility(View.VISIBLE);
                }
            }

            // This runs after the "execute" block, so it can turn the setChecked(false) made there
            // back to checked.
            if (!wp.getIsNeedLike().equals("0")) {
                shineButton.setChecked(true);
            }

            // The related master task section is shown only when the plan has a master task id.
            if (!wp.getMasterTaskID().equals("")) {
                related_plan_detail_ll.setVisibility(View.VISIBLE);
                plan_content_ll.setVisibility(View.VISIBLE);
                plan_title_tv.setText(wp.getMasterTaskTitle());
                plan_cycle_tv.setText(wp.getMasterStartTime() + "~" + wp.getMasterEndTime());
                UIUtils.setTextIndent(WorkPlanDetailActivity.this,plan_content_tv, wp.getMasterContent());
            }
        } else {
            UIUtils.showToast("数据错误");
        }

    }

    @Override
    protected void onError(Call call, Exception e, int arg) {
        super.onError(call, e, arg);
        // A failed request, whatever its code, re-enables the like row.
        zan_ll.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Without a change, the result stays at its default, so the caller can tell whether to
        // refresh.
        if (isUpdata) {
            setResult(Activity.RESULT_OK);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-evaluation screen reloads the plan and marks it
        // changed.
        if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            getData();
            isUpdata = true;
        }
    }

}
