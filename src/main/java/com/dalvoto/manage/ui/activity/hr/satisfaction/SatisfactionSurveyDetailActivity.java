/*
 * Shows one satisfaction questionnaire, lets the user answer it when allowed, and posts the
 * answers. initView reads the launch extras, decides from feedbackState and isEnd whether the
 * answers can be edited, and requests the questions. onResponse with request code 1 fills
 * QuestionnaireAdapter and the header line, and code 2 handles the submit reply. The adapter reads
 * the activity's enable, questionlist and view fields. Each answer field's MyTextChangedListener
 * writes the typed text back into its DataBean, which checkContent and getSubmitData later read. A
 * layout listener scrolls the focused answer above the soft keyboard.
 */
package com.dalvoto.manage.ui.activity.hr.satisfaction;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.satisfaction.SatisfactionSurveyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SatisfactionSurveyDetailActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView feedback_personnel;
    TextView tv_questionnaireName;
    RecyclerView recyclerView;
    Button btn_submit;
    NestedScrollView scrollView;
    View view_empty;

    private String title;
    private String questionnaireID;
    private String emplID;
    private String feedbackState;
    private String isEnd;
    private String isCryptonym;
    /**
     * True only when feedbackState is "0" and isEnd is "1". It sets whether the answer fields are
     * enabled, and convert writes saved answers into the fields only when it is false.
     */
    private boolean enable = false;
    private String questionnaireName;
    /**
     * Set after a successful submit and returned to the caller as the "dataChanged" result extra.
     */
    private boolean dataChenged = false;
    private SatisfactionSurveyDetailBean questionnaire;
    private List<SatisfactionSurveyDetailBean.DataBean> questionlist;
    private QuestionnaireAdapter adapter;
    private SatisfactionSurveyDetailBean.MessageBean messageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_satisfaction_survey_detail;
    }

    @Override
    protected void initView() {
        // Runs the generated binder, so the view fields are set before the lines below use them.
        ButterKnife.bind(this);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // feedbackState, isEnd and isCryptonym are later called with .equals, so the launching
        // screen must supply them.
        title = intent.getExtras().getString("title");
        emplID = intent.getExtras().getString("emplID");
        questionnaireID = intent.getExtras().getString("questionnaireID");
        questionnaireName = intent.getExtras().getString("questionnaireName");
        feedbackState = intent.getExtras().getString("feedbackState");
        isEnd = intent.getExtras().getString("isEnd");
        isCryptonym = intent.getExtras().getString("isCryptonym");
        recyclerView.setHasFixedSize(true);
        // Turns off the list's own scrolling, so the enclosing NestedScrollView moves the whole
        // page; the keyboard handler in the adapter scrolls that view.
        recyclerView.setNestedScrollingEnabled(false);
        title_tv.setText(title);
        tv_questionnaireName.setText(questionnaireName);

        // Only "0" (not yet fed back) together with isEnd "1" gives an editable form with a submit
        // button. For example, feedbackState "1" hides the button whatever isEnd is.
        if (feedbackState.equals("0")) {
            if (isEnd.equals("1")) {
                enable = true;
                btn_submit.setVisibility(View.VISIBLE);
            } else {
                enable = false;
                btn_submit.setVisibility(View.GONE);
            }
        } else {
            enable = false;
            btn_submit.setVisibility(View.GONE);
        }
        btn_submit.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        // The request goes out last, so enable is already decided when the adapter's convert reads
        // it.
        getData();
    }

    /**
     * Called after a successful load, with messageBean taken from the same response. For submitted
     * feedback ("1") it shows the feedback user's name and time, or "匿名" in place of the name when
     * isCryptonym is "1". In any other state it shows the questionnaire's instruction text.
     */
    private void initDate() {
        if (questionnaire != null) {
            if (feedbackState.equals("1")) {
                feedback_personnel.setVisibility(View.VISIBLE);
                feedback_personnel.setText("反馈人:" + (isCryptonym.equals("1") ? "匿名 " : messageBean.getFeedBackUserName() + " ") + messageBean.getFeedBackTime());
            } else {
                feedback_personnel.setVisibility(View.VISIBLE);
                feedback_personnel.setText(messageBean.getInstruction());
            }
        }
    }

    private void getData() {
        // If netHelper.checkUrl rejects the URL, no request is sent.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request code 1 sends the reply to the first branch of onResponse.
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    /**
     * feedbackState "0" fetches the blank questionnaire by its ID. Any other value fetches the
     * feedback already given by emplID. The token comes from SPUtils, with "" when none is stored.
     */
    private String getUrl() {
        String token = SPUtils.getString("token", "");
        String url;
        if (feedbackState.equals("0")) {
            url = HttpManager.getSatisfactionSurveyDetail
                    + "?token=" + token + "&questionnaireID=" + questionnaireID;
        } else {
            url = HttpManager.getSatisfactionSurveyFeedBackDetail
                    + "?token=" + token + "&emplID=" + emplID + "&questionnaireID=" + questionnaireID;
        }

        return url;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.btn_submit:
                // checkContent shows its own toast for the first unanswered question.
                if (!checkContent()) return;
                // "是" submits with isCryptonym "1" and "否" with "0". The activity closes once the
                // submission succeeds.
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否要匿名提交?")
                        .setOnConfirmClickListener("是", v1 -> {
                            getSubmitData("1");
                        })
                        .setOnCancelClickListener("否", v1 -> {
                            getSubmitData("0");
                        })
                        .build()
                        .shown();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity is finished, and the event is still passed on to super.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false while there is no adapter (the load has not succeeded yet). It also returns
     * false at the first row whose feedBackContent is "", and toasts that row's number: if
     * question 3 is blank the toast reads "第3题没有填写答案".
     */
    private boolean checkContent() {
        if (adapter == null) {
            return false;
        }
        List<SatisfactionSurveyDetailBean.DataBean> data = adapter.getData();

        for (int i = 0; i < data.size(); i++) {
            SatisfactionSurveyDetailBean.DataBean dataBean = data.get(i);
            if (dataBean.getFeedBackContent().equals("")) {
                UIUtils.showToast("第" + dataBean.getQuestionNumber() + "题没有填写答案");
                return false;
            }
        }
        return true;
    }

    private void getSubmitData(String isCryptonym) {
        try {
            HashMap<Integer, SatisfactionSurveyDetailBean.DataBean> contents = adapter.contents;
            List<SatisfactionSurveyDetailBean.DataBean> data = adapter.getData();
            JSONArray array = new JSONArray();
            // One JSON object per adapter row. The answers come from the DataBeans, which
            // MyTextChangedListener keeps up to date as the user types.
            for (int i = 0; i < data.size(); i++) {
                SatisfactionSurveyDetailBean.DataBean dataBean = data.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", dataBean.getId());
                jsonObject.put("questionnaireID", questionnaireID);
                jsonObject.put("feedBackContent", dataBean.getFeedBackContent());
                array.put(jsonObject);
            }
            // The body holds the token, emplID, the dialog's isCryptonym choice ("1" or "0") and
            // the answer array under satisfactionQuestionnaires.
            JSONObject object = new JSONObject();
            object.put("token", SPUtils.getString("token", ""));
            object.put("emplID", emplID);
            object.put("isCryptonym", isCryptonym);
            object.put("satisfactionQuestionnaires", array);
            // Request code 2 sends the reply to the second branch of onResponse. On JSONException
            // the error is only printed, and nothing is posted.
            netHelper.postRequest(2, HttpManager.saveSatisfactionSurveyFeedBack + "?", object.toString(), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        switch (requestCode) {
            case 1:
                if (response.getCode() == 200) {
                    // questionlist is the same list handed to the adapter, so convert's lookups
                    // into questionlist index the rows being bound.
                    questionnaire = parseList(response.getData());
                    questionlist = questionnaire.getData();
                    messageBean = questionnaire.getMessage();
                    if (questionlist != null && questionlist.size() > 0) {
                        // The adapter is created and attached on the first load only; later loads
                        // just notify it.
                        if (adapter == null) {
                            adapter = new QuestionnaireAdapter(questionlist);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // When there are no questions, an adapter with an empty list is created
                        // but not attached, so checkContent finds an adapter and no row to reject.
                        adapter = new QuestionnaireAdapter(new ArrayList<>());
                    }
                    initDate();
                } else {
                    // isNotTwohundred handles the failed reply. Code 103 also opens the login
                    // screen and closes this one.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // On success the button is hidden and input is disabled. The caller gets result
                // code 100 with dataChanged true, and the activity closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast("提交成功");
                    dataChenged = true;
                    btn_submit.setVisibility(View.GONE);
                    enable = false;
                    Intent intent = new Intent();
                    intent.putExtra("dataChanged", dataChenged);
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

    /**
     * Converts the response's data string into the bean with GsonTools.
     */
    protected SatisfactionSurveyDetailBean parseList(String data) {
        return GsonTools.changeGsonToBean(data, SatisfactionSurveyDetailBean.class);
    }

    /**
     * et_questionAnswer is overwritten on every convert, so it holds the last bound row's field.
     * scrollseate records that the keyboard handler scrolled to a focused EditText, so the
     * keyboard-closed branch knows to scroll back.
     */
    private EditText et_questionAnswer;
    private boolean scrollseate = false;

    /**
     * Item type 0 uses layout_question_type4 and is a score question: its title shows the score,
     * its read-only answer gets "分" appended, and input is capped at the score. Type 1 uses
     * layout_question_type2 for plain answers. contents maps an adapter position to the DataBean
     * edited there.
     */
    public class QuestionnaireAdapter extends BaseMultiItemQuickAdapter<SatisfactionSurveyDetailBean.DataBean, BaseViewHolder> {

        public HashMap<Integer, SatisfactionSurveyDetailBean.DataBean> contents = new HashMap<>();

        public QuestionnaireAdapter(List<SatisfactionSurveyDetailBean.DataBean> data) {
            super(data);
            addItemType(0, R.layout.layout_question_type4);
            addItemType(1, R.layout.layout_question_type2);
        }

        @Override
        protected void convert(BaseViewHolder helper, SatisfactionSurveyDetailBean.DataBean item) {

            // Recycling is turned off so each row keeps its own EditText. Every bind adds a new
            // TextWatcher and a new layout listener, so a reused holder would gather them.
            helper.setIsRecyclable(false);
            // The score is read from questionlist at the layout position rather than from item.
            // For example, a score of "10" gives " 【10分】", and type 1 rows get an empty suffix.
            String score = helper.getItemViewType() == 0 ? " 【" + questionlist.get(helper.getLayoutPosition()).getQuestionScore() + "分】" : "";
            SpannableString span = new SpannableString("*" + item.getQuestionNumber() + "." + item.getQuestionContent() + score);
            // Only index 0, the leading "*", is colored orange.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5500")), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.tv_questionName, span);
            // In read-only mode the stored answers are shown: "" becomes a single space, and score
            // answers get "分" appended, so "8" shows as "8分". In editable mode the field keeps
            // whatever text it has.
            if (!enable) {
                if (item.getFeedBackContent().equals("")) {
                    helper.setText(R.id.et_questionAnswer, " ");
                } else {
                    helper.setText(R.id.et_questionAnswer, helper.getItemViewType() == 0 ?
                            item.getFeedBackContent() + "分" : item.getFeedBackContent());
                }
            }
            et_questionAnswer = helper.getView(R.id.et_questionAnswer);
            et_questionAnswer.setEnabled(enable);
            LinearLayout ll_question_type2 = helper.getView(R.id.ll_question_type2);
            // The listener is added after the text above is set, so display text such as "8分" is
            // not written back into the DataBean.
            et_questionAnswer.addTextChangedListener(new MyTextChangedListener(helper, contents, item));
            // Scroll the focused answer above the soft keyboard while it is shown
            ll_question_type2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // keyHeight is the root view's height minus the visible frame's height. For
                    // example, root 1920 and visible 0–1080 give 840. Any value above 200 is
                    // treated as an open keyboard.
                    Rect r = new Rect();
                    scrollView.getWindowVisibleDisplayFrame(r);

                    int screenHeight = scrollView.getRootView().getHeight();
                    int keyHeight = screenHeight - (r.bottom - r.top);

                    if (keyHeight > 200) {
                        View focusView = getWindow().getDecorView().findFocus();
                        if (focusView instanceof EditText) {
                            // The focused EditText's parent is cast to LinearLayout and used as
                            // the row; its top is the scroll target.
                            LinearLayout layout = (LinearLayout) ((View) focusView).getParent();
                            View targetView = layout;
                            int viewBottom = recyclerView.getBottom() - targetView.getBottom();
                            // If the space below the row inside the list is less than the keyboard
                            // height, the spacer view is shown so the page can scroll far enough.
                            // For example, list bottom 2000 and row bottom 1900 give 100, which is
                            // less than 840.
                            if (viewBottom < keyHeight) {
                                view_empty.setVisibility(View.VISIBLE);
                            }
                            scrollView.smoothScrollTo(0, targetView.getTop());
                            scrollseate = true;
                        } else {
                            scrollseate = false;
                        }
                    } else {
                        // The keyboard has closed after a scroll: the spacer is hidden and the
                        // focused row is scrolled back into view.
                        if (scrollseate) {
                            if (view_empty.getVisibility() == View.VISIBLE) {
                                view_empty.setVisibility(View.GONE);
                            }
                            View focusView = getWindow().getDecorView().findFocus();
                            if (focusView != null) {
                                LinearLayout layout = (LinearLayout) ((View) focusView).getParent();
                                View targetView = layout;
                                scrollView.smoothScrollTo(0, targetView.getTop());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * One listener per bound answer field. It holds that row's holder, the adapter's shared
     * contents map and the row's DataBean. Only afterTextChanged does anything.
     */
    public class MyTextChangedListener implements TextWatcher {

        public BaseViewHolder holder;
        public HashMap<Integer, SatisfactionSurveyDetailBean.DataBean> contents;
        public SatisfactionSurveyDetailBean.DataBean question;

        public MyTextChangedListener(BaseViewHolder holder, HashMap<Integer, SatisfactionSurveyDetailBean.DataBean> contents, SatisfactionSurveyDetailBean.DataBean question) {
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
            EditText et_questionAnswer = holder.getView(R.id.et_questionAnswer);

            // Cap a score answer at the question's maximum score
            if (!s.toString().equals("") && holder.getItemViewType() == 0) {
                if (Integer.valueOf(s.toString()) > Integer.valueOf(question.getQuestionScore())) {
                    holder.setText(R.id.et_questionAnswer, question.getQuestionScore());
                }
            }

            if (holder != null && contents != null) {
                int pos = holder.getAdapterPosition();
                // The text is read from the field rather than from s, so after a cap the stored
                // answer is the capped value.
                question.setFeedBackContent(et_questionAnswer.getText().toString());
                // The key is the adapter position. The stored object is the list's own DataBean,
                // so adapter.getData already sees the new answer.
                contents.put(pos, question);
            }
        }
    }

    /**
     * Holds the anonymous-submit dialog built in onClick.
     */
    private UsualDialogger dialog2 = null;

}
