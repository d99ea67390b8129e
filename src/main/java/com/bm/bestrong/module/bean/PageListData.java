/*
 * Wraps one page of results of any element type T with paging counters; totalPage is stored, not
 * computed from total and pageSize.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class PageListData<T> implements Serializable {

    public int pageNo;
    public int pageSize;
    public int total;
    public int totalPage;

    public List<T> list;
}
