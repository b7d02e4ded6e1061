package org.garrorio.app.model.data.service.volley.toolbox;

public interface HttpStack extends com.android.volley.toolbox.HttpStack
{
}
