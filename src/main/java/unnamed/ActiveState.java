/*
 * Stateless UiState singleton, shared through INSTANCE, whose toString reads "Active".
 */
package unnamed;

public final class ActiveState implements UiState {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }
}
