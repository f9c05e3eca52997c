/*
 * Shows the details of an employee record and offers follow-up actions on it, chosen by the
 * record's status and by the extras the caller passes. initView reads the "ID", "type" and
 * "report" extras, binds the views and calls getData. getData sends request id 1, and onResponse
 * turns a 200 reply into the employee field before calling initData. initData fills the views and
 * decides whether the top-right menu is enabled and which popup menu is built. Menu actions either
 * open other screens with request code 210, whose RESULT_OK is passed back to this screen's
 * caller, or send requests whose replies close the screen. Reply code 103 on any request id clears
 * every activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeOperationRecord;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.zr.empl.blacklist.EmplInBlackListAddEdit;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Describe:  离职人员详情
 */

public class EmployeeQuitandLeaveDetial extends BaseActivity implements View.OnClickListener {
    protected RecyclerView mRecyclerView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView button_menu;
    protected View remark_layout;
    private TextView taskstate_txt;
    private TextView taskstate_txt2;
    private Button button_change;
    private Button button_detial;
    private Button button_delete;
    private Button button_edit;
    private Button button_turnintotry;
    private Button button_turnubtoempl;
    private Button button_publish;
    private Button button_feedback;
    private LinearLayout button_ll;
    private Button button_feedbackdetail;
    private Button button_updateState;//变更员工状态按钮
    private Button button_blacklist;//加入黑名单按钮
    private TextView interviewDay_tv;
    private TextView willentryDay_tv;

    private ImageView eval_iv;
    private ImageView isself_iv;
    private TextView isself_eval_data_tv;
    private TextView isself_eval_tv;
    private TextView eval_data_tv;
    private TextView eval_tv;
    private LinearLayout eval_ll;
    private LinearLayout three_list_ll;
    private LinearLayout head_two_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout head_five_double_ll;
    private LinearLayout isself_eval_ll;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;

    private TextView perfor_perNum_tv;//评估人数:
    private TextView perfor_perNum_tv_data;//  评估人数
    private TextView perfor_isSelf_tv;//是否自评:
    private TextView perfor_isSelf_tv_data;// 是否自评
    private TextView perfor_checkName_tv;//考核人:
    private TextView perfor_checkName_tv_data;// 考核人
    private TextView perfor_sendName_tv;//发送人:
    private TextView perfor_sendName_tv_data;// 发送人
    private TextView perfor_aim_tv;//评估考核目标:
    private TextView perfor_aim_tv_data;//  评估目标
    private TextView perfor_startTime_tv;//  开始日期:
    private TextView perfor_startTime_tv_data;//开始日期
    private TextView perfor_endTime_tv;//结束日期:
    private TextView perfor_endTime_tv_data;//结束日期
    private TextView perfor_typeName_tv;//   考核类型:
    private TextView perfor_typeName_tv_data;//考核类型
    private TextView perfor_tempName_tv;//模板名称:
    private TextView perfor_tempName_tv_data;// 模板名称
    private TextView perforinfo_title_tv;// 评估信息
    private TextView name_tv_data;

    private LinearLayout left_bar_ll;//左上角按钮
    private TextView right_tv;


    private TextView card_tv;
    private TextView position_tv;
    private TextView position_a_tv;
    private TextView phone_tv;
    private TextView qq_tv;
    private TextView email_tv;
    private TextView address_tv;
    private TextView leavetype_tv;
    private TextView leavereason_tv;
    private TextView leaveremark_tv;


    private TextView school_tv;
    private TextView name_tv;
    private TextView employee_tv_data;
    private TextView employee_date;
    private TextView dept_tv;
    private TextView depart_tv;
    private ImageView head_iv;
    private ImageView rate_iv;
    private TextView sex_tv;
    private TextView company_tv;
    private TextView birthday_tv;
    private TextView native_tv;
    private TextView nation_tv;
    private TextView educate_tv;
    private TextView major_tv;
    private TextView titl_tv;
    private TextView marrge_tv;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private TextView AB_text_tv1;
    private TextView AB_text_tv_date1;
    private LinearLayout reamrk_ll;
    private LinearLayout employee_reOperation_Detail_ll;
    private LinearLayout reOperation_layout;
    private LinearLayout right_bar_ll;
    protected View emptyView;
    protected View view2;
    protected View view3;
    protected View view4;
    protected View view7;
    protected View view9;


