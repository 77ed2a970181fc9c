package dradarel;

public class Main {
	
	public static void main(String[] args){
		MainFrame mf=new MainFrame();
		mf.setVisible(true);
		int simsize=1000;
		// Monte Carlo means over 100 p bins from the sample data; the GUI progress bar advances as
		// this runs.
		double[] means=getMeans(percentLooks(),percentTypes(),simsize,100,mf);
		Matrix[] MA=new Matrix[100];
		Fastgame fg=new Fastgame(percentTypes(),MA.length);
		Matrix[] outM=fg.outMatrix();
		int[] eqm=fg.outEqm();
		double[] freq=new double[4];
		Distribution f=new Distribution(percentLooks(),percentTypes());
		for(int i=0;i<4;i++){
			freq[i]=Math.rint(f.pdf(percentTypes()[i])*10000)/10000.;
		}
		for(int i=0;i<MA.length;i++){
			MA[i]=outM[i];
			// Rounds the matrices from the fixed-type game to 4 places for display; outM and MA
			// share the same objects.
			MA[i].round(4);
		}
		double[][] eqmdist=new double[MA.length][];	
		for(int i=0;i<MA.length;i++){
			eqmdist[i]=percentEqm(i/100.);
			for(int j=0;j<4;j++){
				// Turns the probability into a percent with one decimal; e.g. 0.12345 becomes
				// 12.3.
				eqmdist[i][j]=Math.rint(eqmdist[i][j]*1000)/10.;
			}
		}
		mf.setValues(MA,means,eqm,eqmdist);
		mf.setTypeTable(percentTypes(), freq);
	}
	
	/**
	 * Odometer over four base-4 digits, last digit fastest; the carry loop stops at index 1, so
	 * cnt[0] can reach 4, which ends callers' loops.
	 */
	public static int[] inc(int[] cnt){
		cnt[3]++;
		for(int i=3;i>0;i--){
			if(cnt[i]>3){
				cnt[i]=0;
				cnt[i-1]+=1;
			}
		}
		return cnt;
		
	}
	
	public static void testSimulator(){
		double[] a={-2.,-1.,0.,1.,2.};
		double b=0.;
		Simulator s=new Simulator(a);
		for(int i=0;i<100000;i++){
			b+=s.draw(1)[0];
		}
		System.out.println(b);
	}
	
	public static Matrix[] getMatrices(double[] fakedata, double[] theta, 
			int simsize, int numbins, MainFrame mf){
		Matrix[] MA=new Matrix[numbins];
		
		//Setting up matrices to fill
		for(int i=0;i<numbins;i++){
			MA[i]=new Matrix(4,4);
		}
		
		//Simulator is given vector of doubles to draw from
		//Dist generates pmf over the types (which are the doubles in theta)
		//Progress indicator is updated after each loop
		Simulator sim=new Simulator(fakedata);
		Distribution f=new Distribution(fakedata, theta);
		double drawprob=0;
		int[] whocnt=new int[4];
		
		for(int i=0;i<simsize;i++){
			//Get a draw, draw it's likelihood, sort it
			double[] tmpdraw=sim.draw(4);
			// drawprob sums the likelihood of every draw and is used after the loop to normalise
			// the weighted sum.
			drawprob+=f.pdf(tmpdraw);
			tmpdraw=Simulator.ordDraw(tmpdraw);
			//Get outcome matrices for the draw
			Fastgame fg=new Fastgame(tmpdraw, MA.length);
			int[] who=Fastgame.outTheta(tmpdraw, theta);
			for(int j=0;j<theta.length;j++){
				// Counts per type index; a drawn value not found in theta yields -1 and throws
				// here.
				whocnt[who[j]]++;
			}
			Matrix[] outM=fg.outMatrix();
			//Scale them by the prob of the draw and add them to all other 
			//matrices from previous draws
			for(int j=0;j<MA.length;j++){
				Matrix MT=Matrix.outcomeMatrix(who, outM[j]);
				// Each draw's outcome matrix is weighted by its likelihood, giving a
				// likelihood-weighted average once divided by drawprob.
				MA[j].addEq(MT.times(f.pdf(tmpdraw)));
			}
			mf.setProgress(Math.round
					((float) ((i+1)/(double) simsize)*100.0F));
		}
		//Create count adjustment matrix
		//scaling by the total probability of all draws
		Matrix cntmatrix=new Matrix(theta.length,theta.length);
		for(int i=0;i<theta.length;i++){
			// Diagonal of 1/drawprob, so multiplying scales every entry; drawprob of 0 gives
			// infinities.
			cntmatrix.set(i,i,1/(drawprob));
		}
		
		//Use cntmatrix to adjust the matrices we obtained
		for(int i=0;i<MA.length;i++){
			MA[i]=MA[i].times(cntmatrix);
		}
		return MA;
	}
	
