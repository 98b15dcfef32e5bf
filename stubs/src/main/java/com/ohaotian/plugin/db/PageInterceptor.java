// 平台插件替身（stub）：参数中带 Page 的查询先计总数，再只取该页（LIMIT ? OFFSET ?）
package com.ohaotian.plugin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

@Intercepts(@Signature(type = Executor.class, method = "query",
        args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}))
public class PageInterceptor implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        MappedStatement ms = (MappedStatement) args[0];
        Object param = args[1];
        Page<?> page = findPage(param);
        if (page == null) {
            return invocation.proceed();
        }
        Executor executor = (Executor) invocation.getTarget();
        BoundSql boundSql = ms.getBoundSql(param);

        BoundSql countSql = copy(ms, boundSql, "SELECT COUNT(*) FROM (" + boundSql.getSql() + ") page_count",
                boundSql.getParameterMappings());
        Connection conn = executor.getTransaction().getConnection();
        try (PreparedStatement ps = conn.prepareStatement(countSql.getSql())) {
            new DefaultParameterHandler(ms, param, countSql).setParameters(ps);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                page.setTotalCount(rs.getInt(1));
            }
        }
        page.setTotalPages((page.getTotalCount() + page.getPageSize() - 1) / page.getPageSize());

        List<ParameterMapping> mappings = new ArrayList<>(boundSql.getParameterMappings());
        mappings.add(new ParameterMapping.Builder(ms.getConfiguration(), "_pageLimit", Integer.class).build());
        mappings.add(new ParameterMapping.Builder(ms.getConfiguration(), "_pageOffset", Integer.class).build());
        BoundSql pageSql = copy(ms, boundSql, boundSql.getSql() + " LIMIT ? OFFSET ?", mappings);
        pageSql.setAdditionalParameter("_pageLimit", page.getPageSize());
        pageSql.setAdditionalParameter("_pageOffset", (page.getPageNo() - 1) * page.getPageSize());
        return executor.query(ms, param, RowBounds.DEFAULT, (ResultHandler<?>) args[3],
                executor.createCacheKey(ms, param, RowBounds.DEFAULT, pageSql), pageSql);
    }

    private static BoundSql copy(MappedStatement ms, BoundSql source, String sql, List<ParameterMapping> mappings) {
        BoundSql target = new BoundSql(ms.getConfiguration(), sql, mappings, source.getParameterObject());
        source.getAdditionalParameters().forEach(target::setAdditionalParameter);
        return target;
    }

    private static Page<?> findPage(Object param) {
        if (param instanceof Page) {
            return (Page<?>) param;
        }
        if (param instanceof Map) {
            for (Object value : ((Map<?, ?>) param).values()) {
                if (value instanceof Page) {
                    return (Page<?>) value;
                }
            }
        }
        return null;
    }
}
