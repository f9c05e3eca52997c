/*
 * Shows a leader's scoring form for one employee's performance check: a list of scoring targets,
 * each with an editable score field, a running total, and an evaluation text that is posted either
 * as a save or as a submit. initView reads checkId and evaluateInfo from the intent extras. It
 * then loads the existing evaluation when evaluateInfo carries a non-empty evaluateId, and the
 * blank target template otherwise. Every request is sent with id 1, so the `index` field records
 * which one is in flight (1 detail, 2 template, 3 new save, 4 update), and onResponse branches on
 * it. scoreMap, filled by the adapter's text watchers, maps target id to typed score and feeds
 * both the shown total and the submitted arrays.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.State;
import com.dalvoto.manage.model.bean.hr.performance.EvaluateInfo;
import com.dalvoto.manage.model.bean.hr.performance.EvaluateInfoResult;
import com.dalvoto.manage.model.bean.hr.performance.IsEvaluateScore;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckTarget;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckTargetBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.kpi.ScoreItemDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener for the back bar and the save and submit buttons.
 */
public class LeaderAddEvalScoreListActivity extends BaseActivity implements View.OnClickListener{
    private TextView title_tv;
    private RecyclerView list_recycler;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    /**
     * Declared raw, so items read from it in the child-click listener are cast back to
     * PerforCheckTarget.
     */
    private BaseQuickAdapter addEvalScoreAdapter;

    private LoadingDialog loadingDialog;
    /**
     * The adapter reads the last element of this list to round the bottom row, so it must be
     * assigned before setNewData binds any row.
     */
    private List<PerforCheckTarget> perforCheckTargetList;

    private ImageView head_iv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_dept_tv;
    private TextView perfor_dept_tv_data;

    private TextView summary_right_tv;
    private ImageView summary_iv;
    private TextView summaryscore_tv;
    private ImageView summary_right_iv;

    private TextView remark_tv;
    private EditText remark_et;
    private ImageView remark_iv;
    private Button save_btn;
    private Button submit_btn;
    private EditText content_et;

    /**
     * Read from the intent in initView, sent in every request and passed on to the list screen
     * opened after a save.
     */
    private String checkId="";
    private String evaluateId="";
    private String waitEmplId="";

    /**
     * Routes the shared response id 1: set to 1 or 2 by the load methods and to 3 or 4 by
     * submitEvalScore just before each request.
     */
    private int index=0;
    /**
     * Comma-joined target ids and scores, rebuilt from scoreMap on each submitEvalScore call.
     */
    private String targetId="";
    private String targetScore="";
    private EvaluateInfo evaluateInfo;

    /**
     * Stays true until a detail response arrives. It decides whether rows bind from scoreMap or
     * from server scores, and whether evaluateId is posted empty.
     */
    private boolean isAdd=true;

    private EvaluateInfoResult evaluateInfoResult;

    /**
     * Key is target id, value is the score text as entered. A HashMap gives no fixed order, but
     * ids and scores are appended in the same loop, so their positions in the two strings match.
     */
    private HashMap<String,String> scoreMap=new HashMap<>();

