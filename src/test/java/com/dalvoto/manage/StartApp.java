/*
 * Drives the app through Robolectric from the splash screen to the main screen. When the screen
 * property names a workbench entry, it goes on to that entry's activity, saving each screen it
 * shows as a numbered PNG and printing its texts. start grants permissions, idles the splash,
 * confirms the agreement dialog if one shows, fills the login fields and moves on with next. To
 * reach an entry, menuPath fetches the served menu over HTTP and path walks its JSON to the
 * funName values leading to that androidUrl; tapDeepest and tap then tap the deepest of those
 * names that each screen shows, while start follows the intents this starts. The shown counter,
 * used only by show, orders the file names.
 */
package com.dalvoto.manage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.PagerMainActivity;
import com.dalvoto.manage.ui.activity.SplashActivity;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start, as the README runs it: the stand-in server, the splash screen, the agreement,
 * the login screen with the server address typed into its settings field, a seeded user's login, the
 * main screen; with -Dscreen=<androidUrl> (a workbench entry, e.g. oa.vehicle.CarApplyListActivity) it
 * then opens that entry from the workbench. Each screen shown is written to target/screenshots as a PNG
 * and its visible texts are printed. Kept out of the plain test run (pom: surefire excludes).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    /**
     * Count of screens written so far; show increments it before use, so the files are numbered
     * 01, 02 and so on in the order the screens were shown.
     */
    private int shown;

    /**
     * One test runs the whole walk, because every step works on the activity that the step before
     * it started.
     */
    @Test
    public void start() throws IOException {
        // the user allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        show(splash);
        // Calls idle repeatedly for four seconds of wall-clock time rather than once, so work the
        // splash posts with a delay gets its chance to run before the login screen is looked for.
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        // The agreement dialog may not appear at all, so it is confirmed only when there is a
        // latest dialog and it is still showing.
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.btnDialogConfirm).performClick();
        }
        LoginActivity login = next(splash);
        // The IP button opens a popup window whose content is a ListView, and its first item
        // (position 0) is clicked before the address field is filled.
        login.findViewById(R.id.button_ip).performClick();
        PopupWindow settings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) settings.getContentView()).performItemClick(null, 0, 0);
        ((EditText) login.findViewById(R.id.login_ip_et)).setText(server);
        ((EditText) login.findViewById(R.id.login_name_et)).setText(System.getProperty("user", "zhangsan"));
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        // The user name comes from the user system property, defaulting to zhangsan, and the
        // password is fixed at 123456; isRead is ticked before the login button is clicked.
        click(login.findViewById(R.id.isRead));
        show(login);
        click(login.findViewById(R.id.login_btn));

        PagerMainActivity main = next(login);
        show(main);
        // The work tab is clicked and the same activity is shown again, so the second screenshot
        // of the main screen captures the workbench page.
        click(main.findViewById(R.id.main_viewpager_work_ll));
        show(main);
        // Without a screen property, the walk ends at the workbench.
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            return;
        }
        // menuPath returns null when the served menu has no entry with this androidUrl, and the
        // assertion turns that into a failure naming the entry.
        List<String> path = menuPath(screen);
        assertNotNull("no workbench entry " + screen, path);
        Activity at = main;
        // The workbench shows one page at a time, so the tv_oa page and then the tv_hr page are
        // opened in turn, stopping at the first page where a row on the path is tapped.
        for (int page : new int[]{R.id.tv_oa, R.id.tv_hr}) {
            click(main.findViewById(page));
            if (tapDeepest(main, path)) {
                break;
            }
        }
        // Follows started activities one at a time: queued intents without a component are
        // discarded, the loop ends when nothing more was started or the target is reached, and
        // otherwise the deepest path entry on the new screen is tapped.
        while (true) {
            Intent intent = shadowOf(at).peekNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                shadowOf(at).getNextStartedActivity();
                intent = shadowOf(at).peekNextStartedActivity();
            }
            if (intent == null) {
                break;
            }
            at = next(at);
            show(at);
            // Matching on the end of the class name lets screen be a suffix such as
            // oa.vehicle.CarApplyListActivity while the intent holds the fully qualified class
            // name.
            if (intent.getComponent().getClassName().endsWith(screen)) {
                break;
            }
            tapDeepest(at, path);
        }
    }

    /** Taps the row naming the deepest entry of the path that the screen shows. */
    private boolean tapDeepest(Activity activity, List<String> path) {
        // Collects every AdapterView in the window, then tries names from the end of the path
        // backwards, so an entry is preferred to the group holding it; for path [A, B, C] it tries
        // C in every list, then B, then A, and returns false if none is shown.
        List<AdapterView<?>> lists = new ArrayList<>();
        collectLists(activity.getWindow().getDecorView(), lists);
        for (int depth = path.size() - 1; depth >= 0; depth--) {
            for (AdapterView<?> list : lists) {
                if (tap(list, path.get(depth))) {
                    // Idling lets the click's effects, such as a started activity, run before the
                    // caller looks for them.
                    idle();
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row showing the name, looking into the lists that rows hold (a group's grid) first. */
    private static boolean tap(AdapterView<?> list, String name) {
        // Each row is built afresh with getView(row, null, list) so its texts can be read. A row
        // that holds lists is searched through them and is never tapped itself, while a row
        // without lists is tapped when its texts include the name, passing the row index as both
        // position and id.
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // A list without an adapter counts as having no rows.
        for (int row = 0; adapter != null && row < adapter.getCount(); row++) {
            View view = adapter.getView(row, null, list);
            List<AdapterView<?>> inner = new ArrayList<>();
            collectLists(view, inner);
            for (AdapterView<?> nested : inner) {
                if (tap(nested, name)) {
                    return true;
                }
            }
            if (inner.isEmpty() && texts(view).contains(name)) {
                System.out.println("   tap " + name);
                list.performItemClick(view, row, row);
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first walk that adds the view itself and then each descendant AdapterView in child
     * order; an AdapterView that is also a ViewGroup has its children searched too.
     */
    private static void collectLists(View view, List<AdapterView<?>> out) {
        if (view instanceof AdapterView) {
            out.add((AdapterView<?>) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectLists(group.getChildAt(i), out);
            }
        }
    }

    /** The funNames from the top of the served menu down to the entry with this androidUrl. */
    private List<String> menuPath(String androidUrl) throws IOException {
        // The token saved by the login is sent as a query parameter, and the menu tree is taken
        // from the data field of the JSON reply.
        String url = server + HttpManager.GETUSEROTHERMENULIST_URL + "?token=" + SPUtils.getString("token", "");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            JsonElement data = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
            return path(data, androidUrl, new ArrayList<>());
        }
    }

    /**
     * Depth-first search over any JSON shape. Nulls and primitives end a branch, arrays try each
     * element in order, and objects add their funName before checking androidUrl and then search
     * each member value. The first match wins. For data [{funName: OA, list: [{funName: Car,
     * androidUrl: x}]}] and androidUrl x, the result is [OA, Car].
     */
    private static List<String> path(JsonElement element, String androidUrl, List<String> above) {
        if (element == null || element.isJsonNull() || element.isJsonPrimitive()) {
            return null;
        }
        if (element.isJsonArray()) {
            for (JsonElement child : (JsonArray) element) {
                List<String> found = path(child, androidUrl, above);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        JsonObject node = element.getAsJsonObject();
        // Each object copies the path it was given, so names added in one branch never leak into
        // its siblings.
        List<String> here = new ArrayList<>(above);
        if (node.has("funName")) {
            here.add(string(node, "funName"));
        }
        if (androidUrl.equals(string(node, "androidUrl"))) {
            return here;
        }
        for (String key : node.keySet()) {
            List<String> found = path(node.get(key), androidUrl, here);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Writes the screen as a PNG and prints its visible texts. */
    private void show(Activity activity) throws IOException {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // let page scrolls and animations end
        View root = activity.getWindow().getDecorView();
        // Width and height are raised to at least 1, because createBitmap rejects a zero size,
        // which a window that has not been laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the second screen shown, a LoginActivity, is written to
        // target/screenshots/02-LoginActivity.png.
        File file = new File("target/screenshots/" + String.format("%02d", ++shown) + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screenshots the first time a screen is written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " (" + file + ")");
        System.out.println("   " + texts(activity));
    }
}
