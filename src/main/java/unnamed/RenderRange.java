/*
 * Mutable holder for a page number and three ImageSize2 values (grid size, left-top and
 * right-bottom) that toString prints.
 */
package unnamed;

public final class RenderRange
{
    public ImageSize2 gridSize;
    public ImageSize2 leftTop;
    public int page;
    public ImageSize2 rightBottom;
    
    @Override
    public final String toString() {
        return "RenderRange{page=" + this.page + ", gridSize=" + this.gridSize + ", leftTop=" + this.leftTop + ", rightBottom=" + this.rightBottom + '}';
    }
}
