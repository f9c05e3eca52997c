/*
 * Shows the base information of one office-supplies item loaded from the server. initView reads
 * the ID and type extras, shows the title-bar right button only when type is "1", disables it, and
 * requests the record. The tag-1 response fills the views from the first list entry through
 * initData, and only then enables the right button, which opens the inbound list for that record's
 * ID. Code 103 calls ActivityCollector.onDestroyAll and starts LoginActivity; any other non-200
 * code shows the message and finishes. onResume refetches every time through onRefreshData.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBaseInfoDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * 办公用品基本信息详情
 */
public class OfficeSupBaseInfoDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.serial_number_tv)
    TextView serial_number_tv;
    @BindView(R.id.specification_tv)
    TextView specification_tv;
    @BindView(R.id.supplies_type_name_tv)
    TextView supplies_type_name_tv;
    @BindView(R.id.mnemonic_code_tv)
    TextView mnemonic_code_tv;
    @BindView(R.id.bar_code_tv)
    TextView bar_code_tv;
    @BindView(R.id.measure_uint_name_tv)
    TextView measure_uint_name_tv;
    @BindView(R.id.upper_limit_tv)
    TextView upper_limit_tv;
    @BindView(R.id.lower_limit_tv)
    TextView lower_limit_tv;
    @BindView(R.id.is_effective_tv)
    TextView is_effective_tv;
    @BindView(R.id.common_detail_muit_tv)
    TextView common_detail_muit_tv;
    @BindView(R.id.common_detail_muit_tv_data)
    TextView common_detail_muit_tv_data;

    private String ID = "";   //传值ID
    private String type = "";   //传值type    1.显示入库详情
    private OfficeSupBaseInfoDetailBean officeSupBaseInfoDetailBean = null;
    private OfficeSupBaseInfoDetailBean.ListBean listBean = null;
    /**
     * Read once when the activity object is created, defaulting to an empty string, and later
     * placed in the request URL.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_base_info_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("办公用品信息详情");

        Intent intent = getIntent();
        // The intent must carry an extras bundle with both keys, because type is dereferenced
        // right below.
        ID = intent.getExtras().getString("ID");
        type = intent.getExtras().getString("type");

        if (type.equals("1")) {
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            bar_right_tv.setVisibility(View.VISIBLE);
            bar_right_tv.setText("入库详情");
        }

        common_detail_muit_tv.setText("描述:");

        left_bar_ll.setOnClickListener(this);
        // Stays disabled until initData runs, because onClick reads listBean, which is null until
        // a record has loaded.
        right_bar_ll.setEnabled(false);
        getData();
    }

    private void initData() {
        // An empty list leaves every view blank and the right button disabled.
        if (officeSupBaseInfoDetailBean.getList().size() > 0) {
            listBean = officeSupBaseInfoDetailBean.getList().get(0);

            name_tv.setText(listBean.getName());
            serial_number_tv.setText(listBean.getSerialNumber());
            specification_tv.setText(listBean.getSpecification());
            supplies_type_name_tv.setText(listBean.getSuppliesTypeName());
            mnemonic_code_tv.setText(listBean.getMnemonicCode());
            bar_code_tv.setText(listBean.getBarCode());
            measure_uint_name_tv.setText(listBean.getMeasureUintName());
            upper_limit_tv.setText(listBean.getUpperLimit());
            lower_limit_tv.setText(listBean.getLowerLimit());
            // Only "0" maps to 否 (no); any other value, such as "1", shows 是 (yes).
            is_effective_tv.setText(listBean.getIsValid().equals("0") ? "否" : "是");
            UIUtils.setTextIndent(this, common_detail_muit_tv_data, listBean.getDescript());

            right_bar_ll.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                Bundle bundle = new Bundle();
                // The ID comes from the loaded record rather than from the intent's extra.
                bundle.putString("ID", listBean.getID());
                startActivity(OfficeSupPutInStorgeListActivity.class, bundle);
                break;
        }
    }

    public void getData() {
        // When netHelper rejects the URL, no request is sent and onResponse never fires.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        // Tag 1 pairs this request with the branch in onResponse, and the null parameter means
        // everything travels in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // With token "abc" and ID "5", this yields the base address plus "?token=abc&ID=5", with
        // both values appended as they are.
        return HttpManager.get_BG_OfficeSup_BaseInfoDetail + "?token=" + token + "&ID=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response, tag);

        if (tag == 1) {
            if (response.getCode() == 200) {
                OfficeSupBaseInfoDetailBean bean = (OfficeSupBaseInfoDetailBean) response.getDataBean(OfficeSupBaseInfoDetailBean.class);
                officeSupBaseInfoDetailBean = bean;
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
    }

    /**
     * Returning true makes every onResume fetch the record again, so edits made elsewhere show up
     * on return.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // Refreshing is just a new request, and the views update only when its response arrives.
        getData();
    }
}
