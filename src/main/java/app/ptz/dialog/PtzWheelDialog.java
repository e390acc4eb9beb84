/*
 * Builds a bottom dialog with a cyclic numeric wheel covering 1 to size, a title, and confirm and
 * cancel buttons. The constructor builds the whole view and preselects ptzLength. The wheel's
 * change listener copies each reported new value into selectedValue. Confirm passes selectedValue
 * to the callback, and both buttons then dismiss the dialog.
 */
package app.ptz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.WheelListView.Ver117WheelView;

import app.wheel.NumericWheelAdapter;
import app.wheel.WheelChangedListener;

public class PtzWheelDialog extends Dialog implements View.OnClickListener {
    public View contentView = null;
    private Ver117WheelView wheelView;
    public Context context;
    private final PtzSelectionCallback callback;
    public LayoutInflater layoutInflater;
    public int unusedLimit;
    public int unusedCount;
    public int unusedGap;
    /**
     * Stays 0 until the wheel reports its first change, so confirming before any change event
     * passes 0.
     */
    public int selectedValue;

    public PtzWheelDialog(Context context, int theme, String Title, int ptzLength, PtzSelectionCallback callBack,
                          int size) {
        super(context, theme);
        this.context = context;
        this.callback = callBack;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.lay_ver117ptz_choose_layout, null);
        wheelView = contentView.findViewById(R.id.ver117_ptz);
        // The adapter's values start at 1, which is why positions are set as value minus one
        // below.
        wheelView.setAdapter(new NumericWheelAdapter(1, size));
        wheelView.setCyclic(true);
        // Truncated to whole pixels, then applied to the wheel once the listeners are wired.
        int textSize = (int) context.getResources().getDimension(R.dimen.ver117_dimen_txt_size_14);

        setTitleText(Title);

        Button btnSure = contentView.findViewById(R.id.ver117_btn_sure);
        Button btnCancel = contentView.findViewById(R.id.ver117_btn_cancel);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        wheelView.addChangedListener(new WheelChangedListener() {@Override
        public void onChanged(Ver117WheelView wheel, int oldValue, int newValue) {
            selectedValue = newValue;
        }
        });

        wheelView.textSize = textSize;
        // ptzLength 1 selects the first position and ptzLength size selects the last.
        wheelView.setCurrentItem(ptzLength - 1);
    }

    public void notifySelected() {
        if (callback != null) {
            callback.onPtzSelected(selectedValue);
        }
    }

    public void setPtzValue(int ptz) {
        wheelView.setCurrentItem(ptz - 1);
    }

    public void setTitleText(String title) {
        TextView titleTv = contentView.findViewById(R.id.ver117_title);
        titleTv.setText(title);
    }

    @Override
    public void onClick(View v) {

        // Only the confirm button reports a value; cancel, or any other view using this listener,
        // just dismisses.
        if (v.getId() == R.id.ver117_btn_sure) {
            notifySelected();
        }
        dismiss();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the prebuilt view, then places the window at the bottom with x 0 and y -1000. It
        // pushes these values to the window through onWindowAttributesChanged.
        if (contentView != null) {
            setContentView(contentView);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.x = 0;
            params.y = -1000;
            params.gravity = Gravity.BOTTOM;
            this.onWindowAttributesChanged(params);
            // Unlike the other dialogs, a touch outside this one dismisses it without calling the
            // callback.
            setCanceledOnTouchOutside(true);
        }
    }

    public interface PtzSelectionCallback {
        void onPtzSelected(int value);
    }
}
