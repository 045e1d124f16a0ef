package com.zalvetro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvetro.R;

import java.lang.reflect.Field;

/**
 * Base of the hand-written binding classes (no data-binding compiler runs in this build). The
 * layouts hold no binding expressions, so there is nothing to execute; the view models drive the
 * views through the subclass's view fields, each found under the id of its own name.
 */
public abstract class BaseBinding extends ViewDataBinding {
    protected Object viewModel;

    protected BaseBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    field.set(this, root.findViewById(R.id.class.getField(field.getName()).getInt(null)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
