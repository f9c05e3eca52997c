/*
 * Screen for adding or editing one employee job title record, with name, type, level, grant date,
 * content, certificate number, unit, highest-title flag, remark and attachments. initView reads
 * the id, jobId and type extras, sets up the shared input and select blocks, and requests the
 * record's details when jobId is non-empty. The reply to that request fills the form through
 * initData. submitWorkExp checks the fields, builds a form map plus the paths of new attachments,
 * and uploads them to the add or update URL. The index field records the stage, and onResponse
 * uses the request id and index to decide whether to fill the form, show a selection dialog, or
 * close with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.empl.jobtitle;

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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.JobTitleExp;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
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

import okhttp3.Call;

/**
 * The back bar and submit button use the View.OnClickListener side; name_layout's item clicks come
 * in through onItemClick.
 */
public class JobTitleExpAddActivity extends BaseActivity implements View.OnClickListener,TextViewItemGroup.ItemOnClickListener{

    //绑定图片选择Adapter
    private ImagesAdapter imagesAdapter;
    private GridView images_gv;
    private ArrayList<TImage> images;
    //待上传的文件路径
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    //接收传递过来的Id
    private String emplId = "";
    /**
     * An empty jobId means add mode: the title reads as new entry and no detail request is sent.
     */
    private String jobId= "";
    private JobTitleExp jobTitleExp = null;
    /**
     * Stage marker. 0 means no detail request yet (add), getDetailUrl sets it to 1, and
     * submitWorkExp moves a non-zero value to 2 (update). Example: opened with a non-empty jobId,
     * the detail reply arrives with index 1 and fills the form; submitting sets index to 2, posts
     * to the update URL, and the next successful reply shows the change toast and finishes.
     */
    private int index = 0;
    /**
     * Sent unchanged as the "type" form field; a value of "0" also relabels the submit button.
     */
    private String type = "";
    /**
     * Read once when the activity is constructed and used for the job title list request. The
     * detail URL and the submit map read the token again.
     */
    private String token = SPUtils.getString("token","");
    //上传文件
    private List<FileInfoBean> fileList = new ArrayList<FileInfoBean>();
    private FileInfoBean infoBean = null;
    /**
     * These three are filled by the ViewBinder during ButterKnife.bind in initView and stay null
     * before that call.
     */
    FileEditView file_edit_layout;
    TextViewItemGroup name_layout;
    ItemGroup type_layout;
    //是否最高职称
    private String[] isHighArr = {"否","是"};


    //职称名称
    private LinearLayout jobtitle_name_ll;
    private  LinearLayout jobtitle_name_ll_bottom;
    private ImageView name_iv;
    private TextView name_tv;
    private EditText name_et;
    private TextView required_tv;
    //分类名称
    private ImageView type_iv;
    private TextView type_tv;
    private EditText type_et;
    private TextView required_two;
    //职称级别
    private LinearLayout level_date_ll;
    private  LinearLayout level_date_ll_bottom;
    private ImageView level_iv;
    private TextView level_tv;
    private TextView level_right_tv;
    private LinearLayout level_ll;

    //授予日期
    private ImageView date_iv;
    private TextView date_tv;
    private TextView date_right_tv;
    private LinearLayout date_ll;
    private TextView required_three;
    //职称内容
    private ImageView content_iv;
    private TextView content_tv;
    private EditText content_et;

    //证书编号
    private LinearLayout code_unit_ll;
    private LinearLayout code_unit_ll_bottom;
    private ImageView code_iv;
    private TextView code_tv;
    private EditText code_et;
    private TextView required_four;
    //评定单位
    private ImageView unit_iv;
    private TextView unit_tv;
    private EditText unit_et;
    private TextView required_five;
    //是否最高职称
    private LinearLayout isHigh_ll;
    private ImageView ishigh_iv;
    private TextView isHigh_tv;
    private TextView isHigh_right_tv;
    private TextView required_six;

    //备注
    private ImageView remark_iv;
    private TextView remark_tv;
    private EditText remark_et;

          private LinearLayout left_bar_ll;
          private LinearLayout right_bar_ll;

