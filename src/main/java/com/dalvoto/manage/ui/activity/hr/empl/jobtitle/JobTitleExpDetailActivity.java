/*
 * Loads one employee's job-title record from the server by the id passed in the intent and fills
 * the detail views, the head picture and an attachment file list, with a top-right menu to edit or
 * submit the record. initView reads the extras and sends request 1, and its response stores
 * jobTitleExp and runs initData, which may send request 5 for the attachments. The menu's submit
 * button sends request 2 after a confirmation dialog. onResponse routes every reply by request id,
 * and code 103 closes all activities and opens login. The menu and attachment actions do nothing
 * until jobTitleExp has arrived.
 */
package com.dalvoto.manage.ui.activity.hr.empl.jobtitle;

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
import com.dalvoto.manage.model.bean.hr.empl.JobTitleExp;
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

public class JobTitleExpDetailActivity extends BaseActivity implements View.OnClickListener {

    //顶部导航栏：包含返回键、标题、菜单按钮
    protected ImageView button_menu; //菜单键
    private LinearLayout left_bar_ll, right_bar_ll;//顶部导航栏左右布局
    private TextView name_tv, typename_tv, content_tv, level_tv, ishigh_tv, grandate_tv, code_tv, unit_tv, remark_tv, attach_tv, empName_tv;
    private LinearLayout attach_ll;
    private ImageView head_iv;
    private RoundImageView head_iv_de;
    private FileInfoView fileinfo_layout;
    /**
     * Record id from the intent, placed in the detail URL, the submit URL and the edit bundle.
     */
    private String id = "";
    /**
     * Intent extra compared with "0" to decide whether menu visibility depends on the record's
     * audit state; also forwarded to the edit screen.
     */
    private String type = "";
    /**
     * Intent extra; "0" hides the whole top-right menu.
     */
    private String isFile = "";
    private TextView toolbar_title, right_tv;
    private JobTitleExp jobTitleExp = null;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the activity is created and used only by getUrl1; the other URL builders read
     * the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Replaced by the parsed list when request 5 succeeds.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_jobtitle_detail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The id, type and isFile extras must be supplied, because type and isFile are later
        // dereferenced with equals.
        id = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isFile = intent.getExtras().getString("isFile");
        // The request goes out before the views below are bound; initData, reached from its
        // response, writes into those view fields.
        getData();

        toolbar_title = (TextView) viewHelper.getView(R.id.title_tv);
        toolbar_title.setText("个人职称详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        SPUtils.getString("humanBean", "");

        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);

        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        // This hiding is final for isFile "0", since nothing else sets the menu back to visible.
        if (isFile.equals("0")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        name_tv = (TextView) viewHelper.getView(R.id.jobtitleexp_detail_name_tv);
        typename_tv = (TextView) viewHelper.getView(R.id.jobtitleexp_detail_typename_tv);
        content_tv = (TextView) viewHelper.getView(R.id.jobtitleexp_detail_content_tv);
        level_tv = (TextView) viewHelper.getView(R.id.jobtitleexp_detail_level_tv);
        ishigh_tv = (TextView) viewHelper.getView(R.id.jobtitleexp_detail_ishigh_tv);
        grandate_tv = (TextView) viewHelper.getView(R.id.jobtitleexp_detail_grantdate_tv);
        code_tv = (TextView) viewHelper.getView(R.id.jobtitleexp_detail_code_tv);
        unit_tv = (TextView) viewHelper.getView(R.id.jobtitleexp_detail_unit_tv);
        remark_tv = (TextView) viewHelper.getView(R.id.jobtitleexp_detail_beizhu_tv);
        empName_tv = (TextView) viewHelper.getView(R.id.jobtitleexp_detail_emplname_tv);
        head_iv = (ImageView) viewHelper.getView(R.id.jobtitleexp_detail_img_iv);
        head_iv_de = (RoundImageView) viewHelper.getView(R.id.jobtitleexp_detail_img_iv_default);

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
    }

    /**
     * Request id 5; its reply fills fileinfo_layout in onResponse. Nothing is sent if checkUrl
     * rejects the URL.
     */
    public void getAttachData(String attachId) {
        if (!netHelper.checkUrl(getAttachUrl(attachId))) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
    }

    protected String getAttachUrl(String attachId) {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + userToken + "&attachId=" + attachId;
    }

