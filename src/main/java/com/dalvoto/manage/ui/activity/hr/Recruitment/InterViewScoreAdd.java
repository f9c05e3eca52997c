/*
 * Lets the user score an interview and post the score. initView shows the candidate's name,
 * department, position and interview type from the serialized InterView in the intent. It also
 * sets up three inputs: a result picked from a dialog, a score limited to two decimals and at most
 * 100, and free-text evaluation. onClick dispatches by view id and then by tag. submitFeedBack
 * validates the inputs and works out isToNextStage, sometimes through a yes/no dialog, then
 * submitGetData sends request 1 behind a loading dialog, which onResponse or onError ends by
 * leaving the screen or re-enabling submit.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 面试评分添加
 */
public class InterViewScoreAdd extends BaseActivity implements View.OnClickListener {


    /**
     * Progress dialog created by submitGetData; onResponse and onError dismiss it and re-enable
     * submit_btn only when it is non-null.
     */
    private Dialog mLoadingDialog;


    private LinearLayout left_bar_ll, right_bar_ll, common_select_ll, common_select_three_ll;
    private ImageView common_add_left_iv, common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    private TextView common_add_title_tv, common_add_et, common_select_three_top_tv, common_select_three_top_right_tv, common_select_three_center_tv,
            common_select_three_center_right_tv, common_select_three_bottom_tv, common_select_three_bottom_right_tv, state_tv;
    private EditText content_et, rate_et;

    // 声明控件
    private TextView name_tv, phone_tv, marry_tv, email_tv, depart_tv, position_tv, IDcard_tv, nation_tv, sex_tv, birthday_tv, qq_tv, native_tv,
            titl_tv, Title_tv, graduate_tv, education_tv, major_tv, interviewDay_tv, feedbackTime_tv, willTryDay_tv, complete_tv, adress_tv;
    private EditText name_tv_data, phone_tv_data, marry_tv_data, email_tv_data, depart_tv_data, position_tv_data, IDcard_tv_data, nation_tv_data, sex_tv_data, birthday_tv_data, qq_tv_data, native_tv_data,
            titl_tv_data, Title_tv_data, graduate_tv_data, education_tv_data, major_tv_data, interviewDay_tv_data, feedbackTime_tv_data, willTryDay_tv_data, complete_tv_data, adress_tv_data;

    private ImageView header_iv, name_iv, sex_iv, nation_iv, marry_iv, birthday_iv, phone_iv, email_iv, IDcard_iv, titl_iv, Title_iv, native_iv, graduate_iv,
            qq_iv, education_iv, major_iv, depart_iv, position_iv, adress_iv, interviewDay_iv, feedbackTime_iv, willTryDay_iv, complete_iv,
            sex_tv_data_iv, education_tv_data_iv, birthday_tv_data_iv, position_tv_data_iv, depart_tv_data_iv, marry_tv_data_iv,
            interviewDay_tv_data_iv, willTryDay_tv_data_iv;

    private TextView must1, must2, must3, must4, must5, must6;

    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private List<DiaLogBean> list = new ArrayList<>();

    private Button submit_btn;

    private ArrayList<TImage> images;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private String workId = "", shareUserId = "", mttitle = "", mtschdule = "";
    private LinearLayout ll;
    /**
     * Read once from SPUtils when the activity object is created, then appended to each request
     * URL as the token parameter.
     */
    private String token = SPUtils.getString("token", "");
    private String isToNextStage = "";   //是否进入下级面试,0不进入 1进入

    private String ID = "";  //面试邀请函id
    private String source = "";   //来源
    private String must = "*";

    private List<Position> position = null;

    /**
     * Set in initView from the "interViewData" intent extra and read again on submit for the stage
     * flag and ID; initView dereferences it at once, so the extra must be present.
     */
    private InterView interViewData = null;

    private UsualDialogger dialog2 = null;


