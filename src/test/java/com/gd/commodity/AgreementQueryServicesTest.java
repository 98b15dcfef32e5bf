/*
 * Integration tests for the two list services. A Spring context is built once and the data.sql
 * script is loaded into its DataSource; each test then calls a service bean and checks row IDs,
 * page totals or the BusinessException code. Helpers build requests with paging and map rows to
 * IDs. The expected IDs depend on the rows that script inserts.
 */
package com.gd.commodity;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.gd.commodity.busi.QryAgrsByManageUserService;
import com.gd.commodity.busi.QryChangeApplyAgrListByManagerService;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserRspBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;
import com.ohaotian.plugin.base.exception.BusinessException;

import java.sql.Timestamp;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

class AgreementQueryServicesTest {

    private static QryAgrsByManageUserService agrsService;
    private static QryChangeApplyAgrListByManagerService changeService;

    @BeforeAll
    static void start() {
        ApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
        // Runs after the context is built because it needs the DataSource bean; the services then
        // read the rows it inserts.
        new ResourceDatabasePopulator(new ClassPathResource("data.sql")).execute(context.getBean(DataSource.class));
        agrsService = context.getBean(QryAgrsByManageUserService.class);
        changeService = context.getBean(QryChangeApplyAgrListByManagerService.class);
    }

