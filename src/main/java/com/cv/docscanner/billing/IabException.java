/*
 * Checked exception type with no fields, constructors or messages of its own.
 */
package com.cv.docscanner.billing;

public class IabException extends Exception {
}
