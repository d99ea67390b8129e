/*
 * Lists lower-case category constants; name() returns them as written, so course.name() is
 * "course".
 */
package com.bm.bestrong.module.bean;

public enum ResultType {
    all, course, user, topic, menu, news;

}
