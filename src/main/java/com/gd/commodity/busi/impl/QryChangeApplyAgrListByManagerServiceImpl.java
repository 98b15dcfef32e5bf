/*
 * Returns a page of agreement change records for a user, each enriched with fields from the
 * matching supplier agreement. The method first resolves the user's company as the supplier, along
 * with the agreement IDs tied to the user's change records. When there are no such IDs, it falls
 * back to filtering by the user's organization. It then loads the supplier's agreements that match
 * the request and runs the paged change query restricted to them. Each change is joined to its
 * agreement by agreementId to build the rows, and the page totals come from the Page handed to the
 * change query.
 */
package com.gd.commodity.busi.impl;

import com.cgd.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.cgd.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.cgd.user.userInfo.busi.bo.SelectUserInfoByUserIdRspBO;
import com.gd.commodity.busi.QryChangeApplyAgrListByManagerService;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeReqBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerRspBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListReqBO;
import com.gd.commodity.busi.vo.agreement.QryAgrsOfChangeReqVO;
import com.gd.commodity.dao.AgreementChangeMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.gd.commodity.po.AgreementChange;
import com.gd.commodity.po.SupplierAgreement;
import com.ohaotian.plugin.base.bo.RspPageBO;
import com.ohaotian.plugin.base.exception.BusinessException;
import com.ohaotian.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取变更申请协议列表业务服务（配送经理）
 */
public class QryChangeApplyAgrListByManagerServiceImpl implements QryChangeApplyAgrListByManagerService {

    private static final Logger log = LoggerFactory.getLogger(QryChangeApplyAgrListByManagerServiceImpl.class);
    /**
     * Captured once at construction and guarding only the first group of log calls; the calls
     * after that block run on every request.
     */
    private final boolean isDebugEnabled = log.isDebugEnabled();

    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setAgreementChangeMapper(AgreementChangeMapper agreementChangeMapper) {
        this.agreementChangeMapper = agreementChangeMapper;
    }

    public void setSelectUserInfoByUserIdBusiService(SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService) {
        this.selectUserInfoByUserIdBusiService = selectUserInfoByUserIdBusiService;
    }

    private SupplierAgreementMapper supplierAgreementMapper;
    private AgreementChangeMapper agreementChangeMapper;
    private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;

