/*
 * Walk-through that starts the same Spring context as the tests and loads data.sql. It then
 * queries the agreement list and the change-apply list for user 10, page 1 of size 10, and prints
 * the rows with their totals.
 */
package com.gd.commodity;

import com.gd.commodity.busi.QryAgrsByManageUserService;
import com.gd.commodity.busi.QryChangeApplyAgrListByManagerService;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserRspBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * 示例：启动上下文，载入测试数据，为用户 10 调用两个服务
 */
public class Example {

    public static void main(String[] args) {
        // try-with-resources closes the context, and with it its beans, when main ends.
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
            // The script must run before the queries, since they read its rows.
            new ResourceDatabasePopulator(new ClassPathResource("data.sql")).execute(context.getBean(DataSource.class));

            QryAgrsByManageUserReqBO agrsReq = new QryAgrsByManageUserReqBO();
            agrsReq.setUserId(10L);
            agrsReq.setPageNo(1);
            agrsReq.setPageSize(10);
            RspPageBO<QryAgrsByManageUserRspBO> agrs = context.getBean(QryAgrsByManageUserService.class).qryAgrsByManageUser(agrsReq);
            // recordsTotal is the row count over all pages and total is the page count; the rows
            // print through their Lombok toString.
            System.out.println("agreements: " + agrs.getRows() + " recordsTotal=" + agrs.getRecordsTotal() + " total=" + agrs.getTotal());

            QryChangeApplyAgrListByManagerReqBO changeReq = new QryChangeApplyAgrListByManagerReqBO();
            changeReq.setUserId(10L);
            changeReq.setPageNo(1);
            changeReq.setPageSize(10);
            // Same paging and no time bounds, so every change row for user 10 fits on this page.
            RspPageBO<QryChangeApplyAgrListByManagerRspBO> changes = context.getBean(QryChangeApplyAgrListByManagerService.class).qryChangeApplyAgrListByManager(changeReq);
            System.out.println("changes: " + changes.getRows() + " recordsTotal=" + changes.getRecordsTotal() + " total=" + changes.getTotal());
        }
    }
}
