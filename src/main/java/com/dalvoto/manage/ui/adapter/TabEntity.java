/*
 * Holds one tab for the flyco tab layout's CustomTabEntity: a title and two int icon values, fixed
 * at construction and returned unchanged by the getters.
 */
package com.dalvoto.manage.ui.adapter;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One bottom tab: its title and its selected and unselected icons.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
