/*
 * Replays one of three QuizComposables calls with a stored policy and action, picked by variant.
 * Variant 0 shows the page list, 1 and 2 show the same page list item, and 3 or any other value
 * shows the session details. The flags constructor argument is not stored; each call receives
 * O.b_2.I(1) instead.
 */
package app.quiz3;

import app.quiz.QuizUiState;

public final class PolicyActionLambda implements W3.e_2 {
	public final int variant;
	public final QuizUiState policy;
	public final W3.a_2 onAction;
	
	public PolicyActionLambda(QuizUiState policy, W3.a_2 onAction, int flags, int variant) {
		this.variant = variant;
		this.policy = policy;
		this.onAction = onAction;
	}

	@Override
	public final Object f(Object rawComposer,Object rawChanged) {
		switch(variant) {
			case 0:
				O.s_2 composer = (O.s_2)rawComposer;
				((Integer)rawChanged).getClass();
				int flags = O.b_2.I(1);
				QuizComposables.showPageList(policy,onAction,composer,flags);
				break;
			case 1:
				composer = (O.s_2)rawComposer;
				((Integer)rawChanged).getClass();
				flags = O.b_2.I(1);
				QuizComposables.PageListItem(policy,onAction,composer,flags);
				break;
			case 2:
				composer = (O.s_2)rawComposer;
				((Integer)rawChanged).getClass();
				flags = O.b_2.I(1);
				QuizComposables.PageListItem(policy,onAction,composer,flags);
				break;
			case 3:
				composer = (O.s_2)rawComposer;
				((Integer)rawChanged).getClass();
				flags = O.b_2.I(1);
				QuizComposables.showSessionDetails(policy,onAction,composer,flags);
				break;
			default:
				composer = (O.s_2)rawComposer;
				((Integer)rawChanged).getClass();
				flags = O.b_2.I(1);
				QuizComposables.showSessionDetails(policy,onAction,composer,flags);
		}
		return H3.n_2.a;
	}
}
