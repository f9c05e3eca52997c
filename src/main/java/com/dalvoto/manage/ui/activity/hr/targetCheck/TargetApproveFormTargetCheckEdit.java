/*
 * Lets the user edit the check items of an existing target check record, identified by the
 * targetCheckID intent extra. initView sends two requests: the employee lookup (id 1) and the
 * record details (id 5). Replies arrive in onResponse, keyed by request id. When details arrive,
 * the record's item list goes into TravelCostViewAdapter and initData1 fills and locks the header
 * fields, then requests the check-type options (id 2). Row edits flow back into the adapter's rows
 * through text watchers and picker callbacks. submitEdit validates those rows and posts them (id
 * 0); a 219 reply instead opens an approver dialog whose choices, updated by ShareUserEvb events,
 * are posted with id 4.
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
 * Acts as the click listener for the back bar, the add line, the submit button and the year-month
 * field. Most view fields below are looked up once in initView and reused by the response
 * handlers.
 */
public class TargetApproveFormTargetCheckEdit extends BaseActivity implements View.OnClickListener {
    private List<DiaLogBean> list = new ArrayList<>();

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;


    private LinearLayout common_add_top;
    private TextView common_add_title_tv;
    private TextView common_add_title_tv1;
    private TextView common_add_et;
    private TextView common_add_et1;
    private ImageView common_add_left_iv;
    private ImageView common_add_left_iv1;

    private LinearLayout common_select_ll;
    private TextView common_select_three_top_tv;
    private TextView common_select_three_center_tv;
    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_top_right_tv;
    private TextView common_select_three_center_right_tv;
    private TextView common_select_three_bottom_right_tv;
    private ImageView common_select_three_top_iv;
    private ImageView common_select_three_center_iv;
    private ImageView common_select_three_bottom_iv;

    private LinearLayout common_select_two_ll;
    private TextView common_select_two_top_tv;
    private TextView common_select_two_bottom_tv;
    private TextView common_select_two_top_right_tv;
    private TextView common_select_two_bottom_right_tv;
    private ImageView common_select_two_top_iv;
    private ImageView common_select_two_bottom_iv;

    private LinearLayout common_select_three_ll;
    private Button submit_btn;
    private String workId = "";

    /**
     * Record ID taken from the targetCheckID extra; it is appended to the detail URL and sent back
     * as targetCheckID in the submit body.
     */
    private String ID = "";
    private String type = "";

    private String shareUserId = "";//共享人ID

    private TextView time_tv;
    private TextView depart_tv;
    private TextView depart_ev;
    private EditText depart_tv_data;
    private EditText time_tv_data;
    private ImageView depart_iv;
    private ImageView time_iv;


    private TextView state_tv;
    private TextView money_tv;
    private EditText money_tv_data;
    private ImageView money_iv;
    private TextView moneyBig_tv;
    private EditText moneyBig_tv_data;
    private ImageView moneyBig_iv;
    private ImageView time_tv_data_iv;

    private EditText content_et;
    private View e3;
    private TextView empl_tv;
    private EditText empl_tv_data;
    private ImageView empl_iv;
    private TextView cost;
    private EditText amount;
    private EditText day_et;
    private EditText rate_et;
    private EditText travelplace;
    private EditText travelcost;
    private EditText unitPrice;
    private TextView totalPrice;
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Set to true at the start of submitEdit and cleared by the first failing row check or by a
     * row delete; the request is only posted if it is still true after the validation loop.
     */
    private Boolean isWeight = false;
    /**
     * Set from the data bean of a 200 reply to request 1; initData reads the employee name from
     * it.
     */
    private Employee empl = null;

    /**
     * When it equals "1", every bound row hides its delete and add controls.
     */
    private String isupdata = "";
    /**
     * Intent extra: "1" hides the e3 row, while any other value turns e3 into a year-month field
     * with a leader-grade toggle icon.
     */
    private String isEdit = "";
    private RelativeLayout vote_item_add_ll;
    LinearLayout common_add_layout;


    private RecyclerView tcRecyclerView;

