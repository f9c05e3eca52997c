// Plain stand-in for Sangfor UEM SDK's base.SFAuthType: the kinds of sign-in step.
package com.sangfor.sdk.base;

public enum SFAuthType {
    AUTH_TYPE_RENEW_PASSWORD
}
