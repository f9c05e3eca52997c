// Stand-in for TakePhoto's app.TakePhotoImpl: starts Android's gallery (ACTION_GET_CONTENT) or
// camera (ACTION_IMAGE_CAPTURE) for a result and turns what comes back into TImages.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    static final int REQUEST_PICK_MULTIPLE = 0x4d01;
    static final int REQUEST_CAPTURE = 0x4d02;

    private final Activity activity;
    private final TakeResultListener listener;
    private int limit = 1;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // TakePhoto opens its own album screen, which stops the selection at limit; the system
        // picker started here cannot, so the result handling trims it.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        activity.startActivityForResult(intent, REQUEST_PICK_MULTIPLE);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_MULTIPLE && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            String path = toPath(outPutUri);
            if (path == null || !new File(path).exists()) {
                listener.takeFail(TResult.of(TImage.of(String.valueOf(outPutUri))), "the camera wrote no photo");
                return;
            }
            images.add(TImage.of(path));
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                // Picks past limit are dropped here; with limit 3 and five images chosen, only the
                // first three are kept.
                for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                String path = toPath(uri);
                if (path != null) {
                    images.add(TImage.of(path));
                }
            }
            if (images.isEmpty()) {
                listener.takeFail(TResult.of(TImage.of("")), "no image was picked");
                return;
            }
        }
        listener.takeSuccess(new TResult(images));
    }

    /** A file path for the uri: file uris directly, content uris through MediaStore or a copy in the cache. */
    private String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                return c.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no DATA column: copy the content instead
        }
        File out = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
