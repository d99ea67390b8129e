// Stand-in for the Baidu trace SDK's HistoryTrackResponse: one page of recorded points.
package com.baidu.trace.api.track;

import java.util.List;

public class HistoryTrackResponse {
    private final int status, total;
    private final String message;
    private final List<TrackPoint> trackPoints;

    public HistoryTrackResponse(int status, String message, int total, List<TrackPoint> trackPoints) {
        this.status = status;
        this.message = message;
        this.total = total;
        this.trackPoints = trackPoints;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
