// library members of CommonUtilsKt's companion that no app code calls; not compiled.
// (They share CommonUtilsKt's name: WorkManager type converters and cancelWork, Compose node/modifier helpers, the ads
// SDK's click config and Cronet logger, font-family XML parsing, the alert-view helpers, byte escaping and deserializers).

        fun toBackoffPolicy(backoffPolicy: Int): BackoffPolicy? {
            if (backoffPolicy == 0) {
                return BackoffPolicy.EXPONENTIAL
            }
            if (backoffPolicy == 1) {
                return BackoffPolicy.LINEAR
            }
            LogSupport.fail("Could not convert $backoffPolicy to BackoffPolicy")
            return null
        }

        fun toNetworkType(networkType: Int): NetworkType? {
            if (networkType != 0) {
                if (networkType != 1) {
                    if (networkType != 2) {
                        if (networkType != 3) {
                            if (networkType != 4) {
                                // Code 5 maps only on API 30 and later. Below that it is reported
                                // and returns null like an unknown code.
                                if (networkType != 5 || Build.VERSION.SDK_INT < 30) {
                                    LogSupport.fail("Could not convert $networkType to NetworkType")
                                    return null
                                }
                                return NetworkType.TEMPORARILY_UNMETERED
                            }
                            return NetworkType.METERED
                        }
                        return NetworkType.NOT_ROAMING
                    }
                    return NetworkType.UNMETERED
                }
                return NetworkType.CONNECTED
            }
            return NetworkType.NOT_REQUIRED
        }

        fun toOutOfQuotaPolicy(outOfQuotaPolicy: Int): OutOfQuotaPolicy? {
            if (outOfQuotaPolicy == 0) {
                return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
            }
            if (outOfQuotaPolicy != 1) {
                LogSupport.fail("Could not convert $outOfQuotaPolicy to OutOfQuotaPolicy")
                return null
            }
            return OutOfQuotaPolicy.DROP_WORK_REQUEST
        }

        fun toWorkInfoState(state: Int): WorkInfo.State? {
            when (state) {
                0 -> {
                    return WorkInfo.State.ENQUEUED
                }
                1 -> {
                    return WorkInfo.State.RUNNING
                }
                2 -> {
                    return WorkInfo.State.SUCCEEDED
                }
                3 -> {
                    return WorkInfo.State.FAILED
                }
                4 -> {
                    return WorkInfo.State.BLOCKED
                }
                5 -> {
                    return WorkInfo.State.CANCELLED
                }
                else -> {
                    LogSupport.fail("Could not convert $state to State")
                    return null
                }
            }
        }

        val unitScale = ScaleValue(1.0f, 1.0f)

        fun cachedModifier(composer: ComposerBase, modifier: ComposeModifier): ComposeModifier {
            // A modifier whose elements all pass cachePredicate is returned as is, without opening
            // a group.
            if (modifier.all(ModifierPredicates.cachePredicate)) return modifier
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(1219399079)
            val foldOperation = Wrapper2(impl, 3)
            val result = modifier.foldIn(EmptyModifier.instance, foldOperation) as ComposeModifier
            // Must pair with the start call above so the group structure stays balanced.
            impl.endReplaceableGroup(false)
            return result
        }

        @JvmStatic
        fun cachedModifierGrouped(
                composer: ComposerBase, modifier: ComposeModifier): ComposeModifier {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(439770924)
            val result = cachedModifier(impl, modifier)
            impl.endReplaceableGroup(false)
            return result
        }

        val pool = ObjectPool(26)
        fun withOffset(composeModifier: ComposeModifier, offset: Float, tabsSize: Float): ComposeModifier
                = composeModifier.then(OffsetModifier(offset, tabsSize))


        fun subscribeEffect(composer: ComposerBase, subscriptionF: ContentFunction) {
            val subscription = Wrapper12(subscriptionF, 12)
            (composer as ComposerImpl).applyChange(Effects.key, subscription)
        }

        // Copies the entries in batches of 999 and hands each batch to the callback.
        fun putAllChunked(sparseMap: SparseMap, putAllWithIterator: ContentFunction) {
            // The same map is cleared after each callback, so the callback must not keep a
            // reference to it. 2000 entries give batches of 999, 999 and 2.
            val map = SparseMap(999)

            var batch = 0
            for (i in 0 until sparseMap.size) {
                map.put(sparseMap.keyAt(i), sparseMap.valueAt(i))
                if (++batch == 999) {
                    putAllWithIterator(map)
                    map.clear()
                    batch = 0
                }
            }

            // Sends the partial last batch. An empty source never reaches the callback.
            if (batch > 0) {
                putAllWithIterator(map)
            }
        }

        fun dismissAlertViews(viewEntity: ViewGroup) {

            for (i in 0..viewEntity.childCount) {

                val alert = if (viewEntity.getChildAt(i) is AlertView) {
                            viewEntity.getChildAt(i) as AlertView
                        } else {
                            null
                        }

                // Only views still attached to a window are animated.
                if (alert != null && alert.windowToken != null) {
                    // Fade the alert out and run its end action afterwards.
                    val animator = ViewAnimations.animate(alert)
                    animator.alpha(0.0f)
                    val endAction = AlertAction(alert, 2)
                    // If the view has already been collected, no end action is set.
                    val view: View? = animator.viewRef.get()
                    view?.animate()?.withEndAction(endAction)
                }
            }
        }

        fun collectLayoutNodes(target: SortedEntries, node: ComposeNode) {
            val children = requireLayoutNode(node).y()
            val content = children.content
            if (children.size - 1 < content.size) {
                for (i in children.size - 1 downTo 0) {
                    val layoutNode = content[i] as LayoutNode
                    target.add(layoutNode.G.g as ComposeNode)
                }
            }
        }

        fun findLayoutCoordinates(
                lx: DelegatableElement, type: Int): LayoutNodeCoordinator {
            var coordinator = (lx as ComposeNode).node.coordinator!!
            if (coordinator.tailNode() == lx && NodeKinds.includesSelf(type)) {
                coordinator = coordinator.wrapped!!
            }
            return coordinator
        }

        fun requireLayoutCoordinates(
                node: DelegatableElement
        ): LayoutNodeCoordinator {
            if (!(node as ComposeNode).node.isAttached) InternalErrors.throwIllegalState(
                "Cannot get LayoutCoordinates, Modifier.Node is not attached."
            )
            val coordinator = findLayoutCoordinates(
                node,
                type = 2
            )
            if (!coordinator.tailNode().isAttached) InternalErrors.throwIllegalState("LayoutCoordinates is not attached.")
            return coordinator
        }

        /**
         * Returns the [LayoutNode] the [Modifier.Node] is attached to.
         */
        @JvmStatic
        fun requireLayoutNode(node: DelegatableElement): LayoutNode {
            val coordinator = (node as ComposeNode).node.coordinator ?: throw ExceptionFactory.illegalState(
                "Cannot obtain node coordinator. Is the Modifier.Node attached?"
            )
            return coordinator.layoutNode
        }

        fun requireOwner(node: DelegatableElement): Owner {
            return requireLayoutNode(node).o ?: throw ExceptionFactory.illegalState(
                "This node does not have an owner."
            )
        }

        fun invalidateMeasurement(node: LayoutModifierNode) {
            requireLayoutNode(node).D()
        }

        fun lastNodeOrNull(nodes: SortedEntries?): ComposeNode? {
            // Removes the element it returns. Null and empty inputs yield null.
            return nodes?.takeIf { it.size != 0 }?.let { it.removeAt(it.size - 1) as ComposeNode }
        }

        fun intentMatchesRule(intent: Intent, rule: PackageRule): Boolean {
            val packageName = rule.packageName
            if (ruleMatches(intent.component?.let { PackageRule(it) }, rule)) {
                return true
            }
            // Without a component, an intent limited to a package matches when that package fits
            // the rule and the rule's class is "*". An intent with neither component nor package
            // matches only the catch-all rule.
            if (intent.component == null) {
                val target = intent.`package`
                return target != null &&
                        (target == packageName || matchesWildcard(
                            target,
                            packageName
                        )) &&
                        SecurityUtils.equalObjects(rule.className, "*")
            }
            return false
        }

        /**
         * Package and class must both match, each either exactly or through a trailing wildcard in
         * the rule.
         */
        fun ruleMatches(packageRule: PackageRule?, rule: PackageRule): Boolean {
            val targetClass = rule.className
            val targetPackage = rule.packageName
            // Without a component, only the catch-all rule with "*" for both package and class
            // matches.
            if (packageRule == null) {
                val packageMatches = SecurityUtils.equalObjects(targetPackage, "*")
                val classMatches = SecurityUtils.equalObjects(targetClass, "*")
                if (!packageMatches || !classMatches) {
                    return false
                }
            } else {
                val className = packageRule.className
                val packageName = packageRule.packageName
                // Wildcards are honoured only on the rule side; a concrete name that contains '*'
                // never matches.
                if (packageRule.toString().contains("*")) {
                    LogSupport.fail("Wildcard can only be part of the rule.")
                    return false
                }

                val packageMatches =
                    SecurityUtils.equalObjects(packageName, targetPackage) || matchesWildcard(
                        packageName,
                        targetPackage
                    )
                val classMatches =
                    SecurityUtils.equalObjects(className, targetClass) || matchesWildcard(
                        className, targetClass
                    )
                if (!packageMatches || !classMatches) {
                    return false
                }
            }
            return true
        }

        // A pattern may only hold a single wildcard, placed at its end.
        fun matchesWildcard(name: String, pattern: String): Boolean {
            // A pattern without '*' never matches here; callers check exact equality separately.
            if (!pattern.contains("*")) {
                return false
            }
            if (pattern == "*") {
                return true
            }
            // Prefix match. "a.b.*" accepts "a.b.c" and "a.b." but not "a.b". Patterns such as
            // "*.b" or "a*b*" are reported and rejected.
            if (pattern.indexOf("*") == pattern.lastIndexOf("*") && pattern.endsWith("*")) {
                return name.startsWith(pattern.substring(0, pattern.length - 1))
            }
            LogSupport.fail("Name pattern with a wildcard must only contain a single wildcard in the end")
            return false
        }

        /**
         * Escapes bytes in C style. Control and quote characters get named escapes, printable
         * ASCII is kept, and every other byte becomes a three-digit octal escape.
         */
        fun escapeBytes(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size)
            for (element in bytes) {
                when (element) {
                    '\u0007'.code.toByte() -> builder.append("\\a")
                    '\b'.code.toByte() -> builder.append("\\b")
                    '\u000c'.code.toByte() -> builder.append("\\f")
                    '\n'.code.toByte() -> builder.append("\\n")
                    '\r'.code.toByte() -> builder.append("\\r")
                    '\t'.code.toByte() -> builder.append("\\t")
                    0x0B.toByte() -> builder.append("\\v")
                    '\\'.code.toByte() -> builder.append("\\\\")
                    '\''.code.toByte() -> builder.append("\\\'")
                    '"'.code.toByte() -> builder.append("\\\"")
                    else -> {
                        // Bytes are signed, so values from 0x80 up are negative and always take
                        // the octal branch.
                        if (element >= 0x20 && element <= 0x7e) {
                            builder.append(element.toInt().toChar())
                        } else {
                            builder.append('\\')
                            // Octal digits are written from the high bits down. Byte 0xE9 (-23)
                            // gives 3, 5, 1, written as \351. The masks keep only the low eight
                            // bits, so the sign extension from toInt never leaks into a digit.
                            builder.append((((element.toInt() ushr 6) and 0x3) + '0'.code).toChar())
                            builder.append((((element.toInt() ushr 3) and 0x7) + '0'.code).toChar())
                            builder.append(((element.toInt() and 0x7) + '0'.code).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        fun checkNonNullElements(length: Int, elements: Array<Any?>) {
            // Only the first length entries are checked, and the first null found is reported with
            // its index.
            for (i in 0 until length) {
                if (elements[i] == null) {
                    NullFailures.throwNullPointer("at index $i")
                    break
                }
            }
        }

        /**
         * For an ellipsized left-to-right line that starts left of 0, returns the shift that makes
         * the text up to and including the ellipsis end at the right edge. For centred paragraphs
         * it centres that text instead. Returns 0 for any other line.
         */
        fun ellipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
            var ellLeft = 0f
            val lineLeft = layout.getLineLeft(line)
            val threadLocal = TextLayoutStatics.threadLocal
            if (layout.getEllipsisCount(line) > 0 &&
                    layout.getParagraphDirection(
                        line
                    ) == Layout.DIR_LEFT_TO_RIGHT &&
                    lineLeft < 0f
            ) {
                val lineStart = layout.getLineStart(line)
                ellLeft = layout.getPrimaryHorizontal(
                    layout.getEllipsisStart(line) + lineStart
                ) - lineLeft
                // Take width 100, lineLeft -20, ellipsis start at x 60 and "…" 10 wide. Then
                // ellLeft is 80 and ellWidth 90, and the result is 20 + 10 = 30 (centred: 20 + 5 =
                // 25). After shifting, the ellipsis ends at x 100.
                val ellWidth = ellLeft + paint.measureText("\u2026")
                ellLeft = when (layout.getParagraphAlignment(line)) {
                    Layout.Alignment.ALIGN_CENTER -> -lineLeft + (layout.width - ellWidth) / 2
                    else -> -lineLeft + (layout.width - ellWidth)
                }
            }
            return ellLeft
        }

        /**
         * Mirror of the left variant for right-to-left lines whose right edge lies beyond the
         * layout width.
         */
        fun ellipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
            var ellRight = 0f
            val threadLocal = TextLayoutStatics.threadLocal
            if (layout.getEllipsisCount(line) > 0 &&
                    layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT &&
                    layout.width < layout.getLineRight(line)
            ) {
                val lineStart = layout.getLineStart(line)
                ellRight = layout.getLineRight(line) - layout.getPrimaryHorizontal(
                    layout.getEllipsisStart(line) + lineStart
                )
                // Take width 100, lineRight 120, ellipsis start at x 40 and "…" 10 wide. Then
                // ellRight is 80 and ellWidth 90, and the result is -20 - 10 = -30 (centred: -25).
                // After shifting, the ellipsis begins at x 0.
                val ellWidth = ellRight + paint.measureText("\u2026")
                ellRight = (layout.width - layout.getLineRight(line)) - when (layout.getParagraphAlignment(line)) {
                    Layout.Alignment.ALIGN_CENTER -> (layout.width - ellWidth) / 2
                    else -> layout.width - ellWidth
                }
            }
            return ellRight
        }

        val lockC = Any()
        /**
         * Never returns null. Missing keys fall back to an empty string or false.
         */
        fun parseClickConfig(bankGenericBlock: AdParamsBuilder): ads_mobile_sdk.jc3 {
            var config: ads_mobile_sdk.jc3? = null
            try {
                val clickString = ads_mobile_sdk.su1.a(
                        bankGenericBlock,
                        "click_string",
                        ""
                )
                val reportUrl = ads_mobile_sdk.su1.a(
                        bankGenericBlock,
                        "report_url",
                        ""
                )
                val reportingEnabled = ads_mobile_sdk.su1.a(
                        bankGenericBlock,
                        "non_malicious_reporting_enabled",
                        false
                )
                val protectionEnabled = ads_mobile_sdk.su1.a(
                        bankGenericBlock,
                        "protection_enabled",
                        false
                )
                val allowedHeaders = ads_mobile_sdk.su1.e(
                        bankGenericBlock,
                        "allowed_headers"
                )
                val headersForWhitelisting = ArrayList<String>()
                if (allowedHeaders != null) {
                    for (headerValueBlock in allowedHeaders.items) {
                        // Non-string header entries are skipped.
                        val header = (headerValueBlock as JsonValueBlock).stringOrNull()
                        if (header != null) {
                            headersForWhitelisting.add(header)
                        }
                    }
                }
                config = ads_mobile_sdk.jc3(
                    clickString,
                    reportUrl,
                    reportingEnabled,
                    protectionEnabled,
                    headersForWhitelisting,
                )
            } catch (ex: Exception) {
                // Any error yields a default config; fields parsed before the error are discarded.
                ErrorTracker.forException(ex).messages.add(
                        ex.message ?: ex::class.java.name
                )
            }
            return config ?: ads_mobile_sdk.jc3()
        }

        @JvmStatic
        fun updateIfChanged(composer: ComposerBase, block: UpdateBlock, value: Any?) {
            val impl = composer as ComposerImpl
            // While inserting, the value is always written. Otherwise it is written and the block
            // applied only when the stored slot value differs.
            if (impl.inserting || !SecurityUtils.equalObjects(impl.nextSlotValue(), value)) {
                impl.updateValue(value)
                impl.applyChange(value, block)
            }
        }

        @JvmStatic
        fun invokeIfActive(
                composer: ComposerBase,
                key: Int?,
                block: UpdateBlock
        ) {
            val impl = composer as ComposerImpl
            // Applies the block only while the composer is inserting; at any other time it does
            // nothing.
            if (!impl.inserting) return
            impl.applyChange(key, block)
        }

        fun findLayoutNode(node: ComposeNode): LayoutModifierNode? {
            // Returns the first LayoutModifierNode among the node and its delegates. A node whose
            // kindSet lacks bit 2 returns null without searching.
            if ((node.kindSet and 2) != 0) {
                if (node is LayoutModifierNode) {
                    return node
                }
                if (node is DelegatingNode) {
                    var current = node.delegate
                    while (current != null) {
                        if (current is LayoutModifierNode) {
                            return current
                        }
                        // Steps into a nested delegating node only when its kindSet has the same
                        // bit; otherwise moves on to the child.
                        if (current is DelegatingNode &&
                                (current.kindSet and 2) != 0
                        ) {
                            current = current.delegate
                        } else {
                            current = current.child
                        }
                    }
                }
            }
            return null
        }

        @Throws(IOException::class, XmlPullParserException::class)
        fun parseFontFamily(
            parser: XmlResourceParser, resources: Resources
        ): FontFamilyResult? {

            // Skips to the first start tag or the end of the document.
            while (true) {
                val next = parser.next()
                if (next == XmlPullParser.START_TAG || next == XmlPullParser.END_DOCUMENT) {
                    break
                }
            }

            if (parser.eventType != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            // Throws unless the current tag is font-family.
            parser.require(XmlPullParser.START_TAG, null, "font-family")
            if (parser.name != "font-family") {
                skipSubtree(parser)
                return null
            }
            val familyAttrs = resources.obtainAttributes(
                Xml.asAttributeSet(parser), styleable.FontFamily
            )
            val authority = familyAttrs.getString(styleable.FontFamily_fontProviderAuthority)
            val providerPackage = familyAttrs.getString(styleable.FontFamily_fontProviderPackage)
            val query = familyAttrs.getString(styleable.FontFamily_fontProviderQuery)
            val fallbackQuery = familyAttrs.getString(styleable.FontFamily_fontProviderFallbackQuery)
            val certsId = familyAttrs.getResourceId(styleable.FontFamily_fontProviderCerts, 0)
            val fetchStrategy = familyAttrs.getInteger(styleable.FontFamily_fontProviderFetchStrategy, 1)
            val fetchTimeout = familyAttrs.getInteger(styleable.FontFamily_fontProviderFetchTimeout, 500)
            val systemFontFamily = familyAttrs.getString(styleable.FontFamily_fontProviderSystemFontFamily)
            // All needed attributes are copied into locals before the array is recycled.
            familyAttrs.recycle()

            // Fonts fetched from a font provider.
            if (authority != null && providerPackage != null) {
                val certs = loadBase64Arrays(resources, certsId)
                val requests = ArrayList<FontRequestEntry>()
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.eventType != XmlPullParser.START_TAG) {
                        continue
                    }
                    if (parser.name == "fallback") {
                        val request = resources.obtainAttributes(
                            Xml.asAttributeSet(parser), styleable.FontFamilyProviderFallback
                        ).use { fallbackAttrs ->
                            val fallbackRequestQuery = fallbackAttrs.getString(
                                styleable.FontFamilyProviderFallback_fontProviderQuery
                            )
                            val fallbackSystemFontFamily = fallbackAttrs.getString(
                                styleable.FontFamilyProviderFallback_fontProviderSystemFontFamily
                            )
                            val fallbackVariationSettings = fallbackAttrs.getString(
                                styleable.FontFamilyProviderFallback_fontVariationSettings
                            )
                            // A fallback without a query rejects the whole file.
                            if (fallbackRequestQuery == null) {
                                throw XmlPullParserException("query attribute must be set in fallback element")
                            }
                            // Consumes the rest of the fallback element up to its end tag.
                            while (parser.next() != XmlPullParser.END_TAG) {
                                skipSubtree(parser)
                            }
                            FontRequestEntry(
                                authority,
                                providerPackage,
                                fallbackRequestQuery,
                                certs,
                                fallbackSystemFontFamily,
                                fallbackVariationSettings
                            )
                        }
                        requests.add(request)
                    } else {
                        skipSubtree(parser)
                    }
                }
                // Fallback children take precedence; the query and fallbackQuery attributes are
                // then ignored.
                if (!requests.isEmpty()) {
                    return ProviderFontFamilyEntry(requests, fetchStrategy, fetchTimeout, systemFontFamily)
                }
                if (query == null) {
                    LogSupport.fail("The provider font XML requires query attribute or fallback children.")
                    return null
                }
                // The primary query comes first and the fallback query second.
                requests.add(FontRequestEntry(authority, providerPackage, query, certs, null, null))
                if (fallbackQuery != null) {
                    requests.add(FontRequestEntry(authority, providerPackage, fallbackQuery, certs, null, null))
                }
                return ProviderFontFamilyEntry(requests, fetchStrategy, fetchTimeout, systemFontFamily)
            }

            val rows = ArrayList<FontEntry>()

            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                if (parser.name != "font") {
                    skipSubtree(parser)
                    continue
                }
                val attrs = resources.obtainAttributes(
                    Xml.asAttributeSet(parser), styleable.FontFamilyFont
                )
                // Each app-namespace attribute wins over its android-namespace counterpart when
                // both are set.
                val weightAttr = if (attrs.hasValue(
                        styleable.FontFamilyFont_fontWeight
                    )
                ) {
                    styleable.FontFamilyFont_fontWeight
                } else {
                    styleable.FontFamilyFont_android_fontWeight
                }
                var weight = attrs.getInt(weightAttr, 400)
                val styleAttr = if (attrs.hasValue(
                        styleable.FontFamilyFont_fontStyle
                    )
                ) {
                    styleable.FontFamilyFont_fontStyle
                } else {
                    styleable.FontFamilyFont_android_fontStyle
                }
                // Weight defaults to 400, and a font counts as italic only when the style value is
                // 1.
                val isItalic = 1 == attrs.getInt(styleAttr, 0)
                val indexAttr = if (attrs.hasValue(styleable.FontFamilyFont_ttcIndex)) {
                    styleable.FontFamilyFont_ttcIndex
                } else {
                    styleable.FontFamilyFont_android_ttcIndex
                }
                val variationSettingsAttr = if (attrs.hasValue(
                        styleable.FontFamilyFont_fontVariationSettings
                    )
                ) {
                    styleable.FontFamilyFont_fontVariationSettings
                } else {
                    styleable.FontFamilyFont_android_fontVariationSettings
                }
                val variationSettings = attrs.getString(variationSettingsAttr)
                val ttcIndex = attrs.getInt(indexAttr, 0)
                val fontAttr = if (attrs.hasValue(styleable.FontFamilyFont_font)) {
                    styleable.FontFamilyFont_font
                } else {
                    styleable.FontFamilyFont_android_font
                }
                val fontResourceId = attrs.getResourceId(fontAttr, 0)
                // The same attribute is read both as a resource id and as a string; either may
                // come back as 0 or null.
                val filename = attrs.getString(fontAttr)
                attrs.recycle()
                while (parser.next() != XmlPullParser.END_TAG) {
                    skipSubtree(parser)
                }
                rows.add(
                    FontEntry(
                        isItalic,
                        weight,
                        filename,
                        ttcIndex,
                        variationSettings,
                        fontResourceId
                    ))
            }
            // A family without any font children yields null.
            return if (rows.isEmpty()) {
                null
            } else FontFamilyEntries(rows.toTypedArray())
        }


        @Throws(IOException::class, XmlPullParserException::class)
        fun skipSubtree(parser: XmlPullParser) {
            var depth = 1
            while (depth > 0) {
                when (parser.next()) {
                    XmlPullParser.END_TAG -> depth--
                    XmlPullParser.START_TAG -> depth++
                }
            }
        }

        var cronetLogger: RuntimeCronetLogger? = null
        fun getCronetLogger(
                context: Context, cronetSource: CronetSource
        ): RuntimeCronetLogger {
            // The logger is created once and shared; the lock on the class keeps concurrent first
            // calls from building two.
            synchronized(CommonUtils::class.java) {
                // Below API 30 telemetry is never attempted and the no-op logger is used.
                if (cronetLogger == null && Build.VERSION.SDK_INT >= 30) {
                    // Telemetry defaults to on only for the platform and Play Services sources;
                    // the manifest metadata flag overrides that default.
                    val defaultEnableTelemetryValue = cronetSource == CronetSource.CRONET_SOURCE_PLATFORM || cronetSource == CronetSource.CRONET_SOURCE_PLAY_SERVICES
                    val enableTelemetry = ManifestMetadata.read(context).getBoolean("android.net.http.EnableTelemetry", defaultEnableTelemetryValue)

                    if (enableTelemetry) {
                        try {
                            cronetLogger = TelemetryCronetLogger()
                        } catch (e: Exception) {
                            Log.e("cn_" + "pnc", "Exception creating an instance of CronetLoggerImpl", e)
                        }
                    }
                }

                // The no-op logger is cached as well, so a disabled or failed creation is never
                // retried on later calls.
                if (cronetLogger == null) {
                    cronetLogger = NoOpCronetLogger()
                }

                return cronetLogger!!
            }
        }

        val lockD = Any()
        fun loadBase64Arrays(resources: Resources, resId: Int): List<List<ByteArray>> {
            // Resource id 0 yields an empty list without touching resources.
            if (resId == 0) {
                return emptyList()
            }

            val typedArray = resources.obtainTypedArray(resId)
            val result = mutableListOf<List<ByteArray>>()
            try {
                if (typedArray.length() == 0) {
                    return emptyList()
                }

                // Only the first element's type is checked, and it decides the layout of the whole
                // array.
                if (typedArray.getType(0) == TypedValue.TYPE_REFERENCE) {
                    // Inside the array we have string-array elements.
                    for (i in 0 until typedArray.length()) {
                        val stringArrayId = typedArray.getResourceId(i, 0)
                        // Entries without a resource id are skipped.
                        if (stringArrayId != 0) {
                            val stringArray = resources.getStringArray(stringArrayId)
                            val innerList = mutableListOf<ByteArray>()
                            for (element in stringArray) {
                                // Base64.decode throws IllegalArgumentException on malformed
                                // input, which propagates out of the font parsing.
                                innerList.add(Base64.decode(element, Base64.DEFAULT))
                            }
                            result.add(innerList)
                        }
                    }
                } else {
                    // Inside the array we directly have base64 strings.
                    val stringArray = resources.getStringArray(resId)
                    val innerList = mutableListOf<ByteArray>()
                    for (element in stringArray) {
                        innerList.add(Base64.decode(element, Base64.DEFAULT))
                    }
                    result.add(innerList)
                }
            } finally {
                // Also runs on the early return for an empty array.
                typedArray.recycle()
            }
            return result
        }



        val lockF = Any()
        fun createAlertHolder(activity: Activity, layoutId: Int): AlertHolder? {
            // Existing alerts in the decor view are faded out before the new one is built.
            val holder = AlertHolder(11, false)

            (activity.window?.decorView as? ViewGroup)?.let {
                dismissAlertViews(it)
            }

            // Without a window, the holder is returned with no alert.
            holder.alert = activity.window?.let { window ->
                val decorView = window.decorView as ViewGroup
                // A weak reference does not keep the decor view from being collected.
                AlertHolder.rootViewRef = WeakReference(decorView)

                AlertView(
                        window.decorView.context!!, layoutId)
            }

            return holder
        }


        val lockE = Any()
        val lockG = Any()

        @Throws(IOException::class)
        fun deserializeIntLists(bytes: ByteArray): IntListPair =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || bytes.isEmpty()) {
                    IntListPair(null)
                } else {
                    // The stream holds ObjectOutputStream writeInt values: a count and that many
                    // ints for the premap, then a count and ints for the postmap. The sequence 2,
                    // 5, 6, 1, 7 gives premap [5, 6] and postmap [7].
                    ByteArrayInputStream(bytes).use { byteStream ->
                        ObjectInputStream(byteStream).use { inputStream ->
                            val premapCount = inputStream.readInt()
                            // A negative count throws NegativeArraySizeException, and a short
                            // stream throws EOFException; both escape to the caller.
                            val premap = IntArray(premapCount)
                            for (i in 0 until premapCount) {
                                premap[i] = inputStream.readInt()
                            }
                            val postmapCount = inputStream.readInt()
                            val postmap = IntArray(postmapCount)
                            for (i in 0 until postmapCount) {
                                postmap[i] = inputStream.readInt()
                            }
                            // The postmap is passed first, the reverse of the order in the stream.
                            IntListPairs.of(postmap, premap)
                        }
                    }
                }

        @Throws(IOException::class)
        fun deserializeUriEntries(bytes: ByteArray): LinkedHashSet<UriFlagEntry> {
            // Insertion order is kept, and entries equal under UriFlagEntry equality are stored
            // once.
            val entries = LinkedHashSet<UriFlagEntry>()
            if (bytes.isEmpty()) {
                return entries
            }
            // The stream holds a count, then a UTF string and a boolean per entry.
            ByteArrayInputStream(bytes).use { byteStream ->
                try {
                    ObjectInputStream(byteStream).use { inputStream ->
                        val count = inputStream.readInt()
                        for (i in 0 until count) {
                            val uri = Uri.parse(inputStream.readUTF())
                            val flag = inputStream.readBoolean()
                            entries.add(UriFlagEntry(Objects.requireNonNull(uri), flag))
                        }
                    }
                } catch (e: IOException) {
                    // A bad header or truncated stream is only logged; the entries read before the
                    // failure are still returned.
                    e.printStackTrace()
                }
            }
            return entries
        }

        // Cancels the work together with all work that depends on it.
        @JvmStatic
        fun cancelWork(runtime: WorkRuntime, id: String) {
            val workDatabase: WorkDatabase = runtime.workDatabase
            val workSpecs = workDatabase.x()
            val dependencies = workDatabase.s()
            val ids = arrayListOf(id)
            // Walks the requested work and every work depending on it, directly or transitively.
            // Succeeded and failed work is not updated, but its dependents are still visited.
            while (!ids.isEmpty()) {
                val currentId = ListUtils.pop(ids) as String
                val state = workSpecs.getState(currentId)
                if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                    (DbTransactions.execute(workSpecs.database, false, true, DaoAction(currentId, 15)) as Number).toInt()
                }
                ids.addAll(dependencies.getDependentIds(currentId) as Collection<String>)
            }
            val processor = runtime.processor
            // Only the requested id is cancelled in the processor and the schedulers; dependents
            // change only through the database action above.
            val worker = synchronized(processor.lock) {
                WorkLogger.get().debug(WorkProcessor.TAG, "Processor cancelling $id")
                processor.cancelledIds.add(id)
                processor.removeWorker(id)
            }
            WorkProcessor.interrupt(id, worker, 1)
            for (scheduler in runtime.schedulers as List<WorkScheduler>) {
                scheduler.cancel(id)
            }
        }

        // Compares after stripping one pair of parentheses that wraps the whole expression.
        fun equalsIgnoringParentheses(current: String, other: String?): Boolean {
            if (current == other) {
                return true
            }
            if (current.length != 0) {
                var depth = 0
                for (i in 0 until current.length) {
                    val c = current[i]
                    if (i == 0 && c != '(') {
                        return false
                    }
                    if (c == '(') {
                        depth++
                    } else if (c == ')') {
                        depth--
                        if (depth == 0 && i != current.length - 1) {
                            return false
                        }
                    }
                }
                if (depth == 0) {
                    // Only the inner text is trimmed, not other. "( a+b )" equals "a+b" but not "
                    // a+b". Unbalanced input such as "((a)" ends with depth 1 and is rejected.
                    return current.substring(1, current.length - 1).trim() == other
                }
                return false
            }
            return false
        }

        fun joinToIndentedBlock(collection: Collection<*>): String {
            if (!collection.isEmpty()) {
                // ["a", "b"] is joined as "\na,\nb\n", indented, then closed with "},". An empty
                // collection gives " }" without a comma.
                return TextIndent.indent(collection.joinToString(",\n", "\n", "\n")) + "},"
            }
            return " }"
        }
    }






    abstract fun onError(error: Throwable)

    abstract fun onSettings(settings: ComposeSettings)

    abstract fun decodeBuffer(source: ImageSource, byteBuffer: ByteBuffer): ImageResult?


    fun decode(data: ImageSource): ImageResult? {
        val byteBuffer = data.buffer
        // The buffer must start at position 0 and be backed by an accessible array with offset 0,
        // so index 0 of that array is the start of the data.
        ArgumentChecks.check(
            byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        return decodeBuffer(data, byteBuffer)
// (import of the moved members)
import androidx.compose.ui.node.LayoutNode
