/*
 * Shows a scoring form for one trainee, filled from the MasterDtBean passed in the intent under
 * detailBean, and submits the mentor's marks and written remarks to the server. setData builds ten
 * fixed scoring items in three weighted groups and gives them to KhAdapter. Each item's score
 * field writes the typed value back into its item and calls setTScore, which re-sums the total
 * into tScore. saveScore later reads that same item list and tScore, checks that every item and
 * remark is filled, and posts them. Server replies come back to onResponse keyed by the id each
 * request was sent under (3 save, 4 delete or revoke, 5 attachments, 6 approval details), and code
 * 103 sends the user to login. A header menu built in initPopupWindow offers edit, revoke or
 * delete depending on type and ApplyState.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StudentEvauationItem;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * BaseActivity supplies netHelper and viewHelper and delivers each request's result to onResponse
 * or onError with the integer id the request was sent under.
 */
public class StudentEvaluationEdit extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.txt_grade_one)
    TextViewDetailItemGroup txt_grade_one;
    @BindView(R.id.txt_grade_two)
    TextViewDetailItemGroup txt_grade_two;
    @BindView(R.id.txt_grade_three)
    TextViewDetailItemGroup txt_grade_three;
    @BindView(R.id.tsgin_layout)
    TextViewItemGroup tsgin_layout;
    @BindView(R.id.tscore_layout)
    TextViewDetailItemGroup tscore_layout;
    @BindView(R.id.you_layout)
    EditTextItemGroup you_layout;
    @BindView(R.id.lieshi_layout)
    EditTextItemGroup lieshi_layout;
    @BindView(R.id.yijian_layout)
    EditTextItemGroup yijian_layout;
    @BindView(R.id.comment_layout)
    EditTextItemGroup comment_layout;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;

    private int index = 1;

    private LoadingDialog mLoadingDialog;
    /**
     * ID, type, ApplyState and workflowid start as empty strings so the equals checks in onClick
     * and initPopupWindow never run on null. With these defaults no menu branch matches and
     * onResume skips the approval fetch.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Holds the total of all item scores as text with two decimals. setTScore writes it and
     * saveScore sends it as totalScore; it stays "0" until a score field changes.
     */
    private String tScore = "0";//总分
    /**
     * Null means the menu has not been built yet or was dismissed by a touch, so the next
     * getPopupWindow call builds a fresh one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private MasterDtBean detailBean = null;
    /**
     * Read once when the activity object is created. saveScore and the menu requests use this
     * copy, while the URL builders and getDetailData read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * The adapter's data list is the only place typed scores are kept: setTScore sums it and
     * saveScore reads each item's score from it.
     */
    private KhAdapter khAdapter;
    @BindView(R.id.mRecyclerViewKh)
    RecyclerView mRecyclerView;

    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private String attachId = "";
    /**
     * Replaced by the parsed attachment list in the reply to request 5. Its size decides whether
     * fileinfo_layout is shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private LinearLayout isShowView;
    private boolean isOpen;
    private ImageView downInImage;//鼠标向下
    private ImageView upInImage;//鼠标向上
    private LinearLayout layout_info;//上半部分布局
    private LinearLayout layout_details;//下半部分布局
    private ImageView image;
    /**
     * Gates update(), which changes the attachment and arrow views only when this is true.
     */
    private boolean isShow = false;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("学员考评新增");
        khAdapter = new KhAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(khAdapter);

        // This is null if the caller passed no detailBean extra, and then initData leaves the form
        // empty.
        detailBean = (MasterDtBean) getIntent().getSerializableExtra("detailBean");

        left_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);

        // These two views are not @BindView fields and come from viewHelper instead. They must be
        // looked up here before any reply handler or click case touches them.
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        initData();
    }

    /**
     * Fills the header from detailBean and then builds the scoring items. With no detailBean,
     * nothing is shown and no items are created.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(StudentEvaluationEdit.this, "");
            head_view_layout.setNameText("学员姓名：" + detailBean.getEmployeeName());
            head_view_layout.setDeptText("部门：" + detailBean.getDepartName());
            tsgin_layout.setText(detailBean.getMentorEmplName());//老师
            //考核项目
            setData();
        }
    }


    /**
     * Builds the fixed list of ten scoring items and replaces the adapter's data with it. Each
     * item's itemSort, "1" to "10", picks its server field in saveScore, and its tiemType must
     * match the text checked there, or the empty-score check for that item is skipped. Score "10"
     * is each item's cap, used both in the input hint and to clamp typed values. Items 1, 5 and 8
     * carry a group title, which KhAdapter shows as a header above that row; the other items have
     * an empty or unset title.
     */
    public void setData() {
        // The three grade bands are fixed text; nothing here assigns a band from the computed
        // total.
        txt_grade_one.setRightText("初等≤60分");
        txt_grade_two.setRightText("60分<中等≤80分");
        txt_grade_three.setRightText("80分<高等≤100分");
        List<StudentEvauationItem> list = new ArrayList<>();

        StudentEvauationItem  bean1= new StudentEvauationItem();
        bean1.setTitle("考核维度：工作业绩评价（40%）");
        bean1.setItemName("工作成效1（10分）");
        bean1.setTiemType("工作成效1");
        bean1.setItemSort("1");
        // Each standard is three score bands joined by newlines and shown as one multi-line text
        // in the item row.
        StringBuffer buffer11 = new StringBuffer();
        buffer11.append("1.因个人原因未能全部完成工作任务或完成质量较低；培养计划事项完成率低于80%；[1-3分]");buffer11.append("\n");
        buffer11.append("2.基本完成导师布置的工作任务，交付质量合格；培养计划事项完成率80%<目标完成率≤100%；[4-8分]");buffer11.append("\n");
        buffer11.append("3.高质量全部完成工作任务，个人业绩突出；培养计划事项完成率100%；[9-10分]");
        bean1.setStandard(buffer11.toString());
        bean1.setScore("10");
        bean1.setState(1);
        list.add(bean1);

        StudentEvauationItem  bean2= new StudentEvauationItem();
        bean2.setTitle("");
        bean2.setItemName("工作成效2（10分）");
        bean2.setTiemType("工作成效2");
        bean2.setItemSort("2");
        StringBuffer buffer22 = new StringBuffer();
        buffer22.append("1.实习期后不能较难独立开展工作；[1-3分]");buffer22.append("\n");
        buffer22.append("2.实习期后能独立承担部分较难工作；[4-8分]");buffer22.append("\n");
        buffer22.append("3.实习期后能独立承担较重工作；[9-10分]");
        bean2.setStandard(buffer22.toString());
        bean2.setScore("10");
        bean1.setState(1);
        list.add(bean2);

        StudentEvauationItem  bean3= new StudentEvauationItem();
        bean3.setTitle("");
        bean3.setItemName("创新思维（10分）");
        bean3.setTiemType("创新思维");
        bean3.setItemSort("3");
        StringBuffer buffer3 = new StringBuffer();
        buffer3.append("1.被动学习，缺少创新思考，对新事物、新观点有疑虑；[1-3分]");buffer3.append("\n");
        buffer3.append("2.有一定的学习创新倾向，对新事物、新观点具有高度的好奇心；[4-8分]");buffer3.append("\n");
        buffer3.append("3.具备主动的学习意识与创新意愿，在部门工作中产出明显的创新性的思路、方案；[9-10分]");
        bean3.setStandard(buffer3.toString());
        bean3.setScore("10");
        list.add(bean3);

        StudentEvauationItem  bean4= new StudentEvauationItem();
        bean4.setItemName("客户视角（10分）");
        bean4.setTiemType("客户视角");
        bean4.setItemSort("4");
        StringBuffer buffer44 = new StringBuffer();
        buffer44.append("1.缺乏客户思维，很少能站在客户的角度思考问题，自说自话、自我封闭；[1-3分]");buffer44.append("\n");
        buffer44.append("2.有一定的客户思维，能站在客户的视角有效的改善自己的工作质量；[4-8分]");buffer44.append("\n");
        buffer44.append("3.具备敏锐的客户思维，能积极把握客户动向、超前预判，交付出让大多数人都满意的工作成果；[9-10分]");
        bean4.setStandard(buffer44.toString());
        bean4.setScore("10");
        list.add(bean4);

        //行为能力评价
        StudentEvauationItem  bean5= new StudentEvauationItem();
        bean5.setTitle("考核维度：行为能力评价（30%）");
        bean5.setItemName("职业素养（10分）");
        bean5.setTiemType("职业素养");
        bean5.setItemSort("5");
        StringBuffer buffer55 = new StringBuffer();
        buffer55.append("1.缺乏职业素养，缺乏责任感，没有团队意识和集体意识；[1-3分]");buffer55.append("\n");
        buffer55.append("2.职业素养基本合格，有一定的责任感，重视集体利益；[4-8分]");buffer55.append("\n");
        buffer55.append("3.具备较高的职业素养，通用和专业技能过硬，能较为出色的完成工作任务；[9-10分]");
        bean5.setStandard(buffer55.toString());
        bean5.setScore("10");
        list.add(bean5);

        StudentEvauationItem  bean6= new StudentEvauationItem();
        bean6.setTitle("");
        bean6.setItemName("工作态度（10分）");
        bean6.setTiemType("工作态度");
        bean6.setItemSort("6");
        StringBuffer buffer6 = new StringBuffer();
        buffer6.append("1.工作态度不认真，消极怠工，出现重大违纪现象；[1-3分]");buffer6.append("\n");
        buffer6.append("2.工作态度比较积极，能主动承担工作任务，有责任感，无重大违纪现象；[4-8分]");buffer6.append("\n");
        buffer6.append("3.工作态度非常积极，领导安排的工作能第一时间反馈，热爱自己的本职工作，乐于钻研；无任何违纪现象；[9-10分]");
        bean6.setStandard(buffer6.toString());
        bean6.setState(1);
        bean6.setScore("10");
        list.add(bean6);

        StudentEvauationItem  bean7= new StudentEvauationItem();
        bean7.setTitle("");
        bean7.setItemName("自驱力（10分）");
        bean7.setTiemType("自驱力");
        bean7.setItemSort("7");
        StringBuffer buffer7 = new StringBuffer();
        buffer7.append("1.缺乏自驱力，从不主动学习；[1-3分]");buffer7.append("\n");
        buffer7.append("2.有一定的自驱力，积极向上，钻研业务、爱好学习；[4-8分]");buffer7.append("\n");
        buffer7.append("3.具备较强的自驱力，勇于突破自己，敢于挑战更高的目标；[9-10分]");
        bean7.setStandard(buffer7.toString());
        bean7.setScore("10");
        list.add(bean7);

//        领导潜质
        StudentEvauationItem  bean8= new StudentEvauationItem();
        bean8.setTitle("考核维度：领导潜质（30%）");
        bean8.setItemName("组织决策能力（10分）");
        bean8.setTiemType("组织决策能力");
        bean8.setItemSort("8");
        StringBuffer buffer8 = new StringBuffer();
        buffer8.append("1.缺乏组织与决策的能力，工作较为被动，不太有自己的主见；[1-3分]");buffer8.append("\n");
        buffer8.append("2.有一定的组织能力，能独立承担一些基本的工作，一般的事情能自我决断；[4-8分]");buffer8.append("\n");
        buffer8.append("3.具备较高的组织决策能力，能完全独立完成部门工作，某些事能做到精准决策；[9-10分]");
        bean8.setStandard(buffer8.toString());
        bean8.setScore("10");
        list.add(bean8);

        StudentEvauationItem  bean9= new StudentEvauationItem();
        bean9.setTitle("");
        bean9.setItemName("资源调度能力（10分）");
        bean9.setTiemType("资源调度能力");
        bean9.setItemSort("9");
        StringBuffer buffer9 = new StringBuffer();
        buffer9.append("1.缺乏资源调度的能力，不太能协同他人完成工作；[1-3分]");buffer9.append("\n");
        buffer9.append("2.具备一定的资源调度能力，能协同领导、协调同事共同达成工作目标；[4-8分]");buffer9.append("\n");
        buffer9.append("3.具备较高的资源调度能力，能及时高效的协同团队完成工作任务；[9-10分]");
        bean9.setStandard(buffer9.toString());
        bean9.setScore("10");
        list.add(bean9);

        StudentEvauationItem bean10 = new StudentEvauationItem();
        bean10.setTitle("");
        bean10.setItemName("规划领导能力（10分）");
        bean10.setTiemType("规划领导能力");
        bean10.setItemSort("10");
        StringBuffer buffer10 = new StringBuffer();
        buffer10.append("1.缺乏规划领导能力，工作中经常依赖他人；[1-3分]");buffer10.append("\n");
        buffer10.append("2.具备一定的规划与领导能力，能自己规划自己的工作，并能帮助他人；[4-8分]");buffer10.append("\n");
        buffer10.append("3.具备较高的规划领导能力，能对部门工作提出自己的见解，能领导团队达成工作目标；[9-10分]");
        bean10.setStandard(buffer10.toString());
        bean10.setScore("10");
        list.add(bean10);

        // setNewData replaces rather than appends, so calling setData again resets every typed
        // score with fresh items.
        khAdapter.setNewData(list);
    }


    /**
     * Fetches the attachment list for attachId. The reply arrives as request 5, whose handler
     * fills fileList. If checkUrl rejects the URL, nothing is sent.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds a GET URL by appending the stored token and workflowid as query parameters to the
     * approval-detail base address. With an empty workflowid the parameter is sent with no value.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String params = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return params;
    }

    /**
     * The reply arrives as request 6, and its handler in onResponse acts only on failure codes.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    /**
     * Follows the same pattern as getApprovalUrl, with attachId as the query parameter.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String params = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return params;
    }
    /**
     * Parses the reply body into an FIleMsgBean and returns its file list. The request 5 handler
     * casts the result to a list of FileMsg.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean fileBean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        return fileBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        return GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
    }

    /**
     * Handles taps for every view that has this activity as its click listener; initView registers
     * the back bar and the submit button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_look_evaluate_btn:
                Bundle bundle1 = new Bundle();
                bundle1.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle1);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                saveScore();
                break;
            case R.id.right_bar_ll://点击菜单栏
                // The menu opens only for type "6" or ApplyState "2", "4", "5" or "6"; any other
                // state ignores the tap. initPopupWindow checks the same values in the same order
                // to choose its buttons.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4")) {
                    getPopupWindow();
                } else if (ApplyState.equals("2")) {
                    getPopupWindow();
                } else if (ApplyState.equals("5")) {
                    getPopupWindow();
                } else if (ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            // Expands the upper info block. The attachment block is shown only when fileList holds
            // at least one file, and the two arrows swap so only the collapse arrow is visible.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                this.downInImage.setVisibility(View.GONE);
                this.upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the info and attachment blocks together and restores the top margin of the
            // approval view.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                this.downInImage.setVisibility(View.VISIBLE);
                this.upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    /**
     * Collects the evaluation and posts it as request 3. The fixed fields go into params first,
     * then each adapter item adds its score under a server key chosen by its itemSort. An item
     * whose score is still empty, or an empty remark field, shows a toast and returns before
     * anything is sent, so only the first problem is reported. Once the request is sent, a loading
     * dialog is shown; the id 3 branches of onResponse and onError dismiss it.
     */
    private void saveScore() {
        HashMap params = new HashMap<>();
        params.put("token", token);
        // Needs detailBean to be set, because the position, record, mentor, employee and
        // department ids all come from it.
        params.put("positionID", detailBean.getPositionID());
        // This is whatever setTScore last wrote, formatted with two decimals, for example "85.50".
        params.put("totalScore", tScore);//总分
        params.put("tlaID", detailBean.getId());//实习记录表ID
        params.put("evaluateMentorID", detailBean.getMentorEmplID());
        params.put("emplID",   detailBean.getEmplID());
        params.put("departID",   detailBean.getDepartID());//	部门ID
        params.put("comment",   comment_layout.getText());//	综合评语
        params.put("suggestions",   yijian_layout.getText());//	改进建议
        params.put("inferiority",   lieshi_layout.getText());//	劣势
        params.put("advantage",   you_layout.getText());//	优势
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        // Walks every item in adapter order; if two items shared an itemSort, the later value
        // would overwrite the earlier one under the same key.
        if(khAdapter.getData().size()>0){
            for (int i = 0; i <khAdapter .getData().size(); i++) {
                StudentEvauationItem item = khAdapter.getData().get(i);
                // itemSort must be an integer string: a non-number throws here, and a number
                // outside 1 to 10 matches no case, so that item is neither checked nor sent.
                switch (Integer.parseInt(item.getItemSort())) {
                    case 1://工作成效1
                        // The empty-score check applies only when tiemType matches the expected
                        // text, but the score is put into params either way. A field that has been
                        // edited and then cleared stores "0.00", so it passes this check.
                        if (item.getTiemType().equals("工作成效1")) {
                            if (item.getScoreEdit().equals("")) {
                                UIUtils.showToast("考核项目：" + item.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("workEffectScore1", item.getScoreEdit());
                        break;
                    case 2://工作成效2
                        if (item.getTiemType().equals("工作成效2")) {
                            if (item.getScoreEdit().equals("")) {
                                UIUtils.showToast("考核项目：" + item.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("workEffectScore2", item.getScoreEdit());
                        break;
                    case 3://	创新思维
                        if (item.getTiemType().equals("创新思维")) {
                            if (item.getScoreEdit().equals("")) {
                                UIUtils.showToast("考核项目：" + item.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("innovationScore", item.getScoreEdit());
                        break;
                    case 4://客户视角
                        if (item.getTiemType().equals("客户视角")) {
                            if (item.getScoreEdit().equals("")) {
                                UIUtils.showToast("考核项目：" + item.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("customerPerspecScore", item.getScoreEdit());
                        break;
                    case 5://职业素养
                        if (item.getTiemType().equals("职业素养")) {
                            if (item.getScoreEdit().equals("")) {
                                UIUtils.showToast("考核项目：" + item.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("professionCompetScore", item.getScoreEdit());
                        break;
                    case 6://工作态度
                        if (item.getTiemType().equals("工作态度")) {
                            if (item.getScoreEdit().equals("")) {
                                UIUtils.showToast("考核项目：" + item.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("workingAttitudeScore", item.getScoreEdit());
                        break;
                    case 7://自驱力
                        if (item.getTiemType().equals("自驱力")) {
                            if (item.getScoreEdit().equals("")) {
                                UIUtils.showToast("考核项目：" + item.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("selfDriveScore", item.getScoreEdit());
                        break;
                    case 8://组织决策能力
                        if (item.getTiemType().equals("组织决策能力")) {
                            if (item.getScoreEdit().equals("")) {
                                UIUtils.showToast("考核项目：" + item.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("orgSkillScore", item.getScoreEdit());
                        break;
                    case 9://资源调度能力
                        if (item.getTiemType().equals("资源调度能力")) {
                            if (item.getScoreEdit().equals("")) {
                                UIUtils.showToast("考核项目：" + item.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("resCapacityScore", item.getScoreEdit());
                        break;
                    case 10://规划领导能力
                        if (item.getTiemType().equals("规划领导能力")) {
                            if (item.getScoreEdit().equals("")) {
                                UIUtils.showToast("考核项目：" + item.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("planAbilityScore", item.getScoreEdit());
                        break;
                }
            }
        }

        // The four remark fields are checked after the scores, in the order advantage,
        // inferiority, suggestions, comment, so the toast names the first empty one.
        if(you_layout.getText().equals("")){
            UIUtils.showToast("优势不能为空");
            return;
        }
        if(lieshi_layout.getText().equals("")){
            UIUtils.showToast("劣势不能为空");
            return;
        }
        if(yijian_layout.getText().equals("")){
            UIUtils.showToast("改进建议不能为空");
            return;
        }
        if(comment_layout.getText().equals("")){
            UIUtils.showToast("综合评语不能为空");
            return;
        }

        // The request is sent before the dialog is created, and the dialog reference is kept so
        // the id 3 branches of onResponse and onError can close it.
        netHelper.postRequest(3, HttpManager.saveEmplEvaluate, params, null);
        mLoadingDialog = new LoadingDialog(StudentEvaluationEdit.this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_student_evaluation_record_edit;
    }

    /**
     * Request 210 is the edit screen started from the menu, and -1 is RESULT_OK. A successful edit
     * therefore closes this screen too and passes RESULT_OK back to its caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 210:
                if (-1 == resultCode) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
        }
    }

    /**
     * Requests one evaluation's details by ID. The reply arrives under the id passed in as
     * HTTP_TYPE, so the caller chooses which onResponse branch handles it.
     */
    private void getDetailData(int HTTP_TYPE) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("id", ID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(HTTP_TYPE, HttpManager.getTeacherLeadApprenticeEmplEvaluateDetail, params, null);
    }


    /**
     * Every getOrPostRequest call here passes this null as its body, and all of their data is in
     * the URL.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Dispatches each reply by the id its request was sent under. Most branches treat 200 as
     * success and 103 as an expired login, which shows a toast, closes every tracked activity and
     * opens LoginActivity. Other codes usually show the server message and close this screen.
     */
    @Override
    protected void onResponse(BaseResponse baseResponse, int resultId) {
        super.onResponse(baseResponse, resultId);
        switch (resultId) {
            // On 200 only initData runs, which fills the form from detailBean; the reply body is
            // read but not kept.
            case 1:
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    initData();
                } else if (baseResponse.getCode()==103){
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            // On 200 the server message is shown and the approval details are fetched again as
            // request 6.
            case 2:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    getApprovalData();
                } else if (baseResponse.getCode()==103){
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            // Approval replies are checked only for failure, so a 200 reply changes nothing on
            // screen here.
            case 6:
                if (baseResponse.getCode() != 200) {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // The dialog is closed before the code is examined, so it never stays up whatever the
            // outcome. A 200 sets RESULT_OK so the opening screen can tell the evaluation was
            // saved.
            case 3:
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode()==103){
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            // Handles the reply to a delete or revoke from the menu. Unlike the other branches, a
            // non-200 code other than 103 does not close the screen here.
            case 4:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(StudentEvaluationEdit.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // The parsed list replaces fileList before update() runs, because update reads its
            // size.
            case 5:
                if (baseResponse.getCode() == 200) {

                    fileList = (List<FileMsg>) parseList(baseResponse.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(baseResponse.getDes());
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Refreshes the approval details when an UpdateInfo event with isUpdate set arrives and a
     * workflowid is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo update) {
        if (update.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * When isShow is set, shows the attachment block only if files exist and hides both arrows, so
     * the info block can no longer be expanded or collapsed.
     */
    public void update() {
        if (isShow) {
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            this.downInImage.setVisibility(View.GONE);
            this.upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    /**
     * Sums every item's total score and shows it with two decimals. For example, items totalling
     * 85.5 give "85.50" both in tscore_layout, with the points suffix, and in tScore for
     * saveScore.
     */
    private void setTScore(){
        DecimalFormat df   = new DecimalFormat("0.00");
        Double totalScore=0.00;
        totalScore= khAdapter.getData().stream().mapToDouble(StudentEvauationItem::getTotalScore).sum();
        tscore_layout.setRightText(df.format(totalScore) + "分");
        tScore=df.format(totalScore);
    }

    /**
     * Re-fetches approval details each time the screen returns to the foreground, but only when a
     * login token is stored and a workflowid is known.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (TextUtils.isEmpty(workflowid)) {
            } else {
                getApprovalData();

            }
        }
    }

    /**
     * A failed save (id 3) must still close the loading dialog that saveScore opened.
     */
    @Override
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        if (resultId == 3 && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Reuses the menu if one is already built. The x offset lines up the popup's right edge with
     * the bar's: for example, a 120 px bar and a 300 px wide popup give -180.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the header menu, chooses which buttons appear from type and ApplyState, wires their
     * actions, and shows it. The last constructor argument makes the popup focusable.
     */
    protected void initPopupWindow() {
        @SuppressLint("InflateParams") final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // A touch that reaches the menu's root view dismisses the menu and clears popupWindow, so
        // the next open builds it again.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Each state keeps a different subset of the buttons and relabels some. Type "6" keeps one
        // delete button, ApplyState "2" keeps revoke, "4" keeps edit, revoke and delete, "5" keeps
        // delete, and "6" keeps edit and delete. Labels, not button ids, decide what the user
        // sees, so button_edit may read as delete or revoke.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        // Opens the edit screen for request 210, passing detailBean. onActivityResult closes this
        // screen if that edit succeeds.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                BaseApplication.isEditData = true;
                Intent intent = new Intent(StudentEvaluationEdit.this, ZhongrXApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);

            }
        });
        // For type "6" this button deletes by ID through getUrl3; otherwise it revokes the
        // workflow by workflowid through getUrl2. Both ask for confirmation first and send request
        // 4.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(StudentEvaluationEdit.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v2 -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(StudentEvaluationEdit.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v2 -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        // Always deletes by ID after confirmation, sent as request 4 like the other menu actions.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(StudentEvaluationEdit.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v2 -> {
                        })
                        .build()
                        .shown();
            }
        });
        // The menu is shown right after it is built, so the first tap both creates and displays
        // it.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Binds each StudentEvauationItem to a row and keeps the typed score in that item, so the
     * adapter's data list doubles as the form's state.
     */
    public class KhAdapter extends BaseQuickAdapter<StudentEvauationItem, AutoBaseViewHolder> {

        public KhAdapter() {
            super(R.layout.item_student_evaluation_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StudentEvauationItem item) {
            TitleLabelTextViewDetailItemGroup title_layout = helper.getView(R.id.title_layout);
            LinearLayout title_bg = helper.getView(R.id.title_bg);
            LinearLayout scoreLayout = helper.getView(R.id.scoreLayout);
            scoreLayout.setVisibility(View.VISIBLE);
            // A header row appears only for items with a non-empty title, which in setData marks
            // the first item of each group.
            if (item.getTitle() != null && !item.getTitle().equals("")) {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getTitle());
            } else {
                title_bg.setVisibility(View.GONE);
            }
            TextViewDetailItemGroup item_name_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_standard_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_standard_layout);
            TextViewDetailItemGroup scorelayout = (TextViewDetailItemGroup) helper.getView(R.id.scorelayout);
            ItemGroup score_layout = (ItemGroup) helper.getView(R.id.score_layout);
            item_name_layout.setRightText(item.getItemName());
            item_standard_layout.setRightText(item.getStandard());
            // The read-only score row is hidden, and the editable score field is used in its
            // place.
            scorelayout.setVisibility(View.GONE);
            // The hint shows the item's cap, the same value the listener below clamps to.
            score_layout.setHint("请输入分数(满分" + item.getScore() + "分)");
            // Allows digits with an optional decimal point, so values such as "7.5" can be typed.
            score_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            score_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable e) {
                    // An empty field or a lone "." cannot be parsed by Double.valueOf, so both
                    // count as zero and store "0.00".
                    if(!e.toString().equals("") && !e.toString().equals(".")){
                        // Values above the cap are replaced by the cap: with a cap of "10", typing
                        // "12" puts "10" back into the field and stores "10". Values up to the cap
                        // are stored exactly as typed.
                        if (Double.valueOf(e.toString()) > Double.valueOf(item.getScore())) {
                            score_layout.setText(item.getScore());
                            item.setScoreEdit(item.getScore());
                        }else {
                            item.setScoreEdit(e.toString());
                        }
                    }else {
                        item.setScoreEdit("0.00");
                    }
                    // The total is recomputed on every change, so tScore follows each edit.
                    setTScore();
                }
            });
        }
    }


}
