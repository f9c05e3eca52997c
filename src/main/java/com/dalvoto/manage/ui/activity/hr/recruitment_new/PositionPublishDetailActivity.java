/*
 * Shows the details of one published position and lets the user open its arrangement screen from a
 * menu. `initView` binds the views, reads "arrangeState" and "positionPublishID" from the
 * launching intent, builds the menu, and sends a detail request tagged 1. `onResponse` turns a 200
 * reply into `detailBean` and fills the rows through `initData`. The menu item passes
 * `detailBean`'s id and name to PositionCompetityArrangeDetailActivity under request code 210. A
 * RESULT_OK coming back from that screen makes this screen report RESULT_OK and close.
 * `detailBean` is null until the reply arrives, and both the menu handler and `initData` check for
 * that.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.RecruitmentDailyArrangeListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 岗位发布详情
 * */
public class PositionPublishDetailActivity extends BaseActivity implements View.OnClickListener{

    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextViewDetailItemGroup positionName_layout;
    TextViewDetailItemGroup departName_layout;
    TextViewDetailItemGroup workNature_layout;
    TextViewContentDetailItemGroup positionDesc_layout;
    TextViewContentDetailItemGroup positonBrightenDot_layout;
    TextViewDetailItemGroup educationName_layout;
    TextViewDetailItemGroup experience_layout;
    TextViewDetailItemGroup workAddr_layout;
    TextViewDetailItemGroup recruitNumbers_layout;

    /**
     * Starts empty and is replaced by the intent extra in `initView` before the request is built.
     */
    private String positionPublishID="";
    /**
     * Holds the parsed detail reply. It stays null until a 200 response for action 1 arrives, so
     * every reader must allow for null.
     */
    private RecruitmentDailyArrangeListBean.DataBean detailBean;
    private PopMenuMoreUtil popupWindow;
    /**
     * Read from the intent in `initView`. It picks the menu label and is passed on unchanged to
     * the arrangement screen.
     */
    private String arrangeState;


    @Override
    protected void initView() {
        // Must run first, because the view fields stay null until bound and the title and listener
        // lines below use them.
        ButterKnife.bind(this);
        title_tv.setText("岗位发布详情");

        arrangeState = getIntent().getStringExtra("arrangeState");
        positionPublishID = getIntent().getStringExtra("positionPublishID");

        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        button_menu.setVisibility(View.VISIBLE);

        // `initMenu` reads `arrangeState`, so it has to come after the intent is read above.
        initMenu();

        // The action code 1 passed here is what `onResponse` switches on to recognise this reply.
        getDetailData(1);
    }


    /**
     * Builds a one-item menu whose label depends on `arrangeState`: "3" gives the first label and
     * any other value gives the second. Both labels lead to the same click handler, so only the
     * text shown differs.
     */
    private void initMenu(){
        List<String> tempList = new ArrayList<>();
        if (arrangeState.equals("3")){
            tempList.add("安排详情");
        }else {
            tempList.add("安排");
        }


        popupWindow = new PopMenuMoreUtil(this, tempList);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // A tap before the detail reply has arrived just closes the menu, because there is
                // no id or name to pass on yet.
                if (detailBean == null) {
                    return;
                }
                Intent intent = new Intent(PositionPublishDetailActivity.this,PositionCompetityArrangeDetailActivity.class);
                intent.putExtra("positionPublishID",detailBean.getPositionPublishID());
                intent.putExtra("arrangeState",arrangeState);
                intent.putExtra("positionName",detailBean.getPositionName());
                // Request code 210 ties this launch to the matching case in `onActivityResult`.
                startActivityForResult(intent,210);
            }
        });
    }

    /**
     * Copies `detailBean` into the rows. Single-line rows use `setRightText`, while the two longer
     * text rows use `setContentText`, which also takes this activity. Nothing is touched while
     * `detailBean` is null.
     */
    private void initData() {
        if (detailBean != null){
            positionName_layout.setRightText(detailBean.getPositionName());
            departName_layout.setRightText(detailBean.getDepartName());
            workNature_layout.setRightText(detailBean.getWorkNatureText());
            positionDesc_layout.setContentText(PositionPublishDetailActivity.this,detailBean.getPositionDesc());
            positonBrightenDot_layout.setContentText(PositionPublishDetailActivity.this,detailBean.getPositonBrightenDot());
            educationName_layout.setRightText(detailBean.getEducationName());
            experience_layout.setRightText(detailBean.getExperience());
            workAddr_layout.setRightText(detailBean.getWorkAddr());
            recruitNumbers_layout.setRightText(detailBean.getRecruitNumbers());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Shows the menu built in `initMenu`, anchored to the tapped bar.
                popupWindow.show(v,350);
                break;
        }
    }

    /**
     * Only results for request 210 are acted on. A RESULT_OK there is passed up to this screen's
     * own caller with an empty intent before closing, so the caller also receives RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case 210:
                if (RESULT_OK == resultCode){
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
                break;
        }
    }


    /**
     * Sends the stored token (empty when none is saved) together with the position id. The `what`
     * value travels with the request and is the `whatAction` that `onResponse` later switches on.
     */
    private void getDetailData(int what){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token",""));
        map.put("positionPublishID", positionPublishID);

        netHelper.getRequest(what,HttpManager.getPositionPublishDetail, map,null);
    }


    /**
     * Handles replies by action code, and only code 1 is acted on. For that request, 200 fills the
     * screen, and 103 shows the message, closes the collected activities and opens login. Any
     * other code shows the message and closes this screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int whatAction) {
        super.onResponse(response, whatAction);
        switch (whatAction) {
            case 1://getData
                if (response.getCode() == 200) {
                    response.getData();
                    // The reply is converted to the detail bean type. If that conversion yields
                    // null, `initData` leaves the rows unchanged.
                    detailBean = (RecruitmentDailyArrangeListBean.DataBean)response.getJsonToEntityClass(RecruitmentDailyArrangeListBean.DataBean.class, response);

                    initData();
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * A failed request is only logged; the rows stay empty and the screen stays open.
     */
    @Override
    protected void onError(Call call, Exception e, int whatAction) {
        super.onError(call, e, whatAction);
        Log.e("FeedbackWorkPlan","失败！");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_publish_detail;
    }

}
