/*
 * A ByteArrayOutputStream whose buffers are borrowed from a Volley ByteArrayPool and given back to
 * it. It grows by taking a larger pooled buffer instead of allocating a fresh array.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream
{
  private final ByteArrayPool pool;

  public PooledByteArrayOutputStream(ByteArrayPool pool, int size)
  {
    this.pool = pool;
    this.buf = this.pool.getBuf(Math.max(size, 256));
  }

  private void ensureCapacity(int increment)
  {
    if (this.count + increment <= this.buf.length)
      return;

    // Asks for twice the needed size. Worked: holding 300 bytes in a 320-byte buffer, a 100-byte
    // write requests 800 bytes. The old bytes are copied over before the old buffer goes back to
    // the pool.
    byte[] tempBuffer = this.pool.getBuf((this.count + increment) * 2);
    System.arraycopy(this.buf, 0, tempBuffer, 0, this.count);
    this.pool.returnBuf(this.buf);
    this.buf = tempBuffer;
  }

  public void close() throws IOException
  {
    this.pool.returnBuf(this.buf);
    this.buf = null;
    super.close();
  }

  public void finalize()
  {
    this.pool.returnBuf(this.buf);
  }

  public synchronized void write(int oneByte)
  {
    ensureCapacity(1);
    super.write(oneByte);
  }

  public synchronized void write(byte[] buffer, int offset, int len)
  {
    ensureCapacity(len);
    super.write(buffer, offset, len);
  }
}
