/*
 * A serial descriptor for an inline value type that compares by structure. equals matches the
 * serial name, the other object's inline flag, the type parameter descriptors and, element by
 * element, each element's serial name and kind.
 */
package unnamed;

import java.util.Arrays;

public final class InlineValueType extends InlineBaseType {
    public final boolean inline;

    public InlineValueType(String name, TypeParams typeParams) {
        super(name, typeParams, 1);
        inline = true;
    }

    @Override
    public boolean isInline() {
        return inline;
    }
    @Override
    public boolean equals(Object b){
        if(this == b){
            return true;
        }
        if(!(b instanceof InlineValueType) || !serialName.equals(((SerialDescriptor) b).getSerialName())){
            return false;
        }
        if(!((InlineValueType) b).inline || !Arrays.equals((SerialDescriptor[]) typeParameterDescriptors.getValue(), (SerialDescriptor[]) ((InlineValueType) b).typeParameterDescriptors.getValue())){
            return false;
        }
        if(((SerialDescriptor)b).getElementsCount() != this.elementsCount){
            return false;
        }
        // Walks indices 0 to elementsCount - 1 and stops at the first element whose name or kind
        // differs. With zero elements the body never runs, and the descriptors count as equal.
        int index = 0;
        if(index < this.elementsCount){
            do {
                int i = index + 1;
                if(ObjectUtils.areEqual((Object) getElementDescriptor(index).getSerialName(), (Object) ((SerialDescriptor) b).getElementDescriptor(index).getSerialName()) && ObjectUtils.areEqual((Object) getElementDescriptor(index).getKind(), (Object) ((SerialDescriptor) b).getElementDescriptor(index).getKind())) {
                    index = i;
                }else {
                    return false;
                }
            } while (index < this.elementsCount);
        }
        return true;
    }

    @Override
    public int hashCode(){
        // Derived from the parent's hash only, so descriptors that differ only in their elements
        // can share a hash code.
        return super.hashCode() * 31;
    }


}
