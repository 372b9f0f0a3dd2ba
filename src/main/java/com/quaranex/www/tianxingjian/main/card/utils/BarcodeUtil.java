/*
 * Turns text into black-on-white Android bitmaps, either a QR code or a CODE_128 bar code. Both
 * public methods set their encoding hints and have ZXing's MultiFormatWriter build a BitMatrix.
 * They then hand it to the shared pixel-copying step. Content the format cannot encode surfaces as
 * the WriterException each method declares.
 */
package com.quaranex.www.tianxingjian.main.card.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * 条形码/二维码生成: card bar codes (CODE_128) and pay QR codes, drawn black on white.
 */
public class BarcodeUtil {

    /**
     * The charset hint sets how the text is turned into bytes inside the QR code, and a margin of
     * 1 keeps a one-module quiet zone around it.
     */
    public static Bitmap writeQR(String content, String charset, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        hints.put(EncodeHintType.MARGIN, 1);
        return toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints));
    }

    /**
     * Margin 0 lets the bars run to the bitmap's edges, so any quiet zone a scanner needs must
     * come from the surrounding layout.
     */
    public static Bitmap writeCode128(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 0);
        return toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints));
    }

    /**
     * The bitmap gets the matrix's own size, not the width and height that were asked for. Cell
     * (x, y) lands at index y * w + x; in a 3-wide matrix, cell (2, 1) fills pixels[5].
     */
    private static Bitmap toBitmap(BitMatrix matrix) {
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Stride w matches the row length used to fill the array, so each matrix row lines up with
        // one bitmap row.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
