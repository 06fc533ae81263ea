package ml;

/** A float tensor of a shape; data holds its values in row-major order. */
public final class Tensor {
    public final int[] shape;
    public final float[] data;

    public Tensor(int[] shape) {
        this.shape = shape.clone();
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        this.data = new float[size];
    }
}
