/*
 * Binds a boolean and an int at construction and, when invoked with no arguments, boxes them and
 * passes them to onResult in that order, dropping whatever onResult returns.
 */
package app.quiz3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanIntCallback implements Function0 {
    public final Function2 onResult;
    public final boolean flag;
    public final int code;

    public BooleanIntCallback(Function2 onResult, boolean flag, int code) {
        this.onResult = onResult;
        this.flag = flag;
        this.code = code;
    }

    @Override
    public Object invoke() {
        Boolean flag = Boolean.valueOf(this.flag);
        Integer code = Integer.valueOf(this.code);
        this.onResult.invoke(flag, code);
        return H3.n_2.a;
    }
}
