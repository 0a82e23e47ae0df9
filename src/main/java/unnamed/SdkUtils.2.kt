// library members of SdkUtils that no app code reaches; not compiled (they share SdkUtils's name: the ads
// SDK's id/query/varint/timeout helpers, datatransport's scheduler config supplier, media extractor byte-buffer sources,
// gRPC status marshaller, byte slicers). The class line read:
// class SdkUtils(@JvmField val variant: Int) : IntMapping, ByteReader, ByteSlicer, RangeCopier, MediaSourceInitializer,
//     ValueSupplier, TimeoutCaller, StatusMarshaller, SlotKey, SlicerFactory {

    override fun get(): Any? {
        val uq = SubtitleFactoryStub()
        // Three priorities get delay policies. DEFAULT gets 30000 and 86400000 ms, HIGHEST gets
        // 1000 and 86400000 ms, and VERY_LOW gets 86400000 ms for both plus the DEVICE_IDLE flag.
        val bgMap: MutableMap<Priority, DelayPolicy> = HashMap<Priority, DelayPolicy>().apply {
            put(
                Priority.DEFAULT,
                DelayPolicy(30000L, 86400000L, Collections.emptySet())
            )
            put(
                Priority.HIGHEST,
                DelayPolicy(1000L, 86400000L, Collections.emptySet())
            )
            put(
                Priority.VERY_LOW,
                DelayPolicy(
                    86400000L,
                    86400000L,
                    Collections.unmodifiableSet(
                        HashSet(Arrays.asList(*arrayOf<Flag>(Flag.DEVICE_IDLE)))
                    )
                )
            )
        }

        // The check compares the three keys above with every Priority value. If Priority has more
        // values, illegalState is called, and if that returns, null is given instead of a
        // DelayPolicies.
        if (bgMap.keys.size < Priority.values().size) {
            CoroutineUtils.illegalState("Not all priorities have been configured")
            return null
        }

        return DelayPolicies(uq, bgMap)
    }

    /**
     * The argument must be a ByteBuffer, or the cast throws ClassCastException. The buffer is
     * wrapped as the retriever's data source, so the media is read from memory, not from a file.
     */
    override fun retrieveMetadata(retriever: MediaMetadataRetriever, o: Any) {
        o as ByteBuffer
        with(o) {
            retriever.setDataSource(ByteBufferMediaSource(o))
        }
    }

    override fun identity(value: Int): Int = value

    /**
     * The status code's ASCII form is the wire form. fromBytes turns the same bytes back into a
     * status.
     */
    override fun toBytes(o: Any): ByteArray {
        o as RpcStatus
        return o.code.valueAscii()
    }

    @Throws(IOException::class)
    override fun extractTracks(extractor: MediaExtractor, o: Any) {
        o as ByteBuffer
        with(o) {
            extractor.setDataSource(ByteBufferMediaSource(o))
        }
    }

    override fun byteAt(da: ads_mobile_sdk.da4, index: Int): Byte {
        return da.a(index)
    }

    /**
     * The result is null, after invalidRange is reported, when start is negative, start is past
     * end, or end is past the array. Otherwise bytes [start, end) are copied. For example, 10
     * bytes with start 2 and end 5 give the 3 bytes at indexes 2, 3 and 4. start equal to end
     * gives an empty array, not null.
     */
    override fun slice(da: ads_mobile_sdk.da4, start: Int, end: Int): ads_mobile_sdk.da4? {
        val arr = da.a

        if (start < 0 || start > end || end > arr.size) {
            AppLog.invalidRange()
            return null
        }

        val result = if (start > end || end > arr.size) {
            AppLog.invalidRange()
            null
        } else {
            val length = end - start
            when (length) {
                0 -> ByteArray(0)
                else -> {
                    val copy = ByteArray(length)
                    System.arraycopy(
                        arr,
                        start,
                        copy,
                        0,
                        length
                    )
                    copy
                }
            }
        }
        return result?.let { ads_mobile_sdk.da4(it) }
    }

    override fun copy(): SlicerFactory {
        return SdkUtils(false)
    }

    override fun copyRange(start: Int, end: Int, bs: ByteArray): ByteArray {
        return Arrays.copyOfRange(
            bs,
            start,
            end + start
        )
    }

    /**
     * The single byte "0" returns the OK status at once, without the table lookup below.
     */
    override fun fromBytes(bs: ByteArray): Any? {
        if (bs.size == 1 && bs[0] == '0'.code.toByte()) {
            return RpcStatus.ok
        }

        // One byte gives its digit, and two bytes give the first digit times ten plus the last.
        // For example, "7" gives 7 and "14" gives 1*10+4 = 14. A non-digit byte or a longer input
        // gives the unknown status, with the raw text in its description.
        val index = when {
            bs.size == 1 -> 0
            bs.size == 2 -> {
                val codeChar = bs[0].toInt()
                if (codeChar !in '0'.code..'9'.code) {
                    return RpcStatus.unknown.withDescription("Unknown code " + String(bs, StatusCharsets.charset))
                }
                (codeChar - '0'.code) * 10
            }

            else -> {
                return RpcStatus.unknown.withDescription("Unknown code " + String(bs, StatusCharsets.charset))
            }
        } + (bs[bs.size - 1].toInt().takeIf { it in '0'.code..'9'.code }?.minus('0'.code)
            ?: return RpcStatus.unknown.withDescription("Unknown code " + String(bs, StatusCharsets.charset)))

        // A code that parses but lies past the end of byCode, as a two-digit value can, also gives
        // the unknown status.
        if (index < RpcStatus.byCode.size) {
            return RpcStatus.byCode[index]
        }
        return RpcStatus.unknown.withDescription("Unknown code " + String(bs, StatusCharsets.charset))
    }

    override fun toString(): String {
        // Variant 4 gives the fixed name. Every other variant falls back to the default toString.
        return when (variant) {
            4 -> "ReusedSlotId"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * A value already in the p31.g holder is returned without reading the setting again.
         * Otherwise the fixed 32-character constant is used when shouldUseDefaultId says so or
         * android_id is null or empty. Any other android_id is hashed by md5Hex. The result is
         * stored, then read back from the holder.
         */
        fun getHashedAndroidId(context: Context): String? {
            val cached = ads_mobile_sdk.p31.g.get() as String?
            if (cached != null) return cached

            val result = if (BitmapDecoder.shouldUseDefaultId()) {
                "B3EEABB8EE11C2BE770B684D95219ECB"
            } else {
                val androidId = Settings.Secure.getString(
                    context.contentResolver,
                    "android_id"
                )

                if (androidId.isNullOrEmpty()) "B3EEABB8EE11C2BE770B684D95219ECB"
                else md5Hex(androidId)
            }

            ads_mobile_sdk.p31.g.set(result)
            return ads_mobile_sdk.p31.g.get() as String?
        }

        fun fromMillis(l: Long): ads_mobile_sdk.za4 {
            return ads_mobile_sdk.za4.a(
                ads_mobile_sdk.y94(l)
            )
        }

        fun addMsQueryParam(uri: Uri, s: String): Uri {
            val uriString = uri.toString()

            // Searching "&adurl" first and then "?adurl=" finds the separator before adurl. The
            // text is split just after it, so "a?b=1&adurl=z" becomes "a?b=1&ms=S&adurl=z" and
            // everything from adurl on stays as it was. Here s is inserted as given, whereas
            // appendQueryParameter below encodes it and adds ms at the end.
            var insertionPoint = (StringSearch.indexOf(uriString, "&adurl", 0, false, 6))
            if (insertionPoint == -1) {
                insertionPoint = StringSearch.indexOf(uriString, "?adurl=", 0, false, 6)
            }

            if (insertionPoint != -1) {
                val part1 = uriString.substring(0, insertionPoint + 1)
                val part2 = uriString.substring(insertionPoint + 1)

                return Uri.parse(
                    StringBuilder().apply {
                        append(part1)
                        append("ms=$s&")
                        append(part2)
                    }.toString()
                )
            }

            return uri.buildUpon()
                .appendQueryParameter("ms", s)
                .build()
        }

        fun hasPermission(context: Context, permission: String): Boolean {
            return context.checkSelfPermission(permission) ==
                    PackageManager.PERMISSION_GRANTED
        }

        /**
         * Group 0, the whole match, is dropped. The first non-blank capture group of the first
         * match is returned. It is null when nothing matches, the pattern has no groups, or all
         * groups are blank.
         */
        fun findFirstGroup(regex: String, input: String): String? {
            return Pattern.compile(regex)
                .matcher(input)
                .let { m ->
                    RegexMatching.findFrom(m, 0, input)
                        ?.groupValues()
                        ?.takeIf { it.size >= 2 }
                        ?.drop(1)
                        ?.firstOrNull { !StringSearch.isBlank(it as CharSequence) } as String?
                }
        }

        /**
         * The result is null when p31.i has no match or group 1 took no part in the match.
         */
        fun firstMatch(pattern: String): String? =
            RegexFinder.find(ads_mobile_sdk.p31.i, pattern)
                ?.let { it.groups.group(1) }?.value

        @Throws(IOException::class)
        fun writeVarint(value: Long, wo: ads_mobile_sdk.wo, zigzag: Boolean) {
            // The payload mask and the sign-fill shift are derived at runtime from these constants.
            val maskTable = longArrayOf(
                2000490107L, 1476547902L, 1834034217L, 268849430L,
                1839467528L, 4368198174L, 449620248L, 1652701270L, 1629190168L
            )

            val mask = (((maskTable[0].inv() and maskTable[1]) or maskTable[2]) +
                    ((maskTable[0] and maskTable[3]) or maskTable[4]) -
                    maskTable[5] + maskTable[6]) xor (maskTable[7] % maskTable[8])

            val shiftCode = ObjectUtils.combine(1027101999, 1121861623, 2097482120, 23637094) xor 0x47a381c

            // Zigzag maps signed values to unsigned ones so that small negatives stay short. For
            // example, 0 gives 0, -1 gives 1, and 1 gives 2.
            var v = if (zigzag) (value shl 1) xor (value shr 63) else value
            var isFirst = true

            // isFirst makes a value of 0 still write one byte.
            while (v != 0L || isFirst) {
                var byteVal = (v and mask).toInt()
                // The unsigned shift lets a value with the top bit set reach 0 and end the loop. A
                // signed shift would keep refilling ones.
                v = v ushr 7

                val hasNext = v != 0L
                // 0x80 on a byte means more bytes follow. The last byte written lacks it.
                if (hasNext) byteVal = ((byteVal or 0x80) shl shiftCode) shr shiftCode

                (wo.a as ByteArrayOutputStream).write(byteVal.toByte().toInt())
                isFirst = false
            }
        }

        fun md5Hex(input: String): String? {
            // A NoSuchAlgorithmException is swallowed and the digest tried once more. After two
            // failures the result is null.
            repeat(2) {
                try {
                    // signum 1 makes BigInteger read the digest as positive, and %032X pads with
                    // leading zeros. The result is always 32 uppercase hex digits.
                    return String.format(
                        Locale.US,
                        "%032X",
                        BigInteger(
                            1,
                            MessageDigest.getInstance("MD5")
                                .apply { update(input.toByteArray(BufferConfig.charset)) }
                                .digest()
                        )
                    )
                } catch (ignored: NoSuchAlgorithmException) {
                }
            }
            return null
        }

        fun createLinePath(f: Float, f2: Float, f3: Float, f4: Float): Path = Path().apply {
            moveTo(f, f2)
            lineTo(f3, f4)
        }
    }

    /**
     * A finished block is wrapped in q11. On TimeoutCancellationException an r11 failure is built,
     * the reporter's m flag is cleared, and the exception is reported. That failure is returned
     * rather than thrown. Other exceptions pass through.
     */
    suspend fun withTimeout(timeoutMillis: Long, block: ActionFunction): Any? {
       return  try {
            ads_mobile_sdk.q11(TimeoutSupport.withTimeout(timeoutMillis, SuspendWrapper(1, null, block)))
        } catch (e: TimeoutCancellationException) {
           val failure = ads_mobile_sdk.r11(e, 1)
           val reporter = ads_mobile_sdk.cy3.a()
           reporter.e().m = false
           reporter.a(e)
           failure
        }
    }


