package alarm.model;

/**
 * Told when a canvas is ready to play and when it stops on its own.
 */
public interface CanvasCallback {
	/**
	 * Both methods default to doing nothing, so implement only the one needed.
	 */
	default void onCanvasReady(VideoCanvas canvas) {
	}

	default void onCanvasStop(VideoCanvas canvas) {
	}
}
