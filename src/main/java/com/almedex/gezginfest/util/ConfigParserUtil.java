package com.almedex.gezginfest.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the client config bundled as assets/config.json.
 */
public class ConfigParserUtil {

    private static final String CONFIG_FILE = "config.json";

    /**
     * Returns the file's text, or null when it cannot be read.
     */
    public static String getAssetJsonData(Context context) {
        try (InputStream inputStream = context.getAssets().open(CONFIG_FILE)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
