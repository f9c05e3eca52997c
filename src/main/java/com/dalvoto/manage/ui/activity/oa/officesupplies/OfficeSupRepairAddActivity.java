/*
 * Adds or edits an office-supplies repair record. initView binds the views and registers on
 * EventBus. When the static BaseApplication.isEditData flag is set, it fills the form from a
 * serialized OfficeSupRepairDetailBean in the intent. The department, the repairer and each row's
 * supply item are picked in other activities, and their results return as EventBus events to the
 * getEventBus overloads; the picked IDs are stored as the TextViews' hint text. Both buttons call
 * submitOfficeSupBorrowData with a different state, which validates the form, posts JSON as
 * request 1, and leaves the outcome to onResponse or onError.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBaseInfoListBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupRepairDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMoreDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *办公用品维修新增
 */

public class OfficeSupRepairAddActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.repair_dept_tv)
    TextView repair_dept_tv;
    @BindView(R.id.repair_person_tv)
    TextView repair_person_tv;
    @BindView(R.id.repair_time_tv)
    TextView repair_time_tv;
    @BindView(R.id.complate_repair_time_tv)
    TextView complate_repair_time_tv;
    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.required_tv)
    TextView required_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    /**
     * Created on the first submit that passes validation; until then it is null, which is why both
     * result handlers check it before re-enabling the buttons.
     */
    private Dialog mLoadingDialog;
    private String ID = "";
    private int position;
    /**
     * Read once when the activity object is constructed and sent as "token" in every submit body.
     */
    private String token = SPUtils.getString("token","");
    /**
     * Starts over a null list, so getItemCount is 0 and submitting shows the add-details toast
     * until add_line or edit data installs a real adapter.
     */
    private MyOfficeSuppliesAdapter officeSuppliesAdapter = new MyOfficeSuppliesAdapter(this,null);
    /**
     * Scratch reference reassigned for each row inside the submit loop.
     */
    private OfficeSupRepairDetailBean.DataBean officeSupRepairChild;
    /**
     * Set only in edit mode; submit reads its message ID to fill "id".
     */
    private OfficeSupRepairDetailBean officeSupRepairEditData = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_repair_add;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Must run before any listener setup, because every @BindView field is null until this
        // call.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; while registered, the three @Subscribe handlers
        // receive picker results.
        EventBus.getDefault().register(this);
        left_bar_ll.setOnClickListener(this);
        repair_dept_tv.setOnClickListener(this);
        repair_person_tv.setOnClickListener(this);
        repair_time_tv.setOnClickListener(this);
        complate_repair_time_tv.setOnClickListener(this);

        common_add_title_tv.setText("维修原因");
        common_add_et.setHint("请输入维修原因...");
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        // The keys tell RecyclerViewSpacesItemDecoration to use zero top and bottom spacing
        // between detail rows.
        Map<String,Integer> decorationMap = new HashMap<String, Integer>();
        decorationMap.put("top_decoration",0);   //上下间隔像素
        decorationMap.put("bottom_decoration",0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationMap));
        // The list scrolls with the surrounding page instead of handling nested scroll itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        add_line.setOnClickListener(this);

        if(BaseApplication.isEditData){
            title_tv.setText("办公用品维修编辑");
            officeSupRepairEditData = (OfficeSupRepairDetailBean) getIntent().getSerializableExtra("officeSupRepairEditData");
            repair_dept_tv.setText(officeSupRepairEditData.getMessage().getDepartName());
            // The hint carries the department ID, not display text; since text is also set the
            // hint is never shown, and submit reads it back as departID.
            repair_dept_tv.setHint(officeSupRepairEditData.getMessage().getDepartID());
            repair_person_tv.setText(officeSupRepairEditData.getMessage().getEmployeeName());
            // The same ID-in-hint convention: submit sends this value as directorID.
            repair_person_tv.setHint(officeSupRepairEditData.getMessage().getDirectorID());
            repair_time_tv.setText(officeSupRepairEditData.getMessage().getRepairTime());
            complate_repair_time_tv.setText(officeSupRepairEditData.getMessage().getComplateRepairTime());
            common_add_et.setText(officeSupRepairEditData.getMessage().getRepairReason());

            // With no saved rows, only the add_line entry shows; otherwise the list container is
            // shown and add_line is hidden.
            if(officeSupRepairEditData.getData().size()==0){
                add_line.setVisibility(View.VISIBLE);
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                vote_item_add_ll.setVisibility(View.GONE);
            }else{
                vote_item_add_ll.setVisibility(View.VISIBLE);
                add_line.setVisibility(View.GONE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                // The adapter wraps the bean's own list, so quantities typed, rows added and
                // supplies picked all write straight into officeSupRepairEditData's data.
                officeSuppliesAdapter = new MyOfficeSuppliesAdapter(this,officeSupRepairEditData.getData());
                mRecyclerView.setAdapter(officeSuppliesAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            }
        }else{
            title_tv.setText("办公用品维修新增");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                // The edit flag is static and outlives this screen. It is cleared on back, on the
                // back key and in onDestroy; otherwise the next opening would start in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.repair_dept_tv://维修部门
                // NUMBER "0" tags this pick; the DeptEvb handler accepts only events carrying
                // number "0" and type "1".
                Bundle bundle1 = new Bundle();
                bundle1.putString("role", "all");
                bundle1.putString("NUMBER", "0");
                startActivity(SelectMoreDeptListActivity.class,bundle1);
                break;
            case R.id.repair_person_tv://维修人
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                bundle2.putBoolean("isMulitSelect",false);
                bundle2.putString("NUMBER", "0");
                // The ShareUserEvb handler accepts only events whose number is "0", matching the
                // tag sent here.
                bundle2.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class,bundle2);
                break;
            case R.id.repair_time_tv://维修时间
                // The picker writes its result into the TextView, and submit requires it to be
                // non-empty.
                UIUtils.showDateTimeSelect(OfficeSupRepairAddActivity.this, repair_time_tv);
                break;
            case R.id.complate_repair_time_tv://预计维修完成时间
                UIUtils.showDateTimeSelect(OfficeSupRepairAddActivity.this, complate_repair_time_tv);
                break;
            case R.id.add_line:
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // The one-argument constructor seeds one blank row, so the first tap shows one
                // empty detail; any earlier adapter is replaced.
                officeSuppliesAdapter = new MyOfficeSuppliesAdapter(this);
                mRecyclerView.setAdapter(officeSuppliesAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.GONE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case R.id.work_plan_feedback_btn:
                // The two buttons differ only in the state value sent: "0" here, "1" for the
                // other.
                submitOfficeSupBorrowData("0");
                break;
            case R.id.work_look_evaluate_btn:
                submitOfficeSupBorrowData("1");
                break;
            default:
                break;
        }
    }

    /**
     * Checks department, repairer, repair time and completion time in that order; the first empty
     * one shows its own toast and nothing is sent. Each detail row must then have a supply name
     * and a quantity that is not empty, not "0" and not above the row's stock. The first failing
     * row shows a toast with its 1-based index and stops the loop. Example: with two rows where
     * row 2 has quantity "5" and stock "3", the toast names row (2) and no request is made.
     */
    private void submitOfficeSupBorrowData(String state){
        try {
            Boolean isOk = true;
            if (!repair_dept_tv.getText().toString().equals("")) {
                if (!repair_person_tv.getText().toString().equals("")) {
                    if (!repair_time_tv.getText().toString().equals("")) {
                        if ((!complate_repair_time_tv.getText().toString().equals(""))) {
                            JSONArray officeSupArray = new JSONArray();
                            JSONObject object = new JSONObject();
                            object.put("token", token );
                            // An empty id means a new record. In edit mode the existing ID is
                            // sent, and the same flag chooses the update endpoint below.
                            object.put("id", BaseApplication.isEditData ?  officeSupRepairEditData.getMessage().getID() : "");
                            // Reads the ID stored in the hint by the picker handler or by
                            // edit-mode loading.
                            object.put("departID", repair_dept_tv.getHint().toString());
                            object.put("directorID", repair_person_tv.getHint().toString());
                            object.put("repairTime", repair_time_tv.getText().toString());
                            object.put("complateRepairTime",complate_repair_time_tv.getText().toString());
                            object.put("state", state);
                            // A blank or whitespace-only reason is sent as a single space; any
                            // other text is sent untrimmed.
                            object.put("repairReason", TextUtils.isEmpty(common_add_et.getText().toString().trim()) ? " " : common_add_et.getText().toString());
                            if(officeSuppliesAdapter.getItemCount()!=0){
                                for (int i = 0;i<officeSuppliesAdapter.brands.size();i++){
                                    JSONObject itemAttachObject = new JSONObject();
                                    officeSupRepairChild = (OfficeSupRepairDetailBean.DataBean) officeSuppliesAdapter.brands.get(i);
                                    if(!officeSupRepairChild.getName().equals("")){
                                        if(!officeSupRepairChild.getApplyNumber().equals("")){
                                            if(!officeSupRepairChild.getApplyNumber().equals("0")){
                                                // Quantities are strings compared as integers:
                                                // applyNumber "3" with stock "5" passes, but "6"
                                                // fails.
                                                if(Integer.valueOf(officeSupRepairChild.getApplyNumber()) <= Integer.valueOf(officeSupRepairChild.getNumber())){
                                                    itemAttachObject.put("officeSupID",officeSupRepairChild.getOfficeSupID());
                                                    itemAttachObject.put("applyNumber",officeSupRepairChild.getApplyNumber());
                                                    // Written at index i; because the loop stops at the
                                                    // first failure, a sent array has all rows in order
                                                    // with no gaps.
                                                    officeSupArray.put(i, itemAttachObject);
                                                }else{
                                                    isOk = false;
                                                    UIUtils.showToast("明细(" + (i+1) + ")申请数量不能大于库存数量");
                                                    break;
                                                }
                                            }else{
                                                isOk = false;
                                                UIUtils.showToast("明细(" + (i+1) + ")申请数量不能为0");
                                                break;
                                            }

                                        }else{
                                            isOk = false;
                                            UIUtils.showToast("明细(" + (i+1) + ")请输入申请数量");
                                            break;
                                        }

                                    }else{
                                        isOk = false;
                                        UIUtils.showToast("明细(" + (i+1) + ")请选择办公用品");
                                        break;
                                    }
                                }
                            }else{
                                isOk = false;
                                UIUtils.showToast("请添加办公用品明细");
                            }
                            // Reached with isOk still true only when every row passed.
                            if (isOk) {
                                object.put("childArray", officeSupArray);
                                if(BaseApplication.isEditData){
                                    // Both endpoints use request code 1, which onResponse handles
                                    // in case 1.
                                    netHelper.postRequest(1,HttpManager.update_BG_OfficeSup_Repair,object.toString(),null);
                                }else{
                                    netHelper.postRequest(1,HttpManager.save_BG_OfficeSup_Repair,object.toString(),null);
                                }

                                // The buttons stay disabled until onResponse reports a code other
                                // than 200 or 103, or onError fires; this blocks duplicate
                                // submits.
                                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                mLoadingDialog.show();
                                work_plan_feedback_btn.setEnabled(false);
                                work_look_evaluate_btn.setEnabled(false);
                            }
                        } else {
                            UIUtils.showToast("请选择预计维修完成时间");
                        }
                    } else {
                        UIUtils.showToast("请选择维修时间");
                    }
                } else {
                    UIUtils.showToast("请选择维修人");
                }
            } else {
                UIUtils.showToast("请选择维修部门");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void  onResponse(BaseResponse response, int idx){
        super.onResponse(response, idx);
        switch (idx) {
            case 1:
                // 200 shows the server message and closes the screen. 103 calls
                // ActivityCollector.onDestroyAll, opens LoginActivity and closes this screen. Any
                // other code shows the message and re-enables the buttons so the user can retry.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    if(mLoadingDialog!=null){
                        mLoadingDialog.dismiss();
                        work_plan_feedback_btn.setEnabled(true);
                        work_look_evaluate_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * Gson turns the message into a workfolw and returns its list.
     */
    protected List<workfolwID> parseList1(String message) {
        workfolw participants = GsonTools.changeGsonToBean(message, workfolw.class);
        return participants.getList();
    }

    /**
     * Gson turns the message into a CountBeanList and returns its list.
     */
    protected List<?> parseList(String message) {
        CountBeanList countBeanList = GsonTools.changeGsonToBean(message, CountBeanList.class);
        return countBeanList.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int req) {
        super.onError(call, e, req);
        Log.e("FeedbackWorkPlan","失败！");
        // Same recovery as the failure branch in onResponse: dismiss the dialog and allow another
        // submit.
        if(mLoadingDialog!=null){
            mLoadingDialog.dismiss();
            work_plan_feedback_btn.setEnabled(true);
            work_look_evaluate_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the static flag here covers exits that skip the back button and back key.
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(OfficeSupBaseInfoListBean.ListBean officeSupBaseInfoList) {
        // The event's position is the row index the adapter sent as "NUMBER" when the row's supply
        // field was tapped. The ID, name and stock number are copied into that row, and then the
        // adapter is set again to redraw.
        officeSuppliesAdapter.brands.get(Integer.parseInt(officeSupBaseInfoList.getPosition())).setOfficeSupID(officeSupBaseInfoList.getID());
        officeSuppliesAdapter.brands.get(Integer.parseInt(officeSupBaseInfoList.getPosition())).setName(officeSupBaseInfoList.getName());
        officeSuppliesAdapter.brands.get(Integer.parseInt(officeSupBaseInfoList.getPosition())).setNumber(officeSupBaseInfoList.getNumber());
        mRecyclerView.setAdapter(officeSuppliesAdapter);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        position = Integer.parseInt(officeSupBaseInfoList.getPosition());
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Applies only to picks tagged type "1" and number "0", as sent by the department click.
        if(deptEvb.getType().equals("1") && deptEvb.getNumber().equals("0")){
            repair_dept_tv.setText(deptEvb.getDeptName());
            repair_dept_tv.setHint(deptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // A null userName means no person was chosen, so the field keeps its current value.
        if(shareUserEvb.getUserName() != null && shareUserEvb.getNumber().equals("0")){
            repair_person_tv.setText(shareUserEvb.getUserName());
            repair_person_tv.setHint(shareUserEvb.getUserId());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the edit flag before the default handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows one card per detail row, backed by brands, and writes quantity edits back into those
     * beans.
     */
    public class MyOfficeSuppliesAdapter extends RecyclerView.Adapter<MyOfficeSuppliesAdapter.ViewHolder> {

        private Context context;
        private List<OfficeSupRepairDetailBean.DataBean> brands;
        /**
         * Seeds a single row with every field empty, including stock number.
         */
        public MyOfficeSuppliesAdapter(Activity context){
            super();
            this.context = context;
            this.brands = new ArrayList<>();
            OfficeSupRepairDetailBean.DataBean child = new OfficeSupRepairDetailBean.DataBean();
            child.setOfficeSupID("");
            child.setName("");
            child.setApplyNumber("");
            child.setNumber("");
            this.brands.add(child);
        }

        /**
         * Keeps the caller's list itself, not a copy, so changes show in the caller's data.
         */
        public MyOfficeSuppliesAdapter(Activity context,List<OfficeSupRepairDetailBean.DataBean> myOffSup){
            super();
            this.context = context;
            this.brands = myOffSup;
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_office_supplies, parent, false);
            return new MyOfficeSuppliesAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            // A recycled holder still carries the watcher from its previous row. Removing it
            // before setText stops that setText from overwriting the old row's quantity. The
            // watcher is kept in the view tag so it can be found here.
            if (holder.amount_et.getTag() instanceof TextWatcher) {
                holder.amount_et.removeTextChangedListener(((TextWatcher) holder.amount_et.getTag()));
            }
            holder.amount_et.setText(brands.get(holder.getAdapterPosition()).getApplyNumber());
            holder.dept_name_tv.setText(brands.get(holder.getAdapterPosition()).getName());
            holder.number_tv.setText(brands.get(holder.getAdapterPosition()).getNumber());

            // A new blank bean for each bind; it is what this row's add button inserts.
            final OfficeSupRepairDetailBean.DataBean child = new OfficeSupRepairDetailBean.DataBean();
            child.setOfficeSupID("");
            child.setName("");
            child.setApplyNumber("");

            holder.textView3.setText("办公用品明细 (" + (position + 1) + ")");
            // Only the last row shows the add button and its line, so new rows are added at the
            // end.
            if(position == (brands.size() - 1)){
                holder.addTxt.setVisibility(View.VISIBLE);
                holder.add_view_line.setVisibility(View.VISIBLE);
            }else{
                holder.addTxt.setVisibility(View.GONE);
                holder.add_view_line.setVisibility(View.GONE);
            }
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position this view was bound at; when the list becomes empty,
                    // the add_line entry and white background come back.
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    if(brands.size()==0){
                        add_line.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }
                }
            });

            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts the blank bean right after this row, then redraws the whole list.
                    brands.add(holder.getAdapterPosition() + 1,child);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Saves what the user types into the row at the holder's current position, so
                    // the submit loop sees it without reading any views.
                    brands.get(holder.getAdapterPosition()).setApplyNumber(s.toString());
                }
            };
            holder.amount_et.addTextChangedListener(textWatcher);
            holder.amount_et.setTag(textWatcher);

            holder.dept_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The row index goes out as "NUMBER" and comes back as the position of the
                    // supply event.
                    bundle.putString("NUMBER",holder.getAdapterPosition() + "");
                    startActivity(SelectOfficeSupBaseInfoListActivity.class,bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, which submit treats as having no details.
            return brands == null ? 0 : brands.size();
        }

        /**
         * Caches the row's views once at inflate time, so binding does not repeat findViewById.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private View add_view_line;
            private TextView textView3;
            private TextView deleteTv;
            private LinearLayout addTxt;
            private TextView dept_name_tv,number_tv;
            private EditText amount_et;

            public ViewHolder(View itemView) {
                super(itemView);
                add_view_line = itemView.findViewById(R.id.add_view_line);
                textView3 = (TextView) itemView.findViewById(R.id.textView3);
                deleteTv = itemView.findViewById(R.id.deleteView);
                addTxt = itemView.findViewById(R.id.add_buton);
                dept_name_tv = itemView.findViewById(R.id.dept_name_tv);
                number_tv = itemView.findViewById(R.id.number_tv);
                amount_et = itemView.findViewById(R.id.amount_et);
            }
        }
    }
}
