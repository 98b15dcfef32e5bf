// 用户中心替身（stub）：从同库 user_info 表读用户的单位与机构
package com.cgd.user.userInfo.busi.impl;

import com.cgd.user.userInfo.busi.SelectUserInfoByUserIdAndCompIdBusiService;
import com.cgd.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.cgd.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdReqBO;
import com.cgd.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO;
import com.cgd.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.cgd.user.userInfo.busi.bo.SelectUserInfoByUserIdRspBO;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class UserInfoBusiServiceStub implements SelectUserInfoByUserIdBusiService, SelectUserInfoByUserIdAndCompIdBusiService {

    private JdbcTemplate jdbcTemplate;

    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    private Map<String, Object> find(Long userId) {
        List<Map<String, Object>> rows = jdbcTemplate.queryForList("SELECT comp_id, org_id FROM user_info WHERE user_id = ?", userId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public SelectUserInfoByUserIdRspBO selectUserInfoByUserId(SelectUserInfoByUserIdReqBO reqBO) {
        SelectUserInfoByUserIdRspBO rspBO = new SelectUserInfoByUserIdRspBO();
        Map<String, Object> user = find(reqBO.getUserId());
        if (user != null) {
            rspBO.setCompId((Long) user.get("comp_id"));
            rspBO.setOrgId((Long) user.get("org_id"));
        }
        return rspBO;
    }

    @Override
    public SelectUserInfoByUserIdAndCompIdRspBO selectUserInfoByUserIdAndCompId(SelectUserInfoByUserIdAndCompIdReqBO reqBO) {
        SelectUserInfoByUserIdAndCompIdRspBO rspBO = new SelectUserInfoByUserIdAndCompIdRspBO();
        Map<String, Object> user = find(reqBO.getUserId());
        if (user == null) {
            rspBO.setRespCode("8888");
            return rspBO;
        }
        rspBO.setCompId((Long) user.get("comp_id"));
        rspBO.setOrgId((Long) user.get("org_id"));
        rspBO.setRespCode("0000");
        return rspBO;
    }
}
