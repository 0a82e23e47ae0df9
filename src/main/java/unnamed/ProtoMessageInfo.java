/*
 * Holds a message's default instance, its info string and its object table, and decodes an int of
 * flags from the string's leading chars.
 */
package unnamed;

public final class ProtoMessageInfo {
    public final int flags;
    public final Object[] objects;
    public final ProtoMessage messageInfo;
    public final String stringData;

    public ProtoMessageInfo(GeneratedProtoMessage defaultInstance, String str, Object[] objArr) {
        this.messageInfo = defaultInstance;
        this.stringData = str;
        this.objects = objArr;
        char first = str.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        // Flags are packed as 13-bit chunks across consecutive high chars.
        int i = first & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char next = str.charAt(i3);
            if (next < 55296) {
                this.flags = i | (next << i2);
                return;
            } else {
                i |= (next & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
        }
    }

    public final int getSyntaxVersion() {
        int i = this.flags;
        // Bit 1 wins first, then bit 4: flags 5 gives 1, flags 4 gives 3, and flags 0 gives 2.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
