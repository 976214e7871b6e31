/*
 * Declares the stored scan task operations, mostly in pairs: single and bulk writes, deletes, and
 * lookups that return either LiveData for observers or, in the Sync forms, a plain value on the
 * calling thread.
 */
package com.tallatia.poloprintpro.db.dao;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;

import java.util.List;

public interface ScanTaskDao {
    void insert(ScanTaskEntity task);

    // タスクを更新
    void update(ScanTaskEntity task);

    // タスクを削除
    void delete(ScanTaskEntity task);

    void deleteAll();

    // 全件取得
    LiveData<List<ScanTaskEntity>> getAll();

    // ID検索（1件取得）
    LiveData<ScanTaskEntity> findById(String taskId);

    ScanTaskEntity findByIdSync(String taskId);

    void insertAll(List<ScanTaskEntity> tasks);

    // 全件取得
    List<ScanTaskEntity> getAllSync();

    ScanTaskEntity findByNameSync(String name);

    // タスクを削除(同期版)
    void deleteByIdSync(String id);
}
