/*
 * Draws a downward-pointing arrow that fills the drawable's bounds, using the inherited paint. The
 * shaft is 30/225 of the bounds width, and the head's inner edges are cut at 45 degrees. The path
 * is cached and rebuilt only when the bounds size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BasePaintDrawable {

	/**
	 * Both start at 0, so bounds of 0x0 never trigger a rebuild and the empty path draws nothing.
	 */
	private int lastWidth = 0;
	private int lastHeight = 0;
	private Path arrowPath = new Path();

	/**
	 * 绘制箭头 w=225，箭体高度h=30 -> 箭体占比为 h/w
	 */
	@Override
	public void draw(@NonNull Canvas canvas) {
		Rect bounds = this.getBounds();
		int w = bounds.width();
		int h = bounds.height();

		// 仅在宽或高变化时才重新计算路径
		if (lastWidth != w || lastHeight != h) {
			// 箭体高度 h = 30 / 225 * w，单位：像素
			int bodyHeight = 30 * w / 225;

			// 箭头路径
			arrowPath.reset();
			// All x/2 and h/2 terms use integer division before conversion to float. With w=225,
			// bodyHeight is 30, side is about 21.2 and arrowHeight is about 42.4.
			double angle = Math.PI * 0.25; // 45 度
			float side = (float) (Math.sin(angle) * bodyHeight); // 根据箭体高度计算侧边向外扩展的宽度
			float arrowHeight = (float) (bodyHeight / Math.sin(angle)); // 根据箭体高度及角度计算箭头的高度
			arrowPath.moveTo(w / 2, h); // 尖端中央
			arrowPath.lineTo(0, h / 2); // 箭头最左
			arrowPath.lineTo(side, h / 2 - side);
			arrowPath.lineTo(w / 2 - bodyHeight / 2, h - arrowHeight - bodyHeight / 2);
			arrowPath.lineTo(w / 2 - bodyHeight / 2, 0);
			arrowPath.lineTo(w / 2 + bodyHeight / 2, 0);
			arrowPath.lineTo(w / 2 + bodyHeight / 2, h - arrowHeight - bodyHeight / 2);
			arrowPath.lineTo(w - side, h / 2 - side);
			arrowPath.lineTo(w, h / 2); // 箭头最右
			arrowPath.close();
			lastWidth = w;
			lastHeight = h;
		}

		canvas.drawPath(arrowPath, paint);
	}

}
