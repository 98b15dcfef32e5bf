-- 用户中心替身（stub）的用户表
CREATE TABLE IF NOT EXISTS user_info (
    user_id BIGINT PRIMARY KEY,
    comp_id BIGINT,
    org_id BIGINT
);
