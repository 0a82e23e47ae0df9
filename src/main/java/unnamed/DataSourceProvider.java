/*
 * Provider contract, extending BaseProvider, that hands out a DataSource.
 */
package unnamed;

public interface DataSourceProvider extends BaseProvider {
    DataSource getDataSource();
}
