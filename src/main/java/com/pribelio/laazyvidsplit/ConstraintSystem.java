package com.pribelio.laazyvidsplit;

/**
 * The system that the rows belong to. It numbers the variables it creates, so each one gets a
 * unique id and name.
 */
public class ConstraintSystem {

	/**
	 * A row of the system, keyed by the variable it is solved for.
	 */
	public interface Row {

		/**
		 * @return the variable to pivot on next, skipping those whose id is marked in exclude
		 */
		Variable getPivotCandidate(ConstraintSystem system, boolean[] exclude);

		void clear();

		/**
		 * Copies the terms of another row into this one.
		 */
		void initFromRow(Row row);

		/**
		 * Adds an error term, weighted by the strength of the error variable.
		 */
		void addError(Variable error);

		Variable getKey();
	}

	private int variableCount = 0;

	/**
	 * Creates an error variable named prefix followed by its id, for example "ep0".
	 */
	public Variable createErrorVariable(int strength, String prefix) {
		Variable error = new Variable(variableCount, prefix + variableCount, Variable.Kind.ERROR);
		variableCount++;
		error.strength = strength;
		return error;
	}

}
