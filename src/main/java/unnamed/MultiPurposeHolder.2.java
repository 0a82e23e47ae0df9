// Library cases of MultiPurposeHolder that no app code reaches (not compiled).
package unnamed;

import android.content.Context;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import io.grpc.MethodDescriptor$MethodType;
import io.grpc.StatusRuntimeException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One holder class whose role is chosen by kind, set by each shown constructor: 0 keeps a context,
 * 1 backs media source factories, 3 describes a gRPC method with its marshallers, 4 keeps a node
 * owner with scroll state, and 6 wires billing listeners. The slots first to fifth and flag mean
 * different things per kind, so any method must match the kind that filled them.
 */
public final class MultiPurposeHolder {
    public MultiPurposeHolder(Context context) {
        this.kind = 0;
        // Kind 0 stores only the context; the profiles value is read into a local and not kept.
        this.first = context;
        AudioDirectProfiles profiles = AudioDirectProfiles.DEFAULT;
    }

    public MultiPurposeHolder(int i, float f, NodeOwner owner) {
        // The same int i feeds both CameraKeyMapper.fromIndex and the new ScrollRangeState, while
        // f goes only to ErrorLogger.fromValue.
        this.kind = 4;
        this.first = owner;
        this.second = CameraKeyMapper.fromIndex(i);
        this.third = ErrorLogger.fromValue(f);
        this.fifth = new ScrollRangeState(i);
    }

    public MultiPurposeHolder(SourceConfig config, ValueLoader loader) {
        this.kind = 1;
        this.first = config;
        this.fifth = loader;
        // second is the per-content-type factory cache read and filled by getMediaSourceFactory;
        // flag starts true.
        this.second = new HashMap();
        this.third = new HashMap();
        this.flag = true;
    }

    public MultiPurposeHolder(MethodDescriptor$MethodType type, String fullMethodName, ProtoMarshaller requestMarshaller, ProtoMarshaller responseMarshaller, boolean sampledToLocalTracing) {
        this.kind = 3;
        new AtomicReferenceArray(2);
        // Each argument is checked before it is stored, so the fields are filled in argument
        // order.
        ObjectUtils.checkNotNull(type, "type");
        this.first = type;
        ObjectUtils.checkNotNull(fullMethodName, "fullMethodName");
        this.second = fullMethodName;
        // service name: everything before the last '/'
        int lastSlash = fullMethodName.lastIndexOf(47);
        // For "pkg.Service/Method" third becomes "pkg.Service"; a name without '/' leaves third
        // null.
        this.third = lastSlash == -1 ? null : fullMethodName.substring(0, lastSlash);
        ObjectUtils.checkNotNull(requestMarshaller, "requestMarshaller");
        this.fourth = requestMarshaller;
        ObjectUtils.checkNotNull(responseMarshaller, "responseMarshaller");
        this.fifth = responseMarshaller;
        this.flag = sampledToLocalTracing;
    }

    public MultiPurposeHolder(Context context, PurchaseUpdateListener listener, BillingEventListener eventListener) {
        this.kind = 6;
        this.first = context;
        this.second = listener;
        this.third = eventListener;
        // Two receivers share this holder as owner and differ only in their boolean, true for
        // fourth and false for fifth.
        this.fourth = new PurchaseReceiver(this, true);
        this.fifth = new PurchaseReceiver(this, false);
    }

