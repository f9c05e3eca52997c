/*
 * Fills one row of the to-be-hired applicant list from a WillEntryApplyListBean.ListData item, and
 * BaseQuickAdapter calls convert for each row it binds. The avatar is loaded as a circular image
 * from the picture path. The name and a resized phone string go into the top title views. State,
 * department, company, apply state, serial number and creation time are written into the row's
 * custom item groups, and the apply state code is turned into both a label and a color through
 * UIUtils.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger.atapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.WillEntryApplyListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class WillEntryListAdapter extends BaseQuickAdapter<WillEntryApplyListBean.ListData, AutoBaseViewHolder> {
    /**
     * Held for the Glide load and for resolving color resources in convert.
     */
    private Context mContext;
    public WillEntryListAdapter(Context context) {
        // Passing the layout id lets the base adapter inflate item_will_entry_list for every row.
        super(R.layout.item_will_entry_list);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, final WillEntryApplyListBean.ListData item) {
        ImageView ivAvator=(ImageView)helper.getView(R.id.item_left_img_iv);
        // head_img_icon is passed for both trailing drawable arguments, so a row without a picture
        // still falls back to the same default head icon.
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), ivAvator, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        TextViewDetailItemGroup mEmplName=(TextViewDetailItemGroup)helper.getView(R.id.emplName_layout);
        TextViewDetailItemGroup mUserState=(TextViewDetailItemGroup)helper.getView(R.id.user_state_layout);
        TextViewDetailItemGroup mDept=(TextViewDetailItemGroup)helper.getView(R.id.dept_layout);
        TextViewDetailItemGroup mCompany=(TextViewDetailItemGroup)helper.getView(R.id.company_layout);
        TextViewLeftRightDetailItemGroup mState=(TextViewLeftRightDetailItemGroup)helper.getView(R.id.state_layout);
        TextViewDetailItemGroup mApplyState=(TextViewDetailItemGroup)helper.getView(R.id.applyState_layout);
        TextViewDetailItemGroup mSerialNum=(TextViewDetailItemGroup)helper.getView(R.id.serialNum_layout);
        TextViewDetailItemGroup mCreateTime=(TextViewDetailItemGroup)helper.getView(R.id.createTime_layout);
        // Three leading spaces separate the phone from the name; if getMobilePhone returns null,
        // Java string concatenation yields three spaces followed by "null".
        SpannableString hyphenObj = new SpannableString("   "+item.getMobilePhone());
        // The end index is rebuilt from the same expression, so the span covers the whole string
        // including the spaces; the true flag makes 14 a dip size, and INCLUSIVE_EXCLUSIVE extends
        // the style only to text inserted at the start.
        hyphenObj.setSpan(new AbsoluteSizeSpan(14,true), 0,
                ("   "+item.getMobilePhone()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder=new SpannableStringBuilder();
        builder.append(hyphenObj);

        helper.setText(R.id.item_top_title_tv,item.getEmplName())
                .setText(R.id.item_top_title_tv_data,builder)
                .setTextColor(R.id.item_top_title_tv_data,mContext.getResources().getColor(R.color.list_center_color));
        // The same state value is written twice, into mState's first right text and into
        // mUserState, which is then colored red.
        mState.setOneRightText(item.getState());
        mUserState.setRightText(item.getState());
        mUserState.setRightTextColor(mContext.getResources().getColor(R.color.list_cell_keyword_red_color));
        mState.setLeftTwoTextColor(mContext.getResources().getColor(R.color.list_cell_keyword_red_color));
        mState.setTwoRightText(item.getDepartName());
        mDept.setRightText(item.getDepartRootPath());
        mCompany.setRightText(item.getCompanyName());
        // The raw apply state code is mapped twice, once to its display label and once to a color
        // resolved with the context.
        mApplyState.setRightText(UIUtils.setRecruitmentApplyState(item.getApplyState()));
        mApplyState.setRightTextColor(UIUtils.setApplyStateColor(item.getApplyState(),mContext));
        mSerialNum.setRightText(item.getSerialNum());
        // Creation time goes into the left text, unlike the other groups, which fill their right
        // text.
        mCreateTime.setLeftText(item.getCreateTime());
    }
}
