/*
 * Screen for creating a target-check record: it loads the current employee, fills in a title and
 * year-month, lets the user build a list of check items, checks them and posts them. initView
 * calls getData (request 1). The response sets empl and calls initData, which fills the header and
 * asks for the check-type list (request 2), plus the record detail (request 5) when isupdata is
 * "1". Submitting runs submitFeedBack or submitEdit, which post request 0; a 219 reply opens the
 * approver dialog, whose confirm posts request 4, and ShareUserEvb events fill its rows.
 * tcadapter.brands holds the rows: the row watchers and pickers write it, and both submit methods
 * read it.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckItem;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.SelectMuiltUserList;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增绩效目标考核
 */
public class TargetApproveFormTargetCheckAdd extends BaseActivity implements View.OnClickListener {
    /**
     * Placeholder container; hidden once item rows exist and shown again when the last row is
     * deleted.
     */
    LinearLayout common_add_layout;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView title_tv, right_tv;
    private Button submit_btn;
    private RecyclerView tcRecyclerView;
    private LinearLayout common_select_ll;
    private EditText depart_tv_data, amount, day_et, rate_et, content_et;//标题
    private EditText time_tv_data, unitPrice;//年月
    private EditText empl_tv_data, travelcost, money_tv_data, moneyBig_tv_data, travelplace;
    private TextView depart_ev, cost, totalPrice, state_tv;
    private List<DiaLogBean> list = new ArrayList<>();
    /////选择图片start
    private ArrayList<TImage> images;
    private ArrayList<String> mAlbumFiles = new ArrayList<String>();
    ////////////////////选择图片end
    private String workId = "";
    /**
     * Null until response 1 arrives; initData does nothing while it is null, and its name or
     * department goes into the generated title.
     */
    private Employee empl = null;

    private TextView time_tv, depart_tv, empl_tv, money_tv, moneyBig_tv;
    private ImageView depart_iv, time_tv_data_iv, time_iv, empl_iv, money_iv, moneyBig_iv;
    private ImagesAdapter imagesAdapter;
    private GridView images_gv;
    private LinearLayout common_add_top;
    private RelativeLayout vote_item_add_ll;
    private LinearLayout common_select_two_ll, common_select_three_ll;
    private TextView common_select_two_top_tv, common_select_two_bottom_tv, common_select_three_top_tv, common_select_three_center_tv, common_select_three_bottom_tv, common_add_title_tv;//左
    private TextView common_select_two_top_right_tv, common_select_two_bottom_right_tv, common_select_three_top_right_tv, common_select_three_center_right_tv, common_select_three_bottom_right_tv, common_add_et;//最右
    private ImageView common_select_two_top_iv, common_select_two_bottom_iv, common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv, common_add_left_iv;//右边第一个

    private TextView common_add_et1, common_add_title_tv1;
    private ImageView common_add_left_iv1;
    private Dialog mLoadingDialog;
    /**
     * Check-type options from the response to request 2; null until then, which the row type
     * picker tests for.
     */
    private List<CountBean> List_CountBean;
    /**
     * Approval nodes parsed from a 219 reply to a submit, shown one per row in the approver
     * dialog.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;
    /**
     * Detail loaded by request 5; submitEdit reads each row's checkItemID from its item list by
     * index, so the two lists must stay in the same order and length.
     */
    private TargetCheck targetCheck;
    private RecyclerView rvRecyclerView;
    /**
     * ID is the target-check ID, used by getUrl8 and sent by submitEdit; it comes from the intent
     * in edit mode or from a DeptEvb event.
     */
    private String ID = "", type = "";
    /**
     * "1" selects edit mode: the ID is read from the intent, the detail is requested, row
     * add/delete buttons are hidden and submit goes to submitEdit.
     */
    private String isupdata = "";
    private String shareUserId = "";
    /**
     * Flipped by tapping the e3 row icon and sent as isLeaderGrade by submitFeedBack.
     */
    private String isLeaderGrade = "0";//是否有直属领导评分 0无 1有
    /**
     * Starts with one blank row and is replaced when add_line is tapped or a detail with items
     * arrives.
     */
    private TravelCostViewAdapter tcadapter = new TravelCostViewAdapter(this);
    /**
     * While false, onKeyDown swallows the back key; showProcessDialog sets it to true.
     */
    private boolean isDialog = true;
    /**
     * Kept in a field so the confirm and cancel lambdas can dismiss the same dialog.
     */
    private ApprovePeopleDialog approvePeopleDialog = null;//动态指定评审人对话框

