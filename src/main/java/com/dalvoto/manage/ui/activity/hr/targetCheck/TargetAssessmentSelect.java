/*
 * Lists the user's target checks page by page through BaseListActivity. The base class calls this
 * screen's hooks in turn: getUrl builds each page request, parseList and getTotalPage read the
 * same response text, SelectAdapter draws the rows, and onItemClickListener sends the chosen check
 * back by EventBus and closes the screen. The checkType extra is the only state kept between these
 * calls.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.view.View;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseListActivity;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 引用目标任务: opened from TargetApproveFormTargetCheckAdd with its checkType ("0" personal,
 * "1" department). Lists the user's target checks of that type; the one picked is posted as a
 * DeptEvb whose id the form loads to copy its items, and this screen closes.
 */
public class TargetAssessmentSelect extends BaseListActivity {
    /**
     * Used only to turn the server's total row count into a page count; it is not sent with the
     * request.
     */
    private static final int PAGE_SIZE = 10;
    private String checkType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_select_list;
    }

    @Override
    protected void initView() {
        // Assigned before super.initView() so that any request the base class starts from there
        // already carries this type in getUrl.
        checkType = getIntent().getExtras().getString("checkType");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("引用目标任务");
        viewHelper.getView(R.id.left_bar_ll).setOnClickListener(v -> finish());
        super.initView();
    }

    @Override
    protected String getUrl() {
        // Sends mPage + 1 as the page number, so an mPage of 0 asks for page 1.
        return HttpManager.GETTARGETCHECKLISTBYTOKEN_URL + "?token=" + SPUtils.getString("token", "")
                + "&checkType=" + checkType + "&page=" + (mPage + 1);
    }

    @Override
    protected List<?> parseList(String result) {
        // The response is parsed into TargetCheckBean here and again in getTotalPage; each call
        // works on its own copy of the text.
        return GsonTools.changeGsonToBean(result, TargetCheckBean.class).getList();
    }

    @Override
    protected int getTotalPage(String data) {
        int total = GsonTools.changeGsonToBean(data, TargetCheckBean.class).getTotal();
        // Rounds up without floating point: a total of 25 gives (25 + 9) / 10 = 3, a total of 20
        // gives 2, and 0 gives 0 pages.
        return (total + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new SelectAdapter();
    }

    @Override
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because SelectAdapter is typed to TargetCheck, so every item in the
        // adapter's data is a TargetCheck.
        TargetCheck item = (TargetCheck) adapter.getData().get(position);
        DeptEvb evb = new DeptEvb();
        // DeptEvb is reused as the carrier: the check's id goes in deptId and its title in
        // deptName, so the subscriber must read those two fields.
        evb.setDeptId(item.getId());
        evb.setDeptName(item.getTitle());
        EventBus.getDefault().post(evb);
        // Closes the screen right after the post, so a second tap cannot send a second selection.
        finish();
    }

    private class SelectAdapter extends BaseQuickAdapter<TargetCheck, AutoBaseViewHolder> {
        SelectAdapter() {
            super(R.layout.item_perfor_select_row);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheck item) {
            // Each row shows the title, the check state and the year-month, each with its own
            // label.
            helper.setText(R.id.item_title_tv, "标题: " + item.getTitle())
                    .setText(R.id.item_state_tv, "考核状态:" + item.getKhState())
                    .setText(R.id.item_bottom_tv, "年月:" + item.getYearMonth());
        }
    }
}