    /**
     * Starts with one blank row. It is replaced when the add line is tapped or when details with
     * items arrive, and submitEdit and both picker callbacks always go through the current
     * instance.
     */
    private TravelCostViewAdapter tcadapter = new TravelCostViewAdapter(this);
    private TargetCheck targetCheck = null;
    /**
     * Check-type options from request 2; null until that reply arrives, and until then taps on a
     * row's check-type field do nothing.
     */
    private List<CountBean> List_CountBean;
    /**
     * Flips between "0" and "1" each time the e3 icon is tapped, and the icon image switches with
     * it.
     */
    private String isLeaderGrade = "0";

    /**
     * Created and shown when a submit request is posted; error and failure paths dismiss it and
     * re-enable submit_btn.
     */
    private Dialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_targetcheck_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registration is needed for getEventBus to receive ShareUserEvb events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);

        TextView tvTitle = (TextView) viewHelper.getView(R.id.title_tv);
        Intent intent = getIntent();
        // Callers must supply an extras bundle with type, targetCheckID and isEdit; type and
        // isEdit are compared with equals, so both must be non-null.
        type = intent.getExtras().getString("type");
        ID = intent.getExtras().getString("targetCheckID");
        isEdit = intent.getExtras().getString("isEdit");

        tcRecyclerView = (RecyclerView) viewHelper.getView(R.id.taskChild);
        // Both top and bottom spacing are zero, so the rows sit directly against each other.
        HashMap<String, Integer> decorationSize = new HashMap<String, Integer>();
        decorationSize.put("top_decoration", 0);
        decorationSize.put("bottom_decoration", 0);
        tcRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationSize));
        tcRecyclerView.setNestedScrollingEnabled(false);


        if (type.equals("0")) {
            tvTitle.setText("目标任务调整");
        } else {
            tvTitle.setText("目标任务调整");
        }

        // The left bar closes the screen through onClick; the right bar is only made visible.
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(TargetApproveFormTargetCheckEdit.this);

        right_bar_ll.setVisibility(View.VISIBLE);

        // The add line is the entry point when there are no rows: tapping it creates the first
        // blank row, and deleting the last row shows it again.
        common_add_top = (LinearLayout) findViewById(R.id.add_line);
        common_add_layout = (LinearLayout) findViewById(R.id.common_add_layout);
        common_add_top.setVisibility(View.VISIBLE);
        common_add_top.setOnClickListener(TargetApproveFormTargetCheckEdit.this);


        vote_item_add_ll = (RelativeLayout) viewHelper.getView(R.id.vote_item_add_ll);
        // e1, e2 and e3 are included rows that share the same child IDs, so every child is found
        // through its parent row's ID.
        depart_tv_data = (EditText) findViewById(R.id.e1).findViewById(R.id.common_input_top_r_right_et);
        time_tv_data = (EditText) findViewById(R.id.e2).findViewById(R.id.common_input_top_r_right_et);
        // Not focusable, so a tap reaches onClick (the common_input_top_r_right_et case) and opens
        // the year-month picker instead of the keyboard.
        time_tv_data.setFocusable(false);
        time_tv_data.setOnClickListener(TargetApproveFormTargetCheckEdit.this);

        e3 = findViewById(R.id.e3);
        if (isEdit.equals("1")) {
            e3.setVisibility(View.GONE);
        } else {
            empl_tv_data = (EditText) findViewById(R.id.e3).findViewById(R.id.common_input_top_r_right_et);
            empl_tv_data.setFocusable(false);
            empl_tv_data.setHint("");
            empl_tv_data.setOnClickListener(TargetApproveFormTargetCheckEdit.this);
            // This second setOnClickListener replaces the activity listener set on the line
            // before, so taps on e3 open a year-month picker bound to empl_tv_data.
            empl_tv_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtils.showYearMonthSelect(TargetApproveFormTargetCheckEdit.this, empl_tv_data);
                }
            });
            empl_iv = (ImageView) findViewById(R.id.e3).findViewById(R.id.common_input_top_r_iv);
            empl_iv.setImageResource(R.mipmap.select_pre_icon);
            // Toggle for isLeaderGrade; the icon image shows the current state.
            empl_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLeaderGrade.equals("0")) {
                        empl_iv.setImageResource(R.mipmap.select_after_icon);
                        isLeaderGrade = "1";
                    } else {
                        empl_iv.setImageResource(R.mipmap.select_pre_icon);
                        isLeaderGrade = "0";
                    }
                }
            });

            // Despite its name, depart_tv holds the label of the e3 row here.
            depart_tv = (TextView) findViewById(R.id.e3).findViewById(R.id.common_input_top_r_tv);
            depart_tv.setText("直属领导评分");
        }
        time_tv_data_iv = (ImageView) findViewById(R.id.e2).findViewById(R.id.common_input_top_r_insert_tv);
        time_tv_data_iv.setVisibility(View.VISIBLE);

        depart_iv = (ImageView) findViewById(R.id.e1).findViewById(R.id.common_input_top_r_iv);
        depart_iv.setImageResource(R.mipmap.midimage46);

        time_iv = (ImageView) findViewById(R.id.e2).findViewById(R.id.common_input_top_r_iv);
        time_iv.setImageResource(R.mipmap.midimage55);
        // time_tv is the label of e1 (the title row) and empl_tv below is the label of e2 (the
        // year-month row); the names do not match the rows.
        time_tv = (TextView) findViewById(R.id.e1).findViewById(R.id.common_input_top_r_tv);
        time_tv.setText("标题");

        empl_tv = (TextView) findViewById(R.id.e2).findViewById(R.id.common_input_top_r_tv);
        empl_tv.setText("年月");


        // The summary section; its text must be non-empty for submitEdit to go on.
        common_add_title_tv = (TextView) findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv.setText("任务目标简述");
        common_add_left_iv = (ImageView) findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_left_iv);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_et);

        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);


        // Both requests are asynchronous, so every field that depends on their data is filled
        // later in onResponse, not here.
        getData();
        getData1();
    }

    /**
     * Called only after a 200 reply to request 5. It copies the comment, title and year-month into
     * the header, makes them read-only, and then asks for the check-type list (request 2) that the
     * row pickers need.
     */
    public void initData1() {
        if (targetCheck != null) {

            common_add_et.setText(targetCheck.getComment());
            common_add_et.setFocusable(false);

            depart_tv_data.setText(targetCheck.getTitle());
            depart_tv_data.setFocusable(false);

            time_tv_data.setText(targetCheck.getYearMonth());
            time_tv_data.setFocusable(false);
            time_tv_data.setEnabled(false);

            netHelper.getOrPostRequest(2, getUrl2(), getParameter(), null);
        }
    }


    /**
     * Builds the title from the current year-month, the employee name in square brackets and a
     * fixed suffix. The watcher keeps the title in step when a new year-month is picked; nothing
     * happens while empl is null.
     */
    public void initData() {
        if (empl != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Date date = new Date(System.currentTimeMillis());
            depart_tv_data.setText(sdf.format(date) + "[" + empl.getEmplName() + "]目标考核");
            depart_tv_data.setFocusable(false);
            time_tv_data.setText(sdf.format(date));
            time_tv_data.setFocusable(false);

            TextWatcher watcherA = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Reads empl at the time of each change; the null check above only runs when
                    // the watcher is set up.
                    depart_tv_data.setText(editable.toString() + "[" + empl.getEmplName() + "]目标考核");
                }
            };
            time_tv_data.addTextChangedListener(watcherA);

        }
    }


    //获取数据
    public void getData() {
        // When netHelper.checkUrl rejects the URL no request is sent, and the fields it would fill
        // stay empty.
        if (!netHelper.checkUrl(getUrl1())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
    }

    public void getData1() {
        if (!netHelper.checkUrl(getUrl8())) {
            return;
        }
        netHelper.getOrPostRequest(5, getUrl8(), getParameter(), null);
    }

    /**
     * Every request here passes this null as its parameter argument; the token and IDs travel in
     * the URL query or in the JSON body instead.
     */
    protected String getParameter() {
        return null;
    }

    //控件点击事件
    @Override
    public void onClick(View v) {
        // Dispatches on view ID, so any view that uses this activity as its listener and shares an
        // ID lands in the same case.
        switch (v.getId()) {
            case R.id.left_bar_ll:// 返回
                finish();
                break;
            case R.id.work_feedback_submit_btn:// 提交
                submitEdit();
                break;
            case R.id.common_select_two_top_right_tv:
                UIUtils.showDateSelect(TargetApproveFormTargetCheckEdit.this, common_select_two_top_right_tv);
                break;
            case R.id.common_select_two_bottom_right_tv:
                UIUtils.showDateSelect(TargetApproveFormTargetCheckEdit.this, common_select_two_bottom_right_tv);
                break;
            // Reached by the e2 year-month field, the only remaining view with this ID that still
            // has the activity as its listener.
            case R.id.common_input_top_r_right_et:
                UIUtils.showYearMonthSelect(TargetApproveFormTargetCheckEdit.this, time_tv_data);
                break;
            // Builds a new adapter holding one blank row, replacing any earlier adapter, then
            // hides the add line and clears the section background.
            case R.id.add_line:
                vote_item_add_ll.setVisibility(View.VISIBLE);
                tcadapter = new TargetApproveFormTargetCheckEdit.TravelCostViewAdapter(TargetApproveFormTargetCheckEdit.this);
                tcRecyclerView.setAdapter(tcadapter);
                tcRecyclerView.setLayoutManager(new LinearLayoutManager(TargetApproveFormTargetCheckEdit.this));

                common_add_top.setVisibility(View.GONE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            default:
                break;
        }
    }


    // 选择共享人
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltUserList.class, bundle);
    }


    // 提交修改的考核项
    private void submitEdit() {
        isWeight = true;
        String time_tv_data_text = time_tv_data.getText().toString();
        String depart_tv_data_text = depart_tv_data.getText().toString();


        // Compared with "" after toString, so text made only of spaces still passes.
        if (common_add_et.getText().toString().equals("")) {
            UIUtils.showToast("任务目标简述不能为空");
        } else {
            JSONArray jsonArray = new JSONArray();
            try {

                // Weights are summed as BigDecimal so decimal values add without binary rounding
                // before the exact comparison with 100.
                BigDecimal wightNum = BigDecimal.ZERO;
                // The checks run in a fixed order, and the first one that fails shows a toast
                // naming the row by its 1-based number and stops the loop. For example, an empty
                // check type in the second row reports row 2 even if later rows also have gaps.
                for (int i = 0; i < tcadapter.brands.size(); i++) {
                    JSONObject object = new JSONObject();

                    if (tcadapter.brands.get(i).getTaskAndTarget().equals("")) {
                        UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")请输入工作任务及目标");
                        isWeight = false;
                        break;
                    } else if (tcadapter.brands.get(i).getCheckType().equals("")) {
                        UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")请选择考核类型");
                        isWeight = false;
                        break;
                    } else if (tcadapter.brands.get(i).getStartTime().equals("")) {
                        UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")请选择开始时间");
                        isWeight = false;
                        break;
                    } else if (tcadapter.brands.get(i).getEndTime().equals("")) {
                        UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")请选择结束时间");
                        isWeight = false;
                        break;
                    } else if (tcadapter.brands.get(i).getWeight().equals("")) {
                        UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")请输入权重");
                        isWeight = false;
                        break;
                    } else if (!UIUtils.comparetoTime(tcadapter.brands.get(i).getStartTime(), tcadapter.brands.get(i).getEndTime()).equals("true")) {
                        UIUtils.showToast("明细(" + String.valueOf(i + 1) + ")中开始时间大于结束时间");
                        isWeight = false;
                        break;
                    } else {


                        // Rows added on this screen have no checkItemID and send an empty string,
                        // while rows loaded from the record keep their server ID.
                        if (tcadapter.brands.get(i).getCheckItemID() != null) {
                            object.put("checkItemID", tcadapter.brands.get(i).getCheckItemID());
                        } else {
                            object.put("checkItemID", "");
                        }

                        object.put("startDate", tcadapter.brands.get(i).getStartTime());
                        object.put("endDate", tcadapter.brands.get(i).getEndTime());
                        object.put("taskAndTarget", tcadapter.brands.get(i).getTaskAndTarget());
                        object.put("weight", tcadapter.brands.get(i).getWeight());
                        // Weights are summed as decimals and the total must be exactly 100, e.g.
                        // 30, 30 and 40 pass, while 30 and 60 show the toast.
                        wightNum = wightNum.add(tcadapter.brands.get(i).getWeight());
                        object.put("checkType", tcadapter.brands.get(i).getCheckType());
                        // put(i, …) stores each object at its row index, so the array order
                        // matches the displayed order.
                        jsonArray.put(i, object);
                    }
                }


                // The body is built even after a failed check; the isWeight test below discards it
                // without sending.
                JSONObject obj = new JSONObject();
                obj.put("token", SPUtils.getString("token", ""));
                obj.put("targetCheckItemList", jsonArray);
                obj.put("targetCheckID", ID);
                if (!isWeight) {
                    return;
                } else {
                    // compareTo ignores scale while BigDecimal.equals does not, so a total of
                    // 100.0 still passes here.
                    if (wightNum.compareTo(new BigDecimal(100)) != 0) {
                        UIUtils.showToast("考核项权重之和不等于100,请修改");
                    } else {
                        // The loading dialog and the disabled button block a second submit until
                        // onResponse or onError re-enables it.
                        netHelper.postRequest(0, HttpManager.editTargetCheck, obj.toString(), null);
                        mLoadingDialog = new LoadingDialog(TargetApproveFormTargetCheckEdit.this).setMessage("正在提交");
                        mLoadingDialog.show();
                        submit_btn.setEnabled(false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }


    //追加控件
    public class TravelCostViewAdapter extends RecyclerView.Adapter<TravelCostViewAdapter.ViewHolder> {

        /**
         * Used to inflate the row layout.
         */
        private Context context;
        /**
         * Each element backs one displayed row. The watchers and pickers write into it by
         * position, and submitEdit reads it through tcadapter.brands.
         */
        private List<TargetCheckItem> brands;

        /**
         * Starts with one blank row whose string fields are "" and whose weight is zero, so
         * submitEdit's equals("") checks never meet null; checkItemID is left unset.
         */
        public TravelCostViewAdapter(Activity context) {
            this.context = context;
            this.brands = new ArrayList<>();
            TargetCheckItem targetCheckItem = new TargetCheckItem();
            targetCheckItem.setWeight(BigDecimal.ZERO);
            targetCheckItem.setCheckType("");
            targetCheckItem.setStartTime("");
            targetCheckItem.setEndTime("");
            targetCheckItem.setTaskAndTarget("");
            this.brands.add(targetCheckItem);
        }

        /**
         * With a null list, getItemCount reports zero rows.
         */
        public TravelCostViewAdapter(Activity context, List<TargetCheckItem> off) {
            this.context = context;
            this.brands = off;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_targetcheck_detial_add, viewGroup, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {


            // Hides the delete and add controls for every row; the add control may be shown again
            // below for the last row.
            if (isupdata.equals("1")) {
                holder.deleteTv.setVisibility(View.INVISIBLE);
                holder.addTxt.setVisibility(View.INVISIBLE);
            }
            // Fills each field from the row at the holder's adapter position. The weight prints
            // through string concatenation, so the blank row shows "0".
            holder.date1.setText(brands.get(holder.getAdapterPosition()).getTaskAndTarget());
            holder.date2.setText(brands.get(holder.getAdapterPosition()).getCheckType());
            holder.date3.setText(brands.get(holder.getAdapterPosition()).getStartTime());
            holder.date4.setText(brands.get(holder.getAdapterPosition()).getEndTime());
            holder.date5.setText(brands.get(holder.getAdapterPosition()).getWeight() + "");

            // Row labels are 1-based, for example "(3)" for position 2.
            holder.textView3.setText("目标考核项(" + (position + 1) + ")");
            // A fresh blank row is prepared on each bind. Each add triggers notifyDataSetChanged,
            // which rebinds the rows, so every insert uses its own object.
            final TargetCheckItem t = new TargetCheckItem();
            t.setWeight(BigDecimal.ZERO);
            t.setCheckType("");
            t.setStartTime("");
            t.setEndTime("");
            t.setTaskAndTarget("");


            // Only the last row shows the add control and its divider, so new rows are always
            // added from the bottom of the list.
            if (position == brands.size() - 1) {
                //最后一条数据
                holder.addTxt.setVisibility(View.VISIBLE);
                holder.add_view_line.setVisibility(View.VISIBLE);

            } else {
                //隐藏添加按钮
                holder.addTxt.setVisibility(View.GONE);
                holder.add_view_line.setVisibility(View.GONE);
            }


            // Removes the row at the bound position and rebinds every row so labels and positions
            // shift. It also clears isWeight. If this was the last row, the add line and the white
            // background come back.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isWeight = false;
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    if (brands.size() == 0) {
                        common_add_top.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }
                }
            });


            // Inserts the blank row right after this one.
            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    brands.add(holder.getAdapterPosition() + 1, t);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });


            // Copies the task text into the row at the bound position.
            TextWatcher watcherA = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    brands.get(position).setTaskAndTarget(editable.toString());
                }
            };

            // Stores the weight as a BigDecimal; empty text leaves the row's previous weight
            // unchanged.
            TextWatcher watcherB = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!editable.toString().equals("")) {
                        BigDecimal num = new BigDecimal(editable.toString());
                        brands.get(position).setWeight(num);
                    }
                }
            };
            // The watchers are attached through the focus helper, so the setText calls made during
            // binding do not write back into the rows.
            addTextChangedListener(holder.date1, watcherA);
            addTextChangedListener(holder.date5, watcherB);

            // Both date fields close the keyboard and open a day picker. Flag 1 writes the row's
            // start date and flag 2 writes its end date.
            holder.date3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.hideKeyboard(TargetApproveFormTargetCheckEdit.this);
                    showDateSelect(context, holder.date3, position, 1);
                }
            });
            holder.date4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.hideKeyboard(TargetApproveFormTargetCheckEdit.this);
                    showDateSelect(context, holder.date4, position, 2);
                }
            });
            holder.date2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.hideKeyboard(TargetApproveFormTargetCheckEdit.this);
                    // Until request 2 has returned its options, taps on this field do nothing.
                    if (List_CountBean == null) {
                        return;
                    }
                    showSelectDialog(context, getDiaLog(List_CountBean), holder.date2, position);
                }
            });

        }

        /**
         * Replaces the field's focus listener. The watcher is added on gaining focus and removed
         * on losing it, so only typing into the focused field updates the row.
         */
        public void addTextChangedListener(EditText editText, TextWatcher textWatcher) {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        editText.addTextChangedListener(textWatcher);
                    } else {
                        editText.removeTextChangedListener(textWatcher);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return brands == null ? 0 : brands.size();
        }

        /**
         * date1 holds the task text, date2 the check type, date3 the start date, date4 the end
         * date and date5 the weight.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView3;
            private View add_view_line;
            private TextView deleteTv;//删除

            private LinearLayout addTxt;
            private EditText date1, date2, date3, date4, date5, date6, date7, date8, date9, date10, date11, date12;

            public ViewHolder(View itemView) {
                super(itemView);
                add_view_line = (View) itemView.findViewById(R.id.add_view_line);
                textView3 = (TextView) itemView.findViewById(R.id.textView3);
                deleteTv = (TextView) itemView.findViewById(R.id.deleteView);
                addTxt = (LinearLayout) itemView.findViewById(R.id.add_buton);
                date1 = (EditText) itemView.findViewById(R.id.data1);
                date2 = (EditText) itemView.findViewById(R.id.data2);
                date3 = (EditText) itemView.findViewById(R.id.data3);
                date4 = (EditText) itemView.findViewById(R.id.data4);
                date5 = (EditText) itemView.findViewById(R.id.data5);

            }
        }
    }


    public void showSelect(List<?> List) {

        com.dalvoto.manage.util.UIUtils.showSelectDialog(TargetApproveFormTargetCheckEdit.this,
                getDiaLog(List), common_select_three_bottom_right_tv);

    }

    /**
     * Each element must be a CountBean. Each DiaLogBean gets the option's value, as a string, for
     * its key and the option's text for its value.
     */
    private List<DiaLogBean> getDiaLog(List<?> List) {
        List<DiaLogBean> listDia = new ArrayList<>();
        for (int i = 0; i < List.size(); i++) {
            CountBean c = (CountBean) List.get(i);
            DiaLogBean d = new DiaLogBean();
            if (i == List.size()) {
                d.setKey("");
            } else {
                d.setKey(c.getValue() + "");
            }
            d.setValue(c.getText());

            listDia.add(d);
        }
        return listDia;
    }


    /**
     * The picker shows year, month and day only. The chosen date is formatted once and written
     * both into the field and into the row's start date (i == 1) or end date (any other i).
     */
    public void showDateSelect(Context context, final TextView textView, final int position, final int i) {

        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                textView.setText(com.dalvoto.manage.util.UIUtils.getDateNoTime(date));
                if (i == 1) {
                    tcadapter.brands.get(position).setStartTime(com.dalvoto.manage.util.UIUtils.getDateNoTime(date));
                } else {
                    tcadapter.brands.get(position).setEndTime(com.dalvoto.manage.util.UIUtils.getDateNoTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setOutSideCancelable(true)
                .isCenterLabel(false) //是否显示标签
                .build();

        pvTime.show();

    }


    /**
     * Single-level picker over the option texts. Picking one shows its text, stores that text (not
     * the key) as the row's check type, and keeps the key in the field's hint.
     */
    public void showSelectDialog(Context context, final List<DiaLogBean> list, final TextView textView, final int position) {

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
            textView.setText(list.get(options1).getValue());
            tcadapter.brands.get(position).setCheckType(list.get(options1).getValue());
            textView.setHint(list.get(options1).getKey());
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();

        // The picker gets only the display strings, and options1 indexes back into list to recover
        // the key.
        List bigList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            bigList.add(list.get(i).getValue());
        }

        optionsPickerView.setPicker(bigList);
        optionsPickerView.show();

    }


    private ApprovePeopleDialog approvePeopleDialog = null;

    /**
     * Routes replies by request id: 0 is the submit, 1 the employee, 2 the check types, 4 the
     * approvers and 5 the record details. In every case code 103 clears all activities and opens
     * the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        switch (id) {
            case 0:// 提交
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();

                } else if (response.getCode() == 219) {
                    // The reply data is parsed as workflow nodes. The loading dialog stays up and
                    // submit stays disabled until the approver dialog is cancelled or the request
                    // 4 reply closes the screen.
                    node_list = parseList1(response.getData());
                    showProcessDialog();

                } else {
                    UIUtils.showToast(response.getDes());
                    // The button is only re-enabled when a loading dialog exists, which is true
                    // once a submit has been posted.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;


            case 1:
                if (response.getCode() == 200) {
                    Employee empl = response.getDataBean(Employee.class);
                    if (empl.equals(null)) {
                        finish();
                    } else {
                        this.empl = response.getDataBean(Employee.class);
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();

                } else {
                    // Any other code on the employee lookup closes the screen.
                    UIUtils.showToast(response.getDes());
                    finish();

                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // Filled list enables the check-type pickers on every row.
                    List_CountBean = parseList(response.getData());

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
            // Reply to the approver post; unlike request 0, any other code also closes the screen.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();

                } else if (response.getCode() == 219) {
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // With items, the saved rows replace the default adapter and the add line is
                    // hidden. Without items, the add line stays visible. initData1 runs in both
                    // cases.
                    targetCheck = response.getDataBean(TargetCheck.class);
                    if (targetCheck.getItemList() != null && targetCheck.getItemList().size() > 0) {
                        vote_item_add_ll.setVisibility(View.VISIBLE);
                        common_add_top.setVisibility(View.GONE);

                        common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                        // The adapter keeps this very list rather than a copy, so rows added or
                        // deleted in it change targetCheck.getItemList() as well. submitEdit
                        // reads each row's ID from the adapter's rows.
                        tcadapter = new TravelCostViewAdapter(TargetApproveFormTargetCheckEdit.this, targetCheck.getItemList());

                        tcRecyclerView.setAdapter(tcadapter);
                        tcRecyclerView.setLayoutManager(new LinearLayoutManager(TargetApproveFormTargetCheckEdit.this));
                    }
                    initData1();
                } else {
                    // Non-200 replies first go to the base class helper; code 103 then also sends
                    // the user to login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }
                break;
        }

    }


    /**
     * Workflow nodes from a 219 reply; the approver dialog's adapter is built over this list.
     */
    private List<workfolwID> node_list;//流程
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private boolean isDialog = true;

    /**
     * Shows the approver dialog and then fills its list with node_list. On confirm, every node is
     * sent with its chosen user, or an empty appUserId when none was chosen, but at least one node
     * must have a user.
     */
    private void showProcessDialog() {

        approvePeopleDialog = ApprovePeopleDialog.Builder(TargetApproveFormTargetCheckEdit.this)
                .setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", (view) -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, object);
                        }

                        // Sending only proceeds if at least one node has a user ID set by
                        // getEventBus.
                        boolean isUpdata = false;
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                isUpdata = true;
                                break;
                            }
                        }
                        if (isUpdata) {
                            JSONObject obj = new JSONObject();
                            obj.put("token", SPUtils.getString("token", ""));
                            obj.put("workFlowIdList", jsonArray);
                            // Request 4; the approver dialog closes, but the loading dialog stays
                            // up until the reply closes the screen.
                            netHelper.postRequest(4, HttpManager.addappuser, obj.toString(), null);
                            approvePeopleDialog.dismiss();

                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                })
                .setOnCancelClickListener("取消", (view) -> {
                    // Cancelling also ends the submit wait, so the user can edit and submit again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build()
                .shown();
        // The adapter is attached after the dialog is shown, and the confirm handler reads its
        // brands, which getEventBus updates.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();

        adapter = new MyRecyclerViewAdapter(TargetApproveFormTargetCheckEdit.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(TargetApproveFormTargetCheckEdit.this));
    }


    /**
     * Request codes 1 and 2 are handled alike; the result Intent must carry an images extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                pictureFile(data);
                break;
            case 2:
                pictureFile(data);
                break;
        }
    }

    /**
     * Appends each picked image's original path to mAlbumFiles, so repeated picks add up. The grid
     * is refreshed only when at least one image came back.
     */
    private void pictureFile(Intent data) {
        images = (ArrayList<TImage>) data.getSerializableExtra("images");
        for (int i = 0; i < images.size(); i++) {
            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
        }
        if (images.size() > 0) {
            imagesAdapter.notifyDataSetChanged();
        }
        com.dalvoto.manage.util.UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
    }

    /**
     * Any failed request ends the submit wait if a loading dialog exists.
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


    // 解析list
    protected List<workfolwID> parseList1(String response) {
        List<workfolwID> List;
        workfolw List_ = GsonTools.changeGsonToBean(response, workfolw.class);
        List = List_.getList();
        return List;
    }

    /**
     * Turns the reply's data string into a CountBeanList and returns its options.
     */
    protected List<CountBean> parseList(String response) {
        List<CountBean> List;
        CountBeanList List_ = GsonTools.changeGsonToBean(response, CountBeanList.class);
        List = List_.getList();
        return List;
    }


    /**
     * The stored token is read on each call, with an empty default when none is saved.
     */
    public String getUrl2() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.getItemChecktypeList + "?token=" + token;
        return url;
    }


    /**
     * The record ID is appended to the query as it stands, without URL encoding.
     */
    public String getUrl8() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.getTargetCheckDetial + "?token=" + token + "&targetCheckID=" + ID;
        return url;
    }

    public String getUrl1() {
        String token = SPUtils.getString("token", "");
        // The id query parameter is appended with no value.
        String url = HttpManager.GETEMPL_URL + "?token=" + token +
                "&id=";
        return url;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back key is passed on to the base class unless isDialog is false, in which case it is
     * left unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 退出操作
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            return false;
            // 点击返回键后该方法是否处理事件（true：处理；false：不处理。）
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Applies a chosen user to one node row of the approver dialog. adapter and rvRecyclerView are
     * set only by showProcessDialog, so the event must come after that dialog.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            // Only numbers that contain a comma are handled. The text after the first character is
            // the row index, so ",2" selects node row 2.
            if (shareUserEvb.getNumber().contains(",")) {
                String result = shareUserEvb.getNumber().substring(1, shareUserEvb.getNumber().length());
                adapter.brands.get(Integer.parseInt(result)).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(result)).setAppUserName(shareUserEvb.getUserName());
                // Setting the adapter again redraws the rows so the new name shows.
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(TargetApproveFormTargetCheckEdit.this));
            }
        }
    }

}
