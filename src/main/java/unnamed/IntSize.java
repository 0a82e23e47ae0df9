/*
 * An immutable width-by-height pair in which each side is -1 for unspecified, or zero and up.
 */
package unnamed;

public final class IntSize {
        public static final IntSize UNSPECIFIED = new IntSize(-1, -1);
        public final int width;
        public final int height;

        static {
            new IntSize(0, 0);
            MathUtil.checkValue(0);
            MathUtil.checkValue(1);
        }

        public IntSize(int width, int height) {
            // For example, (-1, 5) passes the check while (-2, 5) fails it.
            ObjectUtils.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
            this.width = width;
            this.height = height;
        }

        public final boolean equals(Object other) {
            if (other == null) return false;
            if (this == other) return true;
            if (!(other instanceof IntSize)) return false;
            IntSize size = (IntSize) other;
            return this.width == size.width && this.height == size.height;
        }

        public final int hashCode() {
            // Example: width 2 and height 3 give 131072 ^ 3 = 131075.
            int w = this.width;
            // 交换宽度的高低 16 位，再与高度异或
            return (w >>> 16 | w << 16) ^ this.height;
        }

        public final String toString() {
            // Prints sizes such as 640x480, and UNSPECIFIED as -1x-1.
            return this.width + "x" + this.height;
        }
    }
