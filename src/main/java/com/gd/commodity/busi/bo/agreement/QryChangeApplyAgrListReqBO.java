package com.gd.commodity.busi.bo.agreement;

/**
 * 变更申请协议列表查询条件
 */
public class QryChangeApplyAgrListReqBO {
}
