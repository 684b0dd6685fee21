// Stands in for GPUImage's filter base: a filter here maps ARGB pixels on the CPU instead of running a
// shader.
package jp.co.cyberagent.android.gpuimage;

public abstract class GPUImageFilter {

    /** The filtered pixels of a width x height image, row by row; alpha is kept. */
    abstract int[] apply(int[] pixels, int width, int height);

    static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }

    static int argb(int alpha, float red, float green, float blue) {
        return (alpha << 24) | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
    }
}
