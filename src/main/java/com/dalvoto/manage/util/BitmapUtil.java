/*
 * Static helpers that read image files, undo their EXIF rotation and re-encode them as JPEG files
 * under external storage, plus two small drawing helpers (circle crop and text on a square). Two
 * compression paths exist. compressImage(path, isy) decodes at full size and picks one JPEG
 * quality from the source's size in KB. compressImage(path) goes through compressBitmap instead:
 * compressByResolution subsamples toward 1080x1080, then quality is lowered in steps from
 * setSubstractSize until the encoded size is within the KB limit, and the bytes are written. The
 * only shared state is the static log tag and name strings.
 */
package com.dalvoto.manage.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理
 */

public class BitmapUtil {

	private static String PHOTO_FILE_NAME = "PMSManagerPhoto";

	/**
	 * 判断图片的角度
	 *
	 * @param path
	 *            图片地址
	 * @return 图片旋转的角度
	 */
	public static int getRotateAngle(String path) {
		// Stays 0 when the tag is absent, normal, a flip value, or when reading fails, so callers
		// skip rotation.
		int rotateAngle = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			// EXIF orientation 3, 6 and 8 mean rotated 180, 90 and 270 degrees; they map to the
			// clockwise angle that puts the image upright.
			switch (orientation) {
				case 3:
					rotateAngle = 180;
					break;
				case 8:
					rotateAngle = 270;
					break;
				case 6:
					rotateAngle = 90;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotateAngle;
	}

	/**
	 * 让图片按指定角度旋转
	 *
	 * @param rotateAngle
	 *            图片旋转的角度
	 * @param srcBitmap
	 *            图片
	 * @return 指定角度的图片
	 */
	public static Bitmap setRotateAngle(int rotateAngle, Bitmap srcBitmap) {
		// A null bitmap is passed straight back, so callers may chain this after a failed decode.
		if (srcBitmap != null) {
			Matrix matrix = new Matrix();
			matrix.postRotate(rotateAngle);
			// The rotated copy swaps width and height for 90 or 270 degrees; the filter flag
			// smooths the resampled pixels.
			return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
					srcBitmap.getHeight(), matrix, true);
		}
		return srcBitmap;
	}


	/**
	 * 把图片变成圆形
	 */
	public static Bitmap createCircleImage(Bitmap bitmap) {

		// The side is the shorter dimension, so a 400x300 image gives a 300x300 result.
		int width = bitmap.getWidth() < bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// ARGB_8888 keeps an alpha channel, so the corners outside the circle stay transparent.
		// SRC_IN then keeps image pixels only where the circle was painted. The image is drawn at
		// the origin, not centred, so a 400x300 source keeps its left 300 columns.
		Bitmap target = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
		/**
		 * 产生一个同样大小的画布
		 */
		Canvas canvas = new Canvas(target);
		/**
		 * 首先绘制圆形
		 */
		canvas.drawCircle(width /2, width /2, width /2, paint);
		/**
		 * 使用SRC_IN
		 */
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		/**
		 * 绘制图片
		 */
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return target;
	}


