/*
 * Shows one job applicant's details and offers actions on that applicant through a popup menu.
 * initView binds the views, reads the ID, type, pushtype and candidateState extras, and calls
 * getData, which sends request 1. onResponse parses a 200 reply for request 1 into AcceptEmpl, and
 * initData then fills the text views and builds one of three menus from type, pushtype,
 * candidateState and the record's tag state. Menu items either confirm and post a request (id 3)
 * or open a child screen with a request code, and onActivityResult closes this screen with
 * RESULT_OK after codes 210, 1001, 1003 and 1004. Every request's response passes through
 * onResponse, where code 103 clears all activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.acceptEmpl;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.zhongr.LableUpdate;
import com.dalvoto.manage.ui.activity.zhongr.ResumePuth;
import com.dalvoto.manage.ui.activity.zhongr.list.LableUpdateList;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * The fields below are shared between the menu listeners, the URL builders and onResponse, and
 * most of them depend on AcceptEmpl having been loaded by request 1.
 */
public class getApplieEmailDetial extends BaseActivity implements View.OnClickListener {

    /**
     * These package-visible fields are filled by the generated ViewBinder during ButterKnife.bind
     * and set back to null by its unbind.
     */
    TextView sex_tv_data;
    TextView age_tv_data;
    TextView addr_tv_data;
    TextView birthday_tv_data;
    TextView school_tv_data;
    TextView workyear_tv_data;
    TextView qq_tv_data;
    TextView phone_tv_data;
    TextView lineaddr_tv_data;
    TextView work_experience_tv;
    TextView educational_experience_tv;
    /**
     * ID holds the "ID" extra and goes into getUrl as RCLID and into getUrl6 as id.
     */
    private String ID="";
    private String type="";
    /**
     * The defaults for type, pushtype and candidateState are replaced in initView by the values of
     * the extras of the same names.
     */
    private String pushtype = "0";
    private String childTaskID = "";
    private PopMenuMoreUtil popupMenuWindow;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private acceptEmpl AcceptEmpl = null;
    /**
     * The token is read once, when the activity is constructed, and is reused in every URL and
     * request map built here.
     */
    private String token=SPUtils.getString("token","");
    private int index = 0;
    /**
     * Holds the user id from the last ShareUserEvb event and is read only by getUrl6.
     */
    private String shareUserId="";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private String candidateState="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_resumel_detial;
    }

    ImageView button_menu;
    private TextView right_tv;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private Button button_updateState,button_edit;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // title_tv, right_tv and the bar layouts come from viewHelper, not ButterKnife, so they do
        // not appear in the generated binder.
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);

        title_tv.setText("应聘者详情");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The right bar stays disabled until initData has built popupMenuWindow, because onClick
        // calls show on it without a null check.
        right_bar_ll.setEnabled(false);
        left_bar_ll.setOnClickListener(this);

        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        // button_menu is only usable here because ButterKnife.bind has already run above.
        button_menu.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        ID = intent.getExtras().getString("ID");
        type = intent.getExtras().getString("type");
        pushtype = intent.getExtras().getString("pushtype");
        candidateState = intent.getExtras().getString("candidateState");
        // The labels on these detail views do not match their ids; for example the entry-day view
        // shows getProfession and the probation-wages view shows the expected salary in initData.
        company_tv = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);


        education_tv = viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data);
        phone_tv = viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        entryDay_tv = viewHelper.getView(R.id.item_perinfo_two_left_tv_data);

        probationWages_tv = viewHelper.getView(R.id.item_perinfo_eight_double_right_tv_data);
        apply_for_job_tv = viewHelper.getView(R.id.apply_for_job_tv);
        email_tv_data = viewHelper.getView(R.id.email_tv_data);


        // The button ids also differ from the field names: button_edit uses R.id.button_talents
        // and button_updateState uses R.id.button_resumel.
        button_edit = viewHelper.getView(R.id.button_talents);
        button_updateState = viewHelper.getView(R.id.button_resumel);
        button_edit.setOnClickListener(this);
        button_updateState.setOnClickListener(this);
        // getData also runs from onResume, so the record is fetched again whenever the screen
        // comes back to the front.
        getData();
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected View emptyView, view9, view7, view2, view3, view4;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    private TextView company_tv;
    private TextView phone_tv;//手机号
    private TextView education_tv;//学历
    private TextView email_tv_data;//邮件

    private TextView entryDay_tv;//面试轮次


    private TextView probationWages_tv;//期望月薪
    private TextView apply_for_job_tv;
    /**
     * Runs only after a successful request 1 has set AcceptEmpl; it copies the record into the
     * views and then chooses the menu.
     */
    public void initData() {
        if(AcceptEmpl!=null){
            company_tv.setText(AcceptEmpl.getFullName());
            probationWages_tv.setText(AcceptEmpl.getExpectedSalary());
            apply_for_job_tv.setText(AcceptEmpl.getApplyPosition());
            email_tv_data.setText(AcceptEmpl.getEmail());
            phone_tv.setText(AcceptEmpl.getMobilePhone());
            education_tv.setText(AcceptEmpl.getEducation());
            entryDay_tv.setText(AcceptEmpl.getProfession());

            // Only "0" is shown as male; any other sex value, for example "1", is shown as female.
            sex_tv_data.setText(AcceptEmpl.getSex().equals("0") ? "男" : "女");
            age_tv_data.setText(AcceptEmpl.getAge());
            addr_tv_data.setText(AcceptEmpl.getAddr());
            birthday_tv_data.setText(AcceptEmpl.getBirthDate());
            school_tv_data.setText(AcceptEmpl.getSchoolName());
            workyear_tv_data.setText(AcceptEmpl.getWorkYears());
            qq_tv_data.setText(AcceptEmpl.getQQ());
            // The mobile number is shown twice, in phone_tv and in phone_tv_data.
            phone_tv_data.setText(AcceptEmpl.getMobilePhone());
            lineaddr_tv_data.setText(AcceptEmpl.getPostalAddress());
            UIUtils.setTextIndent(this,work_experience_tv, AcceptEmpl.getWorkExperience());
            UIUtils.setTextIndent(this,educational_experience_tv, AcceptEmpl.getEduExperience());

            // Menu choice, for example: with type "1" only the single-item menu is built; with
            // type "2", pushtype "1" and tag state "13" initTwoMenu runs; any other combination
            // gets the full initMenu.
            if(type.equals("1")){
                //初始化复选菜单
                initFXMenu();
            }
            else{
                if (pushtype.equals("1") && AcceptEmpl.getTagState().equals("13")) {
                    initTwoMenu();
                }
                else{
                    initMenu();
                }
            }

            // Enabling the bar only now keeps the menu button from working before popupMenuWindow
            // exists.
            right_bar_ll.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The handlers dispatch on view id, so each clickable view must be registered with this
        // activity as its listener.
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(v, 380);//显示popwindow
                break;
            case R.id.button_feedback:
                initTwoMenu();
                break;
        }
    }

    /**
     * 多选员工
     * @param NUMBER
     */
    private void showSharePoint(String NUMBER){
        Bundle bundle = new Bundle();
        bundle.putString("role","all");
        bundle.putBoolean("isMulitSelect",true);
        bundle.putString("NUMBER",NUMBER);
        startActivity(SelectMuiltEmplListActivity.class,bundle);
    }

    /**
     * 复选菜单
     */
    private void initFXMenu() {
        // Builds a one-item menu; tapping position 0 opens LableUpdate with request code 1004, and
        // a RESULT_OK return closes this screen.
        List<String> list = new ArrayList<>();
        list.add("复选");
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popupMenuWindow.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("token", token);
                Intent it = new Intent();
                switch (i) {
                    case 0:
                        it.setClass(getApplieEmailDetial.this, LableUpdate.class);
                        it.putExtra("AcceptEmpl", AcceptEmpl);
                        it.putExtra("type", type);
                        startActivityForResult(it, 1004);
                        break;
                }
            }
        });
    }

    /**
     * Items are added conditionally, so positions shift. For example, with candidateState "0",
     * pushtype "0" and tag state "2" there are seven items, but with candidateState "1" there are
     * six. The listener therefore matches on the item label, not on the position.
     */
    private void initMenu() {
        List<String> list = new ArrayList<>();
        list.add("转入人才库");
        if(candidateState.equals("0")){
            list.add("接收");
            list.add("拒绝");
        }
        else{
            list.add("转入面试");
        }
        list.add("标签变更");
        list.add("标签变更记录");
        // The resume push item appears only when pushtype is "0" and the tag state is "2".
        if (pushtype.equals("0") && AcceptEmpl.getTagState().equals("2")) {
            list.add("简历推送");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popupMenuWindow.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("token", token);
                Intent it = new Intent();
                // Comparing labels keeps each handler tied to its action no matter which optional
                // items were added above.
                if(adapterView.getItemAtPosition(i).equals("转入人才库")){
                    dialog2 = UsualDialogger.Builder(getApplieEmailDetial.this)
                            .setTitle("提示")
                            .setMessage("确定将该应聘者转入人才库?")
                            .setOnConfirmClickListener("确定", new UsualDialogger.onConfirmClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends request 3 to getUrl5; on a 200 reply onResponse sets
                                    // RESULT_OK and closes the screen.
                                    netHelper.getOrPostRequest(3, getUrl5(), getParameter(), null);
                                    dialog2.dismiss();
                                }
                            })
                            .setOnCancelClickListener("取消", new UsualDialogger.onCancelClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            })
                            .build().shown();
                }
                else if(adapterView.getItemAtPosition(i).equals("接收")) {//接收候选人
                    // Accept sends the resume id from getId() and, as "id", the application's
                    // record id (the "ID" extra). Request code 210 closes this screen when it
                    // returns RESULT_OK.
                    Bundle bundle =new Bundle();
                    bundle.putString("ID", AcceptEmpl.getId());
                    bundle.putString("id", getIntent().getExtras().getString("ID"));
                    bundle.putString("name", AcceptEmpl.getFullName());
                    bundle.putString("phone", AcceptEmpl.getMobilePhone());
                    bundle.putString("candidateSource", getIntent().getStringExtra("candidateSource"));
                    bundle.putString("type", "1");
                    startActivityForResult(InterviewInviteAdd.class, 210, bundle);
                }
                else if (adapterView.getItemAtPosition(i).equals("拒绝")) {//拒绝
                    dialog2 = UsualDialogger.Builder(getApplieEmailDetial.this)
                            .setTitle("提示")
                            .setMessage("确定要执行拒绝操作?")
                            .setOnConfirmClickListener("确定", new UsualDialogger.onConfirmClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reject and transfer-to-interview build the same bundle and
                                    // open the same screen. They send getID(), where accept sends
                                    // getId(), and they use the key "CandidateSource" with a
                                    // capital C.
                                    Bundle bundle =new Bundle();
                                    bundle.putString("name", AcceptEmpl.getFullName());
                                    bundle.putString("phone", AcceptEmpl.getMobilePhone());
                                    bundle.putString("ID", AcceptEmpl.getID());
                                    bundle.putString("CandidateSource", getIntent().getStringExtra("candidateSource"));
                                    // This screen is started without a request code, so its result
                                    // never reaches onActivityResult and this activity stays open.
                                    startActivity(TransferInInterviewActivity.class, bundle);
                                    dialog2.dismiss();
                                }
                            })
                            .setOnCancelClickListener("取消", new UsualDialogger.onCancelClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            })
                            .build().shown();
                }
                else if (adapterView.getItemAtPosition(i).equals("转入面试")) {//转入面试
                    dialog2 = UsualDialogger.Builder(getApplieEmailDetial.this)
                            .setTitle("提示")
                            .setMessage("确定将该应聘者转入面试?")
                            .setOnConfirmClickListener("确定", new UsualDialogger.onConfirmClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle =new Bundle();
                                    bundle.putString("name", AcceptEmpl.getFullName());
                                    bundle.putString("phone", AcceptEmpl.getMobilePhone());
                                    bundle.putString("ID", AcceptEmpl.getID());
                                    bundle.putString("CandidateSource", getIntent().getStringExtra("candidateSource"));
                                    startActivity(TransferInInterviewActivity.class, bundle);
                                    dialog2.dismiss();
                                }
                            })
                            .setOnCancelClickListener("取消", new UsualDialogger.onCancelClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            })
                            .build().shown();
                }
                else if (adapterView.getItemAtPosition(i).equals("标签变更")) {//标签变更
                    // Request code 1001 closes this screen on RESULT_OK; the tag record list below
                    // uses 1002, which onActivityResult does not handle, so returning from it only
                    // reloads through onResume.
                    it.setClass(getApplieEmailDetial.this, LableUpdate.class);
                    it.putExtra("AcceptEmpl", AcceptEmpl);
                    it.putExtra("type", type);
                    startActivityForResult(it, 1001);
                } else if (adapterView.getItemAtPosition(i).equals("标签变更记录")) {//标签变更记录
                    it.setClass(getApplieEmailDetial.this, LableUpdateList.class);
                    it.putExtra("AcceptEmpl", AcceptEmpl);
                    it.putExtra("type", type);
                    startActivityForResult(it, 1002);
                } else if (adapterView.getItemAtPosition(i).equals("简历推送")) {
                    // ResumePuth receives only the record, without the type extra.
                    it.setClass(getApplieEmailDetial.this, ResumePuth.class);
                    it.putExtra("AcceptEmpl", AcceptEmpl);
                    startActivityForResult(it, 1003);

                }

            }
        });
    }

    /**
     * Here the listener switches on position, which works because the first three items are fixed;
     * case 3 exists only when the resume push item was added as the fourth entry.
     */
    private void initTwoMenu() {
        List<String> list = new ArrayList<>();
        list.add("转入人才库");
        list.add("标签变更");
        list.add("标签变更记录");
        if (pushtype.equals("0") && AcceptEmpl.getTagState().equals("2")) {
            list.add("简历推送");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popupMenuWindow.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("token", token);
                Intent it = new Intent();
                switch (i) {
                    case 0:
                        dialog2 = UsualDialogger.Builder(getApplieEmailDetial.this)
                                .setTitle("提示")
                                .setMessage("确定将该应聘者转入人才库?")
                                .setOnConfirmClickListener("确定", new UsualDialogger.onConfirmClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        netHelper.getOrPostRequest(3, getUrl5(), getParameter(), null);
                                        dialog2.dismiss();
                                    }
                                })
                                .setOnCancelClickListener("取消", new UsualDialogger.onCancelClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog2.dismiss();
                                    }
                                })
                                .build().shown();
                        break;
                    case 1:
                        // Unlike the same item in initMenu, this path does not pass the type extra
                        // to LableUpdate.
                        it.setClass(getApplieEmailDetial.this, LableUpdate.class);
                        it.putExtra("AcceptEmpl", AcceptEmpl);
                        startActivityForResult(it, 1001);
                        break;
                    case 2:
                        it.setClass(getApplieEmailDetial.this, LableUpdateList.class);
                        it.putExtra("AcceptEmpl", AcceptEmpl);
                        startActivityForResult(it, 1002);
                        break;
                    case 3:
                        it.setClass(getApplieEmailDetial.this, ResumePuth.class);
                        it.putExtra("AcceptEmpl", AcceptEmpl);
                        startActivityForResult(it, 1003);
                        break;
                }
            }
        });
    }


    //修改候选人状态
    public void updateState(String ID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("ID", AcceptEmpl.getId());
        map.put("candidateSource", "2");
        map.put("resumeDeliveryID", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.InterViewRejectOperation, map, null);
    }


    /**
     * 获取Activity传过来的值
     *
     * @param shareUserEvb
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            shareUserId = shareUserEvb.getUserId();
            netHelper.getOrPostRequest(3, getUrl6(), getParameter(), null);
        }

    }

    /**
     * If checkUrl rejects the URL, no request is sent and the views keep their previous content.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Every request here carries its data in the URL query string, so the parameter passed along
     * is always null.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * getUrl3, getUrl1 and getUrl2 all key on the intent ID; they differ in endpoint and in the
     * emplState value sent, 1 for getUrl3 and 0 for getUrl2.
     */
    protected String getUrl3() {
        return HttpManager.save_LaborTurnover + "?token=" + token
                + "&employeeID=" +ID + "&emplState=1";
    }
    protected String getUrl1() {
        return HttpManager.delete_Employee + "?token=" + token
                + "&ID=" +ID;
    }

    protected String getUrl2() {
        return HttpManager.update_EmplState + "?token=" + token
                + "&ID=" +ID + "&emplState=0";
    }

    /**
     * 候选人转人才库
     *
     * @return
     */
    protected String getUrl5() {
        // Uses the record's getID() and sends state=1. If the candidateSource extra is absent,
        // string concatenation writes the text null into the query.
        return HttpManager.updateResumeMange + "?token=" + token
                + "&ID=" + AcceptEmpl.getID() + "&candidateSource="+getIntent().getStringExtra("candidateSource")+"&state=1";
    }

    /**
     * 试用期审核指定下级进行评审
     *
     * @return
     */
    protected String getUrl6() {
        return HttpManager.save_ProbationReview + "?token=" + token
                + "&reviewid=" +shareUserId + "&id=" +ID;
    }

    /**
     * 获取数据
     *
     * @return
     */
    protected String getUrl() {
        // RCLID carries the ID extra; candidateSource is read again from the intent each time the
        // URL is built.
        return HttpManager.getApplieEmailDetial + "?token=" + token
                + "&RCLID=" + ID + "&candidateSource=" + getIntent().getStringExtra("candidateSource");
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if(response.getCode()==200) {
                    // AcceptEmpl is replaced on every successful load, including reloads from
                    // onResume, and initData then rebuilds the menu from the new tag state.
                    AcceptEmpl = response.getJsonToEntityClass(acceptEmpl.class, response);
                    initData();
                }
                else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every activity tracked by ActivityCollector before the login
                    // screen starts, so the user cannot go back into a screen that needs a
                    // session.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:

                if(response.getCode()==200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }

                break;
            case 3:
                if(response.getCode()==200) {
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK tells the screen that opened this one that the applicant's state
                    // changed.
                    setResult(RESULT_OK, new Intent());
                    finish();

                }
                else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                else{
                    UIUtils.showToast(response.getDes());
                }

                break;

            case 4:
                if(response.getCode()==200) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these four request codes close the screen, and only with RESULT_OK. A result from
        // 1002, the tag record list, is ignored.
        if (resultCode == RESULT_OK && (requestCode == 210 || requestCode == 1001||requestCode == 1003||requestCode == 1004)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reload keeps the details and the menu in step with changes made on child screens
        // that do not close this one.
        getData();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }
}