    //提交
    private  Button submit_btn;
    /**
     * Returns null; the detail and title-list requests pass this as their parameter argument.
     */
    protected String getParameter(){
        return null;
    }
    //进度提示框
    private Dialog mLoadingDialog;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId(){
        return R.layout.activity_empl_jobtitlexp_add;
    }
    /**
     * Every view lookup in the included blocks goes through the block's container id first,
     * because several blocks reuse the same inner ids.
     */
    @Override
    protected void initView() {
        // Must run before name_layout, type_layout or file_edit_layout are touched, including the
        // listener set at the end of this method.
        ButterKnife.bind(this);
        //接收传递过来的id
        Intent intent = getIntent();
        // The extras bundle is expected to exist and to carry id, jobId and type; jobId and type
        // are compared with equals below, so they must not be null.
        Bundle bundle = intent.getExtras();
        emplId = bundle.getString("id");
        jobId = bundle.getString("jobId");
        type=intent.getExtras().getString("type");

        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        if(!jobId.equals("")){
            title_tv.setText("职称信息编辑");
        }else{
            title_tv.setText("职称信息新增");
        }

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        left_bar_ll.setOnClickListener(this);


        //职称名称
        jobtitle_name_ll =(LinearLayout) findViewById(R.id.jobtitle_name_type_lay).findViewById(R.id.common_input_two_ll);
        // Each included block holds both a one-row and a two-row variant; the two-row one is shown
        // and the one-row one hidden so that two related fields share one block.
        jobtitle_name_ll.setVisibility(View.VISIBLE);
        jobtitle_name_ll_bottom=(LinearLayout) findViewById(R.id.jobtitle_name_type_lay).findViewById(R.id.common_input_ll);
        jobtitle_name_ll_bottom.setVisibility(View.GONE);
        name_iv = (ImageView)findViewById(R.id.jobtitle_name_type_lay).findViewById(R.id.common_input_two_top_iv);
        name_iv.setImageResource(R.mipmap.midimage26);
        type_iv = (ImageView)findViewById(R.id.jobtitle_name_type_lay).findViewById(R.id.common_input_two_bottom_iv);
        type_iv.setImageResource(R.mipmap.midimage69);
        name_tv = (TextView)findViewById(R.id.jobtitle_name_type_lay).findViewById(R.id.common_input_two_top_tv);
        name_tv.setText("职称名称");
        required_tv = (TextView)findViewById(R.id.jobtitle_name_type_lay).findViewById(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
        required_two = (TextView)findViewById(R.id.jobtitle_name_type_lay).findViewById(R.id.required_two);
        required_two.setVisibility(View.VISIBLE);
        type_tv = (TextView)findViewById(R.id.jobtitle_name_type_lay).findViewById(R.id.common_input_two_bottom_tv);
        findViewById(R.id.jobtitle_name_type_lay).findViewById(R.id.viewLine).setVisibility(View.GONE);
        //分类名称
        type_tv.setText("类型名称");
        name_et = (EditText)findViewById(R.id.jobtitle_name_type_lay).findViewById(R.id.common_input_two_top_right_tv);
        UIUtils.setStrNum(JobTitleExpAddActivity.this,50,name_et);
        type_et = (EditText)findViewById(R.id.jobtitle_name_type_lay).findViewById(R.id.common_input_two_bottom_right_tv);
        UIUtils.setStrNum(JobTitleExpAddActivity.this,50,type_et);

        //职称级别
        level_date_ll=(LinearLayout) findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_ll);
        level_date_ll_bottom=(LinearLayout) findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_ll);
        level_date_ll_bottom.setVisibility(View.GONE);
        level_date_ll.setVisibility(View.VISIBLE);
        level_iv=(ImageView) findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_top_iv);
        level_iv.setImageResource(R.mipmap.midimage74);
        date_iv=(ImageView) findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_bottom_iv);
        date_iv.setImageResource(R.mipmap.midimage70);
        level_tv=(TextView) findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_top_tv);
        level_tv.setText("职称级别");
        level_right_tv=(TextView) findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_top_right_tv);
        date_tv=(TextView) findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_bottom_tv);
        findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_bottom_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.two_bottom_line).setVisibility(View.GONE);
        date_tv.setText("授予日期");
        date_right_tv=(TextView) findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_bottom_right_tv);
        // Fixed level options with keys "0" to "2", built once and shared by every opening of the
        // level dialog.
        final List<DiaLogBean> hlist = new ArrayList<DiaLogBean>();
        for(int i=0;i<3;i++){
            DiaLogBean bean = new DiaLogBean();
            if(i==0){
                bean.setKey(i+"");
                bean.setValue("初级");
                bean.setCount("");
            }
            if(i==1){
                bean.setKey(i+"");
                bean.setValue("中级");
                bean.setCount("");
            }
            if(i==2){
                bean.setKey(i+"");
                bean.setValue("高级");
                bean.setCount("");
            }

            hlist.add(bean);
        }
        level_ll = (LinearLayout) findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_top_ll);
        // The chosen level is written into level_right_tv, whose hint is later read in
        // submitWorkExp as the level code.
        level_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showSelectDialog(JobTitleExpAddActivity.this,hlist,level_right_tv);
            }
        });
        date_ll =(LinearLayout) findViewById(R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_bottom_ll);
        // UIUtils.showShiftSelect writes the picked grant date into date_right_tv, which
        // submitWorkExp reads as grantTime.
        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showShiftSelect(JobTitleExpAddActivity.this,date_right_tv);

            }
        });

        //是否最高职称
        isHigh_ll = (LinearLayout)findViewById(R.id.jobtitle_is_high_lay).findViewById(R.id.common_select_ll);
        ishigh_iv = (ImageView)findViewById(R.id.jobtitle_is_high_lay).findViewById(R.id.common_select_iv);
        ishigh_iv.setImageResource(R.mipmap.midimage76);
        isHigh_tv = (TextView)findViewById(R.id.jobtitle_is_high_lay).findViewById(R.id.common_select_tv);
        isHigh_right_tv = (TextView)findViewById(R.id.jobtitle_is_high_lay).findViewById(R.id.common_select_right_tv);
        isHigh_tv.setText("是否最高职称");
        required_six = (TextView)findViewById(R.id.jobtitle_is_high_lay).findViewById(R.id.common_select_required_tv);
        required_six.setVisibility(View.VISIBLE);
        // The two options are rebuilt on every click from isHighArr, so key "0" pairs with the
        // first entry and key "1" with the second.
        isHigh_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<DiaLogBean> list = new ArrayList<DiaLogBean>();
                for(int i=0;i<2;i++){
                    DiaLogBean bean = new DiaLogBean();
                    bean.setValue(isHighArr[i]);
                    bean.setKey(i+"");
                    bean.setCount("");
                    list.add(bean);
                }
                UIUtils.showSelectDialog(JobTitleExpAddActivity.this, list, isHigh_right_tv);

            }
        });


        //证书编号
        code_unit_ll =(LinearLayout) findViewById(R.id.jobtitle_code_unit_lay).findViewById(R.id.common_input_two_ll);
        // Certificate number and unit share one block, set up the same way as the name and type
        // block above.
        code_unit_ll.setVisibility(View.VISIBLE);
        code_unit_ll_bottom=(LinearLayout) findViewById(R.id.jobtitle_code_unit_lay).findViewById(R.id.common_input_ll);
        code_unit_ll_bottom.setVisibility(View.GONE);
        code_iv = (ImageView)findViewById(R.id.jobtitle_code_unit_lay).findViewById(R.id.common_input_two_top_iv);
        code_iv.setImageResource(R.mipmap.midimage75);
        unit_iv = (ImageView)findViewById(R.id.jobtitle_code_unit_lay).findViewById(R.id.common_input_two_bottom_iv);
        unit_iv.setImageResource(R.mipmap.midimage76);
        code_tv = (TextView)findViewById(R.id.jobtitle_code_unit_lay).findViewById(R.id.common_input_two_top_tv);
        code_tv.setText("证书编号");
        required_four = (TextView)findViewById(R.id.jobtitle_code_unit_lay).findViewById(R.id.required_tv);
        required_four.setVisibility(View.VISIBLE);
        unit_tv = (TextView)findViewById(R.id.jobtitle_code_unit_lay).findViewById(R.id.common_input_two_bottom_tv);
        findViewById(R.id.jobtitle_code_unit_lay).findViewById(R.id.viewLine).setVisibility(View.GONE);
        //评定单位
        unit_tv.setText("评定单位");
        required_five = (TextView)findViewById(R.id.jobtitle_code_unit_lay).findViewById(R.id.required_two);
        required_five.setVisibility(View.VISIBLE);

        code_et = (EditText)findViewById(R.id.jobtitle_code_unit_lay).findViewById(R.id.common_input_two_top_right_tv);
        UIUtils.setStrNum(JobTitleExpAddActivity.this,50,code_et);
        unit_et = (EditText)findViewById(R.id.jobtitle_code_unit_lay).findViewById(R.id.common_input_two_bottom_right_tv);
        UIUtils.setStrNum(JobTitleExpAddActivity.this,50,unit_et);

        //职称内容
        content_tv=(TextView) findViewById(R.id.jobtitle_content_lay).findViewById(R.id.common_add_title_tv);
        content_tv.setText("职称内容");
        content_et=(EditText) findViewById(R.id.jobtitle_content_lay).findViewById(R.id.common_add_et);
        content_et.setHint("请输入职称内容...");
        required_three = (TextView)findViewById(R.id.jobtitle_content_lay).findViewById(R.id.required_tv);
        required_three.setVisibility(View.VISIBLE);
        content_iv=(ImageView) findViewById(R.id.jobtitle_content_lay).findViewById(R.id.common_add_left_iv);
        content_iv.setImageResource(R.mipmap.midimage71);
        //备注
        remark_tv=(TextView) findViewById(R.id.jobtitle_add_remark_lay).findViewById(R.id.common_add_title_tv);
        remark_tv.setText("备注");
        remark_et=(EditText) findViewById(R.id.jobtitle_add_remark_lay).findViewById(R.id.common_add_et);
        remark_et.setHint("请输入备注...");
        remark_iv=(ImageView) findViewById(R.id.jobtitle_add_remark_lay).findViewById(R.id.common_add_left_iv);
        remark_iv.setImageResource(R.mipmap.midimage24);

        //提交
        submit_btn = (Button)viewHelper.getView(R.id.jobtitle_add_submit_btn);
        submit_btn.setOnClickListener(this);
        // Only the button label changes here; the value of type is also posted with the form.
        if(type.equals("0")){
            submit_btn.setText("保存");
        }

        // Edit mode loads the existing record; the form is filled only when that reply arrives.
        if(!jobId.equals("")){
            getDetailData();
        }

        // Tapping name_layout goes to onItemClick, which requests the job title list.
        name_layout.setItemOnClickListener(this);



    }

    /**
     * Copies the loaded record into the form and does nothing if the detail reply carried no
     * record. For level and highest-title, the display text goes into the view's text and the code
     * goes into its hint, which matches how submitWorkExp reads them back.
     */
    private void initData() {
        if(jobTitleExp!=null){
             name_et.setText(jobTitleExp.getJobName());
             type_et.setText(jobTitleExp.getCateName());

            name_layout.setText(jobTitleExp.getJobName());
            type_layout.setText(jobTitleExp.getCateName());

            level_right_tv.setText(jobTitleExp.getLevel());
            level_right_tv.setHint(jobTitleExp.getLevelCode());

            isHigh_right_tv.setText(jobTitleExp.getIsHeightest());
            isHigh_right_tv.setHint(jobTitleExp.getIsHeightestCode());

            date_right_tv.setText(jobTitleExp.getGrantTime());

            content_et.setText(jobTitleExp.getContent());
            code_et.setText(jobTitleExp.getCertNo());
            unit_et.setText(jobTitleExp.getUnit());
            remark_et.setText(jobTitleExp.getRemark());
            // Existing attachments are loaded only when the record has a non-empty attachId;
            // getAttachId must not return null here.
            if(!jobTitleExp.getAttachId().equals("")){
            file_edit_layout.getAttachData(jobTitleExp.getAttachId());
               }
        }
    }

    /**
     * Handles the back bar, the attachment delete entry and the submit button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.delete_annex:
                // Opens DeleteAnnexActivity with the loaded record's attachId, which needs
                // jobTitleExp to have been filled by the detail reply.
                if(!jobTitleExp.getAttachId().equals("")){
                    Bundle bundle =new Bundle();
                    bundle.putString("attachId",jobTitleExp.getAttachId());
                    startActivity(DeleteAnnexActivity.class,bundle);
                }else{
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.jobtitle_add_submit_btn:
                submitWorkExp();
                break;
        }
    }

    /**
     * Picks a file for the file selection row. For the name row it asks the server for the title
     * list, and the reply is handled under request id 15 in onResponse.
     */
    @Override
    public void onItemClick(View v) {
         switch (v.getId()){
             case R.id.file_select_layout:
                 FileUtils.pickFile(this);
                 break;
             case R.id.name_layout:
            netHelper.getOrPostRequest(15,  HttpManager.getJobTitleList(token),
                    this.getParameter(),
                    null);
                 break;
         }
    }

    /**
     * Skips the request when netHelper rejects the URL; otherwise it sends request id 1, whose
     * reply onResponse routes to initData.
     */
    public void getDetailData() {
        if (!netHelper.checkUrl(getDetailUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getDetailUrl(), this.getParameter(), null);
    }
    /**
     * Sets index to 1 as a side effect each time it builds the URL, so any detail request puts the
     * screen into edit mode. getDetailData calls it twice, which leaves index at 1. The token and
     * jobId are added as query parameters.
     */
    protected String getDetailUrl(){
        index = 1;
        String token = SPUtils.getString("token", "");
        return HttpManager.EMPLJOBTITLEDETAIL_URL + "?token=" + token + "&id=" + jobId;
    }

    /**
     * 提交职称信息
     */
    private void submitWorkExp() {

        //职称名称
        String jobName = name_et.getText().toString();
        //职称类型
        String cateName = type_et.getText().toString().trim();
        //职称级别
        String level = level_right_tv.getHint().toString().trim();
        //备注
        String remark = remark_et.getText().toString().trim();
        //授予日期
        String grantTime=date_right_tv.getText().toString().trim();
        //证书编号
        String certNo=code_et.getText().toString().trim();
        //评定单位
        String unit=unit_et.getText().toString().trim();
        //职称内容
        String content=content_et.getText().toString().trim();

        //是否最高职称
        String isHighest=isHigh_right_tv.getHint().toString().trim();
        // Checks run in screen order and stop at the first missing value, showing one toast per
        // attempt. The name and type values come from the bound item groups, not the edit texts.
        if(name_layout.getText().equals("")){
            UIUtils.showToast("请选择职称名称");
            return;
        }
        if(type_layout.getText().equals("")){
            UIUtils.showToast("请输入职称类型");
            return;
        }
        // A select field counts as missing only while its hint still reads the "请选择" placeholder
        // and its text is empty.
        if(level.equals("请选择")&&level_right_tv.getText().toString().equals("")){
            UIUtils.showToast("请选择职称级别");
            return;
        }
        if(grantTime.equals("")){
            UIUtils.showToast("请选择授予日期");
            return;
        }
        if(content.equals("")){
            UIUtils.showToast("职称内容不能为空");
            return;
        }
        if(certNo.equals("")){
            UIUtils.showToast("证书编号不能为空");
            return;
        }
        if(unit.equals("")){
            UIUtils.showToast("评定单位不能为空");
            return;
        }
        if(isHighest.equals("请选择")&&isHigh_right_tv.getText().toString().equals("")){
            UIUtils.showToast("请选择是否最高职称");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        // Edit mode sends the record id, while add mode sends the owning employee id instead.
        if(index != 0){
            map.put("id",jobId);
        }else {
            map.put("emplId", emplId);
        }
        //职称名称
        map.put("jobName",name_layout.getText());
        //职称类型
        map.put("cateName",type_layout.getText());
        //职称级别
        map.put("level",level);
        //职称内容
        map.put("content",content);
        //授予日期
        map.put("grantTime",grantTime);
        //证书编号
        map.put("certNo",certNo);
        //是否最高职称
        map.put("isHeightest",isHighest);
        //评定单位
        map.put("unit",unit);
        // The remark is the only trimmed field allowed to be empty.
        map.put("remark", remark);
        map.put("type",type);

        // Cleared first so that a retry after a failed submit does not upload the same paths
        // twice.
        mAlbumFiles.clear();
        // Only images and files whose id is empty are collected, so the list holds paths for
        // attachments that carry no id yet.
        if(file_edit_layout.getImgMsgList().size()>0){
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if(file_edit_layout.getImgMsgList().get(i).getId().equals("")){
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                    }
            }
        }
        if(file_edit_layout.getFileMsgList().size()>0){
            for(int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if(file_edit_layout.getFileMsgList().get(i).getId().equals("")){
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }



        // Any non-zero index means a detail record was loaded, so the update URL is used and index
        // becomes 2 for the reply.
        if(index != 0){
            index = 2;
            netHelper.upLoadImageToServer(HttpManager.EMPLJOBTITLEUPDATE_URL, map, mAlbumFiles);
        }else {
            netHelper.upLoadImageToServer(HttpManager.EMPLJOBTITLEADD_URL, map, mAlbumFiles);
        }
        // The dialog and the disabled button block repeat submits until onResponse or onError
        // runs.
        mLoadingDialog = new LoadingDialog(JobTitleExpAddActivity.this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }


    /**
     * Replies with id 0 or 1 are handled together and told apart by index.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id){
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    Log.e("eduAdd==", "成功！");
                    // Index 1 is the detail reply, index 2 the update reply, and anything else the
                    // add reply; both save cases return RESULT_OK to the caller and close.
                    if(index == 1) {
                        jobTitleExp = response.getDataBean(JobTitleExp.class);
                        initData();
                    }else if(index == 2){
                        Bundle bundle = new Bundle();
                        UIUtils.showToast("修改成功");
                        bundle.putString("id",jobId);
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("id",emplId);
                        setResult(RESULT_OK);
                        finish();
                    }
                }else if (response.getCode() == 103) {
                    // Code 103 closes every activity through ActivityCollector and sends the user
                    // to LoginActivity.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(new Intent(this,LoginActivity.class));
                    finish();
                }else {
                    // Other failure codes show the server message and, if a submit was in
                    // progress, hide the dialog and enable the submit button again.
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            // The title-list reply becomes a selection dialog that writes the chosen name into
            // name_layout's text view. An empty list only shows a toast, while a failure code
            // closes the screen.
            case 15:
                if(response.getCode() == 200){
                    List<Position> list = parsePositionList(response.getData());
                    if(list.size()>0){
                        UIUtils.showSelectDialog(JobTitleExpAddActivity.this,UIUtils.getPositionDiaLog(list),name_layout.getTextView());
                    }else{
                        UIUtils.showToast("暂无可选择的职称");
                    }
                }else if (response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }

    }

    //解析数据
    protected List<Position> parsePositionList(String data){
        // The data string is parsed into a PositionBean, and its list is what the caller checks
        // for size.
        PositionBean positionBeen = GsonTools.changeGsonToBean(data,PositionBean.class);
        return positionBeen.getList();
    }
    /**
     * Network failures end the submit state the same way as a failure code, by hiding the dialog
     * and enabling the submit button.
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
     * Handles results for request code 1024 with RESULT_OK, where the picked file list comes from
     * the "ResultPickFILE" extra, and for request code 1 with result code 1004.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList dirInfos = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(dirInfos);
        }
        // With request code 1 and result code 1004, the images come from the "extra_result_items"
        // extra and replace the image list of file_edit_layout; a null intent is ignored.
        if (resultCode == 1004) {
            if (requestCode == 1) {
                if (null != data) {
                    ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(images);
                }
            }
        }
    }

    //图片数据添加
    /**
     * 图片表单数据
     */

    private void pictureFile(Intent intent) {
        // Adds the original path of each image from the "images" extra to the upload list,
        // refreshes the adapter only when at least one image arrived, and then resizes the grid.
        images = (ArrayList<TImage>) intent.getSerializableExtra("images");
        for(int i = 0; i < images.size(); i++){
            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
        }
        if(images.size() > 0){
            imagesAdapter.notifyDataSetChanged();
        }
        UIUtils.setListViewHeightBasedOnChildren(images_gv,4);
    }
}
