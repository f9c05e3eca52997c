/*
 * Shows one of two bundled HTML documents in a WebView, chosen by the "type" intent extra, with a
 * back button in the title bar that finishes the activity. Alongside that it carries an
 * interview-invitation flow: onClick dispatches taps to a share-person picker, date pickers, a
 * status picker and submitFeedBack, which validates the form and posts it with request id 1.
 * onResponse branches on the request id (0, 1 or 2) and on the server code, and onError restores
 * the submit button. Selected keys are kept in view hints, which getUrl and submitFeedBack read
 * back as ids.
 */
package com.dalvoto.manage.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.DiaLogAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityAboutRegist extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private ImageView titl_iv, name_iv, sex_iv, birthday_iv, marry_iv,
            depart_iv,position_iv, phone_iv, email_iv, qq_iv, native_iv,
            nation_iv, adress_iv, IDcard_iv, education_iv, graduate_iv,
            major_iv, complete_iv;
    private TextView titl_tv, name_tv, sex_tv, birthday_tv, marry_tv,
            depart_tv,position_tv, phone_tv, email_tv, qq_tv, native_tv,
            nation_tv, adress_tv, IDcard_tv, education_tv, graduate_tv,
            major_tv, complete_tv, state_tv;
    private TextView must1, must2, must3, must4, must5, must6;
    private EditText titl_tv_data, name_tv_data, sex_tv_data, birthday_tv_data,
            depart_tv_data, marry_tv_data,position_tv_data, phone_tv_data,
            email_tv_data, qq_tv_data, native_tv_data, nation_tv_data,
            adress_tv_data, IDcard_tv_data, education_tv_data,
            graduate_tv_data, major_tv_data, complete_tv_data,
            feedbackTime_tv_data, willTryDay_tv_data, interviewDay_tv_data;
    private ImageView feedbackTime_iv, willTryDay_iv, interviewDay_iv;
    private TextView feedbackTime_tv, willTryDay_tv, interviewDay_tv, versionname;

    private ImageView sex_tv_data_iv, birthday_tv_data_iv, marry_tv_data_iv,
            depart_tv_data_iv, position_tv_data_iv, education_tv_data_iv,
            willTryDay_tv_data_iv, interviewDay_tv_data_iv;
    private TextView Title_tv;
    private EditText Title_tv_data;
    private ImageView Title_iv, header_iv;
    private Button submit_btn;

    /**
     * Backing list for the status dialog; selectState refills it and the dialog callback indexes
     * into it, so the list must not change while that dialog is open.
     */
    private List<DiaLogBean> list = new ArrayList<DiaLogBean>();

    private LinearLayout ll;
    private TextView common_add_title_tv, common_add_title_tv_two;
    private TextView common_add_et;
    private EditText common_add_et_two,content_et,rate_et;
    private ImageView common_add_left_iv,common_add_left_iv_two;
    private LinearLayout common_select_three_ll, common_select_ll;
    private ImageView common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    private TextView common_select_three_top_tv, common_select_three_center_tv, common_select_three_bottom_tv;
    private TextView common_select_three_top_right_tv, common_select_three_center_right_tv, common_select_three_bottom_right_tv;

    private Dialog mLoadingDialog;
    private List<Position> position =null;

    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;

    //获取相关信息
    private String workId = "";
    /**
     * Filled by getEventBus from the chosen share person; stays empty until an event with a user
     * name arrives.
     */
    private String shareUserId = "";//共享人id
    private String mttitle = "";
    private String mtschdule = "";
    /**
     * Read once when the activity object is constructed, so a token saved later is not seen by
     * getUrl; submitFeedBack reads the token afresh instead.
     */
    private String token = SPUtils.getString("token", "");
    private String ID = "";
    private String name = "";
    private String type = "";
    private String phone = "";
    private WebView webView;

    private String must = "*";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_detial;
    }


    @Override
    protected void initView() {
        TextView title = (TextView) viewHelper.getView(R.id.title_tv);

        // Without the extra, type stays empty, neither branch below matches and the WebView loads
        // nothing.
        if(this.getIntent().hasExtra("type")){
            type = getIntent().getStringExtra("type");
        }

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // onClick unboxes the view tag as an Integer before dispatching, so the back bar needs a
        // tag set.
        left_bar_ll.setTag(16);
        right_bar_ll.setVisibility(View.VISIBLE);

        webView = ((WebView) viewHelper.getView(R.id.webview));//初始化webview
        // JavaScript is enabled for the asset pages; installing a plain WebViewClient keeps link
        // navigation inside this WebView instead of handing it to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // "1" loads the registration agreement and "2" the privacy policy; any other value leaves
        // the layout's default title.
        if(type.equals("1")){//注册用户协议
            title.setText("示例应用用户协议");
            webView.loadUrl("file:///android_asset/registerAgreement.html");
        }else if(type.equals("2")){//隐私政策
            title.setText("示例应用隐私政策");
            webView.loadUrl("file:///android_asset/privacypolicy.html");
        }

    }

    @Override
    public void onClick(View v) {
        int id = (Integer) v.getTag();
        // Dispatch is by view id; in initView only the back bar gets this activity as its click
        // listener.
        switch (v.getId()) {
            case R.id.common_select_three_bottom_right_tv:
                showSharePoint();
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showDateSelect(this, common_select_three_top_right_tv);
                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showDateSelect(this, common_select_three_center_right_tv);
                break;
            case R.id.work_feedback_state_tv:
                selectState();
                break;
            case R.id.work_feedback_submit_btn://提交
                submitFeedBack();
                break;

            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Builds the position lookup for the chosen department, taking deptId from the hint of
     * depart_tv_data rather than its text; for token "abc" and hint "12" the result is
     * get_position_BydeptID + "?token=abc&deptId=12".
     */
    protected String getUrl() {
        return HttpManager.get_position_BydeptID + "?token=" + token
                + "&deptId=" + depart_tv_data.getHint();
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Deserialises the response data with Gson into a PositionBean and returns its list;
     * onResponse case 2 calls size() on the result, so it needs a non-null list.
     */
    protected List<Position> parseList(String data) {
        PositionBean bean = GsonTools.changeGsonToBean(data,
                PositionBean.class);
        return bean.getList();
    }

    /**
     * Maps each Position to a dialog entry, putting the position's value in the key and its text
     * in the shown value; an empty input gives an empty list.
     */
    private List<DiaLogBean> getDiaLog1(List<Position> lis) {
        List<DiaLogBean> list = new ArrayList<DiaLogBean>();
        for (int i = 0; i < lis.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(lis.get(i).getValue());
            bean.setValue(lis.get(i).getText());
            list.add(bean);
        }
        return list;
    }



    /**
     * Builds the two interview-type choices: key "0" for offline and "1" for online. The loop
     * stops before i reaches 2, so every key comes from the loop index.
     */
    public static List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] s = {"线下面试", "线上面试"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 2) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(s[i]);
            list.add(bean);
        }
        return list;

    }

    /**
     * 弹出选择共享人员
     */
    private void showSharePoint() {
        // Opens the employee picker in multi-select mode across all roles; no result is requested
        // here, and getEventBus is where a ShareUserEvb updates the share field.
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }



    /**
     * 提交
     */
    private void submitFeedBack() {
        // Requirement text comes from the second input and the address from the first; both are
        // checked for emptiness only after the selectors pass.
        String content =common_add_et_two.getText().toString();
        String schdule =common_add_et.getText().toString();
        // Checks run in a fixed order (department, position, time, type, requirement, address) and
        // only the first failure is reported. Selector fields count as unset while their hint is
        // still the placeholder "请选择"; once set, that hint is what gets submitted as the id.
        if (!depart_tv_data.getHint().toString().equals("请选择")) {
            if (!position_tv_data.getHint().toString().equals("请选择")) {
                if (!birthday_tv_data.getText().toString().equals("")) {
                    if (!marry_tv_data.getHint().toString().equals("请选择")) {
                        if (!content.equals("")) {
                            if (!schdule.equals("")) {
                                // Request body: the hints supply DepartID, PositionID and
                                // InterviewType, while the interview time is the visible text;
                                // CandidateSource is fixed at "3".
                                HashMap map = new HashMap<>();

                                map.put("token", SPUtils.getString("token", ""));
                                map.put("CandidateSource", "3");
                                map.put("ID",ID);
                                map.put("FullName", name);//姓名
                                map.put("DepartID", depart_tv_data.getHint().toString());//部门
                                map.put("PositionID", position_tv_data.getHint().toString());//岗位
                                map.put("InterviewTime", birthday_tv_data.getText().toString());//面试时间
                                map.put("InterviewType", marry_tv_data.getHint().toString());//面试类型
                                map.put("InterviewAddr", schdule);//面试地址
                                map.put("InterviewRequire", content);//面试要求

                                // Request id 1 routes the reply to case 1 in onResponse. The
                                // button is disabled so a second tap cannot post a duplicate
                                // invitation; onError enables it again.
                                netHelper.postRequest(1, HttpManager.InterViewInviteAdd, map, null);
                                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                mLoadingDialog.show();
                                submit_btn.setEnabled(false);
                            } else {
                                UIUtils.showToast("面试地址不能为空");
                            }
                        } else {
                            UIUtils.showToast("面试要求不能为空");
                        }
                    } else {
                        UIUtils.showToast("面试类型不能为空");
                    }
                } else {
                    UIUtils.showToast("面试时间不能为空");
                }
            } else {
                UIUtils.showToast("面试岗位不能为空");
            }
        } else {
            UIUtils.showToast("面试部门不能为空");
        }
    }

    /**
     * 选择状态
     */
    private void selectState() {
        // Cleared first so reopening the dialog does not append a second copy of the ten entries;
        // keys "0" to "9" match each entry's index.
        list.clear();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("0");
        bean.setValue("无");

        DiaLogBean bean2 = new DiaLogBean();
        bean2.setKey("1");
        bean2.setValue("私人事务");

        DiaLogBean bean3 = new DiaLogBean();
        bean3.setKey("2");
        bean3.setValue("会议");

        DiaLogBean bean4 = new DiaLogBean();
        bean4.setKey("3");
        bean4.setValue("出差");

        DiaLogBean bean5 = new DiaLogBean();
        bean5.setKey("4");
        bean5.setValue("临时外出");

        DiaLogBean bean6 = new DiaLogBean();
        bean6.setKey("5");
        bean6.setValue("假期");

        DiaLogBean bean7 = new DiaLogBean();
        bean7.setKey("6");
        bean7.setValue("电话呼叫");

        DiaLogBean bean8 = new DiaLogBean();
        bean8.setKey("7");
        bean8.setValue("工作事项");

        DiaLogBean bean9 = new DiaLogBean();
        bean9.setKey("8");
        bean9.setValue("特殊");

        DiaLogBean bean10 = new DiaLogBean();
        bean10.setKey("9");
        bean10.setValue("其他");

        list.add(bean);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
        list.add(bean9);
        list.add(bean10);
        DiaLogAdapter adap = new DiaLogAdapter(this, list);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择")
                .setAdapter(adap, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row index, stored as the hint; because keys equal
                        // indexes, tapping "会议" (index 2) shows "会议" with hint "2".
                        state_tv.setText(list.get(which).getValue());
                        state_tv.setHint(which + "");
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
        switch (id) {
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    // The loading dialog exists only if a submission started, so the button is
                    // re-enabled only then.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 1://面试邀请
                if (response.getCode() == 200) {//请求成功
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if(response.getCode() == 101){
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            case 2://获取部门岗位信息
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    // An empty list means the department has no positions, so no dialog is shown;
                    // otherwise the choice is written into position_tv_data.
                    if (position.size() != 0) {
                        UIUtils.showSelectDialog(this, getDiaLog1(position),
                                position_tv_data);
                    } else {
                        UIUtils.showToast("当前部门没有岗位");
                    }
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Logs the failure; if a submission was in progress its dialog is closed and the submit
        // button is usable again.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * 注销evenbus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after the base teardown so getEventBus stops receiving events once the
        // activity is gone.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            common_select_three_bottom_right_tv.setText(shareUserEvb.getUserName());
            shareUserId = shareUserEvb.getUserId();
        }

    }


}
