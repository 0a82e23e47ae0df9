/*
 * Names a list type after its element descriptor: an element named Int yields IntArray, computed
 * once at construction.
 */
package unnamed;

public final class ArrayTypeName extends ListTypeDescriptor {
    
    public final String arrayName;
    
    public ArrayTypeName(TypeDescriptor desc) {
        super(desc);
        this.arrayName = desc.getTypeName() + "Array";
    }

    @Override
    public final String getTypeName() {
        return this.arrayName;
    }


}
