/*
 * Screen for creating a vote: it loads an employee's name, collects a title, an explanation, a
 * validity period, a single or multiple choice type, voters and option texts, then posts them as
 * one JSON object. initView wires the views, registers on the default EventBus and starts the
 * employee request; onClick sends taps to the option list, the voter picker, the two pickers and
 * submit. Voters arrive as ShareUserEvb events and become tags in labelLayout, whose ids go into
 * the payload. Option texts live in the inner adapter's brands list, kept in step with the edit
 * boxes by text watchers. Replies return through onResponse, keyed by request id 1 for the
 * employee and 2 for the save.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteOption;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.view.tagview.OnTagDeleteListener;
import com.dalvoto.manage.view.tagview.Tag;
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
 * 投票新增页面
 */
public class VoteAddActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private Button submit_btn;
    private LinearLayout right_bar_ll;
    private TextView empl_tv;//姓名
    private TextView vote_et;//投票主题输入框
    private EditText content_et;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private GridView images_gv;
    private ImageView imageView6;
    private ImageView imageView4;
    private TextView add_buton_tv;
    private LinearLayout add_buton;
    private TextView add_Title_tv;
    private LinearLayout vote_item_add_item_ll;
    private RelativeLayout vote_item_add_ll;
    /**
     * Filled from the request 1 reply; initData only shows its name when it is set.
     */
    private Employee empl;
    /**
     * Created per submit attempt; onError and a failed save reply use it to dismiss the dialog and
     * enable the button again.
     */
    private Dialog mLoadingDialog;
    private List<DiaLogBean> list = new ArrayList<>();
    private LinearLayout common_select_ll;
    private TextView common_select_tv;
    private TextView common_select_right_tv;
    private TextView common_select_required_tv;
    private String anonymityStatus = "";
    private ImageView common_select_three_bottom_right_iv;
    private TextView common_select_three_bottom_right_tv;
    private LabelLayout labelLayout;
    private String shareUserId = "";
    private LinearLayout common_select_type_two_ll;
    private LinearLayout common_select_type_ll;
    private ImageView common_select_two_top_iv;
    private TextView common_select_two_top_tv;
    private TextView common_select_two_top_right_tv;
    private ImageView common_select_two_bottom_iv;
    private TextView common_select_two_bottom_tv;
    private TextView common_select_two_bottom_right_tv;
    private TextView required_tv;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv;
    private TextView common_add_et;
    /**
     * Read once, when the activity object is built, and used in the employee request URL.
     */
    private String token = SPUtils.getString("token", "");
    private String ID = "";
    /**
     * Starts with a null list, so getItemCount returns 0 and submit rejects the form until the add
     * row is tapped and a real adapter replaces this one.
     */
    private VoteAddViewAdapter adapter = new VoteAddViewAdapter(this, null);
    private RecyclerView rvRecyclerView;
    /**
     * Created in initView.
     */
    private List<VoteOption> list_date;
    private LinearLayout common_add_top;
    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_vote;
    }

    /**
     * Registration on the EventBus comes first so voter events can be received; views are then
     * bound; the employee request is last, after empl_tv exists for initData to fill.
     */
    @Override
    protected void initView() {
        list_date = new ArrayList<>();
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("投票新增");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        common_add_top = (LinearLayout) findViewById(R.id.add_line);
        common_add_top.setVisibility(View.VISIBLE);
        common_add_top.setOnClickListener(this);
        vote_item_add_ll = (RelativeLayout) viewHelper.getView(R.id.vote_item_add_ll);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        vote_et = (TextView) viewHelper.getView(R.id.vote_et);
        content_et = (EditText) viewHelper.getView(R.id.work_feedback_content_et);
        // The same child ids occur inside both the common_select_view and common_select_type
        // includes, so each lookup starts from its include to get the right copy.
        common_select_ll = (LinearLayout) this.findViewById(R.id.common_select_view).findViewById(R.id.common_select_ll);
        common_select_ll.setVisibility(View.VISIBLE);
        common_select_tv = (TextView) this.findViewById(R.id.common_select_view).findViewById(R.id.common_select_tv);
        common_select_right_tv = (TextView) this.findViewById(R.id.common_select_view).findViewById(R.id.common_select_right_tv);
        common_select_three_bottom_right_iv = (ImageView) this.findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_bottom_right_iv);
        common_select_three_bottom_right_tv = (TextView) this.findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_bottom_right_tv);
        common_select_three_bottom_right_iv.setImageResource(R.mipmap.add_user);
        labelLayout = (LabelLayout) this.findViewById(R.id.common_select_view).findViewById(R.id.selecterLayout);
        // Hides the tag area once the last voter tag is deleted, judged by getIds returning an
        // empty string.
        labelLayout.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(int position, Tag tag) {
                if (labelLayout.getIds().equals("")) {
                    labelLayout.setVisibility(View.GONE);
                } else {
                    labelLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        common_select_tv.setText("投票人");
        common_select_right_tv.setHint("请选择");
        common_select_right_tv.setOnClickListener(this);
        common_select_required_tv = (TextView) this.findViewById(R.id.common_select_view).findViewById(R.id.common_select_required_tv);
        common_select_required_tv.setVisibility(View.VISIBLE);
        common_select_type_two_ll = (LinearLayout) this.findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_ll);
        common_select_type_two_ll.setVisibility(View.VISIBLE);
        common_select_type_two_ll.setOnClickListener(this);
        common_select_type_ll = (LinearLayout) this.findViewById(R.id.common_select_type).findViewById(R.id.common_select_ll);
        common_select_type_ll.setVisibility(View.GONE);
        // The two-row picker holds the validity period (top) and the vote type (bottom); both
        // right-hand texts open a selector when tapped.
        common_select_two_top_iv = (ImageView) viewHelper.getView(R.id.common_select_two_top_iv);
        common_select_two_top_iv.setImageResource(R.mipmap.end_time_icon);
        common_select_two_top_tv = (TextView) viewHelper.getView(R.id.common_select_two_top_tv);
        common_select_two_top_tv.setText("有效期");
        common_select_two_top_right_tv = (TextView) viewHelper.getView(R.id.common_select_two_top_right_tv);
        common_select_two_top_right_tv.setHint("请选择");
        common_select_two_top_right_tv.setOnClickListener(this);
        common_select_two_bottom_iv = (ImageView) viewHelper.getView(R.id.common_select_two_bottom_iv);
        common_select_two_bottom_iv.setImageResource(R.mipmap.midimage93);
        common_select_two_bottom_tv = (TextView) viewHelper.getView(R.id.common_select_two_bottom_tv);
        common_select_two_bottom_tv.setText("投票类型");
        common_select_two_bottom_right_tv = (TextView) viewHelper.getView(R.id.common_select_two_bottom_right_tv);
        viewHelper.getView(R.id.two_bottom_line).setVisibility(View.GONE);
        common_select_two_bottom_right_tv.setHint("请选择");
        common_select_two_bottom_right_tv.setOnClickListener(this);
        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("投票说明");
        required_tv = (TextView) viewHelper.getView(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入投票说明...");
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        getData();// 网络请求
    }

    /**
     * Called after a successful request 1 reply; does nothing while empl is null.
     */
    public void initData() {
        if (empl != null) {
            empl_tv.setText(empl.getEmplName());
        }
    }

    /**
     * GET URL for request 1, with the token and ID fields appended as query parameters.
     */
    protected String getUrl() {
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + ID;
    }

    /**
     * Request 1 sends no body.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Skips the call when netHelper rejects the URL; id 1 routes the reply to case 1 of
     * onResponse.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Shows the option area, makes a new adapter holding one blank option and hides the
            // add row; after every option is deleted the row comes back, and tapping it again
            // starts over with a fresh single blank option.
            case R.id.add_line:
                vote_item_add_ll.setVisibility(View.VISIBLE);
                adapter = new VoteAddViewAdapter(this);
                rvRecyclerView = (RecyclerView) viewHelper.getView(R.id.voteOption);
                rvRecyclerView.setAdapter(adapter);
                // Nested scrolling is off so the list scrolls with the enclosing page rather than
                // on its own.
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                rvRecyclerView.setHasFixedSize(true);
                rvRecyclerView.setNestedScrollingEnabled(false);
                common_add_top.setVisibility(View.GONE);
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.left_bar_ll://返回事件
                finish();
                break;
            case R.id.common_select_right_tv:
                showSharePoint();
                break;
            // Validity period picker; whatever text it leaves in this view is sent as
            // validityPeriod.
            case R.id.common_select_two_top_right_tv:
                UIUtils.showShiftSelect(this, common_select_two_top_right_tv);
                break;
            // Vote type picker fed with the two entries built by getDiaLog.
            case R.id.common_select_two_bottom_right_tv:
                List<DiaLogBean> list = getDiaLog();
                UIUtils.showSelectDialog(this, list, common_select_two_bottom_right_tv);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the vote type choices: key "0" for 单选 and key "1" for 多选, each with an empty count.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] posText = {"单选", "多选"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean dialogbean = new DiaLogBean();
            if (i == 2) {
                dialogbean.setKey("");
            } else {
                dialogbean.setKey(i + "");
            }
            dialogbean.setValue(posText[i]);
            dialogbean.setCount("");
            list.add(dialogbean);
        }
        return list;
    }

    //投票人选择
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null && !shareUserEvb.getUserId().equals("")) {
            labelLayout.setVisibility(View.VISIBLE);
            labelLayout.addView(shareUserEvb.getUserName(), shareUserEvb.getUserId());
        }
    }

    /**
     * Opens the employee picker in multi-select mode for all roles with type "-1"; picked users
     * come back as ShareUserEvb events.
     */
    private void showSharePoint() {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("type", "-1");
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     * Checks, in order, title, explanation, at least one option, at least one voter and a chosen
     * type, showing one toast for the first failure and stopping there; then each option must be
     * non-empty before the request is posted.
     */
    private void submitFeedBack() {
        Boolean sub = true;
        String validityPeriod = common_select_two_top_right_tv.getText().toString();
        String voteTitle = vote_et.getText().toString();
        // The type is taken from the hint, not the text; a hint still equal to 请选择 counts as not
        // chosen and becomes an empty string.
        String voteType = common_select_two_bottom_right_tv.getHint().toString();
        if (voteType.equals("请选择")) {
            voteType = "";
        }
        String voteText = common_add_et.getText().toString();

        if (voteTitle.equals("")) {
            UIUtils.showToast("请填写投票主题");
        } else {
            if (voteText.equals("")) {
                UIUtils.showToast("请填写投票说明");
            } else {
                // Counts rows through the adapter, which is 0 both before the add row is tapped
                // and after every row is deleted.
                if (adapter.getItemCount() != 0) {
                    if (!labelLayout.getIds().equals("")) {
                        if (!voteType.equals("")) {

                            JSONArray array = new JSONArray();
                            try {
                                if (adapter.getItemCount() != 0) {
                                    // Example: brands ["Yes", ""] builds {"optionText":"Yes"} at
                                    // index 0, then stops on index 1 with the toast for item (2),
                                    // leaving the request unsent and the button enabled.
                                    for (int i = 0; i < adapter.brands.size(); i++) {
                                        String itemTitle = adapter.brands.get(i);
                                        if (itemTitle.equals("")) {
                                            UIUtils.showToast("投票项(" + String.valueOf(i + 1) + ")请输入内容");
                                            sub = false;
                                            return;
                                        } else {
                                            JSONObject object = new JSONObject();
                                            object.put("optionText", adapter.brands.get(i));
                                            array.put(i, object);
                                        }
                                    }
                                }
                                // Payload fields: token, shareUserId (the tag ids string),
                                // optionList, voteTitle, voteText, voteType ("0" or "1" from the
                                // picker) and validityPeriod.
                                JSONObject object = new JSONObject();
                                object.put("token", SPUtils.getString("token", ""));
                                object.put("shareUserId", labelLayout.getIds());
                                object.put("optionList", array);
                                object.put("voteTitle", voteTitle);
                                object.put("voteText", voteText);
                                object.put("voteType", voteType);
                                object.put("validityPeriod", validityPeriod);
                                if (sub) {
                                    // Id 2 routes the reply to case 2 of onResponse.
                                    netHelper.postRequest(2, HttpManager.Save_Vote, object.toString(), null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The dialog and the disabled button block repeat submits until
                            // onResponse or onError restores them.
                            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                            mLoadingDialog.show();
                            submit_btn.setEnabled(false);
                        } else {
                            UIUtils.showToast("请选择投票类型");
                        }
                    } else {
                        UIUtils.showToast("请添加至少一个投票人");
                    }
                } else {
                    UIUtils.showToast("请添加至少一个投票事项");
                }
            }
        }
    }

    /**
     * Dispatches on the request id given when the request was sent: 1 for the employee load, 2 for
     * the vote save.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A 200 reply without an Employee body closes the screen; with one, the name
                    // is shown.
                    if (response.getDataBean(Employee.class) == null) {
                        finish();
                    } else {
                        empl = response.getDataBean(Employee.class);
                        initData();
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 2:
                // A successful save shows the server message and closes the screen, so the button
                // is not enabled again.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Runs for a failure of either request; the button is restored only when a submit dialog has
     * been created.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * Unregisters from the EventBus registered in initView so no more voter events reach this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps one string per vote option in brands, index matching the row position; submit reads
     * brands directly to build optionList.
     */
    public class VoteAddViewAdapter extends RecyclerView.Adapter<VoteAddViewAdapter.ViewHolder> {
        private Context context;
        private List<String> brands;

        /**
         * Starts with a single blank option so a fresh list shows one empty row to fill.
         */
        public VoteAddViewAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            brands.add("");
        }

        /**
         * Keeps the passed list as is; with null, getItemCount reports 0.
         */
        public VoteAddViewAdapter(Activity context, List<String> brands) {
            this.context = context;
            this.brands = brands;
        }

        /**
         * Inflates one option row holding the text box, a delete icon and an add button.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.commen_list_option_add, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final VoteAddViewAdapter.ViewHolder holder, final int position) {

            // Rows are recycled, so the watcher left on this box by an earlier bind is removed
            // first; otherwise typing would also write into the row it was bound to before.
            if (holder.brandEt.getTag() instanceof TextWatcher) {
                holder.brandEt.removeTextChangedListener((TextWatcher) holder.brandEt.getTag());
            }
            holder.brandEt.setHint("请输入投票事项" + (position + 1));
            // Set before the new watcher is attached, so filling in the stored text does not
            // trigger a write back.
            holder.brandEt.setText(brands.get(position));
            // Only the last row shows the add button, so new options are appended at the end.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }
            // Removes the option at the bound position and redraws; when none remain the add row
            // at the top of the form is shown again. Example: ["a","b"] with row 0 deleted leaves
            // ["b"].
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brands.remove(position);
                    notifyDataSetChanged();
                    notifyItemRemoved(position);
                    if (brands.size() == 0) {
                        common_add_top.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Inserts a blank option right after this row. Example: tapping add on row 1 of
            // ["a","b"] gives ["a","b",""].
            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brands.add(position + 1, "");
                    notifyDataSetChanged();
                    notifyItemRemoved(position + 1);
                }
            });
            // Keeps brands in step with typing by replacing the entry at the bound position with
            // the box's full current text after each edit.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (brands.get(position) != null) {
                        brands.remove(position);
                    }
                    brands.add(position, s.toString());
                }
            };
            holder.brandEt.addTextChangedListener(watcher);
            // The watcher is kept in the view's tag so the next bind of this box can find and
            // remove it.
            holder.brandEt.setTag(watcher);

        }

        /**
         * Returns 0 for a null list, which is what the initial adapter field holds.
         */
        @Override
        public int getItemCount() {
            return brands == null ? 0 : brands.size();
        }

        /**
         * Holds the text box, delete icon and add button of one option row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private EditText brandEt;
            private ImageView deleteTv;
            private LinearLayout addTxt;

            public ViewHolder(View itemView) {
                super(itemView);
                brandEt = (EditText) itemView.findViewById(R.id.vote_item_text);
                deleteTv = (ImageView) itemView.findViewById(R.id.imageViewDelete);
                addTxt = (LinearLayout) itemView.findViewById(R.id.add_buton);
            }
        }
    }
}
