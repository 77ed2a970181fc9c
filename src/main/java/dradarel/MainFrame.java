/*
 * Shows precomputed simulation results for a parameter p from .01 to .99, chosen with a slider,
 * and tracks progress while the results are computed. main builds the frame, and the tables stay
 * hidden. Progress goes to the bar through setProgress. setValues stores the per-index result
 * arrays, caches the chart panel's Graphics and enables the slider. Each slider move then runs
 * sliderMoved. It reads index k (p = k/100) from every array to refresh the labels and tables, and
 * redraws a chart of the means across all indices with the chosen one highlighted. setValues must
 * run before any slider move, because the arrays and paneG are null until then.
 */
package dradarel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Panel;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class MainFrame extends JFrame {
   /**
    * Outcome matrix for each slider index; index k stands for p = k/100. With the slider's range
    * of 1 to 99, each of MA, means, eqm and eqmdist needs at least 100 entries.
    */
   Matrix[] MA;
   /**
    * Mean aggregate match value per index. Values from 0 to 1 map onto the chart's 200 px vertical
    * axis.
    */
   double[] means;
   int[] eqm;
   double[][] eqmdist;
   /**
    * Graphics of mainPanel, captured in setValues. It is null until then, which is why the slider
    * starts disabled.
    */
   Graphics2D paneG;
   /** Creates new form MainFrame */
   public MainFrame() {
      // initComponents ends with pack(), and the explicit size set afterwards replaces the packed
      // size.
      initComponents();
      this.setSize(780,550);
      progbar.setString("Simulation Progress");
      progbar.setValue(0);
      // Matches the slider's default value of 50, which is also the index setValues uses to fill
      // the tables first.
      pJLabel.setText("p = .50");
      amLabel.setText("(Move Slider)");
      eqmLabel.setText("(Move Slider)");
      // The tables stay hidden until setValues gives them real models, so their placeholder
      // contents are never seen.
      typeTable.setVisible(false);
      matrixTable.setVisible(false);
      edTable.setVisible(false);
   }
   
   public Graphics2D getPanelGraphics() {
      return paneG;
   }
   
   /**
    * Places n on the bar, whose default range is 0 to 100. Only exactly 100 replaces the text.
    */
   public void setProgress(int n) {
      progbar.setValue(n);
      if(n == 100) {
         progbar.setString("Completed!");
      }
   }
   
   /**
    * Stores the arrays by reference, without copying them, then unlocks the view. The arrays and
    * paneG must be set before the slider is enabled, since any change after that calls
    * sliderMoved, which reads them all.
    */
   public void setValues(Matrix[] ma, double[] mus, int[] e, double[][] ed) {
      MA = ma;
      means = mus;
      eqm = e;
      eqmdist = ed;
      // AWT returns null here while the panel is not displayable, so the frame has to be shown
      // before this call.
      paneG = (Graphics2D) mainPanel.getGraphics();
      pslider.setEnabled(true);
      typeTable.setRowHeight(20);
      edTable.setRowHeight(20);
      // Index 50 is p = .50, the slider's starting position, so the tables agree with the label
      // until the first move.
      setMatrixTable(MA[50]);
      setedTable(eqmdist[50]);
      // Draws only the empty axes; the points appear on the first slider move.
      updateMainPanel();
      typeTable.setVisible(true);
      matrixTable.setVisible(true);
      edTable.setVisible(true);
   }
   
   /**
    * Clears the whole 350 by 230 panel and redraws the axes. The x axis lies along y = 210,
    * starting at x = 40 and running 300 px. The y axis lies along x = 40, starting at y = 10 and
    * running 200 px. The coordinate formulas in sliderMoved depend on these numbers.
    */
   protected void updateMainPanel() {
      paneG.clearRect(0,0,350,230);
      paneG.setColor(Color.BLACK);
      paneG.fillRect(40,210,300,3);
      paneG.fillRect(40,10,3,200);
      paneG.drawString("AM(p)",5,115);
      paneG.drawString("p",180,225);
   }
   
   /**
    * Rebuilds a five-row model with its header in row 0. Type i goes to row i+1 and is numbered
    * from 1. So theta may have at most four entries, and freq needs at least as many entries as
    * theta.
    */
   public void setTypeTable(double[] theta, double[] freq) {
      typeTable.setModel(new DefaultTableModel(
            new Object [][] {
               {"Type:", "Value:", "Freq:"},
               {null, null, null},
               {null, null, null},
               {null, null, null},
               {null, null, null}
            },
            new String [3]
      ));
      for (int i = 0; i < theta.length; i++) {
         typeTable.setValueAt(i+1, i + 1, 0);
         typeTable.setValueAt(theta[i],i + 1, 1);
         typeTable.setValueAt(freq[i],i + 1, 2);
      }
   }
   
   public void setedTable(double[] dist) {
      edTable.setModel(new DefaultTableModel(
            new Object [][] {
               {null, "I", "II", "III", "IV"},
               {"%", null, null, null, null}
            },
            new String [5]
      ));
      for(int i=0; i<4; i++) {
         edTable.setValueAt(dist[i],1,i+1);
      }
   }
   
   /**
    * The header row and the header column both list 4, 3, 2, 1. Entry (i,j) of m goes to cell
    * (i+1,j+1), so m may be at most 4 by 4.
    */
   public void setMatrixTable (Matrix m) {
      matrixTable.setModel(new DefaultTableModel(
            new Object [][] {
               {null, 4, 3, 2, 1},
               {4, null, null, null, null},
               {3, null, null, null, null},
               {2, null, null, null, null},
               {1, null, null, null, null}
            },
            new String [5]
      ));
      for (int i = 0; i < m.rowDimension(); i++) {
         for (int j = 0; j < m.colDimension(); j++) {
            matrixTable.setValueAt(m.get(i,j), i + 1, j + 1);
         }
      }
   }
   /**
    * Places every widget at fixed coordinates through AbsoluteConstraints(x, y, width, height),
    * where a size of -1 keeps the preferred size. mainPanel's bounds set here match the area that
    * updateMainPanel clears.
    */
   private void initComponents() {//GEN-BEGIN:initComponents
      mainPanel = new Panel();
      simframe = new JInternalFrame();
      progbar = new JProgressBar();
      matrixTable = new JTable();
      pslider = new JSlider();
      jLabel1 = new JLabel();
      pJLabel = new JLabel();
      typeTable = new JTable();
      jLabel3 = new JLabel();
      jTextArea1 = new JTextArea();
      amLabel = new JLabel();
      jLabel6 = new JLabel();
      jSeparator1 = new JSeparator();
      jSeparator2 = new JSeparator();
      eqmLabel = new JLabel();
      jTextArea2 = new JTextArea();
      jTextArea3 = new JTextArea();
      jTextArea4 = new JTextArea();
      amTextArea = new JTextArea();
      amTextArea1 = new JTextArea();
      amTextArea2 = new JTextArea();
      edTable = new JTable();

      getContentPane().setLayout(new AbsoluteLayout());

      setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
      setTitle("Four Agent Game Simulation w/Chicago Data");
      // Keeps the window above others while the simulation runs.
      setAlwaysOnTop(true);
      setBackground(new Color(204, 204, 204));
      setCursor(new Cursor(Cursor.HAND_CURSOR));
      // With no layout manager the panel serves only as a drawing surface.
      mainPanel.setLayout(null);

      mainPanel.setBackground(UIManager.getDefaults().getColor("InternalFrame.activeTitleGradient"));
      getContentPane().add(mainPanel, new AbsoluteConstraints(180, 150, 350, 230));

      simframe.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
      simframe.setTitle("Running Simulation...");
      // The internal frame only hosts the progress bar, so it is disabled and cannot take focus.
      simframe.setEnabled(false);
      simframe.setFocusable(false);
      simframe.setRequestFocusEnabled(false);
      simframe.setVisible(true);
      progbar.setFocusable(false);
      progbar.setStringPainted(true);
      simframe.getContentPane().add(progbar, BorderLayout.CENTER);

      getContentPane().add(simframe, new AbsoluteConstraints(540, 110, 230, 90));

      matrixTable.setBackground(new Color(153, 204, 255));
      matrixTable.setBorder(new EtchedBorder());
      matrixTable.setFont(new Font("Tahoma", 0, 14));
      matrixTable.setModel(new DefaultTableModel(
         new Object [][] {
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null}
         },
         new String [] {
            "Title 1", "Title 2", "Title 3", "Title 4"
         }
      ));
      // Disabled so the cells cannot be edited. setMatrixTable later replaces this placeholder
      // model.
      matrixTable.setEnabled(false);
      matrixTable.setRowMargin(5);
      getContentPane().add(matrixTable, new AbsoluteConstraints(180, 420, 350, 80));
      matrixTable.getAccessibleContext().setAccessibleName("");

      // The range of 1 to 99 gives p from .01 to .99, so index 0 of the arrays is never selected,
      // though it is still plotted.
      pslider.setMaximum(99);
      pslider.setMinimum(1);
      pslider.setEnabled(false);
      // Every value change, including each step of a drag, runs a full redraw through sliderMoved.
      pslider.addChangeListener(new ChangeListener() {
         public void stateChanged(ChangeEvent evt) {
            sliderMoved(evt);
         }
      });

      getContentPane().add(pslider, new AbsoluteConstraints(10, 200, 160, -1));

      jLabel1.setFont(new Font("Tahoma", 0, 18));
      jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel1.setText("(Slide to change p.)");
      getContentPane().add(jLabel1, new AbsoluteConstraints(10, 240, 160, 20));

      pJLabel.setFont(new Font("Tahoma", 0, 18));
      pJLabel.setHorizontalAlignment(SwingConstants.CENTER);
      pJLabel.setText("pJLabel here");
      getContentPane().add(pJLabel, new AbsoluteConstraints(10, 160, 160, 20));

      typeTable.setBackground(new Color(153, 204, 255));
      typeTable.setBorder(new EtchedBorder());
      typeTable.setFont(new Font("Tahoma", 0, 14));
      typeTable.setModel(new DefaultTableModel(
         new Object [][] {
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null}
         },
         new String [] {
            "Title 1", "Title 2", "Title 3", "Title 4"
         }
      ));
      typeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      typeTable.setEnabled(false);
      typeTable.setRowMargin(5);
      typeTable.setShowHorizontalLines(false);
      typeTable.setShowVerticalLines(false);
      getContentPane().add(typeTable, new AbsoluteConstraints(550, 390, 210, 110));

      jLabel3.setFont(new Font("Tahoma", 0, 18));
      jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel3.setText("Type Mapping");
      getContentPane().add(jLabel3, new AbsoluteConstraints(550, 360, 210, 20));

      jTextArea1.setBackground(Color.pink);
      jTextArea1.setEditable(false);
      jTextArea1.setFont(new Font("Tahoma", 0, 24));
      jTextArea1.setLineWrap(true);
      jTextArea1.setText("Simulated outcomes using Chicago data as discussed in \"Strategic Interaction in the Sex Market\" ");
      jTextArea1.setWrapStyleWord(true);
      jTextArea1.setBorder(new LineBorder(new Color(0, 0, 0)));
      jTextArea1.setFocusable(false);
      getContentPane().add(jTextArea1, new AbsoluteConstraints(10, 10, 760, 60));

      amLabel.setFont(new Font("Tahoma", 0, 18));
      amLabel.setHorizontalAlignment(SwingConstants.CENTER);
      amLabel.setText("amLabel here");
      getContentPane().add(amLabel, new AbsoluteConstraints(10, 360, 160, 20));

      jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel6.setText("(designed by Alex Carter and Jordan Blake)");
      getContentPane().add(jLabel6, new AbsoluteConstraints(10, 80, 840, -1));
      getContentPane().add(jSeparator1, new AbsoluteConstraints(10, 270, 160, 10));
      getContentPane().add(jSeparator2, new AbsoluteConstraints(10, 100, 760, 10));

      eqmLabel.setFont(new Font("Tahoma", 0, 18));
      eqmLabel.setHorizontalAlignment(SwingConstants.CENTER);
      eqmLabel.setText("eqmLabel here");
      getContentPane().add(eqmLabel, new AbsoluteConstraints(10, 470, 160, 30));

      jTextArea2.setBackground(new Color(204, 204, 255));
      jTextArea2.setEditable(false);
      jTextArea2.setFont(new Font("Tahoma", 0, 18));
      jTextArea2.setLineWrap(true);
      jTextArea2.setText("Aggregate Matches from Chicago Data: {AM(p)}");
      jTextArea2.setWrapStyleWord(true);
      jTextArea2.setBorder(new LineBorder(new Color(0, 0, 0)));
      jTextArea2.setFocusable(false);
      getContentPane().add(jTextArea2, new AbsoluteConstraints(10, 280, 160, 70));

      jTextArea3.setBackground(new Color(204, 204, 255));
      jTextArea3.setEditable(false);
      jTextArea3.setFont(new Font("Tahoma", 0, 18));
      jTextArea3.setLineWrap(true);
      jTextArea3.setText("Equilibrium for (1,2,3,4) game: (I-IV)");
      jTextArea3.setWrapStyleWord(true);
      jTextArea3.setBorder(new LineBorder(new Color(0, 0, 0)));
      jTextArea3.setFocusable(false);
      getContentPane().add(jTextArea3, new AbsoluteConstraints(10, 390, 160, 70));

      jTextArea4.setBackground(new Color(204, 204, 255));
      jTextArea4.setEditable(false);
      jTextArea4.setFont(new Font("Tahoma", 0, 18));
      jTextArea4.setLineWrap(true);
      jTextArea4.setText("Equilibrium Parameter p:");
      jTextArea4.setWrapStyleWord(true);
      jTextArea4.setBorder(new LineBorder(new Color(0, 0, 0)));
      jTextArea4.setFocusable(false);
      getContentPane().add(jTextArea4, new AbsoluteConstraints(10, 110, 160, -1));

      amTextArea.setBackground(new Color(204, 204, 255));
      amTextArea.setEditable(false);
      amTextArea.setFont(new Font("Tahoma", 0, 18));
      amTextArea.setLineWrap(true);
      amTextArea.setText("Aggregate Matches across p:");
      amTextArea.setWrapStyleWord(true);
      amTextArea.setBorder(new LineBorder(new Color(0, 0, 0)));
      amTextArea.setFocusable(false);
      getContentPane().add(amTextArea, new AbsoluteConstraints(240, 110, 230, -1));

      amTextArea1.setBackground(new Color(204, 204, 255));
      amTextArea1.setEditable(false);
      amTextArea1.setFont(new Font("Tahoma", 0, 18));
      amTextArea1.setLineWrap(true);
      amTextArea1.setText("Outcome Matrix for (1,2,3,4) Game:");
      amTextArea1.setWrapStyleWord(true);
      amTextArea1.setBorder(new LineBorder(new Color(0, 0, 0)));
      amTextArea1.setFocusable(false);
      getContentPane().add(amTextArea1, new AbsoluteConstraints(210, 390, 290, -1));

      amTextArea2.setBackground(new Color(204, 204, 255));
      amTextArea2.setEditable(false);
      amTextArea2.setFont(new Font("Tahoma", 0, 18));
      amTextArea2.setLineWrap(true);
      amTextArea2.setText("Equilibrium distribution at p:");
      amTextArea2.setWrapStyleWord(true);
      amTextArea2.setBorder(new LineBorder(new Color(0, 0, 0)));
      amTextArea2.setFocusable(false);
      getContentPane().add(amTextArea2, new AbsoluteConstraints(540, 240, 230, -1));

      edTable.setBackground(new Color(153, 204, 255));
      edTable.setBorder(new EtchedBorder());
      edTable.setFont(new Font("Tahoma", 0, 14));
      edTable.setModel(new DefaultTableModel(
         new Object [][] {
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null}
         },
         new String [] {
            "Title 1", "Title 2", "Title 3", "Title 4"
         }
      ));
      edTable.setEnabled(false);
      edTable.setRowMargin(5);
      getContentPane().add(edTable, new AbsoluteConstraints(540, 280, 230, 40));

      pack();
   }//GEN-END:initComponents

   /**
    * Refreshes the labels, tables and chart for the index the slider now points at.
    */
   private void sliderMoved(ChangeEvent evt) {//GEN-FIRST:event_sliderMoved
      JSlider source = (JSlider) evt.getSource();
      int newvalue = source.getValue();
      // Pads one-digit values: 37 gives "p = .37" and 5 gives "p = .05".
      if(newvalue > 9) {
         pJLabel.setText("p = ."+newvalue);
      } else {
         pJLabel.setText("p = .0"+newvalue);
      }
      setMatrixTable(MA[newvalue]);
      setedTable(eqmdist[newvalue]);
      // Rounds to three decimals: 0.45678 becomes rint(456.78)/1000 = 0.457. mr also sets the
      // height of the highlighted point below.
      double mr = Math.rint(means[newvalue]*1000)/1000;
      amLabel.setText(Double.toString(mr));
      switch(eqm[newvalue]) {
      case 1:
         eqmLabel.setText("I");
         break;
      case 2:
         eqmLabel.setText("II");
         break;
      case 3:
         eqmLabel.setText("III");
         break;
      case 4:
         eqmLabel.setText("IV");
         break;
      default:
         break;
      }
      // Clearing first removes the previous highlight and guides before all the points are
      // replotted.
      updateMainPanel();
      // Plot points are 4 px circles. The highlight uses 8 px offsets and a 16 px disk.
      int halfwidth = 2;
      int doublewidth = 4*halfwidth;
      int width = 2*halfwidth;
      paneG.setColor(Color.BLUE);
      // Index i sits at x = 40 + 3i, so 100 points span x = 40 to 337 over the 300 px axis. Value
      // v sits at y = 210 - 2*round(100v). For example, a mean of 0.456 rounds to 46, giving y =
      // 118. The corner is shifted by halfwidth to centre the circle.
      for(int i = 0; i < means.length ; i++) {
         paneG.drawOval(40 + 3*i - halfwidth,(int) (210 - 2*Math.round(100*means[i]) - halfwidth),width,width);
      }
      paneG.setColor(Color.GRAY);
      // Vertical guide from the x axis up to the selected point, 2*round(100*mr) px high.
      paneG.fillRect(40 + 3*newvalue,(int) (210 - 2*Math.round(100*mr)),1,(int) (2*Math.round(100*mr)));
      // Horizontal guide, 1 px high, from x = 43 just right of the y axis to the left edge of the
      // red disk: 43 + (3*newvalue - 11) = 40 + 3*newvalue - 8.
      paneG.fillOval(43,(int) (210 - 2*Math.round(100*mr)),3*newvalue - doublewidth - 3,1);
      paneG.setColor(Color.RED);
      // Its corner lies 8 px up and left of (40 + 3*newvalue, y), which centres the 16 px disk on
      // the selected point.
      paneG.fillOval(40 +3*newvalue - doublewidth,(int) (210 - 2*Math.round(100*mr)) - doublewidth,2*doublewidth,2*doublewidth);
   }//GEN-LAST:event_sliderMoved
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
   private JLabel amLabel;
   private JTextArea amTextArea;
   private JTextArea amTextArea1;
   private JTextArea amTextArea2;
   private JTable edTable;
   private JLabel eqmLabel;
   private JLabel jLabel1;
   private JLabel jLabel3;
   private JLabel jLabel6;
   private JSeparator jSeparator1;
   private JSeparator jSeparator2;
   private JTextArea jTextArea1;
   private JTextArea jTextArea2;
   private JTextArea jTextArea3;
   private JTextArea jTextArea4;
   /**
    * AWT panel used as the chart canvas; setValues caches its Graphics in paneG.
    */
   private Panel mainPanel;
   private JTable matrixTable;
   private JLabel pJLabel;
   private JProgressBar progbar;
   /**
    * Drives sliderMoved; its value is the index into every result array.
    */
   private JSlider pslider;
   private JInternalFrame simframe;
   private JTable typeTable;
   // End of variables declaration//GEN-END:variables
    
   /**
    * @param args the command line arguments
    */
   public static void main(String args[]) {
      // Creates and shows the frame on the event dispatch thread, where Swing components must be
      // built.
      EventQueue.invokeLater(new Runnable() {
         public void run() {
            new MainFrame().setVisible(true);
         }
      });
   }
    
}
