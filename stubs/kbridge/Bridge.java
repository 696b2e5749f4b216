/*
 * Part of the Kotlin stand-in: glue between the minified Kotlin/kotlinx stand-ins (M3, N3, O3, W3, h4, k4 ...) and the real
 * kotlin-stdlib / kotlinx-coroutines objects: the real library hands its own continuations,
 * scopes and results to the compiled code, which casts them to the minified types; these helpers
 * wrap them on the way in and unwrap them on the way out.
 */
package kbridge;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class Bridge {
    /** A resume value from the real library as the minified code reads it (a failure as H3.i_2). */
    public static Object result(Object value) {
        return value instanceof Result.Failure ? new H3.i_2(((Result.Failure) value).exception) : value;
    }

    /** A resume value from the minified code as the real library reads it. */
    public static Object kotlinResult(Object value) {
        return value instanceof H3.i_2 ? ResultKt.createFailure(((H3.i_2) value).i) : value;
    }

    /** A real continuation under the minified type. */
    @SuppressWarnings("unchecked")
    public static M3.c_2 cont(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof M3.c_2) {
            return (M3.c_2) continuation;
        }
        return new Cont((Continuation<Object>) continuation);
    }

    /** A receiver or argument that the real library hands to a minified lambda. */
    public static Object arg(Object value) {
        if (value instanceof CoroutineScope && !(value instanceof h4.x_2)) {
            return new m4.c_2(((CoroutineScope) value).getCoroutineContext());
        }
        return value;
    }

    /** The last argument of a lambda call: the continuation of a suspend lambda. */
    public static Object last(Object value) {
        return value instanceof Continuation ? cont((Continuation<?>) value) : arg(value);
    }

    /**
     * A suspend lambda of the compiled code (a W3 or invented function type) as kotlinx-coroutines
     * takes it: the receiver and continuation it is called with are wrapped first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlin.jvm.functions.Function2<Object, Object, Object> suspend2(Object block) {
        kotlin.jvm.functions.Function2 function = (kotlin.jvm.functions.Function2) block;
        return (receiver, continuation) -> function.invoke(arg(receiver), last(continuation));
    }

    /** Throws a checked exception unchecked, as Kotlin code does. */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> RuntimeException sneaky(Throwable exception) throws E {
        throw (E) exception;
    }

    /** A minified lambda's return value as the real library reads it. */
    public static Object ret(Object value) {
        return value instanceof H3.n_2 ? Unit.INSTANCE : value;
    }

    /** The real context behind a minified one. */
    public static CoroutineContext ctx(CoroutineContext context) {
        return context instanceof Ctx ? ((Ctx) context).real : context;
    }

    /** A real context under the minified type; the empty one is always M3.i_2.i. */
    public static M3.h_2 context(CoroutineContext context) {
        if (context instanceof M3.h_2) {
            return (M3.h_2) context;
        }
        return context == EmptyCoroutineContext.INSTANCE ? M3.i_2.i : new Ctx(context);
    }

    /** A real context element under the minified type: dispatchers and jobs get their own. */
    public static M3.f_2 element(CoroutineContext.Element element) {
        if (element == null || element instanceof M3.f_2) {
            return (M3.f_2) element;
        }
        if (element instanceof kotlinx.coroutines.CoroutineDispatcher) {
            return new h4.t_2((kotlinx.coroutines.CoroutineDispatcher) element);
        }
        if (element instanceof kotlinx.coroutines.Job) {
            return new h4.r0_2((kotlinx.coroutines.Job) element);
        }
        return new Elem(element);
    }

    /** A real flow collector under the minified type. */
    @SuppressWarnings("unchecked")
    public static k4.e_2 collector(kotlinx.coroutines.flow.FlowCollector<?> collector) {
        if (collector == null || collector instanceof k4.e_2) {
            return (k4.e_2) collector;
        }
        return new Collector((kotlinx.coroutines.flow.FlowCollector<Object>) collector);
    }

    /** A real flow under the minified type. */
    @SuppressWarnings("unchecked")
    public static k4.d_2 flow(kotlinx.coroutines.flow.Flow<?> flow) {
        if (flow == null || flow instanceof k4.d_2) {
            return (k4.d_2) flow;
        }
        return new FlowOf((kotlinx.coroutines.flow.Flow<Object>) flow);
    }

    /** A real flow collector seen through the minified FlowCollector types. */
    static final class Collector implements k4.e_2 {
        final kotlinx.coroutines.flow.FlowCollector<Object> real;

        Collector(kotlinx.coroutines.flow.FlowCollector<Object> real) {
            this.real = real;
        }

        @Override
        public Object emit(Object value, M3.Continuation continuation) {
            return real.emit(value, continuation);
        }

        @Override
        public Object emit(Object value, Continuation<? super Unit> continuation) {
            return real.emit(value, continuation);
        }
    }

    /** A real flow seen through the minified Flow type. */
    static final class FlowOf implements k4.d_2 {
        final kotlinx.coroutines.flow.Flow<Object> real;

        FlowOf(kotlinx.coroutines.flow.Flow<Object> real) {
            this.real = real;
        }

        @Override
        public Object b(k4.e_2 collector, M3.c_2 continuation) {
            return real.collect(collector, continuation);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
            return real.collect(collector, continuation);
        }
    }

    /** A real continuation seen through the minified Continuation type. */
    static final class Cont implements M3.c_2 {
        final Continuation<Object> real;

        Cont(Continuation<Object> real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }

    /** A real coroutine context seen through the minified CoroutineContext type. */
    public static class Ctx implements M3.h_2 {
        public final CoroutineContext real;

        public Ctx(CoroutineContext real) {
            this.real = real;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return real.get(key);
        }

        @Override
        public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return real.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return real.plus(ctx(context));
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return real.minusKey(key);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Ctx ? real.equals(((Ctx) o).real) : real.equals(o);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }

    /** A real context element seen through the minified Element type. */
    public static class Elem extends Ctx implements M3.f_2 {
        public Elem(CoroutineContext.Element real) {
            super(real);
        }

        @Override
        public CoroutineContext.Key<?> getKey() {
            return ((CoroutineContext.Element) real).getKey();
        }
    }
}
