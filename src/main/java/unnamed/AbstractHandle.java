/*
 * Empty abstract base that lets subclasses take on the Handle contract without adding members.
 */
package unnamed;

public abstract class AbstractHandle implements Handle
{
}
