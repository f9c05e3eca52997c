// Stand-in for XPopup's core.AttachPopupView: a popup that hangs under the view it is attached
// to (XPopup.Builder.atView).
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
