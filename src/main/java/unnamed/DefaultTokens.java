/*
 * Interface constant that gives implementers shared access to TokenDefaults.INSTANCE.
 */
package unnamed;

public interface DefaultTokens
{
    public static final TokenDefaults defaults = TokenDefaults.INSTANCE;
}
