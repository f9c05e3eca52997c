/*
 * Shows one meeting room's name, capacity and equipment. `initView` binds the views, reads the
 * room id from the intent and requests the detail as request id 1. `onResponse` parses the list
 * and shows its first entry, or finishes the screen on error. Code 103 clears all activities and
 * opens login.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingRoomDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.List;

import okhttp3.Call;

public class MeetingRoomDetailActivity extends BaseActivity implements View.OnClickListener   {

    // bound by MeetingRoomDetailActivity$$ViewBinder
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView meeting_room_name_tv;
    TextView accommodate_number_tv;
    TextView device_tv;

    /**
     * Filled from the intent extras in `initView` and used only to build the detail URL.
     */
    private String meetingRoomID = "";
    private List<MeetingRoomDetailBean.ListBean> listBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_room_detail;
    }

    @Override
    protected void initView() {
        // Must run before any use of the view fields below; until then they are null.
        ButterKnife.bind(this);
        // The launching screen must supply the "meetingRoomID" extra.
        meetingRoomID = getIntent().getExtras().getString("meetingRoomID");
        title_tv.setText("会议室详情");
        left_bar_ll.setOnClickListener(this);
        getData();
    }

    /**
     * Only the first entry is shown. For a null or empty list, the views keep their layout text.
     */
    private void initData()  {
        if(listBean != null && listBean.size() >0){
            meeting_room_name_tv.setText(listBean.get(0).getMeetingRoomName());
            accommodate_number_tv.setText(listBean.get(0).getCapacityPeoples());
            UIUtils.setTextIndent(this,device_tv,listBean.get(0).getEquipment());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * When the URL check fails, no request is sent and the screen stays with empty fields.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        return HttpManager.getMeetingRoomDetail
                    + "?token=" + SPUtils.getString("token", "")
                    + "&meetingRoomID=" + meetingRoomID;
    }

    protected List<?> parseList(String result) {
        return GsonTools.changeGsonToBean(result, MeetingRoomDetailBean.class).getList();
    }


    @Override
    protected void onResponse(BaseResponse br, int id) {
        super.onResponse(br, id);

        switch (id) {
            case 1:
                if (br.getCode() == 200) {
                    br.getData();
                    // The parsed list is stored before `initData`, which reads it.
                    listBean = (List<MeetingRoomDetailBean.ListBean>) parseList(br.getData());
                    initData();
                } else  if (br.getCode() == 103) {
                    UIUtils.showToast(br.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(br.getDes());
                    finish();
                }
                break;
            case 2:
                if (br.getCode() == 200) {
                    UIUtils.showToast(br.getDes());
                } else  if (br.getCode() == 103) {
                    UIUtils.showToast(br.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(br.getDes());
                    finish();
                }
                break;
            case 3:
                if (br.getCode() == 200) {
                    UIUtils.showToast(br.getDes());
                    // On success for id 3, returns `RESULT_OK` to a caller that started this
                    // screen for a result, but does not finish.
                    setResult(RESULT_OK,new Intent());
                } else  if (br.getCode() == 103) {
                    UIUtils.showToast(br.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(br.getDes());
                    finish();
                }
                break;
            case 4:
                if (br.getCode() == 200) {
                    UIUtils.showToast(br.getDes());
                } else {
                    isNotTwohundred(br);
                    if(br.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
