package com.dalvoto.manage.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.ShellTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Clocking in where the phone is, or in the field with a photo; the clock-in is among my records and days. */
@Config(shadows = ClockInTest.ShadowPlaceGeocoder.class)
public class ClockInTest extends ShellTest {

    private static final String PLACE = "北京市海淀区一路1号";

    /**
     * The device's geocoder: every location lies at PLACE. (Robolectric's own geocoder keeps its
     * answers per instance; the Baidu stand-ins ask a new one each time.)
     */
    @Implements(Geocoder.class)
    public static class ShadowPlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, PLACE);
            List<Address> found = new ArrayList<>();
            found.add(address);
            return found;
        }
    }

    /** The phone inside the company's place (the seeded rule: 500 m round it), zhangsan signed in. */
    private void atTheCompany() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9836);
        here.setLongitude(116.3231);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        signIn("zhangsan");
    }

    /** Opens the clock-in screen where the phone is, clocks in and closes the 打卡成功 notice. */
    private Activity clockIn() {
        atTheCompany();
        Activity clock = open("mine.SignCheckActivity");
        RecyclerView times = clock.findViewById(R.id.sign_clock_list_recycler);
        click(row(times, 1).findViewById(R.id.item_check_btn_ll));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_ll));
        return clock;
    }

    /**
     * The screen shows the company rule's two clock-ins of its shift; clocking in there stores it with the
     * place, and the screen, loaded again, shows that slot clocked at its time and place.
     */
    @Test
    public void clockInOnTheClockInScreen() {
        Activity clock = clockIn();
        RecyclerView times = clock.findViewById(R.id.sign_clock_list_recycler);
        assertEquals(2, rows(times).size());
        String now = java.time.LocalTime.now().toString().substring(0, 5);
        List<String> clocked = rows(times).get(1);
        assertTrue(clocked.toString(), clocked.contains("打卡时间" + now) && clocked.contains(PLACE)
                && clocked.contains(now.compareTo("18:00") < 0 ? "早退" : "正常") && !clocked.contains("常白班打卡"));
        JsonObject stored = stubserver.StubServer.find("signOuts", "signInAddr", PLACE);
        assertNotNull(stubserver.StubServer.rows("signOuts").toString(), stored);
        assertEquals("0", string(stored, "isWifi"));
        assertEquals("0", string(stored, "isGoOut"));
    }

    /** The field clock-in's photo opens the camera, which shows where and who. */
    @Test
    public void fieldClockInOpensTheCamera() {
        Activity field = fieldWithPhotoPopup();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera));
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard"); // the phone's storage, where the photo goes
        Activity camera = next(field);
        assertTrue(texts(camera).toString(), shows(camera, PLACE) && shows(camera, "张三"));
    }

    /** At the company, the field clock-in opened and its photo cell tapped: the photo popup shows. */
    private Activity fieldWithPhotoPopup() {
        atTheCompany();
        Activity field = open("mine.SignLocationActivity");
        GridView photos = field.findViewById(R.id.sign_in_images_gv);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the popup is drawn
        return field;
    }

    /** The photo popup closed with the back key leaves the field clock-in undimmed. */
    @Test
    public void photoPopupClosedWithBackLeavesTheScreenUndimmed() {
        Activity field = fieldWithPhotoPopup();
        backOnPopup();
        assertEquals(1f, field.getWindow().getAttributes().alpha, 0f);
    }

    /**
     * A clock-in makes today a day at work in my month statistic; the calendar's row for it
     * names the shift and its time and is judged against that time.
     */
    @Test
    public void clockInIsADayOfMyMonth() {
        Activity clock = clockIn();
        String judged = java.time.LocalTime.now().toString().substring(0, 5).compareTo("18:00") < 0 ? "早退" : "正常";
        click(clock.findViewById(R.id.right_bar_ll));
        Activity month = next(clock);
        android.widget.ExpandableListAdapter kinds = ((android.widget.ExpandableListView) month.findViewById(R.id.expandableListView)).getExpandableListAdapter();
        assertTrue(texts(kinds.getGroupView(0, false, null, null)).contains("出勤"));
        click(month.findViewById(R.id.right_bar_ll));
        Activity calendar = next(month);
        List<String> day = rows(calendar.findViewById(R.id.sign_check_recycle)).get(0);
        assertTrue(day.toString(), day.contains("常白班时间18:00") && day.contains(judged));
    }

    /** A clock-in is in my clock records. */
    @Test
    public void clockInIsInMyRecords() {
        clockIn();
        Activity records = open("mine.SignOutListActivity");
        assertTrue(listShows(records, PLACE));
    }
}
