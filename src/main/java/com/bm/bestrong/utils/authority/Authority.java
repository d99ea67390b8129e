package com.bm.bestrong.utils.authority;

/**
 * 权限控制
 */
public interface Authority {

}
