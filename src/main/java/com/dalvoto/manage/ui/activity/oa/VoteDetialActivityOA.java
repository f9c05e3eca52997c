/*
 * Fetches one vote by the ID passed from the list screen and shows its poster, validity period,
 * title, text, type and the vote count for each option. getData builds the detail URL from the
 * token and ID and sends request id 1. onResponse parses a 200 reply into Vote and calls initData,
 * which fills the header views and installs a new MyAdapter over the option list. Code 103 sends
 * the user back to login, and any other code closes the screen.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteOption;
import com.dalvoto.manage.model.bean.OA.vote;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.ChartColorArray;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.List;

import okhttp3.Call;

/**
 * OA投票查看详情
 */
public class VoteDetialActivityOA extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private ImageView head_iv, eval_iv, isself_iv, rate_iv;
    private TextView name_tv, eval_tv, isself_eval_tv, perfor_perNum_tv, perfor_perNum_tv_data, eval_data_tv, isself_eval_data_tv, perfor_text_data_tv, perfor_text_tv, right_tv;
    private LinearLayout three_list_ll;
    private LinearLayout head_two_ll, head_five_double_ll, isself_eval_ll, eval_ll, head_four_double_ll;
    private TextView name_tv_data, perfor_checkName_tv, perfor_checkName_tv_data;
    private TextView perfor_typeName_tv, perfor_typeName_tv_data, perforinfo_title_tv, perfor_sendName_tv, perfor_sendName_tv_data;
    private TextView perfor_startTime_tv, perfor_startTime_tv_data, perfor_endTime_tv, perfor_endTime_tv_data, perfor_isSelf_tv, perfor_isSelf_tv_data,
            AB_text_tv, AB_text_tv_date, perfor_aim_tv, perfor_aim_tv_data, perfor_tempName_tv, perfor_tempName_tv_data;
    /**
     * Read from the "id" extra in initView; getUrl sends it as voteID.
     */
    private String ID = "";
    protected MyAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * The latest parsed detail. It stays null until the first 200 response, and initData does
     * nothing while it is null.
     */
    private vote Vote = null;
    /**
     * Read from shared preferences when the activity object is constructed, so this instance does
     * not see a token that changes later.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.list_vote_option);
        mRecyclerView.setNestedScrollingEnabled(false);
        TextView title_tv = viewHelper.getView(R.id.title_tv);//标题
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);//右标题
        title_tv.setText("投票详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);//左返回
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);//右边
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        // Requires the launching Intent to carry extras, because getExtras() is dereferenced
        // directly.
        ID = getIntent().getExtras().getString("id");
        head_iv = (ImageView) viewHelper.getView(R.id.imageView);//头像
        name_tv = (TextView) viewHelper.getView(R.id.head_name_tv);//名字
        name_tv.setText("发布人:");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.work_plan_type_tv);//有效期
        perforinfo_title_tv = (TextView) viewHelper.getView(R.id.title_txt);//标题
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.content_txt);//内容
        perfor_aim_tv_data = (TextView) viewHelper.getView(R.id.option);//投票事项

        getData();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    public void initData() {
        if (Vote != null) {
            // Each response sets a fresh adapter and layout manager, so a reload replaces the
            // option rows instead of updating them in place.
            mAdapter = new VoteDetialActivityOA.MyAdapter(Vote.getoptionlist());
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            name_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
            name_tv.setText(Vote.getEmployeeName());
            perfor_checkName_tv_data.setText(Vote.getValidityPeriod());//有效期
            UIUtils.setTextIndent(this, perforinfo_title_tv, Vote.getVoteTitle());
            UIUtils.setTextIndent(this, AB_text_tv_date, Vote.getVoteText());
            // The type text is appended right after the label with no separator.
            perfor_aim_tv_data.setText("投票事项" + Vote.getVoteTypeText());
            perfor_aim_tv_data.setTextColor(getResources().getColor(R.color.blue_main_color));
            // The avatar is loaded as a circle only when the picture path is non-null and
            // non-empty; otherwise head_iv keeps the image it already has.
            if (Vote.getPictruePath() != null && !(Vote.getPictruePath()).equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, Vote.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_detail;  //填充布局
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
        }
    }

    /**
     * Shows each option's text and vote count next to a colored marker.
     */
    public class MyAdapter extends RecyclerView.Adapter<VoteDetialActivityOA.MyAdapter.ViewHolder> {
        private List<VoteOption> VoteOption;


        public MyAdapter(List<VoteOption> VoteOption) {
            this.VoteOption = VoteOption;
        }

        public MyAdapter() {
            VoteOption = null;
        }

        public void setList(List<VoteOption> VoteOption) {
            this.VoteOption = VoteOption;
        }

        @Override
        public VoteDetialActivityOA.MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list_vote, parent, false);
            VoteDetialActivityOA.MyAdapter.ViewHolder vh = new VoteDetialActivityOA.MyAdapter.ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(VoteDetialActivityOA.MyAdapter.ViewHolder holder, int position) {
            holder.tvName.setText(VoteOption.get(position).getOptionText());
            holder.tvName.setTextColor(getResources().getColor(R.color.black));
            holder.tvAge.setText(VoteOption.get(position).getVotecount() + "票");
            holder.tvAge.setTextColor(getResources().getColor(R.color.black));
            // mutate() gives this row its own drawable state, so changing the stroke and fill does
            // not alter other views that share the same background.
            GradientDrawable tt=(GradientDrawable)holder.image.getBackground().mutate();
            // The color is chosen by row position, so the option list must not have more entries
            // than the color array returned by ChartColorArray.
            tt.setStroke(1, ChartColorArray.getColorArray()[position]);
            tt.setColor(ChartColorArray.getColorArray()[position]);
        }

        @Override
        public int getItemCount() {
            return VoteOption.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView image;
            public ViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.item_center_title_tv);
                tvAge =  itemView.findViewById(R.id.item_center_title_tv_data);
                image = itemView.findViewById(R.id.roundImageView);
            }

            private TextView tvName;
            private TextView tvAge;

        }
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /***
     * 获取请求条件
     **/
    protected String getParameter() {
        return null;
    }

    /***
     * 获取请求路径
     **/
    protected String getUrl() {
        // Example: ID 12 with token T gives GET_Vote_Detail followed by
        // ?token=T&voteID=12&state=1.
        return HttpManager.GET_Vote_Detail + "?token=" + token + "&voteID=" + ID + "&state=1";
    }

    @Override
    protected void onResponse(final BaseResponse response, final int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            Vote = response.getDataBean(vote.class);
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
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requests the detail again on every resume, in addition to the call in initView, so
        // returning to this screen reloads the vote counts.
        getData();
    }

    @Override
    protected void onError(final Call call, final Exception e, final int id) {
        super.onError(call, e, id);
    }

}
