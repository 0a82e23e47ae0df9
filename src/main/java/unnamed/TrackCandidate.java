/*
 * Scores one track from a track group against processing options and ranks it among other
 * candidates. The constructor works out every score once: support, the first preferred-language
 * match, selection, role and keyword scores, and a priority of 0 or 1. compareWith then orders two
 * candidates by chaining those scores. isCompatibleWith always returns false, so candidates are
 * never grouped together.
 */
package unnamed;

final public class TrackCandidate extends BaseTrackCandidate implements Comparable {
    public final boolean hasWideFlag;
    public final boolean isDefault;
    public final boolean isForced;
    public final boolean isSupported;
    public final int keywordScore;
    public final int preferredLanguageIndex;
    public final int preferredLanguageScore;
    public final int priority;
    public final int roleScore;
    public final int selectionScore;

    public TrackCandidate(int i, TrackGroup trackGroup, int i2, ProcessingOptions processingOptions, int i3, String str, String str2) {
        super(i, trackGroup, i2);
        int i4;
        boolean z;
        int i5;
        int i6;
        int i7;
        this.isSupported = FormatSupportUtil.isSupported(i3, false);
        int i8 = this.format.selectionFlags;
        // Throws NullPointerException here when processingOptions is null.
        processingOptions.getClass();
        ImmutableCollection preferredLanguages = processingOptions.preferredLanguages;
        // Selection flag value 1 sets isDefault and value 2 sets isForced.
        this.isDefault = (i8 & 1) != 0;
        this.isForced = (i8 & 2) != 0;
        ImmutableCollection immutableCollection;
        // The language list is str2 alone when given; otherwise it is the preferred languages, or
        // a single empty string when there are none, so the loop still runs once.
        if (str2 != null) {
            immutableCollection = ImmutableCollection.singleton(str2);
        } else if (preferredLanguages.isEmpty()) {
            immutableCollection = ImmutableCollection.singleton("");
        } else {
            immutableCollection = preferredLanguages;
        }
        int i9 = 0;
        // Takes the first language with a positive score. For list [fr, en] with only en matching,
        // the index is 1 and the score is en's. With no match, the index is Integer.MAX_VALUE and
        // the score 0.
        while (true) {
            if (i9 >= immutableCollection.size()) {
                i6 = Integer.MAX_VALUE;
                i5 = 0;
                break;
            }
            i5 = VideoCodecUtil.getLanguageScore(this.format, (String) immutableCollection.get(i9), false);
            if (i5 > 0) {
                i6 = i9;
                break;
            }
            i9++;
        }
        this.preferredLanguageIndex = i6;
        this.preferredLanguageScore = i5;
        if (str2 != null) {
            i4 = 1088;
        } else {
            i4 = 0;
        }
        int i10 = this.format.roleFlags;
        Ordering ordering = VideoCodecUtil.formatOrdering;
        // Role flags equal to a non-zero mask score Integer.MAX_VALUE; otherwise the score is the
        // count of shared bits. With str2 null the mask is 0, so selectionScore is 0.
        if (i10 != 0 && i10 == i4) {
            i7 = Integer.MAX_VALUE;
        } else {
            i7 = Integer.bitCount(i10 & i4);
        }
        this.selectionScore = i7;
        this.hasWideFlag = (this.format.roleFlags & 1088) != 0;
        this.roleScore = VideoCodecUtil.getRoleScore(this.format, processingOptions.preferredRoles);
        // keywordScore passes true as the flag when str does not normalize to a language.
        if (VideoCodecUtil.normalizeLanguage(str) == null) {
            z = true;
        } else {
            z = false;
        }
        this.keywordScore = VideoCodecUtil.getLanguageScore(this.format, str, z);
        // True if any of these holds: a positive language score; no preferred languages with a
        // positive selectionScore; no preferred languages with roleScore below Integer.MAX_VALUE;
        // the default flag; or forced with a positive keywordScore.
        boolean withinConstraints = !(this.preferredLanguageScore <= 0
                && (!preferredLanguages.isEmpty() || this.selectionScore <= 0)
                && (!preferredLanguages.isEmpty() || this.roleScore == Integer.MAX_VALUE)
                && !this.isDefault
                && (!this.isForced || this.keywordScore <= 0));
        // Priority 1 also needs support under the compressed option; any other outcome gives 0.
        this.priority = FormatSupportUtil.isSupported(i3, processingOptions.compressed) && withinConstraints ? 1 : 0;
    }

    @Override // unnamed.BaseTrackCandidate
    public final int getSelectionPriority() {
        return this.priority;
    }

    @Override // unnamed.BaseTrackCandidate
    public final boolean isCompatibleWith(BaseTrackCandidate baseTrackCandidate) {
        return false;
    }

    public final int compareWith(TrackCandidate trackCandidate) {
        NaturalOrdering natural = NaturalOrdering.NATURAL;
        NaturalOrdering reversed = NaturalOrdering.REVERSED;
        // Chains keys in this order: support, language index, language score, selectionScore, role
        // score, default, forced, keyword score. Language index and role score use the reversed
        // ordering. The forced key uses reversed when this candidate's language score is non-zero,
        // and natural otherwise.
        ComparisonChain compound = ComparisonChain.ACTIVE.compareFalseFirst(this.isSupported, trackCandidate.isSupported).compareObjects(Integer.valueOf(this.preferredLanguageIndex), Integer.valueOf(trackCandidate.preferredLanguageIndex), reversed).compareInts(this.preferredLanguageScore, trackCandidate.preferredLanguageScore).compareInts(this.selectionScore, trackCandidate.selectionScore).compareObjects(this.roleScore, trackCandidate.roleScore, reversed).compareFalseFirst(this.isDefault, trackCandidate.isDefault).compareObjects(Boolean.valueOf(this.isForced), Boolean.valueOf(trackCandidate.isForced), this.preferredLanguageScore != 0 ? reversed : natural).compareInts(this.keywordScore, trackCandidate.keywordScore);
        // The wide-flag key is added, true first, only when this candidate's selectionScore is 0.
        if (this.selectionScore == 0) {
            compound = compound.compareTrueFirst(this.hasWideFlag, trackCandidate.hasWideFlag);
        }
        return compound.result();
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Throws ClassCastException for any object that is not a TrackCandidate.
        return compareWith((TrackCandidate) obj);
    }
}
