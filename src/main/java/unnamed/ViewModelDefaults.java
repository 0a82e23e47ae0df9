/*
 * Supplies the default creation extras and the default view model factory.
 */
package unnamed;

public interface ViewModelDefaults {

    public CreationExtras getDefaultViewModelCreationExtras();

    public ViewModelFactory getDefaultViewModelProviderFactory();
    
}
