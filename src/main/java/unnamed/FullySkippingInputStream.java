package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullySkippingInputStream
  extends FilterInputStream
{
  public FullySkippingInputStream(InputStream paramInputStream)
  {
    super(paramInputStream);
  }
  
  // Reads a single byte whenever the wrapped stream skips nothing, until the end of the stream
  public long skip(long paramLong)
    throws IOException
  {
    long l2 = 0L;
    long l1 = l2;
    while (l1 < paramLong)
    {
      long l3 = this.in.skip(paramLong - l1);
      if (l3 == 0L)
      {
        if (read() < 0) {
          return l1;
        }
        l3 = 1L;
      }
      l1 += l3;
    }
    return l1;
  }
}
