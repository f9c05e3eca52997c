package com.dalvoto.manage.view.tagview;

public interface OnTagClickListener {
    /**
     * @param position the position of the tag been clicked on
     * @param tag      the tag object been clicked on
     */
    void onTagClick(int position, Tag tag);
}
