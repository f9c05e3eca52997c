/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.dalvoto.manage.ui.adapter.mine;

public class NineGridTestAdapter {
}
