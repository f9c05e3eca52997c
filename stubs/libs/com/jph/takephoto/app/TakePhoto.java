// Stand-in for TakePhoto's app.TakePhoto: picks images from the gallery or takes one with the
// camera, and reports the result to a TakeResultListener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    /** Opens the gallery to pick up to limit images. */
    void onPickMultiple(int limit);

    /** Opens the camera, which writes the photo to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Hands on the result of the gallery or camera screen. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
