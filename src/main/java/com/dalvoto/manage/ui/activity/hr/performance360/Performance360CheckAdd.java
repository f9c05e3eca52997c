/*
 * Lets a user score one employee against a 360-degree questionnaire, or view a score already
 * given. initView reads the plan and employee ids from the intent extras and, depending on the
 * state extra, loads either the blank questionnaire (request 3) or the scored one (request 1).
 * onResponse turns either reply into Questionnaire, and initData binds it to the title, the list
 * adapter and the opinion box. The inner adapter shows one row per question and, in entry mode, a
 * 10-to-1 picker that writes the chosen score back into the question objects. submitFeedBack reads
 * those scores, posts them with the opinion as request 2, and onResponse routes the save reply by
 * its code.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360Question;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360Questionnaire;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request ids 1, 2 and 3 passed to netHelper come back in onResponse and onError, where they
 * tell the replies apart.
 */
public class Performance360CheckAdd extends BaseActivity implements View.OnClickListener {

    private LinearLayout left_bar_ll, right_bar_ll, title_radio_bg_ll, common_add_top;
    private TextView title_tv, common_select_two_top_tv, common_select_two_top_right_tv, common_select_two_bottom_tv, common_select_two_bottom_right_tv, common_add_title_tv, common_select_right_tv, common_add_et;
    private ImageView common_select_two_top_iv, common_select_two_bottom_iv, imageView4, imageView6, common_add_left_iv;
    private LinearLayout common_select_type_two_ll, common_select_ll, common_select_type_ll;
    private TextView common_select_tv, score_tv, name_tv, quesTitle_tv;
    private ImageView common_select_three_bottom_iv;
    private EditText rate_et, content_et;
    private LinearLayout vote_item_add_ll, add_buton, vote_item_add_item_ll, add_content_ll, button_ll;
    private TextView add_buton_tv;
    private TextView vote_et;
    private TextView add_Title_tv, empl_tv;
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private LinearLayout nameandscore_ll;
    private ArrayList<TImage> images;

