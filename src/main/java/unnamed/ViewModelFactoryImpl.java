/*
 * View-model factory whose result depends only on kind, not on the requested class.
 */
package unnamed;

public final class ViewModelFactoryImpl implements ViewModelFactory {
    public final int kind;

    public ViewModelFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Kind 0 builds a FragmentManagerViewModel with true; any other kind gives a
        // DefaultViewModel; modelClass is never read.
        switch (this.kind) {
            case 0:
                return new androidx.fragment.app.FragmentManagerViewModel(true);
            default:
                return new DefaultViewModel();
        }
    }
}
