package dradarel;

/* Class to calculate the Markov pooling
 * matrix for West's model based on the
 * type draw.
 */

public class Fastgame {
	int bins;				//number of matrices to generate
	double[] type;			//types of each player
	double[] theta;
	double[] parray;		//array of p's that matrices are generated from
	double binsize;			//size of each bin
	Matrix[] marray;			//array of matrices associated with parray's p's
	int[] earray;			//equilibrium number for each of parray's p's
	public Fastgame(double[] players, int numbins){
		bins=numbins;
		type=players;
		// Dividing by bins+2 keeps every p strictly inside (0,1); e.g. bins=100 gives p from 1/102
		// to 100/102, never 0 or 1.
		binsize=1./(bins+2);
		marray=new Matrix[bins];
		earray=new int[bins];
		parray=new double[bins];
		for(int i=0;i<bins;i++){
			parray[i]=binsize*(i+1);
			earray[i]=whichEqm(parray[i]);
			marray[i]=whichMatrix(parray[i]);
		}
	}
	
	public Matrix[] outMatrix(){
		return marray;
	}
	
	public int[] outEqm(){
		return earray;
	}
	
	/**
	 * Matches by exact double equality, so inputs must be the very values held in theta; unmatched
	 * entries stay -1 and a duplicated theta value maps to its last index.
	 */
	public static int[] outTheta(double[] players, double[] theta){
		int[] ret=new int[players.length];
		for(int i=0;i<players.length;i++){ret[i]=-1;}
		for(int i=0;i<players.length;i++){
			for(int j=0;j<theta.length;j++){
				if(players[i]==theta[j]){ret[i]=j;}
			}
		}
		return ret;
	}
	
	public static int outTheta(double player, double[] theta){
		return(outTheta(new double[]{player},theta)[0]);
	}
	
	public Matrix whichMatrix(double p){
		int e=whichEqm(p);
		Matrix M=new Matrix(4,4);
		
		switch(e) {
			case 1:
				M=Eqm1(p);
				break;
			case 2:
				M=Eqm2(p);
				break;
			case 3:
				M=Eqm3(p);
				break;
			case 4:
				M=Eqm4(p);
		}
		return M;
	}
	
	/**
	 * Needs type sorted ascending with type[3] nonzero; q=(1-p)^2 is compared with type ratios,
	 * and equilibrium 4 is tested first, so it wins whenever its bound holds.
	 */
	public int whichEqm(double p){
		double q=((1-p)*(1-p));
		if(q<=type[0]/type[3]){
			return 4;
		} else if(q>=type[1]/type[3] && q>=Math.pow(type[2]/type[3],2)){
			return 1;
		} else if(q>=Math.pow(type[1]/type[2],2) && q<=Math.pow(type[2]/type[3],2)){
			return 2;
		} else {return 3;}
	}
	
	/* These functions fill out Eqm1,2,3,4
	 * which create appropriate pooling matrices
	 * based on equilibrium outcomes
	 */
	public Matrix Eqm1(double p){
		Matrix ret=new Matrix(4,4);
		ret.set(1,0,p);                                                                //Type 1 looks in Type 2's box
		ret.set(0,1,p*(1-p));                                                           //Type 2 looks in Type 2's box
		ret.set(0,2,p*(1-p-p*(1-p)));                                                  //Type 2 looks in Type 3's box
		// Each entry in these matrices is p times the probability still left after the earlier
		// looks, so the rows chain from the entry before.
		ret.set(0,3,p*(1-p-(1-p)*p-p*(1-p-p*(1-p))));
		return ret;
	}
	
	public Matrix Eqm2(double p){
		Matrix ret=new Matrix(4,4);
		ret.set(1,0,p);                                                                //Type 1 looks in Type 2's box
		ret.set(0,1,p*(1-p));                                                           //Type 2 looks in Type 2's box
		ret.set(0,2,p*(1-p-p*(1-p)));                                                  //Type 2 looks in Type 3's box
		ret.set(1,3,p*(1-p-(1-p)*p));
		return ret;
	}
	
	public Matrix Eqm3(double p){
		Matrix ret=new Matrix(4,4);
		ret.set(1,0,p);                                                                //Type 1 looks in Type 2's box
		ret.set(0,1,p*(1-p));                                                           //Type 2 looks in Type 2's box
		ret.set(0,2,p*(1-p-p*(1-p)));                                                  //Type 2 looks in Type 3's box
		ret.set(2,3,p*(1-p));
		return ret;
	}
	
	public Matrix Eqm4(double p){
		Matrix ret=new Matrix(4,4);
		ret.set(1,0,p);                                                                //Type 1 looks in Type 2's box
		ret.set(0,1,p*(1-p));                                                           //Type 2 looks in Type 2's box
		ret.set(3,2,p);
		ret.set(2,3,p*(1-p));
		return ret;											 
	}
}
