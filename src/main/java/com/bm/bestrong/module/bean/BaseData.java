package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * Envelope of every API reply: code 0 means success, msg is the server's message.
 */
public class BaseData<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