    /**
     * Set from submitEvalScore's argument and read after the save or update response to choose the
     * next screen.
     */
    private boolean isSave=true;//判断是保存还是修改并提交

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_evalscore_list_leader;
    }

    /**
     * Builds the template GET query from the stored token, checkId, isSelfEval=0 and the evaluated
     * user's id, so evaluateInfo must already be set.
     */
    protected String getUrl() {
        String token= SPUtils.getString("token","");
        return HttpManager.PERFORSCORE_URL+"?token="+token+"&checkId="+checkId+"&isSelfEval=0&waitEmplId="+evaluateInfo.getWaitCheckUserID();
    }


    /**
     * Both loads are GETs with every parameter in the URL, so no body is passed.
     */
    protected String getParameter(){
        return null;
    }

    /**
     * Detail query keyed only by the token and the existing evaluation id.
     */
    protected String getDetailUrl(){
        String token=SPUtils.getString("token","");
        return  HttpManager.GETPERFORSCOREDETAIL_URL+"?token="+token+"&evaluateId="+evaluateInfo.getEvaluateId();
    }


    /**
     * Parses the response data as PerforCheckTargetBean and returns its list; the caller casts it
     * to List<PerforCheckTarget>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data,PerforCheckTargetBean.class).getList();
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        // getExtras() is used directly, so the caller must start this screen with extras holding
        // checkId and evaluateInfo.
        checkId=intent.getExtras().getString("checkId");
        evaluateInfo=(EvaluateInfo)intent.getExtras().getSerializable("evaluateInfo");
        title_tv=(TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll=(LinearLayout)viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll=(LinearLayout)viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        save_btn=(Button) viewHelper.getView(R.id.add_evalscore_save_btn);
        save_btn.setOnClickListener(this);
        submit_btn=(Button) viewHelper.getView(R.id.add_evalscore_submit_btn);
        submit_btn.setOnClickListener(this);
        head_iv=(ImageView)viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv=(TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data=(TextView)viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_dept_tv=(TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_dept_tv_data=(TextView)viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        // The summary row is a shared include; its right text view shows the total and its right
        // arrow is hidden.
        summary_right_tv=(TextView) viewHelper.getView(R.id.add_evalscore_summary_ll).findViewById(R.id.common_select_tv);
        summary_right_tv.setText("评分总分:");
        summaryscore_tv=(TextView) viewHelper.getView(R.id.add_evalscore_summary_ll).findViewById(R.id.common_select_right_tv);
        summaryscore_tv.setHint("");
        summary_iv=(ImageView) viewHelper.getView(R.id.add_evalscore_summary_ll).findViewById(R.id.common_select_iv);
        summary_right_iv=(ImageView) viewHelper.getView(R.id.add_evalscore_summary_ll).findViewById(R.id.common_select_right_iv);
        summary_right_iv.setVisibility(View.GONE);

        remark_tv=(TextView) findViewById(R.id.add_evalscore_remark_ll).findViewById(R.id.common_add_title_tv);
        remark_tv.setText("评价");
        remark_et=(EditText) findViewById(R.id.add_evalscore_remark_ll).findViewById(R.id.common_add_et);
        remark_iv=(ImageView) findViewById(R.id.add_evalscore_remark_ll).findViewById(R.id.common_add_left_iv);
        remark_iv.setImageResource(R.mipmap.midimage24);
        remark_et.setHint("请输入评价...");

        list_recycler=(RecyclerView)viewHelper.getView(R.id.add_evalscore_list_recycler);
        // A grid with span 1 lays the targets out as a single column.
        list_recycler.setLayoutManager(new GridLayoutManager(this,1));

        addEvalScoreAdapter= new AddEvalScoreAdapter();
        list_recycler.setAdapter(addEvalScoreAdapter);
        // convert registers only the target title as a child-click view, so a tap on it opens the
        // score item detail with the target id passed as "positionID".
        addEvalScoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.common_input_center_r_tv:
                        PerforCheckTarget perforCheckTarget=(PerforCheckTarget)adapter.getItem(position);
                        Intent intent=new Intent(getApplicationContext(), ScoreItemDetailActivity.class);
                        intent.putExtra("positionID",perforCheckTarget.getTargetId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        // Shown only by submitEvalScore, but dismissed on every response, loads included.
        loadingDialog=new LoadingDialog(this)
                .setMessage("正在提交");

        // With no evaluateInfo the header stays empty and no request is sent.
        if(evaluateInfo!=null){
            name_tv.setText("考核人:");
            name_tv_data.setText(evaluateInfo.getWaitEmplName());
            perfor_dept_tv.setText("部门:");
            perfor_dept_tv_data.setText(evaluateInfo.getDeptName());
            if(evaluateInfo.getPicturePath()!=null&&!evaluateInfo.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this, evaluateInfo.getPicturePath(),head_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
            }

            // A non-empty evaluateId means an evaluation already exists, so the screen opens in
            // edit mode.
            if(!evaluateInfo.getEvaluateId().equals("")){
                getDetailData();
            }else {
                getData();
            }
        }
    }

    public void getData(){
        // If checkUrl rejects the URL, nothing is sent and index keeps its old value.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Set before sending so the response is read as the template list.
        index=2;
        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }
    public void getDetailData(){
        if (!netHelper.checkUrl(getDetailUrl()))
            return;
        // Set before sending so the response is read as a saved evaluation; submitEvalScore later
        // sees index 1 and posts an update.
        index=1;
        netHelper.getOrPostRequest(1,getDetailUrl(),getParameter(),null);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs first; then the dialog is dismissed whichever request answered.
        super.onResponse(response, id);
        loadingDialog.dismiss();
        if(id==1){
            if(response.getCode()==200){
                Log.e("eduAdd==","成功！");
                if(index==1){
                    Log.e("详情成功==","1");
                    // isAdd must be false before setNewData, so that convert binds the server
                    // scores instead of seeding zeros.
                    isAdd=false;
                    //编辑数据赋值
                    evaluateInfoResult=response.getDataBean(EvaluateInfoResult.class);
                    List<IsEvaluateScore> isEvaluateScoreList=evaluateInfoResult.getEvalScoreList();
                    perforCheckTargetList=new ArrayList<>();
                    // Each saved score is copied into a PerforCheckTarget with id, name, score and
                    // total score, so one adapter layout serves both the new and the edit mode.
                    for(int i=0;i<isEvaluateScoreList.size();i++){
                        PerforCheckTarget perforCheckTarget=new PerforCheckTarget();
                        perforCheckTarget.setTargetId(isEvaluateScoreList.get(i).getTargetId());
                        perforCheckTarget.setTargetName(isEvaluateScoreList.get(i).getTargetName());
                        perforCheckTarget.setScore(isEvaluateScoreList.get(i).getScore());
                        perforCheckTarget.setTotalScore(isEvaluateScoreList.get(i).getTotalScore());
                        perforCheckTargetList.add(perforCheckTarget);
                    }
                    addEvalScoreAdapter.setNewData(perforCheckTargetList);
                    updateSummary();
                }else if(index==2){
                    List<PerforCheckTarget> list = (List<PerforCheckTarget>)parseList(response.getData());
                    // A null or empty template shows a toast and leaves the list empty without
                    // updating the adapter.
                    if(list!=null&&list.size()>0){
                        perforCheckTargetList=list;
                        addEvalScoreAdapter.setNewData(list);
                        updateSummary();
                    }else {
                        UIUtils.showToast("考核模板有误");
                        perforCheckTargetList=new ArrayList<>();
                    }
                }else if(index==3){
                    //保存
                    UIUtils.showToast("新增成功");
                    finish();
                    // A save reopens the leader list for this check. A submit reads the returned
                    // State: "200" or "201" returns to PerforMyListActivity with
                    // FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing instance;
                    // any other state opens the leader list.
                    if(isSave){
                        //保存
                        Bundle bundle = new Bundle();
                        bundle.putString("checkId", checkId);
                        bundle.putString("isSelfEval", "0");
                        startActivity(LeaderEvalScoreListActivity.class,bundle);
                    }else {
                        //提交
                        State state=response.getDataBean(State.class);
                        if(state.getState().equals("200")||state.getState().equals("201")){
                            Intent intent2 = new Intent(this, PerforMyListActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent2);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("checkId", checkId);
                            bundle.putString("isSelfEval", "0");
                            startActivity(LeaderEvalScoreListActivity.class,bundle);
                        }
                    }
                }else if(index==4){
                    //修改
                    UIUtils.showToast("编辑成功");
                    finish();
                    // Same navigation as a new save, used after an update request.
                    if(isSave){
                        //保存
                        Bundle bundle = new Bundle();
                        bundle.putString("checkId", checkId);
                        bundle.putString("isSelfEval", "0");
                        startActivity(LeaderEvalScoreListActivity.class,bundle);
                    }else {
                        //提交
                        State state=response.getDataBean(State.class);
                        if(state.getState().equals("200")||state.getState().equals("201")){
                            Intent intent2 = new Intent(this, PerforMyListActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent2);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("checkId", checkId);
                            bundle.putString("isSelfEval", "0");
                            startActivity(LeaderEvalScoreListActivity.class,bundle);
                        }
                    }
                }
            }else{
                isNotTwohundred(response);
                // Code 103 toasts, closes every activity held by ActivityCollector and opens
                // login; any other non-200 code toasts and closes this screen.
                if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
            }
        }
    }

    /**
     * isSubmit is "1" for submit and "0" for save, and is posted as "state". Example: scoreMap
     * {a=5, b=3.5} builds ",a,b" and ",5,3.5"; substring(1) then posts "a,b" and "5,3.5".
     */
    private void submitEvalScore(String isSubmit){
        // Cleared first so repeated taps do not append to the previous call's strings.
        targetId="";
        targetScore="";
        if(isSubmit.equals("1")){
            isSave=false;
        }else {
            isSave=true;
        }

        for(Map.Entry<String, String> entry:scoreMap.entrySet()){
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Each entry adds a leading comma, so the first character is always a comma, and it is
            // cut off when the parameters are put.
            targetId=targetId+","+key;
            targetScore=targetScore+","+value;
        }
        String remarkData=remark_et.getText().toString().trim();
        // The scores string is empty only when scoreMap has no entries; seeded "0" or "0.00"
        // values still pass. An empty evaluation text also blocks sending.
        if(remarkData.equals("")||targetScore.equals("")){
            UIUtils.showToast("评分及评价内容不能为空");
        }else {
            HashMap hashMap = new HashMap();
            hashMap.put("token",SPUtils.getString("token",""));
            if(isAdd){
                hashMap.put("evaluateId", "");
            }else {
                hashMap.put("evaluateId", evaluateInfo.getEvaluateId());
            }
            hashMap.put("checkID",checkId);
            hashMap.put("waitCheckUserID",evaluateInfo.getWaitCheckUserID());
            hashMap.put("evaluateType","1");
            //总分去掉末尾的"分"
            String ratingScore=summaryscore_tv.getText().toString();
            if(ratingScore.endsWith("分")){
                ratingScore=ratingScore.substring(0,ratingScore.length()-1);
            }
            hashMap.put("ratingScore",ratingScore);
            hashMap.put("state",isSubmit);
            hashMap.put("evaluateSummary",remarkData);
            hashMap.put("targetIdArr",targetId.substring(1,targetId.length()));
            hashMap.put("targetScoreArr",targetScore.substring(1,targetScore.length()));

            // index is 1 only when the last request was the detail load (edit mode), so that case
            // posts to the update URL as index 4; otherwise it posts to the save URL as index 3.
            if(index==1){
                index=4;
                netHelper.postRequest(1,HttpManager.UPDATEPERFORSCORE_URL,hashMap,null);//更新地址
            }else {
                index=3;
                netHelper.postRequest(1,HttpManager.SAVEPERFORSCORE_URL,hashMap,null);//保存地址
            }
            loadingDialog.show();
        }
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.add_evalscore_save_btn://保存
                submitEvalScore("0");
                break;
            case R.id.add_evalscore_submit_btn://提交

                submitEvalScore("1");
                break;
            default:
                break;
        }
    }

    private void updateScore(){
        //计算总分
        float totalScore=0;
        for(Map.Entry<String, String> entry:scoreMap.entrySet()){
            Object value = entry.getValue();
            if(!value.toString().equals("")){
                totalScore +=Float.parseFloat(value.toString());
            }
        }
        summaryscore_tv.setText(Math.floor(totalScore*100)/100+"分");
    }
    private void updateSummary(){
        // In new mode the total and title are reset. In edit mode each server score is summed as a
        // float and shown without the unit or rounding, and the saved evaluation text fills the
        // remark field.
        if(isAdd){
            summaryscore_tv.setText("");
            title_tv.setText("评分新增");
        }else {
            title_tv.setText("评分编辑");
            float totalScore=0;
            for(int i=0;i<perforCheckTargetList.size();i++){
                totalScore +=Float.parseFloat(perforCheckTargetList.get(i).getScore());
            }
            summaryscore_tv.setText(""+totalScore);
            if(evaluateInfoResult.getEvaluateSummary()!=null){
                remark_et.setText(evaluateInfoResult.getEvaluateSummary());
            }
        }
    }


    /**
     * Binds each target into item_common_center: a blue clickable title, a hidden icon and insert
     * text, and a decimal EditText for the score.
     */
    public class AddEvalScoreAdapter extends BaseQuickAdapter<PerforCheckTarget, AutoBaseViewHolder> {
        public AddEvalScoreAdapter() {
            super(R.layout.item_common_center);

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final PerforCheckTarget item) {
            helper.setText(R.id.common_input_center_r_tv , item.getTargetName());//标题 评分项
            helper.setTextColor(R.id.common_input_center_r_tv,getApplicationContext().getResources().getColor(R.color.blue_main_color));
            helper.addOnClickListener(R.id.common_input_center_r_tv);
            helper.setGone(R.id.common_input_center_r_iv,false).setGone(R.id.common_input_center_r_insert_tv,false);

            final EditText right_et=(EditText) helper.getView(R.id.common_input_center_r_right_et);
            // Recycled rows keep the EditText and its watcher from an earlier item. The old
            // watcher, kept in the tag, is removed before setText; otherwise the new text would be
            // written under the previous item's id.
            if(right_et.getTag() instanceof TextWatcher){
                right_et.removeTextChangedListener((TextWatcher) right_et.getTag());
            }
            if(isAdd){
                // The "0" seed puts every target into scoreMap even if it is never typed in. "0"
                // and "0.00" are shown as an empty field with a hint giving the maximum.
                if(!scoreMap.containsKey(item.getTargetId())){
                    scoreMap.put(item.getTargetId(),"0");//默认为0分
                }
                String saved=scoreMap.get(item.getTargetId());
                right_et.setText(saved.equals("0")||saved.equals("0.00")?"":saved);
                right_et.setHint("请输入分数(满分"+item.getTotalScore()+"分)");
            }else {
                // In edit mode the server score is shown and copied into scoreMap on each bind.
                right_et.setText(item.getScore());
                scoreMap.put(item.getTargetId(),item.getScore());
            }

            // A numeric keyboard with a decimal point and no sign key.
            right_et.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
            TextWatcher watcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //输入前
                    if(right_et.getText().toString()==null){
                        scoreMap.put(item.getTargetId(),"0");
                    }else {
                        scoreMap.put(item.getTargetId(),right_et.getText().toString());
                    }
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //输入中
                    if (s.toString().contains(".")) {

                        // Keeps at most two decimals. For "3.456", length 5 minus 1 minus point
                        // index 1 is 3 > 2, so the text becomes subSequence(0, 4) = "3.45" and the
                        // cursor moves to the end.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 2+1);
                            right_et.setText(s);
                            right_et.setSelection(s.length());
                        }
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                    //输入后
                    scoreMap.remove(item.getTargetId());//先移除原有的值
                    if(right_et.getText().toString().trim().equals("")||right_et.getText().toString().trim().equals(".")){
                        scoreMap.put(item.getTargetId(),"0.00");//默认为0分
                        right_et.setHint("请输入分数(满分"+item.getTotalScore()+"分)");
                    }else {
                        // A value above the target's maximum is clamped. With a maximum of 10,
                        // typing 12 stores "10" and sets the text to "10"; that re-enters this
                        // watcher, which then stores "10" as within range.
                        if((Float.parseFloat(s.toString().trim())-Float.parseFloat(item.getTotalScore().trim()))>0){
                            scoreMap.put(item.getTargetId(),item.getTotalScore());
                            right_et.setText(item.getTotalScore());
                        }else {
                            scoreMap.put(item.getTargetId(),s.toString());
                        }
                    }
                    // Recomputes the total after every change, so the summary follows the typed
                    // scores.
                    updateScore();
                }
            };
            right_et.addTextChangedListener(watcher);
            // The tag holds this watcher so the next bind of this view can remove it.
            right_et.setTag(watcher);


            // Only the row whose id matches the last list element gets the rounded white bottom
            // background.
            if(perforCheckTargetList.get(perforCheckTargetList.size()-1).getTargetId().equals(item.getTargetId())){
                helper.setBackgroundRes(R.id.common_input_center_r_ll,R.drawable.withe_bottom_radius_bg);//底部白色圆角
            }



        }
    }
}
