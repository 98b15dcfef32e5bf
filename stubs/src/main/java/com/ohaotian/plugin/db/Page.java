// 平台插件替身（stub）：分页参数，totalCount/totalPages 由 PageInterceptor 回填
package com.ohaotian.plugin.db;

import lombok.Data;

@Data
public class Page<T> {
    private int pageNo;
    private int pageSize;
    private int totalCount;
    private int totalPages;

    public Page(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
