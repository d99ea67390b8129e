// Stand-in for RongCloud's Message: a text message of this run kept by the RongIM stand-in, also passed
// through click callbacks.
package io.rong.imlib.model;

public class Message {
    public final Conversation.ConversationType conversationType;
    public final String senderUserId, targetId, content;
    public final long sentTime;
    public boolean read;

    public Message(Conversation.ConversationType conversationType, String senderUserId, String targetId, String content, long sentTime) {
        this.conversationType = conversationType;
        this.senderUserId = senderUserId;
        this.targetId = targetId;
        this.content = content;
        this.sentTime = sentTime;
    }
}
