/*
 * Creates or edits an office-supplies borrow record with a variable list of supply detail rows.
 * initView binds views, registers with EventBus and, when BaseApplication.isEditData is set, fills
 * the form and rows from the intent bean. Two EventBus subscribers fill in the borrower or a row
 * of the adapter's brands list from picked results. submitOfficeSupBorrowData validates the form
 * and each row, posts JSON as request 1 and locks the buttons until onResponse or onError. The
 * adapter and the submit loop share the same brands list, so row edits reach the payload directly.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBaseInfoListBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself so a single onClick switch handles the header, the pickers,
 * both submit buttons and the add-line placeholder.
 */
public class OfficeSupBorrowAddActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    /**
     * Shows the borrower's name while its hint holds the borrower's employee ID; submission reads
     * the hint, so both must always be set together.
     */
    TextView borrow_person_tv;
    EditText day_et;
    TextView borrow_time_tv;
    TextView return_time_tv;
    TextView common_add_title_tv;
    TextView required_tv;
    EditText common_add_et;
    LinearLayout common_add_layout;
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    private String ID = "";
    /**
     * Read once when the activity object is constructed, so a token stored afterwards is not seen
     * by this instance.
     */
    private String token = SPUtils.getString( "token", "" );
    /**
     * Starts with a null list, so getItemCount is 0 until the add line is tapped or edit data
     * supplies rows; submitting in that state only shows the add-details toast.
     */
    private MyOfficeSuppliesAdapter officeSuppliesAdapter = new MyOfficeSuppliesAdapter( this, null );
    /**
     * Stays null in new mode; it is only read while BaseApplication.isEditData is true.
     */
    private OfficeSupBorrowDetailBean officeSupBorrowEditData=null;
    /**
     * Scratch reference reassigned for each row during validation.
     */
    private OfficeSupBorrowDetailBean.DataBean officeSupBorrowChild;

    @Override
    protected void initView() {
        // Binding must run before any view field below is used, and this registration pairs with
        // the unregister in onDestroy.
        ButterKnife.bind( this );
        EventBus.getDefault().register( this );

        left_bar_ll.setOnClickListener( this );
        borrow_person_tv.setOnClickListener( this );
        borrow_time_tv.setOnClickListener( this );
        return_time_tv.setOnClickListener( this );
        UIUtils.addTextChanged( day_et );

        common_add_title_tv.setText( "用途" );
        common_add_et.setHint( "请输入用途..." );
        work_plan_feedback_btn.setOnClickListener( this );
        work_look_evaluate_btn.setOnClickListener( this );

        HashMap<String, Integer> conditions = new HashMap<>();
        // Zero top and bottom spacing between detail rows.
        conditions.put( "top_decoration", (int) 0 );
        conditions.put( "bottom_decoration", (int) 0 );
        mRecyclerView.addItemDecoration( new RecyclerViewSpacesItemDecoration( conditions ) );
        mRecyclerView.setNestedScrollingEnabled( false );
        add_line.setOnClickListener( this );

        // Global flag chosen by the caller. Edit mode expects a serialized
        // "officeSupBorrowEditData" extra. The flag is cleared again on back, on the back key and
        // in onDestroy.
        if (BaseApplication.isEditData) {
            title_tv.setText( "办公用品借用编辑" );
            // Name and employee ID go into text and hint, matching how the borrower event fills
            // the same view.
            officeSupBorrowEditData = (OfficeSupBorrowDetailBean) getIntent().getSerializableExtra( "officeSupBorrowEditData" );
            borrow_person_tv.setText( officeSupBorrowEditData.getMessage().getEmployeeName() );
            borrow_person_tv.setHint( officeSupBorrowEditData.getMessage().getEmplID() );
            day_et.setText( officeSupBorrowEditData.getMessage().getBorrowDays() );
            borrow_time_tv.setText( officeSupBorrowEditData.getMessage().getBorrowTime() );
            return_time_tv.setText( officeSupBorrowEditData.getMessage().getGiveBackTime() );
            common_add_et.setText( officeSupBorrowEditData.getMessage().getPurpose() );

            // A non-empty row list switches to the list view with a transparent placeholder; an
            // empty one keeps the white placeholder and its add line so the user can start a first
            // row.
            if (officeSupBorrowEditData.getData().size() != 0) {
                vote_item_add_ll.setVisibility( View.VISIBLE );
                common_add_layout.setBackgroundColor( getResources().getColor( R.color.transparent ) );
                add_line.setVisibility( View.GONE );
                common_add_layout.setVisibility( View.GONE );
                // The adapter keeps the bean's own list, so row edits change
                // officeSupBorrowEditData's data as well.
                officeSuppliesAdapter = new MyOfficeSuppliesAdapter( this, officeSupBorrowEditData.getData() );
                mRecyclerView.setAdapter( officeSuppliesAdapter );
                mRecyclerView.setLayoutManager( new FullyLinearLayoutManager( this ) );
            } else {
                common_add_layout.setBackground( getResources().getDrawable( R.drawable.withe_bg ) );

                common_add_layout.setVisibility( View.VISIBLE );
                add_line.setVisibility( View.VISIBLE );
                vote_item_add_ll.setVisibility( View.GONE );

            }
        } else {
            title_tv.setText( "办公用品借用新增" );
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;

            case R.id.borrow_person_tv:
                // Single selection is requested, and NUMBER "0" is the value the ShareUserEvb
                // subscriber checks before accepting a picked user.
                Bundle bundle = new Bundle();
                bundle.putString( "role", "all" );
                bundle.putBoolean( "isMulitSelect", false );
                bundle.putString( "NUMBER", "0" );
                bundle.putString( "type", "-1" );
                startActivity( SelectMuiltEmplListActivity.class, bundle );

                break;

            case R.id.borrow_time_tv:
                UIUtils.showDateTimeSelect( this, borrow_time_tv );
                break;

            case R.id.return_time_tv:
                UIUtils.showDateTimeSelect( this, return_time_tv );
                break;
            // The two submit buttons differ only in the state value sent, "0" or "1".
            case R.id.work_plan_feedback_btn:
                submitOfficeSupBorrowData( "0" );

                break;
            case R.id.work_look_evaluate_btn:
                submitOfficeSupBorrowData( "1" );
                break;
            // Replaces any adapter with one holding a single blank row and hides the placeholder;
            // deleting the last row later brings the placeholder back.
            case R.id.add_line:
                vote_item_add_ll.setVisibility( View.VISIBLE );
                officeSuppliesAdapter = new MyOfficeSuppliesAdapter( this );
                mRecyclerView.setAdapter( officeSuppliesAdapter );
                mRecyclerView.setLayoutManager( new FullyLinearLayoutManager( this ) );
                add_line.setVisibility( View.GONE );
                common_add_layout.setVisibility( View.GONE );
                common_add_layout.setBackgroundColor( getResources().getColor( R.color.transparent ) );

                break;
        }


    }

    private Dialog mLoadingDialog;

    private void submitOfficeSupBorrowData(String state) {
        // Row checks set this to false and stop at the first bad row, which keeps the request from
        // being sent.
        Boolean canPostFlag = true;
        try {
            // Header fields are checked in the order borrower, days, borrow time, return time;
            // only the first empty one gets a toast, and nothing is posted.
            if (!borrow_person_tv.getText().toString().equals( "" )) {
                if (!day_et.getText().toString().equals( "" )) {
                    if (!borrow_time_tv.getText().toString().equals( "" )) {
                        if (!return_time_tv.getText().toString().equals( "" )) {
                            JSONArray array = new JSONArray();
                            JSONObject JsonObj = new JSONObject();
                            JsonObj.put( "token", token );
                            // An empty id marks a new record, while edit mode sends the loaded
                            // record's ID.
                            JsonObj.put( "id", BaseApplication.isEditData ? officeSupBorrowEditData.getMessage().getID() : "" );
                            JsonObj.put( "emplID", borrow_person_tv.getHint().toString() );
                            JsonObj.put( "borrowDays", day_et.getText().toString() );
                            JsonObj.put( "borrowTime", borrow_time_tv.getText().toString() );
                            JsonObj.put( "giveBackTime", return_time_tv.getText().toString() );
                            JsonObj.put( "state", state );
                            // A blank or whitespace-only purpose is sent as a single space, while
                            // non-blank text is sent untrimmed.
                            JsonObj.put( "purpose", TextUtils.isEmpty( common_add_et.getText().toString().trim() ) ? " " : common_add_et.getText().toString() );
                            // Each row needs a chosen supply and an apply count that is non-empty,
                            // not "0" and not above stock. For example, apply "3" with stock "5"
                            // is added as officeSupID plus applyNumber, while apply "6" with stock
                            // "5" shows a toast naming row i+1, counted from 1, and ends the loop.
                            if (officeSuppliesAdapter.getItemCount() != 0) {
                                for (int i = 0; i < officeSuppliesAdapter.brands.size(); i++) {
                                    JSONObject obj = new JSONObject();
                                    officeSupBorrowChild =  officeSuppliesAdapter.brands.get(i);
                                    if (!officeSupBorrowChild.getName().equals( "" )) {
                                        if (!officeSupBorrowChild.getApplyNumber().equals( "" )) {
                                            if (!officeSupBorrowChild.getApplyNumber().equals( "0" )) {
                                                if (Integer.valueOf( officeSupBorrowChild.getApplyNumber() ) <= Integer.valueOf( officeSupBorrowChild.getNumber() )) {
                                                    obj.put( "officeSupID", officeSupBorrowChild.getOfficeSupID() );
                                                    obj.put( "applyNumber", officeSupBorrowChild.getApplyNumber() );
                                                    // Rows are put at their own index, so a fully valid
                                                    // list yields an array in row order.
                                                    array.put( i, obj );
                                                } else {
                                                    canPostFlag = false;
                                                    UIUtils.showToast( "明细(" + (i + 1) + ")申请数量不能大于库存数量" );
                                                    break;
                                                }

                                            } else {
                                                canPostFlag = false;
                                                UIUtils.showToast( "明细(" + (i + 1) + ")申请数量不能为0" );
                                                break;
                                            }
                                        } else {
                                            canPostFlag = false;
                                            UIUtils.showToast( "明细(" + (i + 1) + ")请输入申请数量" );
                                            break;
                                        }
                                    } else {
                                        canPostFlag = false;
                                        UIUtils.showToast( "明细(" + (i + 1) + ")请选择办公用品" );
                                        break;
                                    }

                                }
                            } else {
                                canPostFlag = false;
                                UIUtils.showToast( "请添加办公用品明细" );
                            }
                            if (canPostFlag) {
                                JsonObj.put( "childArray", array );
                                // Both endpoints share request ID 1, which onResponse relies on to
                                // recognise the submit.
                                if (BaseApplication.isEditData) {
                                    netHelper.postRequest( 1, HttpManager.update_BG_OfficeSup_Borrow, JsonObj.toString(), null );
                                } else {
                                    netHelper.postRequest( 1, HttpManager.save_BG_OfficeSup_Borrow, JsonObj.toString(), null );
                                }
                                // The dialog and the disabled buttons last until onResponse or
                                // onError, so a second tap cannot post again while the first
                                // request is pending.
                                mLoadingDialog = new LoadingDialog( this ).setMessage( "正在提交" );
                                mLoadingDialog.show();
                                work_plan_feedback_btn.setEnabled( false );
                                work_look_evaluate_btn.setEnabled( false );
                            }
                        } else {
                            UIUtils.showToast( "请选择预计归还时间" );
                        }
                    } else {
                        UIUtils.showToast( "请选择借用时间" );
                    }
                } else {
                    UIUtils.showToast( "借用天数不能为空" );
                }
            } else {
                UIUtils.showToast( "请选择借用人" );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        super.onResponse( response, requestId );
        // Only request 1, the submit, is handled here.
        if (requestId == 1) {
            if (response.getCode() == 200) {
                UIUtils.showToast( response.getDes() );
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast( response.getDes() );
                ActivityCollector.onDestroyAll();
                startActivity( LoginActivity.class );
                finish();
            } else {
                UIUtils.showToast( response.getDes() );
                // The null check skips restoring the buttons if no submit ever created a dialog.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    work_plan_feedback_btn.setEnabled( true );
                    work_look_evaluate_btn.setEnabled( true );
                }
            }
        }
    }



    /**
     * Converts the JSON into a workfolw bean via GsonTools and returns its list.
     */
    protected List<workfolwID> parseList1(String json) {
        workfolw worf = GsonTools.changeGsonToBean( json, workfolw.class );
        List<workfolwID> list = worf.getList();
        return list;
    }

    /**
     * Same pattern as parseList1, but for CountBeanList, returning an untyped list.
     */
    protected List<?> parseList(String json) {
        CountBeanList worf = GsonTools.changeGsonToBean( json, CountBeanList.class );
        List<?> list = worf.getList();
        return list;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError( call, e, id );
        Log.e( "FeedbackWorkPlan", "失败！" );
        // Undoes the submit state after a failed request so the user can try again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            work_plan_feedback_btn.setEnabled( true );
            work_look_evaluate_btn.setEnabled( true );
        }
    }


    protected String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_borrow;
    }

    public class MyOfficeSuppliesAdapter extends RecyclerView.Adapter<MyOfficeSuppliesAdapter.ViewHolder> {

        /**
         * Shared with the activity: submit validation and the supply subscriber read and modify
         * this same list.
         */
        private List<OfficeSupBorrowDetailBean.DataBean> brands;
        private Context context;


        /**
         * Seeds one blank row so a fresh list shows a single empty detail form.
         */
        public MyOfficeSuppliesAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            OfficeSupBorrowDetailBean.DataBean detail = new OfficeSupBorrowDetailBean.DataBean();
            detail.setOfficeSupID( "" );
            detail.setName( "" );
            detail.setApplyNumber( "" );
            detail.setNumber( "" );
            brands.add( detail );
        }
        /**
         * Keeps the given list itself rather than a copy; a null list gives zero items.
         */
        public MyOfficeSuppliesAdapter(Activity context, List<OfficeSupBorrowDetailBean.DataBean> off) {
            this.context = context;
            this.brands = off;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from( context ).inflate( R.layout.item_office_supplies, parent, false );
            return new ViewHolder( view );
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Removes the watcher stored by an earlier bind of this holder, so each EditText
            // carries one watcher however often it is rebound, and setText below does not fire a
            // stale one.
            if (holder.amount_et.getTag() instanceof TextWatcher) {
                holder.amount_et.removeTextChangedListener( (TextWatcher) holder.amount_et.getTag() );
            }
            holder.amount_et.setText( brands.get( holder.getAdapterPosition() ).getApplyNumber() );
            holder.dept_name_tv.setText( brands.get( holder.getAdapterPosition() ).getName() );
            holder.number_tv.setText( brands.get( holder.getAdapterPosition() ).getNumber() );

            // A fresh blank bean that the add button inserts after this row.
            final OfficeSupBorrowDetailBean.DataBean tagBean = new OfficeSupBorrowDetailBean.DataBean();
            tagBean.setOfficeSupID( "" );
            tagBean.setName( "" );
            tagBean.setApplyNumber( "" );
            tagBean.setNumber( "" );

            // Row titles count from 1, and only the last row shows the add button.
            holder.textView3.setText( "办公用品明细 (" + (position + 1) + ")" );
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility( View.VISIBLE );
            } else {
                holder.addTxt.setVisibility( View.GONE );
            }

            holder.deleteTv.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brands.remove( position );
                    notifyItemRemoved( position );
                    notifyDataSetChanged();
                    // Removing the final row restores the placeholder and add line, reversing the
                    // add_line click.
                    if (brands.size() == 0) {
                        add_line.setVisibility( View.VISIBLE );
                        common_add_layout.setVisibility( View.VISIBLE );
                        common_add_layout.setBackground( getResources().getDrawable( R.drawable.withe_bg ) );
                    }
                }
            } );


            holder.addTxt.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts right after this row; because only the last row shows the button,
                    // this appends a new blank row.
                    brands.add( holder.getAdapterPosition() + 1, tagBean );
                    notifyItemRemoved( holder.getAdapterPosition() + 1 );
                    notifyDataSetChanged();
                }
            } );
            TextWatcher mTextWatcher = new TextWatcher() {  // 添加输入框Item改变监听
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes each edit back as the row's apply count, so submit reads the counts
                    // from brands without querying views.
                    brands.get( holder.getAdapterPosition() ).setApplyNumber( s.toString() );
                }
            };
            holder.amount_et.addTextChangedListener( mTextWatcher );
            // Stored in the tag so the next bind of this holder can find and remove it.
            holder.amount_et.setTag( mTextWatcher );

            holder.dept_name_tv.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bl = new Bundle();
                    // Passes the row's current position as NUMBER to the supply picker.
                    bl.putString( "NUMBER", holder.getAdapterPosition() + "" );
                    startActivity( SelectOfficeSupBaseInfoListActivity.class, bl );
                }
            } );
        }


        @Override
        public int getItemCount() {
            return brands == null ? 0 : brands.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            private View add_view_line;
            private TextView textView3;
            private TextView deleteTv;
            private LinearLayout addTxt;
            private TextView dept_name_tv;
            private TextView number_tv;
            private EditText amount_et;

            public ViewHolder(View itemView) {
                super( itemView );

                add_view_line = (View) itemView.findViewById( R.id.add_view_line );
                textView3 = (TextView) itemView.findViewById( R.id.textView3 );
                deleteTv = (TextView) itemView.findViewById( R.id.deleteView );
                addTxt = (LinearLayout) itemView.findViewById( R.id.add_buton );
                dept_name_tv = (TextView) itemView.findViewById( R.id.dept_name_tv );
                number_tv = (TextView) itemView.findViewById( R.id.number_tv );
                amount_et = (EditText) itemView.findViewById( R.id.amount_et );

            }

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also clears the global edit flag, so the next opening of this screen starts in new mode
        // unless the caller sets it again.
        EventBus.getDefault().unregister( this );
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(OfficeSupBaseInfoListBean.ListBean officeSupBaseInfoList) {
        // Below Android N, where the stream API is not available, the selected supply is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Rejects a supply whose ID already appears in any row, including the row being
            // filled.
            if (officeSuppliesAdapter.brands
                    .stream()
                    .filter( item -> item.getOfficeSupID().equals( officeSupBaseInfoList.getID() ) )
                    .findAny()
                    .isPresent())

                UIUtils.showToast( "不能添加重复的办公用品" );
            else {
                // The event's position string picks the row to fill; ID, name and stock are copied
                // there, and reattaching the adapter redraws the list.
                officeSuppliesAdapter.brands.get( Integer.parseInt( officeSupBaseInfoList.getPosition() ) ).setOfficeSupID( officeSupBaseInfoList.getID() );
                officeSuppliesAdapter.brands.get( Integer.parseInt( officeSupBaseInfoList.getPosition() ) ).setName( officeSupBaseInfoList.getName() );
                officeSuppliesAdapter.brands.get( Integer.parseInt( officeSupBaseInfoList.getPosition() ) ).setNumber( officeSupBaseInfoList.getNumber() );
                mRecyclerView.setAdapter( officeSuppliesAdapter );
                mRecyclerView.setLayoutManager( new FullyLinearLayoutManager( this ) );

                // Records the row that was just filled in the position field.
                position = Integer.parseInt( officeSupBaseInfoList.getPosition() );
            }
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Only events carrying number "0", the value sent with the borrower picker request, update
        // the borrower.
        if (shareUserEvb.getUserName() != null && shareUserEvb.getNumber().equals( "0" )) {
            borrow_person_tv.setText( shareUserEvb.getUserName() );
            borrow_person_tv.setHint( shareUserEvb.getUserId() );
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the edit flag before the default handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown( keyCode, event );


    }

    //RecyclerView位置
    private int position;
}
