/*
 * Collects the details of an interview for one candidate and posts them as an interview invitation
 * or, when the launching intent carries a "type" extra, as an interview notification. initView
 * reads the candidate's IDs, name and phone from the intent extras and wires four picker rows plus
 * the address and requirement fields. onClick routes each tap by view ID and by the integer tag
 * the view carries. A department choice arrives through the DeptEvb subscriber, a position choice
 * through a request whose response (id 2) opens a picker, and the submission goes out as request
 * id 1. Each picker row keeps its chosen key in its EditText hint, where the hint "请选择" means
 * nothing is chosen yet, and submitFeedBack relies on that convention.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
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
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
*面试邀请
* */
public class InterviewInviteAdd extends BaseActivity implements View.OnClickListener{

    /**
     * Back button area. Its tag 20 matches no picker case, so only the view-ID switch in onClick
     * acts on it.
     */
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private ImageView header_iv;

    private TextView name_tv;
    private TextView phone_tv;

    private ImageView sex_iv;
    private TextView sex_tv;
    private EditText sex_tv_data;
    private ImageView sex_tv_data_iv;

    private ImageView depart_iv;
    private TextView depart_tv;
    private EditText depart_tv_data;
    private ImageView depart_tv_data_iv;

    private ImageView position_iv;
    private TextView position_tv;
    private EditText position_tv_data;
    private ImageView position_tv_data_iv;

    private ImageView birthday_iv;
    private TextView birthday_tv;
    private EditText birthday_tv_data;
    private ImageView birthday_tv_data_iv;

    private ImageView marry_iv;
    private TextView marry_tv;
    private EditText marry_tv_data;
    private ImageView marry_tv_data_iv;

    private ImageView nation_iv;
    private TextView nation_tv;
    private EditText nation_tv_data;
    private ImageView education_iv;
    private TextView education_tv;
    private EditText education_tv_data;
    private ImageView education_tv_data_iv;

    private ImageView major_iv;
    private TextView major_tv;
    private EditText major_tv_data;

    private ImageView qq_iv;
    private TextView qq_tv;
    private EditText qq_tv_data;

    private ImageView email_iv;
    private TextView email_tv;
    private EditText email_tv_data;

    private ImageView interviewDay_iv;
    private TextView interviewDay_tv;
    private EditText interviewDay_tv_data;
    private ImageView interviewDay_tv_data_iv;

    private ImageView feedbackTime_iv;
    private TextView feedbackTime_tv;
    private EditText feedbackTime_tv_data;

    private ImageView willTryDay_iv;
    private TextView willTryDay_tv;
    private EditText willTryDay_tv_data;
    private ImageView willTryDay_tv_data_iv;

    private ImageView native_iv;
    private TextView native_tv;
    private EditText native_tv_data;
    private ImageView adress_iv;
    private TextView adress_tv;
    private EditText adress_tv_data;

    private ImageView titl_iv;
    private TextView titl_tv;
    private EditText titl_tv_data;

    private TextView must1,must2,must3,must4,must5,must6;

    private Button submit_btn;

    private GridView images_gv;
    /**
     * Shared list of status choices. selectState clears and refills it before each dialog so that
     * the dialog callback can index it by the clicked position.
     */
    private List<DiaLogBean> list = new ArrayList<>();

    private ArrayList<String> mAlbumFiles = new ArrayList<>();// 照片的数据源，图片路径
    /**
     * Latest batch of picked images from onActivityResult; the original path of each one is
     * appended to mAlbumFiles.
     */
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private ImageView Title_iv;
    private TextView Title_tv;
    private EditText Title_tv_data;
    private ImageView IDcard_iv;
    private TextView IDcard_tv;
    private EditText IDcard_tv_data;
    private ImageView complete_iv;
    private TextView complete_tv;
    private EditText complete_tv_data;
    private ImageView graduate_iv;
    private TextView graduate_tv;
    private EditText graduate_tv_data;


    private TextView common_add_title_tv,common_add_title_tv_two;
    private TextView common_add_et;
    private EditText common_add_et_two;
    private ImageView common_add_left_iv,common_add_left_iv_two;

    private LinearLayout common_select_ll;

