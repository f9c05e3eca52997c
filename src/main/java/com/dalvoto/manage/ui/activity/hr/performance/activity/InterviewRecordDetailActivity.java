/*
 * Shows one interview record and, depending on the caller's pageType and the record's state, lets
 * the user edit or delete it, add an opinion with a handwritten signature, or write a summary.
 * initView binds the views, reads the extras and requests the detail with request id 1. onResponse
 * parses that reply into detailBean, and then initData fills the rows and calls initMenu, which
 * wires the menu and the submit controls. Menu actions either open the add screen for editing
 * (request code 210), send a delete, or reveal the input panel whose submit sends a sign or
 * summary request. All three of those share request id 2, so one success path sets RESULT_OK and
 * closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewRecordListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.AutographDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.manage.view.HandWriteView;
import com.dalvoto.managezr.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Network calls go through the inherited netHelper, and their results come back through the
 * overridden onResponse and onError, keyed by the request id passed in each call.
 */
public class InterviewRecordDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These package-private view fields are assigned by the ViewBinder in this package when
     * ButterKnife.bind runs and are cleared again on unbind.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextViewDetailItemGroup emplName_layout;
    TextViewDetailItemGroup interviewTime_layout;
    TextViewDetailItemGroup performScore_layout;
    TextViewDetailItemGroup performCycle_layout;
    TextViewDetailItemGroup gainScore_layout;
    TextViewContentDetailItemGroup interviewContent_layout;
    TextViewContentDetailItemGroup actPlan_layout;
    LinearLayout autograph_ll;
    TextViewDetailItemGroup emplOpinion_layout;
    AutographDetailItemGroup emplSign_layout;
    TextViewContentDetailItemGroup interviewResult_layout;
    TextViewDetailItemGroup createName_layout;
    TextViewDetailItemGroup createTime_layout;
    ScrollView scrollView;
    LinearLayout sign_ll;
    EditTextItemGroup opinion_layout;
    RelativeLayout signature_layout;
    HandWriteView hand_write_view;
    ImageView clear_iv;
    LinearLayout submit_ll;
    Button submit_btn;
    /**
     * Null until the detail response (id 1) is parsed; initMenu, deleteDialog and submitData all
     * dereference it, and they are only reachable through listeners that initMenu wires after it
     * is set.
     */
    private InterviewRecordListBean.DataBean detailBean;
    /**
     * Replaced in initView by the pageType extra; initMenu acts only on "0", "1" and "2", and
     * submitData treats "1" as signing and every other value as a summary.
     */
    private String pageType = "";
    /**
     * Taken from the launching intent and sent as the key of the detail request.
     */
    private String interviewRecordID = "";
    /**
     * Created only inside initMenu, and only in the same branches that give right_bar_ll its click
     * listener, so it always exists when onClick shows it.
     */
    PopMenuMoreUtil popupWindow;
    /**
     * Set only when submitData sends a request; onResponse and onError use a non-null value as the
     * sign that submit_btn was disabled and must be re-enabled on failure.
     */
    private Dialog mLoadingDialog;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("面谈记录详情");
        pageType = getIntent().getStringExtra("pageType");
        interviewRecordID = getIntent().getStringExtra("interviewRecordID");
        left_bar_ll.setOnClickListener(this);
        // Request id 1 sends the reply to the detail case of onResponse.
        getDetailData(1);
    }

    /**
     * Fills the read-only rows from detailBean. State "2" shows the opinion, the signature and the
     * result, state "1" shows the opinion and the signature only, and any other state leaves those
     * sections as the layout defines them. With a null bean nothing is filled and no menu is
     * built.
     */
    private void initData() {
        if (detailBean != null) {
            emplName_layout.setRightText(detailBean.getEmplName());
            interviewTime_layout.setRightText(detailBean.getInterviewTime());
            performScore_layout.setRightText(UIUtils.subZeroAndDot(detailBean.getPerformScore()));
            performCycle_layout.setRightText(detailBean.getPerformCycle());
            gainScore_layout.setRightText(detailBean.getGainScore());
            interviewContent_layout.setContentText(this, detailBean.getInterviewContent());
            actPlan_layout.setContentText(this, detailBean.getActPlan());

            if (detailBean.getState().equals("2")) {
                autograph_ll.setVisibility(View.VISIBLE);
                emplOpinion_layout.setRightText(detailBean.getEmplOpinion());
                // Turns the stored emplSign string into a Bitmap with UIUtils.stringtoBitmap;
                // submitData fills that same field with UIUtils.bitmaptoString.
                emplSign_layout.showAutograph(UIUtils.stringtoBitmap(detailBean.getEmplSign()));
                interviewResult_layout.setVisibility(View.VISIBLE);
                interviewResult_layout.setContentText(this, detailBean.getInterviewResult());
            } else if (detailBean.getState().equals("1")) {
                autograph_ll.setVisibility(View.VISIBLE);
                emplOpinion_layout.setRightText(detailBean.getEmplOpinion());
                emplSign_layout.showAutograph(UIUtils.stringtoBitmap(detailBean.getEmplSign()));
            }

            createName_layout.setRightText(detailBean.getCreateName());
            createTime_layout.setRightText(detailBean.getCreateTime());

            // The menu is built only after the bean is known, because which actions it offers
            // depends on the record's state.
            initMenu();
        }
    }

    /**
     * Builds the overflow menu. pageType "0" offers edit (in state "0" only) plus delete; pageType
     * "1" offers sign in state "0"; pageType "2" offers summary in state "1". Any other
     * combination leaves right_bar_ll without a listener, so no menu can be opened.
     */
    private void initMenu() {
        List<String> strings = new ArrayList<>();
        switch (pageType) {
            case "0":
                right_bar_ll.setOnClickListener(this);
                button_menu.setVisibility(View.VISIBLE);
                // Example: in state "0" the list is [edit, delete], at positions 0 and 1; in any
                // other state it is only [delete], at position 0.
                if (detailBean.getState().equals("0")) {
                    strings.add("编辑");
                }
                strings.add("删除");

                popupWindow = new PopMenuMoreUtil(this, strings);
                popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popupWindow.dismiss();
                        // The state is tested again so that the clicked position maps onto the
                        // list built above; outside state "0" the only item is delete, so any
                        // click deletes.
                        if (detailBean.getState().equals("0")) {
                            switch (position) {
                                case 0:
                                    // The shared BaseApplication.isEditData flag is set before the
                                    // add screen opens, and the bean is passed to it as the
                                    // "detailBean" extra.
                                    BaseApplication.isEditData = true;
                                    Intent intent = new Intent(InterviewRecordDetailActivity.this, InterviewRecordAddActivity.class);
                                    intent.putExtra("detailBean", detailBean);
                                    // Request code 210 is the one onActivityResult checks before
                                    // passing RESULT_OK up to this screen's caller.
                                    startActivityForResult(intent, 210);
                                    break;
                                case 1:
                                    deleteDialog();
                                    break;
                            }
                        } else {
                            deleteDialog();
                        }
                    }
                });
                break;
            case "1":
                if (detailBean.getState().equals("0")) {
                    right_bar_ll.setOnClickListener(this);
                    button_menu.setVisibility(View.VISIBLE);
                    // The clear and submit listeners are wired only in sign mode; in summary mode
                    // the signature area is hidden, so clear_iv stays unwired.
                    clear_iv.setOnClickListener(this);
                    submit_btn.setOnClickListener(this);
                    strings.add("签字");
                    popupWindow = new PopMenuMoreUtil(this, strings);
                    popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            popupWindow.dismiss();
                            // The sign panel opens only after the user confirms; the cancel
                            // handler does nothing, so the screen stays read-only.
                            UsualDialogger.Builder(InterviewRecordDetailActivity.this)
                                    .setTitle("提示")
                                    .setMessage("是否确认执行签字操作?")
                                    .setOnConfirmClickListener("确定",
                                            view12 -> {
                                                //改变编辑框全屏
                                                AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                // The scroll view is given full-size layout params
                                                // with top and bottom margins taken from the
                                                // scroll_margin_top and scroll_margin_bottom
                                                // dimensions.
                                                params.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.scroll_margin_top),
                                                        0, getResources().getDimensionPixelOffset(R.dimen.scroll_margin_bottom));
                                                scrollView.setLayoutParams(params);

                                                sign_ll.setVisibility(View.VISIBLE);
                                                submit_ll.setVisibility(View.VISIBLE);
                                                // The menu's listener and icon are removed after
                                                // entering sign mode, so the mode cannot be entered
                                                // a second time.
                                                right_bar_ll.setOnClickListener(null);
                                                button_menu.setVisibility(View.GONE);
                                                // Posting defers the scroll until after the next
                                                // layout pass, so fullScroll sees the newly shown
                                                // panels; scrolling right away would use the old
                                                // content height.
                                                scrollView.post(new Runnable() {
                                                    public void run() {
                                                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                                    }
                                                });
                                            })
                                    .setOnCancelClickListener("取消",
                                            view1 -> {
                                            })
                                    .build().shown();
                        }
                    });
                }
                break;
            case "2":
                if (detailBean.getState().equals("1")) {
                    right_bar_ll.setOnClickListener(this);
                    button_menu.setVisibility(View.VISIBLE);
                    submit_btn.setOnClickListener(this);

                    // The opinion input is reused as the summary field; submitData sends its text
                    // as interviewResult when pageType is not "1".
                    opinion_layout.setTitleText("总结");
                    opinion_layout.setHint("请输入总结...");
                    strings.add("总结");
                    popupWindow = new PopMenuMoreUtil(this, strings);
                    popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            popupWindow.dismiss();
                            UsualDialogger.Builder(InterviewRecordDetailActivity.this)
                                    .setTitle("提示")
                                    .setMessage("是否确认执行总结操作?")
                                    .setOnConfirmClickListener("确定",
                                            view12 -> {
                                                //改变编辑框全屏
                                                AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                params.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.scroll_margin_top),
                                                        0, getResources().getDimensionPixelOffset(R.dimen.scroll_margin_bottom));
                                                scrollView.setLayoutParams(params);

                                                sign_ll.setVisibility(View.VISIBLE);
                                                // Unlike sign mode, the signature area stays hidden,
                                                // because the summary branch of submitData never
                                                // checks or sends a signature.
                                                signature_layout.setVisibility(View.GONE);
                                                submit_ll.setVisibility(View.VISIBLE);
                                                right_bar_ll.setOnClickListener(null);
                                                button_menu.setVisibility(View.GONE);
                                                scrollView.post(new Runnable() {
                                                    public void run() {
                                                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                                    }
                                                });
                                            })
                                    .setOnCancelClickListener("取消",
                                            view1 -> {
                                            })
                                    .build().shown();
                        }
                    });
                }
                break;
        }
    }

    /**
     * The parameters, including the record's interviewRecordID, are built before the dialog
     * appears, but the GET request is sent only on confirm. It uses id 2, so its reply goes
     * through the same success and failure path as sign and summary.
     */
    private void deleteDialog() {
        HashMap<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("token", SPUtils.getString("token", ""));
        objectObjectHashMap.put("interviewRecordID", detailBean.getInterviewRecordID());
        UsualDialogger.Builder(InterviewRecordDetailActivity.this)
                .setTitle("提示")
                .setMessage("确定要删除吗?")
                .setOnConfirmClickListener("确定",
                        view -> {
                            netHelper.getRequest(2, HttpManager.deleteInterviewRecord, objectObjectHashMap, null);
                        })
                .setOnCancelClickListener("取消",
                        view -> {
                        })
                .build().shown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // popupWindow is non-null here because right_bar_ll gets this listener only in
                // branches that also create it.
                popupWindow.show(v, 350);
                break;
            case R.id.clear_iv:
                hand_write_view.clear();
                break;
            case R.id.submit_btn:
                submitData();
                break;
        }
    }

    /**
     * For pageType "1" it requires both a non-empty opinion and a drawn signature; otherwise it
     * requires a non-empty summary. Example: with the opinion "agree" and a signature, the request
     * carries token, id, emplOpinion and an encoded emplSign to setEmplSign. With an empty opinion
     * only a toast is shown and nothing is sent.
     */
    private void submitData() {
        HashMap<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("token", SPUtils.getString("token", ""));
        objectObjectHashMap.put("id", detailBean.getId());
        if (pageType.equals("1")) {
            if (!opinion_layout.getText().equals("")) {
                if (hand_write_view.isSign()) {
                    objectObjectHashMap.put("emplOpinion", opinion_layout.getText());

                    // The signature bitmap is trimmed by HandWriteView.clearBlank, scaled by
                    // UIUtils.imageZoom and encoded to a string, so it can travel as a form
                    // parameter.
                    Bitmap bitmap = HandWriteView.clearBlank(hand_write_view.getTransparentSignatureBitmap(), 10);
                    Bitmap imageZoom = UIUtils.imageZoom(bitmap, 5.0);
                    objectObjectHashMap.put("emplSign", UIUtils.bitmaptoString(imageZoom));
                    netHelper.postRequest(2, HttpManager.setEmplSign, objectObjectHashMap, null);
                    // The loading dialog and the disabled button block a second submit until a
                    // reply comes; failure paths dismiss the dialog and re-enable the button.
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                    submit_btn.setEnabled(false);
                } else {
                    UIUtils.showToast("请签字");
                }
            } else {
                UIUtils.showToast("意见不能为空");
            }
        } else {
            if (!opinion_layout.getText().equals("")) {
                objectObjectHashMap.put("interviewResult", opinion_layout.getText());
                netHelper.postRequest(2, HttpManager.setInterviewResult, objectObjectHashMap, null);
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                submit_btn.setEnabled(false);
            } else {
                UIUtils.showToast("总结不能为空");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_record_detail;
    }

    // 网络请求
    private void getDetailData(int what) {
        // what becomes the request id that onResponse switches on; initView always passes 1.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("token", SPUtils.getString("token", ""));
        stringStringHashMap.put("interviewRecordID", interviewRecordID);
        netHelper.getRequest(what, HttpManager.getInterviewRecordLDetail, stringStringHashMap, null);
    }

    /**
     * Code 200 is success, and code 103 closes every activity through ActivityCollector and opens
     * LoginActivity, for both request ids. Any other code shows the server's message: for the
     * detail request it closes the screen, and for id 2 it keeps the screen open.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1://查看详情
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean is parsed from the response and then drives both the displayed rows
                    // and the menu.
                    detailBean = response.getJsonToEntityClass(InterviewRecordListBean.DataBean.class, response);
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
            // Id 2 is shared by delete, sign and summary, so all three close the screen with
            // RESULT_OK on success.
            case 2://删除、签字、总结提交
                if (response.getCode() == 200) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Only a submit creates the loading dialog, so after a failed delete this
                    // block is skipped and only the toast appears.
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
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
}
