// Stand-in for the Baidu trace SDK's ProcessOption: how points are cleaned before use.
package com.baidu.trace.model;

public class ProcessOption {
    private boolean needDenoise, needMapMatch;
    private TransportMode transportMode = TransportMode.driving;

    public void setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
    }

    public void setNeedMapMatch(boolean needMapMatch) {
        this.needMapMatch = needMapMatch;
    }

    public void setTransportMode(TransportMode transportMode) {
        this.transportMode = transportMode;
    }
}
