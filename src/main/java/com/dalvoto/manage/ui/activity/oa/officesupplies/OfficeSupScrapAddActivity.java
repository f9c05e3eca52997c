/*
 * Screen for creating or editing an office supplies scrap record: a scrap time, an explanation and
 * a list of item rows, each with a chosen supply and an applied number. initView reads the global
 * BaseApplication.isEditData flag; in edit mode it fills the fields from a serialized detail bean
 * in the intent, otherwise the row list stays hidden until add_line is tapped. The adapter's
 * brands list is the shared state. Row EditText watchers write numbers into it, and the EventBus
 * handler writes the supply chosen on the selection screen into the row whose index was sent there
 * as NUMBER. submitOfficeSupBorrowData reads that list to build the JSON body and posts it as
 * request 1. onResponse then closes the screen, sends the user to login, or re-enables the
 * buttons.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBaseInfoListBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupScrapDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：办公用品报废 新增/编辑
 */
public class OfficeSupScrapAddActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.scrap_time_tv)
    TextView scrap_time_tv; //报废时间

    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;

    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout; //公共的include(报废说明)

    @BindView(R.id.add_line)
    LinearLayout add_line; //新增一行,点击时使用

    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;

    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;

    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn; //存草

    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn; //提交审核

    private int position;

    private String ID = "";
    /**
     * Read once when the activity object is constructed and sent as the token field of every
     * submit.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Scratch reference to the row being checked in the submit loop.
     */
    private OfficeSupScrapDetailBean.DataBean officeSupReceiveChild;
    /**
     * Starts with a null list, so getItemCount is 0 and submit reports that no rows were added
     * until add_line or edit data replaces this adapter.
     */
    private MyOfficeSuppliesAdapter officeSuppliesAdapter = new MyOfficeSuppliesAdapter(OfficeSupScrapAddActivity.this, null);
    /**
     * Set only in edit mode; submit takes the record id from its message.
     */
    private OfficeSupScrapDetailBean officeSupScrapEditData = null;



    @Override
    protected void initView() {
        // Views are bound and EventBus registration is made first, before any listener or field is
        // touched; onDestroy undoes the registration.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        left_bar_ll.setOnClickListener(this);
        scrap_time_tv.setOnClickListener(this);
        common_add_title_tv.setText("报废说明");
        common_add_et.setHint("请输入报废说明...");
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        // Zero top and bottom spacing for the rows.
        HashMap<String, Integer> intmap = new HashMap<>();
        intmap.put("top_decoration", 0);
        intmap.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(intmap));
        mRecyclerView.setNestedScrollingEnabled(false);

        add_line.setOnClickListener(this);
        // Global flag set before this screen opens. Back, the back key and onDestroy clear it, so
        // the next screen opened starts in add mode.
        if (BaseApplication.isEditData) { //编辑修改
            title_tv.setText("办公用品报废编辑");
            // The extra must hold an OfficeSupScrapDetailBean; its message supplies the time and
            // explanation shown below.
            officeSupScrapEditData = (OfficeSupScrapDetailBean) getIntent().getSerializableExtra("officeSupScrapEditData");
            scrap_time_tv.setText(officeSupScrapEditData.getMessage().getScrapTime());
            common_add_et.setText(officeSupScrapEditData.getMessage().getExplain());
            // With existing rows the list is shown and the add_line placeholder hidden; with none
            // the screen looks like a fresh add, and add_line later starts a one-row list.
            if (officeSupScrapEditData.getData().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                add_line.setVisibility(View.GONE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                // The adapter is built on the bean's data list, so the submit loop reads the rows
                // loaded here.
                officeSuppliesAdapter = new MyOfficeSuppliesAdapter(this, officeSupScrapEditData.getData());
                mRecyclerView.setAdapter(officeSuppliesAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            } else {
                add_line.setVisibility(View.VISIBLE);
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                vote_item_add_ll.setVisibility(View.GONE);
            }

        } else {
            title_tv.setText("办公用品报废新增");
        }

    }

    @Override
    public void onClick(View v) {
        // Taps are routed by view id; each listener set in initView lands here.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The edit flag is cleared before closing, the same as the back key does.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.scrap_time_tv:
                // scrap_time_tv is handed to the picker; submit takes the time from this view's
                // text, so an empty text blocks submission.
                UIUtils.showDateTimeSelect(this, scrap_time_tv);
                break;
            case R.id.add_line:
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // Replaces any current adapter with one holding a single blank row, dropping rows
                // already in the list.
                officeSuppliesAdapter = new MyOfficeSuppliesAdapter(this);
                mRecyclerView.setAdapter(officeSuppliesAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.GONE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case R.id.work_plan_feedback_btn://存草
                // Both buttons run the same checks and request; only the state value differs.
                submitOfficeSupBorrowData("0");
                break;
            case R.id.work_look_evaluate_btn://提交
                submitOfficeSupBorrowData("1");
                break;
        }

    }


    /**
     * 提交或存草的方法
     *
     * @param state 0存草  1提交
     */
    private void submitOfficeSupBorrowData(String state) {
        // Builds the request body, checks the form and every row, then posts to the save or update
        // endpoint chosen by the edit flag.
        JSONObject jsonObject;
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObjects;
        // Stays true only when at least one row exists and every row passes; the first failing row
        // shows a toast with its 1-based index and stops the loop.
        Boolean aBoolean = true;
        try {
            // An empty time returns before any JSON is built or any row is checked.
            if (scrap_time_tv.getText().toString().equals("")) {
                UIUtils.showToast("请选择报废时间");
                return;
            }
            jsonObject = new JSONObject();
            jsonObject.put("token", token);
            // New records send an empty id; edits send the id of the record being edited.
            jsonObject.put("id", BaseApplication.isEditData ? officeSupScrapEditData.getMessage().getID() : "");
            jsonObject.put("scrapTime", scrap_time_tv.getText().toString());
            jsonObject.put("state", state);
            // A blank or whitespace-only explanation is sent as a single space; any other text is
            // sent untrimmed.
            jsonObject.put("explain", TextUtils.isEmpty(common_add_et.getText().toString().trim()) ? " " : common_add_et.getText().toString());
            if (officeSuppliesAdapter.getItemCount() != 0) {
                for (int i = 0; i < officeSuppliesAdapter.brands.size(); i++) {
                    jsonObjects = new JSONObject();
                    officeSupReceiveChild = officeSuppliesAdapter.brands.get(i);
                    // Per-row checks run in this order: supply chosen, number entered, number not
                    // "0", number within stock. Example: a second row with no supply shows
                    // 明细(2)请选择办公用品.
                    if (officeSupReceiveChild.getName().equals("")) {
                        aBoolean = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择办公用品");
                        break;
                    }
                    if (officeSupReceiveChild.getApplyNumber().equals("")) {
                        aBoolean = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请输入申请数量");
                        break;
                    }
                    if (officeSupReceiveChild.getApplyNumber().equals("0")) {
                        aBoolean = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")申请数量不能为0");
                        break;
                    }

                    // Both values are parsed as integers. A row passes only when the applied
                    // number does not exceed the stock number, e.g. stock 5 accepts 1 to 5.
                    if (Integer.valueOf(officeSupReceiveChild.getApplyNumber()) > Integer.valueOf(officeSupReceiveChild.getNumber())) {
                        aBoolean = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")申请数量不能大于库存数量");
                        break;
                    }

                    // Only the supply id and applied number are sent; name and stock number serve
                    // display and the checks above.
                    jsonObjects.put("officeSupID", officeSupReceiveChild.getOfficeSupID());
                    jsonObjects.put("applyNumber", officeSupReceiveChild.getApplyNumber());

                    // Each row is put at its own index, so the array keeps the list order.
                    jsonArray.put(i, jsonObjects);
                }
            } else {
                aBoolean = false;
                UIUtils.showToast("请添加办公用品明细");
            }

            if (aBoolean) {
                // childArray and the request are added only after all rows pass, so a failed check
                // sends nothing.
                jsonObject.put("childArray", jsonArray);
                if (BaseApplication.isEditData) {
                    // Both endpoints use NetCode 1, which onResponse and onError handle.
                    netHelper.postRequest(1, HttpManager.update_BG_OfficeSup_Scrap, jsonObject.toString(), null);
                } else {
                    netHelper.postRequest(1, HttpManager.save_BG_OfficeSup_Scrap, jsonObject.toString(), null);
                }

                // The loading dialog and disabled buttons block a second submit until onResponse
                // or onError restores them or the screen closes.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                work_plan_feedback_btn.setEnabled(false);
                work_look_evaluate_btn.setEnabled(false);
            }
        } catch (JSONException e) {
            // Only JSONException from building the body is caught; it is logged and no request is
            // made.
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to NetCode 1, the submit request. Code 200 shows the server message and closes
     * the screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int NetCode) {
        super.onResponse(response, NetCode);
        if (NetCode == 1) {
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                // Code 103 closes every activity tracked by ActivityCollector, opens login, then
                // finishes this screen too.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();

            } else {
                UIUtils.showToast(response.getDes());
                // Buttons come back only when a dialog exists, which is after a submit created
                // one.
                if (null != mLoadingDialog) {
                    mLoadingDialog.dismiss();
                    work_plan_feedback_btn.setEnabled(true);
                    work_look_evaluate_btn.setEnabled(true);
                }
            }
        }
    }

    /**
     * Created by submit; null until the first submit.
     */
    private Dialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_scrap;
    }

    /**
     * 办公用品明细适配器
     */
    public class MyOfficeSuppliesAdapter extends RecyclerView.Adapter<MyOfficeSuppliesAdapter.ViewHolder> {

        /**
         * One DataBean per row, read by the submit loop and written by row watchers and the
         * EventBus handler. It can be null when the adapter was built with a null list.
         */
        private List<OfficeSupScrapDetailBean.DataBean> brands;

        private Context context;

        /**
         * Caches the views of one item_office_supplies row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private View add_view_line;
            private TextView textView3; //明细数
            private TextView deleteTv; //垃圾桶
            private LinearLayout addTxt; //btn 添加

            private TextView dept_name_tv;
            private TextView number_tv;
            private EditText amount_et; //申请数量


            public ViewHolder(View v) {
                super(v);
                add_view_line = v.findViewById(R.id.add_view_line);
                textView3 = (TextView) v.findViewById(R.id.textView3);
                deleteTv = (TextView) v.findViewById(R.id.deleteView);
                addTxt = (LinearLayout) v.findViewById(R.id.add_buton);

                dept_name_tv = (TextView) v.findViewById(R.id.dept_name_tv);
                number_tv = (TextView) v.findViewById(R.id.number_tv);
                amount_et = (EditText) v.findViewById(R.id.amount_et);
            }
        }

        //初始化
        public MyOfficeSuppliesAdapter(Activity activity) {
            // Starts with one blank row whose fields are all empty strings, so the submit checks
            // on name and applied number see "" rather than null.
            this.context = activity;
            brands = new ArrayList<>();
            OfficeSupScrapDetailBean.DataBean dataBean = new OfficeSupScrapDetailBean.DataBean();
            dataBean.setOfficeSupID("");
            dataBean.setName("");
            dataBean.setApplyNumber("");
            dataBean.setNumber("");
            brands.add(dataBean);
        }

        //初始化数据
        public MyOfficeSuppliesAdapter(Activity activity, List<OfficeSupScrapDetailBean.DataBean> brands) {
            // Uses the given list as row data; a null list counts as zero rows.
            this.context = activity;
            this.brands = brands;
        }

        @Override
        public MyOfficeSuppliesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching; the RecyclerView adds the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_office_supplies, parent, false);
            return new MyOfficeSuppliesAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyOfficeSuppliesAdapter.ViewHolder holder, int position) {
            // A recycled holder still carries the watcher of its previous row in its tag. Removing
            // it first stops setText below from writing this row's number into that old row, and
            // stops watchers from piling up.
            if (holder.amount_et.getTag() instanceof TextWatcher) {
                holder.amount_et.removeTextChangedListener((TextWatcher) holder.amount_et.getTag());
            }
            // Values are read at getAdapterPosition, the holder's current index in the list.
            holder.amount_et.setText(brands.get(holder.getAdapterPosition()).getApplyNumber());
            holder.dept_name_tv.setText(brands.get(holder.getAdapterPosition()).getName());
            holder.number_tv.setText(brands.get(holder.getAdapterPosition()).getNumber());

            // New blank row made on each binding; the add button inserts this one below the
            // current row.
            final OfficeSupScrapDetailBean.DataBean lisChild = new OfficeSupScrapDetailBean.DataBean();
            lisChild.setOfficeSupID("");
            lisChild.setName("");
            lisChild.setApplyNumber("");
            lisChild.setNumber("");

            // Labels are 1-based, e.g. position 0 shows 办公用品明细 (1).
            holder.textView3.setText("办公用品明细 (" + (position + 1) + ")");
            // Only the last row shows the add button and its divider line.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
                holder.add_view_line.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
                holder.add_view_line.setVisibility(View.GONE);
            }

            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row at the position this binding was made for, then redraws all
                    // rows so labels and the last-row add button update.
                    brands.remove(position);
                    notifyItemRemoved(position);
                    MyOfficeSuppliesAdapter.this.notifyDataSetChanged();
                    // When the list becomes empty, the add_line placeholder and white background
                    // come back.
                    if (brands.size() == 0) {
                        add_line.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }
                }
            });

            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts the blank row right after this one, e.g. add on the first row (index
                    // 0) puts the new row at index 1; the full refresh then relabels every row.
                    brands.add(holder.getAdapterPosition() + 1, lisChild);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    MyOfficeSuppliesAdapter.this.notifyDataSetChanged();
                }
            });

            TextWatcher monthWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit stores the text in the row at the holder's current index, so
                    // submit sees what was typed.
                    brands.get(holder.getAdapterPosition()).setApplyNumber(s.toString());
                }
            };
            holder.amount_et.addTextChangedListener(monthWatcher);
            // The tag keeps the watcher so the next binding of this holder can remove it.
            holder.amount_et.setTag(monthWatcher);


            holder.dept_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The row index is sent as a string under NUMBER; getEventBus parses an
                    // event's position back into a row index.
                    bundle.putString("NUMBER", holder.getAdapterPosition() + "");
                    startActivity(SelectOfficeSupBaseInfoListActivity.class, bundle);
                }
            });


        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, which submit treats as no rows added.
            return brands == null ? 0 : brands.size();
        }

    }

    protected List<?> parseList(String result) {
        // Parses the JSON string with GsonTools into a CountBeanList and returns its list.
        return GsonTools.changeGsonToBean(result, CountBeanList.class).getList();
    }

    protected List<workfolwID> parseList1(String result) {
        // Same as parseList, but through workfolw to a list of workfolwID.
        return GsonTools.changeGsonToBean(result, workfolw.class).getList();
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Called on a network failure; if a submit dialog exists, it is dismissed and both buttons are
     * enabled again.
     */
    @Override
    protected void onError(Call call, Exception e, int NetCode) {
        super.onError(call, e, NetCode);
        Log.e("FeedbackWorkPlan", "失败！");
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
            work_plan_feedback_btn.setEnabled(true);
            work_look_evaluate_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no event reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    //数据更新
    @Subscribe
    public void getEventBus(OfficeSupBaseInfoListBean.ListBean listBean1) {
        // Writes the chosen supply's id, name and stock number into the row whose index is the
        // event's position, e.g. position "1" updates the second row; the applied number keeps
        // what was typed. A position outside the list throws here.
        officeSuppliesAdapter.brands.get(Integer.parseInt(listBean1.getPosition())).setOfficeSupID(listBean1.getID());
        officeSuppliesAdapter.brands.get(Integer.parseInt(listBean1.getPosition())).setName(listBean1.getName());
        officeSuppliesAdapter.brands.get(Integer.parseInt(listBean1.getPosition())).setNumber(listBean1.getNumber());
        // Setting the adapter again redraws all rows so the new name and stock number show.
        mRecyclerView.setAdapter(officeSuppliesAdapter);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        position = Integer.parseInt(listBean1.getPosition());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the edit flag before the default handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
