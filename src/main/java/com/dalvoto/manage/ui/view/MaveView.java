package com.dalvoto.manage.ui.view;

/**
 * The moving wave of the "mine" page header (declared there, not drawn).
 */
public class MaveView {
}
