/*
 * Reads and writes printer profile rows through its DAO: insertAll queues the insert on the shared
 * database write executor, while insertAllSync and every lookup run on the caller's thread. No
 * method here deletes rows, so inserts add to what is already stored.
 */
package com.tallatia.poloprintpro.db.repository;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.PoloDatabase;
import com.tallatia.poloprintpro.db.dao.PrinterProfileDao;
import com.tallatia.poloprintpro.db.entity.PrinterProfileEntity;

import java.util.List;

public class PrinterProfileRepository {
    private final PrinterProfileDao printerProfileDao;

    public PrinterProfileRepository(PrinterProfileDao printerProfileDao) {
        this.printerProfileDao = printerProfileDao;
    }

    public void insertAll(List<PrinterProfileEntity> printerProfileEntities) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            printerProfileDao.insertAll(printerProfileEntities);
        });
    }

    public void insertAllSync(List<PrinterProfileEntity> printerProfileEntities) {
        printerProfileDao.insertAll(printerProfileEntities);
    }

    public List<PrinterProfileEntity> getAllSync() {
        return printerProfileDao.getAllSync();
    }

    public LiveData<List<PrinterProfileEntity>> getAll() {
        return printerProfileDao.getAll();
    }

    public PrinterProfileEntity findByNameSync(String name) {
        return printerProfileDao.findByNameSync(name);
    }

    /**
     * Yields a single profile for the type even when several rows may share it; which one comes
     * back is set by the DAO's query.
     */
    public PrinterProfileEntity findByTypeFirstSync(String type) {
        return printerProfileDao.findByTypeFirstSync(type);
    }
}
