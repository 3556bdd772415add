package com.pribelio.laazyvidsplit;

import java.util.Arrays;

/**
 * The terms of a LinearRow: a map from Variable to coefficient that keeps the order in which the
 * terms were first put.
 */
public class VariableList {

	int size = 0;
	private Variable[] variables = new Variable[8];
	private float[] values = new float[8];

	/**
	 * The list keeps its terms in arrays of its own, so neither the row nor the cache is stored.
	 */
	public VariableList(LinearRow row, SolverCache cache) {
	}

	Variable getVariable(int index) {
		return variables[index];
	}

	float getValue(int index) {
		return values[index];
	}

	void clear() {
		Arrays.fill(variables, 0, size, null);
		size = 0;
	}

	boolean contains(Variable v) {
		return indexOf(v) != -1;
	}

	private int indexOf(Variable v) {
		for (int i = 0; i < size; i++) {
			if (variables[i] == v) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sets the coefficient of v, adding v at the end if it is not a term yet.
	 */
	void put(Variable v, float value) {
		int index = indexOf(v);
		if (index != -1) {
			values[index] = value;
			return;
		}
		if (size == variables.length) {
			variables = Arrays.copyOf(variables, size * 2);
			values = Arrays.copyOf(values, size * 2);
		}
		variables[size] = v;
		values[size] = value;
		size++;
	}

	/**
	 * Adds value to the coefficient of v. With removeZero, a term whose coefficient reaches zero is
	 * dropped.
	 */
	void add(Variable v, float value, boolean removeZero) {
		int index = indexOf(v);
		if (index == -1) {
			put(v, value);
			index = size - 1;
		} else {
			values[index] += value;
		}
		if (removeZero && values[index] == 0) {
			removeAt(index);
		}
	}

	/**
	 * Drops the term of v, keeping the order of the others. The flag is taken in the callers' form;
	 * variables here hold no list of the rows that use them, so there is nothing else to update.
	 * 
	 * @return the coefficient v had, or 0 when it was not a term
	 */
	float remove(Variable v, boolean removeFromDefinition) {
		int index = indexOf(v);
		if (index == -1) {
			return 0;
		}
		float value = values[index];
		removeAt(index);
		return value;
	}

	private void removeAt(int index) {
		System.arraycopy(variables, index + 1, variables, index, size - index - 1);
		System.arraycopy(values, index + 1, values, index, size - index - 1);
		size--;
		variables[size] = null;
	}

	void divideBy(float amount) {
		for (int i = 0; i < size; i++) {
			values[i] /= amount;
		}
	}

	void invert() {
		for (int i = 0; i < size; i++) {
			values[i] *= -1;
		}
	}

	/**
	 * Picks the variable the row can be solved for: the first unrestricted term, else the first
	 * restricted term with a negative coefficient, so the constant keeps its sign after the pivot.
	 * The system is taken in the callers' form; the terms alone decide.
	 * 
	 * @return the chosen variable, or null when there is none
	 */
	Variable pickSubject(ConstraintSystem system) {
		Variable restricted = null;
		for (int i = 0; i < size; i++) {
			Variable v = variables[i];
			if (v.kind == Variable.Kind.UNRESTRICTED) {
				if (values[i] != 0) {
					return v;
				}
			} else if (restricted == null && values[i] < 0) {
				restricted = v;
			}
		}
		return restricted;
	}

	/**
	 * @param exclude marks by id the variables to skip; null skips none
	 * @return the term with the most negative coefficient, or fallback when no term is negative
	 */
	Variable getPivotCandidate(boolean[] exclude, Variable fallback) {
		Variable candidate = fallback;
		float lowest = 0;
		for (int i = 0; i < size; i++) {
			Variable v = variables[i];
			if (values[i] < lowest && (exclude == null || !exclude[v.id])) {
				candidate = v;
				lowest = values[i];
			}
		}
		return candidate;
	}

}
