/*
 * Extends Courses with reading progress: citemName, cid and citemId, the counts total and
 * progress, a percent value and a viewTime. A nested Status enum pairs each numeric code with a
 * display label.
 */
package com.ralbelio.duugeandroid.model;

/**
 * 阅读课程
 */
final public class ReadCourses extends Courses {
    /**
     * Codes run 0 for all, 1 for in progress and 2 for awaiting payment, matching the labels.
     */
    public enum Status {
        ALL(0, "全部"),
        READ(1,"进行中"),
        PA(2, "待支付");

        private int num;
        private String shownName;

        Status(int num, String shownName) {
            this.num = num;
            this.shownName = shownName;
        }

        public int getNum() {
            return num;
        }

        /**
         * Enum constants are single shared instances, so changing num or shownName here changes it
         * for every user of that constant.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public String getShownName() {
            return shownName;
        }

        public void setShownName(String shownName) {
            this.shownName = shownName;
        }
    }

    private String citemName;
    private String cid;
    private String citemId;

    private int total;
    private int progress;
    /**
     * Stored as given; nothing here derives it from progress and total.
     */
    private int percent;

    /**
     * A long, unlike the String times in ReadRecord; the default constructor sets it to 0.
     */
    private long viewTime;

    public ReadCourses(String citemName, String cid, String citemId, int total, int progress, int percent, long viewTime) {
        this.citemName = citemName;
        this.cid = cid;
        this.citemId = citemId;
        this.total = total;
        this.progress = progress;
        this.percent = percent;
        this.viewTime = viewTime;
    }

    public ReadCourses() {
        this("", "", "", 0, 0, 0, 0L);
    }

    public String getCitemName() {
        return citemName;
    }

    public void setCitemName(String citemName) {
        this.citemName = citemName;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCitemId() {
        return citemId;
    }

    public void setCitemId(String citemId) {
        this.citemId = citemId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public long getViewTime() {
        return viewTime;
    }

    public void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }
}
