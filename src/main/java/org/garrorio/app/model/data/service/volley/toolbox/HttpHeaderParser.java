package org.garrorio.app.model.data.service.volley.toolbox;

/**
 * Reads the charset and cache headers of a reply, as com.android.volley does.
 */
public class HttpHeaderParser extends com.android.volley.toolbox.HttpHeaderParser
{
}
