/*
 * Declares three callbacks that report an error code, an error with detail, or a failure for a
 * target.
 */
package unnamed;

public interface ErrorReportListener {
    void reportError(ReportTarget reportTarget, int errorCode);

    void reportErrorWithDetail(ReportTarget reportTarget, int errorCode, String detailedMessage);

    void reportFailure(ReportTarget reportTarget, int failureCode);
}
