/*
 * Runs a mock-answer screen that pages through QuestionFragment pages in a ViewPager, with back,
 * answer-card, previous and next footer controls. initView asks for permissions, binds views,
 * wires clicks and attaches the adapter over the fragments list. Its page listener keeps
 * currentPostion and the footer state in step with the selected page. onClick moves between pages
 * using that position and the list size. onResponse reacts to server replies by request id: it
 * stores the logged-in user's fields, or handles the 103 and 101 error codes. The back key sends
 * the task to the background instead of closing the screen.
 */
package com.dalvoto.manage.ui.activity.exam;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.model.bean.hr.questionNaire.Question;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.exam.adapter.QuestionPagerAdapter;
import com.dalvoto.manage.ui.activity.exam.fragment.QuestionFragment;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.permission.PermissionUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnlineAnswerDemoDetails extends BaseActivity implements View.OnClickListener,
        PermissionUtils.PermissionCallbacks {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.vp_view)
    ViewPager mViewPager;
    @BindView(R.id.answer_card_ll)
    LinearLayout answer_card_ll;
    @BindView(R.id.answer_card_tv)
    TextView answer_card_tv;
    @BindView(R.id.front_question_ll)
    LinearLayout front_question_ll;
    @BindView(R.id.front_question_tv)
    TextView front_question_tv;
    @BindView(R.id.after_question_ll)
    LinearLayout after_question_ll;
    @BindView(R.id.after_question_tv)
    TextView after_question_tv;


    /**
     * Index of the selected page, starting at 0. Only onPageSelected updates it, and onClick reads
     * it for the next-page step.
     */
    private int currentPostion = 0;
    private QuestionFragment questionFragment;
    /**
     * The same list instance is given to the adapter, so the page bounds in the listener and in
     * onClick follow its size.
     */
    private List<QuestionFragment> fragments = new ArrayList<>();
    private List<Question> questionList = new ArrayList<>();
    /**
     * Passed to PermissionUtils and returned as requestCode in the callbacks below.
     */
    private final static int REQUEST_PERMISSION_CODE = 0;
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_answer_details;
    }

    @Override
    protected void initView() {
        // Runtime permission requests apply from API 23 (M). The request is asynchronous, so setup
        // continues without waiting for the answer.
        if (!PermissionUtils.hasPermissions(OnlineAnswerDemoDetails.this, permissions) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissions(OnlineAnswerDemoDetails.this, REQUEST_PERMISSION_CODE, permissions);
        }

        // Fills the @BindView fields. They are null until this call, so every field use must come
        // after it.
        ButterKnife.bind(this);
        title_tv.setText("模拟答卷");
        left_bar_ll.setOnClickListener(this);
        answer_card_ll.setOnClickListener(this);
        front_question_ll.setOnClickListener(this);
        after_question_ll.setOnClickListener(this);

        questionList.clear();
        questionFragment = new QuestionFragment();
        // The first page has no previous page, so the previous control starts hidden.
        if (currentPostion == 0) {
            front_question_ll.setVisibility(View.GONE);
        }

        mViewPager.setAdapter(new QuestionPagerAdapter(getSupportFragmentManager(), OnlineAnswerDemoDetails.this, fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPostion = position;
                // Worked example with 5 fragments: position 0 hides previous, positions 1 to 3
                // show it with the next-label text, and position 4 shows it with the submit-label
                // text. With one fragment, position 0 matches the first branch, so the last branch
                // is never reached.
                if (position == 0) {
                    front_question_ll.setVisibility(View.GONE);
                } else if (position > 0 && position < fragments.size() - 1) {
                    front_question_ll.setVisibility(View.VISIBLE);
                    after_question_tv.setText("下一题");
                } else if (position == fragments.size() - 1) {
                    front_question_ll.setVisibility(View.VISIBLE);
                    after_question_tv.setText("交卷");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.answer_card_ll:

                break;
            case R.id.front_question_ll:
                // Jumps straight to the first page, not one page back.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.after_question_ll:
                // With 5 pages, each tap asks for currentPostion + 1. On the last page ViewPager
                // clamps the request, so the page stays put. With 0 pages it re-selects the
                // current index, and with exactly 1 page it selects 0.
                if (fragments.size() - 1 > 0) {
                    mViewPager.setCurrentItem(currentPostion + 1);
                } else if (fragments.size() == 0) {
                    mViewPager.setCurrentItem(currentPostion);
                } else {
                    mViewPager.setCurrentItem(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus as it is destroyed.
        EventBus.getDefault().unregister(this);
        Log.e("onDestroy=====onDestroy", "这一页会不会注销");
    }


    private boolean mIsExit = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // moveTaskToBack(false) moves the task back only when this activity is the task's root.
        // Returning true consumes the key, so the default back handling never finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart=====onStart", "这一页会不会注销");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause=====onPause", "这一页会不会注销");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume=====onResume", "这一页会不会注销");
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The superclass sees each response first. The id then tells which request this reply
        // belongs to.
        super.onResponse(response, id);
        switch (id) {
            case 1: {
                if (response.getCode() == 200) {

                    // The profile fields of the User bean are stored one by one in SPUtils under
                    // fixed keys.
                    SPUtils.saveString("token", response.getDataBean(User.class).getToken());
                    SPUtils.saveString("userName", response.getDataBean(User.class).getUserName());
                    SPUtils.saveString("userId", response.getDataBean(User.class).getUserId());
                    SPUtils.saveString("companyName", response.getDataBean(User.class).getCompanyName());
                    // regId comes from the JPush registration id on this device, not from the
                    // response.
                    SPUtils.saveString("regId", JPushInterface.getRegistrationID(getApplicationContext()));
                    SPUtils.saveString("positionName", response.getDataBean(User.class).getPositionName());
                    SPUtils.saveString("positionID", response.getDataBean(User.class).getPositionID());
                    SPUtils.saveString("idCard", response.getDataBean(User.class).getIdCard());
                    SPUtils.saveString("sex", response.getDataBean(User.class).getSex());
                    SPUtils.saveString("sexName", response.getDataBean(User.class).getSexName());
                    SPUtils.saveString("pcIP", response.getDataBean(User.class).getPcIP());
                    SPUtils.saveString("employeeState", response.getDataBean(User.class).getEmployeeState());
                    SPUtils.saveString("suggestionNameType", response.getDataBean(User.class).getSuggestionNameType());
                    Log.e("userName=======", response.getDataBean(User.class).getUserName());
                } else {
                    UIUtils.showToast(response.getDes());
                }
            }
            break;
            case 2: {
                if (response.getCode() == 200) {
                }
            }
            break;
            case 3: {
                if (response.getCode() == 200) {
                    response.getData();
                } else {
                    // Every reply other than 200 goes to isNotTwohundred first. Codes 103 and 101
                    // then get extra handling.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        // For 103, the toast is shown, every activity tracked by ActivityCollector
                        // is closed, the login screen is started, and this activity is finished.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                    if (response.getCode() == 101) {
                        UIUtils.showToast(response.getDes());
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtils receives this activity as the PermissionCallbacks receiver for the two
        // methods below.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Both permission callbacks are empty, so granting or denying changes nothing on this screen.
     */
    @Override
    public void onPermissionsAllGranted(int requestCode, List<String> perms, boolean isAllGranted) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
