/*
 * Asks for Android runtime permissions through RxPermissions in two chained steps: request stores
 * the pending Observable and returns this helper, and listener subscribes to it. listener must be
 * called after request, or it does nothing. If all the permissions are granted, enable is called;
 * otherwise a dialog that cannot be dismissed offers Cancel or Settings, and both buttons call
 * unEnable.
 */
package com.dalvoto.manage.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class PermissionHelper {
    private Activity context;
    private RxPermissions rxPermissions;
    private Observable<Boolean> observable;

    public PermissionHelper(Activity activity) {
        this.context = activity;
        this.rxPermissions = new RxPermissions(activity);
    }

    /**
     * 申请权限
     *
     * @param permissions 请求的权限名称，可传多个
     * @return 这个可以说是为了链式调用
     */
    public PermissionHelper request(String... permissions) {
        observable = rxPermissions.request(permissions);
        return this;
    }

    /**
     * 结果回调
     *
     * @param listener 结果接口
     */
    public void listener(final PermissionListener listener) {
        // Without a prior request call, the method returns silently and neither enable nor
        // unEnable is ever called.
        if (observable == null) {
            return;
        }
        // RxPermissions emits a single boolean that is true only when every requested permission
        // is granted.
        observable.subscribe(aBoolean -> {
            //如果请求的权限全部成功，回调enable
            if (aBoolean) {
                listener.enable();
            } else {
                //没有通过
                noPermissionDialog(listener);
            }
        });
    }

    /**
     * 创建没有权限的dialog
     *
     * @param listener 接口的回调
     */
    private void noPermissionDialog(final PermissionListener listener) {
        final AlertDialog noPermissionDialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前应用缺少必要的运行权限，请打开设置进行允许。")
                .setNegativeButton("取消", (dialogInterface, i) -> listener.unEnable())
                .setPositiveButton("设置", (dialogInterface, i) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI carrying this app's package name makes the settings screen
                    // open on this app's details page.
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    context.startActivity(intent);
                    // unEnable is called right after settings opens, so the caller is not told if
                    // the user grants the permissions there later.
                    listener.unEnable();
                })
                //设置不可取消
                .setCancelable(false).create();
        //设置点击外部窗口不可关闭
        noPermissionDialog.setCanceledOnTouchOutside(false);
        // Because the dialog is not cancelable, it closes only through its two buttons, and each
        // of them calls unEnable exactly once.
        noPermissionDialog.show();
    }

    /**
     * 申请权限结果接口
     */
    public interface PermissionListener {
        /**
         * 许可了请求的所有权限
         */
        void enable();

        /**
         * 没有请求所有的权限
         */
        void unEnable();
    }

}
