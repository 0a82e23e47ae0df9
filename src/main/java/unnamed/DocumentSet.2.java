// Library cases of DocumentSet that no app code reaches (not compiled).

    // Writes the page tree level by level, each node holding up to `position` kids
    public PdfRef buildPdfDocument() {
        // Turns the flat list of page references in source into a balanced page tree. Each pass
        // finishes one level: the nodes reserved for it are in outPdfStore, their children in
        // levelDocs, and the parents they need are collected in outPdfStoreList. leafSpan is how
        // many leaf pages one full node of the level covers. With 25 pages and 10 kids per node,
        // level one has nodes of 10, 10 and 5 pages and level two has one root with 3 kids and a
        // count of 25, which is returned.
        PdfOutput writer = (PdfOutput) this.owner;
        int maxFiles = position;
        ArrayList currentDocs = (ArrayList) this.source;
        if (!currentDocs.isEmpty()) {
            ArrayList outPdfStore = (ArrayList) sink;
            ArrayList outPdfStoreList = new ArrayList<>();
            ArrayList levelDocs = currentDocs;
            int leafSpan = 1;
            while (true) {
                leafSpan *= maxFiles;
                // The last node takes the remainder of kids, or a full set when the count divides
                // evenly: 25 pages give 5, 20 pages give 10.
                int lastKids = levelDocs.size() % maxFiles;
                if (lastKids == 0) {
                    lastKids = maxFiles;
                }
                for (int i = 0; i < outPdfStore.size(); i++) {
                    int pageCount;
                    int kidsCount;
                    if (i == outPdfStore.size() - 1) {
                        // Only the last node can cover fewer leaves than leafSpan, so its page
                        // count is the remainder of all pages, with a full span when it divides
                        // evenly.
                        pageCount = currentDocs.size() % leafSpan;
                        if (pageCount == 0) {
                            pageCount = leafSpan;
                        }
                        kidsCount = lastKids;
                    } else {
                        kidsCount = maxFiles;
                        pageCount = leafSpan;
                    }
                    PdfDict subPdfNameMap = new PdfDict(PdfNames.PAGES);
                    subPdfNameMap.put(PdfNames.COUNT, new PdfIntValue(pageCount));
                    int from;
                    // Node i owns the kids from i times maxFiles up to that plus its kid count, so
                    // the nodes split levelDocs into consecutive runs.
                    PdfRefArray pdfFiles = new PdfRefArray(levelDocs.subList(from = i * maxFiles, kidsCount + from));
                    subPdfNameMap.put(PdfNames.KIDS, pdfFiles);
                    // A single node at this level is the root and gets no parent. Otherwise a
                    // parent reference is reserved for every group of maxFiles nodes, and node i
                    // points at parent i / maxFiles.
                    if (outPdfStore.size() > 1) {
                        if (i % maxFiles == 0) {
                            outPdfStoreList.add(writer.body.newReference());
                        }
                        subPdfNameMap.put(PdfNames.PARENT, (PdfValue) outPdfStoreList.get(i / maxFiles));
                    }
                    writer.addToBody(subPdfNameMap, (PdfRef) outPdfStore.get(i));
                }
                // The loop stops when a level has shrunk to one node, which is the tree's root.
                if (outPdfStore.size() == 1) {
                    return (PdfRef) outPdfStore.get(0);
                }
                // Each level's nodes become the children of the next, and the parents reserved in
                // this pass become the nodes to write.
                ArrayList nextParents = new ArrayList<>();
                levelDocs = outPdfStore;
                outPdfStore = outPdfStoreList;
                outPdfStoreList = nextParents;
            }
        }
        // Reached only when no page was attached, which is reported as a document without pages.
        AppLog.throwIOException(MessageFormatter.compose("the.document.has.no.pages", null, null, null));
        return null;
    }

    /**
     * Writes one page and files it under a reserved parent. A new parent reference is reserved
     * each time the page count reaches a multiple of position, so with 10 a new parent starts at
     * the 1st, 11th and 21st page. buildPdfDocument later writes these parents. Any exception is
     * handed to AppLog.throwExceptionConverter.
     */
    public void attachPage(PdfDict pdfSubDoc) {
        ArrayList outPdfStore2 = (ArrayList) sink;
        ArrayList outPdfStoreList = (ArrayList) this.source;
        PdfOutput writer = (PdfOutput) this.owner;
        try {
            if (outPdfStoreList.size() % position == 0) {
                outPdfStore2.add(writer.body.newReference());
            }
            PdfRef parent = (PdfRef) outPdfStore2.get(outPdfStore2.size() - 1);
            pdfSubDoc.put(PdfNames.PARENT, parent);
            PdfRef subPdfStore = writer.pageReference(writer.currentPage);
            writer.addToBody(pdfSubDoc, subPdfStore);
            // Recording the page only after it is written keeps the count used by the modulo test
            // equal to the pages already filed.
            outPdfStoreList.add(subPdfStore);
        } catch (Exception e) {
            AppLog.throwExceptionConverter(e);
        }
    }

    // Rejects offsets that are not a multiple of the element size
    public static final void checkAlignment(long pos) throws ads_mobile_sdk.ga4 {
        long[] terms = {};
        long first = terms[0];
        if (pos % ((~first & terms[1] | terms[2]) + (first & terms[3] | terms[4]) - terms[5] + terms[6] ^ terms[7] % terms[8]) != 0L) {
            throw new ads_mobile_sdk.ga4();
        }
    }

    /**
     * Creates a stream's window state the first time the stream is seen, starting at the current
     * initial window size held in position. The state is cached on the stream, so later calls
     * return the same object.
     */
    public StreamWindow getStreamWindow(TransportStream stream) {
        StreamWindow state = stream.flowState;
        if (state == null) {
            StreamWindow created = new StreamWindow(this, stream.id, position);
            created.stream = stream;
            stream.flowState = created;
            return created;
        }
        return state;
    }

    /**
     * A null stream means the connection-level window grew. That growth is shared out over all
     * streams by flushWindows. Otherwise only this stream's window grows, and its queued data is
     * sent up to the size that was writable just after the increase.
     */
    public void sendWindowData(TransportStream stream, int bytes) {
        if (stream == null) {
            ((StreamWindow) this.owner).incrementWindow(bytes);
            flushWindows();
            return;
        }
        StreamWindow state = getStreamWindow(stream);
        state.incrementWindow(bytes);
        int size = state.writableWindow();
        int n = 0;
        int w = 0;
        // Each pass is capped by what is left of that budget and by the window now writable.
        // Pending data that fits is sent whole, with its queued end-of-stream flag. Otherwise only
        // the part that fits is sent and the stream stays open. With 100 writable and 150 queued,
        // 100 bytes go out and the loop ends with 50 still queued.
        for (int i = Math.min(size, state.writableWindow()); state.hasPendingData() && i > 0; i = Math.min(size - n, state.writableWindow())) {
            DataBuffer data = state.pending;
            long length = data.size;
            if (i >= length) {
                int chunk = (int) length;
                n += chunk;
                state.write(chunk, state.pendingEndOfStream, data);
            } else {
                n += i;
                state.write(i, false, data);
            }
            w++;
        }
        // The transport is flushed only when at least one write happened.
        if (w > 0) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                ((io.grpc.okhttp.a) sink).flush();
            } catch (IOException ex) {
                // A flush failure is rethrown through AppLog as an unchecked error.
                AppLog.throwRuntime(ex);
            }
        }
    }

    /**
     * Sends data on a stream, holding back what the stream's window does not allow. An id with no
     * active stream writes nothing.
     */
    public void writeData(boolean outFinished, int streamId, DataBuffer data, boolean flush) {
        Checks.requireNonNull(data, "source");
        TransportStream stream = ((StreamTransport) this.source).findStream(streamId);
        if (stream != null) {
            StreamWindow state = getStreamWindow(stream);
            int writable = state.writableWindow();
            boolean hasPending = state.hasPendingData();
            int size = (int) data.size;
            // Data is sent at once only when nothing is queued ahead of it and the whole of it
            // fits, so bytes never overtake older queued data.
            if (!hasPending && writable >= size) {
                state.write(size, outFinished, data);
            } else {
                // With 30 bytes writable, 100 bytes offered and nothing queued, 30 bytes are sent
                // without end-of-stream and the other 70 are queued.
                if (!hasPending && writable > 0) {
                    state.write(writable, false, data);
                }
                int remaining = (int) data.size;
                state.pending.write(data, remaining);
                // The end-of-stream flag is ORed in, so once a queued write asked for it, later
                // writes keep it set until the queue drains.
                state.pendingEndOfStream = outFinished | state.pendingEndOfStream;
            }
            if (flush) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ((io.grpc.okhttp.a) sink).flush();
                } catch (IOException ex) {
                    AppLog.throwRuntime(ex);
                }
            }
        }
    }

    /**
     * First shares the connection window among streams, then sends each stream's share. In each
     * round every stream still needing window may take up to ceil(remaining / streams left). With
     * 100 available and three streams each needing 50, they get 34, 34 and 32.
     */
    public void flushWindows() {
        StreamTransport connection = (StreamTransport) this.source;
        TransportStream[] streams = connection.activeStreams();
        int padding = ((StreamWindow) this.owner).windowSize;
        int w;
        for (int i = streams.length; i > 0 && padding > 0; i = w) {
            int x = (int) Math.ceil((float) padding / i);
            w = 0;
            for (int j = 0; j < i && padding > 0; j++) {
                TransportStream stream = streams[j];
                StreamWindow state = getStreamWindow(stream);
                DataBuffer data = state.pending;
                // A stream needs the smaller of its own window and its queued bytes, less what it
                // was already granted, and takes no more than the round's share or what is left.
                int want = Math.min(padding, Math.min(Math.max(0, Math.min(state.windowSize, (int) data.size)) - state.allocated, x));
                if (want > 0) {
                    state.allocated += want;
                    padding -= want;
                }
                // Streams that still need more are packed to the front of the array, and the next
                // round only visits those w streams.
                if (Math.max(0, Math.min(state.windowSize, (int) data.size)) - state.allocated > 0) {
                    streams[w] = stream;
                    w++;
                }
            }
        }
        // The writing pass fetches the active streams again, since packing overwrote entries of
        // the first array.
        TransportStream[] allStreams = connection.activeStreams();
        int written = 0;
        for (TransportStream stream : allStreams) {
            StreamWindow state = getStreamWindow(stream);
            int originalPadding = state.allocated;
            int max = Math.min(originalPadding, state.writableWindow());
            int sent = 0;
            // Each stream writes at most its granted amount, also bounded by its writable window.
            // Queued data that fits is sent with its pending end-of-stream flag, otherwise it is
            // sent in part.
            for (; state.hasPendingData() && max > 0; max = Math.min(originalPadding - sent, state.writableWindow())) {
                DataBuffer data = state.pending;
                long length = data.size;
                if (max >= length) {
                    int chunk = (int) length;
                    sent += chunk;
                    state.write(chunk, state.pendingEndOfStream, data);
                } else {
                    sent += max;
                    state.write(max, false, data);
                }
                written++;
            }
            // Grants last for one flush only, so the next distribution starts from zero.
            state.allocated = 0;
        }
        if (written > 0) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                ((io.grpc.okhttp.a) sink).flush();
            } catch (IOException ex) {
                AppLog.throwRuntime(ex);
            }
        }
    }

    /**
     * Reads the byte at position and advances past it. The byte is sign-extended, so a stored 0xFF
     * is returned as -1. A read past the data is rethrown as ha4.
     */
    public long readByte() throws ads_mobile_sdk.ha4 {
        byte value;
        try {
            value = ((ByteAccessor) sink).byteAt((ads_mobile_sdk.da4) source, position++);
        } catch (IndexOutOfBoundsException e) {
            throw new ads_mobile_sdk.ha4(e);
        }
        return value;
    }

    /**
     * Cleans up one row-indicator column of a barcode grid. Each cell first gets its row from the
     * indicator, cells the checks reject are removed, then the cells between the column's top and
     * bottom bounds are walked in order. A cell whose row number does not follow plausibly from
     * the last accepted row is cleared.
     */
    public void pruneEntries(CallHolder matrix) {
        if (matrix != null) {
            IndicatorColumn detector = (IndicatorColumn) matrix;
            BarcodeCell image = (BarcodeCell) this.source;
            BarcodeCell[] result = (BarcodeCell[]) detector.cells;
            for (BarcodeCell cell : result) {
                if (cell != null) {
                    cell.applyRowIndicator();
                }
            }
            detector.removeIncorrectCells(result, image);
            CellBounds relative = (CellBounds) detector.bounds;
            boolean isLeft = detector.isLeft;
            ScanPoint top = isLeft ? relative.topLeft : relative.topRight;
            ScanPoint bottom = isLeft ? relative.bottomLeft : relative.bottomRight;
            int row = detector.rowToCellIndex((int) top.y);
            int lastRow = detector.rowToCellIndex((int) bottom.y);
            // Starting at -1 lets a first cell with row 0 count as the expected next row.
            int lastRowNumber = -1;
            int foundTimes = 1;
            int currentRowHeight = 0;
            for (; row < lastRow; row++) {
                BarcodeCell ruffBlock = result[row];
                if (ruffBlock != null) {
                    int rowNumber = ruffBlock.rowNumber;
                    // A step of 0 is another cell of the same row, which grows the current row
                    // height. A step of 1 is the next row and records the tallest row seen so far.
                    int blockCount = rowNumber - lastRowNumber;
                    if (blockCount == 0) {
                        currentRowHeight++;
                    } else {
                        if (blockCount == 1) {
                            foundTimes = Math.max(foundTimes, currentRowHeight);
                            lastRowNumber = ruffBlock.rowNumber;
                        } else {
                            // A step backwards, a row beyond the grid's row count, or a jump
                            // larger than the cell index cannot be right, so the cell is cleared.
                            if (blockCount < 0 || rowNumber >= image.rowNumber || blockCount > row) {
                                result[row] = null;
                                continue;
                            }
                            // A jump is scaled by the tallest row seen less two, the cells such a
                            // gap should span. With a gap of 3 and height 4, the six cells above
                            // are checked.
                            if (foundTimes > 2) {
                                blockCount *= foundTimes - 2;
                            }
                            boolean condition = blockCount >= row;
                            for (int i = 1; i <= blockCount && !condition; i++) {
                                condition = result[row - i] != null;
                            }
                            // If any of those cells above is filled, or the span reaches the top
                            // of the column, the jump is not trusted and the cell is cleared
                            // without becoming the last accepted row.
                            if (condition) {
                                result[row] = null;
                                continue;
                            }
                            lastRowNumber = ruffBlock.rowNumber;
                        }
                        currentRowHeight = 1;
                    }
                }
            }
        }
    }

    /**
     * Reads four bytes little-endian, so bytes 01 02 03 04 give 0x04030201. The first three are
     * masked to unsigned, and the top byte's sign bits fall off the 24-bit shift. On failure,
     * position has already moved past the bytes read before it.
     */
    public int readInt() throws ads_mobile_sdk.ha4 {
        // evaluates to 0xff
        int mask = Checks.combine(1695460764, 396394489, 1519637107, 6072641) ^ 0x2278049c;
        int lowBytes;
        byte highByte;
        try {
            int firstBytes = ((ByteAccessor) sink).byteAt((ads_mobile_sdk.da4) source, position++) & mask | (((ByteAccessor) sink).byteAt((ads_mobile_sdk.da4) source, position++) & mask) << 8;
            lowBytes = (mask & ((ByteAccessor) sink).byteAt((ads_mobile_sdk.da4) source, position++)) << 16 | firstBytes;
            highByte = ((ByteAccessor) sink).byteAt((ads_mobile_sdk.da4) source, position++);
        } catch (IndexOutOfBoundsException e) {
            throw new ads_mobile_sdk.ha4(e);
        }
        return highByte << 24 | lowBytes;
    }

    // Reads a zigzag-encoded variable-length long
    public long readVarLong() {
        // Each byte adds its low 7 bits at the next 7-bit shift, and a clear top bit ends the
        // value.
        try {
            // evaluates to 64
            int limit = Checks.combine(2113091120, 659347295, -1784934195, 38700438) ^ 0x11f28218;
            int shift = 0;
            long result = 0L;
            try {
                for (; shift < limit; shift += 7) {
                    byte readVarOne = ((ByteAccessor) sink).byteAt((ads_mobile_sdk.da4) source, position++);
                    result |= (long) (readVarOne & 0x7f) << shift;
                    // At shift 63 only one bit is left, so a final byte above 1 cannot fit and is
                    // rejected.
                    if (shift == 63) {
                        if (readVarOne > 1) {
                            throw new ads_mobile_sdk.fa4();
                        }
                        shift = 63;
                    }
                    if ((readVarOne & 0x80) == 0) {
                        // Undoes the zigzag mapping: 4 decodes to 2 and 3 decodes to -2, so small
                        // negative numbers stay short.
                        return result >>> 1 ^ -(result & 1L);
                    }
                }
                // Reached when every byte up to the limit had its continuation bit set.
                throw new ads_mobile_sdk.fa4();
            } catch (IndexOutOfBoundsException indexOutOfBounds) {
                throw new ads_mobile_sdk.ha4(indexOutOfBounds);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public long computeOffset() {
        long[] terms = {};
        long first = terms[0];
        long unitSize = (~first & terms[1] | terms[2]) + (first & terms[3] | terms[4]) - terms[5] + terms[6] ^ terms[7] % terms[8];
        // The byte offset is the element index times the element size.
        return position * unitSize;
    }

    public void setOffset(long offset) {
        try {
            long[] terms = {};
            long first = terms[0];
            long tsize = (~first & terms[1] | terms[2]) + (first & terms[3] | terms[4]) - terms[5] + terms[6] ^ terms[7] % terms[8];
            checkAlignment(offset);
            long index = offset / tsize;
            // An index equal to the data length is accepted and puts the reader at the end.
            if (index < 0L || index > ((ads_mobile_sdk.da4) source).a.length) {
                throw new ads_mobile_sdk.ha4();
            }
            position = (int) index;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public ads_mobile_sdk.da4 readSlice(long count) throws ads_mobile_sdk.ga4, ads_mobile_sdk.ha4 {
        int[] terms = {};
        int first = terms[0];
        int second = terms[1];
        int third = terms[2];
        int fourth = terms[3];
        int fifth = terms[4];
        int sixth = terms[5];
        int seventh = terms[6];
        int eighth = terms[7];
        int ninth = terms[8];
        int shift = Checks.combine(second & ~first | third, first & fourth | fifth, sixth, seventh) ^ eighth % ninth;
        // The slice's end offset must also be aligned before any bytes are taken.
        checkAlignment(computeOffset() + count);
        int oldPosition = position;
        long start = oldPosition;
        ads_mobile_sdk.da4 bytes = (ads_mobile_sdk.da4) this.source;
        long length = bytes.a.length;
        long end = (count >> shift) + start;
        // Rejects a slice running past the data, and an end below the start, which is where a huge
        // count that overflows ends up.
        if (end > length || end < start) {
            throw new ads_mobile_sdk.ha4();
        }
        int endIndex;
        ads_mobile_sdk.da4 buffer;
        try {
            ByteAccessor accessor = (ByteAccessor) sink;
            endIndex = (int) end;
            buffer = accessor.slice(bytes, oldPosition, endIndex);
        } catch (IndexOutOfBoundsException e) {
            // When the accessor rejects the range, the failure is reported and null is returned
            // with position unchanged.
            Errors.report(ads_mobile_sdk.ba4.a(""), e);
            return null;
        }
        position = endIndex;
        return buffer;
    }

    /**
     * position serves as a reference count here, guarded by source's lock. Calling release with no
     * holder fails the state check. The last release quits the handler thread and drops it and
     * sink.
     */
    public void release() {
        synchronized (source) {
            Checks.checkState(position > 0);
            if (--position == 0) {
                HandlerThread thread = (HandlerThread) this.owner;
                if (thread != null) {
                    thread.quit();
                    this.owner = null;
                    this.sink = null;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Only the barcode grid (kind 3) prints a table, and every other kind uses the default
        // text.
        if (kind != 3) {
            return super.toString();
        }
        int first = position;
        CallHolder[] divisions = (CallHolder[]) sink;
        // The row count comes from the left indicator column, or the right one (at position + 1)
        // when the left is missing.
        CallHolder result = divisions[0];
        if (result == null) {
            result = divisions[first + 1];
        }
        try (Formatter formatter = new Formatter()) {
            for (int row = 0; row < ((BarcodeCell[]) result.cells).length; row++) {
                formatter.format("", Integer.valueOf(row));
                // Each row lists every column, the indicators included, and empty columns or cells
                // print a blank placeholder.
                for (int col = 0; col < first + 2; col++) {
                    CallHolder column = divisions[col];
                    if (column == null) {
                        formatter.format("    |   ");
                    } else {
                        BarcodeCell barcodeValue = ((BarcodeCell[]) column.cells)[row];
                        if (barcodeValue == null) {
                            formatter.format("    |   ");
                        } else {
                            formatter.format("", Integer.valueOf(barcodeValue.rowNumber), Integer.valueOf(barcodeValue.value));
                        }
                    }
                }
                formatter.format("");
            }
            return formatter.toString();
        }
    }

    @Override
    public void zzb(Object res) {
        Integer response = (Integer) res;
        int responseCode = response;
        BillingClientCore client = (BillingClientCore) this.owner;
        if (responseCode > 0) {
            BillingOutcome billingResult = BillingConstants.create(response, "Billing override value was set by a license tester.");
            client.logResult(position, billingResult, zzjd.LICENSE_TESTER_BILLING_OVERRIDE);
            ((Consumer3) this.source).accept(billingResult);
            return;
        }
        ((Runnable) sink).run();
    }

    @Override
    public void zza(Throwable error) {
        boolean timedOut = error instanceof TimeoutException;
        BillingClientCore client = (BillingClientCore) this.owner;
        if (timedOut) {
            client.logResult(28, BillingConstants.callFailed, zzjd.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT);
            zzc.zzp("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", error);
        } else {
            client.logResult(28, BillingConstants.callFailed, zzjd.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION);
            zzc.zzp("BillingClientTesting", "An error occurred while retrieving billing override.", error);
        }
        ((Runnable) sink).run();
    }

    /**
     * The holder is kept in owner, and a null holder clears the paint's filter.
     */
    public void setColorFilterValue(ColorFilterHolder value) {
        this.owner = value;
        ((Paint) this.source).setColorFilter(value != null ? value.filter : null);
    }

    /**
     * Maps 0..1 to 0..255, rounding half to even, so 0.5 becomes 128.
     */
    public void setAlphaValue(float value) {
        ((Paint) this.source).setAlpha((int) (float) Math.rint(value * 255.0f));
    }

    public void setShaderValue(Shader value) {
        this.sink = value;
        ((Paint) this.source).setShader((Shader) this.sink);
    }

    /**
     * The long color is converted to an ARGB int before it reaches the paint.
     */
    public void setColorValue(long value) {
        ((Paint) this.source).setColor(ColorFactory.toArgb(value));
    }

    public void setBlendMode(int mode) {
        // position caches the current mode, so repeating a mode does no work. On API 29 and later
        // a helper applies it, and older versions map it to a PorterDuff mode.
        if (position != mode) {
            position = mode;
            Paint paint = (Paint) this.source;
            if (Build.VERSION.SDK_INT >= 29) {
                BlendModeApi29.apply(mode, paint);
            } else {
                paint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(mode)));
            }
        }
    }

    /**
     * Applies a new initial window to every active stream. Streams with state are adjusted by the
     * difference, so 65535 to 100000 adds 34465, and streams without state are created at the new
     * size. Returns true only when windows grew, and a negative size is rejected.
     */
    public boolean setInitialWindowSize(int size) {
        if (size >= 0) {
            int delta = size - position;
            position = size;
            for (TransportStream stream : ((StreamTransport) this.source).activeStreams()) {
                StreamWindow state = stream.flowState;
                if (state == null) {
                    StreamWindow created = new StreamWindow(this, stream.id, position);
                    created.stream = stream;
                    stream.flowState = created;
                } else {
                    state.incrementWindow(delta);
                }
            }
            return delta > 0;
        }
        CoroutineErrors.throwIllegalArgument(TextJoin.appendInt(size, "Invalid initial window size: "));
        return false;
    }

    public int getStrokeJoinValue() {
        Paint.Join join = ((Paint) this.source).getStrokeJoin();
        // A null join and any unknown value both read as 0, the miter code.
        if (join == null) {
            return 0;
        }
        switch (join) {
            case MITER:
                return 0;
            case ROUND:
                return 1;
            case BEVEL:
                return 2;
            default:
                return 0;
        }
    }

    public void setStrokeJoinStyle(int joinRef) {
        // Codes other than 0, 1 and 2 leave the join at miter.
        Paint.Join paintJoin = Paint.Join.MITER;
        switch (joinRef) {
            case 0:
                paintJoin = Paint.Join.MITER;
                break;
            case 1:
                paintJoin = Paint.Join.ROUND;
                break;
            case 2:
                paintJoin = Paint.Join.BEVEL;
                break;
        }
        ((Paint) this.source).setStrokeJoin(paintJoin);
    }

    public int getStrokeCapValue() {
        Paint.Cap cap = ((Paint) this.source).getStrokeCap();
        if (cap == null) {
            return 0;
        }
        switch (cap) {
            case BUTT:
                return 0;
            case ROUND:
                return 1;
            case SQUARE:
                return 2;
            default:
                return 0;
        }
    }

    public void setStrokeCapStyle(int cap) {
        // Codes other than 0, 1 and 2 leave the cap at butt.
        Paint.Cap capRef = Paint.Cap.BUTT;
        switch (cap) {
            case 0:
                capRef = Paint.Cap.BUTT;
                break;
            case 1:
                capRef = Paint.Cap.ROUND;
                break;
            case 2:
                capRef = Paint.Cap.SQUARE;
                break;
        }
        ((Paint) this.source).setStrokeCap(capRef);
    }

    public void setPaintStyle(int style) {
        // Only code 1 selects stroke, and every other value fills.
        Paint.Style paintStyle = Paint.Style.FILL;
        switch (style) {
            case 1:
                paintStyle = Paint.Style.STROKE;
                break;
        }
        ((Paint) this.source).setStyle(paintStyle);
    }

    /**
     * kind tells which role the fields play. In this billing role, position is the code that zzb
     * logs, source gets the outcome and sink is the fallback run.
     */
    public DocumentSet(BillingClientCore billingClientImpl, int i, Consumer3 consumer3, Runnable runnable) {
        this.kind = 12;
        this.position = i;
        this.source = consumer3;
        this.sink = runnable;
        this.owner = billingClientImpl;
    }

    public DocumentSet(Paint paint) {
        this.kind = 0;
        this.source = paint;
        // position holds the current blend mode, starting at 3, so setBlendMode(3) does nothing on
        // a new instance.
        this.position = 3;
    }

    public DocumentSet(ReaderHost host) {
        // Delegates to the reader constructor at offset 0, with a new SdkUtils as the accessor,
        // and keeps the host in owner.
        this(ads_mobile_sdk.da4.b, 0, new SdkUtils(false));
        this.owner = host;
    }

    public DocumentSet(int len, FlowContext callback, FlowSource f, BufferOverflow onBufferOverflow) {
        this.kind = 9;
        this.source = f;
        this.position = len;
        this.sink = onBufferOverflow;
        this.owner = callback;
    }

    public DocumentSet(BarcodeCell input, CellBounds detectorResult) {
        this.kind = 3;
        this.source = input;
        int dimension = this.position = input.columnCount;
        this.owner = detectorResult;
        // The grid holds one slot per data column plus the two row-indicator columns, and position
        // keeps the data column count.
        CallHolder[] temp = new CallHolder[(dimension + 2)];
        this.sink = temp;
    }

    /**
     * source collects the written page references, sink the reserved parent references, and each
     * tree node holds at most 10 kids.
     */
    public DocumentSet(PdfOutput writer) {
        this.kind = 7;
        this.source = new ArrayList<>();
        this.sink = new ArrayList<>();
        this.position = 10;
        this.owner = writer;
    }

    public DocumentSet(ads_mobile_sdk.da4 buffer, int offset, ByteAccessor reader) {
        this.kind = 10;
        this.source = buffer;
        this.position = offset;
        this.sink = reader;
    }

    public DocumentSet(ads_mobile_sdk.da4 buffer, int offset, ByteAccessor reader, ReaderHost host) {
        this(buffer, offset, reader);
        this.owner = host;
    }

    /**
     * Both the initial stream window and the connection-level window, kept in owner under stream
     * id 0, start at 65535.
     */
    public DocumentSet(StreamTransport connection, io.grpc.okhttp.a okhttp) {
        this.kind = 5;
        this.source = connection;
        this.sink = okhttp;
        this.position = 65535;
        this.owner = new StreamWindow(this, 0, 65535);
    }

import com.google.android.gms.internal.play_billing.zzjd;


    public DocumentSet(CameraController client) {
        this.kind = 4;
        this.owner = client;
        WBalnc defaultAutoWBalance = WBalnc.WB_FLUORESCENT;
        FlickerFrequency defaultAntiFlickerFrequency = FlickerFrequency.FREQUENCY_5HZ;
        CamSide defaultSide = CamSide.REAR_SIDE;
        // Of these camera defaults, only the side and the flash are stored, in source and sink.
        this.source = defaultSide;
        CamFocalPoint defaultFocalPoint = CamFocalPoint.MACRO;
        FootageScenery defaultFootageScenery = FootageScenery.SC_PORTRAIT;
        CamFlash defaultFlash = CamFlash.OFF;
        this.sink = defaultFlash;
        this.position = 0;
        new CameraHandler(this, 1);
    }
