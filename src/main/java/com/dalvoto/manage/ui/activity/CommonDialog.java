/*
 * Full-screen, untitled confirmation screen that shows the "title" extra as its message and offers
 * two actions. The reset button blanks the saved token, posts a CheckULineEvb with type "1" on the
 * default EventBus and closes. The exit button tears down the session: it destroys the
 * ActivityCollector stack, clears user preferences and the badge count, finishes each activity in
 * the static list through exitApp, then opens LoginActivity.
 */
package com.dalvoto.manage.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.evenbusBean.CheckULineEvb;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonDialog extends Activity {
    private TextView exit_btn, reset_btn, dialog_context_tv;
    private String title = "";

    /**
     * Shared by every instance and read by exitApp; nothing in this class adds to it.
     */
    protected static List<BaseActivity> activities = new LinkedList<BaseActivity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_common_dialog);


        //获取标题
        title = this.getIntent().getExtras().getString("title");
        exit_btn = (TextView) findViewById(R.id.dialog_exit_btn);
        reset_btn = (TextView) findViewById(R.id.dialog_reset_btn);
        dialog_context_tv = (TextView) findViewById(R.id.dialog_context_tv);

        //判断标题是否为空
        if (!title.equals("")) {
            dialog_context_tv.setText(title);
        }

        //确定按钮点击事件：清空token并发送通知
        reset_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SPUtils.saveString("token", "");
                CheckULineEvb checkULineEvb = new CheckULineEvb();// 实例化自定义evb对象
                checkULineEvb.setType("1");
                //发送数据使用post
                EventBus.getDefault().post(checkULineEvb);
                CommonDialog.this.finish();

            }
        });

        //退出确定按钮点击事件
        exit_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckULineEvb checkULineEvb = new CheckULineEvb();
                // The stack and stored user data are cleared before LoginActivity starts, so the
                // login screen opens with no saved user.
                ActivityCollector.onDestroyAll();
                SPUtils.clearSpUser();
                SPUtils.saveInt("badge", 0);
                exitApp();
                checkULineEvb.setType("0");

                CommonDialog.this.finish();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));

            }
        });

    }

    /**
     * 将activity全部清理
     */
    public static void exitApp() {
        ArrayList<BaseActivity> copy;
        // The copy is taken under the list's lock and finishing happens outside it, so activities
        // leaving the list while they finish cannot disturb the loop.
        synchronized (activities) {
            copy = new ArrayList<BaseActivity>(activities);
        }
        for (BaseActivity activity : copy) {
            activity.finish();
        }
    }


}