    private EditText content_et;
    private EditText rate_et;
    private TextView state_tv;

    /**
     * Progress dialog that submitFeedBack creates. onResponse and onError dismiss it and re-enable
     * the submit button only when it exists, which is only after a submission has been sent.
     */
    private Dialog mLoadingDialog;


    private LinearLayout common_select_three_ll;
    private TextView common_select_three_top_tv,common_select_three_center_tv,common_select_three_bottom_tv;
    private TextView common_select_three_top_right_tv,common_select_three_center_right_tv,common_select_three_bottom_right_tv;
    private ImageView common_select_three_top_iv,common_select_three_center_iv,common_select_three_bottom_iv;


    /**
     * shareUserId is filled by the ShareUserEvb subscriber with the user picked in the
     * multi-select employee list.
     */
    private String workId = "",shareUserId = "";
    private String mttitle = "",mtschdule = "";

    /**
     * Read from preferences when the activity object is constructed, so getUrl keeps using this
     * value; submitFeedBack reads the token again instead.
     */
    private String token = SPUtils.getString("token","");
    private String ID="";//人员ID
    /**
     * Sent as resumeDeliveryID only in notification mode, that is, when the intent has a "type"
     * extra.
     */
    private String id="";//面试邀请ID
    private String name="";//应聘人员姓名
    private String phone="";//应聘人员电话
    private String must = "*";

