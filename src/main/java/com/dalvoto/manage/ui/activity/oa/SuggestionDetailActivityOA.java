/*
 * Shows the details of one opinion or suggestion box entry, chosen by the "id" Intent extra, and
 * lets the user delete it from a drop-down menu. initView binds and labels the views, hides the
 * rows of the shared detail layout that this screen does not fill, and then requests the detail
 * with slug 1. onResponse routes each reply by its slug. A successful detail reply fills the views
 * through initData, which also sends a request to the updateConsult URL with slug 2. The right-bar
 * menu gets its click listener only when the "page" extra is not "0". Its delete confirmation
 * sends slug 3, and success on that request returns RESULT_OK and closes the screen. A code of 103
 * on any of the three requests sends the user back to the login screen.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Suggestion;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import okhttp3.Call;

public class SuggestionDetailActivityOA extends BaseActivity implements View.OnClickListener {

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    ImageView button_menu;

    private TextView right_tv;

    /**
     * ID and page are filled from the launching Intent's extras in initView, and ID is appended to
     * every request URL.
     */
    private String ID = "";
    private String page = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Suggestion suggestion = null;
    /**
     * Read once when the activity is constructed. getUrl and the delete URL use this copy, while
     * getUrl2 reads the stored token again.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;

    LinearLayout submit_target_l1;
    TextViewContentDetailItemGroup submit_target_layout;

    private View head_picture_ll;
    private ImageView head_iv;
    private TextView name_tv, name_tv_data;
    private TextView perfor_checkName_tv, perfor_checkName_tv_data;
    //考核信息
    private TextView perforinfo_title_tv;
    private LinearLayout head_two_ll;
    private TextView perfor_tempName_tv, perfor_tempName_tv_data;
    private LinearLayout head_four_double_ll;
    private TextView perfor_typeName_tv, perfor_typeName_tv_data;
    private TextView perfor_isSelf_tv, perfor_isSelf_tv_data;
    private LinearLayout head_five_double_ll;
    private TextView perfor_sendName_tv, perfor_sendName_tv_data;
    private TextView perfor_perNum_tv, perfor_perNum_tv_data;

    private LinearLayout perfor_startTime_ll, perfor_endTime_ll;
    private TextView perfor_startTime_tv_data, perfor_endTime_tv_data;
    private TextView perfor_text_data_tv;

    //评分
    private TextView eval_tv, eval_data_tv;
    private ImageView eval_iv;
    private LinearLayout eval_ll;
    private ImageView rate_iv;

    private TextView perfor_aim_tv, perfor_aim_tv_data;
    private LinearLayout three_list_ll;
    private TextView AB_text_tv, AB_text_tv_date;

    private TextView perfor_text_tv;
    //自评
    private TextView isself_eval_tv, isself_eval_data_tv;
    private ImageView isself_iv;
    private LinearLayout isself_eval_ll;

    private TextView perfor_startTime_tv, perfor_endTime_tv;
    /**
     * Picks the label wording. "1" gives 意见 through the first test, "" gives 意见 through the second
     * test, and only "2" fails both tests and gives 建议.
     */
    private String suggestionNameType = SPUtils.getString("suggestionNameType", "");

    /**
     * Created lazily by initPopupWindow and reset to null when its content is touched, so the next
     * menu click builds a fresh popup.
     */
    private PopupWindow popupWindow = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheduel_detial;
    }

    private UsualDialogger dialog2 = null;

    @Override
    protected void initView() {
        // Must run before submit_target_l1 and button_menu are used below, because the generated
        // ViewBinder is what assigns those fields.
        ButterKnife.bind(this);
        TextView view = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        view.setText(((suggestionNameType.equals("1") || !suggestionNameType.equals("2")) ? "意见" : "建议") + "箱详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        submit_target_l1.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        //传值过来
        ID = intent.getExtras().getString("id");
        page = intent.getExtras().getString("page");
        if (!page.equals("0")) {
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            // Disabled until the detail arrives. initData enables it again, so the menu opens only
            // after the entry has loaded.
            right_bar_ll.setEnabled(false);
            button_menu.setVisibility(View.VISIBLE);
        }

        head_picture_ll = viewHelper.getView(R.id.head_picture_ll);
        // The layout is shared with other detail screens. The rows hidden in the following lines
        // are never filled by this activity.
        head_picture_ll.setVisibility(View.GONE);
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("负责人:");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("部门:");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        //考核信息
        perforinfo_title_tv = viewHelper.getView(R.id.item_perinfo_title_tv);
        perforinfo_title_tv.setVisibility(View.GONE);
        perforinfo_title_tv.setText("考核信息");
        head_two_ll = viewHelper.getView(R.id.item_perinfo_two_ll);
        head_two_ll.setVisibility(View.GONE);
        perfor_tempName_tv = viewHelper.getView(R.id.item_perinfo_two_left_tv);
        perfor_tempName_tv.setText("考核模板:");
        perfor_tempName_tv_data = viewHelper.getView(R.id.item_perinfo_two_left_tv_data);
        head_four_double_ll = viewHelper.getView(R.id.item_perinfo_four_double_ll);
        head_four_double_ll.setVisibility(View.GONE);
        perfor_typeName_tv = viewHelper.getView(R.id.item_perinfo_four_double_left_tv);
        perfor_typeName_tv.setText("考核类型:");
        perfor_typeName_tv_data = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        perfor_isSelf_tv = viewHelper.getView(R.id.item_perinfo_four_double_right_tv);
        perfor_isSelf_tv.setText("是否自评:");
        perfor_isSelf_tv_data = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        head_five_double_ll = viewHelper.getView(R.id.item_perinfo_five_double_ll);
        head_five_double_ll.setVisibility(View.GONE);
        perfor_sendName_tv = viewHelper.getView(R.id.item_perinfo_five_double_left_tv);
        perfor_sendName_tv.setText("考核阶段:");
        perfor_sendName_tv_data = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        perfor_perNum_tv = viewHelper.getView(R.id.item_perinfo_five_double_right_tv);
        perfor_perNum_tv.setText("考核人数:");
        perfor_perNum_tv_data = viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data);
        perfor_aim_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv.setText((suggestionNameType.equals("1") || !suggestionNameType.equals("2") ? "意见" : "建议") + "箱明细" + ":");
        perfor_aim_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);
        perfor_startTime_ll = viewHelper.getView(R.id.common_detail_muit_icon_one_ll);
        perfor_startTime_ll.setVisibility(View.GONE);
        perfor_endTime_ll = viewHelper.getView(R.id.common_detail_muit_icon_two_ll);
        perfor_endTime_ll.setVisibility(View.GONE);
        perfor_startTime_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
        perfor_endTime_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);
        perfor_text_data_tv = viewHelper.getView(R.id.item_detail_four_left_tv);

        three_list_ll = viewHelper.getView(R.id.item_detail_four_ll);
        three_list_ll.setVisibility(View.VISIBLE);
        AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText((suggestionNameType.equals("1") || !suggestionNameType.equals("2") ? "意见" : "建议") + "箱内容" + ":");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);
        // Requests the detail with slug 1. onResume also calls getData, so the detail is requested
        // again each time the screen resumes.
        getData();
    }

    public void initData() {
        // Does nothing until a slug 1 reply has set suggestion.
        if (suggestion != null) {
            perfor_aim_tv_data.setText((suggestionNameType.equals("1") || !suggestionNameType.equals("2") ? "意见" : "建议") + "箱主题：" + suggestion.getSuggestionTitle());
            // Shows the anonymity text unless the status is exactly "0". For example, "1" or ""
            // shows the anonymity text, while "0" shows the employee name.
            perfor_text_data_tv.setText("提交人： " + (suggestion.getAnonymityStatus().equals("1") || !suggestion.getAnonymityStatus().equals("0") ? suggestion.getAnonymityStatusText() : suggestion.getEmplName()));
            UIUtils.setTextIndent(this, AB_text_tv_date, suggestion.getSuggestionText());
            submit_target_layout.setContentText(this, suggestion.getShareEmplNames());
            right_bar_ll.setEnabled(true);

            // Once the detail is shown, a slug 2 request goes to the updateConsult URL with this
            // entry's ID as FKID. onResponse reports only the failures of this request.
            netHelper.getOrPostRequest(2, getUrl2(), getParameter(), null);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
        }
    }

    /**
     * Null means no request parameters are sent. All three requests use it.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl2() {
        String token = SPUtils.getString("token", "");
        return HttpManager.updateConsult + "?token=" + token + "&FKID=" + ID;
    }


    public void getData() {
        // When checkUrl returns false, getData returns without sending anything, and the views
        // stay unfilled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        return HttpManager.GET_Suggestion_Detail + "?token=" + token + "&suggestionID=" + ID;
    }

    private String deleteOpinionByID(String token, String id) {
        return HttpManager.deleteOpinionByID + "?token=" + token + "&id=" + id;
    }

    /**
     * The slug says which request replied: 1 is the detail, 2 is updateConsult and 3 is the
     * delete.
     */
    @Override
    protected void onResponse(BaseResponse baseResponse, int slug) {
        super.onResponse(baseResponse, slug);
        if (slug == 1) {
            if (baseResponse.getCode() == 200) {
                suggestion = baseResponse.getDataBean(Suggestion.class);
                initData();
            } else if (baseResponse.getCode() == 103) {
                UIUtils.showToast(baseResponse.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(baseResponse.getDes());
                finish();
            }
        } else if (slug == 2) {
            // A 200 reply to slug 2 changes nothing on screen. Only failures produce a toast.
            if (baseResponse.getCode() != 200) {
                if (baseResponse.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                }
            }
        }
        else if (slug == 3) {
            if (baseResponse.getCode() == 200) {
                // The RESULT_OK result tells the calling screen that the entry was deleted.
                setResult(RESULT_OK, new Intent());
                finish();
            } else if (baseResponse.getCode() == 103) {
                UIUtils.showToast(baseResponse.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(baseResponse.getDes());
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onError(Call call, Exception e, int slug) {
        super.onError(call, e, slug);
    }

    /**
     * Reuses an existing popup. When none exists, initPopupWindow both creates it and shows it.
     */
    private void getPopupWindow() {
        // 已创建过则直接显示，否则先创建
        if (null != popupWindow) {
            // The x offset shifts the popup left so its right edge lines up with the bar's right
            // edge. For example, a bar width of 120 and a content width of 300 give an offset of
            // -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        } else {
            initPopupWindow();
        }

    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the popup focusable, so it takes input focus while it is shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 点击弹窗内容即关闭，下次重新创建
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false after dismissing so that the touch still reaches the buttons and a
                // tap on one still fires. Clearing popupWindow makes getPopupWindow build a new
                // popup the next time.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button0 = popipWindow_view.findViewById(R.id.button_feedback);//反馈
        Button button1 = popipWindow_view.findViewById(R.id.button_edit);
        Button button2 = popipWindow_view.findViewById(R.id.button_change);
        Button button3 = popipWindow_view.findViewById(R.id.button_publish);
        Button button4 = popipWindow_view.findViewById(R.id.button_updateState);
        Button button5 = popipWindow_view.findViewById(R.id.button_detial);
        Button button6 = popipWindow_view.findViewById(R.id.button_feedbackdetail);//反馈详情
        // When page is not "0", the first button is relabelled as delete. The following lines hide
        // every other button, leaving only this one.
        if (!page.equals("0")) {
            button0.setText("删除");
        }
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);
        button4.setVisibility(View.GONE);
        button5.setVisibility(View.GONE);
        button6.setVisibility(View.GONE);
        // Deletion happens only after the user confirms, and cancelling does nothing. The server's
        // reply arrives in onResponse as slug 3.
        button0.setOnClickListener(v -> {
            dialog2 = UsualDialogger.Builder(SuggestionDetailActivityOA.this)
                    .setTitle("提示")
                    .setMessage("确定要删除吗?")
                    .setOnConfirmClickListener("确定", v1 -> {
                        // Uses the token captured when the activity was constructed, not a freshly
                        // read one.
                        netHelper.getOrPostRequest(3, deleteOpinionByID(token, ID), getParameter(), null);
                    }).setOnCancelClickListener("取消", v12 -> {
            }).build().shown();
        });

        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
