/*
 * Request bean for QryAgrsByManageUserService; Lombok @Data supplies the accessors, and every
 * field is a nullable wrapper.
 */
package com.gd.commodity.busi.bo.agreement;

import lombok.Data;

/**
 * 根据用户查询专业机构协议列表入参
 */
@Data
public class QryAgrsByManageUserReqBO {
    private Long userId;
    private Byte agreementSrc;
    private Long vendorDepartmentId;
    private String isprofess;
    private Long companyId;
    private String materialId;
    /**
     * Page numbers start at 1: page 2 with size 2 skips two rows.
     */
    private Integer pageNo;
    private Integer pageSize;
}
