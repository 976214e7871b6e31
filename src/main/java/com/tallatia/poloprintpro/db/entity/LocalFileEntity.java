/*
 * Holds one file entry from the printer's getLocalFiles reply as RpcRequest builds it, with
 * creatTime null when the reply carries no date.
 */
package com.tallatia.poloprintpro.db.entity;

import com.tallatia.poloprintpro.network.entity.LocalFile;

/**
 * Row of local_file_table: a file stored on the printer.
 */
public class LocalFileEntity {
    private String name;
    private String path;
    private int size;
    private String creatTime;

    public LocalFileEntity(String name, String path, int size, String creatTime) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.creatTime = creatTime;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }

    public String getCreatTime() {
        return creatTime;
    }

    /**
     * Builds a throwaway LocalFile from name, path and size only to reuse its size formatting.
     */
    public String getReadableSize() {
        return new LocalFile(name, path, size).getReadableSize();
    }
}
