// Plain stand-in for Sangfor UEM SDK's base.SFAuthResultListener: told how a VPN sign-in went.
package com.sangfor.sdk.base;

public interface SFAuthResultListener {
    void onAuthSuccess(SFBaseMessage message);

    void onAuthFailed(SFBaseMessage message);

    void onAuthProgress(SFAuthType nextAuthType, SFBaseMessage message);
}
