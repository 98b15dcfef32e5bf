/*
 * One row of the manager change-apply list. The change fields come from AgreementChange, and the
 * fields declared here carry the changed agreement's codes, name, status, vendor and departments,
 * so a caller needs no second lookup. Because of callSuper, toString prints both parts.
 */
package com.gd.commodity.busi.bo.agreement;

import com.gd.commodity.po.AgreementChange;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 获取变更申请协议列表（配送经理）的一行：变更及其协议
 */
@Getter
@Setter
@ToString(callSuper = true)
public class QryChangeApplyAgrListByManagerRspBO extends AgreementChange {
    private String plaAgreementCode;
    private String entAgreementCode;
    private String agreementName;
    private String matterName;
    private Integer agreementStatus;
    private String vendorName;
    private String agreementVariety;
    private String agrLocation;
    private Long vendorDepartmentId;
    private String vendorDepartmentName;
    private Long unitAccountId;
    private String unitAccountName;
}
