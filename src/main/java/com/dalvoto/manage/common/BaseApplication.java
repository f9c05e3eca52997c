package com.dalvoto.manage.common;

import android.app.Application;
import android.content.Context;

import com.dalvoto.manage.manager.HttpManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's Application: gives code without a context the application context, builds the
 * userInfoDict every form submit carries, keeps small objects in the app's files, and holds the
 * static flags and values screens set before opening another screen and read in it.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static Context context;

    /** Set before opening an add screen: true opens it to edit the record passed along. */
    public static boolean isEditData = false;
    /** Set while the login screen shows its progress dialog. */
    public static boolean isLoginPage = false;
    /** True once the server address was set from the login screen's settings. */
    public static boolean setIP = false;

    // Page flags: a list screen sets one before opening a shared detail/statistics screen,
    // which reads it to know where it was opened from.
    public static boolean isApproveFormCostDetailPage = false;
    public static boolean isApproveFormTravelCostDetialPage = false;
    public static boolean isAttendancePage = false;
    public static boolean isBorrowMoneyProcessDetailPage = false;
    public static boolean isCoreTalentPage = false;
    public static boolean isGroupPersonnelPage = false;
    public static boolean isMeetingProcessDetailPage = false;
    public static boolean isMeetingRoomViewPage = false;
    public static boolean isMyMeetingPage = false;
    public static boolean isMyVehiclePage = false;
    public static boolean isOfficialDocumentProcessDetailPage = false;
    public static boolean isReceiveDraftProcessDetailPage = false;
    public static boolean isResignEmployeePage = false;
    public static boolean isSFieldWorkPage = false;
    public static boolean isTaskStatisticPage = false;
    public static boolean isVehicleProcessDetailPage = false;
    public static boolean isVehicleViewPage = false;
    public static boolean isFaWenSelectTime = false;
    public static boolean isShouWenSelectTime = false;
    public static boolean isSubscript = false;
    public static boolean isCurrentPage = false;
    public static boolean isClickOk = false;

    /** "0" opens the car/meeting add screen as a plain add, "1" as an application. */
    public static String isCarApply = "";
    public static String isMeetingApply = "";

    // Shared filter values of the document statistics screens.
    public static String startDate = "";
    public static String endDate = "";
    public static String companyId = "";
    public static String companyName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The JSON text {"userID", "companyID", "departID", "emplID"} of the signed-in user, read from
     * SPUtils; the same rule as HttpManager.getUserInfoDict, which it uses.
     */
    public static String getUserInfoDict() {
        return new HttpManager().getUserInfoDict();
    }

    /** Writes a Serializable object into the app's file of that name; false if it fails. */
    public boolean saveObject(Serializable ser, String file) {
        try (ObjectOutputStream oos = new ObjectOutputStream(openFileOutput(file, MODE_PRIVATE))) {
            oos.writeObject(ser);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Reads back an object saveObject wrote; null when the file is missing or unreadable. */
    public Serializable readObject(String file) {
        File data = getFileStreamPath(file);
        if (!data.exists()) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(data))) {
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
