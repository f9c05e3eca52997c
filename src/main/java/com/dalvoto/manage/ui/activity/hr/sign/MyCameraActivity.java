/*
 * Full-screen custom camera screen that saves a photo together with the time, date, employee name
 * and address, then returns the saved path. onCreate reads address, emplName and pathType from the
 * launching intent and fills the overlay labels. It then runs the storage permission check, and
 * only after access is granted does initView create the SurfacePreview and the orientation
 * listener; initData derives PATH from pathType. A capture click passes this activity to
 * SurfacePreview.takePicture as the PictureCallback. onPictureTaken rotates the image, hands it to
 * CameraUtil.saveBitmap with PATH and the label values, reports PATH through setResult and an
 * EventBus CameraEvb, and finishes.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.model.bean.evenbusBean.CameraEvb;
import com.dalvoto.manage.util.TimeUtil;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.camera.CameraUtil;
import com.dalvoto.manage.util.camera.SurfacePreview;
import com.dalvoto.manage.util.permission.PermissionUtils;
import com.dalvoto.managezr.R;

import java.io.ByteArrayInputStream;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 自定义相机
 */
public class MyCameraActivity extends Activity implements View.OnClickListener, Camera.PictureCallback, PermissionUtils.PermissionCallbacks{

    private static final String TAG = MyCameraActivity.class.getSimpleName();
    /**
     * Stays null until initView runs after permission is granted; onClick ignores every click
     * while it is null.
     */
    private SurfacePreview mCameraSurPreview=null;  //相机预览
    /**
     * Written by the orientation listener and always one of 0, 90, 180 or 270.
     */
    private int curRotation = 0;  //当前方向
    private String curAddress="";  //当前位置
    /**
     * Passed to CameraUtil.initPath to choose the save location held in PATH.
     */
    private String pathType = "";

    TextView date_tv;
    TextView time_tv;
    TextView name_tv;
    TextView address_tv;
    ImageView change;
    FrameLayout mCameraPreview;
    ImageView switchFlash;
    ImageView mCapture;
    RelativeLayout mText;
    TextView mCaptureState;
    ProgressBar mPb1;
    /**
     * Time is read once in onCreate, so strTime (and the saved time text) reflects when the screen
     * opened, not the moment the shutter fires.
     */
    private Date curDate;
    private String strTime;
    private SimpleDateFormat formatter;
    private String emplName="";
    private OrientationEventListener mOrientationListener;

    // 相机请求码
    private static final int CAMERA_REQUESTCODE = 1;
    /**
     * Assigned in initView before the orientation listener is built, because that listener needs a
     * non-null Context.
     */
    private Context mContext;
    /**
     * Set by initData; sent back to the caller as the "path" result extra and in the CameraEvb
     * event.
     */
    private String PATH;
    //android  6.0之后动态权限申请
    private static final int PERMISSION_REQUEST_CODE = 0; // 系统权限管理页面的参数
    private static final String[] NEEDED_PERMISSIONS = new String[]{//需要的权限
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Assigned to the current instance at the end of onCreate.
     */
    public static MyCameraActivity myCameraActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is shown full screen from the
        // start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mycamera);
        // Must follow setContentView so the lookups find the inflated views; the label fields are
        // used right after this.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The launching intent must carry an extras bundle; a missing key leaves the corresponding
        // string null.
        curAddress = intent.getExtras().getString("address");
        emplName = intent.getExtras().getString("emplName");
        pathType = intent.getExtras().getString("pathType");

        address_tv.setText(curAddress);
        name_tv.setText(emplName);

        // 24-hour hours and minutes, e.g. a time of 2:05 pm formats as "14:05".
        formatter = new SimpleDateFormat("HH:mm");
        curDate = new Date(System.currentTimeMillis());
        strTime = formatter.format(curDate);
        if (!TextUtils.isEmpty(strTime)) {
            time_tv.setText(strTime);
        }

        date_tv.setText(TimeUtil.StringData());

        // May call initView at once when access is already granted; otherwise initView runs later
        // from a result callback.
        requestCamera();//调用Camera
        setListener();
        initData();
        myCameraActivity = this;
    }

    public void requestCamera() {
        getPermissions();
    }

