/*
 * Declares one callback that receives a position and its Tag, for deletions.
 */
package com.dalvoto.manage.view.tagview;

public interface OnTagDeleteListener {
    void onTagDeleted(int position, Tag tag);
}
