/*
 * Plain record of one agreement change with Lombok @Data accessors;
 * QryChangeApplyAgrListByManagerRspBO extends it.
 */
package com.gd.commodity.po;

import java.util.Date;

import lombok.Data;

/**
 * 协议变更 agreement_change
 */
@Data
public class AgreementChange {
    private Long changeId;
    private Long agreementId;
    private Byte agreementSrc;
    private String changeCode;
    private Long operateUserId;
    private Date operateTime;
}
