/*
 * Turns an interview candidate into a probation employee: the user picks a department and then a
 * position, and the choice is sent to the server with the candidate's ID and source. The
 * department comes back from SelectDeptListActivity as an EventBus DeptEvb event. Positions are
 * fetched for that department (request id 2) and shown as a pick dialog. Each selector keeps its
 * readable name as text and its ID in the hint, so a hint of "请选择" means nothing is picked yet.
 * Submitting (request id 1) is blocked until both are set, and onResponse routes each reply by its
 * request id.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered on EventBus from initView until onDestroy, so the department and shared-user pickers
 * can hand their choices back to this screen.
 */
public class TurnintoEmpltryAdd extends BaseActivity implements View.OnClickListener {

    private LinearLayout left_bar_ll,right_bar_ll;
    private LinearLayout ll;
    private EditText content_et, rate_et;

    private LinearLayout common_select_ll;//选择量控件
    private TextView common_select_three_top_tv, common_select_three_top_right_tv;//选择量控件
    private TextView common_select_three_center_tv, common_select_three_center_right_tv;//选择量控件
    private TextView common_select_three_bottom_tv, common_select_three_bottom_right_tv;//选择量控件
    private ImageView common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;//选择量控件

    private LinearLayout common_select_three_ll;
    private TextView common_add_et;//内容控件
    private TextView common_add_title_tv;
    private ImageView common_add_left_iv;

    private List<DiaLogBean> list = new ArrayList<>();

    private ArrayList<TImage> images;
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    /**
     * Paths of picked images, filled in onActivityResult; later picks are appended rather than
     * replacing earlier ones, and updateImage only ever shows the first entry.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Created only when a submission starts; onResponse and onError dismiss it and re-enable the
     * submit button only when it is non-null.
     */
    private Dialog mLoadingDialog;

    /**
     * shareUserId is filled by the ShareUserEvb subscriber when a shared user is picked.
     */
    private String workId = "",shareUserId = "",mttitle = "",mtschdule = "";
    private TextView feedbackTime_tv;
    private EditText feedbackTime_tv_data;
    private ImageView feedbackTime_iv,header_iv;

    private TextView name_tv;
    private EditText name_tv_data;
    private ImageView name_iv;

    private TextView sex_tv;
    private EditText sex_tv_data;
    private ImageView sex_iv;
    private ImageView sex_tv_data_iv;

    private TextView birthday_tv;
    private EditText birthday_tv_data;
    private ImageView birthday_iv;
    private ImageView birthday_tv_data_iv;

    private TextView marry_tv;
    private EditText marry_tv_data;
    private ImageView marry_iv;
    private ImageView marry_tv_data_iv;

    private TextView nation_tv;
    private EditText nation_tv_data;
    private ImageView nation_iv;

    private TextView education_tv;
    private EditText education_tv_data;
    private ImageView education_iv;
    private ImageView education_tv_data_iv;

    private TextView IDcard_tv;
    private EditText IDcard_tv_data;
    private ImageView IDcard_iv;

    private TextView phone_tv;
    private EditText phone_tv_data;
    private ImageView phone_iv;

    private TextView email_tv;
    private EditText email_tv_data;
    private ImageView email_iv;

    private TextView qq_tv;
    private EditText qq_tv_data;
    private ImageView qq_iv;

    private TextView adress_tv;
    private EditText adress_tv_data;
    private ImageView adress_iv;

    private TextView Title_tv;
    private EditText Title_tv_data;
    private ImageView Title_iv;

    private TextView graduate_tv;
    private EditText graduate_tv_data;
    private ImageView graduate_iv;

    private TextView major_tv;
    private EditText major_tv_data;
    private ImageView major_iv;

    private TextView interviewDay_tv;
    private EditText interviewDay_tv_data;
    private ImageView interviewDay_iv;
    private ImageView interviewDay_tv_data_iv;

    private TextView willTryDay_tv;
    private EditText willTryDay_tv_data;
    private ImageView willTryDay_iv;
    private ImageView willTryDay_tv_data_iv;

    private TextView depart_tv;
    private EditText depart_tv_data;
    private ImageView depart_iv;
    private ImageView depart_tv_data_iv;

    private TextView position_tv;
    private EditText position_tv_data;
    private ImageView position_iv;
    private ImageView position_tv_data_iv;

    private TextView native_tv;
    private EditText native_tv_data;
    private ImageView native_iv;

    private TextView complete_tv;
    private EditText complete_tv_data;
    private ImageView complete_iv;

    private TextView must1,must2,must3,must4,must5,must6;
    private TextView state_tv;
    private TextView titl_tv;
    private EditText titl_tv_data;
    private ImageView titl_iv;

    private Button submit_btn;

