// Stand-in for the Baidu trace SDK's push message: no pushes arrive here.
package com.baidu.trace.model;

public class PushMessage {
}
