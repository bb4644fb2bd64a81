/*
 * Reads the whole reply as one UTF-8 string and parses it, so a network error and a bad or empty
 * body all give the caller the same empty object.
 */
package com.lanrobex.frontelevationdesignideas.Json;

import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches a JSON object with a GET request.
 */
public class JSONParser {

    /**
     * Returns the parsed body, or an empty object when the request or the parsing fails.
     */
    public JSONObject getJSONFromUrl(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the entire stream as one token; an empty body
            // throws NoSuchElementException and ends in the catch.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            Log.e("JSONParser", "" + e);
            return new JSONObject();
        }
    }
}
