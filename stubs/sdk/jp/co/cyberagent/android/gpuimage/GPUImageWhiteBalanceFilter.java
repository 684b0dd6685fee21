// Stands in for GPUImage's white balance filter: temperature in kelvin (5000 leaves the colours; lower
// makes the picture cooler, higher warmer) and tint (-100 to 100; positive moves toward magenta).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {

    private final float temperature;
    private final float tint;

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    @Override
    int[] apply(int[] pixels, int width, int height) {
        float warm = 0.3f * (temperature - 5000) / 5000;
        float redGain = 1 + warm;
        float blueGain = 1 - warm;
        float greenGain = 1 - 0.3f * tint / 100;
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            out[i] = argb(p >>> 24, ((p >> 16) & 0xff) * redGain, ((p >> 8) & 0xff) * greenGain, (p & 0xff) * blueGain);
        }
        return out;
    }
}
