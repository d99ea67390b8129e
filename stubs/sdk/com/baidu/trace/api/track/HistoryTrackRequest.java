// Stand-in for the Baidu trace SDK's HistoryTrackRequest: a time span in seconds, order and page.
package com.baidu.trace.api.track;

import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.SortType;

public class HistoryTrackRequest {
    private final int tag;
    private final long serviceId;
    private final String entityName;
    private final long startTime, endTime;
    private final boolean processed;
    private final ProcessOption processOption;
    private final SupplementMode supplementMode;
    private final SortType sortType;
    private final CoordType coordTypeOutput;
    private int pageIndex;
    private final int pageSize;

    public HistoryTrackRequest(int tag, long serviceId, String entityName, long startTime, long endTime, boolean processed,
                               ProcessOption processOption, SupplementMode supplementMode, SortType sortType,
                               CoordType coordTypeOutput, int pageIndex, int pageSize) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.processed = processed;
        this.processOption = processOption;
        this.supplementMode = supplementMode;
        this.sortType = sortType;
        this.coordTypeOutput = coordTypeOutput;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public SortType getSortType() {
        return sortType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