    @Override
    public RspPageBO<QryChangeApplyAgrListByManagerRspBO> qryChangeApplyAgrListByManager(QryChangeApplyAgrListByManagerReqBO qryChangeApplyAgrListByManagerReqBO) {
        if (isDebugEnabled) {
            log.debug("获取变更申请协议列表业务服务（配送经理）入参dd：" + qryChangeApplyAgrListByManagerReqBO.toString());
			log.debug("测试开始dd");
			log.info("info查询结果dduserId=" + qryChangeApplyAgrListByManagerReqBO.getUserId());
			log.error("error查询结果dduserId=" + qryChangeApplyAgrListByManagerReqBO.getUserId());
        }
        log.debug("测试开始");
		log.info("info查询结果userId=" + qryChangeApplyAgrListByManagerReqBO.getUserId());
		log.error("error查询结果userId=" + qryChangeApplyAgrListByManagerReqBO.getUserId());
        //1.入参检查

        if (null == qryChangeApplyAgrListByManagerReqBO.getUserId()) {
            // Thrown before the try block, so this error keeps RSP_CODE_PARA_NOT_NULL rather than
            // being rewrapped as a service error.
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户ID[userId]不能为空");
        }
        if (null == qryChangeApplyAgrListByManagerReqBO.getAgreementSrc()) {
            //默认协议来源
            qryChangeApplyAgrListByManagerReqBO.setAgreementSrc((byte) 1);
        }

        // Built before the try block from the request's pageNo and pageSize; the change query
        // fills its totals.
        Page<QryChangeApplyAgrListReqBO> page = new Page<>(qryChangeApplyAgrListByManagerReqBO.getPageNo(), qryChangeApplyAgrListByManagerReqBO.getPageSize());
        RspPageBO<QryChangeApplyAgrListByManagerRspBO> rsp = new RspPageBO<>();
        try {
            //根据userId获取用户信息
            SelectUserInfoByUserIdReqBO selectUserInfoByUserIdReqBO = new SelectUserInfoByUserIdReqBO();
            selectUserInfoByUserIdReqBO.setUserId(qryChangeApplyAgrListByManagerReqBO.getUserId());
            // The user's compId becomes the supplierId for the agreement query, and its orgId
            // serves as the fallback filter below.
            SelectUserInfoByUserIdRspBO selectUserInfoByUserIdRspBO = selectUserInfoByUserIdBusiService.selectUserInfoByUserId(selectUserInfoByUserIdReqBO);
            Long supplierId = selectUserInfoByUserIdRspBO.getCompId();

            //2.根据userId获取变更协议ID

            QryAgrsOfChangeReqBO qryAgrsOfChangeReqBO = new QryAgrsOfChangeReqBO();
            qryAgrsOfChangeReqBO.setUserId(qryChangeApplyAgrListByManagerReqBO.getUserId());
            // Each returned record contributes its agreementId in query order, with duplicates
            // kept; IdList is later passed to the change query.
            List<QryAgrsOfChangeReqVO> qryAgrsOfChangeReqVOs = agreementChangeMapper.qryAgrIdsByStatusNew(qryAgrsOfChangeReqBO);
            List<Long> IdList = new ArrayList<>();
            for (QryAgrsOfChangeReqVO qryAgrsOfChangeReqVO : qryAgrsOfChangeReqVOs) {
                IdList.add(qryAgrsOfChangeReqVO.getAgreementId());
            }
            // An empty ID list switches the filter to vendorDepartmentId, which is set on the
            // request so the bean copies below carry it into any query object with a matching
            // property.
            if (IdList == null || IdList.size() == 0) {
                //查询不到协议时，按用户所属机构查询
                Long orgId = selectUserInfoByUserIdRspBO.getOrgId();
                qryChangeApplyAgrListByManagerReqBO.setVendorDepartmentId(orgId);
            }

            log.debug("查询结果supplierID=" + supplierId);
			log.info("info查询结果supplierID=" + supplierId);
			log.error("error查询结果supplierID=" + supplierId);

            // 3.组装查询参数
            SupplierAgreement supplierAgreement = new SupplierAgreement();
            // Apache BeanUtils takes the destination first. Each request property with a
            // same-named writable property on SupplierAgreement is copied, and supplierId is then
            // overwritten with the user's company.
            BeanUtils.copyProperties(supplierAgreement, qryChangeApplyAgrListByManagerReqBO);
            supplierAgreement.setSupplierId(supplierId);
            //4.查询供应商协议列表
            List<SupplierAgreement> supplierAgreementList = supplierAgreementMapper.selectAgreementsBySupplierAgreement(supplierAgreement);
            List<QryChangeApplyAgrListByManagerRspBO> list = new ArrayList<>();
            // With no matching supplier agreements the change query never runs, rows stay unset,
            // and the totals are whatever the Page held after construction.
            if (supplierAgreementList != null && supplierAgreementList.size() > 0) {
                //分页查询变更申请
                AgreementChange agreementChange = new AgreementChange();
                // The same request properties are copied into an AgreementChange that acts as the
                // filter for the change query.
                BeanUtils.copyProperties(agreementChange, qryChangeApplyAgrListByManagerReqBO);
                // Paging applies to this change query, narrowed to the supplier's agreements.
                List<AgreementChange> agreementChangeList = agreementChangeMapper.selectByAgreementChange(page, agreementChange, IdList, supplierAgreementList, qryChangeApplyAgrListByManagerReqBO.getOperateStartTime(), qryChangeApplyAgrListByManagerReqBO.getOperateEndTime());
                if (agreementChangeList != null && agreementChangeList.size() > 0) {
                    // A nested-loop join compares each change with every supplier agreement, so
                    // the cost grows as changes times agreements. A change whose agreementId
                    // matches two agreements yields two rows, and a change with no match yields
                    // none.
                    for (AgreementChange agrChange : agreementChangeList) {
                        for (SupplierAgreement suppAgreement : supplierAgreementList) {
                            if (agrChange.getAgreementId().equals(suppAgreement.getAgreementId())) {
                                QryChangeApplyAgrListByManagerRspBO qryChangeApplyAgrListByManagerRspBO = new QryChangeApplyAgrListByManagerRspBO();
                                // Change properties are copied first, and the agreement fields set
                                // below overwrite any same-named ones, so the agreement values
                                // win.
                                BeanUtils.copyProperties(qryChangeApplyAgrListByManagerRspBO, agrChange);

                                qryChangeApplyAgrListByManagerRspBO.setPlaAgreementCode(suppAgreement.getPlaAgreementCode()); //平台协议编号
                                qryChangeApplyAgrListByManagerRspBO.setEntAgreementCode(suppAgreement.getEntAgreementCode());   //企业协议编号
                                qryChangeApplyAgrListByManagerRspBO.setAgreementName(suppAgreement.getAgreementName());   //协议名称
                                qryChangeApplyAgrListByManagerRspBO.setMatterName(suppAgreement.getMatterName());   //事项名称
                                qryChangeApplyAgrListByManagerRspBO.setAgreementStatus(suppAgreement.getAgreementStatus().intValue());  //协议状态
                                qryChangeApplyAgrListByManagerRspBO.setVendorName(suppAgreement.getVendorName());   //供应商名称
                                qryChangeApplyAgrListByManagerRspBO.setAgreementVariety(suppAgreement.getAgreementVariety());   //协议品种
                                qryChangeApplyAgrListByManagerRspBO.setAgrLocation(suppAgreement.getAgrLocation());  //协议归属地
                                qryChangeApplyAgrListByManagerRspBO.setVendorDepartmentId(suppAgreement.getVendorDepartmentId());  //供应商部门ID
                                qryChangeApplyAgrListByManagerRspBO.setVendorDepartmentName(suppAgreement.getVendorDepartmentName()); //供应商部门名称
                                qryChangeApplyAgrListByManagerRspBO.setUnitAccountId(suppAgreement.getUnitAccountId());    //核算单位ID
                                qryChangeApplyAgrListByManagerRspBO.setUnitAccountName(suppAgreement.getUnitAccountName());  //核算单位名称
                                list.add(qryChangeApplyAgrListByManagerRspBO);
                            }
                        }
                    }
                    // Rows are set only when the change query returned something; otherwise the
                    // response keeps its initial rows.
                    rsp.setRows(list);
                }

            }
            // These totals come from the paged change query, so they count the change records it
            // matched rather than the joined rows.
            rsp.setRecordsTotal(page.getTotalCount());
            rsp.setTotal(page.getTotalPages());
            rsp.setPageNo(qryChangeApplyAgrListByManagerReqBO.getPageNo());
        } catch (Exception e) {
            // Any failure in the block, BeanUtils copy errors included, is logged and rethrown as
            // RSP_CODE_BUSI_SERVICE_ERROR.
            log.error("获取变更申请协议列表业务服务出错" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "获取变更申请协议列表业务服务出错");
        }
        return rsp;


    }
}
