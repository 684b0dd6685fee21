// Stands in for the RongCloud chat SDK's conversation model: only the kinds of conversation.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        GROUP
    }
}
