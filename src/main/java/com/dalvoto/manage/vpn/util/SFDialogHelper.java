package com.dalvoto.manage.vpn.util;

import com.dalvoto.managezr.R;
import com.sangfor.sdk.base.SFAuthType;

/**
 * The dialogs of the VPN's further sign-in steps: the title and the layout each step asks with.
 */
public class SFDialogHelper {

    /** The dialog title of a step, "" for a step this app does not offer. */
    public static String getDialogTitle(SFAuthType authType) {
        if (authType == SFAuthType.AUTH_TYPE_RENEW_PASSWORD) {
            return "修改密码";
        }
        return "";
    }

    /** The layout of a step's dialog (the renew-password form: old, new and repeated password). */
    public static int getAuthDialogViewId(SFAuthType authType) {
        return R.layout.dialog_vpn_renew_password;
    }
}
