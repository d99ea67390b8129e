// Stand-in for the Baidu trace SDK's transport modes.
package com.baidu.trace.model;

public enum TransportMode { driving, riding, walking }
