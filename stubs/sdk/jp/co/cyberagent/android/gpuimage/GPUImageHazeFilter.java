// Stands in for GPUImage's haze filter: takes a uniform haze (a fifth of white) off the picture and
// stretches what is left back to the full range, which deepens a washed-out scan.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHazeFilter extends GPUImageFilter {

    private static final float HAZE = 0.2f;

    @Override
    int[] apply(int[] pixels, int width, int height) {
        float haze = HAZE * 255;
        float gain = 1 / (1 - HAZE);
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            out[i] = argb(p >>> 24, (((p >> 16) & 0xff) - haze) * gain, (((p >> 8) & 0xff) - haze) * gain,
                    ((p & 0xff) - haze) * gain);
        }
        return out;
    }
}
