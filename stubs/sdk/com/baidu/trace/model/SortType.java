// Stand-in for the Baidu trace SDK's sort orders of track points (by time).
package com.baidu.trace.model;

public enum SortType { asc, desc }
