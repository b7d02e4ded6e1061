package org.garrorio.app.model.data.service.volley.toolbox;

import java.io.File;

public class DiskBasedCache extends com.android.volley.toolbox.DiskBasedCache
{
  public DiskBasedCache(File rootDirectory)
  {
    super(rootDirectory);
  }
}