    //检测权限
    private void getPermissions() {
        // On Android 11 and later, access means all-files access; without it the settings screen
        // opens and its result arrives in onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//android 11
            if (Environment.isExternalStorageManager()) {
                initView();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, PERMISSION_REQUEST_CODE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new
                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            } else {//已授权
                initView();
            }
        } else {
            // Below Android 6, permissions are granted at install time, so the preview is created
            // immediately.
            initView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The literal 0 equals PERMISSION_REQUEST_CODE; only the first result is checked because a
        // single permission was requested.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//授权成功后
                initView();
            } else {
                UIUtils.showToast("未打开权限,无法进行拍照存储");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only Android 11 and later start the settings screen, so only that case is handled on
            // return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    initView();
                } else {
                    UIUtils.showToast("未打开权限,无法进行拍照存储");
                }
            }
        }
    }

    public void initView() {
        mCameraSurPreview = new SurfacePreview(this);
        ((FrameLayout) findViewById(R.id.camera_preview)).addView(mCameraSurPreview);
        mContext = this;
        screenDirectionListener();
    }

    // 当相机拍照完成后通过onPictureTaken()返回当前所拍下来的画面。
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The captured bytes are decoded at full 32-bit colour; the SoftReference is read straight
        // back, so the bitmap is strongly held from here on.
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        ByteArrayInputStream baos = new ByteArrayInputStream(data);
        SoftReference<Bitmap> softRef = new SoftReference<Bitmap>(BitmapFactory.decodeStream(baos, null, options));
        bitmap = softRef.get();
        Matrix matrix = new Matrix();
        matrix.reset();
        // Front and back camera use different static CameraUtil placement values, set here just
        // before saveBitmap runs, plus a different rotation: 270 degrees for front, 90 for back.
        if (mCameraSurPreview.isSwitch) {  //前置摄像头
            CameraUtil.dateY = 250;
            CameraUtil.emplNameY = 300;
            CameraUtil.addressX = 1850;  //起始x
            CameraUtil.addressY = 400;  //地址的y轴
            CameraUtil.addressWidth = 1800;  //地址的最大长度
            matrix.setRotate(270);
        } else {  //后置摄像头
            CameraUtil.dateY = 230;
            CameraUtil.addressX = 1050;
            CameraUtil.addressY = 250;
            CameraUtil.emplNameY = 200;
            CameraUtil.addressWidth = 1000;
            matrix.setRotate(90);
        }
        // The rotation is applied over the whole source, so width and height swap, e.g. a
        // 4000x3000 capture becomes 3000x4000.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        CameraUtil.saveBitmap(bitmap2, PATH, mContext, strTime,TimeUtil.StringData(), emplName, curAddress);
        if (bitmap2 != null || bitmap != null) {
            // The decoded source is recycled once its rotated copy has been passed to saveBitmap.
            bitmap.recycle();
        }
        Runtime.getRuntime().gc();
        // Undoes the capture-click state: hides the progress indicators, restarts the preview and
        // re-enables the shutter.
        mPb1.setVisibility(View.GONE);
        mCaptureState.setVisibility(View.GONE);
        //重新浏览
        camera.startPreview();
        mCapture.setEnabled(true);

        // The path is delivered both as the activity result and as an EventBus event before the
        // screen closes.
        Intent intent = new Intent();
        intent.putExtra("path", PATH);
        this.setResult(RESULT_OK, intent);
        CameraEvb cameraEvb = new CameraEvb();
        cameraEvb.setPath(PATH);
        cameraEvb.setType("0");
        EventBus.getDefault().post(cameraEvb);
        finish();
    }

    //设置监听
    public void setListener() {
        mCapture.setOnClickListener(this);
        change.setOnClickListener(this);
        switchFlash.setOnClickListener(this);
    }

    //初始化目录
    public void initData() {
        PATH = CameraUtil.initPath(pathType);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until permission has been granted and initView has created the
        // preview.
        if (mCameraSurPreview == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.capture:
                mCaptureState.setVisibility(View.VISIBLE);
                mPb1.setVisibility(View.VISIBLE);
                // The shutter stays disabled until onPictureTaken re-enables it, so repeated taps
                // cannot start a second capture in the meantime.
                mCapture.setEnabled(false);
                mCameraSurPreview.takePicture(this);
                BaseApplication.isClickOk = true;
                break;
            case R.id.change:
                mCameraSurPreview.switchCamera();
                break;
        }
    }

    /**
     * 监听旋转角度
     */
    private void screenDirectionListener() {
        // Disables any earlier listener before it is replaced, so only one keeps delivering sensor
        // callbacks.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        mOrientationListener = new OrientationEventListener(mContext) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rotation = 0;
                // Maps the sensor angle to a rotation: 0–45 or above 315 gives 90, 46–135 gives
                // 180, 136–225 gives 270, and 226–315 or an unknown angle of -1 gives 0; e.g. 100
                // yields 180.
                if ((orientation >= 0 && orientation <= 45) || orientation > 315) {
                    rotation = 90;
                } else if (orientation > 45 && orientation <= 135) {
                    rotation = 180;
                } else if (orientation > 135 && orientation <= 225) {
                    rotation = 270;
                }
                curRotation = rotation;
            }
        };
        mOrientationListener.enable();
        // Logs the value at enable time, before any sensor callback has arrived.
        Log.d(TAG, "screenDirectionListener: " + curRotation);
    }

    /**
     * Converts display rotation to a preview angle, equal to (90 − rotation×90 + 360) mod 360;
     * e.g. ROTATION_180 gives 270.
     */
    public int getPreviewDegree() {
        // 获得手机的方向
        int rotation = getWindowManager().getDefaultDisplay()
                .getRotation();
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 90;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 270;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
        }
        return degree;
    }

    @Override
    protected void onDestroy() {
        // Stops sensor callbacks once the activity is going away.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionsAllGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        if (isAllGranted) {
            initView();
            setListener();
            initData();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
