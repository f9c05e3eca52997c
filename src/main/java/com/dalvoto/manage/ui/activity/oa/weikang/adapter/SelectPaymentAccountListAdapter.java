/*
 * Renders each payment account as a row with account name, deposit bank and account number, plus a
 * check icon that follows the item's select flag.
 */
package com.dalvoto.manage.ui.activity.oa.weikang.adapter;

import com.dalvoto.manage.model.bean.OA.weikang.SelectPaymentAccountListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectPaymentAccountListAdapter extends BaseQuickAdapter<SelectPaymentAccountListBean.DataDTO, AutoBaseViewHolder> {
    public SelectPaymentAccountListAdapter() {
        super(R.layout.item_payment_account_list);
    }


    @Override
    protected void convert(AutoBaseViewHolder helper, SelectPaymentAccountListBean.DataDTO item) {
        TextViewDetailItemGroup accountNameLayout = helper.getView(R.id.accountName_layout);
        TextViewDetailItemGroup depositBankLayout = helper.getView(R.id.depositBank_layout);
        TextViewDetailItemGroup accountLayout = helper.getView(R.id.account_layout);
        accountNameLayout.setRightText(item.getAccountName());
        depositBankLayout.setRightText(item.getDepositBank());
        accountLayout.setRightText(item.getAccount());
        // Hides the subordinate arrow and shows the detail text, whose taps go through
        // addOnClickListener to the child-click listener the host sets.
        helper.setGone(R.id.subordinate_image, false)
                .setGone(R.id.detail_tv, true);
        helper.addOnClickListener(R.id.detail_tv);
        // The icon is set in both branches because rows are recycled; setting it only when
        // selected would leave a checked icon on a reused row.
        if (item.isSelect()) {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        } else {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
        }
    }
}
