/*
 * Shows a training application form that creates a new record or, when BaseApplication.isEditData
 * is set, edits one whose values arrive as intent extras. On start it asks the server for the
 * budget (request id 5) and then the course list (id 3), and fills the budget labels and the
 * course choices. Submitting checks the fields in a fixed order, then uploads them with any
 * attachments that are not yet on the server. Response codes decide what follows: 200 closes the
 * screen, 103 sends the user to login, and 219 opens a dialog where approvers are picked and
 * posted under id 4. EventBus events return the chosen approver rows and lecturer. Course and
 * lecturer ids travel in the views' hints, while their text shows the names.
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
 * Every clickable view gets an Integer tag in initView, and onClick switches on that tag rather
 * than the view id. The item listener only reacts to the file selection layout.
 */
public class ApproveFormTrainAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * The type_ and course_ prefixed right-hand TextViews are bound in initView to the
     * common_select_one_* and common_select_three_* layout ids, not to common_select_two_*.
     */
    private ImageView type_common_select_two_top_iv, common_select_two_top_iv, course_common_select_two_top_iv;
    private ImageView type_common_select_two_bottom_iv, common_select_two_bottom_iv, course_common_select_two_bottom_iv;
    private TextView type_common_select_two_top_tv, common_select_two_top_tv, course_common_select_two_top_tv;
    private TextView type_common_select_two_bottom_tv, common_select_two_bottom_tv, course_common_select_two_bottom_tv;
    private TextView type_common_select_two_top_right_tv, common_select_two_top_right_tv, course_common_select_two_top_right_tv;
    private TextView type_common_select_two_bottom_right_tv, common_select_two_bottom_right_tv, course_common_select_two_bottom_right_tv;
    private ImageView common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    private TextView common_select_three_top_tv, common_select_three_center_tv, common_select_three_bottom_tv;
    private TextView common_select_three_top_right_tv, common_select_three_center_right_tv, common_select_three_bottom_right_tv;
    private Button submit_btn;
    private LinearLayout common_select_two_ll;
    private LinearLayout type_common_select_two_ll;
    private LinearLayout common_select_three_ll;
    private LinearLayout course_common_select_two_ll;
    private LinearLayout common_select_ll, right_bar_ll, type_ll, course_ll, left_bar_ll;

    private TextView time_tv, empl_tv, depart_ev;
    private TextView state_tv;
    private TextView required_tv;
    private EditText day_et, rate_et, traincost, travelplace;
    private EditText content_et;
    private GridView images_gv;
    private TextView budget_total, budget_surplus, cost;

    private List<DiaLogBean> list = new ArrayList<>();
    private BudageSuM budageSuM;
    private ArrayList<TImage> images;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ImagesAdapter imagesAdapter;
    /**
     * typeId receives the "ID" extra in edit mode.
     */
    private String workId = "", ID = "", typeId = "";
    /**
     * In edit mode these hold the intent extras and are copied into the views. attachId is also
     * read by the delete-annex branch of onClick, which only opens the delete screen when attachId
     * is non-empty.
     */
    private String shareUserId = "",mTrainStartTime = "",mTrainEndTime = "",mTrainType = "", mTrainModel = "",mTrainCourse = "",mTrainCourseID = "",mLecturerName = "",
    mTrainLecturerID = "",mTrainPrice = "",mAmountOfCapital = "",mRemark = "",attachId = "";
    private List<CountBean> List_CountBean;
    /**
     * Stays null until a code-200 course response is parsed. The course picker (tag 5) shows a
     * toast instead of a dialog while it is null or empty.
     */
    private List<CountBean> countbeanList = null;
    /**
     * onKeyDown swallows the back key only while this is false; showProcessDialog sets it to true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Created on each submit. The error handler, the non-success branch of id 0 and the
     * approver-dialog cancel dismiss it and re-enable the submit button together.
     */
    private Dialog mLoadingDialog;
    private BaseQuickAdapter mAdapter;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv;
    private TextView common_add_et;

    /**
     * Read once when the activity instance is constructed. It is used in both request URLs and in
     * the submission map, while the approver post reads the token again from SPUtils.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    private RecyclerView rvRecyclerView;
    /**
     * Filled from a code-219 response and shown through adapter. ShareUserEvb events write the
     * chosen user into adapter.brands by row index.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;

    FileEditView file_edit_layout;
    /**
     * Attachments themselves are kept by file_edit_layout. submitFeedBack reads its image and file
     * lists directly.
     */
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formtrain;
    }

    @Override
    protected void initView() {
        // ButterKnife binding comes first, but every view used here is then looked up through
        // viewHelper.getView.
        ButterKnife.bind(this);
        file_edit_layout = viewHelper.getView(R.id.file_edit_layout);

        // Registration is needed for the ShareUserEvb and ShareLectureEvb handlers and is undone
        // in onDestroy.
        EventBus.getDefault().register(this);


        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // Tag map used by onClick: 0 back, 1 and 2 start and end time, 3 training type, 4 online
        // or offline, 5 course, 6 lecturer, 7 submit.
        left_bar_ll.setTag(0);
        right_bar_ll.setVisibility(View.VISIBLE);

        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);


        common_select_two_top_right_tv = (TextView) viewHelper.getView(R.id.common_select_two_top_right_tv);
        common_select_two_top_right_tv.setOnClickListener(ApproveFormTrainAdd.this);
        common_select_two_top_right_tv.setTag(1);

        common_select_two_bottom_right_tv = (TextView) viewHelper.getView(R.id.common_select_two_bottom_right_tv);
        common_select_two_bottom_right_tv.setOnClickListener(ApproveFormTrainAdd.this);
        common_select_two_bottom_right_tv.setTag(2);

        // Training type starts with text 内部. Its hint is what gets submitted as trainType and
        // passed as "type" to the lecturer list.
        type_common_select_two_top_right_tv = (TextView) viewHelper.getView(R.id.common_select_one_top_right_tv);
        type_common_select_two_top_right_tv.setText("内部");//默认为内部
        type_common_select_two_top_right_tv.setOnClickListener(ApproveFormTrainAdd.this);
        type_common_select_two_top_right_tv.setTag(3);

        type_common_select_two_bottom_right_tv = (TextView) viewHelper.getView(R.id.common_select_one_bottom_right_tv);
        type_common_select_two_bottom_right_tv.setOnClickListener(ApproveFormTrainAdd.this);
        type_common_select_two_bottom_right_tv.setTag(4);

        course_common_select_two_top_right_tv = (TextView) viewHelper.getView(R.id.common_select_three_top_right_tv);
        course_common_select_two_top_right_tv.setOnClickListener(ApproveFormTrainAdd.this);
        course_common_select_two_top_right_tv.setTag(5);

        course_common_select_two_bottom_right_tv = (TextView) viewHelper.getView(R.id.common_select_three_bottom_right_tv);
        course_common_select_two_bottom_right_tv.setOnClickListener(ApproveFormTrainAdd.this);
        course_common_select_two_bottom_right_tv.setTag(6);

        budget_surplus = (TextView) viewHelper.getView(R.id.budget_surplus);
        budget_total = (TextView) viewHelper.getView(R.id.budget_total);

        traincost = (EditText) viewHelper.getView(R.id.traincost);
        cost = (TextView) viewHelper.getView(R.id.cost);
        // Removes a watcher stored in the view's tag, so a repeated initView does not stack
        // listeners on the same field.
        if (traincost.getTag() instanceof TextWatcher) {
            traincost.removeTextChangedListener((TextWatcher) traincost.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals. For "12.345": the dot is at index 2 and the length
                // is 6, so 6-1-2=3>2 and the text becomes subSequence(0,5)="12.34". The cursor
                // then moves to the end. The setText call runs this method again, but with two
                // decimals nothing changes.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        traincost.setText(s);
                        traincost.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {

                // Runs after every change, including programmatic setText, so the amount in words
                // always follows the latest traincost text.
                cost.setText(UIUtils.digitUppercase(charSequence.toString()));

            }
        };
        traincost.addTextChangedListener(textWatcher);

        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入备注...");

        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(ApproveFormTrainAdd.this);
        submit_btn.setTag(7);

        // isEditData is a global flag, not an extra. In edit mode the intent must carry extras
        // containing every key read below, including a non-null attachId, which is compared right
        // after.
        if (BaseApplication.isEditData) {
            title_tv.setText("培训编辑");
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
            // The course's display name goes in the text and its id in the hint. submitFeedBack
            // sends the hint as trainCourseID.
            course_common_select_two_top_right_tv.setHint(mTrainCourseID);
            course_common_select_two_bottom_right_tv.setText(mLecturerName);
            // The lecturer id is stored in the hint, the same way the lecturer event does it.
            course_common_select_two_bottom_right_tv.setHint(mTrainLecturerID);
            // Setting traincost fires the watcher, which writes an uppercase amount into cost. The
            // next line must come after it so the stored mAmountOfCapital replaces that value.
            traincost.setText(mTrainPrice);
            cost.setText(mAmountOfCapital);
            common_add_et.setText(mRemark);
            // A non-empty attachId means existing attachments, which the file view loads from the
            // server.
            if (!attachId.equals("")){
                file_edit_layout.getAttachData(attachId);
            }
        } else {
            title_tv.setText("培训申请");
        }

        // Requests are chained. The budget (id 5) loads first; a successful budget response
        // requests the course list (id 3) in initData1, any other outcome but 103 directly.
        getData1();
    }

    /**
     * Called only after a code-200 budget response. A null budget bean leaves the labels
     * untouched, and the course list is requested either way.
     */
    public void initData1() {
        if (budageSuM != null) {
            budget_total.setText(budageSuM.getBudageSum());
            budget_surplus.setText(budageSuM.getBudageSurplse());
        }
        getCourse();
    }

    public void getData1() {
        // If checkUrl rejects the budget URL, nothing is requested, so the course list is never
        // loaded either.
        if (!netHelper.checkUrl(getUrl3())) return;
        netHelper.getOrPostRequest(5, getUrl3(), getParameter(), null);
    }


    public void getCourse() {
        if (!netHelper.checkUrl(getUrl2())) return;
        netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
    }

    /**
     * Both GET URLs carry the token in their query string, so no separate parameter string is
     * passed.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Every view using this listener must hold an Integer tag; the cast unboxes it.
        int item = (int) v.getTag();

        switch (item) {
            // Compared against a layout id constant. Deleting needs a non-empty attachId and opens
            // DeleteAnnexActivity with it.
            case R.id.delete_annex:
                if (!attachId.equals("")){
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", attachId);
                    startActivity(DeleteAnnexActivity.class, bundle);
                }else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case 0://返回
                finish();
                break;
            case 1://培训开始时间
                UIUtils.showDateTimeSelect(this, common_select_two_top_right_tv);
                break;
            case 2://培训结束时间
                UIUtils.showDateTimeSelect(this, common_select_two_bottom_right_tv);
                break;
            case 3://培训类型  内部、外部
                //弹框选择
                UIUtils.showSelectDialog(this, getDiaLog(), type_common_select_two_top_right_tv);
                break;
            case 4://线上/线下
                //弹框选择
                UIUtils.showSelectDialog(this, getDiaLog1(), type_common_select_two_bottom_right_tv);
                break;
            case 5:
               //先从服务器获取培训课程的名称,再填充到弹框
                KeyboardUtils.hideKeyboard(this);

                // The course list must already have arrived from the id 3 request. Its entries
                // become dialog items through getDiaLog(List).
                if (countbeanList != null && countbeanList.size() > 0) {
                    UIUtils.showSelectDialog(this, getDiaLog(countbeanList), course_common_select_two_top_right_tv);
                } else {
                    UIUtils.showToast("当前无课程可供选择，请添加课程");
                }
                break;
            case 6://选择当前培训类型下的培训讲师
                // A training type must be chosen first. Its hint, not its text, is sent as "type"
                // so the lecturer list can filter by it.
                if (!type_common_select_two_top_right_tv.getText().toString().equals("")){
                    Bundle bundle = new Bundle();
                    bundle.putString("type",type_common_select_two_top_right_tv.getHint().toString());
                    startActivity(SelectTrainLectureList.class, bundle);
                }else {
                    UIUtils.showToast("请选择培训类型");
                }
                break;
            case 7:
                submitFeedBack();
                break;
        }
    }

    @Override
    public void onItemClick(View itemView) {

        if (itemView.getId() == R.id.file_select_layout) {
            FileUtils.pickFile(this);
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] keys = {"内部", "外部"};

        // Keys are the index strings "0" and "1", and values are the labels shown.
        for (int i = 0; i < keys.length; i++) {
            DiaLogBean dl = new DiaLogBean();
            dl.setKey(i + "");
            dl.setValue(keys[i]);
            dl.setCount("");

            list.add(dl);
        }

        return list;
    }
    private List<DiaLogBean> getDiaLog1() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] keys = {"线上培训", "线下培训"};

        for (int i = 0; i < keys.length; i++) {
            DiaLogBean dl = new DiaLogBean();
            dl.setKey(i + "");
            dl.setValue(keys[i]);
            dl.setCount("");

            list.add(dl);
        }

        return list;
    }

    /**
     * Opens the user picker in single-select mode and passes the given number under NUMBER.
     * getEventBus(ShareUserEvb) parses an event's number as a row index into adapter.brands.
     */
    private void showSharePoint(String number) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("type", "-3");
        bundle.putString("NUMBER", number);
        startActivity(SelectMuiltUserLists.class, bundle);
    }


    private void submitFeedBack() {
        // The text fields are used for the empty checks and some values. Ids for lecturer, course,
        // type and mode are read from the views' hints.
        String trainStartTime_tv = common_select_two_top_right_tv.getText().toString();
        String trainEndTime_tv = common_select_two_bottom_right_tv.getText().toString();
        String trainLecturerId_tv = course_common_select_two_bottom_right_tv.getHint().toString();
        String trainLecturerName_tv = course_common_select_two_bottom_right_tv.getText().toString();
        String trainName_tv = course_common_select_two_top_right_tv.getHint().toString();
        String trainType_tv = type_common_select_two_top_right_tv.getHint().toString();
        String trainWay_tv = type_common_select_two_bottom_right_tv.getHint().toString();
        String trainMoney = traincost.getText().toString();
        String totalMoney = cost.getText().toString();
        String remark = common_add_et.getText().toString();



        // Checks run in this order, and only the first failure shows its toast: start time, end
        // time, end not before start, course, mode, type, lecturer, price. A ParseException from
        // the time comparison is only printed, and nothing is sent.
        try {
            if (!trainStartTime_tv.equals("")){
                if (!trainEndTime_tv.equals("")){
                    // Continues only when the comparison returns the string "true"; any other
                    // result shows the end-before-start toast.
                    if (UIUtils.comparetocurteTime(trainStartTime_tv,trainEndTime_tv).equals("true")){
                        if (!course_common_select_two_top_right_tv.getText().toString().equals("")){
                            if (!type_common_select_two_bottom_right_tv.getText().toString().equals("")){
                                if (!type_common_select_two_top_right_tv.getText().toString().equals("")){
                                    if (!course_common_select_two_bottom_right_tv.getText().toString().equals("")){
                                        if (!trainMoney.equals("")){
                                            final HashMap<String, String> paramMap = new HashMap<>();
                                            paramMap.put("token", token);
                                            paramMap.put("trainStartTime", trainStartTime_tv);
                                            paramMap.put("trainEndTime", trainEndTime_tv);
                                            paramMap.put("trainLecturerID", trainLecturerId_tv);
                                            paramMap.put("trainLecturerName", trainLecturerName_tv);
                                            paramMap.put("trainModel", trainWay_tv);
                                            paramMap.put("trainType", trainType_tv);
                                            paramMap.put("trainPrice", trainMoney);
                                            paramMap.put("trainCourseID", trainName_tv);//培训课程id
                                            paramMap.put("amountOfCapital", totalMoney);
                                            paramMap.put("remark", remark);
                                            // Cleared on every submit so a retry after a failure
                                            // does not send the same paths twice.
                                            mAlbumFiles.clear();

                                            // Only entries with an empty id are added, because
                                            // those exist only locally; items loaded through
                                            // attachId already have ids. Image paths come first,
                                            // then file paths.
                                            if (file_edit_layout.getImgMsgList().size()>0){
                                                for (int i = 0; i <file_edit_layout.getImgMsgList().size() ; i++) {
                                                    if (file_edit_layout.getImgMsgList().get(i).getId().equals("")){
                                                        mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                                                    }
                                                }
                                            }
                                            if (file_edit_layout.getFileMsgList().size()>0){
                                                for (int i = 0; i <file_edit_layout.getFileMsgList().size() ; i++) {
                                                    if (file_edit_layout.getFileMsgList().get(i).getId().equals("")){
                                                        mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                                                    }
                                                }
                                            }

                                            // Sends the fields and new file paths to save_Train.
                                            // The button stays disabled behind the loading dialog
                                            // until an error, a non-success id 0 response or the
                                            // approver cancel re-enables it.
                                            netHelper.upLoadImageToServer(HttpManager.save_Train, paramMap, mAlbumFiles);
                                            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                            mLoadingDialog.show();
                                            submit_btn.setEnabled(false);
                                        }else {
                                            UIUtils.showToast("培训金额不能为空");
                                        }
                                    }else {
                                        UIUtils.showToast("请选择培训讲师");
                                    }
                                }else {
                                    UIUtils.showToast("请选择培训类型");
                                }
                            }else {
                                UIUtils.showToast("请选择培训方式");
                            }
                        }else {
                            UIUtils.showToast("请选择培训课程");
                        }
                    }else {
                        UIUtils.showToast("培训结束时间不能小于开始时间");
                    }
                }else {
                    UIUtils.showToast("请选择培训结束时间");
                }
            }else {
                UIUtils.showToast("请选择培训开始时间");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Turns each CountBean into a dialog item: its value becomes the key and its text the label.
     * The list must hold only CountBean objects, or the cast fails.
     */
    private List<DiaLogBean> getDiaLog(List<?> List) {
        List<DiaLogBean> list = new ArrayList<>();


        for (int i = 0; i < List.size(); i++) {
            CountBean courseListsBean = (CountBean) List.get(i);
            DiaLogBean dl = new DiaLogBean();
            if (i == List.size()) {
                dl.setKey("");
            } else {
                dl.setKey(courseListsBean.getValue() + "");
            }
            dl.setValue(courseListsBean.getText());
            dl.setCount("");

            list.add(dl);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {

            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK plus the "update_list" event let the caller and any subscribers
                    // refresh before this screen closes.
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else if (response.getCode() == 219) {
                    // Code 219 means approvers must be chosen. The loading dialog stays up and
                    // submit stays disabled until the approver dialog is confirmed or cancelled.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 3://关于课程的
                if (response.getCode() == 200) {
                    // Only a 200 response replaces countbeanList; other codes leave the previous
                    // value.
                    countbeanList = parseList(response.getData());
                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                }
                break;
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
                }else if (response.getCode() == 219) {
                    // The approver post can itself answer 219, which parses new nodes and opens
                    // the dialog again.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Budget is parsed and shown, then initData1 requests courses. On any other
                    // code except 103 the courses are still requested below.
                    budageSuM =  response.getDataBean(BudageSuM.class);
                    initData1();
                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    getCourse();
                }
                break;
        }
    }

    private void showProcessDialog() {
        // The confirm handler reads adapter, which is only assigned after build().shown() returns,
        // so it relies on the click happening after this method has finished.
        approvePeopleDialog = ApprovePeopleDialog.Builder(ApproveFormTrainAdd.this)
                //              dialog标题
                .setTitle("动态指定评审人")
                //              dialog内容
                .setMessage("")
                //确定按钮
                .setOnConfirmClickListener("确认", v -> {
                    // One JSON object per node row, in row order. A row with no chosen user sends
                    // appUserId as "".
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {

                            JSONObject jsonObject = new JSONObject();
                            String AppUserID = "";
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                AppUserID = adapter.brands.get(i).getAppUserID();
                            }
                            jsonObject.put("appUserId", AppUserID);
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());

                            jsonArray.put(i, jsonObject);
                        }
                        // Stops at the first row with a non-null user. At least one chosen
                        // approver is required before posting.
                        int selectCounts = 0;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                selectCounts = 1;
                                break;
                            }
                        }
                        if (selectCounts != 0) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", jsonArray);

                            // Posted as a JSON body under request id 4, so the result is handled
                            // by case 4 of onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v ->
                {
                    // Cancelling closes both dialogs and re-enables submit, so the form can be
                    // sent again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build().shown();
        // isDialog is set to true here, so back presses are passed on to the default handling.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The adapter wraps node_list directly, so later user choices are written into those same
        // node objects.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the request code checked for the file picker result. The picked items are
        // appended to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {

            ArrayList fileBeans = data.getParcelableArrayListExtra("ResultPickFILE");

            file_edit_layout.addFile(fileBeans);

        }
        // Image picks are recognised by result code 1004 with request code 1, and are null-checked
        // before the list is read.
        if (resultCode == 1004
                && requestCode == 1 && data != null) {
            //有返回值
            ArrayList files = (ArrayList) data
                    .getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(files);

        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A failed budget request still loads the course list. The loading dialog is dismissed and
        // submit re-enabled for a failure of any request.
        if (id == 5) {
            getCourse();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    protected List<workfolwID> parseList1(String data) {

        // The response data is parsed as a workfolw object and its node list returned.
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    protected List<CountBean> parseList(String data) {

        return GsonTools.changeGsonToBean(data, CountBeanList.class).getList();
    }

    public String getUrl2() {
        return HttpManager.searchTrainCourseList + "?token=" + token;
    }

    public String getUrl3() {
        // Requests the budget with a fixed type of 1 along with the token.
        return HttpManager.getbudget + "?token=" + token + "&type=" + 1;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed only while isDialog is false; every other key and case goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb share) {
        if (share.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(share.getNumber())).setAppUserID(share.getUserId());
            adapter.brands.get(Integer.parseInt(share.getNumber())).setAppUserName(share.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Subscribe
    public void getEventBus(ShareLectureEvb shareLecture) {
        // The lecturer chosen in SelectTrainLectureList arrives here. Its name becomes the text
        // and its id the hint, which submitFeedBack sends as trainLecturerID.
        if (shareLecture.getLectureName() != null) {
            course_common_select_two_bottom_right_tv.setText(shareLecture.getLectureName());
            course_common_select_two_bottom_right_tv.setHint(shareLecture.getLectureID());
        }
    }
}
