/*
 * Decides whether an ad JSON response for a package is handled here, by returning true, or is
 * passed on to a wrapped JsonHandler. It reads a package whitelist from the ConfigProvider held in
 * ComponentRegistry and tests the package name and decoded JSON fields against per-package rules
 * before delegating.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class DelegatingAdFilter
  implements JsonHandler
{
  private final JsonHandler delegate;
  
  public DelegatingAdFilter(JsonHandler paramJsonHandler)
  {
    this.delegate = paramJsonHandler;
  }
  
  public boolean handle(String paramString, JSONObject paramJSONObject)
  {
    long startTime = System.currentTimeMillis();
    List<String> localObject = ((ConfigProvider)ComponentRegistry.get(ConfigProvider.class)).getPackageWhitelist();
    int j = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
    boolean result = false;
    // i is 1 only when the decoded int field is 0 and the decoded boolean field is false or
    // absent.
    int i = (j == 0) && !paramJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : 0;
    int listed;
    // A null or empty whitelist counts as not listed.
    if ((localObject != null) && (localObject.size() > 0) && (localObject.contains(paramString))) {
      listed = 1;
    } else {
      listed = 0;
    }
    // failed is 1 only for a listed package whose decoded int field is not 200.
    int failed = (listed != 0) && (paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200) ? 1 : 0;
    boolean bool1 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(paramString);
    boolean bool2 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(paramString);
    boolean bool3 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(paramString);
    // A package matching none of the three decoded names is handled here only if it is
    // whitelisted; each named package has its own condition in the branch below.
    if ((!bool2) && (!bool3) && (!bool1))
    {
      if (listed != 0)
      {
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only when it exceeds this fixed threshold.
        if (elapsed > 1715329322984L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
      }
    }
    else if ((bool2 && (i != 0)) || (bool3 && (failed != 0)) || (bool1 && (listed != 0)))
    {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329322984L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }
    // Reached when no rule above returned true; a null delegate makes the result false.
    if ((this.delegate != null) && (this.delegate.handle(paramString, paramJSONObject))) {
      result = true;
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322984L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}
