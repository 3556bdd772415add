/*
 * Holds one row of a linear constraint system: an optional key variable equal to a constant plus
 * weighted terms kept in a VariableList. The builder methods write the constant and coefficients
 * for one kind of relation and return this, so calls can be chained. pivot changes the key
 * variable, and substitute uses it on the subject the term list picks. reset and clear empty the
 * row so it can be reused, and only reset also clears isValid.
 */
package com.pribelio.laazyvidsplit;

public class LinearRow implements ConstraintSystem.Row {

	/**
	 * Key variable of the row; null means the row has none yet, and describe then prints 0 on the
	 * left.
	 */
	Variable variable = null;
	float constantValue = 0;
	boolean isPivotable = false;
	/**
	 * Set true by setVariable, and by substitute once no terms remain; reset clears it, clear
	 * leaves it unchanged.
	 */
	boolean isValid = false;
	public final VariableList variables;

	public LinearRow(SolverCache cache) {
		variables = new VariableList(this, cache);
	}

	/**
	 * Check if the row has a variable and fits the criteria of its type: the
	 * constant must not be negative unless the variable is unrestricted.
	 * 
	 * @return Boolean value representing the validity of the current row
	 */
	boolean isFeasible() {
		// Written as !(constant < 0), so a NaN constant also passes. Example: constant -3 passes
		// only for an UNRESTRICTED variable.
		return variable != null && (variable.kind == Variable.Kind.UNRESTRICTED || !(constantValue < 0));
	}

	@Override
	public String toString() {
		return describe();
	}

	/**
	 * Builds "key = constant ± terms". Example: key x, constant 0, terms a:-1 and b:2 gives "x = -
	 * a + 2.0 b".
	 */
	String describe() {
		boolean addedRestriction = false;
		String str = "";
		if (variable == null) {
			str += "" + 0;
		} else {
			str += variable;
		}

		str += " = ";

		if (constantValue != 0) {
			str += constantValue;
			addedRestriction = true;
		}

		for (int i = 0, n = variables.size; i < n; i++) {
			Variable v = variables.getVariable(i);
			if (v != null) {
				float amount = variables.getValue(i);
				if (amount != 0) {
					String name = v.toString();
					// The first printed item gets no leading " + ", and a negative first term is
					// written as "- " with its magnitude.
					if (!addedRestriction) {
						if (amount < 0) {
							str += "- ";
							amount *= -1;
						}
						addedRestriction = true;
					} else if (amount > 0) {
						str += " + ";
					} else {
						str += " - ";
						amount *= -1;
					}

					if (amount == 1) {
						str += name;
					} else {
						str += amount + " " + name;
					}
				}
			}
		}

		// Nothing was printed after " = ", so the right side reads 0.0.
		if (!addedRestriction) {
			str += "0.0";
		}

		return str;
	}

	/**
	 * Reset variable to default values
	 */
	public void reset() {
		this.variable = null;
		variables.clear();
		constantValue = 0;
		isValid = false;
	}

	boolean hasVariable(Variable v) {
		return variables.contains(v);
	}

	/**
	 * The key variable's computedValue and the row constant both take the same value.
	 */
	LinearRow setVariable(Variable v, int value) {
		this.variable = v;
		v.computedValue = value;
		this.constantValue = value;
		isValid = true;
		return this;
	}

	/**
	 * The constant never ends up negative; the sign of strength goes onto the coefficient.
	 * Example: -5 gives constant 5 with +1, and 5 gives constant 5 with -1.
	 */
	public LinearRow setSingleTerm(Variable extraVar, int strength) {
		if (strength < 0) {
			constantValue = strength * -1;
			variables.put(extraVar, 1);
		} else {
			constantValue = strength;
			variables.put(extraVar, -1);
		}

		return this;
	}

	public LinearRow setEqualityTerms(Variable extraVar, Variable slackVar, int upperStrength) {
		boolean reverse = false;
		// A zero upperStrength leaves the constant as it was and uses the non-reversed signs.
		if (upperStrength != 0) {
			if (upperStrength < 0) {
				upperStrength *= -1;
				reverse = true;
			}

			this.constantValue = upperStrength;
		}

		if (!reverse) {
			variables.put(extraVar, -1);
			variables.put(slackVar, 1);
		} else {
			variables.put(extraVar, 1);
			variables.put(slackVar, -1);
		}

		return this;
	}

