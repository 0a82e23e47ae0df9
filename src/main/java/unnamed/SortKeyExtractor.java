/*
 * A Function whose behavior is fixed by kind. Kind 3 returns an AttributeKey's key, 4 and 5 return
 * a new empty ArrayList, 6 parses a backup time from a document file name, and any other kind
 * returns null.
 */
package unnamed;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.iab.gpp.encoder.base64.AbstractBase64UrlEncoder;
import com.iab.gpp.encoder.datatype.AbstractEncodableBitStringDataType;
import com.iab.gpp.encoder.section.Sections;

import io.opentelemetry.api.common.AttributeKey;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public final class SortKeyExtractor implements Function {
    public final int kind;

    public SortKeyExtractor(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object input) {
        Object result;
        switch (this.kind) {
            case 3:
                result = ((AttributeKey) input).getKey();
                break;
            case 4:
                // The input is cast to Long, so any other type throws; the result is an empty list
                // either way.
                Long id = (Long) input;
                CVDatabaseHandler handler = CVDatabaseHandler.instance;
                result = new ArrayList();
                break;
            case 5:
                input = (Long) input;
                result = new ArrayList();
                break;
            case 6: {
                // A backup manifest file: its backup time, read from the name
                // "DocScanner-backup-<time>-<uuid>.json" (LocalBackupStore.isManifestName).
                String name = ((androidx.documentfile.provider.DocumentFile) input).getName();
                // Index 18 is just past "DocScanner-backup-", and the number runs up to the next
                // dash, so "DocScanner-backup-12345-ab.json" gives 12345. If no dash follows index
                // 18 this throws StringIndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException.
                result = Long.parseLong(name.substring(18, name.indexOf('-', 18)));
                break;
            }
            default:
                result = null;
        }

        return result;
    }
}
