/*
 * Runs a special training application form. On start it asks the server for the budget as request
 * 5. Once that answer is handled, or the request fails, it asks for the course list as request 3,
 * unless the budget answer was code 103. Each picker view shows its choice in its text and holds
 * the value to submit, such as a course or lecturer ID, in its hint. submitFeedBack checks the
 * texts in a fixed order, then uploads the form with any attachments that have no ID yet. A 219
 * answer opens a dialog for naming approvers per workflow node; 200 closes the form, and 103 sends
 * the user back to login.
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
 * Both listeners feed one switch. Plain views carry integer tags and reach onClick, while the
 * file-picker row of the attachment widget arrives through onItemClick.
 */
public class ApproveFormSpecialTrainEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    private LinearLayout left_bar_ll, right_bar_ll, common_select_two_ll, common_select_three_ll,
            common_select_ll, type_common_select_two_ll, type_ll, course_common_select_two_ll, course_ll;

    private ImageView common_select_two_top_iv, common_select_two_bottom_iv, type_common_select_two_bottom_iv, type_common_select_two_top_iv, course_common_select_two_top_iv, course_common_select_two_bottom_iv, common_add_left_iv;

    /**
     * The type_* fields are bound in initView to the common_select_one ids, and the course_*
     * fields to the common_select_three ids. The names therefore do not match the layout ids they
     * read.
     */
    private TextView common_select_two_top_tv, common_select_two_bottom_tv, common_select_two_top_right_tv, common_select_two_bottom_right_tv,
            type_common_select_two_bottom_tv, type_common_select_two_top_tv, type_common_select_two_top_right_tv, type_common_select_two_bottom_right_tv,
            course_common_select_two_top_tv, course_common_select_two_bottom_tv, course_common_select_two_top_right_tv, course_common_select_two_bottom_right_tv,
            time_tv, depart_ev, state_tv, common_add_et, cost, common_add_title_tv, budget_total, budget_surplus;

    private Button submit_btn;
    private RecyclerView rvRecyclerView;
    private List<DiaLogBean> list = new ArrayList<>();
    private EditText traincost, travelplace, rate_et, content_et, day_et;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();//待上传的图片和附件路径
    private BaseQuickAdapter mAdapter;

    /**
     * Null until showProcessDialog runs. Its brands list is what the approver dialog's confirm
     * serializes and what the ShareUserEvb handler edits in place.
     */
    private MyRecyclerViewAdapter adapter;

    private ArrayList<TImage> images;
    private String workId = "", ID = "", typeId = "", shareUserId = "", mTrainStartTime = "", mTrainEndTime = "", mTrainType = ""
            , mTrainModel = "", mTrainCourse = "", mTrainCourseID = "", mLecturerName = "", mTrainLecturerID = "", mTrainPrice = ""
            , mAmountOfCapital = "", mRemark = "", attachId = "";
    private ImagesAdapter imagesAdapter;
    private GridView images_gv;
    private Dialog mLoadingDialog;
    /**
     * countbeanList stays null until a course request (id 3) answers with code 200. The course
     * picker checks for that before opening.
     */
    private List<CountBean> countbeanList = null, List_CountBean;
    /**
     * Replaced on every 219 answer from either the submit or the approver request, then handed to
     * a new adapter in showProcessDialog.
     */
    private List<workfolwID> node_list;//审批人集合
    /**
     * Read by onKeyDown. When false, the back key is swallowed instead of passed to the
     * superclass.
     */
    private boolean isDialog = true;
    /**
     * Kept in a field so the confirm and cancel lambdas, built before the dialog exists, can
     * dismiss it later.
     */
    private ApprovePeopleDialog approvePeopleDialog = null;
    private TextView empl_tv, required_tv;
    /** The classic training form's layout: the fields below are its views. */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formtrain;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registration is needed for the two @Subscribe handlers that receive the lecturer and
        // approver picks; onDestroy undoes it.
        EventBus.getDefault().register(this);
        TextView preferential_policy_title2 = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);

        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(ApproveFormSpecialTrainEdit.this);
        // Tag 0 makes onClick finish the activity when the left bar is tapped.
        left_bar_ll.setTag(0);
        right_bar_ll.setVisibility(View.VISIBLE);
        preferential_policy_title2.setText("专项培训申请");

        // The form's views, each with the tag onClick switches on.
        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        common_select_two_top_right_tv = viewHelper.getView(R.id.common_select_two_top_right_tv);
        common_select_two_bottom_right_tv = viewHelper.getView(R.id.common_select_two_bottom_right_tv);
        // The type view gets the default text "内部" without a hint. Until the user picks, the text
        // checks in onClick and submitFeedBack pass, but the hint they submit is whatever the
        // layout gives.
        type_common_select_two_top_right_tv = viewHelper.getView(R.id.common_select_one_top_right_tv);
        type_common_select_two_top_right_tv.setText("内部");//默认为内部
        type_common_select_two_bottom_right_tv = viewHelper.getView(R.id.common_select_one_bottom_right_tv);
        course_common_select_two_top_right_tv = viewHelper.getView(R.id.common_select_three_top_right_tv);
        course_common_select_two_bottom_right_tv = viewHelper.getView(R.id.common_select_three_bottom_right_tv);
        submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        // Each view's tag is its array position plus one, and onClick switches on that number.
        // E.g. submit_btn is seventh, so it gets tag 7 and runs submitFeedBack; reordering the
        // array changes which case every view runs.
        View[] tapped = {common_select_two_top_right_tv, common_select_two_bottom_right_tv, type_common_select_two_top_right_tv,
                type_common_select_two_bottom_right_tv, course_common_select_two_top_right_tv, course_common_select_two_bottom_right_tv, submit_btn};
        for (int i = 0; i < tapped.length; i++) {
            tapped[i].setOnClickListener(this);
            tapped[i].setTag(i + 1);
        }
        budget_total = viewHelper.getView(R.id.budget_total);
        budget_surplus = viewHelper.getView(R.id.budget_surplus);
        traincost = viewHelper.getView(R.id.traincost);
        cost = viewHelper.getView(R.id.cost);
        // Only afterTextChanged does work. Every edit of the price rewrites cost with the
        // uppercase form of the typed digits, and cost's text is later submitted as
        // amountOfCapital.
        traincost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                cost.setText(UIUtils.digitUppercase(s.toString()));
            }
        });
        common_add_title_tv = viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_et = viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入备注...");
        // The attachment widget is bound here because submitFeedBack reads its image and file
        // lists, and onActivityResult adds picks to it.
        file_edit_layout = viewHelper.getView(R.id.file_edit_layout);
        // The budget loads first; its answer then asks for the courses (initData1).
        getData1();
    }

    /**
     * Shows the budget if it has loaded, then fetches the course list.
     */
    public void initData1() {
        // A null budget only skips the two labels. The course request still goes out.
        if (budageSuM != null) {
            budget_total.setText(budageSuM.getBudageSum());
            budget_surplus.setText(budageSuM.getBudageSurplse());
        }
        getCourse();
    }

    /**
     * 获取预算
     */
    public void getData1() {
        // If the budget URL fails the check, nothing is sent, so no response or error arrives to
        // trigger getCourse. The course list then never loads on this path.
        if (!netHelper.checkUrl(getUrl3())) {
            return;
        }
        // Id 5 routes the answer to onResponse case 5, or a failure to onError. getParameter
        // supplies null as the parameters.
        netHelper.getOrPostRequest(5, getUrl3(), getParameter(), null);
    }


    /**
     * 获取课程
     */
    public void getCourse() {
        if (!netHelper.checkUrl(getUrl2())) {
            return;
        }
        // Id 3 routes the answer to onResponse case 3, which stores the parsed course list.
        netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
    }

    @Override
    public void onClick(View view) {
        // The tag is cast to int, so every view sent here must carry an integer tag set in
        // initView.
        switch ((int) view.getTag()) {
            case 0:
                finish();
                break;


            /***点击选择开始日期**/
            case 1:
                // The picker writes the chosen date into the given view. submitFeedBack later
                // reads that text as the start time.
                UIUtils.showDateTimeSelect(ApproveFormSpecialTrainEdit.this, common_select_two_top_right_tv);//显示时间选择对话框 年月日
                break;


            /***点击选择结束日期**/
            case 2:
                UIUtils.showDateTimeSelect(ApproveFormSpecialTrainEdit.this, common_select_two_bottom_right_tv);//显示时间选择对话框 年月日
                break;

            /***点击培训类型**/
            case 3:
                // The picked entry is written into the type view; getDiaLog builds the two fixed
                // choices.
                UIUtils.showSelectDialog(ApproveFormSpecialTrainEdit.this, getDiaLog(), type_common_select_two_top_right_tv);
                break;

            /***点击培训方式**/
            case 4:
                UIUtils.showSelectDialog(ApproveFormSpecialTrainEdit.this, getDiaLog1(), type_common_select_two_bottom_right_tv);
                break;


            /***点击培训课程**/
            case 5:
                KeyboardUtils.hideKeyboard(ApproveFormSpecialTrainEdit.this);
                // Tapping before the course answer arrives, or after it failed or came back empty,
                // shows a toast instead of a picker.
                if (countbeanList == null || countbeanList.size() <= 0) {
                    UIUtils.showToast("当前无课程可供选择，请添加课程");
                } else {
                    UIUtils.showSelectDialog(this, getDiaLog(countbeanList), course_common_select_two_top_right_tv);
                }
                break;


            /***点击培训讲师**/
            case 6:
                // The lecturer list depends on the training type. Its hint is passed on as "type",
                // and the pick returns through the ShareLectureEvb handler.
                if (type_common_select_two_top_right_tv.getText().toString().equals("")) {
                    UIUtils.showToast("请选择培训类型");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type_common_select_two_top_right_tv.getHint().toString());
                    startActivity(SelectTrainLectureList.class, bundle);
                }
                break;
            /*****点击删除附件*******/
            case R.id.delete_annex:
                if (!attachId.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", attachId);
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;


            // Tag 7 belongs to submit_btn.
            case 7:
                submitFeedBack();
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        // Only the file-select row reacts; other items of the group are ignored.
        if (view.getId() == R.id.file_select_layout) {
            FileUtils.pickFile(this);
        }
    }
    /*培训类型*/
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] name = new String[]{"内部", "外部"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(i + "");
            diaLogBean.setValue(name[i]);
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }

    /*培训方式*/
    private List<DiaLogBean> getDiaLog1() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] name = new String[]{"线上培训", "线下培训"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(i + "");
            diaLogBean.setValue(name[i]);
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }

    /**
     * 跳转选择人员
     */
    private void showSharePoint(String number) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("type", "-3");
        bundle.putString("NUMBER", number);
        startActivity(SelectMuiltUserLists.class, bundle);

    }


    /*提交反馈*/
    private void submitFeedBack() {
        String content = common_select_two_top_right_tv.getText().toString();//培训开始时间
        String time = common_select_two_bottom_right_tv.getText().toString();//培训结束时间
        // Hints hold the values sent to the server, while the matching texts are only what the
        // checks below test for emptiness. E.g. the lecturer's name is in the text and its ID in
        // the hint, both set by the ShareLectureEvb handler.
        String id = course_common_select_two_bottom_right_tv.getHint().toString();//培训讲师ID
        String lecturerName = course_common_select_two_bottom_right_tv.getText().toString();///培训讲师名字
        String courseID = course_common_select_two_top_right_tv.getHint().toString();//课程ID
        String type = type_common_select_two_top_right_tv.getHint().toString();//培训类型
        String model = type_common_select_two_bottom_right_tv.getHint().toString();//培训方式
        String price = traincost.getText().toString();//培训单价
        String capital = cost.getText().toString();//培训金额
        String remark = common_add_et.getText().toString();//备注

        try {
            if (!content.equals("")) {
                if (!time.equals("")) {
                    // The comparison returns a String, and only "true" passes. A ParseException it
                    // throws jumps to the catch below, which shows no toast.
                    if (UIUtils.comparetocurteTime(content, time).equals("true")) {
                        if (!course_common_select_two_top_right_tv.getText().toString().equals("")) {
                            // The mode view (bottom of the type pair) is checked before the type
                            // view (top), so a form missing both reports the mode first.
                            if (!type_common_select_two_bottom_right_tv.getText().toString().equals("")) {
                                if (!type_common_select_two_top_right_tv.getText().toString().equals("")) {
                                    if (!course_common_select_two_bottom_right_tv.getText().toString().equals("")) {
                                        if (!price.equals("")) {
                                            HashMap<String, String> params_Map = new HashMap<>();
                                            params_Map.put("token", token);
                                            params_Map.put("trainStartTime", content);//开始时间
                                            params_Map.put("trainEndTime", time);//结束时间
                                            params_Map.put("trainLecturerID", id);//培训讲师ID
                                            params_Map.put("trainLecturerName", lecturerName);//培训讲师名字
                                            params_Map.put("trainModel", model);
                                            params_Map.put("trainType", type);
                                            params_Map.put("trainPrice", price);
                                            params_Map.put("trainCourseID", courseID);
                                            params_Map.put("amountOfCapital", capital);//金额
                                            params_Map.put("remark", remark);
                                            // Cleared so a second submit after a failed one does
                                            // not send earlier paths twice.
                                            mAlbumFiles.clear();
                                            if (file_edit_layout.getImgMsgList().size() > 0) {
                                                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                    // Only entries whose id is empty are added. E.g.
                                                    // with two images, one holding id "7" and one
                                                    // holding "", only the second image's path is
                                                    // uploaded.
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
                                            // After the upload is started, the loading dialog
                                            // shows and the button is disabled. onError, or a
                                            // non-200 answer in case 0, dismisses the dialog and
                                            // re-enables the button.
                                            netHelper.upLoadImageToServer(HttpManager.save_Train, params_Map, mAlbumFiles);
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
     * Each entry is cast to CountBean, so the list must hold only course beans. The course's value
     * becomes the key and its text becomes the display value.
     */
    private List<DiaLogBean> getDiaLog(List<?> countbeanList) {
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < countbeanList.size(); i++) {
            CountBean costType = (CountBean) countbeanList.get(i);
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == countbeanList.size()) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(costType.getValue() + "");
            }
            diaLogBean.setValue(costType.getText());
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The superclass handles the response first; then the request id picks the branch.
        super.onResponse(response, id);
        switch (id) {
            // Code 200 reports success, sets RESULT_OK, posts "update_list" on EventBus and
            // closes. Code 103 closes every activity and opens login.
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {//退出登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // Code 219 carries the workflow nodes that need approvers. The loading dialog
                    // is dismissed and the button re-enabled before the approver dialog opens.
                    node_list = parseList1(response.getData());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;

            /****获取课程getCourse****/
            case 3:
                if (response.getCode() == 200) {
                    countbeanList = parseList(response.getData());

                } else if (response.getCode() == 103) {//退出登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            /**** 选择审批人 **/
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {//退出登录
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

            /****获取预算getbudget****/
            case 5:
                if (response.getCode() == 200) {
                    // A successful budget response goes through initData1; any other answer
                    // but 103 asks for the courses directly.
                    budageSuM = response.getDataBean(BudageSuM.class);
                    initData1();
                } else if (response.getCode() == 103) {//退出登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // The course request is still made after a failed budget answer, so the course
                    // picker can work without a budget.
                    UIUtils.showToast(response.getDes());
                    getCourse();
                }
                break;
        }

    }

    /**
     * 选择审批人dialog
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(ApproveFormSpecialTrainEdit.this).setTitle("动态指定评审人").setMessage("").setOnConfirmClickListener("确认", v -> {
            JSONArray jsonArray = new JSONArray();
            try {
                // One JSON object goes out per node, in list order. A node with no chosen user is
                // sent with an empty appUserId rather than being left out.
                for (int i = 0; i < adapter.brands.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                    jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                    jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                    jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                    jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                    jsonArray.put(i, jsonObject);

                }
                // At least one node must have a chosen user. E.g. three nodes with none chosen
                // gives the toast and keeps the dialog open, while one chosen sends all three.
                boolean b = false;
                for (int i = 0; i < adapter.brands.size(); i++) {
                    if (adapter.brands.get(i).getAppUserID() != null) {
                        b = true;
                        break;
                    }
                }
                if (b) {
                    JSONObject jsonObject3 = new JSONObject();
                    // The token is read again from SPUtils here, not taken from the field.
                    jsonObject3.put("token", SPUtils.getString("token", ""));
                    jsonObject3.put("workFlowIdList", jsonArray);
                    netHelper.postRequest(4, HttpManager.addappuser, jsonObject3.toString(), null);
                    // The dialog closes only after the request is sent; its answer arrives as id
                    // 4.
                    approvePeopleDialog.dismiss();
                } else {
                    UIUtils.showToast("请至少选择一个动态审批人");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }).setOnCancelClickListener("取消", v -> {
            if (approvePeopleDialog != null) {
                approvePeopleDialog.dismiss();
            }
        }).build().shown();
        isDialog = true;
        // The adapter is attached after shown(), so the dialog's RecyclerView is read once the
        // dialog is up.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(ApproveFormSpecialTrainEdit.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1024 with RESULT_OK hands the picked files, read from the "ResultPickFILE"
        // extra, to the attachment widget.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList files = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(files);
        }
        // Image picks are recognized by result code 1004 on request 1 and are skipped when data is
        // null.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A failed budget request still loads courses, just as a non-200 budget answer does.
        if (id == 5) {
            getCourse();
        }
        // Runs for a failure of any request id, so a failed upload closes the loading dialog and
        // lets the user submit again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * The JSON is parsed as a workfolw wrapper, and its list is returned.
     */
    protected List<workfolwID> parseList1(String json) {
        return GsonTools.changeGsonToBean(json, workfolw.class).getList();
    }

    /**
     * The JSON is parsed as a CountBeanList wrapper, and its list of courses is returned.
     */
    protected List<CountBean> parseList(String json) {
        return GsonTools.changeGsonToBean(json, CountBeanList.class).getList();
    }

    public String getUrl2() {
        // The token rides in the query string; getParameter adds nothing.
        return HttpManager.searchTrainCourseList + "?token=" + token;//获取所有课程
    }

    protected String getParameter() {
        // Both GET requests pass this null as their parameters, so everything they send is in the
        // URL.
        return null;
    }

    public String getUrl3() {
        return HttpManager.getbudget + "?token=" + token + "&type=1";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no event reaches this instance after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回事件
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            // Returning false without calling the superclass leaves the back press unhandled here,
            // so the activity stays open.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        }
    }

    @Subscribe
    public void getEventBus(ShareLectureEvb shareLecture) {
        if (shareLecture.getLectureName() != null) {
            course_common_select_two_bottom_right_tv.setText(shareLecture.getLectureName());
            course_common_select_two_bottom_right_tv.setHint(shareLecture.getLectureID());

        }
    }

    private ImageView common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    private TextView common_select_three_top_tv, common_select_three_center_tv, common_select_three_bottom_tv,
            common_select_three_top_right_tv, common_select_three_center_right_tv, common_select_three_bottom_right_tv;
    /**
     * Set only from a code 200 budget answer in onResponse case 5; initData1 copies its two sums
     * to the labels.
     */
    private BudageSuM budageSuM;
    FileEditView file_edit_layout;
    private List<FileInfoBean> fileList = new ArrayList<>();//附件集合
    private FileInfoBean infoBean = null;
    /**
     * These three values are read from SPUtils once, when the activity object is built, before
     * initView runs. The token then feeds both request URLs and the submit parameters.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

}
