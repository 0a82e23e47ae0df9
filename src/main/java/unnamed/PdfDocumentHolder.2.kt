// Library cases of PdfDocumentHolder that no app code reaches (not compiled).
// (CameraX SafeCloseImageReaderProxy: the ImageReaderProxy members and the reader constructor; Coil RealInterceptorChain:
// the interceptor-chain constructor, acquire/proceedChain; the app builds only `new PdfDocumentHolder()`, the compress
// screen's document list). The class line implemented ImageReaderProxy.
    constructor(reader: ImageReaderProxy) {
        // Every ImageReaderProxy member below synchronizes on this fresh lock object. currentIndex
        // counts the images this holder has wrapped and handed out, and singleFile is set once
        // closeWhenIdle has been called.
        lock = Any()
        currentIndex = 0
        singleFile = false
        releaseListener = ReleaseCallback(this, 1)
        source = reader
        // The reader's surface is kept so that close can release it before closing the reader;
        // getSurface does not use this field and asks the reader each time.
        surface = reader.surface
    }

    constructor(
        initialRequest: ImageRequest,
        interceptors: List<Interceptor>,
        index: Int,
        request: ImageRequest,
        defaults: RequestDefaults,
        eventListener: RequestEventListener,
        flag: Boolean
    ) {
        // In this form the fields hold chain state: lock is the first request that acquire
        // compares against, source is the interceptor list, currentIndex is the position of the
        // interceptor to run next, surface is the current request, and the other three are handed
        // on unchanged.
        lock = initialRequest
        source = interceptors
        currentIndex = index
        surface = request
        saveShareFileType = defaults
        releaseListener = eventListener
        singleFile = flag
    }

    /**
     * The getters read the wrapped reader while holding lock, so none of them runs during an
     * acquire, flush or close made under the same lock.
     */
    override fun getMaxImages(): Int {
        synchronized(lock!!) {
            return (source as ImageReaderProxy?)!!.maxImages
        }
    }

    override fun getImageFormat(): Int {
        synchronized(lock!!) {
            return (source as ImageReaderProxy?)!!.imageFormat
        }
    }

    override fun getHeight(): Int {
        synchronized(lock!!) {
            return (source as ImageReaderProxy?)!!.height
        }
    }

    override fun getSurface(): Surface {
        synchronized(lock!!) {
            return (source as ImageReaderProxy?)!!.surface
        }
    }

    override fun getWidth(): Int {
        synchronized(lock!!) {
            return (source as ImageReaderProxy?)!!.width
        }
    }

    override fun setOnImageAvailableListener(
        listener: PayloadListener,
        executor: Executor
    ) {
        // The reader is given an ActionHandler that wraps this holder together with the caller's
        // listener, not the listener itself.
        synchronized(lock!!) {
            (source as ImageReaderProxy?)!!.setOnImageAvailableListener(
                ActionHandler(
                    16,
                    this, listener
                ), executor
            )
        }
    }

    override fun acquireLatestImage(): ImageProxy? {
        synchronized(lock!!) {
            val image: ImageProxy? = (source as ImageReaderProxy?)!!.acquireLatestImage()
            var imageProxyHolder: ImageProxyHolder? = null
            // Only a non-null image is counted and wrapped. The wrapper is given releaseListener,
            // the ReleaseCallback built with this holder. When the reader returns null, null is
            // returned and currentIndex stays the same.
            if (image != null) {
                currentIndex++
                imageProxyHolder = ImageProxyAdapter(image)
                imageProxyHolder.addListener(releaseListener as ReleaseCallback)
            }
            return imageProxyHolder
        }
    }

    override fun acquireNextImage(): ImageProxy? {
        synchronized(lock!!) {
            val image: ImageProxy? = (source as ImageReaderProxy?)!!.acquireNextImage()
            var imageProxyHolder: ImageProxyHolder? = null
            if (image != null) {
                currentIndex++
                imageProxyHolder = ImageProxyAdapter(image)
                imageProxyHolder.addListener(releaseListener as ReleaseCallback)
            }
            return imageProxyHolder
        }
    }

    /**
     * The stored surface is released first, if there is one, and then the wrapped reader is
     * closed, both under lock.
     */
    override fun close() {
        synchronized(lock!!) {
            val imageSourceWrapper =
                surface as Surface?
            imageSourceWrapper?.release()
            (source as ImageReaderProxy?)!!.close()
        }
    }

    override fun flush() {
        synchronized(lock!!) { (source as ImageReaderProxy?)!!.flush() }
    }

    /**
     * Checks that an interceptor's request still has the same context, target, lifecycle and size
     * resolver objects as the first request, compared by identity. A changed field fails check()
     * with the message that names the interceptor.
     */
    fun acquire(request: ImageRequest, interceptor: Interceptor) {
        val imageFrameFeature = request
        val imageFrameFeature2 = lock as ImageRequest
        check(imageFrameFeature.context === imageFrameFeature2.context) { "Interceptor '" + interceptor + "' cannot modify the request's context." }
        // The data may change, but it may not become MiscHelper.nullData.
        check(imageFrameFeature.data !== MiscHelper.nullData) { "Interceptor '" + interceptor + "' cannot set the request's data to null." }
        check(imageFrameFeature.target === imageFrameFeature2.target) { "Interceptor '" + interceptor + "' cannot modify the request's target." }
        check(imageFrameFeature.lifecycle === imageFrameFeature2.lifecycle) { "Interceptor '" + interceptor + "' cannot modify the request's lifecycle." }
        check(imageFrameFeature.sizeResolver === imageFrameFeature2.sizeResolver) { "Interceptor '" + interceptor + "' cannot modify the request's size resolver. Use `Interceptor.Chain.withSize` instead." }
    }

    /**
     * Runs the interceptor at currentIndex and gives it a chain positioned one step further on.
     * With 3 interceptors, a chain at index 0 runs interceptor 0 with a chain at index 1. The list
     * must have an entry at currentIndex, or _source[i] fails.
     */
    suspend fun proceedChain(request: ImageRequest): PainterHolder {
        val _source = source as List<Interceptor>
        val i = currentIndex
        // Index 0 receives the first request unchanged. At any later index the incoming request
        // was produced by interceptor i - 1, so that interceptor is checked against it.
        if (i > 0) {
            acquire(request, _source[i - 1])
        }
        val interceptor = _source[i]
        val nextChain =
            PdfDocumentHolder(lock as ImageRequest, _source, i + 1, request,
                saveShareFileType as RequestDefaults,
                releaseListener as RequestEventListener, singleFile
            )
        val result = interceptor.intercept(nextChain) as PainterHolder
        // The request carried by the result is checked as well, so an interceptor cannot change
        // the protected fields on the way back either.
        acquire(result.getRequest(), interceptor)
        return result
    }

    fun closeWhenIdle() {
        synchronized(lock!!) {
            singleFile = true
            (source as ImageReaderProxy?)!!.flush()
            // The reader is flushed first. It is closed at once only when currentIndex is 0;
            // otherwise it stays open with singleFile set.
            if (currentIndex == 0) {
                close()
            }
        }
    }
