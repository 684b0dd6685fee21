// Stands in for GPUImage's sharpen filter: each channel gains sharpness times its difference from the
// four neighbours (a Laplacian sharpen; 0 leaves the image, negative values blur).
package jp.co.cyberagent.android.gpuimage;

/**
 * Sharpness is fixed at construction in this stub, which has no setSharpness or no-argument
 * constructor, unlike GPUImage's filter, which can change it afterwards.
 */
public class GPUImageSharpenFilter extends GPUImageFilter {

    private final float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    int[] apply(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                int left = pixels[y * width + Math.max(x - 1, 0)];
                int right = pixels[y * width + Math.min(x + 1, width - 1)];
                int up = pixels[Math.max(y - 1, 0) * width + x];
                int down = pixels[Math.min(y + 1, height - 1) * width + x];
                float[] c = new float[3];
                for (int k = 0; k < 3; k++) {
                    int shift = 16 - 8 * k;
                    int centre = (p >> shift) & 0xff;
                    int around = ((left >> shift) & 0xff) + ((right >> shift) & 0xff) + ((up >> shift) & 0xff)
                            + ((down >> shift) & 0xff);
                    c[k] = centre + sharpness * (4 * centre - around);
                }
                out[y * width + x] = argb(p >>> 24, c[0], c[1], c[2]);
            }
        }
        return out;
    }
}
