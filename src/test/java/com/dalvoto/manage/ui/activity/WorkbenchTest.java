/*
 * Drives the main pager's workbench tab: finding its fragments by class through nested fragment
 * managers, tapping menu entries by the text their rows render, and checking which activity each
 * tap starts. Covers the often page's my-menu grid, the OA and HR group lists with their sub-menu
 * screens, menu search, and the menu manager. The manager's saved choice is checked in the stub
 * server's customMenus rows. Rows are built straight from each adapter with getView, so entries
 * that would be scrolled off screen can still be found and tapped.
 */
package com.dalvoto.manage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalvoto.manage.ui.activity.hr.FourMenuActivity;
import com.dalvoto.manage.ui.activity.hr.ThreeMenuActivity;
import com.dalvoto.manage.ui.activity.mine.AddressListActivity;
import com.dalvoto.manage.ui.fragment.HRFragment;
import com.dalvoto.manage.ui.fragment.OAFragment;
import com.dalvoto.manage.ui.fragment.OftenFragment;
import com.dalvoto.managezr.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The workbench's pages (often, OA, HR), its sub-menus, the menu search and my menu. */
public class WorkbenchTest extends ShellTest {

    /**
     * signIn runs before the pager starts so it opens logged in. The click then switches the pager
     * to its workbench tab.
     */
    private PagerMainActivity main() {
        signIn("zhangsan");
        PagerMainActivity main = start(PagerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), PagerMainActivity.class));
        click(main.findViewById(R.id.main_viewpager_work_ll));
        return main;
    }

    /** The fragment of the given class anywhere under the activity's fragment managers. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // The search starts at the activity's support manager and walks down into child managers,
        // since the workbench pages sit inside the tab's fragment.
        T found = find(activity.getSupportFragmentManager(), cls);
        assertNotNull("no " + cls.getSimpleName(), found);
        return found;
    }

    /**
     * The walk is depth-first: each fragment is checked before its children, and the first match
     * wins. The exact-class test means a subclass of cls is not matched.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == cls) {
                return cls.cast(f);
            }
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the grid or list row whose adapter item (or its text) names the menu entry. */
    private static void tapEntry(AdapterView<?> view, String funName) {
        // Casting to ListAdapter lets the same code serve both the GridView pages and the ListView
        // lists.
        ListAdapter adapter = (ListAdapter) view.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is rendered fresh with no recycled view, so every item can be checked
            // whatever is on screen.
            View row = adapter.getView(i, null, view);
            if (texts(row).contains(funName)) {
                // The click passes index i as both the position and the id, and fires the view's
                // item-click listener as a real tap would.
                view.performItemClick(row, i, i);
                return;
            }
        }
        // Throwing, rather than returning quietly, makes a missing entry fail the test with its
        // name.
        throw new AssertionError("no entry " + funName + " in " + view);
    }

    @Test
    public void myMenuOpensItsEntry() {
        PagerMainActivity main = main();
        OftenFragment often = fragment(main, OftenFragment.class);
        // gv_lanuch_start is the often page's grid of the user's own menu entries.
        AdapterView<?> grid = often.getView().findViewById(R.id.gv_lanuch_start);
        tapEntry(grid, "通讯录");
        Activity book = next(main);
        assertEquals(AddressListActivity.class, book.getClass());
        // listShows reads the first list on the address book's screen. 李四 must be there, so the
        // screen loaded its contacts.
        assertTrue(listShows(book, "李四"));
    }

    /** The row of a menu-group list that shows the group's name. */
    private static View group(ListView groups, String funName) {
        // Unlike tapEntry, this returns null when no row matches, so tests can assert that a group
        // is absent from a page.
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            View row = groups.getAdapter().getView(i, null, groups);
            if (texts(row).contains(funName)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void oaAndHrPagesShowTheirGroupsAndSubMenus() {
        PagerMainActivity main = main();
        ListView oa = fragment(main, OAFragment.class).getView().findViewById(R.id.hr_meun_lv);
        // The HR page is reached by clicking tv_hr on the workbench fragment before its group list
        // is read.
        click(fragment(main, com.dalvoto.manage.ui.fragment.Msg_exchange_Fragment.class).getView().findViewById(R.id.tv_hr));
        ListView hr = fragment(main, HRFragment.class).getView().findViewById(R.id.hr_meun_lv);
        assertNotNull(group(oa, "协同办公"));
        // Each group appears on only one page: 协同办公 on OA, 计划总结 on HR.
        assertNull(group(oa, "计划总结"));
        assertNotNull(group(hr, "计划总结"));
        assertNull(group(hr, "协同办公"));

        // 任务管理 is a group inside 协同办公: its entries open in the sub-menu screen, and the
        // group 查询统计 nested in its group 其他任务 in the next one.
        tapEntry(group(oa, "协同办公").findViewById(R.id.hr_meun_gv), "任务管理");
        // An entry that is itself a group opens the three-level menu screen. A group nested inside
        // that opens the four-level one.
        ThreeMenuActivity sub = next(main);
        assertTrue(shows(sub, "新建任务"));
        tapEntry(group(sub.findViewById(R.id.three_meun_lv), "其他任务").findViewById(R.id.three_meun_gv), "查询统计");
        FourMenuActivity four = next(sub);
        tapEntry(four.findViewById(R.id.three_meun_lv_top), "任务统计");
        // Only the started intent's class name is compared, as a string. The statistics screen
        // itself is never run.
        assertEquals("com.dalvoto.manage.ui.activity.oa.TaskStatisticalActivity",
                org.robolectric.Shadows.shadowOf(four).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuSearchFindsEntries() {
        PagerMainActivity main = main();
        // The workbench's right bar opens the menu search screen.
        click(findSearch(main));
        MenuSearchActivity search = next(main);
        ((EditText) search.findViewById(R.id.search_et)).setText("投票");
        click(search.findViewById(R.id.search_tv));
        assertTrue(shows(search, "发起投票"));
        ListView list = search.findViewById(R.id.menu_search_lv);
        // Search results use the same row lookup, so tapping a result is checked the same way as
        // tapping a menu entry.
        tapEntry(list, "发起投票");
        assertEquals("com.dalvoto.manage.ui.activity.oa.VoteAddActivity",
                org.robolectric.Shadows.shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /** The workbench title bar's search (its right bar). */
    private static View findSearch(PagerMainActivity main) {
        View workbench = fragment(main, com.dalvoto.manage.ui.fragment.Msg_exchange_Fragment.class).getView();
        return workbench.findViewById(R.id.right_bar_ll);
    }

    @Test
    public void managedMenuIsSavedForTheUser() {
        PagerMainActivity main = main();
        OftenFragment often = fragment(main, OftenFragment.class);
        click(often.getView().findViewById(R.id.manageItem));
        ManageActivity manage = next(main);
        ListView all = manage.findViewById(R.id.expandableListView);
        View addVote = null;
        // The loop stops at the first matching row, because the condition also checks that addVote
        // is still null.
        for (int i = 0; i < all.getAdapter().getCount() && addVote == null; i++) {
            View row = all.getAdapter().getView(i, null, all);
            if (texts(row).contains("发起投票")) {
                addVote = row.findViewById(R.id.iv_menu_action);
            }
        }
        assertNotNull("no 发起投票 in the menu manager", addVote);
        addVote.performClick();
        // The right bar saves the edited menu. The result is checked on the stub server rather
        // than on screen.
        click(manage.findViewById(R.id.right_bar_ll));
        assertNotNull(StubServer.find("customMenus", "ID", "1208"));
    }

    /** The add or remove mark of the menu manager's row (entry list or my-menu grid) that names the entry. */
    private static View menuAction(AdapterView<?> rows, String funName) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (texts(row).contains(funName)) {
                View action = row.findViewById(R.id.iv_menu_action);
                // The mark must be visible before it is returned, so a hidden mark fails here
                // instead of a click that silently does nothing.
                assertEquals(View.VISIBLE, action.getVisibility());
                return action;
            }
        }
        throw new AssertionError("no " + funName + " in " + rows);
    }

    @Test
    public void entryRemovedThenLeftWithBackStaysWhenTheMenuIsSavedLater() {
        PagerMainActivity main = main();
        View manageItem = fragment(main, OftenFragment.class).getView().findViewById(R.id.manageItem);
        click(manageItem);
        ManageActivity manage = next(main);
        // expandableListView lists every available entry, while gridview holds the user's own
        // menu. Adding uses the first, removing the second.
        menuAction(manage.findViewById(R.id.expandableListView), "发起投票").performClick();
        click(manage.findViewById(R.id.right_bar_ll));

        click(manageItem);
        manage = next(main);
        menuAction(manage.findViewById(R.id.gridview), "发起投票").performClick();
        // The left bar leaves the manager without pressing save.
        click(manage.findViewById(R.id.left_bar_ll));

        click(manageItem);
        manage = next(main);
        // The third visit saves at once. What it stores shows whether the removal from the second
        // visit leaked through.
        click(manage.findViewById(R.id.right_bar_ll));
        assertNotNull(StubServer.find("customMenus", "ID", "1208"));
    }
}
