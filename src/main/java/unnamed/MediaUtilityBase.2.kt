// library members of MediaUtilityBase's companion that no app code calls; not compiled.
// (They share MediaUtilityBase's name: gRPC service-config and load-balancer parsing (and the class's abstract gRPC createTransport, which only the library's SchemeRoutingTransportFactory implements), Compose color/matrix/duration and
// coroutine helpers, kotlin.time duration parsing, ads response parsing, CameraX device quirks and error codes, the
// AppCompat/Material attribute helpers, auth-session and trusted-package lookups).

        @JvmField
        val defaultState: SharedState = SharedState(0)

        @JvmField
        val scheduler: Scheduler = Scheduler(15)

        /**
         * Builds the set of gRPC status codes listed under key, or returns null when the key has
         * no list. Numeric entries arrive as Double and must be integral and map back to the same
         * code value, so 14.0 passes while 2.5 fails the integral check. String entries must be
         * exact Status.Code enum names, and any other element type throws VerifyException. The
         * returned set is unmodifiable, and duplicate entries collapse into one.
         */
        @JvmStatic
        fun getStatusCodeSet(key: String, map: Map<String, *>): Set<Status.Code>? {
            val list = CommonUtils.getList(key, map) ?: return null
            val set = EnumSet.noneOf(Status.Code::class.java)
            for (o in list) {
                val code: Status.Code
                if (o is Double) {
                    val intValue = o.toInt()
                    VerifyUtils.verify(o, "Status code %s is not integral", intValue.toDouble() == o)
                    code = GrpcStatus.fromCodeValue(intValue).code
                    VerifyUtils.verify(o, "Status code %s is not valid", code.value() == o.toInt())
                } else {
                    if (o !is String) {
                        throw VerifyException(
                            "Can not convert status code " + o +
                                    " to Status.Code, because its type is " + o!!.javaClass
                        )
                    }
                    code = try {
                        Status.Code.valueOf(o)
                    } catch (e: IllegalArgumentException) {
                        throw VerifyException(StringConcat.surround(o, "Status code ", " is not valid"), e)
                    }
                }
                set.add(code)
            }
            return Collections.unmodifiableSet(set)
        }

        @JvmStatic
        fun getLoadBalancingConfigs(map: Map<String, *>): List<Any?> {
            // An explicit loadBalancingConfig list takes precedence, and loadBalancingPolicy is
            // read only when that list is absent or empty.
            val list = ArrayList<Any?>()
            if (map.containsKey("loadBalancingConfig")) {
                val configs = CommonUtils.getList("loadBalancingConfig", map)
                if (configs != null) {
                    CommonUtils.checkObjectList(configs)
                }
                list.addAll(configs!!)
            }
            if (list.isEmpty()) {
                val policy = CommonUtils.getString(map, "loadBalancingPolicy")
                if (policy != null) {
                    // The single policy name becomes a one-entry map with an empty config,
                    // lowercased with Locale.ROOT so the result does not depend on the device
                    // locale; for example, "ROUND_ROBIN" gives {"round_robin": {}}.
                    list.add(Collections.singletonMap(policy.lowercase(Locale.ROOT), Collections.EMPTY_MAP))
                }
            }
            return Collections.unmodifiableList(list)
        }

        /**
         * Resolves the android:tint attribute, always read at TypedArray index 1. It returns null
         * when the attribute is missing from the XML or when inflating a color-state-list resource
         * fails.
         */
        @JvmStatic
        fun getTintColorStateList(array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList? {
            if (hasAttribute(parser, "tint")) {
                val value = TypedValue()
                array.getValue(1, value)
                val type = value.type
                // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme attribute reference that getValue
                // could not resolve into a concrete value, so it cannot be turned into a color.
                if (type == 2) {
                    throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
                }
                // Types 28 to 31 are the TypedValue color-int range, covering the ARGB8, RGB8,
                // ARGB4 and RGB4 forms. A literal color becomes a single-color state list, so no
                // resource lookup is needed.
                if (type in 28..31) {
                    return ColorStateList.valueOf(value.data)
                }
                val resources = array.resources
                val resourceId = array.getResourceId(1, 0)
                return try {
                    // Any other value is treated as a resource id and parsed as color-state-list
                    // XML with the given theme. Exceptions are logged and swallowed, so callers
                    // see null.
                    ColorListInflater.createFromXml(resources, resources.getXml(resourceId), theme)
                } catch (e: Exception) {
                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                    null
                }
            }
            return null
        }

        /**
         * Works like getTintColorStateList, but the attribute name and index are passed in and the
         * result is never null. A missing attribute, a failed inflation and a null inflation
         * result all fall back to a ComplexColor holding color 0.
         */
        @JvmStatic
        fun getNamedComplexColor(
            array: TypedArray,
            parser: XmlPullParser,
            theme: Resources.Theme?,
            name: String,
            index: Int
        ): ComplexColor {
            if (hasAttribute(parser, name)) {
                val value = TypedValue()
                array.getValue(index, value)
                val type = value.type
                if (type in 28..31) {
                    return ComplexColor(null, null, value.data, 5)
                }
                val resources = array.resources
                val resourceId = array.getResourceId(index, 0)
                val color = try {
                    ComplexColor.inflate(resources, resourceId, theme)
                } catch (e: Exception) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                    null
                }
                if (color != null) {
                    return color
                }
            }
            return ComplexColor(null, null, 0, 5)
        }

        /**
         * Starts at the owner's layout node and keeps replacing it with node.u().i until that
         * chain yields null. It then returns the coordinates of that last node's CoordinatorNode,
         * and the casts and !! throw if the shape differs.
         */
        @JvmStatic
        fun findRootCoordinates(coordinates: LayoutCoords): LayoutCoords {
            var node = coordinates.owner.layoutNode
            while (node.u()?.i != null) {
                node = node.u()!!.i!!
            }
            return (node.G.e as CoordinatorNode).getCoordinates()!!
        }

        @JvmStatic
        fun hasAttribute(parser: XmlPullParser, name: String): Boolean {
            // Only attributes in the Android resource namespace count, so an attribute with the
            // same name in the app namespace returns false.
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
        }

        /**
         * Accepts 0 <= fromIndex <= toIndex <= size. A range outside 0..size is reported first
         * through IndexErrors.outOfBounds, for example from=-1. An inverted but in-bounds range,
         * such as from=3, to=2, size=5, goes to throwIllegalArgument instead.
         */
        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                ExceptionHelper.throwIllegalArgument(IndexMessages.pair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
                return
            }
            IndexErrors.outOfBounds(size, IndexMessages.triple(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "))
        }

        /**
         * Applies the same checks and order as checkFromToIndex, but the messages call the bounds
         * startIndex and endIndex.
         */
        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                ExceptionHelper.throwIllegalArgument(IndexMessages.pair(fromIndex, toIndex, "startIndex: ", " > endIndex: "))
                return
            }
            IndexErrors.outOfBounds(size, IndexMessages.triple(fromIndex, toIndex, "startIndex: ", ", endIndex: ", ", size: "))
        }

        /**
         * Builds a chromatic adaptation matrix from sourceXyz, a column-major 3x3 adaptation
         * matrix. Both white points go into that matrix's space, each channel is scaled by the
         * destination/source ratio, and the result is inverse(M) times diag(scale) times M.
         */
        @JvmStatic
        fun computeTransform(sourceXyz: FloatArray, sourceWhite: FloatArray, destWhite: FloatArray): FloatArray {
            // multiplyMatrixVector overwrites its vector, so sourceWhite and destWhite are changed
            // in place for the caller as well.
            multiplyMatrixVector(sourceXyz, sourceWhite)
            multiplyMatrixVector(sourceXyz, destWhite)
            val scale = floatArrayOf(
                destWhite[0] / sourceWhite[0],
                destWhite[1] / sourceWhite[1],
                destWhite[2] / sourceWhite[2]
            )
            val inverse = invertMatrix3x3(sourceXyz)
            val scale0 = scale[0]
            val scale1 = scale[1]
            val scale2 = scale[2]
            // In column-major order, index i lies in row i % 3, so every entry of row r is
            // multiplied by scale[r]. This is diag(scale) times sourceXyz without building the
            // diagonal matrix.
            val scaledSourceXyz = floatArrayOf(
                sourceXyz[0] * scale0, sourceXyz[1] * scale1, sourceXyz[2] * scale2,
                sourceXyz[3] * scale0, sourceXyz[4] * scale1, sourceXyz[5] * scale2,
                scale0 * sourceXyz[6], scale1 * sourceXyz[7], scale2 * sourceXyz[8]
            )
            return multiplyMatrices3x3(inverse, scaledSourceXyz)
        }

        /**
         * Multiplies two column-major 3x3 matrices, s times s2. If either array has fewer than 9
         * entries, an all-zero matrix is returned and no exception is thrown.
         */
        @JvmStatic
        fun multiplyMatrices3x3(s: FloatArray, s2: FloatArray): FloatArray {
            val multiply = FloatArray(9)
            if (s.size < 9 || s2.size < 9) {
                return multiply
            }
            multiply[0] = s[0] * s2[0] + s[3] * s2[1] + s[6] * s2[2]
            multiply[1] = s[1] * s2[0] + s[4] * s2[1] + s[7] * s2[2]
            multiply[2] = s[2] * s2[0] + s[5] * s2[1] + s[8] * s2[2]
            multiply[3] = s[0] * s2[3] + s[3] * s2[4] + s[6] * s2[5]
            multiply[4] = s[1] * s2[3] + s[4] * s2[4] + s[7] * s2[5]
            multiply[5] = s[2] * s2[3] + s[5] * s2[4] + s[8] * s2[5]
            multiply[6] = s[0] * s2[6] + s[3] * s2[7] + s[6] * s2[8]
            multiply[7] = s[1] * s2[6] + s[4] * s2[7] + s[7] * s2[8]
            multiply[8] = s[2] * s2[6] + s[5] * s2[7] + s[8] * s2[8]
            return multiply
        }

        @JvmStatic
        fun multiplyMatrixVector(matrix: FloatArray, vector: FloatArray): FloatArray {
            if (matrix.size >= 9 && vector.size >= 3) {
                val result0 = matrix[0] * vector[0] + matrix[3] * vector[1] + matrix[6] * vector[2]
                val result1 = matrix[1] * vector[0] + matrix[4] * vector[1] + matrix[7] * vector[2]
                val result2 = matrix[2] * vector[0] + matrix[5] * vector[1] + matrix[8] * vector[2]
                vector[0] = result0
                vector[1] = result1
                vector[2] = result2
            }
            return vector
        }

        @JvmStatic
        fun createTransitionPair(from: ColorSpaceBase, to: ColorSpaceBase): ColorConverter {
            // Returns an identity converter when both arguments are the same instance. Only when
            // both spaces pass the same equalsModel check does it use the RGB-specific converter;
            // any other pair gets the generic ColorConverter.
            return when {
                from === to -> IdentityColorConverter(from, to, 1)
                !ColorModelExt.equalsModel(from.model, 12884901888L) || !ColorModelExt.equalsModel(to.model, 12884901888L) ->
                    ColorConverter(from, to, 0)
                else -> RgbColorConverter(from as RgbSpace, to as RgbSpace)
            }
        }

        /**
         * Leaves a space unchanged when it fails the equalsModel check or when its white point is
         * within 0.001 of SharedHelpers.referenceWhitePoint. Otherwise it returns a copy
         * re-targeted to that white point through a Bradford adaptation.
         */
        @JvmStatic
        fun convertToSrgb(lab: ColorSpaceBase): ColorSpaceBase {
            val sRgb = SharedHelpers.referenceWhitePoint
            if (!ColorModelExt.equalsModel(lab.model, 12884901888L)) {
                return lab
            }
            val labToConvert = lab as RgbSpace
            val ret = labToConvert.whitePoint

            return if (pointsEqual(ret, sRgb)) {
                labToConvert
            } else {
                val destXyz = sRgb.toXyz()
                val transform = computeTransform(ChromaticAdaptation.bradford.matrix, ret.toXyz(), destXyz)
                return RgbSpace(
                    labToConvert.name,
                    labToConvert.primaries,
                    sRgb,
                    multiplyMatrices3x3(transform, labToConvert.transform),
                    labToConvert.oetf,
                    labToConvert.eotf,
                    labToConvert.min,
                    labToConvert.max,
                    labToConvert.transferParameters,
                    -1
                )
            }
        }

        @JvmStatic
        fun createSpec(value: Int): ValueSpec {
            return IntValueSpec(value)
        }

        /**
         * Without a theme, attributes are read from the plain resources, so theme references stay
         * unresolved. With a theme, they are styled with no default attribute or default style.
         */
        @JvmStatic
        fun obtainAttributes(resources: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray {
            if (theme == null) {
                return resources.obtainAttributes(set, attrs)
            }
            return theme.obtainStyledAttributes(set, attrs, 0, 0)
        }

        // Parses the decimal digits in [from, to); larger ranges are split and joined with a power of ten.
        @JvmStatic
        fun parseBigInteger(chars: CharSequence, from: Int, to: Int, powersOfTen: Map<Int, BigInteger>): BigInteger? {
            val length = to - from
            if (length <= 400) {
                // Sizes the word buffer from the digit count as (length * 3402 >>> 10) + 1; for
                // 400 digits, 400 * 3402 >>> 10 is 1328, giving a size of 1329.
                val buffer = BigIntBuffer((length * 3402L ushr 10) + 1L)
                val size = buffer.size
                val words = buffer.words as IntArray
                // The first length % 8 digits are parsed alone, so every later step consumes
                // exactly eight digits. For 20 digits, 4 are parsed here and two 8-digit chunks
                // follow.
                var position = (length and 7) + from
                val head = SharedHelpers.parseDigits(chars, from, position)
                // A negative result from the digit parsers marks a non-digit. Parsing continues
                // through the rest of the input, and the error is raised once at the end.
                var valid = head >= 0
                if (head != 0) {
                    // Adds the head value into the lowest word and carries upward. firstIndex
                    // records the highest word in use, so later multiplications can skip the zero
                    // words above it.
                    var carry = head.toLong() and 0xffffffffL
                    var index = size - 1
                    while (carry != 0L) {
                        val sum = (words[index].toLong() and 0xffffffffL) + carry
                        words[index] = sum.toInt()
                        carry = sum ushr 32
                        index--
                    }
                    buffer.firstIndex = Math.min(buffer.firstIndex, index + 1)
                }
                while (position < to) {
                    val chunk = SharedHelpers.parseEightDigits(position, chars)
                    valid = valid and (chunk >= 0)
                    var carry = chunk.toLong()
                    var index = size - 1
                    while (index >= buffer.firstIndex) {
                        // Each chunk step computes value * 10^8 + chunk one 32-bit word at a time,
                        // from the lowest word upward. Words are masked to unsigned values, and
                        // the high half of each product carries into the next word.
                        val product = 100000000L * (words[index].toLong() and 0xffffffffL) + carry
                        words[index] = product.toInt()
                        carry = product ushr 32
                        index--
                    }
                    // A carry left over after the top used word grows the number by one word, and
                    // firstIndex moves up to include it.
                    if (carry != 0L) {
                        words[index] = carry.toInt()
                        buffer.firstIndex = index
                    }
                    position += 8
                }
                if (valid) {
                    // Copies the words big-endian into bytes, most significant word first, which
                    // is the two's-complement byte order that the BigInteger constructor reads.
                    val bytes = ByteArray(words.size shl 2)
                    val intBuffer = ByteBuffer.wrap(bytes).asIntBuffer()
                    for (wordIndex in words.indices) {
                        intBuffer.put(wordIndex, words[wordIndex])
                    }
                    return BigInteger(bytes)
                }
                ExceptionHelper.throwNumberFormat("illegal syntax")
                return null
            }
            // For more than 400 digits, the split leaves a right part whose length is rounded up
            // to a multiple of 16. For [0, 1000) the midpoint is 500, so the right part is (500 +
            // 15) >> 4 << 4 = 512 digits and mid = 488. The result is low + high *
            // powersOfTen[512], so that map must hold every right-part length that occurs.
            val mid = to - ((to - ((from + to) ushr 1) + 15) shr 4 shl 4)
            val high = parseBigInteger(chars, from, mid, powersOfTen)
            return parseBigInteger(chars, mid, to, powersOfTen)!!.add(BigMath.multiply(high, powersOfTen[to - mid]))
        }

        // Parses a long, clamping over-long digit strings to Long.MIN_VALUE / Long.MAX_VALUE.
        @JvmStatic
        fun parseLongClamped(value: String): Long {
            val length = value.length
            // A single leading sign is skipped before counting, and leading zeros are then skipped
            // too, so only significant digits are counted.
            var index = if (length > 0 && StringExt.containsChar("+-", value[0])) 1 else 0
            if (length - index > 16) {
                var digitsStart = index
                var allDigits = true
                while (index < length) {
                    val ch = value[index]
                    if (ch == '0') {
                        if (digitsStart == index) {
                            digitsStart++
                        }
                    } else if ('1' > ch || ch >= ':') {
                        allDigits = false
                        break
                    }
                    index++
                }
                // More than 16 significant digits clamps by sign without parsing; for example,
                // "-00012345678901234567" has 17 significant digits and returns Long.MIN_VALUE.
                if (allDigits && length - digitsStart > 16) {
                    return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            // A leading '+' followed by a digit is removed before toLong; any other input,
            // including "+" alone, is passed to toLong as it is.
            if (StringMatch.startsWith(value, "+", false) && length > 1) {
                val ch = value[1]
                if ('0' <= ch && ch < ':') {
                    return StringExt.dropChars(1, value).toLong()
                }
            }
            return value.toLong()
        }

        /**
         * Picks the first config whose policy name has a registered provider. Names skipped before
         * it are logged at FINEST. If no provider is found, the result carries an error status
         * listing every unavailable name.
         */
        @JvmStatic
        fun selectLbPolicy(configs: List<PolicyConfig>, registry: PolicyRegistry): ParsedConfigResult {
            val unavailable = ArrayList<String>()
            for (config in configs) {
                val policyName = config.policyName
                val provider = registry.getProvider(policyName)
                if (provider == null) {
                    unavailable.add(policyName)
                    continue
                }
                if (!unavailable.isEmpty()) {
                    Logger.getLogger(MediaUtilityBase::class.java.name)
                        .log(Level.FINEST, "{0} specified by Service Config are not available", unavailable)
                }
                val result = provider.parseLoadBalancingPolicyConfig(config.rawConfigValue)
                // An error from parsing the chosen provider's config is returned directly and does
                // not fall through to the next config.
                if (result.error != null) {
                    return result
                }
                val selection = PolicySelection(provider, result.config)
                return ParsedConfigResult(selection)
            }
            val status = GrpcStatus.errorStatus.withDescription("None of $unavailable specified by Service Config are available.")
            return ParsedConfigResult(status)
        }

        /**
         * Moves the int into the high 32 bits after sign extension, so 1 gives 4294967296 and -1
         * gives -4294967296.
         */
        @JvmStatic
        fun shiftToHighBits(value: Int): Long {
            return value.toLong() shl 32
        }

        @JvmStatic
        fun runInScope(block: SuspendBlock, continuation: CoroutineContinuation): Any? {
            val scope = BlockScope(continuation.context, continuation, 1)
            return CoroutineStarter.startUndispatched(scope, true, scope, block)
        }

        @JvmStatic
        fun createRootJob(): JobHandle {
            return JobHandle(null)
        }

        /**
         * Converts to nanoseconds first and keeps them when the rounded value lies within
         * ±4611686018426999999. Otherwise it rounds again at millisecond precision and goes
         * through durationFromMillis. NaN input throws IllegalArgumentException.
         */
        @JvmStatic
        fun durationOfDouble(value: Double, unit: DurationUnit): Long {
            val nanos = DurationConversions.convert(value, unit, DurationUnit.NANOSECONDS)
            if (!nanos.isNaN()) {
                val rounded = MathExt.roundToLong(nanos)
                if (-4611686018426999999L <= rounded && rounded < 4611686018427000000L) {
                    return encodeNanos(rounded)
                }
                return durationFromMillis(MathExt.roundToLong(DurationConversions.convert(value, unit, DurationUnit.MILLISECONDS)))
            }
            ExceptionHelper.throwIllegalArgument("Duration value cannot be NaN.")
            return 0L
        }

        /**
         * Reads ad_json and picks the ad mid. The first top-level ad's mid is used unless it is
         * null, there is exactly one slot, and that slot's first ad has a non-blank mid. Missing
         * objects along either path just leave null.
         */
        @JvmStatic
        fun parseAdResponse(response: JsonObj, adContext: AdContext): ads_mobile_sdk.af1 {
            val adJson = response.element("ad_json")?.asObject()
            val slots = if (adJson != null) ads_mobile_sdk.su1.e(adJson, "slots") else null
            val firstSlot = if (slots != null) ads_mobile_sdk.su1.a(slots, 0) else null
            val slotAds = if (firstSlot != null) ads_mobile_sdk.su1.e(firstSlot, "ads") else null
            val topLevelAds = ads_mobile_sdk.su1.e(adJson, "ads")
            val firstTopLevelAd = if (topLevelAds != null) ads_mobile_sdk.su1.a(topLevelAds, 0) else null
            val topLevelMid = if (firstTopLevelAd != null) ads_mobile_sdk.su1.a(firstTopLevelAd, "ad_mid", "") else null
            val hasSingleSlot = slots != null && slots.elements.size == 1
            val firstSlotAd = if (slotAds != null) ads_mobile_sdk.su1.a(slotAds, 0) else null
            val slotMid = if (firstSlotAd != null) ads_mobile_sdk.su1.a(firstSlotAd, "ad_mid", "") else null
            val hasSlotMid = slotMid != null && !StringExt.isBlank(slotMid)
            val adMid = if (topLevelMid == null && hasSingleSlot && hasSlotMid) slotMid else topLevelMid
            return ads_mobile_sdk.af1(
                response.element("ad_html")?.asString(),
                adContext,
                response.element("ad_base_url")?.asString(),
                adJson,
                adMid,
                hasSlotMid
            )
        }

        /**
         * Units up to SECONDS convert straight to nanoseconds, because even Int.MAX_VALUE seconds
         * is about 2.1e18 ns, below the 4.6e18 limit. Larger units go through durationOfLong's
         * range check.
         */
        @JvmStatic
        fun durationOfInt(value: Int, unit: DurationUnit): Long {
            if (unit <= DurationUnit.SECONDS) {
                return encodeNanos(DurationUnit.NANOSECONDS.toTimeUnit().convert(value.toLong(), unit.toTimeUnit()))
            }
            return durationOfLong(value.toLong(), unit)
        }

        // Parses an ISO-8601 duration such as "PT1H30M" or "-P2DT3.5S".
        @JvmStatic
        fun parseIsoDuration(value: String): Long {
            val length = value.length
            if (length == 0) {
                ExceptionHelper.throwIllegalArgument("The string is empty")
                return 0L
            }
            val first = value[0]
            val start = if (first != '+' && first != '-') 0 else 1
            val negative = start > 0 && value.length > 0 && CharExt.equalsChar(value[0], '-', false)
            if (length <= start) {
                ExceptionHelper.throwIllegalArgument("No components")
                return 0L
            }
            if (value[start] != 'P') {
                DurationErrors.invalidFormat()
                return 0L
            }
            var index = start + 1
            if (index == length) {
                DurationErrors.invalidFormat()
                return 0L
            }
            var previousUnit: DurationUnit? = null
            var result = 0L
            var inTimePart = false
            while (index < length) {
                if (value[index] == 'T') {
                    // T may appear only once and must be followed by something, so "PT" alone and
                    // "P1DTT1H" are rejected.
                    if (!inTimePart && ++index != length) {
                        inTimePart = true
                        continue
                    }
                    DurationErrors.invalidFormat()
                    return 0L
                }
                var end = index
                while (end < value.length) {
                    val ch = value[end]
                    // A component runs while the characters are digits, '+', '-' or '.'. The first
                    // other character must be the unit letter, and reaching the end without one is
                    // reported as a missing unit.
                    if (('0' > ch || ch >= ':') && !StringExt.containsChar("+-.", ch)) {
                        break
                    }
                    end++
                }
                val component = value.substring(index, end)
                if (component.length == 0) {
                    DurationErrors.invalidFormat()
                    return 0L
                }
                index += component.length
                if (index < 0 || index >= value.length) {
                    ExceptionHelper.throwIllegalArgument("Missing unit for value " + component)
                    return 0L
                }
                val unitChar = value[index]
                index++
                val unit: DurationUnit
                // Before T only days are accepted. After T only H, M and S are accepted, so weeks,
                // months and years are rejected.
                if (!inTimePart) {
                    if (unitChar != 'D') {
                        ExceptionHelper.throwIllegalArgument(CharConcat.concat("Invalid or unsupported duration ISO non-time unit: ", unitChar))
                        return 0L
                    }
                    unit = DurationUnit.DAYS
                } else if (unitChar == 'H') {
                    unit = DurationUnit.HOURS
                } else if (unitChar == 'M') {
                    unit = DurationUnit.MINUTES
                } else if (unitChar == 'S') {
                    unit = DurationUnit.SECONDS
                } else {
                    ExceptionHelper.throwIllegalArgument(CharConcat.concat("Invalid duration ISO time unit: ", unitChar))
                    return 0L
                }
                // Units must strictly decrease, so a repeated unit or a smaller-before-larger pair
                // such as "PT5M1H" throws.
                if (previousUnit != null && previousUnit <= unit) {
                    ExceptionHelper.throwIllegalArgument("Unexpected order of duration components")
                    return 0L
                }
                val dotIndex = StringExt.indexOfChar(component, '.', 0, 6)
                // A fraction is accepted only on seconds and only after at least one digit. The
                // whole part is parsed as a long and the fraction as a double. For other units, a
                // component with a dot reaches parseLongClamped, whose toLong rejects it.
                result = if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    DurationMath.plus(
                        DurationMath.plus(result, durationOfLong(parseLongClamped(component.substring(0, dotIndex)), unit)),
                        durationOfDouble(component.substring(dotIndex).toDouble(), unit)
                    )
                } else {
                    DurationMath.plus(result, durationOfLong(parseLongClamped(component), unit))
                }
                previousUnit = unit
            }
            return if (negative) DurationMath.negate(result) else result
        }

        /**
         * maxInUnit is the nanosecond limit expressed in the given unit, truncated by TimeUnit;
         * for SECONDS that is 4611686018. Larger values are stored as milliseconds clamped to
         * ±4611686018427387903, so 10^10 seconds becomes 10^13 ms.
         */
        @JvmStatic
        fun durationOfLong(value: Long, unit: DurationUnit): Long {
            val maxInUnit = unit.toTimeUnit().convert(4611686018426999999L, DurationUnit.NANOSECONDS.toTimeUnit())
            if (-maxInUnit <= value && value <= maxInUnit) {
                return encodeNanos(DurationUnit.NANOSECONDS.toTimeUnit().convert(value, unit.toTimeUnit()))
            }
            return encodeMillis(
                RangeExt.coerceIn(
                    DurationUnit.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit()),
                    -4611686018427387903L,
                    4611686018427387903L
                )
            )
        }

        @JvmStatic
        fun unwrapLoadBalancingConfigs(list: List<Map<String, *>>?): List<PolicyConfig>? {
            if (list == null) {
                return null
            }
            val result = ArrayList<PolicyConfig>()
            for (map in list) {
                // Each entry must be a one-key map from policy name to its config. Any other size
                // throws, and the whole list is rejected.
                if (map.size != 1) {
                    throw RuntimeException(
                        "There are " + map.size +
                                " fields in a LoadBalancingConfig object. Exactly one is expected. Config=" + map
                    )
                }
                val key = map.entries.iterator().next().key
                result.add(PolicyConfig(key, CommonUtils.getObject(key, map)))
            }
            return Collections.unmodifiableList(result)
        }

        /**
         * For each anchor, finds its group and, if that group has at least one slot, looks at the
         * first slot. Only a ScopeRecord found there gets the new owner, and other slot values are
         * left alone.
         */
        @JvmStatic
        fun updateAnchorOwners(table: GroupTable, anchors: List<GroupAnchor>, owner: ScopeOwner) {
            if (!anchors.isEmpty()) {
                val size = anchors.size
                for (index in 0 until size) {
                    val group = table.anchorIndex(anchors[index])
                    val slotStart = table.slotStartIndex(table.groupAddress(group), table.groups)
                    val groups = table.groups
                    val slot = if (slotStart < table.slotEndIndex(table.groupAddress(group + 1), groups)) {
                        table.slots[table.slotAddress(slotStart)]
                    } else {
                        SlotMarkers.empty
                    }
                    val record = slot as? ScopeRecord
                    if (record != null) {
                        record.owner = owner
                    }
                }
            }
        }

        /**
         * Inverts a column-major 3x3 matrix with cofactors divided by the determinant. A singular
         * matrix gives det = 0, and float division then yields infinite or NaN entries without
         * throwing.
         */
        @JvmStatic
        fun invertMatrix3x3(source: FloatArray): FloatArray {
            val a = source[0]
            val b = source[3]
            val c = source[6]
            val d = source[1]
            val e = source[4]
            val f = source[7]
            val g = source[2]
            val h = source[5]
            val i = source[8]
            val det = a * (e * i - f * h) + b * (f * g - d * i) + c * (d * h - e * g)
            val inv = FloatArray(source.size)
            inv[0] = (e * i - f * h) / det
            inv[1] = (f * g - d * i) / det
            inv[2] = (d * h - e * g) / det
            inv[3] = (c * h - b * i) / det
            inv[4] = (a * i - c * g) / det
            inv[5] = (b * g - a * h) / det
            inv[6] = (b * f - c * e) / det
            inv[7] = (c * d - a * f) / det
            inv[8] = (a * e - b * d) / det
            return inv
        }

        // Durations are stored shifted left by one; a set low bit marks a millisecond value.
        @JvmStatic
        fun encodeMillis(value: Long): Long {
            // For example, 5 ms is encoded as 11.
            return (value shl 1) + 1L
        }

        /**
         * Milliseconds that fit the nanosecond range after multiplying by 1,000,000 are stored as
         * nanoseconds; any others are clamped and stored as milliseconds.
         */
        @JvmStatic
        fun durationFromMillis(value: Long): Long {
            if (-4611686018426L <= value && value < 4611686018427L) {
                return encodeNanos(value * 1000000L)
            }
            return encodeMillis(RangeExt.coerceIn(value, -4611686018427387903L, 4611686018427387903L))
        }

        @JvmStatic
        fun encodeNanos(value: Long): Long {
            // For example, 5 ns is encoded as 10.
            return value shl 1
        }

        @JvmStatic
        suspend fun emitAllFromChannel(sink: FlowSink, channel: ReceiveSource, consume: Boolean) {
            // A ThrowingSink reports its stored error before the channel is read.
            if (sink is ThrowingSink) {
                throw sink.error
            }
            var failure: Throwable? = null
            try {
                val iterator = channel.iterator()
                while (iterator.hasNext()) {
                    sink.emit(iterator.next())
                }
            } catch (e: Throwable) {
                failure = e
                throw e
            } finally {
                // When consume is true, the channel is cancelled on every exit. Normal completion
                // passes a null cause, a CancellationException is passed unchanged, and any other
                // failure is wrapped as the cause of a new CancellationException.
                if (consume) {
                    var cancellation: CancellationException? = null
                    if (failure != null) {
                        cancellation = failure as? CancellationException
                        if (cancellation == null) {
                            cancellation = CancellationException("Channel was consumed, consumer had failed")
                            cancellation.initCause(failure)
                        }
                    }
                    channel.cancel(cancellation)
                }
            }
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Compares the current thread with the thread of the main Looper.
            return Thread.currentThread() === Looper.getMainLooper().thread
        }

        /**
         * CameraAccessException reasons 1 to 5 map to distinct codes, and unknown reasons log a
         * warning and give 11. Other checks follow in order: IllegalArgumentException,
         * SecurityException, then on API 28 only a RuntimeException whose top frame is
         * _enableShutterSound. Anything else is logged and gives 11.
         */
        @JvmStatic
        fun getCameraErrorCode(e: Exception): Int {
            if (e is CameraAccessException) {
                return when (e.reason) {
                    1 -> 3
                    2 -> 6
                    3 -> 0
                    4 -> 1
                    5 -> 2
                    else -> {
                        Log.w("CXCP", "Unexpected CameraAccessException: $e")
                        11
                    }
                }
            }
            if (e is IllegalArgumentException) {
                return 7
            }
            if (e is SecurityException) {
                return 8
            }
            var isShutterSoundError = false
            if (Build.VERSION.SDK_INT == 28) {
                isShutterSoundError = if (e !is RuntimeException) {
                    false
                } else {
                    val stackTrace = e.stackTrace
                    CommonUtils.areEqual(
                        if (stackTrace.isEmpty()) null else stackTrace[0].methodName,
                        "_enableShutterSound"
                    )
                }
            }
            if (isShutterSoundError) {
                return 10
            }
            Log.w("CXCP", "Unexpected throwable: $e")
            return 11
        }

        /**
         * Returns the attribute id itself, not its resolved value, when the theme resolves it to a
         * resource. Otherwise it returns default.
         */
        @JvmStatic
        fun resolveAttrOrDefault(dat: Int, default: Int, context: Context): Int {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(dat, typedValue, true)
            return if (typedValue.resourceId != 0) dat else default
        }

        @JvmStatic
        fun isVivo1805(): Boolean {
            // Matches when either the manufacturer or the brand matches, and the model must also
            // match. All comparisons ignore case.
            return ("vivo".equals(Build.MANUFACTURER, ignoreCase = true)
                    || "vivo".equals(Build.BRAND, ignoreCase = true))
                    && "vivo 1805".equals(Build.MODEL, ignoreCase = true)
        }

        @JvmStatic
        fun isPositivoTwist2Pro(): Boolean {

            // Uses the same case-insensitive manufacturer-or-brand plus model match as isVivo1805.
            return ("positivo".equals(Build.MANUFACTURER, ignoreCase = true)
                    || "positivo".equals(Build.BRAND, ignoreCase = true))
                    && "twist 2 pro".equals(Build.MODEL, ignoreCase = true)
        }

        @JvmStatic
        fun isItelW6004(): Boolean {
            // Uses the same case-insensitive manufacturer-or-brand plus model match as isVivo1805.
            return ("itel".equals(Build.MANUFACTURER, ignoreCase = true)
                    || "itel".equals(Build.BRAND, ignoreCase = true))
                    && "itel w6004".equals(Build.MODEL, ignoreCase = true)
        }

        @JvmStatic
        fun isBluStudioX10(): Boolean {
            // Uses the same case-insensitive manufacturer-or-brand plus model match as isVivo1805.
            return ("blu".equals(Build.MANUFACTURER, ignoreCase = true)
                    || "blu".equals(Build.BRAND, ignoreCase = true))
                    && "studio x10".equals(Build.MODEL, ignoreCase = true)
        }

        @JvmStatic
        fun readAuthSession(): AuthCredential? {
            val resultIntent = AuthActivity.c
            if (resultIntent != null) {
                val token = resultIntent.getStringExtra("ACCESS_TOKEN")
                val secret = resultIntent.getStringExtra("ACCESS_SECRET")
                val uid = resultIntent.getStringExtra("UID")
                // A credential is built only when ACCESS_TOKEN, ACCESS_SECRET and UID are all
                // present and non-empty.
                if (token != null && "" != token && secret != null && "" != secret && uid != null && "" != uid) {
                    val key = resultIntent.getStringExtra("CONSUMER_KEY")
                    val refreshToken = resultIntent.getStringExtra("REFRESH_TOKEN")
                    val expiresAt = resultIntent.getLongExtra("EXPIRES_AT", -1L)

                    // EXPIRES_AT defaults to -1 when the extra is absent, and any negative value
                    // becomes a null expiry.
                    return AuthCredential(secret, if (expiresAt >= 0L) expiresAt else null, refreshToken, key, null)
                }
            }
            return null
        }

        @JvmStatic
        fun findTrustedPackageInfo(context: Context, intent: Intent): PackageInfo? {
            val packageManager = context.packageManager
            val activityInfos = packageManager.queryIntentActivities(intent, 0)
            // Proceeds only when exactly one activity answers the intent. Otherwise, or when the
            // package cannot be found, it returns null.
            if (1 == activityInfos.size) {
                val activityInfo = packageManager.resolveActivity(intent, 0)
                if (activityInfo != null) {
                    val packageInfo: PackageInfo
                    try {
                        // Flag 64 is PackageManager.GET_SIGNATURES, which fills
                        // packageInfo.signatures for the loop below.
                        packageInfo = packageManager.getPackageInfo(activityInfo.activityInfo.packageName, 64)
                    } catch (e: PackageManager.NameNotFoundException) {
                        return null
                    }
                    val signatures = packageInfo.signatures!!
                    // Returns the package as soon as any one of its signatures matches any entry
                    // of TrustedAppSignatures.signatures as a character string.
                    for (signature in signatures) {
                        for (trustedSignature in TrustedAppSignatures.signatures) {
                            if (CommonUtils.areEqual(trustedSignature, signature.toCharsString())) {
                                return packageInfo
                            }
                        }
                    }
                }
            }
            return null
        }
        @JvmStatic
        fun pointsEqual(first: WhitePointXy, second: WhitePointXy): Boolean {
            if (first === second) {
                return true
            }
            // Treats white points as equal when both coordinates differ by less than 0.001. This
            // lets convertToSrgb skip adaptation for points that differ only by rounding.
            return Math.abs(first.x - second.x) < 0.001f && Math.abs(first.y - second.y) < 0.001f
        }


    abstract fun createTransport(uri: URI, idleModeTimeout: TransportOptions): io.grpc.internal.a