	LinearRow addVariable(Variable v, int coefficient) {
		variables.put(v, coefficient);
		return this;
	}

	/**
	 * Like setEqualityTerms, with error taking the same sign as slackVar. Example: diff -4 gives
	 * constant 4 and coefficients +1, -1, -1.
	 */
	public LinearRow setTripleTerms(Variable extraVar, Variable slackVar, Variable error, int diff) {
		boolean reverse = false;
		if (diff != 0) {
			if (diff < 0) {
				diff *= -1;
				reverse = true;
			}
			this.constantValue = diff;
		}

		if (!reverse) {
			variables.put(extraVar, -1);
			variables.put(slackVar, 1);
			variables.put(error, 1);
		} else {
			variables.put(extraVar, 1);
			variables.put(slackVar, -1);
			variables.put(error, -1);
		}

		return this;

	}

	/**
	 * Same as setTripleTerms except that error takes the opposite sign to slackVar.
	 */
	public LinearRow setTripleTermsAlt(Variable extraVar, Variable slackVar, Variable error, int diff) {
		boolean reverse = false;
		if (diff != 0) {
			if (diff < 0) {
				diff *= -1;
				reverse = true;
			}
			this.constantValue = diff;
		}

		if (!reverse) {
			variables.put(extraVar, -1);
			variables.put(slackVar, 1);
			variables.put(error, -1);
		} else {
			variables.put(extraVar, 1);
			variables.put(slackVar, -1);
			variables.put(error, 1);
		}

		return this;

	}

	/**
	 * Example: w1=30, x=60, w2≠0 gives p=(30/w2)/(60/w2)=0.5, so s1 - s2 + 0.5 sleft - 0.5 ssplit.
	 * When w2 is 0 the first branch is taken, so w2 is never a divisor there.
	 */
	public LinearRow setProportion(float w1, float w2, float x, Variable s1, Variable s2, Variable ssplit,
			Variable sleft) {
		this.constantValue = 0;
		if (w2 == 0 || w1 == x) {
			// force proportion to 1:1 in case we don't have enough
			// information
			variables.put(s1, 1);
			variables.put(s2, -1);
			variables.put(sleft, 1);
			variables.put(ssplit, -1);
			return this;
		} else if (w1 == 0) {
			variables.put(s1, 1);
			variables.put(s2, -1);
		} else if (x == 0) {
			variables.put(ssplit, 1);
			variables.put(sleft, -1);
		} else {
			float p = (w1 / w2) / (x / w2);
			variables.put(s1, 1);
			variables.put(s2, -1);
			variables.put(sleft, p);
			variables.put(ssplit, -p);
			return this;
		}

		return this;
	}

	/**
	 * Example for split 0.25 with st1=4 and st2=8: coefficients 0.75, -0.75, -0.25, 0.25 and
	 * constant -4*0.75 + 8*0.25 = -1.
	 */
	LinearRow setRangeTerms(Variable s1, Variable s2, int st1, float split, Variable s3, Variable s4, int st2) {
		if (s2 == s3) {
			// standard equality relation if edges match
			variables.put(s1, 1);
			variables.put(s4, 1);
			// both sides are a reference to the same edge
			variables.put(s2, -2);
			return this;
		} else if (split == 0.5f) {
			variables.put(s1, 1);
			variables.put(s2, -1);
			variables.put(s3, -1);
			variables.put(s4, 1);
			// The constant is written only if either strength is positive; otherwise it keeps its
			// earlier value.
			if (st1 > 0 || st2 > 0) {
				constantValue = -st1 + st2;
			}
		} else if (split <= 0) {
			// left side only
			variables.put(s1, -1);
			variables.put(s2, 1);
			constantValue = st1;
		} else if (split >= 1) {
			// right side only
			variables.put(s3, -1);
			variables.put(s4, 1);
			constantValue = st2;
		} else {
			// use general form
			variables.put(s1, 1 - split);
			variables.put(s2, -(1 - split));
			variables.put(s3, -split);
			variables.put(s4, split);
			if (st1 > 0 || st2 > 0) {
				constantValue = -st1 * (1 - split) + st2 * split;
			}
		}
		return this;

	}

