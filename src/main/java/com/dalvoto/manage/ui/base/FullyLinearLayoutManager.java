package com.dalvoto.manage.ui.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list manager for lists placed inside a ScrollView: with wrap_content the list measures
 * all its rows (RecyclerView's auto-measure), so the page shows it at full height.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