	/**
	 * With isy true, quality is 30 above 1024 KB, 50 from 201 to 1023 KB, and 100 otherwise
	 * (exactly 1024 KB also gives 100). With isy false, it is 50 above 1024 KB and 100 otherwise.
	 * For example, a 300,000-byte file is 292 KB, so it gets 50 with isy and 100 without.
	 */
	public static String compressImage(String path,boolean isy) {

		File file = new File(path);


		// Decodes at full resolution; the result is null when the file cannot be decoded.
		Bitmap photoBmp=BitmapFactory.decodeFile(file.getPath());

		String filleurl = "";
		double dlength = 0;
		try {
			// The division is on longs before widening, so the fraction of a KB is dropped; a size
			// failure leaves 0, which yields quality 100.
			dlength = getFileSize(file) / 1024;
		} catch (Exception e) {
			e.printStackTrace();
		}
		int quality = 50;
		if(isy) {
			if (dlength>1024) {
				quality = 30;
			} else if (dlength < 1024 && dlength > 200) {
				quality = 50;
			} else {
				quality = 100;
			}
		}else{
			if(dlength>1024){
				quality =50;
			}else{
				quality =100;
			}
		}

		//读取图片中相机方向信息
		int ori = getRotateAngle(path);
		// The rotation is done on the decoded pixels because the JPEG written below carries no
		// EXIF orientation from the source.
		if (ori != 0)
			photoBmp = setRotateAngle(ori,photoBmp);

		// A millisecond timestamp names the output; it goes in a Pic folder at the external
		// storage root.
		File pictFile = new File(Environment.getExternalStorageDirectory(),
				"/Pic/"  + System.currentTimeMillis() + ".jpg");
		if(!pictFile.getParentFile().exists())
			pictFile.getParentFile().mkdirs();

		try {
			// If writing fails, the caller gets the untouched source path back rather than an
			// empty string.
			FileOutputStream filterStream = new FileOutputStream(pictFile.getPath());
			photoBmp.compress(Bitmap.CompressFormat.JPEG, quality, filterStream);
			filterStream.close();
			filleurl = pictFile.getPath();
		} catch (Exception e) {
			e.printStackTrace();
			filleurl = path;
		}

		return filleurl;
	}

	/**
	 * Targets 200 KB in Downloads/caizhiTemp and returns "" when compressBitmap reports failure;
	 * the getFileSize call only logs the result's size.
	 */
	public static String compressImage(String path) {
		File file = new File(path);
		File pictFile = new File(Environment.getExternalStorageDirectory(),
				android.os.Environment.DIRECTORY_DOWNLOADS + "/caizhiTemp/"
						+ System.currentTimeMillis() + ".jpg");
		if (!pictFile.getParentFile().exists()) {
			pictFile.getParentFile().mkdirs();
		}
		String filleurl = "";
		if (compressBitmap(file.getPath(), 200, pictFile.getPath())) {
			filleurl = pictFile.getPath();
			Log.e("imageSize","获取文件路径"+filleurl);
			getFileSize(pictFile);
		}
		return filleurl;
	}


