/*
 * Looks up the agreement IDs recorded for one user; for a List result, MyBatis gives an empty list
 * when nothing matches.
 */
package com.gd.commodity.dao;

import java.util.List;

/**
 * 协议审批日志 agreement_approve_log
 */
public interface AgreementApproveLogMapper {
    List<Long> selectAgreementIdByUserId(Long userId);
}
