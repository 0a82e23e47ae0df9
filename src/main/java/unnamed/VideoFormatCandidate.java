package unnamed;

import java.util.Objects;

public final class VideoFormatCandidate extends BaseTrackCandidate {
    public final int bitrateScore;
    public final int codecRank;
    public final int decoderSupportLevel;
    public final boolean flagsAllowed;
    public final int inputSize;
    public final boolean isForced;
    public final boolean isHardwareAccelerated;
    public final boolean isSoftwareAccelerated;
    public final int matchScore;
    public final int mimeTypeIndex;
    public final boolean withinMinLimits;
    public final boolean formatSupported;
    public final int preferredIndex;
    public final int featureScore;
    public final int roleScore;
    public final boolean highFrameRate;
    public final boolean withinMaxLimits;
    public final int pixelCount;
    public final ProcessingOptions parameters;


    public VideoFormatCandidate(int trackIndex, MediaTrackGroup group, int formatIndex, ProcessingOptions parameters, int formatSupport, String roleFlags, int maxPixelsToStartSession, boolean isWithinRendererCapabilities) {
        super(trackIndex, group, formatIndex);
        this.parameters = parameters;
        boolean allowMixedMimeAdaptiveness = parameters.enableRetry;
        ValueList preferredRoles = parameters.preferredRoles;
        ValueList preferredMimeTypes = parameters.preferredMimeTypes;
        int supportMask = allowMixedMimeAdaptiveness ? 24 : 16;

        this.isForced = false;

        // -1 means the value is unknown and does not limit the format
        TrackFormat format = this.format;
        this.withinMaxLimits = isWithinRendererCapabilities
                && (format.width == -1 || format.width <= parameters.maxWidth)
                && (format.height == -1 || format.height <= parameters.maxHeight)
                && (format.frameRate == -1.0F || format.frameRate <= parameters.maxFrameRate)
                && (format.inputSize == -1 || format.inputSize <= parameters.maxInputSize);

        this.withinMinLimits = isWithinRendererCapabilities
                && (format.width == -1 || format.width >= 0)
                && (format.height == -1 || format.height >= 0)
                && (format.frameRate == -1.0F || format.frameRate >= 0.0F)
                && (format.inputSize == -1 || format.inputSize >= 0);

        this.formatSupported = FormatSupportUtil.isFormatSupported(formatSupport, false);
        this.highFrameRate = format.frameRate != -1.0F && format.frameRate >= 10.0F;
        this.inputSize = format.inputSize;
        if (format.width != -1 && format.height != -1) {
            this.pixelCount = format.width * format.height;
        } else {
            this.pixelCount = -1;
        }

        int mimeIndex = 0;
        int score;
        while (true) {
            if (mimeIndex >= preferredMimeTypes.size()) {
                score = 0;
                mimeIndex = Integer.MAX_VALUE;
                break;
            }

            score = VideoCodecUtil.getMatchScore(this.format, (String) preferredMimeTypes.get(mimeIndex), false);
            if (score > 0) {
                break;
            }

            mimeIndex++;
        }

        this.mimeTypeIndex = mimeIndex;
        this.matchScore = score;
        int selectionFlags = this.format.selectionFlags;
        ValueOrdering formatOrdering = VideoCodecUtil.FORMAT_VALUE_ORDERING;
        this.featureScore = selectionFlags != 0 && selectionFlags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);

        int currentFlags = this.format.selectionFlags;
        this.flagsAllowed = currentFlags == 0 || (currentFlags & 1) != 0;

        boolean noCodecInfo = VideoCodecUtil.getCodecInfo(roleFlags) == null;
        this.roleScore = VideoCodecUtil.getMatchScore(this.format, roleFlags, noCodecInfo);

        int roleIndex = Integer.MAX_VALUE;
        for (int index = 0; index < preferredRoles.size(); index++) {
            String mimeType = this.format.mimeType;
            if (mimeType != null && mimeType.equals(preferredRoles.get(index))) {
                roleIndex = index;
                break;
            }
        }

        this.preferredIndex = roleIndex;
        this.bitrateScore = VideoCodecUtil.getPreferredScore(this.format, parameters.preferredLanguage);
        this.isHardwareAccelerated = (formatSupport & 384) == 128;
        this.isSoftwareAccelerated = (formatSupport & 64) == 64;

        TrackFormat trackFormat = this.format;
        String mimeType = trackFormat.mimeType;
        int rank;
        if (mimeType != null) {
            switch (mimeType) {
                case "video/dolby-vision":
                    rank = 5;
                    break;
                case "video/av01":
                    rank = 4;
                    break;
                case "video/hevc":
                    rank = 3;
                    break;
                case "video/avc":
                    rank = 1;
                    break;
                case "video/x-vnd.on2.vp9":
                    rank = 2;
                    break;
                default:
                    rank = 0;
                    break;
            }
        } else {
            rank = 0;
        }

        this.codecRank = rank;
        boolean withinMax = this.withinMaxLimits;
        this.decoderSupportLevel = (trackFormat.selectionFlags & 16384) == 0
                && FormatSupportUtil.isFormatSupported(formatSupport, parameters.compressed)
                && (withinMax || parameters.enableCaching)
                ? (FormatSupportUtil.isFormatSupported(formatSupport, false) && this.withinMinLimits && withinMax
                        && trackFormat.inputSize != -1 && (supportMask & formatSupport) != 0 ? 2 : 1)
                : 0;
    }


    public static int compareCandidates(VideoFormatCandidate a, VideoFormatCandidate b) {
        boolean formatSupported = a.formatSupported;
        boolean otherFormatSupported = b.formatSupported;
        CompareChain chain = CompareChain.ACTIVE.compareBoolean(formatSupported, otherFormatSupported);
        Integer mimeTypeIndex = a.mimeTypeIndex;
        Integer otherMimeTypeIndex = b.mimeTypeIndex;
        ReverseNaturalOrder reverse = ReverseNaturalOrder.INSTANCE;
        CompareChain limitsChain = chain.compareWithOrder(mimeTypeIndex, otherMimeTypeIndex, reverse)
                .compareInt(a.matchScore, b.matchScore)
                .compareInt(a.featureScore, b.featureScore)
                .compareWithOrder(a.bitrateScore, b.bitrateScore, reverse)
                .compareBoolean(a.flagsAllowed, b.flagsAllowed)
                .compareInt(a.roleScore, b.roleScore)
                .compareBoolean(a.highFrameRate, b.highFrameRate)
                .compareBoolean(a.withinMaxLimits, b.withinMaxLimits)
                .compareBoolean(a.withinMinLimits, b.withinMinLimits)
                .compareWithOrder(a.preferredIndex, b.preferredIndex, reverse);
        boolean hardware = a.isHardwareAccelerated;
        CompareChain hardwareChain = limitsChain.compareBoolean(hardware, b.isHardwareAccelerated);
        boolean software = a.isSoftwareAccelerated;
        CompareChain softwareChain = hardwareChain.compareBoolean(software, b.isSoftwareAccelerated);
        return (hardware && software ? softwareChain.compareInt(a.codecRank, b.codecRank) : softwareChain).result();
    }

    @Override
    public final int getSupportLevel() {
        return this.decoderSupportLevel;
    }

    @Override
    public final boolean isSameFormat(BaseTrackCandidate other) {
        VideoFormatCandidate candidate = (VideoFormatCandidate) other;
        return (this.isForced || Objects.equals(this.format.mimeType, candidate.format.mimeType))
                && this.isHardwareAccelerated == candidate.isHardwareAccelerated && this.isSoftwareAccelerated == candidate.isSoftwareAccelerated;
    }
}
