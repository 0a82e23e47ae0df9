// Library members of AppUtils2Kt's companion that no app code calls (not compiled)
// (they share AppUtils2Kt's name: Rainbow/BouncyCastle key and matrix packing, Volley's request queue, Compose's vector
// painter loader and node lookup, Tink's security provider, androidx.webkit's canonical dir path, androidx.core's key-event
// dispatch compat, Material's end-icon tint helpers, ads/logging/media seek-table helpers). The class line implemented
// UtilityContract, an interface of those library members.

        @JvmField
        var onMenuKeyEventChecked = false

        /**
         * Cached result of looking up the action bar's public onMenuKeyEvent(KeyEvent) by
         * reflection. It stays null when the lookup failed or has not run yet.
         * onMenuKeyEventChecked records that the lookup happened, so dispatchKeyEventCompat does
         * it at most once per process.
         */
        @JvmField
        var onMenuKeyEventMethod: Method? = null

        /**
         * Set to true after the first attempt to find Dialog's mOnKeyListener field, whether or
         * not the field was found. Later calls then reuse onKeyListenerField without repeating the
         * reflection.
         */
        @JvmField
        var onKeyListenerChecked = false

        /**
         * The Dialog listener field, already made accessible, or null when it could not be found.
         * dispatchKeyEventCompat reads it only after onKeyListenerChecked is true.
         */
        @JvmField
        var onKeyListenerField: Field? = null

        /**
         * Order matters: getSecurityProvider walks this array from the front and returns the first
         * name that Security has registered.
         */
        @JvmField
        val PROVIDER_NAMES = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")

        @JvmField
        val bufferPool: BufferPool = BufferPool(24)

        /**
         * A zero-length array has no elements that could be changed, so one instance can be handed
         * out wherever an empty LongArray is needed.
         */
        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val cache = ResultCache(12)

        /**
         * Fills cube from bytes starting at off and returns how many bytes it read. Rows j are the
         * outer loop, columns i the middle one, and layers the innermost, which is the same order
         * packShortCube writes. In symmetric mode only cells with j <= i are read, and the others
         * are left as they were. Example: d=2, h=w=2 symmetric reads cells (0,0), (0,1) and (1,1)
         * for both layers, so it returns 6. The cube must be non-empty, and bytes must hold at
         * least off plus the returned count.
         */
        @JvmStatic
        fun unpackShortCube(cube: Array<Array<ShortArray>>, bytes: ByteArray, off: Int, isSymmetric: Boolean): Int {
            val d = cube.size
            val h = cube[0].size
            val w = cube[0][0].size
            var k = 0
            for (j in 0 until h) {
                for (i in 0 until w) {
                    for (layer in 0 until d) {
                        if (!isSymmetric || j <= i) {
                            // Masking with 0xff reads each byte as unsigned, so a stored byte of
                            // -1 becomes 255. Values 0..255 therefore survive a round trip through
                            // packShortCube's toByte.
                            cube[layer][j][i] = (bytes[k + off].toInt() and 0xff).toShort()
                            k++
                        }
                    }
                }
            }
            // k counts only the cells actually read. A caller can add it to off to find where the
            // next packed structure begins.
            return k
        }

        /**
         * Builds a request holder and starts its threads before returning. The holder gets a
         * network client over a URL stack, a disk cache, and a delivery object bound to the main
         * looper. It also gets two priority queues, one cache worker and four network workers. All
         * workers share the same queues, cache and delivery, so requests placed on the holder's
         * queues are seen by every worker.
         */
        @JvmStatic
        fun createThreadPool(context: Context): ThreadPoolHolder {
            val stack = UrlStack(12)
            val network = NetworkClient(stack)

            // The cache directory provider receives the application context, not the context that
            // was passed in, so a short-lived context such as an Activity is not the one it holds.
            val applicationContext = context.applicationContext
            val dirProvider = CacheDirProvider(applicationContext)
            val diskCache = DiskCache(dirProvider)
            // The Handler is bound to the main looper, so anything delivery posts through it runs
            // on the main thread.
            val handler = Handler(Looper.getMainLooper())
            val delivery = FilterSelectionCallback(handler)

            // The holder's fields are filled in one by one before any worker exists. The workers
            // started below read queue, cache, network and delivery from the holder, so this order
            // must be kept.
            val holder = ThreadPoolHolder()
            holder.sequenceGenerator = AtomicInteger()
            holder.currentRequests = HashSet<Any?>()
            holder.cacheQueue = PriorityBlockingQueue<Any?>()
            holder.networkQueue = PriorityBlockingQueue<Any?>()
            holder.finishedListeners = ArrayList<Any?>()
            holder.eventListeners = ArrayList<Any?>()
            holder.cache = diskCache
            holder.network = network
            // Four empty slots. The loop below fills each of them, so the holder ends up with four
            // network workers.
            holder.networkWorkers = arrayOfNulls<NetworkWorker>(4)
            holder.delivery = delivery
            // stop any workers that are still running before starting new ones
            val cacheWorker = holder.cacheWorker as CacheWorker?
            if (cacheWorker != null) {
                cacheWorker.quit = true
                cacheWorker.interrupt()
            }
            @Suppress("UNCHECKED_CAST")
            val workers = holder.networkWorkers as Array<NetworkWorker?>
            for (worker in workers) {
                if (worker != null) {
                    worker.quit = true
                    worker.interrupt()
                }
            }
            // Only the cache worker is given both the cache queue and the network queue. The
            // network workers get only the network queue, so the queues are the way work passes
            // between the two kinds of worker.
            val thread = CacheWorker(
                holder.cacheQueue as PriorityBlockingQueue<*>,
                holder.networkQueue as PriorityBlockingQueue<*>,
                holder.cache as DiskCache,
                holder.delivery as FilterSelectionCallback
            )
            // The worker is stored on the holder before it starts, so the holder always references
            // the running cache thread.
            holder.cacheWorker = thread
            thread.start()
            // The loop is bounded by the slot array's length. Each slot gets a new NetworkWorker
            // sharing the same network queue, network client, cache and delivery, and each worker
            // is started as soon as it is stored.
            var i = 0
            @Suppress("UNCHECKED_CAST")
            while (i < (holder.networkWorkers as Array<NetworkWorker?>).size) {
                val worker = NetworkWorker(
                    holder.networkQueue as PriorityBlockingQueue<*>,
                    holder.network as NetworkClient,
                    holder.cache as DiskCache,
                    holder.delivery as FilterSelectionCallback
                )
                (holder.networkWorkers as Array<NetworkWorker?>)[i] = worker
                worker.start()
                i++
            }
            return holder
        }

        /**
         * Turns a resource id into a Compose painter. The id is first resolved to a TypedValue
         * through a per-composition cache. If the value's file path ends in .xml, the file is
         * parsed as a vector drawable and the result is cached weakly per theme and id. Otherwise
         * the drawable is loaded as a bitmap and remembered in the composition. Each branch opens
         * a replace group and closes it with endGroup before returning its painter.
         */
        @JvmStatic
        fun loadVectorPainter(composer: ComposerApi, id: Int): PainterBase? {
            // Context, resources, the TypedValue cache and the vector cache all come from
            // composition locals. So the same id can resolve differently under a different local
            // configuration.
            val localContext = AndroidLocals.localContext
            val state = composer as ComposerState
            val context = state.consume(localContext) as Context
            val resources = state.consume(AndroidLocals.localResources) as Resources
            val valueCache = state.consume(AndroidLocals.localResourceIdCache) as TypedValueCache
            // Lookup and insert happen under one lock on the shared cache, so two threads missing
            // the same id cannot both insert an entry.
            val value = synchronized(valueCache) {
                var cached = valueCache.entries.get(id) as TypedValue?
                if (cached == null) {
                    // On a miss the value is resolved once, with resolveRefs true so references
                    // are followed to their final value, and then stored. Later calls for the same
                    // id skip Resources.getValue.
                    cached = TypedValue()
                    resources.getValue(id, cached, true)
                    val map = valueCache.entries
                    val index = map.findInsertIndex(id)
                    map.keys[index] = id
                    map.values[index] = cached
                }
                cached
            }
            // For a file-based resource, TypedValue.string holds the file path. That path's
            // extension decides between the vector branch and the bitmap branch.
            val valueString = value.string
            // Check if the resource is an xml file
            if (valueString != null && TextMatch.endsWithText(".xml", valueString)) {
                state.startReplaceGroup(-1771798434)
                val theme = context.theme
                // The resource's own changing configurations are kept here and later combined with
                // whatever the attribute reads collect into attrParser.config.
                val changingConfigurations = value.changingConfigurations

                // Obtain the image vector from the cache and if not present parse the vector
                // resource and store it in the cache
                val vectorCache = state.consume(AndroidLocals.localVectorCache) as VectorCacheStore
                // The key combines theme and id, so the same vector shown under two themes is
                // parsed and cached separately.
                val key = ThemedKey(theme, id)
                // Entries are weak references. Once the garbage collector clears one, get()
                // returns null, and the vector is parsed again as if it had never been cached.
                val reference = vectorCache.map.get(key) as WeakReference<*>?
                var cachedVector: CachedVector? = if (reference != null) {
                    reference.get() as CachedVector?
                } else {
                    null
                }
                if (cachedVector == null) {
                    // Parsing runs only on a cache miss. Everything from here to the cache put
                    // builds one ImageVector from the XML.
                    val xml = resources.getXml(id)
                    // Skips declarations and whitespace until the first start tag. Checking
                    // END_DOCUMENT stops the loop on a file with no elements, which then throws
                    // just below.
                    var next = xml.next()
                    while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                        next = xml.next()
                    }
                    if (next != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // The root element must be named vector. Any other root, for example a shape
                    // drawable, reports the failure and returns null.
                    if (!ArrayOps.areEqual(xml.name, "vector")) {
                        Checks.fail("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                        return null
                    }
                    // One AttributeSet is built from the parser and reused for every
                    // obtainAttributes call below. It reflects whichever element the parser is on
                    // at each call.
                    val attrs = Xml.asAttributeSet(xml)
                    val attrParser = VectorAttrParser(xml)
                    val array = MediaUtilityBase.obtainAttributes(resources, theme, attrs, ImageConverter.vectorAttrs)
                    attrParser.updateConfig(array.changingConfigurations)
                    // autoMirrored is read from the array only when the element actually declares
                    // the attribute. Otherwise it is false.
                    val autoMirrored = if (!MediaUtilityBase.hasAttribute(xml, "autoMirrored")) {
                        false // default to false
                    } else {
                        array.getBoolean(5, false)
                    }
                    attrParser.updateConfig(array.changingConfigurations)

                    // Both viewport sizes default to 0.0. A vector that omits either of them fails
                    // the positive checks below with a parse exception that includes the array's
                    // position description.
                    val viewportWidth = attrParser.getNamedFloat(array, "viewportWidth", 7, 0.0f)
                    val viewportHeight = attrParser.getNamedFloat(array, "viewportHeight", 8, 0.0f)

                    if (viewportWidth <= 0.0f) {
                        throw XmlPullParserException(
                            "${array.positionDescription}<VectorGraphic> tag requires viewportWidth > 0"
                        )
                    }
                    if (viewportHeight <= 0.0f) {
                        throw XmlPullParserException(
                            "${array.positionDescription}<VectorGraphic> tag requires viewportHeight > 0"
                        )
                    }

                    // Width and height arrive in pixels and are divided by the display density
                    // further down. Example: 48px at density 2.0 gives a default size of 24.
                    val widthPx = array.getDimension(3, 0.0f)
                    attrParser.updateConfig(array.changingConfigurations)
                    val heightPx = array.getDimension(2, 0.0f)
                    attrParser.updateConfig(array.changingConfigurations)

                    // Without a tint attribute the color is UNSPECIFIED. A tint that is itself an
                    // attribute reference also gives UNSPECIFIED. Otherwise the tint is loaded as
                    // a color state list and only its default color is kept.
                    val tintColor: Long = if (array.hasValue(1)) {
                        val tintTypedValue = TypedValue()
                        array.getValue(1, tintTypedValue)
                        // An attribute reference gets no tint
                        if (tintTypedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                            ComposeColors.UNSPECIFIED
                        } else {
                            val tintColorSl = MediaUtilityBase.loadColorStateList(array, xml, theme)
                            attrParser.updateConfig(array.changingConfigurations)
                            if (tintColorSl != null) ColorConvert.fromArgb(tintColorSl.defaultColor) else ComposeColors.UNSPECIFIED
                        }
                    } else {
                        ComposeColors.UNSPECIFIED
                    }

                    // getInt returns -1 when the tint mode attribute is absent. That case takes
                    // the same result as the fallback branch, 5.
                    val tintModeValue = array.getInt(6, -1)
                    attrParser.updateConfig(array.changingConfigurations)
                    // Maps the drawable's PorterDuff mode attribute to a blend mode, SrcIn by default
                    val tintBlendMode = if (tintModeValue != -1) {
                        // Traced mapping: 3 gives 3, 5 gives 5, 9 gives 9, 14 gives 13, 15 gives
                        // 14 and 16 gives 12. Any other input, including -1, gives 5.
                        if (tintModeValue == 3) {
                            3
                        } else if (tintModeValue != 5) {
                            if (tintModeValue == 9) {
                                9
                            } else {
                                when (tintModeValue) {
                                    14 -> 13
                                    15 -> 14
                                    16 -> 12
                                    else -> 5
                                }
                            }
                        } else {
                            5
                        }
                    } else {
                        5
                    }

                    val defaultWidth = widthPx / resources.displayMetrics.density
                    val defaultHeight = heightPx / resources.displayMetrics.density
                    // The root array is recycled only after its last read. Each child element
                    // obtains and recycles its own array.
                    array.recycle()
                    // The builder starts with a root group on its stack. Groups, clip paths and
                    // paths found during the walk below are pushed onto that stack or added to the
                    // group on top of it.
                    val builder = VectorBuilder(
                        defaultWidth = defaultWidth,
                        defaultHeight = defaultHeight,
                        viewportWidth = viewportWidth,
                        viewportHeight = viewportHeight,
                        tintColor = tintColor,
                        tintBlendMode = tintBlendMode,
                        autoMirror = autoMirrored
                    )
                    // number of groups opened for the current group, including its clip paths
                    var groupDepth = 0
                    // The walk processes the current event first and advances at the bottom. It
                    // ends at END_DOCUMENT, or at an end tag the parser reports at depth zero.
                    while (xml.eventType != XmlPullParser.END_DOCUMENT &&
                        (xml.depth >= 1 || xml.eventType != XmlPullParser.END_TAG)
                    ) {
                        // nodes is reset to the empty list on every event. So a group, or a path
                        // or clip path without path data, gets empty path nodes.
                        var nodes: List<*> = EmptyCollections.EMPTY_LIST
                        val parser = attrParser.parser
                        val pathParser = attrParser.pathParser
                        val eventType = parser.eventType
                        // Anything that is neither a start tag nor a group end tag falls through
                        // both branches. That includes text and the end tags of path and
                        // clip-path.
                        if (eventType != XmlPullParser.START_TAG) {
                            // A group end tag pops groupDepth + 1 entries: the group itself plus
                            // every clip-path group opened since the last pop. Example: a group
                            // holding one clip-path has groupDepth 1 at its end tag. That becomes
                            // 2, so the clip group is folded into the group and then the group
                            // into its parent.
                            if (eventType == XmlPullParser.END_TAG && "group" == parser.name) {
                                groupDepth++
                                for (k in 0 until groupDepth) {
                                    val stack = builder.groupStack
                                    // Every builder mutation is preceded by this single-use check,
                                    // which fails once build() has consumed the builder.
                                    if (builder.isConsumed) {
                                        StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    }
                                    // The popped entry becomes a VectorGroupNode with its
                                    // transform, clip path data and collected children. It is then
                                    // added as a child of the group left on the stack.
                                    val popped = stack.removeAt(stack.size - 1) as GroupParams
                                    (ListUtils.fromEnd(1, stack) as GroupParams).children.add(
                                        VectorGroupNode(
                                            popped.name, popped.rotate, popped.pivotX, popped.pivotY,
                                            popped.scaleX, popped.scaleY, popped.translationX,
                                            popped.translationY, popped.clipPathData, popped.children
                                        )
                                    )
                                }
                                // The counter goes back to zero after a pop, so clip-path groups
                                // are counted again from the next group end tag.
                                groupDepth = 0
                            }
                        } else {
                            // Only group, path and clip-path start tags change the builder. Other
                            // element names are passed over without reading attributes.
                            val name = parser.name
                            if (name != null) {
                                when (name) {
                                    "group" -> {
                                        // Group transform attributes use identity defaults:
                                        // rotation, pivots and translations 0, and scales 1. A
                                        // group without attributes therefore leaves its children
                                        // unchanged.
                                        val groupAttrs = MediaUtilityBase.obtainAttributes(
                                            resources, theme, attrs, ImageConverter.groupAttrs
                                        )
                                        attrParser.updateConfig(groupAttrs.changingConfigurations)
                                        val rotate = attrParser.getNamedFloat(groupAttrs, "rotation", 5, 0.0f)
                                        // The pivots are read with getFloat directly rather than
                                        // getNamedFloat, each followed by its own updateConfig
                                        // call.
                                        val pivotX = groupAttrs.getFloat(1, 0.0f)
                                        attrParser.updateConfig(groupAttrs.changingConfigurations)
                                        val pivotY = groupAttrs.getFloat(2, 0.0f)
                                        attrParser.updateConfig(groupAttrs.changingConfigurations)
                                        val scaleX = attrParser.getNamedFloat(groupAttrs, "scaleX", 3, 1.0f)
                                        val scaleY = attrParser.getNamedFloat(groupAttrs, "scaleY", 4, 1.0f)
                                        val translateX = attrParser.getNamedFloat(groupAttrs, "translateX", 6, 0.0f)
                                        val translateY = attrParser.getNamedFloat(groupAttrs, "translateY", 7, 0.0f)
                                        val groupName = groupAttrs.getString(0)
                                        attrParser.updateConfig(groupAttrs.changingConfigurations)
                                        // A missing name becomes the empty string, both here and
                                        // for paths and clip paths.
                                        val resolvedName = groupName ?: ""
                                        groupAttrs.recycle()
                                        if (builder.isConsumed) {
                                            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        val group = GroupParams(
                                            resolvedName, rotate, pivotX, pivotY, scaleX, scaleY,
                                            translateX, translateY, nodes
                                        )
                                        // Pushing the group makes it the target for the paths that
                                        // follow, until its end tag pops it.
                                        builder.groupStack.add(group)
                                    }
                                    "path" -> {
                                        // Each path element gets its own typed array, which is
                                        // recycled once its last attribute has been read.
                                        val pathAttrs = MediaUtilityBase.obtainAttributes(
                                            resources, theme, attrs, ImageConverter.pathAttrs
                                        )
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        // A path element without an android:pathData attribute
                                        // stops the whole load with a failure report and a null
                                        // result. It is not skipped.
                                        if (parser.getAttributeValue(
                                                "http://schemas.android.com/apk/res/android", "pathData"
                                            ) == null
                                        ) {
                                            Checks.fail("No path data available")
                                            return null
                                        }

                                        val pathName = pathAttrs.getString(0)
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        val resolvedName = pathName ?: ""

                                        //Get the path data
                                        val pathString = pathAttrs.getString(2)
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)

                                        //check if path data is there, if yes then parse it
                                        if (pathString != null) {
                                            // The path string is parsed into nodes that replace
                                            // the empty default. The resulting node list is passed
                                            // to VectorPathNode below.
                                            nodes = PathDataParser.parse(pathParser, pathString)
                                        }

                                        // Fill and stroke colors are loaded as complex colors,
                                        // which may carry either a shader or a plain ARGB color.
                                        // The brush code below checks both.
                                        val fillColor = MediaUtilityBase.loadComplexColor(
                                            pathAttrs, attrParser.parser, theme, "fillColor", 1
                                        )
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        val fillAlpha = attrParser.getNamedFloat(pathAttrs, "fillAlpha", 12, 1.0f)

                                        // A missing strokeLineCap attribute gives -1. The mapping
                                        // turns -1 and any value outside 0..2 into 0; line join at
                                        // 345 follows the same rule.
                                        val strokeLineCap = if (!MediaUtilityBase.hasAttribute(attrParser.parser, "strokeLineCap")) {
                                            -1
                                        } else {
                                            pathAttrs.getInt(8, -1)
                                        }
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        // default is Butt
                                        val lineCap = when (strokeLineCap) {
                                            0 -> 0
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        val strokeLineJoin = if (!MediaUtilityBase.hasAttribute(attrParser.parser, "strokeLineJoin")) {
                                            -1
                                        } else {
                                            pathAttrs.getInt(9, -1)
                                        }
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        // default is Miter
                                        val lineJoin = when (strokeLineJoin) {
                                            0 -> 0
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        // The miter limit defaults to 4.0. The stroke width,
                                        // alphas and trimPathEnd default to 1.0, and trimPathStart
                                        // and trimPathOffset to 0.0.
                                        val strokeMiterLimit =
                                            attrParser.getNamedFloat(pathAttrs, "strokeMiterLimit", 10, 4.0f)

                                        val strokeColor = MediaUtilityBase.loadComplexColor(
                                            pathAttrs, attrParser.parser, theme, "strokeColor", 3
                                        )
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        val strokeAlpha = attrParser.getNamedFloat(pathAttrs, "strokeAlpha", 11, 1.0f)
                                        val strokeLineWidth =
                                            attrParser.getNamedFloat(pathAttrs, "strokeWidth", 4, 1.0f)
                                        val trimPathEnd = attrParser.getNamedFloat(pathAttrs, "trimPathEnd", 6, 1.0f)
                                        val trimPathOffset =
                                            attrParser.getNamedFloat(pathAttrs, "trimPathOffset", 7, 0.0f)
                                        val trimPathStart =
                                            attrParser.getNamedFloat(pathAttrs, "trimPathStart", 5, 0.0f)
                                        val fillType = if (!MediaUtilityBase.hasAttribute(attrParser.parser, "fillType")) {
                                            0
                                        } else {
                                            pathAttrs.getInt(13, 0)
                                        }
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        pathAttrs.recycle()

                                        val fillShader = fillColor.shader as Shader?
                                        val actualFillBrush: BrushData? = if (fillShader != null || fillColor.color != 0) {
                                            // A shader takes precedence over a color. When there
                                            // is no shader and the color is 0, which is fully
                                            // transparent in ARGB, the brush is null and the path
                                            // gets no fill.
                                            if (fillShader != null) {
                                                ShaderBrushData(fillShader)
                                            } else {
                                                SolidBrushData(ColorConvert.fromArgb(fillColor.color))
                                            }
                                        } else {
                                            null
                                        }

                                        // The stroke brush follows the same rule as the fill
                                        // brush: shader first, then a non-zero color, otherwise
                                        // null.
                                        val strokeShader = strokeColor.shader as Shader?
                                        val actualStrokeBrush: BrushData? = if (strokeShader != null || strokeColor.color != 0) {
                                            if (strokeShader != null) {
                                                ShaderBrushData(strokeShader)
                                            } else {
                                                SolidBrushData(ColorConvert.fromArgb(strokeColor.color))
                                            }
                                        } else {
                                            null
                                        }

                                        val pathFillType = if (fillType == 0) 0 else 1
                                        // The finished path node is added to the group on top of
                                        // the stack. That is the innermost open group, or the
                                        // latest clip-path group if one is still open.
                                        if (builder.isConsumed) {
                                            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        (ListUtils.fromEnd(1, builder.groupStack) as GroupParams).children.add(
                                            VectorPathNode(
                                                resolvedName, nodes, pathFillType, actualFillBrush, fillAlpha,
                                                actualStrokeBrush, strokeAlpha, strokeLineWidth, lineCap, lineJoin,
                                                strokeMiterLimit, trimPathStart, trimPathEnd, trimPathOffset
                                            )
                                        )
                                    }
                                    "clip-path" -> {
                                        // A clip path becomes a group with an identity transform
                                        // (rotation 0, scale 1, translations 0) that carries the
                                        // parsed clip data. The paths that follow become its
                                        // children.
                                        val clipPathAttrs = MediaUtilityBase.obtainAttributes(
                                            resources, theme, attrs, ImageConverter.clipPathAttrs
                                        )
                                        attrParser.updateConfig(clipPathAttrs.changingConfigurations)
                                        //Get Name
                                        val clipPathName = clipPathAttrs.getString(0)
                                        attrParser.updateConfig(clipPathAttrs.changingConfigurations)
                                        val resolvedName = clipPathName ?: ""

                                        //Get the pathData as string
                                        val clipPathString = clipPathAttrs.getString(1)
                                        attrParser.updateConfig(clipPathAttrs.changingConfigurations)

                                        // Without clip path data, nodes stays empty, so the clip
                                        // group has no clip path.
                                        if (clipPathString != null) {
                                            nodes = PathDataParser.parse(pathParser, clipPathString)
                                        }
                                        clipPathAttrs.recycle()
                                        if (builder.isConsumed) {
                                            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        val group = GroupParams(
                                            resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, nodes
                                        )
                                        builder.groupStack.add(group)
                                        // Counting the clip group makes the enclosing group's end
                                        // tag pop it too, because clip-path has no matching group
                                        // end tag of its own.
                                        groupDepth++
                                    }
                                }
                            }
                        }
                        // Advancing happens after the event has been handled, so the next pass of
                        // the loop sees the following event.
                        xml.next()
                    }
                    // The cache entry records every configuration the resource and its attributes
                    // depend on, so it can be compared against configuration changes.
                    val parsedChangingConfigurations = changingConfigurations or attrParser.config
                    // build() consumes the builder. Any further mutation would hit the single-use
                    // checks above.
                    cachedVector = CachedVector(builder.build(), parsedChangingConfigurations)
                    // Only a weak reference is stored, so the parsed vector can be collected once
                    // nothing else holds it.
                    vectorCache.map.put(key, WeakReference(cachedVector))
                }
                // The painter is remembered in the composition for the cached vector, and the
                // vector group is closed before returning.
                val painter = VectorPainters.remember(cachedVector.imageVector, state)
                state.endGroup(false)
                return painter
            }
            // If the file is not an xml file it might be an
            // image such as webp/jpg
            state.startReplaceGroup(-1771643000)
            val theme = context.theme
            // The Boolean infix or evaluates both sides, so every changed call runs on every
            // composition. Together they track the path, the id and the theme.
            val changed = state.changed(valueString) or state.changedInt(id)
            val invalid = state.changed(theme) or changed
            var rememberedValue = state.rememberedValue()
            // The bitmap is reloaded when any tracked input changed, or when nothing has been
            // remembered yet.
            if (invalid || rememberedValue === SlotMarkers.EMPTY) {
                try {
                    val drawable = resources.getDrawable(id, null)
                    // Only BitmapDrawable is accepted. Any other drawable type throws, and the
                    // error is rethrown with the resource path in its message.
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    rememberedValue = ImageBitmapWrapper(bitmap)
                } catch (e: Exception) {
                    throw ResourceResolutionException("Error attempting to load resource: $valueString", e)
                }
                // The new image is stored in the slot, so later compositions with unchanged inputs
                // reuse it without decoding again.
                state.updateRememberedValue(rememberedValue)
            }
            val image = rememberedValue as ImageBitmapWrapper
            val painter = ImagePainter(image)
            state.endGroup(false)
            return painter
        }

        /**
         * Returns the first provider in PROVIDER_NAMES that Security has registered, or null when
         * none of them is installed.
         */
        @JvmStatic
        fun getSecurityProvider(): Provider? {
            for (i in PROVIDER_NAMES.indices) {
                val provider = Security.getProvider(PROVIDER_NAMES[i])
                if (provider != null) {
                    return provider
                }
            }
            return null
        }

        /**
         * Builds a new outer array of the same length and fills each slot with
         * ArrayOps.cloneShorts of the matching row. The result's rows are the values that call
         * returns, not the input's row objects.
         */
        @JvmStatic
        fun copyShortMatrix(kernels: Array<ShortArray>): Array<ShortArray?> {
            val kn = arrayOfNulls<ShortArray>(kernels.size)
            for (i in kernels.indices) {
                kn[i] = ArrayOps.cloneShorts(kernels[i])
            }
            return kn
        }

        /**
         * The result is a d by h array of row slots, with h taken from the first layer. Each slot
         * receives ArrayOps.cloneShorts of the matching row, and every layer is walked using the
         * first layer's row count.
         */
        @JvmStatic
        fun copyShortCube(restraints: Array<Array<ShortArray>>): Array<Array<ShortArray?>> {
            val d = restraints.size
            val h = restraints[0].size
            @Suppress("UNCHECKED_CAST")
            val kn = java.lang.reflect.Array.newInstance(ShortArray::class.java, d, h) as Array<Array<ShortArray?>>
            for (i in restraints.indices) {
                for (j in 0 until restraints[0].size) {
                    kn[i][j] = ArrayOps.cloneShorts(restraints[i][j])
                }
            }
            return kn
        }

        /**
         * Draws random bytes and spreads them over a new d×h×w cube in packShortCube's order, so
         * every value lands in 0..255. In symmetric mode, cells with j > i stay 0.
         */
        @JvmStatic
        fun randomShortCube(random: RandomSource, d: Int, h: Int, w: Int, isSymmetric: Boolean): Array<Array<ShortArray>> {
            // With h=3 and d=2, symmetric mode asks for 4*3/2*2 = 12 bytes, which is the number of
            // j <= i cells when w equals h. Full mode asks for d*h*w bytes.
            val bytes = ByteArray(if (isSymmetric) (h + 1) * h / 2 * d else d * h * w)
            random.nextBytes(bytes)
            @Suppress("UNCHECKED_CAST")
            val result = java.lang.reflect.Array.newInstance(java.lang.Short.TYPE, d, h, w) as Array<Array<ShortArray>>
            var pos = 0
            for (j in 0 until h) {
                for (i in 0 until w) {
                    for (layer in 0 until d) {
                        if (!isSymmetric || j <= i) {
                            result[layer][j][i] = (bytes[pos].toInt() and 0xff).toShort()
                            pos++
                        }
                    }
                }
            }
            return result
        }

        /**
         * Fills an h×w matrix from h*w random bytes in column-major order, the same order
         * packShortMatrix writes. Each value lands in 0..255.
         */
        @JvmStatic
        fun randomShortMatrix(random: RandomSource, h: Int, w: Int): Array<ShortArray> {
            val bytes = ByteArray(h * w)
            random.nextBytes(bytes)
            @Suppress("UNCHECKED_CAST")
            val ret = java.lang.reflect.Array.newInstance(java.lang.Short.TYPE, h, w) as Array<ShortArray>
            for (j in 0 until w) {
                for (i in 0 until h) {
                    // Cell (i, j) comes from byte j*h + i. For example, with h=2 cell (1, 2) reads
                    // byte 5.
                    ret[i][j] = (bytes[j * h + i].toInt() and 0xff).toShort()
                }
            }
            return ret
        }

        /**
         * Returns the file's canonical path with exactly one trailing separator. For example,
         * /data/x becomes /data/x/, and a path that already ends in the separator is returned
         * unchanged.
         */
        @JvmStatic
        fun canonicalDirPath(file: File): String {
            // canonicalPath resolves . and .. segments and symbolic links, and may throw
            // IOException, which this method passes on.
            val ret: String = file.canonicalPath
            val separator = File.separator
            return if (!ret.endsWith(separator)) {
                StringHelper.concat(ret, separator)
            } else {
                ret
            }
        }

        /**
         * Packs an h×w matrix column by column into h*w bytes. This is the inverse of
         * randomShortMatrix's layout and of unpackShortMatrix's loop order.
         */
        @JvmStatic
        fun packShortMatrix(ks: Array<ShortArray>): ByteArray {
            val h = ks.size
            val w = ks[0].size
            val bytes = ByteArray(h * w)
            for (j in 0 until w) {
                for (i in 0 until h) {
                    // toByte keeps only the low 8 bits. For example, 300 is stored as 44, so only
                    // values 0..255 round trip.
                    bytes[j * h + i] = ks[i][j].toByte()
                }
            }
            return bytes
        }

        /**
         * Packs a cube in the order unpackShortCube reads it: row, then column, then layer. In
         * symmetric mode only cells with j <= i are written.
         */
        @JvmStatic
        fun packShortCube(restraints: Array<Array<ShortArray>>, isSymmetric: Boolean): ByteArray {
            val d = restraints.size
            val h = restraints[0].size
            val w = restraints[0][0].size
            // The buffer size uses the same formula as randomShortCube. For example, h=2 and d=3
            // in symmetric mode gives 3*2/2*3 = 9 bytes.
            val bytes = ByteArray(if (isSymmetric) (h + 1) * h / 2 * d else d * h * w)
            var pos = 0
            for (j in 0 until h) {
                for (i in 0 until w) {
                    for (layer in 0 until d) {
                        if (!isSymmetric || j <= i) {
                            bytes[pos] = restraints[layer][j][i].toByte()
                            pos++
                        }
                    }
                }
            }
            return bytes
        }

        /**
         * Maps an integer to an ImageView scale type. The value 4, and any value outside 0..6,
         * gives CENTER.
         */
        @JvmStatic
        fun toScaleType(value: Int): ImageView.ScaleType = when (value) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }

        /**
         * Creates a PrimaryLogger when PrimaryLogger.instance is null. Otherwise it returns a
         * FallbackLogger(0).
         */
        @JvmStatic
        fun createDefaultLogger(): AppLogger {
            return if (PrimaryLogger.instance == null) {
                PrimaryLogger()
            } else
                FallbackLogger(0)
        }

        /**
         * Combines any number of asset sources into one. With no sources it returns an
         * EmptyAssetSource. With exactly one it returns that source itself, without wrapping. With
         * several it returns a CompositeAssetSource over all of them, in argument order.
         */
        @JvmStatic
        fun combine(vararg phtAssetProviders: AssetSource): AssetSource {
            // Arrays.asList gives a fixed-size list backed by the vararg array, so elements cannot
            // be added to or removed from the composite's list.
            val itemsList = Arrays.asList(*phtAssetProviders)
            return when {
                itemsList.isEmpty() -> EmptyAssetSource()
                itemsList.size == 1 -> itemsList[0]
                else -> CompositeAssetSource(itemsList)
            }
        }

        /**
         * Encodes a post-quantum public key as a PublicKeyInfo by testing its type against each
         * branch in turn; the first match returns. Most branches look up the object identifier in
         * a map keyed by the key's params. A missing entry there makes the cast to ObjectId throw.
         * A key of an unlisted type is reported through KeyErrors.unrecognized, and then null is
         * returned.
         */
        @JvmStatic
        fun encodeKeyInfo(keyInfo: KeyInfoBase): PublicKeyInfo? {
            // SPHINCS keys carry their tree digest as an algorithm parameter. The key bytes are
            // taken from ArrayOps.cloneBytes of the key data.
            if (keyInfo is SphincsKey) {
                val oid = PqcObjectIds.sphincs256
                val digestId = PqcOids.sphincsTreeDigest(keyInfo.treeDigest)
                val spec = SphincsParamsSpec(digestId)
                val algorithmId = AlgorithmId(oid, spec)
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                return PublicKeyInfo(algorithmId, bytes)
            }
            if (keyInfo is NewHopeKey) {
                val algorithmId = AlgorithmId(PqcObjectIds.newHope)
                val bytes = ArrayOps.cloneBytes(keyInfo.publicData)
                return PublicKeyInfo(algorithmId, bytes)
            }
            // A single LMS key is written with a 4-byte level count of 1 in front of it. This
            // matches the big-endian level prefix the HSS branch writes, so both share the same
            // identifier.
            if (keyInfo is LmsKey) {
                val bios = ByteArrayOutputStream()
                // single level HSS header
                bios.write(0)
                bios.write(0)
                bios.write(0)
                bios.write(1)
                // If the key cannot be encoded, the exception is passed to EncodingErrors.raise.
                // When that call returns, the method returns null.
                try {
                    bios.write(keyInfo.getEncodedKey())
                } catch (e: Exception) {
                    EncodingErrors.raise(e.message, e)
                    return null
                }
                val bytes = bios.toByteArray()
                val algorithmId = AlgorithmId(PkcsIds.hssLmsHashsig)
                return PublicKeyInfo(algorithmId, bytes)
            }
            if (keyInfo is HssKey) {
                val kpairBios = ByteArrayOutputStream()
                val levels = keyInfo.levels
                // The level count is written big-endian, one byte at a time. For example, levels =
                // 2 gives 00 00 00 02 before the LMS key bytes.
                kpairBios.write((levels ushr 24).toByte().toInt())
                kpairBios.write((levels ushr 16).toByte().toInt())
                kpairBios.write((levels ushr 8).toByte().toInt())
                kpairBios.write(levels.toByte().toInt())
                val lmsKey = keyInfo.lmsKey
                try {
                    kpairBios.write(lmsKey.getEncodedKey())
                } catch (e: Exception) {
                    EncodingErrors.raise(e.message, e)
                    return null
                }
                val bytes = kpairBios.toByteArray()
                val algorithmId = AlgorithmId(PkcsIds.hssLmsHashsig)
                return PublicKeyInfo(algorithmId, bytes)
            }
            // SPHINCS+ and SLH-DSA keys are encoded as the seed immediately followed by the root.
            if (keyInfo is SphincsPlusKey) {
                val seedRoot = keyInfo.seedRoot
                val bytes = ArrayOps.concat(seedRoot.seed, seedRoot.root)
                val oid = PqcOids.sphincsPlusOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is SlhDsaKey) {
                val seedRoot = keyInfo.seedRoot
                val bytes = ArrayOps.concat(seedRoot.seed, seedRoot.root)
                val oid = PqcOids.slhDsaOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is CmceKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.cmceOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            // XMSS compares the full encoding with the seed and root lengths to choose between two
            // identifier schemes.
            if (keyInfo is XmssKey) {
                val seed = ByteCopies.copy(keyInfo.seed)
                val root = ByteCopies.copy(keyInfo.root)
                val encoding = keyInfo.getEncoded()
                // an encoding carrying more than seed and root uses the alternate identifier
                if (encoding.size > seed.size + root.size) {
                    // The full encoding is wrapped in an octet string under the alternate
                    // identifier, with no parameters.
                    val algorithmId = AlgorithmId(AltXmssIds.xmss)
                    return PublicKeyInfo(algorithmId, OctetStringValue(encoding, 0))
                }
                // Otherwise the tree height and digest identifier travel as algorithm parameters,
                // and the payload holds only seed and root.
                val oid = PqcObjectIds.xmss
                val height = keyInfo.params.height
                val digestId = PqcOids.xmssTreeDigest(keyInfo.treeDigest)
                val keyParams = XmssKeyParams(height, digestId)
                val algorithmId = AlgorithmId(oid, keyParams)
                return PublicKeyInfo(algorithmId, XmssKeyData(seed, root))
            }
            // The multi-tree variant makes the same length decision as XMSS. Its parameters add
            // the layer count to the height and digest.
            if (keyInfo is XmssMtKey) {
                val root = keyInfo.root
                val seed = keyInfo.seed
                val seedCopy = ByteCopies.copy(seed)
                val rootCopy = ByteCopies.copy(root)
                val encoding = keyInfo.toByteArray()
                if (encoding.size > seedCopy.size + rootCopy.size) {
                    val algorithmId = AlgorithmId(AltXmssIds.xmssMt)
                    return PublicKeyInfo(algorithmId, OctetStringValue(encoding, 0))
                }
                val oid = PqcObjectIds.xmssMt
                val params = keyInfo.params
                val height = params.height
                val layers = params.layers
                val digestId = PqcOids.xmssTreeDigest(keyInfo.treeDigest)
                val keyParams = XmssMtKeyParams(height, layers, digestId)
                val algorithmId = AlgorithmId(oid, keyParams)
                val seedBytes = ByteCopies.copy(seed)
                val rootBytes = ByteCopies.copy(root)
                return PublicKeyInfo(algorithmId, XmssMtKeyData(seedBytes, rootBytes))
            }
            // Frodo, Picnic, sntru Prime, Mayo and Snova keys are wrapped in an octet string.
            // NTRU, BIKE and HQC keys are embedded as raw bytes.
            if (keyInfo is FrodoKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.frodoOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(bytes, 0))
            }
            // The Saber key bytes go into an octet string, which is then placed inside a sequence
            // wrapper.
            if (keyInfo is SaberKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.saberOids[keyInfo.params] as ObjectId
                val octets = OctetStringValue(bytes, 0)
                val sequence = SequenceWrapper(octets, 0)
                sequence.encodedLength = -1
                return PublicKeyInfo(AlgorithmId(oid), sequence)
            }
            if (keyInfo is PicnicKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.picnicOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(bytes, 0))
            }
            if (keyInfo is NtruKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.ntruOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            // Falcon prefixes the key with one header byte taken from its parameters. An n-byte
            // key therefore produces an n+1 byte payload.
            if (keyInfo is FalconKey) {
                val params = keyInfo.params
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.falconOids[params] as ObjectId
                val data = ByteArray(bytes.size + 1)
                data[0] = params.headerByte.toByte()
                System.arraycopy(bytes, 0, data, 1, bytes.size)
                return PublicKeyInfo(AlgorithmId(oid), data)
            }
            if (keyInfo is MlKemKey) {
                val oid = PqcOids.mlKemOids[keyInfo.params] as ObjectId
                val encoded = keyInfo.getEncoded()
                return PublicKeyInfo(AlgorithmId(oid), encoded)
            }
            // NTRU LPrime builds a buffer of publicKeySize bytes: the seed first, then the rounded
            // encoding right after it. Bytes beyond both stay zero.
            if (keyInfo is NtruLPrimeKey) {
                val params = keyInfo.params
                val encoding = ByteArray(params.publicKeySize)
                val seed = keyInfo.seed
                // If the seed and rounded encoding together exceed publicKeySize, System.arraycopy
                // throws IndexOutOfBoundsException.
                System.arraycopy(seed, 0, encoding, 0, seed.size)
                val roundEncoded = keyInfo.roundEncoded
                System.arraycopy(roundEncoded, 0, encoding, seed.size, roundEncoded.size)
                val oid = PqcOids.ntruLPrimeOids[params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(encoding, 0))
            }
            if (keyInfo is SntruPrimeKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.sntruPrimeOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(bytes, 0))
            }
            // Dilithium and ML-DSA both encode rho followed by t1, each under its own identifier
            // map.
            if (keyInfo is DilithiumKey) {
                val oid = PqcOids.dilithiumOids[keyInfo.params] as ObjectId
                val bytes = ArrayOps.concat(keyInfo.rho, keyInfo.t1)
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is MlDsaKey) {
                val oid = PqcOids.mlDsaOids[keyInfo.params] as ObjectId
                val bytes = ArrayOps.concat(keyInfo.rho, keyInfo.t1)
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is BikeKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.bikeOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is HqcKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.hqcOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is org.bouncycastle.pqc.crypto.rainbow.c) {
                val encoded = keyInfo.getEncoded()
                val parameterSpec = keyInfo.c as org.bouncycastle.pqc.crypto.rainbow.a
                val oid = PqcOids.rainbowOids[parameterSpec] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(encoded, 0))
            }
            if (keyInfo is MayoKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.mayoOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(bytes, 0))
            }
            if (keyInfo is SnovaKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.snovaOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(bytes, 0))
            }
            // This is reached only when no branch above matched the key's type.
            KeyErrors.unrecognized("key parameters not recognized")
            return null
        }

        /**
         * Before API 28, looks up a pending receiver for the event's key code in a tag stored on
         * the view, and remembers the event weakly so it is handled only once. On API 28 and above
         * it always returns false. It returns true when a receiver is found, unless the receiver's
         * view is attached and has a non-empty listener list. That case is reported through
         * ErrorLogger and returns false.
         */
        @JvmStatic
        fun preDispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            if (Build.VERSION.SDK_INT < 28) {
                // The per-view state lives in a view tag. It is created on first use with all
                // fields null, so later events on the same view share it.
                var tag = view.getTag(CoreR.id.tag_unhandled_key_event_manager) as UnhandledKeyTag?
                var currentReceiver: WeakReference<*>? = null
                if (tag == null) {
                    tag = UnhandledKeyTag()
                    tag.listenerViews = null
                    tag.pendingViews = null
                    tag.lastEvent = null
                    view.setTag(CoreR.id.tag_unhandled_key_event_manager, tag)
                }
                val lastDispatchedEvent = tag.lastEvent
                // each event is only handled once
                if (lastDispatchedEvent == null || lastDispatchedEvent.get() !== event) {
                    // The reference is weak, so the view tag does not keep the event alive;
                    // comparison uses reference identity.
                    tag.lastEvent = WeakReference(event)
                    if (tag.pendingViews == null) {
                        tag.pendingViews = SparseArray()
                    }
                    val pendingHandlingViews = tag.pendingViews!!
                    // An up event removes its key's pending entry, so later events for that key no
                    // longer find a receiver. A down event only looks the entry up.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val idx = pendingHandlingViews.indexOfKey(event.keyCode)
                        if (idx >= 0) {
                            currentReceiver = pendingHandlingViews.valueAt(idx) as WeakReference<*>?
                            pendingHandlingViews.removeAt(idx)
                        }
                    }
                    if (currentReceiver == null) {
                        currentReceiver = pendingHandlingViews.get(event.keyCode) as WeakReference<*>?
                    }
                    if (currentReceiver != null) {
                        // A receiver whose view has been collected or is detached skips the
                        // listener check and leads straight to true.
                        val target = currentReceiver.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners =
                                target.getTag(CoreR.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                // Only a non-empty listener list leads to the report and false. A
                                // missing or empty list still returns true.
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    checkNotNull(listeners[last])
                                    ErrorLogger.reportUnexpected()
                                    return false
                                }
                            }
                        }
                        return true
                    }
                }
            }
            // Reached on API 28 and above, for a repeated event, or when no receiver is pending
            // for the key code.
            return false
        }

        /**
         * Dispatches a key event the way the window would. On API 28 and above it simply delegates
         * to the manager. Below that it has separate paths for an Activity callback, a Dialog
         * callback and any other callback. Each tries the window first and then
         * ViewKeyCompat.dispatchBeforeHierarchy. Activity and Dialog fall back to
         * KeyEvent.dispatch with themselves as the receiver.
         */
        @JvmStatic
        fun dispatchKeyEventCompat(keymanager: KeyDispatcher?, eventView: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            // Without a manager there is nothing to delegate to, so the event counts as unhandled
            // on every API level.
            if (keymanager == null) return false
            if (Build.VERSION.SDK_INT >= 28) {
                return keymanager.superDispatchKeyEvent(event)
            }

            // Starts as true, so any step that consumes the event returns true. Only the final
            // KeyEvent.dispatch can make the result false.
            var result = true
            if (callback is Activity) {
                val activity = callback
                // onUserInteraction runs before any dispatch, including when the menu key is later
                // consumed by the action bar.
                activity.onUserInteraction()
                val win = activity.window
                if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = activity.actionBar
                    // Reimplementation of ActionBar.onKeyShortcut() for the menu key
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // The reflective lookup runs once. If the method is missing, it stays null
                        // and the flag still goes true, so later menu keys fall through to the
                        // window.
                        if (!onMenuKeyEventChecked) {
                            try {
                                onMenuKeyEventMethod =
                                    actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (noSuchMethod: NoSuchMethodException) {
                            }
                            onMenuKeyEventChecked = true
                        }
                        var handled = false
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                val invokeResult = method.invoke(actionBar, event)
                                // A null return from the reflective call leaves handled false.
                                // Reflection errors are swallowed and also leave it false.
                                if (invokeResult != null) handled = (invokeResult as Boolean)
                            } catch (e: IllegalAccessException) {
                                // best effort invocation, the default path follows
                            } catch (e: InvocationTargetException) {
                                // best effort invocation, the default path follows
                            }
                        }
                        if (handled) {
                            return result
                        }
                    }
                }
                // The window gets the event first. The pre-hierarchy hook and KeyEvent.dispatch
                // run only when the window did not consume it.
                if (!win.superDispatchKeyEvent(event)) {
                    val decor = win.decorView
                    if (!ViewKeyCompat.dispatchBeforeHierarchy(decor, event)) {
                        // The activity serves both as the KeyEvent callback and as the target,
                        // with the decor view's dispatcher state tracking long presses.
                        result = event.dispatch(
                            activity,
                            decor?.keyDispatcherState,
                            activity
                        )
                    }
                }
                return result
            }

            // The Dialog path mirrors the Activity path, except that the dialog's own key listener
            // gets the first chance instead of the action bar.
            if (callback is Dialog) {
                val dialog = callback
                if (!onKeyListenerChecked) {
                    try {
                        // The private field is made accessible once. If the field does not exist,
                        // it stays null and the listener step is skipped from then on.
                        onKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        onKeyListenerField!!.isAccessible = true
                    } catch (_: NoSuchFieldException) {
                    }
                    onKeyListenerChecked = true
                }
                val field = onKeyListenerField
                var dialogKeyListener: DialogInterface.OnKeyListener? = null
                if (field != null) {
                    try {
                        dialogKeyListener = field.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (_: IllegalAccessException) {
                        dialogKeyListener = null
                    }
                }
                // A listener that returns true consumes the event, and the method returns true
                // without reaching the window.
                if (dialogKeyListener == null || !dialogKeyListener.onKey(dialog, event.keyCode, event)) {
                    // The non-null assertion throws if the dialog has no window.
                    val win = dialog.window!!
                    if (!win.superDispatchKeyEvent(event)) {
                        val decor = win.decorView
                        if (!ViewKeyCompat.dispatchBeforeHierarchy(decor, event)) {
                            result = event.dispatch(
                                dialog,
                                decor?.keyDispatcherState,
                                dialog
                            )
                        }
                    }
                }
                return result
            }

            // For any other callback, the view's pre-hierarchy hook is tried first. The manager is
            // asked only when that does not consume the event.
            return (eventView != null && ViewKeyCompat.dispatchBeforeHierarchy(eventView, event))
                    || keymanager.superDispatchKeyEvent(event)
        }

        /**
         * Scans the handler's map from layout node to holder. It returns the holder of the first
         * entry whose key's b equals nodeId, or null when no entry matches. The map's iteration
         * order decides which holder wins if several match.
         */
        @JvmStatic
        fun findHolderByNodeId(handler: ViewsHandler, nodeId: Int): ViewHolderEntry? {
            for (entry in handler.layoutNodeToHolder.entries) {
                if ((entry.key as androidx.compose.ui.node.b).b == nodeId) {
                    return entry.value as ViewHolderEntry
                }
            }
            return null
        }

        /**
         * Merges the styles named in styleIds into style. Any id missing from styleMap contributes
         * null to inherit.
         */
        @JvmStatic
        fun resolveStyle(style: StyleSpec?, styleIds: Array<String>?, styleMap: Map<*, *>): StyleSpec? {
            // With no starting style, null ids give null. An empty ids array falls through to the
            // final return, which also yields null.
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                // A single id returns the map's own StyleSpec object, not a merged copy. Callers
                // that change it change the shared entry.
                if (styleIds.size == 1) {
                    return styleMap[styleIds[0]] as StyleSpec?
                }
                if (styleIds.size > 1) {
                    // merge all referenced styles into a new one
                    val chained = StyleSpec()
                    // With several ids, a fresh StyleSpec inherits each one in array order, so the
                    // order of ids determines how the inherit calls combine them.
                    for (id in styleIds) {
                        chained.inherit(styleMap[id] as StyleSpec?)
                    }
                    return chained
                }
            } else {
                // An existing style is changed in place and the same instance is returned, with
                // one or several ids applied in order.
                if (styleIds != null && styleIds.size == 1) {
                    style.inherit(styleMap[styleIds[0]] as StyleSpec?)
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (id in styleIds) {
                        style.inherit(styleMap[id] as StyleSpec?)
                    }
                }
            }
            return style
        }

        /**
         * Returns a widget class name for 0, 1, 3, 5, 6 and 7. The values 2 and 4, like any other
         * value, return null.
         */
        @JvmStatic
        fun getWidgetClassName(widgetValue: Int): String? {
            when (widgetValue) {
                0 -> return "android.widget.Button"
                1 -> return "android.widget.CheckBox"
                3 -> return "android.widget.RadioButton"
                5 -> return "android.widget.ImageView"
                6 -> return "android.widget.Spinner"
                7 -> return "android.widget.NumberPicker"
            }

            return null
        }

        /**
         * Derives the button's interactive flags from its listeners. It is focusable with either a
         * click or a long-click listener, and clickable and pressable only with a click listener.
         * Example: a long-click listener alone gives focusable and long-clickable but not
         * clickable.
         */
        @JvmStatic
        fun updateClickableState(checkableImageButton: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            val hasOnClickListeners: Boolean = checkableImageButton.hasOnClickListeners()
            val isLongClickable: Boolean = onLongClickListener != null
            val isFocusable = hasOnClickListeners || isLongClickable
            checkableImageButton.isFocusable = isFocusable
            checkableImageButton.isClickable = hasOnClickListeners
            checkableImageButton.setPressable(hasOnClickListeners)
            checkableImageButton.isLongClickable = isLongClickable
            // A button with a click or long click listener is important for accessibility,
            // otherwise it is not.
            checkableImageButton.importantForAccessibility =
                if (isFocusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun createAdsReferrerConfig(
            isReferrerUrlEnabledOnDebug: ReferrerFlag,
            isReferrerUrlEnabledOnRelease: ReferrerFlag,
            sendReferrerUrlOnAdRequest: Boolean
        ): ads_mobile_sdk.te1 {
            // The result is built from isReferrerUrlEnabledOnRelease and
            // sendReferrerUrlOnAdRequest, in that order.
            return ads_mobile_sdk.te1(
                isReferrerUrlEnabledOnRelease,
                sendReferrerUrlOnAdRequest
            )
        }

        /**
         * Fills kernels column by column, taking each byte's index from IndexMath.offsetIndex(i,
         * h, off, j). Each byte is read as unsigned, so values are 0..255.
         */
        @JvmStatic
        fun unpackShortMatrix(kernels: Array<ShortArray>, bytes: ByteArray, off: Int): Int {
            val h = kernels.size
            val w = kernels[0].size
            for (i in 0 until w) {
                for (j in 0 until h) {
                    kernels[j][i] = (bytes[IndexMath.offsetIndex(i, h, off, j)].toInt() and 0xff).toShort()
                }
            }
            // The return value counts every cell written, not bytes skipped. A 2 by 3 matrix
            // returns 6.
            return h * w
        }

        /**
         * Lets the collector register suspend actions through a CollectingUpdate, then runs the
         * registered actions in order. Every action runs even if an earlier one fails. The first
         * failure is rethrown after the loop, with later ones attached as suppressed. If
         * updateData itself throws, no action runs.
         */
        @JvmStatic
        suspend fun invokeAllSuspend(restrains: List<Any?>, collector: DataUpdater) {
            // The list is handed to the collector inside the update. Actions added to it during
            // updateData are the ones run below.
            val cleanUps = ArrayList<suspend () -> Unit>()
            collector.updateData(CollectingUpdate(restrains, cleanUps, null, 0))

            // run every collected action, keeping the first failure and suppressing the rest
            var mainError: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    // Catching Throwable means a cancellation thrown by one action is also held
                    // until every action has run.
                    cleanUp()
                } catch (t: Throwable) {
                    if (mainError == null) {
                        mainError = t
                    } else {
                        mainError.addSuppressed(t)
                    }
                }
            }
            // Example: if the second and third actions throw, the second's exception is thrown,
            // carrying the third as suppressed.
            if (mainError != null) throw mainError
        }

        /**
         * Invokes the semantics action stored under getLayoutResult, which fills a fresh list. It
         * returns the first entry when the action reports success, or null when the action is
         * absent or returns false.
         */
        @JvmStatic
        fun resolveFirstResult(subscriptions: NodeSemantics): LayoutResult? {
            val results = ArrayList<LayoutResult>()
            val entry = subscriptions.config.getOrNull(SemanticsActionKeys.getLayoutResult) as ActionEntry?
            if (entry != null) {
                @Suppress("UNCHECKED_CAST")
                val action = entry.action as ((ArrayList<LayoutResult>) -> Boolean)?
                if (action != null && action(results)) {
                    // Only the first result is returned, even if the action added more.
                    return results[0]
                }
            }
            return null
        }

        /**
         * Parses a seek table block. After one skipped byte comes a 24-bit length, followed by
         * 18-byte points: two 8-byte longs and a skipped 2-byte field. The reader is left at the
         * end of the block either way. For example, a length of 54 gives room for 3 points.
         */
        @JvmStatic
        fun readSeekTable(p: ByteReader): SeekPointTable {
            p.skipBytes(1)
            // read metadata header
            val seekTableSize: Int = p.readUnsignedInt24()
            // limit marks the block end, so bytes left after the last whole point or after a
            // placeholder can be skipped.
            val limit: Long = p.position.toLong() + seekTableSize
            // Integer division drops a partial trailing point. For example, a length of 55 gives 3
            // points, and 1 byte is skipped at the end.
            val pointCount = seekTableSize / 18
            var pointsOffsets = LongArray(pointCount)
            var pointsNumSamples = LongArray(pointCount)
            for (i in 0 until pointCount) {
                val value: Long = p.readLong()
                // A first long of -1 trims both arrays to the points read so far and stops, so the
                // table never contains the placeholder.
                if (value == -1L) {
                    // a placeholder point ends the table
                    pointsOffsets = Arrays.copyOf(pointsOffsets, i)
                    pointsNumSamples = Arrays.copyOf(pointsNumSamples, i)
                    break
                }
                // The first long of each point goes into pointsOffsets and the second into
                // pointsNumSamples, at the same index.
                pointsOffsets[i] = value
                pointsNumSamples[i] = p.readLong()
                // Skip number of samples in the frame.
                p.skipBytes(2)
            }
            // Skip to the end of the metadata block.
            p.skipBytes((limit - p.position).toInt())
            // The two arrays always have equal length, because the placeholder trim cuts both at
            // the same index.
            return SeekPointTable(
                6,
                pointsOffsets,
                pointsNumSamples
            )
        }

        /**
         * Resolves a stateful tint list to one color for the current merged state of layout and
         * container, and applies it to a mutated copy of the icon. It does nothing when there is
         * no drawable or the tint list is null or not stateful.
         */
        @JvmStatic
        fun applyEndIconTint(layout: TextInputLayout, container: CheckableImageButton, endIconTintList: ColorStateList?) {
            val endIconDrawable = container.drawable
            if (container.drawable != null && endIconTintList != null && endIconTintList.isStateful) {
                val layoutState = layout.drawableState
                val endIconState = container.drawableState
                // Arrays.copyOf makes room and the copy fills the tail. For example, 2 layout
                // states and 3 icon states give a 5-entry array with the layout's states first.
                val mergedState = Arrays.copyOf(layoutState, layoutState.size + endIconState.size)
                System.arraycopy(
                    endIconState,
                    0,
                    mergedState,
                    layoutState.size,
                    endIconState.size
                )
                // A state that matches nothing in the list gets the list's default color.
                val tintColor = endIconTintList.getColorForState(
                    mergedState,
                    endIconTintList.defaultColor
                )
                // Drawable.mutate keeps the tint change on this drawable's own state instead of
                // state shared with other users of the same resource.
                val mutatedDrawable = endIconDrawable!!.mutate()

                mutatedDrawable.setTintList(ColorStateList.valueOf(tintColor))
                // The mutated drawable is set back on the button so the tinted instance is the one
                // drawn.
                container.setImageDrawable(mutatedDrawable)
            }
        }

        /**
         * Applies [endIconTintList] and [endIconTintMode] to the drawable of [container].
         *
         * A stateful tint list is resolved against the merged drawable state of [layout]
         * and [container].
         */
        @JvmStatic
        fun applyEndIconTintMode(
            layout: TextInputLayout,
            container: CheckableImageButton,
            endIconTintList: ColorStateList?,
            endIconTintMode: PorterDuff.Mode?
        ) {
            var endIconDrawable = container.drawable

            if (endIconDrawable != null) {
                // The drawable is mutated whenever it exists, before either tint branch, so
                // neither branch tints shared state.
                endIconDrawable = endIconDrawable.mutate()

                // A stateful list is collapsed to the single color for the merged state. That
                // color no longer changes when the button's state changes, until this method runs
                // again.
                if (endIconTintList != null && endIconTintList.isStateful) {
                    val layoutState = layout.drawableState
                    val endIconState = container.drawableState
                    val mergedState = Arrays.copyOf(layoutState, layoutState.size + endIconState.size)
                    System.arraycopy(
                        endIconState,
                        0,
                        mergedState,
                        layoutState.size,
                        endIconState.size
                    )
                    endIconDrawable.setTintList(
                        ColorStateList.valueOf(
                            endIconTintList.getColorForState(mergedState, endIconTintList.defaultColor)
                        )
                    )
                } else {
                    // A non-stateful list is applied as it is. A null list passed to setTintList
                    // removes any tint.
                    endIconDrawable.setTintList(endIconTintList)
                }

                // A null mode keeps the drawable's current tint mode.
                if (endIconTintMode != null) {
                    endIconDrawable.setTintMode(endIconTintMode)
                }
            }

            // The drawable is set again only when mutate returned a different instance. When there
            // was no drawable, both sides are null and nothing is set.
            if (container.drawable !== endIconDrawable) {
                container.setImageDrawable(endIconDrawable)
            }
        }

