/*
 * Declares the stored printer profile operations: bulk insert, clear all, observable and blocking
 * full lists, and single lookups by name or by type.
 */
package com.tallatia.poloprintpro.db.dao;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.entity.PrinterProfileEntity;

import java.util.List;

public interface PrinterProfileDao {
    void insertAll(List<PrinterProfileEntity> profiles);

    void deleteAll();

    LiveData<List<PrinterProfileEntity>> getAll();

    List<PrinterProfileEntity> getAllSync();

    PrinterProfileEntity findByNameSync(String name);

    // リストではなく一件取得
    PrinterProfileEntity findByTypeFirstSync(String type);
}