    @Override
    protected int getLayoutId() {
        return R.layout.activity_targetcheck_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Subscribes to ShareUserEvb and DeptEvb; onDestroy unregisters, and the two must stay
        // paired.
        EventBus.getDefault().register(this);
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        Intent intent = getIntent();
        // Expects the launching intent to carry a "type" extra; getExtras() returns null when the
        // intent has no extras at all. "0" builds the title from the employee name, any other
        // value from the department.
        type = intent.getExtras().getString("type");
        if (isupdata.equals("1")) {
            // Read here so that ID is set before initData later builds getUrl8.
            ID = intent.getExtras().getString("targetCheckID");
        }
        tcRecyclerView = (RecyclerView) viewHelper.getView(R.id.taskChild);
        HashMap<String, Integer> decoration = new HashMap<>();
        decoration.put("top_decoration", 0);
        decoration.put("bottom_decoration", 0);
        // The map keys give the decoration zero spacing above and below each item.
        tcRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decoration));
        // Nested scrolling is off, so the item list does not run its own nested scroll inside the
        // page.
        tcRecyclerView.setNestedScrollingEnabled(false);
        if (type.equals("0"))
            title_tv.setText("任务及目标新增");
        else
            title_tv.setText("任务及目标新增");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        // The right bar opens TargetAssessmentSelect to reference an existing target task.
        right_tv.setText("引用目标任务");
        right_bar_ll.setOnClickListener(this);
        common_add_top = ((LinearLayout) (findViewById(R.id.add_line)));
        common_add_layout = (LinearLayout) viewHelper.getView(R.id.common_add_layout);
        common_add_top.setVisibility(View.VISIBLE);
        common_add_top.setOnClickListener(this);
        vote_item_add_ll = (RelativeLayout) viewHelper.getView(R.id.vote_item_add_ll);
        // Rows e1, e2 and e3 reuse one included layout, so each child is looked up inside its own
        // row: e1 holds the title, e2 the year-month, e3 the leader-grading toggle.
        depart_tv_data = findViewById(R.id.e1).findViewById(R.id.common_input_top_r_right_et);//标题
        time_tv_data = findViewById(R.id.e2).findViewById(R.id.common_input_top_r_right_et);//年月
        // Not focusable, so tapping does not open the keyboard; the click goes to onClick, which
        // opens the year-month picker for this field.
        time_tv_data.setFocusable(false);
        time_tv_data.setOnClickListener(this);
        empl_tv_data = findViewById(R.id.e3).findViewById(R.id.common_input_top_r_right_et);
        // The e3 text field is not editable; that row is only a toggle through empl_iv.
        empl_tv_data.setFocusable(false);
        empl_tv_data.setHint("");
        time_tv_data_iv = findViewById(R.id.e2).findViewById(R.id.common_input_top_r_insert_tv);//年月
        time_tv_data_iv.setVisibility(View.VISIBLE);
        depart_iv = findViewById(R.id.e1).findViewById(R.id.common_input_top_r_iv);
        depart_iv.setImageResource(R.mipmap.midimage46);

        time_iv = findViewById(R.id.e2).findViewById(R.id.common_input_top_r_iv);
        time_iv.setImageResource(R.mipmap.midimage55);

        empl_iv = findViewById(R.id.e3).findViewById(R.id.common_input_top_r_iv);
        empl_iv.setImageResource(R.mipmap.select_pre_icon);
        empl_iv.setColorFilter(getResources().getColor(R.color.transparent));
        // Each tap switches isLeaderGrade between "0" and "1" and swaps the icon and its tint to
        // match.
        empl_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLeaderGrade.equals("0")) {
                    empl_iv.setImageResource(R.mipmap.select_after_icon);
                    empl_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                    isLeaderGrade = "1";
                } else {
                    empl_iv.setImageResource(R.mipmap.select_pre_icon);
                    empl_iv.setColorFilter(getResources().getColor(R.color.transparent));
                    isLeaderGrade = "0";
                }
            }
        });
        // The label fields are named after other rows: depart_tv labels e3, time_tv labels e1 and
        // empl_tv labels e2.
        depart_tv = findViewById(R.id.e3).findViewById(R.id.common_input_top_r_tv);
        depart_tv.setText("直属领导评分");
        time_tv = findViewById(R.id.e1).findViewById(R.id.common_input_top_r_tv);
        time_tv.setText("标题");
        empl_tv = findViewById(R.id.e2).findViewById(R.id.common_input_top_r_tv);
        empl_tv.setText("年月");
        common_add_left_iv = (ImageView) findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv.setText("任务目标简述");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_et);
        common_add_et.setHint("请输入任务目标简述...");
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        // Only the employee request starts here; the header fill and the type list wait for its
        // response.
        getData();
    }

    /**
     * Runs from response 1 once empl is set. The title is the month text followed by the bracketed
     * employee or department name and the suffix, so month M with name N gives "M[N]目标考核".
     */
    public void initData() {
        if (empl != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String str = formatter.format(curDate);
            if (type.equals("0")) {
                depart_tv_data.setText(str + "[" + empl.getEmplName() + "]" + "目标考核");
                time_tv_data.setText(formatter.format(curDate));
            } else {
                depart_tv_data.setText(str + "[" + empl.getDepartName() + "]" + "目标考核");
                time_tv_data.setText(formatter.format(curDate));
            }
            // Rebuilds the title from the new month on every change, so picking a month replaces
            // whatever the title field held.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (type.equals("0")) {
                        depart_tv_data.setText(s.toString() + "[" + empl.getEmplName() + "]" + "目标考核");
                    } else {
                        depart_tv_data.setText(s.toString() + "[" + empl.getDepartName() + "]" + "目标考核");
                    }
                }
            };
            if (isupdata.equals("1")) {
                // Edit mode also loads the existing record, which request 5 handles in onResponse.
                netHelper.getOrPostRequest(5, getUrl8(), getParameter(), null);
            }
            // The watcher is attached after the first setText, so the initial fill does not run
            // it.
            time_tv_data.addTextChangedListener(watcher);
            // The row type pickers need this list; the type field requests it again if it has not
            // arrived.
            netHelper.getOrPostRequest(2, getUrl2(), getParameter(), null);
        }
    }

    /**
     * Runs after the detail response and copies the comment, title and year-month into the header
     * fields.
     */
    public void initData1() {
        if (targetCheck != null) {
            common_add_et.setText(targetCheck.getComment());
            depart_tv_data.setText(targetCheck.getTitle());
            time_tv_data.setText(targetCheck.getYearMonth());
            netHelper.getOrPostRequest(2, getUrl2(), getParameter(), null);
        }
    }

    public void getData() {
        // When checkUrl rejects the URL the screen loads nothing and no error is shown here.
        if (!netHelper.checkUrl(getUrl1())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_line:
                // The first add swaps the placeholder for the item list, backed by a new adapter
                // holding one blank row.
                vote_item_add_ll.setVisibility(View.VISIBLE);
                tcadapter = new TravelCostViewAdapter(this);
                tcRecyclerView.setAdapter(tcadapter);
                tcRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                common_add_top.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                break;
            case R.id.common_input_top_r_right_et:
                // Of the fields sharing this ID, only time_tv_data registers this listener, so
                // this case is the year-month picker.
                UIUtils.showYearMonthSelect(this, time_tv_data);
                break;
            case R.id.common_select_two_bottom_right_tv:
                UIUtils.showDateSelect(this, common_select_two_bottom_right_tv);
                break;
            case R.id.common_select_two_top_right_tv:
                UIUtils.showDateSelect(this, common_select_two_top_right_tv);
                break;
            case R.id.work_feedback_submit_btn:
                // The same button saves a new record or an edit, depending on isupdata.
                if (isupdata.equals("1")) {
                    submitEdit();
                } else {
                    submitFeedBack();
                }
                break;
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.right_bar_ll:
                Bundle bundle = new Bundle();
                bundle.putString("checkType", type);
                bundle.putString("isupdata", "0");
                // The selection screen gets the current check type and is told it is not in edit
                // mode.
                startActivity(TargetAssessmentSelect.class, bundle);
                break;
        }

    }

    /**
     * NUMBER travels to the user picker and returns in ShareUserEvb.getNumber, which getEventBus
     * uses to find the approver row.
     */
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltUserList.class, bundle);
    }

    /**
     * 提交新增的目标考核
     */
    private void submitFeedBack() {
        // The comment must not be empty; the title and month are sent as typed, without checks.
        String time = time_tv_data.getText().toString();
        String title = depart_tv_data.getText().toString();
        String comment = common_add_et.getText().toString();
        // Weights are summed as BigDecimal, so fractional weights can reach the total exactly.
        BigDecimal weight1 = BigDecimal.ZERO;
        boolean isapply = true;
        if (!comment.equals("")) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < tcadapter.brands.size(); i++) {
                    JSONObject workfolwitem = new JSONObject();
                    if (tcadapter.getItemCount() > 0)
                        if (tcadapter.brands.get(0).getCheckType().equals("")
                                && tcadapter.brands.get(0).getTaskAndTarget().equals("")
                                && tcadapter.brands.get(0).getStartTime().equals("")
                                && tcadapter.brands.get(0).getEndTime().equals("")
                                && tcadapter.brands.get(0).getWeight().equals("")) {
                            UIUtils.showToast("请添加目标考核项");
                            continue;
                        }
                    // Fields are checked in order: task, type, start, end, weight, date order. The
                    // first failure stops the loop with a toast naming row i+1; for example, a
                    // second row without a type shows "明细(2)请选择考核类型".
                    if (!tcadapter.brands.get(i).getTaskAndTarget().equals("")) {
                        if (!tcadapter.brands.get(i).getCheckType().equals("")) {
                        } else {
                            UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")" + "请选择考核类型");
                            isapply = false;
                            break;
                        }
                        if (!tcadapter.brands.get(i).getStartTime().equals("")) {
                        } else {
                            UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")" + "请选择开始时间");
                            isapply = false;
                            break;
                        }
                        if (!tcadapter.brands.get(i).getEndTime().equals("")) {
                        } else {
                            UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")" + "请选择结束时间");
                            isapply = false;
                            break;
                        }
                        if (!tcadapter.brands.get(i).getWeight().equals("")) {
                        } else {
                            UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")" + "请输入权重");
                            isapply = false;
                            break;
                        }
                        // A row passes only when UIUtils.comparetoTime returns the string "true";
                        // that call declares ParseException, which is caught at the end of this
                        // method.
                        if (UIUtils.comparetoTime(tcadapter.brands.get(i).getStartTime(), tcadapter.brands.get(i).getEndTime()).equals("true")) {
                        } else {
                            UIUtils.showToast("目标考核项(" + String.valueOf(i + 1) + "中开始时间大于结束时间");
                            isapply = false;
                            break;
                        }
                    } else {
                        UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")" + "请输入工作任务及目标");
                        isapply = false;
                        break;
                    }
                    // The weight is turned into its string form so it can be parsed back into a
                    // BigDecimal for the sum.
                    String weights = tcadapter.brands.get(i).getWeight() + "";
                    workfolwitem.put("startDate", tcadapter.brands.get(i).getStartTime());
                    workfolwitem.put("endDate", tcadapter.brands.get(i).getEndTime());
                    workfolwitem.put("taskAndTarget", tcadapter.brands.get(i).getTaskAndTarget());
                    workfolwitem.put("weight", tcadapter.brands.get(i).getWeight());
                    weight1 = weight1.add(new BigDecimal(weights));
                    workfolwitem.put("checkType", tcadapter.brands.get(i).getCheckType());
                    // Putting at index i keeps the JSON order the same as the row order.
                    jsonArray.put(i, workfolwitem);
                }
                JSONObject parentObject = new JSONObject();
                parentObject.put("token", SPUtils.getString("token", ""));
                parentObject.put("targetCheckItemList", jsonArray);
                parentObject.put("title", title);
                parentObject.put("yearMonth", time);
                parentObject.put("checkType", type);
                parentObject.put("comment", comment);
                parentObject.put("isLeaderGrade", isLeaderGrade);
                // The payload is built before this test, but nothing is sent when any row failed.
                if (!isapply) {
                    return;
                }
                // Weights are summed as decimals and must total exactly 100. For example, 30 + 30
                // + 40 is sent, while 30 + 30 + 30 only shows the toast.
                if (weight1.compareTo(new BigDecimal(100)) == 0) {
                    // Request 0 goes out with a loading dialog shown and the button disabled;
                    // onResponse or onError re-enables it.
                    netHelper.postRequest(0, HttpManager.Save_TargetCheck, parentObject.toString(), null);
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                    submit_btn.setEnabled(false);
                } else {
                    UIUtils.showToast("考核项权重之和不等于100,请修改");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Without a comment no row is checked at all.
            UIUtils.showToast("任务目标简述不能为空");
        }
    }

    /**
     * Edit-mode submit: the same row checks as submitFeedBack, but it sums weights with
     * Integer.parseInt, so each weight's text must be a whole number, and it still needs a total
     * of exactly 100.
     */
    private void submitEdit() {
        String title = depart_tv_data.getText().toString();
        String time = time_tv_data.getText().toString();
        String depart = common_add_et.getText().toString();
        int weight1 = 0;
        boolean isapply = true;
        if (!depart.equals("")) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < tcadapter.brands.size(); i++) {
                    JSONObject workfolwitem = new JSONObject();
                    if (!tcadapter.brands.get(i).getTaskAndTarget().equals("")) {
                        if (!tcadapter.brands.get(i).getCheckType().equals("")) {
                        } else {
                            UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")" + "请选择考核类型");
                            isapply = false;
                            break;
                        }
                        if (!tcadapter.brands.get(i).getStartTime().equals("")) {
                        } else {
                            UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")" + "请选择开始时间");
                            isapply = false;
                            break;
                        }
                        if (!tcadapter.brands.get(i).getEndTime().equals("")) {
                        } else {
                            UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")" + "请选择结束时间");
                            isapply = false;
                            break;
                        }
                        if (!tcadapter.brands.get(i).getWeight().equals("")) {
                        } else {
                            UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")" + "请输入权重");
                            isapply = false;
                            break;
                        }
                        if (UIUtils.comparetoTime(tcadapter.brands.get(i).getStartTime(), tcadapter.brands.get(i).getEndTime()).equals("true")) {
                        } else {
                            UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")中开始时间大于结束时间");
                            isapply = false;
                            break;
                        }
                    } else {
                        UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")" + "请输入工作任务及目标");
                        isapply = false;
                        break;
                    }
                    String weights = tcadapter.brands.get(i).getWeight() + "";
                    // The item ID is taken from targetCheck by row index; edit mode hides the row
                    // add and delete buttons, so the rows keep the order and count of the loaded
                    // items.
                    workfolwitem.put("checkItemID", targetCheck.getItemList().get(i).getCheckItemID());
                    workfolwitem.put("startDate", tcadapter.brands.get(i).getStartTime());
                    workfolwitem.put("endDate", tcadapter.brands.get(i).getEndTime());
                    workfolwitem.put("taskAndTarget", tcadapter.brands.get(i).getTaskAndTarget());
                    workfolwitem.put("weight", tcadapter.brands.get(i).getWeight());
                    weight1 = weight1 + Integer.parseInt(weights);
                    workfolwitem.put("checkType", tcadapter.brands.get(i).getCheckType());
                    jsonArray.put(i, workfolwitem);
                }
                JSONObject parentObject = new JSONObject();
                parentObject.put("token", SPUtils.getString("token", ""));
                parentObject.put("targetCheckItemList", jsonArray);
                // Only the token, the item list and targetCheckID are sent; the title, month and
                // comment fields are not part of this payload.
                parentObject.put("targetCheckID", ID);
                if (!isapply) {
                    return;
                }
                if (weight1 == 100) {
                    netHelper.postRequest(0, HttpManager.editTargetCheck, parentObject.toString(), null);
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                    submit_btn.setEnabled(false);
                } else {
                    UIUtils.showToast("考核项权重之和不等于100,请修改");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            UIUtils.showToast("任务目标简述不能为空");
        }
    }

    public void showSelect(List<?> list) {
        UIUtils.showSelectDialog(this, getDiaLog(list), common_select_three_bottom_right_tv);
    }

    /**
     * Each element must be a CountBean, or the cast throws. A CountBean with value 3 and text "T"
     * becomes a DiaLogBean with key "3" and value "T".
     */
    private List<DiaLogBean> getDiaLog(List<?> List) {
        List<DiaLogBean> dialoglist = new ArrayList<>();
        for (int i = 0; i < List.size(); i++) {
            CountBean user = (CountBean) List.get(i);
            DiaLogBean userItem = new DiaLogBean();
            if (i == List.size()) {
                userItem.setKey("");
            } else userItem.setKey(user.getValue() + "");
            userItem.setValue(user.getText());
            dialoglist.add(userItem);
        }
        return dialoglist;
    }

    /**
     * Date-only picker (year, month and day wheels). Because the start and end fields have no text
     * watchers, the chosen date is written both to the field and to the row at position: i == 1
     * sets the start, any other value the end.
     */
    public void showDateSelect(Context context, TextView textView, int position, int i) {
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(UIUtils.getDateNoTime(date));
                if (i == 1) {
                    tcadapter.brands.get(position).setStartTime(UIUtils.getDateNoTime(date));
                } else {
                    tcadapter.brands.get(position).setEndTime(UIUtils.getDateNoTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * Lists each option's value text. On confirm the row stores the display text, not the key, as
     * checkType; the key is kept only as the field's hint.
     */
    public void showSelectDialog(Context mContext, List<DiaLogBean> mUserList, TextView textView, int position) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, (options1, option2, options3, v) -> {
            textView.setText(mUserList.get(options1).getValue());
            tcadapter.brands.get(position).setCheckType(mUserList.get(options1).getValue());
            textView.setHint(mUserList.get(options1).getKey());
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")//标题
                .build();
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < mUserList.size(); i++) {
            strList.add(mUserList.get(i).getValue());
        }
        pvOptions.setPicker(strList);
        pvOptions.show();
    }

    @Override
    protected void onResponse(BaseResponse respon, int id) {
        super.onResponse(respon, id);
        switch (id) {
            case 0://提交
            // Saving and the approver submit share handling; 200 shows the server message and
            // closes the screen.
            case 4://提交动态审批人
                if (respon.getCode() == 200) {
                    UIUtils.showToast(respon.getDes());
                    finish();
                } else if (respon.getCode() == 103) {
                    UIUtils.showToast(respon.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else if (respon.getCode() == 219) {
                    // A 219 reply means approvers must be named. The nodes come from the reply
                    // data, and the loading dialog and disabled button stay until the dialog is
                    // cancelled or a later reply arrives.
                    node_list = parseList1(respon.getData());
                    showProcessDialog();
                } else {
                    // Any other code re-enables submit only when a loading dialog was shown.
                    UIUtils.showToast(respon.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 1://获取员工详细信息
                if (respon.getCode() == 200) {
                    Employee employee = respon.getDataBean(Employee.class);
                    // A 200 reply without an employee closes the screen, since the title cannot be
                    // built.
                    if (employee == null) {
                        this.finish();
                    } else {
                        empl = respon.getDataBean(Employee.class);
                        initData();
                    }
                } else if (respon.getCode() == 103) {
                    UIUtils.showToast(respon.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(respon.getDes());
                }
                break;
            case 2://获取考核类型列表
                if (respon.getCode() == 200) {
                    // The row type pickers read this list.
                    List_CountBean = parseList(respon.getData());
                } else if (respon.getCode() == 103) {
                    UIUtils.showToast(respon.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(respon.getDes());
                }
                break;
            case 5://获取目标考核详情
                if (respon.getCode() == 200) {
                    targetCheck = respon.getDataBean(TargetCheck.class);
                    // Only a detail with items replaces the rows; the new adapter wraps the
                    // record's own item list, so row edits change targetCheck's items directly.
                    if (targetCheck.getItemList() != null && targetCheck.getItemList().size() > 0) {
                        vote_item_add_ll.setVisibility(View.VISIBLE);
                        common_add_top.setVisibility(View.GONE);
                        common_add_layout.setVisibility(View.GONE);
                        common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                        tcadapter = new TravelCostViewAdapter(this, targetCheck.getItemList());
                        tcRecyclerView.setAdapter(tcadapter);
                        tcRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    }
                    initData1();
                } else {
                    // Other codes go to the base class first; 103 then also forces a new login.
                    isNotTwohundred(respon);
                    if (respon.getCode() == 103) {
                        UIUtils.showToast(respon.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    }
                }
                break;
        }
    }

    private void showProcessDialog() {
        // The confirm button turns every node row into JSON and posts request 4 only when at least
        // one row has a chosen user; cancel closes the dialog and re-enables submit.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    boolean isadpter = false;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject workfolwitem = new JSONObject();
                            // A node without a chosen user is sent with an empty appUserId.
                            workfolwitem.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            workfolwitem.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            workfolwitem.put("nodeName", adapter.brands.get(i).getNodeName());
                            workfolwitem.put("nodeID", adapter.brands.get(i).getNodeID());
                            workfolwitem.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, workfolwitem);
                        }
                        // The scan stops at the first row with a user; one is enough.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isadpter = true;
                                break;
                            } else {
                                isadpter = false;
                            }
                        }
                        if (isadpter == true) {
                            JSONObject parentObject = new JSONObject();
                            parentObject.put("token", SPUtils.getString("token", ""));
                            parentObject.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, parentObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build().shown();
        // The lists are attached after the dialog is shown, and the confirm lambda reads the
        // adapter field when it is clicked, so it sees this adapter.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                pictureFile(data);
                break;
            case 2:
                pictureFile(data);
                break;
        }
    }

    private void pictureFile(Intent data) {
        // data must be non-null and carry an "images" list of TImage; each original path is added
        // to mAlbumFiles.
        images = (ArrayList) data.getSerializableExtra("images");
        for (int i = 0; i < images.size(); i++) {
            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
        }
        if (images.size() > 0) {
            imagesAdapter.notifyDataSetChanged();
        }
        UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
    }

    /**
     * Every request here passes null parameters; the token and IDs travel in the query strings
     * built by getUrl1, getUrl2 and getUrl8.
     */
    protected String getParameter() {
        return null;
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

    /**
     * The approval-node list from a 219 reply, read through the workfolw wrapper.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw workfolwBean = GsonTools.changeGsonToBean(data, workfolw.class);
        return workfolwBean.getList();
    }

    /**
     * The check-type list from request 2, read through the CountBeanList wrapper.
     */
    protected List<CountBean> parseList(String data) {
        CountBeanList countBeanList = GsonTools.changeGsonToBean(data, CountBeanList.class);
        return countBeanList.getList();
    }

    //目标考核项列表
    public class TravelCostViewAdapter extends RecyclerView.Adapter<TravelCostViewAdapter.ViewHolder> {

        private Context context;
        /**
         * The row models; the field watchers and pickers write them, and both submit methods read
         * them.
         */
        private List<TargetCheckItem> brands = null;

        /**
         * Starts with one blank row: a weight of 0, which shows as an empty field, and empty
         * strings for the other fields.
         */
        public TravelCostViewAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            TargetCheckItem item = new TargetCheckItem();
            item.setWeight(new BigDecimal(0));
            item.setCheckType("");
            item.setStartTime("");
            item.setEndTime("");
            item.setTaskAndTarget("");
            brands.add(item);
        }

        /**
         * Keeps the given list as is, so adding or removing rows changes the caller's list too.
         */
        public TravelCostViewAdapter(Activity context, List<TargetCheckItem> brands) {
            this.context = context;
            this.brands = brands;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemview = LayoutInflater.from(context).inflate(R.layout.activity_targetcheck_detial_add, parent, false);
            return new ViewHolder(itemview);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Edit mode hides add and delete so the rows keep matching the loaded item IDs.
            if (isupdata.equals("1")) {
                holder.deleteTv.setVisibility(View.INVISIBLE);
                holder.addTxt.setVisibility(View.INVISIBLE);
            }
            // A recycled holder still has the watchers of its previous row in its tags; they are
            // removed before setText so the new text is not written into the old row's model.
            if (holder.date1.getTag() instanceof TextWatcher) {
                holder.date1.removeTextChangedListener((TextWatcher) holder.date1.getTag());
            }
            if (holder.date5.getTag() instanceof TextWatcher) {
                holder.date5.removeTextChangedListener((TextWatcher) holder.date5.getTag());
            }
            holder.date1.setText(brands.get(holder.getAdapterPosition()).getTaskAndTarget());
            holder.date2.setText(brands.get(holder.getAdapterPosition()).getCheckType());
            holder.date3.setText(brands.get(holder.getAdapterPosition()).getStartTime());
            holder.date4.setText(brands.get(holder.getAdapterPosition()).getEndTime());
            // A weight of 0 turns into the string "0" and is shown as an empty field, so the hint
            // appears; any other weight is shown as its decimal string.
            if ((brands.get(holder.getAdapterPosition()).getWeight() + "").equals("0")) {
                holder.date5.setText("");
            } else
                holder.date5.setText(brands.get(holder.getAdapterPosition()).getWeight() + "");
            holder.textView3.setText("目标考核项(" + (position + 1) + ")");
            // A fresh blank template on each bind, inserted if add is tapped.
            TargetCheckItem customer = new TargetCheckItem();
            customer.setWeight(new BigDecimal(0));
            customer.setCheckType("");
            customer.setStartTime("");
            customer.setEndTime("");
            customer.setTaskAndTarget("");
            // Only the last row shows the add button, so new rows are always appended after it.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the row at the position captured at bind time, then rebinds all rows
                    // so the labels renumber; when no rows are left the placeholder returns.
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    if (brands.size() == 0) {
                        common_add_top.setVisibility(View.VISIBLE);
                        common_add_layout.setVisibility(View.VISIBLE);
                    }
                }
            });
            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts the blank template after this row, then rebinds everything so the
                    // labels and the position captured in each listener are updated.
                    brands.add(holder.getAdapterPosition() + 1, customer);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });
            TextWatcher watcher1 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the task text into the row at the position captured at bind time.
                    brands.get(position).setTaskAndTarget(s.toString());
                }
            };
            TextWatcher watcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is skipped, so clearing the field leaves the last weight in the
                    // model; any other text is parsed as a BigDecimal.
                    if (!s.toString().equals("")) {
                        BigDecimal bigDecimal = new BigDecimal(s.toString());
                        brands.get(position).setWeight(bigDecimal);
                    }
                }
            };

            holder.date1.addTextChangedListener(watcher1);
            // Storing each watcher in its tag lets the next bind find and remove it.
            holder.date1.setTag(watcher1);
            holder.date5.addTextChangedListener(watcher2);
            holder.date5.setTag(watcher2);
            holder.date3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden first so it does not cover the picker.
                    KeyboardUtils.hideKeyboard(TargetApproveFormTargetCheckAdd.this);
                    showDateSelect(context, holder.date3, position, 1);
                }
            });

            holder.date4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideKeyboard(TargetApproveFormTargetCheckAdd.this);
                    showDateSelect(context, holder.date4, position, 2);
                }
            });

            holder.date2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideKeyboard(TargetApproveFormTargetCheckAdd.this);
                    // Needs List_CountBean, which is filled by the response to request 2. Until
                    // that response arrives, the list is requested again and no picker opens.
                    if (List_CountBean == null) {
                        netHelper.getOrPostRequest(2, getUrl2(), getParameter(), null);
                        return;
                    }
                    // The picker shows the type texts and writes the chosen one into this row.
                    showSelectDialog(context, getDiaLog(List_CountBean), holder.date2, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Treats a null list as empty.
            return brands == null ? 0 : brands.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private EditText date1;
            private EditText date2;
            private EditText date3;
            private EditText date4;
            private EditText date5;
            private EditText date6;
            private EditText date7;
            private EditText date8;
            private EditText date9;
            private EditText date10;
            private EditText date11;
            private EditText date12;
            private TextView deleteTv;
            private TextView textView3;
            private LinearLayout addTxt;
            private View add_view_line;

            public ViewHolder(View view) {
                super(view);
                add_view_line = (View) view.findViewById(R.id.add_view_line);
                textView3 = (TextView) view.findViewById(R.id.textView3);
                deleteTv = (TextView) view.findViewById(R.id.deleteView);
                addTxt = (LinearLayout) view.findViewById(R.id.add_buton);
                // Only these five fields are bound: task, type, start date, end date and weight.
                date1 = (EditText) view.findViewById(R.id.data1);
                date2 = (EditText) view.findViewById(R.id.data2);
                date3 = (EditText) view.findViewById(R.id.data3);
                date4 = (EditText) view.findViewById(R.id.data4);
                date5 = (EditText) view.findViewById(R.id.data5);
            }
        }
    }

    public String getUrl2() {
        String token = SPUtils.getString("token", "");
        // The token from shared preferences goes in the query string.
        String url = HttpManager.getItemChecktypeList + "?token=" + token;
        return url;
    }

    public String getUrl8() {
        String token = SPUtils.getString("token", "");
        // ID must be set before this is built, either from the intent or from a DeptEvb event.
        String url8 = HttpManager.getTargetCheckDetial + "?token=" + token + "&targetCheckID=" + ID;
        return url8;
    }

    public String getUrl1() {
        String token = SPUtils.getString("token", "");
        // The id parameter is left empty.
        String url = HttpManager.GETEMPL_URL + "?token=" + token + "&id=";
        return url;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // With isDialog false the back key is consumed and the screen stays open.
            if (!isDialog) {
                return false;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb evb) {
        // Only numbers containing a comma are handled. The first character is dropped and the rest
        // is parsed as the row index, so ",2" sets the user of approver row 2. The adapter is then
        // attached again to redraw.
        if (evb.getUserName() != null) {
            if (evb.getNumber().contains(",")) {//多选
                String num = evb.getNumber().substring(1, evb.getNumber().length());
                adapter.brands.get(Integer.parseInt(num)).setAppUserID(evb.getUserId());
                adapter.brands.get(Integer.parseInt(num)).setAppUserName(evb.getUserName());
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }

    @Subscribe
    public void getEventBus(DeptEvb evb) {
        Log.e("选择部门===", "选择部门" + evb.getDeptId());
        // The event's ID becomes the targetCheckID for request 5, so its detail reloads into this
        // screen.
        ID = evb.getDeptId();
        netHelper.getOrPostRequest(5, getUrl8(), getParameter(), null);
    }
}
