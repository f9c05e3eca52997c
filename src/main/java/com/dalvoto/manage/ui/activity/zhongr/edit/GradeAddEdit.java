/*
 * Takes an evaluation record from the launching intent, shows it as one list of scoring rows, and
 * submits the scores the user types. initView reads the MakeGradeBean extra, and setAdapter
 * flattens its four parts into ExamineLevelInfoBean rows. Each row's state, 1 to 4, tells
 * ExamineAdapter.convert which labels to show. Each score box writes a clamped value into its
 * row's scoreEdit and refreshes the total through setScore. Submit posts every scored row as
 * request 1, and onResponse then closes on success, sends the user to login on code 103, or on
 * code 219 opens an approver picker that posts request 4.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.activity.zhongr.bean.ExamineLevelInfoBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.MakeGradeBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考评评分录入页面，此处不可删改标准
 */
public class GradeAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Bound to the taskChild view; it shows the rows built by setAdapter.
     */
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;//明细列表


    @BindView(R.id.score_layout)
    TextViewItemGroup score_layout;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;


    private String ID = "";
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;//明细数据
    private String childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private int position;
    private Double totalPrice = 0.0;
    private Double beforPrice = totalPrice;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_edit;
    }

    /**
     * Order matters here. examineAdapter must exist before setAdapter, which fills it through
     * setNewData. The intent must carry a MakeGradeBean under "editBean", because its standard
     * record is read straight away.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; getEventBus is the DeptEvb subscriber.
        EventBus.getDefault().register(this);

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        // Zero top and bottom spacing for RecyclerViewSpacesItemDecoration.
        HashMap<String, Integer> mapValues = new HashMap<>();
        mapValues.put("top_decoration", 0);
        mapValues.put("bottom_decoration", 0);

        examineAdapter = new ExamineAdapter();
        mRecyclerView.setAdapter(examineAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(mapValues));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        detailBean = (MakeGradeBean) getIntent().getSerializableExtra("editBean");
        setAdapter(detailBean.getStandardRecordDetail());
        title_tv.setText("评分新增");

    }

    private ExamineAdapter examineAdapter;//考评详细内容

    /**
     * Flattens the record into one row list in a fixed order. Part one becomes a single state-1
     * row, followed by one row per knowledge record (state 2), ability record (state 3) and
     * professional-skill record (state 4). For example, 2 knowledge, 3 ability and 1 skill records
     * give 1 + 2 + 3 + 1 = 7 rows.
     */
    private void setAdapter(MakeGradeBean.StandardRecordBean standardRecordDetail) {
        List<ExamineLevelInfoBean> examineLevelList = new ArrayList<>();
        ExamineLevelInfoBean examineLevelInfoBean = new ExamineLevelInfoBean();
        examineLevelInfoBean.setTitle("第一部分："+standardRecordDetail.getPart1_Category());
        //添加基础信息
        List<String> itemParam = new ArrayList<>();
        itemParam.add(standardRecordDetail.getPart1_Education());
        itemParam.add(standardRecordDetail.getPart1_WorkExp());
        itemParam.add(standardRecordDetail.getPart1_Major());
        itemParam.add(standardRecordDetail.getPart1_Positional());
        itemParam.add(standardRecordDetail.getPart1_Proposal());
        itemParam.add(standardRecordDetail.getPart1_Knowledge());
        itemParam.add(standardRecordDetail.getPart1_ZrStar());
        itemParam.add(standardRecordDetail.getPart1_PerformCheck());
        examineLevelInfoBean.setItemParam(itemParam);
        examineLevelInfoBean.setItemName(standardRecordDetail.getPart1_Category());
        examineLevelInfoBean.setTiemType(standardRecordDetail.getPart1_Category());
        examineLevelInfoBean.setStandard("");
        // Part one has a fixed score of "0", and submitOfficeSupBorrowData skips state-1 rows, so
        // this row is for reading only.
        examineLevelInfoBean.setScore("0");
        examineLevelInfoBean.setState(1);
        examineLevelList.add(examineLevelInfoBean);

        //添加知识列表
        for (int i = 0; i < standardRecordDetail.getKnowledgeRecordDetails().size(); i++) {
            MakeGradeBean.KnowledgeRecordDetails details = standardRecordDetail.getKnowledgeRecordDetails().get(i);
            ExamineLevelInfoBean itemInfo = new ExamineLevelInfoBean();
            // Only the first row of each part gets a title, so convert shows each section header
            // once. The title includes the weight, e.g. a weight of 30 gives "[30%]".
            if (i == 0) {
                itemInfo.setTitle("第二部分："+standardRecordDetail.getPart2_Category() + "["+standardRecordDetail.getPart2_Weight() + "%]") ;
            }
            itemInfo.setItemName(details.getKnowledgeCate());
            itemInfo.setTiemType(details.getDescription());
            // The four proficiency levels are joined with newlines into the knowledge-standard
            // text.
            itemInfo.setStandard("1.[了解]" + details.getUnderstand() + "\n" + "2.[熟悉]" +
                    details.getFamiliarize() + "\n" + "3.[掌握]" + details.getGrasp() + "\n" +
                    "4.[精通]" + details.getProficiency());
            itemInfo.setFullScore(details.getFullScore());
            // evalScore from the record is only the displayed score; the value the user types goes
            // into scoreEdit.
            itemInfo.setScore(details.getEvalScore());
            itemInfo.setId(details.getId());
            itemInfo.setState(2);
            examineLevelList.add(itemInfo);
        }

        for (int i = 0; i < standardRecordDetail.getAbilityRecordDetails().size(); i++) {
            MakeGradeBean.AbilityRecordDetails details = standardRecordDetail.getAbilityRecordDetails().get(i);
            ExamineLevelInfoBean itemInfo = new ExamineLevelInfoBean();
            if (i == 0) {
                itemInfo.setTitle("第三部分："+standardRecordDetail.getPart3_Category() + "["+standardRecordDetail.getPart3_Weight() + "%]") ;
            }
            itemInfo.setItemName(details.getCoreAbility());
            itemInfo.setTiemType(details.getDefine());
            itemInfo.setStandard(details.getAbilityStandard());
            itemInfo.setFullScore(details.getFullScore());
            itemInfo.setScore(details.getEvalScore());
            itemInfo.setId(details.getId());
            itemInfo.setState(3);
            examineLevelList.add(itemInfo);
        }

        for (int i = 0; i < standardRecordDetail.getProSkillRecordDetails().size(); i++) {
            MakeGradeBean.ProSkillRecordDetails details = standardRecordDetail.getProSkillRecordDetails().get(i);
            ExamineLevelInfoBean itemInfo = new ExamineLevelInfoBean();
            if (i == 0) {
                itemInfo.setTitle("第四部分："+standardRecordDetail.getPart4_Category() + "["+standardRecordDetail.getPart4_Weight() + "%]") ;
            }
            itemInfo.setItemName(details.getActionMdule());
            itemInfo.setTiemType(details.getWorkContent());
            itemInfo.setStandard(details.getActionStandard());
            itemInfo.setDescription(details.getCertBasis());
            itemInfo.setFullScore(details.getFullScore());
            itemInfo.setScore(details.getEvalScore());
            itemInfo.setId(details.getId());
            itemInfo.setState(4);
            examineLevelList.add(itemInfo);
        }
        // Replaces any rows the adapter held before.
        examineAdapter.setNewData(examineLevelList);
    }

    /**
     * The left bar clears BaseApplication.isEditData before closing. The submit button validates
     * and posts the scores.
     */
    @Override
    public void onClick(View v) {
        Bundle mBundle = new Bundle();
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;

            case R.id.txt_commpany:  //组织选择框
                mBundle.putString("NUMBER", "");
                mBundle.putString("position", "");
                mBundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, mBundle);
                break;
            case R.id.work_feedback_submit_btn:  //提交
                submitOfficeSupBorrowData();
                break;

            case R.id.delete_annex:  //删除附件
                if (!officeSupBorrowEditData.getMessage().getAttachId().equals("")) {
                    mBundle.putString("attachId", officeSupBorrowEditData.getMessage().getAttachId());
                    startActivity(DeleteAnnexActivity.class, mBundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;

        }
    }


    /**
     * Fetches positions for the stored departId, tagged with requestId so that onResponse can tell
     * the reply apart.
     */
    private void getDetailData(int requestId) {
        HashMap<String, String> mMap = new HashMap<String, String>();
        mMap.put("token", SPUtils.getString("token", ""));
        mMap.put("deptId", departId);
        mMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(requestId, HttpManager.getPosListByDeptId, mMap, null);
    }

    /**
     * Callback from TextViewItemGroup. It opens the file picker or the department selector,
     * depending on which item was tapped.
     */
    @Override
    public void onItemClick(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.file_select_layout:  //网盘文件
                FileUtils.pickFile(this);
                break;

            case R.id.department_layout:  //组织选择框
                mBundle.putString("NUMBER", "");
                mBundle.putString("position", "");
                mBundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, mBundle);
                break;

        }
    }

    //提交评分数据
    private void submitOfficeSupBorrowData() {
        // Walks every row except the state-1 part-one row. The first row with an empty scoreEdit
        // shows a toast and returns, so nothing is posted until every scored row has a value.
        boolean state = true;//所有考核内容都需评分
        Map<String, Object> mMap = new HashMap<String, Object>();//传到后台的数据集合
        List<Map<String, Object>> subListAll = new ArrayList<Map<String, Object>>();//子列表数据
        // token was read from SPUtils when this activity object was created.
        mMap.put("token", token);
        mMap.put("id", detailBean.getId());
        mMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (state)
            if (examineAdapter.getData().size() > 0) {
                for (int i = 0; i < examineAdapter.getData().size(); i++) {
                    ExamineLevelInfoBean examineInfoBean = examineAdapter.getData().get(i);
                    if (examineInfoBean.getState() != 1) {
                        Map<String, Object> subListMap = new HashMap<String, Object>();
                        if (examineInfoBean.getScoreEdit().equals("")) {
                            UIUtils.showToast("还有考核内容没有评分哦！");
                            state = false;
                            Boolean.valueOf(state);
                            return;
                        }
                        // A row without an id is sent with an empty string.
                        subListMap.put("id", examineInfoBean.getId() != null ? examineInfoBean.getId() : "");
                        // evalScore is the clamped text from the score box, e.g. "7.5", or "0.00"
                        // when the input was zero.
                        subListMap.put("evalScore", examineInfoBean.getScoreEdit());
                        subListAll.add(subListMap);
                    }

                }
            }

        if (state) {
            mMap.put("standardRecordDetail", subListAll);
            // Request id 1 sends the reply to the branches in onResponse. The loading dialog shown
            // next is dismissed there or in onError.
            netHelper.postRequest(1, HttpManager.updateCheckAndStandardScore, mMap, null);
            mLoadingDialog = new LoadingDialog(this)
                    .setMessage("正在提交");//网络请求时弹出的Dialog
            mLoadingDialog.show();//显示
        }

    }


    /**
     * 继承父类方法重写的方法
     */
    @Override
    protected void onResponse(BaseResponse mBaseResponse, int requestId) {
        super.onResponse(mBaseResponse, requestId);
        // Request ids 0, 1 and the approver post (4) are handled here; other ids get only the
        // base-class handling.
        if (requestId == 0 || requestId == 1 || requestId == 4) {
            // Code 200 shows the message, reports RESULT_OK to the caller and closes this screen.
            if (mBaseResponse.getCode() == 200) {
                UIUtils.showToast(mBaseResponse.getDes());
                setResult(RESULT_OK);
                finish();
            } else if (mBaseResponse.getCode() == 103) {
                UIUtils.showToast(mBaseResponse.getDes());
                ActivityCollector.onDestroyAll();//清除所有的Activity
                startActivity(LoginActivity.class);
                finish();
            } else if (mBaseResponse.getCode() == 219) {
                UIUtils.showToast(mBaseResponse.getDes());
                if (mLoadingDialog != null) mLoadingDialog.dismiss();
                node_list = parseList1(mBaseResponse.getData());
                showProcessDialog();//动态指定审批人的弹框
            } else {
                UIUtils.showToast(mBaseResponse.getDes());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        }

    }

    /**
     * Sums getScoreEditisDouble over every adapter row, the state-1 row included, and formats the
     * result with two decimals. For example, rows at 7.5 and 10 give "17.50", which is shown as
     * "17.50分" and returned without the unit.
     */
    public String setScore() {
        DecimalFormat format = new DecimalFormat("0.00");
        Double aDouble = 0.0;
        Double sum = examineAdapter.getData().stream().mapToDouble(ExamineLevelInfoBean::getScoreEditisDouble).sum();

        score_layout.setText(format.format(sum) + "分");
        return  format.format(sum);
    }


    private Dialog mLoadingDialog;//网络请求时弹出的Dialog
    /**
     * These four values are read from SPUtils once, when the activity object is built, so this
     * instance never sees a value saved later.
     */
    private String token = SPUtils.getString("token", "");//登陆用户的token
    private String userName = SPUtils.getString("userName", "");//登陆用户的名字
    private String departName = SPUtils.getString("departName", "");//登陆用户的部门名字
    private String departId = SPUtils.getString("departId", "");//登陆用户的部门ID
    /**
     * Set to true here and again in showProcessDialog; onKeyDown holds back the back key only
     * while it is false.
     */
    private boolean isDialog = true;

    @Override
    protected void onError(Call call, Exception e, int requestId) {
        super.onError(call, e, requestId);
        Log.e("FeedbackWorkPlan", "失败！");
        // Dismissing here keeps a failed request from leaving the "正在提交" dialog on screen.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView and clears the shared edit flag as the
        // screen goes away.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false the back key is reported as not handled. Otherwise the edit flag
        // is cleared and the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            return false;
        }
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gives EventBus a DeptEvb subscriber on this registered object; the event itself is ignored.
     */
    @Subscribe
    public void getEventBus(DeptEvb mDeptEvb) {
    }

    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;//RecyclerView的adapter
    /**
     * Workflow nodes parsed from a code-219 reply; they become the rows of the approver picker.
     */
    private List<workfolwID> node_list = null;

    //显示流程的dialog（动态指定审批人的弹框）
    private void showProcessDialog() {
        // Builds and shows the approver picker. The list adapter is attached only after shown(),
        // which is enough because the confirm handler reads adapter.brands later, when it is
        // tapped.
        approvePeopleDialog = ApprovePeopleDialog.Builder(GradeAddEdit.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", new ApprovePeopleDialog.onConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Holds one JSON object per workflow node, with an empty appUserId for
                        // nodes that have no chosen user.
                        JSONArray array = new JSONArray();//传到后台的参数
                        try {
                            for (int i = 0; i < adapter.brands.size(); i++) {
                                JSONObject mobj = new JSONObject();
                                mobj.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                                mobj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                                mobj.put("nodeName", adapter.brands.get(i).getNodeName());
                                mobj.put("nodeID", adapter.brands.get(i).getNodeID());
                                mobj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                                array.put(i, mobj);
                            }
                            // At least one node must have a user; otherwise nothing is posted and
                            // the dialog stays open with a toast.
                            boolean isok = false;
                            for (int i = 0; i < adapter.brands.size(); i++) {
                                if (adapter.brands.get(i).getAppUserID() != null) {
                                    isok = true;
                                    break;
                                }
                            }
                            if (isok) {
                                JSONObject object = new JSONObject();
                                object.put("token", SPUtils.getString("token", ""));
                                object.put("workFlowIdList", array);
                                // Sent as a JSON string with request id 4, and the dialog closes
                                // right after posting.
                                netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                                approvePeopleDialog.dismiss();
                            } else {
                                UIUtils.showToast("请至少选择一个动态审批人");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .setOnCancelClickListener("取消", new ApprovePeopleDialog.onCancelClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (approvePeopleDialog != null) {
                            approvePeopleDialog.dismiss();
                        }
                    }
                }).build()
                .shown();
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // Wraps node_list so the user can pick a person for each node in the dialog.
        adapter = new MyRecyclerViewAdapter(GradeAddEdit.this, node_list);//RecyclerView的adapter
        rvRecyclerView.setAdapter(adapter);//加载adapter
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));//设置显示的方式(系统封装的几种显示方式:GridLayoutManager,StaggeredGridLayoutManager,LinearLayoutManager)
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //工作流节点bean解析
    protected List<workfolwID> parseList1(String data) {
        // Maps the response data onto workfolw with GsonTools and returns its node list.
        List<workfolwID> mList;
        workfolw mbean = GsonTools.changeGsonToBean(data, workfolw.class);
        mList = mbean.getList();//相当于JSONObject中取其中的值
        return mList;
    }

    private OfficeSupBorrowApplyDetailBean officeSupBorrowEditData = null;
    /**
     * Set in initView from the intent. Its id identifies the record being scored on submit.
     */
    private MakeGradeBean detailBean;

    /**
     * Uses one item layout for every row; convert shows different labels and views depending on
     * the row's state.
     */
    public class ExamineAdapter extends BaseQuickAdapter<ExamineLevelInfoBean, AutoBaseViewHolder> {

        public ExamineAdapter() {
            super(R.layout.item_examine_detail_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder mHolder, ExamineLevelInfoBean itemInfo) {
            int pos = mHolder.getLayoutPosition();
            TitleLabelTextViewDetailItemGroup titleLayout = mHolder.getView(R.id.title_layout);
            LinearLayout title_bg = mHolder.getView(R.id.title_bg);
            // The section header appears only for rows with a non-empty title, which is the first
            // row of each part.
            if (itemInfo.getTitle()!=null&&!itemInfo.getTitle().equals("")) {
                title_bg.setVisibility(View.VISIBLE);

                titleLayout.setTitleText(itemInfo.getTitle());
            } else {
                title_bg.setVisibility(View.GONE);
            }

            TextView content = mHolder.getView(com.yc.m3u8.R.id.content);
            TextView scoreTxt = mHolder.getView(R.id.score_layout);
            LinearLayout scoreLayouts = mHolder.getView(R.id.scoreLayout);
            TextViewDetailItemGroup fistItem = mHolder.getView(R.id.item_name_layout);
            TextViewDetailItemGroup timItem = mHolder.getView(R.id.item_type_layout);
            TextViewDetailItemGroup itemStandard = mHolder.getView(R.id.item_standard_layout);
            TextViewDetailItemGroup descripItem = mHolder.getView(R.id.item_des_layout);
            TextViewDetailItemGroup scoreLayout = mHolder.getView(R.id.scorelayout);

            // State 1 hides the score block and prints the part-one values one per line with
            // labels chosen by index. A newline goes between values but not after the last one, so
            // eight values give eight lines.
            if (itemInfo.getState() == 1) {
                content.setVisibility(View.VISIBLE);
                scoreLayouts.setVisibility(View.GONE);
                //指标内容设置
                StringBuffer mValue = new StringBuffer();
                for (int i = 0; i < itemInfo.getItemParam().size(); i++) {
                    if (i == 0) {
                        mValue.append("学历:" + itemInfo.getItemParam().get(i));
                    } else if (i == 1) {
                        mValue.append("工作经验:" + itemInfo.getItemParam().get(i));
                    } else if (i == 2) {
                        mValue.append("专业:" + itemInfo.getItemParam().get(i));
                    } else if (i == 3) {
                        mValue.append("职称/资格证书:" + itemInfo.getItemParam().get(i));
                    } else if (i == 4) {
                        mValue.append("合理化建议:" + itemInfo.getItemParam().get(i));
                    } else if (i == 5) {
                        mValue.append("知识分享:" + itemInfo.getItemParam().get(i));
                    } else if (i == 6) {
                        mValue.append("公司荣誉:" + itemInfo.getItemParam().get(i));
                    } else if (i == 7) {
                        mValue.append("绩效考核:" + itemInfo.getItemParam().get(i));
                    }
                    if (i != itemInfo.getItemParam().size()-1){
                        mValue.append("\n");
                    }
                }

                content.setText(mValue.toString());
            } else {
                // States 2 to 4 fill the same detail views with labels for knowledge, ability and
                // skill. Only state 4 also shows the certification-basis item.
                if (itemInfo.getState() == 2) {
                    content.setVisibility(View.GONE);
                    scoreLayouts.setVisibility(View.VISIBLE);
                    fistItem.setLeftText("知识分类:");
                    fistItem.setRightText(itemInfo.getItemName());

                    timItem.setLeftText("说明:");
                    timItem.setRightText(itemInfo.getTiemType());
                    itemStandard.setLeftText("知识标准:");
                    itemStandard.setRightText(itemInfo.getStandard());

                    scoreLayout.setLeftText("满分:");
                    scoreLayout.setRightText(itemInfo.getFullScore() + "分");

                    scoreTxt.setText(!itemInfo.getScore().equals("") ? "得分：" + itemInfo.getScore() + "分" : "得分：");
                } else if (itemInfo.getState() == 3) {
                    content.setVisibility(View.GONE);
                    scoreLayouts.setVisibility(View.VISIBLE);
                    fistItem.setLeftText("核心能力:");

                    fistItem.setRightText(itemInfo.getItemName());
                    timItem.setLeftText("定义:");

                    timItem.setRightText(itemInfo.getTiemType());
                    itemStandard.setLeftText("能力标准:");

                    itemStandard.setRightText(itemInfo.getStandard());
                    scoreLayout.setLeftText("满分:");

                    scoreLayout.setRightText(itemInfo.getFullScore() + "分");

                    scoreTxt.setText(!itemInfo.getScore().equals("") ? "得分：" + itemInfo.getScore() + "分" : "得分：");
                } else if (itemInfo.getState() == 4) {
                    content.setVisibility(View.GONE);
                    scoreLayouts.setVisibility(View.VISIBLE);
                    descripItem.setVisibility(View.VISIBLE);
                    fistItem.setLeftText("行为模块:");

                    fistItem.setRightText(itemInfo.getItemName());
                    timItem.setLeftText("工作内容:");

                    timItem.setRightText(itemInfo.getTiemType());
                    itemStandard.setLeftText("行为标准:");

                    itemStandard.setRightText(itemInfo.getStandard());
                    descripItem.setLeftText("认证依据:");
                    descripItem.setRightText(itemInfo.getDescription());
                    scoreLayout.setLeftText("满分:");

                    scoreLayout.setRightText(itemInfo.getFullScore() + "分");

                    scoreTxt.setText(!itemInfo.getScore().equals("") ? "得分：" + itemInfo.getScore() + "分" : "得分：");
                }
            }

            ItemGroup score_nomber_layout = mHolder.getView(R.id.score_nomber_layout);
            // Opens a numeric keyboard with a decimal point but no sign flag, so a minus sign
            // cannot be typed.
            score_nomber_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            score_nomber_layout.setVisibility(View.VISIBLE);
            scoreTxt.setVisibility(View.GONE);
            // Each change is written into this row's bean, so submit and setScore read scores from
            // the adapter data, not from the views.
            score_nomber_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // Empty input or a lone "." is ignored: the previous scoreEdit stays and the
                    // total is not refreshed.
                    if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                        // With a full score of "10": typing "12" resets the box to "10" and stores
                        // "10"; "7.5" is stored as typed; "0" stores "0.00". The total is then
                        // recomputed.
                        if (Double.valueOf(s.toString()) > Double.valueOf(itemInfo.getFullScore())) {
                            score_nomber_layout.setText(itemInfo.getFullScore());
                            itemInfo.setScoreEdit(itemInfo.getFullScore());
                        } else if (Double.valueOf(s.toString()) > 0 && Double.valueOf(s.toString()) <= Double.valueOf(itemInfo.getFullScore())) {
                            itemInfo.setScoreEdit(s.toString());
                        } else {
                            itemInfo.setScoreEdit("0.00");
                        }
                        setScore();
                    }
                }
            });

        }

    }
}
