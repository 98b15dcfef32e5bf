/*
 * Request bean for AgreementChangeMapper.qryAgrIdsByStatusNew, carrying only the user to filter
 * by.
 */
package com.gd.commodity.busi.bo.agreement;

import lombok.Data;

/**
 * 按用户查询变更协议ID入参
 */
@Data
public class QryAgrsOfChangeReqBO {
    private Long userId;
}
