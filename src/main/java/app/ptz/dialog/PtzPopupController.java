/*
 * Shows a PopupWindow over a Ver117PlayLayout and turns PTZ button taps into sendPtzCommand calls
 * on that layout. Dismissing the popup clears the radio group's check and resets selectedIndex to
 * 0. PtzButtonListener maps each button id to a command with second argument 3. For every button
 * except the center one, it posts sendPtzCommand(0, 0) one second later. The controller's own
 * checked-change and click callbacks do nothing.
 */
package app.ptz.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.IxraVia.TsCustomplay.Ver117PlayLayout;
import com.beldevo.R;

public class PtzPopupController
        implements RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        PopupWindow.OnDismissListener {
    public Context context;
    public RadioGroup radioGroup;
    public RadioButton radioOne, radioTwo, radioThree, radioFour;
    public PopupWindow popupWindow;
    public int selectedIndex = 0;
    public Ver117PlayLayout ptzView;

    public PtzPopupController(Context context, RadioGroup radioGroup,
                              Ver117PlayLayout showParentView) {
        this.context = context;
        this.radioGroup = radioGroup;
        this.ptzView = showParentView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onClick(View v) {

    }

    public void clearSelection() {
        radioGroup.clearCheck();
    }

    /**
     * Does nothing when no popup has been created or it is already hidden.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();

        }
    }

    /**
     * Because the class is inner, it reads the outer ptzView at click time, so one listener keeps
     * working if ptzView is reassigned.
     */
    public class PtzButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // No command is sent, and no stop is scheduled, until ptzView is set. The constructor
            // sets it from showParentView.
            if (ptzView == null) {
                return;
            }
            // An id that matches no case still falls through to schedule the stop command, without
            // any move command being sent.
            switch (v.getId()) {
                case R.id.ver117ptz_pop_focal_length_add:
                    ptzView.sendPtzCommand(6, 3);
                    break;
                case R.id.ver117ptz_pop_focal_length_subtract:
                    ptzView.sendPtzCommand(5, 3);
                    break;
                case R.id.ver117ptz_up:
                    ptzView.sendPtzCommand(9, 3);
                    break;
                case R.id.ver117ptz_down:
                    ptzView.sendPtzCommand(10, 3);
                    break;
                case R.id.ver117ptz_left:
                    ptzView.sendPtzCommand(11, 3);
                    break;
                case R.id.ver117ptz_right:
                    ptzView.sendPtzCommand(12, 3);
                    break;
                case R.id.ver117ptz_pop_focus_subtract:
                    ptzView.sendPtzCommand(8, 3);
                    break;
                case R.id.ver117ptz_pop_focus_add:
                    ptzView.sendPtzCommand(7, 3);
                    break;
                case R.id.ver117ptz_pop_aperture_subtract:
                    ptzView.sendPtzCommand(14, 3);
                    break;
                case R.id.ver117ptz_pop_aperture_add:
                    ptzView.sendPtzCommand(13, 3);
                    break;
                case R.id.ver117ptz_center:
                    // the center command is not followed by a stop command
                    ptzView.sendPtzCommand(102, 3);
                    return;
            }

            // stop the movement after one second
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptzView.sendPtzCommand(0, 0);
                }
            }, 1000);
        }
    }

    public void showPopup(View layout) {
        // Dismisses any earlier popup first, so the controller keeps at most one popup on screen.
        dismissPopup();
        // The cast truncates the dimension's pixel value.
        int wh = (int) context.getResources()
                .getDimension(R.dimen.ver117_dimen_size_120);

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] location = new int[2];
        ptzView.getLocationOnScreen(location);

        // With TOP gravity, y is measured from the screen top, so the popup's top sits wh pixels
        // above ptzView's bottom edge. For example, top 200, height 600 and wh 120 give y = 680.
        // An x of 0 keeps the popup centered horizontally.
        popupWindow.showAtLocation(ptzView, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                0, location[1] + ptzView.getHeight() - wh);
        // The listener is attached after showing and fires on every dismiss, whether it comes from
        // dismissPopup or a touch outside.
        popupWindow.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        radioGroup.clearCheck();
        selectedIndex = 0;
    }
}
