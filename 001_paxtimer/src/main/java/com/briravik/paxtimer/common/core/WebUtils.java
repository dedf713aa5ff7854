package com.briravik.paxtimer.common.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Web functions for the result upload
 *
 */
public class WebUtils {

    /**
     * @param url
     * @param fallback returned when no answer comes
     * @param timeout connect and read timeout in milliseconds
     * @return The lines of the answer
     */
    public static String[] loadTextFromURL(URL url, String[] fallback, int timeout) {
        List<String> lines = new ArrayList<String>();
        try {
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                lines.add(line);
            }
            in.close();
        } catch (IOException e) {
            return fallback;
        }
        return lines.isEmpty() ? fallback : lines.toArray(new String[0]);
    }
}