// App members of AppUtils2Kt's companion that no code calls and whose classes exist in no file (a second document
// model); not compiled

        @JvmStatic
        fun createHomeDocument(parent: DocumentFolder?, name: String, parentId: Long, path: String): DocumentFolder {
            // Creates a new folder model and fills its identity, name, path, parent id and
            // timestamps. The counters and sort order start at zero.
            val id2 = AppHelperHub.createFolderModel("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2")

            id2.id = FileUtils.newId()
            id2.name = name
            id2.path = path
            id2.parentId = parentId
            id2.sortOrder = 0
            id2.timestamp = FileUtils.nowMillis()
            id2.pageCount = 0
            // A parent supplies the item count, category and sub type. Its version -1 is kept, and
            // any other version becomes 0. Without a parent these fields keep whatever
            // createFolderModel gave them.
            if (parent != null) {
                id2.itemCount = parent.itemCount
                id2.category = parent.getDocumentCategory()
                id2.subType = parent.subType
                id2.version = if (parent.version == -1) -1 else 0
            }
            // All fields are set before the insert, so the stored record matches the returned
            // object. The folder is then registered and its id added to the set of open folder
            // ids.
            CVDatabaseHandler.getInstance().insertFolder(id2)
            DocumentRegistry.register(id2)
            DocumentFolder.openFolderIds.add(id2.id)
            return id2
        }
