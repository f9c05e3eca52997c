/*
 * Shows one questionnaire and lets an employee answer and submit it, or shows an earlier answer
 * read-only. initView reads the launch extras, decides from feedbackState and isEnd whether
 * answering is allowed, and requests the details; onResponse tells the detail load (id 1) from the
 * submit reply (id 2). Answers never live in separate state. The radio group listener and
 * MyTextChangedListener write them straight into the adapter's Question and QuestionOption
 * objects. checkContent and getSubmitData later read those same objects. Leaving the screen always
 * sets result code 100 with a dataChanged flag.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.questionNaire.Question;
import com.dalvoto.manage.model.bean.hr.questionNaire.QuestionOption;
import com.dalvoto.manage.model.bean.hr.questionNaire.Questionnaire;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.MultiLineRadioGroup;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for both the back bar and the submit button through onClick.
 */
public class QNFeedbackDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    //反馈人
    @BindView(R.id.feedback_personnel)
    TextView feedback_personnel;
    //问卷标题
    @BindView(R.id.tv_questionnaireName)
    TextView tv_questionnaireName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //提交按钮
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Question list from the latest detail response; the adapter is built on it when first
     * created.
     */
    private List<Question> questionlist;
    private Questionnaire questionnaire;
    private QuestionnaireAdapter adapter;
    private String title;
    //员工ID
    private String emplID;
    //问卷ID
    private String questionnaireID;
    private String questionnaireName;
    //是否填写过 0 未填写 1已填写
    private String feedbackState;
    //1禁用废弃
    private String isEnd;
    /**
     * True only when feedbackState and isEnd are both "0"; convert applies it to every radio group
     * and answer field.
     */
    private boolean enable = false;
    /**
     * Becomes true only after a successful submit and is returned to the caller as the
     * "dataChanged" extra.
     */
    private boolean dataChenged = false;//数据true改变
    /**
     * Set when the keyboard opens while an EditText has focus, so the keyboard-closed branch
     * re-scrolls only after such an opening.
     */
    private boolean scrollseate = false;
    @BindView(R.id.empty)
    View view_empty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qnfeedback_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() must be non-null here, and feedbackState and isEnd must be present, because
        // equals is called on them below.
        title = intent.getExtras().getString("title");
        emplID = intent.getExtras().getString("emplID");
        questionnaireID = intent.getExtras().getString("questionnaireID");
        questionnaireName = intent.getExtras().getString("questionnaireName");
        feedbackState = intent.getExtras().getString("feedbackState");
        isEnd = intent.getExtras().getString("isEnd");
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        title_tv.setText(title);
        tv_questionnaireName.setText(questionnaireName);
        // Only the pair feedbackState "0" and isEnd "0" gives an editable form with a submit
        // button; every other combination is read-only.
        if (feedbackState.equals("0")) {//未填写
            if (isEnd.equals("0")) {//可以填写
                enable = true;
                btn_submit.setVisibility(View.VISIBLE);
            } else {
                enable = false;
                btn_submit.setVisibility(View.GONE);
            }
        } else {//已填写
            enable = false;
            btn_submit.setVisibility(View.GONE);
        }
        btn_submit.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);
        // Must run after the extras are read, since getUrl picks its endpoint and parameters from
        // feedbackState.
        getData();
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });
    }

    /**
     * Adds the respondent and feedback time only when feedbackState and isEnd are both "1";
     * otherwise the view keeps its layout visibility.
     */
    private void initDate() {
        if (questionnaire != null) {
            if (feedbackState.equals("1")) {//已填写
                if (isEnd.equals("1")) {//已废弃
                    feedback_personnel.setVisibility(View.VISIBLE);
                    feedback_personnel.setText("反馈人:" + questionnaire.getFeedBackUserName() + " " + questionnaire.getFeedBackTime());
                }
            }
        }
    }

    private void getData() {
        // If checkUrl rejects the address, no request is made and the list stays empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 routes the reply to the detail branch of onResponse.
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    /**
     * Builds the GET address with the stored token; for example, feedbackState "0" gives the
     * questionnaire-detail URL with token and questionnaireID, and any other value gives the
     * feedback-detail URL, which also carries emplID.
     */
    private String getUrl() {
        String token = SPUtils.getString("token", "");
        //未填写
        if (feedbackState.equals("0")) {
            return HttpManager.GET_QUESTIONNAIRE_DETAIL + "?token=" + token + "&questionnaireID=" + questionnaireID;
        } else {
            //已填写
            return HttpManager.GET_FEEDBACK_DETAIL + "?token=" + token + "&emplID=" + emplID + "&questionnaireID=" + questionnaireID;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://获取详情
                if (response.getCode() == 200) {
                    questionnaire = parseList(response.getData());
                    questionlist = questionnaire.getQuestionList();
                    if (questionlist != null && questionlist.size() > 0) {
                        // The first successful load creates the adapter, attaches it, and adds the
                        // tap listener; later loads only ask the existing adapter to redraw.
                        if (adapter == null) {
                            adapter = new QuestionnaireAdapter(questionlist);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // A tapped question is scrolled into view.
                                    recyclerView.scrollToPosition(position);
                                }
                            });
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        adapter = new QuestionnaireAdapter(new ArrayList<>());
                    }
                    initDate();
                } else {
                    // isNotTwohundred handles every non-200 reply first; code 103 additionally
                    // opens the login screen and closes this one.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2://提交反馈
                if (response.getCode() == 200) {
                    UIUtils.showToast("提交成功");
                    // After a successful submit, the form is locked and result 100 with
                    // dataChanged true is set before finishing, so the caller learns the data
                    // changed.
                    dataChenged = true;
                    btn_submit.setVisibility(View.GONE);
                    enable = false;
                    Intent intent = new Intent();
                    intent.putExtra("dataChanged", true);
                    setResult(100, intent);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
        }

    }

    protected Questionnaire parseList(String data) {
        return GsonTools.changeGsonToBean(data, Questionnaire.class);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_submit:
                getSubmitData();
                break;
            case R.id.left_bar_ll:
                // The back bar returns the same result as the hardware back key.
                Intent intent = new Intent();
                intent.putExtra("dataChanged", dataChenged);
                setResult(100, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the current dataChenged value with result code 100 before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("dataChanged", dataChenged);
            setResult(100, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检查是否所有题目都已作答
     */
    private boolean checkContent() {
        // Returns false without a toast when no adapter exists yet.
        if (adapter == null) {
            return false;
        }
        // For choice questions, any option with isSelected "1" satisfies the question, and the
        // check runs at the last option. For example, three options with none selected fail at j =
        // 2, which shows a toast with the question number and returns false. For item type 2,
        // every option's feedBackContent must be non-empty. A question with an empty option list
        // is never checked and passes.
        List<Question> questionlist = adapter.getData();
        for (int i = 0; i < questionlist.size(); i++) {
            Question question = questionlist.get(i);
            List<QuestionOption> optionlist = question.getOptionList();
            boolean isChecked = false;
            for (int j = 0; j < optionlist.size(); j++) {
                QuestionOption option = optionlist.get(j);
                if (question.getItemType() != 2) {//单选题  和  多选题
                    if (option.getIsSelected().equals("1")) {
                        isChecked = true;
                    }
                    if (j == optionlist.size() - 1) {
                        if (!isChecked) {
                            UIUtils.showToast("第" + question.getQuestionNumber() + "题没有选择答案");
                            return false;
                        }
                    }
                } else {//问答题
                    if (option.getFeedBackContent().equals("")) {
                        UIUtils.showToast("第" + question.getQuestionNumber() + "题没有填写答案");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 提交答案
     */
    private void getSubmitData() {
        // checkContent has already shown the toast for the first unanswered question, so nothing
        // is built or sent.
        if (!checkContent()) {
            return;
        }
        try {
            HashMap<Integer, Question> contents = adapter.contents;
            List<Question> questionlist = adapter.getData();
            JSONArray jsonArray = new JSONArray();
            // Emits one JSON row per selected option of a choice question and one row per option
            // of a text question. For example, a single-choice question with option B picked plus
            // one text question gives two rows.
            for (int i = 0; i < questionlist.size(); i++) {
                Question question = questionlist.get(i);
                List<QuestionOption> optionlist = question.getOptionList();
                for (int j = 0; j < optionlist.size(); j++) {
                    QuestionOption option = optionlist.get(j);
                    if (question.getItemType() != 2) {//单选题  和  多选题
                        if (option.getIsSelected().equals("1")) {
                            JSONObject obj = new JSONObject();
                            obj.put("emplID", emplID);
                            obj.put("questionnaireID", questionnaireID);
                            obj.put("questionID", question.getQuestionID());
                            obj.put("optionID", option.getOptionID());
                            // Choice rows carry an empty feedBackContent; only text rows carry
                            // typed content.
                            obj.put("feedBackContent", "");
                            jsonArray.put(obj);
                        }
                    } else {//问答题
                        JSONObject obj = new JSONObject();
                        obj.put("emplID", emplID);
                        obj.put("questionnaireID", questionnaireID);
                        obj.put("questionID", question.getQuestionID());
                        obj.put("optionID", option.getOptionID());
                        obj.put("feedBackContent", option.getFeedBackContent());
                        jsonArray.put(obj);
                    }

                }
            }
            // Request body has the form {"token": ..., "list": [rows]}.
            JSONObject postdata = new JSONObject();
            postdata.put("token", SPUtils.getString("token", ""));
            postdata.put("list", jsonArray);
            // Request id 2 routes the reply to the submit branch of onResponse.
            netHelper.postRequest(2, HttpManager.SAVE_FEEDBACK + "?", postdata.toString(), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the answer field's text into the first option of its question on every edit, and
     * records that question in contents under the holder's adapter position.
     */
    public class MyTextChangedListener implements TextWatcher {
        public BaseViewHolder holder;
        public HashMap<Integer, Question> contents;
        public Question question;

        public MyTextChangedListener(BaseViewHolder holder, HashMap<Integer, Question> contents, Question question) {
            this.holder = holder;
            this.contents = contents;
            this.question = question;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (holder != null && contents != null) {
                // If the holder is no longer attached to the adapter, RecyclerView reports
                // NO_POSITION (-1), and that becomes the map key.
                int position = holder.getAdapterPosition();
                List<QuestionOption> optionList = question.getOptionList();
                // A text question's answer is stored in option index 0, so its option list must
                // not be empty.
                QuestionOption option = optionList.get(0);
                option.setFeedBackContent(s.toString());
                contents.put(position, question);
            }
        }
    }


    public class QuestionnaireAdapter extends BaseMultiItemQuickAdapter<Question, BaseViewHolder> {
        /**
         * Maps adapter position to the question last edited there; only MyTextChangedListener
         * fills it.
         */
        public HashMap<Integer, Question> contents = new HashMap<>();

        public QuestionnaireAdapter(List<Question> data) {
            super(data);
            // Item types 0 (single choice) and 1 (multiple choice) share one layout; type 2 (text
            // answer) has its own. Question.getItemType selects the type.
            addItemType(0, R.layout.layout_question_type0);
            addItemType(1, R.layout.layout_question_type0);
            addItemType(2, R.layout.layout_question_type2);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Question item) {
            String typetxt = "";
            if (helper.getItemViewType() == 0) {
                typetxt = " 【单选】";
            }
            if (helper.getItemViewType() == 1) {
                typetxt = " 【多选】";
            }
            // For example, question 3 with content "X" of type 0 shows "*3.X 【单选】". The span
            // covers only index 0, so only the asterisk is colored.
            SpannableString spannableStr = new SpannableString("*" + item.getQuestionNumber() + "." + item.getQuestionContent() + typetxt);//改变部分文字的颜色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF5500"));
            spannableStr.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_questionName, spannableStr);
            if (helper.getItemViewType() != 2) {//单选题  和  多选题
                MultiLineRadioGroup multiLineRadioGroup = helper.getView(R.id.radiogroup);
                multiLineRadioGroup.setData(item.getOptionList(), true);
                multiLineRadioGroup.setEnabled(enable);
                // Single choice mode is used for type 0 and multiple choice for type 1.
                if (helper.getItemViewType() == 0) {
                    multiLineRadioGroup.setChoiceMode(true);
                } else {
                    multiLineRadioGroup.setChoiceMode(false);
                }
                multiLineRadioGroup.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
                    @Override
                    public void onItemChecked(MultiLineRadioGroup multiXjl_RadioGroup, QuestionOption question, int position, boolean isChecked) {
                        // Writes "1" or "0" into the option at the reported position, which
                        // checkContent and getSubmitData read later, then rebinds every row.
                        QuestionOption option = item.getOptionList().get(position);
                        option.setIsSelected(isChecked ? "1" : "0");
                        QuestionnaireAdapter.this.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemChecked(MultiLineRadioGroup multiXjl_RadioGroup, int questionId, boolean isChecked) {

                    }
                });
            } else {//问答题
                EditText editText = helper.getView(R.id.et_questionAnswer);
                // A recycled EditText still carries the previous row's watcher in this tag. It is
                // removed before setText so that filling in this row's text does not write into
                // the previous question's option.
                Object oldWatcher = editText.getTag(R.id.et_questionAnswer);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The text is set while no watcher is attached; the new watcher is added only
                // afterwards, so filling the field causes no write-back.
                helper.setText(R.id.et_questionAnswer, item.getOptionList().get(0).getFeedBackContent());
                editText.setEnabled(enable);
                LinearLayout ll_question_type2 = helper.getView(R.id.ll_question_type2);
                MyTextChangedListener watcher = new MyTextChangedListener(helper, contents, item);
                editText.addTextChangedListener(watcher);
                // Keeps the watcher on the view so the next bind of this view can remove it.
                editText.setTag(R.id.et_questionAnswer, watcher);
                // On each layout pass, compares the root view height with the visible window frame
                // to tell whether the keyboard is showing.
                ll_question_type2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        scrollView.getWindowVisibleDisplayFrame(rect);
                        // Example: a root height of 1920 pixels with a visible frame 1100 pixels
                        // tall gives heightDiff 820, above the 200-pixel threshold.
                        int heightDiff = scrollView.getRootView().getHeight() - (rect.bottom - rect.top);
                        if (heightDiff > 200) { // 说明键盘是弹出状态
                            View v = getWindow().getDecorView().findFocus();
                            if (v instanceof EditText) {
                                // Assumes the focused EditText's parent is a LinearLayout; any
                                // other parent makes this cast throw.
                                LinearLayout tv = (LinearLayout) v.getParent();
                                int recyclerView_bottom = recyclerView.getBottom();
                                int bottom = tv.getBottom();
                                // Example: list bottom 1500 and focused row bottom 1000 leave 500,
                                // which is below a heightDiff of 820, so view_empty is shown
                                // before scrolling to the row's top.
                                if ((recyclerView_bottom - bottom) < heightDiff) {
                                    view_empty.setVisibility(View.VISIBLE);
                                }
                                scrollView.smoothScrollTo(0, tv.getTop());
                                scrollseate = true;
                            } else {
                                scrollseate = false;
                            }
                        } else {
                            // Acts only if an opening with a focused EditText was recorded: it
                            // hides view_empty and scrolls back to the focused field's parent.
                            if (scrollseate) {
                                //这里就是键盘隐藏的时候要处理的事件
                                if (view_empty.getVisibility() == View.VISIBLE) {
                                    view_empty.setVisibility(View.GONE);
                                }
                                View v = getWindow().getDecorView().findFocus();
                                if (v != null) {
                                    LinearLayout focuse = (LinearLayout) v.getParent();
                                    scrollView.smoothScrollTo(0, focuse.getTop());
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
