// Stand-in for the Baidu trace SDK's DistanceResponse: metres travelled.
package com.baidu.trace.api.track;

public class DistanceResponse {
    private final int status;
    private final double distance;

    public DistanceResponse(int status, double distance) {
        this.status = status;
        this.distance = distance;
    }

    public int getStatus() {
        return status;
    }

    public double getDistance() {
        return distance;
    }
}
