/*
 * Checks that Simulator draws only pool values and that ordDraw returns them in ascending order.
 * It also checks that getFreqCount counts values per category and reports values outside the
 * categories, and that Distribution gives per-value frequencies.
 */
package dradarel;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class SimulatorTest {
	@Test
	public void drawsComeFromPoolSorted() {
		double[] pool={3,1,2};
		Simulator s=new Simulator(pool);
		for(double d : s.draw(200)){assertTrue(d==1||d==2||d==3);}
		double[] o=s.ordDraw(50);
		double[] sorted=o.clone();
		Arrays.sort(sorted);
		assertArrayEquals(sorted, o, 0);
	}

	@Test
	public void freqCounts() {
		assertArrayEquals(new int[]{1,2,1}, Simulator.getFreqCount(new double[]{1,2,2,3}, new double[]{1,2,3}));
		PrintStream out=System.out;
		ByteArrayOutputStream buf=new ByteArrayOutputStream();
		// Standard output is captured to catch the error message and is restored in finally, even
		// if the assert fails.
		System.setOut(new PrintStream(buf));
		try {
			// The 5 matches no category, so it is not counted and the third count stays 0.
			assertArrayEquals(new int[]{1,2,0}, Simulator.getFreqCount(new int[]{1,2,2,5}, new int[]{1,2,3}));
		} finally {System.setOut(out);}
		assertTrue(buf.toString().contains("Error in getFreqCount"));
	}

	@Test
	public void sampleFrequencies() {
		Distribution f=new Distribution(Main.percentLooks(), Main.percentTypes());
		assertEquals(11/54., f.pdf(0.1018), 1e-12);
		assertEquals(27/54., f.pdf(0.4537), 1e-12);
		// An array of values gets the product of their single frequencies.
		assertEquals(3/54.*27/54., f.pdf(new double[]{0.9672,0.4537}), 1e-12);
	}
}
