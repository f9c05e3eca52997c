/*
 * Screen for filling in, editing and submitting an employee's 转正试岗（技能） assessment form, which
 * includes a list of per-employee score rows. initView binds the views and registers for EventBus
 * picker results. It then either copies an EmplNoSkillInfoBean from the intent, when
 * BaseApplication.isEditData is set, or requests the user's own data, while editType decides which
 * review fields show and what can be edited. Every network reply arrives in onResponse, keyed by
 * the numeric id the request was sent with, and employee picks come back through getEventBus.
 * submitData validates the form, flattens the rows to JSON and posts or uploads it; a 219 reply
 * opens an approver dialog whose confirm sends request 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.zz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.zr.zz.bean.EmplItemScoreInfo;
import com.dalvoto.manage.ui.activity.oa.zr.zz.bean.EmplNoSkillInfoBean;
import com.dalvoto.manage.ui.activity.oa.zr.zz.bean.TeacherLeadsBean;
import com.dalvoto.manage.ui.activity.oa.zr.zz.bean.TryPerforBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**转正试岗（技能）*/
public class EmplZZSkillAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.entry_layout)
    TextViewItemGroup entry_layout;
    @BindView(R.id.position_layout)
    TextViewItemGroup position_layout;
    @BindView(R.id.perfor_layout)
    TextViewItemGroup perfor_layout;
    @BindView(R.id.sdt_layout)
    TextViewItemGroup sdt_layout;
    @BindView(R.id.iszjzd_layout)
    TextViewItemGroup iszjzd_layout;
    @BindView(R.id.isxc_layout)
    TextViewItemGroup isxc_layout;
    @BindView(R.id.current_sequence_layout)
    TextViewItemGroup current_sequence_layout;
    @BindView(R.id.current_zhilei_layout)
    TextViewItemGroup current_zhilei_layout;
    @BindView(R.id.current_zhiji_layout)
    TextViewItemGroup current_zhiji_layout;
    @BindView(R.id.current_zhideng_layout)
    TextViewItemGroup current_zhideng_layout;
    @BindView(R.id.change_sequence_layout)
    TextViewItemGroup change_sequence_layout;
    @BindView(R.id.change_zhilei_layout)
    TextViewItemGroup change_zhilei_layout;
    @BindView(R.id.change_zhiji_layout)
    TextViewItemGroup change_zhiji_layout;
    @BindView(R.id.change_zhideng_layout)
    TextViewItemGroup change_zhideng_layout;
    @BindView(R.id.other_layout)
    EditTextItemGroup other_layout;
    @BindView(R.id.reamrk_layout)
    EditTextItemGroup reamrk_layout;
    @BindView(R.id.edit_type_layout)
    LinearLayout edit_type_layout;//部分选项layout
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;//添加明细按钮
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;//明细
    @BindView(R.id.tjf_layout)
    TextViewItemGroup tjf_layout;//推荐分
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;


    private List<FileInfoBean> fileList = new ArrayList<>(); //初始存放图片的地址
    private FileInfoBean infoBean = null;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    /**
     * Holds the detail rows. Its data list is what submitData serializes, and the row listeners,
     * the delete button and the picker results all edit that list in place.
     */
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter; //转正试岗（技能）

    /**
     * Option lists from replies 6, 7, 9 and 10, for the sequence, category, rank and grade pickers
     * in that order. Each is replaced whenever its list is loaded again.
     */
    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;

    private String ID = "";
    /**
     * Comma-joined JSON objects of the detail rows, rebuilt on each submit and sent as
     * emplTurnZSkillDetailsStr.
     */
    private String childList = "";
    private BaseQuickAdapter mAdapter;
    /**
     * Created and shown after a submit request is sent. It is dismissed on a network error, on a
     * 219 reply, or on another non-success code.
     */
    private Dialog mLoadingDialog;
    private ArrayList<String> mAlbumFiles = new ArrayList<>(); //图片
    /**
     * Starts true and is set true again whenever the approver dialog opens. It turns false only
     * after reply 4 succeeds, just before finish, and onKeyDown then returns false for the back
     * key.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private MyRecyclerViewAdapter adapter;
    /**
     * Set only in edit mode, from the editData intent extra. submitData reads its id whenever
     * isEditData is true, so edit mode needs that extra.
     */
    private EmplNoSkillInfoBean detailBean=null;
    /**
     * These are read from shared preferences once, when the activity object is constructed. Later
     * changes to the stored values are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Must be non-empty before the position list can be requested through change_position_layout.
     */
    private String departId = "";
    private String usertId = "";
    private TextView time_tv,depart_ev,empl_tv,state_tv;
    private Double totalPrice = 0.0;
    private Employee employee = null;
    private InterView interView = null;
    private String itemType = "0";//0主表 1明细
    /**
     * Row index of the detail row whose name picker was opened last. The "00" picker event and
     * reply 11 both write into that row.
     */
    private int position;
    /**
     * "1" is the applicant mode, where review fields are hidden and the application text is
     * editable. Any other value passed in the editType extra shows the review fields and locks the
     * row scores.
     */
    private String editType = "1"; //默认全部可编辑
    /**
     * Ids of the new sequence, category, rank and grade, in that order. A level can be picked only
     * after every level above it is set, and picking a different value at a level clears the ids
     * below it.
     */
    private String type1Id = "";//新岗
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";

    private String newpositionId = "";
    private String oldDepartID = "";
    private String perforId = "";
    private String sdtId = "";
    /**
     * Pre-change level ids, taken from detailBean in edit mode or from reply 3 in add mode, and
     * posted unchanged on submit.
     */
    private String oldPosGradeID = "";
    private String oldPosRankID = "";
    private String oldPosSequenceID = "";
    private String oldPosTypeID = "";
    private String oldPositionID = "";
    private String yjziUserID = "";
    private String sdtUserID = "";
    private String zysyUserID = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_skill_zz_edit;
    }

    @Override
    protected void initView() {
        // Binding must come before any use of the bound fields below. The EventBus registration
        // pairs with the unregister in onDestroy and lets the picker screens deliver ShareUserEvb
        // results to getEventBus.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        title_tv.setTextSize(16);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        Intent intent = getIntent();
        // Without this extra, editType stays "1".
        if (getIntent().hasExtra("editType")) {
            editType = intent.getStringExtra("editType");
        }
        // These header views are not bound through ButterKnife, so they are looked up through
        // viewHelper. They are filled with today's date from UIUtils.getCurDate(2) and with the
        // user and department names read from preferences.
        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);

        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        //设置布局管理器
        HashMap<String, Integer> map = new HashMap<>();
        // Zero top and bottom spacing for the item decoration added between detail rows.
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);

        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        /*添加分割线*/
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        // Turns off the row list's own nested scrolling inside the page.
        mRecyclerView.setNestedScrollingEnabled(false);

        // A global flag set outside this screen selects edit mode. This screen clears it on back,
        // on a successful submit and in onDestroy.
        if (BaseApplication.isEditData) {
            title_tv.setText("员工转正试岗考核表(技能)编辑");
            if (getIntent().hasExtra("editData")) {
                // Edit mode copies every stored value into the layouts and id fields, so the form
                // can be resubmitted without touching the pickers.
                detailBean = (EmplNoSkillInfoBean) getIntent().getSerializableExtra("editData");
                iszjzd_layout.setText(detailBean.getIsChangeLevelText());//转职等
                isxc_layout.setText(detailBean.getIsChangeWagesText());//薪酬变动
                //员工信息
                position_layout.setText(detailBean.getPositionName());
                entry_layout.setText(detailBean.getEntryDate());
                //员工绩效
                perfor_layout.setText(detailBean.getTitle());
                perforId = detailBean.getPerformanceID();
                //转职前岗位
                current_sequence_layout.setText(detailBean.getOldPosSequenceName());
                current_zhilei_layout.setText(detailBean.getOldPosTypeName());
                current_zhiji_layout.setText(detailBean.getOldPosRankName());
                current_zhideng_layout.setText(detailBean.getOldPosGradeName());
                perforId = detailBean.getPerformanceID();
                sdtId = detailBean.getTlaID();
                oldPosGradeID = detailBean.getOldPosGradeID();
                oldPosRankID = detailBean.getOldPosRankID();
                oldPosSequenceID = detailBean.getOldPosSequenceID();
                oldPosTypeID = detailBean.getOldPosTypeID();

                // Prefilling the new level ids keeps the stored choice valid for the submit
                // checks. It also lets the lower pickers open without reselecting the upper
                // levels.
                type1Id = detailBean.getNewPosSequenceID();
                type2Id = detailBean.getNewPosTypeID();
                type3Id = detailBean.getNewPosRankID();
                type4Id = detailBean.getNewPosGradeID();
                change_sequence_layout.setText(detailBean.getNewPosSequenceName());
                change_zhilei_layout.setText(detailBean.getNewPosTypeName());
                change_zhiji_layout.setText(detailBean.getNewPosRankName());
                change_zhideng_layout.setText(detailBean.getNewPosGradeName());

                // The bean's rows become the adapter's data, so later edits and deletions act on
                // them.
                fixedPos_Finalize_Adapter.setNewData(detailBean.getEmplTurnZSkillDetails());
                other_layout.setText(detailBean.getContent());//本人申请说明
                // Attachments are fetched only when the stored attach id is non-empty. getAttachId
                // must return a string here, since equals is called on it.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());//附件
                }
            }
        } else {
            title_tv.setText("员工转正试岗考核表(技能)");
            // Add mode fills the fields asynchronously. Response 3 fills position, entry date and
            // current levels. Response 2 fills perfor_layout, response 5 sdt_layout.
            getUserInfo(emplId, 3);
            // getUserPerforInfo sends searchTeacherLeadsApprentice as request 5, and
            // getUserSdtInfo sends searchTryCheck as request 2. The three replies may arrive in
            // any order, because each one fills only its own fields.
            getUserPerforInfo(emplId);
            getUserSdtInfo(emplId);
        }

        //事件处理
        iszjzd_layout.setItemOnClickListener(this);
        // Four layouts get this activity as their item listener here, and onItemClick tells them
        // apart by view id.
        isxc_layout.setItemOnClickListener(this);
        change_zhiji_layout.setItemOnClickListener(this);
        change_zhideng_layout.setItemOnClickListener(this);

        // Applicant mode hides the choice fields, the review block, the remark and tjf_layout, and
        // leaves the application text and the file editor usable.
        if (editType.equals("1")) {
            iszjzd_layout.setVisibility(View.GONE);
            isxc_layout.setVisibility(View.GONE);

            perfor_layout.setBackgroundStroke("null");
            perfor_layout.setVisibilityLine(false);

            edit_type_layout.setVisibility(View.GONE);
            reamrk_layout.setVisibility(View.GONE);
            tjf_layout.setVisibility(View.GONE);

            other_layout.isEditable(true);
        } else {
            other_layout.isEditable(false);

            iszjzd_layout.setVisibility(View.VISIBLE);
            isxc_layout.setVisibility(View.VISIBLE);

            perfor_layout.setBackgroundStroke("top");
            perfor_layout.setVisibilityLine(true);

            edit_type_layout.setVisibility(View.VISIBLE);
            tjf_layout.setVisibility(View.VISIBLE);
            file_edit_layout.setVisibility(View.GONE);
            tjf_layout.setText("60");
        }

    }

    /**
     * Handles the back bar, submit and add-row clicks by view id.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the global edit flag before closing means the next opening of this
                // screen starts in add mode, unless the caller sets the flag again.
                BaseApplication.isEditData=false;
                finish();
                break;
            case R.id.work_feedback_submit_btn://提交
                submitData();
                break;
            case R.id.add_line://添加明细
                // A new row has every field set to an empty string, and submitData relies on that.
                // An empty emplID blocks the submit, and empty scores are sent as "0".
                EmplItemScoreInfo info = new EmplItemScoreInfo();
                info.setPositionEval("");
                info.setEmplID("");
                info.setEmployeeNO("");
                info.setProfessionalQuality("");
                info.setEmplTurnZID("");
                info.setTotalScore("");
                info.setSortNo("");
                info.setEmplName("");
                info.setPositionCtrl("");
                fixedPos_Finalize_Adapter.addData(info);
                break;
        }
    }

    /**
     * Routes item-group clicks by view id. Employee pickers open SelectMuiltEmplListActivity with
     * a NUMBER tag that returns in the ShareUserEvb. Yes/no choices write straight into the
     * layout's text view. Each level picker requests its option list only when every level above
     * it is chosen.
     */
    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.yj_name_layout://员工绩效
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                // NUMBER "00" is the same tag the detail row picker uses, so getEventBus applies
                // this pick to the row at position.
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.sdt_name_layout://师带徒
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "11");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.iszjzd_layout:
                // The chosen 是 or 否 text goes into the layout's text view. submitData later maps
                // it to "1" or "0".
                UIUtils.showSelectDialog(this, UIUtils.getCustomDiaLog(new String[]{"是", "否"}), iszjzd_layout.getTextView());
                break;
            case R.id.isxc_layout:
                UIUtils.showSelectDialog(this, UIUtils.getCustomDiaLog(new String[]{"是", "否"}), isxc_layout.getTextView());
                break;
            case R.id.change_dept_layout://部门
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.change_position_layout://调后岗位
                if (departId.equals("")) {
                    UIUtils.showToast("请选择部门");
                    return;
                }
                // Requests the department's positions, sent with request id 2.
                getDetailData(2);
                break;
            // Each level list goes out with its own request id (6, 7, 9 or 10), passing the id of
            // the level above. The reply opens the picker in onResponse.
            case R.id.change_sequence_layout:
                //岗位序列LIST
                netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0"), getParameter(), null);
                break;
            case R.id.change_zhilei_layout:
                // The checks run from the top level down, so the first missing level is the one
                // reported.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                    return;
                }
                //岗位类别LIST
                netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token, type1Id), getParameter(), null);
                break;
            case R.id.change_zhiji_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                    return;
                }
                if (type2Id.equals("")) {
                    UIUtils.showToast("请选择职类");
                    return;
                }
                //岗位职级LIST
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                break;
            case R.id.change_zhideng_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                    return;
                }
                if (type2Id.equals("")) {
                    UIUtils.showToast("请选择职类");
                    return;
                }
                if (type3Id.equals("")) {
                    UIUtils.showToast("请选择职级");
                    return;
                }
                //岗位职等LIST
                netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), getParameter(), null);
                break;
            case R.id.zysy_name_layout://ZYSY评价人
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "22");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
        }
    }

    /*转正试岗（技能）数据提交*/
    private void submitData() {
        // Works in order: required-field checks, row checks, row JSON, then the form keys and the
        // request. Every failed check shows a toast and returns before anything is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        boolean valid = true;
        try {
            // The application text is required in both modes.
            if (other_layout.getText().equals("")) {
                UIUtils.showToast("请输入本人申请说明");
                return;
            }
            // The two yes/no choices are required only in review mode.
            if (!editType.equals("1")) {
                if (iszjzd_layout.getText().equals("")) {
                    UIUtils.showToast("请选择是否变更职级职等");
                    return;
                }
                if (isxc_layout.getText().equals("")) {
                    UIUtils.showToast("是否变更薪酬");
                    return;
                }
                // When the level change is 是, all four new levels must show text.
                if (iszjzd_layout.getText().equals("是")){
                    if (change_sequence_layout.getText().equals("")){
                        UIUtils.showToast("请选择变更后岗位序列");
                        return;
                    }
                    if (change_zhilei_layout.getText().equals("")){
                        UIUtils.showToast("请选择变更后职类");
                        return;
                    }
                    if (change_zhiji_layout.getText().equals("")){
                        UIUtils.showToast("请选择变更后职级");
                        return;
                    }
                    if (change_zhideng_layout.getText().equals("")){
                        UIUtils.showToast("请选择变更后职等");
                        return;
                    }
                }

            }

            if (valid) {
                // At least one row is required, and each row must carry an employee id. Toasts
                // number rows from 1, so a missing name in the second row reports 明细（2）.
                if (fixedPos_Finalize_Adapter.getItemCount() != 0) {
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        if (fixedPos_Finalize_Adapter.getData().get(i).getEmplID().equals("")) {
                            valid = false;
                            UIUtils.showToast("明细（" + (i+ 1)+ "）请选择员工姓名");
                            return;
                        }
                    }
                } else {
                    valid = false;
                    UIUtils.showToast("请添加明细信息");
                    return;
                }
            }

            //明细数据
            childList = "";
            // childList was emptied just above, so a retried submit does not append to the
            // previous rows. With no rows it would stay empty.
            if (valid && fixedPos_Finalize_Adapter.getData().size() > 0) {
                for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                    EmplItemScoreInfo entry = fixedPos_Finalize_Adapter.getData().get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("employeeNO", entry.getEmployeeNO());
                    // Empty scores are sent as "0" and other text is sent as typed. For example, a
                    // row with positionEval "" and totalScore "85.0" yields positionEval "0" and
                    // totalScore "85.0". The ids and employee number are sent raw.
                    jsonObject.put("positionEval", entry.getPositionEval().equals("")? "0":entry.getPositionEval()); //岗前培训考核
                    jsonObject.put("emplID", entry.getEmplID());
                    jsonObject.put("professionalQuality", entry.getProfessionalQuality().equals("")? "0":entry.getProfessionalQuality()); //自主练习考核
                    jsonObject.put("positionCtrl", entry.getPositionCtrl().equals("")? "0":entry.getPositionCtrl()); //实操考核
                    jsonObject.put("totalScore", entry.getTotalScore().equals("")? "0":entry.getTotalScore()); //总分
                    childList += jsonObject.toString();
                    // The comma goes only between objects, so two rows give {...},{...} with no
                    // surrounding brackets.
                    if (i != fixedPos_Finalize_Adapter.getData().size()- 1) {
                        childList += ",";
                    }
                }
            }

            if (valid) {
                map.put("emplTurnZSkillDetailsStr", childList);
                map.put("performanceID", perforId); //员工绩效
                // 是 maps to "1", and 否 or empty text maps to "0". Any other text leaves the key
                // out of the map. isChangeWages below follows the same rule.
                if (iszjzd_layout.getText().equals("是")) {
                    map.put("isChangeLevel", "1"); //是否变更职级职等 1：是；0：否
                } else if (iszjzd_layout.getText().equals("否")||iszjzd_layout.getText().equals("")) {
                    map.put("isChangeLevel", "0"); //是否变更职级职等 1：是；0：否
                }

                if (isxc_layout.getText().equals("是")) {
                    map.put("isChangeWages", "1"); //是否变更薪酬 1：是；0：否
                } else if (isxc_layout.getText().equals("否")||isxc_layout.getText().equals("")) {
                    map.put("isChangeWages", "0"); //是否变更薪酬 1：是；0：否
                }

                // The new level ids are sent whatever the level-change choice is, holding whatever
                // the prefill or the pickers left in them, which may be empty.
                map.put("newPosGradeID",type4Id);//变更后职等
                map.put("newPosRankID",type3Id);//变更后职级
                map.put("newPosSequenceID",type1Id);//变更后序列
                map.put("newPosTypeID",type2Id);//变更后职类
                map.put("oldPosGradeID",oldPosGradeID); //变更前职等
                map.put("oldPosRankID",oldPosRankID); //变更前职级
                map.put("oldPosSequenceID",oldPosSequenceID);//变更前序列
                map.put("oldPosTypeID",oldPosTypeID); //变更前职类
                map.put("content",other_layout.getText());//本人申请说明
                //上传附件
                mAlbumFiles.clear();
                // Only entries from the image and file lists whose id is empty are collected for
                // upload. Entries that already carry an id are skipped.
                int count4 = file_edit_layout.getImgMsgList().size();
                if (count4 > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {//水印拍照
                        if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                        }
                    }
                }
                int count5 = file_edit_layout.getFileMsgList().size();
                if (count5 > 0) {//文件选择
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                        }
                    }
                }
                //判断修改还是添加对应着提交接口
                if (BaseApplication.isEditData) {
                    // Edit mode targets the update endpoint with the stored record id, and add
                    // mode targets the add endpoint with an empty id. Without new files the map
                    // goes through postRequest as request 1; otherwise the same map and the file
                    // paths go through upLoadImageToServer.
                    map.put("id", detailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateEmplTurnZSkill, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateEmplTurnZSkill, map, mAlbumFiles);//上传图片
                    }
                } else {
                    map.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addEmplTurnZSkill, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addEmplTurnZSkill,map, mAlbumFiles);//上传图片
                    }
                }
                // The loading dialog is created only after the request has been started.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
            }

        } catch (JSONException e) {
            // A JSONException while building the rows ends the submit with only a stack trace. No
            // request is sent, because the map is posted after the row loop.
            e.printStackTrace();
        }
    }

    /**
     * The level list requests pass this value as their parameter, so they carry null.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Switches on the id each request was sent with. Code 200 means success. Code 103 closes every
     * activity through ActivityCollector and opens LoginActivity. Code 219 carries a workflow node
     * list that opens the approver dialog.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            // Cases 0 and 1 share handling; submitData's postRequest calls use id 1.
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    BaseApplication.isEditData=false;
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//流程提示，选择审核人
                    UIUtils.showToast(response.getDes());
                    //流程意见
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    // node_list must be set before showProcessDialog runs, because it builds the
                    // dialog's adapter from this list.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Only this branch re-enables submit. On 219 the loading dialog is dismissed
                    // before the approver dialog is shown.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2://员工绩效/SDT
                if (response.getCode() == 200) {
                    // Carries the searchTryCheck reply from getUserSdtInfo and also any reply to
                    // getDetailData. It is parsed as TryPerforBean to fill perfor_layout and
                    // perforId.
                    TryPerforBean query = response.getJsonToEntityClass(TryPerforBean.class, response);
                    perfor_layout.setText(query.getTitle());
                    perforId = query.getId();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//流程提示，选择审核人
                    UIUtils.showToast(response.getDes());
                    //流程意见
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }
                break;
            case 3://获取用户个人信息
                if (response.getCode() == 200) {//刷新数据
                    // Add-mode prefill for the logged-in user. It shows the current position,
                    // entry date and levels, keeps their ids as the old levels, and copies the
                    // sequence and category into the new levels.
                    employee = response.getDataBean(Employee.class);
                    position_layout.setText(employee.getPositionName());
                    entry_layout.setText(employee.getEntryDate());//入职时间
                    current_sequence_layout.setText(employee.getPosSequenceName());//当前序列
                    current_zhilei_layout.setText(employee.getPosTypeName());//当前职类
                    current_zhiji_layout.setText(employee.getPosRankName());//当前职级
                    current_zhideng_layout.setText(employee.getPosGradeName());//当前职等
                    usertId = employee.getId();

                    oldDepartID = employee.getDepartID();//原部门ID
                    oldPosGradeID = employee.getPosGradeID();//原职等ID
                    oldPosRankID = employee.getPosRankID();//原职级ID
                    oldPosSequenceID = employee.getPosSequenceID();//原序列ID
                    oldPosTypeID = employee.getPosTypeID();//原职类ID
                    oldPositionID = employee.getPositionID();//原岗位ID

                    // With type1Id and type2Id already set, the rank picker can open without a
                    // sequence or category pick, and only rank and grade still need choosing.
                    type1Id = employee.getPosSequenceID();//新序列ID
                    type2Id = employee.getPosTypeID();//新职类ID
                    change_sequence_layout.setText(employee.getPosSequenceName());//变动岗位序列
                    change_zhilei_layout.setText(employee.getPosTypeName());//变动岗位职类
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//流程提示，选择审核人
                    UIUtils.showToast(response.getDes());
                    //流程意见
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4://员工提交
                if (response.getCode() == 200) {
                    // Once the approver picks are accepted, the form closes with RESULT_OK, the
                    // same as a direct success.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//流程提示，选择审核人
                    UIUtils.showToast(response.getDes());
                    //流程意见
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }

                break;
            case 5://师带徒
                if (response.getCode() == 200) {
                    // Carries the searchTeacherLeadsApprentice reply from getUserPerforInfo: the
                    // serial number is shown in sdt_layout and the record id is kept in sdtId.
                    // Codes other than 200 and 103 leave the field as it is.
                    TeacherLeadsBean query = response.getJsonToEntityClass(TeacherLeadsBean.class, response);
                    sdt_layout.setText(query.getSerialNum());
                    sdtId = query.getId();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                break;
            case 6://岗位序列列表
                if (response.getCode() == 200) {
                    // An empty list means nothing is configured, so the picker is not opened and a
                    // toast asks for an administrator. Cases 7, 9 and 10 follow the same pattern.
                    politlistData = parsePoliticalTypeLists(response.getData());
                    if (politlistData.size() > 0) {
                        // The type argument, 1 to 4, tells setOption which level id to set and
                        // which lower levels to clear.
                        setOption(politlistData, change_sequence_layout.getTextView(), 1);
                    } else {
                        UIUtils.showToast("请管理员配置序列");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 7://职类列表
                if (response.getCode() == 200) {
                    politlist1Data = parsePoliticalTypeLists(response.getData());
                    if (politlist1Data.size() > 0) {
                        setOption(politlist1Data, change_zhilei_layout.getTextView(), 2);
                    } else {
                        UIUtils.showToast("请管理员配置职类");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 9://职级列表
                if (response.getCode() == 200) {
                    politlist2Data = parsePoliticalTypeLists(response.getData());
                    if (politlist2Data.size() > 0) {
                        setOption(politlist2Data, change_zhiji_layout.getTextView(), 3);
                    } else {
                        UIUtils.showToast("请管理员配置职级");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 10://职等列表
                if (response.getCode() == 200) {
                    politlist3Data = parsePoliticalTypeLists(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data, change_zhideng_layout.getTextView(), 4);
                    } else {
                        UIUtils.showToast("请管理员配置职等");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 11://刷新明细员工资料
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                    // Writes the name, id and employee number into the row at position, which was
                    // set when that row's name picker was opened. Only that row is rebound.
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplName(employee.getEmplName());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplID(employee.getId());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmployeeNO(employee.getEmplNo());
                    fixedPos_Finalize_Adapter.notifyItemChanged(position);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//流程提示，选择审核人
                    UIUtils.showToast(response.getDes());
                    //流程意见
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

        }
    }

    /**
     * Single-column picker over position entries. It lists each entry's text, and on confirm
     * stores the chosen value in newpositionId and in the text view's hint, with the text as the
     * visible label.
     */
    public void setOptionPosition(List<FixedPosOrFinalizeBean> listData, final TextView textView) {
        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> cars = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(listData.get(i).getValue());
            bean.setValue(listData.get(i).getText());
            cars.add(bean);
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {

                newpositionId = cars.get(options1).getKey();
                textView.setHint(cars.get(options1).getKey());
                textView.setText(cars.get(options1).getValue());
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        /*一级选择器*/
        List<String> carBrands = new ArrayList<>();
        for (int i = 0; i < cars.size(); i++) {
            carBrands.add(cars.get(i).getValue());
        }
        pvOptions.setPicker(carBrands);
        if (!pvOptions.isShowing()) {
            //弹出选择器
            pvOptions.show();
        }
    }

    /*职位列表解析*/
    protected List<FixedPosOrFinalizeBean> parseList(String jsonString) {
        FixedPosOrFinalizeListBean fixedPosOrFinalizeListBean = GsonTools.changeGsonToBean(jsonString, FixedPosOrFinalizeListBean.class);
        List<FixedPosOrFinalizeBean> itemBeanList = fixedPosOrFinalizeListBean.getList();
        return itemBeanList;
    }

    /*岗位序列/职类/职级/职等列表解析*/
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String jsonString) {
        // The replies to all four level requests share one shape, so this single parser serves
        // cases 6, 7, 9 and 10.
        PoliticalTypeListBean bean = GsonTools.changeGsonToBean(jsonString, PoliticalTypeListBean.class);
        List<PoliticalTypeListBean.ListData> itemBeanList = bean.getList();
        return itemBeanList;
    }

    /*岗位序列/职类/职级/职等选择，上级变动时清空下级*/
    public void setOption(List<PoliticalTypeListBean.ListData> listData, final TextView textView, int type) {
        // Hides the keyboard, turns each item into a key/value pair (the value as key, the text as
        // label, sortNo as count), and shows the labels in a one-column picker.
        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> cars = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(listData.get(i).getValue());
            bean.setValue(listData.get(i).getText());
            bean.setCount(listData.get(i).getSortNo());
            cars.add(bean);
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                // Picking a different label at a level clears the ids and text of every lower
                // level and resets their hints, because those lists depend on the upper id. For
                // example, if the sequence shows A and B is chosen, category, rank and grade go
                // back to 请选择 and type2Id to type4Id become empty; choosing A again keeps them.
                if (type == 1) {
                    if (!textView.getText().toString().equals(cars.get(options1).getValue())){
                        type2Id = ""; //现职类
                        type3Id = "";//新职级
                        type4Id = "";
                        change_zhilei_layout.setText("");
                        change_zhilei_layout.setHint("请选择");
                        change_zhiji_layout.setText("");
                        change_zhiji_layout.setHint("请选择");
                        change_zhideng_layout.setText("");
                        change_zhideng_layout.setHint("请选择");
                    }
                    type1Id = cars.get(options1).getKey();
                    // The hint holds the chosen id and the text holds the label. Once text is set,
                    // Android does not display the hint.
                    textView.setHint(cars.get(options1).getKey());
                    textView.setText(cars.get(options1).getValue());
                } else if (type == 2) {
                    if (!textView.getText().toString().equals(cars.get(options1).getValue())){
                        type3Id = "";//新职级
                        type4Id = "";
                        change_zhiji_layout.setText("");
                        change_zhiji_layout.setHint("请选择");
                        change_zhideng_layout.setText("");
                        change_zhideng_layout.setHint("请选择");
                    }
                    type2Id = cars.get(options1).getKey();
                    textView.setHint(cars.get(options1).getKey());
                    textView.setText(cars.get(options1).getValue());
                } else if (type == 3) {
                    if (!textView.getText().toString().equals(cars.get(options1).getValue())){
                        type4Id = "";
                        change_zhideng_layout.setText("");
                        change_zhideng_layout.setHint("请选择");
                    }
                    type3Id = cars.get(options1).getKey();
                    textView.setHint(cars.get(options1).getKey());
                    textView.setText(cars.get(options1).getValue());
                } else if (type == 4) {
                    // Grade is the lowest level, so nothing below it is cleared.
                    type4Id = cars.get(options1).getKey();
                    textView.setHint(cars.get(options1).getKey());
                    textView.setText(cars.get(options1).getValue());
                }

        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        /*一级选择器*/
        List<String> carBrands = new ArrayList<>();
        for (int i = 0; i < cars.size(); i++) {
            carBrands.add(cars.get(i).getValue());
        }
        pvOptions.setPicker(carBrands);
        if (!pvOptions.isShowing()) {
            //弹出选择器
            pvOptions.show();
        }
    }

    private RecyclerView rvRecyclerView;

    /*显示dialog*/
    private void showProcessDialog() {
        // Builds and shows the approver dialog, then fills its list from node_list through a new
        // MyRecyclerViewAdapter. The confirm and cancel handlers read approvePeopleDialog and
        // adapter when clicked, and by then both fields are set.
        ApprovePeopleDialog builder = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {

                    //解析跳转数据
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // One JSON object per node, in list order. A null user is sent as an empty
                        // string, so nodes left without a person are still listed.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            if (adapter.brands.get(i).getAppUserID() == null) {
                                jsonObject.put("appUserId", "");
                            } else {
                                jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID());
                            }
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            // The body is a JSON string holding the token and the node array under
                            // workFlowIdList.
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
                            // The dialog closes only after the request is sent. On the toast path
                            // it stays open for more picks.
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
                })
                .build()
                .shown();
        approvePeopleDialog = builder;
        // Setting isDialog back to true restores the back-key path in onKeyDown that clears the
        // edit flag.
        isDialog = true;
        rvRecyclerView = builder.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Workflow nodes from the last 219 reply; the approver dialog's adapter is built on this list.
     */
    private List<com.dalvoto.manage.model.bean.OA.workfolwID> node_list;

    /**
     * Handles two result sources. Request 1024 with RESULT_OK returns picked files in
     * ResultPickFILE. Request 1 with result code 1004 returns photos in extra_result_items. Both
     * are handed to file_edit_layout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1024:
                if (resultCode == RESULT_OK) {
                    //文件返回
                    ArrayList mDataNote = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(mDataNote);
                }
                break;
        }
        if (resultCode == 1004) {//自带拍照
            if (requestCode == 1) {
                if (data != null) {
                    ArrayList images1 = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(images1);
                }
            }
        }
    }

    /**
     * Parses the data of a 219 reply into the workflow node list.
     */
    protected List<com.dalvoto.manage.model.bean.OA.workfolwID> parseList1(String jsonString) {
        workfolw dataBean = GsonTools.changeGsonToBean(jsonString, workfolw.class);
        List<com.dalvoto.manage.model.bean.OA.workfolwID> resultList = dataBean.getList();
        return resultList;
    }


    /*转正试岗（技能）*/
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<EmplItemScoreInfo, AutoBaseViewHolder> {

        /**
         * A non-static inner adapter that reads editType and writes through the activity's
         * fixedPos_Finalize_Adapter field, so it relies on initView having assigned that field.
         * Each row is inflated from item_empl_skill_exam_apply.
         */
        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_empl_skill_exam_apply);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, EmplItemScoreInfo item) {
            TextView txtTitle = (TextView) helper.getView(R.id.txtTitle);
            TextView deleteView = (TextView) helper.getView(R.id.deleteView);
            TextViewItemGroup txt_user_name = (TextViewItemGroup) helper.getView(R.id.txt_user_name);
            TextViewItemGroup txt_number_name = (TextViewItemGroup) helper.getView(R.id.txt_number_name);
            ItemGroup txt_position_kp = (ItemGroup) helper.getView(R.id.txt_position_kp);
            ItemGroup txt_position_sc = (ItemGroup) helper.getView(R.id.txt_position_sc);
            ItemGroup txt_zisy_score = (ItemGroup) helper.getView(R.id.txt_zisy_score);
            TextViewItemGroup txt_total_score = (TextViewItemGroup) helper.getView(R.id.txt_total_score);

            // Decimal number keyboards allow partial input such as ".", which the score sums below
            // have to tolerate.
            txt_position_kp.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            txt_position_sc.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            txt_zisy_score.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            // In review mode the scores are read-only and the delete button is disabled. Picking
            // an employee name stays available.
            if (!editType.equals("1")) {
                deleteView.setEnabled(false);
                txt_position_kp.isEditable(false);
                txt_position_sc.isEditable(false);
                txt_zisy_score.isEditable(false);
            }

            // Removes the row at its current layout position and rebinds the whole list, which
            // renumbers every title. For example, deleting row 2 of 3 makes the old row 3 show
            // 明细信息 (2).
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                }
            });

            // Titles count from 1, using the row's position at bind time.
            txtTitle.setText("明细信息 (" + (helper.getLayoutPosition() + 1) + ")");
            txtTitle.setTextSize(17);

            txt_user_name.setText(item.getEmplName());
            txt_number_name.setText(item.getEmployeeNO());
            txt_position_kp.setText(item.getPositionEval());
            txt_position_sc.setText(item.getPositionCtrl());
            txt_zisy_score.setText(item.getProfessionalQuality());
            txt_total_score.setText(item.getTotalScore());

            /*岗前培训*/
            txt_position_kp.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // Each of the three score listeners saves its own field, then recomputes the
                    // total from the three texts on screen and writes it to both the total view
                    // and the row. For example, 80, 12.5 and empty give 80.0 + 12.5 + 0.0 = 92.5,
                    // shown as "92.5". And 80, 10 and 5 give "95.0", because String.valueOf on a
                    // Double keeps the decimal.
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setPositionEval(s.toString());

                    String kpText = txt_position_kp.getText();
                    String scText = txt_position_sc.getText();
                    String zisyText = txt_zisy_score.getText();

                    Double kp = 0.00;
                    Double sc = 0.00;
                    Double zisy = 0.00;
                    Double total = 0.00;

                    // Empty text and a lone "." count as 0, because Double.valueOf throws
                    // NumberFormatException on them.
                    if (!kpText.equals("") && !kpText.equals(".")) {
                        kp = Double.valueOf(kpText);
                    }
                    if (!scText.equals("") && !scText.equals(".")) {
                        sc = Double.valueOf(scText);
                    }
                    if (!zisyText.equals("") && !zisyText.equals(".")) {
                        zisy = Double.valueOf(zisyText);
                    }
                    total = kp + sc + zisy;
                    txt_total_score.setText(String.valueOf(total));
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setTotalScore(String.valueOf(total));

                }
            });

            /*自主练习*/
            txt_zisy_score.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // Saves the 自主练习 score, then runs the same sum as the 岗前培训 listener.
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setProfessionalQuality(s.toString());

                    String kpText = txt_position_kp.getText();
                    String scText = txt_position_sc.getText();
                    String zisyText = txt_zisy_score.getText();

                    Double kp = 0.00;
                    Double sc = 0.00;
                    Double zisy = 0.00;
                    Double total = 0.00;

                    if (!kpText.equals("") && !kpText.equals(".")) {
                        kp = Double.valueOf(kpText);
                    }
                    if (!scText.equals("") && !scText.equals(".")) {
                        sc = Double.valueOf(scText);
                    }
                    if (!zisyText.equals("") && !zisyText.equals(".")) {
                        zisy = Double.valueOf(zisyText);
                    }
                    total = kp + sc + zisy;
                    txt_total_score.setText(String.valueOf(total));
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setTotalScore(String.valueOf(total));
                }
            });

            /*实操*/
            txt_position_sc.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // Saves the 实操 score, then runs the same sum as the other two listeners.
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setPositionCtrl(s.toString());

                    String kpText = txt_position_kp.getText();
                    String scText = txt_position_sc.getText();
                    String zisyText = txt_zisy_score.getText();

                    Double kp = 0.00;
                    Double sc = 0.00;
                    Double zisy = 0.00;
                    Double total = 0.00;

                    if (!kpText.equals("") && !kpText.equals(".")) {
                        kp = Double.valueOf(kpText);
                    }
                    if (!scText.equals("") && !scText.equals(".")) {
                        sc = Double.valueOf(scText);
                    }
                    if (!zisyText.equals("") && !zisyText.equals(".")) {
                        zisy = Double.valueOf(zisyText);
                    }
                    total = kp + sc + zisy;
                    txt_total_score.setText(String.valueOf(total));
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setTotalScore(String.valueOf(total));
                }
            });

            txt_user_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Records which row the picker is for. The pick returns as a ShareUserEvb with
                    // NUMBER "00".
                    position = helper.getLayoutPosition();
                    Bundle bundle = new Bundle();
                    bundle.putString("NUMBER", "00");
                    bundle.putString("role", "all'");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "0");
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });

        }
    }


    /**
     * A network failure only dismisses the loading dialog. The form keeps its input, so it can be
     * sent again.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Pairs with the register in initView, and clears the global edit flag so it is not left set
     * for the next screen that reads it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData=false;
    }

    /**
     * Requests the positions of departId, tagged with the id given, which onResponse switches on.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("deptId", departId);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getPosListByDeptId, map, null);
    }

    /**
     * Picker results arrive here, and results without a user name are ignored. Tag "00" fills the
     * row at position at once, then asks for the full employee record as request 11 to add the
     * employee number.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {
                fixedPos_Finalize_Adapter.getData().get(position).setEmplName(shareUserEvb.getUserName());
                fixedPos_Finalize_Adapter.getData().get(position).setEmplID(shareUserEvb.getUserId());
                fixedPos_Finalize_Adapter.notifyItemChanged(position);
                getUserInfo(shareUserEvb.getUserId(), 11);//刷新
            } else if (approvePeopleDialog != null && approvePeopleDialog.isShowing()) {
                // A pick from the approver dialog carries its node row as the number; the form's
                // own "11" and "22" picks cannot come while the dialog covers the form.
                adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
            }
        }
    }

    /**
     * Fetches one employee by id. backCode 3 is the add-mode prefill for the logged-in user, and
     * backCode 11 refreshes a detail row.
     */
    private void getUserInfo(String id, int backCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(backCode, HttpManager.GETEMPL_URL, map, null);
    }


    /**
     * Sent as request 5 to searchTeacherLeadsApprentice, so the reply lands in case 5 and fills
     * sdt_layout.
     */
    private void getUserPerforInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("emplID", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(5, HttpManager.searchTeacherLeadsApprentice, map, null);
    }

    /**
     * Sent as request 2 to searchTryCheck, so the reply lands in case 2 and fills perfor_layout.
     */
    private void getUserSdtInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("emplID", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(2, HttpManager.searchTryCheck, map, null);
    }

    /**
     * After a successful approver submission, isDialog is false and the back key returns false
     * without reaching the superclass. In every other case, keys go on to the superclass handling.
     */
    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键时的操作
            if (isDialog == false) {
                return false;
            }
            // Back that gets this far clears the global edit flag; other keys keep it.
            BaseApplication.isEditData=false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
