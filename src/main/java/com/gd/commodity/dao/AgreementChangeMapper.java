/*
 * Mapper for change records. One query maps a user to agreement rows. The other pages change rows
 * filtered by a sample AgreementChange, by agreement ID and agreement lists, and by an
 * operate-time range.
 */
package com.gd.commodity.dao;

import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeReqBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListReqBO;
import com.gd.commodity.busi.vo.agreement.QryAgrsOfChangeReqVO;
import com.gd.commodity.po.AgreementChange;
import com.gd.commodity.po.SupplierAgreement;
import com.ohaotian.plugin.db.Page;

import java.util.Date;
import java.util.List;

/**
 * 协议变更 agreement_change
 */
public interface AgreementChangeMapper {
    List<QryAgrsOfChangeReqVO> qryAgrIdsByStatusNew(QryAgrsOfChangeReqBO qryAgrsOfChangeReqBO);

    /**
     * PageInterceptor looks for the Page argument among the parameters. When it finds one, it
     * counts the rows, cuts the result to that page and writes totalCount and totalPages back into
     * the same Page.
     */
    List<AgreementChange> selectByAgreementChange(Page<QryChangeApplyAgrListReqBO> page, AgreementChange agreementChange, List<Long> agreementIds, List<SupplierAgreement> supplierAgreements, Date operateStartTime, Date operateEndTime);
}
