/*
 * Tracks paging state by keeping the last BasePagingResp received; update stores a new one and
 * reset replaces it with a fresh BasePagingResp. The next page number and whether more pages
 * remain are both computed from that stored response on each call.
 */
package com.ralbelio.duugeandroid.model;

/**
 * 通用分页类
 *
 *      约定：返回结果中，页码的信息在每次历史返回里面的特定字段获取
 */
final public class PagingInfo extends BaseModel {

    private int pageSize;
    private BasePagingResp lastPaging;
    private int nextPageNum;
    private boolean hasMore;

    public PagingInfo(int pageSize) {
        this.pageSize = pageSize;
        this.lastPaging = new BasePagingResp();
        nextPageNum = 1;
    }

    public PagingInfo() {
        this(10);  // 默认每页 10
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNextPageNum(int nextPageNum) {
        this.nextPageNum = nextPageNum;
    }

    public int getNextPageNum() {
        // For example, after update with a response on page 3, this returns 4.
        return lastPaging.getPageNumber() + 1;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean getHasMore() {
        // True on page 1 regardless of totals, or while the page number is below the total pages;
        // page 5 of 5 gives false.
        return lastPaging.getPageNumber() == 1 || lastPaging.getPageNumber() < lastPaging.getTotalPages();
    }

    /**
     * 重置
     */
    public void reset() {
        this.lastPaging = new BasePagingResp();
    }

    /**
     * 更新
     */
    public void update(BasePagingResp lastPagingResp) {
        this.lastPaging = lastPagingResp;
    }
}
