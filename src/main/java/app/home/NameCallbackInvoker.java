package app.home;

import app.launcher.AppEntry;

/**
 * Calls a stored callback with data from one AppEntry and always returns the unit value. caseIndex
 * only chooses whether the callback gets the package name or the whole entry.
 */
public final class NameCallbackInvoker implements app.garden.funcs.SuspendFunction0 {
    /**
     * Values 0 to 10 all pass holder.packageName. Any other value, including 11 and negative
     * numbers, passes the AppEntry itself.
     */
    public final int caseIndex;
    public final W3.c_2 callback;
    public final AppEntry holder;

    public NameCallbackInvoker(W3.c_2 callback, AppEntry holder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object b() {
        switch (this.caseIndex) {
            case 0:
                this.callback.a(this.holder.packageName);
                break;
            case 1:
                this.callback.a(this.holder.packageName);
                break;
            case 2:
                this.callback.a(this.holder.packageName);
                break;
            case 3:
                this.callback.a(this.holder.packageName);
                break;
            case 4:
                this.callback.a(this.holder.packageName);
                break;
            case 5:
                this.callback.a(this.holder.packageName);
                break;
            case 6:
                this.callback.a(this.holder.packageName);
                break;
            case 7:
                this.callback.a(this.holder.packageName);
                break;
            case 8:
                this.callback.a(this.holder.packageName);
                break;
            case 9:
                this.callback.a(this.holder.packageName);
                break;
            case 10:
                this.callback.a(this.holder.packageName);
                break;
            case 11:
                // Here the callback gets an AppEntry instead of a String, so a callback built for
                // indexes 11 and up must accept that type.
                this.callback.a(this.holder);
                break;
            default:
                this.callback.a(this.holder);
                break;
        }
        return H3.n_2.a;
    }
}
