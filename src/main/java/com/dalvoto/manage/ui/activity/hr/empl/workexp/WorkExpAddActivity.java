/*
 * Screen for adding or editing one employee work-experience record. initView sets up a form built
 * from reused input layouts and, when a record id is passed in, requests that record so onResponse
 * can fill the form through initData. submitWorkExp checks the required fields, builds a parameter
 * map and uploads it, with the paths of newly attached files, to the add or the update endpoint.
 * The int field index is shared state that tells onResponse which request finished: getDetailUrl
 * sets it to 1, an update submit sets it to 2, and an add submit leaves it at 0. Attachments are
 * picked through onActivityResult into the FileEditView widget.
 */
package com.dalvoto.manage.ui.activity.hr.empl.workexp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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

import com.vincent.filepicker.filter.entity.NormalFile;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.WorkExp;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Handles clicks on the back bar, the two date fields and the submit button, and item clicks from
 * TextViewItemGroup for choosing files.
 */
public class WorkExpAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {


    private LinearLayout right_bar_ll;
    private Button submit_btn;
    private EditText name_et, hangye_et, xiangzhi_et, remark_et;
    private TextView startTime_tv, endTime_tv;
    private EditText renshu_et, address_et, dept_et, postion_et, zhiwei_et, gongzi_et, des_et, leave_et, zhengming_et, phone_et;
    private GridView images_gv;
    private TextView name_tv, required_tv, required_two, hangye_tv, required_four, postion_tv, date_tv,
            xiangzhi_tv, required_three, renshu_tv, leave_tv, required_seven, required_six, phone_tv, required_nine, zhengming_tv, required_eight;
    private BaseQuickAdapter mAdapter;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private LinearLayout left_bar_ll, name_hangye_ll, name_hangye_ll_bottom, company_address_ll, xingzhi_renshu_ll, xingzhi_renshu_ll_bottom,
            zhiwei_date_ll, zhiwei_date_ll_bottom, dept_postion_ll, dept_postion_ll_bottom, zhengming_phone_ll, zhengming_phone_ll_bottom;
    private ImageView xingzhi_iv, renshu_iv, hangye_iv, name_iv, zhengming_iv, phone_iv, desc_iv, leave_iv, remark_iv, startTime_iv, endTime_iv,
            dept_iv, position_iv, zhiwei_iv, gongzi_iv, address_iv;
    private TextView dept_tv, address_tv, des_tv,
            remark_tv, zhiwei_tv, required_one, required_five, required_ten;
    /**
     * Created only when a submit is sent and stays null while details load, so the error paths
     * that test it only re-enable the submit button after a submit.
     */
    private Dialog mLoadingDialog;
    /**
     * Local paths of attachments to upload with the next submit; rebuilt from file_edit_layout on
     * every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private List<DiaLogBean> list = new ArrayList<>();
    /**
     * emplId comes from extra "id" and is sent when adding; workExpId comes from "workId" and,
     * when non-empty, puts the screen in edit mode; type comes from "type", is sent unchanged, and
     * "0" relabels the submit button.
     */
    private String emplId = "", workExpId = "", type = "";
    private WorkExp workExp = null;
    /**
     * 0 until a detail request is made, 1 once getDetailUrl has run, 2 after an update submit;
     * onResponse and submitWorkExp both branch on it.
     */
    private int index = 0;


