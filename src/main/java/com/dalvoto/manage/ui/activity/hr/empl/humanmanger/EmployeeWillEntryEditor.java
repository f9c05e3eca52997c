/*
 * Loads one pre-entry employee record from the server, fills an edit form with it, lets the user
 * change fields by typing, by pickers and by lists fetched from the server, then posts the whole
 * form back together with an optional new photo. initView binds every row, then calls getdata; the
 * detail reply (index 1) is stored in employeeWillEnter and copied into the form by initData.
 * Clicks are sorted first by view id and then by each view's Integer tag. Tags 5, 8 and 9 request
 * lists whose replies (indices 2, 4, 3) open selection dialogs, while department and photo choices
 * come back through EventBus and onActivityResult. For each pick-list row the visible text holds
 * the label and the hint holds the key, and submitFeedBack reads the keys from those hints.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnter;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.DiaLogAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.IDCardValidate;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopupWindowsUtil;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener, and every view it registers carries an Integer tag that onClick
 * unboxes.
 */
public class EmployeeWillEntryEditor extends BaseActivity implements View.OnClickListener{
    private LinearLayout left_bar_ll,right_bar_ll;
    private TextView common_add_title_tv,common_add_et,state_tv;
    private Button submit_btn;
    private ImageView common_add_left_iv;
    private ImageView header_iv,name_iv,phone_iv,qq_iv,email_iv,IDcard_iv,titl_iv,adress_iv,native_iv,nation_iv,education_iv
    ,major_iv,graduate_iv;
    private ImageView sex_iv,interviewDay_iv,willTryDay_iv,depart_iv,position_iv,birthday_iv,marry_iv;
    private LinearLayout ll;
    /**
     * Form inputs. The pick-list ones are made non-focusable in initView, so a tap reaches onClick
     * instead of opening the keyboard, and their hints hold the selected key.
     */
    private EditText name_tv_data,phone_tv_data,qq_tv_data,email_tv_data,IDcard_tv_data,titl_tv_data,adress_tv_data,native_tv_data,
            nation_tv_data,education_tv_data,major_tv_data,graduate_tv_data,sex_tv_data,interviewDay_tv_data,willTryDay_tv_data,
            depart_tv_data,position_tv_data,birthday_tv_data,marry_tv_data;
    private TextView name_tv,must_one_tv,phone_tv,must_two_tv,qq_tv,email_tv,
            IDcard_tv,must_three_tv,titl_tv,adress_tv,native_tv,nation_tv,education_tv,major_tv,graduate_tv,sex_tv,
            interviewDay_tv,must_four_tv,willTryDay_tv,must_five_tv,depart_tv,must_six_tv,position_tv,must_seven_tv,birthday_tv,marry_tv;
    /**
     * Arrow icons of the pick-list rows, made visible in initView.
     */
    private ImageView sex_tv_data_iv,interviewDay_tv_data_iv,willTryDay_tv_data_iv,depart_tv_data_iv,position_tv_data_iv,birthday_tv_data_iv,marry_tv_data_iv,education_tv_data_iv;

    /**
     * Option list for selectState. It is cleared and rebuilt on every call, so dialog positions
     * line up with the keys 0 to 9.
     */
    private List<DiaLogBean> list = new ArrayList<>();
    /**
     * Created only in submitFeedBack, so it stays null until the first submit. onResponse and
     * onError check it for null before dismissing it.
     */
    private Dialog mLoadingDialog;

