// Stand-in for XPopup's core.PopupInfo: how one popup is shown.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** Whether the popup closes after one of its actions. */
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    /** The view the popup hangs under. */
    public View atView;
    /** The view whose touches place the popup. */
    public View watchView;
}
