/*
 * Drives one exam sheet through up to three requests told apart by id: MAKE_EXAM opens an attempt
 * and stores its examScoreID, QUESTION_LIST turns the returned list into one QuestionFragment per
 * question, and SAVE_EXAM sends every answer and hands the attempt back to the caller. fragments
 * and questionList are rebuilt together and share their positions with the pager, while
 * currentPostion follows the pager and decides which buttons show. resultMode and marking, set
 * once from the extras, choose whether the last page hands in or submits, what the answer card
 * offers, and what submit sends.
 */
package com.dalvoto.manage.ui.activity.exam;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.exam.adapter.QuestionPagerAdapter;
import com.dalvoto.manage.ui.activity.exam.bean.ExamEndBean;
import com.dalvoto.manage.ui.activity.exam.bean.ExamInfo;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationBean;
import com.dalvoto.manage.ui.activity.exam.bean.QuestionInfo;
import com.dalvoto.manage.ui.activity.exam.bean.SaveQuestionInfo;
import com.dalvoto.manage.ui.activity.exam.fragment.QuestionFragment;
import com.dalvoto.manage.ui.activity.exam.util.AnswerCarddialogUtil;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer sheet of an online exam: one QuestionFragment page a question, previous / next
 * buttons, and the answer card to jump to a question or hand the paper in.
 * <p>
 * Started to take an exam (extra examInfo, examinationBean or, for an outside examinee,
 * examInfoData with loginName and phone; examScoreID when an attempt exists), it opens an attempt
 * (makeExam) when it has none, loads the questions and saves the answers (saveExam); the caller
 * gets RESULT_OK with the attempt's examScoreID (and for an outside examinee "finish" and his
 * name). Started with resuleDateils (extra examresule, the score) it shows the answered paper;
 * with handError as well the marker sets each question right or wrong and its score, then
 * submits the marking.
 */
