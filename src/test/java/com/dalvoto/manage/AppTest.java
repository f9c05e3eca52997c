package com.dalvoto.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.base.BaseActivityCoo;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vincent.filepicker.filter.entity.NormalFile;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Shared support for the app's tests: each test gets a fresh stand-in server on 127.0.0.1, the app
 * pointed at it through its server-address setting, a signed-in user, and screens opened the way
 * the workbench opens them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    protected String server;

    @Before
    public void startServer() throws IllegalAccessException {
        // A fresh process: the screens' static page flags start as the app declares them.
        for (java.lang.reflect.Field field : BaseApplication.class.getFields()) {
            int modifiers = field.getModifiers();
            if (java.lang.reflect.Modifier.isStatic(modifiers) && !java.lang.reflect.Modifier.isFinal(modifiers)) {
                if (field.getType() == boolean.class) {
                    field.setBoolean(null, false);
                } else if (field.getType() == String.class) {
                    field.set(null, "");
                }
            }
        }
        server = StubServer.start();
        SPUtils.saveIpString("ip", server);
    }

    @After
    public void stopServer() {
        // Screens of this test must not answer the next test's server: close them and their requests.
        ActivityCollector.onDestroyAll();
        BaseActivityCoo.exitApp();
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
        StubServer.stop();
        // Closed screens stay registered on the event bus (no onDestroy): the next test gets a fresh bus, as a new process does.
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in as the seeded user and keeps what LoginActivity keeps after login.do answers 200. */
    protected JsonObject signIn(String loginName) {
        JsonObject data = StubServer.login(loginName, "123456");
        assertNotNull("login refused: " + loginName, data);
        SPUtils.saveString("loginName", loginName);
        SPUtils.saveString("passWord", "123456");
        SPUtils.saveString("userInfo", data.toString());
        for (String key : new String[]{"isUserongYun", "token", "userName", "companyName", "companyId", "userId",
                "positionName", "positionID", "departName", "departId", "picturePath", "clockPhoto", "idCard", "sex",
                "sexName", "phone", "pcIP", "employeeState", "suggestionNameType", "zrStarNameType",
                "isNewLeave_Trip_OverTime", "isUse_NewForum"}) {
            SPUtils.saveString(key, string(data, key));
        }
        SPUtils.saveString("emplId", string(data, "emplID"));
        return data;
    }

    /**
     * Opens a workbench entry: finds it by androidUrl in the menu the server gives the signed-in
     * user, checks it is authorised, and starts its screen as OftenFragment.startActivity does.
     */
    protected <T extends Activity> T open(String androidUrl) {
        JsonObject entry = menuEntry(androidUrl);
        assertNotNull("no menu entry " + androidUrl, entry);
        assertEquals("entry not authorised: " + entry, "1", string(entry, "status"));
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName("com.dalvoto.manage.ui.activity." + androidUrl);
            return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a screen with the intent its caller builds, then lets its first requests answer. */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the given one started last, started in turn. */
    protected <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result the second screen set back to the first, which started it for a result. */
    protected void resultBack(Activity from, Activity started) {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    /** Runs the main looper until every request the app sent has answered and been delivered. */
    protected void idle() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        long deadline = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row index of a list, laid out and scrolled into view. */
    protected static View row(Activity activity, int recyclerId, int index) {
        RecyclerView list = activity.findViewById(recyclerId);
        layout(list);
        list.scrollToPosition(index);
        layout(list);
        shadowOf(Looper.getMainLooper()).idle(); // what the rows asked as they showed (a footer's next page) is asked before the next tap, as on a device
        list.scrollToPosition(index); // the page's own layout pass may have taken the list back to its top
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        assertNotNull("no row " + index, holder);
        return holder.itemView;
    }

    protected static List<String> rowTexts(Activity activity, int recyclerId, int index) {
        return texts(row(activity, recyclerId, index));
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    /** Taps row index of a list (the adapters' item clicks listen to touches). */
    protected void tapRow(Activity activity, int recyclerId, int index) {
        RecyclerView list = activity.findViewById(recyclerId);
        View row = row(activity, recyclerId, index);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = Math.max(0, row.getTop()) + 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        SystemClock.sleep(500);   // so that the next tap is no double tap
        idle();
    }

    /** The approver (lisi) opens 待我审批, whose first row is the newest application, and taps it. */
    protected Activity approverOpens(String title) {
        signIn("lisi");
        Activity pending = open("oa.ApproveFormMyWaitList");
        assertTrue(rowTexts(pending, R.id.performance_list_recycler, 0).contains(title));
        tapRow(pending, R.id.performance_list_recycler, 0);
        return next(pending);
    }

    /** On the approver's detail: taps 审批, writes 同意 on the approval screen and sends it. */
    protected void agree(Activity detail) {
        click(withText(detail.getWindow().getDecorView(), "审批"));
        Activity approve = next(detail);
        ((EditText) approve.findViewById(R.id.common_add_et)).setText("同意");
        click(approve.findViewById(R.id.work_feedback_submit_btn));
    }

    /** Taps a view inside a list row as a finger does (lists that answer touches, not clicks). */
    protected void tapIn(RecyclerView list, View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            fail("a user can't tap it (not shown or no size): " + view);
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            e.offsetLocation(-origin[0], -origin[1]);   // raw: on screen; x, y: in the list
            list.dispatchTouchEvent(e);
        }
        SystemClock.sleep(500);   // so that the next tap is no double tap
        idle();
    }

    /** What the file picker that the form started last hands back: the given file picked. */
    protected void pickedFile(Activity form, File file) {
        NormalFile picked = new NormalFile();
        picked.setName(file.getName());
        picked.setPath(file.getPath());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickFILE", new ArrayList<>(List.of(picked))));
    }

    /** The department picker's choice, for a screen that takes picks of the given type. */
    protected static DeptEvb dept(String type, String id, String name) {
        DeptEvb dept = new DeptEvb();
        dept.setType(type);
        dept.setDeptId(id);
        dept.setDeptName(name);
        return dept;
    }

    /** What a picker screen hands back (the app's pickers post their choice on the event bus). */
    protected void picked(Object choice) {
        EventBus.getDefault().post(choice);
        idle();
    }

    /**
     * Picks people on the people picker (hr/SelectMuiltEmplListActivity) as a user does: taps the
     * form's person row, which opens the picker; for each name types it into the search field and
     * taps 搜索 (or, for "行政部/李四", opens that department from the top of the tree), taps the
     * person's row, and at the end taps 确定. The picker hands its choice back to the form.
     */
    protected void pickUser(Activity form, View personRow, String... names) {
        click(personRow);
        Activity picker = next(form);
        for (String name : names) {
            String[] path = name.split("/");
            if (path.length > 1) {
                tapRow(picker, R.id.navigation_list_recycler, 0); // the first crumb: the top of the tree
                tapNamed(picker, R.id.dept_list_recycler, R.id.item_right_share_ll, path[0]);
            } else {
                ((EditText) picker.findViewById(R.id.main_key_et)).setText(name);
                click(picker.findViewById(R.id.main_search_tv));
            }
            tapNamed(picker, R.id.select_empl_list_recycler, R.id.item_share_ll, path[path.length - 1]);
        }
        click(picker.findViewById(R.id.right_bar_ll));
    }

    /** In the approver dialog a submit opened: picks name for its first node on the picker screen, then confirms. */
    protected void pickApprover(Activity form, String name) {
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView nodes = pick.findViewById(R.id.appuserNode);
        pickUser(form, nodes.getChildAt(0).findViewById(R.id.empl_et), name);
        click(pick.findViewById(R.id.btn_confirm));
    }

    /** Taps the view viewId of the list's row that shows name. */
    private void tapNamed(Activity screen, int listId, int viewId, String name) {
        RecyclerView list = screen.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(screen, listId, i);
            if (texts(row).contains(name)) {
                click(row.findViewById(viewId));
                return;
            }
        }
        fail("no row " + name + " in " + texts(list));
    }

    /** The texts of the shown TextViews (and their subclasses) below the root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown TextView below root whose text is this (a word of a dialog or menu, to tap). */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a picker row and submits the picker (a dialog with one wheel) on the option with this text. */
    protected void choose(View row, String option) {
        click(row);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFalse("no wheel shown", wheels(root).isEmpty());
        NumberPicker wheel = wheels(root).get(0);
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        click(withText(root, "确定"));
    }

    /** The wheels (NumberPicker) below root, in layout order: the columns of a shown picker, to turn. */
    protected static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Taps a view as a user can (shown, with a width and a height) and lets the requests it sends answer. */
    protected void click(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            fail("a user can't tap it (not shown or no size): " + view);
        }
        if (!view.performClick()) {
            fail("click not handled: " + view);
        }
        idle();
    }

    /** Presses the back key on the popup shown last, which closes it. */
    protected void backOnPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shown", popup != null && popup.isShowing());
        View root = popup.getContentView().getRootView();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(popup.isShowing());
    }

    /** Picks the item with this label in the menu the screen's "more" button shows. */
    protected void menuItem(String label) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no menu shown", popup);
        ListView items = (ListView) popup.getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (label.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail("no menu item " + label);
    }

    /** No dialog is left showing over the screen. */
    protected static void assertNoDialogShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a dialog still covers the form", dialog.isShowing());
        }
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private JsonObject menuEntry(String androidUrl) {
        String url = server + HttpManager.GETUSEROTHERMENULIST_URL + "?token=" + SPUtils.getString("token", "");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return find(body.get("data"), androidUrl);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject find(JsonElement element, String androidUrl) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonArray()) {
            for (JsonElement child : (JsonArray) element) {
                JsonObject found = find(child, androidUrl);
                if (found != null) {
                    return found;
                }
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (androidUrl.equals(string(object, "androidUrl"))) {
                return object;
            }
            for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                JsonObject found = find(field.getValue(), androidUrl);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