	/**
	 * 压缩图片
	 * @param srcPath 需要压缩的图片路径
	 * @param imageSize 需要压缩到多少Kb
	 * @param savePath 压缩成功后返回的路径
	 * @return 是否压缩成功
	 */
	public static boolean compressBitmap(String srcPath, int imageSize, String savePath) {
		// Worked loop: the first encode at quality 100 gives 900 KB, so 40 is taken off, leaving
		// quality 60. If that encode is 450 KB, 10 more comes off, and so on. Sizes are compared
		// in whole KB, so a 200 KB limit accepts up to 205,823 bytes.
		Log.i(TAG, "图片处理开始..");
		Bitmap bitmap = compressByResolution(srcPath, 1080, 1080);
		if (bitmap == null) {
			Log.i(TAG, "bitmap 为空");
			return false;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		Log.i(TAG, "图片分辨率压缩后：" + baos.toByteArray().length / 1024 + "KB");
		// The options > 0 guard ends the loop at quality 0 even if the output is still above
		// imageSize.
		while (baos.toByteArray().length  / 1024 > imageSize && options > 0) {
			int s = setSubstractSize(baos.toByteArray().length / 1024);
			baos.reset();
			// Clamped at 0 so a step of 60 from quality 40 cannot reach a negative value, which
			// compress would reject.
			options = Math.max(options - s, 0);
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			Log.i(TAG, "图片压缩后：" + baos.toByteArray().length / 1024 + "KB");
		}
		Log.i(TAG, "图片处理完成!" + baos.toByteArray().length / 1024 + "KB");
		// A write failure is logged, and the method returns false.
		boolean saved = true;
		// try-with-resources closes the stream on both success and failure.
		try (FileOutputStream fos = new FileOutputStream(new File(savePath))) {
			fos.write(baos.toByteArray());
			Log.i(TAG, "成功将数据写入文件!" + baos.toByteArray().length / 1024 + "KB");
		} catch (IOException e) {
			e.printStackTrace();
			saved = false;
		} catch (Exception e) {
			e.printStackTrace();
			saved = false;
		}
		// Recycling frees the pixel memory at once; the bitmap is not returned, so nothing else
		// holds it.
		if (bitmap != null) {
			bitmap.recycle();
		}
		return saved;
	}

	/**
	 * 根据分辨率压缩图片
	 */
	private static Bitmap compressByResolution(String srcPath, int pixelW, int pixelH) {
		BitmapFactory.Options ops = new BitmapFactory.Options();
		ops.inJustDecodeBounds = true;// 设置成了true,不占用内存，只获取bitmap宽高
		// The bounds-only pass fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeFile(srcPath, ops);
		int bitmapW = ops.outWidth;int bitmapH = ops.outHeight;
		// Integer division; for example, 4000x3000 gives min(3, 2) = 2, decoding about 2000x1500.
		// A side under 1080, or an unreadable file, gives 0, which is clamped to 1.
		int be = Math.min(bitmapW / pixelW, bitmapH / pixelH);// be=1表示不缩放
		if (be <= 0) be = 1;
		Log.i(TAG, "图片分辨率压缩比例：" + be);
		ops.inSampleSize = be;// 设置缩放比例
		ops.inJustDecodeBounds = false;// 重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为 false
		return BitmapFactory.decodeFile(srcPath, ops);
	}

	/**
	 * 按 480x800 的目标尺寸缩小读取图片
	 *
	 * @param filePath 图片路径
	 */
	public static Bitmap getSmallBitmap(String filePath) {
		// Same two-pass decode as compressByResolution, but the sample size comes from
		// calculateInSampleSize with 480x800.
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * 获取适应比例：图片超出请求宽高时，取宽、高缩放比（四舍五入）中较小者，否则为1
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
											int reqWidth, int reqHeight) {
		// 原始高宽
		final int height = options.outHeight;
		final int width = options.outWidth;
		// Example: a 3000-wide by 4000-high image gives round(4000/800) = 5 and round(3000/480) =
		// 6, so 5. Because of rounding, a 1920x1080 image gives min(1, 4) = 1.
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			inSampleSize = Math.min(heightRatio, widthRatio);
		}
		return inSampleSize;
	}

	/**
	 * The size is taken from available(), which for a freshly opened local file reports the unread
	 * byte count. A missing file or an IOException gives 0.
	 */
	public static long getFileSize(File file) {// 取得文件大小
		long s = 0;
		if (file.exists()) {
			try (FileInputStream fis = new FileInputStream(file)) {
				s = fis.available();
				Log.e("imageSize","获取文件大小size"+s/1024+"KB");
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("获取文件大小","文件不存在!");
		}
		return s;
	}

	/**
	 * The text wraps at 100 px but the bitmap is only 50x50, so anything past that is clipped.
	 * drawColor fills the whole canvas with the blue, painting over what was drawn before it, and
	 * the layout is drawn last, offset by the (10, 10) translation.
	 */
	public static Bitmap textAsBitmap(String text, float textSize) {
		TextPaint textPaint = new TextPaint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(textSize);
		StaticLayout layout = new StaticLayout(text, textPaint, 100, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, true);
		Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		canvas.translate(10, 10);
		canvas.drawCircle(45,45,40,textPaint);
		canvas.drawColor(Color.parseColor("#0089FF"));
		layout.draw(canvas);
		Log.d("textAsBitmap", String.format("1:%d %d", layout.getWidth(), layout.getHeight()));
		return bitmap;
	}

	/**
	 * Larger remaining sizes take bigger quality steps: for example, 800 KB drops 40 and 300 KB
	 * drops 10.
	 */
	private static int setSubstractSize(int lengh) {
		int size = 0;
		if (lengh > 1000) {
			size = 60;//每次减少60
		} else if (lengh > 750) {
			size = 40;//每次减少40
		} else if (lengh > 500) {
			size = 20;//每次减少20
		} else {
			size = 10;//每次减少10
		}
		return size;
	}

	private static String TAG = "imageSize";


}
