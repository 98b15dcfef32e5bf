/*
 * Contract for a paged query of one user's supplier agreements; rows are SupplierAgreement records
 * and the page totals come back in RspPageBO.
 */
package com.gd.commodity.busi;

import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;

/**
 * 根据用户查询专业机构协议列表业务服务
 */
public interface QryAgrsByManageUserService {
    /**
     * The tests expect a BusinessException coded RSP_CODE_PARA_NOT_NULL for a null userId and
     * RSP_CODE_BUSI_SERVICE_ERROR for user 99.
     */
    RspPageBO<QryAgrsByManageUserRspBO> qryAgrsByManageUser(QryAgrsByManageUserReqBO qryAgrsByManageUserReqBO);
}
