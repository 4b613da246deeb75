/*
 * Sends a JSON payload to the game API by HTTP POST and keeps the outcome on the instance. Request
 * encodes the JSON as a single form field and records the HTTP status in ResponseCode. On 200 it
 * returns the raw body and stores a copy with HTML line breaks turned into newlines in Result.
 * Failures return a fixed error message rather than throwing, so callers read ResponseCode to tell
 * outcomes apart.
 */
package com.dalbetra.app.Helpers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class Requester {
    /**
     * ResponseCode is -1 when no usable response was obtained; otherwise it holds the HTTP status.
     */
    public int ResponseCode;
    public String Result;
    public static String API = "https://api.game-server.example/V3/";

    public Requester() {

    }

    public String Request(String PagePath, JSONObject PostData) {
        try {
            this.ResponseCode = -1;
            // Result stays "NONE" unless a 200 body is read completely.
            this.Result = "NONE";
            HttpURLConnection conn;
            URL url = new URL(Requester.API + PagePath);

            // Proxy.NO_PROXY makes a direct connection that ignores system proxy settings.
            conn = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // The whole JSON goes in one form field named Data, URL-encoded as UTF-8.
            String data = "Data=" + URLEncoder.encode(PostData.toString(),
                    "UTF-8");

            // The writer uses the platform default charset, which is harmless here because
            // URLEncoder output is plain ASCII.
            OutputStreamWriter wr = new OutputStreamWriter(
                    conn.getOutputStream());
            wr.write(data);
            wr.flush();
            wr.close();
            this.ResponseCode = conn.getResponseCode();

            ByteArrayOutputStream result = new ByteArrayOutputStream();
            // On any other status the body is not read: ResponseCode keeps the status, for example
            // the 211 that UpdateFirebaseTask checks, and Result stays "NONE".
            if (conn.getResponseCode() == 200) {
                InputStream in = new BufferedInputStream(
                        conn.getInputStream());
                try {
                    int val = in.read();
                    // The body is read one byte at a time until end of stream.
                    while (val != -1) {
                        result.write(val);
                        val = in.read();
                    }
                    // Result gets the line-broken text, while the return value is the body
                    // unchanged.
                    this.Result = consoleBreaks(result.toString());
                    return result.toString();
                } catch (Exception e) {
                    // A read failure resets ResponseCode to -1 even though a 200 had arrived.
                    this.ResponseCode = -1;
                    return "Error connecting to server";
                } finally {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                    conn.disconnect();
                }

            } else {
                return "Error connecting to server.";
            }
        } catch (Exception e) {
            System.out.println("Error: " + e);
            return "Error connecting to server";
        }
    }

    /**
     * Replaces only these three exact spellings, so "a<br />b" becomes "a", a newline and "b",
     * while an uppercase <BR> is left as is.
     */
    public static String consoleBreaks(String message) {
        message = message.replace("<br />", "\n");
        message = message.replace("<br >", "\n");
        message = message.replace("<br>", "\n");
        return message;
    }
}
