/*
 * Returns agreement IDs for a supplier ID and a material ID string.
 */
package com.gd.commodity.dao;

import java.util.List;

/**
 * 供应商协议SKU supplier_agreement_sku
 */
public interface SupplierAgreementSkuMapper {
    List<Long> qryAgrIdsByIdAndMaterialName(Long supplierId, String materialId);
}
