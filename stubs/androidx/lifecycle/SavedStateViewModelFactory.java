/*
 * Stand-in for androidx.lifecycle.SavedStateViewModelFactory: makes a view model by its
 * (Application) or no-argument constructor.
 */
package androidx.lifecycle;

import android.app.Application;
import android.os.Bundle;

/**
 * Unlike androidx.lifecycle, owner and defaultArgs are ignored, so no SavedStateHandle constructor
 * is ever tried.
 */
public class SavedStateViewModelFactory implements Q_2 {
    private final Application application;

    public SavedStateViewModelFactory(Application application, Object owner, Bundle defaultArgs) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> type) {
        try {
            try {
                return type.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                return type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + type, e);
        }
    }
}
