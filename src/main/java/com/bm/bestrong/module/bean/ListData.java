/*
 * Wraps a generic list of T in one field that starts null.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class ListData<T> implements Serializable{
    public List<T> list;
}
