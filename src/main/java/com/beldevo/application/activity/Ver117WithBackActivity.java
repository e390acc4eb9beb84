/*
 * Base activity that, after the parent's bindViews, makes the view with id ver117_back_btn finish
 * the screen. A layout without that button still binds, because the lookup failure is caught.
 */
package com.beldevo.application.activity;

import android.os.Bundle;
import android.view.View;

import com.IxraVia.TsCustombase.Ver117CommonActivity;
import com.beldevo.R;

public abstract class Ver117WithBackActivity extends Ver117CommonActivity {

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        try {
            findViewById(R.id.ver117_back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
        }
    }
}
