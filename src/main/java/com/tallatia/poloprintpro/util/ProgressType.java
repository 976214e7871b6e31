/*
 * Names the stages a tracked task reports: start, progress, end, error or cancel.
 */
package com.tallatia.poloprintpro.util;

public enum ProgressType {
    START,
    PROCESS,
    END,
    ERROR,
    CANCEL;
}
