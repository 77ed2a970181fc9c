package dradarel;

import static org.junit.Assert.*;

import org.junit.Test;

public class MatrixTest {
	@Test
	public void productAndTranspose() {
		// [[1,3],[2,4]] squared is [[7,15],[10,22]].
		Matrix p=Matrix.testMatrix(2, 2).times(Matrix.testMatrix(2, 2));
		assertEquals(7, p.get(0, 0), 0);
		assertEquals(15, p.get(0, 1), 0);
		assertEquals(10, p.get(1, 0), 0);
		assertEquals(22, p.get(1, 1), 0);
		// testMatrix fills column by column from 1, so the 2x3 input is [[1,3,5],[2,4,6]].
		Matrix t=Matrix.testMatrix(2, 3).t();
		assertEquals(3, t.rowDimension());
		assertEquals(6, t.get(2, 1), 0);
		assertEquals(2, t.get(0, 1), 0);
	}

	@Test
	public void outcomeMatrixCollapsesByType() {
		// Players of types 0,0,1,3: the highest type goes to index 0, the two lowest-type players
		// share index 3 and no player has type 2 (index 1).
		Matrix A=Matrix.testMatrix(4, 4);
		Matrix O=Matrix.outcomeMatrix(new int[]{0,0,1,3}, A);
		assertEquals(A.get(0, 0), O.get(0, 0), 0);
		assertEquals(A.get(0, 1), O.get(0, 2), 0);
		assertEquals(A.get(2, 2)+A.get(2, 3)+A.get(3, 2)+A.get(3, 3), O.get(3, 3), 0);
		assertEquals(0, O.getRow(1).getMass(), 0);
		// Collapsing only adds entries together, so the total mass stays the same.
		assertEquals(A.getMass(), O.getMass(), 1e-9);
	}
}
