/*
 * Shows one attendance registration record loaded from the server, and offers an edit and delete
 * menu when the intent's type extra is "1". initView binds the views, takes the record id from the
 * serializable extra and sends a GET with tag 1. onResponse routes on the tag: tag 1 fills the
 * rows through initData, and tag 2, the delete POST, finishes with RESULT_OK on success. A
 * successful edit, opened with request code 1001, finishes this screen the same way. attendID and
 * attendRegisterDataBean are state that the menu handlers and the response handler share.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.kq.bean.AttendRegisterDataBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：  考勤登记详情页
 */

public class AttendRegisterInfoActivity extends BaseActivity implements View.OnClickListener, TextViewDetailItemGroup.ItemOnClickListener {
    /**
     * The fields without private are assigned by the view binder in this package, so they cannot
     * be made private.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    private PopMenuMoreUtil popupMenuWindow;
    private UsualDialogger dialog2;
    private AttendRegisterDataBean attendRegisterDataBean;
    //图片详情
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup position_layout;
    TextViewDetailItemGroup deptname_layout;
    TextViewDetailItemGroup days_layout;
    TextViewDetailItemGroup time_layout;
    TextViewDetailItemGroup persons_layout;
    TextViewDetailItemGroup commpany_layout;
    /**
     * Keeps its initial value when the intent has no attendRegisterDataBean extra, and that value
     * is still sent in the detail request.
     */
    public String attendID="";
    protected ImageView ivEmpty;
    private TextView right_tv;
    protected ImageView button_menu;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_register_infi_detail;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used; title_tv and left_bar_ll are null until this
        // call.
        ButterKnife.bind(this);
        title_tv.setText("考勤登记详情");
        left_bar_ll.setOnClickListener(this);//返回键
        // These views are not bound by the binder, so they are looked up one at a time through
        // viewHelper.
        right_bar_ll=viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv=viewHelper.getView(R.id.bar_right_tv);
        button_menu=viewHelper.getView(R.id.button_menu);
        right_tv.setText("");
        // Only the id is taken from the passed bean; the record shown on screen comes from the tag
        // 1 response.
        if(getIntent().hasExtra("attendRegisterDataBean")){
            attendID=((AttendRegisterDataBean)getIntent().getSerializableExtra("attendRegisterDataBean")).getId();
        }
        //网络请求拿到详情
        getDetailData(1,attendID);
        // The menu is built, and right_bar_ll gets its listener, only in this case, so a click can
        // reach popupMenuWindow.show only after initMenu has run.
        if(getIntent().hasExtra("type")){
            if(getIntent().getStringExtra("type").equals("1")){
                initMenu("0");
                button_menu.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
            }
        }

    }

    /**
     * id is the request tag that comes back to onResponse, so the number passed here decides which
     * case handles the reply.
     */
    private void getDetailData(int id, String attendID) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("token", SPUtils.getString("token", ""));
        mHashMap.put("id", attendID);
        mHashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(id, HttpManager.getDAttendRegisterDetail, mHashMap, null);
    }

    /**
     * Sent as a POST with tag 2, and handled by the second case in onResponse.
     */
    private void deleteData(int id, String attendID) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("token", SPUtils.getString("token", ""));
        mHashMap.put("id", attendID);
        mHashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(id, HttpManager.deleteDAttendRegister, mHashMap, null);
    }

    private void initMenu(String examStates) {
        List<String> menuItems = new ArrayList<>();
        menuItems.add("编辑");
        menuItems.add("删除");
        popupMenuWindow = new PopMenuMoreUtil(this, menuItems);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // Items are matched by their label text, so these strings must equal the ones
                // added to menuItems.
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    intent.setClass(AttendRegisterInfoActivity.this, AttendRegisterInfoEdit.class);
                    // attendRegisterDataBean is set only after a successful tag-1 response, so
                    // before that the edit screen is not opened.
                    if (attendRegisterDataBean == null) {
                        return;
                    }
                    intent.putExtra("attendRegisterDataBean",attendRegisterDataBean);
                    // Request code 1001 is what onActivityResult checks for.
                    startActivityForResult(intent,1001);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    // The delete request is sent only from the confirm button; cancelling does
                    // nothing.
                    dialog2 = UsualDialogger.Builder(AttendRegisterInfoActivity.this)
                                            .setTitle("提示")
                            .setMessage("确定要删除吗?")
                            .setOnConfirmClickListener("确定", v-> {
                                        deleteData(2,attendID);
                                    })
                            .setOnCancelClickListener("取消", v->{

                            })
                                            .build()
                                            .shown();

                }
            }
        });
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.right_bar_ll:
                // The 300 is passed to PopMenuMoreUtil.show together with the clicked view.
                popupMenuWindow.show(v, 300);
                break;
            default:
                break;
        }

    }

    /**
     * Required by TextViewDetailItemGroup.ItemOnClickListener; taps on the rows have no effect
     * here.
     */
    @Override
    public void onItemClick(View v) {
    }

    /**
     * 网络请求返回json
     */
    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response, tag);
        switch (tag) {
            case 1:
                if (response.getCode() == 200) {
                    // Stored so that the edit menu item can pass the full record on to the edit
                    // screen.
                    attendRegisterDataBean=response.getJsonToEntityClass(AttendRegisterDataBean.class, response);
                    initData(attendRegisterDataBean);
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // -1 is the value of Activity.RESULT_OK, so the caller sees a successful
                    // result after the delete.
                    setResult(-1);
                    finish();
                }else {
                    // Called for every non-200 code, before the checks for 103 and 101 add their
                    // own handling.
                    isNotTwohundred(response);
                    // Closes every activity tracked by ActivityCollector, then opens the login
                    // screen and finishes this one.
                    if (response.getCode() == 103) {//别处登入了
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                    if (response.getCode() == 101) {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Copies the bean's getters onto the rows. The head layout's dept line is given the employee
     * number, not the department, which has its own row.
     */
    private void initData(AttendRegisterDataBean ob) {
        head_view_layout.setHeadImageView(this, ob.getPicturePath());//文字信息
        head_view_layout.setNameText(ob.getAttendEmplName());
        head_view_layout.setDeptText(ob.getEmployeeNO());
        position_layout.setRightText(ob.getPositionName());
        deptname_layout.setRightText(ob.getDepartName());
        days_layout.setRightText(ob.getAttendDays());
        time_layout.setRightText(ob.getAttendDate());
        persons_layout.setRightText(ob.getAttendManagerEmplName());
        commpany_layout.setRightText(ob.getCompanyName());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit the record is not loaded again; this screen finishes and passes
        // RESULT_OK on to its own caller.
        if (1001 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