    private List<DiaLogBean> list = new ArrayList<>();
    private String anonymityStatus = "";
    private String shareUserId = "";
    /**
     * Read once when the activity object is built; getUrl and getUrl1 use this copy, while
     * submitFeedBack reads the token again at send time.
     */
    private String token = SPUtils.getString("token", "");
    private Button submit_btn;
    private Dialog mLoadingDialog;
    private RecyclerView rvRecyclerView;
    private Performance360CheckAddViewAdapter adapter;
    private List<Performance360Question> list_date;
    /**
     * Null until a 200 reply to request 1 or 3 arrives; the adapter is created only from a
     * non-null value, so submitFeedBack can use it once the adapter exists.
     */
    private Performance360Questionnaire Questionnaire;
    /**
     * Copied from the intent extras in initView and sent unchanged in the URLs and the save body;
     * checkemplID is used only by getUrl1.
     */
    private String checkemplID = "", ID = "", gradeState = "", emplType = "", checkType = "";
    private String emplID = "", groupID = "",isAddandUpdate = "";
    /**
     * "1" opens read-only detail mode; "0" is the only value for which the adapter attaches the
     * score picker.
     */
    private String State = "";
    /**
     * Index of the last picker choice; index 0 is "10" because the picker list runs from 10 down
     * to 1.
     */
    private int opsion = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance360_checkadd;
    }

    /**
     * URL for the blank questionnaire of plan ID for this employee type; fetched as request 3.
     */
    protected String getUrl() {
        return HttpManager.get_Perfromance360QuestionnaireDetial + "?token=" + token + "&checkPlanID=" + ID +"&emplType="+emplType;
    }

    /**
     * URL for the questionnaire with the scores checkemplID gave to emplID in group groupID;
     * fetched as request 1.
     */
    protected String getUrl1() {
        return HttpManager.get_Perfromance360QuestionnaireWithScoreDetial + "?token=" + token + "&checkPlanID=" + ID + "&checkEmplID=" + checkemplID + "&waitCheckEmplID=" + emplID+"&emplType="+emplType+"&groupID="+groupID;
    }

    /**
     * Both GET loads pass this null parameter, so all their arguments travel in the query string.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // getExtras() must be non-null and the state extra must be present, because State.equals
        // is called on it below.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        gradeState = intent.getExtras().getString("gradeState");
        emplID = intent.getExtras().getString("emplID");
        isAddandUpdate = intent.getExtras().getString("isAddandUpdate");
        State = intent.getExtras().getString("state");
        checkType = intent.getExtras().getString("checkType");
        checkemplID = intent.getExtras().getString("checkemplID");
        emplType=intent.getExtras().getString("emplType");
        groupID = intent.getExtras().getString("groupID");
        rvRecyclerView = viewHelper.getView(R.id.taskChild);
        // Registered here and unregistered in onDestroy, so getEventBus receives ShareUserEvb
        // posts while this screen lives.
        EventBus.getDefault().register(this);
        title_tv = (TextView) findViewById(R.id.title_bar_ll).findViewById(R.id.title_tv);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        title_radio_bg_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        title_radio_bg_ll.setVisibility(View.GONE);
        quesTitle_tv = viewHelper.getView(R.id.title360_tv);
        name_tv = viewHelper.getView(R.id.name_tv);
        score_tv = viewHelper.getView(R.id.score_tv);
        nameandscore_ll = viewHelper.getView(R.id.nameandscore_ll);

        common_add_left_iv = viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("评分意见");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入评分意见...");
        add_content_ll = viewHelper.getView(R.id.add_content_ll);
        submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        button_ll = viewHelper.getView(R.id.button_ll);

        // Detail mode hides the submit row, stops the opinion field from taking focus and loads
        // the scored questionnaire; any other state loads the blank one for entry.
        if (State.equals("1")) {
            title_tv.setText("评分详情");
            nameandscore_ll.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
            common_add_et.setFocusable(false);
            getData1();
        } else {
            title_tv.setText("评分新增");
            getData();
        }

    }

    public void initData() {
        // Runs after each 200 reply to request 1 or 3. The adapter gets the questionnaire's own
        // question list, so picks made in the rows change the same objects that submitFeedBack
        // later reads.
        if (Questionnaire != null) {
            quesTitle_tv.setText(Questionnaire.getTitle());
            list_date = Questionnaire.getQuestionList();
            adapter = new Performance360CheckAddViewAdapter(this, list_date);
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The name and score row is made visible only in detail mode; the opinion text is
            // filled in both modes.
            name_tv.setText("评分人: " + Questionnaire.getEmplName());
            score_tv.setText("得分: " + Questionnaire.getTotalScore());
            common_add_et.setText(Questionnaire.getGradeOpinion());
        }
    }


    public void getData() {
        // When checkUrl returns false, nothing is requested and initData never runs.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Id 3 marks the blank-questionnaire load in onResponse, where a failing code other than
        // 103 also closes the screen.
        netHelper.getOrPostRequest(3, getUrl(), getParameter(), null);
    }

    public void getData1() {
        if (!netHelper.checkUrl(getUrl1())) {
            return;
        }
        // Id 1 marks the scored-questionnaire load; a failing code shows only a toast and keeps
        // the screen open.
        netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;

            default:
                break;
        }
    }

    /**
     * Builds two key/value entries, keys "0" and "1", labelled single choice and multiple choice.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> result = new ArrayList<>();
        String[] values = new String[]{"单选", "多选"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean bi = new DiaLogBean();
            if (i == 2) {
                bi.setKey("");
            } else {
                bi.setKey(i + "");
            }
            bi.setValue(values[i]);
            result.add(bi);
        }
        return result;
    }


    /**
     * Opens the employee list for all roles with multi-select turned on.
     */
    private void showSharePoint() {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     *  问答提交
     */
    private void submitFeedBack() {
        // There is nothing to submit until initData has bound a questionnaire.
        if (adapter == null) {
            return;
        }
        List<String> score = new ArrayList<>();
        boolean falg = true;
        // Collects the first answer value of each question in list order, so score.get(i) matches
        // adapter.brands.get(i); an empty value marks an unscored question. Example: values "8",
        // "" and "10" set falg to false, and the unscored-item toast is shown.
        for (int i = 0; i < adapter.brands.size(); i++) {
            score.add(adapter.brands.get(i).getQuestionArray().get(0).getValue());
            if (score.get(i).equals("")) {
                falg = false;
            }
        }
        String contents = common_add_et.getText().toString();
        // The checks run in order: all questions scored first, then a non-empty opinion; only then
        // is anything sent.
        if (falg == true) {
            if (!contents.equals("")) {
                // Each entry pairs a question's record id and weight with its chosen score string,
                // e.g. {questionRecordID, weight, score: "8"}.
                JSONArray jsonArray = new JSONArray();
                try {
                    for (int i = 0; i < adapter.brands.size(); i++) {
                        JSONObject obj = new JSONObject();
                        obj.put("questionRecordID", adapter.brands.get(i).getId());
                        obj.put("weight", adapter.brands.get(i).getWeight());
                        obj.put("score", score.get(i));
                        jsonArray.put(i, obj);
                    }
                    JSONObject jsonLeavej = new JSONObject();
                    jsonLeavej.put("token", SPUtils.getString("token", ""));
                    jsonLeavej.put("scoreDetialList", jsonArray);
                    jsonLeavej.put("checkPlanID", ID);
                    jsonLeavej.put("questionnaireRecordID", Questionnaire.getId());
                    jsonLeavej.put("b_CheckEmplID", emplID);
                    jsonLeavej.put("gradeOpinion", contents);
                    jsonLeavej.put("gradeState", gradeState);
                    jsonLeavej.put("checkType", checkType);
                    jsonLeavej.put("emplType", emplType);
                    jsonLeavej.put("groupID",groupID);
                    // Sent as a JSON string under request id 2, which onResponse and onError use
                    // to recognise the save.
                    netHelper.postRequest(2, HttpManager.save_Perfromance360checkresult, jsonLeavej.toString(), null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Any save reply dismisses the loading dialog. The disabled button is undone by
                // onError or by a save reply other than 103 or 201. Those two codes leave the
                // screen instead.
                mLoadingDialog = new LoadingDialog(Performance360CheckAdd.this).setMessage("正在提交");
                mLoadingDialog.show();
                submit_btn.setEnabled(false);
            } else {
                UIUtils.showToast("请填写评分评价");
            }
        } else {
            UIUtils.showToast("存在问题项未评分");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The loading dialog is dismissed for every save reply before its code is examined; loads
        // with ids 1 and 3 leave it alone.
        super.onResponse(response, id);
        if (id == 2 && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        switch (id) {
            case 1:
                // A 200 reply stores and binds the scored questionnaire. A 103 reply ends every
                // activity tracked by ActivityCollector and opens the login screen.
                if (response.getCode() == 200) {
                    Questionnaire = response.getDataBean(Performance360Questionnaire.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 3:
                // Handled like request 1, except that any other code also closes this screen after
                // the toast.
                if (response.getCode() == 200) {
                    Questionnaire = response.getDataBean(Performance360Questionnaire.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                // On a successful save the button is enabled again and
                // Performance360LeaderSelectUserList opens for this plan with gradeState "1" and
                // isSearchSelf "0"; this screen stays in the back stack.
                if (response.getCode() == 200) {
                    submit_btn.setEnabled(true);
                    UIUtils.showToast(response.getDes());
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ID);
                    bundle.putString("isSearchSelf", "0");
                    bundle.putString("emplType",emplType);
                    bundle.putString("isAddandUpdate",isAddandUpdate);
                    bundle.putString("gradeState","1");
                    bundle.putString("checkType",checkType);
                    startActivity(Performance360LeaderSelectUserList.class, bundle);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 201) {
                    finish();
                    Intent intent = new Intent();
                    intent.setClass(this, Performance360WaitCheckListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else {
                    UIUtils.showToast(response.getDes());
                    // The loading dialog was already dismissed above the switch.
                    if (mLoadingDialog != null) {
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb event) {
        if (event.getUserName() != null) {
            common_select_right_tv.setText(event.getUserName());
            shareUserId = event.getUserId();
        }
    }

    /**
     * An inner class, so rows can read the activity's State and write opsion.
     */
    public class Performance360CheckAddViewAdapter extends RecyclerView.Adapter<Performance360CheckAddViewAdapter.ViewHolder> {
        private List<Performance360Question> brands;
        private Context context;

        public Performance360CheckAddViewAdapter(Activity activity, List<Performance360Question> list) {
            this.context = activity;
            brands = new ArrayList<>();
            // The fresh list is replaced at once by the caller's list, so the rows and the
            // activity share one list object.
            brands = list;
        }

        @Override
        public Performance360CheckAddViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_performance360_question, parent, false);
            return new Performance360CheckAddViewAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final Performance360CheckAddViewAdapter.ViewHolder holder, final int position) {
            // item1 is filled only when the row is tapped, and the select callback indexes into
            // that same list, so options1 maps straight to a score string: options1 = 2 selects
            // "8", shows "8分" and stores "8" as the question's first answer value.
            List<String> item1 = new ArrayList<>();
            // A new picker is built on every bind, tied to this row's holder and position.
            final  OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    holder.brandEt.setText(item1.get(options1) + "分");
                    brands.get(position).getQuestionArray().get(0).setValue(item1.get(options1));
                    opsion = options1;
                }
            }).setCancelText("取消").setSubmitText("确定").setTitleText("评分").build();

            // Rows are numbered from 1, e.g. position 0 shows "1." before its title.
            holder.questiontitle_tv.setText((position+1)+"."+brands.get(position).getQuestionTitle());
            holder.describe_tv.setText(brands.get(position).getQuestionDescribe());
            // Detail mode hides the row icon and always appends 分, even to an empty value; other
            // modes show an empty value as blank text, so unscored rows look empty.
            if (State.equals("1")) {
                holder.view.setVisibility(View.GONE);
                holder.brandEt.setText(brands.get(position).getQuestionArray().get(0).getValue() + "分");
                holder.brandEt.setFocusable(false);
            } else {
                String value = brands.get(position).getQuestionArray().get(0).getValue();
                holder.brandEt.setText("".equals(value) ? "" : value + "分");
            }

            // Only state "0" gets the tap handler, and the keyboard is hidden before the picker
            // opens.
            if (State.equals("0")) {
                holder.brandEt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(Performance360CheckAdd.this);
                        item1.clear();
                        // Refilled on every tap with 10 down to 1, giving ten choices in
                        // descending order.
                        for (int i = 10; i > 0; i--) {
                            item1.add(i + "");
                        }
                        pvOptions.setPicker(item1);
                        pvOptions.show();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null question list shows no rows instead of throwing.
            return null == brands ? 0 : brands.size();
        }

        /**
         * Holds the score field, the title and description, and the icon that detail mode hides.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private EditText brandEt;
            private TextView describe_tv, questiontitle_tv;
            private ImageView view;

            public ViewHolder(View itemView) {
                super(itemView);
                brandEt = (EditText) itemView.findViewById(R.id.select_tv);
                describe_tv = (TextView) itemView.findViewById(R.id.describe_tv);
                questiontitle_tv = (TextView) itemView.findViewById(R.id.questiontitle_tv);
                view = (ImageView) itemView.findViewById(R.id.common_input_top_r_insert_tv);
            }

        }
    }

}