	public static double[] getMeans(double[] fakedata, double[] theta, 
			int simsize, int numbins, MainFrame mf){
		Matrix[] MA=getMatrices(fakedata, theta, simsize, numbins, mf);
		double[] ret=new double[MA.length];
		for(int i=0;i<MA.length;i++){
			// Adds M to its transpose, sums all 16 entries and divides by 4 players, giving the
			// average per player over both directions.
			Matrix temp=MA[i].add(MA[i].t());
			temp=Matrix.onesRow(4).times(temp);
			temp=temp.times(Matrix.onesCol(4));
			ret[i]=.25*temp.get(0, 0);
		}
		return ret;
	}
	
	public static void printFreq(double[] data, double[] theta, int[] whocnt){
		System.out.println("Frequency Count:");
		int[] temp=Simulator.getFreqCount(data, theta);
		for(int i=0;i<temp.length;i++){
			System.out.println(theta[i]+": # in sample: "+temp[i]+"  "
					+"# in simulation: "+whocnt[i]);
		}
	}
	
	public static double[] fakeLooks(){
		double[] fakedata={1,1,1,1,
				   		   2,2,2,2,
				   		   3,3,3,3,
				   		   4,4,4,4};
		return fakedata;
	}
	
	public static double[] fakeTypes(){
		double[] theta={1,2,3,4};
		return theta;
	}
	
	public static double[] percentLooks(){
		double[] ret={0.1018,0.824,0.4537,0.9672,
				0.824,0.824,0.824,0.4537,
				0.4537,0.4537,0.824,0.1018,
				0.1018,0.4537,0.4537,0.4537,
				0.9672,0.1018,0.824,0.4537,
				0.4537,0.4537,0.4537,0.1018,
				0.4537,0.824,0.1018,0.4537,
				0.1018,0.824,0.4537,0.1018,
				0.4537,0.4537,0.824,0.1018,
				0.4537,0.1018,0.4537,0.824,
				0.1018,0.4537,0.4537,0.9672,
				0.4537,0.4537,0.4537,0.824,
				0.4537,0.824,0.4537,0.824,
				0.4537,0.4537};
		return ret;
	}
	
	public static double[] percentTypes(){
		double[] ret={0.1018,
					  0.4537,
					  0.824,
					  0.9672};
		return ret;
	}
	
	public static double[] percentEqm(double p){
		Distribution f=new Distribution(percentLooks(), percentTypes());
		//Counters for indexing types
		int[] c=new int[4];
		// Starting the last digit at -1 makes the first inc yield 0,0,0,0, so all 256 ordered type
		// draws are visited.
		c[3]=-1;
		double[] eqmpr=new double[4];
		
		c=inc(c);
		while(c[0]<4){
			double[] tmptheta=new double[4];
			for(int j=0;j<4;j++){
				tmptheta[j]=percentTypes()[c[j]];
			}
			tmptheta=Simulator.ordDraw(tmptheta);
			Fastgame q=new Fastgame(tmptheta, 1);
			// Each ordered draw adds its sample likelihood to its equilibrium's total; it is
			// sorted first, as in getMatrices, since whichEqm needs ascending types.
			eqmpr[q.whichEqm(p)-1]+=f.pdf(tmptheta);
			if(c[0]<=c[1]&&c[1]<=c[2]&&c[2]<=c[3]){
				for(int j=0;j<4;j++){
				}
			}
			c=inc(c);
		}
		return eqmpr;
	}

}
