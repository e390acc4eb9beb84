/*
 * Base activity for screens with a back-arrow toolbar. bindViews finds the toolbar and
 * setupToolbar clears its title, installs it as the support action bar and sets a white-tinted
 * back icon as the up indicator. Tapping that icon reaches onSupportNavigateUp in the parent,
 * which finishes the activity.
 */
package com.IxraVia.TsCustombase;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.core.R;

public abstract class Ver117BackActivity extends Ver117CommonActivity {

    public Toolbar toolbar;

    public void setupToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null) {
            clearToolbarTitle();
            setSupportActionBar(toolbar);
        }
        // Runs even when no toolbar view was found, so an action bar supplied by the theme still
        // gets the back arrow; it is skipped only when there is no action bar at all.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.ic_ver117ic_back);
            // SRC_ATOP paints white only over the icon's opaque pixels, so the arrow keeps its
            // shape.
            mDrawable.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(mDrawable);
        }
    }

    public void clearToolbarTitle() {
        toolbar.setTitle("");
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // super runs first so ButterKnife binding is done before the toolbar is looked up.
        setupToolbar((Toolbar) findViewById(R.id.ver117_back_toolbar));
    }

}
