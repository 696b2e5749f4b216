/*
 * Function object that, when called, passes the holder's index to the consumer.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.lang.Unit;
import quiz.Letter;

public final class ValueNotifier implements SuspendFunction0 {
	public final int mode;
	public final SuspendFunction1 consumer;
	public final Letter holder;
	public ValueNotifier(SuspendFunction1 consumer, Letter holder, int mode) {
		this.mode = mode;
		this.consumer = consumer;
		this.holder = holder;
	}
	@Override
	public final Object invoke() {
		// Both branches take the same path, so mode does not change the result. The index is an
		// Integer and is passed on unchanged, null included.
		switch (mode) {
			case 0 -> {
				Integer index = holder.index;
				consumer.invoke(index);
			}
			default -> {
				Integer index = holder.index;
				consumer.invoke(index);
			}
		}
		return Unit.INSTANCE;
	}
}
