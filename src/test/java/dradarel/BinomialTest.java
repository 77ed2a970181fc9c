/*
 * Checks the binomial confidence intervals against four-decimal values, and checks that the
 * distribution's pdf sums to one, reaches one in the cdf at n and matches the closed form.
 */
package dradarel;

import static org.junit.Assert.*;

import org.junit.Test;

public class BinomialTest {
	@Test
	public void confidenceInterval() {
		assertArrayEquals(new double[]{0.0667,0.6525}, Binomial.CI(10, 3, 0.05), 1e-4);
		// With no successes the lower bound is 0, and with all successes the upper bound is 1.
		assertArrayEquals(new double[]{0,0.1684}, Binomial.CI(20, 0, 0.05), 1e-4);
		assertArrayEquals(new double[]{0.6915,1}, Binomial.CI(10, 10, 0.05), 1e-4);
	}

	@Test
	public void distribution() {
		Binomial b=new Binomial(7, 0.3);
		double sum=0;
		for(int x=0;x<=7;x++){sum+=b.pdf(x);}
		assertEquals(1.0, sum, 1e-12);
		assertEquals(1.0, b.cdf(7), 1e-12);
		// There are 35 ways to choose 3 of 7, so the pdf is 35 times 0.3^3 times 0.7^4.
		assertEquals(0.3*0.3*0.3*0.7*0.7*0.7*0.7*35, b.pdf(3), 1e-12);
		assertEquals(Math.log(6), Binomial.lognCr(4, 2), 1e-12);
	}
}
