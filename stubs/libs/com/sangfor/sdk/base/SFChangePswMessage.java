// Plain stand-in for Sangfor UEM SDK's base.SFChangePswMessage: a request to renew the password,
// with the password policy.
package com.sangfor.sdk.base;

public class SFChangePswMessage extends SFBaseMessage {
    public String policyMsg;

    public SFChangePswMessage(int errCode, String errStr, String policyMsg) {
        super(errCode, errStr);
        this.policyMsg = policyMsg;
    }
}
