/*
 * Declares an empty public class in the hr package, with no fields or methods.
 */
package com.dalvoto.manage.ui.activity.hr;

public class SelectMuiltEmplSelectedList {
}
