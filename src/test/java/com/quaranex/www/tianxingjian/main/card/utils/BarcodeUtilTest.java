package com.quaranex.www.tianxingjian.main.card.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card detail screens draw the card's bar code with writeCode128 at the width and height they
 * ask for, and the pay code screens a QR code with writeQR: a reader must get the number back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeUtilTest {

    @Test
    public void cardBarCodeAndPayQrCodeReadBack() throws Exception {
        Bitmap bar = BarcodeUtil.writeCode128("6228480402564890018", 918, 201);
        assertEquals(918, bar.getWidth());
        assertEquals(201, bar.getHeight());
        Result read = read(bar);
        assertEquals(BarcodeFormat.CODE_128, read.getBarcodeFormat());
        assertEquals("6228480402564890018", read.getText());

        Bitmap qr = BarcodeUtil.writeQR("付款码 2809133412", "utf-8", 640, 640);
        assertEquals(640, qr.getWidth());
        assertEquals("付款码 2809133412", read(qr).getText());
    }

    private static Result read(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
    }
}
