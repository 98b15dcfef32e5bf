/*
 * Returns one page of agreements for a managing user. qryAgrsByManageUser first validates the
 * request. It then looks up the user's organization and company through getUserSupplierId and
 * collects the agreement IDs from the user's approval log entries. When the log yields none, the
 * query is narrowed to the user's organization instead. When a material ID is given, the log IDs
 * are intersected with the supplier's agreements for that material. The mapper call receives a
 * Page, whose totals are copied into the response.
 */
package com.gd.commodity.busi.impl;

import com.cgd.user.userInfo.busi.SelectUserInfoByUserIdAndCompIdBusiService;
import com.cgd.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdReqBO;
import com.cgd.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO;
import com.gd.commodity.busi.QryAgrsByManageUserService;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserRspBO;
import com.gd.commodity.dao.AgreementApproveLogMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.gd.commodity.dao.SupplierAgreementSkuMapper;
import com.ohaotian.plugin.base.bo.RspPageBO;
import com.ohaotian.plugin.base.exception.BusinessException;
import com.ohaotian.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 根据用户查询专业机构协议列表业务服务
 */
public class QryAgrsByManageUserServiceImpl implements QryAgrsByManageUserService {

    private static final Logger log = LoggerFactory.getLogger(QryAgrsByManageUserServiceImpl.class);
    /**
     * Read once when the instance is created, so a later change of log level does not alter
     * whether the request is debug-logged.
     */
    private final boolean isDebugEnabled = log.isDebugEnabled();

    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setSupplierAgreementSkuMapper(SupplierAgreementSkuMapper supplierAgreementSkuMapper) {
        this.supplierAgreementSkuMapper = supplierAgreementSkuMapper;
    }

    public void setSelectUserInfoByUserIdAndCompIdBusiService(SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService) {
        this.selectUserInfoByUserIdAndCompIdBusiService = selectUserInfoByUserIdAndCompIdBusiService;
    }

    private SupplierAgreementMapper supplierAgreementMapper;
    private SupplierAgreementSkuMapper supplierAgreementSkuMapper;
    private SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService;
    /**
     * Injected by Spring through the field, whereas the other three collaborators have setters.
     */
    @Autowired
    private AgreementApproveLogMapper agreementApproveLogMapper;

