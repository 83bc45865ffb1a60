// Stand-in for QRGen (net.glxn.qrgen.android.QRCode), which no package registry serves.
// Only what QRActivity, EventFragment and UserDataFragment use, written from their callers;
// the encoding is ZXing's QRCodeWriter (com.google.zxing:core).
package net.glxn.qrgen.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * A QR code of a text, drawn into a bitmap:
 * {@code QRCode.from(text).withColor(onColor, offColor).withSize(w, h).bitmap()}.
 */
public class QRCode {

    private final String text;
    private int onColor = Color.BLACK;
    private int offColor = Color.WHITE;
    private int width = 125;
    private int height = 125;

    private QRCode(String text) {
        this.text = text;
    }

    public static QRCode from(String text) {
        return new QRCode(text);
    }

    /**
     * @param onColor  the colour of the dark modules
     * @param offColor the colour of the light modules and the quiet zone
     */
    public QRCode withColor(int onColor, int offColor) {
        this.onColor = onColor;
        this.offColor = offColor;
        return this;
    }

    public QRCode withSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * @throws IllegalStateException if ZXing can't encode the text
     */
    public Bitmap bitmap() {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            // QRGen throws its own QRGenerationException; this stub throws IllegalStateException.
            throw new IllegalStateException("Can't encode the QR code", e);
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? onColor : offColor;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
