/*
 * Value wrapper around a camera use case. Equality and hash code follow the wrapped use case, and
 * toString prints it.
 */
package unnamed;

public final class UnsupportedUseCaseHolder implements UseCaseStatus
{
    public final androidx.camera.core.e useCase;
    
    public UnsupportedUseCaseHolder(final androidx.camera.core.e useCase) {
        this.useCase = useCase;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Equal only to another holder whose use case is equal.
        return this == o || (o instanceof UnsupportedUseCaseHolder && this.useCase.equals((Object)((UnsupportedUseCaseHolder)o).useCase));
    }
    
    @Override
    public int hashCode() {
        return this.useCase.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UnsupportedUseCase(unsupportedUseCase=");
        sb.append(this.useCase);
        sb.append(')');
        return sb.toString();
    }
}
