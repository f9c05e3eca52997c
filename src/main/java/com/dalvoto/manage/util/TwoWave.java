package com.dalvoto.manage.util;

/**
 * The wave decoration of the "mine" page header (declared there, not drawn).
 */
public class TwoWave {
}
