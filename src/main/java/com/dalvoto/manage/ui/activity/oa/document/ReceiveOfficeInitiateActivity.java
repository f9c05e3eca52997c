/*
 * Screen that shows a received document and lets the user draft how it is to be handled. The
 * document passed in the intent fills read-only fields. The user builds a list of
 * handling-department rows in a RecyclerView adapter, each with a department, its leader and
 * handling text. Picking a department opens a selection screen whose result arrives by EventBus;
 * that triggers a leader lookup (request id 1) that fills the row. Copy recipients also arrive by
 * EventBus as tags. Submit checks every row, posts the JSON (request id 2) and on success returns
 * to the registration list.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.TaskChild;
import com.dalvoto.manage.model.bean.OA.document.DeptPrincipalBean;
import com.dalvoto.manage.model.bean.OA.document.HrOfficeDocReceiveDocDealWith;
import com.dalvoto.manage.model.bean.OA.document.ReceiveOfficeDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMoreDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.view.tagview.OnTagDeleteListener;
import com.dalvoto.manage.view.tagview.Tag;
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

/**
 * 收文详细信息（拟办操作）
 */
public class ReceiveOfficeInitiateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by the binder during ButterKnife.bind; they stay null until initView runs.
     */
    LinearLayout left_bar_ll;
    TextView title_tv, one_data_tv, two_data_tv, three_data_tv, four_data_tv, five_data_tv, six_data_tv;
    LabelLayout selecterLayout;
    LinearLayout receive_cc_tv, common_add_layout, add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView rvRecyclerView;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    TextView common_add_title_tv,required_tv;
    EditText common_add_et;
    Button submit_btn;
    private FileInfoView fileinfo_layout;
    private ReceiveOfficeDetailBean.ListBean officeInitiateData;
    private Dialog mLoadingDialog;
    private TaskChild taskChild;
    /**
     * Starts with a null list, so getItemCount gives 0 and submitting before add_line is pressed
     * shows "请添加拟办部门".
     */
    private ReceiveOfficeViewAdapter adapter = new ReceiveOfficeViewAdapter(this, null);
    private DeptPrincipalBean deptPrincipalBean = null;
    /**
     * Index of the row whose department was just chosen; the leader lookup response (id 1) writes
     * into this row.
     */
    private int position;//修改第几个
    private HrOfficeDocReceiveDocDealWith hrOfficeDocReceiveDocDealWith = null;
    /**
     * Read once when the activity is created and used only in getUrl; submitDraftData reads the
     * token again from SPUtils.
     */
    private String token = SPUtils.getString("token", "");
    private String deptId="";
    private String shareUserId="";//抄送人
    private String receiveDeptList="";//拟办部门
    private List<FileMsg> fileList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_office_initiate;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding and EventBus registration come first: the field accesses below need the views,
        // and the DeptEvb and ShareUserEvb subscribers need registration. The registration is
        // undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        title_tv.setText("起草收文");
        //详情
        officeInitiateData = (ReceiveOfficeDetailBean.ListBean) getIntent().getSerializableExtra("officeInitiateData");
        one_data_tv.setText(officeInitiateData.getSendDocTitle());//公文标题
        two_data_tv.setText(officeInitiateData.getSendDocDepart());//来文单位
        three_data_tv.setText(officeInitiateData.getSendDocWordNum());//发文字号
        four_data_tv.setText(officeInitiateData.getSendDocDate());//成文日期
        five_data_tv.setText(officeInitiateData.getSecretLevelName());//文件密级
        six_data_tv.setText(officeInitiateData.getReceiveDate());//收文日期
        common_add_et.setText(officeInitiateData.getRemark());//备注
        // The remark is shown for reading only.
        common_add_et.setEnabled(false);
        // The attachment row, whose text opens lookAttach, is shown only when the document has a
        // non-empty attachment id.
        if(!officeInitiateData.getAttachId().equals("")){//附件
            plan_detail_attach_ll.setVisibility(View.VISIBLE);
        }



        left_bar_ll.setOnClickListener(this);
        // Adds 10 above each handling row and nothing below it.
        Map<String, Integer> edgeParams = new HashMap<>();
        edgeParams.put("top_decoration", 10);
        edgeParams.put("bottom_decoration", 0);
        rvRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(edgeParams));
        // Nested scrolling is turned off so the list scrolls with the page instead of on its own.
        rvRecyclerView.setNestedScrollingEnabled(false);

        add_line.setOnClickListener(this);
        receive_cc_tv.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        common_add_title_tv.setText("备注");

        submit_btn.setOnClickListener(this);


        // Hides the copy-recipient tag area once removing a tag leaves getIds() empty, and shows
        // it otherwise.
        selecterLayout.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(int pos, Tag tag) {//删除监听
                if (selecterLayout.getIds().equals("")){
                    selecterLayout.setVisibility(View.GONE);
                }else{
                    selecterLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Handling-department rows. Each TaskChild stores the department id and name in CtHeaderID and
     * HeadUserName, the department leader id and name in CompanyID and CompanyName, and the
     * handling text in CtContent. submitDraftData reads brands directly.
     */
    public class ReceiveOfficeViewAdapter extends RecyclerView.Adapter<ReceiveOfficeViewAdapter.ViewHolder> {

        private List<TaskChild> brands;
        private Context context;

        /**
         * Used by add_line: starts the list with one blank row so the user has something to fill
         * in.
         */
        public ReceiveOfficeViewAdapter(Activity activity) {

            this.context = activity;
            brands = new ArrayList<TaskChild>();
            TaskChild taskChild = new TaskChild();

            taskChild.setCompanyID("");
            taskChild.setCompanyName("");

            taskChild.setCtHeaderID("");
            taskChild.setHeadUserName("");

            taskChild.setCtContent("");
            brands.add(taskChild);
        }


        /**
         * Keeps the given list as it is, which may be null; getItemCount treats null as empty.
         */
        public ReceiveOfficeViewAdapter(Activity activity, List<TaskChild> draftOfficeList) {
            this.context = activity;
            brands = draftOfficeList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_commen_draft_received, parent, false);
            return new ViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // A recycled holder still carries the watcher for its old row. It is removed before
            // setText so the new text is not written into that row's TaskChild.
            if (holder.common_add_et.getTag() instanceof TextWatcher) {
                holder.common_add_et.removeTextChangedListener((TextWatcher) holder.common_add_et.getTag());
            }

            holder.common_add_et.setText(brands.get(holder.getAdapterPosition()).getCtContent());

            holder.dept_name_tv.setText(brands.get(holder.getAdapterPosition()).getHeadUserName());
            holder.common_select_three_bottom_right.setText(brands.get(holder.getAdapterPosition()).getCompanyName());

            // Blank template row that the add button inserts after this row. Its empty department
            // name and content make submit reject it until the user fills it in.
            final TaskChild newBrand = new TaskChild();
            newBrand.setCtStartTime("");
            newBrand.setCtEndTime("");

            newBrand.setCtHeaderID("");
            newBrand.setHeadUserName("");

            newBrand.setCtContent("");
            newBrand.setCtTitle("");

            // Titles are numbered from 1, so the row at position 0 shows "拟办部门 (1)", matching the
            // numbers in submit's error messages.
            holder.textView3.setText("拟办部门 (" + (position + 1) + ")");

            //只在最后一项显示新增按钮
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }


            //删除
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    // When the last row is deleted, the add_line entry and the remark block are
                    // shown again, undoing what the add_line click hid.
                    if (brands.size() == 0) {
                        add_line.setVisibility(View.VISIBLE);
                        common_add_layout.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }

                }
            });

            //新增
            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the blank template directly after the clicked row and then redraws the
                    // whole list.
                    brands.add(holder.getAdapterPosition() + 1, newBrand);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });



            // Copies each edit into this row's CtContent, which is where submit reads the handling
            // text.
            TextWatcher mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    brands.get(holder.getAdapterPosition()).setCtContent(editable.toString());
                }
            };
            // Added after setText and kept in the tag so the next bind of this holder can remove
            // it.
            holder.common_add_et.addTextChangedListener(mTextWatcher);
            holder.common_add_et.setTag(mTextWatcher);



            //选择部门
            holder.dept_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("role", "all");
                    // The row index is sent as the "NUMBER" string. It comes back in
                    // DeptEvb.getNumber() so the chosen department is written to this row.
                    bundle.putString("NUMBER", ""+holder.getAdapterPosition());
                    startActivity(SelectMoreDeptListActivity.class, bundle);
                }
            });
        }


        @Override
        public int getItemCount() {

            return brands == null ? 0 : brands.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView3, deleteTv, common_title_tv,required_tv , dept_name_tv,common_select_three_bottom_right;
            private LinearLayout addTxt;
            private EditText common_add_et;
            private ImageView common_add_left_iv;

            public ViewHolder(View view) {
                super(view);

                // Each lookup by id into the item layout; the remark fields are searched inside
                // the included infor_add_remark_lay block.
                textView3 = (TextView) view.findViewById(R.id.textView3);
                deleteTv = (TextView) view.findViewById(R.id.deleteView);
                addTxt = (LinearLayout) view.findViewById(R.id.add_buton);
                dept_name_tv = (TextView) view.findViewById(R.id.dept_name_tv);//部门名称

                common_select_three_bottom_right = (TextView) view.findViewById(R.id.common_select_three_bottom_right_tv);//部门领导

                common_add_et = view.findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_et);

                common_add_et.setHint("请输入拟办内容...");

                common_title_tv = view.findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_title_tv);
                common_title_tv.setText("拟办内容");

                required_tv= (TextView) view.findViewById(R.id.infor_add_remark_lay).findViewById(R.id.required_tv);
                required_tv.setVisibility(View.VISIBLE);

                common_add_left_iv = view.findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_left_iv);

                // This writes the activity's common_add_title_tv field, not a ViewHolder field,
                // because ViewHolder declares no field of that name.
                common_add_title_tv = view.findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_title_tv);


            }

        }

    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the views registered in initView: back, copy recipients, attachment,
        // first handling row and submit.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.receive_cc_tv:

                Bundle bundle_name = new Bundle();
                bundle_name.putString("role", "all");
                // Opens multi-select employee picking; the choices come back through the
                // ShareUserEvb subscriber, which adds them as tags.
                bundle_name.putBoolean("isMulitSelect", true);
                bundle_name.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle_name);

                break;
            case R.id.plan_detail_attach_tv://附件
                lookAttach();
                break;
            case R.id.add_line:
                vote_item_add_ll.setVisibility(View.VISIBLE);

                // Replaces the empty adapter with one holding a single blank row, then hides
                // add_line and the remark block. From here on, rows are added with each row's own
                // add button.
                adapter = new ReceiveOfficeViewAdapter(this);
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case R.id.work_feedback_submit_btn:
                submitDraftData();
                break;
        }
    }


    //提交
    private void submitDraftData() {
        // Stays true only if the list is non-empty and every row has a department and handling
        // text; otherwise a toast names the problem and nothing is sent.
        Boolean mCanSubmit =true;
        try {
            JSONArray receiveDeptList = new JSONArray();
            JSONObject TAddReceiveOfficeData = new JSONObject();
            TAddReceiveOfficeData.put("token", SPUtils.getString("token", ""));
            TAddReceiveOfficeData.put("receiveDocID", officeInitiateData.getId());//收文编号
            // The copy recipients are the ids collected in the tag layout.
            TAddReceiveOfficeData.put("sharewaitUser", selecterLayout.getIds());//抄送人
                // Checks rows in order and stops at the first failure. With two rows where row 2
                // has no department, the toast reads "拟办部门(2)请选择部门" and the request is not sent.
                if (adapter.getItemCount()!=0){
                    for (int i = 0; i < adapter.brands.size(); i++) {
                        JSONObject dataJson = new JSONObject();
                        taskChild = (TaskChild) adapter.brands.get(i);
                        if (!taskChild.getHeadUserName().equals("")){//拟办部门
                            if (!taskChild.getCtContent().equals("")){
                                dataJson.put("dealWithDepartID", taskChild.getCtHeaderID());//拟办部门ID
                                dataJson.put("chargeEmplID", taskChild.getCompanyID());//拟办部门领导ID
                                dataJson.put("dealWithContent", taskChild.getCtContent());//拟办内容
                                // Writing at index i keeps the JSON array in the same order as the
                                // rows.
                                receiveDeptList.put(i, dataJson);
                            }else{
                                mCanSubmit= false;
                                UIUtils.showToast("拟办部门" + "(" + (i + 1) + ")请输入拟办内容");
                                break;
                            }

                        }else{
                            mCanSubmit= false;
                            UIUtils.showToast("拟办部门" + "(" + (i + 1) + ")请选择部门");
                            break;
                        }
                    }
                }else{
                    mCanSubmit= false;
                    UIUtils.showToast("请添加拟办部门");
                }



            if (mCanSubmit){
                TAddReceiveOfficeData.put("receiveDeptList", receiveDeptList);//拟办部门
                // Request id 2 sends the result to case 2 of onResponse. The button stays disabled
                // with the dialog showing until that response or onError.
                netHelper.postRequest(2, HttpManager.save_SW_ReceiveOfficeInitiate, TAddReceiveOfficeData.toString(), null);
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                submit_btn.setEnabled(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    //点击查看附件
    private void lookAttach() {
        Bundle bundle = new Bundle();
        // The viewer receives the attachment id plus the document title to show.
        bundle.putString("attachId", officeInitiateData.getAttachId());
        bundle.putString("title", "公文收文标题");
        bundle.putString("content", officeInitiateData.getSendDocTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Any outcome closes this screen; only 103 also sends the user to login.
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;

            case 1://部门负责人
                if (response.getCode() == 200) {
                    String data = response.getData();
                    deptPrincipalBean = response.getDataBean(DeptPrincipalBean.class);

                    // The first principal returned becomes the leader of the row saved in
                    // position. With an empty list the row keeps its old leader, but the adapter
                    // is still set again to redraw.
                    if (deptPrincipalBean.getList().size() > 0) {
                        adapter.brands.get(position).setCompanyID(deptPrincipalBean.getList().get(0).getId());//部门领导ID
                        adapter.brands.get(position).setCompanyName(deptPrincipalBean.getList().get(0).getEmployeeName());//部门领导名字
                    }
                    rvRecyclerView.setAdapter(adapter);
                    rvRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // On success, CLEAR_TOP brings back an existing registration list above which this
            // screen sits. On a non-103 failure the dialog is dismissed and the button re-enabled
            // so the user can retry.
            case 2://保存提交
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    Intent intent = new Intent(ReceiveOfficeInitiateActivity.this, ShouWenRegistrationListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }

                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A failed request re-enables the submit button only if a submit dialog was ever created.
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
        // Pairs with the register call in initView so the subscribers stop receiving events after
        // the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb){//选择的部门
        if (deptEvb.getType().equals("1")) {
            adapter.brands.get(Integer.parseInt(deptEvb.getNumber())).setCtHeaderID(deptEvb.getDeptId());//部门ID
            adapter.brands.get(Integer.parseInt(deptEvb.getNumber())).setHeadUserName(deptEvb.getDeptName());//部门名
            Log.e("选择部门===", "选择部门"+deptEvb.getDeptId());
            deptId=deptEvb.getDeptId();//部门ID
            position =Integer.parseInt(deptEvb.getNumber());
            getData();
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb){//获取抄送人员
        if (shareUserEvb.getUserName()!=null){
            selecterLayout.setVisibility(View.VISIBLE);
            selecterLayout.addView(shareUserEvb.getUserName(), shareUserEvb.getUserId());
        }
    }

    //获取部门负责人信息
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        // A GET-style URL with token and deptId in the query string; getParameter gives null, so
        // no body parameters are sent.
        return HttpManager.getDepartHeadWithDeptId + "?token=" + token + "&deptId=" + deptId;
    }

}
