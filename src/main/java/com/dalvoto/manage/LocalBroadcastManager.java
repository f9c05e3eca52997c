/*
 * Wraps androidx's LocalBroadcastManager behind the same three calls, so screens register,
 * unregister and send in-app broadcasts through one type; each call goes straight to the androidx
 * manager held in the field.
 */
package com.dalvoto.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * In-app broadcasts between screens; hands on to androidx's LocalBroadcastManager.
 */
public class LocalBroadcastManager {

    private final androidx.localbroadcastmanager.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        manager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
    }

    /**
     * Builds a new wrapper on every call, but the androidx getInstance returns one shared manager
     * per app, so a receiver registered through one wrapper can be unregistered or reached through
     * another.
     */
    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    /**
     * Passes on androidx's result: true when at least one registered receiver matched the intent.
     */
    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
