/*
 * Shows one exam question inside a fragment, built from the QuestionInfo and position index passed
 * in its arguments. The fragment's RecyclerView holds a single-item QuestionnaireAdapter whose
 * convert picks a layout by item type (0 single choice, 1 multiple choice, 2 true/false, 3
 * fill-in-the-blank, 4 short answer). For choices it nests a QuestionItemAdapter, and for blanks a
 * QuestionItemBlanksAdapter. When the host activity's intent has the "resuleDateils" extra, every
 * adapter switches from answering mode to a read-only result view with correct answers, scores and
 * right/wrong icons; "handError" shows the manual-grading row. Edits in the nested views are
 * written back into the shared QuestionInfo and Qptions objects, and getQuestionInfo later
 * collects them into the question's answer list.
 */
package com.dalvoto.manage.ui.activity.exam.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.LocalBroadcastManager;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApprovalBean;
import com.dalvoto.manage.model.bean.hr.questionNaire.Questionnaire;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.exam.bean.QuestionInfo;
import com.dalvoto.manage.ui.activity.exam.view.MyImageSpan;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.view.SoftKeyboardStateHelper;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class QuestionFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private String typeName = "";
    /**
     * Question read from the arguments in initView; stays null until then, which is why
     * getQuestionData falls back to the arguments.
     */
    private QuestionInfo question = null;
    private String starttime = "";
    private String endtime = "";
    /**
     * Sent as the title query parameter by getUrl; starts empty, so the request carries an empty
     * title unless it is set.
     */
    private String keyName = "";
    //接收的广播name
    private static final String INTENT_BROADCAST = "android.intent.action.MEDICAL_BROADCAST";
    /**
     * One receiver instance is registered in initView and unregistered in onDestroyView, so both
     * calls must see this same object.
     */
    private BroadcastReceiver bordcastReceiver;
    private LocalBroadcastManager broadcastManager;
    private RecyclerView.OnItemTouchListener Linesr;
    /**
     * Both flags gate lazyLoad: isPrepared must be true, and mHasLoadedOnce stops the load from
     * running a second time.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private Questionnaire questionnaire;

    @Override
    public void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }

    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected QuestionnaireAdapter mAdapter;
    /**
     * Page number written into the query by getUrl; starts at 1.
     */
    protected int mPage = 1;
    /**
     * Same value as the literal request code checked in onActivityResult.
     */
    private final static int requestCode = 1001;
    /**
     * Zero-based position of this question in the exam; the title shows index + 1.
     */
    protected int index = 0;
    private boolean enable = true;
    /**
     * List handed to mAdapter; after initView it holds exactly one question, which getQuestionInfo
     * reads as element 0.
     */
    private List<QuestionInfo> questionlist = new ArrayList<>();
    private List<QuestionInfo> questionDatas = new ArrayList<>();
    private QuestionInfo questionData = null;

    /**
     * Puts the question (as a Serializable) and its index into the arguments under the keys
     * "question" and "index". initView reads the same keys, so they must stay in step. Because
     * arguments are restored by the framework when a fragment is recreated, the question survives
     * recreation.
     */
    public static QuestionFragment newInstance(QuestionInfo question, int index) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question",question);
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    private RecyclerView mRecyclerView;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        Bundle bundle = getArguments();
        question = (QuestionInfo) bundle.getSerializable("question");
        index = bundle.getInt("index");
        // Cleared first so that a repeated initView still leaves a single item rather than adding
        // the question twice.
        questionlist.clear();
        questionlist.add(question);
        mAdapter = new QuestionnaireAdapter(questionlist);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
       // Registration here pairs with the unregisterReceiver call in onDestroyView; both use
       // broadcastManager.
       broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_BROADCAST);
        bordcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        broadcastManager.registerReceiver(bordcastReceiver,intentFilter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode || 210 == requestCode && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {

        }
    }

    @Override
    public void onRefreshData() {

    }

    protected void setRecyclerViewManager() {
        // Delegates the layout-manager setup to UIUtils; it runs before setAdapter in initView.
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            if (response.getCode() != 200) {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Activities are torn down before LoginActivity is started, so only the login
                    // screen plus anything not held by ActivityCollector remains.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
            }
        } else if (id == 2) {
            if (response.getCode() == 200) {
                List<?> datas = parseList(response.getData());
                // A null or zero-size page means there is nothing more to fetch, so the load-more
                // footer is switched to its end state.
                if (null == datas || datas.size() <= 0) {
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Binds the single question. Type codes 0, 1 and 2 share the option-select layout, 3 uses the
     * blanks layout and 4 the free-text layout. BaseMultiItemQuickAdapter picks the layout from
     * each item's getItemType, so a type without a registered layout cannot be shown.
     */
    public class QuestionnaireAdapter extends BaseMultiItemQuickAdapter<QuestionInfo, BaseViewHolder> {
        public HashMap<Integer, QuestionInfo> contents;

        public QuestionnaireAdapter(List<QuestionInfo> data) {
            super(data);
            contents = new HashMap<>();
            addItemType(0, R.layout.layout_question_type_select);
            addItemType(1, R.layout.layout_question_type_select);
            addItemType(2, R.layout.layout_question_type_select);
            addItemType(4, R.layout.layout_question_type_edit);
            addItemType(3, R.layout.layout_question_type_blanks);
        }


        @Override
        protected void convert(final BaseViewHolder helper, final QuestionInfo item) {
            int exam_item_blue_select_color = ContextCompat.getColor(mContext, R.color.exam_item_blue_select_color);
            int blue_main_color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            int redd_text = ContextCompat.getColor(mContext, R.color.redd_text);
            int green_text = ContextCompat.getColor(mContext, R.color.green_text);
            int default_main_text = ContextCompat.getColor(mContext, R.color.default_main_text);
            TextView tvTitle = helper.getView(R.id.tv_questionName);
            TextView txtAnalysis = helper.getView(R.id.txtAnalysis);
            final EditText editScore = helper.getView(R.id.editScore);
            final ImageView imgEdit = helper.getView(R.id.imgEdit);
            TextView txtScore = helper.getView(R.id.txtScore);
            final TextView txtMode = helper.getView(R.id.txtMode);
            // Shown as final/total, for example "3.00/5" when 3.00 of 5 points were awarded.
            txtScore.setText(item.getFinalScore() + "/" + item.getScore());
            final ImageView ivTrue = helper.getView(R.id.ivTrue);
            final ImageView ivFalse = helper.getView(R.id.ivFalse);
            LinearLayout truelayout = helper.getView(R.id.truelayout);
            LinearLayout falselayout = helper.getView(R.id.falselayout);
            // Manual "correct" mark: editAnswerCorrect "0" is the correct flag (the result view
            // also treats "0" as correct), and markingMethod "1" switches the label to manual
            // grading.
            truelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivTrue.setImageResource(R.mipmap.select_after_icon);
                    ivFalse.setImageResource(R.mipmap.select_pre_icon);
                    item.setEditAnswerCorrect("0");
                    item.setMarkingMethod("1");
                    txtMode.setText("人工阅卷");
                    // Only single choice and true/false get an automatic full score here; for
                    // score "5" the line becomes "5/5". Other types keep their score and are
                    // edited through imgEdit.
                    if (item.getItemType() == 0 || item.getItemType() == 2) {
                        txtScore.setText(item.getScore() + "/" + item.getScore());
                        item.setEditFinalScore(item.getScore());
                    }
                }
            });
            // Manual "wrong" mark: editAnswerCorrect "1" and manual marking; for types 0 and 2 the
            // edited score drops to "0.00", shown as "0.00/5" for a 5-point question.
            falselayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivTrue.setImageResource(R.mipmap.select_pre_icon);
                    ivFalse.setImageResource(R.mipmap.select_after_icon);
                    item.setEditAnswerCorrect("1");
                    item.setMarkingMethod("1");
                    txtMode.setText("人工阅卷");
                    if (item.getItemType() == 0 || item.getItemType() == 2) {
                        item.setEditFinalScore("0.00");
                        txtScore.setText(item.getEditFinalScore() + "/" + item.getScore());
                    }
                }
            });

            // A null, empty or "0" marking method shows system grading; any other value shows
            // manual grading.
            if (item.getMarkingMethod() != null && !item.getMarkingMethod().equals("") && !item.getMarkingMethod().equals("0")) {
                txtMode.setText("人工阅卷");
            } else {
                txtMode.setText("系统阅卷");
            }
            final LinearLayout scoreLayout = helper.getView(R.id.scoreLayout);
            final LinearLayout scoreEditLayout = helper.getView(R.id.scoreEditLayout);
            final LinearLayout llQuestionValue = helper.getView(R.id.questionValueLayout);
            final LinearLayout llHandError = helper.getView(R.id.handErrorLayout);
            // Type label for the title. The surrounding spaces give the background span some
            // padding, and unknown types get an empty label.
            String tpText = "";
            if (item.getItemType() == 0) {
                tpText = " 单选题 ";
            } else if (item.getItemType() == 1) {
                tpText = " 多选题 ";
            } else if (item.getItemType() == 2) {
                tpText = " 判断题 ";
            } else if (item.getItemType() == 3) {
                tpText = " 填空题 ";
            } else if (item.getItemType() == 4) {
                tpText = " 简答题 ";
            }

            // Types 0 and 2 hide the score-edit button because the right/wrong rows above already
            // set their score to full or zero.
            if (item.getItemType() == 0 || item.getItemType() == 2) {
                imgEdit.setVisibility(View.GONE);
            } else {
                imgEdit.setVisibility(View.VISIBLE);
            }
            SpannableString title = new SpannableString(tpText);
            // Number is index + 1, so index 0 gives " 1、" followed by the question text.
            SpannableString ss = new SpannableString(" " + (index + 1) + "、" + item.getContent());
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(exam_item_blue_select_color);
            title.setSpan(backgroundColorSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(blue_main_color);
            title.setSpan(colorSpan1, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second argument true makes 12 a dip size rather than pixels.
            title.setSpan(new AbsoluteSizeSpan(12, true), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//dp

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(default_main_text);
            ss.setSpan(colorSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(14, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//dp
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Result for a 5-point single choice at index 0 is " 单选题 " + " 1、question text" +
            // "[5分]"; the trailing score part has no spans of its own.
            spannableStringBuilder.append(title).append(ss).append("[" + item.getScore() + "分]");
            tvTitle.setText(spannableStringBuilder);
            // Score input accepts digits with a decimal point, on one line with a Done action; the
            // text starts at the current final score.
            editScore.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editScore.setText(item.getFinalScore());
            editScore.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editScore.setSingleLine();


            // The manual-grading row appears only when the host intent has the "handError" extra.
            if (getActivity().getIntent().hasExtra("handError")){
                llHandError.setVisibility(View.VISIBLE);
            }else {
                llHandError.setVisibility(View.GONE);
            }

            switch (item.getItemType()) {
                case 0:
                case 1:
                case 2:
                   //试卷结果明细
                    TextView txtAnswerValue = helper.getView(R.id.txtAnswerValue);
                    TextView txtAnswerState = helper.getView(R.id.txtAnswerState);
                    TextView myAnswerValue = helper.getView(R.id.myAnswerValue);

                    TextView txtAnswerScore = helper.getView(R.id.txtAnswerScore);
                    // In result mode, the correct answers and the candidate's answers are each
                    // joined by option name with no separator; correct answers A and C show as
                    // "AC".
                    if (getActivity().getIntent().hasExtra("resuleDateils")){
                        llQuestionValue.setVisibility(View.VISIBLE);
                        StringBuffer valueStr = new StringBuffer();
                        if (item.getAnswers().size() > 0) {
                            for (int i = 0; i < item.getAnswers().size(); i++) {
                                valueStr.append(item.getAnswers().get(i).getOptionName() );
                            }
                        }
                        txtAnswerValue.setText("正确答案：" + valueStr.toString());

                        StringBuffer myAnswerValueStr = new StringBuffer();
                        if (item.getQuestionAnswer().size() > 0) {
                            for (int i = 0; i < item.getQuestionAnswer().size(); i++) {
                                myAnswerValueStr.append(item.getQuestionAnswer().get(i).getOptionName() );
                            }
                        }
                        myAnswerValue.setText("考生答案：" + myAnswerValueStr.toString());

                        SpannableString spStatus =  null;
                        ForegroundColorSpan colorStatus = null;
                        int Color = 0;
                        String ForStatus = "";
                        // A null, empty or "1" flag counts as wrong (red, false icon selected),
                        // "0" counts as correct (green), and any other value also counts as wrong.
                        if (item.getIsAnswerCorrect() == null || item.getIsAnswerCorrect().equals("") || item.getIsAnswerCorrect().equals("1")) {
                            Color =  redd_text ;
                            ivTrue.setImageResource(R.mipmap.select_pre_icon);
                            ivFalse.setImageResource(R.mipmap.select_after_icon);
                            ForStatus ="[错误]";
                        } else if (item.getIsAnswerCorrect() != null && !item.getIsAnswerCorrect().equals("") && item.getIsAnswerCorrect().equals("0")) {
                            Color =  green_text;
                            ivTrue.setImageResource(R.mipmap.select_after_icon);
                            ivFalse.setImageResource(R.mipmap.select_pre_icon);
                            ForStatus ="[正确]";
                        } else {
                            Color =  redd_text;
                            ivTrue.setImageResource(R.mipmap.select_pre_icon);
                            ivFalse.setImageResource(R.mipmap.select_after_icon);
                            ForStatus ="[错误]";
                        }
                        colorStatus = new ForegroundColorSpan(Color);
                        spStatus = new SpannableString(ForStatus);
                        spStatus.setSpan(colorStatus, 0, ForStatus.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spStatus.setSpan(new AbsoluteSizeSpan(14,true),0,spStatus.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableStringBuilder  spanBuilderStatus = new SpannableStringBuilder();
                        spanBuilderStatus.append("回答:").append(spStatus);
                        txtAnswerState.setText(spanBuilderStatus);
                        txtAnswerScore.setText("考生得分：" + item.getFinalScore());
                        // An empty analysis shows "无" (none) instead of a blank field.
                        if (!item.getAnalysis().equals("")){
                            txtAnalysis.setText(item.getAnalysis());
                        }else {
                            txtAnalysis.setText("无");
                        }

                    }else {
                        llQuestionValue.setVisibility(View.GONE);
                    }
                    // Nested scrolling is switched off on the inner list so it does not scroll on
                    // its own inside the outer one.
                    RecyclerView recyclerView = helper.getView(R.id.select_item);
                    recyclerView.setNestedScrollingEnabled(false);//设置滚动
                    recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
                    QuestionItemAdapter adapter;
                    // A fresh adapter is made on each bind. Selection lives in the Qptions
                    // objects, not the adapter, so earlier choices survive a rebind. Only type 1
                    // allows several selections.
                    adapter = new QuestionItemAdapter();
                    if (item.getItemType() == 1) {
                        adapter.setisMulitSelect(true);
                    } else {
                        adapter.setisMulitSelect(false);
                    }
                    recyclerView.setAdapter(adapter);
                    // Marks the candidate's saved answers as selected. For type 1, only matching
                    // options are set to "1" and the rest keep their earlier state. For types 0
                    // and 2, each saved answer is compared with every option, so with one saved
                    // answer B among A, B, C the result is A "0", B "1", C "0"; with several saved
                    // answers the last one decides.
                    if (item.getQuestionAnswer().size() > 0) {
                        for (int i = 0; i < item.getOptions().size(); i++) {
                            for (QuestionInfo.Qptions Qption : item.getQuestionAnswer()) {
                                if (item.getItemType() == 1) {
                                    if (Qption.getOptionName().equals(item.getOptions().get(i).getOptionName())) {
                                        item.getOptions().get(i).setIsSelected("1");
                                    }
                                } else {
                                    if (Qption.getOptionName().equals(item.getOptions().get(i).getOptionName())) {
                                        item.getOptions().get(i).setIsSelected("1");
                                    } else {
                                        item.getOptions().get(i).setIsSelected("0");
                                    }
                                }
                            }
                        }
                    }
                    //试卷结果明细依次添加正确性
                    if (getActivity().getIntent().hasExtra("resuleDateils")) {
                        if (item.getAnswers().size() > 0) {
                            for (int i = 0; i < item.getOptions().size(); i++) {
                                    String isCorrect = "";
                                    for (QuestionInfo.Qptions Qption : item.getAnswers()) {
                                        if (item.getItemType() == 1) {
                                            if (Qption.getOptionName().equals(item.getOptions().get(i).getOptionName())) {
                                                isCorrect = "1";
                                                break;
                                            }
                                        } else {
                                            if (Qption.getOptionName().equals(item.getOptions().get(i).getOptionName())) {
                                                isCorrect = "1";
                                                break;
                                            }
                                        }

                                    }
                                    item.getOptions().get(i).setIsCorrect(isCorrect);
                                Log.e("item_Correct","设置选项正确性：    "+ item.getOptions().get(i).getIsCorrect());
                            }
                        }
                        if (item.getQuestionAnswer().size() > 0){
                            for (int i = 0; i < item.getQuestionAnswer().size(); i++) {
                                String isCorrect = "";
                                // Stops at the first match with "1"; without a match the flag
                                // stays "0", and it stays "" only when there are no correct
                                // answers to compare.
                                for (QuestionInfo.Qptions Qption : item.getAnswers()) {
                                    if (Qption.getOptionName().equals(item.getQuestionAnswer().get(i).getOptionName())) {
                                        isCorrect = "1";
                                        break;
                                    } else {
                                        isCorrect = "0";
                                    }
                                        }
                                for (QuestionInfo.Qptions myAnesOption : item.getOptions()) {
                                    if (item.getQuestionAnswer().get(i).getOptionName().equals(myAnesOption.getOptionName())){
                                        myAnesOption.setIsCorrect(isCorrect);
                                    }
                                    Log.e("item_Correct","设置选项正确性：    "+ myAnesOption.getIsCorrect());
                                }

                            }
                        }

                    }


                    // The adapter gets the question's own option list, so clicks in
                    // QuestionItemAdapter change item's options directly.
                    adapter.setNewData(item.getOptions());
                    break;
                case 3:
                    //试卷结果明细
                    ImageView ivFalse2 = helper.getView(R.id.ivFalse);
                    TextView txtAnswer2 = helper.getView(R.id.txtAnswer);
                    TextView txtAnswerState2 = helper.getView(R.id.txtAnswerState);
                    LinearLayout myAnswerLayout2 = helper.getView(R.id.myAnswerLayout);
                    TextView txtAnswerScore2 = helper.getView(R.id.txtAnswerScore);
                    // Same flag rule as the choice types: "1" wrong, "0" correct, anything else
                    // wrong, shown in red_dark or green_text.
                    if (getActivity().getIntent().hasExtra("resuleDateils")) {
                        llQuestionValue.setVisibility(View.VISIBLE);
                        myAnswerLayout2.setVisibility(View.VISIBLE);
                            if (item.getIsAnswerCorrect() != null && !item.getIsAnswerCorrect().equals("") && item.getIsAnswerCorrect().equals("1")) {
                                ivTrue.setImageResource(R.mipmap.select_pre_icon);
                                ivFalse2.setImageResource(R.mipmap.select_after_icon);
                                txtAnswerState2.setText("[错误]");
                                txtAnswerState2.setTextColor(mContext.getResources().getColor(R.color.red_dark));
                            } else if (item.getIsAnswerCorrect() != null && !item.getIsAnswerCorrect().equals("") && item.getIsAnswerCorrect().equals("0")) {
                                txtAnswerState2.setTextColor(mContext.getResources().getColor(R.color.green_text));
                                txtAnswerState2.setText("[正确]");
                                ivTrue.setImageResource(R.mipmap.select_after_icon);
                                ivFalse2.setImageResource(R.mipmap.select_pre_icon);

                            } else {
                                txtAnswerState2.setTextColor(mContext.getResources().getColor(R.color.red_dark));
                                txtAnswerState2.setText("[错误]");
                                ivTrue.setImageResource(R.mipmap.select_pre_icon);
                                ivFalse2.setImageResource(R.mipmap.select_after_icon);
                            }
                        txtAnswerScore2.setText("考生得分：" + item.getFinalScore());
                        if (!item.getAnalysis().equals("")){
                            txtAnalysis.setText(item.getAnalysis());
                        }else {
                            txtAnalysis.setText("无");
                        }
                        // Correct answers are listed one per line as name, "、" and text, joined
                        // with "\r\n", for example "1、Paris\r\n2、Rome". The field is left
                        // untouched when there are no answers.
                        StringBuffer donghua = new StringBuffer();
                        if (item.getAnswers().size() > 0) {
                            for (int i = 0; i < item.getAnswers().size(); i++) {
                                donghua.append(item.getAnswers().get(i).getOptionName() + "、");
                                donghua.append(item.getAnswers().get(i).getOptionText());
                                if (i != item.getAnswers().size() - 1) {
                                    donghua.append("\r\n");
                                }
                            }
                            txtAnswer2.setText(donghua.toString());
                        }
                    }else {
                        llQuestionValue.setVisibility(View.GONE);
                        myAnswerLayout2.setVisibility(View.GONE);
                    }

                    RecyclerView recyclerViewBlank = helper.getView(R.id.select_item);
                    recyclerViewBlank.setNestedScrollingEnabled(false);//设置滚动
                    recyclerViewBlank.setLayoutManager(new FullyLinearLayoutManager(mContext));
                    final QuestionItemBlanksAdapter questionItemBlanksAdapter = new QuestionItemBlanksAdapter();
                    recyclerViewBlank.setAdapter(questionItemBlanksAdapter);

                    // Each blank comes from getAnswers. The candidate's entry with the same option
                    // name gives its text, copied into optionData, and its score, which sets
                    // isCorrect. A blank without a matching entry keeps its previous optionData
                    // and isCorrect.
                    for (int i = 0; i < item.getAnswers().size(); i++) {
                        for (QuestionInfo.Qptions Qption : item.getQuestionAnswer()) {
                            if (Qption.getOptionName().equals(item.getAnswers().get(i).getOptionName())) {
                                item.getAnswers().get(i).setOptionData(Qption.getOptionText());
                                // The score of the entry whose name matched decides the flag of
                                // this blank. A score above 0 means correct. A non-empty score that
                                // is not a number makes Double.valueOf throw NumberFormatException.
                                if (!TextUtils.isEmpty(Qption.getOptionScore()) && Double.valueOf(Qption.getOptionScore()) > 0) {
                                    item.getAnswers().get(i).setIsCorrect("1");
                                } else {
                                    item.getAnswers().get(i).setIsCorrect("0");
                                }
                            }
                        }
                    }

                    // The blanks adapter shows and edits these answer entries. Typed text lands in
                    // their optionData, which getQuestionInfo collects for type 3.
                    questionItemBlanksAdapter.setNewData(item.getAnswers());
                    break;
                case 4:
                    final EditText et_questionAnswer = helper.getView(R.id.editContent);
                    TextView myAnswerValue1 = helper.getView(R.id.txtAnswer);
                    TextView txtAnswerState1 = helper.getView(R.id.txtAnswerState);
                    LinearLayout llMyAnswer = helper.getView(R.id.myAnswerLayout);
                    TextView txtAnswerScore1 = helper.getView(R.id.txtAnswerScore);
                    //简答题
                    if (getActivity().getIntent().hasExtra("resuleDateils")) {
                        llQuestionValue.setVisibility(View.VISIBLE);
                        llMyAnswer.setVisibility(View.VISIBLE);
                        if (item.getIsAnswerCorrect() != null && !item.getIsAnswerCorrect().equals("") && item.getIsAnswerCorrect().equals("1")) {
                            txtAnswerState1.setText("[错误]");
                            ivTrue.setImageResource(R.mipmap.select_pre_icon);
                            ivFalse.setImageResource(R.mipmap.select_after_icon);
                            txtAnswerState1.setTextColor(mContext.getResources().getColor(R.color.red_dark));
                        } else if (item.getIsAnswerCorrect() != null && !item.getIsAnswerCorrect().equals("") && item.getIsAnswerCorrect().equals("0")) {
                            txtAnswerState1.setTextColor(mContext.getResources().getColor(R.color.green_text));
                            txtAnswerState1.setText("[正确]");
                            ivTrue.setImageResource(R.mipmap.select_after_icon);
                            ivFalse.setImageResource(R.mipmap.select_pre_icon);
                        } else {
                            txtAnswerState1.setTextColor(mContext.getResources().getColor(R.color.red_dark));
                            txtAnswerState1.setText("[错误]");
                            ivTrue.setImageResource(R.mipmap.select_pre_icon);
                            ivFalse.setImageResource(R.mipmap.select_after_icon);
                        }
                        txtAnswerScore1.setText("考生得分：" + item.getFinalScore());
                        if (!item.getAnalysis().equals("")){
                            txtAnalysis.setText(item.getAnalysis());
                        }else {
                            txtAnalysis.setText("无");
                        }
                        StringBuffer donghua1 = new StringBuffer();
                        if (item.getRemark().size() > 0) {
                            for (QuestionInfo.Qptions Qption : item.getRemark()) {
                                donghua1.append(Qption.getOptionName());
                            }
                            myAnswerValue1.setText(donghua1.toString());
                        }
                    }else {
                        llQuestionValue.setVisibility(View.GONE);
                        llMyAnswer.setVisibility(View.GONE);
                    }
                    //判断是否是试卷明细
                    if (getActivity().getIntent().hasExtra("resuleDateils")) {
                        et_questionAnswer.setEnabled(false);
                        if (item.getQuestionAnswer().size() > 0) {
                            for (QuestionInfo.Qptions Qption : item.getQuestionAnswer()) {
                                et_questionAnswer.setText(Qption.getOptionText());
                            }
                        } else {
                            et_questionAnswer.setText("未答");
                        }

                    }else {
                        et_questionAnswer.setEnabled(true);
                        if (item.getQuestionAnswer().size() > 0) {
                            for (QuestionInfo.Qptions Qption : item.getQuestionAnswer()) {
                                et_questionAnswer.setText(Qption.getOptionText());
                            }
                        }
                    }
                    // This watcher, the key listener, the keyboard listener and the focus listener
                    // all copy the current text into questionContent. Whichever event fires last,
                    // the item holds the latest text, and getQuestionInfo reads it for type 4.
                    et_questionAnswer.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            item.setQuestionContent(s.toString());
                        }
                    });

                    et_questionAnswer.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            item.setQuestionContent(et_questionAnswer.getText().toString());
                            return false;
                        }
                    });

                  SoftKeyboardStateHelper  sks = new SoftKeyboardStateHelper(et_questionAnswer);
                    sks.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                        @Override
                        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                            item.setQuestionContent(et_questionAnswer.getText().toString());
                        }

                        @Override
                        public void onSoftKeyboardClosed() {
                            item.setQuestionContent(et_questionAnswer.getText().toString());
                            // After saving the text when the keyboard closes, the field is made
                            // unfocusable.
                            et_questionAnswer.setFocusable(false);
                        }
                    });

                    et_questionAnswer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            Log.e("Edit","焦点状态："+hasFocus);
                            if (!hasFocus){
                                item.setQuestionContent(et_questionAnswer.getText().toString());
                            }
                        }
                    });

                    break;


            }
            final LinearLayout finalScoreLayout = scoreLayout;
            final LinearLayout finalScoreEditLayout = scoreEditLayout;
            // Toggles between the score display row and the score edit row; a row in INVISIBLE
            // state matches neither branch and nothing changes.
            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalScoreLayout.getVisibility() == View.VISIBLE) {
                        finalScoreLayout.setVisibility(View.GONE);
                        finalScoreEditLayout.setVisibility(View.VISIBLE);
                    } else if (finalScoreLayout.getVisibility() == View.GONE) {
                        finalScoreLayout.setVisibility(View.VISIBLE);
                        finalScoreEditLayout.setVisibility(View.GONE);
                    }
                }
            });

            // Stores the typed score, capped at the question's maximum. With max "5", typing "7"
            // stores "5" while the box still shows "7", "3.5" stores "3.5", and empty or "."
            // stores "0.00". Any edit marks the question as manually graded.
            editScore.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().equals("") && !s.toString().equals(".")) {
                        if (Double.valueOf(s.toString()) > Double.valueOf(item.getScore())) {
                            item.setEditFinalScore(item.getScore());
                        } else {
                            item.setEditFinalScore(s.toString());
                        }
                    } else {
                        item.setEditFinalScore("0.00");
                    }
                    item.setMarkingMethod("1");
                    txtMode.setText("人工阅卷");
                }
            });

            editScore.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editScore.setSingleLine();
            // On any key, re-applies the score-edit button visibility for the type; returning
            // false lets the EditText still handle the key.
            editScore.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (item.getItemType() == 0 || item.getItemType() == 2) {
                        imgEdit.setVisibility(View.GONE);
                    } else {
                        imgEdit.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Shows one row per blank, with its option name as the label and an EditText bound to the
     * entry's optionData.
     */
    public class QuestionItemBlanksAdapter extends BaseQuickAdapter<QuestionInfo.Qptions, AutoBaseViewHolder> {
        public QuestionItemBlanksAdapter() {
            super(R.layout.item_question_type_blanks);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final QuestionInfo.Qptions item) {
            TextView tv_questionItem = helper.getView(R.id.tv_question_item);
            final EditText et_questionAnswer = helper.getView(R.id.editContent);
            int default_main_text = ContextCompat.getColor(mContext, R.color.default_main_text);
            tv_questionItem.setText(item.getOptionName());
            // Result mode makes the field read-only and shows the candidate's text or "未答". It
            // appends four spaces and a right or wrong icon when isCorrect is "1" or "0", and no
            // icon otherwise.
            if (getActivity().getIntent().hasExtra("resuleDateils")) {
                tv_questionItem.setBackground(mContext.getResources().getDrawable(R.drawable.raduios_blue_uncheck_bg));
                tv_questionItem.setTextColor(mContext.getResources().getColor(R.color.blue_main_color));
                et_questionAnswer.setEnabled(false);
                et_questionAnswer.setBackgroundResource(R.drawable.raduios_question_edit_detail_bg);
                String my_answer;
                if (!item.getOptionData().equals("")) {
                    my_answer = item.getOptionData();
                } else {
                    my_answer = "未答";
                }
                SpannableString myAnswer = new SpannableString(my_answer);
                ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(default_main_text);
                myAnswer.setSpan(colorSpan3, 0, myAnswer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                myAnswer.setSpan(new AbsoluteSizeSpan(14,true),0,myAnswer.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                spannableStringBuilder1.append(myAnswer);
                if (item.getIsCorrect() != null && item.getIsCorrect().equals("1")) {
                    spannableStringBuilder1.append("    ").append(setReghtImage(mContext, "1"));
                } else if (item.getIsCorrect() != null && item.getIsCorrect().equals("0")) {
                    spannableStringBuilder1.append("    ").append(setReghtImage(mContext, "0"));
                }

                et_questionAnswer.setText(spannableStringBuilder1);
                } else {
                et_questionAnswer.setEnabled(true);
                tv_questionItem.setTextColor(mContext.getResources().getColor(R.color.black_main_color));
                et_questionAnswer.setBackgroundResource(R.drawable.selecter_edit_bg);
                if (!item.getOptionData().equals("")) {
                    et_questionAnswer.setText(item.getOptionData());
                }

            }
            tv_questionItem.setText(item.getOptionName());
            // Every change, key press, keyboard open/close and focus loss copies the text into
            // item.optionData, so the entry holds the latest input for getQuestionInfo.
            et_questionAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setOptionData(s.toString());
                }
            });

            SoftKeyboardStateHelper  sks = new SoftKeyboardStateHelper(et_questionAnswer);
            sks.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    item.setOptionData(et_questionAnswer.getText().toString());
                    Log.e("item_edit","设置输入法："+ "    "+ keyboardHeightInPx +"        打开");
                }

                @Override
                public void onSoftKeyboardClosed() {
                    Log.e("item_edit","设置输入法："+ "            关闭");
                    item.setOptionData(et_questionAnswer.getText().toString());
                    // After the keyboard closes the text is saved and the field is made
                    // unfocusable.
                    et_questionAnswer.setFocusable(false);
                }
            });

            et_questionAnswer.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    item.setOptionData(et_questionAnswer.getText().toString());
                    return false;
                }
            });
            et_questionAnswer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Log.e("Edit","焦点状态："+hasFocus);
                    if (!hasFocus){
                        item.setOptionData(et_questionAnswer.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * Shows a question's options as rows with a letter badge and text. Tapping a row updates
     * isSelected on the option objects through setSelectItem.
     */
    public class QuestionItemAdapter extends BaseQuickAdapter<QuestionInfo.Qptions, AutoBaseViewHolder> {
        //d多选单选判断  false单选
        public boolean isMulitSelect;

        public QuestionItemAdapter() {
            super(R.layout.item_selecter_question);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final QuestionInfo.Qptions item) {
            int default_main_text = ContextCompat.getColor(mContext, R.color.default_main_text);
            TextView tvText = helper.getView(R.id.item_name_tv);
            final LinearLayout llText = helper.getView(R.id.item_selecter_ll);
            // Option text gets the default colour at 14dip, and a right/wrong icon may be appended
            // after it below.
            SpannableString optionText = new SpannableString(item.getOptionText());
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(default_main_text);
            optionText.setSpan(colorSpan3, 0, optionText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            optionText.setSpan(new AbsoluteSizeSpan(14,true),0,optionText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder answerBuilder =  new SpannableStringBuilder();
            answerBuilder.append(optionText);
            helper.setText(R.id.item_tv, item.getOptionName());
            // isSelected "1" draws the filled badge with white text, and in result mode also
            // highlights the whole row. "0", null or any other value draws the outline badge. In
            // result mode the row background is reset to white, so a recycled row does not keep an
            // old highlight.
            if (item.getIsSelected() != null && item.getIsSelected().equals("1")) {
                helper.setBackgroundRes(R.id.item_tv, R.drawable.raduios_blue_check_bg);
                helper.setTextColor(R.id.item_tv, mContext.getResources().getColor(com.sangfor.sdk.R.color.white));
                if (getActivity().getIntent().hasExtra("resuleDateils")) {
                    helper.setBackgroundColor(R.id.item_selecter_ll,mContext.getResources().getColor(R.color.exam_item_blue_select_color));
                }
            } else if (item.getIsSelected() != null && item.getIsSelected().equals("0")) {
                helper.setTextColor(R.id.item_tv, mContext.getResources().getColor(R.color.blue_main_color));
                helper.setBackgroundRes(R.id.item_tv, R.drawable.raduios_blue_uncheck_bg);
                    if (getActivity().getIntent().hasExtra("resuleDateils")) {
                        helper.setBackgroundColor(R.id.item_selecter_ll,mContext.getResources().getColor(com.sangfor.sdk.R.color.white));
                    }
            } else {
                helper.setTextColor(R.id.item_tv, mContext.getResources().getColor(R.color.blue_main_color));
                helper.setBackgroundRes(R.id.item_tv, R.drawable.raduios_blue_uncheck_bg);
                if (getActivity().getIntent().hasExtra("resuleDateils")) {
                    helper.setBackgroundColor(R.id.item_selecter_ll,mContext.getResources().getColor(com.sangfor.sdk.R.color.white));
                }

            }
            Log.e("item_Correct","获取选项正确性：    "+ item.getIsCorrect());
            // isCorrect "1" appends the true icon and "0" the false icon; the "" set for neutral
            // options in result mode appends nothing.
            if (item.getIsCorrect() != null && item.getIsCorrect().equals("1") ) {
                answerBuilder.append("    ").append(setReghtImage(mContext, "1"));
            } else if (item.getIsCorrect() != null && item.getIsCorrect().equals("0")) {
                answerBuilder.append("    ").append(setReghtImage(mContext, "0"));
            }

            tvText.setText(answerBuilder);

            // Disabled in result mode, so a tap does not run the click listener and answers cannot
            // change.
            if (getActivity().getIntent().hasExtra("resuleDateils")) {
                llText.setEnabled(false);
            }else {
                llText.setEnabled(true);
            }
            llText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current index in getData, which
                    // setSelectItem uses to skip the tapped row when clearing the others.
                    setSelectItem(helper.getLayoutPosition(), item);
                }
            });
        }

        /**
         * In single-select mode it first sets every other option to "0", then toggles the tapped
         * one: "0" becomes "1", "1" becomes "0", and null or any other value becomes "1". With A
         * selected, tapping B gives A "0", B "1"; tapping B again leaves nothing selected.
         * notifyDataSetChanged then redraws all rows.
         */
        public void setSelectItem(int pos, QuestionInfo.Qptions bean) {
            if (!isMulitSelect) {
                for (int i = 0; i < getData().size(); i++) {
                    if (i != pos) {
                        getData().get(i).setIsSelected("0");
                    }
                }
            }
                if (bean.getIsSelected() != null && bean.getIsSelected().equals("0")) {
                    bean.setIsSelected("1");
                } else if (bean.getIsSelected() != null && bean.getIsSelected().equals("1")) {
                    bean.setIsSelected("0");
                } else {
                    bean.setIsSelected("1");
                }
            notifyDataSetChanged();
        }
        /**
         * Stores the mode and returns the same value that was passed in.
         */
        public boolean setisMulitSelect(boolean isMulitSelect) {
            this.isMulitSelect = isMulitSelect;
            return isMulitSelect;
        }
    }

    /**
     * Collects the answers entered in the view into the question's questionAnswer list and returns
     * that same QuestionInfo object. mAdapter is created in initView, so this needs a fragment
     * whose view has been built. In result mode, each type keeps the existing list unchanged.
     */
    public QuestionInfo getQuestionInfo() {
        QuestionInfo question = mAdapter.getData().get(0);

        List<QuestionInfo.Qptions> questionAnswer = new ArrayList<>();
        // For choice types the answer is every option whose isSelected is "1"; with nothing
        // selected the list is empty, not null.
        if (question.getItemType() == 0 || question.getItemType() == 1 || question.getItemType() == 2) {
            if (getActivity().getIntent().hasExtra("resuleDateils")){
                question.setQuestionAnswer(question.getQuestionAnswer());
            }else{
                for (int i = 0; i < mAdapter.getData().get(0).getOptions().size(); i++) {
                    QuestionInfo.Qptions Qption = mAdapter.getData().get(0).getOptions().get(i);
                    if (!Qption.getIsSelected().equals("") && Qption.getIsSelected().equals("1")){
                        questionAnswer.add(Qption);
                    }
                }
                question.setQuestionAnswer(questionAnswer);
            }
        } else if (question.getItemType() == 3) {
            if (getActivity().getIntent().hasExtra("resuleDateils")){
                question.setQuestionAnswer(question.getQuestionAnswer());
            }else{
                // For blanks, only entries with non-empty optionData are kept, so unfilled blanks
                // are left out.
                for (int i = 0; i < mAdapter.getData().get(0).getAnswers().size(); i++) {
                    QuestionInfo.Qptions Qption = mAdapter.getData().get(0).getAnswers().get(i);
                    if (!Qption.getOptionData().equals("")){
                        questionAnswer.add(Qption);
                    }
                }
                question.setQuestionAnswer( questionAnswer);
            }

        } else {
            if (getActivity().getIntent().hasExtra("resuleDateils")){
                question.setQuestionAnswer(question.getQuestionAnswer());
            }
            else{
                QuestionInfo.Qptions type = new QuestionInfo.Qptions();
                type.setOptionData(question.getQuestionContent());
                if (!type.getOptionData().equals("")){
                    questionAnswer.add(type);
                }
                question.setQuestionAnswer(questionAnswer);
            }
        }
        return question;
    }

    public QuestionInfo getQuestionData() {
        // A page the pager has not shown yet has not run initView: its question is still in the arguments.
        return question != null ? question : (QuestionInfo) getArguments().getSerializable("question");
    }

    /**
     * Builds a two-space string whose first character is replaced by an icon: null, "" or "0" give
     * the false icon and "1" gives the true icon. Setting the bounds to the drawable's intrinsic
     * size gives the image span a size to draw at.
     */
    public SpannableString setReghtImage(Context context, String flag) {
        Drawable drawable=null;
        SpannableString spannableString = new SpannableString("  ");
        if (null == flag || "".equals( flag)){
            drawable = context.getResources().getDrawable(R.mipmap.icon_question_false);
        }else if ("0".equals(flag)) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_question_false);
        } else if ("1".equals(flag)) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_question_true);
        }
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        MyImageSpan span = new MyImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    //显示左边标题style标记
    public SpannableString setLeftTitleImage(Context mContext,String lable) {
        SpannableString spannableString = new SpannableString(lable);
        Bitmap bitmap = getTagImage(lable);
        spannableString.setSpan(new MyImageSpan(mContext, bitmap), 0, lable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // 生成TagView
    private Bitmap getTagImage(String label) {
        if (null == label) {
            return null;
        }
        label = label.replaceAll(";", "");

        if (label.length() == 0) {
            return null;
        }
        FrameLayout frameLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        frameLayout.setLayoutParams(lp);
        frameLayout.setPadding(getPx(0), getPx(0), getPx(0), getPx(0));
        TextView textView = new TextView(mContext);
        textView.setPadding(getPx(2), getPx(1), getPx(2), getPx(1));
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
        textView.setText(label);
        textView.setTextColor(mContext.getResources().getColor(R.color.blue_main_color));
        textView.setBackgroundColor(mContext.getResources().getColor(R.color.exam_item_blue_select_color));
        frameLayout.addView(textView);

        // The float text width is cast to int, which drops the fraction; getPx(0) adds nothing.
        return getBitmapViewByMeasure(frameLayout, (int) (getTextViewLength(textView, label) + getPx(0)), frameLayout.getMeasuredHeight());
    }


    /**
     * Measures the text with the view's current paint, so the size set on the view (13dip in
     * getTagImage) decides the result; null text gives 0.
     */
    public static float getTextViewLength(TextView textView, String text) {
        if (null == text) {
            return 0;
        }
        TextPaint paint = textView.getPaint();
        // 得到使用该paint写上text的时候,像素为多少
        float textLength = paint.measureText(text);
        return textLength;
    }

    /**
     * 获取图片
     */
    public static Bitmap getBitmapViewByMeasure(View v, int width, int height) {
        v.setDrawingCacheEnabled(true);
        //假如传入了大小,控件将根据大小变化
        if (height <= 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        } else if (height > 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = null;
        try {
            bitmap = v.getDrawingCache();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Converts dp to pixels with the screen density and truncates; at density 2.75, 2dp gives 5.5,
     * which becomes 5.
     */
    public int getPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Builds the list request from the stored "token" (empty if absent), the current page and
     * keyName, in the form base?token=...&page=1&title=.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.getMyApprovalSpendingList + "?token=" + token + "&page=" + mPage + "&title=" + keyName;

    }

    /**
     * Parses the reply data as a WF_WaitApprovalBean and returns its list; onResponse treats a
     * null or empty result as the last page.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, WF_WaitApprovalBean.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        if (id == 1) {
            mAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        broadcastManager.unregisterReceiver(bordcastReceiver);
    }
}
