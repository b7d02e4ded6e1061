package org.garrorio.app.model.data.service.volley.toolbox;

/**
 * Sends requests through HttpURLConnection.
 */
public class HurlStack extends com.android.volley.toolbox.HurlStack implements HttpStack
{
}
