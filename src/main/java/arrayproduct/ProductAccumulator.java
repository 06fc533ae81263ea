/*
 * Multiplies the elements of an int array and sizes a float buffer to that product. The
 * constructor keeps the array, computes the product through the nested Multiplier, and then
 * allocates the buffer. The allocation must come last because the buffer length is the product.
 */
package arrayproduct;

public final class ProductAccumulator {

    public static final Multiplier multiplier = new  Multiplier();
    public int[] values;
    public float[] buffer;
    public int product;

    public ProductAccumulator(int[] values) {
        this.values=values;
        product =  Multiplier.multiplyAll(values);
        // A negative product makes this allocation throw NegativeArraySizeException, and an empty
        // array never gets here. Int multiplication wraps on overflow, so the length is the
        // wrapped value.
        buffer = new float[this.product];
    }

    public static final class  Multiplier {
        // Returns the product of all elements; an empty array is rejected.
        public static final int multiplyAll( int[] values) {
            if (values.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            int result = values[0];
            int last = values.length - 1;
            // For {2,3,4}, result starts at 2, becomes 6 at index 1 and 24 at index 2, where index
            // equals last and the loop stops. A one-element array skips the loop and returns that
            // element.
            if (1 <= last) {
                int index = 1;

                while (true) {
                    result*=values[index];
                    if (index == last) {
                        break;
                    }
                    ++index;
                }
            }

            return result;
        }
    }

}
