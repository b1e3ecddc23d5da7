package at.favre.lib.dali;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the Dali blur library, which no registry serves: only the calls the app makes,
 * blurring a bitmap with a two-pass box blur of the given radius.
 */
public final class Dali {

  private Dali() {
  }

  public static Dali create(Context context) {
    return new Dali();
  }

  public BlurBuilder load(Bitmap bitmap) {
    return new BlurBuilder(bitmap);
  }

  public static final class BlurBuilder {
    private final Bitmap source;
    private int radius = 1;

    BlurBuilder(Bitmap source) {
      this.source = source;
    }

    public BlurBuilder blurRadius(int radius) {
      this.radius = Math.max(1, radius);
      return this;
    }

    public Bitmap getAsBitmap() {
      int width = source.getWidth();
      int height = source.getHeight();
      int[] pixels = new int[width * height];
      source.getPixels(pixels, 0, width, 0, 0, width, height);
      int[] pass = new int[pixels.length];
      blur(pixels, pass, width, height, 1, width);
      blur(pass, pixels, height, width, width, 1);
      Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      result.setPixels(pixels, 0, width, 0, 0, width, height);
      return result;
    }

    /**
     * Averages each pixel with its neighbours along one axis: lines of the given length, lineStep
     * apart, with pixelStep between neighbours.
     */
    private void blur(int[] in, int[] out, int length, int lines, int pixelStep, int lineStep) {
      for (int line = 0; line < lines; line++) {
        int base = line * lineStep;
        for (int i = 0; i < length; i++) {
          int a = 0, r = 0, g = 0, b = 0, count = 0;
          for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
            int p = in[base + k * pixelStep];
            a += p >>> 24;
            r += (p >> 16) & 0xFF;
            g += (p >> 8) & 0xFF;
            b += p & 0xFF;
            count++;
          }
          out[base + i * pixelStep] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
        }
      }
    }
  }
}
