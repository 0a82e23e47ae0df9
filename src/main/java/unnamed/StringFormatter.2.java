// Library cases of StringFormatter that no app code reaches (not compiled).
    public static boolean matchesText(com.bytedance.sdk.component.adexpress.dynamic.agm.cg node, String text) {
        String nodeText = node.cvl().wuh();

        // TextUtils.equals counts two nulls as equal, so a node with no text matches a null text.
        return TextUtils.equals(nodeText, text);
    }
    public static void reportTagged(String tag, com.inmobi.media.r3 r3p, com.inmobi.media.bm bmVar, String id) {
        // The message is the tag followed by r3p's string form; append(Object) writes "null" for a
        // null r3p.
        StringBuilder sb = new StringBuilder(tag);
        sb.append(r3p);
        bmVar.a(id, sb.toString());
    }
    public static void logWarning(String tag, com.inmobi.media.r3 r3p, com.inmobi.media.bm bmVar, String id) {
        // Built the same way as in reportTagged; only the bmVar call differs.
        StringBuilder sb = new StringBuilder(tag);
        sb.append(r3p);
        bmVar.c(id, sb.toString());
    }
    public static void checkNotNullAndReport(Object obj) {
        // A null object returns at once; only a non-null one reaches ErrorReporter.report().
        if (obj == null) {
            return;
        }
        ErrorReporter.report();
    }
