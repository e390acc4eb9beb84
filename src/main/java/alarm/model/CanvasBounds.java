package alarm.model;

/**
 * Area a canvas covers on its page, in pixels; a touch inside it selects the canvas.
 */
public class CanvasBounds {
	/**
	 * Plain public fields with no checks; nothing here keeps x1 below x2.
	 */
	public int x1;
	public int x2;
	public int y1;
	public int y2;

	@Override
	public String toString() {
		return "CanvasBounds [x1=" + x1 + ", x2=" + x2 + ", y1=" + y1 + ", y2=" + y2 + "]";
	}
}
