/*
 * Contract for reading a ParsedResult from a ChannelHolder, where any read may fail with
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ElementParser
{
    ParsedResult parse(ChannelHolder channelHolder) throws IOException;
}
