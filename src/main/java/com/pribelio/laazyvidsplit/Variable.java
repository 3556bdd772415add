package com.pribelio.laazyvidsplit;

/**
 * One unknown of a linear system, named for describe() and numbered by id, which indexes the
 * exclude arrays of a pivot search.
 */
public class Variable {

	/**
	 * UNRESTRICTED may take any sign; ERROR is a restricted variable that may not go negative.
	 */
	public enum Kind {
		UNRESTRICTED, ERROR
	}

	final int id;
	final String name;
	final Kind kind;
	// 1 to 5, read by addError to weight an error term
	int strength = 0;
	float computedValue = 0;

	public Variable(int id, String name, Kind kind) {
		this.id = id;
		this.name = name;
		this.kind = kind;
	}

	@Override
	public String toString() {
		return name;
	}

}