    /**
     * Read once when the activity object is built, with "" as the default, and appended to every
     * request URL.
     */
    private String token = SPUtils.getString("token","");
    /**
     * ID and source come from the launching Intent's extras and are forwarded unchanged in the
     * submit URL.
     */
    private String ID = "";
    private String source = "";
    private String must = "*";
    /**
     * Last position list fetched for the chosen department, replaced on each successful request id
     * 2.
     */
    private List<Position> position= null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_turnintoempl_activity;
    }

    @Override
    protected void initView() {
        // Must be balanced by the unregister in onDestroy, or the bus keeps a reference to this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("试用期入职新增");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // onClick casts every clicked view's tag to int, so each clickable view needs an Integer
        // tag; 20 matches no case in the tag switch, so only the id switch acts for it.
        left_bar_ll.setTag(20);
        right_bar_ll.setVisibility(View.VISIBLE);

        Intent intent=getIntent();
        // The launching Intent must carry extras, since getExtras() is dereferenced directly.
        ID =intent.getExtras().getString("ID");
        source = intent.getExtras().getString("candidateSource");

        // select1 and select2 include the same input layout, so each inner view is looked up
        // through its container to tell the two selectors apart.
        depart_tv = findViewById(R.id.select1).findViewById(R.id.common_input_top_r_tv);
        depart_tv.setText( "所属部门");

        position_tv = findViewById(R.id.select2).findViewById(R.id.common_input_top_r_tv);
        position_tv.setText("岗位");

        depart_iv = findViewById(R.id.select1).findViewById(R.id.common_input_top_r_iv);
        depart_iv.setImageResource(R.mipmap.midimage40);

        position_iv = findViewById(R.id.select2).findViewById(R.id.common_input_top_r_iv);
        position_iv.setImageResource(R.mipmap.midimage27);


        depart_tv_data = findViewById(R.id.select1).findViewById(R.id.common_input_top_r_right_et);
        // Not focusable, so a tap goes to onClick and opens a picker instead of the keyboard; tag
        // 4 routes to the department list.
        depart_tv_data.setFocusable(false);
        depart_tv_data.setOnClickListener(this);
        depart_tv_data.setTag(4);
        // This hint is the "not chosen" marker checked by onClick and submitFeedBack;
        // getEventBus(DeptEvb) overwrites it with the department ID.
        depart_tv_data.setHint("请选择");

        position_tv_data = findViewById(R.id.select2).findViewById(R.id.common_input_top_r_right_et);
        position_tv_data.setFocusable(false);
        position_tv_data.setOnClickListener(this);
        position_tv_data.setTag(5);
        position_tv_data.setHint("请选择");

        depart_tv_data_iv = findViewById(R.id.select1).findViewById(R.id.common_input_top_r_insert_tv);
        depart_tv_data_iv.setVisibility(View.VISIBLE);
        position_tv_data_iv = findViewById(R.id.select2).findViewById(R.id.common_input_top_r_insert_tv);
        position_tv_data_iv.setVisibility(View.VISIBLE);

        submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(20);

    }



    @Override
    public void onClick(View v) {
        // Throws if a clicked view has no Integer tag, so every view given this listener needs
        // one.
        int tag= (int) v.getTag();
        // Two independent switches: the first acts on the view id, the second on the tag, and a
        // single click can match a case in both.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showDateSelect(this,common_select_three_top_right_tv);
                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showDateSelect(this,common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_bottom_right_tv:
                showSharePoint();
                break;
            case R.id.work_feedback_submit_btn:

                submitFeedBack();

                break;
        }

        switch(tag){
            case 1:
                UIUtils.showSelectDialog(this, UIUtils.getsexDiaLog(),sex_tv_data);
                break;
            case 2:
                UIUtils.showDateSelect(this, interviewDay_tv_data);
                break;
            case 3:
                UIUtils.showDateSelect(this, willTryDay_tv_data);
                break;
            case 4:
                // The chosen department does not come back through onActivityResult; it arrives as
                // a DeptEvb event handled below.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class,bundle);

                break;
            case 5://岗位
                // Positions are looked up by department, so the department hint must already hold
                // an ID instead of the placeholder.
                if (depart_tv_data.getHint().toString().equals("请选择")) {
                    UIUtils.showToast("部门不能空");
                    break;
                }
                // Request id 2; the reply is handled in onResponse case 2, which opens the
                // position dialog.
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case 6:
                UIUtils.showDateSelect(this, birthday_tv_data);
                break;

            case 7:
                UIUtils.showSelectDialog(this, UIUtils.getMarryDiaLog(),marry_tv_data);
                break;

            case 8:
                UIUtils.showSelectDialog(this, UIUtils.getEducationDiaLog(),education_tv_data);
                break;

        }
    }

    protected String getUrl() {

        // The department ID is taken from the hint; for token "abc" and hint "12" this builds
        // get_position_BydeptID + "?token=abc&deptId=12".
        return HttpManager.get_position_BydeptID+"?token="+token+"&deptId="+depart_tv_data.getHint();
    }
    protected String getParameter() {
        return null;
    }

    /**
     * Unwraps the response's data JSON into PositionBean and returns its list.
     */
    protected List<Position> parseList(String data) {
        PositionBean result = GsonTools.changeGsonToBean(data, PositionBean.class);
        return result.getList();
    }
    /**
     * Builds one dialog entry per position, using the position's value as key and its text as
     * label, with an empty count; for example value "7" and text "Clerk" become key "7" and label
     * "Clerk".
     */
    private List<DiaLogBean> getDiaLog1(List<Position> List1) {
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < List1.size(); i++) {
            DiaLogBean DiaLogBean = new DiaLogBean();
            DiaLogBean.setKey(List1.get(i).getValue());
            DiaLogBean.setValue(List1.get(i).getText());
            DiaLogBean.setCount("");
            list.add(DiaLogBean);
        }
        return list;
    }

    /**
     * Opens the employee list in multi-select mode; the picked user comes back as a ShareUserEvb
     * event.
     */
    private void showSharePoint(){
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        startActivity(SelectMuiltEmplListActivity.class,bundle);
    }
    private void submitFeedBack(){
        // Department is checked before position, so only the first missing choice is reported.
        String departTv = depart_tv_data.getHint().toString();
        String positionTv = position_tv_data.getHint().toString();
        if (departTv.equals("请选择")) {
            UIUtils.showToast("部门不能空");
        } else if (positionTv.equals("请选择")) {
            UIUtils.showToast("岗位不能为空");
        } else {

            // Request id 1, handled in onResponse case 1; the button stays disabled until a
            // failure reply or onError turns it back on, which prevents duplicate submissions.
            netHelper.getOrPostRequest(1, getUrl3(), getParameter(), null);
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        }
    }
    protected String getUrl3(){
        String departTv = depart_tv_data.getHint().toString();

        String positionTv = position_tv_data.getHint().toString();
        // For token "abc", ID "5", source "2", department hint "12" and position hint "7", this
        // builds turnIntotryEmplyoee +
        // "?token=abc&ID=5&candidateSource=2&departID=12&positionID=7".
        return HttpManager.turnIntotryEmplyoee+"?token="+token+"&ID="+ID+"&candidateSource="+source+"&departID="+departTv+"&positionID="+positionTv;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.dismiss();
        // id is the request id passed to getOrPostRequest: 1 is the submit and 2 is the position
        // lookup.
        switch (id) {
            case 0:
                // On success the toast shows the server message and the screen closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                 }
                break;
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Code 200 and code 101 both move on to the send-offer list and close this
                    // screen.
                    startActivity(getInterviewMangeSendOfferList.class);
                    finish();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else if (response.getCode() == 101) {
                    UIUtils.showToast(response.getDes());
                    startActivity(getInterviewMangeSendOfferList.class);
                    finish();

                }else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }

                break;
            case 2:
                if (response.getCode() == 200) {

                    // An empty list only shows a toast, leaving the position hint at its
                    // placeholder so submitting stays blocked.
                    position = parseList(response.getData());
                    if (position.size() != 0) {
                        UIUtils.showSelectDialog(this, getDiaLog1(position), position_tv_data);
                    } else {
                        UIUtils.showToast("当前部门没有岗位");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }


    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Network failures re-enable submit only when a submission dialog exists; a failed
        // position lookup just logs.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb){
        // Events without a user name are ignored, so an earlier choice is kept.
        if(shareUserEvb.getUserName() != null){
            common_select_three_bottom_right_tv.setText(shareUserEvb.getUserName());
            shareUserId = shareUserEvb.getUserId();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode 1 closes the screen when no images come back, while requestCode 2 leaves it
        // open; a null Intent is ignored in both cases.
        switch (requestCode) {
            case 1:

                if (data != null) {
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            // Each picked image's original path is appended; when several images
                            // are picked only the first one becomes the header.
                            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                        }
                        updateImage();
                    }else{
                        finish();
                    }
                }
                break;
            case 2:
                if (data != null) {
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                        }
                        updateImage();
                    }
                }
                break;
        }
    }

    private void updateImage(){

        // Shows the first stored path as a circular header image, using the head icon both while
        // loading and on failure.
        GlideUtils.getInstance().LoadContextCircleBitmap(this, mAlbumFiles.get(0),header_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);

    }
    @Subscribe
    public void getEventBus(DeptEvb deptEvb){
        // Only events of type "1" are taken. Choosing a new department clears the position,
        // because the earlier position was chosen from the old department's list and would
        // otherwise be sent with the new department ID.
        if(deptEvb.getType().equals("1")){
            depart_tv_data.setText(deptEvb.getDeptName());
            depart_tv_data.setHint(deptEvb.getDeptId());
            position_tv_data.setText("");
            position_tv_data.setHint("请选择");
            Log.e("选择部门===", "选择部门"+deptEvb.getDeptId());
        }
    }

}
