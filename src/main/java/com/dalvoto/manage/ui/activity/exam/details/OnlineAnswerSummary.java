/*
 * Shows the details of one online exam and offers a per-mode action menu for it. initView binds
 * the views, reads the exam passed in the intent and starts the detail request with id 1.
 * onResponse routes replies by that id: id 1 fills the rows through initData, which then builds
 * one of three menus chosen by the intent's "type" extra, and id 3 confirms a state change and
 * closes the screen. Menu items open other exam screens with the same bean or, after a
 * confirmation dialog, post a new exam state.
 */
package com.dalvoto.manage.ui.activity.exam.details;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationBean;
import com.dalvoto.manage.ui.activity.exam.list.AnswerUserList;
import com.dalvoto.manage.ui.activity.exam.list.ExamRecordListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives both back-bar and menu-bar clicks and the submit button click through a single onClick.
 */
public class OnlineAnswerSummary extends BaseActivity implements View.OnClickListener,
        TextViewDetailItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * These bar views are looked up in initView through viewHelper rather than bound by
     * annotation.
     */
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    @BindView(R.id.name_layout)
    TextViewDetailItemGroup name_layout;
    @BindView(R.id.type_layout)
    TextViewDetailItemGroup type_layout;
    @BindView(R.id.sort_layout)
    TextViewDetailItemGroup sort_layout;
    @BindView(R.id.yxq_layout)
    TextViewDetailItemGroup yxq_layout;
    @BindView(R.id.start_time)
    TextViewDetailItemGroup start_time;
    @BindView(R.id.end_time)
    TextViewDetailItemGroup end_time;
    @BindView(R.id.cdtime_layout)
    TextViewDetailItemGroup cdtime_layout;
    @BindView(R.id.djtime_layout)
    TextViewDetailItemGroup djtime_layout;
    @BindView(R.id.jgx_layout)
    TextViewDetailItemGroup jgx_layout;
    @BindView(R.id.remake_layout)
    TextViewContentDetailItemGroup remake_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button work_feedback_submit_btn;

    /**
     * Set only from the intent extra. The detail reply is kept in a local variable in onResponse,
     * so every screen opened from here receives the bean that came in with the intent.
     */
    private ExaminationBean examinationBean;

    /**
     * Keeps its initial value when the intent carries no bean, and that value is still sent as
     * examID.
     */
    private String examId = "";
    private LinearLayout bottom_bar_ll;
    /**
     * Every screen launched from here uses this one request code.
     */
    private static final int requestCode = 1001;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.right_bar_ll:
                // 菜单在详情数据返回后才创建
                if (popupMenuWindow != null) {
                    // popupMenuWindow stays null until initData has built a menu, and it is never
                    // built when the "type" extra is absent or not "0", "1" or "3", so in those
                    // cases the click does nothing.
                    popupMenuWindow.show(view, 450);
                }
                break;

            case R.id.work_feedback_submit_btn:
                // Passes the current bean to the answer description screen.
                Intent intent = new Intent(this, OnlineAnswerDescribe.class);
                intent.putExtra("examinationBean", examinationBean);
                startActivityForResult(intent, requestCode);
                break;

        }
    }

    /**
     * Required by TextViewDetailItemGroup.ItemOnClickListener, but this screen does nothing on
     * item clicks.
     */
    @Override
    public void onItemClick(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_summary;
    }

    protected ImageView button_menu;

    @Override
    protected void initView() {
        // Binding must come first, because the annotated fields used below are null until it runs.
        ButterKnife.bind(this);
        title_tv.setText("考试详情");
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);//菜单按钮的布局
        left_bar_ll.setVisibility(View.VISIBLE);//返回按钮
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        right_tv.setText("");
        //点击事件
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        work_feedback_submit_btn.setOnClickListener(this);

        // The bean must be read before getDetailData, since examId is taken from it.
        if (getIntent().hasExtra("examinationBean")) {
            examinationBean = (ExaminationBean) getIntent().getSerializableExtra("examinationBean");
            examId = examinationBean.getExamID();
        }

        // The 1 is the request id that onResponse uses to recognise the detail reply.
        getDetailData(1);
    }

    /**
     * Issues a GET with the exam id, a fixed searchType of "0" and the stored token, and the reply
     * arrives asynchronously in onResponse under resultId.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("examID", examId);
        map.put("searchType", "0");
        map.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(resultId, HttpManager.getOnLineExamDetail, map, null);
    }

    private UsualDialogger dialog2;
    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Builds the menu for mode "0" from the exam state: state "0" gives only the publish entry,
     * state "2" only the record entry, and any other state gives QR code, complete and record, in
     * that order.
     */
    private void initMenu(String examState) {
        List<String> menuList = new ArrayList<String>();
        switch (examState) {
            case "0":
                menuList.add("考试发布");
                break;
            default:
                menuList.add("考试二维码");
                if (!examState.equals("2")) {
                    menuList.add("完成");
                }
                menuList.add("考试记录");
                break;
            case "2":
                menuList.add("考试记录");
                break;
        }

        // Each call replaces any earlier menu, and show in onClick uses whichever was built last.
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // Items are matched by their label text, so a label changed in menuList must be
                // changed here as well, or its item will do nothing.
                if (parent.getItemAtPosition(position).equals("考试记录")) {
                    intent.setClass(OnlineAnswerSummary.this, ExamRecordListActivity.class);
                    intent.putExtra("examinationBean", examinationBean);
                    startActivityForResult(intent, requestCode);
                } else if (parent.getItemAtPosition(position).equals("考试二维码")) {
                    intent.setClass(OnlineAnswerSummary.this, ExamQRCodeDetails.class);
                    intent.putExtra("examinationBean", examinationBean);
                    startActivityForResult(intent, requestCode);
                } else if (parent.getItemAtPosition(position).equals("完成")) {
                    // Confirming posts state "2" through getsetStateData, while cancelling only
                    // closes the dialog.
                    dialog2 = UsualDialogger.Builder(OnlineAnswerSummary.this)
                            .setTitle("提示")
                            .setMessage("是否要进行考试完成操作?")
                            .setOnConfirmClickListener("确定", v -> getsetStateData("2"))
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build().shown();
                } else if (parent.getItemAtPosition(position).equals("考试发布")) {
                    // Confirming posts state "1".
                    dialog2 = UsualDialogger.Builder(OnlineAnswerSummary.this)
                            .setTitle("提示")
                            .setMessage("是否要进行考试发布操作?")
                            .setOnConfirmClickListener("确定", v -> getsetStateData("1"))
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build().shown();
                }
            }
        });
    }

    //修改考试状态
    private void getsetStateData(String examState) {
        // Reads the exam id from the bean rather than from examId, and the reply is handled under
        // id 3.
        HashMap map = new HashMap();
        map.put("token", SPUtils.getString("token", ""));
        map.put("examID", examinationBean.getExamID());
        map.put("examState", examState);
        netHelper.postRequest(3, HttpManager.updateOnLineExamStateByID, map, null);
    }

    /**
     * Menu for mode "1", with a single entry that opens the examinee score list. The examState
     * argument is not read.
     */
    private void initMenu0(String examState) {
        List<String> menuList = new ArrayList<String>();
        menuList.add("查看考生成绩");
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                if (parent.getItemAtPosition(position).equals("查看考生成绩")) {
                    intent.setClass(OnlineAnswerSummary.this, AnswerUserList.class);
                    intent.putExtra("examinationBean", examinationBean);
                    startActivityForResult(intent, requestCode);
                }
            }
        });
    }

    /**
     * Menu for mode "3". Both entries open the same analysis screen, and only the score analysis
     * entry adds examscore "1", so the target screen tells them apart by whether that extra is
     * present.
     */
    private void initMenu1(String examState) {
        List<String> menuList = new ArrayList<String>();
        menuList.add("成绩分析");
        menuList.add("分类统计");
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                if (parent.getItemAtPosition(position).equals("成绩分析")) {
                    intent.setClass(OnlineAnswerSummary.this, ExamResuleAialysisDetails.class);
                    intent.putExtra("examinationBean", examinationBean);
                    intent.putExtra("examscore", "1");
                    startActivityForResult(intent, requestCode);
                } else if (parent.getItemAtPosition(position).equals("分类统计")) {
                    intent.setClass(OnlineAnswerSummary.this, ExamResuleAialysisDetails.class);
                    intent.putExtra("examinationBean", examinationBean);
                    startActivityForResult(intent, requestCode);
                }
            }
        });
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs first on every reply, before the id-specific handling below.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A code of 200 counts as success. Any other code on the detail request shows
                    // the server's message and leaves the rows empty and no menu built.
                    ExaminationBean examinationBean = response.getJsonToEntityClass(ExaminationBean.class, response);
                    initData(examinationBean);
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // After a successful state change the caller gets RESULT_OK and the screen closes. Any
            // other code on this request is ignored without a message.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }
                break;

        }
    }

    /**
     * Fills each row from the fetched bean and then picks the menu, so the menu always reflects
     * the fetched exam state.
     */
    private void initData(ExaminationBean data) {
        remake_layout.setContentText(this, data.getDescribe());//考试说明
        name_layout.setRightText(data.getExamName());
        type_layout.setRightText(data.getExamTypeText());
        sort_layout.setRightText(data.getCategoryName());//试卷分类
        yxq_layout.setRightText(data.getExpirationDateTypeText());
        // Date type "0" shows the start and end rows with their times, "1" hides both, and any
        // other value leaves their visibility as set in the layout.
        if (data.getExpirationDateType().equals("0")) {
            start_time.setVisibility(View.VISIBLE);
            end_time.setVisibility(View.VISIBLE);
            start_time.setRightText(data.getExamStartTime());
            end_time.setRightText(data.getExamEndTime());
        } else if (data.getExpirationDateType().equals("1")) {
            start_time.setVisibility(View.GONE);
            end_time.setVisibility(View.GONE);
        }
        cdtime_layout.setRightText(data.getLaterTimeLen());//迟到时间
        djtime_layout.setRightText(data.getExamTimeLen());
        // The server value is shown with a percent sign appended, for example 60 becomes "60%".
        jgx_layout.setRightText(data.getTotalScorePercen() + "%");//总分百分比
        //判断哪一种状态的详情界面
        if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("0")) {
            initMenu(data.getExamState());
        } else if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("1")) {
            initMenu0(data.getExamState());
        } else if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("3")) {
            initMenu1(data.getExamState());
        }
    }
}
