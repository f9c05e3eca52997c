/*
 * Loads the detail of one training courseware file by the "id" intent extra and shows its fields
 * in a header plus a list of per-employee viewing totals. initView wires the views and calls
 * getData, which sends a single request with id 1. onResponse fills the header through initData
 * and hands the file's detail list to the adapter. Tapping a row opens
 * getFileStatisticsCheckRecordList with that row's employee ID and this file's ID.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.train.TrainFile;
import com.dalvoto.manage.model.bean.hr.train.TrainFileDetial;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.Call;

/**
 * 课件资源详情
 */
public class getFileStatisticsInforDetail extends BaseActivity implements View.OnClickListener {
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    protected RecyclerView mRecyclerView;

    //列表
    protected BaseQuickAdapter mAdapter;

    private TextView title;
    private TextView starttime_tv, perfor_endTime_tv, perfor_text_tv, perfor_text_data_tv,
            perfor_tempName_tv, perfor_checkName_tv, perfor_startTime_tv, perfor_endTime_tv_data,
            perfor_startTime_tv_data, perfor_tempName_tv_data, waitcheck_tv, perfor_aim_tv,
            waitcheck_tv_data, name_tv, TrainEmpl_tv, AB_text_tv, AB_text_tv_date, name_tv_data,
            perforinfo_title_tv, TrainEmpl_tv_data, perfor_aim_tv_data, perfor_checkName_tv_data;
    private TextView content_tv, content_tv_data;
    private LinearLayout head_two_ll, head_four_double_ll, head_five_double_ll;
    private LinearLayout three_list_ll;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout self_ll, leader_ll, eval_ll, checkschedule_ll;
    private TextView task_tv, task_tv_data, publishtime_tv, endtime_tv, self_tv, leader_tv, eval_tv, eval_data_tv;
    private ImageView rate_iv, head_iv, isself_iv, eval_iv;
    private TextView targetIsadult, targetState, targetTitle, targetTransmit, targetType;

    private TextView right_tv;

    private String TrainName = "";
    /**
     * File ID from the intent; it is used both in the detail URL and as the fileID extra passed to
     * the record list.
     */
    private String ID = "";
    private String type = "";
    private String turnStartActivity = "";
    private String isAddandUpdate = "";
    private String isSearchSelf = "0";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private TrainFile trainFile = null;

    /**
     * Read once, when the activity instance is constructed, and then used for every URL this
     * instance builds.
     */
    private String token = SPUtils.getString("token", "");

    private String emplID = SPUtils.getString("emplId", "");
    private int index = 0;
    private TextView model_tv;
    private TextView type_tv;//类型
    private TextView lecture_tv;
    private TextView teacher_tv;
    private TextView cost_tv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;

    private LinearLayout attach_ll;
    private LinearLayout isself_eval_ll;
    private TextView attach_tv;
    private TextView remark_tv_data;
    private TextView remark_tv;

    @Override
    protected void initView() {
        //标题
        TextView bar_title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_title_tv.setText("资源详情");

        //标题左右
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        //右边字体
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");

        //控件
        title = viewHelper.getView(R.id.Name_tv);

        model_tv = viewHelper.getView(R.id.model_tv);
        type_tv = viewHelper.getView(R.id.type_tv);
        lecture_tv = viewHelper.getView(R.id.lecture_tv);
        teacher_tv = viewHelper.getView(R.id.teacher_tv);
        cost_tv = viewHelper.getView(R.id.cost_tv);
        starttime_tv = viewHelper.getView(R.id.starttime_tv);

        // The introduction block is an included layout, so its label and value views are found
        // through the R.id.content container.
        content_tv = findViewById(R.id.content).findViewById(R.id.common_detail_muit_tv);
        content_tv.setText("课件介绍:");
        content_tv_data = findViewById(R.id.content).findViewById(R.id.common_detail_muit_tv_data);

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.File_list);
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        // Item touches are routed to onItemClickListener, which starts the record list activity.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

        });

        getData();


    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        // Rows are TrainFileDetial objects, and each row's training-employee ID becomes the EmplID
        // extra that the record list requires.
        bundle.putString("EmplID", ((TrainFileDetial) adapter.getData().get(position)).getTrainEmplID());
        bundle.putString("fileID", ID);
        startActivity(getFileStatisticsCheckRecordList.class, bundle);
    }

    protected void setRecyclerViewManager() {

        UIUtils.setRecyclerViewManager(this, (RecyclerView) mRecyclerView);

    }

    public void initData() {
        // Stays blank until a successful response has set trainFile.
        if (trainFile != null) {
            title.setText("课件名称: " + trainFile.getFileName());

            model_tv.setText("课件类别: " + trainFile.getFileCategoryName());

            type_tv.setText("课件类型: " + trainFile.getFileTypeName());
            lecture_tv.setText("上传课件: " + trainFile.getFileOldName());

            // The view names do not match what they show: teacher_tv holds the file size, cost_tv
            // the format and starttime_tv the play time.
            teacher_tv.setText("课件大小: " + trainFile.getFileSize());

            cost_tv.setText("课件格式: " + trainFile.getFileSuffix());

            starttime_tv.setText("播放时长: " + trainFile.getFilePlayTime());

            // The introduction goes through UIUtils.setTextIndent rather than a plain setText.
            UIUtils.setTextIndent(this, content_tv_data, trainFile.getFileIntroduction());

        }
    }

    //bar上的点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_bar_ll: {
                finish();
                break;
            }


            default:
                break;
        }

    }

    public void getData() {
        // If the URL check fails, the screen keeps its empty views and nothing is sent.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);


    }


    protected String getUrl() {
        // Only the token and the file ID are sent; getParameter adds no body.
        return HttpManager.getFileStatisticsInforDetail + "?token=" + token + "&fileID=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        // On success the file bean is parsed from the response, shown in the header, and its
        // detail list replaces the adapter's rows.
        if (response.getCode() == 200) {//成功回显

            response.getData();

            trainFile = response.getDataBean(TrainFile.class);

            initData();

            mAdapter.setNewData(trainFile.getList_tfd());


        } else if (response.getCode() == 103) {
            // Code 103 closes every tracked activity and sends the user to login.
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other failure shows the server message and closes this screen.
            UIUtils.showToast(response.getDes());
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);


    }

    /**
     * 返回布局资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_file_detial;//布局
    }


    public class TargetListAdapter extends BaseQuickAdapter<TrainFileDetial, AutoBaseViewHolder> {

        public TargetListAdapter() {
            // Each row uses item_train_filedetial, which shows the file count, total view time and
            // employee name.
            super(R.layout.item_train_filedetial);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainFileDetial item) {
            helper.setText(R.id.item_top_title_tv, "课件文件数: ");

            helper.setText(R.id.item_top_title_tv_data, item.getZFilecount());

            // The total view time is shown with a minutes suffix, and the employee name below it
            // uses the list_bottom color.
            helper.setText(R.id.item_top_title_tv_right, "查看总时长: " + item.getZTimeLen() + "分钟");

            helper.setText(R.id.item_bottom_left_tv, item.getEmployeeName()).setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom));


        }
    }

}
