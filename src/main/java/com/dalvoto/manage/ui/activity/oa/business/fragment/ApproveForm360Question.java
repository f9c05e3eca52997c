/*
 * Loads one 360 performance questionnaire for an approval screen and shows it read-only: its
 * title, creation time, department and a numbered list of its questions. initView reads the
 * record's identifiers from the host activity's intent, binds the four views that get filled, and
 * calls getData to send the detail request. onResponse switches on the request id; a 200 reply for
 * id 1 or 3 stores the questionnaire and calls initData, which fills the views and attaches the
 * inner adapter. Code 103 sends the user to LoginActivity; other failures show the server message
 * and close the host activity.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360Question;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360Questionnaire;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ApproveForm360Question extends BaseFragment implements View.OnClickListener {

    private TextView applytime_tv;
    private TextView quesTitle_tv;

    private List<DiaLogBean> list = new ArrayList<>();
    private TextView common_select_two_top_right_tv;

    private ImageView common_select_two_top_iv;

    private TextView common_select_two_bottom_tv;

    private ImageView common_select_two_bottom_iv;

    private TextView common_select_two_bottom_right_tv;

    private TextView common_select_right_tv;

    private LinearLayout title_radio_bg_ll;

    private ImageView common_select_three_bottom_iv;

    private EditText rate_et;

    private EditText content_et;

    private LinearLayout add_buton;

    private Button work_look_evaluate_btn;

    private Button work_plan_feedback_btn;

    private Button submit_btn;

    private LinearLayout button_ll;

    private LinearLayout common_select_ll;

    private LinearLayout common_select_type_ll;

    private TextView score_tv;

    private LinearLayout common_select_type_two_ll;

    private String anonymityStatus="";
    private ApproveForm360QuestionViewAdapter adapter;

    private RecyclerView rvRecyclerView;

    private ImageView imageView4;

    private TextView add_buton_tv;

    private TextView add_Title_tv;

    private ImageView button_menu;

    private String shareUserId="";
    /**
     * Read once from SPUtils when the fragment instance is created, so every URL built from this
     * field uses the token stored at that moment.
     */
    private String token = SPUtils.getString("token", "");

    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private String checkemplID="";

    private TextView depart_tv;
    private LinearLayout left_bar_ll;
    private TextView name_tv;
    private TextView empl_tv;
    private ImageView imageView6;
    private LinearLayout right_bar_ll;
    private LinearLayout nameandscore_ll;
    private TextView vote_et;
    private LinearLayout vote_item_add_ll;
    private LinearLayout vote_item_add_item_ll;
    private LinearLayout common_add_top;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv;
    private TextView common_add_et;
    private TextView common_select_tv;
    private TextView common_select_two_top_tv;

    private String ID = "";
    private String type = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private String ApplyState="";

    private List<Performance360Question> list_date;

    // 拿到问卷数据后刷新ui
    public void initData() {
        // Questionnaire is only assigned in onResponse, so a null here means no usable data
        // arrived and the views keep their layout defaults.
        if (Questionnaire != null) {

            quesTitle_tv.setText(Questionnaire.getTitle());
            list_date = Questionnaire.getQuestionList();
            applytime_tv.setText(Questionnaire.getCreateTime());
            depart_tv.setText(Questionnaire.getDepartName());


            // A new adapter is built on each call over list_date itself; if the questionnaire has
            // no question list, getItemCount reports 0 and the list stays empty.
            adapter=new ApproveForm360QuestionViewAdapter(getContext(),list_date);
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    @Override
    protected void initView() {
        // The host intent must carry extras with a non-null "type" value, because type.equals is
        // called on it directly below.
        Intent intent = getActivity().getIntent();

        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is only read for type "1"; for any other type it keeps its initial empty
        // string.
        if(type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");
        }
        applytime_tv=viewHelper.getView(R.id.applytime_tv);
        depart_tv=viewHelper.getView(R.id.depart_tv);
        rvRecyclerView= viewHelper.getView(R.id.taskChild);
        quesTitle_tv=viewHelper.getView(R.id.question_title_tv);
        // The request is sent only after the views are bound, so initData can fill them when the
        // reply comes back.
        getData();
    }

    private Performance360Questionnaire Questionnaire;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_form360questiondetial;
    }
    /**
     * Parameters are joined into the query string as they are, e.g. token "abc" and ID "42" give
     * "...?token=abc&id=42".
     */
    protected String getUrl() {
         return  HttpManager.get360CheckApproveQuestionDetial+"?token="+token+"&id="+ID;
    }
    protected String getUrl1() {
        // Keyed by the workflow instance id taken from the intent, unlike getUrl and getUrl3,
        // which use the record id.
        return  HttpManager.superViseAdd+"?token="+token+"&insworkflowID="+workflowid;
    }
    protected String getUrl2() {
        return  HttpManager.Revocation+"?token="+token+"&insworkflowID="+workflowid;
    }
    protected String getUrl3() {
        // Unlike the other URL builders, this one reads the token from SPUtils again at call time
        // instead of using the field.
        String token = SPUtils.getString("token", "");
        return  HttpManager.deleteApprove+"?token="+token+"&applyFormID="+ID;
    }
    private String gradeState="";
    private String emplType="";
    private String checkType="";
    private String emplID="";

    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the screen stays empty.
        if(!netHelper.checkUrl(getUrl())) return ;
        // The first argument 3 matches the case in onResponse that loads the questionnaire;
        // getParameter supplies null as the parameters.
        netHelper.getOrPostRequest(3, getUrl(),getParameter(), null);}

    @Override
    public void lazyLoad() {        }        // 懒加载

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(getActivity()).dismiss();
        // Ids 1 and 3 carry questionnaire data and are handled the same way; ids 2 and 4 only
        // report an outcome and close the host activity on success.
        switch (id) {

            case 1:
                if (response.getCode() == 200) {
                    Questionnaire = response.getDataBean(Performance360Questionnaire.class);
                    initData();
                } else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    // Code 103 is the session-expired reply (case 4 shows that message): all
                    // collected activities are closed before LoginActivity opens, then the host
                    // finishes.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
                else {
                    UIUtils.showToast(response.getDes());
                    // Any other non-200 code closes the host activity, so the screen never stays
                    // open without questionnaire data.
                    this.getActivity().finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    this.getActivity().finish();
                } else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
                else {
                    UIUtils.showToast(response.getDes());
                    this.getActivity().finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {

                    Questionnaire = response.getDataBean(Performance360Questionnaire.class);
                    initData();

                } else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.getActivity().finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    this.getActivity().finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    this.getActivity().finish();
                } else {
                    // isNotTwohundred runs first for every failure; a 103 then additionally forces
                    // a fresh login with a fixed message instead of the server's text.
                    isNotTwohundred(response);
                    if(response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                        this.getActivity().finish();
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View view) {


    }
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb){
        if (shareUserEvb.getUserName()!=null){
            common_select_right_tv.setText(shareUserEvb.getUserName());
            shareUserId=shareUserEvb.getUserId();

        }
    }

    private int opsion=0;
    private String isAddandUpdate="";
    /**
     * Inner adapter that renders each Performance360Question as a numbered title with its weight
     * and a description, without the scoring controls.
     */
    public class ApproveForm360QuestionViewAdapter extends RecyclerView.Adapter<ApproveForm360QuestionViewAdapter.ViewHolder> {

        private List<Performance360Question> brands;
        private Context context;


        public ApproveForm360QuestionViewAdapter(Context context, List<Performance360Question> brands) {
            this.context = context;
            this.brands =new ArrayList<Performance360Question> ();
            // The list built on the line above is replaced at once, so brands is the caller's list
            // itself and any later change to it shows in this adapter.
            this.brands=brands;

        }


        @Override
        public ApproveForm360QuestionViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_performance360_question, parent, false);
            return new ApproveForm360QuestionViewAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ApproveForm360QuestionViewAdapter.ViewHolder holder, final int position) {
               // The number shown is position plus one, e.g. position 0 with title "Teamwork" and
               // weight 20 gives "1.Teamwork   权重: 【20%】".
               holder.questiontitle_tv.setText((position+1)+"."+brands.get(position).getQuestionTitle()+"   权重: 【"+brands.get(position).getWeight()+"%】");
               holder.describe_tv.setText(brands.get(position).getQuestionDescribe());
             // 隐藏评分区域
             holder.pingfen_ll.setVisibility(View.GONE);



        }

        @Override
        public int getItemCount() {
            // A null question list gives 0 rows instead of a NullPointerException.
            return brands == null ? 0 : brands.size();
        }

        /**
         * Looks up the row's views once per inflated layout so binding does not search the view
         * tree again for each row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private EditText brandEt;
            private ImageView view;
            private TextView describe_tv,questiontitle_tv;
            private LinearLayout pingfen_ll;

            public ViewHolder(View itemView) {
                super(itemView);

                brandEt = (EditText) itemView.findViewById(R.id.select_tv);
                describe_tv = (TextView) itemView.findViewById(R.id.describe_tv);
                questiontitle_tv = (TextView) itemView.findViewById(R.id.questiontitle_tv);
                view = (ImageView) itemView.findViewById(R.id.common_input_top_r_insert_tv);
                // onBindViewHolder hides this area on every bind, so a recycled row can never show
                // scoring controls.
                pingfen_ll=(LinearLayout)itemView.findViewById(R.id.pingfen_ll);
            }
        }

    }
}
