/*
 * Stand-in for androidx.activity.ComponentActivity under the name the app's activity code uses: an
 * Activity that is a LifecycleOwner (its LifecycleRegistry follows onCreate .. onDestroy), keeps a
 * ViewModelStore (handed to the next instance on a configuration change, cleared on a final
 * destroy), sets Compose content (setContent) into a views.WrongRowState, and offers Back to the
 * content's key handlers, then to its BackHandlers.
 */
package app.belverix;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public class ListenerSet extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** The same lifecycle under the minified type the activity code reads (i.d is its state). */
    public final androidx.lifecycle.w_2 i = lifecycleRegistry;
    private ViewModelStore viewModelStore = new ViewModelStore();
    private views.WrongRowState composeView;
    /** A Back down that no key handler took: its up goes to the BackHandlers. */
    private boolean backTracked;

    /** The fully-drawn reporter (fullyDrawnReporter), made when first asked for. */
    public final H3.k_2 controlState = new H3.k_2(kotlin.LazyKt.lazy(() -> new ControlOwner(Runnable::run,
            (kotlin.jvm.functions.Function0<Object>) () -> {
                reportFullyDrawn();
                return kotlin.Unit.INSTANCE;
            })));

    /** The context-available holder (contextAwareHelper), whose context is dropped at ON_DESTROY. */
    public final BackCallbackHolder dispatcher = new BackCallbackHolder();

    /** The executor that runs the fully-drawn report on the next draw (reportFullyDrawnExecutor). */
    public final NextDrawExecutor nextDrawExecutor = new NextDrawExecutor(this);

    /** The default view model factory, made when first asked for (viewModels() reads it). */
    public final Lazy y = new Lazy();

    public final class Lazy {
        private SavedStateViewModelFactory value;

        public Object getValue() {
            if (value == null) {
                value = new SavedStateViewModelFactory(getApplication(), ListenerSet.this,
                        getIntent() != null ? getIntent().getExtras() : null);
            }
            return value;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** viewModelStore (as viewModels() asks for it) */
    public ViewModelStore e() {
        return viewModelStore;
    }

    /** defaultViewModelCreationExtras: the intent's extras */
    public Bundle d() {
        return getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
    }

    /** The view model of type, made once by the default factory and kept in the store. */
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T viewModel(Class<T> type) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getName();
        ViewModel vm = viewModelStore.map.get(key);
        if (vm == null) {
            vm = ((SavedStateViewModelFactory) y.getValue()).create(type);
            viewModelStore.map.put(key, vm);
        }
        return (T) vm;
    }

    /**
     * setContent: composes content (a composable lambda of the composer and the changed flags)
     * into this activity's content View.
     */
    public void setContent(Object content) {
        if (composeView == null) {
            composeView = new views.WrongRowState(this);
            ViewTreeLifecycleOwner.set(composeView, this);
            setContentView(composeView);
            ViewTreeLifecycleOwner.set(getWindow().getDecorView(), this);
        }
        composeView.setContent(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again after a configuration change: the view models live on (onRetainNonConfigurationInstance).
        Object retained = getLastNonConfigurationInstance();
        if (retained instanceof ViewModelStore) {
            viewModelStore = (ViewModelStore) retained;
        }
        lifecycleRegistry.c(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.c(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.c(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.c(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.c(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.c(Lifecycle.Event.ON_DESTROY);
        if (composeView != null) {
            composeView.disposeComposition();
        }
        if (!isChangingConfigurations()) {
            for (ViewModel vm : viewModelStore.map.values()) {
                vm.b();
            }
            viewModelStore.map.clear();
        }
        super.onDestroy();
    }

    /** The platform's own Back (the back dispatcher's fallback). */
    public void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && composeView != null && composeView.getComposition() != null
                && O0.s_2.hasEnabledBack(composeView.getComposition())) {
            // As in Compose, the content's key handlers see Back first; a Back they leave goes to
            // the BackHandlers, once its down was left too (the platform's tracked Back).
            if (composeView.dispatchKeyEvent(event)) {
                backTracked = false;
                return true;
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                backTracked = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP && backTracked) {
                backTracked = false;
                O0.s_2.dispatchBack(composeView.getComposition());
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
