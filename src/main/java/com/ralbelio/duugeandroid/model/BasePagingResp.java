package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of every paged response: the paging fields stand beside data at the top level.
 */
public class BasePagingResp extends BaseResp {
    private int pageNumber;
    private int pageSize;
    private int totalPages;
    private int totalRow;
    private int lastPage;

    public BasePagingResp(int pageNumber, int pageSize, int totalPages, int totalRow, int lastPage) {
        super(0, null, 3, null);
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.totalPages = totalPages;
        this.totalRow = totalRow;
        this.lastPage = lastPage;
    }

    // Bits set in mask select the default (0) for the matching parameter.
    public BasePagingResp(int pageNumber, int pageSize, int totalPages, int totalRow, int lastPage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : pageNumber, (mask & 2) != 0 ? 0 : pageSize, (mask & 4) != 0 ? 0 : totalPages,
                (mask & 8) != 0 ? 0 : totalRow, (mask & 16) != 0 ? 0 : lastPage);
    }

    public BasePagingResp() {
        this(0, 0, 0, 0, 0, 31, null);
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }
}
