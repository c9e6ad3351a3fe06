/*
 * Builds and queries BitmapCache keys made of a prefix, an underscore and the width and height, so
 * that every cached size of one image can be fetched, listed or dropped by matching the prefix.
 * Each lookup walks the cache's full key set.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class CacheKeyUtil
{
  private static final String EMPTY = "";
  private static final String SEPARATOR = "_";
  
  private CacheKeyUtil() {}
  
  public static String buildKey(String paramString, OrientedSize paramOrientedSize)
  {
    // The empty string is appended between width and height, so "img" at 200 by 100 gives the key
    // "img_200100".
    return new StringBuilder(paramString).append("_").append(paramOrientedSize.getWidth()).append("").append(paramOrientedSize.getHeight()).toString();
  }
  
  public static List<Bitmap> getBitmapsWithPrefix(String paramString, BitmapCache paramBitmapCache)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramBitmapCache.keys().iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      // Matching is plain startsWith, so the prefix "img" also matches keys that begin with
      // "img2".
      if (str.startsWith(paramString)) {
        localArrayList.add(paramBitmapCache.get(str));
      }
    }
    return localArrayList;
  }
  
  public static List<String> getKeysWithPrefix(String paramString, BitmapCache paramBitmapCache)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramBitmapCache.keys().iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      if (str.startsWith(paramString)) {
        localArrayList.add(str);
      }
    }
    return localArrayList;
  }
  
  // Compares keys by the part before their last separator
  public static Comparator<String> keyPrefixComparator()
  {
    return new Comparator<String>()
    {
      public int compare(String paramAnonymousString1, String paramAnonymousString2)
      {
        // lastIndexOf gives -1 for a key with no underscore, and substring(0, -1) then throws
        // StringIndexOutOfBoundsException.
        paramAnonymousString1 = paramAnonymousString1.substring(0, paramAnonymousString1.lastIndexOf("_"));
        paramAnonymousString2 = paramAnonymousString2.substring(0, paramAnonymousString2.lastIndexOf("_"));
        return paramAnonymousString1.compareTo(paramAnonymousString2);
      }
    };
  }
  
  public static void removeWithPrefix(String paramString, BitmapCache paramBitmapCache)
  {
    // Matching keys are gathered first and removed in a second pass, so the cache is not changed
    // while its key collection is being iterated.
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramBitmapCache.keys().iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      if (str.startsWith(paramString)) {
        localArrayList.add(str);
      }
    }
    Iterator removeIterator = localArrayList.iterator();
    while (removeIterator.hasNext()) {
      paramBitmapCache.remove((String)removeIterator.next());
    }
  }
}