	/**
	 * The system creates both error variables from the same name with suffixes "ep" and "em", and
	 * they enter with +1 and -1.
	 */
	public LinearRow setNumericTerm(ConstraintSystem system, int name) {
		Variable w = system.createErrorVariable(name, "ep");
		variables.put(w, 1);
		Variable n = system.createErrorVariable(name, "em");
		variables.put(n, -1);
		return this;
	}

	/**
	 * Example: w1=0.5 gives -target + 0.5 source1 + 0.5 source2.
	 */
	LinearRow setWeightedPair(Variable target, Variable source1, Variable source2, float w1) {
		variables.put(target, -1);
		variables.put(source1, 1 - w1);
		variables.put(source2, w1);
		return this;
	}

	public LinearRow setScaledPair(Variable target, Variable source1, Variable source2, Variable source3, float w1) {
		variables.put(target, -1);
		variables.put(source1, 1);
		variables.put(source2, w1);
		variables.put(source3, -w1);
		return this;
	}

	public LinearRow setNegatedHalves(Variable target, Variable source1, Variable source2, Variable source3, float ind) {
		this.constantValue = -ind;
		variables.put(source2, 1f / 2);
		variables.put(source3, 1f / 2);
		variables.put(target, -1f / 2);
		variables.put(source1, -1f / 2);
		return this;
	}

	/**
	 * Negates the constant together with the term list's invert call, and only when the constant
	 * is negative.
	 */
	void ensurePositiveConstant() {
		if (constantValue < 0) {
			constantValue *= -1;
			variables.invert();
		}
	}

	/**
	 * Returns true when the term list offers no subject to pivot on.
	 */
	boolean substitute(ConstraintSystem system) {
		Variable pivotable = variables.pickSubject(system);
		boolean noSubject;
		if (pivotable == null) {
			noSubject = true;
		} else {
			pivot(pivotable);
			noSubject = false;
		}
		if (variables.size == 0) {
			isValid = true;
		}
		return noSubject;
	}

	Variable pickVariable(Variable fallback) {
		return variables.getPivotCandidate(null, fallback);
	}

	// Makes entry the row's variable and normalizes the remaining terms by its coefficient
	void pivot(Variable entry) {
		// The old key variable moves into the terms with coefficient -1 before the new one is
		// taken out.
		if (this.variable != null) {
			variables.put(this.variable, -1f);
			this.variable = null;
		}
		// Example: x = 4 + 2y, pivot on y. x enters with -1, y's 2 is removed so amount = -2, and
		// dividing gives y = -2 + 0.5x.
		float amount = variables.remove(entry, true) * -1f;
		this.variable = entry;
		// A removed coefficient of -1 gives amount 1, so the division is skipped.
		if (amount != 1.0f) {
			constantValue /= amount;
			variables.divideBy(amount);
		}
	}

	public boolean isEmpty() {
		return variable == null && constantValue == 0f && variables.size == 0;
	}

	@Override
	public Variable getPivotCandidate(ConstraintSystem tableau, boolean[] exclude) {
		return variables.getPivotCandidate(exclude, null);
	}

	@Override
	public void clear() {
		variables.clear();
		variable = null;
		constantValue = 0;
	}

	@Override
	public void initFromRow(ConstraintSystem.Row row) {
		// Only LinearRow sources are copied; the constant is not copied, and any other row type
		// leaves this row unchanged.
		if (row instanceof LinearRow) {
			LinearRow copied = (LinearRow) row;
			this.variable = null;
			variables.clear();
			for (int i = 0; i < copied.variables.size; i++) {
				Variable v = copied.variables.getVariable(i);
				float value = copied.variables.getValue(i);
				variables.add(v, value, true);
			}
		}
	}

	@Override
	public void addError(Variable v) {
		// Strengths 2 to 5 give weights 1e3, 1e6, 1e9 and 1e12. Strength 1 and any other value
		// keep 1.
		float weight = 1.0f;
		if (v.strength != 1) {
			if (v.strength == 2) {
				weight = 1000f;
			} else if (v.strength == 3) {
				weight = 1000000f;
			} else if (v.strength == 4) {
				weight = 1000000000f;
			} else if (v.strength == 5) {
				weight = 1000000000000f;
			}
		}
		variables.put(v, weight);
	}

	@Override
	public Variable getKey() {
		return variable;
	}

}
