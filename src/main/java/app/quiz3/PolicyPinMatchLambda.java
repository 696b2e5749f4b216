/*
 * Runs one of two policy calls on the current string values of two state holders, chosen by
 * variant. With 0 it calls LocalPolicy.INSTANCE.resetPin; any other value calls setUp with
 * LocalRules.defaultRules between the two strings. k makes a fresh instance with the same holders
 * bound to the new continuation, and f builds that instance and runs its p.
 */
package app.quiz3;

import app.policy.LocalRules;
import app.policy2.LocalPolicy;

public final class PolicyPinMatchLambda extends O3.i_2 implements W3.e_2 {
	public final int variant;
	public final O.a0_2 firstInput;
	public final O.a0_2 secondInput;
	
	public PolicyPinMatchLambda(O.a0_2 firstInput, O.a0_2 secondInput, M3.c_2 continuation, int variant) {
		super(2,continuation);
		this.variant = variant;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
	}

	@Override
	public final Object f(Object scope, Object completion) {
		switch (variant) {
			case 0:
				return ((PolicyPinMatchLambda)k((M3.c_2)completion,(h4.x_2)scope)).p(H3.n_2.a);
			default:
				return ((PolicyPinMatchLambda)k((M3.c_2)completion,(h4.x_2)scope)).p(H3.n_2.a);
		}
	}
	
	@Override
	public final M3.c_2 k(M3.c_2 continuation, Object value) {
		switch (variant) {
			case 0:
				O.a0_2 second = secondInput;
				return new PolicyPinMatchLambda(firstInput,second,continuation,0);
			default:
				// Any variant other than 0 is passed on as 1, so variant 5 yields an instance that
				// takes the setUp branch.
				second = secondInput;
				return new PolicyPinMatchLambda(firstInput,second,continuation,1);
        }
	}

	@Override
	public final Object p(Object result) {
		switch (variant) {
			case 0:
				r0.c_2.b0(result);
				// The values are read when p runs, not when the instance was built, and are cast
				// to String.
				return LocalPolicy.INSTANCE.resetPin((String)firstInput.getValue(),(String)secondInput.getValue());
			default:
				r0.c_2.b0(result);
				return LocalPolicy.INSTANCE.setUp((String)firstInput.getValue(),LocalRules.defaultRules,(String)secondInput.getValue());
		}
	}
}
