// Plain stand-in for RongCloud's io.rong.eventbus.EventBus (its own copy of EventBus, not
// org.greenrobot's): nothing registers with it here, so unregister has nothing to remove.
package io.rong.eventbus;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void unregister(Object subscriber) {
    }
}
