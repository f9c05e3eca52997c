// Plain stand-in for Sangfor UEM SDK's base.SFBaseMessage: what a sign-in step answered.
package com.sangfor.sdk.base;

public class SFBaseMessage {
    public int mErrCode;
    public String mErrStr;

    public SFBaseMessage(int errCode, String errStr) {
        this.mErrCode = errCode;
        this.mErrStr = errStr;
    }
}
