/*
 * Read-only view of a print job's status: the current job with its file and filament, a progress
 * block and a state string. The fields have no setters and are filled from outside. The helper
 * methods turn nullable nested values into results ready for display.
 */
package com.tallatia.poloprintpro.network.entity;

public class JobInfo {

    Job job;
    Progress progress;
    String state;

    public Job getJob() {
        return this.job;
    }

    public Progress getProgress() {
        return this.progress;
    }

    public String getState() {
        return this.state;
    }

    /**
     * Returns the empty string rather than null when the job or its file is missing.
     */
    public String getFileName() {
        return this.job != null && this.job.getFile() != null ? this.job.getFile().getName() : "";
    }

    /**
     * Shows completion with two decimals only when it is strictly between 0 and 100. For example,
     * 42.5 gives "42.50%", while 0, 100 or missing progress all give an empty string. The decimal
     * separator follows the default locale.
     */
    public String getProgressPercent() {
        Double progress = this.progress != null && this.progress.getCompletion() != null ? this.progress.getCompletion() : 0.0;
        return progress < 100 && progress > 0 ? String.format("%.2f", progress) + "%" : "";
    }

    /**
     * Uses the same null handling as getProgressPercent but returns the raw value, defaulting to
     * 0.0, with no range check.
     */
    public double getProgressDouble() {
        return this.progress != null && this.progress.getCompletion() != null ? this.progress.getCompletion() : 0.0;
    }

    class Job {


        File file;
        Filament filament;
        Long estimatedPrintTime;

        public File getFile() {
            return file;
        }

        public Filament getFilament() {
            return filament;
        }

        public Long getEstimatedPrintTime() {
            return estimatedPrintTime;
        }

        /**
         * Package-private fields with no getters, so nothing outside the package reads the
         * filament amounts through this class.
         */
        class Filament {
            Double lenght;
            Double Volume;
        }

        class File {
            String name;
            String origin;
            String path;
            Long date;
            Long size;

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            public String getOrigin() {
                return origin;
            }

            public Long getDate() {
                return date;
            }

            public Long getSize() {
                return size;
            }
        }
    }

    class Progress {
        Double completion;
        Long filepos;
        Long printTime;
        Long printTimeLeft;

        public Double getCompletion() {
            return completion;
        }

        public Long getFilepos() {
            return filepos;
        }

        public Long getPrintTime() {
            return printTime;
        }

        public Long getPrintTimeLeft() {
            return printTimeLeft;
        }
    }
}
