/*
 * The ordered steps of a collab session. The order matters wherever ordinals are used, since
 * inserting a value shifts every later ordinal.
 */
package unnamed;

/**
 * The steps of a collab session. CollabManager keeps the step as a number one above the ordinal
 * (1 IDLE ... 4 ACTIVE, 6 CLOSED, 7 ERROR); the sheet's observer switches on the ordinal.
 */
public enum CollabState {
	IDLE,
	CREATING,
	JOINING,
	ACTIVE,
	PUBLISHING,
	CLOSED,
	ERROR
}
