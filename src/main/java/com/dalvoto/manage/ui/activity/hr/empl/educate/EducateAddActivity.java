/*
 * Shows a form for adding or editing one education record of an employee, and submits it to the
 * server together with any newly attached images and files. initView wires up every row. When the
 * intent brings a non-empty eduId, it requests the record's detail, and onResponse fills the form
 * through initData. submitWorkPlan checks the fields in a fixed order, posts them with the new
 * attachments to the add or update URL, and shows a loading dialog. The field index links these
 * steps: 0 while adding, 1 once the detail was requested, 2 after an update was sent. onResponse
 * uses it to decide what a successful reply means.
 */
package com.dalvoto.manage.ui.activity.hr.empl.educate;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.vincent.filepicker.filter.entity.NormalFile;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Educate;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 教育经历新增、修改
 */
public class EducateAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * 学校名称
     */
    private EditText schoolname_et;
    /**
     * 专业学制
     */
    private TextView major_tv;
    private TextView required_tv;
    private ImageView major_iv;
    private EditText major_et;
    private TextView sys_tv;
    private TextView required_one;
    private ImageView sys_iv;
    private EditText sys_et;
    private LinearLayout major_sys_ll;
    private LinearLayout major_sys_ll_bottom;
    /**
     * 毕业类型
     */
    private LinearLayout gratype_ll;
    private TextView gratype_tv;
    private TextView required_two;
    private ImageView gratype_right_iv;
    private TextView gratype_right_tv;

    /**
     * 学历
     */
    private LinearLayout level_degree_ll;
    private LinearLayout level_degree_ll_bottom;
    private TextView level_tv;
    private TextView degree_tv;
    private TextView level_right_tv;
    private TextView degree_right_tv;
    private ImageView level_right_iv;
    private ImageView degree_right_iv;
    private LinearLayout level_ll;
    private LinearLayout degree_ll;
    /**
     * 是否最高学历
     */
    private LinearLayout highlevel_degree_ll_bottom;
    private LinearLayout highlevel_degree_ll;
    private TextView highlevel_tv;
    private TextView highdegree_tv;
    private TextView highlevel_right_tv;
    private TextView highdegree_right_tv;
    private ImageView highlevel_right_iv;
    private ImageView highdegree_right_iv;
    private LinearLayout highlevel_ll;
    private LinearLayout highdegree_ll;
    /**
     * 入学日期
     */
    private TextView startTime_tv;
    private TextView required_three;
    /**
     * 毕业日期
     */
    private TextView endTime_tv;
    private TextView required_four;
    /**
     * 备注
     */
    private TextView remark_tv;
    private ImageView remark_iv;
    private EditText remark_et;

    private Button submit_btn;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private BaseQuickAdapter mAdapter;
    /**
     * Paths of the attachments to upload with the next submit. Only files without a server id are
     * added.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private List<DiaLogBean> list = new ArrayList<>();
    /**
     * initView overwrites these three from the intent extras. emplId is the employee to add to,
     * eduId is the record to edit (empty for a new one), and type is sent unchanged on submit; a
     * type of "0" also relabels the button.
     */
    private String emplId = "";
    private String eduId = "";
    private String type = "";
    /**
     * Filled from the detail reply. It stays null while adding, and initData then does nothing.
     */
    private Educate educate = null;
    /**
     * 0 means add, 1 means the detail was requested (getDetailUrl sets it), and 2 means an update
     * was submitted. Nothing sets it back to 0, so after a detail request every submit goes to the
     * update URL with the record id.
     */
    private int index = 0;
    /**
     * Read once when the activity object is created. Only the education-list request uses this
     * copy; getDetailUrl and submitWorkPlan read the token again.
     */
    private String token = SPUtils.getString("token", "");
    //选择的图片
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private TextView required_five;
    private TextView required_six;
    private TextView required_seven;
    /**
     * Created in submitWorkPlan and null until the first submit. That is why the failure paths
     * check it before dismissing it.
     */
    private Dialog mLoadingDialog;


    /**
     * ButterKnife.bind in initView assigns these three, so they must stay non-private and are null
     * until that call.
     */
    TextViewItemGroup xueli_layout;//学历修改
    TextViewItemGroup xuewei_layout;//学位修改
    FileEditView file_edit_layout;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_empl_educate_add;
    }

    /**
     * The binding runs first because xueli_layout and xuewei_layout receive listeners further
     * down. eduId and type are compared right away, so the caller must put both into the extras,
     * with an empty eduId for a new record.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        emplId = intent.getExtras().getString("id");
        eduId = intent.getExtras().getString("eduId");
        type = intent.getExtras().getString("type");
        TextView title_tv;
        title_tv = viewHelper.getView(R.id.title_tv);
        if (!eduId.equals("")) {
            title_tv.setText("教育经历编辑");
        } else {
            title_tv.setText("教育经历新增");
        }

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        startTime_tv = viewHelper.getView(R.id.edu_add_starttime_tv);
        startTime_tv.setOnClickListener(this);

        endTime_tv = viewHelper.getView(R.id.edu_add_endtime_tv);
        endTime_tv.setOnClickListener(this);
        // Several rows reuse the same included layouts. Each child is therefore looked up inside
        // its row container; a plain findViewById on the activity would return the first matching
        // id in any row.
        major_sys_ll = findViewById(R.id.edu_major_shoolsys_lay).findViewById(R.id.common_input_two_ll);
        major_sys_ll.setOnClickListener(this);
        major_sys_ll.setVisibility(View.VISIBLE);
        major_iv = findViewById(R.id.edu_major_shoolsys_lay).findViewById(R.id.common_input_two_top_iv);
        major_iv.setImageResource(R.mipmap.midimage54);
        major_sys_ll_bottom = findViewById(R.id.edu_major_shoolsys_lay).findViewById(R.id.common_input_ll);
        // Shows the two-line variant of the shared input row and hides the single-line one, which
        // gives separate major and school-system inputs.
        major_sys_ll_bottom.setVisibility(View.GONE);
        sys_iv = findViewById(R.id.edu_major_shoolsys_lay).findViewById(R.id.common_input_two_bottom_iv);
        sys_iv.setImageResource(R.mipmap.midimage55);
        major_tv = findViewById(R.id.edu_major_shoolsys_lay).findViewById(R.id.common_input_two_top_tv);
        major_tv.setText("专业");
        required_tv = findViewById(R.id.edu_major_shoolsys_lay).findViewById(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
        sys_tv = findViewById(R.id.edu_major_shoolsys_lay).findViewById(R.id.common_input_two_bottom_tv);
        findViewById(R.id.edu_major_shoolsys_lay).findViewById(R.id.viewLine).setVisibility(View.GONE);
        sys_tv.setText("学制");
        required_one = findViewById(R.id.edu_major_shoolsys_lay).findViewById(R.id.required_two);
        required_one.setVisibility(View.VISIBLE);
        major_et = findViewById(R.id.edu_major_shoolsys_lay).findViewById(R.id.common_input_two_top_right_tv);
        UIUtils.setStrNum(this, 100,major_et);
        sys_et = findViewById(R.id.edu_major_shoolsys_lay).findViewById(R.id.common_input_two_bottom_right_tv);
        // The school system accepts digits only. submitWorkPlan still rejects it when empty.
        sys_et.setInputType(InputType.TYPE_CLASS_NUMBER);

        gratype_ll = findViewById(R.id.edu_gratype_lay).findViewById(R.id.common_select_ll);
        gratype_tv = findViewById(R.id.edu_gratype_lay).findViewById(R.id.common_select_tv);
        gratype_tv.setText("毕业类型");
        required_two = findViewById(R.id.edu_gratype_lay).findViewById(R.id.common_select_required_tv);
        required_two.setVisibility(View.VISIBLE);
        gratype_right_iv = findViewById(R.id.edu_gratype_lay).findViewById(R.id.common_select_iv);
        gratype_right_iv.setImageResource(R.mipmap.midimage56);
        gratype_right_tv = findViewById(R.id.edu_gratype_lay).findViewById(R.id.common_select_right_tv);
        // Graduation type offers two entries, key "0" for 毕业 and key "1" for 肄业. The dialog
        // receives gratype_right_tv as its target view.
        gratype_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<DiaLogBean> list = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    DiaLogBean dialogBean = new DiaLogBean();
                    if (i == 0) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("毕业");
                        dialogBean.setCount("");
                    } else {

                        dialogBean.setKey(i + "");
                        dialogBean.setValue("肄业");
                        dialogBean.setCount("");
                    }
                    list.add(dialogBean);
                }
                UIUtils.showSelectDialog(EducateAddActivity.this, list, gratype_right_tv);
            }
        });

        level_degree_ll = findViewById(R.id.edu_edulevel_degree_lay).findViewById(R.id.common_select_two_ll);
        level_degree_ll.setVisibility(View.VISIBLE);
        level_degree_ll.setOnClickListener(this);
        level_right_iv = findViewById(R.id.edu_edulevel_degree_lay).findViewById(R.id.common_select_two_top_iv);
        level_right_iv.setImageResource(R.mipmap.midimage57);
        level_degree_ll_bottom = findViewById(R.id.edu_edulevel_degree_lay).findViewById(R.id.common_select_ll);
        level_degree_ll_bottom.setVisibility(View.GONE);
        degree_right_iv = findViewById(R.id.edu_edulevel_degree_lay).findViewById(R.id.common_select_two_bottom_iv);
        degree_right_iv.setImageResource(R.mipmap.midimage58);
        level_tv = findViewById(R.id.edu_edulevel_degree_lay).findViewById(R.id.common_select_two_top_tv);
        level_tv.setText("学历");
        level_right_tv = findViewById(R.id.edu_edulevel_degree_lay).findViewById(R.id.common_select_two_top_right_tv);
        degree_tv = findViewById(R.id.edu_edulevel_degree_lay).findViewById(R.id.common_select_two_bottom_tv);
        findViewById(R.id.edu_edulevel_degree_lay).findViewById(R.id.two_bottom_line).setVisibility(View.GONE);
        degree_tv.setText("学位");
        degree_right_tv = findViewById(R.id.edu_edulevel_degree_lay).findViewById(R.id.common_select_two_bottom_right_tv);
        level_ll = findViewById(R.id.edu_edulevel_degree_lay).findViewById(R.id.common_select_two_top_ll);
        // Education level entries take the loop index as their key. For example, i = 4 gives key
        // "4" with the label 本科. This row targets level_right_tv, but the submit reads the level
        // from xueli_layout.
        level_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<DiaLogBean> list = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    DiaLogBean dialogBean = new DiaLogBean();
                    if (i == 0) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("初中及以下");
                        dialogBean.setCount("");
                    }
                    if (i == 1) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("高中");
                        dialogBean.setCount("");
                    }
                    if (i == 2) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("中专");
                        dialogBean.setCount("");
                    }
                    if (i == 3) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("大专");
                        dialogBean.setCount("");
                    }
                    if (i == 4) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("本科");
                        dialogBean.setCount("");
                    }
                    if (i == 5) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("硕士研究生");
                        dialogBean.setCount("");
                    }
                    if (i == 6) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("博士研究生");
                        dialogBean.setCount("");
                    }
                    list.add(dialogBean);
                }

                UIUtils.showSelectDialog(EducateAddActivity.this, list, level_right_tv);

            }
        });
        degree_ll = findViewById(R.id.edu_edulevel_degree_lay).findViewById(R.id.common_select_two_bottom_ll);
        degree_ll.setVisibility(View.VISIBLE);
        // Fixed degree entries with keys "0" to "3", shown for degree_right_tv. The same four
        // entries are built again in onItemClick for xuewei_layout.
        degree_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<DiaLogBean> list = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    DiaLogBean dialogBean = new DiaLogBean();
                    if (i == 0) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("学士");
                        dialogBean.setCount("");
                    }
                    if (i == 1) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("硕士");
                        dialogBean.setCount("");
                    }
                    if (i == 2) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("博士");
                        dialogBean.setCount("");
                    }
                    if (i == 3) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("其他");
                        dialogBean.setCount("");
                    }
                    list.add(dialogBean);
                }
                UIUtils.showSelectDialog(EducateAddActivity.this, list, degree_right_tv);

            }
        });

        highlevel_degree_ll = findViewById(R.id.edu_ishigh_level_degree_lay).findViewById(R.id.common_select_two_ll);
        highlevel_degree_ll.setOnClickListener(this);
        highlevel_degree_ll_bottom = findViewById(R.id.edu_ishigh_level_degree_lay).findViewById(R.id.common_select_ll);
        highlevel_degree_ll_bottom.setVisibility(View.GONE);
        highlevel_degree_ll.setVisibility(View.VISIBLE);
        highlevel_right_iv = findViewById(R.id.edu_ishigh_level_degree_lay).findViewById(R.id.common_select_two_bottom_iv);
        highlevel_right_iv.setImageResource(R.mipmap.midimage60);
        highdegree_right_iv = findViewById(R.id.edu_ishigh_level_degree_lay).findViewById(R.id.common_select_two_top_iv);
        highdegree_right_iv.setImageResource(R.mipmap.midimage60);
        highlevel_tv = findViewById(R.id.edu_ishigh_level_degree_lay).findViewById(R.id.common_select_two_top_tv);
        highlevel_tv.setText("是否最高学历");
        highlevel_right_tv = findViewById(R.id.edu_ishigh_level_degree_lay).findViewById(R.id.common_select_two_top_right_tv);
        highdegree_tv = findViewById(R.id.edu_ishigh_level_degree_lay).findViewById(R.id.common_select_two_bottom_tv);
        findViewById(R.id.edu_ishigh_level_degree_lay).findViewById(R.id.two_bottom_line).setVisibility(View.GONE);
        highdegree_tv.setText("是否最高学位");
        highdegree_right_tv = findViewById(R.id.edu_ishigh_level_degree_lay).findViewById(R.id.common_select_two_bottom_right_tv);
        // One yes/no list serves both the highest-level and the highest-degree rows: key "0" is 否
        // and key "1" is 是. It is built once, outside the listeners, so both dialogs share the
        // same entries.
        List<DiaLogBean> hlist = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            if (i == 0) {
                dialogBean.setKey(i + "");
                dialogBean.setValue("否");
                dialogBean.setCount("");
            } else {
                dialogBean.setKey(i + "");
                dialogBean.setValue("是");
                dialogBean.setCount("");
            }
            hlist.add(dialogBean);
        }
        highlevel_ll = findViewById(R.id.edu_ishigh_level_degree_lay).findViewById(R.id.common_select_two_top_ll);
        highlevel_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.showSelectDialog(EducateAddActivity.this, hlist, highlevel_right_tv);

            }
        });
        highdegree_ll = findViewById(R.id.edu_ishigh_level_degree_lay).findViewById(R.id.common_select_two_bottom_ll);
        highdegree_ll.setVisibility(View.VISIBLE);
        highdegree_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.showSelectDialog(EducateAddActivity.this, hlist, highdegree_right_tv);

            }
        });

        remark_tv = findViewById(R.id.edu_add_remark_lay).findViewById(R.id.common_add_title_tv);
        remark_tv.setText("备注");
        remark_et = findViewById(R.id.edu_add_remark_lay).findViewById(R.id.common_add_et);
        remark_et.setHint("请输入备注...");
        remark_iv = findViewById(R.id.edu_add_remark_lay).findViewById(R.id.common_add_left_iv);
        remark_iv.setImageResource(R.mipmap.midimage24);
        submit_btn = viewHelper.getView(R.id.edu_add_submit_btn);
        submit_btn.setOnClickListener(this);
        // Both item groups report clicks through onItemClick. This needs ButterKnife.bind at the
        // top of initView; without it these fields are null here.
        xueli_layout.setItemOnClickListener(this);
        xuewei_layout.setItemOnClickListener(this);
        schoolname_et = viewHelper.getView(R.id.edu_add_title_et);
        UIUtils.setStrNum(this, 50, schoolname_et);
        // Only relabels the submit button as save. The type value itself still goes out unchanged
        // with the submit.
        if (type.equals("0")) {
            submit_btn.setText("保存");
        }
        // Editing starts by fetching the record. The form stays empty until the reply arrives in
        // onResponse.
        if (!eduId.equals("")) {
            getDetailData();
        }

    }

    /**
     * Copies the loaded record into the form. Each select row shows the label as its text and
     * keeps the code in its hint, which is where submitWorkPlan reads codes from. Level and degree
     * go both to the two-line select rows and to xueli_layout and xuewei_layout, but only the last
     * two are submitted.
     */
    private void initData() {
        if (null != educate) {

            schoolname_et.setText(educate.getSchoolName());
            major_et.setText(educate.getMajor());
            sys_et.setText(educate.getSchoolSystem());
            gratype_right_tv.setText(educate.getGraducateType());
            gratype_right_tv.setHint(educate.getGraducateTypeCode());
            level_right_tv.setText(educate.getEduLevel());
            level_right_tv.setHint(educate.getEduLevelCode());
            degree_right_tv.setText(educate.getEduDegree());
            degree_right_tv.setHint(educate.getEduDegreeCode());
            highdegree_right_tv.setText(educate.getIsHightestEduDegree());
            highdegree_right_tv.setHint(educate.getIsHightestEduDegreeCode());
            xueli_layout.setText(educate.getEduLevel());
            xueli_layout.setHint(educate.getEduLevelCode());
            xuewei_layout.setText(educate.getEduDegree());
            xuewei_layout.setHint(educate.getEduDegreeCode());
            highlevel_right_tv.setText(educate.getIsHightestLevel());
            highlevel_right_tv.setHint(educate.getIsHightestLevelCode());
            startTime_tv.setText(educate.getStartDate());
            endTime_tv.setText(educate.getEndDate());
            remark_et.setText(educate.getRemark());
            // Existing attachments are fetched only when the record carries a non-empty attach id,
            // so getAttachId must not be null here.
            if (!educate.getAttachId().equals("")) {
                file_edit_layout.getAttachData(educate.getAttachId());
            }
        }
    }

    /**
     * Handles only the views registered with this activity as listener. Rows with their own
     * anonymous listeners never reach this method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_annex:
                // Reads educate, so it needs the detail reply to have arrived.
                if (!educate.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", educate.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }

                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.edu_add_starttime_tv:
                // Both dates use the same picker, which is given the TextView that shows the
                // chosen date.
                UIUtils.showShiftSelect(this, startTime_tv);
                break;
            case R.id.edu_add_endtime_tv:
                UIUtils.showShiftSelect(this, endTime_tv);
                break;
            case R.id.edu_add_submit_btn:
                submitWorkPlan();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null. Every request in this class passes this value, and because it is protected a
     * subclass can supply another.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Handles clicks coming from the file editor and the two item groups. The education-level
     * choices come from the server as request id 4, answered in onResponse. The degree choices are
     * a fixed list of four with keys "0" to "3".
     */
    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.xueli_layout:
                netHelper.getOrPostRequest(4, HttpManager.getEducationList(token), getParameter(), null);
                break;
            case R.id.xuewei_layout:
                List<DiaLogBean> xuewei_list = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    DiaLogBean dialogBean = new DiaLogBean();
                    if (i == 0) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("学士");
                        dialogBean.setCount("");
                    }
                    if (i == 1) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("硕士");
                        dialogBean.setCount("");
                    }
                    if (i == 2) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("博士");
                        dialogBean.setCount("");
                    }
                    if (i == 3) {
                        dialogBean.setKey(i + "");
                        dialogBean.setValue("其他");
                        dialogBean.setCount("");
                    }
                    xuewei_list.add(dialogBean);
                }
                UIUtils.showSelectDialog(this, xuewei_list, xuewei_layout.getTextView());
                break;
        }
    }

    /**
     * Returns early when checkUrl rejects the URL; otherwise it sends request id 1. onResponse
     * treats that reply as the detail because getDetailUrl has already set index to 1.
     */
    public void getDetailData() {
        if (!netHelper.checkUrl(getDetailUrl())) return;
        netHelper.getOrPostRequest(1, getDetailUrl(), getParameter(), null);
    }

    // 同时把 index 置为 1，表示当前为编辑模式
    protected String getDetailUrl() {
        index = 1;
        String token = SPUtils.getString("token", "");
        // Example: eduId "42" with token "t" gives EMPLEDUDETAIL_URL followed by "?token=t&id=42".
        return HttpManager.EMPLEDUDETAIL_URL + "?token=" + token + "&id=" + eduId;
    }


    /**
     * 提交
     */
    private void submitWorkPlan() {
        // Checks run in this order: school name, major, school system, graduation type, level,
        // degree, the two highest flags, start date, end date. The first failure shows its message
        // and returns before anything is sent.
        String schoolNmae = schoolname_et.getText().toString();
        String startTime = startTime_tv.getText().toString();
        String endTime = endTime_tv.getText().toString();
        String major = major_et.getText().toString().trim();
        String sys = sys_et.getText().toString().trim();
        String remark = remark_et.getText().toString().trim();
        level_right_tv.getHint().toString().trim();
        degree_right_tv.getHint().toString().trim();
        // Codes for the select rows are read from their hints, where initData puts them when a
        // record is loaded.
        String level_high = highlevel_right_tv.getHint().toString().trim();
        String degree_high = highdegree_right_tv.getHint().toString().trim();
        String gratypeCode = gratype_right_tv.getHint().toString().trim();
        if (schoolNmae.equals("")) {
            UIUtils.showToast("学校名称不能为空");
            return;
        }
        if (major.equals("")) {
            UIUtils.showToast("专业不能为空");
            return;
        }
        if (sys.equals("")) {
            UIUtils.showToast("学制不能为空");
            return;
        }
        // A row counts as unselected only when its hint is still the placeholder 请选择 and its text
        // is empty. Either one being set lets the check pass.
        if (gratypeCode.equals("请选择") && gratype_right_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择毕业类型");
            return;
        }
        // Level and degree are checked on xueli_layout and xuewei_layout, whose hints become
        // eduLevel and eduDegree below.
        if (xueli_layout.getText().equals("")) {
            UIUtils.showToast("请选择学历");
            return;
        }

        if (xuewei_layout.getText().equals("")) {
            UIUtils.showToast("请选择学位");
            return;
        }
        if (level_high.equals("请选择") && highlevel_right_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择是否最高学历");
            return;
        }
        if (degree_high.equals("请选择") && highdegree_right_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择是否最高学位");
            return;
        }


        if (startTime.equals("")) {
            UIUtils.showToast("请选择入学日期");
            return;
        }
        if (endTime.equals("")) {
            UIUtils.showToast("请选择毕业日期");
            return;
        }


        // Example: editing with eduId "7" sends id "7" and no emplId, while adding sends emplId
        // instead. The token is read fresh from SPUtils here.
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        if (index != 0) {
            params.put("id", eduId);
        } else {
            params.put("emplId", emplId);
        }
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        params.put("eduDegree", xuewei_layout.getHint());
        params.put("eduLevel", xueli_layout.getHint());
        params.put("schoolSystem", sys);
        params.put("schoolName", schoolNmae);
        params.put("graducateType", gratypeCode);
        params.put("isHighLevel", level_high);
        params.put("isHighDegree", degree_high);
        params.put("remark", remark);
        params.put("major", major);
        params.put("type", type);
        // Cleared first so that paths collected by an earlier submit, for instance one that
        // failed, are not sent twice.
        mAlbumFiles.clear();

        // 只上传新增的（尚无 id 的）图片和文件
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // An empty id marks an attachment picked on this screen; entries with ids came
                // from the server and are skipped. For example, two loaded images plus one new
                // file add only the file's path.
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
        // index becomes 2 before sending, so the success reply is read as an update. After a
        // failed update it stays 2, and a retry still goes to the update URL.
        if (index != 0) {
            index = 2;
            netHelper.upLoadImageToServer(HttpManager.EMPLEDUUPDATE_URL, params, mAlbumFiles);
        } else {
            netHelper.upLoadImageToServer(HttpManager.EMPLEDUDEADD_URL, params, mAlbumFiles);
        }
        // The dialog and the disabled button remain until a reply comes. Success finishes the
        // activity, and the failure paths dismiss the dialog and enable the button again.
        mLoadingDialog = new LoadingDialog(this)
                .setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }


    /**
     * Replies with id 0 or 1 share one branch, which index splits: 1 loads the record into the
     * form, 2 reports the update and closes, and any other value counts as an add and closes. Code
     * 103 clears every activity through ActivityCollector and opens the login screen. Other codes
     * show the server's message.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    Log.e("eduAdd==", "成功！");
                    if (index == 1) {
                        educate = response.getDataBean(Educate.class);
                        initData();
                    } else if (index == 2) {
                        Bundle bundle = new Bundle();
                        UIUtils.showToast("修改成功");
                        bundle.putString("id", eduId);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", emplId);
                        setResult(RESULT_OK);
                        finish();
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Only a submit creates the dialog. A failed detail load before any submit
                    // leaves mLoadingDialog null and skips this block.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            // Reply to the education-list request from onItemClick. Its data is parsed as a
            // position list and offered in a dialog aimed at xueli_layout's text view; an empty
            // list shows a notice instead.
            case 4:
                if (response.getCode() == 200) {
                    List<Position> list = parsePositionList(response.getData());
                    if (list.size() > 0) {

                        UIUtils.showSelectDialog(this, UIUtils.getPositionDiaLog(list), xueli_layout.getTextView());
                    } else {
                        UIUtils.showToast("暂无可选择的学历");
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
        }
    }

    /**
     * Parses the JSON data with Gson into a PositionBean and returns its list. The education-list
     * reply is read in this shape.
     */
    protected List<Position> parsePositionList(String result) {
        PositionBean receivedInfo = GsonTools.changeGsonToBean(result,
                PositionBean.class);
        return receivedInfo.getList();
    }

    /**
     * After any network failure the submit can be tried again: the dialog, if a submit created
     * one, is closed and the button enabled.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("addWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * Two picker results feed the attachment view. Request code 1024 with RESULT_OK brings picked
     * files under "ResultPickFILE". Request code 1 with result code 1004 brings images under
     * "extra_result_items", and that branch returns early when data is null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<NormalFile> list = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(list);
        }
        if (resultCode == 1004 && requestCode == 1) {
            if (data == null) return;
            ArrayList imglist = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(imglist);
        }
    }
}