    /**
     * Images returned by the last pick result; only their original paths are kept, in mAlbumFiles.
     */
    private ArrayList<TImage> images;
    /**
     * Local paths of the picked photo. The list is replaced on each pick result, its first entry
     * is shown as the avatar, and the whole list goes to the upload in submitFeedBack.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private String workId = "";
    private EditText rate_et,content_et,feedbackTime_tv_data,complete_tv_data;
    private TextView feedbackTime_tv,complete_tv;
    private ImageView feedbackTime_iv,complete_iv;
    /**
     * User id from the last ShareUserEvb whose user name was not null.
     */
    private String shareUserId = "";
    private LinearLayout common_select_ll;
    private LinearLayout common_select_three_ll;
    private TextView common_select_three_bottom_right_tv
            ,common_select_three_top_tv,common_select_three_top_right_tv,common_select_three_center_tv,common_select_three_center_right_tv
            ,common_select_three_bottom_tv;
    private ImageView common_select_three_top_iv,common_select_three_center_iv,common_select_three_bottom_iv;
    private String mttitle = "";
    private String mtschdule = "";
    /**
     * Read once when the instance is created and appended to every lookup URL. submitFeedBack
     * reads the token again from SPUtils instead of using this field.
     */
    private String token = SPUtils.getString("token","");
    /**
     * Record id taken from the launching Intent. It is used in the detail URL and sent as "id" in
     * the submit form.
     */
    private String ID = "";
    /**
     * Loaded record, null until the detail reply succeeds. submitFeedBack falls back to its keys
     * when a pick-list hint still shows the placeholder.
     */
    private EmployeeWillEnter employeeWillEnter = null;
    /**
     * Last list parsed by parseList. The position, title and education replies all write it, so it
     * holds whichever list arrived last.
     */
    private List<Position>position = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_employeewillentry;
    }





    /**
     * Registering with EventBus here is matched by the unregister in onDestroy. Both department
     * choices and user choices reach this activity only while it is registered.
     */
    @Override
    protected void initView() {
        //注册eventbus
        EventBus.getDefault().register(this);
        //标题
        TextView textView = (TextView) viewHelper.getView(R.id.title_tv);
        textView.setText("编辑预入职人员信息");

        // 控件设置
        left_bar_ll = (LinearLayout)viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        //返回
        left_bar_ll.setOnClickListener(this);
        // Tag 20 matches no case of the tag switch in onClick, so the back bar acts only through
        // its id case. It still needs an Integer tag because onClick unboxes the tag of every
        // clicked view.
        left_bar_ll.setTag(20);
        right_bar_ll.setVisibility(View.VISIBLE);
        //获取id
        ID = getIntent().getExtras().getString("ID");


        //头像
        header_iv = (ImageView)viewHelper.getView(R.id.infor_header_img_iv);
        //选择头像
        ll = (LinearLayout)viewHelper.getView(R.id.infor_select_header_ll);
        ll.setOnClickListener(this);
        // Uses the same tag 20 as the back bar, so the header row opens the photo popup only
        // through its id case.
        ll.setTag(20);

        //输入项图标
        name_iv = (ImageView)findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_iv);
        name_iv.setImageResource(R.mipmap.midimage44);

        phone_iv = (ImageView)findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_iv);
        phone_iv.setImageResource(R.mipmap.revise_tele);

        qq_iv = (ImageView)findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_iv);
        qq_iv.setImageResource(R.mipmap.revise_qq);

        email_iv = (ImageView)findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_iv);
        email_iv.setImageResource(R.mipmap.revise_email);

        IDcard_iv = (ImageView)findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_iv);
        IDcard_iv.setImageResource(R.mipmap.midimage48);

        titl_iv = (ImageView)findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_iv);
        titl_iv.setImageResource(R.mipmap.midimage52);

        adress_iv = (ImageView)findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_iv);
        adress_iv.setImageResource(R.mipmap.revise_address);

        native_iv = (ImageView)findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_iv);
        native_iv.setImageResource(R.mipmap.midimage63);

        nation_iv = (ImageView)findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_iv);
        nation_iv.setImageResource(R.mipmap.revise_nation);

        education_iv = (ImageView)findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_iv);
        education_iv.setImageResource(R.mipmap.midimage62);

        major_iv = (ImageView)findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_iv);
        major_iv.setImageResource(R.mipmap.midimage35);

        graduate_iv = (ImageView)findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_iv);
        graduate_iv.setImageResource(R.mipmap.midimage41);


        //输入项data
        name_tv_data = (EditText) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_right_et);
        phone_tv_data= (EditText) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_right_et);
        qq_tv_data= (EditText) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_right_et);
        email_tv_data = (EditText) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_right_et);
        IDcard_tv_data= (EditText) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_right_et);
        titl_tv_data= (EditText) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_right_et);
        adress_tv_data= (EditText) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_right_et);
        native_tv_data= (EditText) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_right_et);
        nation_tv_data= (EditText) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_right_et);
        education_tv_data= (EditText) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_right_et);
        major_tv_data= (EditText) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_right_et);
        graduate_tv_data= (EditText) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_right_et);


        // Turns education into a pick-list. Because it is not focusable, a tap goes to onClick as
        // tag 8, which fetches the education list instead of opening the keyboard.
        education_tv_data.setFocusable(false);
        education_tv_data.setTag(8);
        education_tv_data.setOnClickListener(this);
        education_tv_data.setHint("请选择");

        //输入项标题
        name_tv = (TextView)findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_tv);
        name_tv.setText("姓名");
        must_one_tv = (TextView)findViewById(R.id.edit1).findViewById(R.id.must);
        must_one_tv.setVisibility(View.VISIBLE);

        phone_tv = (TextView)findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_tv);
        phone_tv.setText("联系电话");
        must_two_tv = (TextView)findViewById(R.id.edit2).findViewById(R.id.must);
        must_two_tv.setVisibility(View.VISIBLE);

        qq_tv = (TextView)findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_tv);
        qq_tv.setText("QQ");

        email_tv = (TextView)findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_tv);
        email_tv.setText("Email");

        IDcard_tv = (TextView)findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_tv);
        IDcard_tv.setText("身份证");
        must_three_tv = (TextView)findViewById(R.id.edit5).findViewById(R.id.must);
        must_three_tv.setVisibility(View.VISIBLE);

        titl_tv = (TextView)findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_tv);
        titl_tv.setText("职称");

        adress_tv = (TextView)findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_tv);
        adress_tv.setText("地址");

        native_tv = (TextView)findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_tv);
        native_tv.setText("籍贯");

        nation_tv = (TextView)findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_tv);
        nation_tv.setText("民族");

        education_tv = (TextView)findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_tv);
        education_tv.setText("学历");

        major_tv = (TextView)findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_tv);
        major_tv.setText("专业");
        graduate_tv = (TextView)findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_tv);
        graduate_tv.setText("毕业院校");

        sex_tv= (TextView)findViewById(R.id.select1).findViewById(R.id.common_input_top_r_tv);
        sex_tv.setText("性别");
        interviewDay_tv= (TextView)findViewById(R.id.select2).findViewById(R.id.common_input_top_r_tv);
        interviewDay_tv.setText("面试日期");
        must_four_tv = (TextView)findViewById(R.id.select2).findViewById(R.id.must);
        must_four_tv.setVisibility(View.VISIBLE);
        willTryDay_tv= (TextView)findViewById(R.id.select3).findViewById(R.id.common_input_top_r_tv);
        willTryDay_tv.setText("预入职日期");
        must_five_tv = (TextView)findViewById(R.id.select3).findViewById(R.id.must);
        must_five_tv.setVisibility(View.VISIBLE);
        depart_tv= (TextView)findViewById(R.id.select4).findViewById(R.id.common_input_top_r_tv);
        depart_tv.setText("所属部门");
        must_six_tv = (TextView)findViewById(R.id.select4).findViewById(R.id.must);
        must_six_tv.setVisibility(View.VISIBLE);
        position_tv= (TextView)findViewById(R.id.select5).findViewById(R.id.common_input_top_r_tv);
        position_tv.setText("岗位");

        birthday_tv= (TextView)findViewById(R.id.select6).findViewById(R.id.common_input_top_r_tv);
        birthday_tv.setText("出生日期");
        must_seven_tv = (TextView)findViewById(R.id.select6).findViewById(R.id.must);
        must_seven_tv.setVisibility(View.VISIBLE);
        marry_tv= (TextView)findViewById(R.id.select7).findViewById(R.id.common_input_top_r_tv);
        marry_tv.setText("婚姻");


        //image静态图片
        sex_iv = (ImageView)findViewById(R.id.select1).findViewById(R.id.common_input_top_r_iv);
        sex_iv.setImageResource(R.mipmap.revise_marriage);

        interviewDay_iv = (ImageView)findViewById(R.id.select2).findViewById(R.id.common_input_top_r_iv);
        interviewDay_iv.setImageResource(R.mipmap.midimage55);

        willTryDay_iv = (ImageView)findViewById(R.id.select3).findViewById(R.id.common_input_top_r_iv);
        willTryDay_iv.setImageResource(R.mipmap.feed_time_icon);

        depart_iv = (ImageView)findViewById(R.id.select4).findViewById(R.id.common_input_top_r_iv);
        depart_iv.setImageResource(R.mipmap.midimage40);

        position_iv = (ImageView)findViewById(R.id.select5).findViewById(R.id.common_input_top_r_iv);
        position_iv.setImageResource(R.mipmap.midimage27);

        birthday_iv = (ImageView)findViewById(R.id.select6).findViewById(R.id.common_input_top_r_iv);
        birthday_iv.setImageResource(R.mipmap.midimage54);

        marry_iv = (ImageView)findViewById(R.id.select7).findViewById(R.id.common_input_top_r_iv);
        marry_iv.setImageResource(R.mipmap.revise_marriage);

        //data
        sex_tv_data = (EditText) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_right_et);
        sex_tv_data.setFocusable(false);
        sex_tv_data.setOnClickListener(this);
        sex_tv_data.setTag(1);
        sex_tv_data.setHint("请选择");
        interviewDay_tv_data = (EditText) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_right_et);
        interviewDay_tv_data.setFocusable(false);
        interviewDay_tv_data.setOnClickListener(this);
        interviewDay_tv_data.setTag(2);
        interviewDay_tv_data.setHint("请选择");
        willTryDay_tv_data = (EditText) findViewById(R.id.select3).findViewById(R.id.common_input_top_r_right_et);
        willTryDay_tv_data.setFocusable(false);
        willTryDay_tv_data.setOnClickListener(this);
        willTryDay_tv_data.setTag(3);
        willTryDay_tv_data.setHint("请选择");
        depart_tv_data = (EditText) findViewById(R.id.select4).findViewById(R.id.common_input_top_r_right_et);
        depart_tv_data.setFocusable(false);
        depart_tv_data.setOnClickListener(this);
        depart_tv_data.setTag(4);
        depart_tv_data.setHint("请选择");
        position_tv_data = (EditText) findViewById(R.id.select5).findViewById(R.id.common_input_top_r_right_et);
        position_tv_data.setFocusable(false);
        position_tv_data.setOnClickListener(this);
        position_tv_data.setTag(5);

        position_tv_data.setHint("请选择");
        birthday_tv_data = (EditText) findViewById(R.id.select6).findViewById(R.id.common_input_top_r_right_et);
        birthday_tv_data.setFocusable(false);
        birthday_tv_data.setTag(6);
        birthday_tv_data.setOnClickListener(this);
        birthday_tv_data.setHint("请选择");
        marry_tv_data = (EditText) findViewById(R.id.select7).findViewById(R.id.common_input_top_r_right_et);
        marry_tv_data.setFocusable(false);
        marry_tv_data.setTag(7);
        marry_tv_data.setOnClickListener(this);
        marry_tv_data.setHint("请选择");
        // The title row is an edit row turned into a pick-list with tag 9. Like education, it
        // keeps its key in the hint.
        titl_tv_data.setFocusable(false);
        titl_tv_data.setOnClickListener(this);
        titl_tv_data.setTag(9);
        titl_tv_data.setHint("请选择");


        // Shows the arrow icon inside each pick-list row, including the education row, which is an
        // edit row.
        sex_tv_data_iv = (ImageView)findViewById(R.id.select1).findViewById(R.id.common_input_top_r_insert_tv);
        sex_tv_data_iv.setVisibility(View.VISIBLE);
        interviewDay_tv_data_iv = (ImageView)findViewById(R.id.select2).findViewById(R.id.common_input_top_r_insert_tv);
        interviewDay_tv_data_iv.setVisibility(View.VISIBLE);
        willTryDay_tv_data_iv = (ImageView)findViewById(R.id.select3).findViewById(R.id.common_input_top_r_insert_tv);
        willTryDay_tv_data_iv.setVisibility(View.VISIBLE);
        depart_tv_data_iv = (ImageView)findViewById(R.id.select4).findViewById(R.id.common_input_top_r_insert_tv);
        depart_tv_data_iv.setVisibility(View.VISIBLE);
        position_tv_data_iv = (ImageView)findViewById(R.id.select5).findViewById(R.id.common_input_top_r_insert_tv);
        position_tv_data_iv.setVisibility(View.VISIBLE);
        birthday_tv_data_iv= (ImageView)findViewById(R.id.select6).findViewById(R.id.common_input_top_r_insert_tv);
        birthday_tv_data_iv.setVisibility(View.VISIBLE);
        marry_tv_data_iv = (ImageView)findViewById(R.id.select7).findViewById(R.id.common_input_top_r_insert_tv);
        marry_tv_data_iv.setVisibility(View.VISIBLE);
        education_tv_data_iv = (ImageView)findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_insert_tv);
        education_tv_data_iv.setVisibility(View.VISIBLE);

        // 输入18位身份证号后自动填写出生日期
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().length() == 18){
                    // Example: a number whose characters at positions 6 to 13 read 19900215 gives
                    // substrings "1990", "02" and "15", which produce "1990-02-15".
                    birthday_tv_data.setText(editable.toString().substring(6,10)+"-"+editable.toString().substring(10,12)+"-"+editable.toString().substring(12,14));
                }
            }
        };


        //监听
        IDcard_tv_data.addTextChangedListener(
                tw
        );


        //备注
        common_add_left_iv = (ImageView)viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView)viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView)viewHelper.getView(R.id.common_add_et);

        // Tag 20 again, so the submit button acts only through its id case in onClick.
        submit_btn = (Button)viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(EmployeeWillEntryEditor.this);
        submit_btn.setTag(20);
        // Starts the detail request only after every view and listener exists, because the reply
        // writes straight into those views.
        getdata();
    }

    /**
     * Request index 1 routes the reply to the detail branch of onResponse. The record id and the
     * token travel in the query built by getUrl1.
     */
    public void getdata(){

        netHelper.getOrPostRequest(1,getUrl1 (),getParameter(),null);

    }



    /**
     * Copies the loaded record into the form and does nothing while employeeWillEnter is null. For
     * lookup fields the label goes into the text and the key into the hint: department id,
     * position id, education code and title code. Sex and marriage get only their display text, so
     * their hints stay at the placeholder. submitFeedBack then sends the record's own keys unless
     * a new choice changed those hints.
     */
    public void initData(){
        if(employeeWillEnter != null){
            name_tv_data.setText(employeeWillEnter.getEmplName());
            sex_tv_data.setText(employeeWillEnter.getSexText());
            depart_tv_data.setText(employeeWillEnter.getDepartName());
            depart_tv_data.setHint(employeeWillEnter.getDepartID());
            qq_tv_data.setText(employeeWillEnter.getqq());
            phone_tv_data.setText(employeeWillEnter.getMobilePhone());
            position_tv_data.setText(employeeWillEnter.getPositionName());
            // A missing position id becomes an empty hint rather than null, so submit's
            // getHint().toString() works. Because "" differs from the placeholder, submit then
            // sends "" as positionID instead of falling back to the record.
            position_tv_data.setHint(employeeWillEnter.getPositionID() == null ? "" : employeeWillEnter.getPositionID());
            willTryDay_tv_data.setText(employeeWillEnter.getEntryDate());
            interviewDay_tv_data.setText(employeeWillEnter.getInterviewDate());
            birthday_tv_data.setText(employeeWillEnter.getBirthday());
            native_tv_data.setText(employeeWillEnter.getNativePlace());
            nation_tv_data.setText(employeeWillEnter.getNation());
            education_tv_data.setText(employeeWillEnter.getEducationName());
            education_tv_data.setHint(employeeWillEnter.getEducation());
            major_tv_data.setText(employeeWillEnter.getMajor());
            graduate_tv_data.setText(employeeWillEnter.getgraduSchool());
            titl_tv_data.setText(employeeWillEnter.getProfessionalName());
            titl_tv_data.setHint(employeeWillEnter.getProfessional());
            marry_tv_data.setText(employeeWillEnter.getMarriageText());
            // This is set after the birthday, so the ID-card watcher may replace the stored
            // birthday with one derived from the number.
            IDcard_tv_data.setText(employeeWillEnter.getidCard());
            email_tv_data.setText(employeeWillEnter.getEmail());
            adress_tv_data.setText(employeeWillEnter.getAddress());
            common_add_et.setText(employeeWillEnter.getRemark());


            // The avatar is loaded only when the record has a non-empty picture path; otherwise
            // header_iv keeps the image it had.
            if(employeeWillEnter.getPicturePath() != null && !employeeWillEnter.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(
                        EmployeeWillEntryEditor.this, employeeWillEnter.getPicturePath(), header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }


    }




    /**
     * Two switches run one after the other. The first, by view id, handles the header, back bar,
     * submit and the state/receiver/shift controls. The second, by tag, handles the form's
     * pick-list rows. Views tagged 20 pass through the second switch untouched, and rows tagged 1
     * to 9 match no id case. The cast assumes every view using this listener was given an Integer
     * tag.
     */
    @Override
    public void onClick(View v) {
        int tag = (Integer) v.getTag();
        switch (v.getId()) {
            case R.id.infor_select_header_ll://头像

                //调用工具类PopupWindowsUtil
                PopupWindowsUtil pw = new PopupWindowsUtil(EmployeeWillEntryEditor.this,header_iv,9);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.work_feedback_state_tv://反馈状态
                selectState();
                break;
            case R.id.common_select_three_bottom_right_tv://接收人
                showSharePoint();
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showShiftSelect(this, common_select_three_top_right_tv);
                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showShiftSelect(this, common_select_three_center_right_tv);
                break;
        }

        switch (tag){
            case 1 :
                // Sex and marriage pick from fixed lists supplied by UIUtils. The interview date,
                // entry date and birthday rows use UIUtils.showShiftSelect on the field itself.
                UIUtils.showSelectDialog(EmployeeWillEntryEditor.this, UIUtils.getsexDiaLog(), sex_tv_data);
                break;
            case 2 :
                UIUtils.showShiftSelect(EmployeeWillEntryEditor.this, interviewDay_tv_data);
                break;
            case 3 :
                UIUtils.showShiftSelect(EmployeeWillEntryEditor.this, willTryDay_tv_data);
                break;
            case 4:
                // The department is chosen in another activity. The choice comes back as a DeptEvb
                // and is handled in getEventBus(DeptEvb).
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case 5:
                // The position list depends on the department, because getUrl reads the department
                // id from depart_tv_data's hint. The department must therefore be loaded or chosen
                // before this request is useful.
                netHelper.getOrPostRequest(2,getUrl(),getParameter(),null);
                break;
            case 6:
                UIUtils.showShiftSelect(EmployeeWillEntryEditor.this, birthday_tv_data);
                break;
            case 7:
                UIUtils.showSelectDialog(EmployeeWillEntryEditor.this,UIUtils.getMarryDiaLog(),marry_tv_data);
                break;

            case 8:
                // Request index 4 fetches the education list and index 3 the title list. Both
                // replies are parsed with parseList and shown through the same dialog helper,
                // targeting their own field.
                netHelper.getOrPostRequest(4,getUrl2(),getParameter(),null);
                break;
            case 9:
                netHelper.getOrPostRequest(3,getUrl3(),getParameter(),null);
                break;

        }
    }




    // 部门岗位列表地址
    protected String getUrl() {
        // The deptId is the department field's hint, which holds the id written by initData or the
        // DeptEvb handler. For example, a hint of "12" ends the URL with "&deptId=12".
        return HttpManager.get_position_BydeptID + "?token=" + token + "&deptId=" + depart_tv_data.getHint();
    }

    // 预入职人员详情地址
    protected String getUrl1() {
        return HttpManager.get_EmployeeWill_Detial+ "?token=" + token + "&ID=" + ID;
    }

    // 职称列表地址
    protected String getUrl3() {
        // No department or record filter is added; only the token is sent.
        return HttpManager.getJobTitleList+ "?token=" + token;
    }

    // 学历列表地址
    protected String getUrl2() {
        return HttpManager.getEducationList+ "?token=" + token;
    }

    /**
     * Positions, titles and education are all read through PositionBean, so all three replies are
     * expected in the same shape, with the entries in its list.
     */
    protected List<Position>parseList(String data)
    {
        PositionBean positionBean = GsonTools.changeGsonToBean(data,PositionBean.class);
         return positionBean.getList();
    }

    /**
     * Turns each Position into a DiaLogBean in the same order. Its value becomes the key, its text
     * becomes the label, and the count is empty. An empty input gives an empty result.
     */
    private List<DiaLogBean> getDiaLog1(List<Position>list) {
        List<DiaLogBean> list1 = new ArrayList<>();
        for(int i = 0; i <list.size(); i++){
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(list.get(i).getValue());
            diaLogBean.setValue(list.get(i).getText());
            diaLogBean.setCount("");
            list1.add(diaLogBean);
        }
        return list1;
    }

    /**
     * Always returns null, so every request here carries its data only in the URL.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Opens the multi-select employee list with role "all" and type "-1". The selection comes back
     * as a ShareUserEvb.
     */
    private void showSharePoint() {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("type", "-1");
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     * Checks the required fields in a fixed order and stops at the first failure with a single
     * toast. IDCardValidate.validate_effective signals a valid number by returning the string
     * "true"; any other return counts as invalid. Only after every check passes is the form built
     * and sent with the photo list. The submit button then stays disabled behind a loading dialog
     * until a failure reply or onError re-enables it.
     */
    private void submitFeedBack() {
        if(name_tv_data.getText().toString().equals("")){
            UIUtils.showToast("请输入姓名");
        }else if(phone_tv_data.getText().toString().equals("")){
            UIUtils.showToast("请输入电话号码");
        }else if(IDcard_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入身份证号");
        }else if(!IDCardValidate.validate_effective(IDcard_tv_data.getText().toString(), false).equals("true")){
            UIUtils.showToast("身份证格式验证错误");
        }else if(interviewDay_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择面试日期");
        }else if(willTryDay_tv_data.getText().toString().equals("")){
            UIUtils.showToast("请选择预入职日期");
        }else if(depart_tv_data.getText().toString().equals("")){
            UIUtils.showToast("请选择所属部门");
        }else {
            HashMap<String,String> hashMap = new HashMap<>();
            // The form carries the record id from the Intent. The token is read again from SPUtils
            // instead of reusing the field.
            hashMap.put("id",ID);
            hashMap.put("token", SPUtils.getString("token", ""));
            hashMap.put("emplName",name_tv_data.getText().toString());

            // A hint other than the placeholder is taken as a newly chosen key; otherwise the
            // loaded record's sex key is sent. The same rule applies to marriage, department and
            // position below.
            if (!sex_tv_data.getHint().toString().equals("请选择")){

                hashMap.put("sex", sex_tv_data.getHint().toString());
            }else {
                hashMap.put("sex",employeeWillEnter.getSex());
            }

           hashMap.put("birthday", birthday_tv_data.getText().toString());
            hashMap.put("nativePlace", native_tv_data.getText().toString());
            hashMap.put("nation", nation_tv_data.getText().toString());

            if (!marry_tv_data.getHint().toString().equals("请选择")){
                hashMap.put("marriage", marry_tv_data.getHint().toString());
            }else {
                hashMap.put("marriage",employeeWillEnter.getMarriage());
            }

            hashMap.put("mobilePhone",phone_tv_data.getText().toString());
            hashMap.put("email", email_tv_data.getText().toString());
            // initData and the DeptEvb handler both write an id into this hint, so the record
            // fallback applies only while the hint still shows the placeholder.
            if (!depart_tv_data.getHint().toString().equals("请选择")){
                hashMap.put("departID",depart_tv_data.getHint().toString());
            }else {
                hashMap.put("departID",employeeWillEnter.getDepartID());
            }

            hashMap.put("major", major_tv_data.getText().toString());
            hashMap.put("graduSchool", graduate_tv_data.getText().toString());
            // The title key is sent only when a label is shown. An empty label sends "" even if
            // the hint still holds a key. Education below follows the same rule.
            hashMap.put("professional", titl_tv_data.getText().toString().equals("")?"":titl_tv_data.getHint().toString());
            hashMap.put("idCard",IDcard_tv_data.getText().toString());
            hashMap.put("interviewDate",interviewDay_tv_data.getText().toString());
            if (!position_tv_data.getHint().toString().equals("请选择")){
                hashMap.put("positionID",position_tv_data.getHint().toString());
            }else {
                hashMap.put("positionID",employeeWillEnter.getPositionID());
            }

            hashMap.put("address", adress_tv_data.getText().toString());
            hashMap.put("entryDate", willTryDay_tv_data.getText().toString());
            hashMap.put("qq", qq_tv_data.getText().toString());
            hashMap.put("remark", common_add_et.getText().toString());
            hashMap.put("education",education_tv_data.getText().toString().equals("")?"":education_tv_data.getHint().toString());


            // Sends the photo paths from the last pick with the form. mAlbumFiles is empty when no
            // new photo was picked, or when the last pick returned nothing.
            netHelper.upLoadImageToServer(HttpManager.Update_EmployeeWillEntry, hashMap, mAlbumFiles);

            // The dialog and the disabled button block a second submit while this one is pending.
            // onResponse undoes both on codes other than 200 and 103, and onError always does.
            mLoadingDialog = new LoadingDialog(EmployeeWillEntryEditor.this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        }

    }

    /**
     * Builds a fixed list of ten options with keys "0" to "9", added in key order, so the dialog
     * position equals the key. For example, picking the fourth row gives which = 3 and key "3".
     * The chosen label goes into state_tv's text and the position into its hint.
     */
    private void selectState() {
        list.clear();
        DiaLogBean dialogBase = new DiaLogBean();
        dialogBase.setKey("0");
        dialogBase.setValue("无");
        DiaLogBean dialogBase1 = new DiaLogBean();
        dialogBase1.setKey("1");
        dialogBase1.setValue("私人事务");
        DiaLogBean dialogBase2 = new DiaLogBean();
        dialogBase2.setKey("2");
        dialogBase2.setValue("会议");
        DiaLogBean dialogBase3 = new DiaLogBean();
        dialogBase3.setKey("3");
        dialogBase3.setValue("出差");
        DiaLogBean dialogBase4 = new DiaLogBean();
        dialogBase4.setKey("4");
        dialogBase4.setValue("临时外出");
        DiaLogBean dialogBase5 = new DiaLogBean();
        dialogBase5.setKey("5");
        dialogBase5.setValue("假期");
        DiaLogBean dialogBase6 = new DiaLogBean();
        dialogBase6.setKey("6");
        dialogBase6.setValue("电话呼叫");
        DiaLogBean dialogBase7 = new DiaLogBean();
        dialogBase7.setKey("7");
        dialogBase7.setValue("工作事项");
        DiaLogBean dialogBase8 = new DiaLogBean();
        dialogBase8.setKey("8");
        dialogBase8.setValue("特殊");
        DiaLogBean dialogBase9 = new DiaLogBean();
        dialogBase9.setKey("9");
        dialogBase9.setValue("其他");

        list.add(dialogBase);
        list.add(dialogBase1);
        list.add(dialogBase2);
        list.add(dialogBase3);
        list.add(dialogBase4);
        list.add(dialogBase5);
        list.add(dialogBase6);
        list.add(dialogBase7);
        list.add(dialogBase8);
        list.add(dialogBase9);

        DiaLogAdapter adapter = new DiaLogAdapter(this, list);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("请选择")
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        state_tv.setText(list.get(which).getValue());
                        state_tv.setHint(which + "");
                    }
                })
                .create();

        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    //返回数据
    @Override
    protected void onResponse(BaseResponse response, int index) {
        super.onResponse(response, index);
        switch (index){
            // On success the server message is shown and the editor closes. On other codes except
            // 103, the dialog is dismissed and the button re-enabled so the submit can be tried
            // again.
            case 0://提交
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    finish();
                }else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 1://详情
                if(response.getCode() == 200){
                    // The parsed record is stored before initData runs, because initData reads it
                    // from the field.
                    employeeWillEnter = response.getDataBean(EmployeeWillEnter.class);
                    initData();
                }else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    // A failed detail load shows the message and closes the editor.
                    finish();
                }
                break;
            case 2:
                if(response.getCode() == 200)
                {
                    position = parseList(response.getData());
                // An empty position list for the chosen department shows a message instead of an
                // empty dialog.
                if (position.size()!=0){
                    UIUtils.showSelectDialog(EmployeeWillEntryEditor.this, getDiaLog1(position), position_tv_data);
                }else {
                    UIUtils.showToast("当前部门没有岗位");
                }}else if(response.getCode() == 103)
                    {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    }
                    else
                    {
                        UIUtils.showToast(response.getDes());
                        // Other codes close the editor after the message, as the education branch
                        // does; the title branch only shows the message.
                        finish();}
                break;
            case 3:
                if (response.getCode() == 200) {
                    // The title list reuses the position field and getDiaLog1 because it has the
                    // PositionBean shape.
                    position = parseList(response.getData());
                    UIUtils.showSelectDialog(EmployeeWillEntryEditor.this, getDiaLog1(position), titl_tv_data);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    position = parseList(response.getData());

                    // The chosen education label and key go into education_tv_data, where
                    // submitFeedBack reads the key from the hint.
                    UIUtils.showSelectDialog(EmployeeWillEntryEditor.this, getDiaLog1(position), education_tv_data);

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
    @Override
    protected void onError(Call call, Exception e, int index) {
        super.onError(call, e, index);
        Log.e("FeedbackWorkPlan","失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册eventbus
        EventBus.getDefault().unregister(this);
    }



    //接收EventBus
    @Subscribe
    public void getEventBus(ShareUserEvb event) {
        if (event.getUserName() != null) {
            common_select_three_bottom_right_tv.setText(event.getUserName());
            shareUserId = event.getUserId();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case  1:
                if(data!=null)
                {
                    images = (ArrayList<TImage>)data.getSerializableExtra("images");
                    // Clearing before the emptiness check means an empty result still drops a
                    // previously picked photo.
                    if(mAlbumFiles.size()>0)
                    {mAlbumFiles.clear();}
                        if(images!=null&&images.size()>0)
                     {
                   for( int i =0;i<images.size();i++){
                       mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                    }
                       updateImage();
                      }
                    else {
                           finish();
                    }
                }
                break;
            case 2:
                if(data==null)
                {break;}
                images = (ArrayList<TImage>)data.getSerializableExtra("images");
                // Same order as above: an empty result from request code 2 leaves no photo to
                // upload.
                if(mAlbumFiles.size()>0)
                {mAlbumFiles.clear();}
                if(images!=null&&images.size()>0)
                    {
                 for( int i =0;i<images.size();i++){
                  mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                   }
                  updateImage();
                }
                break;
        }
    }

    /**
     * Shows only the first picked path, so the list must have at least one entry. Both callers
     * invoke this only after adding a non-empty image list.
     */
    private void updateImage() {
        GlideUtils.getInstance().LoadContextCircleBitmap(EmployeeWillEntryEditor.this, mAlbumFiles.get(0), header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }

    //部门EventBus
    @Subscribe
    public void getEventBus(DeptEvb event) {
        if(event.getType().equals("1")){
            depart_tv_data.setText(event.getDeptName());
            depart_tv_data.setHint(event.getDeptId());
            Log.e("选择部门===","选择部门"+ event.getDeptId());
        }
    }
}
