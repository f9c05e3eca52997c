package com.dalvoto.manage.util;

import android.widget.PopupWindow;

/**
 * An empty popup window the wage forms hold for their menus.
 */
public class CustomPopupWindow extends PopupWindow {
}
