// Stand-in for FlycoTabLayout's listener.OnTabSelectListener: told when the user taps a tab.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** Another tab was chosen. */
    void onTabSelect(int position);

    /** The tab already shown was tapped again. */
    void onTabReselect(int position);
}
