package com.pribelio.laazyvidsplit;

/**
 * State shared by the rows of one system and handed to each row's VariableList. The list keeps
 * its terms in arrays of its own, so nothing is shared yet.
 */
public class SolverCache {
}
