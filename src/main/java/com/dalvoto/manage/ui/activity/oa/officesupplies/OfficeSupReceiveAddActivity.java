/*
 * Builds an office-supply receive record, with receiver, time, purpose and rows of supplies and
 * quantities, and posts it as JSON. initView binds the views and registers with EventBus. When
 * BaseApplication.isEditData is set, it also fills the form from the passed detail bean. Picked
 * employees and picked supplies come back as EventBus events, which write into receive_person_tv
 * and into the adapter row named by the event. submitOfficeSupReceiveData checks the form, then
 * sends the record and disables both buttons behind a loading dialog until onResponse or onError.
 * isEditData is a shared static flag, cleared on the back bar, the back key and onDestroy.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBaseInfoListBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupReceiveDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 办公用品领取 -- 新增 / 编辑 (opened from the receive register's add button, and from a receive
 * detail's "编辑" with the detail bean under "officeSupReceiveEditData" and BaseApplication.isEditData
 * set). Saves through save_BG_OfficeSup_Receive, or update_BG_OfficeSup_Receive when editing.
 */
public class OfficeSupReceiveAddActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView receive_person_tv;
    TextView receive_time_tv;
    TextView common_add_title_tv;
    EditText common_add_et;
    LinearLayout common_add_layout;
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    private String token = SPUtils.getString("token", "");
    /**
     * Starts with a null row list, so getItemCount is 0 and a submit before any row exists stops
     * at 请添加办公用品明细; showRows replaces this adapter.
     */
    private MyOfficeSuppliesAdapter officeSuppliesAdapter = new MyOfficeSuppliesAdapter(this, null);
    /**
     * Set only in edit mode; its message ID is sent as id so the server updates that record.
     */
    private OfficeSupReceiveDetailBean officeSupReceiveEditData = null;
    /**
     * Stays null until the first request is sent; enableSubmit treats it as the sign that a submit
     * is under way.
     */
    private Dialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_receive;
    }

    @Override
    protected void initView() {
        left_bar_ll = findViewById(R.id.left_bar_ll);
        title_tv = findViewById(R.id.title_tv);
        receive_person_tv = findViewById(R.id.receive_person_tv);
        receive_time_tv = findViewById(R.id.receive_time_tv);
        common_add_title_tv = findViewById(R.id.common_add_title_tv);
        common_add_et = findViewById(R.id.common_add_et);
        common_add_layout = findViewById(R.id.common_add_layout);
        add_line = findViewById(R.id.add_line);
        vote_item_add_ll = findViewById(R.id.vote_item_add_ll);
        mRecyclerView = findViewById(R.id.taskChild);
        work_plan_feedback_btn = findViewById(R.id.work_plan_feedback_btn);
        work_look_evaluate_btn = findViewById(R.id.work_look_evaluate_btn);
        // Both @Subscribe handlers rely on this registration while the pickers are open; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        left_bar_ll.setOnClickListener(this);
        receive_person_tv.setOnClickListener(this);
        receive_time_tv.setOnClickListener(this);
        common_add_title_tv.setText("用途");
        common_add_et.setHint("请输入用途...");
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        add_line.setOnClickListener(this);
        mRecyclerView.setNestedScrollingEnabled(false);

        // The same flag later chooses the id sent and the update endpoint, so it must not change
        // while this screen is open.
        if (BaseApplication.isEditData) {
            title_tv.setText("办公用品领取编辑");
            // Precondition: in edit mode the intent carries this bean, because its message is read
            // straight away.
            officeSupReceiveEditData = (OfficeSupReceiveDetailBean) getIntent().getSerializableExtra("officeSupReceiveEditData");
            OfficeSupReceiveDetailBean.MessageBean message = officeSupReceiveEditData.getMessage();
            receive_person_tv.setText(message.getEmployeeName());
            // The hint carries the receiver's employee ID, sent as emplID.
            receive_person_tv.setHint(message.getEmplID());
            receive_time_tv.setText(message.getReceiveTime());
            common_add_et.setText(message.getPurpose());
            // With no saved rows, the add line stays visible and the adapter keeps its null list.
            if (officeSupReceiveEditData.getData() != null && officeSupReceiveEditData.getData().size() != 0) {
                showRows(officeSupReceiveEditData.getData());
            }
        } else {
            title_tv.setText("办公用品领取新增");
        }
    }

    /**
     * Hides the add line and the empty prompt and shows the list; null gives an adapter with one
     * blank row, and any other list is edited in place.
     */
    private void showRows(List<OfficeSupReceiveDetailBean.DataBean> rows) {
        vote_item_add_ll.setVisibility(View.VISIBLE);
        add_line.setVisibility(View.GONE);
        common_add_layout.setVisibility(View.GONE);
        officeSuppliesAdapter = rows == null ? new MyOfficeSuppliesAdapter(this) : new MyOfficeSuppliesAdapter(this, rows);
        mRecyclerView.setAdapter(officeSuppliesAdapter);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.receive_person_tv:
                Bundle bundle = new Bundle();
                // Single-select picker over all employees; NUMBER "0" comes back in ShareUserEvb,
                // and getEventBus only accepts events carrying it.
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "0");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.receive_time_tv:
                UIUtils.showDateTimeSelect(this, receive_time_tv);
                break;
            case R.id.work_plan_feedback_btn:
                // 暂存 sends state "0", 提交 sends state "1".
                submitOfficeSupReceiveData("0");
                break;
            case R.id.work_look_evaluate_btn:
                submitOfficeSupReceiveData("1");
                break;
            case R.id.add_line:
                // Starts the list again with a single blank row in a new adapter.
                showRows(null);
                break;
        }
    }

    /**
     * Checks run in order: receiver, time, row count, then each row from the first; the first
     * failure shows a toast and returns without sending anything.
     */
    private void submitOfficeSupReceiveData(String state) {
        if (receive_person_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择领取人");
            return;
        }
        if (receive_time_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择领取时间");
            return;
        }
        // Covers both the null list and the case where every row was deleted.
        if (officeSuppliesAdapter.getItemCount() == 0) {
            UIUtils.showToast("请添加办公用品明细");
            return;
        }
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < officeSuppliesAdapter.brands.size(); i++) {
                OfficeSupReceiveDetailBean.DataBean child = officeSuppliesAdapter.brands.get(i);
                // Example: a second row with no supply picked stops here with 明细(2)请选择办公用品.
                if (child.getName().equals("")) {
                    UIUtils.showToast("明细(" + (i + 1) + ")请选择办公用品");
                    return;
                }
                if (child.getApplyNumber().equals("")) {
                    UIUtils.showToast("明细(" + (i + 1) + ")请输入领取数量");
                    return;
                }
                if (child.getApplyNumber().equals("0")) {
                    UIUtils.showToast("明细(" + (i + 1) + ")领取数量不能为0");
                    return;
                }
                // Both counts are parsed as integers; for example, applyNumber "5" against stock
                // "3" stops here.
                if (Integer.valueOf(child.getApplyNumber()) > Integer.valueOf(child.getNumber())) {
                    UIUtils.showToast("明细(" + (i + 1) + ")领取数量不能大于库存数量");
                    return;
                }
                JSONObject obj = new JSONObject();
                obj.put("officeSupID", child.getOfficeSupID());
                obj.put("applyNumber", child.getApplyNumber());
                // Array index i follows row order, so the server receives the rows as shown.
                array.put(i, obj);
            }
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("token", token);
            // A new record sends an empty id; editing sends the loaded record's ID.
            jsonObj.put("id", BaseApplication.isEditData ? officeSupReceiveEditData.getMessage().getID() : "");
            // The employee ID lives in the hint, set either by the picker event or by the edit
            // prefill.
            jsonObj.put("emplID", receive_person_tv.getHint().toString());
            jsonObj.put("receiveTime", receive_time_tv.getText().toString());
            jsonObj.put("state", state);
            // A blank purpose is sent as a single space; a typed purpose is sent as typed, without
            // trimming.
            jsonObj.put("purpose", TextUtils.isEmpty(common_add_et.getText().toString().trim()) ? " " : common_add_et.getText().toString());
            jsonObj.put("childArray", array);
            if (BaseApplication.isEditData) {
                netHelper.postRequest(1, HttpManager.update_BG_OfficeSup_Receive, jsonObj.toString(), null);
            } else {
                netHelper.postRequest(1, HttpManager.save_BG_OfficeSup_Receive, jsonObj.toString(), null);
            }
            // The dialog and the disabled buttons appear only once the request has gone out, so a
            // failed check leaves the buttons usable.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            work_plan_feedback_btn.setEnabled(false);
            work_look_evaluate_btn.setEnabled(false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        super.onResponse(response, requestId);
        if (requestId == 1) {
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
                // For any other code, the buttons are enabled again so the user can fix the form
                // and resend.
                enableSubmit();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        enableSubmit();
    }

    private void enableSubmit() {
        // Does nothing before the first submit, because the dialog has not been created yet.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            work_plan_feedback_btn.setEnabled(true);
            work_look_evaluate_btn.setEnabled(true);
        }
    }

    protected String getParameter() {
        return null;
    }

    public class MyOfficeSuppliesAdapter extends RecyclerView.Adapter<MyOfficeSuppliesAdapter.ViewHolder> {

        /**
         * Read directly by the outer activity, both in submit and in the supply event handler; in
         * edit mode it is the caller's list itself.
         */
        private List<OfficeSupReceiveDetailBean.DataBean> brands;
        private Context context;

        /** Starts with one blank row. */
        public MyOfficeSuppliesAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            brands.add(blankRow());
        }

        /** Edits the caller's rows in place; a null list gives no rows. */
        public MyOfficeSuppliesAdapter(Activity context, List<OfficeSupReceiveDetailBean.DataBean> rows) {
            this.context = context;
            this.brands = rows;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_office_supplies, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The previous binding's watcher is kept in the tag and removed before setText, so
            // neither filling a recycled holder nor the old watcher writes into another row.
            if (holder.amount_et.getTag() instanceof TextWatcher) {
                holder.amount_et.removeTextChangedListener((TextWatcher) holder.amount_et.getTag());
            }
            OfficeSupReceiveDetailBean.DataBean row = brands.get(position);
            holder.amount_et.setText(row.getApplyNumber());
            holder.dept_name_tv.setText(row.getName());
            holder.number_tv.setText(row.getNumber());
            holder.textView3.setText("办公用品明细 (" + (position + 1) + ")");
            // Only the last row shows the add button.
            holder.addTxt.setVisibility(position == brands.size() - 1 ? View.VISIBLE : View.GONE);

            holder.deleteTv.setOnClickListener(v -> {
                // The position is read at click time, because earlier inserts and removes shift
                // the rows.
                brands.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
                // Once the last row is removed, the add line and the empty prompt show again.
                if (brands.size() == 0) {
                    add_line.setVisibility(View.VISIBLE);
                    common_add_layout.setVisibility(View.VISIBLE);
                }
            });
            holder.addTxt.setOnClickListener(v -> {
                // Inserts right after this row; tapping add on row 3 of 3 inserts at index 3.
                brands.add(holder.getAdapterPosition() + 1, blankRow());
                notifyDataSetChanged();
            });
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the typed quantity into the row that currently sits at this holder's
                    // position, which submit later validates.
                    brands.get(holder.getAdapterPosition()).setApplyNumber(s.toString());
                }
            };
            holder.amount_et.addTextChangedListener(watcher);
            holder.amount_et.setTag(watcher);
            holder.dept_name_tv.setOnClickListener(v -> {
                Bundle bl = new Bundle();
                // The row index comes back from the picker as ListBean.getPosition().
                bl.putString("NUMBER", holder.getAdapterPosition() + "");
                startActivity(SelectOfficeSupBaseInfoListActivity.class, bl);
            });
        }

        @Override
        public int getItemCount() {
            return brands == null ? 0 : brands.size();
        }

        /**
         * Every field starts as an empty string, so the equals checks in submit and in getEventBus
         * never meet null.
         */
        private OfficeSupReceiveDetailBean.DataBean blankRow() {
            OfficeSupReceiveDetailBean.DataBean detail = new OfficeSupReceiveDetailBean.DataBean();
            detail.setOfficeSupID("");
            detail.setName("");
            detail.setApplyNumber("");
            detail.setNumber("");
            return detail;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView3;
            private TextView deleteTv;
            private LinearLayout addTxt;
            private TextView dept_name_tv;
            private TextView number_tv;
            private EditText amount_et;

            public ViewHolder(View itemView) {
                super(itemView);
                textView3 = itemView.findViewById(R.id.textView3);
                deleteTv = itemView.findViewById(R.id.deleteView);
                addTxt = itemView.findViewById(R.id.add_buton);
                dept_name_tv = itemView.findViewById(R.id.dept_name_tv);
                number_tv = itemView.findViewById(R.id.number_tv);
                amount_et = itemView.findViewById(R.id.amount_et);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus handlers and clears the shared edit flag, so the next opening
        // starts as a new entry.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /** An item picked in SelectOfficeSupBaseInfoListActivity for the row it names. */
    @Subscribe
    public void getEventBus(OfficeSupBaseInfoListBean.ListBean officeSupBaseInfoList) {
        // Checks every row, including the target row, so picking the same supply twice anywhere
        // shows the duplicate toast.
        for (OfficeSupReceiveDetailBean.DataBean row : officeSuppliesAdapter.brands) {
            if (row.getOfficeSupID().equals(officeSupBaseInfoList.getID())) {
                UIUtils.showToast("不能添加重复的办公用品");
                return;
            }
        }
        // The echoed position string is parsed back into a row index; the supply's id, name and
        // stock are written into that row.
        OfficeSupReceiveDetailBean.DataBean row = officeSuppliesAdapter.brands.get(Integer.parseInt(officeSupBaseInfoList.getPosition()));
        row.setOfficeSupID(officeSupBaseInfoList.getID());
        row.setName(officeSupBaseInfoList.getName());
        row.setNumber(officeSupBaseInfoList.getNumber());
        officeSuppliesAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Only accepts events that carry a name and the NUMBER "0" this screen passed to the
        // picker.
        if (shareUserEvb.getUserName() != null && shareUserEvb.getNumber().equals("0")) {
            receive_person_tv.setText(shareUserEvb.getUserName());
            receive_person_tv.setHint(shareUserEvb.getUserId());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the edit flag, just as the back bar does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
