/*
 * Builds timestamped photo paths in a folder chosen by a mode code, and draws watermarks onto
 * camera photos. saveBitmap passes the photo to createBitmap, which draws time, date, name and
 * address text using the static position fields. It then writes a JPEG, recycles both bitmaps and
 * asks the media scanner to index the file. addWaterMark instead stacks icon-and-text lines upward
 * from the bottom edge. When the input is immutable, it first gets a mutable copy from copy, which
 * stages the pixels through a memory-mapped temporary file.
 */
package com.dalvoto.manage.util.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.dalvoto.manage.common.BaseApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 相机拍照的工具类
 */
public class CameraUtil {

    private static String shuiYinPath = "";


    /**
     * Returns true only when the folder was missing and mkdir created it; it returns false both
     * when the folder already exists and when creation fails.
     */
    private static boolean isFolderExists(String strFolder) {
        File file = new File(strFolder);

        if (!file.exists()) {
            return file.mkdir();
        }

        return false;
    }

    /**
     * 各个地方的水印位置距离
     */
    public static int timeY = 150;
    /**
     * Time and date positions are the left end of the text baseline in bitmap pixels, while
     * emplNameY is a distance lifted up from the bottom edge.
     */
    public static int timeX = 50;
    public static int dateY = 230;
    public static int dateX = 50;
    public static int emplNameY = 200;
    public static int addressX = 1050;
    public static int addressY = 250;
    public static int addressWidth = 1000;
    /**
     * Holds the folder chosen by the most recent initPath call.
     */
    public static String storagePath="";

    /**
     * A pic_z of "1" selects MyDalvoToDemoszr, "0" selects MyDemoszr and any other value selects
     * TEST_PYZR; a null pic_z throws NullPointerException.
     */
    public static String initPath(String pic_z) {
        storagePath ="";
        if (pic_z.equals("1")) {
            storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyDalvoToDemoszr/";
        }else if (pic_z.equals("0")) {
            storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyDemoszr/";
        }else{
            storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TEST_PYZR/";
        }
        // Unless the field-work flag is set, every call deletes the folder with all earlier photos
        // and recreates it empty; with the flag set the folder is neither created nor cleared.
        // mkdir creates only the last path level.
        if (!BaseApplication.isSFieldWorkPage) {
            File file = new File(storagePath);
            if (!file.exists()) {
                file.mkdir();
            } else {
                deleteDirectory(file);
                file.mkdir();
            }
        }
        // The pattern yields a 17-digit timestamp down to milliseconds, so two calls in the same
        // millisecond produce the same name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        // Any value other than "1" reaches the final branch and gets the _shuYinMyCamera.jpg
        // suffix.
        if (pic_z.equals("1")) {
            return storagePath + formatter.format(new Date()) + "_customMyCamera.jpg";
        } else if (pic_z.equals("1")) {
            return storagePath + formatter.format(new Date()) + "_mycamera.jpg";
        } else {
            return storagePath + formatter.format(new Date()) + "_shuYinMyCamera.jpg";
        }
    }

    /**
     * Recursive delete with every error swallowed. Child files and subfolders are removed first,
     * because File.delete fails on a non-empty folder. An empty folder, or one whose listing
     * returns null, is deleted directly.
     */
    private static void deleteDirectory(File tempFile) {
        try {
            if (!tempFile.exists()) {// 判断文件是否存在
                return;
            }
            if (tempFile.isDirectory()) {// 判断是否是文件夹
                File[] tempFileList = tempFile.listFiles();
                if (tempFileList == null || tempFileList.length == 0) {
                    tempFile.delete();
                    return;
                }
                for (File file : tempFileList) { // 遍历文件夹下所有的文件
                    if (file.isFile()) {
                        file.delete();// 删除文件
                    } else if (file.isDirectory()) {
                        deleteDirectory(file);// 递规的方式删除文件夹
                    }
                }
                tempFile.delete();// 删除文件夹
            } else {
                tempFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //保存水印拍照的图片
    public static void saveBitmap(Bitmap bm, String picName, Context context, String time, String date, String emplName, String address) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // No image watermark is passed, so only text is drawn. If bm is null, createBitmap
            // returns null and compress throws NullPointerException, which is not caught here
            // because only IOException is.
            Bitmap bitmap = createBitmap(bm, null, time, date, emplName, address);
            File f = new File(picName);
            // mkdirs creates the whole missing chain, unlike the single-level mkdir used in
            // initPath.
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(picName);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 99, bos);
            bos.flush();
            bos.close();
            // Both the caller's bitmap and the composed one are recycled after writing, so the
            // caller must not draw bm afterwards.
            if (bm != null) {
                bm.recycle();
                System.gc();
            }
            if (bitmap != null) {
                bitmap.recycle();
                System.gc();
            }
            // The scan broadcast makes the new JPEG visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(picName));
            intent.setData(uri);
            context.sendBroadcast(intent);

            Log.i("KKKKKKKKKK", "saveBitmap成功");
        } catch (IOException e) {
            Log.i("KKKKKKKKKK", "saveBitmap:失败");
            e.printStackTrace();
        }
    }

