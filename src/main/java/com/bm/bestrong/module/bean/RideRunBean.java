/*
 * Holds two long ids, cycleId and runId, each 0 until set.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class RideRunBean implements Serializable {
    public long cycleId;
    public long runId;
}
