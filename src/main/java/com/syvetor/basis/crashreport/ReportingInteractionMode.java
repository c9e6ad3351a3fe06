/*
 * Three plain constants with no fields, in the order SILENT, TOAST, NOTIFICATION.
 */
package com.syvetor.basis.crashreport;

/** How CrashReporter tells the user about a crash it has written. */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
