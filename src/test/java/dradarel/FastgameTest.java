/*
 * Checks that whichEqm picks equilibria 1 through 4 as p rises from 0.1 to 0.7.
 */
package dradarel;

import static org.junit.Assert.*;

import org.junit.Test;

public class FastgameTest {
	@Test
	public void whichEqmBranches() {
		Fastgame fg=new Fastgame(Main.percentTypes(), 1);
		assertEquals(1, fg.whichEqm(0.1));
		assertEquals(2, fg.whichEqm(0.2));
		assertEquals(3, fg.whichEqm(0.5));
		assertEquals(4, fg.whichEqm(0.7));
	}
}
