// 平台插件替身（stub）：分页应答
package com.ohaotian.plugin.base.bo;

import java.util.List;

import lombok.Data;

@Data
public class RspPageBO<T> {
    private List<T> rows;
    private int recordsTotal;
    private int total;
    private int pageNo;
    private String respCode;
    private String respDesc;
}
