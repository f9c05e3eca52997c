/*
 * Lists family-relation records (家庭关系) by giving EmplRecordListActivity this kind's title, list
 * URL, Gson element type, row id, detail and add screens, add-screen extra and row filling.
 */
package com.dalvoto.manage.ui.activity.hr.empl.social;

import android.os.Bundle;

import com.dalvoto.manage.model.bean.hr.empl.SocialExp;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.hr.empl.EmplRecordListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 家庭关系列表
 */
public class SocialExpListActivity extends EmplRecordListActivity<SocialExp> {

    @Override
    protected String getTitleText() {
        return "家庭关系";
    }

    @Override
    protected String getListUrl() {
        return HttpManager.EMPLSOCIALLIST_URL;
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken subclass carries List<SocialExp> at runtime so Gson creates
        // SocialExp elements rather than generic maps.
        return new TypeToken<List<SocialExp>>() {
        }.getType();
    }

    @Override
    protected String getItemId(SocialExp item) {
        return item.getId();
    }

    @Override
    protected Class<?> getDetailClass() {
        return SocialExpDetailActivity.class;
    }

    @Override
    protected Class<?> getAddClass() {
        return SocialExpAddActivity.class;
    }

    @Override
    protected void putAddExtras(Bundle bundle) {
        super.putAddExtras(bundle);
        // An empty socialId opens SocialExpAddActivity in add mode: its title reads 家庭关系新增, and
        // submit posts to EMPLSOCIALADD_URL with emplId.
        bundle.putString("socialId", "");
    }

    @Override
    protected void convertItem(AutoBaseViewHolder helper, SocialExp item) {
        // Labels are joined by concatenation, so a null relation shows as 关系:null. The contact
        // phone goes in the right-hand cell.
        helper.setText(R.id.item_one_tv_data, "姓名:" + item.getName())
                .setText(R.id.item_three_left_tv, "关系:" + item.getRelWithMe())
                .setText(R.id.item_three_right_tv, item.getLinkTel())
                .setText(R.id.item_bottom_left_tv, item.getEmplName())
                .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        // Passes the record's audit flag to the inherited setAuditState.
        setAuditState(helper, item.getIsAudit());
    }
}
