/*
 * Shows an exam answer card as a full-screen popup at the bottom of the screen. It holds a
 * seven-column grid of numbered cells, one per question, each coloured by whether that question
 * has an answer, plus a header with the exam name and an optional submit button. All setup,
 * showing and listener wiring happen in the constructor, so creating the object displays it at
 * once. Taps report back through OnItemClickListener with the tapped question's zero-based
 * position, or -1 for submit, and then close the popup. While the card is open, backgroundAlpha
 * lowers the host Activity's window alpha, and a dismiss restores it.
 */
package com.dalvoto.manage.ui.activity.exam.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.exam.bean.QuestionInfo;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.MyGridLayoutManager;
import com.dalvoto.manage.ui.widget.recyclerView.RecycleItemSpance;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 用于考试答题的答题卡
 */
public class AnswerCarddialogUtil extends PopupWindow {

    /**自定义点击事件监听*/
    public AnswerCarddialogUtil.OnItemClickListener onItemClickListeners;
    private int mLimit;
    //设置点击监听接口
    public void setOnItemClickListener(AnswerCarddialogUtil.OnItemClickListener onItemClickListenerParams) {
        this.onItemClickListeners = onItemClickListenerParams;
    }

    /**
     * position is handed to the adapter as its check index, and cardType picks the submit button's
     * label or hides it; the click handlers call the listener passed here.
     */
    public AnswerCarddialogUtil(Activity mContext, View parent, String examname, List<QuestionInfo> questionList,
                                int position, int cardType, AnswerCarddialogUtil.OnItemClickListener onItemClickListener) {
        // Hides the soft keyboard first so it is not left open under the popup.
        KeyboardUtils.hideKeyboard(mContext);
        View view = View.inflate(mContext, R.layout.dialog_answer_card_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
        // -1 is MATCH_PARENT, so the popup covers the whole window in both directions.
        setWidth(-1);
        setHeight(-1);
        // A non-null background together with focusable lets the popup take key events, so the
        // back key can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        // Dims the host window to 0.8. Each button path below sets it back to 1 before dismissing,
        // and so does every dismiss (the back key closes the popup without a button).
        backgroundAlpha(mContext, 0.8f);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(mContext, 1f);
            }
        });
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        TextView submit = view.findViewById(R.id.submit);
        TextView typeName = view.findViewById(R.id.typeName);
        TextView close = view.findViewById(R.id.close);
        RecyclerView questionCard = view.findViewById(R.id.question_card);
        // The spacing decoration and the grid layout manager are both given 7, so change them
        // together.
        questionCard.addItemDecoration(new RecycleItemSpance(25, 7));
        questionCard.setLayoutManager(new MyGridLayoutManager(mContext, 7));
        // For example, cardType 0 shows "交卷", 1 shows "提交", and 2 or any other value hides the
        // button.
        if (cardType == 0) {
            submit.setVisibility(View.VISIBLE);
            submit.setText("交卷");
        } else if (cardType == 1) {
            submit.setVisibility(View.VISIBLE);
            submit.setText("提交");
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the header layout does not
            // shift.
            submit.setVisibility(View.INVISIBLE);
        }
        typeName.setText(examname);
        QuestionCardAdapter adapter = new QuestionCardAdapter();
        questionCard.setAdapter(adapter);
        adapter.setCheckPosition(position);
        adapter.setNewData(questionList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                backgroundAlpha(mContext, 1f);
                onItemClickListener.onClickListener(position);
                dismiss();


            }
        });
        /* 提交单击事件 */
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backgroundAlpha(mContext, 1f);
                // -1 marks submit, so the caller can tell it apart from a question tap, whose
                // positions start at 0.
                onItemClickListener.onClickListener(-1);
                dismiss();
            }
        });

        // Close only dismisses; unlike the other two handlers it does not notify the listener.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(mContext, 1f);
                dismiss();
            }
        });


    }
    /**
     * Binds QuestionInfo items to grid cells; mContext here is BaseQuickAdapter's own context
     * field, not the constructor argument.
     */
    public class QuestionCardAdapter extends BaseQuickAdapter<QuestionInfo, AutoBaseViewHolder> {
        /** 更新选中状态的pos*/
        public int index = 0;
        public QuestionCardAdapter() {

            super(R.layout.item_question_card_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, QuestionInfo item) {

            // The label is the 1-based position, so layout position 0 shows "1".
            helper.setText(R.id.tv_question_item, String.valueOf((helper.getLayoutPosition()) + 1));
            // Both branches set the background and text colour because cells are recycled, and a
            // cell bound earlier to an answered question must be reset. getQuestionAnswer() must
            // not return null here.
            if (item.getQuestionAnswer().size()>0){
                helper.setBackgroundRes(R.id.tv_question_item, R.drawable.raduios_gray_click_postion_check_bg);
                helper.setTextColor(R.id.tv_question_item,mContext.getResources().getColor(R.color.blue_main_color));
            }else {
                helper.setBackgroundRes(R.id.tv_question_item, R.drawable.raduios_gray_click_postion_bg);
                helper.setTextColor(R.id.tv_question_item,mContext.getResources().getColor(R.color.black_main_color));
            }

        }
        public void setCheckPosition(int position) {
            index = position;
        }
    }
    /**
     * Changes the alpha of the Activity's whole window, and the value stays until set again: 0.8
     * while the card is open, 1 to restore.
     */
    private void backgroundAlpha(Activity mContext, float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    /**自定义item点击事件*/
    public interface OnItemClickListener {

        /**
         * position is the zero-based question index, or -1 when submit was pressed.
         */
        void onClickListener(int position);
    }
}
