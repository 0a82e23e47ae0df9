/*
 * Holds a GURLUtils.Natives reference per instance and one static list that every instance shares.
 */
package unnamed;

import java.util.ArrayList;

import org.chromium.net.GURLUtils;

public final class NativeUrlHolder
{
    public GURLUtils.Natives natives;
    public static ArrayList cache;
}
