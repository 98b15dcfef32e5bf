CREATE TABLE IF NOT EXISTS supplier_agreement (
    agreement_id BIGINT PRIMARY KEY,
    supplier_id BIGINT NOT NULL,
    agreement_src TINYINT NOT NULL,
    pla_agreement_code VARCHAR(64),
    ent_agreement_code VARCHAR(64),
    agreement_name VARCHAR(128),
    matter_name VARCHAR(128),
    agreement_status TINYINT,
    vendor_name VARCHAR(128),
    agreement_variety VARCHAR(64),
    agr_location VARCHAR(64),
    vendor_department_id BIGINT,
    vendor_department_name VARCHAR(128),
    unit_account_id BIGINT,
    unit_account_name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS agreement_approve_log (
    agreement_id BIGINT NOT NULL,
    user_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS supplier_agreement_sku (
    agreement_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    material_id VARCHAR(64) NOT NULL
);

CREATE TABLE IF NOT EXISTS agreement_change (
    change_id BIGINT PRIMARY KEY,
    agreement_id BIGINT NOT NULL,
    agreement_src TINYINT NOT NULL,
    change_code VARCHAR(64),
    operate_user_id BIGINT,
    operate_time TIMESTAMP
);
