/*
 * Collects a prospective hire's details on one form and posts them, with any picked images, to the
 * server. initView binds each labelled row; the picker fields keep a label in their text and a
 * code or id in their hint, and the hint "请选择" marks no choice. onClick routes every tap twice,
 * first by view id and then by the integer tag each clickable view carries. Position, job-title
 * and education lookups go out through netHelper with request ids 2, 4 and 3, and onResponse turns
 * each reply into a selection dialog. The department and a shared user arrive as EventBus events,
 * so registration in initView must be paired with the unregister in onDestroy; submitFeedBack
 * validates, uploads, and locks the submit button until a failed reply or onError releases it.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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

public class EmplyeeWillEntryAdd extends BaseActivity implements View.OnClickListener
{
    private TextView common_add_title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private ImageView common_add_left_iv;
    private Button submit_btn;
    private TextView must1;
    private TextView must2;
    private TextView must3;
    private TextView must4;
    private TextView must5;
    private TextView must6;
    private TextView must7;
    private ImageView header_iv;
    private LinearLayout ll;

    private TextView name_tv;
    private EditText name_tv_data;
    private ImageView name_iv;

    private TextView phone_tv;
    private EditText phone_tv_data;
    private ImageView phone_iv;

    private TextView qq_tv;
    private EditText qq_tv_data;
    private ImageView qq_iv;

    private TextView email_tv;
    private EditText email_tv_data;
    private ImageView email_iv;

    private TextView IDcard_tv;
    private EditText IDcard_tv_data;
    private ImageView IDcard_iv;

    private TextView titl_tv;
    private EditText titl_tv_data;
    private ImageView titl_iv;
    private ImageView titl_tv_data_iv;

    private TextView adress_tv;
    private EditText adress_tv_data;
    private ImageView adress_iv;

    private TextView native_tv;
    private EditText native_tv_data;
    private ImageView native_iv;

    private TextView nation_tv;
    private EditText nation_tv_data;
    private ImageView nation_iv;

    private TextView education_tv;
    private EditText education_tv_data;
    private ImageView education_iv;
    private ImageView education_tv_data_iv;

    private TextView major_tv;
    private EditText major_tv_data;
    private ImageView major_iv;

    private TextView graduate_tv;
    private EditText graduate_tv_data;
    private ImageView graduate_iv;

    private TextView sex_tv;
    private EditText sex_tv_data;
    private ImageView sex_iv;
    private ImageView sex_tv_data_iv;

    private TextView interviewDay_tv;
    private EditText interviewDay_tv_data;
    private ImageView interviewDay_iv;
    private ImageView interviewDay_tv_data_iv;

    private TextView willTryDay_tv;
    private EditText willTryDay_tv_data;
    private ImageView willTryDay_iv;
    private ImageView willTryDay_tv_data_iv;

    private TextView marry_tv;
    private EditText marry_tv_data;
    private ImageView marry_iv;
    private ImageView marry_tv_data_iv;

    private TextView complete_tv;
    private EditText complete_tv_data;
    private ImageView complete_iv;

    private TextView common_add_et;
    private TextView feedbackTime_tv;
    private EditText feedbackTime_tv_data;
    private ImageView feedbackTime_iv;

    private TextView state_tv;

    private LinearLayout common_select_ll;
    private LinearLayout common_select_three_ll;
    private TextView common_select_three_top_tv;
    private TextView common_select_three_top_right_tv;
    private ImageView common_select_three_top_iv;
    private TextView common_select_three_center_tv;
    private TextView common_select_three_center_right_tv;
    private ImageView common_select_three_center_iv;
    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_bottom_right_tv;
    private ImageView common_select_three_bottom_iv;

    private LinearLayout item_perinfo_one_bottom_add_ll;
    private TextView depart_tv;
    private EditText depart_tv_data;
    private ImageView depart_tv_data_iv;
    private ImageView depart_iv;

    private TextView position_tv;
    private EditText position_tv_data;
    private ImageView position_iv;
    private ImageView position_tv_data_iv;

    private TextView birthday_tv;
    private EditText birthday_tv_data;
    private ImageView birthday_iv;
    private ImageView birthday_tv_data_iv;

    /**
     * Created only by submitFeedBack; while it is non-null, onError and a failed save reply
     * dismiss it and re-enable submit_btn.
     */
    private Dialog mLoadingDialog;

    /**
     * Backing list for the state dialog in selectState. It is cleared and refilled on each open so
     * entries do not pile up, and the dialog's click handler reads it by position.
     */
    private List<DiaLogBean> list = new ArrayList<>();

    /**
     * Local paths of the images returned to onActivityResult, replaced wholesale on each pick.
     * updateImage shows the first entry and submitFeedBack uploads all of them; it may be empty,
     * in which case the form goes up without images.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private String workId = "";
    /**
     * Holds the user id from the last ShareUserEvb event whose user name was non-null.
     */
    private String shareUserId = "";
    private String mttitle = "";
    private String mtschdule = "";

    /**
     * Read once when the activity is constructed and used by the three lookup URLs; submitFeedBack
     * reads the stored token again instead of this copy.
     */
    private String token = SPUtils.getString("token", "");
    private String ID = "";

    private String must = "*";

    private ImagesAdapter imagesAdapter;
    private GridView images_gv;
    /**
     * Last image list received in onActivityResult; mAlbumFiles is rebuilt from its original
     * paths.
     */
    private ArrayList<TImage> images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_employeewillentry;
    }

    /**
     * Builds the position lookup for the chosen department, whose id lives in the department
     * field's hint; for a hint of "12" the query ends in "&deptId=12". onClick calls this only
     * after checking that the hint is no longer "请选择".
     */
    protected String getUrl() {
        return HttpManager.get_position_BydeptID + "?token=" + token + "&deptId=" + depart_tv_data.getHint();
    }

    /**
     * Job-title list URL, sent as request 3 whose reply fills titl_tv_data.
     */
    protected String getUrl1() {
        return HttpManager.getJobTitleList + "?token=" + token;
    }

    /**
     * Education list URL, sent as request 4 whose reply fills education_tv_data.
     */
    protected String getUrl2() {
        return HttpManager.getEducationList + "?token=" + token;
    }

    /**
     * Every lookup passes null here; the token and the department id are carried in the URL
     * instead.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Last list parsed by onResponse for request 2, 3 or 4; the three lookups share this field and
     * each overwrites it.
     */
    private List<Position> position = null;
    private EmployeeWillEnter employeeWillEnter = null;

    @Override
    protected void initView() {
        // Registration lets the DeptEvb and ShareUserEvb subscribers below receive events;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // Every view wired to onClick gets an integer tag, because onClick unboxes the tag before
        // switching. 20 matches no tag case, so these views act only through the view-id switch.
        left_bar_ll.setTag(20);

        right_bar_ll.setVisibility(View.VISIBLE);
        header_iv = (ImageView) viewHelper.getView(R.id.infor_header_img_iv);
        ll = (LinearLayout) viewHelper.getView(R.id.infor_select_header_ll);
        ll.setOnClickListener(this);
        ll.setTag(20);

        // Each row is one included layout whose children reuse the same ids, so the row is found
        // first and the child is looked up inside it. The edit rows take typed input and the
        // select rows open pickers.
        name_iv = (ImageView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_iv);
        name_iv.setImageResource(R.mipmap.midimage44);//姓名
        phone_iv = (ImageView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_iv);
        phone_iv.setImageResource(R.mipmap.revise_tele);//手机号
        qq_iv = (ImageView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_iv);
        qq_iv.setImageResource(R.mipmap.revise_qq);//qq号
        email_iv = (ImageView) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_iv);
        email_iv.setImageResource(R.mipmap.revise_email);//邮箱
        IDcard_iv = (ImageView) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_iv);
        IDcard_iv.setImageResource(R.mipmap.midimage48);//身份证号
        titl_iv = (ImageView) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_iv);
        titl_iv.setImageResource(R.mipmap.midimage52);//职称
        adress_iv = (ImageView) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_iv);
        adress_iv.setImageResource(R.mipmap.revise_address);//地址
        native_iv = (ImageView) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_iv);
        native_iv.setImageResource(R.mipmap.midimage63);//籍贯
        nation_iv = (ImageView) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_iv);
        nation_iv.setImageResource(R.mipmap.revise_nation);//民族
        education_iv = (ImageView) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_iv);
        education_iv.setImageResource(R.mipmap.midimage62);//教育程度
        major_iv = (ImageView) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_iv);
        major_iv.setImageResource(R.mipmap.midimage35);//专业
        graduate_iv = (ImageView) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_iv);
        graduate_iv.setImageResource(R.mipmap.midimage41);//毕业院校
        name_tv_data = (EditText) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_right_et);
        phone_tv_data = (EditText) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_right_et);
        // Phone and QQ bring up a numeric keyboard; nothing else limits what they hold.
        phone_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER);
        qq_tv_data = (EditText) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_right_et);
        qq_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER);
        email_tv_data = (EditText) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_right_et);
        IDcard_tv_data = (EditText) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_right_et);
        titl_tv_data = (EditText) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_right_et);
        adress_tv_data = (EditText) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_right_et);
        native_tv_data = (EditText) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_right_et);
        nation_tv_data = (EditText) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_right_et);
        education_tv_data = (EditText) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_right_et);
        major_tv_data = (EditText) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_right_et);
        graduate_tv_data = (EditText) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_right_et);

        // Education is made non-focusable so a tap opens the server list through tag 8 instead of
        // the keyboard. Its hint starts as "请选择", which submitFeedBack treats as no choice.
        education_tv_data.setFocusable(false);
        education_tv_data.setTag(8);
        education_tv_data.setOnClickListener(this);
        education_tv_data.setHint("请选择");

        // The red markers sit on the same seven rows that submitFeedBack requires: name, phone,
        // interview date, entry date, department, ID card and birthday.
        must1 = (TextView) findViewById(R.id.edit1).findViewById(R.id.must);
        must1.setVisibility(View.VISIBLE);
        must2 = (TextView) findViewById(R.id.edit2).findViewById(R.id.must);
        must2.setVisibility(View.VISIBLE);
        must3 = (TextView) findViewById(R.id.select2).findViewById(R.id.must);
        must3.setVisibility(View.VISIBLE);
        must4 = (TextView) findViewById(R.id.select3).findViewById(R.id.must);
        must4.setVisibility(View.VISIBLE);
        must5 = (TextView) findViewById(R.id.select4).findViewById(R.id.must);
        must5.setVisibility(View.VISIBLE);
        must6 = (TextView) findViewById(R.id.edit5).findViewById(R.id.must);
        must6.setVisibility(View.VISIBLE);
        must7 = (TextView) findViewById(R.id.select6).findViewById(R.id.must);
        must7.setVisibility(View.VISIBLE);

        name_tv = (TextView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_tv);
        name_tv.setText("姓名");
        phone_tv = (TextView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_tv);
        phone_tv.setText("联系电话");
        qq_tv = (TextView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_tv);
        qq_tv.setText("QQ");
        email_tv = (TextView) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_tv);
        email_tv.setText("Email");
        IDcard_tv = (TextView) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_tv);
        IDcard_tv.setText("身份证");
        titl_tv = (TextView) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_tv);
        titl_tv.setText("职称");
        adress_tv = (TextView) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_tv);
        adress_tv.setText("地址");
        native_tv = (TextView) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_tv);
        native_tv.setText("籍贯");
        nation_tv = (TextView) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_tv);
        nation_tv.setText("民族");
        education_tv = (TextView) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_tv);
        education_tv.setText("学历");
        major_tv = (TextView) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_tv);
        major_tv.setText("专业");
        graduate_tv = (TextView) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_tv);
        graduate_tv.setText("毕业院校");

        sex_tv = (TextView) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_tv);
        sex_tv.setText("性别");
        interviewDay_tv = (TextView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_tv);
        interviewDay_tv.setText("面试日期");
        willTryDay_tv = (TextView) findViewById(R.id.select3).findViewById(R.id.common_input_top_r_tv);
        willTryDay_tv.setText("预入职日期");
        depart_tv = (TextView) findViewById(R.id.select4).findViewById(R.id.common_input_top_r_tv);
        depart_tv.setText("所属部门");
        position_tv = (TextView) findViewById(R.id.select5).findViewById(R.id.common_input_top_r_tv);
        position_tv.setText("岗位");
        birthday_tv = (TextView) findViewById(R.id.select6).findViewById(R.id.common_input_top_r_tv);
        birthday_tv.setText("出生日期");
        marry_tv = (TextView) findViewById(R.id.select7).findViewById(R.id.common_input_top_r_tv);
        marry_tv.setText("婚姻");

        sex_iv = (ImageView) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_iv);
        sex_iv.setImageResource(R.mipmap.revise_marriage);
        interviewDay_iv = (ImageView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_iv);
        interviewDay_iv.setImageResource(R.mipmap.midimage55);
        willTryDay_iv = (ImageView) findViewById(R.id.select3).findViewById(R.id.common_input_top_r_iv);
        willTryDay_iv.setImageResource(R.mipmap.feed_time_icon);
        depart_iv = (ImageView) findViewById(R.id.select4).findViewById(R.id.common_input_top_r_iv);
        depart_iv.setImageResource(R.mipmap.midimage40);
        position_iv = (ImageView) findViewById(R.id.select5).findViewById(R.id.common_input_top_r_iv);
        position_iv.setImageResource(R.mipmap.midimage27);
        birthday_iv = (ImageView) findViewById(R.id.select6).findViewById(R.id.common_input_top_r_iv);
        birthday_iv.setImageResource(R.mipmap.midimage54);
        marry_iv = (ImageView) findViewById(R.id.select7).findViewById(R.id.common_input_top_r_iv);
        marry_iv.setImageResource(R.mipmap.revise_marriage);

        sex_tv_data = (EditText) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_right_et);
        sex_tv_data.setFocusable(false);
        sex_tv_data.setOnClickListener(this);
        sex_tv_data.setTag(1);
        // Sex defaults to hint "0" with the label "男", the picker's code for 男. Submit sends the
        // hint, so the hint is the code and the text is only its label.
        sex_tv_data.setHint("0");
        sex_tv_data.setText("男");

        // Date rows are not focusable, so their text changes only through showShiftSelect;
        // submitFeedBack checks the text, not the hint, for these.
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

        // The department is chosen in SelectDeptListActivity, not in a dialog. The DeptEvb
        // subscriber writes the name to the text and the id to the hint, which getUrl and the
        // submitted departID both read.
        depart_tv_data = (EditText) findViewById(R.id.select4).findViewById(R.id.common_input_top_r_right_et);
        depart_tv_data.setFocusable(false);
        depart_tv_data.setOnClickListener(this);
        depart_tv_data.setTag(4);
        depart_tv_data.setHint("请选择");

        // A position can only be picked after a department is chosen, and it is reset whenever the
        // department changes.
        position_tv_data = (EditText) findViewById(R.id.select5).findViewById(R.id.common_input_top_r_right_et);
        position_tv_data.setFocusable(false);
        position_tv_data.setOnClickListener(this);
        position_tv_data.setTag(5);
        position_tv_data.setHint("请选择");

        // The birthday can be picked here or filled from the ID card by the watcher below;
        // whichever runs last sets the value.
        birthday_tv_data = (EditText) findViewById(R.id.select6).findViewById(R.id.common_input_top_r_right_et);
        birthday_tv_data.setFocusable(false);
        birthday_tv_data.setOnClickListener(this);
        birthday_tv_data.setTag(6);
        birthday_tv_data.setHint("请选择");

        // The job-title field reuses the typed row edit6 but acts as a picker with tag 9.
        titl_tv_data.setFocusable(false);
        titl_tv_data.setOnClickListener(this);
        titl_tv_data.setTag(9);
        titl_tv_data.setHint("请选择");

        // Marriage is optional; a hint still equal to "请选择" is sent as an empty string.
        marry_tv_data = (EditText) findViewById(R.id.select7).findViewById(R.id.common_input_top_r_right_et);
        marry_tv_data.setFocusable(false);
        marry_tv_data.setOnClickListener(this);
        marry_tv_data.setTag(7);
        marry_tv_data.setHint("请选择");

        // Arrow icons mark the rows that open a picker.
        sex_tv_data_iv = (ImageView) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_insert_tv);
        sex_tv_data_iv.setVisibility(View.VISIBLE);
        interviewDay_tv_data_iv = (ImageView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_insert_tv);
        interviewDay_tv_data_iv.setVisibility(View.VISIBLE);
        willTryDay_tv_data_iv = (ImageView) findViewById(R.id.select3).findViewById(R.id.common_input_top_r_insert_tv);
        willTryDay_tv_data_iv.setVisibility(View.VISIBLE);
        depart_tv_data_iv = (ImageView) findViewById(R.id.select4).findViewById(R.id.common_input_top_r_insert_tv);
        depart_tv_data_iv.setVisibility(View.VISIBLE);
        position_tv_data_iv = (ImageView) findViewById(R.id.select5).findViewById(R.id.common_input_top_r_insert_tv);
        position_tv_data_iv.setVisibility(View.VISIBLE);
        birthday_tv_data_iv = (ImageView) findViewById(R.id.select6).findViewById(R.id.common_input_top_r_insert_tv);
        birthday_tv_data_iv.setVisibility(View.VISIBLE);
        marry_tv_data_iv = (ImageView) findViewById(R.id.select7).findViewById(R.id.common_input_top_r_insert_tv);
        marry_tv_data_iv.setVisibility(View.VISIBLE);

        titl_tv_data_iv = (ImageView) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_insert_tv);
        titl_tv_data_iv.setVisibility(View.VISIBLE);
        education_tv_data_iv = (ImageView) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_insert_tv);
        education_tv_data_iv.setVisibility(View.VISIBLE);


        // Fill the birthday from an 18-digit ID card number
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an 18-character entry fills the birthday. Characters at index 6 to 9 give
                // the year, 10 to 11 the month and 12 to 13 the day, so an entry reading 19900515
                // at those places yields "1990-05-15". Text of any other length leaves the
                // birthday as it is, and the characters are not checked to be digits here.
                if (s.toString().length() == 18) {
                    birthday_tv_data.setText(s.toString().substring(6, 10) + "-" + s.toString().substring(10, 12) + "-" + s.toString().substring(12, 14));
                }
            }
        };
        IDcard_tv_data.addTextChangedListener(tw);


        // Remark section; its text is sent as the remark parameter.
        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);

        // Submit also needs a tag because onClick unboxes it; the actual work runs through the
        // view-id switch, which calls submitFeedBack.
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(20);
        title_tv.setText("新增预入职人员信息");
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.dismiss();
        switch (id) {
            // The submit and the job-title list keep the page open on other codes, so the user can
            // correct and retry. The other lookups finish the activity on any code other than 200
            // and 103.
            case 0://提交数据
                // 200 closes the form with the server's message. 103 clears every activity through
                // ActivityCollector and sends the user to LoginActivity; the later cases repeat
                // this pattern.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();//清空activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Only a dialog created by submitFeedBack can be dismissed here. The button is
                    // re-enabled in the same block so a failed save can be retried without
                    // reopening the form.
                    if (mLoadingDialog != null)//如果进度条存在
                    {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            // Reply id 1 closes the page on every code, going through the login screen on 103.
            case 1:
                if (response.getCode() == 200) {
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();//清空activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Positions for the chosen department. An empty list gets a toast and no dialog, so
            // the position field keeps its current text and hint.
            case 2:
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    if (position.size() != 0) {
                        UIUtils.showSelectDialog(this, getDiaLog1(position), position_tv_data);
                    } else {
                        UIUtils.showToast("当前部门没有岗位");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();//清空activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Job titles fill titl_tv_data; unlike the position case, an empty list still opens
            // the dialog.
            case 3:
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    UIUtils.showSelectDialog(this, getDiaLog1(position), titl_tv_data);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();//清空activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Education levels fill education_tv_data; codes other than 200 and 103 close the
            // form, and what was typed is lost.
            case 4:
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    UIUtils.showSelectDialog(this, getDiaLog1(position), education_tv_data);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();//清空activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    /**
     * Reads the reply's data as a PositionBean and returns its list; the position, job-title and
     * education replies are all parsed through this one shape.
     */
    protected List<Position> parseList(String json) {
        return GsonTools.changeGsonToBean(json, PositionBean.class).getList();
    }

    /**
     * Maps each entry's value to the dialog key and its text to the label, with an empty count,
     * and keeps the server's order. The local list shadows the field of the same name, so the
     * state dialog's data is untouched.
     */
    private List<DiaLogBean> getDiaLog1(List<Position> position) {
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < position.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(position.get(i).getValue());
            bean.setValue(position.get(i).getText());
            bean.setCount("");
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any failed request lands here, lookups included, and the only recovery is undoing the
        // submit lock; a failed lookup simply opens no picker.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null)//如果进度条存在
        {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * Opens the employee list for a single choice across all roles. No result is read back here;
     * this class takes a user only from a ShareUserEvb event.
     */
    private void showSharePoint() {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("type", "-1");
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     * Checks run in a fixed order and stop at the first gap with that gap's own toast: name,
     * phone, ID card present, ID card valid, interview date, entry date, department, birthday.
     * Only when all of them pass are the parameters built and the upload started.
     */
    private void submitFeedBack() {
        if (!name_tv_data.getText().toString().equals("")) {
            if (!phone_tv_data.getText().toString().equals("")) {
                if (!IDcard_tv_data.getText().toString().equals("")) {//身份证号
                    // The validator answers with a string; only the exact text "true" passes, and
                    // any other answer gets the same format toast.
                    if (IDCardValidate.validate_effective(IDcard_tv_data.getText().toString(), false).equals("true")) {
                        if (!interviewDay_tv_data.getText().toString().equals("")) {
                            if (!willTryDay_tv_data.getText().toString().equals("")) {
                                // The department is checked by its text, but its id is sent from
                                // the hint; the DeptEvb subscriber sets both together.
                                if (!depart_tv_data.getText().toString().equals("")) {
                                    if (!birthday_tv_data.getText().toString().equals("")) {

                                        HashMap<String, String> paramsString = new HashMap<>();
                                        // The token is read from storage again here rather than
                                        // taken from the field set at construction.
                                        paramsString.put("token", SPUtils.getString("token", ""));
                                        paramsString.put("emplName", name_tv_data.getText().toString());//姓名
                                        paramsString.put("sex", sex_tv_data.getHint().toString());//性别
                                        paramsString.put("birthday", birthday_tv_data.getText().toString());//出生日期
                                        paramsString.put("nativePlace", native_tv_data.getText().toString());//籍贯
                                        paramsString.put("nation", nation_tv_data.getText().toString());//民族
                                        // Marriage, education, job title and position are
                                        // optional. Each becomes an empty string when unchosen, so
                                        // the "请选择" placeholder is not sent to the server.
                                        if (marry_tv_data.getHint().toString().equals("请选择")) {
                                            paramsString.put("marriage", "");
                                        } else {
                                            paramsString.put("marriage", marry_tv_data.getHint().toString());//婚姻
                                        }
                                        paramsString.put("mobilePhone", phone_tv_data.getText().toString());//手机
                                        paramsString.put("email", email_tv_data.getText().toString());//邮箱
                                        paramsString.put("departID", depart_tv_data.getHint().toString());//部门id
                                        paramsString.put("major", major_tv_data.getText().toString());//专业
                                        paramsString.put("graduSchool", graduate_tv_data.getText().toString());//毕业院校
                                        // Title and position are judged by their text. An empty
                                        // text means nothing was picked and the hint may still be
                                        // the placeholder, so "" is sent instead of the hint.
                                        paramsString.put("professional", titl_tv_data.getText().toString().equals("") ? "" : titl_tv_data.getHint().toString());//职称
                                        paramsString.put("idCard", IDcard_tv_data.getText().toString());//身份证
                                        // Dates are sent as the text the picker wrote, with no
                                        // reformatting here.
                                        paramsString.put("interviewDate", interviewDay_tv_data.getText().toString());//面试日期
                                        paramsString.put("positionID", position_tv_data.getText().toString().equals("") ? "" : position_tv_data.getHint().toString());//岗位id
                                        paramsString.put("address", adress_tv_data.getText().toString());//地址
                                        paramsString.put("entryDate", willTryDay_tv_data.getText().toString());//预入职日期
                                        paramsString.put("qq", qq_tv_data.getText().toString());//qq
                                        if (education_tv_data.getHint().toString().equals("请选择")) {
                                            paramsString.put("education", "");
                                        } else {
                                            paramsString.put("education", education_tv_data.getHint().toString());//教育程度的值
                                        }
                                        paramsString.put("remark", common_add_et.getText().toString());//备注
                                        // Images go up with the fields in one request; with no
                                        // image picked, mAlbumFiles is empty.
                                        netHelper.upLoadImageToServer(HttpManager.save_EmployeeWillEntry, paramsString, mAlbumFiles);

                                        // Shown after the request starts, together with disabling
                                        // submit to stop a second send. A failed save reply and
                                        // onError undo both, and a successful save finishes the
                                        // activity.
                                        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                        mLoadingDialog.show();
                                        submit_btn.setEnabled(false);
                                    } else {
                                        UIUtils.showToast("请选择出生日期");
                                    }
                                } else {
                                    UIUtils.showToast("请选择所属部门");
                                }
                            } else {
                                UIUtils.showToast("请选择预入职日期");
                            }
                        } else {
                            UIUtils.showToast("请选择面试日期");
                        }
                    } else {
                        UIUtils.showToast("身份证格式验证错误");
                    }
                } else {
                    UIUtils.showToast("请输入身份证号");
                }
            } else {
                UIUtils.showToast("请输入电话号码");
            }
        } else {
            UIUtils.showToast("请输入姓名");
        }
    }

    @Override
    public void onClick(View v) {
        // Every view given this listener carries an Integer tag; a view without one would throw
        // here when the tag is unboxed. Both switches run on each tap, the first by view id and
        // the second by tag.
        int type =(int) v.getTag();
        // Picker fields all share the id common_input_top_r_right_et, which matches none of these
        // cases, so they act only through the tag switch below.
        switch (v.getId()) {
            case R.id.common_select_three_center_right_tv:
                UIUtils.showShiftSelect(this, common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showShiftSelect(this, common_select_three_top_right_tv);
                break;
            case R.id.common_select_three_bottom_right_tv:
                showSharePoint();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_state_tv:
                selectState();
                break;
            case R.id.infor_select_header_ll:
                new PopupWindowsUtil(this, header_iv, 9);
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
        }
        // Tag 20 has no case here, so bar, header and submit taps stop after the id switch.
        switch (type)
        {
            case 1:
                UIUtils.showSelectDialog(this, UIUtils.getsexDiaLog(), sex_tv_data);
                break;
            case 2:
                UIUtils.showShiftSelect(this, interviewDay_tv_data);
                break;
            case 3:
                UIUtils.showShiftSelect(this, willTryDay_tv_data);
                break;
            // The chosen department comes back as a DeptEvb event rather than as an activity
            // result.
            case 4:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            // The position list is fetched for the department id held in the department field's
            // hint, so a department must be chosen first.
            case 5:
                if (depart_tv_data.getHint().toString().equals("请选择")) {
                    UIUtils.showToast("请选择所属部门");
                    break;
                }
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case 6:
                UIUtils.showShiftSelect(this, birthday_tv_data);
                break;
            case 7:
                UIUtils.showSelectDialog(this, UIUtils.getMarryDiaLog(), marry_tv_data);
                break;
            // Tag 8 (education) sends request 4 and tag 9 (job title) sends request 3. The request
            // id selects the onResponse case, and so the field that the dialog fills.
            case 8:
                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);
                break;
            case 9:
                netHelper.getOrPostRequest(3, getUrl1(), getParameter(), null);
                break;
        }


    }

    /**
     * Offers ten fixed states keyed "0" to "9" in list order, so the index written to the hint
     * equals the key. The label goes to state_tv's text and the index to its hint, the same text
     * and hint split the form fields use.
     */
    private void selectState() {
        list.clear();
        DiaLogBean bean1 = new DiaLogBean();
        bean1.setKey("0");
        bean1.setValue("无");
        bean1.setCount("");

        DiaLogBean bean2 = new DiaLogBean();
        bean2.setKey("1");
        bean2.setValue("私人事务");
        bean2.setCount("");

        DiaLogBean bean3 = new DiaLogBean();
        bean3.setKey("2");
        bean3.setValue("会议");
        bean3.setCount("");

        DiaLogBean bean4 = new DiaLogBean();
        bean4.setKey("3");
        bean4.setValue("出差");
        bean4.setCount("");

        DiaLogBean bean5 = new DiaLogBean();
        bean5.setKey("4");
        bean5.setValue("临时外出");
        bean5.setCount("");

        DiaLogBean bean6 = new DiaLogBean();
        bean6.setKey("5");
        bean6.setValue("假期");
        bean6.setCount("");

        DiaLogBean bean7 = new DiaLogBean();
        bean7.setKey("6");
        bean7.setValue("电话呼叫");
        bean7.setCount("");

        DiaLogBean bean8 = new DiaLogBean();
        bean8.setKey("7");
        bean8.setValue("工作事项");
        bean8.setCount("");

        DiaLogBean bean9 = new DiaLogBean();
        bean9.setKey("8");
        bean9.setValue("特殊");
        bean9.setCount("");

        DiaLogBean bean10 = new DiaLogBean();
        bean10.setKey("9");
        bean10.setValue("其他");
        bean10.setCount("");

        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
        list.add(bean9);
        list.add(bean10);
        DiaLogAdapter adapter = new DiaLogAdapter(this, list);

        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("请选择").setAdapter(adapter, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                state_tv.setText(list.get(which).getValue());
                state_tv.setHint(which + "");
            }
        }).create();
        // Tapping outside closes the dialog without changing state_tv.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the destroyed activity no longer receives
        // department or user events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with a null user name are ignored; otherwise the name is shown and the id is kept
        // in shareUserId.
        if (shareUserEvb.getUserName() != null) {
            common_select_three_bottom_right_tv.setText(shareUserEvb.getUserName());
            shareUserId = shareUserEvb.getUserId();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Both request codes replace mAlbumFiles with the original paths of the returned images
        // and refresh the header. They differ on an empty result: code 1 with data but no images
        // finishes the activity, while code 2 leaves everything as it was. A null intent changes
        // nothing under either code.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    // Clearing first keeps only the latest pick, so earlier images are not
                    // uploaded.
                    if (mAlbumFiles.size() > 0) {
                        mAlbumFiles.clear();
                    }
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                        }

                        updateImage();
                    } else {
                        finish();
                    }
                }
                break;
            case 2:
                if (data == null) {
                    break;
                }
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                if (mAlbumFiles.size() > 0) {
                    mAlbumFiles.clear();
                }
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                    }
                    updateImage();
                }
                break;
        }

    }

    /**
     * Shows only the first path as a round image in header_iv, with head_img_icon passed for both
     * fallback images. Both callers add at least one path first, which get(0) needs.
     */
    private void updateImage() {
        GlideUtils.getInstance().LoadContextCircleBitmap(this,mAlbumFiles.get(0),header_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
    }

    /**
     * Only events of type "1" are used. A new department clears the position, because positions
     * are fetched per department and the old position id would belong to the previous department.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        //部门ID
        if (deptEvb.getType().equals("1")) {
            depart_tv_data.setText(deptEvb.getDeptName());
            depart_tv_data.setHint(deptEvb.getDeptId());
            position_tv_data.setText("");
            position_tv_data.setHint("请选择");
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
