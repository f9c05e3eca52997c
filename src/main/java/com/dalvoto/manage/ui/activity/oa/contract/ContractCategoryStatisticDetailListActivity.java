package com.dalvoto.manage.ui.activity.oa.contract;

/**
 * 合同类型统计明细: the contracts of the contract type that a row of ContractCategoryStatisticListActivity
 * passes as "state", shown as the contract report search with that type chosen.
 */
public class ContractCategoryStatisticDetailListActivity extends ContractBaseInfoSearchListActivity {

    @Override
    protected void initView() {
        super.initView();
        // The search reads the chosen contract type from the picker's hint.
        common_double_top_right_tv.setHint(getIntent().getExtras().getString("state"));
    }

    /**
     * The list loads in onResume, after initView has set the contract type.
     */
    @Override
    protected boolean isRefreshEveryTime() {
        return true;
    }
}