    /**
     * Bound by ButterKnife in initView; holds the image and file attachment lists read at submit
     * and loads existing attachments by attach id.
     */
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<FileInfoBean>();
    private FileInfoBean infoBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_workexp_add;
    }


    @Override
    protected void initView() {
        // Must run before file_edit_layout is touched, which happens later in initData and at
        // submit.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getExtras() is read without a check, so the caller is expected to supply the "id",
        // "workId" and "type" extras.
        emplId = intent.getExtras().getString("id");
        workExpId = intent.getExtras().getString("workId");
        type = intent.getExtras().getString("type");

        TextView title = (TextView) viewHelper.getView(R.id.title_tv);
        // A non-empty record id selects the edit title; otherwise the add title is shown.
        if (!workExpId.equals("")) {
            title.setText("工作经验编辑");
        } else {
            title.setText("工作经验新增");
        }

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);


        // Only the left bar gets a listener here; it closes the screen in onClick.
        left_bar_ll.setOnClickListener(this);


        startTime_tv = (TextView) viewHelper.getView(R.id.work_add_starttime_tv);
        startTime_tv.setOnClickListener(this);
        endTime_tv = (TextView) viewHelper.getView(R.id.work_add_endtime_tv);
        endTime_tv.setOnClickListener(this);


        // Each included layout holds a two-row group (common_input_two_ll) and a single-row group
        // (common_input_ll); the two-row group is shown and the other hidden, and the same child
        // ids are then looked up inside each include. Here the top row is company name and the
        // bottom row is trade.
        name_hangye_ll = (LinearLayout) findViewById(R.id.work_name_hangye_lay).findViewById(R.id.common_input_two_ll);
        name_hangye_ll.setVisibility(View.VISIBLE);
        name_hangye_ll_bottom = (LinearLayout) findViewById(R.id.work_name_hangye_lay).findViewById(R.id.common_input_ll);
        name_hangye_ll_bottom.setVisibility(View.GONE);
        name_iv = (ImageView) findViewById(R.id.work_name_hangye_lay).findViewById(R.id.common_input_two_top_iv);
        name_iv.setImageResource(R.mipmap.midimage41);
        name_tv = (TextView) findViewById(R.id.work_name_hangye_lay).findViewById(R.id.common_input_two_top_tv);
        name_tv.setText("公司名称");
        required_tv = (TextView) findViewById(R.id.work_name_hangye_lay).findViewById(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
        hangye_tv = (TextView) findViewById(R.id.work_name_hangye_lay).findViewById(R.id.common_input_two_bottom_tv);
        // Hides the divider inside the two-row group of this include; the same is done for each of
        // the following two-row groups.
        findViewById(R.id.work_name_hangye_lay).findViewById(R.id.viewLine).setVisibility(View.GONE);
        hangye_tv.setText("所属行业");
        hangye_iv = (ImageView) findViewById(R.id.work_name_hangye_lay).findViewById(R.id.common_input_two_bottom_iv);
        hangye_iv.setImageResource(R.mipmap.midimage42);
        name_et = (EditText) findViewById(R.id.work_name_hangye_lay).findViewById(R.id.common_input_two_top_right_tv);
        // UIUtils.setStrNum receives a limit of 50 for company name and 100 for trade.
        UIUtils.setStrNum(this, 50, name_et);
        hangye_et = (EditText) findViewById(R.id.work_name_hangye_lay).findViewById(R.id.common_input_two_bottom_right_tv);
        UIUtils.setStrNum(this, 100, hangye_et);

        xingzhi_renshu_ll = (LinearLayout) findViewById(R.id.work_xiangzhi_renshu_lay).findViewById(R.id.common_input_two_ll);
        xingzhi_renshu_ll.setVisibility(View.VISIBLE);
        xingzhi_renshu_ll_bottom = (LinearLayout) findViewById(R.id.work_xiangzhi_renshu_lay).findViewById(R.id.common_input_ll);
        xingzhi_renshu_ll_bottom.setVisibility(View.GONE);
        xiangzhi_tv = (TextView) findViewById(R.id.work_xiangzhi_renshu_lay).findViewById(R.id.common_input_two_top_tv);
        xiangzhi_tv.setText("公司性质");
        renshu_tv = (TextView) findViewById(R.id.work_xiangzhi_renshu_lay).findViewById(R.id.common_input_two_bottom_tv);
        findViewById(R.id.work_xiangzhi_renshu_lay).findViewById(R.id.viewLine).setVisibility(View.GONE);
        renshu_tv.setText("公司人数");
        // In this include the marker is on the bottom row (head count), matching the head-count
        // check in submitWorkExp; company nature above it is optional.
        required_two = (TextView) findViewById(R.id.work_xiangzhi_renshu_lay).findViewById(R.id.required_two);
        required_two.setVisibility(View.VISIBLE);
        xiangzhi_et = (EditText) findViewById(R.id.work_xiangzhi_renshu_lay).findViewById(R.id.common_input_two_top_right_tv);
        UIUtils.setStrNum(this, 100, xiangzhi_et);
        renshu_et = (EditText) findViewById(R.id.work_xiangzhi_renshu_lay).findViewById(R.id.common_input_two_bottom_right_tv);
        // Head count accepts digits only.
        renshu_et.setInputType(InputType.TYPE_CLASS_NUMBER);
        xingzhi_iv = (ImageView) findViewById(R.id.work_xiangzhi_renshu_lay).findViewById(R.id.common_input_two_top_iv);
        renshu_iv = (ImageView) findViewById(R.id.work_xiangzhi_renshu_lay).findViewById(R.id.common_input_two_bottom_iv);
        xingzhi_iv.setImageResource(R.mipmap.midimage43);
        renshu_iv.setImageResource(R.mipmap.midimage44);

        dept_postion_ll = (LinearLayout) findViewById(R.id.work_dept_postion_lay).findViewById(R.id.common_input_two_ll);
        dept_postion_ll.setVisibility(View.VISIBLE);
        dept_postion_ll_bottom = (LinearLayout) findViewById(R.id.work_dept_postion_lay).findViewById(R.id.common_input_ll);
        dept_postion_ll_bottom.setVisibility(View.GONE);
        dept_tv = (TextView) findViewById(R.id.work_dept_postion_lay).findViewById(R.id.common_input_two_top_tv);
        dept_tv.setText("部门");
        // The marker found by required_tv in this include belongs to the top row, department.
        required_four = (TextView) findViewById(R.id.work_dept_postion_lay).findViewById(R.id.required_tv);
        required_four.setVisibility(View.VISIBLE);
        postion_tv = (TextView) findViewById(R.id.work_dept_postion_lay).findViewById(R.id.common_input_two_bottom_tv);
        findViewById(R.id.work_dept_postion_lay).findViewById(R.id.viewLine).setVisibility(View.GONE);
        postion_tv.setText("职务");
        dept_et = (EditText) findViewById(R.id.work_dept_postion_lay).findViewById(R.id.common_input_two_top_right_tv);
        UIUtils.setStrNum(this, 50, dept_et);
        // postion_et sits under the 职务 label and carries the duty value: initData fills it from
        // getDuty and submitWorkExp sends it as "duty".
        postion_et = (EditText) findViewById(R.id.work_dept_postion_lay).findViewById(R.id.common_input_two_bottom_right_tv);
        UIUtils.setStrNum(this, 50, postion_et);
        dept_iv = (ImageView) findViewById(R.id.work_dept_postion_lay).findViewById(R.id.common_input_two_top_iv);
        position_iv = (ImageView) findViewById(R.id.work_dept_postion_lay).findViewById(R.id.common_input_two_bottom_iv);
        dept_iv.setImageResource(R.mipmap.midimage46);
        position_iv.setImageResource(R.mipmap.midimage47);


        // The zhiwei_* row is the post (岗位), sent as "position"; the bottom row of this include is
        // base pay even though its label field is named date_tv.
        zhiwei_date_ll = (LinearLayout) findViewById(R.id.work_zhiwei_date_lay).findViewById(R.id.common_input_two_ll);
        zhiwei_date_ll.setVisibility(View.VISIBLE);
        zhiwei_date_ll_bottom = (LinearLayout) findViewById(R.id.work_zhiwei_date_lay).findViewById(R.id.common_input_ll);
        zhiwei_date_ll_bottom.setVisibility(View.GONE);
        zhiwei_tv = (TextView) findViewById(R.id.work_zhiwei_date_lay).findViewById(R.id.common_input_two_top_tv);
        zhiwei_tv.setText("岗位");
        required_five = (TextView) findViewById(R.id.work_zhiwei_date_lay).findViewById(R.id.required_tv);
        required_five.setVisibility(View.VISIBLE);
        date_tv = (TextView) findViewById(R.id.work_zhiwei_date_lay).findViewById(R.id.common_input_two_bottom_tv);
        findViewById(R.id.work_zhiwei_date_lay).findViewById(R.id.viewLine).setVisibility(View.GONE);
        // date_tv is the label of the base pay row, not of any date.
        date_tv.setText("基本工资");
        required_six = (TextView) findViewById(R.id.work_zhiwei_date_lay).findViewById(R.id.required_two);
        required_six.setVisibility(View.VISIBLE);
        zhiwei_et = (EditText) findViewById(R.id.work_zhiwei_date_lay).findViewById(R.id.common_input_two_top_right_tv);
        UIUtils.setStrNum(this, 50, zhiwei_et);
        gongzi_et = (EditText) findViewById(R.id.work_zhiwei_date_lay).findViewById(R.id.common_input_two_bottom_right_tv);
        // Decimal input lets base pay carry a fraction, for example 4500.50.
        gongzi_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        zhiwei_iv = (ImageView) findViewById(R.id.work_zhiwei_date_lay).findViewById(R.id.common_input_two_top_iv);
        gongzi_iv = (ImageView) findViewById(R.id.work_zhiwei_date_lay).findViewById(R.id.common_input_two_bottom_iv);
        zhiwei_iv.setImageResource(R.mipmap.midimage48);
        gongzi_iv.setImageResource(R.mipmap.midimage49);


        zhengming_phone_ll = (LinearLayout) findViewById(R.id.work_zhengming_phone_lay).findViewById(R.id.common_input_two_ll);
        zhengming_phone_ll.setVisibility(View.VISIBLE);
        zhengming_phone_ll_bottom = (LinearLayout) findViewById(R.id.work_zhengming_phone_lay).findViewById(R.id.common_input_ll);
        zhengming_phone_ll_bottom.setVisibility(View.GONE);
        zhengming_tv = (TextView) findViewById(R.id.work_zhengming_phone_lay).findViewById(R.id.common_input_two_top_tv);
        zhengming_tv.setText("证明人");
        required_eight = (TextView) findViewById(R.id.work_zhengming_phone_lay).findViewById(R.id.required_tv);
        required_eight.setVisibility(View.VISIBLE);
        phone_tv = (TextView) findViewById(R.id.work_zhengming_phone_lay).findViewById(R.id.common_input_two_bottom_tv);
        findViewById(R.id.work_zhengming_phone_lay).findViewById(R.id.viewLine).setVisibility(View.GONE);
        phone_tv.setText("证明人电话");
        required_nine = (TextView) findViewById(R.id.work_zhengming_phone_lay).findViewById(R.id.required_two);
        required_nine.setVisibility(View.VISIBLE);
        zhengming_et = (EditText) findViewById(R.id.work_zhengming_phone_lay).findViewById(R.id.common_input_two_top_right_tv);
        UIUtils.setStrNum(this, 50, zhengming_et);
        phone_et = (EditText) findViewById(R.id.work_zhengming_phone_lay).findViewById(R.id.common_input_two_bottom_right_tv);
        // Phone keyboard for the witness telephone.
        phone_et.setInputType(InputType.TYPE_CLASS_PHONE);
        zhengming_iv = (ImageView) findViewById(R.id.work_zhengming_phone_lay).findViewById(R.id.common_input_two_top_iv);
        phone_iv = (ImageView) findViewById(R.id.work_zhengming_phone_lay).findViewById(R.id.common_input_two_bottom_iv);
        zhengming_iv.setImageResource(R.mipmap.midimage52);
        phone_iv.setImageResource(R.mipmap.midimage53);


        // The address include uses only its single-row group, and its visibility is left as the
        // layout sets it.
        company_address_ll = (LinearLayout) findViewById(R.id.work_address_lay).findViewById(R.id.common_input_ll);
        address_tv = (TextView) findViewById(R.id.work_address_lay).findViewById(R.id.common_input_tv);
        address_tv.setText("公司地址");
        required_three = (TextView) findViewById(R.id.work_address_lay).findViewById(R.id.required_three);
        required_three.setVisibility(View.VISIBLE);
        address_et = (EditText) findViewById(R.id.work_address_lay).findViewById(R.id.common_input_right_tv);
        UIUtils.setStrNum(this, 100, address_et);
        address_iv = (ImageView) findViewById(R.id.work_address_lay).findViewById(R.id.common_input_iv);
        address_iv.setImageResource(R.mipmap.midimage45);
        des_tv = (TextView) findViewById(R.id.work_des_lay).findViewById(R.id.common_add_title_tv);
        des_tv.setText("工作描述");
        required_seven = (TextView) findViewById(R.id.work_des_lay).findViewById(R.id.required_tv);
        required_seven.setVisibility(View.VISIBLE);
        // The description block reuses the multi-line common_add_* layout; unlike leave reason it
        // gets no setStrNum limit here.
        des_et = (EditText) findViewById(R.id.work_des_lay).findViewById(R.id.common_add_et);
        des_et.setHint("请输入描述...");
        desc_iv = (ImageView) findViewById(R.id.work_des_lay).findViewById(R.id.common_add_left_iv);
        desc_iv.setImageResource(R.mipmap.midimage50);
        leave_tv = (TextView) findViewById(R.id.work_leave_lay).findViewById(R.id.common_add_title_tv);
        leave_tv.setText("离职原因");
        leave_et = (EditText) findViewById(R.id.work_leave_lay).findViewById(R.id.common_add_et);
        leave_et.setHint("请输入离职原因...");
        // Leave reason receives the largest limit passed in this screen, 200.
        UIUtils.setStrNum(this, 200, leave_et);
        leave_iv = (ImageView) findViewById(R.id.work_leave_lay).findViewById(R.id.common_add_left_iv);
        leave_iv.setImageResource(R.mipmap.midimage51);
        remark_tv = (TextView) findViewById(R.id.work_add_remark_lay).findViewById(R.id.common_add_title_tv);
        remark_tv.setText("备注");
        remark_et = (EditText) findViewById(R.id.work_add_remark_lay).findViewById(R.id.common_add_et);
        remark_et.setHint("请输入备注...");
        remark_iv = (ImageView) findViewById(R.id.work_add_remark_lay).findViewById(R.id.common_add_left_iv);
        remark_iv.setImageResource(R.mipmap.midimage24);


        submit_btn = (Button) viewHelper.getView(R.id.work_add_submit_btn);
        submit_btn.setOnClickListener(this);


        // Type "0" changes the button text to "save"; any other type keeps the layout's text.
        if (type.equals("0")) {
            submit_btn.setText("保存");

        }

        // Only edit mode loads details; in add mode index stays 0, so submit later goes to the add
        // endpoint with emplId.
        if (!workExpId.equals("")) {
            getDetailData();
        }
    }

    /**
     * Runs after a successful detail response and copies each WorkExp field into its widget; does
     * nothing when workExp is null.
     */
    private void initData() {
        if (workExp != null) {
            name_et.setText(workExp.getCompanyName());
            hangye_et.setText(workExp.getTrade());
            xiangzhi_et.setText(workExp.getCompanyProperty());
            renshu_et.setText(workExp.getCompanPersons());
            address_et.setText(workExp.getCompanyAddr());
            des_et.setText(workExp.getWorkDesc());
            startTime_tv.setText(workExp.getStartDate());
            endTime_tv.setText(workExp.getEndDate());

            dept_et.setText(workExp.getDepartName());
            // Note the crossing names: position goes to zhiwei_et and duty goes to postion_et,
            // matching the labels set in initView.
            zhiwei_et.setText(workExp.getPosition());
            postion_et.setText(workExp.getDuty());
            gongzi_et.setText(workExp.getBasePay());
            zhengming_et.setText(workExp.getWitness());
            phone_et.setText(workExp.getWitnessTel());

            leave_et.setText(workExp.getLeaveReason());
            remark_et.setText(workExp.getRemark());
            //展示附件
            if (!workExp.getAttachId().equals("")) {
                // Loads the record's existing attachments into file_edit_layout; at submit only
                // list entries whose id is empty are uploaded.
                file_edit_layout.getAttachData(workExp.getAttachId());
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_add_submit_btn:
                submitWorkExp();
                break;
            case R.id.work_add_starttime_tv:
                // UIUtils.showShiftSelect writes the chosen value into the TextView passed in;
                // submitWorkExp later reads both dates back from these views without trimming.
                UIUtils.showShiftSelect(this, startTime_tv);
                break;
            case R.id.work_add_endtime_tv:
                UIUtils.showShiftSelect(this, endTime_tv);
                break;
            case R.id.delete_annex:
                //删除
                if (!workExp.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", workExp.getAttachId());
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
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout:
                //选择文件
                FileUtils.pickFile(this);
                break;
            default:
                break;
        }
    }

    /**
     * getDetailUrl is called twice here and each call sets index to 1, so index is already 1 even
     * when checkUrl rejects the URL. The request id 1 is passed along, but onResponse branches on
     * index, not on that id.
     */
    public void getDetailData() {
        if (!netHelper.checkUrl(getDetailUrl())) {
            return;
        }
        // getParameter supplies null because the token and id already travel in the query string.
        netHelper.getOrPostRequest(1, getDetailUrl(), getParameter(), null);
    }

    /**
     * Builds the detail URL from the stored token and workExpId; with token "abc" and id "7" it
     * yields EMPLWORKDETAIL_URL + "?token=abc&id=7". Setting index to 1 here marks the record as
     * being edited.
     */
    protected String getDetailUrl() {
        index = 1;
        String token = SPUtils.getString("token", "");
        return HttpManager.EMPLWORKDETAIL_URL + "?token=" + token + "&id=" + workExpId;
    }

    private void submitWorkExp() {
        // Company name and both dates are read untrimmed, so a name of only spaces passes the
        // empty check, while the other fields are trimmed.
        String companyName = name_et.getText().toString();
        String startDate = startTime_tv.getText().toString();
        String endDate = endTime_tv.getText().toString();
        String trade = hangye_et.getText().toString().trim();
        String companyProperty = xiangzhi_et.getText().toString().trim();
        String remark = remark_et.getText().toString().trim();
        String companPersons = renshu_et.getText().toString().trim();
        String companyAddr = address_et.getText().toString().trim();
        String departName = dept_et.getText().toString().trim();
        String duty = postion_et.getText().toString().trim();
        String position = zhiwei_et.getText().toString().trim();
        String basePay = gongzi_et.getText().toString().trim();
        String workDesc = des_et.getText().toString().trim();
        String leaveReason = leave_et.getText().toString().trim();
        String witness = zhengming_et.getText().toString().trim();
        String witnessTel = phone_et.getText().toString().trim();
        // The first failing check shows its toast and nothing is sent. Trade, company nature,
        // duty, leave reason and remark are not checked and may be empty.
        if (companyName.equals("")) {
            UIUtils.showToast("公司名称不能为空");
        } else if (companPersons.equals("")) {
            UIUtils.showToast("公司人数不能为空");
        } else if (startDate.equals("")) {
            UIUtils.showToast("请选择开始日期");
        } else if (endDate.equals("")) {
            UIUtils.showToast("请选择结束日期");
        } else if (companyAddr.equals("")) {
            UIUtils.showToast("公司地址不能为空");
        } else if (departName.equals("")) {
            UIUtils.showToast("部门不能为空");
        } else if (position.equals("")) {
            UIUtils.showToast("岗位不能为空");
        } else if (basePay.equals("")) {
            UIUtils.showToast("基本工资不能为空");
        } else if (workDesc.equals("")) {
            UIUtils.showToast("工作描述不能为空");
        } else if (witness.equals("")) {
            UIUtils.showToast("证明人不能为空");
        } else if (witnessTel.equals("")) {
            UIUtils.showToast("证明人电话不能为空");

        } else {
            HashMap<String, String> map = new HashMap<>();
            // The token is taken from SPUtils on each submit; an absent value becomes "".
            map.put("token", SPUtils.getString("token", ""));
            // Index 1 or 2 means the record was loaded for editing, so the server gets its id.
            // Otherwise the record is created under the employee id.
            if (index == 1 || index == 2) {
                map.put("id", workExpId);
            } else {
                map.put("emplId", emplId);
            }
            // Every field is sent even when empty, and type is passed through as received.
            map.put("startDate", startDate);
            map.put("endDate", endDate);
            map.put("trade", trade);
            map.put("companyProperty", companyProperty);
            map.put("companPersons", companPersons);
            map.put("companyAddr", companyAddr);
            map.put("position", position);
            map.put("duty", duty);
            map.put("workDesc", workDesc);
            map.put("remark", remark);
            map.put("basePay", basePay);
            map.put("companyName", companyName);
            map.put("leaveReason", leaveReason);
            map.put("witness", witness);
            map.put("witnessTel", witnessTel);
            map.put("departName", departName);
            map.put("type", type);


            // Emptied first so a submit repeated after a failure does not send the same paths
            // twice.
            if (mAlbumFiles.size() > 0) {
                mAlbumFiles.clear();
            }
            // only files not yet uploaded (empty id) are sent
            if (file_edit_layout.getImgMsgList().size() > 0) {
                // Image entries are read as FileMsg and file entries as FileInfoBean; both
                // contribute only their local file path.
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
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

            // Switching index to 2 makes onResponse treat the reply as an update. Example: edit
            // screen opens, detail request sets 1, submit sets 2, a 200 reply shows the success
            // toast and finishes.
            if (index == 1 || index == 2) {
                index = 2;
                netHelper.upLoadImageToServer(HttpManager.EMPLWORKUPDATE_URL, map, mAlbumFiles);
            } else {
                netHelper.upLoadImageToServer(HttpManager.EMPLWORKADD_URL, map, mAlbumFiles);
            }
            // The dialog and the disabled button block a second submit until a failed reply or
            // onError restores them; on success the screen finishes instead.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            Log.e("eduAdd==", "成功！");
            if (index == 1) {
                // Parses the payload into WorkExp and fills the form; index stays 1, so the next
                // submit goes to the update endpoint.
                workExp = response.getDataBean(WorkExp.class);
                initData();
            } else if (index == 2) {
                Bundle bundle = new Bundle();
                UIUtils.showToast("修改成功");
                bundle.putString("id", workExpId);
                // Only RESULT_OK is returned, with no data Intent, so the caller learns just that
                // the record changed.
                setResult(RESULT_OK);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                // Same for a newly added record: RESULT_OK with no data, then the screen closes.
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
            // mLoadingDialog is null during a detail load, so a failed detail request leaves the
            // button as it was and only a failed submit re-enables it.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }

    }

    /**
     * Task错误返回
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        // Network failure: restores the submit button after a submit, like the non-200 branch of
        // onResponse.
        super.onError(call, e, id);
        Log.e("WorkExp", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1024:
                if (resultCode == RESULT_OK) {//选择文件
                    // File picker result: the chosen NormalFile list arrives under
                    // "ResultPickFILE" and is added to file_edit_layout.
                    ArrayList<NormalFile> result = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(result);
                }
                break;
        }
        // Checked after the switch: request 1 with result code 1004 carries picked images under
        // "extra_result_items", which replace the image adapter's content in file_edit_layout; a
        // null Intent is skipped.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }


    /**
     * Returns null, the parameter argument of the detail request, since that request carries its
     * data in the URL.
     */
    protected String getParameter() {
        return null;
    }

}
