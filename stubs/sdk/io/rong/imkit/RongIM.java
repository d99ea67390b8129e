// Stand-in for RongCloud's RongIM: connect() has the chat server stand-in (rongCloud/connect under the
// bestrong.api.root setting) check the token the backend issued; this run's messages are kept in memory
// and listed per connected user by the stand-in's fragments; unread counts (messages to the user not yet
// opened) go to the observers; user info is cached; startConversation opens the app's conversation
// screen by its rong:// link when one is registered.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    private static final RongIM instance = new RongIM();
    private static Context appContext;
    private static UserInfoProvider userInfoProvider;
    private static ConversationClickListener conversationClickListener;
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Only texts sent through sendTextMessage in this process live here, and they are lost on
     * exit; unlike the library, nothing is received from a server or stored on the device.
     */
    private static final List<Message> messages = new ArrayList<>();
    private static final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();
    private static final List<Runnable> watchers = new ArrayList<>();
    private static String userId;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * Any failure to fetch or parse the reply gives RC_NET_UNAVAILABLE, and so does an unset
     * bestrong.api.root property, since the URL then cannot be built; a reply code other than 0
     * gives onTokenIncorrect, and the library's other error codes never occur.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String id = null;
                boolean reached = true;
                try (InputStream in = new URL(System.getProperty("bestrong.api.root") + "rongCloud/connect?rongToken="
                        + URLEncoder.encode(token == null ? "" : token, "UTF-8")).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
                    JSONObject body = new JSONObject(s.useDelimiter("\\A").next());
                    if (body.getInt("code") == 0) id = body.getString("data");
                } catch (Exception e) {
                    reached = false;
                }
                final String connected = id;
                final boolean ok = reached;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
                        } else if (connected == null) {
                            callback.onTokenIncorrect();
                        } else {
                            userId = connected;
                            instance.changed();
                            callback.onSuccess(connected);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * isCacheUserInfo is ignored here: getUserInfo caches any non-null answer of the provider,
     * while the library caches only when this flag is true.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer, final Conversation.ConversationType... types) {
        observers.put(observer, types);
        main.post(new Runnable() {
            @Override
            public void run() {
                observer.onCountChanged(unread(types));
            }
        });
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        changed();
    }

    // The stand-in's own members, used by its fragments.

    /** Cached user info, else asks the app's provider (which may fill the cache later). */
    public UserInfo getUserInfo(String id) {
        if (!userInfoCache.containsKey(id) && userInfoProvider != null) {
            UserInfo info = userInfoProvider.getUserInfo(id);
            if (info != null) userInfoCache.put(id, info);
        }
        return userInfoCache.get(id);
    }

    public String getCurrentUserId() {
        return userId;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    /** Runs the watcher on every change (connect, message, read, user info) until unwatched. */
    public void watch(Runnable watcher) {
        watchers.add(watcher);
    }

    public void unwatch(Runnable watcher) {
        watchers.remove(watcher);
    }

    private void changed() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : observers.entrySet())
            e.getKey().onCountChanged(unread(e.getValue()));
        for (Runnable w : new ArrayList<>(watchers)) w.run();
    }

    private int unread(Conversation.ConversationType... types) {
        int n = 0;
        for (Message m : messages)
            if (!m.read && m.targetId.equals(userId) && Arrays.asList(types).contains(m.conversationType)) n++;
        return n;
    }

    private static String peer(Message m) {
        return m.senderUserId.equals(userId) ? m.targetId : m.senderUserId;
    }

    /** The connected user's conversations, latest first. */
    public List<Conversation> getConversationList() {
        Map<String, Conversation> map = new LinkedHashMap<>();
        for (Message m : messages) {
            if (userId == null || !userId.equals(m.senderUserId) && !userId.equals(m.targetId)) continue;
            String key = m.conversationType.getName() + "/" + peer(m);
            Conversation c = map.get(key);
            if (c == null) map.put(key, c = new Conversation(m.conversationType, peer(m)));
            c.latestMessage = m;
            if (!m.read && userId.equals(m.targetId)) c.unreadMessageCount++;
        }
        List<Conversation> list = new ArrayList<>(map.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.latestMessage.sentTime, a.latestMessage.sentTime);
            }
        });
        return list;
    }

    /** The messages with this peer, oldest first; those sent to the user count as read from now. */
    public List<Message> openConversation(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        boolean read = false;
        for (Message m : messages) {
            if (userId == null || m.conversationType != type || !targetId.equals(peer(m))
                    || !userId.equals(m.senderUserId) && !userId.equals(m.targetId)) continue;
            list.add(m);
            if (!m.read && userId.equals(m.targetId)) read = m.read = true;
        }
        if (read) changed();
        return list;
    }

    /** Sends a text as the connected user; null when not connected. */
    public Message sendTextMessage(Conversation.ConversationType type, String targetId, String text) {
        if (userId == null) return null;
        Message m = new Message(type, userId, targetId, text, System.currentTimeMillis());
        messages.add(m);
        changed();
        return m;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    /**
     * The flag is stored but never read, so sent messages carry no user info, unlike the library,
     * which attaches the current user's info to them when the flag is true.
     */
    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }
}
