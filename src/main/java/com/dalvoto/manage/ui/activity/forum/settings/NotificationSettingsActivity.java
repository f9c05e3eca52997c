/*
 * Shows whether the app's notifications are on and opens a way to change that. initView wires the
 * back bar and the open row. onResume reads the system state each time the screen comes to the
 * front, so the label is current after the user comes back from elsewhere. A tap on the open row
 * hands off to PermissionUtils.requestNotify.
 */
package com.dalvoto.manage.ui.activity.forum.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.permission.PermissionUtils;
import com.dalvoto.managezr.R;

/**
 * Notification settings: whether this app may show notifications, and the way to the system's
 * notification settings to change it.
 */
public class NotificationSettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Found in initView and written in onResume, which runs after initView.
     */
    private TextView notification_state_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_settings;
    }

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("通知设置");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        notification_state_tv = viewHelper.getView(R.id.notification_state_tv);
        viewHelper.getView(R.id.notification_open_ll).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reads the app-wide switch the user controls in the system settings, not any single
        // channel.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        notification_state_tv.setText(enabled ? "已开启" : "已关闭");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.notification_open_ll:
                // Whatever requestNotify opens, the new state shows at the next onResume.
                PermissionUtils.requestNotify(this);
                break;
        }
    }
}
