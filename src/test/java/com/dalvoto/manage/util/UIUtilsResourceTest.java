package com.dalvoto.manage.util;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalvoto.managezr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's resources load: the empty-list view the list screens inflate holds its icon and text. */
@RunWith(RobolectricTestRunner.class)
public class UIUtilsResourceTest {

    @Test
    public void emptyViewInflatesWithItsViews() {
        View emptyView = UIUtils.createView(R.layout.view_empty);

        assertTrue(UIUtils.getView(emptyView, R.id.ivEmpty) instanceof android.widget.ImageView);
        assertTrue(UIUtils.getView(emptyView, R.id.tvEmpty) instanceof android.widget.TextView);
    }
}
