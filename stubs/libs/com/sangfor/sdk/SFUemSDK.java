// Plain stand-in for Sangfor UEM SDK's SFUemSDK (VPN sign-in). There is no VPN gateway here:
// auto-ticket sign-in answers false, and a password or secondary sign-in fails (onAuthFailed, on
// the main thread) as when the gateway can't be reached.
package com.sangfor.sdk;

import android.os.Handler;
import android.os.Looper;

import com.sangfor.sdk.base.SFAuthResultListener;
import com.sangfor.sdk.base.SFAuthType;
import com.sangfor.sdk.base.SFBaseMessage;

import java.util.Map;

public class SFUemSDK {
    static final int ERR_UNREACHABLE = -1;
    private static final SFUemSDK INSTANCE = new SFUemSDK();

    private SFAuthResultListener listener;

    public static SFUemSDK getInstance() {
        return INSTANCE;
    }

    public void setAuthResultListener(SFAuthResultListener listener) {
        this.listener = listener;
    }

    /** Signs in again with the ticket of an earlier sign-in; false, as there is none here. */
    public boolean startAutoTicket() {
        return false;
    }

    public void startPasswordAuth(String address, String userName, String password) {
        failLater("无法连接VPN服务器: " + address);
    }

    public void doSecondaryAuth(SFAuthType authType, Map<String, String> authParams) {
        failLater("无法连接VPN服务器");
    }

    public void logout() {
    }

    private void failLater(final String reason) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAuthFailed(new SFBaseMessage(ERR_UNREACHABLE, reason));
            }
        });
    }
}