    /**
     * Positions of the selected department from the latest id-2 response; null until a position
     * fetch succeeds.
     */
    private List<Position> position = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inviteinterview_add;
    }

    /**
     * Registers with EventBus before any selector screen can be opened, so the department and user
     * subscribers below receive the events those screens post; onDestroy undoes the registration.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);//注册

        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("发起面试邀请");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        left_bar_ll.setTag(20);
        right_bar_ll.setVisibility(View.VISIBLE);

        header_iv = (ImageView) viewHelper.getView(R.id.infor_header_img_iv);//个人信息

        // The launching intent must carry extras, because the bundle is used without a check. The
        // four values read here fill the name and phone labels and the submission parameters.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        ID = bundle.getString("ID");
        id = bundle.getString("id");
        name = bundle.getString("name");
        phone = bundle.getString("phone");

        name_tv = (TextView) viewHelper.getView(R.id.name_tv);
        name_tv.setText(name);
        phone_tv = (TextView) viewHelper.getView(R.id.phone_tv);
        phone_tv.setText(phone);

        // select4 to select7 are instances of the same row layout, so each view is looked up
        // inside its row first. The rows become department, position, interview time and interview
        // type.
        depart_tv = (TextView)findViewById(R.id.select4).findViewById(R.id.common_input_top_r_tv);
        depart_tv.setText("面试部门");
        position_tv = (TextView)findViewById(R.id.select5).findViewById(R.id.common_input_top_r_tv);
        position_tv.setText("面试岗位");
        birthday_tv = (TextView)findViewById(R.id.select6).findViewById(R.id.common_input_top_r_tv);
        birthday_tv.setText("面试时间");
        marry_tv = (TextView)findViewById(R.id.select7).findViewById(R.id.common_input_top_r_tv);
        marry_tv.setText("面试类型");
        depart_iv = (ImageView)findViewById(R.id.select4).findViewById(R.id.common_input_top_r_iv);
        depart_iv.setImageResource(R.mipmap.midimage40);
        position_iv = (ImageView)findViewById(R.id.select5).findViewById(R.id.common_input_top_r_iv);
        position_iv.setImageResource(R.mipmap.midimage27);
        birthday_iv = (ImageView)findViewById(R.id.select6).findViewById(R.id.common_input_top_r_iv);
        birthday_iv.setImageResource(R.mipmap.midimage54);
        marry_iv = (ImageView)findViewById(R.id.select7).findViewById(R.id.common_input_top_r_iv);
        marry_iv.setImageResource(R.mipmap.revise_marriage);

        depart_tv_data = (EditText)findViewById(R.id.select4).findViewById(R.id.common_input_top_r_right_et);
        // Not focusable, so a tap opens a picker instead of the keyboard. Tag 4 is what onClick's
        // flag switch dispatches on, as are 5, 6 and 7 on the rows below.
        depart_tv_data.setFocusable(false);
        depart_tv_data.setOnClickListener(this);
        depart_tv_data.setTag(4);
        // The hint doubles as the stored key: "请选择" means unselected, and the DeptEvb subscriber
        // replaces it with the department ID.
        depart_tv_data.setHint("请选择");

        position_tv_data = (EditText)findViewById(R.id.select5).findViewById(R.id.common_input_top_r_right_et);
        position_tv_data.setFocusable(false);
        position_tv_data.setOnClickListener(this);
        position_tv_data.setTag(5);
        position_tv_data.setHint("请选择");

        // The time row opens a date-time picker, and submitFeedBack checks this row by its text,
        // not its hint.
        birthday_tv_data = (EditText)findViewById(R.id.select6).findViewById(R.id.common_input_top_r_right_et);
        birthday_tv_data.setFocusable(false);
        birthday_tv_data.setOnClickListener(this);
        birthday_tv_data.setTag(6);
        birthday_tv_data.setHint("请选择");
        marry_tv_data = (EditText)findViewById(R.id.select7).findViewById(R.id.common_input_top_r_right_et);
        marry_tv_data.setFocusable(false);
        marry_tv_data.setOnClickListener(this);
        marry_tv_data.setTag(7);
        marry_tv_data.setHint("请选择");

        depart_tv_data_iv = (ImageView)findViewById(R.id.select4).findViewById(R.id.common_input_top_r_insert_tv);
        depart_tv_data_iv.setVisibility(View.VISIBLE);
        position_tv_data_iv = (ImageView)findViewById(R.id.select5).findViewById(R.id.common_input_top_r_insert_tv);
        position_tv_data_iv.setVisibility(View.VISIBLE);
        birthday_tv_data_iv = (ImageView)findViewById(R.id.select6).findViewById(R.id.common_input_top_r_insert_tv);
        birthday_tv_data_iv.setVisibility(View.VISIBLE);
        marry_tv_data_iv = (ImageView)findViewById(R.id.select7).findViewById(R.id.common_input_top_r_insert_tv);
        // Hides the divider under the last picker row.
        findViewById(R.id.select7).findViewById(R.id.line_view).setVisibility(View.GONE);
        marry_tv_data_iv.setVisibility(View.VISIBLE);

        //面试地址
        common_add_left_iv = (ImageView)findViewById(R.id.infor_add_addr_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv = (TextView)findViewById(R.id.infor_add_addr_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv.setText("面试地址");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);

        // Address and requirement reuse one include layout, so each looks up common_add_et inside
        // its own container. These two values are validated last in submitFeedBack.
        common_add_et = (TextView)findViewById(R.id.infor_add_addr_lay).findViewById(R.id.common_add_et);
        common_add_et.setHint("请输入面试地址...");
        //面试要求
        common_add_left_iv_two = (ImageView)findViewById(R.id.infor_add_require_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv_two = (TextView)findViewById(R.id.infor_add_require_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv_two.setText("面试要求");
        common_add_left_iv_two.setImageResource(R.mipmap.midimage1314);

        common_add_et_two = (EditText)findViewById(R.id.infor_add_require_lay).findViewById(R.id.common_add_et);
        common_add_et_two.setHint("请输入面试要求...");
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        //提交
        submit_btn.setOnClickListener(this);
        // Tag 20 matches no flag case, so the view-ID switch alone handles submit.
        submit_btn.setTag(20);
        // Replaces the title set at the top. A "type" extra marks notification mode, which in
        // submitFeedBack also switches the endpoint and adds resumeDeliveryID.
        Intent intent1 = getIntent();
        if (intent1.hasExtra("type")){
            title_tv.setText("发起面试通知");
        }else {
            title_tv.setText("发起面试邀请");
        }

    }

    /**
     * Every click passes through two switches, the first on the view ID and the second on the tag.
     * Every view registered with this listener must therefore carry an Integer tag, since the cast
     * unboxes it. Views handled by ID use tag 20, which no flag case matches.
     */
    @Override
    public void onClick(View v) {
        int flag = (int) v.getTag();
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_select_three_center_right_tv://交流时间
                UIUtils.showDateSelect(InterviewInviteAdd.this,common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_top_right_tv://工作开始时间
                UIUtils.showDateSelect(InterviewInviteAdd.this,common_select_three_top_right_tv);
                break;
            case R.id.common_select_three_bottom_right_tv://汇报对象
                showSharePoint();
                break;
            case R.id.work_feedback_submit_btn://发布
                submitFeedBack();
                break;
            case R.id.work_feedback_state_tv:
                selectState();
                break;
        }

        switch (flag){
            case 1:
                UIUtils.showSelectDialog(InterviewInviteAdd.this, UIUtils.getsexDiaLog(), sex_tv_data);
                break;
            case 2:
                UIUtils.showDateSelect(InterviewInviteAdd.this, interviewDay_tv_data);
                break;
            case 3:
                UIUtils.showDateSelect(InterviewInviteAdd.this, willTryDay_tv_data);
                break;
            // Opens department selection. The choice comes back through the DeptEvb subscriber,
            // not as an activity result.
            case 4:
                //请求部门并选择
                Bundle bundle = new Bundle();
                bundle.putString("role","all");
                startActivity(SelectDeptListActivity.class,bundle);
                break;
            case 5:
                //请求岗位并选择
                if (depart_tv_data.getHint().toString().equals("请选择")) {
                    UIUtils.showToast("面试部门不能为空");
                    break;
                }
                // Request id 2 is answered in onResponse, which opens the position picker from the
                // returned list.
                netHelper.getOrPostRequest(2,getUrl(),getParameter(),null);
                break;
            case 6:
                UIUtils.showDateTimeSelect(InterviewInviteAdd.this, birthday_tv_data);
                break;
            case 7:
                // Offers the two interview types from getDiaLog, keyed "0" and "1".
                UIUtils.showSelectDialog(InterviewInviteAdd.this, getDiaLog(), marry_tv_data);
                break;
            case 8:
                UIUtils.showSelectDialog(InterviewInviteAdd.this, UIUtils.getEducationDiaLog(), education_tv_data);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the position query from the stored token and the department ID held in the department
     * hint. For a hint of 12, the URL ends with "&deptId=12".
     */
    protected String getUrl() {
        return HttpManager.get_position_BydeptID +"?token="+token
                +"&deptId=" + depart_tv_data.getHint();
    }

    /**
     * The position request carries all its arguments in the URL, so no body parameters are passed.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Deserializes the id-2 response into a PositionBean and returns its list; the caller's size
     * check expects this list to be non-null.
     */
    protected List<Position> parseList(String data){
        PositionBean departDetail = GsonTools.changeGsonToBean(data, PositionBean.class);
        return departDetail.getList();
    }
    /**
     * Maps each Position to a picker entry: the position's value becomes the key stored in the
     * hint and its text becomes the label, with a blank count. An empty input gives an empty list.
     */
    private List<DiaLogBean> getDiaLog1(List<Position> List1) {
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < List1.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();

            diaLogBean.setKey(List1.get(i).getValue());
            diaLogBean.setValue(List1.get(i).getText());
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }

    /**
     * Builds the interview-type choices with the array index as key, so 线下面试 gets "0" and 线上面试
     * gets "1". That key is what submitFeedBack sends as InterviewType.
     */
    public static List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] key = {"线下面试","线上面试"};
        int count = key.length;
        for (int i = 0; i < count; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i==2){
                diaLogBean.setKey("");
            }else {
                diaLogBean.setKey(i + "");
            }

            diaLogBean.setValue(key[i]);
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }

    /**
     * Opens the employee list in multi-select mode; the picked user comes back through the
     * ShareUserEvb subscriber.
     */
    private void showSharePoint() {
        Bundle bundle = new Bundle();
        bundle.putString("role","all");
        bundle.putBoolean("isMulitSelect",true);
        startActivity(SelectMuiltEmplListActivity.class,bundle);
    }

    /**
     * Validates in a fixed order (department, position, time, type, requirement, address) and
     * shows a toast for the first missing field only. Picker rows count as empty while their hint
     * is "请选择"; the time row is checked by its text. On success it posts request id 1 and locks
     * the form until onResponse or onError answers.
     */
    private void submitFeedBack() {
        //面试要求
        String require = common_add_et_two.getText().toString();
        //面试地址
        String addr = common_add_et.getText().toString();
        /**
         *面试部门判断部门为空
         */
        if (!depart_tv_data.getHint().toString().equals("请选择")){
            //面试岗位判断岗位为空
            if (!position_tv_data.getHint().toString().equals("请选择")){
                //面试时间
                if (!birthday_tv_data.getText().toString().equals("")){
                    //面试类型
                    if (!marry_tv_data.getHint().toString().equals("请选择")){
                        /**
                         * 面试要求
                         */
                        if (!require.equals("")){
                            /**
                             * 面试地址
                             */
                            if (!addr.equals("")){
                                HashMap<String, Object> param = new HashMap<>();
                                // The token is read from preferences again here, not taken from
                                // the field captured at construction.
                                param.put("token",SPUtils.getString("token",""));
                                //获取人员ID
                                param.put("ID",ID);
                                param.put("FullName",name);//应聘人员姓名
                                // DepartID, PositionID and InterviewType are the hint values,
                                // which hold the chosen keys, not the labels the user sees.
                                param.put("DepartID",depart_tv_data.getHint().toString());
                                param.put("PositionID",position_tv_data.getHint().toString());
                                param.put("InterviewTime",birthday_tv_data.getText().toString());
                                param.put("InterviewType",marry_tv_data.getHint().toString());
                                param.put("InterviewAddr",addr);
                                param.put("InterviewRequire",require);
                                // getStringExtra gives null when the launcher did not pass
                                // candidateSource.
                                param.put("CandidateSource",getIntent().getStringExtra("candidateSource"));

                                //面试通知
                                if (getIntent().hasExtra("type")){
                                    param.put("resumeDeliveryID",id);//简历投递记录ID
                                    //面试通知--发布
                                    netHelper.postRequest(1, HttpManager.InterViewNotificationAdd, param,null);
                                }else {
                                    //面试邀请--发布
                                    netHelper.postRequest(1, HttpManager.InterViewInviteAdd, param,null);
                                }

                                // Disabling the button after posting blocks a second submission.
                                // The failure branches of onResponse and onError re-enable it.
                                mLoadingDialog=new LoadingDialog(this).setMessage("正在提交");
                                mLoadingDialog.show();
                                submit_btn.setEnabled(false);
                            }else {
                                UIUtils.showToast("面试地址不能为空");
                            }
                        }else {
                            UIUtils.showToast("面试要求不能为空");
                        }
                    }else {
                        UIUtils.showToast("面试类型不能为空");
                    }
                }else {
                    UIUtils.showToast("面试时间不能为空");
                }
            }else {
                UIUtils.showToast("面试岗位不能为空");
            }
        }else{
            UIUtils.showToast("面试部门不能为空");
        }
    }

    /**
     * Fills the shared list with ten status choices keyed "0" to "9" in order and shows them in a
     * dialog. Because each key equals its position, storing the clicked index in the hint also
     * stores the key; for example, clicking 会议 gives which 2 and key "2". Clearing the list first
     * keeps repeated opens from duplicating entries.
     */
    private void selectState(){
        list.clear();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("无");
        DiaLogBean diaLogBean1 = new DiaLogBean();
        diaLogBean1.setKey("1");
        diaLogBean1.setValue("私人事务");
        DiaLogBean diaLogBean2 = new DiaLogBean();
        diaLogBean2.setKey("2");
        diaLogBean2.setValue("会议");
        DiaLogBean diaLogBean3 = new DiaLogBean();
        diaLogBean3.setKey("3");
        diaLogBean3.setValue("出差");
        DiaLogBean diaLogBean4 = new DiaLogBean();
        diaLogBean4.setKey("4");
        diaLogBean4.setValue("临时外出");
        DiaLogBean diaLogBean5 = new DiaLogBean();
        diaLogBean5.setKey("5");
        diaLogBean5.setValue("假期");
        DiaLogBean diaLogBean6 = new DiaLogBean();
        diaLogBean6.setKey("6");
        diaLogBean6.setValue("电话呼叫");
        DiaLogBean diaLogBean7 = new DiaLogBean();
        diaLogBean7.setKey("7");
        diaLogBean7.setValue("工作事项");
        DiaLogBean diaLogBean8 = new DiaLogBean();
        diaLogBean8.setKey("8");
        diaLogBean8.setValue("特殊");
        DiaLogBean diaLogBean9 = new DiaLogBean();
        diaLogBean9.setKey("9");
        diaLogBean9.setValue("其他");


        list.add(diaLogBean);
        list.add(diaLogBean1);
        list.add(diaLogBean2);
        list.add(diaLogBean3);
        list.add(diaLogBean4);
        list.add(diaLogBean5);
        list.add(diaLogBean6);
        list.add(diaLogBean7);
        list.add(diaLogBean8);
        list.add(diaLogBean9);

        DiaLogAdapter adapter = new DiaLogAdapter(this,list);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("请选择")
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        state_tv.setText(list.get(which).getValue());
                        state_tv.setHint(which + "");
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Dispatches on the request id given when the request was made: 1 for submission and 2 for the
     * position list. Code 103 in any branch clears the activity stack and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response,int id){
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
        switch (id){
            case 0:
                if ( response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    finish();
                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else
                    {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }

                break;
            // On 200 the caller receives RESULT_OK. Code 101 also closes the screen but sets no
            // result. Other codes keep the screen open and unlock the form for another try.
            case 1:
                //面试邀请/面试通知提交
                if ( response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else if (response.getCode()==101){
                    UIUtils.showToast(response.getDes());
                    finish();
                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else
                {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
                //获取岗位
            case 2:
                // An empty list shows a toast and leaves the position row as it was. Any code
                // other than 200 or 103 closes the screen.
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    if (position.size() != 0) {
                        UIUtils.showSelectDialog(InterviewInviteAdd.this, getDiaLog1(position), position_tv_data);
                    } else {
                        UIUtils.showToast("当前部门没有岗位");
                    }
                } else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A network failure unlocks the form only once a submission has created the dialog, so a
     * failed position request before any submission leaves the UI unchanged.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

        Log.e("FeedbackWorkPlan","失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView; without it, EventBus would keep delivering
        // events to this activity after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignores events without a user name; otherwise it shows the name and keeps the user ID in
     * shareUserId.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {

        if (shareUserEvb.getUserName() != null){
            common_select_three_bottom_right_tv.setText(shareUserEvb.getUserName());
            shareUserId = shareUserEvb.getUserId();
        }
    }

    /*
    选择照片后，回调照片数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes append each picked image's original path to mAlbumFiles and refresh
        // the header. Code 1 does nothing when data is null and closes the screen when the
        // returned list is empty or missing.
        switch (requestCode){
            case 1:
                if (data!=null){
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    if (images!=null && images.size()>0){
                        //更新照片
                        for(int i=0;i<images.size();i++){
                            mAlbumFiles.add((images.get(i).getOriginalPath()).toString());
                        }
                        //直接创建或者更新
                        updateImage();
                    } else {
                        finish();
                    }
                }
                break;
            case 2:
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                if (images!=null && images.size()>0){
                    //更新照片
                    for(int i=0;i<images.size();i++){
                        mAlbumFiles.add((images.get(i).getOriginalPath()).toString());
                    }
                    //直接创建或者更新
                    updateImage();
                }
                break;
        }
    }
    /**
     * Loads the first entry of mAlbumFiles into the header as a circle, with the same placeholder
     * for loading and error. Paths are only ever appended, so later picks do not change which path
     * is shown.
     */
    private void updateImage() {
        //直接创建或者更新
        GlideUtils.getInstance().LoadContextCircleBitmap(this,mAlbumFiles.get(0),header_iv, R.mipmap.head_img_icon,R.mipmap.head_img_icon);
    }
    /**
     * Acts only on type "1" events. It stores the department name as the text and its ID as the
     * hint, then resets the position row to unselected, because the previously chosen position
     * belonged to the old department.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1")) {
                depart_tv_data.setText(deptEvb.getDeptName());
                depart_tv_data.setHint(deptEvb.getDeptId());
                position_tv_data.setText("");
                position_tv_data.setHint("请选择");
                Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
