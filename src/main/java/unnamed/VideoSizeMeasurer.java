/*
 * Computes a video view's width and height from its measure specs, the video's pixel size, its
 * rotation and a scale mode. The setters only store state, and measure reads all of it, so set the
 * size, rotation and mode before measuring. Rotation by 90 or 270 swaps the specs first. A zero
 * video dimension returns the available size. Modes 1 to 6 pick fixed ratios, raw specs, native
 * size, fill or crop; any other value fits the video inside while keeping its aspect ratio.
 */
package unnamed;

import android.view.View;

public class VideoSizeMeasurer {
    private int videoRotation;
    private int screenScale;
    private int videoWidth;
    private int videoHeight;


    public void setVideoRotation(int degree) {
        videoRotation = degree;
    }

    public void setScreenScale(int scaleType) {
        screenScale = scaleType;
    }

    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        // A sideways video is measured against swapped bounds, so its frame fits once rotated.
        if (videoRotation == 90 || videoRotation == 270) {
            final int tempSpec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tempSpec;
        }
        // Only the size part of each spec is used; the mode bits are ignored here.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int w;
        int h;
        // Without a known video size the view takes all the space, which also avoids dividing by
        // zero below.
        if (videoWidth == 0 || videoHeight == 0) {
            w = width;
            h = height;
        } else {
            switch (screenScale) {
                case 1://16:9

                    // In a 1080x1920 area, 1080*9/16 is 607, which is below 1920, so the result is
                    // 1080x607.
                    if (height > width * 9 / 16) {
                        h = width * 9 / 16;
                        w = width;
                    } else {
                        w = height * 16 / 9;
                        h = height;
                    }

                    break;
                case 2://4:3

                    // In a 1080x1920 area, 1080*3/4 is 810, so the result is 1080x810.
                    if (height > width * 3 / 4) {
                        h = width * 3 / 4;
                        w = width;
                    } else {
                        w = height * 4 / 3;
                        h = height;
                    }

                    break;
                case 3:
                    // the measure specs are returned unchanged

                    w = widthMeasureSpec;
                    h = heightMeasureSpec;

                    break;
                case 4:
                    //原始大小

                    w = videoWidth;
                    h = videoHeight;

                    break;
                case 5://填充

                    // Fill covers the whole area and lets one side overflow: a 1920x1080 video in
                    // a 1080x1920 area gives 1920*1920/1080 = 3413 wide and 1920 high.
                    if (videoWidth * height > width * videoHeight) {
                        w = videoWidth * height / videoHeight;
                        h = height;
                    } else {
                        h = videoHeight * width / videoWidth;
                        w = width;
                    }

                    break;
                case 6:
                    //裁剪

                    final int primeW = width * videoHeight / videoWidth;
                    final int scaledHeight = width * 16 / 9;

                    // The video is taller than 9:16, so it takes the full height and its width
                    // follows the video's ratio.
                    if (videoHeight * 9 > videoWidth * 16) {
                        w = videoWidth * height / videoHeight;
                        h = height;

                    } else if ((videoHeight * 3 > videoWidth * 4 &&
                            videoHeight * 9 <= videoWidth * 16) || videoHeight == videoWidth) {
                        // scaledHeight is 0 only for widths below 1, such as a zero-width spec.
                        if (scaledHeight != 0) {
                            // This equals roughly height*9/16: a 1080x1920 area gives a
                            // scaledHeight of 1920 and a width of 1080.
                            w = width * height / scaledHeight;
                            h = height;
                        } else {
                            w = width;
                            h = height;
                        }

                    } else {
                        if (scaledHeight != 0) {
                            w = width * height / scaledHeight;
                            // The full-width video height is scaled by the same
                            // height/scaledHeight factor as the width.
                            h = primeW * height / scaledHeight;
                        } else {
                            w = width;
                            h = height;
                        }
                    }

                    break;
                default:
                    //默认

                    if (videoWidth * height < width * videoHeight) {
                        w = videoWidth * height / videoHeight;
                        h = height;
                    } else if (videoWidth * height > width * videoHeight) {
                        h = videoHeight * width / videoWidth;
                        w = width;
                    } else {
                        // The ratios are equal, so the video fills the area exactly.
                        w = width;
                        h = height;
                    }

                    break;
            }
        }
        return new int[]{w, h};
    }

    /**
     * A zero in either value makes measure fall back to the full available size.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
}
