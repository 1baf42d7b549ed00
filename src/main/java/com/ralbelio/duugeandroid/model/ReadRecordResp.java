/*
 * Wraps a list of ReadRecord as BaseResp data; the default is Collections.emptyList, which is
 * immutable, so callers must set a new list before adding records.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

/**
 * 阅读记录返回实体类
 */
final public class ReadRecordResp extends BaseResp {

    private List<ReadRecord> data;

    public List<ReadRecord> getData() {  return data;  }
    public void setData(List<ReadRecord> data) {  this.data = data;  }

    public ReadRecordResp(List<ReadRecord> data) {
        this.data = data;
    }

    public ReadRecordResp() {
        this(Collections.<ReadRecord>emptyList());
    }
}
