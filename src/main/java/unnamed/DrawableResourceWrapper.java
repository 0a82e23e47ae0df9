/*
 * Wraps a Drawable as a pooled resource whose behaviour depends on an integer kind. Kind 0 treats
 * it as a GifImageDrawable and works on its frame loader and decoder; any other kind treats it as
 * a plain drawable. get hands out a fresh copy where possible, getSize estimates bytes, and
 * prepare warms a bitmap for drawing. recycle tears down the GIF pipeline and returns buffers and
 * bitmaps to their pools; other kinds do nothing on recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResourceWrapper implements RecyclableResource, Preparable {
    public final Drawable drawable;
    /**
     * 0 means the drawable must be a GifImageDrawable; the casts in getSize, recycle and prepare
     * throw ClassCastException otherwise.
     */
    public final int type;

    public DrawableResourceWrapper(final Drawable drawable, int kind) {
        this.type = kind;
        // Rejects a null drawable up front, so no later method checks the field for null.
        ImageSettings.checkNotNullWithMessage(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private void release() {
        switch (type) {
            case 0 -> {
            }
            default -> {

            }
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (type) {
            case 0 -> {
                // Every GIF resource reports this one class, whatever drawable subclass it holds.
                return GifImageDrawable.class;
            }
            default -> {
                return this.drawable.getClass();
            }
        }
    }

    @Override
    public final Object get() {
        final Drawable.ConstantState constantState = this.drawable.getConstantState();
        // A drawable made from the constant state has its own mutable state; without one, every
        // caller gets the same instance.
        return (constantState == null) ? this.drawable : constantState.newDrawable();
    }

    @Override
    public final int getSize() {
        switch (type) {
            case 0 -> {
                final GifFrameScheduler decoder = (GifFrameScheduler) ((GifImageDrawable) this.drawable).state.frameLoader;
                final GifFrameDecoder gifDecoder = decoder.decoder;
                // Adds the raw data buffer's limit, the pixel bytes, four bytes per scratch int
                // and the first frame size: limit 1000, 200 pixels, 50 ints and 400 give 1800.
                return gifDecoder.rawData.limit() + (gifDecoder.pixels.length + gifDecoder.scratch.length * 4) + decoder.firstFrameSize;
            }
            default -> {
                // Assumes four bytes per pixel, so 10×20 gives 800; the floor of 1 covers a zero
                // or negative dimension, such as a drawable with no intrinsic size.
                return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
            }
        }
    }

    @Override
    public final void recycle() {
        switch (type) {
            case 0 -> {
                final GifImageDrawable gifDrawable = (GifImageDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.recycled = true;
                final GifFrameScheduler frameLoader = (GifFrameScheduler) gifDrawable.state.frameLoader;
                final ImageRequests pool = frameLoader.requestManager;
                // Clears the callbacks, then returns the first frame bitmap to the bitmap pool and
                // nulls the field so it cannot be pooled twice.
                frameLoader.callbacks.clear();
                if (frameLoader.firstFrame != null) {
                    frameLoader.bitmapPool.put(frameLoader.firstFrame);
                    frameLoader.firstFrame = null;
                }
                frameLoader.running = false;
                // Current, next and pending requests are each cleared through the request manager
                // and then nulled.
                if (frameLoader.current != null) {
                    pool.clear(frameLoader.current);
                    frameLoader.current = null;
                }
                if (frameLoader.next != null) {
                    pool.clear(frameLoader.next);
                    frameLoader.next = null;
                }
                if (frameLoader.pending != null) {
                    pool.clear(frameLoader.pending);
                    frameLoader.pending = null;
                }
                final GifFrameDecoder gifDecoder = frameLoader.decoder;
                final PooledBitmapSource bitmapProvider = gifDecoder.bitmapProvider;
                // Decoder arrays go back to the shared array pool only when the provider has one;
                // otherwise nothing is done with them.
                gifDecoder.header = null;
                final byte[] pixels = gifDecoder.pixels;
                if (pixels != null) {
                    final SharedArrayPool arrayPool = (SharedArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(pixels);
                    }
                }
                final int[] scratch = gifDecoder.scratch;
                if (scratch != null) {
                    final SharedArrayPool arrayPool = (SharedArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(scratch);
                    }
                }
                final Bitmap previousImage = gifDecoder.previousImage;
                if (previousImage != null) {
                    ((BitmapRecycler) bitmapProvider.bitmapPool).put(previousImage);
                }
                gifDecoder.previousImage = null;
                gifDecoder.rawData = null;
                gifDecoder.firstFrameTransparent = null;
                final byte[] block = gifDecoder.block;
                if (block != null) {
                    final SharedArrayPool arrayPool = (SharedArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(block);
                    }
                }
                frameLoader.cleared = true;
            }
            default -> {

            }
        }
    }

    @Override
    public void prepare() {
        switch (type) {
            case 0 -> {
                // Requires a first frame, which recycle sets to null, so prepare has to run before
                // recycle.
                final GifImageDrawable drawable = (GifImageDrawable) this.drawable;
                ((GifFrameScheduler) drawable.state.frameLoader).firstFrame.prepareToDraw();
            }
            default -> {
                // Other kinds still handle a GifImageDrawable through the type check; drawables of
                // any other type are left unprepared.
                if (this.drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) this.drawable).getBitmap().prepareToDraw();
                } else if (this.drawable instanceof GifImageDrawable) {
                    final GifImageDrawable drawable2 = (GifImageDrawable) this.drawable;
                    ((GifFrameScheduler) drawable2.state.frameLoader).firstFrame.prepareToDraw();
                }
            }
        }
    }

}
