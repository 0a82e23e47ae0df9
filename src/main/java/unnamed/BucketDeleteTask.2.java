// Library cases of BucketDeleteTask that no app code reaches (not compiled).
// (kind 2, a folder's size and count: no file builds BucketDeleteTask with kind 2 (built: 0, 1, 3); BucketStats,
// BucketFilter, ImageSize2, BucketEntryFilter exist in no file)
            case 2: {
                long bucketId = this.bucketId;
                // Stays null when either query throws; callers get null, not partial stats, after
                // the error is logged.
                BucketStats result = null;
                try {
                    BucketFilter query = new BucketFilter(bucketId, 0);
                    ImageSize2 dbSizeInfo = CVDatabaseHandler.getInstance().querySizeInfo(query);
                    BucketEntryFilter query2 = new BucketEntryFilter(bucketId, 0);
                    int entryCount = CVDatabaseHandler.getInstance().countEntries(query2);
                    // The count adds the size-info count and the entry count; the size comes from
                    // the size query alone.
                    result = new BucketStats(dbSizeInfo.count + entryCount, dbSizeInfo.size);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    return result;
                }
                return result;
            }
