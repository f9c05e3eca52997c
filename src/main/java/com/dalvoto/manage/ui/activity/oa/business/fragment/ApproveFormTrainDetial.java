/*
 * Fetches one training request by its id and fills a read-only detail page from it. initView binds
 * the views, reads the id from the host activity's intent and calls getData, which sends request 1
 * to the URL built by getUrl. onResponse parses a 200 reply into trainDetail and calls initData to
 * fill the views. trainDetail stays null until that reply arrives, so initData and lookAttach
 * depend on it having been set. Code 103 closes every activity and opens login; any other failing
 * code shows the server message and closes the host activity.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.TrainDetail;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * Detail of a training request (培训申请) inside BusinessDetails: loads the form named by the
 * hosting intent's "id" and shows the applicant, the training's time, type, way, course,
 * lecturer, fee with its amount in words, the remark and the attachment link.
 */
public class ApproveFormTrainDetial extends BaseFragment implements View.OnClickListener {
    /**
     * Form id taken from the host intent's "id" extra in initView; getUrl puts it in the query, so
     * it must be read before getData runs.
     */
    private String ID = "";
    private TrainDetail trainDetail = null;
    /**
     * Read from SPUtils once, when this fragment object is created.
     */
    private String token = SPUtils.getString("token", "");

    private LinearLayout attach_ll;
    private ImageView head_iv;
    private TextView name_tv_data, dept_tv_data, serial_num_tv, apply_time_tv;
    private TextView train_start_tv, train_end_tv, train_type_tv, train_model_tv, train_course_tv,
            lecturer_tv, train_price_tv, amount_capital_tv, remark_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_form_train_detial;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.plan_detail_attach_tv) {
            lookAttach();
        }
    }

    @Override
    protected void initView() {
        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        TextView attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        // Precondition: the host activity is started with an extras bundle that holds "id".
        ID = intent.getExtras().getString("id");
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        dept_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        serial_num_tv = viewHelper.getView(R.id.detail_one_left_tv);
        apply_time_tv = viewHelper.getView(R.id.detail_two_left_tv);
        train_start_tv = viewHelper.getView(R.id.train_start_tv);
        train_end_tv = viewHelper.getView(R.id.train_end_tv);
        train_type_tv = viewHelper.getView(R.id.train_type_tv);
        train_model_tv = viewHelper.getView(R.id.train_model_tv);
        train_course_tv = viewHelper.getView(R.id.train_course_tv);
        lecturer_tv = viewHelper.getView(R.id.lecturer_tv);
        train_price_tv = viewHelper.getView(R.id.train_price_tv);
        amount_capital_tv = viewHelper.getView(R.id.amount_capital_tv);
        remark_tv = viewHelper.getView(R.id.remark_tv);
        // The request goes out as soon as the views are bound, which is why lazyLoad is left
        // empty.
        getData();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Fills the views once the form has arrived.
     */
    public void initData() {
        // Before a 200 reply has been parsed there is nothing to show, so the views keep their
        // layout contents.
        if (trainDetail == null) {
            return;
        }
        // The attachment row is made visible only when the form names an attachment; a null or
        // empty id leaves it as the layout sets it.
        if (trainDetail.getAttachId() != null && !trainDetail.getAttachId().equals("")) {
            attach_ll.setVisibility(View.VISIBLE);
        }
        serial_num_tv.setText(trainDetail.getSerialNum());
        apply_time_tv.setText(trainDetail.getCreateTime());
        name_tv_data.setText(trainDetail.getEmplName());
        dept_tv_data.setText(trainDetail.getDeptName());
        train_start_tv.setText("培训开始时间：" + trainDetail.getTrainStartTime());
        train_end_tv.setText("培训结束时间：" + trainDetail.getTrainEndTime());
        train_type_tv.setText("培训类型：" + trainDetail.getTrainType());
        train_model_tv.setText("培训方式：" + trainDetail.getTrainModel());
        train_course_tv.setText("培训课程：" + trainDetail.getTrainCourse());
        lecturer_tv.setText("培训讲师：" + trainDetail.getLecturerName());
        // The amount is shown as sent, followed by the yuan sign; for example, a price of "1200"
        // reads 培训金额：1200元.
        train_price_tv.setText("培训金额：" + trainDetail.getTrainPrice() + "元");
        amount_capital_tv.setText("金额大写：" + trainDetail.getAmountOfCapital());
        UIUtils.setTextIndent(getActivity(), remark_tv, trainDetail.getRemark());
        // The avatar is loaded only for a non-empty path; otherwise the image view keeps what the
        // layout gives it.
        if (trainDetail.getPicturePath() != null && !trainDetail.getPicturePath().equals("")) {
            GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), trainDetail.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }

    /**
     * Passes the attachment id together with the remark as title and content; it reads
     * trainDetail, so it relies on the form having arrived.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", trainDetail.getAttachId());
        bundle.putString("title", "培训申请备注");
        bundle.putString("content", trainDetail.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // When checkUrl rejects the URL, nothing is sent and the page stays empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    protected String getUrl() {
        return HttpManager.getTrainDetailbyID + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Only request 1 is handled here; other ids get nothing beyond what super.onResponse does.
        if (id != 1) {
            return;
        }
        if (response.getCode() == 200) {
            trainDetail = response.getDataBean(TrainDetail.class);
            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            UIUtils.showToast(response.getDes());
            getActivity().finish();
        }
    }
}
