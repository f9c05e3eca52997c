/*
 * Activity screen for filling in a new training application or editing an existing one, then
 * sending it to the server for approval. initView binds the views and gives each clickable view an
 * integer tag that onClick switches on. In edit mode it fills the form from intent extras, then
 * starts a chained load: the budget request (id 5) runs first and the course list request (id 3)
 * follows. Chosen IDs are kept in TextView hints and display names in their text, and
 * submitFeedBack reads both back. Server replies arrive in onResponse by request id; a 219 reply
 * opens a dialog for assigning approvers per workflow node, posted as request id 4, and EventBus
 * events bring back the chosen approver and lecturer.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workForm.BudageSuM;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.ShareLectureEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 培训申请与编辑页面
 */
public class ApproveFormTrainEdit extends BaseActivity
        implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * Header row: filled in initView with the current date, the stored user name and the stored
     * department name, and never edited afterwards.
     */
    private TextView time_tv, empl_tv, depart_ev;
    private TextView common_select_two_top_tv, common_select_two_top_right_tv;
    private TextView common_select_two_bottom_tv, common_select_two_bottom_right_tv;
    private ImageView common_select_two_top_iv, common_select_two_bottom_iv;
    private LinearLayout common_select_two_ll, right_bar_ll;
    private EditText rate_et;
    private TextView required_tv, state_tv;
    private LinearLayout left_bar_ll;
    private TextView cost;
    private GridView images_gv;
    private EditText content_et;
    /**
     * Holds the picked images and files; submitFeedBack reads getImgMsgList and getFileMsgList to
     * decide which paths to upload.
     */
    FileEditView file_edit_layout;
    private EditText traincost;
    private EditText day_et;
    private EditText travelplace;

    private TextView budget_surplus; //剩余预算
    private TextView budget_total; //总预算

    /**
     * Training type and mode pickers; despite the field names they are bound to the
     * common_select_one_* view ids.
     */
    private LinearLayout type_ll;
    private TextView type_common_select_two_top_tv, type_common_select_two_top_right_tv;
    private TextView type_common_select_two_bottom_tv, type_common_select_two_bottom_right_tv;
    private ImageView type_common_select_two_top_iv, type_common_select_two_bottom_iv;
    private LinearLayout type_common_select_two_ll;

    /**
     * Course and lecturer pickers; despite the field names they are bound to the
     * common_select_three_* view ids.
     */
    private LinearLayout course_ll;
    private TextView course_common_select_two_top_tv, course_common_select_two_top_right_tv;
    private TextView course_common_select_two_bottom_tv, course_common_select_two_bottom_right_tv;
    private ImageView course_common_select_two_top_iv, course_common_select_two_bottom_iv;
    private LinearLayout course_common_select_two_ll;

    private LinearLayout common_select_three_ll;
    private TextView common_select_three_top_tv, common_select_three_top_right_tv;
    private TextView common_select_three_center_tv, common_select_three_center_right_tv;
    private TextView common_select_three_bottom_tv, common_select_three_bottom_right_tv;
    private ImageView common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    private LinearLayout common_select_ll;

    private ImageView common_add_left_iv;
    private TextView common_add_title_tv;
    private TextView common_add_et;

    private List<DiaLogBean> list = new ArrayList<>();
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    private Dialog mLoadingDialog;
    /**
     * Paths of attachments not yet on the server; cleared and rebuilt on each submit, then passed
     * to the upload call.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private Button submit_btn;
    /**
     * typeId takes the "ID" extra in edit mode and stays "" when creating.
     */
    private String workId = "", ID = "", typeId = "";
    private String shareUserId = "";
    /**
     * These m* values are read from intent extras only in edit mode and only used to prefill the
     * views; submitFeedBack reads the views, not these fields.
     */
    private String mTrainStartTime = "";
    private String mTrainEndTime = "";
    private String mTrainType= "";//培训类型
    private String mTrainModel= "";//培训方式
    private String mTrainCourse= "";//培训课程
    private String mTrainCourseID= "";
    private String mLecturerName= "";//讲师名称
    private String mTrainLecturerID= "";
    private String mTrainPrice= "";//培训金额
    private String mAmountOfCapital = "";
    private String mRemark = "";

    /**
     * Server attachment ID from the edit extras; when non-empty it is used to load existing
     * attachments and is passed to the delete-attachment screen.
     */
    private String attachId = "";
    /**
     * Course choices parsed from a successful request-3 response; stays null until then, and
     * onClick case 5 checks for that.
     */
    private List<CountBean> countbeanList = null;
    /**
     * Parsed budget from a successful request-5 response; initData1 shows it only when non-null.
     */
    private BudageSuM budageSuM;
    /**
     * onKeyDown lets the back key through to the superclass unless this is false; the code here
     * only ever assigns true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Read from SPUtils once, when the activity object is constructed; token goes into both
     * request URLs, the submit params and the approver post.
     */
    private String token = SPUtils.getString("token","");
    private String userName = SPUtils.getString("userName","");
    private String departName = SPUtils.getString("departName","");
    private List<FileInfoBean> fileList = new ArrayList<>();
    private List<CountBean> List_CountBean;
    private FileInfoBean infoBean = null;


    @Override
    protected int getLayoutId() {
        // Layout resource handed to BaseActivity for this screen.
        return R.layout.activity_approve_formtrain;
    }

    @Override
    protected void initView() {
        // Binding and EventBus registration happen before any view lookup; the registration is
        // paired with unregister in onDestroy, and without it neither @Subscribe handler receives
        // events.
        ButterKnife.bind(this);
        file_edit_layout = viewHelper.getView(R.id.file_edit_layout);
        EventBus.getDefault().register(this);

        TextView tv = viewHelper.getView(R.id.title_tv);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // onClick casts each tag to int, so every view given this listener needs an Integer tag
        // here or the cast fails; tags 0 to 7 match the switch cases.
        left_bar_ll.setTag(0);

        right_bar_ll.setVisibility(View.VISIBLE);

        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        /** 两个日期筛选项 **/
        common_select_two_top_right_tv = viewHelper.getView(R.id.common_select_two_top_right_tv);
        common_select_two_top_right_tv.setOnClickListener(this);
        common_select_two_top_right_tv.setTag(1);
        common_select_two_bottom_right_tv = viewHelper.getView(R.id.common_select_two_bottom_right_tv);
        common_select_two_bottom_right_tv.setOnClickListener(this);
        common_select_two_bottom_right_tv.setTag(2);

        /** 类型筛选项 **/
        type_common_select_two_top_right_tv = viewHelper.getView(R.id.common_select_one_top_right_tv);
        // The type field opens showing "内部", but submitFeedBack reads the type from this view's
        // hint, not from its text.
        type_common_select_two_top_right_tv.setText("内部");
        type_common_select_two_top_right_tv.setOnClickListener(this);
        type_common_select_two_top_right_tv.setTag(3);
        type_common_select_two_bottom_right_tv = viewHelper.getView(R.id.common_select_one_bottom_right_tv);
        type_common_select_two_bottom_right_tv.setOnClickListener(this);
        type_common_select_two_bottom_right_tv.setTag(4);

        course_common_select_two_top_right_tv = viewHelper.getView(R.id.common_select_three_top_right_tv);
        course_common_select_two_top_right_tv.setOnClickListener(this);
        course_common_select_two_top_right_tv.setTag(5);
        course_common_select_two_bottom_right_tv = viewHelper.getView(R.id.common_select_three_bottom_right_tv);
        course_common_select_two_bottom_right_tv.setOnClickListener(this);
        course_common_select_two_bottom_right_tv.setTag(6);

        /** 剩余预算和总预算 **/
        budget_surplus = viewHelper.getView(R.id.budget_surplus);
        budget_total = viewHelper.getView(R.id.budget_total);

        traincost = viewHelper.getView(R.id.traincost);
        cost = viewHelper.getView(R.id.cost);
        // If the tag holds an earlier TextWatcher, it is removed first so that watchers do not
        // stack on the amount field.
        if (traincost.getTag() instanceof TextWatcher) {
            traincost.removeTextChangedListener((TextWatcher) traincost.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so the uppercase amount in cost always follows the current
                // text of traincost.
                cost.setText(UIUtils.digitUppercase(s.toString()));
            }
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                // 最多保留两位小数
                if (s.toString().contains(".")) {
                    // Keeps at most two decimals: for "12.345" the length is 6 and the dot is at
                    // 2, and 6-1-2=3 is more than 2, so the text is cut to subSequence(0,5) =
                    // "12.34". setText fires the watcher again, where 5-1-2=2 passes unchanged,
                    // and setSelection puts the cursor back at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        traincost.setText(s);
                        traincost.setSelection(s.length());
                    }
                }
            }
        };
        traincost.addTextChangedListener(textWatcher);

        /** 备注 **/
        common_add_left_iv = viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入备注...");

        /** 提交数据 **/
        submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        // Tag 7 routes the click to submitFeedBack.
        submit_btn.setTag(7);

        /** 判断是否是编辑状态 **/
        if (BaseApplication.isEditData == true) {
            tv.setText("培训编辑");
            Intent intent = getIntent();
            typeId = intent.getExtras().getString("ID");
            mTrainStartTime = intent.getExtras().getString("mTrainStartTime");
            mTrainEndTime = intent.getExtras().getString("mTrainEndTime");
            mTrainType = intent.getExtras().getString("mTrainType");
            mTrainModel = intent.getExtras().getString("mTrainModel");
            mTrainCourse = intent.getExtras().getString("mTrainCourse");
            mTrainCourseID = intent.getExtras().getString("mTrainCourseID");
            mLecturerName = intent.getExtras().getString("mLecturerName");
            mTrainLecturerID = intent.getExtras().getString("mTrainLecturerID");
            mTrainPrice = intent.getExtras().getString("mTrainPrice");
            mAmountOfCapital = intent.getExtras().getString("mAmountOfCapital");
            mRemark = intent.getExtras().getString("mRemark");
            attachId = intent.getExtras().getString("attachId");

            common_select_two_top_right_tv.setText(mTrainStartTime);
            common_select_two_bottom_right_tv.setText(mTrainEndTime);
            type_common_select_two_top_right_tv.setText(mTrainType);
            type_common_select_two_bottom_right_tv.setText(mTrainModel);
            course_common_select_two_top_right_tv.setText(mTrainCourse);
            // Course and lecturer IDs go into the hints, not the text, because submitFeedBack
            // reads the IDs from getHint() and the names from getText().
            course_common_select_two_top_right_tv.setHint(mTrainCourseID);
            course_common_select_two_bottom_right_tv.setText(mLecturerName);
            course_common_select_two_bottom_right_tv.setHint(mTrainLecturerID);
            traincost.setText(mTrainPrice);
            cost.setText(mAmountOfCapital);
            common_add_et.setText(mRemark);

            // Existing attachments are fetched into file_edit_layout only when the edit extras
            // supplied an attachment ID.
            if (!attachId.equals("")){
                // 附件信息
                file_edit_layout.getAttachData(attachId);
            }

        } else {
            tv.setText("培训申请");
        }

        // Loading is chained: the budget request (id 5) runs first; its success path calls
        // initData1, and any other outcome except 103 requests the course list (id 3) directly.
        getData1();
    }



    /**
     * Success path of the budget request: shows total and remaining budget when parsed, then
     * always moves on to the course request, so the two loads never overlap.
     */
    public void initData1() {
        if (budageSuM != null) {
            budget_total.setText(budageSuM.getBudageSum());
            budget_surplus.setText(budageSuM.getBudageSurplse());
        }
        getCourse(); //后获得课程信息

    }

    /**
     * Requests the course list as id 3 when checkUrl accepts the URL; onResponse case 3 stores the
     * result in countbeanList. onError for id 5 and any failed budget reply other than 103 also
     * call this, so courses still load when the budget does not.
     */
    public void getCourse() {
        if (!netHelper.checkUrl(getUrl2())){
            return;
        }
        netHelper.getOrPostRequest(3,getUrl2(),getParameter(),null);
    }

    /**
     * Starts the loading chain with the budget request, id 5; nothing is sent if checkUrl rejects
     * the URL.
     */
    public void getData1(){
        if (!netHelper.checkUrl(getUrl3())){
            return;
        }
        netHelper.getOrPostRequest(5,getUrl3(),getParameter(),null);
    }

    /**
     * Both loading requests pass this result as their parameters; their URLs already carry token
     * and type in the query string.
     */
    protected String getParameter(){
        return null;
    }

    @Override
    public void onClick(View v) {
        // Every view routed here must carry an Integer tag; the value chooses the action below.
        int i = (int) v.getTag();
        switch (i) {
            case 0: //返回
                finish();
                break;
            case 1://开始时间
                UIUtils.showDateTimeSelect(this, common_select_two_top_right_tv);
                break;
            case 2://结束时间
                UIUtils.showDateTimeSelect(this, common_select_two_bottom_right_tv);
                break;
            case 3:
                //类型
                UIUtils.showSelectDialog(this, getDiaLog(), type_common_select_two_top_right_tv);
                break;
            case 4:
                //方式
                UIUtils.showSelectDialog(this, getDiaLog1(), type_common_select_two_bottom_right_tv);
                break;
            case 5://侯选课程信息
                // Courses come only from countbeanList, so before request 3 succeeds, or when it
                // returns an empty list, the user only gets a toast.
                KeyboardUtils.hideKeyboard(this);
                if (countbeanList != null && countbeanList.size() > 0){
                    UIUtils.showSelectDialog(this, getDiaLog(countbeanList), course_common_select_two_top_right_tv);
                } else {
                    UIUtils.showToast("当前无课程可供选择，请添加课程");
                }
                break;
            case 6://侯选讲师信息
                // A type must be chosen first, because its hint is passed as "type" to
                // SelectTrainLectureList; the chosen lecturer comes back through the
                // ShareLectureEvb handler.
                if (type_common_select_two_top_right_tv.getText().toString().equals("")){
                    UIUtils.showToast("请选择培训类型");
                } else {
                    Bundle bundle = new Bundle();
                    String hint = type_common_select_two_top_right_tv.getHint().toString();
                    bundle.putString("type",hint);
                    startActivity(SelectTrainLectureList.class,bundle);
                }
                break;
            case 7://提交数据
                submitFeedBack();
                break;
            case R.id.delete_annex://删除附件
                // Opens the delete screen only when an attachment ID exists, which in practice
                // means edit mode with attachments.
                if (!attachId.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", attachId);
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        int i = view.getId();
        // Picked files come back through onActivityResult under request code 1024 with RESULT_OK.
        if (i == R.id.file_select_layout) { //点击选择文件
            FileUtils.pickFile(this); //选择文件
        }
    }

    /**
     * Keys are list positions as strings: "0" for "内部" and "1" for "外部".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] title = {"内部", "外部"};
        for (int i = 0; i < title.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(title[i]);
            bean.setCount("");
            list.add(bean);
        }
        return list;
    }

    /**
     * Same layout as getDiaLog: key "0" for "线上培训" and "1" for "线下培训".
     */
    private List<DiaLogBean> getDiaLog1() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] title = {"线上培训", "线下培训"};
        for (int i = 0; i < title.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(title[i]);
            bean.setCount("");
            list.add(bean);
        }
        return list;
    }

    /**
     * Opens a single-select user list; NUMBER travels to that screen, and the ShareUserEvb handler
     * parses it as the index into adapter.brands, so it should be the row index of a workflow
     * node.
     */
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("type", "-3");
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltUserLists.class, bundle);
    }

    /**
     * Reads IDs (lecturer, course, type, mode) from view hints and names and amounts from view
     * text, then checks the fields in a fixed order: start time, end time, end not before start,
     * course, mode, type, lecturer and price. Only the first failing check shows its toast, and
     * nothing is sent unless all pass.
     */
    private void submitFeedBack() {
        String trainStartTime  = common_select_two_top_right_tv.getText().toString(); //开始时间
        String trainEndTime = common_select_two_bottom_right_tv.getText().toString(); //结束时间
        String trainLecturerID = course_common_select_two_bottom_right_tv.getHint().toString(); //讲师ID
        String trainLecturerName = course_common_select_two_bottom_right_tv.getText().toString(); //讲师名称
        String trainCourseID = course_common_select_two_top_right_tv.getHint().toString(); //课程ID
        String trainType = type_common_select_two_top_right_tv.getHint().toString(); //培训类型
        String trainModel = type_common_select_two_bottom_right_tv.getHint().toString(); //培训方式
        String trainPrice = traincost.getText().toString(); //培训费用
        String amountOfCapital = cost.getText().toString(); //大写金额
        String remark = common_add_et.getText().toString(); //备注

        try {
            if (!trainStartTime.equals("")){
                if (!trainEndTime.equals("")){
                    // The comparison passes only when it returns the string "true"; a
                    // ParseException from it is caught below and only printed, with no toast.
                    if (UIUtils.comparetocurteTime(trainStartTime,trainEndTime).equals("true")){ //日期转换成时间比较
                        if (!course_common_select_two_top_right_tv.getText().toString().equals("")){
                            if (!type_common_select_two_bottom_right_tv.getText().toString().equals("")){
                                if (!type_common_select_two_top_right_tv.getText().toString().equals("")){
                                    if (!course_common_select_two_bottom_right_tv.getText().toString().equals("")){
                                        if (!trainPrice.equals("")){
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("token",token);
                                            params.put("trainStartTime",trainStartTime);
                                            params.put("trainEndTime",trainEndTime);
                                            params.put("trainLecturerID",trainLecturerID);
                                            params.put("trainLecturerName",trainLecturerName);
                                            params.put("trainModel",trainModel);
                                            params.put("trainType",trainType);
                                            params.put("trainPrice",trainPrice);
                                            params.put("trainCourseID",trainCourseID);
                                            params.put("amountOfCapital",amountOfCapital);
                                            params.put("remark",remark);
                                            // Cleared first, so submitting again after a failure
                                            // does not upload the same path twice.
                                            mAlbumFiles.clear();
                                            if (file_edit_layout.getImgMsgList().size() > 0) {
                                                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                    // Only entries with an empty ID are collected;
                                                    // entries that already have an ID are not uploaded
                                                    // again.
                                                    if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                                                        mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                                                    }
                                                }
                                            }
                                            if (file_edit_layout.getFileMsgList().size() > 0) {
                                                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                                    if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                                                        mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                                                    }
                                                }
                                            }
                                            netHelper.upLoadImageToServer(HttpManager.save_Train,params,mAlbumFiles);
                                            // The loading dialog and the disabled button block a
                                            // second submit until a failure path re-enables it:
                                            // the other-code branch of case 0, onError, or the
                                            // approver dialog's cancel button.
                                            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                            mLoadingDialog.show();
                                            submit_btn.setEnabled(false);
                                        } else {
                                            UIUtils.showToast("培训金额不能为空");
                                        }

                                    } else {
                                        UIUtils.showToast("请选择培训讲师");
                                    }
                                } else {
                                    UIUtils.showToast("请选择培训类型");
                                }
                            } else {
                                UIUtils.showToast("请选择培训方式");
                            }
                        } else {
                            UIUtils.showToast("请选择培训课程");
                        }
                    } else {
                        UIUtils.showToast("培训结束时间不能小于开始时间");
                    }
                } else {
                    UIUtils.showToast("请选择培训结束时间");
                }
            } else {
                UIUtils.showToast("请选择培训开始时间");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns course beans into dialog entries: each CountBean's value becomes the key, shown as the
     * course hint and later sent as trainCourseID, and its text becomes the visible label. Every
     * element must be a CountBean or the cast fails.
     */
    private List<DiaLogBean> getDiaLog(List<?> countbeanList) {
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < countbeanList.size(); i++) {
            CountBean bean = (CountBean)countbeanList.get(i);
            DiaLogBean bean1 = new DiaLogBean();
            if (i == countbeanList.size()){
                bean1.setKey("");
            } else {
                bean1.setKey( bean.getValue()+ "");
            }
            bean1.setValue(bean.getText());
            bean1.setCount("");
            list.add(bean1);
        }
        return list;
    }

    /**
     * Workflow nodes parsed from a 219 reply; showProcessDialog builds the approver list from
     * them.
     */
    private List<workfolwID> node_list; //节点数据

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees each reply first; the switch then acts per request id.
        super.onResponse(response, id);
        switch (id) {
            case 0:
                // Code 200 sets RESULT_OK and posts the string "update_list" on EventBus so that
                // subscribers can refresh before this screen closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null){
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Only a 200 reply fills countbeanList; on other codes it keeps its previous
                    // value, null on first load.
                    countbeanList = parseList(response.getData());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Reply to the approver post from showProcessDialog; 200 and 219 are handled as in
            // case 0, but other codes only show a toast and leave the loading dialog as it is.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Parsing the budget and calling initData1 also requests the courses, which
                    // continues the loading chain.
                    budageSuM = response.getDataBean(BudageSuM.class);
                    initData1();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The budget failed, but the chain still goes on to load the courses.
                    getCourse();
                }
                break;
            default:
                break;
        }

    }

    /**
     * ******************** 动态指定评审人 ********************
     */
    private RecyclerView rvRecyclerView; //多选框数据列表
    /**
     * Its brands list holds one entry per workflow node; the confirm handler reads each entry and
     * the ShareUserEvb handler writes to them.
     */
    private MyRecyclerViewAdapter adapter; //多选框适配器

    /**
     * Confirm builds one JSON object per node, using "" for an unassigned appUserId, and posts it
     * only when at least one node has a user. With two nodes and only the first assigned, both
     * objects are sent, the second with appUserId "", as request id 4. The adapter is attached
     * after the dialog is shown, and confirm reads it only on click, by which time it exists.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();
                    try {
                        // 组装各节点的审批人参数
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            // The array is indexed by node position, so request order follows
                            // adapter.brands.
                            array.put(i, object);
                        }
                        boolean isSelect = false;//是否选择人
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSelect = true;
                                break;
                            }
                        }
                        if (isSelect) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", array);
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    // Cancelling the dialog also ends the pending submit state so the user can
                    // edit and submit again.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build()
                .shown();
        isDialog = true;

        // The node rows are bound to the RecyclerView the dialog provides; the ShareUserEvb
        // handler later changes these same adapter entries.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Files arrive under request code 1024 only with RESULT_OK; data is not null-checked in
        // this branch.
        if (requestCode == 1024 && resultCode == RESULT_OK) { //处理文件
            ArrayList path = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(path);
        }

        // Photos are recognised by resultCode 1004 together with requestCode 1, and the selected
        // list is read from the "extra_result_items" extra.
        if (resultCode == 1004) { //处理照片
            if (requestCode == 1) {
                if (data != null) {
                    ArrayList selectMediaList = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(selectMediaList);
                }
            }
        }
    }

    /**
     * 网络请求失败后调
     *
     * @param call
     * @param e    网络异常
     * @param id   请求码
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        // Runs for any failed request. A failed budget request (id 5) still goes on to the course
        // list, and whenever a loading dialog has been created it is dismissed and the submit
        // button re-enabled, even if the failure came from a later request.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan","失败！");
        if (id == 5) {
            getCourse();
        }
        if (mLoadingDialog !=null){
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * 解析返回的流程节点列表
     */
    protected List<workfolwID> parseList1(String data) {
        // Parses the 219 data into a workfolw and returns its node list.
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    protected List<CountBean> parseList(String data) {
        // Parses the course data into a CountBeanList and returns its entries.
        return GsonTools.changeGsonToBean(data, CountBeanList.class).getList();
    }


    public String getUrl2() {
        // The token is added without URL encoding.
        return HttpManager.searchTrainCourseList+"?token="+token;
    }

    public String getUrl3() {
        // The char '1' concatenates as the text "1", giving for example "...?token=abc&type=1".
        return HttpManager.getbudget+"?token="+token+"&type="+'1';
    }


    /**
     * 接收选择审批人的返回数据
     *
     * @param shareUserEvb 人员信息
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored; otherwise the event's number is parsed as the
        // node index, and that node gets the user's ID and name. Setting the adapter again redraws
        // the rows with the new approver.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }


    /**
     * 接收培训讲师的返回数据
     *
     * @param shareLecture 讲师信息
     */
    @Subscribe
    public void getEventBus(ShareLectureEvb shareLecture) {
        // The lecturer ID goes into the hint, which submitFeedBack sends as trainLecturerID, and
        // the name goes into the text.
        if (shareLecture.getLectureName() != null) {
            course_common_select_two_bottom_right_tv.setText(shareLecture.getLectureName());
            course_common_select_two_bottom_right_tv.setHint(shareLecture.getLectureID());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with register in initView so the destroyed activity stops receiving ShareUserEvb
        // and ShareLectureEvb events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key only when isDialog is false; otherwise the superclass handles the
        // key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !isDialog) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
