/*
 * Lists reward and penalty records (奖惩记录) by giving EmplRecordListActivity what differs per record
 * kind: the title, the list URL, the Gson element type, each row's id, the detail and add screens,
 * the extra for the add screen, and how one row is drawn. The shared list behaviour comes from
 * that base class.
 */
package com.dalvoto.manage.ui.activity.hr.empl.reward;

import android.os.Bundle;

import com.dalvoto.manage.model.bean.hr.empl.RewardExp;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.hr.empl.EmplRecordListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 奖惩记录列表
 */
public class RewardExpListActivity extends EmplRecordListActivity<RewardExp> {

    @Override
    protected String getTitleText() {
        return "奖惩记录";
    }

    @Override
    protected String getListUrl() {
        return HttpManager.EMPLREWARDLIST_URL;
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken subclass keeps the full generic type List<RewardExp> at runtime,
        // so Gson can build RewardExp elements; List.class alone would lose the element type.
        return new TypeToken<List<RewardExp>>() {
        }.getType();
    }

    @Override
    protected String getItemId(RewardExp item) {
        return item.getId();
    }

    @Override
    protected Class<?> getDetailClass() {
        return RewardExpDetailActivity.class;
    }

    @Override
    protected Class<?> getAddClass() {
        return RewardExpAddActivity.class;
    }

    @Override
    protected void putAddExtras(Bundle bundle) {
        super.putAddExtras(bundle);
        // Runs after the base extras and adds rewardId as an empty string, the add screen's own id
        // extra.
        bundle.putString("rewardId", "");
    }

    @Override
    protected void convertItem(AutoBaseViewHolder helper, RewardExp item) {
        // String concatenation turns a null field into the text "null", so a missing title shows
        // as 标题:null. Type and unit share one cell, joined by two spaces.
        helper.setText(R.id.item_one_tv_data, "标题:" + item.getTitle())
                .setText(R.id.item_three_left_tv, item.getType() + "  " + item.getUnit())
                .setText(R.id.item_three_right_tv, item.getTime())
                .setText(R.id.item_bottom_left_tv, item.getEmplName())
                .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        // Hands the record's audit flag to the inherited setAuditState for the row's audit
        // display.
        setAuditState(helper, item.getIsAudit());
    }
}