    /**
     * Sets only the user and paging; other filters stay null until a test adds them.
     */
    private static QryAgrsByManageUserReqBO agrsReq(Long userId, int pageNo, int pageSize) {
        QryAgrsByManageUserReqBO req = new QryAgrsByManageUserReqBO();
        req.setUserId(userId);
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);
        return req;
    }

    /**
     * Keeps the row order, so the assertions check order as well as membership.
     */
    private static List<Long> agreementIds(RspPageBO<QryAgrsByManageUserRspBO> rsp) {
        return rsp.getRows().stream()
                .map(QryAgrsByManageUserRspBO::getAgreementId).collect(Collectors.toList());
    }

    private static QryChangeApplyAgrListByManagerReqBO changeReq(Long userId) {
        QryChangeApplyAgrListByManagerReqBO req = new QryChangeApplyAgrListByManagerReqBO();
        req.setUserId(userId);
        req.setPageNo(1);
        req.setPageSize(10);
        return req;
    }

    /**
     * Always asks for page 1 of size 10, which covers every change row the tests expect.
     */
    private static List<Long> changeIds(QryChangeApplyAgrListByManagerReqBO req) {
        return changeService.qryChangeApplyAgrListByManager(req).getRows().stream()
                .map(QryChangeApplyAgrListByManagerRspBO::getChangeId).collect(Collectors.toList());
    }

    /**
     * Runs the call, requires a BusinessException and compares its msgCode, so a wrong code fails
     * even when the exception type matches.
     */
    private static void assertCode(String code, Executable call) {
        assertEquals(code, assertThrows(BusinessException.class, call).getMsgCode());
    }

    @Test
    void agreementsOfManageUserArePagedFromApprovalLog() {
        // recordsTotal counts all matching rows and total counts pages: 3 rows at size 10 give (3
        // + 10 - 1) / 10 = 1 page.
        RspPageBO<QryAgrsByManageUserRspBO> rsp = agrsService.qryAgrsByManageUser(agrsReq(10L, 1, 10));
        assertEquals("0000", rsp.getRespCode());
        assertEquals(asList(1L, 2L, 3L), agreementIds(rsp));
        assertEquals(3, rsp.getRecordsTotal());
        assertEquals(1, rsp.getTotal());
        assertEquals(1, rsp.getPageNo());

        // Page 2 of size 2 skips (2 - 1) * 2 = 2 rows, leaving only agreement 3. recordsTotal
        // stays 3 and total becomes (3 + 2 - 1) / 2 = 2.
        rsp = agrsService.qryAgrsByManageUser(agrsReq(10L, 2, 2));
        assertEquals(singletonList(3L), agreementIds(rsp));
        assertEquals(3, rsp.getRecordsTotal());
        assertEquals(2, rsp.getTotal());
        assertEquals(2, rsp.getPageNo());
    }

    @Test
    void agreementsOfManageUserFollowOrgCompanyAndMaterial() {
        // User 11 gets agreements 3 and 4, so the result depends on the user and not only on the
        // request filters.
        assertEquals(asList(3L, 4L), agreementIds(agrsService.qryAgrsByManageUser(agrsReq(11L, 1, 10))));

        QryAgrsByManageUserReqBO req = agrsReq(10L, 1, 10);
        // With isprofess "0" and companyId 200, user 10 is expected to get only agreement 9, which
        // is not among the three returned without these fields.
        req.setIsprofess("0");
        req.setCompanyId(200L);
        assertEquals(singletonList(9L), agreementIds(agrsService.qryAgrsByManageUser(req)));

        req = agrsReq(10L, 1, 10);
        // A materialId narrows each user's list: M1 leaves agreement 1 for user 10 and agreement 4
        // for user 11.
        req.setMaterialId("M1");
        assertEquals(singletonList(1L), agreementIds(agrsService.qryAgrsByManageUser(req)));
        req = agrsReq(11L, 1, 10);
        req.setMaterialId("M1");
        assertEquals(singletonList(4L), agreementIds(agrsService.qryAgrsByManageUser(req)));

        // User 99 is expected to fail with RSP_CODE_BUSI_SERVICE_ERROR rather than return an empty
        // page.
        assertCode("RSP_CODE_BUSI_SERVICE_ERROR", () -> agrsService.qryAgrsByManageUser(agrsReq(99L, 1, 10)));
    }

    @Test
    void changeAppliesOfManagerAreJoinedWithAgreements() {
        // The count and the row list are both 2, so page 1 of size 10 holds every change for user
        // 10.
        RspPageBO<QryChangeApplyAgrListByManagerRspBO> rsp = changeService.qryChangeApplyAgrListByManager(changeReq(10L));
        assertEquals(2, rsp.getRecordsTotal());
        assertEquals(2, rsp.getRows().size());
        // The second row's agreement fields must match agreement 2, which shows that each change
        // row is joined with its agreement.
        QryChangeApplyAgrListByManagerRspBO row = rsp.getRows().get(1);
        assertEquals("CHG-2", row.getChangeCode());
        assertEquals(Long.valueOf(2), row.getAgreementId());
        assertEquals("PLA-2", row.getPlaAgreementCode());
        assertEquals("ENT-2", row.getEntAgreementCode());
        assertEquals("水泥协议", row.getAgreementName());
        assertEquals(Integer.valueOf(2), row.getAgreementStatus());
        assertEquals("甲供应商", row.getVendorName());
    }

    @Test
    void changeAppliesOfManagerFollowOrgAndOperateTime() {
        // User 11 gets only change 3.
        assertEquals(singletonList(3L), changeIds(changeReq(11L)));

        QryChangeApplyAgrListByManagerReqBO req = changeReq(10L);
        // A start bound alone keeps change 2 and drops change 1.
        req.setOperateStartTime(Timestamp.valueOf("2026-02-01 00:00:00"));
        assertEquals(singletonList(2L), changeIds(req));

        req = changeReq(10L);
        // An end bound at the same instant alone keeps change 1 instead.
        req.setOperateEndTime(Timestamp.valueOf("2026-02-01 00:00:00"));
        assertEquals(singletonList(1L), changeIds(req));
    }

    @Test
    void missingUserIdIsRejected() {
        // Both services must reject a null userId with the same code.
        assertCode("RSP_CODE_PARA_NOT_NULL", () -> agrsService.qryAgrsByManageUser(agrsReq(null, 1, 10)));
        assertCode("RSP_CODE_PARA_NOT_NULL", () -> changeService.qryChangeApplyAgrListByManager(changeReq(null)));
    }
}
