/*
 * Holds one ranking entry; the only constructor sets rank, userName and amount, leaving userId at
 * 0 and avatar null.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class InComeBean implements Serializable {

    public long userId;
    public String avatar;
    public String amount;
    public String userName;
    public int rank;

    public InComeBean(int rank, String userName, String amount) {
        this.rank = rank;
        this.userName = userName;
        this.amount = amount;
    }
}