    @Override
    public RspPageBO<QryAgrsByManageUserRspBO> qryAgrsByManageUser(QryAgrsByManageUserReqBO qryAgrsByManageUserReqBO) {

        if(isDebugEnabled){
            log.debug("根据用户查询专业机构协议列表业务服务入参："+qryAgrsByManageUserReqBO.toString());
        }
        // A missing userId fails before the try block, so this error keeps its
        // RSP_CODE_PARA_NOT_NULL code instead of being rewrapped as a service error.
        if (null == qryAgrsByManageUserReqBO.getUserId()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户ID[userId]不能为空");
        }
        if (null == qryAgrsByManageUserReqBO.getAgreementSrc()) {
            //默认协议来源
            qryAgrsByManageUserReqBO.setAgreementSrc((byte) 1);
        }
        // Every exception inside this block is logged and rethrown as RSP_CODE_BUSI_SERVICE_ERROR,
        // including the BusinessException raised by getUserSupplierId.
        try {
            SelectUserInfoByUserIdAndCompIdRspBO userSupplierId = getUserSupplierId(qryAgrsByManageUserReqBO.getUserId());
                List<Long> agreementIds= agreementApproveLogMapper.selectAgreementIdByUserId(qryAgrsByManageUserReqBO.getUserId());
                // With no IDs from the approval log, the request is restricted by a
                // vendorDepartmentId set to the user's orgId, and agreementIds reaches the mapper
                // as null or empty.
                if(agreementIds ==null || agreementIds.size() ==0){
                    qryAgrsByManageUserReqBO.setVendorDepartmentId(userSupplierId.getOrgId());
                }
            Long  supplierId=null;
            // Only the exact string "0" takes companyId from the request; any other value,
            // including null, repeats the user lookup and uses the user's compId. For example,
            // isprofess "0" with companyId 7 queries supplier 7.
            if("0".equals(qryAgrsByManageUserReqBO.getIsprofess())){
              supplierId=qryAgrsByManageUserReqBO.getCompanyId();
            }else{
                SelectUserInfoByUserIdAndCompIdRspBO  userInfoByUserIdAndCompIdRspBO =getUserSupplierId(qryAgrsByManageUserReqBO.getUserId());
                supplierId=userInfoByUserIdAndCompIdRspBO.getCompId();
            }
            // The mapper call receives this Page, and the totals written into the response are
            // read back from it.
            Page<QryAgrsByManageUserReqBO> page = new Page<>(qryAgrsByManageUserReqBO.getPageNo(), qryAgrsByManageUserReqBO.getPageSize());
            List<QryAgrsByManageUserRspBO> results = new ArrayList<>();
            if (!StringUtils.isEmpty(qryAgrsByManageUserReqBO.getMaterialId())) {
                //按物料查询供应商协议关联sku的协议id
                List<Long> agreementIdList = supplierAgreementSkuMapper.qryAgrIdsByIdAndMaterialName(supplierId, qryAgrsByManageUserReqBO.getMaterialId());
                //与审批日志中的协议ID取交集
               if(agreementIds!=null && agreementIds.size()>0){
                   // retainAll changes agreementIds in place, keeping only IDs present in both
                   // lists. For example, [1,2,3] and [2,3,4] leave [2,3]. An empty log list takes
                   // the material's IDs.
                   agreementIds.retainAll(agreementIdList);
               }else{
                   agreementIds = agreementIdList;
               }
                // An empty ID set after material filtering skips the query entirely, leaving
                // results as the empty list instead of calling the mapper with no IDs.
                if(!agreementIds.isEmpty()){
                    //供应商按照管理员查询条件获取协议列表
                    results = supplierAgreementMapper.qryByManagerUserSelectCondition(page, qryAgrsByManageUserReqBO,agreementIds,supplierId);
                }
            } else {
                //供应商按照管理员查询条件获取协议列表
                results = supplierAgreementMapper.qryByManagerUserSelectCondition(page, qryAgrsByManageUserReqBO,agreementIds,supplierId);
            }
            RspPageBO<QryAgrsByManageUserRspBO> rspPageBO = new RspPageBO<>();
            // When the material branch skipped the query, these totals are whatever the Page held
            // after construction.
            rspPageBO.setRecordsTotal(page.getTotalCount());
            rspPageBO.setTotal(page.getTotalPages());
            rspPageBO.setPageNo(qryAgrsByManageUserReqBO.getPageNo());
            rspPageBO.setRows(results);
            rspPageBO.setRespCode("0000");
            rspPageBO.setRespDesc("成功");
            return rspPageBO;
        } catch (Exception e) {
            log.error("根据用户查询专业机构协议列表业务服务失败" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "根据用户查询专业机构协议列表业务服务失败");
        }
    }

    /**
     * 根据用户ID查询用户及单位信息
     */
    private SelectUserInfoByUserIdAndCompIdRspBO getUserSupplierId(Long userId) {

        // Calls the user service with only userId set. Returns the response when its code is 0000
        // and null otherwise, and logs any failure and rethrows it as RSP_CODE_CALL_THIRD_SERVICE.
        try {
            SelectUserInfoByUserIdAndCompIdReqBO selectUserInfoAndCompIdReqBO = new SelectUserInfoByUserIdAndCompIdReqBO();
            selectUserInfoAndCompIdReqBO.setUserId(userId);
            SelectUserInfoByUserIdAndCompIdRspBO selectUserInfoByUserIdAndCompIdRspBO = selectUserInfoByUserIdAndCompIdBusiService.selectUserInfoByUserIdAndCompId(selectUserInfoAndCompIdReqBO);
            if(!"0000".equals(selectUserInfoByUserIdAndCompIdRspBO.getRespCode())){
                return null;
            }
            return selectUserInfoByUserIdAndCompIdRspBO;
        } catch (Exception e) {
            log.error("查询启用协议业务服务根据用户查铺货单位信息失败" + e);
            throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "根据用户查铺货单位信息失败");
        }
    }
}
