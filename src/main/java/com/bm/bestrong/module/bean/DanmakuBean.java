/*
 * Wraps a list of entries, each pairing a user's id, nickname and avatar with a money amount held
 * as a double.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class DanmakuBean implements Serializable {

    public List<Danmaku> list;

    /**
     * Non-static inner class: each instance needs an enclosing DanmakuBean, which is serialized
     * along with it.
     */
    public class Danmaku implements Serializable{
        public long id;
        public String nickName;
        public String avatar;
        public double money;
    }
}
