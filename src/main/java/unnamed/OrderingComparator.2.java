// Library cases of OrderingComparator that no app code reaches (not compiled).

            case 0:
                /**
                 * Arguments are swapped, so the entry with the larger priority sorts first.
                 */
                return ObjectUtils.compare(((PriorityEntry) obj2).priority, ((PriorityEntry) obj).priority);

            case 1:
                /**
                 * Descending bitrate by subtraction: with bitrates 128000 (obj) and 64000 (obj2)
                 * the result is 64000 - 128000 = -64000, so the 128000 track comes first.
                 */
                return ((TrackFormat) obj2).bitrate - ((TrackFormat) obj).bitrate;

            case 2:
                /**
                 * Swapped arguments put the newest timestamp first.
                 */
                return Long.compare(((TimestampedItem) obj2).timestamp, ((TimestampedItem) obj).timestamp);

            case 5:
                /**
                 * Ascending index: obj sorts before obj2 when its index is smaller.
                 */
                return ObjectUtils.compare(((IndexedItem) obj).index, ((IndexedItem) obj2).index);

            case 6:
                return CrashlyticsReportPersistence.d((File) obj, (File) obj2);

            case 7:
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);

            case 9:
                /**
                 * Each element is a list of candidates, and only its first candidate's score
                 * counts, ascending. An empty list makes get(0) throw IndexOutOfBoundsException.
                 */
                return Integer.compare(((ImageTrackCandidate) ((List) obj).get(0)).score,
                        ((ImageTrackCandidate) ((List) obj2).get(0)).score);

            /**
             * Compares two groups of video candidates in three chained steps. First it compares
             * each group's best candidate under variant 13. Then it compares the group sizes. Last
             * it compares each group's best candidate under variant 14.
             */
            case 10: {
                List list = (List) obj;
                List list2 = (List) obj2;
                return CompareChain.classify(VideoTrackCandidate.compareNonQualityPreferences(
                                (VideoTrackCandidate) Collections.max(list, new OrderingComparator(13)),
                                (VideoTrackCandidate) Collections.max(list2, new OrderingComparator(13))))
                        .compareInts(list.size(), list2.size())
                        .compareWith((VideoTrackCandidate) Collections.max(list, new OrderingComparator(14)),
                                (VideoTrackCandidate) Collections.max(list2, new OrderingComparator(14)),
                                new OrderingComparator(14))
                        .result();
            }

            case 11:
                /**
                 * Collections.max without a comparator uses the candidates' natural ordering, so
                 * that ordering picks each list's representative before compareQuality compares
                 * the two.
                 */
                return ((AudioTrackCandidate) Collections.max((List) obj))
                        .compareQuality((AudioTrackCandidate) Collections.max((List) obj2));

            case 12:
                /**
                 * Only the first candidate of each list is compared, so both lists must be
                 * non-empty.
                 */
                return ((TextTrackCandidate) ((List) obj).get(0))
                        .compareQuality((TextTrackCandidate) ((List) obj2).get(0));

            case 13:
                return VideoTrackCandidate.compareNonQualityPreferences((VideoTrackCandidate) obj, (VideoTrackCandidate) obj2);

            case 14: {
                VideoTrackCandidate candidate = (VideoTrackCandidate) obj;
                VideoTrackCandidate candidate2 = (VideoTrackCandidate) obj2;
                ValueOrdering ordering;
                // Only the first candidate's limits choose the ordering. When it fits both the max
                // constraints and the renderer capabilities the plain ordering is used; otherwise
                // the reversed one is used for both fields.
                if (candidate.withinMaxConstraints && candidate.withinRendererCapabilities) {
                    ordering = TrackSelectorSupport.valueOrdering;
                } else {
                    ordering = TrackSelectorSupport.valueOrdering.reverse();
                }
                // Pixel count is compared first and bitrate second, both under the chosen
                // ordering.
                return ActiveCompareChain.INSTANCE
                        .compareWith(candidate.pixelCount, candidate2.pixelCount, ordering)
                        .compareWith(candidate.bitrate, candidate2.bitrate, ordering)
                        .result();
            }

            case 15:
                return ((SortKey) obj).compareWith((SortKey) obj2);

            case 16: {
                KeyedEntry entry = (KeyedEntry) obj;
                KeyedEntry entry2 = (KeyedEntry) obj2;
                // Key first; the values decide only when the keys compare equal.
                int a = entry.key.compareWith(entry2.key);
                return a == 0 ? CompareUtils.compareValues(entry.value, entry2.value) : a;
            }

            case 17: {
                KeyedEntry entry3 = (KeyedEntry) obj;
                KeyedEntry entry4 = (KeyedEntry) obj2;
                // The reverse of variant 16: value first, key only for equal values.
                int compareTo = CompareUtils.compareValues(entry3.value, entry4.value);
                return compareTo == 0 ? entry3.key.compareWith(entry4.key) : compareTo;
            }

            case 18:
                return DocumentOrdering.keyOf((com.google.firebase.firestore.model.a) obj)
                        .compareWith(DocumentOrdering.keyOf((com.google.firebase.firestore.model.a) obj2));

            case 20:
                ValuePair pair = (ValuePair) obj;
                ValuePair pair2 = (ValuePair) obj2;
                /**
                 * Sorts pairs by span (second minus first), ascending. For (2,10) against (5,7)
                 * the result is 8 - 2 = 6, so (5,7) comes first.
                 */
                return (((Number) pair.second).intValue() - ((Number) pair.first).intValue()) - (((Number) pair2.second).intValue() - ((Number) pair2.first).intValue());

            case 21:
                androidx.compose.ui.node.b node = (androidx.compose.ui.node.b) obj;
                androidx.compose.ui.node.b node2 = (androidx.compose.ui.node.b) obj2;
                float z0 = node.H.p.D;
                float z02 = node2.H.p.D;
                /**
                 * The float fields decide when they differ; equal values fall back to comparing
                 * v() of each node.
                 */
                return z0 == z02 ? ObjectUtils.compare(node.v(), node2.v()) : Float.compare(z0, z02);

            case 22:
                return ObjectUtils.compare(((PlacedEntry) obj).order, ((PlacedEntry) obj2).order);

            case 23:
                ScheduledTask task = (ScheduledTask) obj;
                ScheduledTask task2 = (ScheduledTask) obj2;
                long time = task.time;
                long diff = task2.time - time;
                /**
                 * The earlier time sorts first. diff serves only to detect equal times, which fall
                 * back to the sequence comparison.
                 */
                return diff == 0 ? task.compareBySequence(task2) : time < task2.time ? -1 : 1;

            case 25:
                return ((CaptureOption) obj).key.compareTo(((CaptureOption) obj2).key);

            case 26:
                TimedEntry timedEntry = (TimedEntry) obj;
                TimedEntry timedEntry2 = (TimedEntry) obj2;
                /**
                 * Timestamps decide first; equal timestamps fall back to the labels' compareTo.
                 */
                int f2 = Long.compare(timedEntry.timing.timestamp, timedEntry2.timing.timestamp);
                return f2 == 0 ? timedEntry.label.compareTo(timedEntry2.label) : f2;

            case 27:
                return CompareUtils.compareValues(((SortableItem) obj).key, ((SortableItem) obj2).key);

                return SessionReportingCoordinator.a((CrashlyticsReport.CustomAttribute) obj, (CrashlyticsReport.CustomAttribute) obj2);

// compare variant 3 (Media3 WebVTT cue ordering by priority; built only by the library copy TextLayoutHolder,
// outside the build):
            // Arguments are swapped, so higher priority sorts first (descending).
            case 3:
                return Integer.compare(((ScoredItem) obj2).score, ((ScoredItem) obj).score);
