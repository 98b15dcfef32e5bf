DELETE FROM user_info;
DELETE FROM supplier_agreement;
DELETE FROM agreement_approve_log;
DELETE FROM supplier_agreement_sku;
DELETE FROM agreement_change;

INSERT INTO user_info (user_id, comp_id, org_id) VALUES (10, 100, 1000), (11, 100, 1001);

INSERT INTO supplier_agreement (agreement_id, supplier_id, agreement_src, pla_agreement_code, ent_agreement_code,
    agreement_name, matter_name, agreement_status, vendor_name, vendor_department_id) VALUES
    (1, 100, 1, 'PLA-1', 'ENT-1', '钢材协议', '钢材', 1, '甲供应商', 1000),
    (2, 100, 1, 'PLA-2', 'ENT-2', '水泥协议', '水泥', 2, '甲供应商', 1000),
    (3, 100, 1, 'PLA-3', 'ENT-3', '电缆协议', '电缆', 1, '甲供应商', 1001),
    (4, 100, 1, 'PLA-4', 'ENT-4', '管材协议', '管材', 1, '甲供应商', 1001),
    (5, 100, 1, 'PLA-5', 'ENT-5', '油料协议', '油料', 1, '甲供应商', 1000),
    (9, 200, 1, 'PLA-9', 'ENT-9', '木材协议', '木材', 1, '乙供应商', 2000);

INSERT INTO agreement_approve_log (agreement_id, user_id) VALUES (1, 10), (2, 10), (3, 10), (9, 10), (1, 10);

INSERT INTO supplier_agreement_sku (agreement_id, supplier_id, material_id) VALUES
    (1, 100, 'M1'), (4, 100, 'M1'), (2, 100, 'M2');

INSERT INTO agreement_change (change_id, agreement_id, agreement_src, change_code, operate_user_id, operate_time) VALUES
    (1, 1, 1, 'CHG-1', 10, '2026-01-10 10:00:00'),
    (2, 2, 1, 'CHG-2', 10, '2026-03-10 10:00:00'),
    (3, 4, 1, 'CHG-3', 20, '2026-02-01 10:00:00');
