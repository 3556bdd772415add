/*
 * Checks LinearRow, a row read as key = constant + coefficient × variable, mostly through its
 * describe text. Each test builds a fresh row over a new SolverCache from the four fixed
 * variables, runs one operation and compares the printed row, the key or a flag. x and u are
 * unrestricted while y and z are error variables, and that kind decides which term substitute,
 * isFeasible and the pivot choice accept.
 */
package com.pribelio.laazyvidsplit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinearRowTest {

	/**
	 * Ids 0 to 3 index the four-slot exclude array in the pivot test.
	 */
	private final Variable x = new Variable(0, "x", Variable.Kind.UNRESTRICTED);
	private final Variable y = new Variable(1, "y", Variable.Kind.ERROR);
	private final Variable z = new Variable(2, "z", Variable.Kind.ERROR);
	private final Variable u = new Variable(3, "u", Variable.Kind.UNRESTRICTED);

	private LinearRow row() {
		return new LinearRow(new SolverCache());
	}

	@Test
	public void describePrintsConstantAndSignedTerms() {
		assertEquals("x = 3.0 - 2.0 y + z", row().setVariable(x, 3).addVariable(y, -2).addVariable(z, 1).describe());
		// With weight 0.25 the pair becomes 1 − 0.25 = 0.75 on y and 0.25 on z, against −1 on x.
		assertEquals("0 = - x + 0.75 y + 0.25 z", row().setWeightedPair(x, y, z, 0.25f).describe());
		assertEquals("0 = 0.0", row().describe());
		assertEquals("0 = ep0 - em1", row().setNumericTerm(new ConstraintSystem(), 2).describe());
	}

	@Test
	public void ensurePositiveConstantNegatesConstantAndTerms() {
		LinearRow row = row().setVariable(x, -2).addVariable(y, 1);
		row.ensurePositiveConstant();
		assertEquals("x = 2.0 - y", row.describe());
	}

	@Test
	public void substituteSolvesForRestrictedNegativeTerm() {
		// Solving x = 3 + z − 2y for y gives 2y = 3 + z − x, so y = 1.5 + 0.5 z − 0.5 x.
		LinearRow row = row().setVariable(x, 3).addVariable(z, 1).addVariable(y, -2);
		assertFalse(row.substitute(new ConstraintSystem()));
		assertSame(y, row.getKey());
		assertEquals("y = 1.5 + 0.5 z - 0.5 x", row.describe());
	}

	@Test
	public void substitutePrefersUnrestrictedTerm() {
		// Solving 0 = 4 − y + 2u − x for u gives −2 + 0.5 y + 0.5 x, so u is chosen over y.
		LinearRow row = row().setVariable(x, 4).addVariable(y, -1).addVariable(u, 2);
		assertFalse(row.substitute(new ConstraintSystem()));
		assertEquals("u = -2.0 + 0.5 y + 0.5 x", row.describe());
	}

	@Test
	public void substituteWithoutSubjectLeavesRow() {
		LinearRow row = row().setVariable(x, 3).addVariable(y, 2);
		assertTrue(row.substitute(new ConstraintSystem()));
		// Only the positive error term y is present, so substitute returns true and leaves the row
		// unchanged.
		assertEquals("x = 3.0 + 2.0 y", row.describe());
	}

	@Test
	public void substituteMarksRowWithoutTermsValid() {
		LinearRow row = row().addVariable(u, 2);
		row.constantValue = 4;
		assertFalse(row.substitute(new ConstraintSystem()));
		// With no other terms, 0 = 4 + 2u gives u = −2.
		assertEquals("u = -2.0", row.describe());
		assertTrue(row.isValid);
	}

	@Test
	public void isFeasibleAllowsNegativeConstantOnlyWhenUnrestricted() {
		assertFalse(row().isFeasible());
		assertTrue(row().setVariable(x, -1).isFeasible());
		assertFalse(row().setVariable(y, -1).isFeasible());
		assertTrue(row().setVariable(y, 0).isFeasible());
	}

	@Test
	public void addErrorWeightsByStrength() {
		ConstraintSystem system = new ConstraintSystem();
		LinearRow row = row();
		// Strengths 1 to 5 scale by 1000 each step; strength 7 falls back to 1.
		float[] weights = { 1f, 1000f, 1000000f, 1000000000f, 1000000000000f, 1f };
		int[] strengths = { 1, 2, 3, 4, 5, 7 };
		for (int i = 0; i < strengths.length; i++) {
			row.addError(system.createErrorVariable(strengths[i], "e"));
		}
		for (int i = 0; i < weights.length; i++) {
			assertEquals("e" + i, row.variables.getVariable(i).toString());
			assertEquals(weights[i], row.variables.getValue(i), 0f);
		}
	}

	@Test
	public void pivotCandidateIsMostNegativeNotExcluded() {
		LinearRow row = row().addVariable(x, -1).addVariable(y, -3).addVariable(z, 2);
		// y has the most negative coefficient, −3; once y is excluded, x at −1 is next.
		assertSame(y, row.getPivotCandidate(null, null));
		boolean[] exclude = new boolean[4];
		exclude[y.id] = true;
		assertSame(x, row.getPivotCandidate(null, exclude));
		assertSame(u, row().addVariable(z, 2).pickVariable(u));
	}

	@Test
	public void initFromRowCopiesTermsAndDropsZeros() {
		LinearRow source = row().setVariable(x, 5).addVariable(y, 2).addVariable(z, 0);
		LinearRow copy = row().setVariable(u, 1);
		copy.initFromRow(source);
		assertNull(copy.getKey());
		// The expected text keeps the copy's constant 1.0 rather than the source's 5, and drops
		// both the key and z's zero term.
		assertEquals("0 = 1.0 + 2.0 y", copy.describe());
	}

	@Test
	public void addDropsTermReachingZero() {
		LinearRow row = row().addVariable(y, -2).addVariable(z, 1);
		row.variables.add(y, 2, true);
		row.variables.add(z, 1, true);
		assertFalse(row.hasVariable(y));
		// y reaches −2 + 2 = 0 and is dropped, while z grows from 1 to 2.
		assertEquals("0 = 2.0 z", row.describe());
	}

}
