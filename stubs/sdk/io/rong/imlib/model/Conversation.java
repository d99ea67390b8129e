// Stand-in for RongCloud's Conversation: its type, and a row of the RongIM stand-in's conversation list
// (the other side, the latest message, the unread count).
package io.rong.imlib.model;

public class Conversation {
    public final ConversationType conversationType;
    public final String targetId;
    public Message latestMessage;
    public int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public enum ConversationType {
        PRIVATE("private"), GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
