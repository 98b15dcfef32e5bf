/*
 * Plain record of one supplier agreement with Lombok @Data accessors. QryAgrsByManageUserRspBO
 * extends it without adding fields, so rows of the agreement list carry exactly these fields.
 */
package com.gd.commodity.po;

import lombok.Data;

/**
 * 供应商协议 supplier_agreement
 */
@Data
public class SupplierAgreement {
    private Long agreementId;
    private Long supplierId;
    private Byte agreementSrc;
    private String plaAgreementCode;
    private String entAgreementCode;
    private String agreementName;
    private String matterName;
    /**
     * A Byte here, whereas QryChangeApplyAgrListByManagerRspBO exposes the status as an Integer.
     */
    private Byte agreementStatus;
    private String vendorName;
    private String agreementVariety;
    private String agrLocation;
    private Long vendorDepartmentId;
    private String vendorDepartmentName;
    private Long unitAccountId;
    private String unitAccountName;
}
