// Plain stand-in for MNScanner's other.MNScanCallback: the scan's outcome (result code 0 with
// "INTENT_KEY_RESULT_SUCCESS", 1 with "INTENT_KEY_RESULT_ERROR", 2 when cancelled).
package com.google.zxing.client.android.other;

import android.content.Intent;

public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
