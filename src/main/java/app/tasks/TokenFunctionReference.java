/*
 * The function reference TokenUtils::randomToken that WebSessionManager draws its raw session
 * tokens from: each call gives a fresh token from TokenUtils.generateToken (32 lowercase hex
 * characters).
 */
package app.tasks;

import app.garden.funcs.Producer;
import app.melnovan.TokenUtils;

import java.io.IOException;

public final class TokenFunctionReference implements Producer {
    public final String name;
    public final int kind;

    public TokenFunctionReference(int arity, Object receiver, Class<?> owner, String name, String signature,
            int flags, int unused, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        try {
            return TokenUtils.generateToken();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
