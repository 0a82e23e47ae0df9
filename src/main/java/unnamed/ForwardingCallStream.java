/*
 * Wraps a CallStream on behalf of a TracedTransport and passes each CallStream call straight to
 * the delegate, except start. start first increments the owner's call counter and reads its clock.
 * It then starts the delegate with an ImageCropDialog built from this stream and the caller's
 * listener. toString prints only the delegate. No state is kept apart from the two final
 * references, so calls reach the delegate in the order they are made.
 */
package unnamed;

public final class ForwardingCallStream implements CallStream {
    /**
     * The stream that receives every forwarded call.
     */
    public final CallStream delegate;
    /**
     * Supplies the callStats that start records into.
     */
    public final TracedTransport owner;

    public ForwardingCallStream(TracedTransport owner, CallStream callStream) {
        this.owner = owner;
        this.delegate = callStream;
    }

    @Override // unnamed.CallStream
    public final void applyToken(StreamToken streamToken) {
        this.delegate.applyToken(streamToken);
    }

    @Override // unnamed.CallStream
    public final void setInboundSize(int i) {
        this.delegate.setInboundSize(i);
    }

    @Override // unnamed.CallStream
    public final void setFileCollector(FileCollector fileCollector) {
        this.delegate.setFileCollector(fileCollector);
    }

    @Override // unnamed.CallStream
    public final void dispatchEvent(StreamEvent event) {
        this.delegate.dispatchEvent(event);
    }

    @Override // unnamed.CallStream
    public final void setTransport(StreamTransport transport) {
        this.delegate.setTransport(transport);
    }

    @Override // unnamed.CallStream
    public final void setOutboundSize(int i) {
        this.delegate.setOutboundSize(i);
    }

    @Override // unnamed.CallStream
    public final void flush() {
        this.delegate.flush();
    }

    @Override // unnamed.CallStream
    public final void finishSending() {
        this.delegate.finishSending();
    }

    @Override // unnamed.CallStream
    public final void writeMessage(StreamMessage message) {
        this.delegate.writeMessage(message);
    }

    @Override // unnamed.CallStream
    public final void setMetadata(StreamMetadata metadata) {
        this.delegate.setMetadata(metadata);
    }

    @Override // unnamed.CallStream
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override // unnamed.CallStream
    public final void detach() {
        this.delegate.detach();
    }

    @Override // unnamed.CallStream
    public final void start(StreamListener listener) {
        CallStats callStats = this.owner.callStats;
        ((CallCounter) callStats.counter).increment();
        ((Clock) callStats.clock).now();
        // the listener is wrapped before it reaches the delegate
        ImageCropDialog wrapped = new ImageCropDialog(this, listener, false, 26);
        this.delegate.start(wrapped);
    }

    @Override // unnamed.CallStream
    public final void request() {
        this.delegate.request();
    }

    @Override
    public final String toString() {
        // The output labels the delegate as "delegate". owner is left out.
        StringHelper helper = DebugFlags.toStringHelper(this);
        helper.add(this.delegate, "delegate");
        return helper.toString();
    }
}
