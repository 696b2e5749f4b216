/*
 * Runs one of four small suspend tasks chosen by variant, each keyed by a context and a string.
 * The tasks are: render an app's icon as a 96-pixel bitmap, find the FilmEntry whose a equals the
 * string, decode an asset into an AccountResult, or build a string from ControlServer.Companion.q and the
 * text. f asks k for a fresh copy bound to the new continuation and runs invokeSuspend on it, so
 * variant, context and string travel into every copy.
 */
package app.policy2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import app.brightness.AppUtils;
import app.core.Formats;
import app.graphics.AccountResult;
import H3.Failure;
import H3.Unit;
import M3.Continuation;
import O3.SuspendLambda;
import W3.Function2;
import X3.Intrinsics;
import h4.CoroutineScope;
import remote.ControlServer;
import remote.FilmEntry;
import remote.GridLayout;
import r0.ResultUtils;

public final class ResourceLoader extends SuspendLambda implements Function2 {
    /**
     * Picks the branch in f, k and invokeSuspend; any value above 2 runs the default branch.
     */
    public final int variant;
    public final Context context;
    public final String packageName;

    public ResourceLoader(Context context, String str, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.context = context;
        this.packageName = str;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        // Every case does the same thing: a fresh copy from k runs with Unit.a as input, leaving
        // this instance untouched.
        switch (this.variant) {
            case 0: return ((ResourceLoader) k((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.a);
            case 1: return ((ResourceLoader) k((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.a);
            case 2: return ((ResourceLoader) k((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.a);
            default: return ((ResourceLoader) k((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object scope) {
        // Variants 0 to 2 are kept as is, and any other value becomes 3, which still reaches the
        // default branch.
        return switch (this.variant) {
            case 0 -> new ResourceLoader(this.context, this.packageName, continuation, 0);
            case 1 -> new ResourceLoader(this.context, this.packageName, continuation, 1);
            case 2 -> new ResourceLoader(this.context, this.packageName, continuation, 2);
            default -> new ResourceLoader(this.context, this.packageName, continuation, 3);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Object result = null;
        String str = this.packageName;
        Context context = this.context;
        switch (i) {
            case 0: {
                ResultUtils.b0(obj);
                Object icon;
                try {
                    // 96 is the side length in pixels; a missing package or a drawing error ends
                    // as null through the Failure check below.
                    icon = LaunchableApps.loadAppIcon(context, str, 96);
                } catch (Throwable th) {
                    icon = ResultUtils.r(th);
                }
                return (Bitmap) (!(icon instanceof Failure) ? icon : result);
            }
            case 1: {
                ResultUtils.b0(obj);
                // The scan returns the first match, so with duplicate ids the earliest entry
                // wins; an empty list gives null.
                Iterator it = GridLayout.INSTANCE.listVideos(context).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.a(((FilmEntry) next).id, str)) {
                        result = next;
                        break;
                    }
                }
                return result;
            }
            case 2: {
                ResultUtils.b0(obj);
                InputStream inputStreamOpen;
                try {
                    // The string names an asset file; if it cannot be opened the task returns null
                    // without decoding.
                    inputStreamOpen = context.getAssets().open(str);
                } catch (IOException unused) {
                    return result;
                }
                AccountResult propErrorFallback;
                try {
                    Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(inputStreamOpen);
                    // A stream that does not decode to an image gives null, not an AccountResult.
                    propErrorFallback = bitmapDecodeStream != null ? new AccountResult(bitmapDecodeStream) : null;
                } catch (Throwable th2) {
                    try {
                        throw th2;
                    } catch (Throwable th3) {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // On a decode error the stream is closed with that error passed along
                            // and the error is rethrown; an IOException lands in the catch below
                            // and yields null, while any other throwable reaches the caller.
                            AppUtils.closeQuietly(inputStreamOpen, th2);
                            throw th3;
                        } catch (IOException unused2) {
                            return result;
                        }
                    }
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // The decoded value is taken into result only after the close step, so an
                    // IOException while closing still yields null.
                    AppUtils.closeQuietly(inputStreamOpen, null);
                    result = propErrorFallback;
                } catch (IOException unused3) {
                }
                return result;
            }
            default:
                ResultUtils.b0(obj);
                // A null from ControlServer.Companion.q gives null; otherwise a null packageName becomes
                // an empty string before the three parts go to Formats.join3 in this order.
                String strQ = ControlServer.Companion.q(context);
                return strQ != null ? Formats.join3(strQ, "quiz", str != null ? str : "") : result;
        }
    }
}
