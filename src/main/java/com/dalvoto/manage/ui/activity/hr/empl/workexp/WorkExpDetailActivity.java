/*
 * Shows one work-experience record and its attachments, and lets the user edit or submit the
 * record for audit. initView reads the record id, a type flag and an attachment flag from the
 * Intent extras, binds the views and starts the detail request; each request carries a numeric
 * code that onResponse switches on (1 detail, 5 attachment list, 2 submit). The loaded record is
 * kept in workExp. initData uses it to fill the views, the right-bar popup uses it to choose which
 * actions to offer, and the attachment screen reads its attachId. The popup's edit action opens
 * WorkExpAddActivity under request code 210. When that returns OK, this screen passes RESULT_OK
 * back to its own caller and closes.
 */
package com.dalvoto.manage.ui.activity.hr.empl.workexp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.hr.empl.WorkExp;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.RoundImageView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WorkExpDetailActivity extends BaseActivity implements View.OnClickListener {
    private String id = "";//信息id
    private String type = "";//0，当前登录人
    private String isFile = "";//是否查看附件
    private LinearLayout left_bar_ll,right_bar_ll;
    private TextView startTime_tv;//开始时间
    private TextView endTime_tv;//结束时间
    private TextView name_tv;//公司名称
    private TextView hangye_tv;//所属行业
    private TextView xingzhi_tv;//公司性质
    private TextView renshu_tv;//公司人数
    private TextView dizhi_tv;//公司地址
    private TextView miaoshu_tv;//描述
    private TextView bumen_tv;//所在部门
    private TextView zhiwei_tv;//所在职位
    private TextView zhiwu_tv;//职务
    private TextView gongzi_tv;//基础薪资
    private TextView zhengming_tv;//证明人
    private TextView zhengmingPhone_tv;//证明人电话
    private TextView lizhi_tv;//离职原因
    private TextView remark_tv;//备注
    private TextView right_tv;//右边文字
    private ImageView head_iv;
    private TextView empName_tv;
    private RoundImageView head_iv_de;
    /**
     * Stays null until detail response 1 succeeds; onClick and lookAttach check it so the popup
     * and attachment screen never open without a record.
     */
    private WorkExp workExp = null;
    /**
     * Cached popup: kept after an outside-tap dismissal so getPopupWindow can reuse it, but set
     * back to null when a tap lands on its content or one of its buttons, which forces a rebuild
     * next time.
     */
    private PopupWindow popupWindow = null;
    protected ImageView button_menu ;
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the activity object is created, so getUrl1 uses this copy while getUrl and
     * getAttachUrl re-read the stored token on each call.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Replaced as a whole by each successful attachment response (code 5) rather than appended to.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private FileInfoView fileinfo_layout;
    private LinearLayout attach_ll;
    private TextView attach_tv;
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // All three extras are read from the same Bundle; type "0" and isFile "0" are the only
        // values the rest of the class tests for.
        id = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isFile = intent.getExtras().getString("isFile");

        // Only queues the request; the views bound below are first touched in initData, which runs
        // from onResponse.
        getData();
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("工作经验详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        // When the attachment flag is "0" the menu area stays in the layout but is hidden, so the
        // popup actions cannot be reached.
        if(isFile.equals("0")){
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        SPUtils.getString("humanBean", "");

        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        startTime_tv = (TextView) viewHelper.getView(R.id.workexp_detail_starttime_tv);
        endTime_tv = (TextView) viewHelper.getView(R.id.workexp_detail_endtime_tv);
        name_tv = (TextView) viewHelper.getView(R.id.workexp_detail_name_tv);
        hangye_tv = (TextView) viewHelper.getView(R.id.workexp_detail_hangye_tv);
        xingzhi_tv = (TextView) viewHelper.getView(R.id.workexp_detail_xingzhi_tv);
        renshu_tv = (TextView) viewHelper.getView(R.id.workexp_detail_renshu_tv);
        dizhi_tv = (TextView) viewHelper.getView(R.id.workexp_detail_dizhi_tv);
        miaoshu_tv = (TextView) viewHelper.getView(R.id.workexp_detail_miaoshu_tv);
        bumen_tv = (TextView) viewHelper.getView(R.id.workexp_detail_bumen_tv);
        zhiwei_tv = (TextView) viewHelper.getView(R.id.workexp_detail_zhiwei_tv);
        zhiwu_tv = (TextView) viewHelper.getView(R.id.workexp_detail_zhiwu_tv);
        gongzi_tv = (TextView) viewHelper.getView(R.id.workexp_detail_gongzi_tv);
        zhengming_tv = (TextView) viewHelper.getView(R.id.workexp_detail_zhengming_tv);
        zhengmingPhone_tv = (TextView) viewHelper.getView(R.id.workexp_detail_zhengming_phone_tv);
        lizhi_tv = (TextView) viewHelper.getView(R.id.workexp_detail_lizhi_tv);
        remark_tv = (TextView) viewHelper.getView(R.id.workexp_detail_beizhu_tv);
        empName_tv = (TextView) viewHelper.getView(R.id.workexp_detail_emplname_tv);
        head_iv = (ImageView) viewHelper.getView(R.id.workexp_detail_img_iv);
        head_iv_de = (RoundImageView) viewHelper.getView(R.id.workexp_detail_img_iv_default);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
    }

    /**
     * Requests the attachment list for one attachId under request code 5; checkUrl acts as a gate,
     * and nothing is sent when it rejects the URL.
     */
    public  void getAttachData(String attachId) {
        if (!netHelper.checkUrl(getAttachUrl(attachId))) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
    }
    /**
     * Builds the query string by plain concatenation: token and attachId are appended without
     * encoding.
     */
    protected String getAttachUrl(String attachId) {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }
    /**
     * Parses the response data as a FIleMsgBean and returns its file list; case 5 casts the result
     * to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }
    /**
     * Called only after a successful detail response, so workExp is normally set; the null check
     * still guards the whole body.
     */
    private void initData(){
        if(workExp != null){
            // The attachment request is sent only when the record has a non-empty attachId, so
            // records without files never trigger response 5.
            if(!workExp.getAttachId().equals("")){
                getAttachData(workExp.getAttachId());
            }


            // For the current user's own record (type "0"), the menu is hidden whenever isAudit is
            // anything other than "0". This is a second gate after the isFile check in initView;
            // either one alone can hide the menu.
            if(type.equals("0")){
                if(!workExp.getIsAudit().equals("0")){
                    right_bar_ll.setVisibility(View.INVISIBLE);
                }
            }

            empName_tv.setText(workExp.getEmplName());
            name_tv.setText(workExp.getCompanyName());
            hangye_tv.setText(workExp.getTrade());
            xingzhi_tv.setText(workExp.getCompanyProperty());
            renshu_tv.setText(workExp.getCompanPersons());
            dizhi_tv.setText(workExp.getCompanyAddr());
            // Long free-text fields go through UIUtils.setTextIndent instead of setText.
            UIUtils.setTextIndent(this, miaoshu_tv, workExp.getWorkDesc());
            startTime_tv.setText(workExp.getStartDate());
            endTime_tv.setText(workExp.getEndDate());
            bumen_tv.setText(workExp.getDepartName());
            zhiwei_tv.setText(workExp.getPosition());
            zhiwu_tv.setText(workExp.getDuty());
            gongzi_tv.setText(workExp.getBasePay());
            zhengming_tv.setText(workExp.getWitness());
            zhengmingPhone_tv.setText(workExp.getWitnessTel());
            UIUtils.setTextIndent(this, lizhi_tv, workExp.getLeaveReason());
            UIUtils.setTextIndent(this, remark_tv, workExp.getRemark());
            // Avatar choice: a null or empty URL, or one equal to the bare HttpManager.IMAGES_URL
            // prefix, shows the default round image. Any other URL is loaded as a circle by Glide,
            // with head_img_icon as both placeholder and error image, and head_iv keeps its layout
            // visibility.
            if(workExp.getHeadPic()==null||workExp.getHeadPic().equals("")){
                head_iv.setVisibility(View.GONE);
                head_iv_de.setVisibility(View.VISIBLE);
            }else{
                if(!workExp.getHeadPic().equals(HttpManager.IMAGES_URL)){
                    GlideUtils.getInstance().LoadContextCircleBitmap(this, workExp.getHeadPic(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                }else{
                    head_iv.setVisibility(View.GONE);
                    head_iv_de.setVisibility(View.VISIBLE);
                }

            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_workexp_detail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The popup is built from workExp fields, so taps before the detail response
                // arrives are ignored.
                if (workExp != null) getPopupWindow();
                break;
                case R.id.plan_detail_attach_tv:
                    lookAttach();
                    break;
        }
    }

    /**
     * Opens the shared attachment viewer with the record's attachId, a fixed title and the company
     * name as the content line.
     */
    private void lookAttach(){
        if (workExp == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", workExp.getAttachId());
        bundle.putString("title", "工作经历");
        bundle.putString("content", "公司名称:"+workExp.getCompanyName());
        startActivity(LookAttachListActivity.class, bundle);
    }
    /**
     * Passes the screen's record id, the loaded record's own id as workId, and the type flag.
     * workExp is non-null here because the popup that calls this only opens after the record
     * loads.
     */
    private void startUpdate() {


        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("workId", workExp.getId());
        bundle.putString("type", type);
        startActivityForResult(WorkExpAddActivity.class, 210, bundle);
    }

    /**
     * After a successful edit, the record is not reloaded here; the screen instead reports
     * RESULT_OK with an empty Intent and closes, leaving any refresh to the caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (210 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent2 = new Intent();
                setResult(Activity.RESULT_OK, intent2);
                finish();
            }
        }
    }
    /**
     * Detail request, code 1; its response fills workExp and then calls initData.
     */
    public  void getData() {
        //参数必须检查
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl(){
        String token = SPUtils.getString("token", "");
        return HttpManager.EMPLWORKDETAIL_URL + "?token="+token+"&id="+id;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode()== 200) {
                    workExp = response.getDataBean(WorkExp.class);
                    initData();
                } else if(response.getCode() == 103){
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Submit result: on success the screen closes without setting a result, unlike the
            // edit path in onActivityResult.
            case 2:
                if (response.getCode()== 200) {
                    UIUtils.showToast("提交成功");
                    finish();
                }
                else if(response.getCode() == 103){
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                else{
                    UIUtils.showToast(response.getDes());

                }
                break;
            case 5:
                if (response.getCode()== 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    // The adapter is always set, even with an empty list, but the file view is
                    // made visible only when the list has at least one entry.
                    fileinfo_layout.setAdapter(fileList);
                    if(fileList.size()>0){
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed attachment request is not treated as minor: after isNotTwohundred,
                    // both branches show the server message and finish the whole detail screen.
                    isNotTwohundred(response);
                    if(response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call,e,id);
    }


    /**
     * 获取PopupWindow实例
     */
    private void getPopupWindow() {
        // Reuse path. The x offset right-aligns the popup under the menu: for an anchor 120 px
        // wide and content measured at 300 px, the offset is 120 - 300 = -180. The popup's right
        // edge then meets the anchor's right edge.
        if (null != popupWindow) {

            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 创建PopupWindow
     */
    protected void initPopupWindow() {
        // Reuses a general task-detail popup layout; all of its buttons except two are hidden
        // below and those two are relabelled.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null,
                false);
        // Constructed focusable, so the popup takes input while shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Returns false so a tap on a button still reaches that button's click listener after the
        // popup has been dismissed here.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 触摸弹窗内容时关闭popupwindow
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 控制popupwindow点击屏幕其他地方消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00));// 设置popupwindow弹出窗体的背景
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);// 反馈
        Button btn_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);// 编辑
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);// 转办
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);// 发表
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);

        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);// 任务详情
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);// 反馈详情
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        btn_edit.setVisibility(View.GONE);

        // button_feedback always appears and acts as Edit; btn_edit acts as Submit and is shown
        // only for the user's own record (type "0") whose isAudit is "0".
        button_feedback.setText("编辑");
        btn_edit.setText("提交");
        if(type.equals("0")){
            if(workExp.getIsAudit().equals("0")){
                btn_edit.setVisibility(View.VISIBLE);
            }
        }


        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                startUpdate();
            }
        });
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }



                // Submission goes through a confirm dialog: confirm sends request 2, and cancel
                // does nothing.
                dialog2 = UsualDialogger.Builder(WorkExpDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要提交吗?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v1 -> {
                        })
                        .build()
                        .shown();
            }
        });

        // 显示popupwindow弹出窗体
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Submit URL: type is fixed at 3 and uses the token captured when the activity was created.
     */
    protected String getUrl1(){
        return HttpManager.humanMessagesubmit + "?token="+token+"&id="+id+"&type=3";
    }

    /**
     * Returns null for every request, so all inputs travel in the URL query strings built above.
     */
    protected String getParameter() {
        return null;
    }
}
