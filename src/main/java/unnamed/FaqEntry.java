package unnamed;

/**
 * One question of an FAQ list with its answer; expanded is whether the answer shows.
 */
public class FaqEntry {
    public String question;
    public String answer;
    public boolean expanded;
}
