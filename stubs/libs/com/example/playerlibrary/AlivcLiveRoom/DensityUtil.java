// Stand-in for playerlibrary's AlivcLiveRoom.DensityUtil: dp to pixels.
package com.example.playerlibrary.AlivcLiveRoom;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
