// Stand-in for RongCloud's push notification message: no members are used.
package io.rong.push.notification;

public class PushNotificationMessage {
}