    /**
     * Deserialises the whole payload as FIleMsgBean and returns only its file list; the caller
     * casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    /**
     * Runs only after request 1 succeeds, so it must cope with jobTitleExp still being null.
     */
    private void initData() {
        if (jobTitleExp != null) {
            // An empty attachId means no attachment request is made and the file view keeps its
            // layout visibility.
            if (!jobTitleExp.getAttachId().equals("")) {
                getAttachData(jobTitleExp.getAttachId());
            }
            // For type "0" the menu stays visible only while isAudit is "0"; for example, isAudit
            // "1" hides it.
            if (type.equals("0")) {
                if (!jobTitleExp.getIsAudit().equals("0")) {
                    right_bar_ll.setVisibility(View.INVISIBLE);
                }
            }
            empName_tv.setText(jobTitleExp.getEmplName());
            name_tv.setText(jobTitleExp.getJobName());
            typename_tv.setText(jobTitleExp.getCateName());
            content_tv.setText(jobTitleExp.getContent());
            level_tv.setText(jobTitleExp.getLevel());
            ishigh_tv.setText(jobTitleExp.getIsHeightest());
            grandate_tv.setText(jobTitleExp.getGrantTime());
            code_tv.setText(jobTitleExp.getCertNo());
            unit_tv.setText(jobTitleExp.getUnit());
            // The remark goes through UIUtils.setTextIndent instead of a plain setText.
            UIUtils.setTextIndent(this, remark_tv, jobTitleExp.getRemark());
            // A head picture equal to the bare IMAGES_URL is treated like an empty one: the
            // circular loaded image is hidden and the default round image is shown.
            if (jobTitleExp.getHeadPic() != null && !jobTitleExp.getHeadPic().equals("")) {
                if (!jobTitleExp.getHeadPic().equals(HttpManager.IMAGES_URL)) {
                    GlideUtils.getInstance().LoadContextCircleBitmap(this, jobTitleExp.getHeadPic(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                } else {
                    head_iv.setVisibility(View.GONE);
                    head_iv_de.setVisibility(View.VISIBLE);
                }
            } else {
                head_iv.setVisibility(View.GONE);
                head_iv_de.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Menu button opens the popup, back button closes the screen, and the attachment label
        // opens the attachment list.
        switch (v.getId()) {
            case R.id.right_bar_ll:
                //右上角设置按钮点击事件：弹出或者更新弹出框
                getPopupWindow();
                break;
            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    /**
     * Passes the attachment id plus a title and a content line built from the job name to
     * LookAttachListActivity.
     */
    private void lookAttach() {
        if (jobTitleExp == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", jobTitleExp.getAttachId());
        bundle.putString("title", "职称信息");
        bundle.putString("content", "职称名称:" + jobTitleExp.getJobName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends both the intent's id and the record's own id as jobId; request code 210 is matched in
     * onActivityResult.
     */
    private void startUpdate() {
        if (jobTitleExp == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("jobId", jobTitleExp.getId());
        bundle.putString("type", type);
        startActivityForResult(JobTitleExpAddActivity.class, 210, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit this screen does not reload; it passes RESULT_OK to its own
        // caller and closes.
        if (requestCode == 210) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Request id 1; the reply is handled in onResponse, which fills the screen through initData.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.EMPLJOBTITLEDETAIL_URL + "?token=" + userToken + "&id=" + id + "";
    }

    /**
     * Every request here passes null parameters, so all values travel in the URL query strings.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 1) {
            if (response.getCode() == 200) {
                jobTitleExp = response.getDataBean(JobTitleExp.class);
                initData();
            } else if (response.getCode() == 103) {
                UIUtils.showToast("身份过期，请重新登录");
                // Closes every tracked activity before opening login, so back cannot return to
                // this screen.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
            }
        } else if (id == 2) {
            if (response.getCode() == 200) {
                UIUtils.showToast("提交成功");
                // The caller receives RESULT_OK so it can refresh after a submit.
                setResult(Activity.RESULT_OK);
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast("身份过期，请重新登录");
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
            }
        } else if (id == 5) {
            if (response.getCode() == 200) {
                fileList = (List<FileMsg>) parseList(response.getData());
                fileinfo_layout.setAdapter(fileList);
                // The file view is shown only for a non-empty list; with zero files it keeps its
                // layout visibility.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
            } else {
                // A failed attachment request closes the whole detail screen, not only the file
                // view.
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }

            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the existing popup when one is kept; the x offset of width minus the popup's measured
     * width lines up the popup's right edge with the menu button's.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    //创建弹出框
    protected void initPopupWindow() {
        // With no record loaded nothing is built, so the menu click has no effect yet.
        if (jobTitleExp == null) {
            return;
        }
        //将XML文件转化为View
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        //构建一个自定义尺寸PopupWindow弹出框
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置弹出框出现和消失的效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        //设置弹出框外层区域的触摸事件监听(消失的时候状态值默认isShown=false)
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching inside the popup dismisses it and clears the field, so the next menu
                // click builds a fresh popup.
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        //设置PopupWindow弹出框显示的空间能够让点击事件监听生效
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        //获取各个按钮
        Button feedbackButton = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button editButton = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button changeButton = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button publishButton = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button updateStateButton = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button detailButton = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button feedbackDetailButton = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Only two buttons stay in use: feedbackButton relabelled as edit and editButton
        // relabelled as submit, which starts hidden.
        changeButton.setVisibility(View.GONE);
        publishButton.setVisibility(View.GONE);
        updateStateButton.setVisibility(View.GONE);
        detailButton.setVisibility(View.GONE);
        feedbackDetailButton.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);

        feedbackButton.setText("编辑");
        editButton.setText("提交");
        // Submit appears only for type "0" with an unaudited record, matching the rule initData
        // uses for the menu.
        if (type.equals("0")) {
            if (jobTitleExp.getIsAudit().equals("0")) {
                editButton.setVisibility(View.VISIBLE);
            }
        }
        //编辑按钮点击事件：关闭弹出框，进入编辑界面
        feedbackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                // Opens the edit screen after the popup is dismissed and cleared.
                startUpdate();

            }
        });
        //提交按钮点击事件：关闭弹出框，弹出提交确认框
        editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Only the confirm button sends request 2; its reply in onResponse shows a toast,
                // returns RESULT_OK and closes the screen.
                dialog2 = UsualDialogger.Builder(JobTitleExpDetailActivity.this).setTitle("提示").setMessage("确定要提交吗?").setOnConfirmClickListener("确定", v -> {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                }).setOnCancelClickListener("取消", v -> {

                }).build().shown();
            }

        });

        // Uses the same offset rule as getPopupWindow on the first showing.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

    /**
     * Uses the token captured at creation and always sends type=1, whatever type came in the
     * intent.
     */
    protected String getUrl1() {
        return HttpManager.humanMessagesubmit + "?token=" + token + "&id=" + id + "&type=1";
    }
}
