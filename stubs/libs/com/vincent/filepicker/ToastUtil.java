// Stand-in for MultiTypeFilePicker's ToastUtil: shows a short Toast, replacing the one shown
// before it.
package com.vincent.filepicker;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast current;
    private final Context context;

    private ToastUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToastUtil getInstance(Context context) {
        return new ToastUtil(context);
    }

    public void showToast(String text) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        current.show();
    }
}
