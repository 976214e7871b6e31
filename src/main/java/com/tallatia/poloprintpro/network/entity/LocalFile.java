/*
 * Describes a file by name, path and byte size, and formats the size for display.
 */
package com.tallatia.poloprintpro.network.entity;

public class LocalFile {
    private String fileName;
    private String path;
    private int size;

    public LocalFile(String fileName, String path, int size) {
        this.fileName = fileName;
        this.path = path;
        this.size = size;
    }

    public String getFileName() {
        return this.fileName;
    }

    /**
     * Picks the largest whole 1024-based unit. For example, 3,500,000 bytes gives floor(3.34)=3.0,
     * so "3.0MB"; 2,048 gives "2.0KB"; 500 gives "500B". The fraction is dropped, but the double
     * still prints ".0".
     */
    public String getReadableSize() {
        double megaBytes = Math.floor(size / (1024.0 * 1024.0));
        double kiloBytes = Math.floor(size / 1024.0);

        return megaBytes > 0 ? megaBytes + "MB" : kiloBytes > 0 ? kiloBytes + "KB" : size + "B";
    }

    public String getPath() {
        return this.path;
    }
}
