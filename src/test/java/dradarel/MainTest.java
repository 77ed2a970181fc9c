/*
 * Starts the whole program through Main.main, finds its visible MainFrame and reads the frame's
 * private widgets by reflection. It then checks the tables at p = .50, the labels after the slider
 * moves, the equilibrium distribution for p = 0 and that the form opens on its own. Every test
 * shares the frame held in mf, which is disposed after the last test.
 */
package dradarel;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.lang.reflect.Field;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The slider test runs after the window test, which reads the tables at p = .50.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainTest {
	static MainFrame mf;

	@BeforeClass
	public static void start() throws Exception {
		Main.main(new String[0]);
		// mf is still null here, so any visible MainFrame is taken, and Main.main must have shown
		// its frame by the time it returns.
		mf=visibleFrame();
	}

	@AfterClass
	public static void stop() {
		mf.dispose();
	}

	static MainFrame visibleFrame() {
		for(Frame f : Frame.getFrames()){
			// Skipping mf lets formAloneOpens find the new form instead of the shared one.
			if(f instanceof MainFrame && f.isVisible() && f!=mf){return (MainFrame) f;}
		}
		return null;
	}

	static Object widget(String name) throws Exception {
		// getDeclaredField finds only fields declared in MainFrame itself, and setAccessible is
		// needed to read the private ones.
		Field f=MainFrame.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(mf);
	}

	static Object cell(String table, int r, int c) throws Exception {
		return ((JTable) widget(table)).getValueAt(r, c);
	}

	@Test
	public void windowShowsSimulation() throws Exception {
		assertEquals("Four Agent Game Simulation w/Chicago Data", mf.getTitle());
		JProgressBar pb=(JProgressBar) widget("progbar");
		assertEquals(100, pb.getValue());
		assertEquals("Completed!", pb.getString());
		double[] freq={.2037,.5,.2407,.0556};
		for(int i=0;i<4;i++){
			// Row 0 of typeTable is skipped; type i+1 sits on row i+1, with the percentage in
			// column 1 and the frequency in column 2.
			assertEquals(i+1, cell("typeTable", i+1, 0));
			assertEquals(Main.percentTypes()[i], cell("typeTable", i+1, 1));
			assertEquals(freq[i], cell("typeTable", i+1, 2));
			// Index 50 of each per-p array holds p = .50.
			assertEquals(mf.eqmdist[50][i], cell("edTable", 1, i+1));
			for(int j=0;j<4;j++){
				assertEquals(mf.MA[50].get(i, j), cell("matrixTable", i+1, j+1));
			}
		}
		assertArrayEquals(new double[]{4.1,14.8,40.8,40.4}, mf.eqmdist[50], 1e-9);
		assertTrue(((JTable) widget("matrixTable")).isVisible());
		assertTrue(((JSlider) widget("pslider")).isEnabled());
	}

	@Test
	public void windowSliderFollowsP() throws Exception {
		// invokeAndWait runs setValue on the event thread and waits, so the slider listeners have
		// updated the labels before the asserts run.
		EventQueue.invokeAndWait(() -> {
			try {((JSlider) widget("pslider")).setValue(52);} catch(Exception e){throw new RuntimeException(e);}
		});
		assertEquals("p = .52", ((JLabel) widget("pJLabel")).getText());
		assertTrue(mf.means[52]>0 && mf.means[52]<1);
		// The label shows the mean rounded to three places: 0.4567 gives rint(456.7) = 457, which
		// is 0.457.
		assertEquals(Double.toString(Math.rint(mf.means[52]*1000)/1000), ((JLabel) widget("amLabel")).getText());
		// Equilibria 1 to 4 are shown as Roman numerals.
		assertEquals(new String[]{"I","II","III","IV"}[mf.eqm[52]-1], ((JLabel) widget("eqmLabel")).getText());
		assertEquals(mf.MA[52].get(1, 0), cell("matrixTable", 2, 1));
		assertEquals(mf.eqmdist[52][3], cell("edTable", 1, 4));
	}

	@Test
	public void eqmDistributionSortsDraws() {
		assertArrayEquals(new double[]{0.9324,0,0,0.0676}, Main.percentEqm(0.0), 1e-4);
	}

	@Test
	public void formAloneOpens() throws Exception {
		MainFrame.main(new String[0]);
		// This empty task runs after the events already queued, so a frame shown from the event
		// thread is visible before the search.
		EventQueue.invokeAndWait(() -> {});
		MainFrame form=visibleFrame();
		assertNotNull(form);
		form.dispose();
	}
}
