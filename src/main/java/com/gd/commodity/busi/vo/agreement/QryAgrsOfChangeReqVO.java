/*
 * Result row of AgreementChangeMapper.qryAgrIdsByStatusNew, holding one agreement ID.
 */
package com.gd.commodity.busi.vo.agreement;

import lombok.Data;

@Data
public class QryAgrsOfChangeReqVO {
    private Long agreementId;
}
