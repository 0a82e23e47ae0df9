package unnamed;

public interface ResultMapper {

    /**
     * Maps a selection result to a span style.
     */
    SpanStyle map(ChipSelectionController result);
}
