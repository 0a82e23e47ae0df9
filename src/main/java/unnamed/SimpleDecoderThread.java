/*
 * Thread that calls decoder.decode() repeatedly until it returns false. If the thread is
 * interrupted while decoding, the loop ends and the InterruptedException is passed to
 * ErrorLogger2.
 */
package unnamed;

public final class SimpleDecoderThread extends Thread {
    public final ImageDecoderBase decoder;

    public SimpleDecoderThread(ImageDecoderBase simpleDecoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = simpleDecoder;
    }

    @Override
    public final void run() {
        ImageDecoderBase simpleDecoder = decoder;
        try {
            while (simpleDecoder.decode()) {
            }
        } catch (InterruptedException e) {
            ErrorLogger2.log(e);
        }
    }
}
