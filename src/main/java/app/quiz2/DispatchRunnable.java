/*
 * Defers one of three calls until run time, chosen by kind: 0 speaks an item's answer and 1 speaks
 * its question through PlaybackSupport. Any other value starts payload as an Intent on the
 * MainActivity held in context. payload and flag pass through unchanged.
 */
package app.quiz2;

import android.content.Context;
import android.content.Intent;

import app.orchard.tv.MainActivity;
import quiz.QuizItem;

public final class DispatchRunnable implements Runnable {

	public final int kind;

	public final Context context;
	public final Object payload;
	public final boolean flag;

	public DispatchRunnable(Context context, Object payload, boolean flag, int kind) {
		this.kind = kind;
		this.context = context;
		this.payload = payload;
		this.flag = flag;
	}

	@Override
	public final void run() {
		switch (kind) {
				case 0:
				PlaybackSupport.speakAnswer(context, (QuizItem) payload, flag);
				break;
				case 1:
				PlaybackSupport.speakQuestion(context, (QuizItem) payload, flag);
				break;
				default:
				((MainActivity) context).startIntentOrFallback((Intent) payload, flag);
				break;
		}
	}
}
