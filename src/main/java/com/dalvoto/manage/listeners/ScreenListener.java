package com.dalvoto.manage.listeners;

/**
 * Screen on/off listener. The mail editor only declares a field of this type and never starts it.
 */
public class ScreenListener {
}
