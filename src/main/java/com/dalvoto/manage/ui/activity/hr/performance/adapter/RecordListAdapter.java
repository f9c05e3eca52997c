/*
 * Fills item_record_list rows with interview-record entries, and the pageType given at
 * construction selects one of three displays. convert first writes name, department and score, and
 * then lets pageType decide what goes in the second slot of the score group: the raw state text, a
 * signature status or a summary status. The interview and creation fields are written last.
 */
package com.dalvoto.manage.ui.activity.hr.performance.adapter;

import android.content.Context;

import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewRecordListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecordListAdapter extends BaseQuickAdapter<InterviewRecordListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;
    /**
     * Read in convert to choose the status display: 0 gives plain state text, 1 a signature status
     * and 2 a summary status. It is set only in the constructor.
     */
    private int pageType;

    public RecordListAdapter(Context context, int pageType) {
        super(R.layout.item_record_list);
        mContext = context;
        this.pageType = pageType;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, InterviewRecordListBean.DataBean item) {
        TextViewDetailItemGroup emplNameLayout = helper.getView(R.id.emplName_layout);
        TextViewDetailItemGroup departNameLayout = helper.getView(R.id.departName_layout);
        TextViewLeftRightDetailItemGroup performScoreLayout = helper.getView(R.id.performScore_layout);
        TextViewDetailItemGroup interviewTimeLayout = helper.getView(R.id.interviewTime_layout);
        TextViewDetailItemGroup createNameLayout = helper.getView(R.id.createName_layout);
        TextViewDetailItemGroup createTimeLayout = helper.getView(R.id.createTime_layout);
        emplNameLayout.setRightText(item.getEmplName());
        departNameLayout.setRightText(item.getDepartName());
        // The score string passes through UIUtils.subZeroAndDot before it fills the first slot of
        // the left-right group.
        performScoreLayout.setOneRightText(UIUtils.subZeroAndDot(item.getPerformScore()));
        // Only 0, 1 and 2 are handled. With any other pageType, this method sets neither the
        // second label nor the second value.
        switch (pageType){
            case 0:
                performScoreLayout.setTwoRightText(item.getStateText());
                break;
            case 1:
                performScoreLayout.setTwoLeftText("签字状态:");
                // Any state other than "0" shows 已签字 (signed), and state "0" falls back to the
                // bean's own state text.
                performScoreLayout.setTwoRightText(!item.getState().equals("0")?"已签字":item.getStateText());
                break;
            case 2:
                performScoreLayout.setTwoLeftText("总结状态:");
                // Here the marked state is "1", which shows the bean's state text. Any other
                // state, such as "0" or "2", shows 已总结 (summarized).
                performScoreLayout.setTwoRightText(!item.getState().equals("1")?"已总结":item.getStateText());
                break;
        }
        interviewTimeLayout.setRightText(item.getInterviewTime());
        createNameLayout.setRightText(item.getCreateName());
        createTimeLayout.setRightText(item.getCreateTime());
    }
}