    @Override
    protected void initView() {
        // Fills the four @BindView fields at the bottom through the generated binder; this has to
        // run before those fields are used just below.
        ButterKnife.bind(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("面试评分");

        interViewData = (InterView) getIntent().getSerializableExtra("interViewData");

        full_name_tv.setText(interViewData.getFullName());   //应聘人员姓名
        full_dept_tv.setText(interViewData.getDepartName());   //应聘部门
        full_position_tv.setText(interViewData.getPositionName());  //应聘岗位


        interview_type_tv.setText(interViewData.getInterviewTypeName());    //面试类型


        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        left_bar_ll.setTag(20);
        right_bar_ll.setVisibility(View.VISIBLE);



        // select1 and select2 contain the same child ids, so each lookup goes through its parent
        // view to reach the right row.
        depart_tv = (TextView) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_tv);
        depart_tv.setText("面试结果");

        position_tv = (TextView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_tv);
        position_tv.setText("得分");


        depart_iv = (ImageView) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_iv);
        depart_iv.setImageResource(R.mipmap.midimage40);


        position_iv = (ImageView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_iv);
        position_iv.setImageResource(R.mipmap.midimage27);


        // The result row takes no typing: focus is off and a tap reaches onClick with tag 4, which
        // opens the result choice dialog. Its hint, which starts as 请选择, is what submitFeedBack
        // reads as the chosen result.
        depart_tv_data = (EditText) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_right_et);
        depart_tv_data.setFocusable(false);
        depart_tv_data.setOnClickListener(this);
        depart_tv_data.setTag(4);
        depart_tv_data.setHint("请选择");
        findViewById(R.id.select2).findViewById(R.id.line_view).setVisibility(View.GONE);

        position_tv_data = (EditText) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_right_et);
        position_tv_data.setTag(5);
        position_tv_data.setHint("请输入分数(满分100分)");

        // Digits and a decimal point only; the watcher below then limits precision and range.
        position_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        position_tv_data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Keeps at most two digits after the point. For "12.345", indexOf gives 2 and 6 -
                // 1 - 2 = 3 > 2, so the text becomes subSequence(0, 5) = "12.34" and the cursor
                // moves to the end. That setText runs the watcher again, which now finds two
                // decimals and does nothing.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        position_tv_data.setText(charSequence);
                        position_tv_data.setSelection(charSequence.length());
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Clamps the score to 100: "150" parses to 150.0 and is replaced by "100.00". The
                // replacement re-enters this method, where 100.0 is not above 100, so it stops
                // there. Empty text is skipped.
                if (!editable.toString().equals("")) {
                    double text;
                    try {
                        text = Double.valueOf(editable.toString());
                    } catch (NumberFormatException e) {
                        //输入未完成(如只输入了".")
                        return;
                    }

                    if (text > 100) {
                        position_tv_data.setText("100.00");
                    }

                }

            }
        });


        depart_tv_data_iv = (ImageView) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_insert_tv);
        depart_tv_data_iv.setVisibility(View.VISIBLE);


        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("评价内容");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);     //评价内容
        common_add_et.setHint("请输入评价内容...");


        // Submit gets tag 20, like the back bar, so the tag switch in onClick falls through to
        // default for both and only the id switch acts.
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);   // 提交
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(20);

    }

    @Override
    public void onClick(View v) {
        // Dispatch runs twice: first by view id, then by the Integer tag set in initView, so one
        // click can match a case in each switch.
        int tag = (int) v.getTag();
        switch (v.getId()) {
            case R.id.common_select_three_top_right_tv:
                UIUtils.showDateSelect(this, common_select_three_top_right_tv);
                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showDateSelect(this, common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_bottom_right_tv:
                showSharePoint();
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }

        switch (tag) {
            case 1:
                UIUtils.showSelectDialog(this, UIUtils.getsexDiaLog(), sex_tv_data);
                break;
            case 2:
                //面试日期
                UIUtils.showDateSelect(this, interviewDay_tv_data);
                break;
            case 3:
                //预计入职日期
                UIUtils.showDateSelect(this, willTryDay_tv_data);
                break;
            case 4:
                //面试结果
                String[] strs = {"面试通过", "面试不通过", "终止面试"};
                UIUtils.showSelectDialog(this, UIUtils.getCustomDiaLog(strs), depart_tv_data); //面试结果
                break;

            case 6:
                //出生年月
                UIUtils.showDateSelect(this, birthday_tv_data);
                break;
            case 7:
                //婚姻
                UIUtils.showSelectDialog(this, UIUtils.getMarryDiaLog(), marry_tv_data);
                break;
            case 8:
                //学历
                UIUtils.showSelectDialog(this, UIUtils.getEducationDiaLog(), education_tv_data);
                break;

            default:
                break;

        }
    }

    //据部门ID获取岗位UrL
    protected String getUrl() {
        // deptId is taken from depart_tv_data's hint, the same field submitFeedBack reads as the
        // interview result.
        return HttpManager.get_position_BydeptID + "?token=" + token + "&deptId=" + depart_tv_data.getHint();
    }

    /**
     * Parses the response data with Gson into PositionBean and returns its list, which onResponse
     * case 2 turns into dialog entries through getDiaLog1.
     */
    protected List<Position> parseList(String response) {
        PositionBean positionBean = GsonTools.changeGsonToBean(response,
                PositionBean.class);
        return positionBean.getList();
    }

    /**
     * Maps each Position to a dialog entry: its value becomes the key, its text the label, and
     * count is empty. An empty list gives an empty result.
     */
    private List<DiaLogBean> getDiaLog1(List<Position> List1) {
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < List1.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(List1.get(i).getValue());
            diaLogBean.setValue(List1.get(i).getText());
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }


    /***
     * 面试结果选项列表
     */
    public static List<DiaLogBean> getDiaLog() {
        // Builds the three result entries in order. The first two keys are the loop index as text,
        // "0" and "1", and the third key is empty. Labels come from strings, so i = 0 gives key
        // "0" with 面试通过.
        List<DiaLogBean> list = new ArrayList<>();
        String[] strings = {"面试通过", "面试不通过", "终止面试"};
        for (int i = 0; i < 3; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            //判断+ 终止面试
            if (i == 2) {
                diaLogBean.setKey("");

            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(strings[i]);
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }



        return list;
    }

    /**
     * 选择成员
     ***/
    private void showSharePoint() {
        // Opens SelectMuiltEmplListActivity with role "all" and multi-select on; no request code
        // is passed, so nothing comes back through onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }


    private void submitFeedBack() {


        // The result is read from the hint, not the text. The hint set in initView, 请选择, counts as
        // nothing chosen in the check below.
        String result = depart_tv_data.getHint().toString();
        String score = position_tv_data.getText().toString();
        String content = common_add_et.getText().toString();  //评价内容

        // isToNextStage is cleared and worked out again on each submit. On a non-final stage ("0"),
        // result "1" gives "1", result "2"
        // stays empty for the dialog below, and any other result gives "0". A final stage always
        // gives "0".
        isToNextStage = "";
        if (isToNextStage.equals("")) {
            if (interViewData.getIsFinallyStage().equals("0")) {  //0不是最终面试,1是最终面试
                if (result.equals("1")) {  //1面试通过,2面试不通过,3终止面试
                    isToNextStage = "1";
                } else if (result.equals("2")) {
                    //由下方弹窗确定是否进入下一阶段
                } else {
                    isToNextStage = "0";
                }
            } else {
                isToNextStage = "0";
            }
        }


        // Checks run in the order result, score, content. The first one missing shows its toast,
        // and nothing is sent.
        if (!result.equals("请选择")) {
            if (!score.equals("")) {
                if (!content.equals("")) {
                    // Result "2" always asks the user, on final stages too. The chosen button
                    // overwrites isToNextStage before sending, while other results send at once
                    // with the value worked out above.
                    if (result.equals("2")) {
                        dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("是否继续到下一个阶段面试?")
                                .setOnConfirmClickListener("是", v -> {
                                    isToNextStage = "1";
                                    submitGetData(score, content, result);
                                }).setOnCancelClickListener("否", v -> {
                                    isToNextStage = "0";
                                    submitGetData(score, content, result);
                                }).build().shown();
                    } else {
                        submitGetData(score, content, result);
                    }


                } else {
                    UIUtils.showToast("评价内容不能为空");
                }
            } else {
                UIUtils.showToast("请填写面试评分");
            }

        } else {
            UIUtils.showToast("请选择面试结果");
        }
    }


    private void submitGetData(String score, String content, String result) {
        // Request id 1 routes the reply to onResponse case 1. Every value goes in the query
        // string; content is passed through Uri.encode so free text keeps its characters, while
        // score and result are appended as they are.
        netHelper.getOrPostRequest(1, HttpManager.InterviewScoreAdd + "?token=" + token
                        + "&ID=" + interViewData.getID() + "&score=" + score
                        + "&content=" + Uri.encode(content) + "&resulttype=" + result
                        + "&isToNextStage=" + isToNextStage,
                getParameter(), null);

        /**提示正在提交**/
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        // The dialog and the disabled button block a second submit until a failure path in
        // onResponse or onError restores them.
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    /**
     * http返回
     * int id：请求码
     * BaseResponse response：返回值
     **/
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Replies are handled by request id and then by code. 200 is success; 103 closes every
        // collected activity through ActivityCollector and starts LoginActivity.
        super.onResponse(response, id);
        switch (id) {
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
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
                    Intent intent = new Intent(this, getInterviewMangeMyWaitList.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance of the list screen
                    // if one is in the task, closing the activities above it, this one included.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 101) {
                    UIUtils.showToast(response.getDes());
                    startActivity(getInterviewMangeMyWaitList.class);
                    finish();

                } else {
                    // Any other code keeps the user here: the message is shown, and if a loading
                    // dialog exists it is closed and submit is enabled again.
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }

                break;
            case 2:
                // Position list for the department: a non-empty list opens a choice dialog into
                // position_tv_data, and an empty one only shows a toast. A failure code other than
                // 103 closes the screen.
                if (response.getCode() == 200) {
                    //获取岗位列表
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
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }

    }

    /**
     * 错误返回
     **/
    @Override
    protected void onError(Call call, Exception e, int id) {
        // Network failure for any request id: log it, then undo the submitting state so the user
        // can send again.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");

        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so getEventBus gets no more events after this
        // screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            common_select_three_bottom_right_tv.setText(shareUserEvb.getUserName());
            shareUserId = shareUserEvb.getUserId();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes append each picked image's original path to mAlbumFiles and refresh
        // the header. With code 1, a null intent does nothing and a result without images finishes
        // the screen. Code 2 reads the intent directly and ignores an empty pick.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                        }
                        updateImage();
                    } else {
                        finish();
                    }
                }

                break;
            case 2:
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                    }
                    updateImage();
                }
                break;
        }
    }


    /**
     * 更新图片
     **/
    private void updateImage() {

        // Loads only the first entry of mAlbumFiles as a circular image into header_iv, with
        // head_img_icon as both placeholder and error image. Entries are only appended, so later
        // picks leave index 0 unchanged.
        GlideUtils.getInstance().LoadContextCircleBitmap(this, mAlbumFiles.get(0), header_iv, R.mipmap.head_img_icon, R.mipmap
                .head_img_icon);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interviewscore_add;
    }


    protected String getParameter() {
        // Returns null, which submitGetData passes to getOrPostRequest alongside the URL it
        // builds.
        return null;
    }

    /**
     * Filled by the generated InterViewScoreAdd$$ViewBinder when ButterKnife.bind runs in
     * initView, and nulled by its unbind. They are package-private so that binder can assign them.
     */
    @BindView(R.id.full_name_tv)
    TextView full_name_tv;

    @BindView(R.id.full_dept_tv)
    TextView full_dept_tv;

    @BindView(R.id.full_position_tv)
    TextView full_position_tv;

    @BindView(R.id.interview_type_tv)
    TextView interview_type_tv;


}
