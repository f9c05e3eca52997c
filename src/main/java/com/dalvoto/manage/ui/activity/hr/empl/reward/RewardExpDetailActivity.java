/*
 * Loads one record by the id passed in the launching intent, shows its fields and a head image,
 * then, if the record has a non-empty attachId, loads its attachment list into a FileInfoView.
 * Requests are tagged with ids (1 for the record, 5 for attachments, 2 for submit), and onResponse
 * branches on that id. The top-right menu opens a popup with an edit action, which launches
 * RewardExpAddActivity for result code 210, and a submit action guarded by a confirmation dialog.
 * getData runs before the view fields are looked up, so binding in initData relies on the response
 * arriving after initView returns.
 */
package com.dalvoto.manage.ui.activity.hr.empl.reward;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.hr.empl.RewardExp;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.RoundImageView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RewardExpDetailActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout left_bar_ll,right_bar_ll,attach_ll;
    private TextView right_tv,title_re_tv,time_tv,type_tv,content_tv,unit_tv,measures_tv,type_right_tv,attach_tv,remark_tv,empName_tv;
    /**
     * Filled from intent extras in initView; the launching intent must supply all three as
     * strings, because type and isFile are later compared with equals.
     */
    private String id="",type="",isFile="";
    /**
     * Stays null until a code-200 response to request 1; lookAttach and getPopupWindow return
     * early while it is null.
     */
    private RewardExp rewardExp=null;
    private ImageView button_menu,head_iv;
    private RoundImageView head_iv_de;
    /**
     * Cached after the first build so later menu taps reuse it; the touch listener resets it to
     * null, which makes the next tap rebuild it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the activity object is created and used only by getUrl1; getUrl and
     * getAttachUrl read the token again on every call.
     */
    private String token= SPUtils.getString("token","");
    private FileInfoView fileinfo_layout;
    private List<FileMsg> fileList=new ArrayList();

    @Override
    protected int getLayoutId(){
        return R.layout.activity_empl_rewardexp_detail;
    }

    @Override
    protected void initView(){
        Intent intent=getIntent();
        // getExtras() must be non-null here, so the activity has to be started with a Bundle.
        id=intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");
        isFile=intent.getExtras().getString("isFile");
        // Fires the detail request (id 1) before any view is bound; the response path fills the
        // views later through initData.
        getData();
        ((TextView)viewHelper.getView(R.id.title_tv)).setText("奖惩记录详情");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        SPUtils.getString("humanBean","");
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        attach_ll=viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv=viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the menu's space in the title bar while hiding it when
        // isFile is "0".
        if(isFile.equals("0")){
            right_bar_ll.setVisibility(View.INVISIBLE);
        }

        title_re_tv=(TextView) viewHelper.getView(R.id.rewardexp_detail_title_tv);
        time_tv=(TextView) viewHelper.getView(R.id.rewardexp_detail_time_tv);
        type_tv=(TextView) viewHelper.getView(R.id.rewardexp_detail_type_tv);
        content_tv=(TextView) viewHelper.getView(R.id.rewardexp_detail_content_tv);
        unit_tv=(TextView) viewHelper.getView(R.id.rewardexp_detail_unit_tv);
        measures_tv=(TextView) viewHelper.getView(R.id.rewardexp_detail_measures_tv);
        remark_tv=(TextView) viewHelper.getView(R.id.rewardexp_detail_remark_tv);
        empName_tv=(TextView) viewHelper.getView(R.id.rewardexp_detail_emplname_tv);
        head_iv=(ImageView) viewHelper.getView(R.id.rewardexp_detail_img_iv);
        head_iv_de=(RoundImageView) viewHelper.getView(R.id.rewardexp_detail_img_iv_default);

        fileinfo_layout=viewHelper.getView(R.id.fileinfo_layout);
    }

    public void getAttachData(String attachId) {
        // When checkUrl rejects the URL, no request is sent and the attachment area keeps its
        // layout default.
        if(!netHelper.checkUrl(getAttachUrl(attachId))){
            return;
        }
        // Tag 5 routes the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5,getAttachUrl(attachId),getParameter(),null);
    }

    protected String getAttachUrl(String attachId){
        String token= SPUtils.getString("token","");
        // For example, token "abc" and attachId "7" give LOOKATTACH_URL?token=abc&attachId=7;
        // values are concatenated without URL encoding.
        String url=HttpManager.LOOKATTACH_URL+"?token="+token+"&attachId="+attachId;
        return url;
    }

    protected List<?> parseList(String data) {
        // Converts the JSON data into FIleMsgBean and returns its file list; onResponse casts the
        // result to List<FileMsg>.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    private void initData(){
        if(rewardExp!=null){
            // An empty attachId skips the attachment request entirely, so the file area is never
            // filled.
            if(!rewardExp.getAttachId().equals("")){
                getAttachData(rewardExp.getAttachId());
            }
            empName_tv.setText(rewardExp.getEmplName());
            title_re_tv.setText(rewardExp.getTitle());
            unit_tv.setText(rewardExp.getUnit());
            // setTextIndent is used for the long text fields instead of setText, so these three go
            // through the shared UIUtils formatting.
            UIUtils.setTextIndent(this,content_tv,rewardExp.getContent());
            UIUtils.setTextIndent(this,measures_tv,rewardExp.getMeasures());
            UIUtils.setTextIndent(this,remark_tv,rewardExp.getMeasures());
            time_tv.setText(rewardExp.getTime());
            type_tv.setText(rewardExp.getType());
            // Three outcomes: a null or empty URL, or one equal to the bare IMAGES_URL base, shows
            // the default round image; any other URL is loaded as a circle by Glide with
            // head_img_icon as placeholder and error image.
            if(rewardExp.getHeadPic()!=null&&!rewardExp.getHeadPic().equals("")){
                if(!rewardExp.getHeadPic().equals(HttpManager.IMAGES_URL)){
                    GlideUtils.getInstance().LoadContextCircleBitmap(RewardExpDetailActivity.this,
                            rewardExp.getHeadPic(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                }else{
                    head_iv.setVisibility(View.GONE);
                    head_iv_de.setVisibility(View.VISIBLE);
                }
            }else{
                head_iv.setVisibility(View.GONE);
                head_iv_de.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen, the attachment text opens the attachment list, and the right bar
        // opens the action popup.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
            default:
                break;
        }
    }

    private void lookAttach(){
        if(rewardExp==null){
            return;
        }
        Bundle b = new Bundle();
        // Passes the attachId, a fixed title and a content line built from the record title to
        // LookAttachListActivity.
        b.putString("attachId", rewardExp.getAttachId());
        b.putString("title","奖惩记录");
        b.putString("content","标题:"+rewardExp.getTitle());
        startActivity(LookAttachListActivity.class,b);
    }

    private void startUpdate(){
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        // Sends both the id this screen was opened with and the record's own id; request code 210
        // is matched in onActivityResult.
        bundle.putString("rewardId",rewardExp.getId());
        startActivityForResult(RewardExpAddActivity.class,210,bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 210:
                // -1 is RESULT_OK; on a successful edit this screen passes RESULT_OK to its own
                // caller and closes instead of reloading.
                if(resultCode==-1){
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
            default:break;
        }
    }

    public void getData() {
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        // Tag 1 routes the reply to the record branch of onResponse.
        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }

    protected String getParameter(){
        // All three requests in this activity pass null as their parameter.
        return null;
    }

    protected String getUrl(){
        String token= SPUtils.getString("token","");
        // For example, token "abc" and id "42" give EMPLREWARDDETAIL_URL?token=abc&id=42.
        String url=HttpManager.EMPLREWARDDETAIL_URL+"?token="+token+"&id="+id;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response,int id){
        super.onResponse(response, id);
        switch (id){
            case 1:
                // 200 stores the record and binds it; 103 shows a relogin toast, destroys all
                // collected activities, opens LoginActivity and finishes; any other code only
                // shows the server's description.
                if (response.getCode()==200) {
                    rewardExp=response.getDataBean(RewardExp.class);
                    initData();
                } else if(response.getCode()==103){
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else{
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 5:
                if (response.getCode()==200) {
                    // An empty list leaves the file layout in its existing visibility; the adapter
                    // is set in either case.
                    fileList=(List<FileMsg>)parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if(fileList.size()>0){
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Unlike the record branch, a non-200 attachment reply closes the detail
                    // screen after the toast, and 103 also sends the user to login.
                    isNotTwohundred(response);
                    if (response.getCode()==103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e,int id){
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        if (rewardExp == null) {
            return;
        }
        if (null != popupWindow) {
            // The x offset aligns the popup's right edge with the anchor's: an anchor 200 px wide
            // and content 120 px wide give an offset of 80.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial,null, false);
        // The final true makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches the content view's own listener dismisses the popup and
                // clears the cache; returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Gives the popup a fully transparent background drawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // The shared popup layout has seven buttons; all are hidden except button_feedback,
        // relabelled as edit, and button_edit is relabelled as submit and kept hidden unless the
        // check below passes.
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        button_feedback.setText("编辑");
        button_edit.setText("提交");
        // Submit is offered only when the screen was opened with type "0" and the record's isAudit
        // is "0".
        if(type.equals("0")){
            if(rewardExp.getIsAudit().equals("0")){
                button_edit.setVisibility(View.VISIBLE);
            }
        }
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpdate();
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(RewardExpDetailActivity.this).setTitle("提示").setMessage("确定要提交吗?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            // Sends request 2 and finishes at once without waiting; onResponse has
                            // no branch for id 2, so its reply falls to the default case.
                            netHelper.getOrPostRequest(2,getUrl1(),getParameter(),null);
                            finish();
                        })
                        .setOnCancelClickListener("取消", v12 -> { }).build();
                dialog2.shown();
            }
        });
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    protected String getUrl1(){
        // The type parameter is always 1, and the id is the one received in the intent, not the
        // record's own id.
        String url=HttpManager.humanMessagesubmit+"?token="+token+"&id="+id+"&type=1";
        return url;
    }
}
