/*
 * Shows the network name, takes a password and, on confirm, builds a network configuration through
 * WifiSupport with the cipher chosen from the capabilities text, asks WifiSupport to add it and
 * closes.
 */
package com.dalvoto.manage.ui.wificonnect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.use.WifiSupport;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * Asks the password of a protected WiFi network and connects to it.
 */
public class WifiLinkDialog extends Dialog {
    private final String name;
    /**
     * Only used to pick the cipher when connecting.
     */
    private final String capabilities;

    public WifiLinkDialog(Context context, int themeResId, String name, String capabilities) {
        super(context, themeResId);
        this.name = name;
        this.capabilities = capabilities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wifi_link);
        TextView title = findViewById(R.id.tv_wifi_link_name);
        final EditText password = findViewById(R.id.et_wifi_link_password);
        Button cancel = findViewById(R.id.btn_wifi_link_cancel);
        Button confirm = findViewById(R.id.btn_wifi_link_confirm);
        title.setText(name);
        cancel.setOnClickListener(v -> dismiss());
        // An empty password keeps the dialog open with a toast, so nothing is added; cancel closes
        // without connecting.
        confirm.setOnClickListener(v -> {
            String pwd = password.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                UIUtils.showToast("请输入密码");
                return;
            }
            // The cipher is found from capabilities first, the configuration is built from name,
            // password and cipher, and only then is it added with the dialog's context.
            WifiSupport.addNetWork(WifiSupport.createWifiConfig(name, pwd, WifiSupport.getWifiCipher(capabilities)), getContext());
            dismiss();
        });
    }
}
