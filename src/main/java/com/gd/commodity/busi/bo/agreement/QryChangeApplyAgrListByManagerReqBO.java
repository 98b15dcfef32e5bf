/*
 * Request bean for the manager change-apply list; Lombok @Data supplies the accessors.
 */
package com.gd.commodity.busi.bo.agreement;

import java.util.Date;

import lombok.Data;

/**
 * 获取变更申请协议列表（配送经理）入参
 */
@Data
public class QryChangeApplyAgrListByManagerReqBO {
    private Long userId;
    private Byte agreementSrc;
    private Long vendorDepartmentId;
    /**
     * Both time bounds are optional, and the tests set each one alone.
     */
    private Date operateStartTime;
    private Date operateEndTime;
    /**
     * Starts at 1, as in the agreement query.
     */
    private Integer pageNo;
    private Integer pageSize;
}
