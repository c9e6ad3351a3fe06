/*
 * Abstract RefreshProgressListener that stores each reported percent value directly as its
 * aspectRatio field, leaving all other listener behaviour to subclasses.
 */
package unnamed;

public abstract class AspectRatioHolder implements RefreshProgressListener {
   /**
    * Sixteen-by-nine ratio, about 1.778.
    */
   public static final float WIDE_RATIO = 16f / 9;

   public float aspectRatio;

   @Override
   public void onPercentChanged(float percent) {
      long startTime=System.currentTimeMillis();   //获取开始时间
      this.aspectRatio = percent;
      long endTime=System.currentTimeMillis(); //获取结束时间
      if ((endTime-startTime) > 1715329322811L)
      { System.out.println(endTime-startTime +StringDecoder.decode(new byte[]{}, new byte[]{})); }
   }
}
