// Library cases of ConfigLoader that no app code reaches (not compiled).
// (kinds other than 0: every caller (CropClickListener, CropMenuClickListener, CropModeClickListener) builds kind 0;
// CropImageController has no skipStored)
            default:
                // Skipping this block forces a fresh read or defaults even when stored metadata
                // exists.
                if (!cropImageController.skipStored) {
                    // Stored values are reused only when all four entries are present
                    HashMap stored = EdgePoints.parse(cropImageController.sizeHolder.edgePoints);
                    if (stored != null && stored.size() == 4) {
                        return stored;
                    }
                }
                // Without loadFromFile no file is touched and default values are returned.
                return (!cropImageController.isDocDetectionEnabled ? MediaUtilityBase.defaultCorners() : MediaUtilityBase.detectEdgesFromPath(cropImageController.sizeHolder.getFile().getPath()));
