// Plain stand-in for MNScanner's MNScanManager (QR code scanner). There is no camera to scan with
// here, so every scan ends in the scanner's failure: result code 1 with the reason under
// "INTENT_KEY_RESULT_ERROR", delivered on the main thread.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;

public class MNScanManager {
    static final int RESULT_FAIL = 1;
    static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";

    public static void startScan(Activity activity, MNScanConfig config, final MNScanCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent();
            data.putExtra(INTENT_KEY_RESULT_ERROR, "无法打开相机");
            callback.onActivityResult(RESULT_FAIL, data);
        });
    }
}
