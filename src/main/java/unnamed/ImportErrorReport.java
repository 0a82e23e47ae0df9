/*
 * Holds import errors and files. getErrorSummary returns "" when the error list is null or empty.
 * Otherwise it returns the count plus the first error's message, so 3 errors whose first says "bad
 * header" give "3 Files has import error(bad header)". Elements must be Exceptions.
 */
package unnamed;

import java.util.ArrayList;

public final class ImportErrorReport {
    public ArrayList importErrors;
    public ArrayList files;

    public final String getErrorSummary() {
        if (importErrors == null || importErrors.isEmpty()) {
            return "";
        }
        String message = ((Exception) importErrors.get(0)).getMessage();
        return importErrors.size() + " Files has import error(" + message + ")";
    }
}
