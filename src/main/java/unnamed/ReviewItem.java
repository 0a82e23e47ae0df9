package unnamed;

/**
 * A user review from the remote app configuration, shown on the premium screen.
 */
public final class ReviewItem {
    public String name;
    public String date;
    public String review;
    public String photo;
}
