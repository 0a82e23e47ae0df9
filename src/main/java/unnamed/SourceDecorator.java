/*
 * BaseSourceWrapper subclass adding only an empty constructor and a SourceData constructor.
 */
package unnamed;

public class SourceDecorator extends BaseSourceWrapper {
    public SourceDecorator() {
    }

    public SourceDecorator(SourceData source) {
        super(source);
    }
}