public class OnlineAnswerDetails extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private TextView title_tv;
    private ViewPager mViewPager;
    private LinearLayout answer_card_ll;
    private TextView answer_card_tv;
    private LinearLayout front_question_ll;
    private TextView front_question_tv;
    private LinearLayout after_question_ll;
    private TextView after_question_tv;

    private static final int MAKE_EXAM = 1;
    private static final int QUESTION_LIST = 2;
    private static final int SAVE_EXAM = 3;

    /**
     * Shared with the pager adapter by reference; one fragment per question, in the same order as
     * questionList.
     */
    private final List<QuestionFragment> fragments = new ArrayList<>();
    private final List<QuestionInfo> questionList = new ArrayList<>();
    /**
     * Index of the page shown; the page listener updates it after reading back the page being
     * left.
     */
    private int currentPostion = 0;
    private String examID = "";
    /**
     * Empty until makeExam's response gives the attempt id; while it is empty no attempt exists
     * yet.
     */
    private String examScoreID = "";
    private String examName = "";
    /**
     * Non-empty only for an outside examinee; it decides whether the result carries "finish" and
     * the name.
     */
    private String loginName = "";
    private String phone = "";
    /**
     * The paper is only looked at (a result) or marked, not answered.
     */
    private boolean resultMode;
    /**
     * Set when the handError extra is present; the marker's edited verdicts and scores are then
     * sent.
     */
    private boolean marking;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_answer_details;
    }

    @Override
    protected void initView() {
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        title_tv = viewHelper.getView(R.id.title_tv);
        mViewPager = (ViewPager) viewHelper.getView(R.id.vp_view);
        answer_card_ll = viewHelper.getView(R.id.answer_card_ll);
        answer_card_tv = viewHelper.getView(R.id.answer_card_tv);
        front_question_ll = viewHelper.getView(R.id.front_question_ll);
        front_question_tv = viewHelper.getView(R.id.front_question_tv);
        after_question_ll = viewHelper.getView(R.id.after_question_ll);
        after_question_tv = viewHelper.getView(R.id.after_question_tv);
        left_bar_ll.setOnClickListener(this);
        answer_card_ll.setOnClickListener(this);
        front_question_ll.setOnClickListener(this);
        after_question_ll.setOnClickListener(this);
        // Hidden at the start because the first page has no previous one; showButtons takes over
        // on each page change.
        front_question_ll.setVisibility(View.GONE);

        Intent intent = getIntent();
        // Only the presence of these extras counts, not their values.
        resultMode = intent.hasExtra("resuleDateils");
        marking = intent.hasExtra("handError");
        // A score extra takes priority: the other exam extras and the login details are then
        // ignored, so loginName and phone stay empty.
        if (intent.hasExtra("examresule")) {
            ExamEndBean score = (ExamEndBean) intent.getSerializableExtra("examresule");
            examID = score.getExamID();
            examScoreID = score.getExamScoreID();
            examName = score.getExamName();
        } else {
            ExaminationBean exam = null;
            if (intent.hasExtra("examinationBean")) {
                exam = (ExaminationBean) intent.getSerializableExtra("examinationBean");
            } else if (intent.hasExtra("examInfo")) {
                exam = (ExamInfo) intent.getSerializableExtra("examInfo");
            } else if (intent.hasExtra("examInfoData")) {
                exam = (ExamInfo) intent.getSerializableExtra("examInfoData");
            }
            if (exam != null) {
                // Falls back to the bean's own id when examID is null or empty.
                examID = exam.getExamID() == null || exam.getExamID().equals("") ? exam.getId() : exam.getExamID();
                examScoreID = exam.getExamScoreID();
                examName = exam.getExamName();
            }
            // An explicit examId extra, or a non-null examScoreID extra, overrides the value taken
            // from the bean.
            if (intent.hasExtra("examId")) {
                examID = intent.getStringExtra("examId");
            }
            if (intent.hasExtra("examScoreID") && intent.getStringExtra("examScoreID") != null) {
                examScoreID = intent.getStringExtra("examScoreID");
            }
            loginName = intent.hasExtra("loginName") ? intent.getStringExtra("loginName") : "";
            phone = intent.hasExtra("phone") ? intent.getStringExtra("phone") : "";
        }
        // Set to empty because the bean or the score may carry null, and the later equals checks
        // need a string.
        if (examScoreID == null) {
            examScoreID = "";
        }
        // A missing name shows the generic online-exam title.
        title_tv.setText(examName == null || examName.equals("") ? "在线考试" : examName);
        answer_card_tv.setText("答题卡");
        front_question_tv.setText("上一题");
        after_question_tv.setText("下一题");

        // The adapter starts on the empty list; pages appear once showQuestions fills it and
        // notifies.
        mViewPager.setAdapter(new QuestionPagerAdapter(getSupportFragmentManager(), this, fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page left keeps its answer on its question, as the pager may drop its view.
                if (currentPostion < fragments.size() && fragments.get(currentPostion).isAdded()) {
                    fragments.get(currentPostion).getQuestionInfo();
                }
                currentPostion = position;
                showButtons();
            }
        });

        // Without an exam id nothing is requested and the pager stays empty.
        if (examID == null || examID.equals("")) {
            UIUtils.showToast("没有考试信息");
            return;
        }
        // Answering with no attempt opens one first, and makeExam's response then loads the
        // questions; a result or an existing attempt loads them directly.
        if (!resultMode && examScoreID.equals("")) {
            makeExam();
        } else {
            getQuestionList();
        }
    }

    /**
     * Opens an attempt of the logged-in employee (or of the outside examinee who logged in).
     */
    private void makeExam() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("examID", examID);
        // Both are empty for an employee and filled for an outside examinee.
        map.put("loginName", loginName);
        map.put("phone", phone);
        netHelper.postRequest(MAKE_EXAM, HttpManager.makeExam, map, null);
    }

    private void getQuestionList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("examID", examID);
        map.put("examScoreID", examScoreID);
        // The answered paper (a result, or one to mark) instead of the blank one.
        map.put("resultType", resultMode ? "1" : "0");
        netHelper.getRequest(QUESTION_LIST, HttpManager.getOnLineExamQuestionList, map, null);
    }

    private void showButtons() {
        front_question_ll.setVisibility(currentPostion == 0 ? View.GONE : View.VISIBLE);
        // On the last page the next button becomes submit when marking or hand-in when answering,
        // and a plain result view keeps "下一题" with nothing after it; with 10 questions while
        // answering, page 9 shows "交卷".
        if (currentPostion == fragments.size() - 1 && !(resultMode && !marking)) {
            after_question_tv.setText(marking ? "提交" : "交卷");
        } else {
            after_question_tv.setText("下一题");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.answer_card_ll:
                showAnswerCard();
                break;
            case R.id.front_question_ll:
                if (currentPostion > 0) {
                    mViewPager.setCurrentItem(currentPostion - 1);
                }
                break;
            case R.id.after_question_ll:
                // Before the last page it moves on; on the last one it submits, except in a plain
                // result view or when there are no questions, where it does nothing.
                if (currentPostion < fragments.size() - 1) {
                    mViewPager.setCurrentItem(currentPostion + 1);
                } else if (!(resultMode && !marking) && fragments.size() > 0) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The card marks the answered questions; tapping one jumps to it, its button hands the paper in
     * (or submits the marking).
     */
    private void showAnswerCard() {
        List<QuestionInfo> answered = new ArrayList<>();
        for (QuestionFragment fragment : fragments) {
            // Each fragment is read through getQuestionInfo only while added, else through
            // getQuestionData, the same choice submit makes.
            answered.add(fragment.isAdded() ? fragment.getQuestionInfo() : fragment.getQuestionData());
        }
        // Card type 1 for marking, 2 for a plain result, 0 for answering; marking wins when both
        // extras are set.
        int cardType = marking ? 1 : (resultMode ? 2 : 0);
        new AnswerCarddialogUtil(this, mViewPager, examName, answered, currentPostion, cardType, position -> {
            // The card reports -1 for its hand-in button and a question index otherwise.
            if (position == -1) {
                submit();
            } else {
                mViewPager.setCurrentItem(position);
            }
        });
    }

    private void submit() {
        List<SaveQuestionInfo> answers = new ArrayList<>();
        // BigDecimal keeps decimal scores exact: 2.5 plus 1.5 sums to 4.0 with no binary rounding.
        BigDecimal total = BigDecimal.ZERO;
        for (QuestionFragment fragment : fragments) {
            QuestionInfo question = fragment.isAdded() ? fragment.getQuestionInfo() : fragment.getQuestionData();
            SaveQuestionInfo save = toSaveQuestion(question);
            answers.add(save);
            // new BigDecimal throws for null or for text that is not a number, such as an empty
            // score.
            try {
                total = total.add(new BigDecimal(save.finalScore));
            } catch (RuntimeException e) {
                // a question not scored yet adds nothing
            }
        }
        try {
            JSONObject body = new JSONObject();
            body.put("token", SPUtils.getString("token", ""));
            body.put("examID", examID);
            body.put("examScoreID", examScoreID);
            body.put("markingType", marking ? "1" : "0");
            // The total is sent only with marking; an answered paper goes without a score.
            if (marking) {
                body.put("score", total.toPlainString());
            }
            // Gson writes the answers under their field names, and that text is parsed back so it
            // nests as a JSON array rather than as a string.
            body.put("questionList", new JSONArray(new Gson().toJson(answers)));
            netHelper.postRequest(SAVE_EXAM, HttpManager.saveExam, body, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The answer of one question as saveExam takes it; a marked question carries the marker's
     * verdict and score.
     */
    private SaveQuestionInfo toSaveQuestion(QuestionInfo question) {
        SaveQuestionInfo save = new SaveQuestionInfo();
        save.examQuestionID = question.getExamQuestionID();
        save.questionType = question.getQuestionType();
        save.score = question.getScore();
        save.scoreSet = question.getScoreSet();
        // While marking, a non-empty edited score or verdict replaces the stored one, otherwise
        // the stored value is sent: stored "0" and edited "5" sends "5" when marking.
        save.finalScore = marking && !question.getEditFinalScore().equals("") ? question.getEditFinalScore() : question.getFinalScore();
        save.isAnswerCorrect = marking && !question.getEditAnswerCorrect().equals("") ? question.getEditAnswerCorrect() : question.getIsAnswerCorrect();
        List<QuestionInfo.Qptions> given = question.getQuestionAnswer() == null ? new ArrayList<>() : question.getQuestionAnswer();
        // A question counts as answered when it has at least one given option.
        save.isAnswer = given.size() > 0 ? "1" : "0";
        save.questionAnswer = toOptions(save, given);
        save.answers = toOptions(save, question.getAnswers());
        save.options = toOptions(save, question.getOptions());
        save.optionsScores = toOptions(save, question.getOptionsScores());
        return save;
    }

    private List<SaveQuestionInfo.questionOption> toOptions(SaveQuestionInfo save, List<QuestionInfo.Qptions> options) {
        List<SaveQuestionInfo.questionOption> list = new ArrayList<>();
        // A null list becomes an empty one, so every option list is sent as an array.
        if (options == null) {
            return list;
        }
        for (QuestionInfo.Qptions option : options) {
            // save.new is needed because questionOption is an inner class bound to its
            // SaveQuestionInfo.
            SaveQuestionInfo.questionOption o = save.new questionOption();
            o.optionName = option.getOptionName();
            o.optionScore = option.getOptionScore();
            // The option data is used when not empty, otherwise the option text.
            o.optionText = option.getOptionData().equals("") ? option.getOptionText() : option.getOptionData();
            list.add(o);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handling runs first; code 103 then returns to login whatever the request.
        super.onResponse(response, id);
        if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        switch (id) {
            case MAKE_EXAM:
                if (response.getCode() == 200) {
                    // The new attempt's id is kept so the question list and the save both refer to
                    // it.
                    examScoreID = response.getDataBean(ExaminationBean.class).getId();
                    getQuestionList();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case QUESTION_LIST:
                if (response.getCode() == 200) {
                    JSONArray rows = null;
                    try {
                        // The questions sit under "list" in data; unparsable data or no list gives
                        // an empty paper instead of a failure.
                        rows = new JSONObject(response.getData()).optJSONArray("list");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    List<QuestionInfo> list = GsonTools.changeGsonToList(rows == null ? "[]" : rows.toString(),
                            new TypeToken<List<QuestionInfo>>() {
                            }.getType());
                    showQuestions(list);
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case SAVE_EXAM:
                // The server's message shows on success and failure alike; only 200 returns a
                // result and closes.
                UIUtils.showToast(response.getDes());
                if (response.getCode() == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("examScoreID", examScoreID);
                    if (!loginName.equals("")) {
                        intent.putExtra("finish", "1");
                        intent.putExtra("name", loginName);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void showQuestions(List<QuestionInfo> list) {
        // Both lists are rebuilt together so fragment i shows question i, with i passed as its
        // index.
        questionList.clear();
        fragments.clear();
        if (list != null) {
            questionList.addAll(list);
        }
        for (int i = 0; i < questionList.size(); i++) {
            fragments.add(QuestionFragment.newInstance(questionList.get(i), i));
        }
        // Notifying after the list changes lets the adapter recount its pages.
        mViewPager.getAdapter().notifyDataSetChanged();
        // Reset to the first page before showButtons; with one question it is also the last, so
        // hand-in shows at once.
        currentPostion = 0;
        showButtons();
        if (questionList.size() == 0) {
            UIUtils.showToast("本次考试没有试题");
        }
    }
}
