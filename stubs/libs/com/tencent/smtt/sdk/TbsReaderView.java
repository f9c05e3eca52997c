// Plain stand-in for Tencent X5's TbsReaderView (document renderer). The X5 kernel is absent
// here, so preOpen answers false for every file type and the view stays empty.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {
    private final ReaderCallback callback;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /** Whether a document of this type can be shown. */
    public boolean preOpen(String fileType, boolean downloadPlugin) {
        return false;
    }

    public void openFile(Bundle params) {
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
