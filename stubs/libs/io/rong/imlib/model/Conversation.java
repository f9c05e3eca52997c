// Plain stand-in for RongCloud IMLib's model.Conversation: the kinds of conversation.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE,
        DISCUSSION,
        GROUP,
        SYSTEM,
        APP_PUBLIC_SERVICE,
        PUBLIC_SERVICE
    }
}
