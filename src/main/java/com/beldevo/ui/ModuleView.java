/*
 * A compound view that inflates item_module_view into itself and shows an icon and a label. Both
 * resource ids come from the ModuleView XML attributes at construction, and setImg and setText can
 * replace them later.
 */
package com.beldevo.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldevo.R;

public class ModuleView extends LinearLayout {
    private ImageView iconView;
    public int imageResId;
    private TextView nameView;
    public int textResId;

    public ModuleView(Context context) {
        this(context, null);
    }

    /**
     * Needs iconView, so it only works once the three-argument constructor has inflated the
     * layout; imageResId keeps the last id set.
     */
    public void setImg(int imgRes) {
        imageResId = imgRes;
        iconView.setImageResource(imgRes);
    }

    public void setText(int textRes) {
        textResId = textRes;
        nameView.setText(textRes);
    }

    public ModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Both resource ids default to 0 when an attribute is absent; a 0 text id leaves the label unset.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ModuleView);

        // Indexes 1 and 0 are positions in the R.styleable.ModuleView array, so they follow that
        // declaration's attribute order, not attribute names.
        textResId = attributes.getResourceId(1, 0);

        imageResId = attributes.getResourceId(0, 0);

        // Recycled before inflating, so attributes must not be read after this.
        attributes.recycle();

        LayoutInflater.from(context).inflate(R.layout.item_module_view, this, true);

        iconView = (ImageView) findViewById(R.id.icon);
        setImg(imageResId);
        nameView = (TextView) findViewById(R.id.name);
        if (textResId != 0) {
            setText(textResId);
        }
    }
}
