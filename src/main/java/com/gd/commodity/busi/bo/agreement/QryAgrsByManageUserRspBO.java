package com.gd.commodity.busi.bo.agreement;

import com.gd.commodity.po.SupplierAgreement;

/**
 * 根据用户查询专业机构协议列表的一行协议
 */
public class QryAgrsByManageUserRspBO extends SupplierAgreement {
}
