/*
 * Groups a list of User objects under one charactor string; both fields start null.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class FriendList implements Serializable {

    public String charactor;
    public List<User> list;
}
