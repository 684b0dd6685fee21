// Stands in for GPUImage's brightness filter: adds brightness (-1 to 1, 0 leaves the image) to each
// colour channel.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {

    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    int[] apply(int[] pixels, int width, int height) {
        float add = brightness * 255;
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            out[i] = argb(p >>> 24, ((p >> 16) & 0xff) + add, ((p >> 8) & 0xff) + add, (p & 0xff) + add);
        }
        return out;
    }
}
