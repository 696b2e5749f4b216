/*
 * Part of the Compose stand-in: one modifier element given by what it writes into the node's Spec
 * (size, padding, background, listeners ...).
 */
package a0;

import java.util.function.Consumer;

public class Mod implements p_2 {
    private final Consumer<Spec> effect;

    public Mod(Consumer<Spec> effect) {
        this.effect = effect;
    }

    @Override
    public void contribute(Spec spec) {
        effect.accept(spec);
    }

    /** receiver.then(a new element) */
    public static p_2 on(a0.Modifier receiver, Consumer<Spec> effect) {
        return (receiver == null ? m_2.a : receiver).d(new Mod(effect));
    }
}
