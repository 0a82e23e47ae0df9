/*
 * Creates JSON parsers and generators that share one feature set and two symbol tables seeded from
 * the clock. Each factory method first calls createContext for an IoContext that holds a
 * BufferRecycler. When the thread-local feature is on, that recycler is cached per thread behind a
 * SoftReference and can be tracked in a shared pool. Generators are picked by encoding: byte
 * output for UTF-8, and a Writer with the named Java charset for anything else. String input is
 * copied into a recycled char buffer when short and streamed through a StringReader when long.
 * sneakyThrow passes checked failures out as unchecked ones.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory$Feature;
import com.fasterxml.jackson.core.JsonGenerator$Feature;
import com.fasterxml.jackson.core.JsonParser$Feature;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.StringReader;
import java.io.Writer;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

public final class JsonFactoryImpl implements Serializable {
    /**
     * Each collectDefaults call ORs the bits of that enum's default-enabled features into one int
     * mask.
     */
    public static final int DEFAULT_FACTORY_FEATURES = JsonFactory$Feature.collectDefaults();
    public static final int DEFAULT_PARSER_FEATURES = JsonParser$Feature.collectDefaults();
    public static final int DEFAULT_GENERATOR_FEATURES = JsonGenerator$Feature.collectDefaults();
    public static final PrinterSettings DEFAULT_ROOT_SEPARATOR = PrettyPrinter.defaultSettings;
    public final transient SymbolTable symbolTable;
    public final transient NameTable nameTable;
    public final int factoryFeatures;
    public final int parserFeatures;
    public int generatorFeatures;
    public final PrinterSettings rootSeparator;
    public final char quoteChar;
    public final InputDecorator inputDecorator;

    public JsonFactoryImpl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The 64-bit millisecond clock is folded to 32 bits and the lowest bit forced on, so the
        // seed is odd. For the clock value 0x0000000100000002 the result is 2 + 1 = 3, and 3 | 1 =
        // 3. The clock is read again for the second table, so the two seeds can differ.
        symbolTable = new SymbolTable(((int) currentTimeMillis + ((int) (currentTimeMillis >>> 32))) | 1);
        long currentTimeMillis2 = System.currentTimeMillis();
        nameTable = new NameTable(((int) currentTimeMillis2 + ((int) (currentTimeMillis2 >>> 32))) | 1);
        factoryFeatures = DEFAULT_FACTORY_FEATURES;
        parserFeatures = DEFAULT_PARSER_FEATURES;
        generatorFeatures = DEFAULT_GENERATOR_FEATURES;
        rootSeparator = DEFAULT_ROOT_SEPARATOR;
        quoteChar = '\"';
        inputDecorator = InputDecorator.DEFAULT;
    }

    public final IoContext createContext(LocationRef locationRef, boolean resourceManaged) {
        BufferRecycler bufferRecycler;
        if (JsonFactory$Feature.USE_THREAD_LOCAL_FOR_BUFFER_RECYCLING.enabledIn(factoryFeatures)) {
            ThreadLocal threadLocal = BufferRecyclerPool.threadLocal;
            // The cached reference can be absent or already cleared by the garbage collector, and
            // both cases lead to a new recycler.
            SoftReference sr = (SoftReference) threadLocal.get();
            bufferRecycler = sr == null ? null : (BufferRecycler) sr.get();
            if (bufferRecycler == null) {
                bufferRecycler = new BufferRecycler();
                ConverterPair converterPair = BufferRecyclerPool.pool;
                SoftReference sr2;
                // With a pool present, the soft reference is registered with its queue so the pool
                // can see the recycler once it is collected.
                if (converterPair != null) {
                    ReferenceQueue queue = (ReferenceQueue) converterPair.queue;
                    sr2 = new SoftReference(bufferRecycler, queue);
                    ConcurrentHashMap trackedRefs = (ConcurrentHashMap) converterPair.trackedRefs;
                    trackedRefs.put(sr2, Boolean.TRUE);
                    // Forget references whose recyclers have already been collected
                    while (true) {
                        SoftReference cleared = (SoftReference) queue.poll();
                        if (cleared == null) {
                            break;
                        }
                        trackedRefs.remove(cleared);
                    }
                } else {
                    sr2 = new SoftReference(bufferRecycler);
                }
                threadLocal.set(sr2);
            }
        } else {
            // With the feature off, each context gets its own new recycler and nothing is shared
            // between calls.
            bufferRecycler = new BufferRecycler();
        }
        InputDecorator inputDecorator = this.inputDecorator;
        return new IoContext(inputDecorator, bufferRecycler, locationRef, resourceManaged);
    }

    public final BaseGenerator createGenerator(final OutputStream outputStream, JsonEncoding jsonEncoding) {
        try {
            Writer outputStreamWriter;
            final LocationRef locationRef = new LocationRef(outputStream, true);
            // The context is created as not managing the stream, so the caller stays responsible
            // for closing it.
            IoContext createContext = createContext(locationRef, false);
            createContext.encoding = jsonEncoding;
            JsonEncoding jsonEncoding2 = JsonEncoding.UTF8;
            PrinterSettings printerSettings = DEFAULT_ROOT_SEPARATOR;
            PrinterSettings printerSettings2 = rootSeparator;
            char c = quoteChar;
            // UTF-8 output goes straight to the byte stream through Utf8Generator. Other encodings
            // use the OutputStreamWriter below.
            if (jsonEncoding == jsonEncoding2) {
                BaseGenerator generator = new Utf8Generator(createContext, generatorFeatures, outputStream, c);
                // The pretty printer is assigned only when rootSeparator is not the very same
                // object as the default, because the comparison is by identity.
                if (printerSettings2 != printerSettings) {
                    generator.prettyPrinter = printerSettings2;
                }
                return generator;
            }
            if (jsonEncoding == jsonEncoding2) {
                outputStreamWriter = new ErrorMessages(createContext, (OutputStream) outputStream);
            } else {
                // getJavaName supplies the charset name that OutputStreamWriter expects for this
                // JsonEncoding.
                outputStreamWriter = new OutputStreamWriter(outputStream, jsonEncoding.getJavaName());
            }
            BaseGenerator writerGenerator = new WriterGenerator(createContext, generatorFeatures, outputStreamWriter, c);
            if (printerSettings2 != printerSettings) {
                writerGenerator.prettyPrinter = printerSettings2;
            }
            return writerGenerator;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final JsonParserImpl createParser(final InputStream inputStream) {
        try {
            LocationRef locationRef = new LocationRef(inputStream, true);
            IoContext createContext = createContext(locationRef, false);
            try {
                ByteBootstrapper byteBootstrapper = new ByteBootstrapper(createContext, inputStream);
                // The bootstrapper builds the parser from the parser features, both shared tables
                // and the factory features.
                return byteBootstrapper.constructParser(parserFeatures, nameTable, symbolTable, factoryFeatures);
            } catch (Exception e) {
                // The stream is closed only when the context says it manages the resource. A
                // failure while closing is attached as suppressed, and the original exception is
                // then rethrown.
                if (createContext.resourceManaged) {
                    try {
                        inputStream.close();
                    } catch (Exception closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final CharParser createParserFromString(String str) {
        int length = str.length();
        // Strings of at most 32768 chars are copied into one buffer, while a 40000-char string
        // takes the StringReader path below.
        if (length <= 32768) {
            LocationRef locationRef = new LocationRef(str, true);
            IoContext createContext = createContext(locationRef, true);
            // The context's char buffer can be claimed only once. A second claim reports the
            // allocXxx message instead of allocating again.
            if (createContext.charBuffer == null) {
                char[] cArr = ((BufferRecycler) createContext.bufferRecycler).allocCharBuffer(0, length);
                createContext.charBuffer = cArr;
                str.getChars(0, length, cArr, 0);
                char[] cArr2 = cArr;
                // Each parser gets a child SymbolTable made from the root's count and current
                // bucket, rather than the root table itself.
                return new CharParser(createContext, parserFeatures, new SymbolTable(symbolTable, factoryFeatures, symbolTable.count, (TableBucket) symbolTable.bucketRef.get()), cArr2, length);
            }
            CoroutineUtils.throwIllegalStateMessage("Trying to call same allocXxx() method second time");
            return null;
        }
        StringReader stringReader = new StringReader(str);
        LocationRef locationRef2 = new LocationRef(stringReader, true);
        return new CharParser(createContext(locationRef2, false), parserFeatures, stringReader, new SymbolTable(symbolTable, factoryFeatures, symbolTable.count, (TableBucket) symbolTable.bucketRef.get()));
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable
        // propagates unchanged. A caller's throw of the result therefore never completes.
        throw (T) thrown;
    }
}
