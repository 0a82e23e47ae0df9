package unnamed;

/** An entry that knows whether it is still a member of its selection list (ItemSelectionState). */
public interface SelectableEntry {
    boolean isMember();
}
