// Stand-in for RongCloud's Message: only passed through click callbacks.
package io.rong.imlib.model;

public class Message {
}
