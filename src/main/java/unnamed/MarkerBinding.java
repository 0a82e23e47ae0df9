/*
 * Subtype of ContentBase declaring no members of its own.
 */
package unnamed;

public interface MarkerBinding extends ContentBase { }
