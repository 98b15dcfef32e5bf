/*
 * Mapper over supplier agreements: a paged, filtered list for a managing user, plus a lookup that
 * takes a SupplierAgreement as its filter.
 */
package com.gd.commodity.dao;

import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserRspBO;
import com.gd.commodity.po.SupplierAgreement;
import com.ohaotian.plugin.db.Page;

import java.util.List;

/**
 * 供应商协议 supplier_agreement
 */
public interface SupplierAgreementMapper {
    /**
     * Paged through the Page argument, as in AgreementChangeMapper; agreementIds and supplierId
     * are passed alongside reqBO as extra query inputs.
     */
    List<QryAgrsByManageUserRspBO> qryByManagerUserSelectCondition(Page<QryAgrsByManageUserReqBO> page, QryAgrsByManageUserReqBO reqBO, List<Long> agreementIds, Long supplierId);

    List<SupplierAgreement> selectAgreementsBySupplierAgreement(SupplierAgreement supplierAgreement);
}
