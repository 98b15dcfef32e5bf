/*
 * Contract for a paged list of agreement change applications for one user, with each row joined to
 * the agreement it changes.
 */
package com.gd.commodity.busi;

import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;

/**
 * 获取变更申请协议列表业务服务（配送经理）
 */
public interface QryChangeApplyAgrListByManagerService {
    /**
     * Optional operate-time bounds in the request narrow the rows; the tests expect
     * RSP_CODE_PARA_NOT_NULL when userId is null.
     */
    RspPageBO<QryChangeApplyAgrListByManagerRspBO> qryChangeApplyAgrListByManager(QryChangeApplyAgrListByManagerReqBO qryChangeApplyAgrListByManagerReqBO);
}