    /**
     * Record ID from the "ID" extra. It is sent as the ID query parameter of the detail URL and
     * forwarded as "ID" to the follow-up screens.
     */
    private String ID = "";
    /**
     * Value of the "type" extra. In initData, "2" and "3" select their own branches and any other
     * value always hides the menu. The menus and buttons also forward it to
     * TurnBackfromQuitandLeaveAdd as "emplStatus".
     */
    private String type = "";
    private String childTaskID = "";
    /**
     * Value of the "report" extra. "1" keeps the top-right menu hidden. initView and initData call
     * equals on it, so the extra must be present.
     */
    private String report = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private EmployeeOperationRecord employee = null;
    /**
     * Read once, when the activity object is created. Every URL and the blacklist removal use this
     * captured value, while onResume reads the stored token again only to decide whether to
     * reload.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    /**
     * Button popup built by initPopupWindow. onClick dismisses it if it exists, and its own touch
     * listener dismisses it and sets it back to null.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Menu opened by the top-right bar. initMenu, initMenuDelete or inBlack replace it, and the
     * one built last in initData is the one shown.
     */
    private PopMenuMoreUtil popupMenuWindow;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_quitandleave_detial;
    }

    @Override
    protected void initView() {
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("员工详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        employee_reOperation_Detail_ll=viewHelper.getView(R.id.employee_reOperation_Detail_ll);
        reOperation_layout=viewHelper.getView(R.id.reOperation_layout);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        // getExtras() is dereferenced directly, so the caller must start this screen with at least
        // one extra.
        Intent i = getIntent();
        ID = i.getExtras().getString("ID");
        type = i.getExtras().getString("type");
        report = i.getExtras().getString("report");

        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        sex_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        company_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);

        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        dept_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        employee_tv_data = (TextView) viewHelper.getView(R.id.employee_tv_data);
        employee_date = (TextView) viewHelper.getView(R.id.employee_date);
        birthday_tv = (TextView) viewHelper.getView(R.id.item_one_left_tv_data);
        native_tv = (TextView) viewHelper.getView(R.id.item_two_double_left_tv_data);
        nation_tv = (TextView) viewHelper.getView(R.id.item_two_double_right_tv_data);

        educate_tv = (TextView) viewHelper.getView(R.id.item_three_double_left_tv_data);
        major_tv = (TextView) viewHelper.getView(R.id.item_three_double_right_tv_data);
        school_tv = (TextView) viewHelper.getView(R.id.item_four_left_tv_data);

        titl_tv = (TextView) viewHelper.getView(R.id.item_five_double_left_tv_data);
        marrge_tv = (TextView) viewHelper.getView(R.id.item_five_double_right_tv_data);
        card_tv = (TextView) viewHelper.getView(R.id.item_six_left_tv_data);

        email_tv = (TextView) viewHelper.getView(R.id.item_eight_left_tv_data);
        address_tv = (TextView) viewHelper.getView(R.id.item_nine_left_tv_data);
        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("备注:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);
        reamrk_ll = viewHelper.getView(R.id.reamrk_ll);
        remark_layout = viewHelper.getView(R.id.remark_layout);
        remark_layout.setVisibility(View.VISIBLE);

        leavetype_tv = (TextView) viewHelper.getView(R.id.item_leavetype);
        leavereason_tv = (TextView) viewHelper.getView(R.id.item_leavereason);
        leaveremark_tv = (TextView) viewHelper.getView(R.id.item_leaveremark);

        button_ll = viewHelper.getView(R.id.button_ll);
        button_turnintotry = viewHelper.getView(R.id.button_turnintotry);
        button_turnubtoempl = viewHelper.getView(R.id.button_turnubtoempl);
        button_turnintotry.setOnClickListener(this);
        button_turnubtoempl.setOnClickListener(this);

        // INVISIBLE hides the bar but keeps its space, so the title bar layout does not shift.
        if (report.equals("1")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
        }

        // The bar stays disabled until initData has built a menu, so a tap cannot reach
        // popupMenuWindow.show while popupMenuWindow is still null.
        right_bar_ll.setEnabled(false);
        // The view only sets up its widgets here; all employee fields are filled later, when the
        // reply with id 1 reaches initData.
        getData();



    }



    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Runs only after a successful detail reply, with employee already set. flag decides whether
     * the normal menu is offered. The type branches change it, then the "black" and "exit" extras
     * pick which menu is attached.
     */
    public void initData() {
        // 是否显示右上角菜单
        boolean flag = true;
        if (employee != null) {

            // Worked example for type "2", leaveType "0" and reOperationStatus "0". The leave
            // block is shown and flag becomes false, but the else branch sets it back to true. The
            // menu is therefore offered unless report is "1". flag ends false here only when
            // leaveType is not -1 and reOperationStatus is "1".
            if (type.equals("2")) {

                // getLeaveType must hold an integer string, because Integer.valueOf throws
                // NumberFormatException otherwise. -1 marks a record with no leave explanation, so
                // the leave block stays hidden.
                if (Integer.valueOf(employee.getLeaveType()) != -1) {
                    reamrk_ll.setVisibility(View.VISIBLE);
                    leavetype_tv.setText(employee.getLeaveTypeText());
                    leavereason_tv.setText(employee.getLeaveReason());
                    leaveremark_tv.setText(employee.getLeaveRemark());
                    flag = false;
                }

              if(employee.getReOperationStatus().equals("1")) {
                  employee_reOperation_Detail_ll.setVisibility(View.VISIBLE);
                  reOperation_layout.setVisibility(View.VISIBLE);
                  // reOperation_layout repeats the same child ids as the remark block that
                  // AB_text_tv and AB_text_tv_date were bound to. Scoping the lookup to
                  // reOperation_layout picks the copies inside it.
                  AB_text_tv1 = (TextView) findViewById(R.id.reOperation_layout).findViewById(R.id.common_detail_muit_tv);
                  AB_text_tv1.setText("再操作备注:");
                  AB_text_tv_date1= (TextView) findViewById(R.id.reOperation_layout).findViewById(R.id.common_detail_muit_tv_data);
                  AB_text_tv_date1.setText(employee.getReRemark());
                  employee_tv_data.setText("操作人:" + employee.getReOperationName());
                  employee_date.setText(employee.getReOperationDate());
              }else{
                  flag = true;
              }
                // A record with employee status "2" hides and disables the bar here. However, the
                // flag check further down runs later and can show and enable it again.
                if(employee.getEmployeeStatus().equals("2")){
                    right_bar_ll.setVisibility(View.INVISIBLE);
                    button_menu.setVisibility(View.GONE);
                    right_bar_ll.setEnabled(false);
                }

            } else if (type.equals("3")) {

                // For type "3", the menu is suppressed only when a re-operation already exists
                // (status "1"). Otherwise flag stays true.
                if(employee.getReOperationStatus().equals("1")) {
                    employee_reOperation_Detail_ll.setVisibility(View.VISIBLE);
                    reOperation_layout.setVisibility(View.VISIBLE);
                    AB_text_tv1 = (TextView) findViewById(R.id.reOperation_layout).findViewById(R.id.common_detail_muit_tv);
                    AB_text_tv1.setText("再操作备注:");
                    AB_text_tv_date1= (TextView) findViewById(R.id.reOperation_layout).findViewById(R.id.common_detail_muit_tv_data);
                    UIUtils.setTextIndent(this,AB_text_tv_date1,employee.getReRemark());
                    employee_tv_data.setText("操作人:" + employee.getReOperationName());
                    employee_date.setText(employee.getReOperationDate());
                    flag = false;
                }

            } else {

                // Any type other than "2" or "3" still shows the re-operation details, but flag is
                // forced false. The bar is hidden, so only the "exit" extra can bring a menu back.
                if(employee.getReOperationStatus().equals("1")) {
                    employee_reOperation_Detail_ll.setVisibility(View.VISIBLE);
                    reOperation_layout.setVisibility(View.VISIBLE);
                    AB_text_tv1 = (TextView) findViewById(R.id.reOperation_layout).findViewById(R.id.common_detail_muit_tv);
                    AB_text_tv1.setText("再操作备注:");
                    AB_text_tv_date1= (TextView) findViewById(R.id.reOperation_layout).findViewById(R.id.common_detail_muit_tv_data);
                    UIUtils.setTextIndent(this,AB_text_tv_date1,employee.getReRemark());
                    employee_tv_data.setText("操作人:" + employee.getReOperationName());
                    employee_date.setText(employee.getReOperationDate());
                }
                flag = false;
                right_bar_ll.setVisibility(View.INVISIBLE);
                button_menu.setVisibility(View.GONE);
                right_bar_ll.setEnabled(false);
            }
            // This check is independent of type, so the leave block is shown for every record in
            // status "2" that has a leave type other than -1.
            if(employee.getEmployeeStatus().equals("2")){
                if (Integer.valueOf(employee.getLeaveType()) != -1) {
                    reamrk_ll.setVisibility(View.VISIBLE);
                    leavetype_tv.setText(employee.getLeaveTypeText());
                    leavereason_tv.setText(employee.getLeaveReason());
                    leaveremark_tv.setText(employee.getLeaveRemark());
                }

            }
            name_tv.setText(employee.getEmplName());
            dept_tv.setText("员工状态:" + employee.getEmplState());
            company_tv.setText(employee.getMobilePhone());
            sex_tv.setText(employee.getSex());
            birthday_tv.setText(employee.getBirthday());
            native_tv.setText(employee.getNativePlace());
            nation_tv.setText(employee.getNation());

            educate_tv.setText(employee.getEducationName());
            major_tv.setText(employee.getMajor());
            school_tv.setText(employee.getGraduSchool());

            titl_tv.setText(employee.getProfessionalName());
            card_tv.setText(employee.getIdCard());

            email_tv.setText(employee.getEmail());
            address_tv.setText(employee.getAddress());
            // The general remark goes through UIUtils.setTextIndent rather than setText, like the
            // re-operation remark in the "3" and default branches.
            UIUtils.setTextIndent(this,AB_text_tv_date,employee.getRemark());
            // The avatar loads only for a non-empty path. Otherwise head_iv keeps whatever image
            // the layout gives it.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }


            // The "black" extra selects the single "移除黑名单" menu instead of the status-based one.
            if (flag && !report.equals("1")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                button_menu.setVisibility(View.VISIBLE);
                right_bar_ll.setEnabled(true);
                if(getIntent().hasExtra("black")) {
                    initMenuDelete();
                }else{
                    initMenu();
                }
            }
            // This runs after the flag check, so the "exit" extra always wins. It enables the bar
            // even when report is "1" or flag is false, and replaces any menu built above with the
            // single blacklist entry from inBlack.
            if(getIntent().hasExtra("exit")){
                right_bar_ll.setVisibility(View.VISIBLE);
                button_menu.setVisibility(View.VISIBLE);
                right_bar_ll.setEnabled(true);
                inBlack();
             }
        }
    }
    /**
     * Items depend on getEmployeeStatus, which must be an integer string for Integer.valueOf.
     * Status 2 gives the two transfer items (only with reOperationStatus "0"), then the
     * leave-reason item and the blacklist item. Status 3 gives rehire (only with reOperationStatus
     * "0"). Status 7 gives the blacklist item. Any other status, or status 3 with
     * reOperationStatus "1", gives an empty list.
     */
    private void initMenu() {
        List<String> nameList = new ArrayList<String>();


        int num=Integer.valueOf(employee.getEmployeeStatus());
        switch (num) {
            case 2 :
                if(employee.getReOperationStatus().equals("0")){
                nameList.add("转为试用期员工");
                nameList.add("转为正式员工");}
                nameList.add("编辑离职说明");

                nameList.add("加入黑名单");

                break;
            case 3 :
                if(employee.getReOperationStatus().equals("0")){
                nameList.add("返聘");}
                break;
            case 7 :
                nameList.add("加入黑名单");
                break;
        }
        popupMenuWindow = new PopMenuMoreUtil(this, nameList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                // Items are matched by their label text, so each string here must stay identical
                // to the one added to nameList above. The target screen is told the action through
                // "type": "1" for trial, "0" for formal, "4" for rehire.
                if (parent.getItemAtPosition(position).equals("转为试用期员工")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", ID);
                    bundle.putString("emplID", employee.getEmplID());
                    bundle.putString("type", "1");
                    bundle.putString("emplStatus", type);
                    startActivityForResult(TurnBackfromQuitandLeaveAdd.class,210,bundle);
                } else if (parent.getItemAtPosition(position).equals("转为正式员工")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", ID);
                    bundle.putString("emplID", employee.getEmplID());
                    bundle.putString("type", "0");
                    bundle.putString("emplStatus", type);
                    // Unlike the trial and rehire items, this uses startActivity without a request
                    // code. onActivityResult is not triggered when that screen returns, and this
                    // screen stays open.
                    startActivity(TurnBackfromQuitandLeaveAdd.class, bundle);


                } else if (parent.getItemAtPosition(position).equals("加入黑名单")) {
                    Intent intent=new Intent();
                    intent.setClass(EmployeeQuitandLeaveDetial.this, EmplInBlackListAddEdit.class);
                    // The blacklist screen receives the employee's current status as "type", while
                    // inBlack always sends "7".
                    intent.putExtra("type", employee.getEmployeeStatus());
                    intent.putExtra("emplData",employee);
                    startActivityForResult(intent,210);

                }else if (parent.getItemAtPosition(position).equals("编辑离职说明")) {
                    Intent intent=new Intent();
                    intent.setClass(EmployeeQuitandLeaveDetial.this, AddLeaveReason.class);
                    intent.putExtra("emplData",employee);
                    startActivityForResult(intent,210);
                } else if (parent.getItemAtPosition(position).equals("返聘")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", ID);
                    bundle.putString("emplID", employee.getEmplID());
                    bundle.putString("type", "4");
                    bundle.putString("emplStatus", type);
                    startActivityForResult(TurnBackfromQuitandLeaveAdd.class,210,bundle);
                }
            }
        });
    }
    /**
     * Used when the "exit" extra is present. It offers only adding to the blacklist and fixes the
     * "type" sent to EmplInBlackListAddEdit as "7", whatever the record's status.
     */
    private void inBlack() {
        List<String> nameList = new ArrayList<String>();
        nameList.add("加入黑名单");
        popupMenuWindow = new PopMenuMoreUtil(this, nameList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("加入黑名单")) {
                    Intent intent=new Intent();
                    intent.setClass(EmployeeQuitandLeaveDetial.this, EmplInBlackListAddEdit.class);
                    intent.putExtra("type","7");
                    intent.putExtra("emplData",employee);
                    startActivityForResult(intent,210);

                }

            }
        });
    }
    /**
     * Used when the "black" extra is present. Its single item sends the removal request directly,
     * without opening another screen or asking for confirmation.
     */
    private void initMenuDelete() {
        List<String> nameList = new ArrayList<String>();
        nameList.add("移除黑名单");
        popupMenuWindow = new PopMenuMoreUtil(this, nameList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("移除黑名单")) {
                    deleteBlacklist();

                }

            }
        });
    }
    /**
     * Every screen opened for a result here uses code 210. When one reports RESULT_OK, this screen
     * passes RESULT_OK on to its own caller and closes. Any other result leaves it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {

                setResult(RESULT_OK, new Intent());
                finish();


            }

        }
    }
    /**
     * The record to remove comes from the "blackID" extra, not from ID or the loaded employee. The
     * reply arrives in onResponse with id 4.
     */
    protected void deleteBlacklist() {
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("token", token);
        parameter.put("userInfoDict",BaseApplication.getUserInfoDict());
        parameter.put("id",getIntent().getStringExtra("blackID"));
        netHelper.postRequest(4, HttpManager.deleteBlackListManageByID,parameter,null);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_turnintotry:
                // The request is sent only from the confirm callback, so cancelling sends nothing.
                // Both URLs read employee.getEmplID(), so the detail must have loaded before
                // confirming.
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要返聘回试用期吗?")
                        .setOnConfirmClickListener("确定", usualDialogger -> {
                         // getUrl3 sets emplState=1 (trial) and getUrl2 sets emplState=0 (formal).
                         // Both replies use id 2, which closes the screen whatever the outcome.
                         netHelper.getOrPostRequest(2,getUrl3(),getParameter(),null);
                        })
                        .setOnCancelClickListener("取消", v3 -> {
                        })
                        .build()
                        .shown();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.button_turnubtoempl:
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要将员工返聘回正式员工吗?")
                        .setOnConfirmClickListener("确定", usualDialogger -> {
                         netHelper.getOrPostRequest(2,getUrl2(),getParameter(),null);
                        })
                        .setOnCancelClickListener("取消", v3 -> {
                        })
                        .build()
                        .shown();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.left_bar_ll:
               finish();
                break;
            case R.id.right_bar_ll:
                // Shows whichever PopMenuMoreUtil initData attached last. The bar is enabled only
                // on the paths that build one.
                popupMenuWindow.show(v,400);
                break;
            default:
                break;
        }
    }

    /**
     * When netHelper.checkUrl rejects the URL, nothing is sent, and the screen keeps its empty
     * views with the bar disabled.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);

    }
    /**
     * Returning null means no separate parameters are sent. Every request from this screen carries
     * its values in the URL query string built by the getUrl methods.
     */
    protected String getParameter() {
        return null;
    }
    /**
     * Builds a delete URL from the same token and record ID as the detail URL.
     */
    protected  String getUrl1(){
        return HttpManager.Delete_EmployeeWill + "?token=" + token+"&ID="+ID;
    }
    protected  String getUrl3(){
        // Uses the employee's own EmplID, not the record ID, and asks for state 1. It differs from
        // getUrl2 only in that value.
        return HttpManager.update_EmplState+ "?token=" +token+"&ID="+employee.getEmplID()+"&emplState=1";
    }
    protected  String getUrl2(){
        return HttpManager.update_EmplState+ "?token=" +token+"&ID="+employee.getEmplID()+"&emplState=0";
    }
    /**
     * Detail query. Its reply is handled in onResponse case 1.
     */
    protected String getUrl() {

        return HttpManager.get_LaborTurnoverDetial + "?token=" + token+"&ID="+ID;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {

            // Reply to the detail request. On 200 it parses an EmployeeOperationRecord and runs
            // initData. Any code other than 200 or 103 shows the message and closes, because the
            // screen has nothing to display.
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    employee =(EmployeeOperationRecord) response.getDataBean(EmployeeOperationRecord.class);
                    initData();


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
            // Reply to the state change from the confirm dialogs. It finishes without calling
            // setResult, so the caller is not told RESULT_OK, unlike ids 3 and 4.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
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
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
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
            // Reply to the blacklist removal. On 200 it reports RESULT_OK before closing, so the
            // caller can refresh its list.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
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
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            getData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    private void getPopupWindow() {
        initPopupWindow();
    }

    /**
     * Builds a button popup by reusing the four buttons of main_popup_button. All are hidden
     * first, then relabelled and shown by status: status 2 gets the transfer buttons when
     * reOperationStatus is "0" and the leave-reason button when leaveType is "-1". Status 3 with
     * reOperationStatus "0" gets rehire. Any other status leaves every button hidden. employee
     * must already be loaded.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_button, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //进入动画
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touches that reach the content view itself dismiss the popup and clear the field.
        // Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button start_chat = (Button) popipWindow_view.findViewById(R.id.btn_start_chat);
        Button create_group = (Button) popipWindow_view.findViewById(R.id.btn_create_group);
        Button add_friends = (Button) popipWindow_view.findViewById(R.id.btn_add_friends);
        Button scan = (Button) popipWindow_view.findViewById(R.id.btn_scan);
        start_chat.setVisibility(View.GONE);
        create_group.setVisibility(View.GONE);
        add_friends.setVisibility(View.GONE);
        scan.setVisibility(View.GONE);
        int num=Integer.valueOf(employee.getEmployeeStatus());
        switch (num) {
            case 2 :
                if(employee.getReOperationStatus().equals("0")){
                    start_chat.setVisibility(View.VISIBLE);
                    create_group.setVisibility(View.VISIBLE);
                    start_chat.setText("转为试用期员工");
                    create_group.setText("转为正式员工");}
                if(employee.getLeaveType().equals("-1")){
                    add_friends.setVisibility(View.VISIBLE);
                    add_friends.setText("编辑离职说明");}

                break;
            case 3 :
                if(employee.getReOperationStatus().equals("0")){
                start_chat.setVisibility(View.GONE);
                create_group.setVisibility(View.GONE);
                add_friends.setVisibility(View.GONE);
                scan.setVisibility(View.VISIBLE);
                scan.setText("返聘");}
                break;

        }

        // Each button only opens its screen with startActivity and dismisses the popup. None uses
        // request code 210, so onActivityResult does not follow these actions.
        start_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", ID);
                bundle.putString("emplID", employee.getEmplID());
                bundle.putString("type", "1");
                bundle.putString("emplStatus", type);
                startActivity(TurnBackfromQuitandLeaveAdd.class, bundle);
                popupWindow.dismiss();
            }
        });
        create_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ID",ID);
                bundle.putString("emplID", employee.getEmplID());
                bundle.putString("type", "0");
                bundle.putString("emplStatus", type);
                startActivity(TurnBackfromQuitandLeaveAdd.class, bundle);
                popupWindow.dismiss();
            }
        });
        // Unlike the menu version, which passes the whole employee as "emplData", this passes only
        // "ID" and "emplID" to AddLeaveReason.
        add_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", ID);
                bundle.putString("emplID", employee.getEmplID());
                startActivity(AddLeaveReason.class, bundle);
                popupWindow.dismiss();
            }
        });
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", ID);
                bundle.putString("emplID", employee.getEmplID());
                bundle.putString("type", "4");
                bundle.putString("emplStatus", type);
                startActivity(TurnBackfromQuitandLeaveAdd.class, bundle);
                popupWindow.dismiss();
            }
        });
        //  宽度动态获取
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
