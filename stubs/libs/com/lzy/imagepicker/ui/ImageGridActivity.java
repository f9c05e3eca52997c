// Stand-in for ImagePicker's ui.ImageGridActivity: a grid of the device's images (MediaStore),
// with a camera tile when ImagePicker.isShowCamera(). Single mode returns the tapped image, multi
// mode toggles up to getSelectLimit() images and returns them on "完成". Extra "TAKE" opens the
// camera at once. Single picks are cropped to the focus box when isCrop(). The result is
// ImagePicker.RESULT_CODE_ITEMS with an ArrayList<ImageItem> under EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String EXTRAS_IMAGES = "IMAGES";
    static final int REQUEST_CAMERA = 1001;

    private final ImagePicker picker = ImagePicker.getInstance();
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private File takeImageFile;
    private Button doneButton;
    private BaseAdapter adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object preselected = getIntent().getSerializableExtra(EXTRAS_IMAGES);
        if (preselected instanceof ArrayList) {
            for (Object o : (ArrayList<?>) preselected) {
                if (o instanceof ImageItem) {
                    selected.add((ImageItem) o);
                }
            }
        }
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> returnItems(new ArrayList<>(selected)));
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(doneButton);
        doneButton.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadImages();
        updateDoneButton();
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            takePicture();
        }
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.path = path;
                item.name = c.getString(1);
                item.size = c.getLong(2);
                images.add(item);
            }
        } catch (RuntimeException e) {
            // no storage permission or no media store: an empty grid
        }
        adapter.notifyDataSetChanged();
    }

    private void onCellClick(int position) {
        if (picker.isShowCamera()) {
            if (position == 0) {
                takePicture();
                return;
            }
            position--;
        }
        ImageItem item = images.get(position);
        if (!picker.isMultiMode()) {
            ArrayList<ImageItem> result = new ArrayList<>();
            result.add(picker.isCrop() ? crop(item) : item);
            returnItems(result);
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(item);
        }
        updateDoneButton();
        adapter.notifyDataSetChanged();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
        doneButton.setEnabled(!selected.isEmpty());
    }

    private void takePicture() {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getCacheDir();
        }
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takeImageFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK && takeImageFile != null && takeImageFile.exists()) {
            ImageItem item = new ImageItem();
            item.path = takeImageFile.getAbsolutePath();
            item.name = takeImageFile.getName();
            item.size = takeImageFile.length();
            ArrayList<ImageItem> result = new ArrayList<>();
            result.add(!picker.isMultiMode() && picker.isCrop() ? crop(item) : item);
            returnItems(result);
        } else if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            // opened only to take a photo, and none was taken
            finish();
        }
    }

    private void returnItems(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /** The image cut to the focus box's shape around its centre and scaled to the box; the item itself if it can't be read. */
    private ImageItem crop(ImageItem item) {
        int w = picker.getFocusWidth();
        int h = picker.getFocusHeight();
        Bitmap src;
        try (FileInputStream in = new FileInputStream(item.path)) {
            src = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return item;
        }
        if (src == null || w <= 0 || h <= 0 || src.getWidth() <= 0 || src.getHeight() <= 0) {
            return item;
        }
        float scale = Math.min(src.getWidth() / (float) w, src.getHeight() / (float) h);
        int cw = Math.max(1, Math.round(w * scale));
        int ch = Math.max(1, Math.round(h * scale));
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - cw) / 2, (src.getHeight() - ch) / 2, cw, ch);
        Bitmap out = Bitmap.createScaledBitmap(cut, w, h, true);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            return item;
        }
        ImageItem cropped = new ImageItem();
        cropped.path = file.getAbsolutePath();
        cropped.name = file.getName();
        cropped.size = file.length();
        return cropped;
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (picker.isShowCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(ImageGridActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            if (picker.isShowCamera() && position == 0) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.GRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera);
                return cell;
            }
            ImageItem item = images.get(picker.isShowCamera() ? position - 1 : position);
            ImageView iv = new ImageView(ImageGridActivity.this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, iv, cellSize, cellSize);
            } else {
                iv.setImageURI(Uri.fromFile(new File(item.path)));
            }
            cell.addView(iv);
            if (picker.isMultiMode()) {
                CheckBox check = new CheckBox(ImageGridActivity.this);
                check.setChecked(selected.contains(item));
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
