package com.dalvoto.manage.ui.activity.oa.meeting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingAllographUserListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * 会议签到人员: the people of a meeting by sign-in state, opened from the meeting detail with
 * pageTitle, meetingID and type ("0" expected, "1" present, "2" absent). The meeting's people
 * list is asked for with that state.
 */
public class PersonnelSignListActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private String meetingID = "";
    private String type = "";
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_sign_list;
    }

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        title_tv.setText(getIntent().getExtras().getString("pageTitle"));
        meetingID = getIntent().getExtras().getString("meetingID");
        type = getIntent().getExtras().getString("type");
        mRecyclerView = viewHelper.getView(R.id.personnel_list_rv);
        mAdapter = new PersonnelAdapter();
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        netHelper.getOrPostRequest(1, HttpManager.getMeetingAllographUserList + "?token=" + token
                + "&meetingID=" + meetingID + "&type=" + type, null, null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id != 1) {
            return;
        }
        if (response.getCode() == 200) {
            mAdapter.setNewData(GsonTools.changeGsonToBean(response.getData(), MeetingAllographUserListBean.class).getList());
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }

    private class PersonnelAdapter extends BaseQuickAdapter<MeetingAllographUserListBean.ListBean, AutoBaseViewHolder> {

        PersonnelAdapter() {
            super(R.layout.item_personnel_sign_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MeetingAllographUserListBean.ListBean item) {
            helper.setText(R.id.item_share_name_tv, item.getText());
        }
    }
}
