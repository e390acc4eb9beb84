/*
 * Static helpers that show short toasts: plain text, a string resource, an image used as the
 * background of an otherwise empty toast, and direction arrows placed around a rectangle.
 * showDirectionToast keeps its last toast in the shared lastToast field and cancels it on the next
 * call, so repeated direction toasts replace one another instead of queuing.
 */
package alarm.model;

import alarm.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
	/**
	 * Shared by all callers; only showDirectionToast writes it.
	 */
	public static Toast lastToast = null;
	public static Toast showImageToast(Context context, int imgAdd, int align, int x, int y){
		Toast toast=Toast.makeText(context, "", Toast.LENGTH_SHORT);
		// Takes the default toast view as a LinearLayout and sets the image as its background, so
		// the empty text leaves only the image visible.
		LinearLayout  layout  = (LinearLayout) toast.getView();
		layout.setBackgroundResource(imgAdd);
		toast.setGravity(align, x, y);
		toast.show();
		return toast;
	}
	
	public static void showText(Context context, String text){
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showStringResToast(Context context, int stringResourceId){
		Toast.makeText(context, context.getResources().getString(stringResourceId), Toast.LENGTH_SHORT).show();
	}
	
	public static void showProgressToastById(Context context, int imageRsid, int strId){
		// Resolves the string id, then delegates to showProgressToast.
		showProgressToast(context, imageRsid, context.getString(strId));
	}
	
	public static void showProgressToast(Context context, int imageRsid, String content){
		Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
		// the custom-view toast below is prepared but never shown
		Toast toast=new Toast(context);   
		toast.setGravity(Gravity.CENTER, 0, 0);   
		LayoutInflater inflater=LayoutInflater.from(context);    
		View v=inflater.inflate(R.layout.lay_ver117dialog_progress, null);
		((TextView) v.findViewById(R.id.ver117_tv_message)).setText(content);
		toast.setView(v);
	}
	
	public static void showDirectionToast(Context context, Rect r, int moveType, boolean isLandscape){
		if(lastToast != null){
			lastToast.cancel();
		}
		
		// In landscape the rectangle's top is used unchanged as the top offset.
		int y = r.top;
		// Casting the context means it must be an Activity, or a ClassCastException is thrown.
		WindowManager wmManager =  ((Activity)context).getWindowManager();
		Display display = wmManager.getDefaultDisplay();
		// Display height in pixels; bottom offsets are measured from it.
		int lcdh = display.getHeight();
		
		if(!isLandscape){
			// portrait: make the offset relative to the visible window frame
			Rect r2 = new Rect(); 
			((Activity)context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r2);
			// For example, r.top 300 with a frame top of 75 gives y = 225.
			y = r.top - r2.top;
		}
		r.toString();
		// Any other moveType shows nothing, and lastToast still refers to the toast cancelled
		// above.
		switch (moveType) {
		case 10:
			// Offset from the screen bottom up to the rectangle bottom, for example 1920 - 1200 =
			// 720.
			lastToast = showImageToast(context, R.drawable.ic_ver117btn_ptz_down_toast, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, lcdh-r.bottom);
			break;
		case 9:
			lastToast = showImageToast(context, R.drawable.ic_ver117btn_ptz_up_toast, Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, y);
			break;
		case 11:
			// With lcdh 1920 and a rectangle 600 high: (960 - 300) / 2 = 330, so the arrow is
			// centred vertically and then shifted up by 330.
			lastToast = showImageToast(context, R.drawable.ic_ver117btn_ptz_left_toast, Gravity.LEFT|Gravity.CENTER_VERTICAL, 0, -(lcdh/2-(r.bottom-r.top)/2)/2);
			break;
		case 12:
			lastToast = showImageToast(context, R.drawable.ic_ver117btn_ptz_right_toast, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 0, -(lcdh/2-(r.bottom-r.top)/2)/2);
			break;
		case 35:
			// The diagonal arrows reuse the same top or bottom offsets as the up and down arrows,
			// with no horizontal offset.
			lastToast = showImageToast(context, R.drawable.ic_ver117btn_ptz_upleft_toast, Gravity.LEFT|Gravity.TOP, 0, y);
			break;
		case 37:
			lastToast = showImageToast(context, R.drawable.ic_ver117btn_ptz_downleft_toast, Gravity.LEFT|Gravity.BOTTOM, 0, lcdh-r.bottom);
			break;
		case 36:
			lastToast = showImageToast(context, R.drawable.ic_ver117btn_ptz_upright_toast, Gravity.TOP|Gravity.RIGHT, 0, y);
			break;
		case 38:
			lastToast = showImageToast(context, R.drawable.ic_ver117btn_ptz_downright_toast, Gravity.RIGHT|Gravity.BOTTOM, 0, lcdh-r.bottom);
			break;
		}
		
	}
}