    /**
     * Factories are built lazily and cached per content type. The module factories are loaded by
     * class name, so a module that is not on the classpath throws ClassNotFoundException, which is
     * rethrown unchanged.
     */
    public SourceFactory getMediaSourceFactory(int i) {
        try {
            HashMap map = (HashMap) this.second;
            SourceFactory cached = (SourceFactory) map.get(i);
            if (cached != null) {
                return cached;
            }
            DataSourceProvider provider = (DataSourceProvider) this.fourth;
            SourceFactory factory = null;
            // Content type 0 loads the DASH factory, 1 SmoothStreaming, 2 HLS, 3 RTSP and 4 builds
            // one on this holder. Types 0 to 2 and 4 get the data source provider from fourth;
            // RTSP does not.
            if (i != 0) {
                if (i == 1) {
                    Class<? extends MediaFactory> ssFactoryClass = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory").asSubclass(MediaFactory.class);
                    factory = new FactorySupplier(ssFactoryClass, provider, 1);
                } else if (i == 2) {
                    Class<? extends MediaFactory> hlsFactoryClass = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource$Factory").asSubclass(MediaFactory.class);
                    factory = new FactorySupplier(hlsFactoryClass, provider, 2);
                } else if (i == 3) {
                    Class<? extends MediaFactory> rtspFactoryClass = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory").asSubclass(MediaFactory.class);
                    factory = new ReflectiveFactory(rtspFactoryClass, 2);
                } else if (i != 4) {
                    // Content types above 4 or below 0 fail here; nothing is cached for them.
                    CoroutineErrors.fail(StringHelper.concatIntPrefix(i, "Unrecognized contentType: "));
                    return null;
                } else {
                    factory = new FactorySupplier(this, provider, 3);
                }
            } else {
                Class<? extends MediaFactory> dashFactoryClass = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource$Factory").asSubclass(MediaFactory.class);
                factory = new FactorySupplier(dashFactoryClass, provider, 0);
            }
            // The result is cached under its content type, so calling getMediaSourceFactory(2)
            // twice runs Class.forName once and returns the same instance the second time.
            map.put(i, factory);
            return factory;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public ParsedMessage parse(InputStream inputStream) {
        // fifth is the response marshaller set by the kind 3 constructor, so this decodes
        // responses.
        ProtoMarshaller marshaller = (ProtoMarshaller) this.fifth;
        // Fast path: a stream made from the same parser already carries the parsed message. If it
        // does not, the code falls back to parsing the bytes.
        if (inputStream instanceof MessageStream) {
            // The parsers are compared by identity, so a stream from a different parser never
            // takes the fast path.
            if (((MessageStream) inputStream).parser == marshaller.parser) {
                try {
                    ParsedMessage message = ((MessageStream) inputStream).message;
                    if (message != null) {
                        return message;
                    }
                    // The exception is caught right below, so a stream whose message is null also
                    // falls through to byte parsing.
                    throw new IllegalStateException("message not available");
                } catch (IllegalStateException unused) {
                }
            }
        }
        CodedInput codedInput = null;
        try {
            if (inputStream instanceof SizedStream) {
                // For a SizedStream the value of available() is taken as the exact message size.
                int available = inputStream.available();
                // Only sizes from 1 byte to 4 MiB (4194304) use the per-thread buffer. The buffer
                // is held weakly, so it can be collected and then reallocated, and it only grows.
                if (available > 0 && available <= 4194304) {
                    ThreadLocal threadLocal = ProtoMarshaller.BUFFER_CACHE;
                    Reference reference = (Reference) threadLocal.get();
                    byte[] buffer = reference != null ? (byte[]) reference.get() : null;
                    if (buffer == null || buffer.length < available) {
                        buffer = new byte[available];
                        threadLocal.set(new WeakReference(buffer));
                    }
                    int remaining = available;
                    while (remaining > 0) {
                        // Each read continues where the last one stopped: with available 10 and a
                        // first read of 4, remaining is 6 and the next read starts at offset 4.
                        int read = inputStream.read(buffer, available - remaining, remaining);
                        if (read == -1) {
                            break;
                        }
                        remaining -= read;
                    }
                    // Reading fewer bytes than available() reported is treated as an error. For
                    // example, available 10 with 7 read gives "10 != 7".
                    if (remaining != 0) {
                        throw new RuntimeException("size inaccurate: " + available + " != " + (available - remaining));
                    }
                    // The cached buffer may be longer than this message; only its first available
                    // bytes are parsed.
                    codedInput = CodedInput.fromBytes(buffer, 0, available, false);
                } else if (available == 0) {
                    // An empty sized stream returns the marshaller's default instance without
                    // parsing anything.
                    return marshaller.defaultInstance;
                }
            }
        } catch (IOException e) {
            // The IOException goes to AppLog.propagate; null is returned only if that call returns
            // normally.
            AppLog.propagate(e);
            return null;
        }
        // Streams that are not sized, report a negative size or exceed 4 MiB are parsed straight
        // from the stream.
        if (codedInput == null) {
            codedInput = CodedInput.fromStream(inputStream);
        }
        try {
            ProtoMessage protoMessage = marshaller.parser;
            Initializer registry = ProtoDefaults.registry;
            // The parser's bytes field is passed as the message prototype, together with the
            // default extension registry.
            GeneratedMessageLite parsed = GeneratedMessageLite.parsePartialFrom(((ProtoWrapper) protoMessage).bytes, codedInput, registry);
            // Parsing is partial, so required fields are checked here and a missing one becomes an
            // invalid-protobuf error.
            if (parsed != null && !parsed.isInitialized()) {
                throw new InvalidProtocolBufferException(parsed.newUninitializedMessageException().getMessage());
            }
            // Requires the input to have ended cleanly on a zero tag, not in the middle of a
            // field.
            codedInput.checkLastTag(0);
            return parsed;
        } catch (InvalidProtocolBufferException e2) {
            // Any invalid protobuf, including a missing required field, reaches the caller as a
            // StatusRuntimeException with INTERNAL status and keeps the parse error as its cause.
            throw new StatusRuntimeException(CallStatus.INTERNAL.withDescription("Invalid protobuf byte sequence").withCause(e2));
        }
    }

            case 3:
                /**
                 * helper.add takes the value first and the field name second.
                 */
                FieldPrinter helper = DebugFlags.toStringHelper(this);
                helper.add((String) this.second, "fullMethodName");
                helper.add((MethodDescriptor$MethodType) this.first, "type");
                /**
                 * idempotent and safe are always reported false and the schema descriptor as null,
                 * because this kind stores none of them.
                 */
                helper.addFlag("idempotent", false);
                helper.addFlag("safe", false);
                helper.addFlag("sampledToLocalTracing", this.flag);
                helper.add((ProtoMarshaller) this.fourth, "requestMarshaller");
                helper.add((ProtoMarshaller) this.fifth, "responseMarshaller");
                helper.add(null, "schemaDescriptor");
                helper.omitNullValues = true;
                return helper.toString();
}
