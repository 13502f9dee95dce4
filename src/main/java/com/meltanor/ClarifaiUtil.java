package com.meltanor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ClarifaiUtil {

    /**
     * The bytes of the picture that a picker or the camera handed back, or null when it can't be read.
     */
    public static byte[] retrieveSelectedImage(Activity activity, Intent data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (data.getData() == null) {
            // the camera hands its picture over as the "data" extra
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return out.toByteArray();
        }
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