    /*
     * 保存水印
     *
     * */
    public static Bitmap createBitmap(Bitmap src, Bitmap watermark, String time, String date, String emplName, String address) {
        // A null source is returned as null, with nothing drawn.
        if (src == null) {
            return src;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // Drawing goes onto a new ARGB_8888 bitmap, so src itself is not modified.
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入src

        //加入图片
        if (watermark != null) {
            int ww = watermark.getWidth();
            int wh = watermark.getHeight();
            Paint paint = new Paint();
            paint.setAlpha(128);// 透明度
            // The image watermark goes in the bottom-right corner with a 20 px margin at half
            // opacity.
            cv.drawBitmap(watermark, w - ww - 20, h - wh - 20, paint);// 在src的右下角画入水印
        }
        //加入文字----实时
        if (time != null) {
            Paint textPaint = new Paint();
            textPaint.setColor(Color.parseColor("#ffffff"));
            // The size is the shorter side divided by 20; a 4000x3000 photo gives 150 px, and the
            // date's divisor of 25 gives 120 px.
            int textSize = w > h ? h / 20 : w / 20;
            textPaint.setTextSize(textSize);                    //字体大小
            textPaint.setAlpha(255);
            textPaint.setTypeface(Typeface.create("宋体", Typeface.NORMAL));// 采用默认的宋体字体
            cv.drawText(time, CameraUtil.timeX, CameraUtil.timeY, textPaint); //绘制上去字，开始未知x,y采用那只笔绘制
        }
        //加入文字-----日期
        if (date != null) {
            Paint textPaint = new Paint();
            textPaint.setColor(Color.parseColor("#ffffff")); //采用的颜色
            int textSize = w > h ? h / 25 : w / 25;
            textPaint.setTextSize(textSize);                    //字体大小
            textPaint.setAlpha(255);
            textPaint.setTypeface(Typeface.create("宋体", Typeface.NORMAL));// 采用默认的宋体字体
            cv.drawText(date, CameraUtil.dateX, CameraUtil.dateY, textPaint); //绘制上去字，开始未知x,y采用那只笔绘制
        }
        //加入文字----姓名
        if (emplName != null) {
            Paint textPaint = new Paint();
            textPaint.setColor(Color.parseColor("#ffffff"));
            int textSize = w > h ? h / 20 : w / 20;
            textPaint.setTextSize(textSize);                    //字体大小
            textPaint.setAlpha(255);
            textPaint.setTypeface(Typeface.create("宋体", Typeface.NORMAL));// 采用默认的宋体字体
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned so the name ends textSize pixels from the right edge; for h=3000 and
            // size 150, the baseline is at 3000-150-200=2650.
            cv.drawText(emplName, w - textSize, h - textSize - CameraUtil.emplNameY, textPaint); //绘制上去字，开始未知x,y采用那只笔绘制
        }

        //添加页面上地址背景
        if (address != null) {
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.parseColor("#ffffff"));
            int textSize = w > h ? h / 25 : w / 25;
            textPaint.setTextSize(textSize);                    //字体大小
            textPaint.setAlpha(255);
            textPaint.setTypeface(Typeface.create("宋体", Typeface.NORMAL));// 采用默认的宋体字体
            // Wraps the address to lines w-300 px wide. The translation puts its top-left at
            // x=200, y=h*12/14+50, so for h=3000 that is 2571+50=2621.
            StaticLayout representationLayout = new StaticLayout(address, textPaint, w - 300, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            //在指定位置绘制文本
            cv.translate(200, h * 12 / 14 + 50);
            representationLayout.draw(cv);
            cv.save();
            cv.restore();
        }

        cv.save();
        cv.restore();
        return newb;
    }


    /**
     * Draws textList bottom-up, one line per entry, with the drawable resource at the same index
     * in iconIdList as its icon. iconIdList needs at least as many entries as textList; otherwise
     * the exception is caught and the partly drawn bitmap is returned.
     */
    public static Bitmap addWaterMark(Context context, Bitmap photo, List<String> textList, List<Integer> iconIdList, boolean isShowIcon, String PATH) {
        if (photo == null) {
            return null;
        }

        Bitmap bitmap = photo;
        try {
            int photoWidth = photo.getWidth();
            int photoHeight = photo.getHeight();

            // 设置文本字体大小
            int fontSize = photoHeight > photoWidth ? photoWidth / 30 : photoHeight / 25;

            int padding = fontSize;
            if (!photo.isMutable()) {
                // Canvas needs a mutable bitmap; copy returns one and recycles photo.
                bitmap = copy(photo, PATH);
            }

            Canvas canvas = new Canvas(bitmap);

            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
            paint.setTextSize(fontSize);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(Color.WHITE);

            Rect rect = new Rect();
            // The icon width equals the height of the measured sample text, so icons match the
            // line height.
            paint.getTextBounds("hello world!", 0, "hello world!".length(), rect);
            int iconWidth = rect.height();
            float left = fontSize;
            float right = left + iconWidth;
            // Leaves one padding each at the left, between icon and text, and at the right edge.
            int textWidth = photoWidth - padding * 3 - iconWidth;

            // 从最后一行开始，自底向上逐行绘制
            int baseHeight = fontSize;
            for (int index = textList.size() - 1; index >= 0; index--) {
                String text = textList.get(index);
                int id = iconIdList.get(index);

                canvas.save();
                StaticLayout representationLayout = new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

                if (isShowIcon) {
                    Bitmap icon = BitmapFactory.decodeResource(context.getResources(), id);
                    // Keeps the icon's aspect ratio with a ×1000 integer scale: a 64x48 icon with
                    // iconWidth 90 gives 48*1000/64=750, then 750*90/1000=67.
                    int iconHeight = icon.getHeight() * 1000 / icon.getWidth() * iconWidth / 1000;

                    // Centers the icon vertically on the middle of its wrapped text block.
                    RectF targetRect = new RectF(left, photoHeight - baseHeight - representationLayout.getHeight() / 2 - iconHeight / 2, right, photoHeight - baseHeight - representationLayout.getHeight() / 2 + iconHeight / 2);
                    canvas.drawBitmap(icon, null, targetRect, null);
                }

                // Places the layout's top so that its bottom sits baseHeight above the photo
                // bottom, shifted right past the icon when icons are shown.
                canvas.translate(isShowIcon ? left + iconWidth + padding : left, photoHeight - representationLayout.getHeight() - baseHeight);
                representationLayout.draw(canvas);

                // With fontSize 100 and a first block 120 px tall, the next block starts at
                // 100+120+100=320 from the bottom.
                baseHeight += (representationLayout.getHeight() + padding);
                // Undoes this line's translate so the next line is positioned from the bitmap
                // origin again.
                canvas.restore();
            }


            canvas.save();
            canvas.restore();

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    /**
     * Copies the pixels into a file-backed buffer of width*height*4 bytes, which assumes four
     * bytes per pixel. It recycles the source, loads the pixels into a new ARGB_8888 bitmap and
     * deletes the file. A 4000x3000 photo maps 48,000,000 bytes.
     */
    public static Bitmap copy(Bitmap srcBmp, String PATH) {
        try {
            File file = new File(PATH);
            // Removing any old file means the mapping starts from a fresh file; map grows it to
            // the requested size.
            if (file.exists()) {
                file.delete();
            }

            file.getParentFile().mkdirs();
            RandomAccessFile env = new RandomAccessFile(file, "rw");

            Bitmap bmp = null;
            int width = srcBmp.getWidth();
            int height = srcBmp.getHeight();
            FileChannel channel = env.getChannel();
            MappedByteBuffer mapedByteBuffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, width * height * 4);

            srcBmp.copyPixelsToBuffer(mapedByteBuffer);
            srcBmp.recycle();
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // copyPixelsToBuffer advanced the position, so it is reset before reading the pixels
            // back.
            mapedByteBuffer.position(0);
            bmp.copyPixelsFromBuffer(mapedByteBuffer);

            channel.close();
            env.close();

            file.delete();
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
            // If the failure comes after srcBmp.recycle(), the bitmap returned here is already
            // recycled.
            return srcBmp;
        }
    }


}
