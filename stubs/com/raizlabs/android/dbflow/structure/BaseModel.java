// Stand-in for DBFlow 4's com.raizlabs.android.dbflow.structure.BaseModel: no registry serves
// DBFlow. A row that saves itself through its table adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {
    @SuppressWarnings("unchecked")
    public boolean save() {
        return FlowManager.l((Class<BaseModel>) getClass()).f(this);
    }
}
